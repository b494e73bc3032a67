/*
 * Paints a layered scene on every onDraw. The layers are a vertical gradient backdrop, fifty
 * randomly placed dots in the upper part, a radial-gradient mound rising from the bottom edge, and
 * a symmetric emblem centred on screen. All colors come from one palette chosen in the
 * constructor, read at fixed indices 0 to 9. The stored width and height drive every coordinate,
 * and onDraw sets strokeWidth before drawEmblem reads it. Dot positions come from fresh Random
 * draws, so they move on every redraw.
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

public class EmblemWallpaper2 extends WallpaperBase {
    /**
     * Shared scratch path for drawEmblem, reset before each shape is built.
     */
    Path path=new Path();
    /**
     * drawEmblem receives this paint and calls reset() on it. That is why drawBackground sets the
     * style and color again before each use.
     */
    Paint dotPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint gradientPaint;
     int width;
    int height;
    int strokeWidth;

    /**
     * Every entry in getPossibleColorList has ten colors, and the drawing code indexes them from 0
     * to 9.
     */
    String[] colors;



    @Override
    public boolean isAnimated() {
        return true;
    }

    public EmblemWallpaper2(Context context, int width, int height, int colorIndex, String hexColor) {
        super(context);
        this.width=width;
        this.height=height;
        List<String[]> possibleColorList = getPossibleColorList();
        // Out-of-range indices, including negative ones, fall back to palette 0.
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        }
        else{
            colors = possibleColorList.get(0);
        }
        }

    private void drawBackground(Canvas c) {

        // Stops at 0.5 and 1 keep the top half solid colors[1] and blend to colors[2] over the
        // lower half. CLAMP holds the end colors beyond the stops.
        LinearGradient gradient=new LinearGradient(width/2, 0, width/2, height,
                 new int[]{Color.parseColor( colors[1]),  Color.parseColor( colors[2])},
                new float[]{0.5f,1f}, Shader.TileMode.CLAMP);
        gradientPaint=new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        c.drawRect(0,0,width,height,gradientPaint);

         dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor(colors[3]));
        // Draws fifty dots of radius 2 within the top five eighths of the height. For height 1920
        // the y range is 0 to 1199.
        for (int i = 0; i < 5*10; i++) {
            c.drawCircle(randomX(0,width),randomY(0,height/2+height/8),2,dotPaint);
        }

        // The centre sits width/2 below the bottom edge and the radius is width, so only a cap
        // about width/2 tall shows. colors[4] holds out to 0.6 of the radius, then blends to
        // colors[5].
        RadialGradient radialGradient=new RadialGradient(width/2, height+width/2, width,
                 new int[]{Color.parseColor( colors[4]),  Color.parseColor( colors[5])},
                new float[]{0.6f,1f}, Shader.TileMode.CLAMP);
        // reset clears the linear shader and dither before the radial pass reuses this paint.
        gradientPaint.reset();
        gradientPaint.setDither(true);
        gradientPaint.setShader(radialGradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        c.drawCircle(width/2, height+width/2, width, gradientPaint);

    }

    /**
     * Lays out the emblem in units of size/20 inside a box size wide and 3 * size tall, with its
     * top-left corner at (xleft, ytop). Both path and paint are reset here, so any state the
     * caller had set on them is lost.
     */
    private void drawEmblem(Canvas c,float xleft, float ytop, float size, Path path,Paint paint ){
        float w=size;
        float h=size*3;
        float eyeSize=size/20;


        path.reset();
        path.moveTo(xleft,ytop);
        path.lineTo(xleft+w,ytop);
        path.lineTo(xleft+w,ytop+h);
        path.lineTo(xleft,ytop+h);
        path.lineTo(xleft,ytop);


        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
         paint.setColor(Color.parseColor( colors[6]));
        path.reset();

        float xMiddle=xleft+w/2;
        float yHead=ytop+w/3;
        float unit=eyeSize;
        // Two mirrored five-point shapes sit on either side of xMiddle, reaching 2 to 6 units out.
        // The second block below negates the x offsets.
        path.moveTo(xMiddle+3*unit, yHead+unit);
        path.lineTo(xMiddle+6*unit, yHead+2*unit);
        path.lineTo(xMiddle+4*unit, ytop+w/2+4*unit);
        path.lineTo(xMiddle+4*unit, ytop+w/2-unit+2*unit);
        path.lineTo(xMiddle+2*unit, yHead+2*unit+4*unit);


        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
         paint.setStrokeWidth(strokeWidth/5);
        paint.setColor(Color.parseColor( colors[7]));
        // Corner radius width/4 (270 px at width 1080) is far larger than these shapes, which are
        // about 43 px across there, so every corner is strongly rounded.
        paint.setPathEffect(new CornerPathEffect(width/4));
        c.drawPath(path,paint);

        path.reset();
        xMiddle=xleft+w/2;
        yHead=ytop+w/3;
        unit=eyeSize;
        path.moveTo(xMiddle-3*unit, yHead+unit);
        path.lineTo(xMiddle-6*unit, yHead+2*unit);
        path.lineTo(xMiddle-4*unit, ytop+w/2+4*unit);
        path.lineTo(xMiddle-4*unit, ytop+w/2-unit+2*unit);
        path.lineTo(xMiddle-2*unit, yHead+2*unit+4*unit);

        c.drawPath(path,paint);


        path.reset();
        // Body outline: a base at ytop + w/2 + 3 units, two quadratic curves meeting at the tip
        // ytop + unit/2, then a taper down to the band at bandTopY.
        path.moveTo(xMiddle-2*unit, ytop+w/2+3*unit);
        path.lineTo(xMiddle+2*unit, ytop+w/2+3*unit);
        path.quadTo(xMiddle+6*unit, ytop+w/6, xMiddle, ytop+unit/2);
        path.quadTo(xMiddle-6*unit, ytop+w/6, xMiddle-2*unit, ytop+w/2+3*unit);

        float bandTopY=ytop+h/5;
        path.lineTo(xMiddle-3*unit/2, bandTopY+3*unit);
        path.lineTo(xMiddle+3*unit/2, bandTopY+3*unit);
        path.lineTo(xMiddle+2*unit,ytop+w/2+3*unit);
        // moveTo opens a second contour, a slim triangle that runs from a 2-unit base down to the
        // box bottom at ytop + h.
        path.moveTo(xMiddle+unit, ytop+w/2+3*unit);
        path.lineTo(xMiddle, ytop+h);
        path.lineTo(xMiddle-unit, ytop+w/2+3*unit);
        path.lineTo(xMiddle+unit, ytop+w/2+3*unit);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
         paint.setStrokeWidth(strokeWidth/5);
        paint.setColor(Color.parseColor( colors[8]));
        c.drawPath(path,paint);


         paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
// drawLine strokes with this width whatever the style. For width 1080, strokeWidth is 18, so 18 /
// 5 gives 3 px by integer division.
paint.setStrokeWidth(strokeWidth/5);
paint.setColor(Color.parseColor( colors[9]));

        // Three lines across the band, with half-lengths that grow upward: 1.75, about 1.83 and 2
        // units, at 2.5, 2 and 1.5 units below bandTopY.
        c.drawLine(xMiddle-3*unit/2-unit/4,bandTopY+5*unit/2,xMiddle+3*unit/2+unit/4,bandTopY+5*unit/2,paint);
        c.drawLine(xMiddle-3*unit/2-unit/3,bandTopY+2*unit,xMiddle+3*unit/2+unit/3,bandTopY+2*unit,paint);
        c.drawLine(xMiddle-3*unit/2-unit/2,bandTopY+3*unit/2,xMiddle+3*unit/2+unit/2,bandTopY+3*unit/2,paint);

        // Two circles on the centre line, of radius half a unit and, one unit lower, a quarter
        // unit.
        c.drawCircle(xMiddle,ytop+w/6,unit/2,paint);
        c.drawCircle(xMiddle,ytop+w/6+unit,unit/4,paint);

    }


    /**
     * Returns an int in [min, width). nextInt throws IllegalArgumentException when width - min is
     * zero or negative.
     */
    public int randomX(int min,int width){
        int rangeWidth=width-min;
        Random rand=new Random();
        int randInt = rand.nextInt(rangeWidth);
        int result=min+randInt;
        return result;
    }


    /**
     * Returns an int in [min, height), with the same positive-range requirement as randomX.
     */
    public int randomY(int min,int height){
        Random rand=new Random();
        int randInt = rand.nextInt(height-min);
        int result=min+randInt;
        return result;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList=new LinkedList<>();
        colorList.add(new String[]{"#33FFFFFF","#FF0a2231","#FF7a9da5","#80FFFFFF","#FF405880","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});
        colorList.add(new String[]{"#33FFFFFF","#FF3a1c71","#FFb080d2","#80FFFFFF","#FF9723d8","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});
        colorList.add(new String[]{"#33FFFFFF","#FF000428","#FF7a9da5","#80FFFFFF","#FF405880","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});
        colorList.add(new String[]{"#33FFFFFF","#FF7b4397","#FFd481af","#80FFFFFF","#FFa423a5","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});
        colorList.add(new String[]{"#33FFFFFF","#FF5b86e5","#FF36d1dc","#80FFFFFF","#FF0d6bd4","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});
        colorList.add(new String[]{"#33FFFFFF","#FFad980e","#FFebdb78","#80FFFFFF","#FF2e2801","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});
        colorList.add(new String[]{"#33FFFFFF","#FF287544","#FF92e8b2","#80FFFFFF","#FF035220","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});

        colorList.add(new String[]{"#33FFFFFF","#FFd16e04","#FFd9a171","#80FFFFFF","#FF9e4b03","#33e9eff9","#fff123","#9F9898","#ffffff","#000000"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
         long startTime = System.currentTimeMillis();
         c.drawColor(Color.BLACK);
        // Must be set before drawEmblem, which derives its line width from it.
        strokeWidth=width/60;
        dotPaint.setColor(Color.parseColor( colors[0]));
        dotPaint.setStrokeWidth(3);
        drawBackground(c);
        // For 1080×1920 the emblem box is 216 wide and 648 tall, with its top-left at (432, 852),
        // so its centre line lies at x = 540.
        drawEmblem(c,width/2-width/10,height/2-width/10,width/5,path,dotPaint);
    }


}
