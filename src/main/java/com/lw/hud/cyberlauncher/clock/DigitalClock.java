/*
 * Shows the time as large text, with smaller seconds and an AM/PM marker to its right, following
 * the device's 12/24-hour setting. Attaching starts a once-per-second Handler loop that calls
 * refreshTime and invalidates. refreshTime sets the text fields after
 * AppConstants.animationDurationMs and invalidates again. Detaching stops the loop. Short taps
 * open the alarms screen, and long presses dim the launcher background.
 */
package com.lw.hud.cyberlauncher.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.Calendar;

public class DigitalClock extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener {

    private float touchDownX;
    private float touchDownY;
    boolean longPressed;

    String timeText;
    String secondsText;
    String periodText;

    Context context;
    Paint textPaint;
    Path textPath;
    float width;
    float height;
    float unit;
    /**
     * Created on the first update and reused, reset to the current time each time.
     */
    Calendar calendar;

    private Runnable tickRunnable;
    private Handler tickHandler;
    private boolean detached;
    private int textColor;

    public DigitalClock(Context context, int size, int height, String colorCode, Typeface typeface, boolean isDemo) {
        super(context);

        detached = false;
        timeText = "";
        secondsText = "";
        periodText = "";

        this.context = context;
        this.width = size;
        this.height = height;

        // One thirtieth of the width, used only for the tap margins.
        unit = width / 30;

        textPaint = new Paint(1);
        textPaint.setDither(true);
        textPaint.setStrokeWidth(4);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textColor = Color.parseColor("#" + colorCode);

        textPath = new Path();

        if (isDemo) {
            timeText = "12:00";
            secondsText = "20";
            periodText = "PM";
        } else {
            // Non-demo instances queue a first time update at once.
            refreshTime();
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }

    private boolean isTapWithin(float x1, float x2, float y1, float y2) {
        if (longPressed) return false;
        return !(Math.abs(x1 - x2) > 200) && !(Math.abs(y1 - y2) > 200);
    }

    @Override
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        tickHandler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (detached) return;

                refreshTime();

                invalidate();

                // Schedule the next tick at the start of the next second
                long uptime = SystemClock.uptimeMillis();
                // At uptime 12345 ms the delay is 655, so the next tick is posted for 13000.
                long delay = 1000L - (uptime % 1000L);
                tickHandler.postAtTime(tickRunnable, uptime + delay);
            }
        };
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        tickHandler.removeCallbacks(tickRunnable);
    }

    @Override
    public void refresh() {
        refreshTime();
    }

    public void refreshTime() {
        // Each call posts its own runnable on a new Handler, so text requested by a tick appears
        // after that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (calendar == null) {
                    calendar = Calendar.getInstance();
                }
                calendar.setTimeInMillis(System.currentTimeMillis());
                // In 24-hour mode periodText is empty, so nothing is drawn in the marker slot.
                if (DateFormat.is24HourFormat(context)) {
                    timeText = (String) DateFormat.format("HH:mm", calendar);
                    secondsText = (String) DateFormat.format("ss", calendar);
                    periodText = "";
                } else {
                    timeText = (String) DateFormat.format("hh:mm", calendar);
                    secondsText = (String) DateFormat.format("ss", calendar);
                    periodText = (String) DateFormat.format("aa", calendar);
                }
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each text is centred (align CENTER) along a horizontal path at y = 0, and vOffset is its
        // baseline. The time spans the full width at 0.9h size, with its baseline 7/8 of the way
        // down.
        textPaint.setTextSize((height * 9) / 10);
        textPaint.setColor(textColor);

        textPath.reset();
        textPath.moveTo(0, 0);
        textPath.lineTo(width, 0);
        canvas.drawTextOnPath(timeText, textPath, 0, height - height / 8, textPaint);

        textPaint.setTextSize(height / 2);
        textPath.reset();
        // Seconds are centred in the right fifth at half height, baseline at the middle; width 300
        // centres them at x = 270.
        textPath.moveTo(width - (width / 5), 0);
        textPath.lineTo(width, 0);
        canvas.drawTextOnPath(secondsText, textPath, 0, height / 2, textPaint);

        textPaint.setTextSize(height / 4);
        textPath.reset();
        // The marker is centred in the right sixth at quarter height, baseline 9/10 down; width
        // 300 centres it at x = 275.
        textPath.moveTo(width - (width / 6), 0);
        textPath.lineTo(width, 0);
        canvas.drawTextOnPath(periodText, textPath, 0, height - height / 10, textPaint);

    }

    public boolean onLongClick(View view) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
            longPressed = false;
        } else if (action == 1) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            if (isTapWithin(touchDownX, x, touchDownY, y)) {
                float downX = touchDownX;
                // Width 300 and height 100 give unit 10, so a tap counts with x > 75 and 10 < y <
                // 90.
                if (downX > width / 4.0f && downX < width) {
                    float downY = touchDownY;
                    if (downY > unit && downY < height - unit) {
                        LauncherHelper.openAlarms(this.context);
                    }
                }
            }
        }
        return false;
    }

}
