/*
 * Shows the time as a single centred line of hours, minutes and seconds, coloured from a hex
 * string. After attachment, a tick loop runs on each whole second of uptime and calls updateTime.
 * updateTime waits AppConstants.animationDurationMs, writes the formatted time into timeText and
 * invalidates; refresh calls updateTime as well. A short tap in the right three quarters of the
 * view opens the alarms screen through LauncherHelper. A long press dims the launcher background
 * and cancels that tap.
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

public class ArcTextClockAlt extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener {

    Path path;
    float width, height;
    String colorHex = "";
    private Handler tickHandler;
    private Runnable tickRunnable;

    String timeText = "";
    Calendar calendar;
    Context context;
    Paint paint;
    private boolean detached = false;
    private float touchDownX, touchDownY;
    float padding;
    boolean longPressed;

    public ArcTextClockAlt(Context context, int w, int h, String colorHex, Typeface typeface, boolean isPreview) {
        super(context);
        this.context = context;
        width     = (float)w;
        height    = (float)h;
        this.colorHex = colorHex;
        // One thirtieth of the width, used as the top and bottom margin of the tap area; a 600 px
        // view gets 20 px.
        padding = w/30f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStrokeWidth(4);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        path = new Path();
        // Sample text for previews, which register no touch listeners. Attaching still starts the
        // tick loop, so the sample is overwritten once an update runs.
        if(isPreview) timeText = "12:00:25";
        else {
            updateTime();
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }

    /**
     * A long press since ACTION_DOWN rules out a tap. Otherwise the movement must stay within 200
     * raw pixels on both axes.
     */
    private boolean isTapWithinSlop(float downX, float upX, float downY, float upY) {
        if (longPressed) {
            return false;
        }
        return (Math.abs(downX - upX) <= 200 && Math.abs(downY - upY) <= 200);
    }


    @Override
    public void refresh() {
        updateTime();
    }

    public void updateTime() {
        // A fresh Handler on the caller's looper per call. The formatted text reflects the moment
        // the delayed runnable runs, AppConstants.animationDurationMs later.
        Handler clockDelayStartHandler = new Handler();
        clockDelayStartHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if(calendar==null)
                    calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Follows the system 12/24-hour setting; in 12-hour mode no AM/PM marker is shown.
                if (DateFormat.is24HourFormat(context)) {
                    timeText = (String) DateFormat.format("HH:mm:ss", calendar);
                } else {
                    timeText = (String) DateFormat.format("hh:mm:ss", calendar);
                }
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        tickHandler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Checking the flag ends the loop even if a run was already executing when
                // onDetachedFromWindow removed pending callbacks.
                if (detached) return;
                updateTime();
                invalidate();

                // this causes the handler to dispatch an event when the next second starts
                // therefore, update is in sync with actual clock
                long systemClock = SystemClock.uptimeMillis();
                // The remainder to the next full second of uptime: at 98760 ms the delay is 240 ms
                // and the next run lands at 99000 ms.
                long delay = (1000 - systemClock % 1000);
                tickHandler.postAtTime(tickRunnable, systemClock + delay);
            }
        };
        // Runs immediately rather than waiting for the first second boundary.
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        tickHandler.removeCallbacks(tickRunnable);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The size and baseline scale with the view height. For a 120 px view, the text is 108 px
        // with its baseline at 105 px, centred across the width along the top-edge path.
        paint.setTextSize(9*height/10);
        // Parsed on every draw; colorHex without a leading '#' is expected, and parseColor throws
        // on a string it cannot read.
        paint.setColor(Color.parseColor("#"+colorHex));
        path.reset();
        path.moveTo(0,0);
        path.lineTo(width,0);
        canvas.drawTextOnPath(timeText, path, 0, height-height/8, paint);
    }


    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        // longPressed is what makes the following ACTION_UP skip the alarm shortcut.
        return false;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Clearing the flag here keeps a long press from one gesture from blocking taps in
                // the next.
                longPressed = false;
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                if (isTapWithinSlop(touchDownX, upX, touchDownY, upY)) {
                    // Tested against the down position only: for a 600×120 view with padding 20, a
                    // tap starting at x 150 to 600 and y 20 to 100 opens alarms.
                    if (touchDownX > width/4 && touchDownX<width && touchDownY>padding && touchDownY<height-padding){
                        LauncherHelper.openAlarms(context);
                    }
                }
                break;
        }
        // Not consuming the event leaves the view's own long-press detection running.
        return false;
    }


}
