/*
 * Draws a black wallpaper of nested half-circles around a point at the horizontal middle and two
 * thirds of the way down, with strokes that crawl as moving dots. The constructor picks a colour
 * pair, sets up the paints, fills two paths with semicircle arcs, and starts two endless animators
 * on the "phase_23" property. ObjectAnimator finds setPhase_23 from that name and calls it on each
 * animation frame. setPhase_23 builds a fresh dash-and-corner effect and installs it on the dashed
 * paints. onDraw strokes both paths twice: a plain 4 px outline underneath and the dashed paint on
 * top.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.LinearInterpolator;

import java.util.LinkedList;
import java.util.List;

public class DashedArcWallpaper extends WallpaperBase {

	/**
	 * Two ARGB hex strings: index 0 feeds the outline and primary paints, and index 1 feeds the
	 * secondary and thin paints.
	 */
	String[] colorPair;
	/**
	 * Set to centerY in the constructor, it scales both the dash gap and the animated phase, so
	 * the dot spacing depends on the view height.
	 */
	float dashUnit;
	Paint thinPaint, primaryPaint, secondaryPaint, outlinePaint;
	/**
	 * upperArcs is drawn with primaryPaint and lowerArcs with secondaryPaint, and both also get
	 * the outline pass.
	 */
	Path upperArcs, lowerArcs;
	/**
	 * Scratch rectangle reused for every arc; addArc takes the bounds at call time, so resetting
	 * it between arcs does not change arcs already added.
	 */
	RectF arcBounds;

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"#260BD318", "#330BD318"});
		list.add(new String[]{"#26FFCD02", "#33FFCD02"});
		list.add(new String[]{"#26FF0000", "#33FF0000"});
		list.add(new String[]{"#2687CEFA", "#3387CEFA"});
		list.add(new String[]{"#2601FDD7", "#3301FDD7"});
		list.add(new String[]{"#26FF2D55", "#33FF2D55"});
		list.add(new String[]{"#26C86EDF", "#33C86EDF"});
		list.add(new String[]{"#26808000", "#33808000"});
		list.add(new String[]{"#26F0A30A", "#33F0A30A"});
		list.add(new String[]{"#26A04000", "#33A04000"});
		list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
		list.add(new String[]{"#2676608A", "#3376608A"});
		list.add(new String[]{"#2687794E", "#3387794E"});
		list.add(new String[]{"#26D80073", "#33D80073"});
		list.add(new String[]{"#266D8764", "#336D8764"});
		list.add(new String[]{"#26825A2C", "#33825A2C"});

		list.add(new String[]{"#264d79ff", "#334d79ff"});
		list.add(new String[]{"#26ff6600", "#33ff6600"});
		list.add(new String[]{"#266A00FF", "#336A00FF"});
		list.add(new String[]{"#261BA1E2", "#331BA1E2"});
		return list;
	}

	@Override
	public boolean isAnimated() {
		return true;
	}

	public DashedArcWallpaper(Context context, int width, int height, int startColor, String randomColor) {
		super(context);

		// A startColor of -1 with a non-null randomColor builds the pair from that string, and six
		// hex digits make the prefixed value a full #AARRGGBB colour; otherwise an index outside
		// the list falls back to its first entry.
		if (isAnimated() && startColor == -1 && randomColor != null) {

			colorPair = new String[]{"#26" + randomColor, "#33" + randomColor};
		} else {

			List<String[]> list = getPossibleColorList();
			if (list != null && startColor >= 0 && startColor < list.size()) {
				colorPair = list.get(startColor);
			} else {
				colorPair = list.get(0);
			}
		}
		
		// Example for a 1080×1920 view: centerX 540, centerY 1280, defLength 108 (the integer
		// division happens before Math.round), arcLength 13.
		int centerX = width / 2;
		int centerY = height * 2 / 3;
		int defLength = Math.round(width / 10);
		int arcLength = Math.round(width / 80);

		dashUnit = centerY;
		arcBounds = new RectF();
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		upperArcs = new Path();
		lowerArcs = new Path();
		new Path();
		new Path();
		// The outline paint has no path effect, so it draws each arc as a continuous thin line
		// beneath the dashed strokes.
		outlinePaint.setStrokeWidth(4f);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setColor(Color.parseColor(colorPair[0]));

		// Round caps turn each 1 px dash of the dash effect into a dot as wide as the stroke.
		primaryPaint.setStrokeWidth(arcLength);
		primaryPaint.setColor(Color.parseColor(colorPair[0]));
		primaryPaint.setStyle(Style.STROKE);
		primaryPaint.setDither(true);
		primaryPaint.setStrokeJoin(Join.ROUND);
		primaryPaint.setStrokeCap(Cap.ROUND);

		secondaryPaint.setStrokeWidth(arcLength);
		secondaryPaint.setColor(Color.parseColor(colorPair[1]));
		secondaryPaint.setStyle(Style.STROKE);
		secondaryPaint.setDither(true);
		secondaryPaint.setStrokeJoin(Join.ROUND);
		secondaryPaint.setStrokeCap(Cap.ROUND);

		thinPaint.setStrokeWidth(width / 160);
		thinPaint.setColor(Color.parseColor(colorPair[1]));
		thinPaint.setStyle(Style.STROKE);
		thinPaint.setDither(true);
		thinPaint.setStrokeJoin(Join.ROUND);
		thinPaint.setStrokeCap(Cap.ROUND);

		// Each of the five blocks repeats one pattern with a step d of width/10, /6, /4, /3 and /3
		// + /10. With d = 108: i = 0 adds the top half of a radius-108 circle centred at
		// centerX+108, grows the radius to 216 for the bottom half of a circle centred at centerX,
		// then to 432; i = 1 adds the top half of a radius-432 circle centred at centerX+216.
		int arcDist = defLength;
		for (int i = 0; i <= 1; i++) {
			int arcLeft;
			if (i == 0) {
				arcLeft = centerX + (defLength * 1);
			} else {
				arcLeft = centerX + (defLength * 2);
			}
			arcBounds.set(arcLeft - arcDist, centerY - arcDist, arcLeft + arcDist, centerY + arcDist);

			// Start 180 with sweep 180 runs from the left point over the top to the right point,
			// because screen y grows downward.
			upperArcs.addArc(arcBounds, 180, 180);

			if (i == 0) {
				arcDist += defLength;
				arcBounds.set(centerX - arcDist, centerY - arcDist, centerX + arcDist, centerY + arcDist);
				// Start 0 with sweep 180 traces the bottom half, from the right point round to the
				// left.
				lowerArcs.addArc(arcBounds, 0, 180);
			} else {
				arcDist += (defLength * 2);
			}
			arcDist += (defLength * 2);
		}
		defLength = width / 6;
		arcDist = defLength;
		for (int i = 0; i <= 1; i++) {
			int arcLeft;
			if (i == 0) {
				arcLeft = centerX + (defLength * 1);
			} else {
				arcLeft = centerX + (defLength * 2);
			}
			arcBounds.set(arcLeft - arcDist, centerY - arcDist, arcLeft + arcDist, centerY + arcDist);
			upperArcs.addArc(arcBounds, 180, 180);

			if (i == 0) {
				arcDist += defLength;
				arcBounds.set(centerX - arcDist, centerY - arcDist, centerX + arcDist, centerY + arcDist);
				lowerArcs.addArc(arcBounds, 0, 180);
			} else {
				arcDist += (defLength * 2);
			}
			arcDist += (defLength * 2);
		}
		defLength = width / 4;
		arcDist = defLength;
		for (int i = 0; i <= 1; i++) {
			int arcLeft;
			if (i == 0) {
				arcLeft = centerX + (defLength * 1);
			} else {
				arcLeft = centerX + (defLength * 2);
			}
			arcBounds.set(arcLeft - arcDist, centerY - arcDist, arcLeft + arcDist, centerY + arcDist);

			upperArcs.addArc(arcBounds, 180, 180);

			if (i == 0) {
				arcDist += defLength;
				arcBounds.set(centerX - arcDist, centerY - arcDist, centerX + arcDist, centerY + arcDist);
				lowerArcs.addArc(arcBounds, 0, 180);
			} else {
				arcDist += (defLength * 2);
			}
			arcDist += (defLength * 2);
		}
		defLength = width / 3;
		arcDist = defLength;
		// From this block on, i = 0 adds no top arc: only the bottom half at radius 2d, and then
		// at i = 1 a top half of radius 4d centred 2d right of centre.
		for (int i = 0; i <= 1; i++) {
			int arcLeft;
			if (i == 0) {
				arcLeft = centerX;
			} else {
				arcLeft = centerX + (defLength * 2);
				arcBounds.set(arcLeft - arcDist, centerY - arcDist, arcLeft + arcDist, centerY + arcDist);
				upperArcs.addArc(arcBounds, 180, 180);
			}

			if (i == 0) {
				arcDist += defLength;
				arcBounds.set(centerX - arcDist, centerY - arcDist, centerX + arcDist, centerY + arcDist);
				lowerArcs.addArc(arcBounds, 0, 180);
			} else {
				arcDist += (defLength * 2);
			}
			arcDist += (defLength * 2);
		}

		defLength = width / 3 + width / 10;
		arcDist = defLength;
		for (int i = 0; i <= 1; i++) {
			int arcLeft;
			if (i == 0) {
				arcLeft = centerX;
			} else {
				arcLeft = centerX + (defLength * 2);
				arcBounds.set(arcLeft - arcDist, centerY - arcDist, arcLeft + arcDist, centerY + arcDist);
				upperArcs.addArc(arcBounds, 180, 180);
			}

			if (i == 0) {
				arcDist += defLength;
				arcBounds.set(centerX - arcDist, centerY - arcDist, centerX + arcDist, centerY + arcDist);
				// Here the bottom half goes into upperArcs, so it is painted with primaryPaint
				// rather than secondaryPaint.
				upperArcs.addArc(arcBounds, 0, 180);
			} else {
				arcDist += (defLength * 2);
			}
			arcDist += (defLength * 2);
		}

		// The value slides linearly from 10 to 0 over 50 s, then back, forever.
		ObjectAnimator animator01 = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
		animator01.setDuration(50000);
		animator01.setInterpolator(new LinearInterpolator());
		animator01.setRepeatMode(ValueAnimator.REVERSE);
		animator01.setRepeatCount(ValueAnimator.INFINITE);
		// setCurrentFraction exists from API 22. A fraction of 2.5 puts the animator halfway
		// through its third pass, which runs forward under REVERSE mode, so the phase starts near
		// 5 instead of 10.
		if (Build.VERSION.SDK_INT >= 22) {
			animator01.setCurrentFraction(2.5f);
		}

		// The second animator drives the same property with identical settings but starts 500 ms
		// later, so setPhase_23 receives values from both.
		ObjectAnimator animator02 = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
		animator02.setDuration(50000);
		animator02.setInterpolator(new LinearInterpolator());
		animator02.setRepeatMode(ValueAnimator.REVERSE);
		animator02.setRepeatCount(ValueAnimator.INFINITE);
		animator02.setStartDelay(500);
		if (Build.VERSION.SDK_INT >= 22) {
			animator02.setCurrentFraction(2.5f);
		}
		animator01.start();
		animator02.start();

	}

	/**
	 * The intervals {1, leadDots} give a 1 px dash followed by a gap of leadDots, and the phase
	 * shifts where the pattern starts along the path. Example: dashUnit 1280 and phase 5 give
	 * intervals {1, 640} and offset 6400. A negative product is clamped to zero.
	 */
	private static PathEffect createDashEffect(float leadDots, float dashUnit, float phase_23) {

		float[] test2 = { 1, leadDots };

		float num = phase_23 * dashUnit;

		if (num < 0) {
			num = 0;
		}

		PathEffect effect = new DashPathEffect(test2, num);

		return effect;

	}

	@SuppressWarnings("unused")
	public void setPhase_23(float phase_23) {

		// Half of dashUnit becomes the gap, so dots sit centerY/2 apart along each arc.
		float leadLength = dashUnit / 2f;

		PathEffect effect = createDashEffect(leadLength, dashUnit, phase_23);

		PathEffect effect1 = new CornerPathEffect(30);

		// ComposePathEffect applies the corner effect first and dashes its result, so the dots
		// follow the rounded geometry.
		PathEffect effect2 = new ComposePathEffect(effect, effect1);

		// One effect object is shared by three paints; onDraw uses it on its next pass.
		primaryPaint.setPathEffect(effect2);
		secondaryPaint.setPathEffect(effect2);
		thinPaint.setPathEffect(effect2);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long startTime = System.currentTimeMillis();

		// Clearing to black first means nothing from the previous frame remains under the arcs.
		canvas.drawColor(Color.BLACK);

		canvas.drawPath(upperArcs, outlinePaint);
		canvas.drawPath(lowerArcs, outlinePaint);

		// The dashed strokes come after the outline, so the dots sit on top of it.
		canvas.drawPath(upperArcs, primaryPaint);
		canvas.drawPath(lowerArcs, secondaryPaint);

	}
}
