/*
 * Draws a grid of translucent dots on a black background. The constructor picks one color, either
 * from a caller-supplied hex value or from an indexed preset list, and bakes it into the paints.
 * onDraw lays the grid out from the width and height given at construction, not from the view's
 * measured size.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.LinkedList;
import java.util.List;

public class DotGridView2 extends WallpaperBase {
    private Paint strokePaint;
    private Paint fillPaint;
    int width, height;

    String[] palette;

    public DotGridView2(Context context, int width, int height, int num, String color) {
        super(context);

        System.currentTimeMillis();
        // isAnimated() returns true here, so num == -1 with a non-null color picks the custom
        // color. That color must be six hex digits so that "#26" plus it forms a valid #AARRGGBB
        // string for Color.parseColor.
        if(isAnimated()&&num==-1&&color!=null){
            palette = new String[]{"#26"+color};
        }else {
            List<String[]> l = getPossibleColorList();
            // An out-of-range index falls back to the first preset; for example, num = 25 against
            // the 20 entries picks entry 0.
            if(l==null||num<0||num>=l.size()){
                palette = l.get(0);
            }else {
                palette = l.get(num);
            }
        }
        LauncherHelper.getPreferences(context);
        this.width = width;
        this.height = height;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Path();
        int unit = width/60;
        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        // This paint draws every dot, colored from palette[0].
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setColor(Color.parseColor(palette[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(30));
    }
    @Override
    public boolean isAnimated(){
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#26FF0000"});
        l.add(new String[]{"#26FFCD02"});
        l.add(new String[]{"#260BD318"});
        l.add(new String[]{"#2687CEFA"});
        l.add(new String[]{"#2601FDD7"});
        l.add(new String[]{"#26FF2D55"});
        l.add(new String[]{"#26C86EDF"});
        l.add(new String[]{"#26808000"});
        l.add(new String[]{"#26F0A30A"});
        l.add(new String[]{"#26A04000"});
        l.add(new String[]{"#26CCCCCC"});
        l.add(new String[]{"#2676608A"});
        l.add(new String[]{"#2687794E"});
        l.add(new String[]{"#26D80073"});
        l.add(new String[]{"#266D8764"});
        l.add(new String[]{"#26825A2C"});
        l.add(new String[]{"#264d79ff"});
        l.add(new String[]{"#26ff6600"});
        l.add(new String[]{"#266A00FF"});
        l.add(new String[]{"#261BA1E2"});
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Rows step by height/30 and columns by width/15, so the width must be at least 15 and the
        // height at least 30 to keep the steps positive. For 1080x1920, that gives 30 rows (y =
        // 0..1856, step 64) and 16 columns (x = 0..1080 inclusive, step 72).
        for(int y = 0;y<height;y+=height/30){
            for(int x = 0;x<=width;x+=width/15) {
                // The radius width/30 is half the column step, so neighbours in a row just touch
                // (36 px radius, 72 px step at width 1080), while rows 64 px apart overlap.
                canvas.drawCircle(x, y, width / 30, fillPaint);
            }
        }
    }

}
