/*
 * Draws a fixed decorative circular dial in one theme color plus white, black and light gray,
 * sized from the screen dimensions passed to the constructor. initDial derives a layout unit, the
 * center and a base radius, builds the paints and computes five dot positions once. onDraw only
 * reads those fields, reusing one RectF for each concentric ring and drawing arcs and circles back
 * to front, so later shapes cover earlier ones. Each ring radius is the base radius minus a
 * multiple of the unit, so the whole dial scales with the screen width.
 */
package com.lw.hud.cyberlauncher.themesui.dial;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class DialView extends RelativeLayout {
    Paint arcPaint;
    Paint outerPaint;
    Paint haloPaint;
    Paint grayPaint;
    Paint grayFillPaint;
    Paint thickPaint;
    Paint accentPaint;
    Paint blackPaint;
    Paint whitePaint;
    Paint whiteRingPaint;
    Paint ringPaint;
    Paint glowPaint;
    RectF arcBounds;
    /**
     * Layout step of screenWidth/30 pixels; ring spacing, dot sizes, most stroke widths and the
     * blur radius are multiples or integer fractions of it.
     */
    int unit;
    int centerX;
    int centerY;
    float dot1X;
    float dot1Y;
    float dot2X;
    float dot2Y;
    float dot3X;
    float dot3Y;
    float dot4X;
    float dot4Y;
    float dot5X;
    float dot5Y;
    /**
     * Half the shorter screen side minus one unit, so the dial fits the shorter side with a
     * one-unit margin.
     */
    int radius;
    int currentRadius;

    public DialView(Context context,String colorHex,int width,int height) {
        super(context);
        initDial(width,height,colorHex,context);
    }


    void initDial(int screenWidth,int screenHeight,String colorHex,Context context){
        // With both sizes zero the method returns before any paint or bounds exist; a zero in only
        // one dimension still proceeds.
        if (screenWidth==0 && screenHeight==0)
            return;

        // Integer division: for a 1080x1920 screen unit is 36 and the center is (540, 960), and
        // since 1080 < 1920 radius is 540 - 36 = 504.
        unit = screenWidth/30;
        centerX = screenWidth/2;
        centerY = screenHeight/2;
        if(screenWidth<screenHeight)
            radius = centerX-unit;
        else
            radius = centerY-unit;

        arcBounds = new RectF();
        Path mPath = new Path();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colorHex is appended after "#", so Color.parseColor throws IllegalArgumentException if
        // it is not a hex color body.
        arcPaint.setColor(Color.parseColor("#"+colorHex));
        arcPaint.setStyle(Paint.Style.STROKE);
        // unit/5 truncates, giving a 7-pixel thin stroke for unit 36; below a unit of 5 it becomes
        // 0, which Android draws as a one-pixel hairline.
        arcPaint.setStrokeWidth(unit/5);

        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStrokeWidth(4*unit);
        outerPaint.setStyle(Paint.Style.STROKE);
        // The "4D" prefix turns a six-digit colorHex into an eight-digit ARGB value with alpha
        // 0x4D, about 30% opacity, for the translucent tick bands.
        outerPaint.setColor(Color.parseColor("#4D"+colorHex));

        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setStrokeWidth(3*unit);
        haloPaint.setStyle(Paint.Style.STROKE);
        haloPaint.setColor(Color.parseColor("#4D"+colorHex));

        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStrokeWidth(unit);
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setColor(Color.parseColor("#D3d3d3"));

        grayFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayFillPaint.setStrokeWidth(3*unit/2);
        grayFillPaint.setColor(Color.parseColor("#D3d3d3"));
        grayFillPaint.setStrokeWidth(unit);

        thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thickPaint.setColor(Color.parseColor("#"+colorHex));
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setStrokeWidth(unit*5);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#"+colorHex));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(unit*2);

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStrokeWidth(unit/5);
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blackPaint.setColor(Color.BLACK);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setColor(Color.WHITE);

        whiteRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whiteRingPaint.setStyle(Paint.Style.STROKE);
        whiteRingPaint.setStrokeWidth(unit/5);
        whiteRingPaint.setColor(Color.WHITE);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.parseColor("#"+colorHex));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit);

        // glow effect
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStrokeWidth(unit);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        glowPaint.setColor(Color.parseColor("#"+colorHex));
        // A blur radius of 2.5 units (90 pixels when unit is 36) with NORMAL blur softens the core
        // circle's edge both inward and outward.
        glowPaint.setMaskFilter(new BlurMaskFilter(unit*2+unit/2, BlurMaskFilter.Blur.NORMAL));

        // Dot angles use x = sin and y = cos, so 0 points straight down and angles grow
        // counterclockwise on screen, unlike drawArc, where 0 points right and angles grow
        // clockwise; dot angle θ equals drawArc angle 90 − θ, so 110 here is 340 there.
        double degree = 110;
        double radian = (Math.PI / 180) * degree;
        // radius-3*unit-2*unit+unit is radius minus 4 units (360 in the example), the same radius
        // as the accent arcs in onDraw, so every dot sits on that ring.
        dot1X = (float) (centerX + (radius-3*unit-2*unit + unit) * Math.sin(radian));
        dot1Y = (float) (centerY + (radius-3*unit-2*unit + unit) * Math.cos(radian));

        double degree2 = 80;
        double radian2 = (Math.PI / 180) * degree2;
        dot2X = (float) (centerX + (radius-3*unit-2*unit + unit) * Math.sin(radian2));
        dot2Y = (float) (centerY + (radius-3*unit-2*unit + unit) * Math.cos(radian2));

        double degree3 = 28;
        double radian3 = (Math.PI / 180) * degree3;
        dot3X = (float) (centerX + (radius-3*unit-2*unit + unit) * Math.sin(radian3));
        dot3Y = (float) (centerY + (radius-3*unit-2*unit + unit) * Math.cos(radian3));

        double degree4 = 18;
        double radian4 = (Math.PI / 180) * degree4;
        dot4X = (float) (centerX + (radius-3*unit-2*unit + unit) * Math.sin(radian4));
        dot4Y = (float) (centerY + (radius-3*unit-2*unit + unit) * Math.cos(radian4));

        double degree5 = 265;
        double radian5 = (Math.PI / 180) * degree5;
        dot5X = (float) (centerX + (radius-3*unit-2*unit + unit) * Math.sin(radian5));
        dot5Y = (float) (centerY + (radius-3*unit-2*unit + unit) * Math.cos(radian5));

    }

    /**
     * Each block sets arcBounds to a square of side 2r around the center and draws arcs in degrees
     * measured clockwise from 3 o'clock; the order of blocks decides what overlaps what.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int leftX;
        int leftY;
        int rightX;
        int rightY;

        // main large arcs
        leftX=centerX-(radius-unit/3);
        leftY=centerY-(radius-unit/3);
        rightX=centerX+(radius-unit/3);
        rightY=centerY+(radius-unit/3);
        currentRadius=radius-unit/3;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // Three 100-degree arcs starting 120 degrees apart leave 20-degree gaps at 20–40, 140–160
        // and 260–280 degrees; for unit 36 the ring radius is 492.
        canvas.drawArc(arcBounds, 40, 100, false, arcPaint);
        canvas.drawArc(arcBounds, 160, 100, false, arcPaint);
        canvas.drawArc(arcBounds, 280, 100, false, arcPaint);

        // outer translucent ticks
        leftX=centerX-(radius-3*unit-unit/2);
        leftY=centerY-(radius-3*unit-unit/2);
        rightX=centerX+(radius-3*unit-unit/2);
        rightY=centerY+(radius-3*unit-unit/2);
        currentRadius=radius-3*unit-unit/2;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // Each tick is a 5-degree arc started 7 degrees after the previous one, leaving 2-degree
        // gaps; the same spacing is used by every tick group below.
        canvas.drawArc(arcBounds, 77, 5, false, outerPaint);
        canvas.drawArc(arcBounds, 84, 5, false, outerPaint);
        canvas.drawArc(arcBounds, 91, 5, false, outerPaint);
        canvas.drawArc(arcBounds, 98, 5, false, outerPaint);


        // translucent ticks and gray arc
        leftX=centerX-(radius-3*unit-2*unit);
        leftY=centerY-(radius-3*unit-2*unit);
        rightX=centerX+(radius-3*unit-2*unit);
        rightY=centerY+(radius-3*unit-2*unit);
        currentRadius=radius-3*unit-2*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // Seven halo ticks cover 270 to 317 degrees; the gray arc then runs on from 319 for 115
        // degrees, ending at 74.
        canvas.drawArc(arcBounds, 270, 5, false, haloPaint);
        canvas.drawArc(arcBounds, 277, 5, false, haloPaint);
        canvas.drawArc(arcBounds, 284, 5, false, haloPaint);
        canvas.drawArc(arcBounds, 291, 5, false, haloPaint);
        canvas.drawArc(arcBounds, 298, 5, false, haloPaint);
        canvas.drawArc(arcBounds, 305, 5, false, haloPaint);
        canvas.drawArc(arcBounds, 312, 5, false, haloPaint);

        canvas.drawArc(arcBounds, 319, 115, false, grayPaint);


        // accent arcs on the dot ring
        leftX=centerX-(radius-3*unit-2*unit+unit);
        leftY=centerY-(radius-3*unit-2*unit+unit);
        rightX=centerX+(radius-3*unit-2*unit+unit);
        rightY=centerY+(radius-3*unit-2*unit+unit);
        currentRadius=radius-3*unit-2*unit+unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // One arc runs from 319 through 64 degrees (sweep 105), the other from 110 to 265; dot 5,
        // at drawArc angle 185, lies on the second.
        canvas.drawArc(arcBounds, 319, 75+30, false, arcPaint);
        canvas.drawArc(arcBounds, 110, 155, false, arcPaint);


        // gray dash ring
        leftX=centerX-(radius-3*unit);
        leftY=centerY-(radius-3*unit);
        rightX=centerX+(radius-3*unit);
        rightY=centerY+(radius-3*unit);
        currentRadius=radius-3*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        canvas.drawArc(arcBounds, 22, 5, false, grayFillPaint);
        canvas.drawArc(arcBounds, 29, 5, false, grayFillPaint);
        canvas.drawArc(arcBounds, 36, 5, false, grayFillPaint);
        canvas.drawArc(arcBounds, 43, 5, false, grayFillPaint);
        canvas.drawArc(arcBounds, 50, 5, false, grayFillPaint);

        // thick ring
        leftX=centerX-(radius-3*unit-2*unit);
        leftY=centerY-(radius-3*unit-2*unit);
        rightX=centerX+(radius-3*unit-2*unit);
        rightY=centerY+(radius-3*unit-2*unit);
        currentRadius=radius-3*unit-2*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // Same radius as the halo ticks but with a 5-unit stroke in the full theme color: groups
        // of three ticks at 225–244 and 124–143 degrees.
        canvas.drawArc(arcBounds, 225, 5, false, thickPaint);
        canvas.drawArc(arcBounds, 232, 5, false, thickPaint);
        canvas.drawArc(arcBounds, 239, 5, false, thickPaint);
        canvas.drawArc(arcBounds, 124, 5, false, thickPaint);
        canvas.drawArc(arcBounds, 131, 5, false, thickPaint);
        canvas.drawArc(arcBounds, 138, 5, false, thickPaint);


        // secondary ring
        leftX=centerX-(radius-6*unit);
        leftY=centerY-(radius-6*unit);
        rightX=centerX+(radius-6*unit);
        rightY=centerY+(radius-6*unit);
        currentRadius=radius-6*unit;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // Radius minus 6 units (288 in the example): two 3-tick groups at 204–223 and 145–164
        // degrees, then a full thin circle on the same bounds.
        canvas.drawArc(arcBounds, 204, 5, false, accentPaint);
        canvas.drawArc(arcBounds, 211, 5, false, accentPaint);
        canvas.drawArc(arcBounds, 218, 5, false, accentPaint);

        canvas.drawArc(arcBounds, 145, 5, false, accentPaint);
        canvas.drawArc(arcBounds, 152, 5, false, accentPaint);
        canvas.drawArc(arcBounds, 159, 5, false, accentPaint);


        // full circle on the secondary ring bounds
        canvas.drawArc(arcBounds, 0, 360, false, arcPaint);

        // Dots are drawn after the arcs so they cover them; dot 1 is a black-filled disk under a
        // white ring, which hides the accent arc beneath it.
        canvas.drawCircle(dot1X,dot1Y,unit/2,blackPaint);
        canvas.drawCircle(dot1X,dot1Y,unit/2,whiteRingPaint);
        canvas.drawCircle(dot2X,dot2Y,unit,whitePaint);
        canvas.drawCircle(dot3X,dot3Y,unit/2,whiteRingPaint);
        canvas.drawCircle(dot3X,dot3Y,unit/5,whitePaint);
        canvas.drawCircle(dot4X,dot4Y,unit/2,whiteRingPaint);
        canvas.drawCircle(dot4X,dot4Y,unit/5,whitePaint);
        canvas.drawCircle(dot5X,dot5Y,unit,whitePaint);
        canvas.drawCircle(dot5X,dot5Y,unit,whiteRingPaint);


        // center ring
        leftX=centerX-(radius-7*unit-unit/2);
        leftY=centerY-(radius-7*unit-unit/2);
        rightX=centerX+(radius-7*unit-unit/2);
        rightY=centerY+(radius-7*unit-unit/2);
        currentRadius=radius-7*unit-unit/2;
        arcBounds.set(leftX, leftY, rightX, rightY);
        // Radius minus 7.5 units (234 in the example); the glowing core drawn last has radius 2.5
        // units, so it stays inside this ring.
        canvas.drawArc(arcBounds, 0, 360, false, ringPaint);

        // center core
        canvas.drawCircle(centerX,centerY,2*unit+unit/2,glowPaint);

    }
}
