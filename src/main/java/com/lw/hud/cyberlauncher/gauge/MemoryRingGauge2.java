/*
 * Draws a circular usage dial: three concentric rings, eleven short arcs, a ring of 36 dots over a
 * translucent band, and the percentage text with a label centred inside. In dashboard mode fixed
 * sample text is shown and no listeners are attached. Otherwise loadMemory sets percent,
 * percentText and label from LauncherHelper after a delay and invalidates, and onDraw draws from
 * those fields. The percentage changes only the text, never the geometry. Touch handling shares
 * longPressed and the down coordinates, so a short tap calls LauncherHelper.openStorageSettings
 * while a long press only calls Launcher.dimBackground.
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

public class MemoryRingGauge2 extends BaseGauge implements View.OnTouchListener, View.OnLongClickListener {

    Context context;
    Paint paint;
    Path path;
    RectF arcBounds;

    String label = "";
    String percentText = "";

    float width, height;
    float unit;
    float radius;
    float centerX, centerY;


    float tickX;
    float tickY;
    double angleDegrees;    // Notice that we interpret this as a "degree".
    double angleRadians;

    boolean longPressed;
    private float downX, downY;

    String colorHex;

    long totalMemory;
    long availableMemory;

    float totalMemoryMb;
    float availableMemoryMb;
    float usedMemoryMb;
    int percent;

    public MemoryRingGauge2(Context context, String colorHex, Typeface typeface, float width, float height,
                            boolean dashboard) {
        super(context);
        this.context = context;

        this.colorHex = colorHex;

        this.width = width;
        this.height = height;

        unit = width / 40;

        // Radii below derive from centerX alone, so circle size follows the width; width 400 gives
        // unit 10 and centerX 200.
        centerX = width / 2;
        centerY = height / 2;

        arcBounds = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);

        path = new Path();

        if (dashboard) {
            percent = 70;
            label = context.getResources().getString(R.string.memory);
            percentText = "75%";
        } else {
            loadMemory();
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }


    /**
     * A release is a tap only if no long click fired since ACTION_DOWN and movement stayed within
     * 200 pixels on each axis.
     */
    private boolean isTap(float downX, float upX, float downY, float upY) {

        if (longPressed) {
            return false;
        }

        final float MAX_DEPARTURE = 200;

        return Math.abs(downX - upX) <= MAX_DEPARTURE &&
                Math.abs(downY - upY) <= MAX_DEPARTURE;
    }

    @Override
    public void refresh() {
        loadMemory();
    }

    void loadMemory() {

        // new Handler() binds to the calling thread's Looper, so the read and the invalidate run
        // on that thread 350 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                label = context.getResources().getString(R.string.memory);

                if (LauncherHelper.isExternalStorageMounted()) {


                    totalMemory = LauncherHelper.getTotalStorage();
                    availableMemory = LauncherHelper.getAvailableStorage();

                    totalMemoryMb = LauncherHelper.getReadableSize(totalMemory);
                    availableMemoryMb = LauncherHelper.getReadableSize(availableMemory);

                    usedMemoryMb = totalMemoryMb - availableMemoryMb;

                    percent = (int) (usedMemoryMb * (100 / totalMemoryMb));

                    // percentText carries the truncated whole number; for example, used 48 of
                    // total 64 gives "75%".
                    percentText = Integer.toString(percent) + "%";

                } else {
                    percent = 50;
                    percentText = Integer.toString(percent) + "%";
                }

                invalidate();
            }
        }, 350);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit/5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));


        angleDegrees = 10;
        // For width 400 the three rings have radii 185, 180 (translucent white) and 175.
        radius = centerX - (unit * 3 / 2);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawCircle(centerX, centerY, radius-(unit/2), paint);

        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(centerX, centerY, radius-unit, paint);

        paint.setStrokeWidth(unit/2);
        // Arcs sit on radius centerX − 5 units (150 for width 400). Each is 30 degrees long and
        // the next starts 50 degrees later, beginning 10 degrees clockwise from the positive x
        // axis.
        radius = centerX - (unit * 5);
        arcBounds.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
        angleDegrees = 10;
        for (int i = 0; i <= 10; i++) {

            canvas.drawArc(arcBounds, (float) angleDegrees, 30f, false, paint);
            angleDegrees += 50;
        }

        // Draw 36 tick marks, alternating filled and outlined, every 10 degrees.
        angleDegrees = 10;
        //Setup tick points starting radius
        radius = centerX - (centerX/3) - (unit * 2);
        for (int i = 0; i <= 35; i++) {
            // Dots lie on radius centerX × 2/3 − 2 units, about 113 for width 400. Because x uses
            // sine and y uses cosine, 0 degrees is straight below the centre and angles grow
            // toward the right.
            angleRadians = Math.PI * angleDegrees / 180.0;

            tickX = (float) (centerX + radius * Math.sin(angleRadians));
            tickY = (float) (centerY + radius * Math.cos(angleRadians));

            if ((i % 2) == 0)
                paint.setStyle(Paint.Style.FILL);
            else
                paint.setStyle(Paint.Style.STROKE);

            canvas.drawCircle(tickX, tickY, unit/2, paint);
            angleDegrees += 10;
        }

        paint.setStrokeWidth(unit);
        // The "#80" prefix adds a half-alpha byte, so colorHex must be six hex digits here or
        // parseColor throws IllegalArgumentException.
        paint.setColor(Color.parseColor("#80" + colorHex));
        canvas.drawCircle(centerX, centerY, centerX-(centerX/3)-(unit * 2), paint);
        paint.setColor(Color.parseColor("#" + colorHex));



        paint.setTextSize(unit * 6);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX - centerX/2, centerY);
        path.lineTo(centerX + centerX/2, centerY);
        // The path is a horizontal line through the centre, half of centerX to either side, and
        // the text is centred on it; the positive offset puts the percentage five units below the
        // line and the label one unit above.
        canvas.drawTextOnPath(percentText, path, 0, unit * 5, paint);
        paint.setTextSize(unit * 4);
        canvas.drawTextOnPath(label, path, 0, -unit, paint);
    }




    @Override
    public boolean onLongClick(View v) {
        longPressed = true;

        Launcher.dimBackground();

        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the View's own handling can still fire
        // the long click before ACTION_UP.
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                longPressed = false;
                break;
            }

            case MotionEvent.ACTION_UP: {

                float upX = motionEvent.getX();
                float upY = motionEvent.getY();

                boolean isTap = isTap(downX, upX, downY, upY);

                if (isTap && downX > 0 && downX < width && downY > 0 && downY < height) {

                    LauncherHelper.openStorageSettings(context);
                }
            }
        }
        return false;
    }

}
