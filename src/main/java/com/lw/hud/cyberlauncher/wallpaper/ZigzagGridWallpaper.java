/*
 * Draws a dark background with a fine square grid, then rows of randomly peaked zigzag lines, some
 * topped by a two-arc shape. The constructor picks a four-colour palette, and initLayout derives
 * the sizes from the width and builds the paints and the single shared Path. onDraw rebuilds
 * everything with fresh random values on every frame: first the grid, then for each row a random
 * horizontal shift, six column segments from buildZigzag, and one of three wedge helpers or none.
 * Each helper resets and refills the same zigzagPath, so every shape is drawn before the next one
 * rebuilds it.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ZigzagGridWallpaper extends WallpaperBase {

	float columnWidth;
	/**
	 * Passed as len to the wedge helpers, setting their size in cells.
	 */
	int arcSteps = 4;
	Paint zigzagPaint, fillPaint, gridPaint;
	Path zigzagPath;
	float stepX, cellSize, canvasWidth, canvasHeight, scrollOffset;
	int zigzagVariant;
	RectF leftArcRect, rightArcRect;

	/**
	 * Index 0 colours the zigzags and the double-wedge outline, 1 the grid, 2 the wedge fills, and
	 * 3 the stroked wedge.
	 */
	String[] palette = null;

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"#4DFFFFFF", "#66FFFFFF", "#80FF0000", "#800000"});
		list.add(new String[]{"#4DF9E00A", "#66F9E00A", "#80FF0000", "#800000"});

		list.add(new String[]{"#4DD16BA5", "#6686A8E7", "#805FFBF1", "#F9E00A"});
		return list;
	}

	/**
	 * Builds a zigzag line with random peaks, starting at the given offset.
	 */
	Path buildZigzag(float xOff, float yOff) {

		// A variant of 0 to 2 shifts the whole peak section right by that many steps. Example:
		// width 1000 gives columnWidth 200 and stepX ≈ 11.1; with variant 1 the flat lead ends
		// 55.6 px in, the peaks end at 144.4 px, and the line stops at 198 px.
		zigzagVariant = randomInt(3);
		zigzagPath.reset();
		final int edgeWidth = 2;
		zigzagPath.moveTo(xOff, yOff);
		zigzagPath.lineTo(xOff + stepX * (4 + zigzagVariant), yOff);
		// Peaks alternate below (+) and above (−) the baseline, each 0 to n−1 cells high, so a
		// peak is flat when randomInt returns 0.
		zigzagPath.lineTo(xOff + stepX * (5 + zigzagVariant), yOff + cellSize * randomInt(7));
		zigzagPath.lineTo(xOff + stepX * (6 + zigzagVariant), yOff - cellSize * randomInt(9));
		zigzagPath.lineTo(xOff + stepX * (7 + zigzagVariant), yOff + cellSize * randomInt(6));
		zigzagPath.lineTo(xOff + stepX * (8 + zigzagVariant), yOff - cellSize * randomInt(8));
		zigzagPath.lineTo(xOff + stepX * (9 + zigzagVariant), yOff + cellSize * randomInt(10));
		zigzagPath.lineTo(xOff + stepX * (10 + zigzagVariant), yOff - cellSize * randomInt(6));
		zigzagPath.lineTo(xOff + stepX * (11 + zigzagVariant), yOff + cellSize * randomInt(8));
		zigzagPath.lineTo(xOff + stepX * (12 + zigzagVariant), yOff);
		// Ending two pixels short of the column width leaves a small gap before the next column's
		// segment.
		zigzagPath.lineTo(xOff + columnWidth - edgeWidth, yOff);
		// Returns the shared path, so the caller must draw it before any other method resets it.
		return zigzagPath;
	}

	/**
	 * Draws a filled shape made of two arcs above the given point.
	 */
	void drawFilledWedge(Canvas canvas, float xOff, float yOff, int len) {
		final float wedgeX = xOff;
		// With len 4 and cellSize 12.5, wedgeW is 37.5, and the two arc boxes are 37.5 px squares
		// left and right of wedgeX, spanning 75 to 37.5 px above wedgeY, which lies two cells
		// below yOff.
		float wedgeY = yOff + cellSize * 2f;
		final float wedgeW = cellSize * (len - 1);
		// fillPaint is shared by all three wedge helpers, so each one sets its own style and
		// colour before drawing.
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.parseColor(palette[2]));
		zigzagPath.reset();
		leftArcRect.set(wedgeX - wedgeW, wedgeY - (cellSize * (float) (len - 1) * 2f), wedgeX, wedgeY - wedgeW);
		// forceMoveTo true starts a new contour at the arc; the next arcTo has no such flag, so a
		// straight segment joins the end of the first arc to the start of the second.
		zigzagPath.arcTo(leftArcRect, 150, 200, true);
		rightArcRect.set(wedgeX, wedgeY - (cellSize * (float) (len - 1) * 2f), wedgeX + wedgeW, wedgeY - wedgeW);
		zigzagPath.arcTo(rightArcRect, 190, 200);
		// Closing after the line down to the point links it back to the first arc's start, giving
		// one closed outline.
		zigzagPath.lineTo(wedgeX, wedgeY);
		zigzagPath.close();
		canvas.drawPath(zigzagPath, fillPaint);
	}

	/**
	 * Draws the outline of a shape made of two arcs above the given point.
	 */
	void drawStrokedWedge(Canvas canvas, float xOff, float yOff, int len) {
		final float wedgeX = xOff;
		float wedgeY = yOff + cellSize - cellSize / 4f;
		// Using the full len, and sitting only three quarters of a cell below yOff, makes this
		// outline larger than the filled wedge: 50 px boxes at cellSize 12.5.
		final float wedgeW = cellSize * (len);
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setColor(Color.parseColor(palette[3]));
		zigzagPath.reset();
		leftArcRect.set(wedgeX - wedgeW, wedgeY - (cellSize * (float) (len) * 2f), wedgeX, wedgeY - wedgeW);
		zigzagPath.arcTo(leftArcRect, 150, 200, true);
		rightArcRect.set(wedgeX, wedgeY - (cellSize * (float) (len) * 2f), wedgeX + wedgeW, wedgeY - wedgeW);
		zigzagPath.arcTo(rightArcRect, 190, 200);
		zigzagPath.lineTo(wedgeX, wedgeY);
		zigzagPath.close();
		canvas.drawPath(zigzagPath, fillPaint);
	}

	/**
	 * Draws an outlined two-arc shape with a smaller filled one inside it.
	 */
	void drawDoubleWedge(Canvas canvas, float xOff, float yOff, int len) {
		final float wedgeX = xOff;
		float wedgeY = yOff + cellSize - cellSize / 4f;
		final float wedgeW = cellSize * (len);
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setColor(Color.parseColor(palette[0]));
		wedgeY = yOff + cellSize - cellSize / 4f;
		zigzagPath.reset();
		leftArcRect.set(wedgeX - wedgeW, wedgeY - (cellSize * (float) (len) * 2f), wedgeX, wedgeY - wedgeW);
		zigzagPath.arcTo(leftArcRect, 150, 200, true);
		rightArcRect.set(wedgeX, wedgeY - (cellSize * (float) (len) * 2f), wedgeX + wedgeW, wedgeY - wedgeW);
		zigzagPath.arcTo(rightArcRect, 190, 200);
		zigzagPath.lineTo(wedgeX, wedgeY);
		zigzagPath.close();
		canvas.drawPath(zigzagPath, fillPaint);
		// ^ stroked
		fillPaint.setColor(Color.parseColor(palette[2]));
		fillPaint.setStyle(Paint.Style.FILL);
		wedgeY = yOff + cellSize - cellSize / 4f;
		// The inner shape is lifted by one cell and each box shrinks by one cell, keeping it
		// inside the stroked outline.
		wedgeY = wedgeY + (-cellSize);
		zigzagPath.reset();
		leftArcRect.set(wedgeX - wedgeW + cellSize, wedgeY - (cellSize * (float) (+len - 1) * 2f), wedgeX, wedgeY - wedgeW + cellSize);
		zigzagPath.arcTo(leftArcRect, 150, 200, true);
		rightArcRect.set(wedgeX, wedgeY - (cellSize * (float) (len - 1) * 2f), wedgeX + wedgeW - cellSize, wedgeY - wedgeW + cellSize);
		zigzagPath.arcTo(rightArcRect, 180, 200);
		zigzagPath.lineTo(wedgeX, wedgeY);
		zigzagPath.close();
		canvas.drawPath(zigzagPath, fillPaint);
	}

	/**
	 * Generate a random int.
	 */
	private int randomInt(int variance) {
		// Makes a new Random on each call; returns 0 to variance−1 and requires variance > 0.
		Random r = new Random();
		return r.nextInt(variance);
	}

	public ZigzagGridWallpaper(Context context, int width, int heightPixels, int startColor, String randomColor) {
		super(context);

		List<String[]> list = getPossibleColorList();

		if (list != null && startColor >= 0 && startColor < list.size()) {
			palette = list.get(startColor);
		} else {
			palette = list.get(0);
		}
		initLayout(width, heightPixels);

	}

	@Override
	public boolean isAnimated() {
		return true;
	}

	/**
	 * Initializes the sizes, paints and path; does nothing when both sizes are zero.
	 */
	void initLayout(int width, int heightPixels) {
		// The paints, path and rectangles are created only after this check, so when both sizes
		// are zero they stay null.
		if (width == 0 && heightPixels == 0) {
			return;
		}

		canvasWidth = width;
		canvasHeight = heightPixels;

		// Five columns span the width, each split into 18 steps; cellSize is width/80, e.g. 12.5
		// px for a width of 1000.
		columnWidth = canvasWidth / 5f;
		stepX = columnWidth / 18f;
		cellSize = canvasWidth / 80f;

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setDither(true);
		fillPaint.setStrokeWidth(2);
		fillPaint.setStrokeJoin(Join.ROUND);
		fillPaint.setStrokeCap(Cap.ROUND);
		// CornerPathEffect rounds the joints of the wedge outlines and fills.
		fillPaint.setPathEffect(new CornerPathEffect(15));

		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.parseColor(palette[1]));
		gridPaint.setStrokeWidth(0.4f);

		zigzagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		zigzagPaint.setStyle(Style.STROKE);
		zigzagPaint.setDither(true);
		zigzagPaint.setColor(Color.parseColor(palette[0]));
		zigzagPaint.setStrokeWidth(2);
		zigzagPaint.setStrokeJoin(Join.ROUND);
		zigzagPaint.setStrokeCap(Cap.ROUND);
		zigzagPaint.setPathEffect(new CornerPathEffect(1));

		zigzagPath = new Path();
		leftArcRect = new RectF();
		rightArcRect = new RectF();
	}

	long frameStartMillis;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		frameStartMillis = System.currentTimeMillis();
		canvas.drawColor(Color.parseColor("#000d1A"));
		final int gridSize = 100;
		zigzagPath.reset();
		// Grid lines are spaced height/100 in both directions, so the cells are square; e.g. 20 px
		// for a 2000 px tall view.
		for (float y = 0; y < canvasHeight; y += canvasHeight / (float) gridSize) {
			zigzagPath.moveTo(0, y);
			zigzagPath.lineTo(canvasWidth, y);
		}
		// The grid reuses zigzagPath and is drawn before buildZigzag resets it.
		canvas.drawPath(zigzagPath, gridPaint);
		zigzagPath.reset();
		for (float x = 0; x < canvasWidth; x += canvasHeight / (float) gridSize) {
			zigzagPath.moveTo(x, 0);
			zigzagPath.lineTo(x, canvasHeight);
		}
		canvas.drawPath(zigzagPath, gridPaint);
		// Rows start at height/20 and step by height/7; for 2000 px this gives y ≈ 100, 386, …
		// 1814, seven rows.
		for (float y = canvasHeight / 20f; y < canvasHeight; y += canvasHeight / 7f) {
			// Each row gets its own random left shift of 0 to 15 steps; the sixth column covers
			// the width that the shift uncovers at the right.
			scrollOffset = stepX * randomInt(16);
			for (int colIndex = 0; colIndex < 6; colIndex++) {
				canvas.drawPath(buildZigzag(-scrollOffset + (columnWidth * colIndex), y), zigzagPaint);
				// Values 0, 2 and 4 pick the double, stroked and filled wedge; 1, 3 and 5 draw
				// none, so on average half the segments stay plain.
				int mapRndInt = randomInt(6);
				if (mapRndInt == 0) {
					drawDoubleWedge(canvas, -scrollOffset + (columnWidth * colIndex), y, arcSteps);
				} else if (mapRndInt == 2) {
					drawStrokedWedge(canvas, -scrollOffset + (columnWidth * colIndex), y, arcSteps);
				} else if (mapRndInt == 4) {
					drawFilledWedge(canvas, -scrollOffset + (columnWidth * colIndex), y, arcSteps);
				}
			}
		}

		Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - frameStartMillis));
	}
}
