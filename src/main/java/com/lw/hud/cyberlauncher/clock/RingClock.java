/*
 * Shows hours, minutes and seconds as three progress rings in a row across the lower part of the
 * view, each with its number above it, plus a label over an underline with a dot at each end in
 * the upper part. Once attached, a tick loop fires at each whole second of uptime, writes the time
 * into text and sweep-angle fields, and invalidates; onDraw only draws from those fields. Every
 * size comes from unit, one fortieth of the width. A short tap in the lower right area opens the
 * alarms screen, and a long press dims the launcher background and blocks that tap.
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
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.Calendar;

public class RingClock extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener{

    Context context;
    float width;
    float height;
    float unit;
    Paint ringPaint, dashPaint, roundPaint;
    Path textPath;
    float centerX, centerY;
    String colorHex;
    RectF ringBounds;
    boolean longPressed;
    private float touchDownX, touchDownY;
    String label = "";
    String hourText = ""; //hh
    String minuteText = ""; //mm
    String secondText = ""; //ss
    int hourAngle, minuteAngle, secondAngle;
    private Handler tickHandler;
    private Runnable tickRunnable;

    private boolean detached = false;

    public RingClock(Context context, String colorHex, Typeface typeface, float width, float height, boolean isPreview){
        super(context);
        this.context=context;
        this.colorHex= colorHex;
        this.width=width;
        this.height=height;
        // Base measure for all sizes: a 400 px wide view gives unit 10, a ring radius of 30 and a
        // ring stroke of about 6.7.
        unit=width/(float)40;
        centerX=width/(float)2;
        // Both centres are reassigned in onDraw before they are used.
        centerY=height/(float)2;

        ringBounds=new RectF();

        ringPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setTypeface(typeface);
        textPath=new Path();

        dashPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor("#"+colorHex));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(unit/2);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 1));

        roundPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        roundPaint.setStrokeWidth((3*unit)/(float)2);
        roundPaint.setStrokeCap(Paint.Cap.ROUND);
        roundPaint.setPathEffect(new CornerPathEffect(4*unit));

        // Preview values are fixed texts, and the angles stay 0, so only the dim tracks draw. The
        // tick loop started on attach replaces all of these each second.
        if(isPreview) {
            label= context.getResources().getString(R.string.time);
            hourText="12";
            minuteText="20";
            secondText="45";
        } else {
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }


    }

    /**
     * Places the middle of the text at (x, y). x moves left by half the measured width, and
     * because ascent is negative, subtracting the mean of descent and ascent moves the baseline
     * down by half the glyph height.
     */
    private void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        int xPos = x - (int) (paint.measureText(text)/2); //left
        int yPos = (int) (y - ((paint.descent() + paint.ascent()) / 2)) ; //bot; baseline
        canvas.drawText(text, xPos, yPos, paint);
    }

    /**
     * A tap needs no long press since ACTION_DOWN and at most 200 px of movement on each axis.
     */
    private boolean isTapWithinSlop(float downX, float upX, float downY, float upY) {
        if (longPressed) {
            return false;
        }
        return (Math.abs(downX - upX) <= 200 && Math.abs(downY - upY) <= 200);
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
                // The label is read from resources on every tick, so it follows the current
                // locale.
                label=context.getResources().getString(R.string.time);
                hourText=DateFormat.format("hh", Calendar.getInstance()).toString();
                // hh runs 01–12, so the hour sweep is 30 to 360 degrees: 3 o'clock gives 90, a
                // quarter ring, and 12 gives a full ring.
                hourAngle=Integer.parseInt(hourText)*30;
                minuteText=DateFormat.format("mm", Calendar.getInstance()).toString();
                // Six degrees per minute: 15 minutes sweep 90 degrees.
                minuteAngle=Integer.parseInt(minuteText)*6;
                secondText=DateFormat.format("s", Calendar.getInstance()).toString(); //single s truncates leading 0
                // Seconds 0–59 give 0 to 354 degrees; at 30 s the ring is half filled.
                secondAngle=Integer.parseInt(secondText)*6;
                invalidate();

                // this causes the handler to dispatch an event when the next second starts
                // therefore, update is in sync with actual clock
                long systemClock = SystemClock.uptimeMillis();
                // Aligns the next run to the next whole second of uptime: at 12345 ms the delay is
                // 655 ms and the run is posted for 13000 ms.
                long delay = (1000 - systemClock % 1000);
                tickHandler.postAtTime(tickRunnable, systemClock + delay);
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a six-digit colorHex, the "#4D" prefix builds an #AARRGGBB string with alpha 0x4D,
        // 77 of 255, for the dim full-circle tracks. The plain "#" form draws the filled sweep at
        // full opacity.
        ringPaint.setColor(Color.parseColor("#4D"+colorHex));
        ringPaint.setTextSize(3*unit);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2*unit/(float)3);

        // The rings sit on a line at three quarters of the height. The hour ring is centred 2
        // units left of the first third, and each later ring is 8 units further right. For width
        // 400 the centres are about 113, 193 and 273.
        centerY=height-height/(float)4;
        centerX=width/(float)3-2*unit;
        ringBounds.set(centerX-3*unit, centerY-3*unit, centerX+3*unit, centerY+3*unit);

        ringPaint.setColor(Color.parseColor("#4D"+colorHex));
        // Angle 270 is the top of the circle, since Canvas angles run clockwise from 3 o'clock.
        // The full track is drawn first so the coloured sweep lands on top of it.
        canvas.drawArc(ringBounds, 270, 360, false, ringPaint);

        ringPaint.setColor(Color.parseColor("#"+colorHex));
        canvas.drawArc(ringBounds, 270, hourAngle, false, ringPaint);

        ringPaint.setStrokeWidth(unit/(float)4);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.FILL);
        // The number sits 5.5 units above the ring centre, 2.5 units above the ring's top. The
        // paint switches to white fill for the text and back to stroke for the next ring.
        drawCenteredText(hourText, (int)(centerX+unit), (int)(centerY-3*(3*unit)/2-unit), ringPaint, canvas);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2*unit/(float)3);
        centerX=width/(float)3+6*unit;
        ringBounds.set(centerX-3*unit, centerY-3*unit, centerX+3*unit, centerY+3*unit);

        ringPaint.setColor(Color.parseColor("#4D"+colorHex));
        canvas.drawArc(ringBounds, 270, 360, false, ringPaint);

        ringPaint.setColor(Color.parseColor("#"+colorHex));
        canvas.drawArc(ringBounds, 270, minuteAngle, false, ringPaint);

        ringPaint.setStrokeWidth(unit/(float)4);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.FILL);
        // The minute and second numbers are shifted 2 units right of their ring centres; the hour
        // number is shifted only 1.
        drawCenteredText(minuteText, (int)(centerX+2*unit), (int)(centerY-3*(3*unit)/2-unit), ringPaint, canvas);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2*unit/(float)3);
        centerX=width/(float)3+14*unit;
        ringBounds.set(centerX-3*unit, centerY-3*unit, centerX+3*unit, centerY+3*unit);

        ringPaint.setColor(Color.parseColor("#4D"+colorHex));
        canvas.drawArc(ringBounds, 270, 360, false, ringPaint);

        ringPaint.setColor(Color.parseColor("#"+colorHex));
        canvas.drawArc(ringBounds, 270, secondAngle, false, ringPaint);

        ringPaint.setStrokeWidth(unit/(float)4);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.FILL);
        drawCenteredText(secondText, (int)(centerX+2*unit), (int)(centerY-3*(3*unit)/2-unit), ringPaint, canvas);

        // The label keeps the white set for the seconds text. It is centred on a path from (unit,
        // h/4) to (w/2, h/4), and the negative vertical offset lifts it one unit above that line.
        ringPaint.setTextAlign(Paint.Align.CENTER);
        ringPaint.setTextSize(4*unit);
        textPath.reset();
        textPath.moveTo(unit, height/(float)4);
        textPath.lineTo(width/(float)2, height/(float)4);
        canvas.drawTextOnPath(label, textPath, 0,-unit, ringPaint);
        // The same line is then stroked in the theme colour as an underline.
        ringPaint.setColor(Color.parseColor("#"+colorHex));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit/(float)4);
        textPath.reset();
        textPath.moveTo(unit, height/(float)4);
        textPath.lineTo(width/(float)2, height/(float)4);
        canvas.drawPath(textPath, ringPaint);

        ringPaint.setStyle(Paint.Style.FILL);
        // Filled dots of radius unit/2 mark both ends of the underline.
        canvas.drawCircle(unit, height/(float)4, unit/(float)2, ringPaint);
        canvas.drawCircle(width/(float)2, height/(float)4, unit/(float)2, ringPaint);



    }


    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                if (isTapWithinSlop(touchDownX, upX, touchDownY, upY)) {
                    // Only the down position is tested: the lower half of the view to the right of
                    // its first third, where the rings are drawn.
                    if (touchDownX > width/(float)3 && touchDownX<width && touchDownY>height/(float)2 && touchDownY<height)
                        LauncherHelper.openAlarms(context);
                    if (touchDownX > width/(float)2 && touchDownX<width && touchDownY>height && touchDownY<height/(float)2)
                        LauncherHelper.openAlarms(context);
                }
                break;
        }
        // Returning false lets the view's own handling detect the long press that reaches
        // onLongClick.
        return false;
    }

    /**
     * Left empty: this view updates only through its tick loop.
     */
    @Override
    public void refresh() {}

}
