/*
 * Draws a circular dial face of concentric rings, a ring of dots and a ring of spokes, and turns a
 * short tap near its centre into opening the alarms screen. The constructor passes the pixel size
 * and a hex colour to setup, which derives the centre and a scale unit that onDraw uses for every
 * radius and stroke width. Touch handling is split: onTouch records where a press starts and
 * judges it on release, while onLongClick flags the press so that release is not also taken as a
 * tap.
 */
package com.lw.hud.cyberlauncher.themesui.dials;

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

public class TickDialView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {
    int size;
    /**
     * Scale step of one thirty-fifth of the width; radii and stroke widths in onDraw are multiples
     * or fractions of it, so the dial scales with the view.
     */
    int unit;

    Paint paint;
    RectF bounds;

    int tickRadius;
    int angleStep;
    int outerRadius;
    double angleRad;

    /**
     * Scratch coordinates that onDraw overwrites for each dot and spoke end.
     */
    float x, y, x2, y2;

    Context context;
    int centerX;
    int centerY;
    /**
     * Hex colour without the leading '#', which onDraw adds before parsing.
     */
    String color = "00FF00";
    float downX;
    float downY;

    /**
     * Set by onLongClick and cleared on each new press, so only a release that follows a long
     * press is refused as a tap.
     */
    boolean longPressed;

    public TickDialView(Context context, String color, int sizeX, int sizeY) {
        super(context);

        this.context = context;

        setup(sizeX, sizeY, color);

        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    /**
     * A release counts as a tap unless a long press happened or the finger moved more than 200
     * pixels on either axis; a move of exactly 200 still counts.
     */
    private boolean isTap(float startX, float endX, float startY, float endY) {
        if (longPressed) {
            return false;
        }
        if (Math.abs(startX  - endX) > 200 ||  Math.abs(startY  - endY) > 200) {
            return false;
        }
        return true;
    }

    void setup(int sizeX, int sizeY, String color) {
        // With both sizes zero, setup stops before creating the paint and bounds, so onDraw needs
        // a nonzero size to have been given.
        if (sizeX == 0 && sizeY == 0) {
            return;
        }

        size = sizeX;

        // For a 700-pixel view, unit is 20 and the centre is 350.
        unit = sizeX / 35;

        centerX = sizeX / 2;
        centerY = sizeY / 2;
        this.color = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        bounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(unit/6);
        // With size 700 and unit 20, size/3 is 233 after integer division, so the three rings have
        // radii 283 (white), 243 (white) and 263 (colour).
        bounds.set(centerX - size/3 - 2*unit - unit/2, centerY - size/3 - 2*unit - unit/2, centerX + size/3 + 2*unit + unit/2, centerY + size/3 + 2*unit + unit/2);
        canvas.drawArc(bounds, 0, 360, false, paint);

        bounds.set(centerX - size/3 - unit/2, centerY - size/3 - unit/2, centerX + size/3 + unit/2, centerY + size/3 + unit/2);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit/5);
        paint.setColor(Color.parseColor("#" + color));
        bounds.set(centerX - size/3 - unit - unit/2, centerY - size/3 - unit - unit/2, centerX + size/3 + unit + unit/2, centerY + size/3 + unit + unit/2);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        angleStep = 0;
        // Dots sit at radius 260 in the example; x uses sine and y cosine, so 0° is straight below
        // the centre and angles run counterclockwise on screen.
        tickRadius = centerX - unit*9/2;
        // Running i to 36 gives 37 dots every 10°; the last lands on 360°, the same spot as the
        // first, and both are even so both get the same colour.
        for (int i = 0; i <= 36; i++) {
            angleRad = angleStep * Math.PI/180;
            x = (float) (centerX + (tickRadius * Math.sin(angleRad)));
            y = (float) (centerY + (tickRadius * Math.cos(angleRad)));

            if (i % 2 == 0) {
                paint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                paint.setColor(Color.parseColor("#80FF0000"));
            }

            canvas.drawCircle(x, y, unit/5, paint);

            angleStep += 10;
        }

        angleStep = 0;
        // Spokes run from radius centerX - size/6 (234 in the example) inward to two units less
        // (194), so outerRadius is the inner end here.
        tickRadius = centerX - size/6;
        outerRadius = centerX - size/6 - unit*2;
        // Nineteen spokes every 20°, alternating thick white (3 units) and thin coloured (half a
        // unit); i = 18 repeats the 0° spoke.
        for (int i = 0; i <= 18; i++) {
            angleRad = angleStep * Math.PI/180;
            x2 = (float) (centerX + (tickRadius * Math.sin(angleRad)));
            y2 = (float) (centerY + (tickRadius * Math.cos(angleRad)));

            x = (float) (centerX + (outerRadius * Math.sin(angleRad)));
            y = (float) (centerY + (outerRadius * Math.cos(angleRad)));

            if (i % 2 == 0) {
                paint.setStrokeWidth(unit * 3);
                paint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                paint.setStrokeWidth(unit/2);
                paint.setColor(Color.parseColor("#" + color));
            }

            canvas.drawLine(x2, y2, x, y, paint);

            angleStep += 20;
        }

        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);

        // Closing colour circle at radius 174 in the example, just inside the spokes.
        outerRadius = centerX - size/6 - 3*unit;
        paint.setStrokeWidth(unit/6);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
    }

    @Override
    public boolean onLongClick(View view) {
        longPressed = true;
        // Returning false reports the long click as not consumed.
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                break;

            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                if (isTap(downX, endX, downY, endY)) {
                    // The press must start within six units of the centre on each axis, a
                    // 240-pixel square in the example; the start point is tested, not the release
                    // point.
                    if (downX > centerX - 6*unit && downX < centerX + 6*unit) {
                        if (downY > centerY - 6*unit && downY < centerY + 6*unit) {
                            LauncherHelper.openAlarms(context);
                        }
                    }
                }
                break;
        }
        return false;
    }
}
