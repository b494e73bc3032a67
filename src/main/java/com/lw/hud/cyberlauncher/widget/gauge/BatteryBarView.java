/*
 * Draws a battery gauge as a captioned frame with ten tick marks above a slim box whose red line
 * grows with the charge level, and opens the power-usage screen on a tap. The constructor fixes
 * all geometry from the given width and height, then either shows a fixed preview or schedules a
 * delayed battery read. loadBatteryLevel fills label and batteryLevel, which onDraw reads on every
 * redraw. onTouch and onLongClick share the longClicked flag so that a long press is never also
 * treated as a tap.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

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
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class BatteryBarView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

    Context context;

    boolean longClicked;
    String colorHex;

    String label = "";
    float touchDownX, touchDownY, batteryLevel;

    Paint paint;
    Path path;


    float unit, width, height, centerY, tickStep, barWidth;

    /**
     * The right argument is used as the drawn width, and unit is a fortieth of it, so a 400 px
     * view gets unit 10 and every offset in onDraw scales with that. In preview mode (noRefresh)
     * the level stays at a fixed 50 and no listeners are attached, so the view neither reads the
     * battery nor reacts to touch.
     */
    public BatteryBarView(Context context, String colorHex, Typeface typeface, float right, float height, boolean noRefresh) {
        super(context);

        this.context = context;

        this.colorHex = colorHex;
        this.width = right;
        this.height = height;
        unit = width / 40;
        centerY = height / 2;

        new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        if (noRefresh) {

            label = context.getResources().getString(R.string.battery);
            batteryLevel = 50;

        } else {
            loadBatteryLevel();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);

        }

    }

    /**
     * A tap means no long press fired since the last ACTION_DOWN and the finger moved at most 200
     * px on each axis; for example, down at (10,10) and up at (150,300) moves 290 px vertically,
     * so it is not a tap.
     */
    private boolean isTapGesture(float x1, float x2, float y1, float y2) {
        return !longClicked && !(Math.abs(x1 - x2) > 200 || Math.abs(y1 - y2) > 200);
    }

    @Override
    public void refresh() {
        loadBatteryLevel();
    }

    /**
     * The Handler binds to the Looper of the calling thread, so the Runnable and its invalidate()
     * run there 350 ms later; each call posts a separate read.
     */
    void loadBatteryLevel() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                label = context.getResources().getString(R.string.battery);
                batteryLevel = LauncherHelper.getBatteryLevel(context);
                invalidate();

            }
        }, 350);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);


        paint.setColor(Color.parseColor("#" + colorHex));

        path.reset();
        // Outer frame from just above the tick row down to half a unit above the bottom edge.
        path.moveTo(unit, centerY - unit);
        path.lineTo(width - unit, centerY - unit);
        path.lineTo(width - unit, height - unit / 2);
        path.lineTo(unit, height - unit / 2);
        path.lineTo(unit, centerY - unit);
        canvas.drawPath(path, paint);

        path.reset();
        // Thin box between centerY+2u and centerY+3u that holds the level line.
        path.moveTo(unit, centerY + (unit * 2));
        path.lineTo(width - unit, centerY + (unit * 2));
        path.lineTo(width - unit, centerY + (unit * 3));
        path.lineTo(unit, centerY + (unit * 3));
        path.lineTo(unit, centerY + (unit * 2));
        canvas.drawPath(path, paint);

        barWidth = width - (unit * 2);

        tickStep = barWidth / 10;
        // Ten ticks at tickStep intervals: with width 400, unit 10 and barWidth 380, they fall at
        // x = 48, 86, … 390.
        for (int i = 1; i <= 10; i++) {
            paint.setColor(Color.parseColor("#" + colorHex));
            canvas.drawLine(unit + (tickStep * i), centerY - (unit), unit + (tickStep * i), centerY + (unit), paint);
        }

        paint.setColor(Color.RED);
        // batteryLevel is read as a percentage: at 50 with barWidth 380, the line runs from x=10
        // to x=200, centred vertically in the thin box at centerY+2.5u.
        canvas.drawLine(unit, centerY + ((unit * 5) / 2), unit + ((barWidth / 100) * batteryLevel), centerY + ((unit * 5) / 2), paint);


        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 3);
        paint.setStyle(Paint.Style.FILL);
        // Caption baseline sits two units above centerY, just over the frame, at a text size of
        // three units.
        canvas.drawText(label, unit, centerY - (unit * 2), paint);


    }

    @Override
    public boolean onLongClick(View v) {
        longClicked = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //get the down position of x & y
                touchDownX = event.getX();
                touchDownY = event.getY();
                //reset the long click validator
                longClicked = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();

                if (isTapGesture(touchDownX, currentX, touchDownY, currentY)) {
                    // Only presses that began inside the view's own bounds open the power-usage
                    // screen.
                    if (touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height) {
                        LauncherHelper.openPowerUsage(context);
                    }
                }
                break;
        }
        // Returning false leaves the event to the View's own handling, which is what detects the
        // long press that calls onLongClick.
        return false;
    }

}
