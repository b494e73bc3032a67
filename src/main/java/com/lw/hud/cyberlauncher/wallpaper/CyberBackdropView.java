/*
 * Paints a layered wallpaper scene on each onDraw, at the width and height given to the
 * constructor, using one of three 16-colour palettes picked by index. onDraw lays down a gradient
 * background with random dots, four filled wave bands and two radial glow discs, then twelve
 * arrow-like emblems across the middle; later layers cover earlier ones. The wave layers share
 * drawWave and the emblems reuse the single path and strokePaint, so each step re-sets the paint
 * it needs. The dots come from a new Random on every draw, so they move on every redraw, in
 * keeping with isAnimated returning true.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CyberBackdropView extends WallpaperBase{


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#FF80d0c7", "#80000000","#33FFFFFF","#181b24","#FFFFFF","#FF5b2441", "#FFd63759", "#FFef865d", "#00ef865d", "#FFf96943", "#FFc9303a","#e9bfb7","#FF70c6b9", "#FF314966", "#FF3aa19c","#FF324963" });
        colors.add(new String[]{ "#33FFFFFF", "#22160A", "#FFFFFF", "#54533C","#80000000","#FFAFB25D","#FF00FA13","#FF3CA55C","#FFB5AC49","#FF6CFF00","#FFFFF000","#54533C","#FF348F50","#FF48A240","#FF0A8910","#FFEED316"});
        colors.add(new String[]{ "#33FFFFFF", "#22160A", "#FFFFFF", "#52615B","#80000000","#FFCBAED6","#FFB600FF","#FF81CDC2","#FFCF95D5","#FF00F3FF","#FFE800FF","#e9bfb7","#FF49948B","#FFAF77B5","#FF6CDCCE","#FFBA4CC5" });
        return colors;
    }


    /**
     * Fixed at construction. Every draw step reads its colours from it by the positions listed on
     * getPossibleColorList.
     */
    private final String[] palette;

    /**
     * Replaced with a fresh Paint by each gradient layer, so no shader carries over between
     * layers.
     */
    Paint gradientPaint;
    /**
     * Shared by the dots, the front and low waves and the emblems. drawEmblem calls reset on it,
     * which clears the corner effect and stroke width that the waves set.
     */
    Paint strokePaint;
    Path path;
    int width;
    int height;


    public CyberBackdropView(Context context, int width, int height, int index) {
        super(context);

        List<String[]> colors = getPossibleColorList();
        // An index outside 0..size-1 falls back to the first palette, for example index 3 with
        // three palettes.
        if (colors == null || index < 0 || index >= colors.size()) {
            palette = colors.get(0);
        } else {
            palette = colors.get(index);
        }

        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        this.height = height;
    }

    // Fills the area between the wave points and the given baseline, running past both edges
    private void drawWave(float xShift, float height, float[] wave, Canvas canvas, Paint paint) {
        // Reuses the shared path, so every wave must be fully drawn before the next call resets
        // it.
        path.reset();
        path.moveTo(xShift, height);
        path.lineTo(-width/5,height);
        path.lineTo(-width/5,wave[0]);
        path.lineTo(0,wave[0]);
        // The step is integer division. With width 1080 and the 11 points every caller passes, the
        // step is 108, the loop visits x = 108..972 for points 1..9, and the explicit lineTo at
        // width places point 10.
        float x = width /(wave.length-1);
        for (int i = 1; x < width; x+= width/(wave.length-1),i++){
            this.path.lineTo(x,wave[i]);
        }
        this.path.lineTo(width,wave[wave.length-1]);
        this.path.lineTo(width+width/5,wave[wave.length-1]);
        this.path.lineTo(width+width/5,height);
        this.path.close();

        canvas.drawPath(path, paint);
    }

    private void drawBackground(Canvas canvas){
        // With CLAMP and stops at 0.1 and 0.5, the top tenth is solid palette[5], the lower half
        // is solid palette[6], and the colour blends in between.
        LinearGradient lg = new LinearGradient(width/2, 0, width/2, this.height,
                new int[]{Color.parseColor(palette[5]), Color.parseColor(palette[6])},
                new float[]{0.1f,0.5f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();	  //设置画笔
        gradientPaint.setDither(true);
        gradientPaint.setShader(lg);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, this.height, gradientPaint);

        this.strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(palette[4]));
        // Draws 50 outlined circles of radius 2 in the top third. randomY needs height/3 to be at
        // least 1, because nextInt rejects a bound of zero.
        for(int i =0;i<50;i++){
            canvas.drawCircle(randomX(0,width), randomY(0,this.height/3),2 , strokePaint);
        }
    }

    /**
     * The y and width arguments are not read. Both discs are centred at height/3 + height/20. For
     * a 1080×1920 view with x=540, the large disc sits at (630, 736) with radius 1080 and fills
     * the screen, and the small one sits at (675, 736) with radius 270.
     */
    private void drawGlowOrbs(Canvas canvas, float x, float y,int width){
        RadialGradient radialGradient = new RadialGradient(x + this.width / 12, this.height / 3 + this.height/20,
                this.width,new int[]{Color.parseColor(palette[7]), Color.parseColor(palette[8])},new float[]{0.2f, 1},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + this.width / 12, this.height / 3 + this.height/20, this.width,
                gradientPaint);
        RadialGradient radialGradient2 = new RadialGradient(x + this.width / 8, this.height/3 + this.height/20,
                this.width / 4,new int[]{Color.parseColor(palette[9]), Color.parseColor(palette[10])},new float[]{0.6f, 1},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient2);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + this.width / 8, this.height / 3 + this.height/20, this.width / 4,
                gradientPaint);

    }

    private void drawEmblem(Canvas canvas, float x, float y, float width, Path path, Paint paint, String color) {
        // Scales the shape in twentieths of the base width. For example, width 60 gives 3 px
        // units, so the wings reach ±30 px from the centre.
        float pxPerMpx = width / 20f;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + width * 2);
        path.lineTo(x, y + width * 2);
        path.lineTo(x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        // The rectangle traced above is discarded here. Only the arrow shape is painted: a stem
        // from the bottom at y+2·width up to y+1.5·width+3 units, wings out to ±10 units, and the
        // apex at y+2 units. FILL closes the open end.
        path.reset();
        path.moveTo(x + width / 2 - pxPerMpx * 2, y + width * 2);
        path.moveTo(x + width / 2 - pxPerMpx * 2, y + width * 2);
        path.lineTo(x + width / 2 + pxPerMpx * 2, y + width * 2);
        path.lineTo(x + width / 2 + pxPerMpx * 2, y + width * 3 / 2 + pxPerMpx*3);
        path.lineTo(x + width / 2 + pxPerMpx * 10, y + width * 3 / 2 + pxPerMpx*3);
        path.lineTo(x + width / 2, y + pxPerMpx * 2);
        path.lineTo(x + width / 2 - pxPerMpx * 10, y + width * 3 / 2 + pxPerMpx*3);
        path.lineTo(x + width / 2 - pxPerMpx * 2, y + width * 3 / 2 + pxPerMpx*3);
        path.lineTo(x + width / 2 - pxPerMpx * 2, y + width * 2);
        canvas.drawPath(path, paint);
    }

    private void drawWaveFront(Canvas canvas, float x, float y, int width) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[3]));
        strokePaint.setPathEffect(new CornerPathEffect(width));
        // onDraw passes the full view height as y. For 1080×1920 this gives h = 1920 − 192·5 = 960
        // and w = 30, so the crest points run from 825 to 1035.
        float h = y-this.height/10*5;
        int w = this.width/35;
        drawWave(x, y, new float[]{ h-4*w, h-2*w,h-2.5f*w,h,h+2*w,h+2.5f*w,h+2.3f*w,h+2.5f*w,h-1*w,h-1.5f*w,h-4.5f*w}, canvas, strokePaint);
    }

    private void drawWaveMid(Canvas canvas, float x, float y, int width){
        // With y = 1440 for a 1920-high view, h = 1440 − 576 = 864. The gradient starts 5·w above
        // h, so the blend begins near the crests.
        float h = y-this.height/10*3;
        int w = this.width/35;
        LinearGradient lg = new LinearGradient(this.width/2, h-5f*w, this.width/2, this.height,
                new int[]{Color.parseColor(palette[14]),Color.parseColor(palette[15])},new float[]{0f,0.3f}
                , Shader.TileMode.CLAMP);
        gradientPaint = new Paint();	  //设置画笔
        gradientPaint.setDither(true);
        gradientPaint.setShader(lg);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(width*5));
        drawWave(x, y, new float[]{h-3.5f*w,h-4*w,h-2*w,h-6.5f*w,h-4.5f*w,h-2*w,h-6*w,h-4.5f*w,h-4.5f*w,h-3*w,h-5.5f*w}, canvas, gradientPaint);

    }

    private void drawWaveBack(Canvas canvas, float x, float y, int width){
        // Uses a float factor: 1440 − 192·3.3 = 806.4, which sits slightly above the mid wave.
        // Drawn before it, this band stays visible only where it rises higher.
        float h = y-this.height/10*3.3f;
        int w = this.width/35;
        LinearGradient lg = new LinearGradient(this.width/2, h-3f*w, this.width/2, this.height,
                new int[]{Color.parseColor(palette[12]),Color.parseColor(palette[13])},new float[]{0f,0.2f}
                , Shader.TileMode.CLAMP);
        gradientPaint = new Paint();	  //设置画笔
        gradientPaint.setDither(true);
        gradientPaint.setShader(lg);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(width*5));
        drawWave(x, y, new float[]{h-5.5f*w,h-4*w,h-6*w,h-4*w,h-7*w,h-6.5f*w,h-3.5f*w,h-5*w,h-4*w,h-6*w,h-4.5f*w}, canvas, gradientPaint);
    }

    private void drawWaveLow(Canvas canvas, float x, float y, int width){
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[11]));
        strokePaint.setPathEffect(new CornerPathEffect(width*2));
        // Drawn first among the waves, just before the glow discs. For a 1920-high view, h = 1440
        // − 672 = 768, so the discs and later bands cover most of it.
        float h = y-this.height/10*3.5f;
        int w = this.width/35;
        drawWave(x, y, new float[]{ h-3*w, h-w,h-2*w,h-4*w,h-5*w,h-3*w,h-5.5f*w,h-4*w,h-5*w,h-6*w,h-5*w}, canvas, strokePaint);
    }

    /**
     * Returns a value in [min, max) and needs max > min. randomY works the same way.
     */
    public int randomX(int min, int max)
    {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }
    public int randomY(int min, int max)
    {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For width 1080: w = 18, the centre x = 540 and y = 1440. These are shared by the wave
        // and glow layers.
        int w = width /60;
        float x = width/2;
        float y = this.height*3/4;


        canvas.drawColor(Color.BLACK);

        LinearGradient lg = new LinearGradient(width/2, 0, width/2, this.height,
                new int[]{Color.parseColor(palette[0]),Color.parseColor(palette[1])},new float[]{0,1}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();	  //设置画笔
        gradientPaint.setDither(true);
        gradientPaint.setShader(lg);
        gradientPaint.setStyle(Paint.Style.FILL);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(3);

        for(int i =0;i<=width;i+=width/10){
        }

        for(int i =0;i<=this.height;i+=this.height/10){
        }


        // The order sets the stacking: background, low wave, glows, back, mid, then the front
        // wave, which is anchored on the bottom edge.
        drawBackground(canvas);
        drawWaveLow(canvas, x, y, w);
        drawGlowOrbs(canvas, x, y, w);
        drawWaveBack(canvas,x,y,w);
        drawWaveMid(canvas,x,y,w);
        drawWaveFront(canvas,x,this.height,w);
        // Emblems alternate between base width a and a+w. They are placed in pairs at column
        // offsets of tenths of the width plus 3w or 7w, and raised or lowered by multiples of w
        // around height/2 − height/40. For 1080×1920 the first one is at x=18, y=804 with width
        // 60.
        int a = width /18;


        drawEmblem(canvas, w, this.height/2-this.height/40 - w*6, a, path, strokePaint, palette[3]);

        drawEmblem(canvas, w*5, this.height/2-this.height/40 - w*7, a+w, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10 + w*3, this.height/2-this.height/40 - w*5, a, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10 + w*7, this.height/2-this.height/40 - w*5, a+w, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*2 + w*3, this.height/2-this.height/40 - w*3, a, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*2 + w*7, this.height/2-this.height/40 - w*2, a+w, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*4 + w*3, this.height/2-this.height/40 + w*2, a, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*4 + w*7, this.height/2-this.height/40, a+w, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*6 + w*3, this.height/2-this.height/40 + w*2, a, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*6 + w*7, this.height/2-this.height/40 - w*2, a+w, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*8 + w*3, this.height/2-this.height/40 - w*4, a, path, strokePaint, palette[3]);

        drawEmblem(canvas, width /10*8 + w*7, this.height/2-this.height/40 - w*7, a+w, path, strokePaint, palette[3]);





    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
