/*
 * Draws a clock-style dial of tick marks, partial ring segments, a red marker line and a ring of
 * dots, with the day and month written across its centre, and opens calendar apps on a tap near
 * the middle. The constructor stores the typeface before calling setup, because setup applies it
 * to the Paint it creates. All geometry is in int fields, so sizes are truncated to whole pixels.
 * onDraw reuses one Paint and the scratch fields radius and angleDeg, so each section sets the
 * colour, stroke and radius it needs. Outside preview mode setup posts a one-off delayed text
 * update and registers touch and long-click listeners; refresh posts it again.
 */
package com.lw.hud.cyberlauncher.dial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RoundClockWidget extends BaseWidget implements View.OnTouchListener, View.OnLongClickListener {

    Paint paint;
    /**
     * Overwritten by setup with the constructor argument; colours are parsed with a "#" added in
     * front, so this holds hex digits only.
     */
    String colorHex = "00FF00";
    int angleDeg;
    double angleRad;
    float outerX, outerY, innerX, innerY;
    int unitSize, centerX, centerY, radius, innerRadius, width;
    RectF arcBounds;
    private float touchDownX, touchDownY;
    String topText = "";
    String bottomText = "";
    Typeface typeface;
    Path textPath;
    boolean longPressed;
    Context context;
    Activity activity;

    public RoundClockWidget(Context context, String colorHex, int width, int height, Activity activity, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        setup(width, height, colorHex, isPreview);
    }

    // a tap counts only when no long press happened and the finger moved at most 200px
    private boolean isClick(float startX, float endX, float startY, float endY) {
        if (longPressed)
            return false;
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > 200 || differenceY > 200) {
            return false;
        }
        return true;
    }

    @Override
    public void refresh() {
        scheduleTextUpdate();
    }

    /**
     * Runs once after 350 ms on the calling thread's looper; topText gets the day and bottomText
     * the month, and both stay empty until then.
     */
    void scheduleTextUpdate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                topText = LauncherHelper.getCurrentDay();
                bottomText = LauncherHelper.getCurrentMonth();
                RoundClockWidget.this.invalidate();
            }
        }, 350L);
    }

    void setup(int width, int height, String colorHex, boolean isPreview) {
        // With both sizes at 0, setup returns before creating the Paint, Path and RectF or
        // registering listeners.
        if (width == 0 && height == 0)
            return;

        this.width = width;
        // Integer division: a 500px width gives unitSize 10 and centerX 250, so the strokes below
        // become whole pixels (unitSize / 4 is 2, and unitSize / 6 is 1).
        unitSize = width / 50;
        this.colorHex = colorHex;
        centerX = width / 2;
        centerY = height / 2;
        textPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        arcBounds = new RectF();
        if (isPreview) {
            bottomText = "Jun";
            topText = "27";
        } else {
            scheduleTextUpdate();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // outermost circle
        paint.setStrokeWidth(unitSize / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        // In the 500px example the outer circle has radius 220, leaving a 30px margin where the
        // tick ring reaches the edge.
        canvas.drawCircle(centerX, centerY, centerX - (unitSize * 3), paint);

        // ring of short tick lines every 5 degrees
        angleDeg = 5;
        paint.setStrokeWidth(unitSize / 6);
        radius = centerX;
        // inner end of the tick lines
        innerRadius = centerX - (2 * unitSize);
        // 72 ticks run from 5° to 360° in 5° steps, each from radius 250 inward to 230 in the
        // example. Since x uses sine and y cosine, 0° points straight down; even indexes are
        // translucent white and odd ones lime.
        for (int i = 0; i <= 71; i++) {
            angleRad = angleDeg * Math.PI / 180;
            outerX = (float) (centerX + radius * Math.sin(angleRad));
            outerY = (float) (centerY + radius * Math.cos(angleRad));
            innerX = (float) (centerX + innerRadius * Math.sin(angleRad));
            innerY = (float) (centerY + innerRadius * Math.cos(angleRad));

            // alternate color of tick lines
            if (i % 2 == 0) {
                paint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                paint.setColor(Color.parseColor("#a9f505"));
            }
            canvas.drawLine(outerX, outerY, innerX, innerY, paint);
            angleDeg = angleDeg + 5;
        }

        // ring segments
        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setStrokeWidth(unitSize / 2);
        // The segments share start angle 0°, which is the 3 o'clock direction, and sweep clockwise
        // by different amounts. With centerX 250 the radii are 209 (270°), 188 (90°), 173 (40°),
        // 168 (70°) and 158 (30°).
        radius = centerX - (centerX / 6);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 270, false, paint);

        paint.setColor(Color.parseColor("#a9f505"));
        paint.setStrokeWidth(unitSize);
        radius = centerX - (centerX / 4);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 90, false, paint);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setStrokeWidth(unitSize / 2);
        radius = centerX - (centerX / 4) - (unitSize * 3 / 2);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 40, false, paint);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setStrokeWidth(unitSize / 2);
        radius = centerX - (centerX / 4) - (unitSize * 2);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 70, false, paint);

        paint.setColor(Color.parseColor("#a9f505"));
        paint.setStrokeWidth(unitSize / 2);
        radius = centerX - (centerX / 4) - (unitSize * 3);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 30, false, paint);

        // red horizontal marker line on the right
        paint.setStrokeWidth(unitSize / 3);
        paint.setColor(Color.parseColor("#f53105"));
        // The line runs along the horizontal centre from x=470 in to x=375 in the example, ending
        // just outside the 188px segment.
        canvas.drawLine(width - (unitSize * 3), centerY, width - (centerX / 2), centerY, paint);

        // inner circle
        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setStrokeWidth(unitSize / 6);
        canvas.drawCircle(centerX, centerY, centerX - (centerX / 2), paint);

        // ring of alternating filled and hollow dots
        angleDeg = 10;
        // The dots sit 15px outside the 125px inner circle, at radius 140 with 5px dot radius; 36
        // alternate filled and hollow from 10° to 360°, which leaves the Paint style at STROKE
        // afterwards.
        radius = centerX - (centerX / 2) + (unitSize * 3 / 2);
        for (int i = 0; i <= 35; i++) {
            angleRad = angleDeg * Math.PI / 180;
            innerX = (float) (centerX + radius * Math.sin(angleRad));
            innerY = (float) (centerY + radius * Math.cos(angleRad));
            if (i % 2 == 0) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            canvas.drawCircle(innerX, innerY, unitSize / 2, paint);
            angleDeg = angleDeg + 10;
        }

        textPath.reset();
        // The style is set again here because the dot loop left it at STROKE. The text path spans
        // the inner circle's diameter, 125 to 375 in the example.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(unitSize * 8);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setTextAlign(Paint.Align.CENTER);
        textPath.moveTo(centerX - centerX / 2, centerY);
        textPath.lineTo(centerX + centerX / 2, centerY);
        paint.setStrokeWidth(unitSize / 2);
        // topText (the day) is drawn 80px high, 50px below the centre line, and bottomText (the
        // month) 50px high, 30px above it.
        canvas.drawTextOnPath(topText, textPath, 0, unitSize * 5, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unitSize * 5);
        canvas.drawTextOnPath(bottomText, textPath, 0, -unitSize * 3, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                boolean isClick = isClick(touchDownX, endX, touchDownY, endY);
                if (isClick) {
                    // The tap zone is the middle half around the centre: x between 125 and 375 for
                    // a 500px width, and y between centerY / 2 and 3 * centerY / 2.
                    if (touchDownX > (centerX - (centerX / 2)) && touchDownX < (centerX + (centerX / 2))) {
                        if (touchDownY > (centerY - (centerY / 2)) && touchDownY < (centerY + (centerY / 2))) {
                            LauncherHelper.openCalendarApps(context, activity);
                            break;
                        }
                    }
                }
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // The flag is cleared on the next ACTION_DOWN; returning false leaves the long click
        // unconsumed.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }
}
