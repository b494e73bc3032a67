/*
 * Draws a circular ring ornament in a caller-supplied hex colour and opens the launcher settings
 * when it is tapped. The constructor passes the size to resize. resize derives a unit from the
 * height, the centre and three radii, then builds the paints and registers the listeners. onDraw
 * paints wedges at those radii. On touch, ACTION_DOWN records the start point and onLongClick
 * marks a long press and dims the background. ACTION_UP opens settings through LauncherHelper only
 * for a short, nearly stationary touch that began away from the edges.
 */
package com.lw.hud.cyberlauncher.themesui.dashring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class DashRingButton extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {
    /**
     * Set by onLongClick and cleared on each ACTION_DOWN; while it is true, isNearStart rejects
     * the gesture, so a long press does not also open settings.
     */
    boolean longPressed;
    int width, height;
    int centerX, centerY;
    int smallRadius, mediumRadius, outerRadius;
    int unit, dashLength;
    RectF arcBounds;
    Paint dashPaint, fillPaint;
    /**
     * Expected as six hex digits (RRGGBB) with no '#', because the code prepends "#" or "#80"; a
     * value Color.parseColor cannot read makes it throw IllegalArgumentException.
     */
    String colorHex = "00FF00"; //default
    Context context;
    float downX, downY;

    /**
     * True only when no long press happened since ACTION_DOWN and the finger moved at most 200
     * pixels on each axis; e.g. down (100,100) and up (250,310) fails on y, since 210 > 200. Only
     * absolute differences are used, so the argument order does not matter.
     */
    private boolean isNearStart(float toX, float startX, float toY, float startY) {
        if(longPressed)return false;
        return Math.abs(toX - startX) > 200 || Math.abs(toY - startY) > 200 ? false : true;
    }

    public DashRingButton(Context context, String colorHex, int width, int height) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        resize(width, height);
    }

    /**
     * Example: 600x800 gives unit 20, centre (300,400), outerRadius 300-20=280 (the narrower half
     * minus one unit), smallRadius 93, mediumRadius 140 and dashLength 6. A zero dimension returns
     * before anything is assigned, so the previous geometry stays.
     */
    void resize(int newWidth, int newHeight) {
        if (newWidth == 0 || newHeight == 0) return;
        width = newWidth;
        height = newHeight;
        unit = height / 40;
        centerX = width / 2;
        centerY = height / 2;

        if(width < height) {
            outerRadius = centerX - unit;
        } else {
            outerRadius = centerY - unit;
        }

        dashLength = unit / 3;
        smallRadius = outerRadius / 3;
        mediumRadius = outerRadius / 2;

        new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Dashes and gaps are both dashLength pixels long, and the pattern starts 2 pixels into
        // its phase.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[] {dashLength, dashLength}, 2);
        dashPaint.setPathEffect(dashPathEffect);
        dashPaint.setColor(Color.parseColor("#" + colorHex));
        dashPaint.setStyle(Paint.Style.STROKE);
        // This is integer division, so with unit below 5 the stroke width becomes 0, which Android
        // draws as a one-pixel hairline.
        dashPaint.setStrokeWidth(unit / 5);

        arcBounds = new RectF();
        // Registering the long-click listener also makes the view long-clickable; each resize call
        // registers both listeners again.
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setStrokeWidth(unit / 5);
        // The 80 alpha byte makes the filled wedges roughly half transparent.
        fillPaint.setColor(Color.parseColor("#80" + colorHex));
        fillPaint.setStyle(Paint.Style.FILL);

        arcBounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        canvas.drawArc(arcBounds, -70, 20, true, fillPaint);

        arcBounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        canvas.drawArc(arcBounds, 70, 18, true, fillPaint);

        arcBounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        canvas.drawArc(arcBounds, 150, 20, true, fillPaint);

        arcBounds.set(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius);
        canvas.drawArc(arcBounds, 180, 25, true, fillPaint);

        arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        canvas.drawArc(arcBounds, 208, 25, true, dashPaint);

        arcBounds.set(centerX - mediumRadius, centerY - mediumRadius, centerX + mediumRadius, centerY + mediumRadius);
        canvas.drawArc(arcBounds, 30, 25, true, dashPaint);

        fillPaint.setColor(Color.WHITE);
        arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        canvas.drawArc(arcBounds, 125, 25, true, dashPaint);

        // The final small wedge is outlined in the opaque colour instead of filled.
        fillPaint.setColor(Color.parseColor("#" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        arcBounds.set(centerX - smallRadius, centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        canvas.drawArc(arcBounds, -50, 25, true, fillPaint);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed; the flag set here makes the next
        // ACTION_UP skip opening settings.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns false, so the view's own touch handling still runs; that is what
        // lets onLongClick fire during a held press.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                return false;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if(!isNearStart(downX, x, downY, y))return false;
                // Settings open only if the touch began more than 2*unit from every edge; e.g.
                // height 800 gives unit 20 and a 40-pixel margin.
                if(downX > 2 * unit && downX < width - 2 * unit && downY > 2 * unit && downY < height - 2 * unit) {
                    LauncherHelper.openSettings(context);
                }
                return false;
            default:
                return false;
        }
    }
}
