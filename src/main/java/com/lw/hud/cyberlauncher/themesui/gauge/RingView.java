/*
 * Draws three concentric circles around the view's center. The middle one uses a configurable
 * color and carries two thick opposite arcs. A long press dims the launcher background and marks
 * the gesture so its release is not a tap. A release near the press point, when the press began
 * inside the view, opens settings. onTouch returns false, so the view's own handling still runs
 * and detects long presses.
 */
package com.lw.hud.cyberlauncher.themesui.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RingView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {

    Paint paint;
    int height;
    int width;
    int centerX;
    int centerY;
    int strokeUnit;
    RectF bounds;
    Context context;

    float downX, downY;
    boolean longPressed;
    String color = "00FF00";

    public RingView(Context context, String colorhex, int width, int height) {
        super(context);

        this.context = context;
        setup(width, height, colorhex);

        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    /**
     * A tap counts only when no long press happened since the last down and the finger moved at
     * most 200 pixels on each axis. Moving 150 across and 250 down fails.
     */
    private boolean isNearTap(float sx, float ex, float sy, float ey)
    {
        if(longPressed)
            return false;

        float xx = Math.abs(sx - ex);
        float yy = Math.abs( sy - ey);
        int lim = 200;

        if(xx > lim || yy > lim)
            return false;

        return true;
    }

    void setup(int width, int height, String colorhex) {

        if (width == 0 && height == 0)
            return;

        this.width = width;
        this.height = height;

        // All ring offsets and stroke widths scale from this unit. For width 700 it is 20.
        strokeUnit = width / 35;

        centerX = width / 2;
        centerY = height / 2;
        this.color = colorhex;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();

        bounds = new RectF();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setColor(Color.WHITE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.WHITE);
        // Integer division: a strokeUnit of 20 gives a 3-pixel stroke, and any strokeUnit under 6
        // gives 0, which Android draws as a hairline.
        paint.setStrokeWidth(strokeUnit / 6);

        // The outer white ring has radius width/3 plus 2.5 units: for width 700 that is 233 + 40 +
        // 10 = 283. The inner white ring comes next at 243, and the colored ring sits between them
        // at 263.
        bounds.set(centerX- width/3 - strokeUnit*2 -(strokeUnit/2), centerY-width/3 - strokeUnit*2 - (strokeUnit/2), centerX+ width/3+strokeUnit*2+(strokeUnit/2), centerY+width/3+strokeUnit*2+(strokeUnit/2));

        canvas.drawArc(bounds, 0, 360, false, paint);

        bounds.set(centerX- width/3 - (strokeUnit/2), centerY-width/3 - (strokeUnit/2), centerX+ width/3+(strokeUnit/2), centerY+width/3+(strokeUnit/2));

        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(strokeUnit / 5);
        paint.setColor(Color.parseColor("#"+ this.color));

        bounds.set(centerX- width/3 - strokeUnit -(strokeUnit/2), centerY-width/3 - strokeUnit -(strokeUnit/2), centerX+ width/3 + strokeUnit +(strokeUnit/2), centerY+width/3 + strokeUnit +(strokeUnit/2));

        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStrokeWidth(strokeUnit * 3);

        // Two 40-degree arcs starting at 40 and 220 degrees face each other across the center,
        // three units thick over the colored ring.
        canvas.drawArc(bounds, 40, 40, false, paint);
        canvas.drawArc(bounds, 220, 40, false, paint);

    }

    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();

        return false;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // remember our initial down event location.
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                break;

            case MotionEvent.ACTION_UP:

                float ex = event.getX();
                float ey = event.getY();

                // The press point must lie strictly inside the view's width and height, so a press
                // starting on an edge does not open settings.
                if(isNearTap(downX, ex, downY, ey) && downX > 0 && downX < width && downY > 0 && downY < height) {
                    //Ring Tap
                    LauncherHelper.openSettings(this.context);
                }

                break;
        }

        return false;
    }

}
