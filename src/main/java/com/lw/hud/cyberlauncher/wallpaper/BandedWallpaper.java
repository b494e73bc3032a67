/*
 * Paints a fixed wallpaper from an eleven-colour palette: horizontal bands stacked from top to
 * bottom, with a disc of one palette colour partly hidden behind the lower bands. The constructor
 * picks a palette by index from getPossibleColorList and stores the size. onDraw reuses one Path
 * for every band, and one Paint whose colour it switches before each fill. Each band edge is a
 * running sum of the height divided by fixed integers, so each band starts where the previous one
 * ended. The last band stretches to the bottom edge.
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

public class BandedWallpaper extends WallpaperBase {
    Paint backgroundPaint,bandPaint,highlightPaint,edgePaint;
    Path path;
    int width,height,unit;
    String[] colors;
    /**
     * An index outside 0 to size-1 falls back to the first palette, so with the five palettes
     * below both 5 and -1 select palette 0. The chosen array needs at least eleven entries,
     * because onDraw reads colors[0] to colors[10].
     */
    public BandedWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        if(colorList != null && colorIndex >= 0 && colorIndex < colorList.size()){
            colors = colorList.get(colorIndex);
        }else{
            colors = colorList.get(0);
        }
        path = new Path();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.BLACK);

        bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bandPaint.setStyle(Paint.Style.FILL);
        bandPaint.setColor(Color.WHITE);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        edgePaint.setStrokeWidth(unit);
        edgePaint.setColor(Color.parseColor("#000000"));
        edgePaint.setPathEffect(new CornerPathEffect(width/6));
        // onDraw lays out every band against these stored values. unit is a sixtieth of the width
        // by integer division, so a width of 1080 gives 18.
        this.width = width;
        this.height = height;
        this.unit = width/60;
        RectF rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width_section = width/3;
        // Bands are drawn top to bottom, so a later shape paints over any earlier one it overlaps.
        // parseColor runs on every draw and throws IllegalArgumentException for a string it cannot
        // read.
        bandPaint.setColor(Color.parseColor(colors[0]));
        // The shared path is cleared before each band, so the fill covers only this rectangle and
        // not the outlines left from earlier bands.
        path.reset();
        path.moveTo(0,0);
        path.lineTo(width,0);
        path.lineTo(width,height/4);
        path.lineTo(0,height/4);
        path.lineTo(0,0);
        canvas.drawPath(path,bandPaint);

        // Each boundary is a sum of separately truncated quotients. For a height of 1800 the first
        // six bands are 450, 225, 138, 100, 78 and 66 px tall, with edges at 450, 675, 813, 913,
        // 991 and 1057.
        bandPaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(0,height/4);
        path.lineTo(width,height/4);
        path.lineTo(width,(height/4)+(height/8));
        path.lineTo(0,(height/4)+(height/8));
        path.lineTo(0,height/4);
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8));
        path.lineTo(width,(height/4)+(height/8));
        path.lineTo(width,(height/4)+(height/8)+(height/13));
        path.lineTo(0,(height/4)+(height/8)+(height/13));
        path.lineTo(0,(height/4)+(height/8));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13));
        path.lineTo(width,(height/4)+(height/8)+(height/13));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18));
        path.lineTo(0,(height/4)+(height/8)+(height/13));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13)+(height/18));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[6]));
        // The disc is centred on the top edge of the colors[5] band. It is drawn after that band
        // but before the colors[7] band, so the later bands hide all of it below the bottom of the
        // colors[5] band. At 1080 by 1800 the radius is 270 and the centre is (540, 991), so the
        // visible part runs from y 721 to 1057.
        canvas.drawCircle(width/2,(height/4)+(height/8)+(height/13)+(height/18)+(height/23),width/4,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[7]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27));
        // This band repeats the height/27 height of the band above it.
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[8]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[9]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15)+(height/10));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15)+(height/10));
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15));
        canvas.drawPath(path,bandPaint);

        bandPaint.setColor(Color.parseColor(colors[10]));
        path.reset();
        path.moveTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15)+(height/10));
        path.lineTo(width,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15)+(height/10));
        // The last band ends at the full height, not at another quotient, so it takes what the
        // fractions above leave, about 21 percent. At a height of 1800 it spans 1423 to 1800.
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.lineTo(0,(height/4)+(height/8)+(height/13)+(height/18)+(height/23)+(height/27)+(height/27)+(height/15)+(height/10));
        canvas.drawPath(path,bandPaint);

        Log.d("onDraw","Complete");
    }

    /**
     * Reports true to the base class, though onDraw reads no time or counter, so every frame it
     * draws is the same.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#e24000","#DC5322","#df663b","#dd7a55","#dc8c6e","#a67b68","#e8cc07","#034956","#046072","#028dac","#07b9dd"});//1
        list.add(new String[]{"#e24000","#DC5322","#df663b","#dd7a55","#dc8c6e","#a67b68","#FDAA8E","#7e388a","#4a2251","#330E42","#270831"});//2
        list.add(new String[]{"#e24000","#DC5322","#df663b","#dd7a55","#dc8c6e","#a67b68","#FDAA8E","#034956","#046072","#028dac","#07b9dd"});//3
        list.add(new String[]{"#e24000","#DC5322","#df663b","#dd7a55","#dc8c6e","#a67b68","#e8cc07","#7e388a","#4a2251","#330E42","#270831"});//4
        list.add(new String[]{"#1ac7bc","#22aca3","#2e958e","#3f817c","#357d7b","#3d6362","#dd7a55","#7e388a","#4a2251","#330E42","#270831"});//5
        return list;
    }
}
