/*
 * Paints a static radar-style ring display: concentric arcs, rows of dots at fixed angles, slash
 * and arrow glyphs laid along arc paths, and a layered centre disc, all tinted from one six-digit
 * hex colour. setupDimensions derives every radius and stroke width from the view size and builds
 * the paints, path and bounds, so onDraw relies on it having run with nonzero sizes. Touch
 * handling works as a small state machine: ACTION_DOWN records the point and clears the long-press
 * flag, onLongClick sets that flag and dims the launcher background, and ACTION_UP opens settings
 * only for a short, unflagged tap that started inside an edge margin.
 */
package com.lw.hud.cyberlauncher.themesui.dashringalt;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RadarView extends RelativeLayout implements OnTouchListener, OnLongClickListener {

	/**
	 * dashPaint draws dashed arcs and then the slash text, centerPaint the four blurred compass
	 * dots, glowPaint one blurred outline, and paint everything else, its state being reset before
	 * each group.
	 */
	Paint dashPaint, centerPaint, paint, glowPaint;

	/**
	 * Touch-down position, kept until ACTION_UP to measure how far the finger moved and whether
	 * the press began inside the margin.
	 */
	float downX, downY;

	/**
	 * One shared rectangle, re-set before each group of arcs; a text path added after an arc
	 * reuses whatever circle the last set left in it.
	 */
	RectF bounds;
	/**
	 * Scratch angle in radians for placing dots; onDraw overwrites it before each use.
	 */
	double angle = 0;
	/**
	 * RGB hex with no leading '#'; onDraw prefixes "#" for full opacity or "#80" for an alpha of
	 * 0x80, about half, so any string that Color.parseColor rejects makes it throw.
	 */
	String color = "00FF00";
	Context context;
	int thickStroke, strokeUnit, width, height, ringWidth, dotRadius, textOffsetY, radiusUnit, centerX, centerY, dotSize, smallDotSize, ringRadiusOuter, ringRadiusInner, innerInset, arcWidth,
			centerInset, midRadius, crossDotRadius, outerRadius;
	Path path;
	/**
	 * Set by onLongClick and cleared on every ACTION_DOWN, so it only ever describes the gesture
	 * in progress.
	 */
	boolean longPressed = false;
	
	/**
	 * The colour must be stored before setupDimensions, which parses it straight away for
	 * centerPaint.
	 */
	public RadarView(Context context, String color, int w, int h) {
		super(context);
		this.context = context;
		this.color = color;
		setupDimensions(w, h);
	}

	/**
	 * Rejects the gesture outright after a long press, otherwise allows up to 200 px of travel on
	 * each axis separately; down (100,100) and up (250,150) give dx 150 and dy 50, so it counts as
	 * a tap.
	 */
	private boolean isSmallMove(float downx, float upx, float downy, float upy) {

		if (longPressed)
			return false;

		float dx = Math.abs(downx - upx);
		float dy = Math.abs(downy - upy);

		if (dx > 200 || dy > 200) {
			return false;
		}

		return true;
	}

	/**
	 * Every size is an integer fraction of the view; for w=400, h=600: strokeUnit 10, centre
	 * (200,300), radiusUnit 40, thickStroke 5, outerRadius 160, arcWidth 2, dotSize 6,
	 * smallDotSize 10, ringRadiusOuter 140, ringRadiusInner 100, textOffsetY -3, ringWidth 3,
	 * dotRadius 5, innerInset 13, midRadius 20, centerInset 4, crossDotRadius 8.
	 */
	void setupDimensions(int w, int h) {

		// A zero size leaves the paints, path and bounds null and registers no listeners.
		if (w == 0 || h == 0)
			return;
		width = w;
		height = h;
		strokeUnit = w / 40;
		centerX = w / 2;
		centerY = h / 2;
		// Taking the shorter side keeps the largest ring, 4 × radiusUnit or 0.4 of that side,
		// inside the view on both axes.
		if (w < h) {
			radiusUnit = w / 10;
		} else
			radiusUnit = h / 10;
		thickStroke = strokeUnit / 2;
		outerRadius = radiusUnit * 4;
		arcWidth = strokeUnit / 5;
		dotSize = radiusUnit / 6;
		smallDotSize = radiusUnit / 4;
		ringRadiusOuter = radiusUnit * 7 / 2;
		ringRadiusInner = radiusUnit * 5 / 2;
		// Negative because a negative vOffset in drawTextOnPath lifts glyphs above their path;
		// integer division makes -10/3 become -3.
		textOffsetY = (-strokeUnit / 3);
		ringWidth = strokeUnit / 3;
		dotRadius = radiusUnit / 8;
		innerInset = radiusUnit / 3;
		midRadius = radiusUnit / 2;
		centerInset = radiusUnit / 10;
		crossDotRadius = radiusUnit / 5;

		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// A NORMAL blur of radius 10 px spreads the edge both inward and outward, giving the soft
		// glow.
		glowPaint.setMaskFilter(new BlurMaskFilter(10, Blur.NORMAL));
		dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Dashes and gaps of 10 px each, starting one pixel into the pattern.
		PathEffect effect = new DashPathEffect(new float[] { 10, 10 }, 1);
		dashPaint.setPathEffect(effect);
		dashPaint.setStrokeWidth(strokeUnit);

		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setMaskFilter(new BlurMaskFilter(10, Blur.NORMAL));
		centerPaint.setColor(Color.parseColor("#" + color));
		centerPaint.setStyle(Style.FILL);
		bounds = new RectF();
		
		// Listeners are attached here, so a view sized zero on construction never reacts to touch.
		setOnTouchListener(this);
		setOnLongClickListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing order matters: later shapes cover earlier ones, which is how the halos, the
		// overlaid wedges and the final centre disc are layered. drawArc measures degrees
		// clockwise from the positive x axis, and because screen y points down, placing dots at
		// (cx + r·cos, cy + r·sin) follows the same clockwise sense.
		super.onDraw(canvas);
		double scaleX, scaleY;

		// draw main concentric circles
		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor("#80" + color));
		bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
		// The same arc is stroked twice in half-alpha colour, thick and then thin, so the overlap
		// makes a denser centre line.
		canvas.drawArc(bounds, 260, 55, false, paint);
		paint.setStrokeWidth(arcWidth);

		canvas.drawArc(bounds, 260, 55, false, paint);

		// draw outer small arcs and circles
		glowPaint.setColor(Color.parseColor("#" + color));
		glowPaint.setStrokeWidth(thickStroke);
		glowPaint.setStyle(Style.STROKE);

		// angles are in radians
		angle = 4.537856055185257; // 260 degrees
		// With radiusUnit 40 and centre (200,300), 260° gives cos ≈ -0.174 and sin ≈ -0.985, an
		// offset of about (-27.8, -157.6), placing the dot at the start of the 260° to 315° arc.
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, glowPaint);

		paint.setMaskFilter(null);
		paint.setColor(Color.parseColor("#" + color));
		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.FILL);
		// Three full-colour dots spaced 7° apart on the outerRadius circle.
		angle = 5.585053606381854; // 320 degrees
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);
		angle = 5.707226654021458; // 327 degrees
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);
		angle = 5.829399701661061; // 334 degrees
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		// smallDotSize (radiusUnit/4) is larger than dotSize (radiusUnit/6), so this half-alpha
		// dot forms a translucent halo over the 320° dot.
		angle = 5.585053606381854; // 320 degrees
		paint.setColor(Color.parseColor("#80" + color));
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), smallDotSize, paint);

		paint.setStrokeWidth(strokeUnit);
		paint.setColor(Color.parseColor("#" + color));
		paint.setStyle(Style.STROKE);
		// A 70° sweep from 340° crosses 0° and ends at 50°.
		canvas.drawArc(bounds, 340, 70, false, paint);

		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.FILL);
		// This half-alpha colour stays in effect for the 55°/62°/69° and 155°/162°/169° dot groups
		// and both arcs between them; unlike the 320° group, the halo here is drawn before its
		// dot.
		paint.setColor(Color.parseColor("#80" + color));
		angle = 0.9599310885968813; // 55 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), smallDotSize, paint);

		angle = 0.9599310885968813; // 55 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		angle = 1.0821041362364843; // 62 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		angle = 1.2042771838760873; // 69 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		paint.setStrokeWidth(strokeUnit);
		paint.setStyle(Style.STROKE);
		canvas.drawArc(bounds, 80, 70, false, paint);
		paint.setStrokeWidth(1);
		canvas.drawArc(bounds, 80, 70, false, paint);

		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.FILL);
		angle = 2.705260340591211; // 155 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), smallDotSize, paint);

		angle = 2.705260340591211; // 155 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		angle = 2.827433388230814; // 162 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		angle = 2.949606435870417; // 169 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.STROKE);
		// A half-alpha 196° to 246° arc, then a full-colour 206° to 236° segment over its middle.
		canvas.drawArc(bounds, 196, 50, false, paint);
		paint.setColor(Color.parseColor("#" + color));
		canvas.drawArc(bounds, 206, 30, false, paint);

		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.FILL);

		angle = 3.420845333908886; // 196 degrees
		paint.setColor(Color.parseColor("#80" + color));
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), smallDotSize, paint);
		angle = 3.420845333908886; // 196 degrees
		paint.setColor(Color.parseColor("#" + color));
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);

		angle = 3.560471674068432; // 204 degrees

		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);
		angle = 4.153883619746504; // 238 degrees
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);
		angle = 4.293509959906051; // 246 degrees
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotSize, paint);
		angle = 4.293509959906051; // 246 degrees
		paint.setColor(Color.parseColor("#80" + color));
		scaleX = radiusUnit * 4 * Math.cos(angle);
		scaleY = radiusUnit * 4 * Math.sin(angle);
		// The halo at 246° is drawn after its dot, so it tints that dot rather than sitting under
		// it.
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), smallDotSize, paint);

		// draw outer thick arcs
		paint.setColor(Color.parseColor("#80" + color));
		paint.setStrokeWidth(thickStroke);
		paint.setStyle(Style.STROKE);
		// Four 40° arcs on ringRadiusOuter, 90° apart, starting at -10°, 80°, 170° and 260°.
		bounds.set(centerX - ringRadiusOuter, centerY - ringRadiusOuter, centerX + ringRadiusOuter, centerY + ringRadiusOuter);
		canvas.drawArc(bounds, -10, 40, false, paint);
		bounds.set(centerX - ringRadiusOuter, centerY - ringRadiusOuter, centerX + ringRadiusOuter, centerY + ringRadiusOuter);
		canvas.drawArc(bounds, 80, 40, false, paint);
		bounds.set(centerX - ringRadiusOuter, centerY - ringRadiusOuter, centerX + ringRadiusOuter, centerY + ringRadiusOuter);
		canvas.drawArc(bounds, 170, 40, false, paint);
		bounds.set(centerX - ringRadiusOuter, centerY - ringRadiusOuter, centerX + ringRadiusOuter, centerY + ringRadiusOuter);
		canvas.drawArc(bounds, 260, 40, false, paint);

		path.reset();
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		paint.setTextSize(strokeUnit);
		// bounds still holds ringRadiusOuter, so the slashes follow the same ring, each path
		// starting 10° after its arc.
		path.addArc(bounds, 0, 40);
		canvas.drawTextOnPath("/////////////////////////", path, 0, 0, paint);
		path.reset();
		path.addArc(bounds, 90, 40);
		canvas.drawTextOnPath("/////////////////////////", path, 0, 0, paint);
		path.reset();
		path.addArc(bounds, 180, 40);
		canvas.drawTextOnPath("/////////////////////////", path, 0, 0, paint);
		path.reset();
		path.addArc(bounds, 270, 40);
		canvas.drawTextOnPath("/////////////////////////", path, 0, 0, paint);

		// draw small inner circles
		paint.setStrokeWidth(strokeUnit * 4);

		paint.setColor(Color.parseColor("#80" + color));
		paint.setStyle(Style.STROKE);

		bounds.set(centerX - ringRadiusInner, centerY - ringRadiusInner, centerX + ringRadiusInner, centerY + ringRadiusInner);
		canvas.drawArc(bounds, 200, 4, false, paint);
		bounds.set(centerX - ringRadiusInner, centerY - ringRadiusInner, centerX + ringRadiusInner, centerY + ringRadiusInner);
		canvas.drawArc(bounds, 206, 4, false, paint);
		bounds.set(centerX - ringRadiusInner, centerY - ringRadiusInner, centerX + ringRadiusInner, centerY + ringRadiusInner);
		canvas.drawArc(bounds, 85, 4, false, paint);
		bounds.set(centerX - ringRadiusInner, centerY - ringRadiusInner, centerX + ringRadiusInner, centerY + ringRadiusInner);
		canvas.drawArc(bounds, 91, 4, false, paint);

		path.reset();
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		// bounds still holds ringRadiusInner; the text size remains strokeUnit from the slash
		// text, and arcWidth shifts each string a little along its path.
		path.addArc(bounds, 220, 100);
		canvas.drawTextOnPath("> > > > > > > > > > > > > ", path, arcWidth, textOffsetY, paint);
		path.reset();
		path.addArc(bounds, 120, 80);
		canvas.drawTextOnPath("> > > > > > > > > >", path, arcWidth, textOffsetY, paint);
		path.reset();
		// A straight path from a quarter of the width left of centre to the left edge, dropping
		// width/50 below the centre line.
		path.moveTo(centerX - width / 4, centerY);
		path.lineTo(0, centerY + width / 50);
		canvas.drawTextOnPath("< < < < < <", path, 0, 0, paint);

		// draw outer concentric circle and inner dots ring

		paint.setStyle(Style.STROKE);
		paint.setPathEffect(null);
		paint.setColor(Color.parseColor("#80" + color));
		paint.setStrokeWidth(ringWidth);

		// A 150° sweep from -100° spans 260° to 410°; the seven dots below sit every 20° from 260°
		// to 380° (that is, 20°) on the same 3 × radiusUnit radius.
		bounds.set(centerX - radiusUnit * 3, centerY - radiusUnit * 3, centerX + radiusUnit * 3, centerY + radiusUnit * 3);
		canvas.drawArc(bounds, -100, 150, false, paint);

		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(ringWidth);

		angle = 4.537856055185257; // 260 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		angle = 4.886921905584122; // 280 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		angle = 5.235987755982989; // 300 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		angle = 5.585053606381854; // 320 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		angle = 5.934119456780721; // 340 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		angle = 6.283185307179586; // 360 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		angle = 6.632251157578453; // 380 degrees

		scaleX = radiusUnit * 3 * Math.cos(angle);
		scaleY = radiusUnit * 3 * Math.sin(angle);
		canvas.drawCircle((float) (centerX + scaleX), (float) (centerY + scaleY), dotRadius, paint);

		// draw inner dashed arcs and text

		dashPaint.setStyle(Style.STROKE);
		dashPaint.setColor(Color.parseColor("#80" + color));

		bounds.set(centerX - ringRadiusInner, centerY - ringRadiusInner, centerX + ringRadiusInner, centerY + ringRadiusInner);

		canvas.drawArc(bounds, -100, 150, false, dashPaint);

		bounds.set(centerX - ringRadiusInner + innerInset, centerY - ringRadiusInner + innerInset, centerX + ringRadiusInner - innerInset, centerY + ringRadiusInner
				- innerInset);
		canvas.drawArc(bounds, -70, 120, false, dashPaint);

		// Radius 2 × radiusUnit - dotSize (74 in the example); dashPaint has no text size set, so
		// these glyphs use Paint's default size.
		bounds.set(centerX - radiusUnit * 2 + dotSize, centerY - radiusUnit * 2 + dotSize, centerX + radiusUnit * 2 - dotSize, centerY + radiusUnit * 2 - dotSize);
		path.reset();
		dashPaint.setColor(Color.WHITE);
		dashPaint.setStyle(Style.FILL);
		path.addArc(bounds, -20, 70);
		canvas.drawTextOnPath("///////////////////////////////////////////////", path, arcWidth, textOffsetY, dashPaint);

		// draw middle circles

		paint.setPathEffect(null);
		paint.setStrokeWidth(1);
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.STROKE);

		// With useCenter true and stroke style, each call outlines a 15° pie wedge on a circle of
		// 1.5 × radiusUnit.
		bounds.set(centerX - radiusUnit - midRadius, centerY - radiusUnit - midRadius, centerX + radiusUnit + midRadius, centerY + radiusUnit + midRadius);
		canvas.drawArc(bounds, 155, 15, true, paint);
		canvas.drawArc(bounds, -120, 15, true, paint);
		paint.setColor(Color.parseColor("#80" + color));
		paint.setStyle(Style.FILL);
		// A half-alpha disc of radius radiusUnit - centerInset, then white and dark-grey 10°
		// wedges painted over it.
		bounds.set(centerX - radiusUnit + centerInset, centerY - radiusUnit + centerInset, centerX + radiusUnit - centerInset, centerY + radiusUnit - centerInset);
		canvas.drawArc(bounds, 0, 360, true, paint);
		paint.setColor(Color.WHITE);
		canvas.drawArc(bounds, 120, 10, true, paint);
		canvas.drawArc(bounds, 160, 10, true, paint);
		canvas.drawArc(bounds, 200, 10, true, paint);
		canvas.drawArc(bounds, 240, 10, true, paint);
		paint.setColor(Color.DKGRAY);
		canvas.drawArc(bounds, -10, 10, true, paint);
		canvas.drawArc(bounds, 30, 10, true, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		// A white 200° half from 70° to 270° and a dark-grey 160° half from -90° to 70° together
		// cover the full circle of radius midRadius + dotRadius.
		bounds.set(centerX - midRadius - dotRadius, centerY - midRadius - dotRadius, centerX + midRadius + dotRadius, centerY + midRadius + dotRadius);
		canvas.drawArc(bounds, 70, 200, true, paint);
		paint.setColor(Color.DKGRAY);
		canvas.drawArc(bounds, -90, 160, true, paint);

		paint.setColor(Color.parseColor("#" + color));
		paint.setStyle(Style.FILL);

		bounds.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
		// The full-colour disc of radius midRadius covers all but a dotRadius-wide two-tone rim of
		// the split circle.
		canvas.drawArc(bounds, 0, 360, true, paint);

		// Four blurred dots at the compass points of the outerRadius circle.
		canvas.drawCircle(centerX + outerRadius, centerY, crossDotRadius, centerPaint);
		canvas.drawCircle(centerX - outerRadius, centerY, crossDotRadius, centerPaint);
		canvas.drawCircle(centerX, centerY - outerRadius, crossDotRadius, centerPaint);
		canvas.drawCircle(centerX, centerY + outerRadius, crossDotRadius, centerPaint);

	}

	@Override
	public boolean onLongClick(View v) {
		// The flag stops the ACTION_UP that ends this press from opening settings.
		longPressed = true;
		Launcher.dimBackground();
		// Returning false leaves the long click unconsumed.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false below lets the view's own touch handling run after this listener, and
		// that handling is what detects the long press.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			downX = event.getX();
			downY = event.getY();
			longPressed = false;

			break;

		case MotionEvent.ACTION_UP:

			float upx = event.getX();
			float upy = event.getY();
			// The && chain short-circuits, so the margin is checked only after isSmallMove passes.
			// The margin is 2 × strokeUnit on each side and is tested only against the down point;
			// for w=400, downX must lie strictly between 20 and 380.
			if (isSmallMove(downX, upx, downY, upy) && downX > strokeUnit * 2 && downX < width - strokeUnit * 2 && downY > strokeUnit * 2 && downY < height - strokeUnit * 2)
				LauncherHelper.openSettings(context);

			break;
		}

		return false;
	}
}
