/*
 * Draws three rings side by side for hour, minute and second, each filled in proportion to its
 * value and labelled with its number above. Attaching the view starts a Handler loop that reads
 * the time about once per second, turns each field into a sweep angle and invalidates. Detaching
 * sets a flag and removes the queued callback, which stops the loop. onDraw reads the shared text
 * and angle fields. Non-demo instances open the alarms screen on a short tap in the lower right
 * area, and a long press dims the launcher background.
 */
package com.lw.hud.cyberlauncher.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.Calendar;

public class AnalogClock extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener {

    private float touchDownX;
    private float touchDownY;
    /**
     * Set by a long press and cleared on each ACTION_DOWN, so the ACTION_UP that ends a long press
     * does not also count as a tap.
     */
    boolean longPressed;

    Context context;

    /**
     * Base length for all sizes, one fortieth of the width; a 400 px wide view gives 10 px.
     */
    float unit;

    float height;
    float width;

    /**
     * onDraw overwrites both with each ring's centre in turn.
     */
    float centerX;
    float centerY;

    /**
     * Hex digits without '#'; the track colour puts 4D in front, so parsing needs six digits
     * (RRGGBB).
     */
    String colorHex;

    String hourText = "";
    String minuteText = "";
    String secondText = "";

    /**
     * Sweep angles in degrees: 30 per hour, 6 per minute or second.
     */
    int hourAngle;
    int minuteAngle;
    int secondAngle;

    Paint paint;
    Paint arcPaint;
    Paint handPaint;
    RectF arcRect;

    private Runnable tickRunnable;
    private Handler tickHandler;
    /**
     * A tick that runs after detach returns before rescheduling itself.
     */
    private boolean detached = false;

    public AnalogClock(Context context, String colorHex, Typeface typeface, float size, float height, boolean isDemo) {
        super(context);

        this.context = context;
        this.colorHex = colorHex;
        this.width = size;
        this.height = height;

        unit = size / 40;
        centerX = size / 2;
        centerY = height / 2;

        arcRect = new RectF();
        arcPaint = new Paint(1);
        arcPaint.setTypeface(typeface);

        new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 1));

        handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handPaint.setStrokeWidth((unit * 3) / 2);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        handPaint.setPathEffect(new CornerPathEffect(unit * 4));

        // Demo instances keep fixed placeholder text and get no touch or long-click listeners.
        if (isDemo) {
            hourText = "12";
            minuteText = "20";
            secondText = "45";
        } else {
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }

    /**
     * x moves left by half the measured width, and the baseline moves down by half of (descent +
     * ascent), which is negative. For example, ascent -30 and descent 8 put the baseline 11 px
     * below centerY.
     */
    private void drawCenteredText(String text, int centerX, int centerY, Paint paint, Canvas canvas) {
        int x = centerX - (int) (paint.measureText(text) / 2);
        int y = (int) (centerY - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * A touch counts as a tap only if no long press fired and the finger moved at most 200 px on
     * each axis.
     */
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

                // hh runs from 01 to 12, so 3 o'clock gives 90 degrees and 12 gives 360, a full
                // ring.
                hourText = DateFormat.format("hh", Calendar.getInstance()).toString();
                hourAngle = Integer.parseInt(hourText) * 30;
                minuteText = DateFormat.format("mm", Calendar.getInstance()).toString();
                minuteAngle = Integer.parseInt(minuteText) * 6;
                // "s" has no leading zero; 45 seconds gives a 270 degree sweep.
                secondText = DateFormat.format("s", Calendar.getInstance()).toString();
                secondAngle = Integer.parseInt(secondText) * 6;

                invalidate();

                // Schedule the next tick at the start of the next second
                long uptime = SystemClock.uptimeMillis();
                // At uptime 12345 ms the delay is 655, so the next tick is posted for 13000, the
                // start of the next uptime second.
                long delay = 1000L - (uptime % 1000L);
                tickHandler.postAtTime(tickRunnable, uptime + delay);
            }
        };
        // The first tick runs synchronously, so the fields hold the current time before the first
        // draw.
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
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The 4D prefix adds an alpha byte of about 30% opacity, used for the full-circle track.
        arcPaint.setColor(Color.parseColor("#4D" + colorHex));
        arcPaint.setTextSize(unit * 3);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth((unit * 2) / 3);

        float offset = unit * 3;

        // All three rings share a vertical centre three quarters of the way down.
        float arcYPoint = height - (height / 4);

        centerY = arcYPoint;
        // Ring centres sit at width/2 - 2u, + 6u and + 14u. With width 400 and unit 10 that is x =
        // 180, 260 and 340, each ring having a radius of 30.
        centerX = (width / 2) - (unit * 2);
        arcRect.set(centerX - offset, arcYPoint - offset, centerX + offset, arcYPoint + offset);
        arcPaint.setColor(Color.parseColor("#4D" + colorHex));
        // Start angle 270 is 12 o'clock on Android's clockwise scale; the dim full track is drawn
        // first, then the progress arc over it.
        canvas.drawArc(arcRect, 270, 360, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawArc(arcRect, 270, hourAngle, false, arcPaint);
        arcPaint.setStrokeWidth(unit / 4);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.FILL);
        // The label centre is 1.5 * offset + unit above the ring centre, 55 px when unit is 10.
        drawCenteredText(hourText, (int) centerX, (int) (centerY - (offset * 3) / 2 - unit), arcPaint, canvas);

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth((unit * 2) / 3);
        centerX = (width / 2) + (unit * 6);
        arcRect.set(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
        arcPaint.setColor(Color.parseColor("#4D" + colorHex));
        canvas.drawArc(arcRect, 270, 360, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawArc(arcRect, 270, minuteAngle, false, arcPaint);
        arcPaint.setStrokeWidth(unit / 4);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.FILL);
        drawCenteredText(minuteText, (int) centerX, (int) (centerY - (offset * 3) / 2 - unit), arcPaint, canvas);

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth((unit * 2) / 3);
        centerX = (width / 2) + (unit * 14);
        arcRect.set(centerX - offset, centerY - offset, centerX + offset, centerY + offset);
        arcPaint.setColor(Color.parseColor("#4D" + colorHex));
        canvas.drawArc(arcRect, 270, 360, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawArc(arcRect, 270, secondAngle, false, arcPaint);
        arcPaint.setStrokeWidth(unit / 4);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.FILL);
        drawCenteredText(secondText, (int) centerX, (int) (centerY - (offset * 3) / 2 - unit), arcPaint, canvas);
    }

    public boolean onLongClick(View view) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    /**
     * ACTION_DOWN (0) records the start point; ACTION_UP (1) checks for a tap. Returning false
     * leaves the event to the view's own handling, which detects long presses.
     */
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
                float downX = this.touchDownX;
                // Both checks use the down point: x past one third of the width and y in the lower
                // half. With width 400 and height 200 that means x > 133 and y > 100.
                if (downX > this.width / 3.0f && downX < this.width) {
                    float downY = this.touchDownY;
                    if (downY > this.height / 2.0f && downY < this.height) {
                        LauncherHelper.openAlarms(this.context);
                    }
                }
                float rightHalfX = this.touchDownX;
                if (rightHalfX > this.width / 2.0f && rightHalfX < this.width) {
                    float rightHalfY = this.touchDownY;
                    if (rightHalfY > this.height && rightHalfY < this.height / 2.0f) {
                        LauncherHelper.openAlarms(this.context);
                    }
                }
            }
        }
        return false;
    }
}
