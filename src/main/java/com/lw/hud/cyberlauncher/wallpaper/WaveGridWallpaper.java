/*
 * Paints one frame of a layered scene onto a canvas: a vertical gradient background, a translucent
 * grid of lines spaced a tenth of the screen apart, three stacked filled wave bands, and several
 * arrow-shaped chevrons. The constructor picks one ten-entry palette from getPossibleColorList by
 * index, and every helper reads its colors from that array by position. onDraw calls the helpers
 * from back to front, so each later shape paints over the earlier ones. The wave and chevron
 * helpers reuse wavePath, fillPaint and linePaint as scratch objects, resetting them on each use
 * instead of allocating new ones.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class WaveGridWallpaper extends WallpaperBase {
    /**
     * Scratch fill paint, replaced by a new Paint in each background and wave helper before it is
     * used.
     */
    Paint fillPaint;
    /**
     * Shared scratch path, reset at the start of drawWave and drawChevron, so only one shape is
     * built in it at a time.
     */
    Path wavePath;
    /**
     * Used first for the grid lines and then for the chevrons; drawChevron resets it, so onDraw
     * must set its color and stroke again on every frame.
     */
    Paint linePaint;
    String[] colors;


    /**
     * Canvas size in pixels. Most coordinates come from integer division of these, so fractions
     * are truncated (width 1080 gives width/35 = 30).
     */
    int width,height;

    public WaveGridWallpaper(Context context, int screenWidth, int screenHeight, int colorIndex,
                             String icon){
        super(context);

        List<String[]> colorsList = getPossibleColorList();
        // An index outside the palette list falls back to the first palette.
        if(colorsList != null && colorIndex >=0 && colorIndex < colorsList.size()){
            colors = colorsList.get(colorIndex);
        } else{
            colors = colorsList.get(0);
        }
        wavePath = new Path();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = screenWidth;
        height = screenHeight;
    }

    /**
     * The wave points are spread evenly across the width. The path then runs out to width/5 beyond
     * each side and back to y, so the corners the path makes there fall outside the canvas.
     */
    private void drawWave(float x,float y,float[] waves,Canvas canvas,Paint paint){

        // Closed shape: the wave line across the width, extended past both edges and down to y
        wavePath.reset();
        wavePath.moveTo(x,y);
        wavePath.lineTo(-width/5,y);
        wavePath.lineTo(-width/5,waves[0]);
        wavePath.lineTo(0,waves[0]);

        int j = 1;
        for (float i = width /(waves.length-1);i < width;i += (width /(waves.length-1)) ) {
            wavePath.lineTo(i,waves[j]);
            j++;
        }

        wavePath.lineTo(width,waves[waves.length-1]);
        wavePath.lineTo(width+width/5,waves[waves.length-1]);
        wavePath.lineTo(width+width/5,y);
        wavePath.close();

        canvas.drawPath(wavePath, paint);
    }

    private void drawBackground(Canvas canvas){

        // The gradient runs top to bottom. With CLAMP it is solid colors[2] above 12.5% of the
        // height and solid colors[3] below 65% (at height 1920, from y 240 to 1248).
        int[] colors = new int[] { Color.parseColor(this.colors[2]), Color.parseColor(this.colors[3]) };
        float[] positions = new float[] { 0.125f, 0.65f};
        LinearGradient linearGradient = new LinearGradient(width / 2, 0, width / 2, height, colors,positions, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(linearGradient);
        canvas.drawRect(0,0,width,height,fillPaint);
    }

    /**
     * Fills an upward arrow inside a box size wide and 2*size tall at (x,y), using unit = size/20.
     * For size 60: unit is 3, the tip is at y+6, the head spans 60 wide with its base at y+99, and
     * the 12-wide stem ends at y+120.
     */
    private void drawChevron(Canvas canvas,float x,float y,float size,Path path,Paint paint,String color){
        float unit = size/20;
        path.reset();
        path.moveTo(x,y);
        path.lineTo(x+size,y);
        path.lineTo(x+size,y+ size *2);
        path.lineTo(x,y+ size *2);
        path.lineTo(x,y);
        // Clears any shader and stroke settings left on the shared paint, so the arrow is a plain
        // fill in the given color.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        path.reset();
        path.moveTo(x+ size /2- unit *2,y+ size *2);
        path.moveTo(x+ size /2- unit *2,y+ size *2);
        path.lineTo(x+ size /2+ unit *2,y+ size *2);
        path.lineTo(x+ size /2+ unit *2,y+ size *3/2+ unit *3);
        path.lineTo(x+ size /2+ unit *10,y+ size *3/2+ unit *3);
        path.lineTo(x+ size /2,y+ unit *2);
        path.lineTo(x+ size /2- unit *10,y+ size *3/2+ unit *3);
        path.lineTo(x+ size /2- unit *2,y+ size *3/2+ unit *3);
        path.lineTo(x+ size /2- unit *2,y+ size *2);
        canvas.drawPath(path, paint);
    }

    /**
     * The baseline is 3/10 of the height above startY, with integer math (height 1920: 192*3 =
     * 576). The offsets are positive, so the edge slopes down by 7.5 units toward the right.
     */
    private void drawWaveLow(Canvas canvas,float startX,float startY,int cornerUnit){

        float currentY = startY - this.height/10*3;
        int unit = width/35;

        float[] waves = new float[11];
        waves[0] = currentY;
        waves[1] = currentY+ (float) unit *0.2f;
        waves[2] = currentY+ (float) unit *0.6f;

        waves[3] = currentY+ (float) unit *2.0f;
        waves[4] = currentY+ (float) unit *2.5f;
        waves[5] = currentY+ (float) unit *3.0f;
        waves[6] = currentY+ (float) unit *3.5f;
        waves[7] = currentY+ (float) unit *5.0f;

        waves[8] = currentY+ (float) unit *6.0f;
        waves[9] = currentY+ (float) unit *7.0f;
        waves[10] = currentY+ (float) unit *7.5f;

        int[] colors = new int[] { Color.parseColor(this.colors[8]), Color.parseColor(this.colors[9])};
        float[] positions = new float[] { 0.0f, 0.5f};
        // The gradient starts 3 units above the baseline and reaches colors[9] halfway down, which
        // keeps the top of the band in the first color.
        LinearGradient linearGradient = new LinearGradient(width / 2, currentY-(float)unit *3.0f, width / 2, height, colors,positions, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(linearGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // The corner radius is 5*cornerUnit. onDraw passes width/60, so width 1080 gives 18 and a
        // radius of 90, which rounds the joints between wave points.
        fillPaint.setPathEffect(new CornerPathEffect(5*cornerUnit));

        drawWave(startX,startY,waves,canvas, fillPaint);
    }

    private void drawWaveMid(Canvas canvas,float startX,float startY,int cornerUnit){


        // The baseline sits 4/10 of the height above startY, and the offsets subtract, so this
        // edge rises 5 to 10.5 units higher and dips slightly at the right end.
        float currentY =  startY - this.height/10*4;
        int unit = width/35;
        float[] waves = new float[11];

        waves[0] =currentY-(float) unit *5f;
        waves[1] =currentY-(float) unit *6.0f;
        waves[2] =currentY-(float) unit *6.5f;


        waves[3] =currentY-(float) unit *8.5f;
        waves[4] =currentY-(float) unit *9.0f;
        waves[5] =currentY-(float) unit *9.5f;
        waves[6] =currentY-(float) unit *10.0f;
        waves[7] =currentY-(float) unit *10.5f;

        waves[8] =currentY-(float) unit *10f;
        waves[9] =currentY-(float) unit *9f;
        waves[10] =currentY-(float) unit *9f;
        int[] colors = new int[] { Color.parseColor(this.colors[6]), Color.parseColor(this.colors[7])};
        float[] positions = new float[] { 0.0f, 0.3f};
        LinearGradient linearGradient = new LinearGradient(width / 2, currentY-(float)unit *5.0f, width / 2, height, colors,positions, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(linearGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(5*cornerUnit));

        drawWave(startX,startY,waves,canvas, fillPaint);

    }

    private void drawWaveHigh(Canvas canvas,float startX,float startY,int cornerUnit){

        // Same profile as the low wave, but 7/10 of the height up and filled with colors[4] and
        // colors[5]. Drawn first, it lies behind the other bands.
        float currentY = startY - this.height/10*7;
        int unit = width/35;

        float[] waves = new float[11];
        waves[0] = currentY;
        waves[1] = currentY+ (float) unit *0.2f;
        waves[2] = currentY+ (float) unit *0.6f;

        waves[3] = currentY+ (float) unit *2.0f;
        waves[4] = currentY+ (float) unit *2.5f;
        waves[5] = currentY+ (float) unit *3.0f;
        waves[6] = currentY+ (float) unit *3.5f;
        waves[7] = currentY+ (float) unit *5.0f;

        waves[8] = currentY+ (float) unit *6.0f;
        waves[9] = currentY+ (float) unit *7.0f;
        waves[10] = currentY+ (float) unit *7.5f;

        int[] colors = new int[] { Color.parseColor(this.colors[4]), Color.parseColor(this.colors[5])};
        float[] positions = new float[] { 0f, 0.2f};
        LinearGradient linearGradient = new LinearGradient(width / 2, currentY-(float)unit *3.0f, width / 2, height, colors,positions, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(linearGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(5*cornerUnit));

        drawWave(startX,startY,waves,canvas, fillPaint);



    }


    @Override
    public  List<String []> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();

        //Grid,Chevron,Background0,Background1,HighWave0,HighWave1,MidWave0,MidWave1,LowWave0,LowWave1
        result.add(new String[] { "#33FFFFFF", "#36865c","#FFCBCFB8", "#FFbbd4b4","#FFcfdcc2", "#FFc3dab8","#FFBBd4b4"
                , "#FF8cca8c", "#FF96C9A9", "#FF50a571"});

        result.add(new String[] { "#33000000", "#6CFF00","#FF3CA55C", "#FFB5AC49","#FF348F50", "#FF48A240","#FF0A8910"
                , "#FFEED316", "#FF6CFF00", "#FFFFF000"});

        result.add(new String[] { "#33000000", "#36865c","#FF81CDC2", "#FFCF95D5","#FF49948B",
                "#FFAF77B5","#FF6CDCCE", "#FFBA4CC5", "#FF00F3FF", "#FFE800FF"});

        return result;
    }


    @Override
    protected void onDraw(Canvas c) {

        super.onDraw(c);
        long lastTime =  System.currentTimeMillis();
        int startX = width/3, startY = width/2;
        // Anchoring the waves at bottom center makes each band fill from its wave edge down to the
        // bottom of the screen.
        int x = width/2, y = height;
        int unit = width/60;
        c.drawColor(Color.BLACK);
        int[] colors = new int[] { 0xff80d0c7, 0x80000000};
        float[] positions = new float[] { 0.0f, 1.0f};
        LinearGradient linearGradient = new LinearGradient(width / 2, 0, width / 2, height, colors,positions, Shader.TileMode.CLAMP);
        fillPaint = new Paint();

        fillPaint.setDither(true);
        fillPaint.setShader(linearGradient);
        fillPaint.setStyle(Paint.Style.FILL);

        unit = width/60;

        linePaint.setColor(Color.parseColor(this.colors[0]));
        linePaint.setStrokeWidth(3.0f);


        drawBackground(c);
        // Lines are spaced width/10 apart, so width 1080 gives eleven vertical lines at 0, 108,
        // ... 1080, including both edges.
        for (int i = 0;i <= width;i += width/10){
            c.drawLine(i,0,i,height,linePaint);
        }
        for (int i = 0;i <= height;i += height/10){
            c.drawLine(0,i,width,i,linePaint);
        }

        // The order matters: mid and low paint over high, so each lower band covers the bottom of
        // the one above it.
        drawWaveHigh(c,x,y,unit);
        drawWaveMid(c,x,y,unit);
        drawWaveLow(c,x,y,unit);

        // size is truncated before widening to float (1080/18 = 60). The chevrons form two larger
        // pairs around the lower third and a smaller pair above the middle, with smallSize =
        // width/54.
        float size = width/18;
        float x1 = width/2/2+3*unit;
        float y1 = height-height/3+2*unit;
        drawChevron(c,x1,y1,size,wavePath,linePaint,this.colors[1]);
        drawChevron(c,width/4+7*unit,height-height/3,size+unit,wavePath,linePaint,this.colors[1]);
        drawChevron(c,width/2+width/8+6*unit,height-height/3+7*unit,size,wavePath,linePaint,this.colors[1]);
        drawChevron(c,width/2+width/8+10*unit,height-height/3+8*unit,size+unit,wavePath,linePaint,this.colors[1]);
        int smallSize = width/18/3;
        drawChevron(c,width/2+width/8+6*unit,height-height/2-6*unit,smallSize,wavePath,linePaint,this.colors[1]);
        drawChevron(c,width/2+width/8+10*unit,height-height/2-7*unit,smallSize+unit,wavePath,linePaint,this.colors[1]);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
