/*
 * Draws a date badge: a faint full ring with a brighter arc that grows by 30 degrees per month,
 * plus the day number above and the month name below a horizontal path across the ring. The
 * constructor derives every size from the width. In preview mode it shows fixed sample text;
 * otherwise it fetches the date through loadDate and installs the touch and long-click listeners.
 * loadDate updates the day and month strings after a delay and invalidates the view, which
 * triggers onDraw, and refresh repeats that step. Touch handling records the down position, and on
 * release a short gesture with no long press inside the tap area opens calendar apps.
 */
package com.lw.hud.cyberlauncher.dial;

import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class DateDialView extends BaseWidget implements View.OnTouchListener, View.OnLongClickListener {

    Paint dialPaint;
    Paint arcPaint;
    RectF arcBounds;
    Path textPath;
    float radius, centerX, centerY;
    String day ="";
    String month ="";
    float width, height;
    Context context;
    /**
     * Size unit for stroke widths, text size and offsets: one fortieth of the width, e.g. 10 px
     * for a 400 px wide view.
     */
    float unit;
    String colorHex;
    Activity activity;
    /**
     * Set by onLongClick and cleared on each ACTION_DOWN; while it is set, isTap rejects the
     * release, so a release after a long press does not count as a tap.
     */
    boolean longPressed;
    private float touchX, touchY;
    Paint cornerPaint;

    public DateDialView(Context context, String mColor, Typeface font, Activity activity, float width, float height, boolean isPreview) {
        super(context);

        this.context = context;
        this.colorHex = mColor;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.unit = width / 40;
        this.centerX = width / 2;
        this.centerY = height / 2;
        // Leaves a two-unit margin: width 400 gives unit 10 and radius 180, and onDraw draws with
        // a third of that, 60.
        radius = (width / 2) - (2 * unit);
        arcBounds = new RectF();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setTypeface(font);
        textPath = new Path();

        dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dialPaint.setColor(Color.parseColor("#" + mColor));
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(unit / 2);
        dialPaint.setTypeface(font);

        dialPaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 1));
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cornerPaint.setStrokeWidth(3 * unit / 2);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setTypeface(font);
        cornerPaint.setPathEffect(new CornerPathEffect(4 * unit));
        // Preview mode shows fixed sample text, does not read the date and installs no listeners.
        if (isPreview) {
            this.month ="Feb";
            day ="27";
        } else {
            loadDate();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    /**
     * A release counts as a tap only if no long press fired since the down and the finger moved at
     * most 200 px on each axis; 150 px right and 50 px down still passes, 250 px right fails.
     */
    private boolean isTap(float x, float x2, float y, float y2) {

        if (longPressed) {
            return false;
        }
        float differenceX = Math.abs(x - x2);
        float differenceY = Math.abs(y - y2);
        float SCROLL_THRESHOLD = 200;
        return !(differenceX > SCROLL_THRESHOLD || differenceY > SCROLL_THRESHOLD);
    }

    @Override
    public void refresh() {
        loadDate();
    }

    void loadDate() {
        // read the date after a short delay, then redraw
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                day =  LauncherHelper.getCurrentDay();
                month = LauncherHelper.getCurrentMonth();
                invalidate();
            }
        }, 350);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arcPaint.setStrokeWidth(unit);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Adding 4D as the alpha byte requires colorHex to be six RRGGBB digits; Color.parseColor
        // throws IllegalArgumentException for any other form.
        arcPaint.setColor(Color.parseColor("#4D" + colorHex));

        // The dial is drawn around the quarter point of the view, not its middle, and this
        // overwrites the centre set in the constructor.
        centerX = width / 4;
        centerY = height / 4;

        // Calendar.MONTH counts from zero, so adding one gives 1 to 12 and the sweep runs from 30
        // to 360 degrees; in March it is 90.
        int progress = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        int arcSweep =  progress * 30;
        float myRadius = radius / 3;
        arcBounds.set(centerX - myRadius,
                centerY - myRadius,
                centerX + myRadius,
                centerY + myRadius);
        canvas.drawArc(arcBounds, 0, 360, false, arcPaint);

        arcPaint.setColor(Color.parseColor("#" + colorHex));
        // Android canvas angles run clockwise from three o'clock, so 270 is the top and the arc
        // fills clockwise from twelve o'clock.
        canvas.drawArc(arcBounds, 270, arcSweep, false, arcPaint);

        textPath.reset();
        arcPaint.setStrokeWidth(unit / 4);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setTextSize(unit * 4);
        arcPaint.setColor(Color.parseColor("#" + colorHex));
        arcPaint.setTextAlign(Paint.Align.CENTER);
        // The text path is the horizontal diameter. With centred alignment each string sits on its
        // middle, and the vertical offsets lift the day one unit above the path and drop the month
        // three units below it.
        textPath.moveTo(centerX - myRadius, centerY);
        textPath.lineTo(centerX + myRadius, centerY);
        arcPaint.setStrokeWidth(unit / 8);

        canvas.drawTextOnPath(day, textPath, 0, -unit, arcPaint);
        canvas.drawTextOnPath(month, textPath, 0, 3 * unit, arcPaint);


    }

    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        // Returning false does not mark the long click as handled; it is the flag that blocks the
        // tap on the later release.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_SCROLL:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (isTap(touchX, x, touchY, y)) {
                    // A tap opens calendar apps only if its down point lies between two units and
                    // three quarters of the width horizontally and more than two units from the
                    // top.
                    if (touchX > unit * 2 && touchX < width * 3 / 4 && touchY > unit * 2 && touchY < height) {
                        LauncherHelper.openCalendarApps(context,activity);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning false lets the view's own touch handling run as well, and that handling is
        // what detects the long click.
        return false;
    }


}
