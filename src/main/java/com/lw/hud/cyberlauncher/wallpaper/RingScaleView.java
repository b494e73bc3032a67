/*
 * Builds a grid of vertical and horizontal segments once, in the constructor, into a single Path;
 * onDraw only fills the canvas black and strokes it. Each of the 26 columns and 26 rows runs from
 * outside the screen edge toward the middle and stops short, leaving an uncovered area whose
 * extent differs per column and per row. The one stroke color is either a palette entry or built
 * from a preference value.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * 由竖线和横线组成的线条图案，中心留出空白区域
 *
 */
public class RingScaleView extends WallpaperBase {

	String[] colors;
	/**
	 * step is width / 35 integer-divided; radius is half the width less one step, 540 − 30 = 510
	 * for width 1080.
	 */
	float step, radius;
	int centerX, centerY;
	Paint paint;
	Path path;

	public RingScaleView(Context context, int width, int height, int indexForColor, String preferenceColor) {
		super(context);
		// isAnimated() returns true here, so the preference color is used only when indexForColor
		// is -1 and preferenceColor is non-null. A six-digit RRGGBB value becomes #26RRGGBB,
		// matching the palette's alpha; a string parseColor cannot read makes it throw
		// IllegalArgumentException.
		if (isAnimated() && indexForColor == -1 && preferenceColor != null) {
			colors = new String[] { "#26" + preferenceColor };
		}else {
			List<String[]> cs = getPossibleColorList();
			if (cs != null && indexForColor >= 0 && indexForColor < cs.size()) {
				colors = cs.get(indexForColor);
			} else {
				// Any other index, including -1 without a preference color, selects the first
				// entry.
				colors = cs.get(0);
			}
		}

		step = width / 35;
		centerX = width / 2;
		centerY = height / 2;
		radius = width / 2.0f - step;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();

		paint.setStrokeWidth(2.2f);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Join.ROUND);
		paint.setStrokeCap(Cap.ROUND);

		// vertical lines
		float currentLeft = radius / 13.5f, currentWidth = (float) (radius / 13.5);
		for (int i = 0; i <= 25; i++) {
			// The five index groups share one body and together cover every i from 0 to 25 exactly
			// once, so each column gets the same segments.
			if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
				// The segments meet at centerY ± 1.25 × radius, so each column is one line from
				// the top edge to centerY − radius + currentWidth and one from the bottom edge to
				// centerY + radius − currentWidth.
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, centerY - radius + currentWidth);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, centerY + radius - currentWidth);
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, 0);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, height);
			}
			if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, centerY - radius + currentWidth);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, centerY + radius - currentWidth);
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, 0);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, height);
			}
			if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, centerY - radius + currentWidth);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, centerY + radius - currentWidth);
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, 0);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, height);
			}
			if (i == 2 || i == 23 || i == 8 || i == 17) {
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, centerY - radius + currentWidth);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, centerY + radius - currentWidth);
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, 0);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, height);
			}
			if (i == 12 || i == 21 || i == 10 || i == 15) {
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, centerY - radius + currentWidth);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, centerY + radius - currentWidth);
				path.moveTo(currentLeft, centerY - radius * 5 / 4);
				path.lineTo(currentLeft, 0);
				path.moveTo(currentLeft, centerY + radius * 5 / 4);
				path.lineTo(currentLeft, height);
			}
			// currentWidth grows by radius / 13.5 after columns 0 to 11, holds at 12 and shrinks
			// from 13, so columns i and 25 − i match. With radius 510 the gap's half-height is
			// about 472 at the outer columns and 19 at columns 12 and 13.
			if (i <= 11) {
				currentWidth = (float) (currentWidth + (radius / 13.5));
			} else if (i > 12) {
				currentWidth = (float) (currentWidth - (radius / 13.5));
			}
			currentLeft = (float) (currentLeft + (width - radius / 13.5 * 2) / 25);
		}

		// horizontal lines
		currentLeft = radius / 13.5f + step / 17;
		currentWidth = radius / 13.5f;
		for (int i = 0; i <= 25; i++) {
			if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
				// The left segment starts left of x = 0 at centerX − 1.25 × (centerX − step),
				// −97.5 for width 1080; the right mirrors it from past the right edge to 2 ×
				// centerX − currentWidth.
				path.moveTo(centerX - (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX - centerX + currentWidth, centerY - radius + currentLeft);
				path.moveTo(centerX + (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX + centerX - currentWidth, centerY - radius + currentLeft);
			}
			if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
				path.moveTo(centerX - (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX - centerX + currentWidth, centerY - radius + currentLeft);
				path.moveTo(centerX + (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX + centerX - currentWidth, centerY - radius + currentLeft);
			}
			if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
				path.moveTo(centerX - (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX - centerX + currentWidth, centerY - radius + currentLeft);
				path.moveTo(centerX + (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX + centerX - currentWidth, centerY - radius + currentLeft);
			}
			if (i == 2 || i == 23 || i == 8 || i == 17) {
				path.moveTo(centerX - (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX - centerX + currentWidth, centerY - radius + currentLeft);
				path.moveTo(centerX + (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX + centerX - currentWidth, centerY - radius + currentLeft);
			}
			if (i == 12 || i == 21 || i == 10 || i == 15) {
				path.moveTo(centerX - (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX - centerX + currentWidth, centerY - radius + currentLeft);
				path.moveTo(centerX + (centerX - step) * 5 / 4, centerY - radius + currentLeft);
				path.lineTo(centerX + centerX - currentWidth, centerY - radius + currentLeft);
			}
			// Rows change by centerX / 13.5 instead, so for width 1080 the uncovered span is 37.8
			// to 1042.2 on row 0 and narrows to about 517.8 to 562.2 on rows 12 and 13.
			if (i <= 11) {
				currentWidth = (float) (currentWidth + centerX / 13.5);
			} else if (i > 12) {
				currentWidth = (float) (currentWidth - centerX / 13.5);
			}
			// Row spacing has three divisors by range of i: with width 1080 and radius 510 it is
			// about 37.2 for the first eight rows, 38.6 for i from 8 to 16 and 36.9 after.
			if (i < 8) {
				currentLeft = (float) (currentLeft + (width - radius / 13.5 * 4) / 25);
			}
			if (i >= 8 && i <= 16) {
				currentLeft = (float) (currentLeft + (width - radius / 13.5 * 2) / 26);
			}
			if (i > 16) {
				currentLeft = (float) (currentLeft + (width - radius / 13.5 * 2) / 27.2);
			}
		}
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Twenty single-entry palettes, all with the same #26 alpha prefix, so the lines are
		// mostly transparent over the black fill.
		List<String[]> colors = new LinkedList<String[]>();
		colors.add(new String[] { "#26FF0000" });
		colors.add(new String[] { "#26FFCD02" });
		colors.add(new String[] { "#260BD318" });
		colors.add(new String[] { "#2687CEFA" });
		colors.add(new String[] { "#2601FDD7" });
		colors.add(new String[] { "#26FF2D55" });
		colors.add(new String[] { "#26C86EDF" });

		colors.add(new String[] { "#26808000" });
		colors.add(new String[] { "#26F0A30A" });
		colors.add(new String[] { "#26A04000" });

		colors.add(new String[] { "#26CCCCCC" });
		colors.add(new String[] { "#2676608A" });
		colors.add(new String[] { "#2687794E" });

		colors.add(new String[] { "#26D80073" });
		colors.add(new String[] { "#266D8764" });
		colors.add(new String[] { "#26825A2C" });

		colors.add(new String[] { "#264d79ff" });
		colors.add(new String[] { "#26ff6600" });
		colors.add(new String[] { "#266A00FF" });
		colors.add(new String[] { "#261BA1E2" });
		return colors;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		System.currentTimeMillis();

		// The path already holds every segment, so each frame is only a black fill and one stroke.
		canvas.drawColor(Color.BLACK);
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
