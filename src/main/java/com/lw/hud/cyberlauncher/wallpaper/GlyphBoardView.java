/*
 * Paints a still scene: a solid background, four filled wave bands rising from the bottom edge,
 * then one tall glyph and four arrow glyphs on top. The constructor fixes a five-color palette and
 * the size, and all geometry comes from those stored width and height values, not from the canvas.
 * onDraw calls the helpers back to front, so each later band or glyph covers earlier ones where
 * they overlap. Every helper shares the one paint and path: the band methods leave a
 * CornerPathEffect on the paint, and the glyph methods reset it before filling.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * 由多层波浪色带和若干图形组成的壁纸
 *
 */
public class GlyphBoardView extends WallpaperBase {
	Paint paint;
	Path path;
	/**
	 * Five color strings: index 0 is the background, 1 to 4 are the bands from highest to lowest,
	 * and 4 is also used for every glyph.
	 */
	String colors[];
	int width, height;

	public GlyphBoardView(Context context, int width, int height, int indexForColor, String preferenceColor) {
		super(context);
		List<String[]> cs = getPossibleColorList();
		// An index outside the list falls back to the first palette; preferenceColor is not read
		// here.
		if (cs != null && indexForColor >= 0 && indexForColor < cs.size()) {
			colors = cs.get(indexForColor);
		} else {
			colors = cs.get(0);
		}
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.width = width;
		this.height = height;
	}

	/**
	 * Fills a closed region from (x, y) along the bottom, then up and over a polyline through
	 * topOffsets spread across the width. The ends reach width / 5 past each edge, so the corners
	 * the paint's CornerPathEffect rounds lie off-canvas and only the wavy top shows.
	 */
	private void drawWavePath(float x, float y, float[] topOffsets, Canvas canvas, Paint paint) {
		// offset is integer-divided before use; with 11 values and width 1080 it is 108, so
		// indices 1 to 9 land at x = 108 to 972 and index 10 is placed at x = width below.
		float offset = width / (topOffsets.length - 1);
		path.reset();
		path.moveTo(x, y);
		path.lineTo(-width / 5, y);
		path.lineTo(-width / 5, topOffsets[0]);
		path.lineTo(0, topOffsets[0]);
		int index = 1;
		for (float i = offset; i < width; i += offset) {
			path.lineTo(i, topOffsets[index++]);
		}
		path.lineTo(width, topOffsets[topOffsets.length - 1]);
		path.lineTo(width + width / 5, topOffsets[topOffsets.length - 1]);
		path.lineTo(width + width / 5, y);
		path.close();
		canvas.drawPath(path, paint);
	}

	private void drawBackground(Canvas canvas) {
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(3);
		paint.setColor(Color.parseColor(colors[0]));
		canvas.drawRect(0, 0, width, height, paint);
	}

	/**
	 * Fills a glyph inside a box about size wide and 2 × size tall from (x, y): a central column
	 * from the bottom edge, a left arm and a shorter right arm, each top rounded by a quadratic
	 * curve. strokeWidth is only a length unit, size / 20, since the paint fills.
	 */
	private void drawEmblem(Canvas canvas, float x, float y, float size, Path path, Paint paint, String colorHex) {
		float strokeWidth = size / 20F;
		// reset() also drops the CornerPathEffect left by the bands and the anti-alias flag, so
		// anti-aliasing is set again next.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		paint.setColor(Color.parseColor(colorHex));

		path.reset();
		path.moveTo(x + size / 2 - strokeWidth * 2, y + size * 2);
		path.lineTo(x + size / 2 - strokeWidth * 2, y + size + strokeWidth);
		path.quadTo(x + size / 7f, y + size + strokeWidth * 2, x + strokeWidth, y + size - strokeWidth * 2);
		path.lineTo(x + strokeWidth, y + strokeWidth * 4);
		path.quadTo(x + strokeWidth * 2, y + strokeWidth * 2, x + strokeWidth * 3, y + strokeWidth * 4);
		path.lineTo(x + strokeWidth * 3, y + size - strokeWidth * 3);
		path.quadTo(x + size / 5f + strokeWidth, y + size, x + size / 2 - strokeWidth * 2, y + size - strokeWidth * 2);
		path.lineTo(x + size / 2 - strokeWidth * 2, y + strokeWidth * 3);
		path.quadTo(x + size / 2, y + strokeWidth, x + size / 2 + strokeWidth * 2, y + strokeWidth * 3);
		path.lineTo(x + size / 2 + strokeWidth * 2, y + size * 2 - strokeWidth * 10);
		path.quadTo(x + size * 3 / 5f + strokeWidth * 3, y + size * 2 - strokeWidth * 8,
				x + size - size / 5f + strokeWidth, y + size * 2 - strokeWidth * 11);
		path.lineTo(x + size - size / 5f + strokeWidth, y + size / 2);
		path.quadTo(x + size - size / 5f + strokeWidth * 2, y + size / 2 - strokeWidth * 2, x + size - size / 5f
				+ strokeWidth * 3, y + size / 2);
		path.lineTo(x + size - size / 5f + strokeWidth * 3, y + size * 2 - strokeWidth * 10);
		path.quadTo(x + size - strokeWidth * 3, y + size * 3 / 2 + strokeWidth * 4,
				x + size - size / 2 + strokeWidth * 2, y + size * 3 / 2 + strokeWidth * 3);
		path.lineTo(x + size - size / 2 + strokeWidth * 2, y + size * 2);
		path.lineTo(x + size / 2 - strokeWidth * 2, y + size * 2);
		canvas.drawPath(path, paint);
	}

	/**
	 * Fills an upward arrow in a box size wide and 2 × size tall: a stem 4 × strokeWidth wide
	 * rises from the bottom to y + 1.5 × size + 3 × strokeWidth, where a triangle 10 × strokeWidth
	 * wide on each side meets at a tip at y + 2 × strokeWidth.
	 */
	private void drawChevron(Canvas canvas, float x, float y, float size, Path path, Paint paint, String color) {
		float strokeWidth = size / 20F;

		// base rectangle, discarded by the reset below
		path.reset();
		path.moveTo(x, y);
		path.lineTo(x + size, y);
		path.lineTo(x + size, y + size * 2);
		path.lineTo(x, y + size * 2);
		path.lineTo(x, y);
		// draw icon
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		paint.setColor(Color.parseColor(color));

		path.reset();
		path.moveTo(x + size / 2 - strokeWidth * 2, y + size * 2);
		path.moveTo(x + size / 2 - strokeWidth * 2, y + size * 2);
		path.lineTo(x + size / 2 + strokeWidth * 2, y + size * 2);
		path.lineTo(x + size / 2 + strokeWidth * 2, y + size * 3 / 2 + strokeWidth * 3);
		path.lineTo(x + size / 2 + strokeWidth * 10, y + size * 3 / 2 + strokeWidth * 3);
		path.lineTo(x + size / 2, y + strokeWidth * 2);
		path.lineTo(x + size / 2 - strokeWidth * 10, y + size * 3 / 2 + strokeWidth * 3);
		path.lineTo(x + size / 2 - strokeWidth * 2, y + size * 3 / 2 + strokeWidth * 3);
		path.lineTo(x + size / 2 - strokeWidth * 2, y + size * 2);
		canvas.drawPath(path, paint);
	}

	private void drawHighBand(Canvas canvas, float x, float y, int stepWidth) {
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(3);
		paint.setColor(Color.parseColor(colors[1]));
		paint.setPathEffect(new CornerPathEffect(stepWidth * 2));

		// height / 10 is integer division; with 1920 × 1080 wave_y is 1920 − 192 × 3.5 = 1248 and
		// w is 30, so the first crest point sits at 1158.
		float wave_y = y - height / 10 * (3.5f);
		int w = width / 35;
		float[] high_wave_y = { wave_y - w * 3, wave_y - w, wave_y - w * 2, wave_y - w * 4, wave_y - w * 5,
				wave_y - w * 3, wave_y - w * 5.5f, wave_y - w * 4, wave_y - w * 5, wave_y - w * 6, wave_y - w * 5 };
		drawWavePath(x, y, high_wave_y, canvas, paint);
	}

	/**
	 * Baseline is two tenths of the height above y, lower than the high and mid bands, and it is
	 * drawn after both, covering them.
	 */
	private void drawLowBand(Canvas canvas, float x, float y, int stepWidth) {
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(3);
		paint.setColor(Color.parseColor(colors[3]));
		paint.setPathEffect(new CornerPathEffect(stepWidth));

		float wave_y = y - height / 10 * (2);
		int w = width / 35;
		float[] low_wave_y = { wave_y - w * 6, wave_y - w * 4, wave_y - w * 4.2f, wave_y - w * 3.8f, wave_y - w * 3.2f,
				wave_y - w * 3, wave_y - w * 2, wave_y - w * 1, wave_y - w * 1.2f, wave_y - w * 2, wave_y - w * 3 };
		drawWavePath(x, y, low_wave_y, canvas, paint);
	}

	/**
	 * Same baseline as the high band but a larger corner radius; painted later, so the high band
	 * shows only where its crests rise above this one.
	 */
	private void drawMidBand(Canvas canvas, float x, float y, int stepWidth) {
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(3);
		paint.setColor(Color.parseColor(colors[2]));
		paint.setPathEffect(new CornerPathEffect(stepWidth * 3));

		float wave_y = y - height / 10 * (3.5f);
		int w = width / 35;
		float[] mid_wave_y = { wave_y - w * 1, wave_y - w * 1.5f, wave_y - w * 3, wave_y - w * 1.5f, wave_y - w * 2,
				wave_y - w * 3.5f, wave_y - w * 4.5f, wave_y - w * 2.5f, wave_y - w * 3, wave_y - w * 2.5f,
				wave_y - w * 5 };
		drawWavePath(x, y, mid_wave_y, canvas, paint);
	}

	private void drawLowestBand(Canvas canvas, float x, float y, int stepWidth) {
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(3);
		paint.setColor(Color.parseColor(colors[4]));
		paint.setPathEffect(new CornerPathEffect(stepWidth * 3));

		float wave_y = y - height / 10 * (2);
		int w = width / 35;
		// The first point lies one w below the baseline and the last 12.5 × w above, so this band
		// slopes upward to the right.
		float[] lowest_wave_y = { wave_y + w * 1, wave_y - w * 1, wave_y - w * 2, wave_y - w * 5, wave_y - w * 5.2f,
				wave_y - w * 6, wave_y - w * 8.2f, wave_y - w * 8.2f, wave_y - w * 9.2f, wave_y - w * 10,
				wave_y - w * 12.5f };
		drawWavePath(x, y, lowest_wave_y, canvas, paint);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Entries with eight hex digits carry an alpha byte, as parseColor reads #AARRGGBB, so in
		// the third palette the high and mid bands are half transparent.
		List<String[]> colors = new LinkedList<String[]>();
		colors.add(new String[] { "#80c3ba", "#e9bfb7", "#f09e77", "#433443", "#342934" });
		colors.add(new String[] { "#CC94DF", "#ffffff", "#B89F91", "#433443", "#0C0602" });
		colors.add(new String[] { "#8197DD", "#80D5E375", "#80A05426", "#433443", "#321B0D" });
		return colors;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		System.currentTimeMillis();
		// Draw wavy path
		float x = width / 2;
		float y = height;
		// stepWidth scales the corner radii and glyph offsets; width 1080 gives 18.
		int stepWidth = width / 60;
		drawBackground(canvas);
		drawHighBand(canvas, x, y, stepWidth);
		drawMidBand(canvas, x, y, stepWidth);
		drawLowBand(canvas, x, y, stepWidth);
		drawLowestBand(canvas, x, y, stepWidth);

		int emblemSize = width / 18;

		// With 1080 × 1920 this box starts at (504, 906) and is 270 wide and 540 tall.
		drawEmblem(canvas, width / 2 - stepWidth * 2, height - height / 2 - stepWidth * 3, width / 4, path, paint,
				colors[4]);

		// Two arrow pairs, the left near width / 4 and the right near 5 / 8 of the width; in each
		// pair the second is stepWidth larger, further right and higher. With width 1080 this
		// first one starts at (324, 1352), 60 wide.
		drawChevron(canvas, width / 4 + stepWidth * 3, height - height / 3 + stepWidth * 4, emblemSize, path, paint,
				colors[4]);
		drawChevron(canvas, width / 4 + stepWidth * 7, height - height / 3 + stepWidth * 2, emblemSize + stepWidth,
				path, paint, colors[4]);

		drawChevron(canvas, width / 2 + width / 8 + stepWidth * 6, height - height / 3 - stepWidth * 3, emblemSize,
				path, paint, colors[4]);
		drawChevron(canvas, width / 2 + width / 8 + stepWidth * 10, height - height / 3 - stepWidth * 6, emblemSize
				+ stepWidth, path, paint, colors[4]);
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
