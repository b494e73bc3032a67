/*
 * Draws a quarter-circle dial that shows how much of external storage is in use, and opens the
 * storage settings on a tap. The constructor fixes all geometry from the given width and height.
 * Outside preview mode it posts a delayed storage read through scheduleUpdate, which fills title
 * and percentText and invalidates the view so onDraw paints them. Preview mode skips the read and
 * the listeners and shows fixed text. onTouch records each press and, on release, opens settings
 * unless onLongClick fired in between, which it signals through the shared longPressed flag.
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

import static android.graphics.Paint.ANTI_ALIAS_FLAG;
import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.STROKE;

public class ArcDialGauge extends BaseGauge implements View.OnTouchListener, View.OnLongClickListener {

    /**
     * Raw sizes come from LauncherHelper and are converted by getReadableSize; scheduleUpdate sets
     * percent to the used share of the total.
     */
    long totalMemory;
    long availableMemory;
    float totalMb;
    float availableMb;
    float usedMb;
    int percent;

    float centerX;
    float centerY;
    float height;
    float unit;
    float radius;
    float ringRadius;    // circle radius
    float innerRadius;    // circle radius
    float lineStartX;
    float lineStartY;
    float lineEndX;
    float lineEndY;
    double angleRad;
    double angleDeg;

    Context context;
    String colorHex;
    String title = "";
    String percentText = "";
    boolean longPressed;
    RectF arcBounds;
    Paint paint;
    Path path;

    public ArcDialGauge(Context context, String colorHex, Typeface typeface, float width, float height, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        // The dial centre is placed at x = width, not half of it; unit is a fortieth of that and
        // radius half. Width 400 gives unit 10, radius 200 and centre x 400, and every later size
        // is a multiple of unit.
        centerX = width;
        this.height = height;
        unit = centerX / 40;
        radius = centerX / 2;
        centerY = height / 2;

        arcBounds = new RectF();
        paint = new Paint(ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        path = new Path();

        // Preview shows fixed text and attaches no listeners, so it never reads storage and never
        // reacts to touch.
        if (preview) {
            title = context.getResources().getString(R.string.memory);
            percentText = "75%";
        } else {
            scheduleUpdate();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    private float touchDownX;
    private float touchDownY;

    /**
     * A release counts as a tap only if no long click fired since ACTION_DOWN and the finger moved
     * at most 200 px on each axis, inclusive.
     */
    private boolean isTap(float touchDownX, float touchUpX, float touchDownY, float touchUpY) {
        return longPressed ? false : Math.abs(touchDownX - touchUpX) <= 200 && Math.abs(touchDownY - touchUpY) <= 200;
    }

    @Override
    public void refresh() {
        scheduleUpdate();
    }

    /**
     * A new Handler is bound to the calling thread's looper on each call, so this must run on a
     * looper thread, normally the UI thread. Each refresh posts its own runnable; after 350 ms it
     * reloads the figures and invalidates the view.
     */
    void scheduleUpdate() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                title = context.getResources().getString(R.string.memory);
                if (LauncherHelper.isExternalStorageMounted()) {
                    totalMemory = LauncherHelper.getTotalStorage();
                    availableMemory = LauncherHelper.getAvailableStorage();
                    totalMb = LauncherHelper.getReadableSize(totalMemory);
                    availableMb = LauncherHelper.getReadableSize(availableMemory);
                    usedMb = totalMb - availableMb;
                    // The used share is truncated toward zero: total 64 and available 16 give used
                    // 48, then 48 × (100/64) = 75, shown as "75%".
                    percent = (int) (usedMb * (100f / totalMb));
                    percentText = percent + "%";
                }
                else {
                    // Without mounted external storage the dial shows a fixed 50%.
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
        // Two concentric quarter arcs run from 90° (bottom) clockwise to 180° (left): a thin one
        // at radius − 4·unit and a thick one at radius − 1.5·unit. Color.parseColor accepts
        // colorHex only as six or eight hex digits.
        paint.setStrokeWidth(unit / 5);
        paint.setStyle(STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        ringRadius = radius - unit * 4;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 90, 90, false, paint);

        ringRadius = radius - unit * 3 / 2;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        paint.setStrokeWidth(unit);
        canvas.drawArc(arcBounds, 90, 90, false, paint);

        // Ticks span from radius − 4·unit in to radius − 6·unit and are 2·unit wide. Angles are
        // measured from straight down (sin gives x, cos gives y) in 10° steps from 5°. The 72
        // steps cover two full turns, so each of the 36 positions is drawn twice, in the same
        // colour both times because 36 is even.
        paint.setStrokeWidth(unit * 2);
        ringRadius = radius - unit * 4;
        innerRadius = radius - unit * 6;
        angleDeg = 5;
        for (int i = 0; i <= 71; i++) {
            angleRad = angleDeg * Math.PI / 180.0;
            lineStartX = (float) (centerX + ringRadius * Math.sin(angleRad));
            lineStartY = (float) (centerY + ringRadius * Math.cos(angleRad));
            lineEndX = (float) (centerX + innerRadius * Math.sin(angleRad));
            lineEndY = (float) (centerY + innerRadius * Math.cos(angleRad));
            if (i % 2 == 0)
                paint.setColor(Color.parseColor("#80FFFFFF"));
            else
                paint.setColor(Color.parseColor("#fc2803"));
            // draw line
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
            angleDeg += 10;
        }

        // This inner arc sets no colour of its own; it keeps the one left by the last tick, i =
        // 71, which is odd.
        paint.setStrokeWidth(unit / 5);
        ringRadius = radius / 2 - unit * 2;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 90, 90, false, paint);

        // draw text
        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(FILL);
        // The title follows an arc of radius radius/2 from the left point (180°) back to the
        // bottom (90°). It is centred along the arc and offset by unit from the path.
        ringRadius = radius - radius / 2;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        path.reset();
        path.addArc(arcBounds, 180, -90);
        canvas.drawTextOnPath(title, path, 0, unit, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(unit * 3);
        // draw percentage
        path.reset();
        // With right alignment on a horizontal path that ends at the centre, the percentage ends
        // at the centre x, 4·unit below the centre line.
        path.moveTo(centerX - (radius / 2 - unit * 2), centerY);
        path.lineTo(centerX, centerY);
        canvas.drawTextOnPath(percentText, path, 0, unit * 4, paint);
    }

    @Override
    public boolean onLongClick(View v) {
        // This fires while the finger is still down, so the next ACTION_UP is not taken as a tap.
        // Returning false leaves the long click unconsumed.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false below lets the view's own touch handling run, and that handling is what
        // detects the long press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // The press must also start inside 0..centerX by 0..height; since centerX equals
                // the constructor's width, that is the whole given area.
                if (isTap(touchDownX, x, touchDownY, y) && touchDownX > 0 && touchDownX < centerX && touchDownY > 0 && touchDownY < height)
                    LauncherHelper.openStorageSettings(context);
                break;
        }
        return false;
    }
}
