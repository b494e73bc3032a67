/*
 * Draws a layered circular gauge of rings, filled wedge segments, partial arcs and dashed bands in
 * one hex colour at several transparencies, and opens storage settings when the middle of the view
 * is tapped. setup derives the centre, a scale unit and a radius from the pixel size and registers
 * the view as its own touch and long-click listener; onDraw builds every shape from those values,
 * reusing one Paint, one Path and three RectF objects. A press is judged on release by onTouch,
 * and a long press flags it through onLongClick so that release is not taken as a tap.
 */
package com.lw.hud.cyberlauncher.themesui.dials;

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

public class TouchDialView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {
    int width;
    int height;
    int unit;
    /**
     * Six hex digits without '#'; onDraw also prefixes alpha bytes such as 80, 26 and 59 to it, so
     * the string must be exactly six digits for those colours to parse.
     */
    String color = "00FF00";
    RectF bounds;

    /**
     * Half the shorter side less half a unit, so the outermost stroke stays inside the view.
     */
    int radius;
    /**
     * Recomputed in onDraw as radius less one and a half units.
     */
    int innerRadius;

    float centerX;
    float centerY;

    /**
     * Shared by every shape in onDraw; each wedge resets the path and each set of wedges resets
     * the two rects.
     */
    Path path;
    RectF outerRect;
    RectF innerRect;
    Paint paint;

    DashPathEffect dashEffect;

    Context context;
    float downX;
    float downY;

    /**
     * Set on a long press and cleared on each new press, so the release after a long press is not
     * a tap.
     */
    boolean longPressed;

    public TouchDialView(Context context, int sizeX, int sizeY, String color) {
        super(context);

        this.context = context;

        setup(sizeX, sizeY, color);
    }

    /**
     * A release is a tap unless a long press happened or the finger moved more than 200 pixels on
     * either axis.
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
        // With both sizes zero nothing is created and no listeners are registered.
        if (sizeX == 0 && sizeY == 0) {
            return;
        }

        width = sizeX;
        height = sizeY;
        this.color = color;

        // For a 600 by 600 view: unit 20, centre 300 and radius 290.
        unit = sizeX / 30;
        int margin = sizeX / 40;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        centerX = sizeX / 2;
        centerY = sizeY / 2;

        if (sizeX < sizeY) {
            radius = (sizeX / 2) - unit / 2;
        } else {
            radius = (sizeY / 2) - unit / 2;
        }

        path = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dashEffect = new DashPathEffect(new float[]{3, 16}, 5);

        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(unit / 3);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);

        // innerRadius becomes 260 in the example; these bounds add half a unit to it, giving a
        // ring of radius 270.
        innerRadius = radius - unit - unit/2;
        bounds.set(centerX - innerRadius + unit/2 -unit, centerY - innerRadius + unit/2 -unit, centerX + innerRadius - unit/2 + unit, centerY + innerRadius
                - unit/2 + unit);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // outerRect uses width on both axes, so it is a square of radius width/2 - unit/2 (290)
        // centred on the view even if the height differs; innerRect matches the first ring at 270.
        outerRect.set(centerX - width / 2 + unit / 2, centerY - width / 2 + unit / 2, centerX + width / 2 - unit / 2, centerY + width / 2 - unit / 2);
        innerRect.set(centerX - innerRadius + unit/2 -unit, centerY - innerRadius + unit/2 -unit, centerX + innerRadius - unit/2 + unit, centerY + innerRadius
                - unit/2 + unit);

        paint.setStrokeWidth(unit/2);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.FILL);

        // Each wedge joins an arc on one rect to a reversed arc on the other; arcTo adds a
        // straight line from the first arc's end to the second's start and close adds the other
        // side. Angles run clockwise from 3 o'clock, so this wedge spans 340°–20° on the outer
        // edge and 60° on the inner, centred on 0°.
        path.reset();
        path.arcTo(outerRect, 340, 40);
        path.arcTo(innerRect, 30, -60);
        path.close();
        canvas.drawPath(path, paint);

        // The 90° and 270° wedges are narrower, 20° outside and 40° inside, while the 180° one
        // matches the 0° one.
        path.reset();
        path.arcTo(outerRect, 80, 20);
        path.arcTo(innerRect, 110, -40);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 160, 40);
        path.arcTo(innerRect, 210, -60);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 260, 20);
        path.arcTo(innerRect, 290, -40);
        path.close();
        canvas.drawPath(path, paint);


        paint.setStrokeWidth(unit / 7);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);

        innerRadius = radius - unit - unit/2;
        // Two thin circles at radii 260 and 250 in the example border the inner wedge band.
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit / 7);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);

        innerRadius = radius - unit - unit/2;
        bounds.set(centerX - innerRadius + unit/2, centerY - innerRadius + unit/2, centerX + innerRadius - unit/2, centerY + innerRadius
                - unit/2);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Here outerRect is the smaller one, radius innerRadius - 1.5 units (230), and innerRect
        // has radius 250; the four half-transparent wedges fill that band, spanning 60° at 230 and
        // 70° at 250, centred on 0°, 90°, 180° and 270°.
        outerRect.set(centerX - innerRadius + 2 * unit - unit/2, centerY - innerRadius + 2 * unit - unit/2, centerX + innerRadius - 2 * unit + unit/2, centerY + innerRadius - 2 * unit + unit/2);
        innerRect.set(centerX - innerRadius + unit/2, centerY - innerRadius + unit/2, centerX + innerRadius - unit/2, centerY + innerRadius - unit/2);


        paint.setStrokeWidth(unit/2);
        paint.setColor(Color.parseColor("#80" + color));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.arcTo(outerRect, 330, 60);
        path.arcTo(innerRect, 35, -70);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 60, 60);
        path.arcTo(innerRect, 125, -70);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 150, 60);
        path.arcTo(innerRect, 215, -70);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 240, 60);
        path.arcTo(innerRect, 305, -70);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit/3);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        // Open arc at radius width/7 (85 in the example) from 10° sweeping 310°, leaving a 50°
        // gap.
        bounds.set(centerX - width / 7, centerY - width / 7, centerX + width / 7, centerY + width / 7);
        canvas.drawArc(bounds, 10, 310, false, paint);

        paint.setStrokeWidth(unit/2);
        // Four thicker segments at radius width/8 + unit/4 (80) just inside it: 300°–60°,
        // 170°–240°, 260°–280° and 90°–130°.
        bounds.set(centerX - width / 8 - unit/4, centerY - width / 8 - unit/4, centerX + width / 8 + unit/4, centerY + width / 8 + unit/4);
        canvas.drawArc(bounds, 300, 120, false, paint);
        canvas.drawArc(bounds, 170, 70, false, paint);
        canvas.drawArc(bounds, 260, 20, false, paint);
        canvas.drawArc(bounds, 90, 40, false, paint);

        paint.setStrokeWidth(unit);
        // In FILL style the stroke width has no effect and each 360° arc is a full disc; the three
        // translucent discs of 1, 2 and 3 units overlap, so the centre is covered three times and
        // looks most opaque.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#26" + color));
        bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
        canvas.drawArc(bounds, 0, 360, false, paint);
        bounds.set(centerX - 2 * unit, centerY - 2 * unit, centerX + 2 * unit, centerY + 2 * unit);
        canvas.drawArc(bounds, 0, 360, false, paint);
        bounds.set(centerX - 3 * unit, centerY - 3 * unit, centerX + 3 * unit, centerY + 3 * unit);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit/2);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashEffect);


        paint.setStrokeWidth(unit);
        // A dashed full-colour ring of radius innerRadius/2 (130), with 3-pixel dashes and
        // 16-pixel gaps, then the same ring undashed in a translucent colour on top.
        bounds.set(centerX - innerRadius/2, centerY - innerRadius/2, centerX + innerRadius/2, centerY + innerRadius/2);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#59" + color));
        canvas.drawArc(bounds, 0, 360, false, paint);


        // The paint still holds the translucent colour set above, so both passes of this
        // three-unit-wide ring at width/4 (150) are translucent and the dashes stand out where the
        // passes overlap.
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(unit*3);
        bounds.set(centerX - width/4, centerY - width/4, centerX + width/4, centerY + width/4);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#59" + color));
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Clearing the effect matters because the paint is kept into the next onDraw, whose first
        // ring would otherwise be dashed.
        paint.setPathEffect(null);

        //main
        paint.setStrokeWidth(unit);
        // Full-colour arc at radius width/4 + unit (170) from 50° sweeping 180°, one unit wide.
        bounds.set(centerX - width/4 - unit, centerY - width/4 - unit, centerX + width/4 + unit, centerY + width/4  + unit);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawArc(bounds, 50, 180, false, paint);
    }

    @Override
    public boolean onLongClick(View view) {
        longPressed = true;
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
                    // Only presses starting in the middle third of width and height count, 200 to
                    // 400 pixels on each axis for a 600-pixel view; the start point is tested.
                    if (downX > width/3 && downX < width - width/3 && downY > height/3 && downY < height - height/3) {
                        LauncherHelper.openStorageSettings(context);
                    }
                }
                break;
        }
        return false;
    }
}
