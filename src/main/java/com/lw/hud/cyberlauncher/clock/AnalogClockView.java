/*
 * Draws a launcher clock face as three concentric ring tracks (hours outermost, then minutes, then
 * seconds), with the hour and minute as text and an am/pm line below. Each ring has a translucent
 * full track, a filled sweep from twelve o'clock, a white segment at the current unit and dark
 * tick marks. While attached, a tick invalidates the view once per second, and each draw
 * recomputes the sweep angles through getSecondsInDegree. The text fields change only when
 * updateTime runs, from setup or refresh. A short tap calls LauncherHelper.openAlarms, and a long
 * press calls Launcher.dimBackground and suppresses that tap.
 */
package com.lw.hud.cyberlauncher.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AnalogClockView extends BaseClockView implements View.OnTouchListener, View.OnLongClickListener {


    Context context;
    DateFormat secondFormat, minuteFormat, hourFormat;
    Path textPath;
    int width;
    int height;
    int radius;
    int strokeUnit;
    int centerX, centerY;
    /**
     * The time values, angles and calendar are static, so all instances share them, and each draw
     * overwrites them.
     */
    static int secondValue;
    static int minuteValue;
    static int hourValue;
    static float secondAngle;
    static float minuteAngle;
    static float hourAngle;
    static Date currentDate;
    int currentMinute, currentSecond;
    Calendar calendar;
    String hourPattern;
    String minutePattern = "mm";
    static Calendar currentCalendar;
    String hourText = "";
    String amPm = "";
    String minuteText = "";
    Paint paint;
    RectF arcBounds;
    String colorHex;
    int hourTextY;
    int textOffset;
    int amPmY;
    float[] degrees;
    Typeface typeface;
    /**
     * Shared result of getSecondsInDegree, in degrees: index 0 is seconds, 1 is minutes and 2 is
     * hours. It keeps its last values (zeros at first) while the formatters are null, so a preview
     * or a fresh instance draws from whatever was stored last.
     */
    static float[] angles = new float[3];

    private float downX, downY;
    /**
     * Set by onLongClick and cleared on every ACTION_DOWN, so the release that ends a long press
     * is not also taken as a tap.
     */
    boolean longPressed;

    public AnalogClockView(Context context, String colorHex, int width, int height, Typeface typeface, boolean preview) {
        super(context);

        this.colorHex = colorHex;
        this.context = context;
        // The formatters are still null here, so this only returns the shared static array without
        // updating it.
        this.degrees = getSecondsInDegree();
        this.typeface = typeface;
        setup(width, height, preview);
    }

    private boolean isTap(float downX, float upX, float downY, float upY) {
        // A long press has already handled the gesture, so its release never counts as a tap.
        if (longPressed) return false;
        //set the minimum of movement along X or Y allowed for a tap to register
        //an easy way to figure out what touch events were taps/slides/drags/long presses etc

        float movementSlop = 200;
        float differenceX = Math.abs(downX - upX);
        float differenceY = Math.abs(downY - upY);
        // Each axis may move at most 200 px. A press at (100,100) released at (250,150) differs by
        // 150 and 50 and is a tap. Released at (350,100), it differs by 250 and is not.
        return !(differenceX > movementSlop) && !(differenceY > movementSlop);
    }

    @Override
    public void refresh() {
        updateTime();
    }

    void initFormatters() {
        // The formatters appear only after AppConstants.animationDurationMs. Until then
        // getSecondsInDegree leaves the angles untouched, and the rings keep their previous
        // sweeps.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
            }
        }, AppConstants.animationDurationMs);
    }

    void updateTime() {
        // Posted with the same delay. The text fields set here are read by onDraw, and the closing
        // invalidate requests that draw. One Calendar is reused across calls.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (calendar == null)
                    calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Follows the system 24-hour setting: HH with no am/pm marker, or else hh plus the
                // locale's marker from "aa".
                if (android.text.format.DateFormat.is24HourFormat(context)) {
                    hourPattern = "HH";
                    amPm = "";
                } else {
                    hourPattern = "hh";
                    amPm = (String) android.text.format.DateFormat.format("aa", calendar);
                }
                hourText = (String) android.text.format.DateFormat.format(hourPattern, calendar);
                minuteText = String.valueOf(android.text.format.DateFormat.format(minutePattern, calendar));
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    void setup(int width, int height, boolean preview) {

        // With a zero size nothing is initialised, paint included, so the view needs its real size
        // at construction.
        if (width == 0 || height == 0) return;

        this.width = width;
        this.height = height;
        // Every ring inset and stroke width scales from strokeUnit. For example, a 400 x 400 view
        // gives strokeUnit 10.
        strokeUnit = width / 40;
        int handWidth = width / 50;

        // The shorter side sets the radius so the outline circle fits. At 400 x 400, radius is 200
        // - 5 = 195.
        if (height < width) {
            radius = height / 2 - strokeUnit / 2;
        } else {
            radius = width / 2 - strokeUnit / 2;
        }

        centerX = width / 2;
        centerY = height / 2;

        // The hour text baseline ends up at height/3 + height/6 (133 + 66 = 199 for 400). The
        // am/pm baseline is centerY + height/6 (266).
        hourTextY = height / 3;
        textOffset = height / 6;
        amPmY = centerY;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();

        arcBounds = new RectF();

        // A preview gets fixed text, no touch listeners and no formatters.
        if (preview) {
            hourText = "12";
            minuteText = "20";
            amPm = "PM";

        } else {

            initFormatters();
            updateTime();                                   //set time to current time
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    /**
     * Outputs first element with the second, second element with the
     * minutes and third element with the hours.
     */
    public float[] getSecondsInDegree() {

        currentCalendar = Calendar.getInstance();
        currentDate = currentCalendar.getTime();
        // Updates only once all three formatters exist. The hour comes from "hh", so it runs 01 to
        // 12 whatever the 24-hour setting.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {

            secondValue = Integer.parseInt(secondFormat.format(currentDate));
            minuteValue = Integer.parseInt(minuteFormat.format(currentDate));
            hourValue = Integer.parseInt(hourFormat.format(currentDate));

            // A second is 6°, the minute ring adds 0.1° per second and the hour ring 0.5° per
            // minute. At 3:30:15 this gives 90, 181.5 and 105. At twelve the hour passes 360
            // (12:30 gives 375), and onDraw folds that back with % 360.
            secondAngle = secondValue * 6;
            minuteAngle = minuteValue * 6 + secondValue * 0.1f;
            hourAngle = hourValue * 30 + minuteValue * 0.5f;

            angles[0] = secondAngle;
            angles[1] = minuteAngle;
            angles[2] = hourAngle;
        }

        return angles;
    }

    private Handler handler;
    private Runnable tickRunnable;
    private boolean detached = false;

    @Override
    protected void onAttachedToWindow() {
        // Cleared so a view that is attached again starts ticking again.
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (detached) {
                    return;
                }
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Aims at the next whole second of uptime: now = 12345 gives 13000. An exact
                // multiple such as 13000 waits the full second, to 14000.
                long next = now + (1000 - now % 1000);

                handler.postAtTime(tickRunnable, next);
            }
        };
        // The first run draws at once and starts the self-reposting chain.
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag stops any run that still fires after detach, and removeCallbacks drops the
        // pending one.
        detached = true;
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputing every frame is what lets the once-per-second invalidate advance the sweeps.
        degrees = getSecondsInDegree();

        //hand arcs
        paint.setStrokeWidth(strokeUnit * 4);
        // Outer hour ring, stroke 4 x strokeUnit.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor('#' + colorHex));

        // "#4D" puts an alpha byte in front of colorHex for the translucent track. parseColor
        // accepts both this and '#' + colorHex only when colorHex has six hex digits.
        paint.setColor(Color.parseColor("#4D" + colorHex));

        // The stroke is centred on the oval, so an inset of 2 x strokeUnit keeps it inside the
        // view. At 400, bounds 20..380 with stroke 40 cover 0..40 at the edge.
        arcBounds.set(strokeUnit * 2, strokeUnit * 2, width - strokeUnit * 2, height - strokeUnit * 2);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor('#' + colorHex));

        // Canvas angle 0 is three o'clock, so -90 starts at twelve and the sweep runs clockwise.
        canvas.drawArc(arcBounds, -90, degrees[2] % 360, false, paint);

        // Overwrites the shared hourValue with "h" (1 to 12). Hour 12 starts at 360 - 90, which is
        // twelve again. The white 30° segment covers the current hour's slot.
        hourValue = Integer.parseInt(android.text.format.DateFormat.format("h", Calendar.getInstance()).toString());
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, (hourValue * 30) - 90, 30, false, paint);

        paint.setColor(Color.DKGRAY);

        for (int i = 0; i < 12; i++) {
            // Each tick is 1° wide and starts half a degree before an hour mark, so it is centred
            // on that mark.
            canvas.drawArc(arcBounds, (float) ((i * 30) + -90.5), 1, false, paint);
        }

        paint.setColor(Color.parseColor('#' + colorHex));
        // The faint middle track is 6 px wide, thinner than the strokeUnit-wide minute sweep drawn
        // over it.
        paint.setStrokeWidth(6);

        paint.setColor(Color.parseColor("#4D" + colorHex));
        // Middle ring, inset 6 x strokeUnit (60..340 at 400).
        arcBounds.set(strokeUnit * 6, strokeUnit * 6, width - strokeUnit * 6, height - strokeUnit * 6);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor('#' + colorHex));

        paint.setStrokeWidth(strokeUnit);
        // Starting at -90.5 lines the sweep up with the half-degree-offset ticks.
        canvas.drawArc(arcBounds, (float) -90.5, degrees[1], false, paint);

        currentMinute = Integer.parseInt(android.text.format.DateFormat.format("m", Calendar.getInstance()).toString());

        paint.setColor(Color.WHITE);
        // The white 6° segment marks the current minute.
        canvas.drawArc(arcBounds, (currentMinute * 6) - 90, 6, false, paint);

        paint.setColor(Color.DKGRAY);

        for (int i = 0; i < 60; i++) {
            canvas.drawArc(arcBounds, (float) ((i * 6) + -90.5), 1, false, paint);
        }

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeUnit);
        paint.setColor(Color.parseColor("#4D" + colorHex));

        // Inner seconds ring, inset 8 x strokeUnit (80..320 at 400), stroke strokeUnit for both
        // track and sweep.
        arcBounds.set(strokeUnit * 8, strokeUnit * 8, width - strokeUnit * 8, height - strokeUnit * 8);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor('#' + colorHex));

        canvas.drawArc(arcBounds, (float) -90.5, degrees[0], false, paint);

        currentSecond = Integer.parseInt(android.text.format.DateFormat.format("s", Calendar.getInstance()).toString());
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, (currentSecond * 6) - 90, 6, false, paint);

        paint.setColor(Color.DKGRAY);

        arcBounds.set(strokeUnit * 8, strokeUnit * 8, width - strokeUnit * 8, height - strokeUnit * 8);
        for (int i = 0; i < 60; i++) {
            canvas.drawArc(arcBounds, (float) ((i * 6) + -90.5), 1, false, paint);
        }

        paint.setStrokeWidth(strokeUnit / 3);

        //draw the whole circular stroke
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor('#' + colorHex));

        // Outline just outside the radius: at 400 it has radius 195 + 3 = 198 and stroke 3.
        canvas.drawCircle(centerX, centerY, radius + strokeUnit / 3, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize((strokeUnit * 6));
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        textPath.reset();
        textPath.moveTo(0, hourTextY + textOffset);
        textPath.lineTo(width, hourTextY + textOffset);
        // The path spans the full width and the paint is CENTER aligned, so the text is centred
        // horizontally on that baseline.
        canvas.drawTextOnPath(hourText + " : " + minuteText, textPath, 0, 0, paint);

        paint.setTextSize(strokeUnit * 4);
        textPath.reset();
        textPath.moveTo(0, amPmY + textOffset);
        textPath.lineTo(width, amPmY + textOffset);
        // In 24-hour mode amPm is empty and nothing is drawn.
        canvas.drawTextOnPath(amPm.toLowerCase(), textPath, 0, 0, paint);
    }

    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        // Returning false leaves the long click unconsumed.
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
                if (downX > 0 && downX < width
                        && downY > 0 && downY < height)
                    //perform the click on the view
                    if (isTap) {
                        LauncherHelper.openAlarms(context);
                    }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Returning false lets View's own touch handling run, and that handling detects the long
        // press and calls onLongClick.
        return false;
    }
}
