/*
 * Draws a HUD-style clock as a custom View: three small rings along the lower part, whose colored
 * arcs sweep with the current hour, minute and second, each labelled with its number, plus three
 * vertical bars in the right half whose filled part follows the seconds. Once the view is attached
 * to a window, a Handler-driven ticker reads the time on each whole second of uptime, stores the
 * strings and angles in fields, and invalidates so that onDraw repaints from them; detaching stops
 * the ticker. Outside preview mode, a short tap in the lower-right area opens alarms, while a long
 * press dims the launcher background instead.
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

public class AnalogClockView2 extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener {

    String hours = "", minutes = "", seconds = "";
    /**
     * Sweep angles in degrees for the ring arcs, set by the ticker.
     */
    int hourAngle, minuteAngle, secondAngle;
    /**
     * Hex color digits without '#'. The code prepends "#" for full opacity and "#4D" for the faint
     * tracks, so it must be six digits for Color.parseColor to accept both forms.
     */
    String color;

    float width, height;
    /**
     * unit is the layout grid, width/40. centerX and centerY are overwritten by onDraw for each
     * ring, so they hold only the last ring's position afterwards.
     */
    float unit, centerX, centerY;

    RectF arcBounds;
    Paint paint, handPaint, ringPaint;
    Path path;
    private float downX, downY;
    boolean longPressed;
    Context context;

    private Handler handler;

    private Runnable ticker;
    /**
     * Set on detach and checked at the top of the ticker, so a run that is already queued does
     * nothing once the view has left the window.
     */
    private boolean detached = false;


    public AnalogClockView2(Context context, String color, Typeface customFont, float width, float height,
                            boolean preview) {
        super(context);
        this.context = context;
        this.color = color;

        this.width = width;
        this.height = height;

        // Example: a width of 800 gives unit 20, so the ring radius 3*unit is 60 and the hand
        // strokes are 30 wide.
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;

        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(customFont);

        path = new Path();
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint.setColor(Color.parseColor("#" + color));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit / 2);
        ringPaint.setPathEffect(new DashPathEffect(new float[]{5f, 3f}, 1f));

        handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handPaint.setStrokeWidth(unit * 3 / 2);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        handPaint.setPathEffect(new CornerPathEffect(unit * 4));


        // Preview gets fixed values and no listeners, so it never reacts to touch.
        if (preview) {
            hours = "12";
            minutes = "20";
            seconds = "45";
        } else {
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }

    private void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        // Shifts left by half the measured width and down by half of (descent + ascent). Ascent is
        // negative, so the vertical middle of the text lands on y rather than its baseline.
        int xPos = x - (int) (paint.measureText(text) / 2.0f);
        int yPos = (int) (y - ((paint.descent() + paint.ascent()) / 2.0f));
        canvas.drawText(text, xPos, yPos, paint);
    }

    private boolean isWithinTapSlop(float xd, float xu, float yd, float yu) {
        // A release after a long press never counts as a tap, so the long-press action is not
        // followed by the tap action.
        if (longPressed) {
            return false;
        }

        // Movement of more than 200 px along either axis between down and up rejects the tap.
        int distance = 200;
        if ((Math.abs(xd - xu) > distance) || (Math.abs(yd - yu) > distance))
            return false;

        return true;
    }


    @Override
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // Created here, on the looper of the attaching thread, so the posted ticks run on the UI
        // thread.
        handler = new Handler();
        ticker = new Runnable() {
            public void run() {
                if (detached) return;
                hours = DateFormat.format("hh", Calendar.getInstance()).toString();
                // "hh" is the 12-hour field 01–12, so 12 o'clock gives a full 360-degree ring and
                // 3 gives 90. Minutes and seconds use 6 degrees per step, e.g. 20 minutes gives
                // 120.
                hourAngle = Integer.parseInt(hours) * 30;
                minutes = DateFormat.format("mm", Calendar.getInstance()).toString();
                minuteAngle = Integer.parseInt(minutes) * 6;
                seconds = DateFormat.format("s", Calendar.getInstance()).toString();
                secondAngle = Integer.parseInt(seconds) * 6;

                invalidate();

                long now = SystemClock.uptimeMillis();
                // Schedules the next run for the next whole second of uptime. At now = 12345 ms,
                // next is 13000, so ticks stay aligned instead of drifting by the time each run
                // takes.
                long next = now + (1000 - now % 1000);

                handler.postAtTime(ticker, next);
            }
        };
        // The first run happens immediately, so the current time shows without waiting a second;
        // each run then reposts itself.
        ticker.run();
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Removes the queued tick. Together with the detached flag, this stops the self-reposting
        // loop.
        handler.removeCallbacks(ticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // "#4D" prefixes an alpha of 0x4D (77 of 255, about 30%) for the faint background tracks.
        paint.setColor(Color.parseColor("#4D" + color));
        paint.setStyle(Paint.Style.STROKE);

        /**
         * Hour Binding
         */
        paint.setStrokeWidth(unit * 2 / 3);
        // All three rings share centerY at three quarters of the height. The hour ring sits 2
        // units left of center and the others 6 and 14 units right, so neighbours are 8 units
        // apart, leaving a 2-unit gap between rings that are 6 units wide.
        centerY = height - ((height / 4));
        centerX = (width / 2) - (unit * 2);
        arcBounds.set(centerX - unit * 3, centerY - unit * 3, centerX + unit * 3, centerY + unit * 3);
        paint.setColor(Color.parseColor("#4D" + color));
        // Angle 270 is 12 o'clock on the canvas. The full faint circle is drawn first, then the
        // colored arc on top of it, starting at the top and sweeping clockwise by hourAngle.
        canvas.drawArc(arcBounds, 270, 360, false, paint);
        paint.setColor(Color.parseColor("#" + color));

        canvas.drawArc(arcBounds, 270, hourAngle, false, paint);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The label is centered 5.5 units above the ring center: 4.5 units (3*3/2) plus one, which
        // clears the 3-unit radius.
        drawCenteredText(hours, (int) centerX, (int) (centerY - unit * 3 * 3 / 2 - unit), paint, canvas);

        /**
         * Minute Binding
         */
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 2 / 3);
        centerX = (width / 2) + (unit * 6);
        arcBounds.set(centerX - unit * 3, centerY - unit * 3, centerX + unit * 3, centerY + unit * 3);
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawArc(arcBounds, 270, 360, false, paint);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawArc(arcBounds, 270, minuteAngle, false, paint);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        drawCenteredText(minutes, (int) centerX, (int) (centerY - unit * 3 * 3 / 2 - unit), paint, canvas);

        /**
         * Second Binding
         */
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 2 / 3);
        centerX = (width / 2) + (unit * 14);
        arcBounds.set(centerX - unit * 3, centerY - unit * 3, centerX + unit * 3, centerY + unit * 3);
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawArc(arcBounds, 270, 360, false, paint);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawArc(arcBounds, 270, secondAngle, false, paint);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        drawCenteredText(seconds, (int) centerX, (int) (centerY - unit * 3 * 3 / 2 - unit), paint, canvas);

        /**
         * Begin Hourly-Minutely-Secondly Binding
         */
        paint.setStrokeWidth(unit / 4);
        paint.setTextSize(3 * unit);

        handPaint.setStyle(Paint.Style.STROKE);

        // Drawing the empty track lines.
        handPaint.setColor(Color.parseColor("#4D" + color));
        path.reset();

        int numLines = 6;
        // Three vertical tracks run from mid-height up to y = unit, at x = width/2, width/2 +
        // width/6 and width/2 + width/3; numLines only sets the spacing.
        path.moveTo(width / 2, height / 2);
        path.lineTo(width / 2, unit);
        path.moveTo((width / 2) + (width / numLines), height / 2);
        path.lineTo((width / 2) + (width / numLines), unit);
        path.moveTo((width / 2) + (width / numLines * 2), height / 2);
        path.lineTo((width / 2) + (width / numLines * 2), unit);

        canvas.drawPath(path, handPaint);


        // Filled lines, each one scaled by the current seconds
        secondAngle = (int) (((height / 2) - unit) / 60) * Integer.parseInt(seconds);
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setColor(Color.parseColor("#" + color));
        path.reset();
        path.moveTo((width / 2), secondAngle);
        path.lineTo((width / 2), height / 2);
        canvas.drawPath(path, handPaint);

        handPaint.setColor(Color.parseColor("#" + color));
        secondAngle = (int) (((height / 2) - unit) / 60) * Integer.parseInt(seconds);
        path.reset();
        path.moveTo((width / 2) + (width / numLines), secondAngle);
        path.lineTo((width / 2) + (width / numLines), height / 2);
        canvas.drawPath(path, handPaint);


        secondAngle = (int) (((height / 2) - unit) / 60) * Integer.parseInt(seconds);
        path.reset();
        path.moveTo((width / 2) + (width / numLines * 2), secondAngle);
        path.lineTo((width / 2) + (width / numLines * 2), height / 2);
        canvas.drawPath(path, handPaint);

    }

    @Override
    public boolean onLongClick(View v) {
        // Marks the gesture so that the ACTION_UP ending it is not taken as a tap.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Reset on each new press, because it is cleared only here.
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // The region test uses the down position, not the release point: a tap starting
                // right of width/3 in the lower half opens alarms.
                if (isWithinTapSlop(downX, x, downY, y)) {

                    if (downX > (width / 3) && downX < (width) && downY > (height / 2) && downY < (height)) {
                    LauncherHelper.openAlarms(context);
                }
                    if (downX > (width / 2) && downX < (width) && downY > (height) && downY < (height / 2)) {
                        LauncherHelper.openAlarms(context);
                }

                }
                break;
            default:
                break;
        }
        // Returning false lets the view's own touch handling run, and that handling is what
        // detects the long press and calls onLongClick.
        return false;
    }
}
