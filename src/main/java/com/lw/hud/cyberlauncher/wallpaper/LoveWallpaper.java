/*
 * Paints a tiled pattern over a vertical gradient: filled heart shapes, stroked outlines and
 * slanted "Love" text, all sized from the screen width. The constructor stores the activity and
 * then calls initialize. initialize picks one palette from getPossibleColorList, derives every
 * length from unit = width/80, and builds the paints, the path and the rectangles. onDraw fills
 * the background and walks eight rows, calling the three shape helpers at x offsets that alternate
 * between even and odd rows. The helpers share one Path and two RectF fields and reset them before
 * each shape, so their calls must not overlap.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class LoveWallpaper extends WallpaperBase {

    /**
     * Palette chosen in initialize; indices 0 to 4 are read, so each entry needs at least five
     * color strings.
     */
    private String[] colors;

    float width;
    float height;
    /**
     * Base length, width/80 (13.5 on a 1080-wide screen); the radii, spans, offsets and text size
     * below are multiples of it.
     */
    float unit;
    float halfUnit;
    float textSize;
    float arcRadius;
    float arcSpan;
    float topMargin;
    float rowSpacing;
    float leftMargin;
    float quarterOffset;
    float tenthWidth;
    float textOffset;
    float smallOffset;
    float mediumOffset;
    float largeOffset;
    float xlargeOffset;
    float halfWidth;
    float quarterWidth;

    RectF arcRect;
    RectF curveRect;
    Paint gradientPaint;
    Paint fillPaint;
    Paint strokePaint;
    Paint textPaint;
    Typeface typeface;
    Activity activity;
    long lastFrameTime;
    Path path;


    public LoveWallpaper(Context context, final int screenWidth, final int screenHeight, int colorIndex ,
                         final Activity activity){
        super(context);

        // Assigned before initialize runs, because initialize loads the typeface through this
        // activity's assets.
        this.activity = activity;
        initialize(screenWidth,screenHeight,colorIndex);
    }

    /**
     * Fills a two-lobed shape whose tip sits at (x, y - halfUnit). It uses the left and right
     * lobes drawn as 220-degree arcs in the squares either side of x.
     */
    void drawHeartLeft(Canvas canvas,float x,float y){
        float r = arcRadius;
        float arcSpan = this.arcSpan;

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[3]));

        path.reset();

        // With unit 13.5 and r 67.5, the left lobe's box spans y-121.5 to y-54; the true flag
        // starts a new contour so nothing joins it to the previous shape.
        arcRect.set(x-r,y-arcSpan,x,y-r+unit);
        path.arcTo(arcRect,140,220,true);

        curveRect.set(x,y-arcSpan,x+r,y-r+unit);
        // Without forceMoveTo this arc is joined to the end of the left lobe by a straight
        // segment, keeping both lobes in one fillable outline.
        path.arcTo(curveRect,180,220);

        path.lineTo(x,y - halfUnit);
        path.close();

        canvas.drawPath(path,fillPaint);
    }

    /**
     * Strokes a symmetric closed outline: bottom point at (x, y), outer corners 2 units left and
     * right and 4 units up, and a centre notch 2.5 units up; strokePaint's 80-pixel corner radius
     * rounds these joints.
     */
    void drawTriangle(Canvas canvas,float x,float y){
        path.reset();
        path.moveTo(x,y);
        path.lineTo(x - smallOffset, y - mediumOffset);
        path.lineTo(x - smallOffset + halfUnit, y - mediumOffset -halfUnit);
        path.lineTo(x, y - smallOffset - halfUnit);
        path.lineTo(x, y - smallOffset - halfUnit);
        path.lineTo(x + smallOffset - halfUnit, y - mediumOffset -halfUnit);
        path.lineTo(x + smallOffset, y - mediumOffset);
        path.close();
        canvas.drawPath(path,strokePaint);
    }

    /**
     * Writes "Love" along a straight baseline from (x + 8 units, y - 4 units) to (x + width/2, y +
     * 2 units), so the text descends left to right in screen coordinates.
     */
    void drawLoveTextUp(Canvas canvas,float x,float y){
        path.reset();

        path.moveTo(x+xlargeOffset,y - mediumOffset);
        path.lineTo(x + textOffset,y + smallOffset);

        canvas.drawTextOnPath("Love",path,0,0,textPaint);
    }

    /**
     * Mirror of drawLoveTextUp: the baseline runs from (x + 8 units, y) up to (x + width/2, y - 6
     * units), so the text rises left to right.
     */
    void drawLoveTextDown(Canvas canvas,float x,float y){
        path.reset();

        path.moveTo(x + xlargeOffset, y);
        path.lineTo(x + textOffset, y - largeOffset);

        canvas.drawTextOnPath("Love", path, 0, 0, textPaint);
    }

    void initialize(int screenWidth,int screenHeight,int colorIndex){
        // A 0 x 0 size returns at once, leaving the palette, paints, path and rectangles unset.
        if(screenWidth == 0 && screenHeight == 0){
            return;
        }

        List<String[]> colorsList = getPossibleColorList();
        // Any index outside the list falls back to palette 0.
        if(colorsList != null && colorIndex >=0 && colorIndex < colorsList.size()){
            colors = colorsList.get(colorIndex);
        } else{
            colors = colorsList.get(0);
        }

        width = screenWidth;
        height = screenHeight;
        halfWidth = width/2;
        quarterWidth = width/4;

        unit = width/80;
        halfUnit = unit/2;
        textSize = unit * 10;
        arcRadius = unit*5;
        arcSpan = unit*9;
        topMargin = height/14;

        rowSpacing = height/8;
        leftMargin = width/6;
        quarterOffset = width/4;
        tenthWidth = width/10;
        textOffset = width/2;
        smallOffset = 2*unit;
        mediumOffset = 4*unit;
        largeOffset = 6*unit;
        xlargeOffset = 8*unit;

        int[] gradientColors = new int[] {
                Color.parseColor(colors[0]), Color.parseColor(colors[1])
        };
        // Stops at 0.5 and 1 keep the top half a solid colors[0], then blend to colors[1] at the
        // bottom edge; CLAMP holds the end colors beyond them.
        float[] positions = new float[] { 0.5f, 1f};
        LinearGradient linearGradient = new LinearGradient(screenWidth/2, 0, screenWidth/2, screenHeight, gradientColors,
                positions, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(linearGradient);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setStrokeWidth(2 );
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the heart outlines' corners with a 40-pixel radius; this paint fills, since
        // drawHeartLeft sets FILL before each use.
        fillPaint.setPathEffect(new CornerPathEffect(2* 20));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[4]));
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(2*40));

        typeface = Typeface.createFromAsset(activity.getAssets(),
                "fonts/ShadowsIntoLight-Regular.ttf");

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[2]));
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);

        path = new Path();
        arcRect = new RectF();
        curveRect = new RectF();
    }

    @Override
    public  List<String []> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();

            //0-BackgroundStart,1-BackgroundEnd,2-TextColor,3-HeartColor,4-TriangleColor
        result.add(new String[] { "#FFffa68e", "#80ff0c3d", "#33FFFFFF","#33FF0000","#33906C33"});
        result.add(new String[] { "#B7F8DB", "#50A7C2", "#80FFFFFF","#802193b0","#802193b0"});
        result.add(new String[] { "#5D5246", "#A52A2A", "#33FFFFFF","#33FFFFFF","#33FFFFFF"});
        result.add(new String[] { "#3300FF00", "#8000FF00", "#33FFFFFF","#33FFFFFF","#33FFFFFF"});
        result.add(new String[] { "#4DFFFFFF", "#80000000", "#33FFFFFF","#33FFFFFF","#33FFFFFF"});



        return result;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        // Start time for the per-frame duration logged at the end of onDraw.
        lastFrameTime = System.currentTimeMillis();

        textPaint.setStyle(Paint.Style.FILL);
        c.drawRect(new RectF(0, 0,width , height),gradientPaint);

        textPaint.setColor(Color.parseColor(colors[2]));

        // Row y is topMargin + row * height/8; on a 1080x1920 screen that is about 137 + 240*row.
        // Even rows put hearts at x 0, 540, 1080 and outlines from width/6 in width/4 steps (180,
        // 450, ... 1530), so the last ones fall off-screen.
        for (float row = 0; row < 8; ++row) {
            if (row % 2 == 0) {
                for (int col = 0; col < 3; ++col) {
                    drawHeartLeft(c,halfWidth *col, topMargin +rowSpacing *row);
                    drawLoveTextUp(c,halfWidth *col, topMargin +rowSpacing *row);
                }
                for (int col = 0; col < 6; ++col) {
                    drawTriangle(c,leftMargin + quarterWidth *col, topMargin +rowSpacing *row);
                }
            } else {
                for (int col = 0; col < 3; ++col) {
                    // Odd rows shift the hearts left by width/4 (-270, 270, 810 at width 1080) and
                    // start the outlines at width/10, staggering them against the even rows.
                    drawHeartLeft(c,-quarterOffset + halfWidth *col, topMargin +rowSpacing *row);
                    drawLoveTextDown(c,-quarterOffset + halfWidth *col, topMargin +rowSpacing *row);
                }
                for (int col = 0; col < 6; ++col) {
                    drawTriangle(c,tenthWidth + quarterWidth *col, topMargin +rowSpacing *row);
                }
            }
        }

        // Logs the milliseconds this frame took to draw.
        Log.d("time", "WallPaper8_Time: " + (System.currentTimeMillis() - lastFrameTime));

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
