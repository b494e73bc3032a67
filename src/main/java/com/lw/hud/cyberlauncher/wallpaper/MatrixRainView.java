/*
 * Paints a black background covered with vertical columns of random 0 and 1 digits, with five
 * nested outline glyphs in the middle, all in one translucent color. The constructor resolves the
 * color, precomputes column x positions and text sizes from the width, and builds the paints.
 * onDraw draws fresh random digits on every pass, so each redraw shows a different pattern.
 * drawSymbol builds each glyph into the shared glyphPath, which it resets on every call.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MatrixRainView extends WallpaperBase {
	String[] colors;
	Paint largeTextPaint, smallTextPaint, fillPaint;
	int cell, halfCell, quarterCell, step;
	int width, height;
	int centerColumn, thirdColumn, quarterColumn, fifthColumn, seventhColumn, fifteenthColumn;
	Path glyphPath;
	Random random;

	public MatrixRainView(Context context, int width, int height, int colorIndex, String mainColor) {
		super(context);
		System.currentTimeMillis();
		// Colors here are bare six-digit hex strings; the "#33" alpha byte is prepended later,
		// where the paints are colored. That means mainColor must also be six hex digits without
		// '#'.
		if (isAnimated() && colorIndex == -1 && mainColor != null) {
			colors = new String[1];
			colors[0] = mainColor;
		} else {
			List<String[]> list = getPossibleColorList();
			if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
				colors = list.get(colorIndex);
			} else {
				colors = list.get(0);
			}
		}

		glyphPath = new Path();

		this.width = width;
		this.height = height;
		// With width 1080, integer division gives cell 30, step 60, halfCell 15 and quarterCell 7,
		// and column anchors of 540, 360, 270, 216, 154 and 72.
		cell = width / 35;
		step = cell * 2;
		halfCell = cell / 2;
		quarterCell = cell / 4;
		centerColumn = width / 2;
		thirdColumn = width / 3;
		quarterColumn = width / 4;
		fifthColumn = width / 5;
		seventhColumn = width / 7;
		fifteenthColumn = width / 15;
		int halfRow = height / 2;
		int thirdRow = height / 3;
		int quarterRow = height / 4;
		int fifthRow = height / 5;
		int sixthRow = height / 6;
		int seventhRow = height / 7;

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		largeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		largeTextPaint.setStyle(Paint.Style.FILL);
		largeTextPaint.setColor(Color.parseColor("#33" + colors[0]));
		// Large digits use step as their text size and small digits use cell, so large digits are
		// as tall as the row pitch.
		largeTextPaint.setTextSize(step);

		smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		smallTextPaint.setStyle(Paint.Style.FILL);
		smallTextPaint.setColor(Color.parseColor("#33" + colors[0]));
		smallTextPaint.setTextSize(cell);
		
		random = new Random();
	}

	private void drawSymbol(Canvas canvas, float x, float y, float width, Path path, Paint paint, String color) {
		// smallCell, a twentieth of the glyph width, sets both the outline's inset from the glyph
		// box and its stroke width; the box is 1.5 times as tall as it is wide.
		float smallCell = width / 20f;
		float height = width * 3f / 2f;
		path.reset();
		// base der figur
		path.moveTo(x, y);
		path.lineTo(x + width, y);
		path.lineTo(x + width, y + height);
		path.lineTo(x, y + height);
		path.lineTo(x, y);

		// äusserer rand
		path.reset();
		path.moveTo(x + width / 2, y + smallCell / 3);
		path.lineTo(x + smallCell, y + height / 7);
		path.lineTo(x + smallCell, y + height / 2);
		path.quadTo(x + smallCell, y + height / 2 + height / 4, x + width / 2, y + height - smallCell); // unterer schwung
		path.quadTo(x + width - smallCell, y + height / 2 + height / 4, x + width - smallCell, y + height / 2 - smallCell); // oberer schwung
		path.lineTo(x + width - smallCell, y + height / 2);
		path.lineTo(x + width - smallCell, y + height / 7);
		path.lineTo(x + width / 2, y + smallCell / 3);
		path.close();

		// The stroke uses a new Paint colored from the color argument, with width smallCell / 2.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(color));
		paint.setStrokeWidth(smallCell / 2);
		canvas.drawPath(path, paint);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "01FDD7" });
		list.add(new String[] { "FFCD02" });
		list.add(new String[] { "0BD318" });
		list.add(new String[] { "87CEFA" });
		list.add(new String[] { "FF0000" });
		list.add(new String[] { "FF2D55" });
		list.add(new String[] { "C86EDF" });
		list.add(new String[] { "808000" });
		list.add(new String[] { "F0A30A" });
		list.add(new String[] { "A04000" });
		list.add(new String[] { "CCCCCC" });
		list.add(new String[] { "76608A" });
		list.add(new String[] { "87794E" });
		list.add(new String[] { "D80073" });
		list.add(new String[] { "6D8764" });
		list.add(new String[] { "825A2C" });
		list.add(new String[] { "4d79ff" });
		list.add(new String[] { "ff6600" });
		list.add(new String[] { "6A00FF" });
		list.add(new String[] { "1BA1E2" });
		return list;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		canvas.drawPaint(fillPaint);
		// Each loop draws one column of digits. y advances by step and is the text baseline, and
		// each random.nextInt(2) call yields 0 or 1.
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), 0, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), fifteenthColumn, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), seventhColumn, i, smallTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), fifthColumn - quarterCell, i, largeTextPaint);
		}
		// links
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), quarterColumn + halfCell, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), thirdColumn, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), thirdColumn + step, i, smallTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), thirdColumn + cell * 4, i, smallTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), centerColumn, i, smallTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), centerColumn + step - halfCell, i, largeTextPaint);
		}

		// rechts
		for (int i = 0; i < height; i += step) {
			// Right-side columns mirror the left ones, measured from the right edge; with width
			// 1080 this one sits at x = 1080 - 360 - 60 = 660.
			canvas.drawText("" + random.nextInt(2), width - thirdColumn - step, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), width - thirdColumn + halfCell, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), width - quarterColumn, i, smallTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), width - seventhColumn - cell - halfCell, i, smallTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), width - seventhColumn + halfCell, i, largeTextPaint);
		}
		for (int i = 0; i < height; i += step) {
			canvas.drawText("" + random.nextInt(2), width - fifteenthColumn, i, largeTextPaint);
		}
		// The five calls draw nested outlines. For ring k (0 to 4), x moves left by 2k cells and
		// the glyph width grows by 4k cells, so every ring stays centered at width / 2. With width
		// 1080 and height 1920, ring 0 is at x 405, y 840 with width 270. Ring 1 is at x 345, y
		// 750 with width 390. Both are centered at x 540.
		drawSymbol(canvas, width / 2 - width / 8, height / 2 - width / 8 + cell / 2, width / 4, glyphPath, largeTextPaint, "#33" + colors[0]);
		drawSymbol(canvas, width / 2 - width / 8 - cell * 2, height / 2 - width / 8 - cell * 2 - cell / 2, width / 4 + cell * 4, glyphPath, largeTextPaint,
				"#33" + colors[0]);
		drawSymbol(canvas, width / 2 - width / 8 - cell * 4, height / 2 - width / 8 - cell * 4 - cell, width / 4 + cell * 8, glyphPath, largeTextPaint,
				"#33" + colors[0]);
		drawSymbol(canvas, width / 2 - width / 8 - cell * 6, height / 2 - width / 8 - cell * 6 - cell * 3 / 2, width / 4 + cell * 12, glyphPath, largeTextPaint,
				"#33" + colors[0]);
		drawSymbol(canvas, width / 2 - width / 8 - cell * 8, height / 2 - width / 8 - cell * 8 - cell * 2, width / 4 + cell * 16, glyphPath, largeTextPaint,
				"#33" + colors[0]);
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
