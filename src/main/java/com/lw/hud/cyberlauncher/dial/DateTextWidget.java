/*
 * Draws the current weekday in large text, with the day, the month and a greeting in smaller text
 * below it, all left-aligned on horizontal paths that span the view, and opens calendar apps on a
 * tap. Outside preview mode the constructor schedules a one-off delayed text update and registers
 * the widget as its own touch and long-click listener; refresh repeats that update. Preview mode
 * shows fixed sample text and registers no listeners. onTouch records where the finger went down,
 * onLongClick marks a long press, and on release isClick combines both to tell a tap from a hold
 * or a drag.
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
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class DateTextWidget extends BaseWidget implements View.OnTouchListener, View.OnLongClickListener {
    Context context;
    Activity activity;
    float width, height, strokeWidth;
    float midY, leftBound;
    Paint paint;
    String dayText = "", monthText = "", weekdayText = "";
    private float touchDownX, touchDownY;
    Typeface typeface;
    Path textPath;
    String colorHex;
    boolean longPressed;

    public DateTextWidget(Context context, Activity activity, float width, float height, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        // All sizes come from the view size: a 600x300 view gives strokeWidth 20, leftBound 150
        // and midY 150, which onDraw and the tap zones in onTouch reuse.
        strokeWidth = width / 30;
        leftBound = width / 4;
        midY = height / 2;
        LauncherHelper.getPreferences(context);
        this.typeface = typeface;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        RectF leftBounds = new RectF();
        RectF topBounds = new RectF();
        if (isPreview) {
            monthText = "February";
            dayText = "27";
            weekdayText = "Monday";
        } else {
            scheduleDateUpdate();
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
        scheduleDateUpdate();
    }

    public void scheduleDateUpdate() {
        // The Handler uses the calling thread's looper and runs once after
        // AppConstants.animationDurationMs, so the text fields stay empty and nothing is drawn
        // until then; invalidate then asks for a redraw with the new strings.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                weekdayText = LauncherHelper.formatCurrentDate("EEEE");
                dayText = LauncherHelper.formatCurrentDate("dd");
                monthText = LauncherHelper.formatCurrentDate("MMMM");
                DateTextWidget.this.invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor(colorHex));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextAlign(Paint.Align.LEFT);
        // In the 600x300 example the weekday is about 46px high, on a path at y=180 moved up 40px
        // by the negative vertical offset; the second line is 30px high on the bottom edge, moved
        // up 60px.
        paint.setTextSize(width / 13);
        paint.setTypeface(typeface);
        textPath.reset();
        textPath.moveTo(strokeWidth, (float) 3 * height / 5);
        textPath.lineTo(width, (float) 3 * height / 5);
        canvas.drawTextOnPath(weekdayText, textPath, 0, -strokeWidth * 2, paint);
        paint.setTextSize(width / 20);
        textPath.reset();
        textPath.moveTo(strokeWidth, height);
        textPath.lineTo(width, height);
        canvas.drawTextOnPath(dayText + ", " + monthText + "  Have a nice day...!", textPath, 0, -strokeWidth * 3, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false at the end leaves the event to the view's own handling, which is what
        // still detects the hold that fires onLongClick.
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
                    // Two zones open calendar apps: the whole bottom half, and the middle half of
                    // the width in the top half. With 600x300, a tap at (300, 100) hits the second
                    // zone and one at (50, 100) hits neither.
                    if (touchDownX > 0 && touchDownX < width && touchDownY > midY && touchDownY < height) {
                        LauncherHelper.openCalendarApps(context, activity);
                        break;
                    } else if (touchDownX > leftBound && touchDownX < 3 * width / 4) {
                        if (touchDownY > 0 && touchDownY < midY) {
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
        // The flag stays set until the next ACTION_DOWN, so the release that ends the hold is not
        // counted as a tap.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }
}
