/*
 * Draws a static, resolution-scaled HUD dial and opens the launcher settings when the dial is
 * tapped. The constructor passes the size to configure, which derives every radius and stroke
 * width from one unit of a thirtieth of the width, allocates the shared Paint, RectF and Path, and
 * registers the view as its own touch and long-click listener. onDraw then paints concentric arcs,
 * rings and wedges outward-in, reusing the same Paint, so each section must set any style, width,
 * colour or dash it depends on. onTouch and onLongClick share longPressed and the touch-down point
 * so that only a short, nearly stationary tap away from the edges opens settings.
 */
package com.lw.hud.cyberlauncher.themesui.dial2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class HudDialView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {
    /**
     * Kept so that a qualifying tap can pass it to LauncherHelper.openSettings.
     */
    Context context;
    /**
     * Colour without the '#', combined in onDraw as "#" + colorHex or with an alpha prefix such as
     * "#80" + colorHex, so it must be a form Color.parseColor accepts once prefixed (six hex
     * digits for the alpha variants), or parseColor throws IllegalArgumentException.
     */
    String colorHex;
    /**
     * Set by onLongClick and cleared on each ACTION_DOWN; while true, isTapWithinRange rejects the
     * release.
     */
    boolean longPressed;
    float touchDownX, touchDownY;
    int width, height;
    int radius;
    int centerX, centerY;
    /**
     * All sizes derived in configure from unit; currentRadius is scratch state that onDraw
     * overwrites before each arc.
     */
    int unit, currentRadius, strokeThin, ringGap, strokeThick, sixUnits, nineUnits;

    /**
     * Scratch angles and triangle corners recomputed on every draw; they are fields only to avoid
     * locals, not shared state.
     */
    private double angleA, angleB, angleC;
    private float wedgeBX, wedgeBY, wedgeAX, wedgeAY, wedgeCX, wedgeCY;
    private float wedge2BX, wedge2BY, wedge2AX, wedge2AY, wedge2CX, wedge2CY;
    private float wedge3BX, wedge3BY, wedge3AX, wedge3AY, wedge3CX, wedge3CY;
    private RectF arcRect;
    private Paint paint;
    private Path trianglePath;
    private PathEffect dashFineEffect;
    private PathEffect dashCoarseEffect;

    public HudDialView(Context context, int w, int h, String colorHex) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;

        this.colorHex = colorHex;
        configure(w, h);
    }

    /**
     * Parameters are ordered x1, x2, y1, y2, and onTouch passes them as down-x, up-x, down-y,
     * up-y. Returns false after a long press, or when the finger moved more than 200 px on either
     * axis; a move of exactly 200 still counts as a tap.
     */
    private boolean isTapWithinRange(float x1, float x2, float y1, float y2) {
        if (longPressed) return false;
        if (Math.abs(x1 - x2) > 200 || Math.abs(y1 - y2) > 200) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs only when at least one dimension is non-zero; otherwise no sizes, paint or listeners
     * are set. Example for 1080x1920: unit 36, ringGap 18, strokeThin 9, strokeThick 72, sixUnits
     * 216, nineUnits 324, center (540, 960), and since the width is the smaller side radius = 540
     * - 18 = 522. Each call allocates a fresh Paint, RectF, Path and dash effects.
     */
    public void configure(int w, int h) {
        if (w != 0 || h != 0) {
            this.width = w;
            this.height = h;
            unit = (w / 30);
            ringGap = (unit / 2);
            strokeThin = (unit / 4);
            strokeThick = (unit * 2);
            sixUnits = (unit * 6);
            nineUnits = (unit * 9);
            centerX = w / 2;
            centerY = h / 2;
            // Using the smaller half-dimension keeps the outermost arc, inset by ringGap, inside
            // the view on both axes.
            if (w < h) radius = (centerX - (ringGap));
            else radius = (centerY - (ringGap));
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcRect = new RectF();
            trianglePath = new Path();
            // Dash intervals of 2 on and 2 off (3 and 3 for the coarse one), both with a phase of
            // 5, shared by the two dashed rings in onDraw.
            dashFineEffect = new DashPathEffect(new float[]{2, 2}, 5);
            dashCoarseEffect = new DashPathEffect(new float[]{3, 3}, 5);
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //*WEDGES*
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeThin);
        currentRadius = radius;
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        // Canvas arcs start at 3 o'clock and sweep clockwise, so these three arcs leave 20-degree
        // gaps at 100-120, 210-230 and 340-360 degrees.
        canvas.drawArc(arcRect, 0, 100, false, paint);
        canvas.drawArc(arcRect, 120, 90, false, paint);
        canvas.drawArc(arcRect, 230, 110, false, paint);
        // tip, outside the outer ring
        angleA = Math.toRadians(-20);
        // Points use sin for x and cos for y, so the angle is measured from straight down, and
        // negative angles swing toward the left. With the 1080x1920 sizes, -20 degrees at radius
        // 540 gives about (355, 1467).
        wedgeBX = (float) (centerX + ((radius + ringGap) * Math.sin(angleA)));
        wedgeBY = (float) (centerY + ((radius + ringGap) * Math.cos(angleA)));
        // base corners, inside the outer ring
        angleA = Math.toRadians(-15);
        // The two base corners sit 5 degrees either side of the tip, one unit inside the outer
        // arc, so each triangle points outward across the ring.
        wedgeAX = (float) (centerX + ((radius - unit) * Math.sin(angleA)));
        wedgeAY = (float) (centerY + ((radius - unit) * Math.cos(angleA)));
        angleA = Math.toRadians(-25);
        wedgeCX = (float) (centerX + ((radius - unit) * Math.sin(angleA)));
        wedgeCY = (float) (centerY + ((radius - unit) * Math.cos(angleA)));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeThin);
        trianglePath.reset();
        trianglePath.moveTo(wedgeAX, wedgeAY); // Start point
        trianglePath.lineTo(wedgeBX, wedgeBY); // Second point
        trianglePath.lineTo(wedgeCX, wedgeCY); // Third point
        trianglePath.lineTo(wedgeAX, wedgeAY); // Close the triangle
        canvas.drawPath(trianglePath, paint);
        // Second and third wedges repeat the first at -130 and -260 degrees; here the A point is
        // the outer tip and the path starts from a base corner.
        angleB = Math.toRadians(-130);
        wedge2AX = (float) (centerX + ((radius + ringGap) * Math.sin(angleB)));
        wedge2AY = (float) (centerY + ((radius + ringGap) * Math.cos(angleB)));
        angleB = Math.toRadians(-125);
        wedge2BX = (float) (centerX + ((radius - unit) * Math.sin(angleB)));
        wedge2BY = (float) (centerY + ((radius - unit) * Math.cos(angleB)));
        angleB = Math.toRadians(-135);
        wedge2CX = (float) (centerX + ((radius - unit) * Math.sin(angleB)));
        wedge2CY = (float) (centerY + ((radius - unit) * Math.cos(angleB)));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeThin);
        trianglePath.reset();
        trianglePath.moveTo(wedge2BX, wedge2BY); // Start point
        trianglePath.lineTo(wedge2AX, wedge2AY); // Second point
        trianglePath.lineTo(wedge2CX, wedge2CY); // Third point
        trianglePath.lineTo(wedge2BX, wedge2BY); // Close the triangle
        canvas.drawPath(trianglePath, paint);
        angleC = Math.toRadians(-260);
        wedge3AX = (float) (centerX + ((radius + ringGap) * Math.sin(angleC)));
        wedge3AY = (float) (centerY + ((radius + ringGap) * Math.cos(angleC)));
        angleC = Math.toRadians(-255);
        wedge3BX = (float) (centerX + ((radius - unit) * Math.sin(angleC)));
        wedge3BY = (float) (centerY + ((radius - unit) * Math.cos(angleC)));
        angleC = Math.toRadians(-265);
        wedge3CX = (float) (centerX + ((radius - unit) * Math.sin(angleC)));
        wedge3CY = (float) (centerY + ((radius - unit) * Math.cos(angleC)));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeThin);
        trianglePath.reset();
        trianglePath.moveTo(wedge3BX, wedge3BY); // Start point
        trianglePath.lineTo(wedge3AX, wedge3AY); // Second point
        trianglePath.lineTo(wedge3CX, wedge3CY); // Third point
        trianglePath.lineTo(wedge3BX, wedge3BY); // Close the triangle
        canvas.drawPath(trianglePath, paint);
        //*RING*
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeThin);
        // The earlier strokeThin width is overwritten at once; the ring is drawn ringGap wide, one
        // unit inside the outer arcs.
        paint.setStrokeWidth(ringGap);
        currentRadius = radius - unit;
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        //*SUBDIAL*
        paint.setStrokeWidth(unit);
        // The "80" alpha prefix gives 128 of 255, about half opacity, and stays in effect through
        // the dashed rings until the colour is reset.
        paint.setColor(Color.parseColor("#80" + colorHex));
        currentRadius = radius - unit - ringGap;
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 80, false, paint);
        canvas.drawArc(arcRect, 120, 60, false, paint);
        canvas.drawArc(arcRect, 200, 80, false, paint);
        canvas.drawArc(arcRect, 300, 40, false, paint);
        // Dashed
        currentRadius = radius - (unit * 3) + (unit / 3);
        paint.setStrokeWidth(unit / 3);
        paint.setPathEffect(dashFineEffect);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        currentRadius = radius - (unit * 3) - unit;
        paint.setStrokeWidth(unit);
        paint.setPathEffect(dashCoarseEffect);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        //*3 RINGS*
        currentRadius = radius - (sixUnits);
        paint.setStrokeWidth(strokeThin);
        paint.setColor(Color.parseColor("#" + colorHex));
        // The dash effect stays on the Paint until cleared; without this every later ring and arc
        // would be dashed.
        paint.setPathEffect(null);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        currentRadius = radius - (sixUnits) - ringGap;
        paint.setStrokeWidth(strokeThin);
        paint.setColor(Color.parseColor("#80" + colorHex));
        paint.setPathEffect(null);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        // The three rings at sixUnits are a full-opacity centre ring flanked by two half-opacity
        // rings ringGap inside and outside it.
        currentRadius = radius - (sixUnits) + ringGap;
        paint.setStrokeWidth(strokeThin);
        paint.setColor(Color.parseColor("#80" + colorHex));
        paint.setPathEffect(null);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        currentRadius = radius - (sixUnits);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#" + colorHex));
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 240, 100, false, paint);
        // Pulled in by strokeThin and drawn two units wide, so this segment overlaps the
        // neighbouring one-unit arcs and reads as thicker.
        currentRadius = radius - (sixUnits) - strokeThin;
        paint.setStrokeWidth(unit + unit);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 340, 50, false, paint);
        currentRadius = radius - (sixUnits);
        paint.setStrokeWidth(unit);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        // A start of 390 degrees lands at the same place as 30, continuing the previous segment
        // that ends at 390 (340 + 50).
        canvas.drawArc(arcRect, 390, 50, false, paint);
        // The nineUnits band alternates strokeThick segments on the base radius with one-unit
        // segments nudged ringGap in or out, giving a stepped ring; with unit 36 the base radius
        // is 198.
        currentRadius = radius - (nineUnits);
        paint.setStrokeWidth(strokeThick);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 45, 80, false, paint);
        currentRadius = radius - (nineUnits) + ringGap;
        paint.setStrokeWidth(unit);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 125, 15, false, paint);
        currentRadius = radius - (nineUnits);
        paint.setStrokeWidth(strokeThick);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 140, 10, false, paint);
        currentRadius = radius - (nineUnits) + ringGap;
        paint.setStrokeWidth(unit);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 150, 40, false, paint);
        currentRadius = radius - (nineUnits);
        paint.setStrokeWidth(strokeThick);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 190, 60, false, paint);
        currentRadius = radius - (nineUnits) - ringGap;
        paint.setStrokeWidth(unit);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 240, 40, false, paint);
        currentRadius = radius - (nineUnits);
        paint.setStrokeWidth(unit);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 270, 50, false, paint);
        //*FADED ARCS*
        currentRadius = radius - (nineUnits) - ringGap;
        paint.setStrokeWidth(strokeThin);
        // The "4D" alpha prefix is 77 of 255, about 30% opacity, and also applies to the thin
        // rings drawn next.
        paint.setColor(Color.parseColor("#4D" + colorHex));
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 320, 85, false, paint);
        currentRadius = radius - (nineUnits);
        paint.setStrokeWidth(strokeThin);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 320, 85, false, paint);
        //*THIN RINGS*
        currentRadius = radius - (nineUnits) - ringGap;
        paint.setStrokeWidth(strokeThin);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        currentRadius = radius - (nineUnits) + ringGap;
        paint.setStrokeWidth(strokeThin);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        // With unit 36 this ring sits at 522 - 432 = 90 px and, at strokeThick 72, spans 54 to 126
        // px from the center.
        currentRadius = radius - (unit * 12);
        paint.setStrokeWidth(strokeThick);
        arcRect.set(centerX - currentRadius, centerY - currentRadius, centerX + currentRadius, centerY + currentRadius);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        //*CENTER*
        paint.setStrokeWidth(strokeThick);
        paint.setColor(Color.parseColor("#" + colorHex));
        // The style is still STROKE, so a radius of unit with a strokeThick (two units) stroke
        // covers from the center out to two units, drawing a solid disc; with unit 36 that is 72
        // px.
        canvas.drawCircle(centerX, centerY, unit, paint);
    }

    @Override
    public boolean onLongClick(View v) {
        // Marks the gesture so the following ACTION_UP does not also open settings.
        longPressed = true;
        Launcher.dimBackground();
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Each new gesture clears longPressed, so one long press never blocks a later tap.
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float ev2x = event.getX();
                float ev2y = event.getY();
                if (isTapWithinRange(touchDownX, ev2x, touchDownY, ev2y)) {
                    // only taps that started away from the view's edges
                    if (touchDownX > unit * 2 && touchDownX < width - unit * 2 && touchDownY > unit * 2 && touchDownY < height - unit * 2) {
                        LauncherHelper.openSettings(context);
                    }
                }
                break;
        }
        // Always returning false lets the view's own touch handling run, which is what detects the
        // long press and calls onLongClick.
        return false;
    }
}
