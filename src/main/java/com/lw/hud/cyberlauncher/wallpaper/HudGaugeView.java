/*
 * Paints a fixed circuit-board style picture of dots, angled traces and nested squares in one
 * translucent color on black. The constructor picks a palette entry by index, derives the grid
 * sizes `unit` (one sixtieth of the width) and `step` (one hundredth of the height), and builds
 * three paints from that one color. `onDraw` rebuilds every shape from these fields on each call,
 * reusing one `Path` and one `RectF`. Nothing in `onDraw` depends on time or input, so each frame
 * at a given size looks the same. Shapes are painted in code order and overlap, so later ones sit
 * on top.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Extends `WallpaperBase`, overriding the palette, the animation flag and drawing; all geometry is
 * integer arithmetic on the width and height given at construction.
 */
public class HudGaugeView extends WallpaperBase {
	/**
	 * Filled, anti-aliased paint for every dot drawn with `drawCircle`.
	 */
	Paint fillPaint;
	/**
	 * Thin outline paint, a quarter `unit` wide, used for most traces and all concentric squares.
	 */
	Paint strokePaint;
	/**
	 * Scratch path shared by every trace in `onDraw`; it must be reset before each new trace.
	 */
	Path path;
	/**
	 * Width in pixels passed to the constructor; `onDraw` never re-reads the canvas size, so
	 * drawing follows this value.
	 */
	int width;
	/**
	 * Height in pixels passed to the constructor, the vertical counterpart of `width`.
	 */
	int height;
	/**
	 * Horizontal grid size, `width / 60`, used for dot spacing, trace offsets and square spacing.
	 */
	int unit;
	/**
	 * Scratch rectangle reused for each of the concentric squares.
	 */
	RectF bounds;
	/**
	 * Vertical grid size, `height / 100`, used to stagger parallel traces and the end dots of the
	 * bottom fan.
	 */
	int step;
	/**
	 * Chosen palette entry; only element 0 is read, and it sets the color of all three paints.
	 */
	String[] colorSpec;
	/**
	 * Outline paint twice as wide as `strokePaint`, used to make a few traces stand out from their
	 * neighbors.
	 */
	Paint accentPaint;

	/**
	 * `idx` picks the palette entry; `width` and `height` set the layout for the life of the
	 * object.
	 */
	public HudGaugeView(Context context, int width, int height, int idx) {
		super(context);
		System.currentTimeMillis();

		// Builds a new 20-entry list on each call; it is read once here.
		List<String[]> possibleColors = getPossibleColorList();
		// An out-of-range `idx` falls back to entry 0. For example, `idx` 25 or -1 with 20 entries
		// gives the first color.
		if (possibleColors != null && idx >= 0 && idx < possibleColors.size())
			this.colorSpec = possibleColors.get(idx);
		else
			this.colorSpec = possibleColors.get(0);

		this.width = width;
		this.height = height;

		// Integer division: with width 1080, `unit` is 18. A width under 60 gives 0, which
		// collapses every unit-based offset, dot radius and stroke width.
		unit = width / 60;
		// With height 1920, `step` is 19, since the remainder is dropped.
		step = height / 100;

		// Half a unit (9 for width 1080); it is used only as the fill paint's stroke width.
		int radio = unit / 2;

		path = new Path();

		// The style is `FILL`, so the stroke width set below does not change how the dots are
		// painted.
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(Color.parseColor(colorSpec[0]));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(radio);
		// Built without the anti-alias flag, unlike `fillPaint`, so thin trace edges are not
		// smoothed.
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor(colorSpec[0]));
		// `unit / 4` with `unit` 18 is 4 pixels; with `unit` below 4 it is 0, which Android draws
		// as a hairline.
		strokePaint.setStrokeWidth(unit / 4);

		accentPaint = new Paint();
		accentPaint.setStyle(Paint.Style.STROKE);
		accentPaint.setColor(Color.parseColor(colorSpec[0]));
		// `unit / 2` with `unit` 18 gives 9 pixels, more than twice the 4-pixel `strokePaint`
		// width.
		accentPaint.setStrokeWidth(unit / 2);

		// Allocated once here and overwritten by each `bounds.set` call in `onDraw`.
		bounds = new RectF();
	}

    /**
     * Each entry is a one-element array holding an `#AARRGGBB` string for `Color.parseColor`.
     * Every entry has alpha `0x26` (38 of 255, about 15% opacity), so overlapping shapes get
     * brighter where they stack.
     */
    @Override
	public List<String[]> getPossibleColorList() {

		// A new list per call, so a caller that changes it does not affect later calls.
		List<String[]> colorList = new LinkedList<String[]>();

		colorList.add(new String[]{"#2600FFFF"});
		colorList.add(new String[]{"#26FF0000"});
		colorList.add(new String[]{"#26FFCD02"});
		colorList.add(new String[]{"#260BD318"});
		colorList.add(new String[]{"#2687CEFA"});
		colorList.add(new String[]{"#26b3ffb3"});
		colorList.add(new String[]{"#26C86EDF"});
		colorList.add(new String[]{"#26808000"});
		colorList.add(new String[]{"#26F0A30A"});
		colorList.add(new String[]{"#26A04000"});
		colorList.add(new String[]{"#26CCCCCC"});
		colorList.add(new String[]{"#2676608A"});
		colorList.add(new String[]{"#2687794E"});
		colorList.add(new String[]{"#26D80073"});
		colorList.add(new String[]{"#266D8764"});
		colorList.add(new String[]{"#26825A2C"});
		colorList.add(new String[]{"#264d79ff"});
		colorList.add(new String[]{"#26ff6600"});
		colorList.add(new String[]{"#266A00FF"});
		colorList.add(new String[]{"#261BA1E2"});

		// Twenty entries, so valid constructor indices run from 0 to 19.
		return colorList;
	}

	/**
	 * Always returns true. The `onDraw` shown uses only fields fixed at construction, so repeated
	 * frames repaint the same picture.
	 */
	@Override
	public boolean isAnimated() {
		return true;
	}

    /**
     * Draws every shape directly, in a fixed order. All coordinates are int expressions widened to
     * float, so each division truncates before drawing. The worked numbers below assume 1080 by
     * 1920, giving `unit` 18 and `step` 19.
     */
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fills the whole clip with opaque black, covering anything drawn earlier in this pass,
		// including by `super.onDraw`. It must come first, since the translucent shapes rely on a
		// dark base.
		canvas.drawColor(Color.BLACK); // clear screen

		// Top dot rows start at `width / 3` (360). This row has six dots at x 360 to 450, y =
		// height/40 = 48, each with radius `unit / 3` = 6.
		for (int i = 0; i <= 5; i++){
			canvas.drawCircle(width / 3 + i * unit, (height / 40), unit / 3, fillPaint);
		}
		// Fourteen dots on the same row, starting 17 units right of the first run (x 666 to 900),
		// which leaves a gap of about ten units.
		for (int i = 0; i <= 13; i++){
			canvas.drawCircle(width / 3 + unit * 17 + i * unit, (height / 40), unit / 3, fillPaint);
		}
		// Thirty-one dots spanning both runs above (x 360 to 900) on a second row at y = height/25
		// = 76.
		for (int i = 0; i <= 30; i++){
			canvas.drawCircle(width / 3 + i * unit, (height / 25), unit / 3, fillPaint);
		}
		// Fourteen dots offset by one and a half units (`unit * 3 / 2` = 27, so x from 387) on a
		// third row at y = height/20 = 96.
		for (int i = 0; i <= 13; i++) {
			canvas.drawCircle(width / 3 + unit * 3 / 2 + i * unit, (height / 20), unit / 3, fillPaint);
		}
		// Four more dots on the third row at x 666 to 720.
		for (int i = 0; i <= 3; i++){
			canvas.drawCircle(width / 3 + unit * 17 + i * unit, (height / 20), unit / 3, fillPaint);
		}
		// Single dots on a fourth row at y = 96 + height/60 = 128; x here is 360 + 36 + 18 = 414.
		canvas.drawCircle(width / 3 + unit * 2 + unit, (height / 20) + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 10, (height / 20) + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 14, (height / 20) + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 20, (height / 20) + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 20, (height / 20) + height / 60, unit / 3, fillPaint);

		// Four parallel traces run from the right edge down to end dots near the bottom. Each
		// trace goes in from the right edge, drops, then steps right twice. The first passes
		// through (1080,384), (810,640), (810,960), (882,1008), (882,1216), (954,1280) and
		// (954,1568). The reset is needed because drawing a path that was not reset would repaint
		// the earlier segments with the new paint.
		path.reset();
		path.moveTo(width, height/5);
		path.lineTo(width - width/4, height/3);
		path.lineTo(width - width/4, height/2);
		path.lineTo(width - width/4 + unit*4, height/2 + height/40);
		path.lineTo(width - width/4 + unit*4, height*3/5 + height/30);
		path.lineTo(width - width/4 + unit*8, height*3/5 + height/15);
		path.lineTo(width - width/4 + unit*8, height*3/4 + height/15);
		canvas.drawPath(path, strokePaint);
		// The end dot sits at the trace's last vertex, so changing that vertex means changing this
		// circle too.
		canvas.drawCircle(width - width/4 + unit*8, height*3/4 + height/15, unit / 3, fillPaint);

		path.reset();
		// Each later trace in this group starts one unit higher at the right edge and runs one
		// unit further left. Its lower jogs sit one unit less to the right, so the traces stay one
		// unit apart.
		path.moveTo(width, height / 5 - unit);
		path.lineTo(width - width / 4 - unit, height / 3);
		path.lineTo(width - width / 4 - unit, height / 2);
		path.lineTo(width - width / 4 + unit * 3, height / 2 + height / 40);
		path.lineTo(width - width / 4 + unit * 3, height * 3 / 5 + height / 30);
		path.lineTo(width - width / 4 + unit * 7, height * 3 / 5 + height / 15);
		path.lineTo(width - width / 4 + unit * 7, height * 3 / 4 + height / 15);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width - width/4 + unit*7, height*3/4 + height/15, unit / 3, fillPaint);


		path.reset();
		path.moveTo(width, height / 5 - unit * 2);
		path.lineTo(width - width / 4 - unit * 2, height / 3);
		path.lineTo(width - width / 4 - unit * 2, height / 2);
		path.lineTo(width - width / 4 + unit * 2, height / 2 + height / 40);
		path.lineTo(width - width / 4 + unit * 2, height * 3 / 5 + height / 30);
		path.lineTo(width - width / 4 + unit * 6, height * 3 / 5 + height / 15);
		path.lineTo(width - width / 4 + unit * 6, height * 3 / 4 + height / 15);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width - width / 4 + unit * 6, height * 3 / 4 + height / 15, unit / 3, fillPaint);

		path.reset();
		path.moveTo(width, height / 5 - unit * 3);
		path.lineTo(width - width / 4 - unit * 3, height / 3);
		path.lineTo(width - width / 4 - unit * 3, height / 2);
		path.lineTo(width - width / 4 + unit, height / 2 + height / 40);
		path.lineTo(width - width / 4 + unit, height * 3 / 5 + height / 30);
		path.lineTo(width - width / 4 + unit * 5, height * 3 / 5 + height / 15);
		path.lineTo(width - width / 4 + unit * 5, height * 3 / 4 + height / 15);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width - width / 4 + unit * 5, height * 3 / 4 + height / 15, unit / 3, fillPaint);

		// A left fan of nine parallel traces leaves the top edge at x = width/5 + k·unit for k
		// from 0 to 8. For k = 0 it passes (216,0), (216,384), (306,512), (306,768), (396,896),
		// (396,1344), (135,1728) and (135,1920). The repeated `lineTo` to the same point adds a
		// zero-length segment.
		path.reset();
		path.moveTo(width / 5, 0);
		path.lineTo(width / 5, height / 5);
		path.lineTo(width / 5, height / 5);
		path.lineTo(width / 5 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 10, height * 70 / 100);
		path.lineTo(width / 8, height * 90 / 100);
		path.lineTo(width / 8, height);
		// This first trace uses `accentPaint`, so it draws wider than its neighbors.
		canvas.drawPath(path, accentPaint);

        path.reset();
        // Same route shifted right by one unit; k = 1 in the fan.
        path.moveTo(width / 5 + unit, 0);
        path.lineTo(width / 5 + unit, height / 5);
        path.lineTo(width / 5 + unit, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10 + unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 10 + unit, height * 70 / 100);
        path.lineTo(width / 8 + unit, height * 90 / 100);
        path.lineTo(width / 8 + unit, height);
        canvas.drawPath(path, strokePaint);


        path.reset();
        // k = 2: two units right of the first trace.
        path.moveTo(width / 5 + unit*2, 0);
        path.lineTo(width / 5 + unit*2, height / 5);
        path.lineTo(width / 5 + unit*2, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit*2, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + unit*2, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit*2, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10 + unit*2, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 10 + unit*2, height * 70 / 100);
        path.lineTo(width / 8 + unit*2, height * 90 / 100);
        path.lineTo(width / 8 + unit*2, height);
        canvas.drawPath(path, strokePaint);

		path.reset();
		// k = 3: three units right.
		path.moveTo(width / 5 + unit*3, 0);
		path.lineTo(width / 5 + unit*3, height / 5);
		path.lineTo(width / 5 + unit*3, height / 5);
		path.lineTo(width / 5 + unit * 5 + unit*3, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5 + unit*3, height * 2 / 5);
		path.lineTo(width / 5 + unit * 5 + unit*3, height * 2 / 5);
		path.lineTo(width / 5 + unit * 10 + unit*3, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 10 + unit*3, height * 70 / 100);
		path.lineTo(width / 8 + unit*3, height * 90 / 100);
		path.lineTo(width / 8 + unit*3, height);
		canvas.drawPath(path, strokePaint);

        path.reset();
        // k = 4: four units right.
        path.moveTo(width / 5 + unit*4, 0);
        path.lineTo(width / 5 + unit*4, height / 5);
        path.lineTo(width / 5 + unit*4, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit*4, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + unit*4, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit*4, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10 + unit*4, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 10 + unit*4, height * 70 / 100);
        path.lineTo(width / 8 + unit*4, height * 90 / 100);
        path.lineTo(width / 8 + unit*4, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // k = 5: five units right.
        path.moveTo(width / 5 + unit*5, 0);
        path.lineTo(width / 5 + unit*5, height / 5);
        path.lineTo(width / 5 + unit*5, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit*5, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + unit*5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit*5, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10 + unit*5, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 10 + unit*5, height * 70 / 100);
        path.lineTo(width / 8 + unit*5, height * 90 / 100);
        path.lineTo(width / 8 + unit*5, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // k = 6: six units right.
        path.moveTo(width / 5 + unit*6, 0);
        path.lineTo(width / 5 + unit*6, height / 5);
        path.lineTo(width / 5 + unit*6, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit*6, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + unit*6, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit*6, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10 + unit*6, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 10 + unit*6, height * 70 / 100);
        path.lineTo(width / 8 + unit*6, height * 90 / 100);
        path.lineTo(width / 8 + unit*6, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // k = 7: drawn with `accentPaint` below, the second wide trace in the fan.
        path.moveTo(width / 5 + unit*7, 0);
        path.lineTo(width / 5 + unit*7, height / 5);
        path.lineTo(width / 5 + unit*7, height / 5);
        path.lineTo(width / 5 + unit * 5 + unit*7, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + unit*7, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + unit*7, height * 2 / 5);
        path.lineTo(width / 5 + unit * 10 + unit*7, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 10 + unit*7, height * 70 / 100);
        path.lineTo(width / 8 + unit*7, height * 90 / 100);
        path.lineTo(width / 8 + unit*7, height);
		canvas.drawPath(path, accentPaint);

		path.reset();
		// k = 8: the last and rightmost trace of the fan.
		path.moveTo(width / 5 + unit*8, 0);
		path.lineTo(width / 5 + unit*8, height / 5);
		path.lineTo(width / 5 + unit*8, height / 5);
		path.lineTo(width / 5 + unit * 5 + unit*8, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5 + unit*8, height * 2 / 5);
		path.lineTo(width / 5 + unit * 5 + unit*8, height * 2 / 5);
		path.lineTo(width / 5 + unit * 10 + unit*8, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 10 + unit*8, height * 70 / 100);
		path.lineTo(width / 8 + unit*8, height * 90 / 100);
		path.lineTo(width / 8 + unit*8, height);
		canvas.drawPath(path, strokePaint);

		// Six traces left of the fan start at the top edge at width/5 minus 2 to 4.5 units in
		// half-unit steps. Each zig-zags right and back, then leaves through the left edge. The
		// first passes (180,0), (180,384), (270,512), (270,640), (180,800), (180,1120), (54,1344)
		// and ends at (0,1344).
		path.reset();
		path.moveTo(width / 5  - unit*2, 0);
		path.lineTo(width / 5  - unit*2, height / 5);
		path.lineTo(width / 5  - unit*2, height / 5);
		path.lineTo(width / 5 + unit * 3, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 3, height / 3);
		path.lineTo(width / 5 - unit * 2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 2, height / 2 + height / 12);
		path.lineTo(unit * 3, height * 7/10);
		path.lineTo(0, height * 7/10);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// Half a unit further left at the top (`unit*5/2` = 45, so x 171), with the right jog half
		// a unit shorter.
		path.moveTo(width / 5  - unit*5/2, 0);
		path.lineTo(width / 5  - unit*5/2, height / 5);
		path.lineTo(width / 5  - unit*5/2, height / 5);
		path.lineTo(width / 5 + unit * 5/2, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5/2, height / 3);
		path.lineTo(width / 5 - unit * 5/2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 5/2, height / 2 + height / 12);
		// The bend point moves `unit/4` left (54 - 4 = 50) and the exit rises `unit/2` (1344 - 9 =
		// 1335), so the traces fan apart toward the left edge.
		path.lineTo(unit * 3 - unit/4, height * 7/10 - unit/2);
		path.lineTo(0, height * 7/10 - unit/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// One unit further out than the first trace of this group: x 162 at the top, exit at y
		// 1344 - 18 = 1326.
		path.moveTo(width / 5  - unit*3, 0);
		path.lineTo(width / 5  - unit*3, height / 5);
		path.lineTo(width / 5  - unit*3, height / 5);
		path.lineTo(width / 5 + unit * 2, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 2, height / 3);
		path.lineTo(width / 5 - unit * 3, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 3, height / 2 + height / 12);
		path.lineTo(unit * 3 - unit/2, height * 7/10 - unit);
		path.lineTo(0, height * 7/10 - unit);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// `unit*7/2` is 63, so the top x is 153; `unit*3/4` truncates to 13, putting the bend at x
		// 41.
		path.moveTo(width / 5  - unit*7/2, 0);
		path.lineTo(width / 5  - unit*7/2, height / 5);
		path.lineTo(width / 5  - unit*7/2, height / 5);
		path.lineTo(width / 5 + unit * 3/2, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 3/2, height / 3);
		path.lineTo(width / 5 - unit * 7/2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 7/2, height / 2 + height / 12);
		path.lineTo(unit * 3 - unit*3/4, height * 7/10 - unit * 3/2);
		path.lineTo(0, height * 7/10 - unit * 3/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// Four units out: x 144 at the top, bend at x 36, exit at y 1308.
		path.moveTo(width / 5  - unit*4, 0);
		path.lineTo(width / 5  - unit*4, height / 5);
		path.lineTo(width / 5  - unit*4, height / 5);
		path.lineTo(width / 5 + unit, height / 5 + height / 15);
		path.lineTo(width / 5 + unit, height / 3);
		path.lineTo(width / 5 - unit * 4, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 4, height / 2 + height / 12);
		path.lineTo(unit * 3 - unit, height * 7/10 - unit * 2);
		path.lineTo(0, height * 7/10 - unit * 2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// `unit*9/2` is 81 (top x 135); `unit*4/3` truncates to 24, giving bend x 30 and exit y
		// 1344 - 45 = 1299.
		path.moveTo(width / 5  - unit*9/2, 0);
		path.lineTo(width / 5  - unit*9/2, height / 5);
		path.lineTo(width / 5  - unit*9/2, height / 5);
		path.lineTo(width / 5 + unit / 2, height / 5 + height / 15);
		path.lineTo(width / 5 + unit / 2, height / 3);
		path.lineTo(width / 5 - unit * 9/2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 9/2, height / 2 + height / 12);
		path.lineTo(unit * 3 - unit*4/3, height * 7/10 - unit*5/2);
		path.lineTo(0, height * 7/10 - unit*5/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// From here the traces start below the top edge, at height/12 (160), and each start point
		// gets a dot. The top x is 216 - 99 = 117.
		path.moveTo(width / 5  - unit*11/2, height/12);
		path.lineTo(width / 5  - unit*11/2, height / 5);
		path.lineTo(width / 5  - unit*11/2, height / 5);
		path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit / 2, height / 3);
		path.lineTo(width / 5 - unit * 11/2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 11/2, height / 2 + height / 12);
		path.lineTo(unit * 2 - unit*3/4, height * 7/10 - unit*7/2);
		path.lineTo(0, height * 7/10 - unit*7/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5  - unit*11/2, height/12, unit / 3, fillPaint);

		path.reset();
		// Same route and start dot as the trace just above, drawn again.
		path.moveTo(width / 5  - unit*11/2, height/12);
		path.lineTo(width / 5  - unit*11/2, height / 5);
		path.lineTo(width / 5  - unit*11/2, height / 5);
		path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit / 2, height / 3);
		path.lineTo(width / 5 - unit * 11/2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 11/2, height / 2 + height / 12);
		path.lineTo(unit * 2 - unit*3/4, height * 7/10 - unit*7/2);
		path.lineTo(0, height * 7/10 - unit*7/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5  - unit*11/2, height/12, unit / 3, fillPaint);

		path.reset();
		// Starts at height/11 (174) and x 216 - 108 = 108; it exits the left edge four units above
		// 1344.
		path.moveTo(width / 5  - unit*6, height/11);
		path.lineTo(width / 5  - unit*6, height / 5);
		path.lineTo(width / 5  - unit*6, height / 5);
		path.lineTo(width / 5 - unit, height / 5 + height / 15);
		path.lineTo(width / 5 - unit, height / 3);
		path.lineTo(width / 5 - unit * 6, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 6, height / 2 + height / 12);
		path.lineTo(unit * 2 - unit, height * 7/10 - unit*4);
		path.lineTo(0, height * 7/10 - unit*4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5  - unit*6, height/11, unit / 3, fillPaint);

		path.reset();
		// Starts at height/10 (192), `unit*13/2` = 117 left of width/5, giving x 99.
		path.moveTo(width / 5  - unit*13/2, height/10);
		path.lineTo(width / 5  - unit*13/2, height / 5);
		path.lineTo(width / 5  - unit*13/2, height / 5);
		path.lineTo(width / 5 - unit * 3/2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit * 3/2, height / 3);
		path.lineTo(width / 5 - unit * 13/2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 13/2, height / 2 + height / 12);
		path.lineTo(unit - unit/4, height * 7/10 - unit*9/2);
		path.lineTo(0, height * 7/10 - unit*9/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5  - unit*13/2, height/10, unit / 3, fillPaint);

		path.reset();
		// Starts at height/9 (213), seven units left of width/5 (x 90).
		path.moveTo(width / 5  - unit*7, height/9);
		path.lineTo(width / 5  - unit*7, height / 5);
		path.lineTo(width / 5  - unit*7, height / 5);
		path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit * 2, height / 3);
		path.lineTo(width / 5 - unit * 7, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 7, height / 2 + height / 12);
		path.lineTo(unit - unit/2, height * 7/10 - unit*5);
		path.lineTo(0, height * 7/10 - unit*5);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5  - unit*7, height/9, unit / 3, fillPaint);

		path.reset();
		// Outermost trace of the group, drawn with `accentPaint`. It starts at height/8 (240), x
		// 72, and its last two points are the same left-edge point at y 1344 - 108 = 1236.
		path.moveTo(width / 5  - unit*8, height/8);
		path.lineTo(width / 5  - unit*8, height / 5);
		path.lineTo(width / 5  - unit*8, height / 5);
		path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
		path.lineTo(width / 5 - unit * 3, height / 3);
		path.lineTo(width / 5 - unit * 8, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 8, height / 2 + height / 12);
		path.lineTo(0, height * 7/10 - unit*6);
		path.lineTo(0, height * 7/10 - unit*6);
		canvas.drawPath(path, accentPaint);
		canvas.drawCircle(width / 5  - unit*8, height/8, unit / 3, fillPaint);

		// Horizontal band of seven traces across the full width. This accent trace passes (0,768),
		// (54,768), (360,1152), (720,1152), (810,960), (1026,960) and ends at (1080,896).
		path.reset();
		path.moveTo(0, height * 2/5);
		path.lineTo(unit*3, height * 2/5);
		path.lineTo(width/3, height * 3/5);
		path.lineTo(width * 2/3, height * 3/5);
		path.lineTo(width - width/4, height/2);
		path.lineTo(width - unit*3, height/2);
		path.lineTo(width, height * 2/5 + height/15);
		canvas.drawPath(path, accentPaint);

		path.reset();
		// Traces below the accent sit `step` (19) and `step*3/2` (28) lower. Their horizontal runs
		// are shorter, so the middle dip widens by half a unit per trace.
		path.moveTo(0, height * 2/5 + step);
		path.lineTo(unit * 5/2, height * 2/5 + step);
		path.lineTo(width/3 - unit/2, height * 3/5 + step);
		path.lineTo(width * 2/3 + unit/2, height * 3/5 + step);
		path.lineTo(width - width/4 + unit/2, height/2 + step);
		path.lineTo(width - unit*3, height/2 + step);
		path.lineTo(width, height * 2/5 + height/15 + step);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// `step * 3 / 2` is 28 with `step` 19; the integer result is the same whether the product
		// or the division is taken first only when `step` is even.
		path.moveTo(0, height * 2/5 + step * 3/2);
		path.lineTo(unit * 2, height * 2/5 + step * 3/2);
		path.lineTo(width/3 - unit, height * 3/5 + step * 3/2);
		path.lineTo(width * 2/3 + unit, height * 3/5 + step * 3/2);
		path.lineTo(width - width/4 + unit, height/2 + step * 3/2);
		path.lineTo(width - unit*3, height/2 + step * 3/2);
		path.lineTo(width, height * 2/5 + height/15 + step * 3/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// Traces above the accent sit `step/2`, `step`, `step*3/2` and `2*step` higher (9, 19, 28,
		// 38 pixels). Their horizontal runs lengthen, so the middle dip narrows.
		path.moveTo(0, height * 2/5 - step/2);
		path.lineTo(unit * 7/2, height * 2/5 - step/2);
		path.lineTo(width/3 + unit/2, height * 3/5 - step/2);
		path.lineTo(width * 2/3 - unit/2, height * 3/5 - step/2);
		path.lineTo(width - width/4 - unit/2, height/2 - step/2);
		path.lineTo(width - unit*7/2, height/2 - step/2);
		// The right-edge end rises by a different step multiple than the rest of this trace, so
		// the final segment's slope differs from its neighbors'.
		path.lineTo(width, height * 2/5 + height/15 - step);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(0, height * 2/5 - step);
		path.lineTo(unit * 4, height * 2/5 - step);
		path.lineTo(width/3 + unit, height * 3/5 - step);
		path.lineTo(width * 2/3 - unit, height * 3/5 - step);
		path.lineTo(width - width/4 - unit/2, height/2 - step);
		path.lineTo(width - unit*4, height/2 - step);
		path.lineTo(width, height * 2/5 + height/15 - step * 3/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(0, height * 2/5 - step * 3/2);
		path.lineTo(unit * 9/2, height * 2/5 - step * 3/2);
		path.lineTo(width/3 + unit*3/2, height * 3/5 - step * 3/2);
		path.lineTo(width * 2/3 - unit*3/2, height * 3/5 - step * 3/2);
		path.lineTo(width - width/4 - unit, height/2 - step * 3/2);
		path.lineTo(width - unit*9/2, height/2 - step * 3/2);
		path.lineTo(width, height * 2/5 + height/15 - step * 5/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(0, height * 2/5 - step * 2);
		path.lineTo(unit * 5, height * 2/5 - step * 2);
		path.lineTo(width/3 + unit*2, height * 3/5 - step * 2);
		path.lineTo(width * 2/3 - unit*2, height * 3/5 - step * 2);
		path.lineTo(width - width/4 - unit*3/2, height/2 - step * 2);
		path.lineTo(width - unit*5, height/2 - step * 2);
		path.lineTo(width, height * 2/5 + height/15 - step * 7/2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// Bottom fan of eleven traces starting at the bottom edge at x = width·3/5 + k·unit/2 for
		// k from 0 to 10. Here `width * 3 / 5` multiplies first, giving 648. Each trace rises,
		// steps five units right and ends in a dot at y = height - height/4 - k·step. For k = 0
		// that is (738,1440); for k = 10 it is (828,1250).
		path.moveTo(width * 3/5, height);
		path.lineTo(width * 3/5, height - height/6);
		path.lineTo(width * 3/5 + unit*5, height - height/5);
		path.lineTo(width * 3/5 + unit*5, height - height/4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5, height - height/4, unit / 3, fillPaint);

		path.reset();
		// k = 1: half a unit right of the first trace, with its end dot one `step` higher.
		path.moveTo(width * 3/5 + unit/2, height);
		path.lineTo(width * 3/5 + unit/2, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit/2, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit/2, height - height/4 - step);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit/2, height - height/4 - step, unit / 3, fillPaint);

		path.reset();
		// k = 2: one unit right, two `step`s higher.
		path.moveTo(width * 3/5 + unit, height);
		path.lineTo(width * 3/5 + unit, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit, height - height/4 - step * 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit, height - height/4 - step * 2, unit / 3, fillPaint);

		path.reset();
		// k = 3: `unit*3/2` (27) right, three `step`s higher.
		path.moveTo(width * 3/5 + unit*3/2, height);
		path.lineTo(width * 3/5 + unit*3/2, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*3/2, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*3/2, height - height/4 - step * 3);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*3/2, height - height/4 - step * 3, unit / 3, fillPaint);

		path.reset();
		// k = 4: two units right, four `step`s higher.
		path.moveTo(width * 3/5 + unit*2, height);
		path.lineTo(width * 3/5 + unit*2, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*2, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*2, height - height/4 - step * 4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*2, height - height/4 - step * 4, unit / 3, fillPaint);

		path.reset();
		// k = 5: `unit*5/2` (45) right, five `step`s higher.
		path.moveTo(width * 3/5 + unit*5/2, height);
		path.lineTo(width * 3/5 + unit*5/2, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*5/2, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*5/2, height - height/4 - step * 5);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*5/2, height - height/4 - step * 5, unit / 3, fillPaint);

		path.reset();
		// k = 6: three units right, six `step`s higher.
		path.moveTo(width * 3/5 + unit*3, height);
		path.lineTo(width * 3/5 + unit*3, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*3, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*3, height - height/4 - step * 6);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*3, height - height/4 - step * 6, unit / 3, fillPaint);

		path.reset();
		// k = 7: `unit*7/2` (63) right, seven `step`s higher.
		path.moveTo(width * 3/5 + unit*7/2, height);
		path.lineTo(width * 3/5 + unit*7/2, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*7/2, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*7/2, height - height/4 - step * 7);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*7/2, height - height/4 - step * 7, unit / 3, fillPaint);


		path.reset();
		// k = 8: four units right, eight `step`s higher.
		path.moveTo(width * 3/5 + unit*4, height);
		path.lineTo(width * 3/5 + unit*4, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*4, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*4, height - height/4 - step * 8);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*4, height - height/4 - step * 8, unit / 3, fillPaint);

		path.reset();
		// k = 9: `unit*9/2` (81) right, nine `step`s higher.
		path.moveTo(width * 3/5 + unit*9/2, height);
		path.lineTo(width * 3/5 + unit*9/2, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*9/2, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*9/2, height - height/4 - step * 9);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*9/2, height - height/4 - step * 9, unit / 3, fillPaint);

		path.reset();
		// k = 10: five units right, ten `step`s higher, ending at (828,1250) with the worked
		// sizes.
		path.moveTo(width * 3/5 + unit*5, height);
		path.lineTo(width * 3/5 + unit*5, height - height/6);
		path.lineTo(width * 3/5 + unit*5 + unit*5, height - height/5);
		path.lineTo(width * 3/5 + unit*5 + unit*5, height - height/4 - step * 10);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width * 3/5 + unit*5 + unit*5, height - height/4 - step * 10, unit / 3, fillPaint);

		path.reset();
		// Traces rise from the bottom edge left of center and step left twice, each time by five
		// units, before ending in a dot at mid-height. The first passes (450,1920), (450,1600),
		// (360,1536), (360,1364), (270,1280) and (270,960). `height*29/100` truncates 556.8 to
		// 556.
		path.moveTo(width/2 - unit*5, height);
		path.lineTo(width/2 - unit*5, height - height/6);
		path.lineTo(width/2 - unit*10, height - height/5);
		path.lineTo(width/2 - unit*10, height - height*29/100);
		path.lineTo(width/2 - unit*15, height - height/3);
		path.lineTo(width/2 - unit*15, height/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width/2  - unit*15, height/2, unit / 3, fillPaint);

		path.reset();
		// Same route and end dot as the trace just above, drawn again.
		path.moveTo(width/2 - unit*5, height);
		path.lineTo(width/2 - unit*5, height - height/6);
		path.lineTo(width/2 - unit*10, height - height/5);
		path.lineTo(width/2 - unit*10, height - height*29/100);
		path.lineTo(width/2 - unit*15, height - height/3);
		path.lineTo(width/2 - unit*15, height/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width/2  - unit*15, height/2, unit / 3, fillPaint);

		path.reset();
		// Starts two units further left (x 414) and ends at x 234.
		path.moveTo(width/2 - unit*7, height);
		path.lineTo(width/2 - unit*7, height - height/6);
		path.lineTo(width/2 - unit*12, height - height/5);
		path.lineTo(width/2 - unit*12, height - height*29/100);
		path.lineTo(width/2 - unit*17, height - height/3);
		path.lineTo(width/2 - unit*17, height/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width/2  - unit*17, height/2, unit / 3, fillPaint);

		path.reset();
		// Starts four units further left (x 378) and ends at x 198.
		path.moveTo(width/2 - unit*9, height);
		path.lineTo(width/2 - unit*9, height - height/6);
		path.lineTo(width/2 - unit*14, height - height/5);
		path.lineTo(width/2 - unit*14, height - height*29/100);
		path.lineTo(width/2 - unit*19, height - height/3);
		path.lineTo(width/2 - unit*19, height/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width/2  - unit*19, height/2, unit / 3, fillPaint);

		path.reset();
		// Starts two units right of the first trace (x 486) and ends at x 306, the rightmost of
		// this group.
		path.moveTo(width/2 - unit*3, height);
		path.lineTo(width/2 - unit*3, height - height/6);
		path.lineTo(width/2 - unit*8, height - height/5);
		path.lineTo(width/2 - unit*8, height - height*29/100);
		path.lineTo(width/2 - unit*13, height - height/3);
		path.lineTo(width/2 - unit*13, height/2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width/2  - unit*13, height/2, unit / 3, fillPaint);


		path.reset();
		// Nine short traces in the top-right corner run from the top edge to the right edge. The
		// first goes (1044,0), (1062,38), (1062,480) and ends at (1080,499).
		path.moveTo(width - unit*2, 0);
		path.lineTo(width - unit, step*2);
		path.lineTo(width - unit, height/4);
		path.lineTo(width, height/4 + step);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// From here each trace starts one unit further left at the top (5 to 12 units in) and
		// bends at `step*4` (76). Each ends one `step` lower on the right edge, from height/4 +
		// 2·step (518) down to height/4 + 9·step.
		path.moveTo(width - unit*5, 0);
		path.lineTo(width - unit*2, step*4);
		path.lineTo(width - unit*2, height/4);
		path.lineTo(width, height/4 + step * 2);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*6, 0);
		path.lineTo(width - unit*3, step * 4);
		path.lineTo(width - unit*3, height/4);
		path.lineTo(width, height/4 + step * 3);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*7, 0);
		path.lineTo(width - unit*4, step * 4);
		path.lineTo(width - unit*4, height/4);
		path.lineTo(width, height/4 + step * 4);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*8, 0);
		path.lineTo(width - unit*5, step * 4);
		path.lineTo(width - unit*5, height/4);
		path.lineTo(width, height/4 + step * 5);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*9, 0);
		path.lineTo(width - unit*6, step * 4);
		path.lineTo(width - unit*6, height/4);
		path.lineTo(width, height/4 + step * 6);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*10, 0);
		path.lineTo(width - unit*7, step * 4);
		path.lineTo(width - unit*7, height/4);
		path.lineTo(width, height/4 + step * 7);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*11, 0);
		path.lineTo(width - unit*8, step * 4);
		path.lineTo(width - unit*8, height/4);
		path.lineTo(width, height/4 + step * 8);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(width - unit*12, 0);
		path.lineTo(width - unit*9, step * 4);
		path.lineTo(width - unit*9, height/4);
		path.lineTo(width, height/4 + step * 9);
		canvas.drawPath(path, strokePaint);

		// Center of the nested squares. `width*60/100` is evaluated in int before widening, so it
		// gives 648 and `height*20/100` gives 384.
		float concentric_x = width*60/100;
		float concentric_y = height*20/100;

		// Sixteen concentric outlined squares. The innermost has half-side `width / 20` (54); each
		// later one grows by `unit/2` (9 pixels), out to 54 + 135 = 189. The half-side comes from
		// `width` for both axes, so the shapes stay square at any aspect ratio. Each `set`
		// overwrites `bounds` before the draw that uses it.
		bounds.set(concentric_x - width / 20, concentric_y - width / 20, concentric_x + width / 20, concentric_y + width / 20);
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit/2), concentric_y - (width / 20 + unit/2), concentric_x + (width / 20 + unit/2), concentric_y + (width / 20 + unit/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit), concentric_y - (width / 20 + unit), concentric_x + (width / 20 + unit), concentric_y + (width / 20 + unit));
		canvas.drawRect(bounds, strokePaint);
		// `unit*3/2` truncates before adding; with `unit` 18 it is exactly 27. With an odd `unit`
		// the half-unit gaps come out uneven, for example 9 + 10 pixels when `unit` is 19.
		bounds.set(concentric_x - (width / 20 + unit*3/2), concentric_y - (width / 20 + unit*3/2), concentric_x + (width / 20 + unit*3/2), concentric_y + (width / 20 + unit*3/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*2), concentric_y - (width / 20 + unit*2), concentric_x + (width / 20 + unit*2), concentric_y + (width / 20 + unit*2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*5/2), concentric_y - (width / 20 + unit*5/2), concentric_x + (width / 20 + unit*5/2), concentric_y + (width / 20 + unit*5/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*3), concentric_y - (width / 20 + unit*3), concentric_x + (width / 20 + unit*3), concentric_y + (width / 20 + unit*3));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*7/2), concentric_y - (width / 20 + unit*7/2), concentric_x + (width / 20 + unit*7/2), concentric_y + (width / 20 + unit*7/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*4), concentric_y - (width / 20 + unit*4), concentric_x + (width / 20 + unit*4), concentric_y + (width / 20 + unit*4));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*9/2), concentric_y - (width / 20 + unit*9/2), concentric_x + (width / 20 + unit*9/2), concentric_y + (width / 20 + unit*9/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*5), concentric_y - (width / 20 + unit*5), concentric_x + (width / 20 + unit*5), concentric_y + (width / 20 + unit*5));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*11/2), concentric_y - (width / 20 + unit*11/2), concentric_x + (width / 20 + unit*11/2), concentric_y + (width / 20 + unit*11/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*6), concentric_y - (width / 20 + unit*6), concentric_x + (width / 20 + unit*6), concentric_y + (width / 20 + unit*6));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*13/2), concentric_y - (width / 20 + unit*13/2), concentric_x + (width / 20 + unit*13/2), concentric_y + (width / 20 + unit*13/2));
		canvas.drawRect(bounds, strokePaint);
		bounds.set(concentric_x - (width / 20 + unit*7), concentric_y - (width / 20 + unit*7), concentric_x + (width / 20 + unit*7), concentric_y + (width / 20 + unit*7));
		canvas.drawRect(bounds, strokePaint);
		// Outermost square, half-side `width / 20 + unit*15/2` (189), so it spans x 459 to 837 and
		// y 195 to 573.
		bounds.set(concentric_x - (width / 20 + unit*15/2), concentric_y - (width / 20 + unit*15/2), concentric_x + (width / 20 + unit*15/2), concentric_y + (width / 20 + unit*15/2));
		canvas.drawRect(bounds, strokePaint);

		// Bottom band of three traces from the bottom-left corner to the bottom edge near 85%
		// width. This accent trace passes (0,1920), (180,1680), (180,1536), (270,1440),
		// (475,1440), (648,1280), (810,1280), (864,1337), (864,1478), (918,1554) and (918,1920).
		path.reset();
		path.moveTo(0, height);
		path.lineTo(width / 6, height - height/8);
		path.lineTo(width / 6, height - height / 5);
		path.lineTo(width / 5 + unit*3, height - height / 5 - height / 20);
		path.lineTo(width * 44/100, height - height / 4);
		path.lineTo(width * 60/100, height - height / 3);
		path.lineTo(width * 75/100, height - height / 3);
		path.lineTo(width * 80/100, height - height / 3 + step * 3);
		path.lineTo(width * 80/100, height - height / 4 + step * 2);
		path.lineTo(width * 85/100, height - height / 4 + step * 6);
		path.lineTo(width * 85/100, height);
		canvas.drawPath(path, accentPaint);

		path.reset();
		// Runs inside the accent trace: it starts `step*3/2` (28) up the left edge and its bends
		// are shifted one unit. The repeated point at 75% width adds a zero-length segment.
		path.moveTo(0, height - step * 3/2);
		path.lineTo(width / 6 - unit, height - height/8);
		path.lineTo(width / 6 - unit, height - height / 5);
		path.lineTo(width / 5 + unit*3, height - height / 5 - height / 20 - step);
		path.lineTo(width * 43/100, height - height / 5 - height / 20 - step);
		path.lineTo(width * 60/100, height - height / 3 - step);
		path.lineTo(width * 75/100, height - height / 3 - step);
		path.lineTo(width * 75/100, height - height / 3 - step);
		path.lineTo(width * 80/100 + unit, height - height / 3 + step * 3);
		path.lineTo(width * 80/100 + unit, height - height / 4 + step);
		path.lineTo(width * 85/100 + unit, height - height / 4 + step * 5);
		path.lineTo(width * 85/100 + unit, height);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// Innermost of the three: it starts `2*step` up the left edge, with bends shifted
		// `unit*3/2` or two units. It meets the bottom edge at 85% width plus 27 pixels.
		path.moveTo(0, height - step * 2);
		path.lineTo(width / 6 - unit*3/2, height - height/8);
		path.lineTo(width / 6 - unit*3/2, height - height / 5);
		path.lineTo(width / 5 + unit*3, height - height / 5 - height / 20 - step * 3/2);
		path.lineTo(width * 43/100, height - height / 5 - height / 20 - step * 3/2);
		path.lineTo(width * 60/100, height - height / 3 - step * 3/2);
		path.lineTo(width * 75/100, height - height / 3 - step * 3/2);
		path.lineTo(width * 75/100, height - height / 3 - step * 3/2);
		path.lineTo(width * 80/100 + unit*2, height - height / 3 + step * 7/2);
		path.lineTo(width * 80/100 + unit*2, height - height / 4 + step / 2);
		path.lineTo(width * 85/100 + unit*3/2, height - height / 4 + step * 5 - step/2);
		path.lineTo(width * 85/100 + unit*3/2, height);
		canvas.drawPath(path, strokePaint);

		// Second dot cluster at x from `width / 8` (135), laid out like the top cluster. Its first
		// row sits at y = 960 - 128 + 48 = 880 and holds six dots at x 135 to 225.
		for (int i = 0; i <= 5; i++){
			canvas.drawCircle(width / 8 + i * unit, height/2-height/15 + height / 40, unit / 3, fillPaint);
		}

		// Four dots 17 units right of the row start (x 441 to 495).
		for (int i = 0; i <= 3; i++){
			canvas.drawCircle(width / 8 + unit * 17 + i * unit, height/2 - height/15+ height / 40, unit / 3, fillPaint);
		}


		// Twenty-one dots on a second row at y 832 + 76 = 908, spanning x 135 to 495.
		for (int i = 0; i <= 20; i++){
			canvas.drawCircle(width / 8 + i * unit, height/2 - height/15 + height / 25, unit / 3, fillPaint);
		}
		// Fourteen dots offset `unit * 3 / 2` (27) on a third row at y 832 + 96 = 928.
		for (int i = 0; i <= 13; i++) {
			canvas.drawCircle(width / 8 + unit * 3 / 2 + i * unit, height/2 - height/15 + (height / 20), unit / 3, fillPaint);
		}
		// Four final dots at x 441 to 495 on the third row; this is the last shape painted, so it
		// sits above everything drawn before it.
		for (int i = 0; i <= 3; i++){
			canvas.drawCircle(width / 8 + unit * 17 + i * unit, height/2 - height/15 +(height / 20), unit / 3, fillPaint);
		}

	}

}
