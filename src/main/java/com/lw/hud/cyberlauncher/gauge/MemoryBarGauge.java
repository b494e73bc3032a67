/*
 * Shows one usage reading as two lines of centred white text, a percentage with a caption above
 * it. The constructor either fills preview text or schedules loadMemoryUsage. After a delay that
 * method reads total and available sizes from LauncherHelper, derives percent and valueText, and
 * invalidates so onDraw repaints; refresh repeats the load. A short tap that starts in the upper
 * half of the view opens the storage settings, unless a long press fired during the same gesture.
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

public class MemoryBarGauge extends BaseGauge implements  View.OnTouchListener, View.OnLongClickListener {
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
    float width;

    float unit;

    long totalMemory;
    long availableMemory;
    float totalMb;
    float availableMb;
    float usedMb;

    public MemoryBarGauge(Context context, String colorHex, Typeface typeface, float width, float height, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.height = height;
        this.width = width;

        // Layout step of one fortieth of the width; text sizes and offsets in onDraw are multiples
        // of it.
        unit = width / 40;
        centerX = width / 2f;
        centerY = height / 2;

        RectF ovalRect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        // Preview mode shows fixed text and registers no listeners.
        if(preview)
        {
            label = context.getResources().getString(R.string.memory);
            valueText = "75%";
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
                    // Truncated used share: total 64 with 16 available gives 48 * (100 / 64) = 75,
                    // shown as "75%".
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

        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setColor(Color.WHITE);

        paint.setTextSize(unit * 6);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);


        path.reset();
        // Path spans the middle half of the width, from width/4 to 3*width/4, so centred text
        // lands mid-view.
        path.moveTo(centerX - centerX/2, centerY);
        path.lineTo(centerX + centerX/2, centerY);
        // The value sits five units below the midline at six units tall, and the label drawn next
        // sits one unit above it at four units.
        canvas.drawTextOnPath(valueText, path, 0, unit * 5, paint);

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
                // Only presses starting in the upper half of the view can open the storage
                // settings.
                if(downX > 0 && downX < width && downY > 0 && downY < height / 2f && isTap(downX, upX, downY, upY))
                    LauncherHelper.openStorageSettings(context);
                break;
        }
        // Returning false keeps the view's own handling, and with it long-press detection, active.
        return false;
    }
}
