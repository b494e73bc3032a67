/*
 * Paints a layered scene: a vertical gradient across the top, several filled bands stacked from
 * back to front, an angular structure with shaded faces in the lower left, and six small chevron
 * shapes above. The constructor selects a palette and prepares the gradient and the paints. onDraw
 * repaints everything each frame using one shared path and a linePaint whose colour, style and
 * stroke width it changes between shapes, so the order of the drawing steps decides which layer
 * covers which.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class MountainBackground extends WallpaperBase{
    int width;
    int height;
    int strokeWidth;
    /**
     * Each preset holds eleven colours, and onDraw reads indices 0 to 6: 0 and 1 for the gradient,
     * 2 to 6 for the bands and details.
     */
    String[] palette;
    Path path;
    Paint linePaint;
    private RectF rect;
    private final LinearGradient gradient;
    Paint fillPaint;

    public MountainBackground(Context context, int width, int height, int paletteId) {
        super(context);
        this.width = width;
        this.height = height;

        // Integer division: width 1000 gives strokeWidth 16.
        this.strokeWidth = width / 60;

        List<String[]> paletteList = getPossibleColorList();
        if (paletteList != null && paletteId >= 0 && paletteId < paletteList.size()) {
            this.palette = paletteList.get(paletteId);
        } else {
            this.palette = paletteList.get(0);
        }

        path = new Path();
        rect = new RectF();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.BLACK);
        // Vertical gradient from y=-height/10 to y=height, with palette[0] at 0.2 and palette[1]
        // at 0.5, clamped outside. For height 2000 the span is 2200, so the colour is pure
        // palette[0] above y=240, blends until y=900, and is pure palette[1] below that.
        gradient = new LinearGradient(
            width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])},
                new float[]{0.2f, 0.5f}, Shader.TileMode.CLAMP );

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);

        new RectF();
    }
    /**
     * Builds a six-point outline that returns to (x,y); d is twice the size argument. With size 50
     * the points are (x,y), (x+25,y+37.5), (x+30,y+50), (x+35,y+37.5), (x+100,y) and (x+30,y+25).
     * The size parameter shadows the width field, and the passed path is reset, so the caller's
     * path contents are lost. The shape is drawn with linePaint in whatever style and colour the
     * caller set.
     */
    private void drawShape(Canvas c, float x, float y, float width, Path path){
        float d = width * 2;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + d/4, y + 3 * width/4);
        path.lineTo(x + d/4, y + 3 * width/4);
        path.lineTo(x + 3 * d/10 , y + width);
        path.lineTo(x + 7 * d/20, y + 3 * width/4);
        path.lineTo(x + d, y );
        path.lineTo(x + 3 * d/10 , y + width/2);
        path.lineTo(x , y );
        c.drawPath(path, linePaint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(
                new String[]{
                        "#FC7252", "#FC5353",
                        "#556187", "#364469", "#252D54", "#0c142b", "#565674",
                        "#B8254B", "#4a2251", "#330E42", "#270831"
                }
        );

        list.add(
                new String[]{
                        "#FC7252", "#BCC43B",
                        "#605D59", "#5D6564", "#909B7B", "#0c142b","#D78E3E",
                        "#00B8254B", "#004a2251", "#00330E42", "#00270831"
                }
        );

        list.add(
                new String[]{
                        "#FF888888", "#FFFFFFC2",
                        "#556187", "#364469", "#252D54", "#0c142b","#7E697E",
                        "#00B8254B", "#004a2251", "#00330E42", "#00270831"
                }
        );

        list.add(
                new String[]{
                        "#8F5B21",
                        "#E16B54",
                        "#A8E6CE",
                        "#DCEDC2",
                        "#FFD3B5",
                        "#FFAAA6",
                        "#2F524A",
                        "#00B8254B", "#004a2251", "#00330E42", "#00270831"
                }
        );
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient covers only the top three quarters; the bands below reach the bottom and
        // cover the rest.
        rect.set(0, 0, width, height *3/ 4);
        fillPaint.setShader(gradient);
        canvas.drawRect(rect, fillPaint);
        //mid
        linePaint.setColor(Color.parseColor(palette[2]));
        linePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // Band with a quadratic top: the ends sit at 2h/5 and the control point h/20 higher, so
        // the middle of the curve is h/40 above the ends (h=2000: ends at 800, middle at 750).
        path.moveTo(0, 2*height/5);
        path.quadTo(width /2, 2*height/5- height/20, width, 2*height/5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 2*height/5);
        canvas.drawPath(path, linePaint);

        //front lower
        linePaint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(0, height/2);
        path.lineTo(width, height / 2);
        path.lineTo(width , height);
        path.lineTo(0, height);
        path.lineTo(0, height/2);
        canvas.drawPath(path, linePaint);

        //front upper
        linePaint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // Tilted band: it starts h/15 below the middle at the left and ends h/18 above it at the
        // right, covering part of the flat band drawn just before.
        path.moveTo(0, height /2 + height/15);
        path.lineTo(width, height /2 - height/18);
        path.lineTo(width , height);
        path.lineTo(0, height);
        path.lineTo(0, height /2 + height/15);
        canvas.drawPath(path, linePaint);
        //foreground
        linePaint.setColor(Color.parseColor(palette[5]));
        path.reset();
        // Foreground band slopes from 3h/4 + h/20 at the left up to 3h/4 - h/20 at the right.
        path.moveTo(0, height - (height/4) + (height/20));
        path.lineTo(width, height - (height/4) - (height/20));
        path.lineTo(width , height);
        path.lineTo(0, height);
        path.lineTo(0, height - (height/4) + (height/20));
        canvas.drawPath(path, linePaint);
        linePaint.setColor(Color.parseColor(palette[6]));

        path.reset();
        // Five-point outline in palette[6], spanning x from width/5 to 3*width/4 and y from
        // height-height/3 down to height-height/6.
        path.moveTo(width/5, height-height/5);
        path.lineTo(width/3, height-height/3);
        path.lineTo(2*width/3, height-height/3);
        path.lineTo(3*width/4, height-height/6);
        path.lineTo(width/3, height-height/6);
        path.lineTo(width/5, height-height/5);
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // linePaint is still in FILL, so these three-point open paths are filled as triangles,
        // because filling closes a subpath implicitly. The palette[4] one and then the slightly
        // inset palette[1] one overlay the left end of the outline.
        path.moveTo(width/5 + strokeWidth/2, height-height/5 + height/200);
        path.lineTo(width/3, height-height/3 + height/60);
        path.lineTo(width/3, height-height/6);
        canvas.drawPath(path, linePaint);
        linePaint.setColor(Color.parseColor(palette[1]));
        path.reset();
        path.moveTo(width/5 + strokeWidth*2, height-height/5);
        path.lineTo(width/3, height-height/3+ height/60);
        path.lineTo(width/3, height-height/6 - height/60);
        canvas.drawPath(path, linePaint);


        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.FILL);

        // Black filled piece with a curved top, positioned by multiples of strokeWidth from
        // width/5, so its size follows the width.
        path.reset();
        path.moveTo(width/5 + strokeWidth*2, height - height/5);
        path.lineTo(width/5 + strokeWidth*4, height - height/5);
        path.lineTo(width/5 + strokeWidth*4, height - height/5 - height/80);
        path.quadTo(width/5 + strokeWidth*6,
                height - height/5 - height/30,
                width/5 + strokeWidth*8,
                height - height/5 - height/150);
        path.lineTo(width/3, height - height/6 - height/60);
        path.lineTo(width/5 + strokeWidth*2, height-height/5);
        canvas.drawPath(path, linePaint);
        //Edge
        linePaint.setStyle(Paint.Style.STROKE);
        // The quarter-width stroke affects only this line, because every other draw in this method
        // uses FILL.
        linePaint.setStrokeWidth(strokeWidth/4);
        linePaint.setColor(Color.parseColor(palette[4]));
        canvas.drawLine(width/3, height - height/4, width/5 + strokeWidth*7,
                height - height/6 - height/60, linePaint);



        linePaint.setStyle(Paint.Style.FILL);

        linePaint.setColor(Color.parseColor(palette[2]));

        // Six small filled shapes in palette[2], each sized width/20, placed around width/5 in the
        // upper part; width 1000 and height 2000 put the first at (200, 800-333+33=500).
        drawShape(canvas, width/5, 2 * height/5 - (width/3) + (height/60), width/20, path);
        drawShape(canvas, width/5 + (width/15), height/5 + (height/50), width/20, path);
        drawShape(canvas, width/5 - (height/15), height/7 + (height/50), width/20, path);
        drawShape(canvas, width/5, height/7 + (height/40), width/20, path);
        drawShape(canvas, width/5, height/10 + (height/50), width/20, path);
        drawShape(canvas, width/5 + (width/15), height/10 + (height/40), width/20, path);


    }


}
