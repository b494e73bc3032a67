/*
 * Draws a two-part usage gauge in the colour passed as colorHex. The lower part is a percentage
 * ring with a labelled leader line, and above it sits an underlined storage caption. The
 * constructor either fills fixed preview text or schedules loadUsage. That method reads total and
 * available sizes from LauncherHelper after a delay, derives percent and percentText, and
 * invalidates so onDraw repaints from those fields; refresh repeats the load. onTouch records
 * where a press starts, onLongClick flags long presses, and a short tap that starts in the lower
 * half opens the storage settings.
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

public class DualUsageGauge extends BaseGauge implements  View.OnTouchListener, View.OnLongClickListener {
    /**
     * Where the press started, recorded on ACTION_DOWN and compared on ACTION_UP to decide whether
     * the gesture was a tap.
     */
    private float downX;
    private float downY;

    String memoryLabel = "";
    String storageLabel = "";
    String percentText = "";
    Context context;
    String colorHex;
    Paint paint;
    Path path;
    float centerX;
    float centerY;
    int percent;
    float radius;

    float height;
    float width;

    /**
     * Layout step of one fortieth of the width; every size and offset in onDraw is a multiple of
     * it, so a width of 400 gives 10.
     */
    float unit;
    RectF ovalRect;
    /**
     * Half the width minus two units; onDraw uses a third of it as the ring radius, so width 400
     * gives 180 and a radius of 60.
     */
    float diameter;

    long totalMemory;
    long availableMemory;
    float totalMb;
    float availableMb;
    float usedMb;

    public DualUsageGauge(Context context, String colorHex, Typeface typeface, float width, float height, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;

        unit = width / 40;
        centerX = width / 2f;
        centerY = height / 2;

        diameter = width / 2f - unit * 2;
        ovalRect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        // Preview mode shows fixed text and registers no listeners, so it neither loads figures
        // nor reacts to touch.
        if(preview)
        {
            memoryLabel = context.getResources().getString(R.string.memory).toUpperCase();
            percentText = "75%";
            storageLabel = context.getResources().getString(R.string.storage).toUpperCase();
        }
        else
        {
            loadUsage();

            setOnTouchListener(this);
            setOnLongClickListener(this);
        }
    }

    /**
     * Set by onLongClick and cleared on each ACTION_DOWN, so it only vetoes the tap of the gesture
     * in which the long press fired.
     */
    private boolean longPressed;
    private boolean isTap(float downX, float upX, float downY, float upY)
    {
        if(longPressed)
            return false;

        float xDiff = Math.abs(downX - upX);
        float yDiff = Math.abs(downY - upY);
        // A finger that moves more than 200 pixels on either axis between down and up counts as a
        // drag.
        if(xDiff > 200 || yDiff > 200)
            return false;

        return true;
    }
    @Override
    public void refresh()
    {
        loadUsage();
    }

    void loadUsage()
    {
        // The Handler binds to the calling thread's looper, so the delayed update and its
        // invalidate run on that thread; each call posts its own runnable.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                memoryLabel = context.getResources().getString(R.string.memory);
                storageLabel = context.getResources().getString(R.string.storage);

                if(LauncherHelper.isExternalStorageMounted()) {
                    totalMemory = LauncherHelper.getTotalStorage();
                    availableMemory = LauncherHelper.getAvailableStorage();

                    totalMb = LauncherHelper.getReadableSize(totalMemory);
                    availableMb = LauncherHelper.getReadableSize(availableMemory);
                    usedMb = totalMb - availableMb;
                    // Used share truncated to a whole number: total 64 with 16 available gives
                    // used 48, and 48 * (100 / 64) = 75, shown as "75%".
                    percent = (int) (usedMb * (100f / totalMb));
                    percentText = percent + "%";
                }
                else
                {
                    // Without mounted external storage a fixed 50% is shown instead of real
                    // figures.
                    percent = 50;
                    percentText = percent + "%";
                }

                invalidate();
            }
        }, 350);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit * 3 / 2);
        paint.setStyle(Paint.Style.STROKE);

        // Prefixing an alpha byte makes the full circle a translucent track; Color.parseColor
        // throws IllegalArgumentException if the result is not a valid colour string.
        paint.setColor(Color.parseColor("#4D" + colorHex));

        // The centre fields are reassigned on every draw because onDraw moves them later to the
        // storage caption row.
        centerX = width / 4f;
        centerY = height * 2f/3f;

        radius = diameter/3f;
        ovalRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        canvas.drawArc(ovalRect, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#" + colorHex));

        // 3.6 degrees per percent, drawn clockwise from angle 0 at three o'clock; 75 percent
        // sweeps 270 degrees.
        float sweepAngle = (float) percent * 3.6f;
        canvas.drawArc(ovalRect, 0, sweepAngle, false, paint);

        path.reset();
        paint.setStrokeWidth(unit / 4f);
        // Leader rises three units from just right of mid-width to a shelf ending one twelfth of
        // the width short of the right edge; the memory label sits on that shelf.
        path.moveTo(width / 2f - unit * 2, centerY);
        path.lineTo(width / 2f + unit * 2, centerY - unit * 3);
        path.lineTo(width - width / 12f, centerY - unit * 3);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit);
        path.reset();
        path.moveTo(width / 2f + unit * 4, centerY + unit * 2);
        path.lineTo(width / 2f + unit * 4, centerY + unit * 4);
        path.moveTo(width / 2f + unit * 6, centerY + unit * 2);
        path.lineTo(width / 2f + unit * 6, centerY + unit * 4);
        path.moveTo(width / 2f + unit * 8, centerY + unit * 2);
        path.lineTo(width / 2f + unit * 8, centerY + unit * 4);
        path.moveTo(width / 2f + unit * 10, centerY + unit * 2);
        path.lineTo(width / 2f + unit * 10, centerY + unit * 4);
        path.moveTo(width / 2f + unit * 12, centerY + unit * 2);
        path.lineTo(width / 2f + unit * 12, centerY + unit * 4);
        canvas.drawPath(path, paint);

        path.reset();
        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit * 3);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        path.moveTo(width / 2f + unit * 2, centerY - unit * 3);
        path.lineTo(width - width / 12f, centerY - unit * 3);
        canvas.drawPath(path, paint);
        // Centre alignment places the label mid-shelf, and the negative offset lifts it one unit
        // above the line.
        canvas.drawTextOnPath(memoryLabel.toUpperCase(), path, 0, -unit, paint);

        path.reset();
        path.moveTo(centerX - unit * 6, centerY);
        path.lineTo(centerX + unit * 6, centerY);
        // The twelve-unit path through the ring centre centres the percentage in the ring, one
        // unit below its middle.
        canvas.drawTextOnPath(percentText, path, 0, unit, paint);

        paint.setColor(Color.parseColor("#" + colorHex));
        centerX = width / 2f;
        // Caption row at height/3 + height/15, ruled from half a unit in from the left to
        // mid-width, with the label two units below the rule.
        centerY = height / 3f + height / 15;

        path.reset();
        paint.setStrokeWidth(unit/5);
        path.moveTo(unit / 2f, centerY);
        path.lineTo(centerX, centerY);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit * 2);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawTextOnPath(storageLabel.toUpperCase(), path, 0, unit * 2, paint);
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
                if(downX > 0 && downX < width &&
                        downY > height / 2f && downY < height &&
                        isTap(downX, upX, downY, upY))
                    LauncherHelper.openStorageSettings(context);
                break;
        }
        // Returning false lets the view's own touch handling run, which is what detects the long
        // press and calls onLongClick.
        return false;
    }
}
