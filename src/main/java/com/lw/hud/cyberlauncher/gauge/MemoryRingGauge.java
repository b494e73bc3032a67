/*
 * Draws a ring gauge centred at left/2 and height/2 with a caption strip running from left to
 * right, all sized from left. The constructor either fills preview text or schedules
 * loadMemoryUsage. That method reads storage totals from LauncherHelper after a delay, derives
 * percent and valueText, and invalidates. onDraw then paints a thin outer ring, a thick
 * translucent track with a progress arc, the centred percentage, and an underlined caption with
 * dotted ends. refresh repeats the load. Touch handling matches the other gauges, but only taps
 * starting in the upper half of the ring area open the storage settings.
 */
package com.lw.hud.cyberlauncher.gauge;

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

public class MemoryRingGauge extends BaseGauge implements  View.OnTouchListener, View.OnLongClickListener {
    private float downX;
    private float downY;

    String label = "";
    String valueText = "";
    Context context;
    String colorHex;
    Paint paint;
    Path path;
    float centerX;
    float centerY;
    int percent;

    float height;
    /**
     * left sets the ring's size and the start of the caption strip; right is where that strip
     * ends.
     */
    float left;
    float right;

    float unit;
    RectF ovalRect;
    float diameter;
    float sweepAngle;

    long totalMemory;
    long availableMemory;
    float totalMb;
    float availableMb;
    float usedMb;

    public MemoryRingGauge(Context context, String colorHex, Typeface typeface, float right, float maxSize, float left, float height, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.right = right;
        this.left = left;

        this.height = height;

        // Layout step of one fortieth of left: left 400 gives unit 10, a diameter of 380, an outer
        // radius of 190 and a track radius of about 126.7.
        unit = left / 40;
        centerX = left / 2f;
        centerY = height / 2;

        diameter = left - unit * 2;
        ovalRect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        // Preview mode shows fixed text and registers no listeners.
        if(preview)
        {
            valueText = "35%";
            label = context.getResources().getString(R.string.memory).toUpperCase();
        }
        else
        {
            loadMemoryUsage();

            setOnTouchListener(this);
            setOnLongClickListener(this);
        }
    }

    private boolean longPressed;
    private boolean isTap(float downX, float upX, float downY, float upY)
    {
        if(longPressed)
            return false;

        float xDiff = Math.abs(downX - upX);
        float yDiff = Math.abs(downY - upY);
        // More than 200 pixels of movement on either axis makes the gesture a drag rather than a
        // tap.
        if(xDiff > 200 || yDiff > 200)
            return false;

        return true;
    }
    @Override
    public void refresh()
    {
        loadMemoryUsage();
    }

    void loadMemoryUsage()
    {
        // Runs the update 350 ms later on the looper of the thread that called this method.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                label = context.getResources().getString(R.string.memory);

                if(LauncherHelper.isExternalStorageMounted()) {
                    totalMemory = LauncherHelper.getTotalStorage();
                    availableMemory = LauncherHelper.getAvailableStorage();

                    totalMb = LauncherHelper.getReadableSize(totalMemory);
                    availableMb = LauncherHelper.getReadableSize(availableMemory);
                    usedMb = totalMb - availableMb;
                    // Truncated used share: total 64 with 16 available gives 48 * (100 / 64) = 75.
                    percent = (int) (usedMb * (100f / totalMb));
                    valueText = percent + "%";
                }
                else
                {
                    // With no mounted external storage, a fixed 50% is shown.
                    percent = 50;
                    valueText = percent + "%";
                }

                invalidate();
            }
        }, 350);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit * 2f / 3f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#" + colorHex));

        float radius = diameter / 2f;
        ovalRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(ovalRect, 0, 360, false, paint);

        paint.setStrokeWidth(unit / 4f);
        paint.setStrokeWidth(unit * 3);
        // A half-opacity alpha prefix turns the inner circle into a faint track that the coloured
        // arc then covers.
        paint.setColor(Color.parseColor("#80" + colorHex));

        radius = diameter / 3f;
        ovalRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(ovalRect, 0, 360, false, paint);

        paint.setStrokeWidth(unit * 3);

        sweepAngle = (float) percent * 3.6f;
        paint.setColor(Color.parseColor("#" + colorHex));
        // Starting at 270 degrees puts the arc's origin at twelve o'clock, sweeping clockwise; 35
        // percent covers 126 degrees.
        canvas.drawArc(ovalRect, 270, sweepAngle, false, paint);

        path.reset();
        paint.setColor(Color.TRANSPARENT);
        paint.setStrokeWidth(unit * 6);
        path.moveTo(centerX - unit * 6, centerY);
        path.lineTo(centerX + unit * 6, centerY);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 5f);
        paint.setTextSize(unit * 8);
        paint.setTextAlign(Paint.Align.CENTER);
        // Percentage centred on a twelve-unit path through the ring centre, three units below it.
        canvas.drawTextOnPath(valueText, path, 0, unit * 3, paint);

        paint.setColor(Color.WHITE);

        paint.setTextSize(unit * 6);
        path.reset();
        // The caption path runs from left to right, so the label is centred in the strip beside
        // the ring, one unit below centre.
        path.moveTo(left, centerY);
        path.lineTo(right, centerY);
        canvas.drawTextOnPath(label.toUpperCase(), path, 0, unit, paint);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // An underline three units below centre, inset two units at each end, finished with a
        // filled dot of radius one unit at both ends.
        path.moveTo(left + unit * 2, centerY + unit * 3);
        path.lineTo(right - unit * 2, centerY + unit * 3);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left + unit * 2, centerY + unit * 3, unit, paint);
        canvas.drawCircle(right - unit * 2, centerY + unit * 3, unit, paint);

    }

    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // Only presses that start in the upper half of the ring area, x between 0 and
                // left, can open the storage settings.
                if(downX > 0 && downX < left && downY > 0 && downY < height / 2f && isTap(downX, upX, downY, upY))
                    LauncherHelper.openStorageSettings(context);
                break;
        }
        // Returning false keeps the view's own handling, and with it long-press detection, active.
        return false;
    }
}
