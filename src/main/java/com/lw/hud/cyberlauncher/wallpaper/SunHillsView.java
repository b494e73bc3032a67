/*
 * Paints a layered landscape over a flat gray backdrop. Three filled hill silhouettes are drawn
 * back to front, so each covers the lower part of the one behind. On top comes a white round shape
 * with a tapered bottom, an outlined neck and a solid base strip. The constructor picks a
 * four-color preset by index; onDraw rebuilds every shape on each call, reusing one Path and one
 * Paint whose color and style it sets again before each shape.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class SunHillsView extends WallpaperBase {
    Paint paint;
    Paint pathPaint2;
    Paint pathPaint;
    Paint pathPaint3;
    Path path;
    String[] palette;
    int width;
    int height;
    int unit;
    public SunHillsView(Context context,int width, int height, int num) {
        super(context);
        // An index outside the four presets falls back to preset 0.
        List<String[]> l = getPossibleColorList();
        if(l==null||num<0||num>=l.size()){
            palette = l.get(0);
        }else {
            palette = l.get(num);
        }

        this.path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setColor(Color.WHITE);

        pathPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint2.setStyle(Paint.Style.FILL);
        pathPaint2.setColor(Color.parseColor("#26ffffff"));
        pathPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint3.setStyle(Paint.Style.FILL);
        pathPaint3.setStrokeWidth(unit);
        pathPaint3.setColor(Color.parseColor("#000000"));
        pathPaint3.setPathEffect(new CornerPathEffect(width / 6));

        this.width = width;
        this.height = height;
        // unit is width/60 (18 at 1080 px width); the hill bumps and the neck width are measured
        // in it.
        unit = width / 60;
        new RectF();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<>();
        // onDraw reads entries 3, 1 and 2 of the chosen preset, for the back, middle and front
        // hills.
        l.add(new String[]{"#df945d","#fcdb89","#239a8e","#fcbb65"});
        l.add(new String[]{"#26000000","#54CD9B","#02FC96","#174231"});
        l.add(new String[]{"#26000000","#8ABC7D","#36FF00","#204217"});
        l.add(new String[]{"#26000000","#A1C4DD","#0093FF","#243C4D"});
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int minRadius = width / 3;

        canvas.drawColor(Color.parseColor("#434345"));

        // back hill
        pathPaint.setColor(Color.parseColor(palette[3]));
        pathPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // At 1080x1920 (unit 18, height/60 = 32), the two bumps sag to y = 992 before returning to
        // 960. The ridge then stays flat to x = 648 and curves down to y = 1036 near the right
        // edge.
        path.moveTo(0,height/2);
        path.quadTo(unit*3,height/2+height/60,unit*6,height/2);
        path.quadTo(unit*20,height/2+height/60,unit*25,height/2);
        path.lineTo(width*3/5,height/2);
        path.quadTo(width*3/4+width/8,height/2+height/20,width-unit*6,height/2+height/25);
        path.lineTo(width,height/2+height/25);
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.lineTo(0,height/2);
        canvas.drawPath(path, pathPaint);

        // middle hill
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.reset();
        // The middle hill sits height/25 below mid-height (y = 1036 at 1920 tall). It stays flat
        // to the center, then dips through a control point at y = 1120.
        path.moveTo(0,height/2+height/25);
        path.quadTo(width/4,height/2+height/25,width/2,height/2+height/25);
        path.quadTo(width/2+width/4,height/2+height/30+height/20,width-unit*2,height/2+height/25);
        path.lineTo(width,height/2+height/25);
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.lineTo(0,height/2+height/25);
        canvas.drawPath(path, paint);
        path.reset();

        // front hill
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.reset();
        // The front hill starts height/15 below mid-height (1088). Its first control point sits
        // higher (1056), which raises a hump over the left half.
        path.moveTo(0,height/2+height/15);
        path.quadTo(width/4,height/2+height/20,width/2,height/2+height/15);
        path.quadTo(width-width/5,height/2+height/15+height/30,width,height/2+height/15+height/60);
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.lineTo(0,height/2+height/25);
        canvas.drawPath(path, paint);


        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The circle has radius width/13 and is centered at (3/5 width, height/4), e.g. radius 83
        // at (648, 480). The next path runs from its left edge down to a point height/50 below its
        // bottom, then back up to its right edge, forming the tapered part.
        canvas.drawCircle(width*3/5,height/4, width/13, paint);
        path.moveTo(width*3/5-width/13, height/4);
        path.quadTo(width*3/5-width/11+width/60, height/4+width/13, width*3/5, height/4+width/13+height/50);
        path.quadTo(width*3/5+width/13, height/4+width/13, width*3/5+width/13, height/4);
        canvas.drawPath(path,paint);


        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width unit/5 is 3 px at 1080 width. These three segments leave the top open
        // where the neck meets the tapered shape.
        paint.setStrokeWidth(unit/5);
        path.reset();
        path.moveTo(width*3/5-unit, height/4+width/13);
        path.lineTo(width*3/5-unit, height/4+width/13+height/50+height/60);
        path.lineTo(width*3/5+unit, height/4+width/13+height/50+height/60);
        path.lineTo(width*3/5+unit, height/4+width/13);
        canvas.drawPath(path,paint);

        // FILL_AND_STROKE keeps the unit/5 stroke width set above, so this strip, height/80 tall,
        // gains a thin border around its fill.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(width*3/5-unit, height/4+width/13+height/50+height/60);
        path.lineTo(width*3/5-unit, height/4+width/13+height/50+height/60+height/80);
        path.lineTo(width*3/5+unit, height/4+width/13+height/50+height/60+height/80);
        path.lineTo(width*3/5+unit, height/4+width/13+height/50+height/60);
        path.lineTo(width*3/5-unit, height/4+width/13+height/50+height/60);
        canvas.drawPath(path,paint);

        Log.d("onDraw","Complete");
    }
}
