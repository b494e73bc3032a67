/*
 * Draws a ring-style battery gauge: an outer circle, a translucent inner track with a progress arc
 * from the top, the percentage in the centre, and a caption on an underline that extends to the
 * right of the ring. The constructor fixes all geometry from left (the square ring area) and
 * height, then either shows preview text or schedules a delayed battery read. loadBatteryLevel
 * updates the label, level and percent text that onDraw reads. The touch handlers share
 * longClicked so that a long press is not also treated as a tap.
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

public class BatteryRingView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

    Context context;

    boolean longClicked;
    String colorHex;

    String label = "";
    String percentText = "";

    float touchDownX, touchDownY, batteryLevel;

    Paint paint;
    Path path;


    float unit, diameter, right, left, height, centerX, centerY;
    RectF arcBounds;


    /**
     * The ring fills a square of side left, with unit a fortieth of that; for left 400 and height
     * 400, unit is 10, the centre is (200, 200) and diameter is 380. The y argument is not stored.
     * In preview mode batteryLevel stays 0, so the progress arc has no sweep even though the text
     * reads 80%.
     */
    public BatteryRingView(Context context, String colorHex, Typeface typeface, float right, float y, float left, float height, boolean noRefresh) {
        super(context);

        this.context = context;

        this.colorHex = colorHex;

        this.right = right;
        this.left = left;
        this.height = height;
        unit = left / 40;
        centerX = left / 2;
        centerY = height / 2;

        diameter = left - (unit * 2);


        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        if (noRefresh) {

            percentText = "80%";
            label = context.getResources().getString(R.string.battery).toUpperCase();

        } else {
            loadBatteryLevel();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);

        }

    }

    /**
     * A tap means no long press fired since ACTION_DOWN and the finger moved at most 200 px on
     * each axis.
     */
    private boolean isTapGesture(float x1, float x2, float y1, float y2) {
        return !longClicked && !(Math.abs(x1 - x2) > 200 || Math.abs(y1 - y2) > 200);
    }

    @Override
    public void refresh() {
        loadBatteryLevel();
    }

    /**
     * The Handler binds to the calling thread's Looper; the read and invalidate run there after
     * 350 ms.
     */
    void loadBatteryLevel() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                label = context.getResources().getString(R.string.battery);
                batteryLevel = LauncherHelper.getBatteryLevel(context);
                percentText = ((int) batteryLevel) + "%";
                invalidate();

            }
        }, 350);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth((unit * 2) / 3);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#" + colorHex));
        arcBounds.set(centerX - (diameter / 2), centerY - (diameter / 2), centerX + (diameter / 2), centerY + (diameter / 2));
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit / 4);


        paint.setStrokeWidth(unit * 3);
        paint.setColor(Color.parseColor("#80" + colorHex));
        // The inner track sits at a third of the diameter (about 126.7 px in the example), with
        // alpha 0x80 if colorHex is six hex digits.
        arcBounds.set(centerX - (diameter / 3), centerY - (diameter / 3), centerX + (diameter / 3), centerY + (diameter / 3));
        canvas.drawArc(arcBounds, 0, 360, false, paint);


        paint.setStrokeWidth(unit * 3);
        // The level is read as a percentage and mapped to degrees; the arc starts at 270, the top,
        // so 25% sweeps 90 degrees clockwise to the right side.
        float batteryAngle = 3.6f * batteryLevel;
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawArc(arcBounds, 270, batteryAngle, false, paint);

        path.reset();
        paint.setColor(Color.TRANSPARENT);
        paint.setStrokeWidth(unit * 6);
        // A 12-unit path through the centre lets the centred percentage sit with its baseline
        // three units below centre.
        path.moveTo(centerX - (unit * 6), centerY);
        path.lineTo(centerX + (unit * 6), centerY);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 5);
        paint.setTextSize(unit * 8);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawTextOnPath(percentText, path, 0, unit * 3, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 6);

        path.reset();
        // The caption path spans from the ring's edge to right, so the centred caption falls
        // midway between left and right, one unit below centerY; it is upper-cased here whichever
        // branch set label.
        path.moveTo(left, centerY);
        path.lineTo(right, centerY);
        canvas.drawTextOnPath(label.toUpperCase(), path, 0, unit, paint);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(unit / 5);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // Underline three units below centre, inset two units at each end, with a dot of radius
        // unit at both ends.
        path.moveTo(left + (unit * 2), centerY + (unit * 3));
        path.lineTo(right - (unit * 2), centerY + (unit * 3));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left + (unit * 2), centerY + (unit * 3), unit, paint);
        canvas.drawCircle(right - (unit * 2), centerY + (unit * 3), unit, paint);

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
                    // Only presses that began in the ring column (x below left) and in the upper
                    // half of the height open the power-usage screen.
                    if (touchDownX > 0 && touchDownX < left && touchDownY > 0 && touchDownY < height / 2) {
                        LauncherHelper.openPowerUsage(context);
                    }
                }
                break;
        }
        // Returning false leaves the event to the View's own handling, which is what fires
        // onLongClick.
        return false;
    }

}
