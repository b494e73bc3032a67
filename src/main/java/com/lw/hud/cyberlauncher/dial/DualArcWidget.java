/*
 * Draws a circular dial from an outer ring, an inner ring, one thick arc and a lower half arc,
 * with the day and month written across its centre, and opens calendar apps when the middle is
 * tapped. Ring radii are steps of strokeWidth inward from the outer radius, and onDraw reuses one
 * Paint and the scratch field arcRadius, so each section resets the stroke width it needs. Outside
 * preview mode the constructor posts a one-off delayed text update and registers touch and
 * long-click listeners; refresh posts the update again. A release counts as a tap only if no long
 * press happened and the finger stayed within 200px of where it went down.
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

public class DualArcWidget extends BaseWidget implements View.OnTouchListener, View.OnLongClickListener {
    private float touchDownX, touchDownY;
    float width, height, centerX, centerY, radius, arcRadius, strokeWidth;
    Paint paint;
    RectF arcBounds;
    String colorHex, dayText = "", monthText = "";
    Context context;
    Path textPath;
    Activity activity;
    boolean longPressed;

    public DualArcWidget(Context context, String colorHex, Typeface typeface, Activity activity, float width, float height, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.activity = activity;
        this.width = width;
        this.height = height;
        // A 400px-wide view gives strokeWidth 10, a centre at (200, 200) and an outer radius of
        // 180.
        strokeWidth = width / 40;
        centerX = width / 2;
        centerY = height / 2;
        radius = (width / 2) - (strokeWidth * 2);
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        textPath = new Path();
        if (isPreview) {
            monthText = "Jun";
            dayText = "27";
        } else {
            scheduleTextUpdate();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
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

    void scheduleTextUpdate() {
        // Runs once after 350 ms on the calling thread's looper; the strings stay empty, and so
        // undrawn, until it fires, and invalidate then requests a redraw.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dayText = LauncherHelper.getCurrentDay();
                monthText = LauncherHelper.getCurrentMonth();
                DualArcWidget.this.invalidate();
            }
        }, 350L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // outer big circle
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(centerX, centerY, radius, paint);

        // inner circle
        arcRadius = radius - (strokeWidth * 3);
        paint.setStrokeWidth(strokeWidth / 2);
        canvas.drawCircle(centerX, centerY, arcRadius, paint);

        // thick arc
        arcRadius = radius - (strokeWidth * 5);
        // The 50px stroke in the example is centred on radius 130, so the band spans radii 105 to
        // 155 and overlaps the inner ring. Angles start at 3 o'clock and run clockwise, covering
        // 70° to 160°.
        paint.setStrokeWidth(strokeWidth * 5);
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 70, 90, false, paint);

        // middle line arc
        arcRadius = radius - (strokeWidth * 9);
        paint.setStrokeWidth(strokeWidth / 2);
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // A sweep from 0° to 180° draws only the lower half of this ring.
        canvas.drawArc(arcBounds, 0, 180, false, paint);

        textPath.reset();
        // The day is drawn 80px high, 50px below the horizontal centre line, and the month 50px
        // high, 30px above it, both centred on the path; FILL_AND_STROKE with a 5px stroke
        // thickens the day digits.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(strokeWidth * 8);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        textPath.moveTo(centerX - arcRadius, centerY);
        textPath.lineTo(centerX + arcRadius, centerY);
        paint.setStrokeWidth(strokeWidth / 2);
        canvas.drawTextOnPath(dayText, textPath, 0, strokeWidth * 5, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(strokeWidth * 5);
        canvas.drawTextOnPath(monthText, textPath, 0, -strokeWidth * 3, paint);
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
                    // Only taps that start in the middle half of both axes count: 100 to 300 on x
                    // and y for a 400x400 view.
                    if (touchDownX > (width / 4) && touchDownX < (width - (width / 4))) {
                        if (touchDownY > (height / 4) && touchDownY < (height - (height / 4))) {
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
        // The flag stays set until the next ACTION_DOWN, so the release after a hold does not open
        // the calendar.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }
}
