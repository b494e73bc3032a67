/*
 * Draws three filled triangles in one color placed around the view center, and turns a tap into a
 * request to open settings. configure computes every vertex once from polar angles, with the tip
 * at radius 6u and the two base corners at 5u, and stores them as closed Paths. onDraw only fills
 * those stored paths, so a new size or color takes effect only through another configure call.
 * Touch handling matches the arc dial: the down point is recorded, the up opens settings if the
 * gesture is accepted and began more than two units from every edge, and a long press suppresses
 * that up.
 */
package com.lw.hud.cyberlauncher.themesui.gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

/**
 * Dial of three filled triangles placed around the center.
 * A tap inside the view opens the settings, a long press notifies the Launcher.
 */
    public class TriangleDialView extends  RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {

    Paint paint;
    int width,height,strokeUnit,outerRadius,innerRadius,centerX,centerY;
    /**
     * Angles are in radians, measured with x = sin and y = cos so that 0 points straight down and
     * negative angles turn toward the left.
     */
    double angleTip1,angleSide1,angleSide2;
    float tip1X,tip1Y,side1X,side1Y,side2X,side2Y;
    double angleTip2,angleSide3,angleSide4;
    float tip2X,tip2Y,side3X,side3Y,side4X,side4Y;
    double angleTip3,angleSide5,angleSide6;
    float tip3X,tip3Y,side5X,side5Y,side6X,side6Y;
    Path path1,path2,path3;
    float downX = 0, downY = 0;
    boolean longPressed;

    Context context;

    public TriangleDialView(Context context, int width, int height, String color){
        super(context);
        this.context = context;
        configure(width,height, color);
    }

    /**
     * The argument order is (x1, x2, y1, y2), and the caller passes (downX, upX, downY, upY); the
     * same 200 px limit applies on each axis.
     */
    private boolean isClickCandidate(float x1, float x2, float y1, float y2) {
        // A touch that followed a long press, or that moved too far, is not a click
        if (longPressed)
            return false;
        float deltaX = Math.abs(x1 - x2);
        float deltaY = Math.abs(y1 - y2);
        if (deltaX > 200 || deltaY > 200)
            return false;
        return true;
    }
    // Computes the geometry and the paint for the given size and color
    void configure(int w, int h,String color){
        // Only a size where both sides are zero returns early, leaving the paths and paint null
        // and no listeners registered.
        if ((w == 0) && (h == 0))
            return;

        // Initialize all state, calculate all geometry
        width = w;
        height = h;
        // With width 600 the unit is 20, so tips lie at radius 120 and base corners at 100; a
        // width under 30 collapses every triangle to the center point.
        strokeUnit = width/30;
        centerX = w/2;
        centerY = h/2;
        outerRadius = strokeUnit*6;
        innerRadius = strokeUnit*5;

        // An all-purpose paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#"+color));
        // FILL_AND_STROKE with a stroke of u/4 grows each triangle outward by half the stroke,
        // u/8, on every edge.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeUnit/4);


        //Build three triangles around the center, each with its tip pointing outwards

        angleTip1 = -20*Math.PI/180;
        // With width 600 and centerY 400, the tip lands at 300 - 120 sin 20° ≈ 259.0 and 400 + 120
        // cos 20° ≈ 512.8, below and left of center.
        tip1X = (float) (centerX+outerRadius*Math.sin(angleTip1));
        tip1Y = (float) (centerY+outerRadius*Math.cos(angleTip1));
        angleSide1 = -7*Math.PI/180;
        side1X = (float) (centerX+innerRadius*Math.sin(angleSide1));
        side1Y = (float) (centerY+innerRadius*Math.cos(angleSide1));
        angleSide2 = -30*Math.PI/180;
        side2X = (float) (centerX+innerRadius*Math.sin(angleSide2));
        side2Y = (float) (centerY+innerRadius*Math.cos(angleSide2));
        path1 = new Path();
        path1.moveTo(side1X,side1Y);
        path1.lineTo(tip1X,tip1Y);
        path1.lineTo(side2X,side2Y);
        // The explicit line back to the first corner closes the outline before it is filled.
        path1.lineTo(side1X,side1Y);

        // At -130 degrees both sin and cos are negative, so this tip points up and to the left.
        angleTip2 = -130*Math.PI/180;
        tip2X = (float) (centerX+outerRadius*Math.sin(angleTip2));
        tip2Y= (float) (centerY+outerRadius*Math.cos(angleTip2));
        angleSide3 = -117*Math.PI/180;
        side3X = (float) (centerX+innerRadius*Math.sin(angleSide3));
        side3Y = (float) (centerY+innerRadius*Math.cos(angleSide3));
        angleSide4 = -140*Math.PI/180;
        side4X = (float) (centerX+innerRadius*Math.sin(angleSide4));
        side4Y = (float) (centerY+innerRadius*Math.cos(angleSide4));
        path2 = new Path();
        path2.moveTo(side3X,side3Y);
        path2.lineTo(tip2X,tip2Y);
        path2.lineTo(side4X,side4Y);
        path2.lineTo(side3X,side3Y);

        // At -260 degrees sin is about 0.985 and cos about -0.174, so this tip points right and
        // slightly up; the tips are 110, 130 and 120 degrees apart.
        angleTip3 = -260*Math.PI/180;
        tip3X = (float) (centerX+outerRadius*Math.sin(angleTip3));
        tip3Y = (float) (centerY+outerRadius*Math.cos(angleTip3));
        angleSide5 = -247*Math.PI/180;
        side5X = (float) (centerX+innerRadius*Math.sin(angleSide5));
        side5Y = (float) (centerY+innerRadius*Math.cos(angleSide5));
        angleSide6 = -270*Math.PI/180;
        side6X = (float) (centerX+innerRadius*Math.sin(angleSide6));
        side6Y = (float) (centerY+innerRadius*Math.cos(angleSide6));
        path3 = new Path();
        path3.moveTo(side5X,side5Y);
        path3.lineTo(tip3X,tip3Y);
        path3.lineTo(side6X,side6Y);
        path3.lineTo(side5X,side5Y);

        //setOnTouch and setOnLongClick
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paths are fixed from configure, so drawing allocates nothing and only repaints the
        // three stored shapes.
        canvas.drawPath(path1,paint);
        canvas.drawPath(path2,paint);
        canvas.drawPath(path3,paint);
    }

    // A tap away from the edges opens the settings
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only down and up are handled, and false is always returned so the view's own handling
        // can still detect the long press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float x2 = event.getX();
                float y2 = event.getY();
                //comprobar que el click ha sido dentro de los límites y no cerca de los bordes, y abrir settings
                if (isClickCandidate(downX, x2, downY, y2)) {
                    // For a 600x800 view with a unit of 20, the down point must lie strictly
                    // inside 40..560 horizontally and 40..760 vertically.
                    if (downX > strokeUnit * 2 && downX < width - strokeUnit * 2 && downY > strokeUnit * 2 && downY < height - strokeUnit * 2) {
                        LauncherHelper.openSettings(context);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Flags the current press so its ACTION_UP does not open settings; the flag is cleared on
        // the next ACTION_DOWN.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }
}
