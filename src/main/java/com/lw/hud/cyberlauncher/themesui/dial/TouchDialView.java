/*
 * Draws a round dial of white, gray and theme-colored rings and, unless created read-only, turns a
 * short tap in the middle of the view into opening settings. initDial sizes everything from the
 * given screen dimensions, builds the paints, two dot positions and a small triangle path, and
 * attaches the listeners. The touch callbacks share state: ACTION_DOWN records the press point and
 * clears longPressed, onLongClick sets it, and ACTION_UP opens settings only if no long press
 * happened and the finger barely moved.
 */
package com.lw.hud.cyberlauncher.themesui.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class TouchDialView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener{
    Paint grayPaint;
    Paint blackPaint;
    Paint whitePaint;
    Paint accentPaint;
    Paint dashPaint;
    RectF arcBounds;
    Path arcPath;
    int unit;
    int centerX;
    int centerY;
    float topDotX;
    float topDotY;
    float dot1X;
    float dot1Y;
    private float downX;
    private float downY;
    int radius;
    int currentRadius;
    int width;
    int height;
    Context context;
    boolean longPressed;
    boolean readOnly;

    public TouchDialView(Context context, String colorHex, int width, int height, boolean readonly) {
        super(context);
        this.readOnly=readonly;
        initDial(width, height, colorHex, context);
    }


    /**
     * Fails after a long press or when the finger moved more than 200 pixels on either axis: down
     * (500,900) with up (650,1000) passes with differences of 150 and 100, while up at (750,900)
     * fails with 250.
     */
    private boolean isTouchInRange(float oldX,float x,float oldY,float y){
        if(longPressed)
            return false;

        float diffX=Math.abs(oldX-x);
        float diffY=Math.abs(oldY-y);
        float maxLimit=200;
        if(diffX>maxLimit || diffY>maxLimit){ // swipe cancels settings show
            return false;
        }

        return true;
    }


    void initDial(int screenWidth,int screenHeight,String colorHex,Context context){
        if (screenWidth==0 && screenHeight==0)
            return;

        // Kept for onTouch, which checks the press point against the middle half of these sizes.
        this.width=screenWidth;
        this.height=screenHeight;

        // For 1080x1920: unit 36, center (540,960), radius 504; the outer ring and both dots then
        // use radius 468.
        unit = screenWidth/30;
        centerX = screenWidth/2;
        centerY = screenHeight/2;
        if(screenWidth<screenHeight)
            radius = centerX-unit;
        else
            radius = centerY-unit;

        this.context=context;
        arcBounds = new RectF();
        arcPath=new Path();

        new Paint(Paint.ANTI_ALIAS_FLAG);

        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(Color.parseColor("#D3D3D3"));
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeWidth(unit/5);

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(Color.parseColor("#000000"));
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blackPaint.setStrokeWidth(unit/5);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStrokeWidth(unit/5);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setColor(Color.parseColor("#FFFFFF"));

        accentPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        // colorHex is appended after "#", so Color.parseColor throws IllegalArgumentException if
        // it is not a hex color body.
        accentPaint.setColor(Color.parseColor("#"+colorHex));
        accentPaint.setStrokeWidth(unit/5);
        accentPaint.setStyle(Paint.Style.STROKE);

        dashPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStrokeWidth(unit/2);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.parseColor("#"+colorHex));
        // Intervals {2,2} give 2-pixel dashes with 2-pixel gaps.
        PathEffect effects = new DashPathEffect(new float[]{2,2}, 2);
        dashPaint.setPathEffect(effects);


        currentRadius=radius-unit;
        // With x = sin and y = cos, 180 degrees puts topDot straight above the center, at (540,
        // 492) in the example; 145 matches drawArc angle 305.
        double degree = 180;
        double radian = (Math.PI / 180) * degree;
        topDotX = (float) (centerX + (currentRadius) * Math.sin(radian));
        topDotY = (float) (centerY + (currentRadius) * Math.cos(radian));

        double degree1 = 145;
        double radian1 = (Math.PI / 180) * degree1;
        dot1X = (float) (centerX + (currentRadius) * Math.sin(radian1));
        dot1Y = (float) (centerY + (currentRadius) * Math.cos(radian1));

        // An equilateral triangle of circumradius one unit around the center, with vertices at
        // bottom, upper right and upper left, closed by a line back to the first vertex.
        arcPath.reset();
        double degree5 = 0;
        double radian5 = (Math.PI / 180) * degree5;
        arcPath.moveTo((float) (centerX + unit * Math.sin(radian5)), (float) (centerY + unit * Math.cos(radian5)));
        double degree6 = 120;
        double radian6 = (Math.PI / 180) * degree6;
        arcPath.lineTo((float) (centerX + unit * Math.sin(radian6)), (float) (centerY + unit * Math.cos(radian6)));
        double degree7 = 240;
        double radian7 = (Math.PI / 180) * degree7;
        arcPath.lineTo((float) (centerX + unit * Math.sin(radian7)), (float) (centerY + unit * Math.cos(radian7)));

        double degree8 = 0;
        double radian8 = (Math.PI / 180) * degree8;
        arcPath.lineTo((float) (centerX + unit * Math.sin(radian8)), (float) (centerY + unit * Math.cos(radian8)));

        // In read-only mode no listener is attached, so the view reacts to neither taps nor long
        // presses.
        if(!readOnly){
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int leftX;
        int leftY;
        int rightX;
        int rightY;

        // outer gray ring with space
        currentRadius=radius-unit;
        leftX = centerX - currentRadius;
        leftY = centerY - currentRadius;
        rightX = centerX + currentRadius;
        rightY = centerY + currentRadius;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // The gaps are degrees derived from pixels: for unit 36, unit/5 is 7, so the first arc
        // ends at 263 and the second starts at 277, leaving a gap around 270 where topDot sits;
        // larger screens widen it.
        canvas.drawArc(arcBounds, 0, 270 - unit/5, false, grayPaint);
        canvas.drawArc(arcBounds, 270 + unit/5, 90, false, grayPaint);
        canvas.drawArc(arcBounds, 297 + unit/2+ unit/10, (360)-(297 + unit/2 + unit/10), false, grayPaint);

        // orb1
        canvas.drawCircle(topDotX,topDotY,unit,blackPaint);
        canvas.drawCircle(topDotX,topDotY,unit,whitePaint);
        canvas.drawCircle(dot1X, dot1Y, unit, blackPaint);
        canvas.drawCircle(dot1X, dot1Y, unit, whitePaint);
        canvas.drawCircle(dot1X, dot1Y, unit/5, whitePaint);
        // top orb 2nd arc
        leftX=centerX-(radius-9*unit);
        leftY=centerY-(radius-9*unit);
        rightX=centerX+(radius-9*unit);
        rightY=centerY+(radius-9*unit);
        currentRadius=radius-9*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        canvas.drawArc(arcBounds, -35, 100, false, whitePaint);
        canvas.drawArc(arcBounds, 145, 100, false, whitePaint);

        // top orb border ring
        leftX=centerX-(radius-9*unit-unit/2);
        leftY=centerY-(radius-9*unit-unit/2);
        rightX=centerX+(radius-9*unit-unit/2);
        rightY=centerY+(radius-9*unit-unit/2);
        currentRadius=radius-9*unit-unit/2;
        arcBounds.set(leftX, leftY, rightX, rightY);
        canvas.drawArc(arcBounds, 35, 135, false, whitePaint);
        canvas.drawArc(arcBounds, 215, 135, false, whitePaint);

        // theme accent ring
        leftX=centerX-(radius-10*unit-unit/2);
        leftY=centerY-(radius-10*unit-unit/2);
        rightX=centerX+(radius-10*unit-unit/2);
        rightY=centerY+(radius-10*unit-unit/2);
        currentRadius=radius-10*unit-unit/2;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // The solid accent line and the dashed band share one radius, and the dashed stroke is
        // drawn second so it lies on top.
        canvas.drawArc(arcBounds, 0, 360, false, accentPaint);
        canvas.drawArc(arcBounds, 0, 360, false, dashPaint);


        // gray ring inner
        leftX=centerX-(radius-10*unit);
        leftY=centerY-(radius-10*unit);
        rightX=centerX+(radius-10*unit);
        rightY=centerY+(radius-10*unit);
        currentRadius=radius-10*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        canvas.drawArc(arcBounds, -25, 75, false, grayPaint);
        canvas.drawArc(arcBounds, 155, 75, false, grayPaint);

        // gray ring2
        leftX=centerX-(radius-9*unit-unit/2-unit/10);
        leftY=centerY-(radius-9*unit-unit/2-unit/10);
        rightX=centerX+(radius-9*unit-unit/2-unit/10);
        rightY=centerY+(radius-9*unit-unit/2-unit/10);
        currentRadius=radius-9*unit-unit/2-unit/10;
        arcBounds.set(leftX, leftY, rightX, rightY);
        canvas.drawArc(arcBounds, 0, 25, false, grayPaint);
        canvas.drawArc(arcBounds, 180, 25, false, grayPaint);


        // center2 ring
        leftX=centerX-(radius-12*unit);
        leftY=centerY-(radius-12*unit);
        rightX=centerX+(radius-12*unit);
        rightY=centerY+(radius-12*unit);
        currentRadius=radius-12*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        canvas.drawArc(arcBounds, 0, 360, false, whitePaint);


        canvas.drawPath(arcPath, whitePaint);

    }

    @Override
    public boolean onLongClick(View arg0) {
        longPressed=true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed=false;
                break;
            case MotionEvent.ACTION_UP:
                float newX = event.getX();
                float newY = event.getY();
                if (isTouchInRange(downX,newX,downY,newY)) {
                    // The test uses the down point, not the up point, with strict bounds: for
                    // 1080x1920, x must lie between 270 and 810 and y between 480 and 1440.
                    if(downX>width/4 && downX< width*3/4 && downY >height/4 && downY<height*3/4){
                        LauncherHelper.openSettings(context);
                    }
                }
                break;
        }
        return false;
    }

}
