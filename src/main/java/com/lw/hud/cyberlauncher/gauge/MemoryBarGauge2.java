/*
 * Draws a usage bar: a framed box with ten tick marks, a thin track, and a red fill line whose
 * length follows percent, plus a label above. In dashboard mode fixed sample values are used and
 * no listeners are attached. Otherwise loadMemory fills percent and label from LauncherHelper
 * after a delay and invalidates; onDraw reads only those fields. onTouch and onLongClick share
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

public class MemoryBarGauge2 extends BaseGauge implements View.OnTouchListener, View.OnLongClickListener {


    Context context;
    Paint paint;
    Path path;

    String label = "";

    float width, height;
    float unit;
    float halfHeight;

    boolean longPressed;
    private float downX, downY;

    String colorHex;

    long totalMemory;
    long availableMemory;

    float totalMemoryMb;
    float availableMemoryMb;
    float usedMemoryMb;
    float percent;

    float barWidth;
    float tickSpacing;

    public MemoryBarGauge2(Context context, String colorHex, Typeface typeface, float width, float height,
                          boolean dashboard) {
        super(context);
        this.context = context;

        this.colorHex = colorHex;

        this.width = width;
        this.height = height;

        // All geometry scales from unit; a 400-pixel-wide view gives unit 10.
        unit = width / 40;

        halfHeight = height / 2;

        RectF rectF = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);

        path = new Path();

        if (dashboard) {
            percent = 70;
            label = context.getResources().getString(R.string.memory).toUpperCase();
        } else {
            loadMemory();
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }


    /**
     * A release is a tap only if no long click fired since ACTION_DOWN and the finger moved at
     * most 200 pixels on each axis.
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

                    // With total 64 and available 16, used is 48 and percent is 48 × (100 / 64) =
                    // 75; the int cast drops any fraction.
                    percent = (int) (usedMemoryMb * (100 / totalMemoryMb));

                } else {
                    percent = 50;
                }

                invalidate();
            }
        }, 350);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit/4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));

        path.reset();
        path.moveTo(unit, halfHeight - unit);
        path.lineTo(width - unit, halfHeight - unit);
        path.lineTo(width - unit, height - unit/2);
        path.lineTo(unit, height - unit/2);
        path.lineTo(unit, halfHeight - unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit, halfHeight + unit*2);
        path.lineTo(width - unit, halfHeight + unit*2);
        path.lineTo(width - unit, halfHeight + unit*3);
        path.lineTo(unit, halfHeight + unit*3);
        path.lineTo(unit, halfHeight + unit*2);
        canvas.drawPath(path, paint);

        barWidth = width - unit*2;

        // With width 400, barWidth is 380 and ticks fall every 38 pixels from x = 48 to x = 390,
        // the last on the right frame edge.
        tickSpacing = barWidth /10;

        for (int i = 1; i <= 10; i++) {

            paint.setColor(Color.parseColor("#" + colorHex));
            canvas.drawLine(unit+tickSpacing*i, halfHeight-unit, unit+tickSpacing*i, halfHeight+unit, paint);

        }

        paint.setColor(Color.RED);
        // The fill runs along the track's middle; at 75 percent with barWidth 380 it ends at x =
        // 10 + 285 = 295, and at 100 it meets the right edge.
        canvas.drawLine(unit, halfHeight + unit*5/2, unit + (barWidth)/100 * percent, halfHeight + unit*5/2, paint);



        paint.setColor(Color.WHITE);
        paint.setTextSize(unit*3);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(label, unit, halfHeight - unit*2, paint);

    }




    @Override
    public boolean onLongClick(View v) {
        longPressed = true;

        Launcher.dimBackground();

        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the View's own handling still runs and
        // can fire the long click that sets longPressed before ACTION_UP.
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

                // Only the down position is checked against the view bounds.
                if (isTap && downX > 0 && downX < width && downY > 0 && downY < height) {

                    LauncherHelper.openStorageSettings(context);
                }
            }
        }
        return false;
    }

}
