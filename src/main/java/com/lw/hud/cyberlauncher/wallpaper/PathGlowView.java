/*
 * Builds a randomly generated pattern of glowing lines once, in the constructor, and afterwards
 * only redraws the stored geometry. Three Path objects collect the shape: a main trace walked by
 * the cursor fields, short side traces that start at main-trace vertices, and branch traces walked
 * by the pen fields, each offset from where its side trace ended. Three Paint objects take
 * translucent variants of one color, taken either from a user hex string or from the fixed palette
 * list. onDraw clears to black, strokes the main path twice, then fills the side and branch paths;
 * it changes no geometry, so a new layout needs a new instance.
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

public class PathGlowView extends WallpaperBase {
	
	/**
	 * Each paint takes one slot of colors: thinPaint uses index 0, midPaint index 1 and fillPaint
	 * index 2.
	 */
	Paint midPaint, thinPaint, fillPaint;
	/**
	 * mainPath is stroked, while sidePath and branchPath are only filled, so each of their open
	 * contours is filled as if closed back to its moveTo point.
	 */
	Path mainPath, branchPath, sidePath;

	/**
	 * unit scales every random walk. Each step adds random.nextFloat() times unit or halfUnit, a
	 * value in [0, scale).
	 */
	int unit, halfUnit, halfWidth;
	int fifthWidth, eighthWidth, sixthWidth;
	int sixthHeight;
	/**
	 * Float, but assigned from integer division, so an odd height loses its half pixel: height
	 * 1921 gives 960.0.
	 */
	float halfHeight;
	/**
	 * cursor tracks the end of the main trace across all sections, so each MAIN PATH loop resumes
	 * where the previous one stopped.
	 */
	float cursorX, cursorY;
	/**
	 * pen is shared by each side walk and the branch walk after it, and it is reset from cursor
	 * before every side path.
	 */
	float penX, penY;

	/**
	 * Unseeded, so each construction produces a different layout.
	 */
	Random random;
	
	String[] colors;

	public PathGlowView(Context ctx, int width, int height,
						int paletteIndex, String userColorHex) {
		super(ctx);

		// isAnimated returns true here, so the user color is taken whenever paletteIndex is -1 and
		// a hex string is given. The string must be six hex digits, so that the two-digit alpha
		// prefix forms the #AARRGGBB form Color.parseColor accepts. Otherwise the parse calls
		// below throw IllegalArgumentException.
		if (isAnimated() && paletteIndex == -1 &&
				userColorHex != null) {
			// Derive translucent variants of the user color
			this.colors = new String[]{
					"#26" + userColorHex,   // 15% opacity path base
					"#1A" + userColorHex,   // 10% opacity inner core
					"#4D" + userColorHex    // 30% opacity fill
			};
		} else {
			// Any index outside 0 to size-1, including -1 with no user color, falls back to the
			// first palette.
			List<String[]> palettes = getPossibleColorList();
			if (palettes != null && paletteIndex >= 0 && paletteIndex < palettes.size()) {
				this.colors = palettes.get(paletteIndex);
			} else {
				this.colors = palettes.get(0);
			}
		}

		// Worked example at 1080 x 1920: unit 27, halfUnit 13, halfWidth 540, fifthWidth 216,
		// sixthWidth 180, eighthWidth 135, sixthHeight 320 and halfHeight 960.0. A width under 40
		// gives unit 0, which shrinks every walk to a single point.
		unit = width / 40;
		halfUnit = unit / 2;
		halfHeight = height / 2;
		halfWidth = width / 2;
		fifthWidth = width / 5;
		sixthWidth = width / 6;
		eighthWidth = width / 8;
		sixthHeight = height / 6;

		midPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		branchPath = new Path();
		mainPath = new Path();
		sidePath = new Path();

		random = new Random();

		// Thin outline stroke
		thinPaint.setStrokeWidth(unit / 4);
		// The stroke width set just above is computed in integers, so unit 27 gives a 6 px
		// outline.
		thinPaint.setColor(Color.parseColor(colors[0]));
		thinPaint.setStyle(Paint.Style.STROKE);
		thinPaint.setDither(true);
		thinPaint.setStrokeJoin(Paint.Join.ROUND);
		thinPaint.setStrokeCap(Paint.Cap.ROUND);

		// MIDDLE GLOW
		midPaint.setStrokeWidth(halfUnit);
		midPaint.setColor(Color.parseColor(colors[1]));
		midPaint.setStyle(Paint.Style.STROKE);
		midPaint.setDither(true);
		midPaint.setStrokeJoin(Paint.Join.ROUND);
		midPaint.setStrokeCap(Paint.Cap.ROUND);

		// Building fill glow
		fillPaint.setStrokeWidth(unit * 8);
		fillPaint.setColor(Color.parseColor(colors[2]));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);

		// MAIN PATH FORMATION
		cursorX = 0;
		cursorY = halfHeight;
		// The first contour starts at the left edge at mid-height. The first loop climbs and the
		// second descends, each by at most 4 units, so at unit 27 the trace peaks at most 108 px
		// above center.
		mainPath.moveTo(0, halfHeight);
		for (int i = 0; i < 4; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		for (int i = 0; i < 4; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 1
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH
		penX = penX + width/3;
		penY = penY + height/4;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 2
		for (int i = 0; i < 7; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 2
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 2
		penX = penX + fifthWidth;
		penY = penY - height/4;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}
		// MAIN PATH 3
		for (int i = 0; i < 7; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 3
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 3
		penX = penX + fifthWidth;
		penY = penY - sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}
		// MAIN PATH 4
		for (int i = 0; i < 7; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 4
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		// Longer loops give longer strokes: 11 steps can cover up to 11 units, about 297 px at
		// unit 27.
		for (int i = 0; i < 11; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 4
		penX = penX + width / 7;
		penY = penY + sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 11; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 5
		for (int i = 0; i < 16; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 5
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 7; i++) {
			penX -= random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 5
		penX = penX + fifthWidth;
		penY = penY - sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 10; i++) {
			penX -= random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 6
		for (int i = 0; i < 10; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 6
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 7; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 6
		penX = penX + fifthWidth;
		penY = penY + sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 7; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 7
		for (int i = 0; i < 10; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 7
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 7
		penX = penX - sixthWidth;
		penY = penY + sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 8
		for (int i = 0; i < 5; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 8
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 8
		penX = penX - sixthWidth;
		penY = penY - sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 9
		for (int i = 0; i < 4; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 9
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 9
		penX = penX + sixthWidth;
		penY = penY + sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 10
		for (int i = 0; i < 5; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 10
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 10
		penX = penX + sixthWidth;
		penY = penY + sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 11
		for (int i = 0; i < 4; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 11
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 9; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 11
		penX = penX + sixthWidth;
		penY = penY - sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 9; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 12
		for (int i = 0; i < 12; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 12
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 8; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 12
		penX = penX + sixthWidth;
		// Subtracting halfHeight can put this branch start up to half a screen above the side
		// path's end, and a negative y is accepted by Path.
		penY = penY - halfHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 8; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 13
		for (int i = 0; i < 12; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 13
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 13
		penX = penX + sixthWidth;
		penY = penY + halfHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 14
		for (int i = 0; i < 7; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 14
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 14
		penX = penX + eighthWidth;
		penY = penY - height/5;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 5; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 15
		for (int i = 0; i < 7; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 15
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// BRANCH PATH 15
		penX = penX + eighthWidth;
		penY = penY - height/5;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			branchPath.lineTo(penX, penY);
		}

		// MAIN PATH 16
		for (int i = 0; i < 5; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 16
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 7; i++) {
			penX += random.nextFloat() * unit;
			// Side path 16 and most walks after it scale y by halfUnit, so each step moves at most
			// half as far vertically as horizontally and the slopes are gentler.
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 17
		for (int i = 0; i < 10; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 17
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 18; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 18
		for (int i = 0; i < 30; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 18
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 13; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 19
		for (int i = 0; i < 20; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 19
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX += random.nextFloat() * unit;
			penY -= random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 20
		for (int i = 0; i < 6; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 20
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 3; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 21
		for (int i = 0; i < 6; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 21
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 13; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 22
		for (int i = 0; i < 20; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 22
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 6; i++) {
			penX -= random.nextFloat() * unit;
			penY -= random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 23
		for (int i = 0; i < 10; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY -= random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// SIDE PATH 23
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 40; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// MAIN PATH 24
		for (int i = 0; i < 40; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// MIDDLE BUTTERFLY
		cursorX = halfWidth + eighthWidth;
		cursorY = halfHeight / 4;
		mainPath.moveTo(cursorX, cursorY);
		// side path below
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 7; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// small segment to right and back
		for (int i = 0; i < 9; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}
		for (int i = 0; i < 6; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// side path below
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 4; i++) {
			penX -= random.nextFloat() * unit;
			penY -= random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// small segment to left and close
		for (int i = 0; i < 6; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY -= random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}
		for (int i = 0; i < 9; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// side path below
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 4; i++) {
			penX -= random.nextFloat() * unit;
			penY -= random.nextFloat() * halfUnit;
			sidePath.lineTo(penX, penY);
		}

		// small segment to left and close
		for (int i = 0; i < 6; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY -= random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}
		for (int i = 0; i < 6; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY -= random.nextFloat() * halfUnit;
			mainPath.lineTo(cursorX, cursorY);
		}
		// close() joins the last vertex back to the butterfly's moveTo point, making this the only
		// closed contour in mainPath.
		mainPath.close();

		// Star
		cursorX = 0;
		cursorY = halfHeight / 5;
		mainPath.moveTo(cursorX, cursorY);
		// side path below
		penX = cursorX;
		penY = cursorY;
		sidePath.moveTo(penX, penY);
		for (int i = 0; i < 13; i++) {
			penX += random.nextFloat() * unit;
			penY += random.nextFloat() * unit;
			sidePath.lineTo(penX, penY);
		}

		// Right segment
		for (int i = 0; i < 20; i++) {
			cursorX += random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}
		for (int i = 0; i < 30; i++) {
			cursorX -= random.nextFloat() * unit;
			cursorY += random.nextFloat() * unit;
			mainPath.lineTo(cursorX, cursorY);
		}

		// Branch Paths in background
		penX = random.nextFloat() * halfWidth;
		penY = random.nextFloat() * halfHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 10; i++) {
			penX += random.nextFloat() * halfUnit;
			penY -= random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
		for (int i = 0; i < 7; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// Starts between width/7 and width/7 + width/4 in x, and within the bottom eighth in y. At
		// 1080 x 1920, x falls in [154, 424) and y in (1680, 1920].
		penX = width / 7 + (random.nextFloat() * width/4);
		penY = height - (random.nextFloat() * height/8);
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 16; i++) {
			penX += random.nextFloat() * halfUnit;
			penY -= random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
		for (int i = 0; i < 5; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// Anchored at the top-left corner. Its first leg moves right while y decreases, and the
		// second moves back left and down.
		penX = 0;
		penY = 0;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 10; i++) {
			penX += random.nextFloat() * halfUnit;
			penY -= random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
		for (int i = 0; i < 7; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// Anchored at the top-right corner, it walks down-left and then briefly up-left.
		penX = width;
		penY = 0;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 10; i++) {
			penX -= random.nextFloat() * halfUnit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
		for (int i = 0; i < 2; i++) {
			penX -= random.nextFloat() * unit;
			penY -= random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// Longest background branch: 26 short up-right steps from the lower left, then 15
		// full-unit steps back to the left.
		penX = fifthWidth;
		penY = height - sixthHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 26; i++) {
			penX += random.nextFloat() * halfUnit;
			penY -= random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
		for (int i = 0; i < 15; i++) {
			penX -= random.nextFloat() * unit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// height/11 is integer division, giving 174 at height 1920, so the start y is 1746.
		penX = width - eighthWidth;
		penY = height - height/11;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 20; i++) {
			penX -= random.nextFloat() * halfUnit;
			penY -= random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
		for (int i = 0; i < 13; i++) {
			penX += random.nextFloat() * halfUnit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}

		// Starts on the right edge at mid-height and walks down-left. Its contour is filled as if
		// closed back to this start.
		penX = width;
		penY = halfHeight;
		branchPath.moveTo(penX, penY);
		for (int i = 0; i < 10; i++) {
			penX -= random.nextFloat() * halfUnit;
			penY += random.nextFloat() * halfUnit;
			branchPath.lineTo(penX, penY);
		}
	}

	/* ------------------- Color Styling ---------------------- */
	@Override
	public List<String[]> getPossibleColorList() {
		// Builds a fresh list on each call, and the constructor reads it once. Each entry holds
		// one RGB value under the alpha prefixes 26, 1A and 4D, in the same slot order as the
		// user-color branch. There are twenty entries, so the valid palette indices are 0 to 19.
		List<String[]> allColors = new LinkedList<>();

		allColors.add(new String[] {"#260BD318", "#1A0BD318", "#4D0BD318"});
		allColors.add(new String[] {"#26FFCD02", "#1AFFCD02", "#4DFFCD02"});
		allColors.add(new String[] {"#26FF0000", "#1AFF0000", "#4DFF0000"});
		allColors.add(new String[] {"#2687CEFA", "#1A87CEFA", "#4D87CEFA"});
		allColors.add(new String[] {"#2601FDD7", "#1A01FDD7", "#4D01FDD7"});
		allColors.add(new String[] {"#26FF2D55", "#1AFF2D55", "#4DFF2D55"});
		allColors.add(new String[] {"#26C86EDF", "#1AC86EDF", "#4DC86EDF"});
		allColors.add(new String[] {"#26808000", "#1A808000", "#4D808000"});
		allColors.add(new String[] {"#26F0A30A", "#1AF0A30A", "#4DF0A30A"});
		allColors.add(new String[] {"#26A04000", "#1AA04000", "#4DA04000"});
		allColors.add(new String[] {"#26CCCCCC", "#1ACCCCCC", "#4DCCCCCC"});
		allColors.add(new String[] {"#2676608A", "#1A76608A", "#4D76608A"});
		allColors.add(new String[] {"#2687794E", "#1A87794E", "#4D87794E"});
		allColors.add(new String[] {"#26D80073", "#1AD80073", "#4DD80073"});
		allColors.add(new String[] {"#266D8764", "#1A6D8764", "#4D6D8764"});
		allColors.add(new String[] {"#26825A2C", "#1A825A2C", "#4D825A2C"});
		allColors.add(new String[] {"#264d79ff", "#1A4d79ff", "#4D4d79ff"});
		allColors.add(new String[] {"#26ff6600", "#1Aff6600", "#4Dff6600"});
		allColors.add(new String[] {"#266A00FF", "#1A6A00FF", "#4D6A00FF"});
		allColors.add(new String[] {"#261BA1E2", "#1A1BA1E2", "#4D1BA1E2"});

		return allColors;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Order matters here: the opaque black fill must come before the paths, because it covers
		// everything already on the canvas.
		super.onDraw(canvas);
		System.currentTimeMillis();

		// Fill canvas with an opaque black background
		canvas.drawColor(Color.BLACK);

		// Draw primary and secondary path sequences
		canvas.drawPath(mainPath, thinPaint);
		// mainPath is stroked twice. The wider midPaint stroke (halfUnit, 13 px at unit 27) lies
		// over the thinner thinPaint stroke (6 px), and since both are translucent, the alpha
		// builds up along the center line.
		canvas.drawPath(mainPath, midPaint);
		// Side and branch paths share fillPaint in two separate draws, so any area covered by both
		// fills is painted twice and looks stronger.
		canvas.drawPath(sidePath, fillPaint);
		canvas.drawPath(branchPath, fillPaint);
	}

	@Override
	public boolean isAnimated() {
		// The constant true is read by the constructor to allow the user-color branch.
		return true;
	}
}
