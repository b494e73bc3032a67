/*
 * Draws the time as one line of text scaled to the view height, formatted HH:mm:ss or hh:mm:ss by
 * the system 24-hour setting. While attached, a tick on each whole second of uptime invalidates
 * the view and calls updateTime, which sets the text after AppConstants.animationDurationMs and
 * redraws. A short tap that starts in the right three quarters of the width, inside a vertical
 * padding band, calls LauncherHelper.openAlarms. A long press calls Launcher.dimBackground and
 * suppresses that tap.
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
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.Calendar;

public class DigitalClockView extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener {

    Paint paint;
    float width, height, padding;
    String colorHex = "";
    Context context;
    String timeText = "";
    Calendar calendar;
    Path textPath;

    private Handler handler;
    private Runnable tickRunnable;
    private boolean detached = false;
    private float downX, downY;
    boolean longPressed;

    public DigitalClockView(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        // Used only for the vertical tap band. A width of 600 gives padding 20.
        this.padding = this.width / 30;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paint is configured once; onDraw sets only its size and color.
        paint.setDither(true);
        paint.setStrokeWidth(4);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        textPath = new Path();

        // A preview starts from a fixed text and registers no touch listeners.
        if (preview) {
            timeText = "12:00:25";                           //preview shows fixed time

        } else {
            updateTime();                                   //set time to current time
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    private boolean isTap(float downX, float upX, float downY, float upY) {
        // The release of a long press never counts as a tap; each axis may move at most 200 px.
        if (longPressed) return false;
        //set the minimum of movement along X or Y allowed for a tap to register
        //an easy way to figure out what touch events were taps/slides/drags/long presses etc

        float movementSlop = 200;
        float differenceX = Math.abs(downX - upX);
        float differenceY = Math.abs(downY - upY);
        return !(differenceX > movementSlop) && !(differenceY > movementSlop);
    }

    @Override
    public void refresh() {
        updateTime();
    }

    public void updateTime() {
        // Each call posts its own delayed run, so the text changes animationDurationMs after the
        // call, not at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (calendar == null)
                    calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (android.text.format.DateFormat.is24HourFormat(context)) {
                    timeText = (String) android.text.format.DateFormat.format("HH:mm:ss", calendar);
                } else {
                    timeText = (String) android.text.format.DateFormat.format("hh:mm:ss", calendar);
                }
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (detached) {
                    return;
                }
                // updateTime only schedules the new text. This invalidate redraws the current text
                // now, and the posted run redraws again after its delay.
                updateTime();
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Aligns to the next whole second of uptime: 12345 gives 13000, and an exact
                // multiple waits the full second.
                long next = now + (1000 - now % 1000);

                handler.postAtTime(tickRunnable, next);
            }
        };
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag stops any later run, and removeCallbacks drops the pending one.
        detached = true;
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text size is 0.9 x height; a height of 120 gives 108.
        paint.setTextSize((height * 9 / 10));
        paint.setColor(Color.parseColor('#' + this.colorHex));
        textPath.reset();
        textPath.moveTo(0, 0);
        textPath.lineTo(width, 0);
        // The path runs along the top edge across the width, and CENTER align centres the text on
        // it. The vertical offset moves the baseline down to height - height/6, which is 100 for a
        // height of 120.
        canvas.drawTextOnPath(timeText, textPath, 0, height - (height / 6), paint);
    }

    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
         /*As per documentation:
            Touch events can consist of action codes like "finger pressed",
            "finger moved", or "finger lifted".*/
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //start tracking
                this.downX = event.getX();
                this.downY = event.getY();

                longPressed = false;
                //set to false, when its a long press,
                //the flag will be checked and the tap action not performed

                break;
            }
            case MotionEvent.ACTION_UP: {
                float upX = event.getX();
                float upY = event.getY();

                boolean isTap = isTap(downX, upX, downY, upY);
                //ignore if not on clock area
                if (downX > width / 4 && downX < width
                        && downY > padding && downY < height - padding)
                    //perform the click on the view
                    if (isTap) {
                        LauncherHelper.openAlarms(context);
                    }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
        }

        // Returning false keeps View's own touch handling, which is what detects the long press.
        return false;
    }
}
