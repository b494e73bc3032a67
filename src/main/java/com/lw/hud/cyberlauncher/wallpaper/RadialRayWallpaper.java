/*
 * Paints a flat background, a disc shaded by a radial gradient, and 24 outlined rays fanning out
 * from the screen centre, using one of ten four-colour palettes. The constructor picks a palette
 * and calls setSize. setSize derives the centre, radii and spacing from the size and creates the
 * Path and the three Paints. onDraw uses all of these, so setSize must first run with a nonzero
 * width and height. drawTriangle reuses the single Path and the stroke Paint for each ray.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class RadialRayWallpaper extends WallpaperBase {

    @Override
    public boolean isAnimated() {
        return true;
    }


    long lastFrameTime;
    Paint fillPaint,strokePaint,glowPaint;
    Path path;
    int width, height, centerX, centerY, radius, radius2, unit,halfUnit,spacing;
    String[] colors;
    /**
     * An out-of-range colorIndex falls back to palette 0. setSize reads indices 0 to 3 of the
     * chosen palette.
     */
    public RadialRayWallpaper(Context context,int width,int height, int colorIndex) {
        super(context);
        lastFrameTime = System.currentTimeMillis();
        List<String[]> colorList = getPossibleColorList();
        if(colorList != null && colorIndex >= 0 && colorIndex < colorList.size()){
            colors = colorList.get(colorIndex);
        }else{
            colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        setSize(width,height);
    }

    /**
     * The path is left open, so the stroke draws only two edges: first vertex to second, then
     * second to third.
     */
    private void drawTriangle(Canvas canvas,float x1,float y1,float x2,float y2,float x3,float y3){
        path.reset();
        path.moveTo(x1,y1);
        path.lineTo(x2,y2);
        path.lineTo(x3,y3);
        canvas.drawPath(path,strokePaint);
    }

    /**
     * A zero width or height returns before anything is stored. At 1080 by 1920 this gives unit
     * 18, spacing 36 and halfUnit 9. radius2 is 531, from the smaller half (540) minus 9, and
     * radius is 3*531/4 = 398 by integer division.
     */
    void setSize(int width,int height){
        if(width == 0 || height == 0){
            return;
        }
        this.width = width;
        this.height = height;
        this.unit = width/60; // Unit width
        this.spacing = 2*this.unit;
        halfUnit = unit/2; // Half unit width
        int unit_2 = 3*unit/4; 
        if(height<width){
            this.radius2 = (height/2) - halfUnit * 1;
        }else{
            this.radius2 = (width/2) - halfUnit * 1;
        }
        centerX = width/2; // Center Point X (dynamic)
        centerY = height/2; // Center Point Y (dynamic)
        this.radius = 3*radius2/4;
        path = new Path();

        // colors[0] outlines the rays and colors[2] fills the background. The gradient runs from
        // colors[1] at the centre to colors[3] at radius centerY and is clamped beyond that.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit/4);
        strokePaint.setColor(Color.parseColor(colors[0]));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[2]));

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.BLACK);
        glowPaint.setStrokeWidth(unit);
        // Gradient radius is half the height
        Shader shader = new RadialGradient(centerX, centerY, centerY,
                Color.parseColor(colors[1]), Color.parseColor(colors[3]), Shader.TileMode.CLAMP);
        glowPaint.setShader(shader);
    }
    private double angle;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The start time is taken here so the closing log reports how many milliseconds this draw
        // took.
        lastFrameTime = System.currentTimeMillis();

        // Background
        path.reset();
        path.moveTo(0,0);
        path.lineTo(width,0);
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.close();
        canvas.drawPath(path,fillPaint);


        // The disc radius matches the gradient radius, so the gradient ends at the disc edge. In
        // portrait the disc is wider than the screen and is cut off at the sides.
        canvas.drawCircle(centerX,centerY,height/2,glowPaint);
        // angle restarts at 0 every frame, so the rays are the same on each draw. x uses sin and y
        // uses cos, so angle 0 points straight down. The third vertex trails by 20 degrees at
        // three quarters of the height. At 1080 by 1920 and angle 0 the vertices are (540, 960),
        // (540, 1349) and about (47, 2313).
        angle = 0;
        angleStep = Math.PI/9;
        // 24 rays, one every 15 degrees
        for(int i=0;i<24;i++) {
            x1 = (float) (centerX + 0 * Math.sin(angle));
            y1 = (float) (centerY + 0 * Math.cos(angle));
            x2 = (float) (centerX + (radius - spacing) * Math.sin(angle));
            y2 = (float) (centerY + (radius - halfUnit) * Math.cos(angle));
            x3 = (float) (centerX + (height * 3 / 4) * Math.sin(angle - angleStep));
            y3 = (float) (centerY + (height * 3 / 4) * Math.cos(angle - angleStep));
            drawTriangle(canvas,x1,y1,x2,y2,x3,y3);
            angle+= Math.PI/12;
        }


        Log.d("wallpaperTime",getClass().getSimpleName()+"-"+(System.currentTimeMillis()-lastFrameTime));
    }
    private float x1,y1,x2,y2,x3,y3;

    private double angleStep;

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#0066cc","#330066cc"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#AF0000","#33AF0000"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#2B3856","#332B3856"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#ff6e7f","#33ff6e7f"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#4E5A43","#334E5A43"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#254117","#33254117"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#7F462C","#337F462C"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#28bd61","#3328bd61"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#FFFF00","#33FFFF00"});
        list.add(new String[]{"#1AFFFFFF","#80FFFFFF","#50c9c3","#3350c9c3"});
        return list;
    }
}
