/*
 * Shows usage as one line of white text: the memory label followed by a percentage. With the
 * adapter flag set, fixed sample text is shown and no listeners are attached. Otherwise loadMemory
 * computes the percentage from LauncherHelper after a delay, rebuilds text and invalidates, and
 * onDraw draws only text. A short tap in the top half calls LauncherHelper.openStorageSettings,
 * while a long press calls Launcher.dimBackground and, through longPressed, cancels the tap.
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

public class MemoryTextGauge extends BaseGauge implements View.OnTouchListener, View.OnLongClickListener {


    Context context;
    Paint paint;
    Path path;

    String text = "";

    float width, height;
    float unit;
    float halfHeight;

    boolean longPressed;
    private float downX, downY;

    long totalMemory;
    long availableMemory;

    float totalMemoryMb;
    float availableMemoryMb;
    float usedMemoryMb;
    float percent;


    public MemoryTextGauge(Context context, String colorHex, Typeface typeface, float width, float height,
                     boolean adapter) {
        super(context);
        this.context = context;

        this.width = width;
        this.height = height;

        unit = width / 40;

        halfHeight = height / 2;

        RectF rectF = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);

        path = new Path();

        if (adapter) {
            text = context.getResources().getString(R.string.memory).toUpperCase() + " : 70%";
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

        // new Handler() binds to the calling thread's Looper, so the read, the text rebuild and
        // the invalidate run on that thread 350 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (LauncherHelper.isExternalStorageMounted()) {


                    totalMemory = LauncherHelper.getTotalStorage();
                    availableMemory = LauncherHelper.getAvailableStorage();

                    totalMemoryMb = LauncherHelper.getReadableSize(totalMemory);
                    availableMemoryMb = LauncherHelper.getReadableSize(availableMemory);

                    usedMemoryMb = totalMemoryMb - availableMemoryMb;

                    percent = (int) (usedMemoryMb * (100 / totalMemoryMb));

                } else {
                    percent = 50;
                }

                // text is rebuilt on both branches, so the unmounted case reads ": 50%"; the cast
                // keeps a float such as 75.0 from printing its ".0".
                text = context.getResources().getString(R.string.memory).toUpperCase() + " : " + (int)percent + "%";

                invalidate();
            }
        }, 350);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit/5);
        // Text size is an eighth of the width, and the baseline runs along the vertical middle
        // starting at the left edge.
        paint.setTextSize(width/8);
        paint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(0, halfHeight);
        path.lineTo(width, halfHeight);
        canvas.drawTextOnPath(text, path, 0, 0, paint);



    }




    @Override
    public boolean onLongClick(View v) {
        longPressed = true;

        Launcher.dimBackground();

        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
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

                // Only a down point above halfHeight counts, which is where the glyphs sit above
                // the baseline.
                if (isTap && downX > 0 && downX < width && downY > 0 && downY < height/2) {

                    LauncherHelper.openStorageSettings(context);
                }
            }
        }
        return false;
    }

}
