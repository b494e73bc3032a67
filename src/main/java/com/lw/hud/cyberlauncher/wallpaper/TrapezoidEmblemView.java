/*
 * Draws a flat two-color emblem. The background and a cut-out motif use the preset's first color;
 * a trapezoid rising from the bottom edge and the circle on top of it use the second. All
 * coordinates are integer percentages of the width and height fixed at construction, and onDraw
 * reuses one Path and one Paint for both layers.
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

public class TrapezoidEmblemView extends WallpaperBase {
    int width;
    int height;
    int unit;
    Paint paint;
    private final String[] palette;
    Path path = new Path();

    public TrapezoidEmblemView(Context context,int width, int height, int num) {
        super(context);

        List<String[]> l = getPossibleColorList();
        // An index outside the five presets falls back to preset 0.
        if(l==null||num<0||num>=l.size()){
            palette = l.get(0);
        }else {
            palette = l.get(num);
        }

        this.width = width;
        this.height = height;
        // unit is height/40 (48 at 1920 tall). It sets only the motif's horizontal shift and its
        // notch depth.
        this.unit = height/40;
        new LinearGradient(width/2,-height/10, width/2, height,
                    new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])},
                    new float[]{0,0.5f}, Shader.TileMode.CLAMP);
        new RectF(0, 0, width, height);

        new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#012535","#F0D931"});
        l.add(new String[]{"#1c5063","#27667d"});
        l.add(new String[]{"#26C6DA","#FF7043"});
        l.add(new String[]{"#276652","#83ccb4"});
        l.add(new String[]{"#9E9E9E","#ebabdd"});
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        float transX = 0;
        canvas.drawColor(Color.parseColor(palette[0]));


        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(palette[1]));

        // FILL_AND_STROKE with stroke width width/12 widens the trapezoid by width/24 beyond each
        // edge. It grows the circle drawn next with the same paint in the same way.
        paint.setStrokeWidth(width/12);
        path.reset();
        // Multiplying before dividing keeps the percentages usable in integer math: width*45/100
        // is 486 at 1080 wide, while width*(45/100) would be 0.
        path.moveTo(width*45/100, height);
        path.lineTo(width*55/100, height);
        path.lineTo(width*70/100, height*35/100);
        path.lineTo(width*30/100, height*35/100);

        path.close();
        canvas.drawPath(path,paint);

        canvas.drawCircle(width/2, height*30/100, height*12/100, paint);

        // unit*60/100 is computed in integers before being added to the float, e.g. 48*60/100 =
        // 28, which shifts the whole motif right by 28 px.
        transX+=unit*60/100;

        // emblem cut out of the circle in the background color
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(width/160);
        path.reset();
        // At 1080x1920, the motif spans x = 352..719 and y = 480..614, inside the circle's
        // 310..770 by 346..806, so it shows as a hole in the circle. The last curve ends back at
        // this start point, which closes the outline without close().
        path.moveTo(transX+width*30/100, height*25/100);
        path.lineTo(transX+width*42/100, height*25/100);
        path.quadTo(transX+width*42/100, height*26/100, transX+width*46/100, height*27/100);
        path.lineTo(transX+width*46/100, height*25/100);

        path.lineTo(transX+width*46/100, height*25/100+unit/2);
        path.lineTo(transX+width*48/100, height*25/100+unit/2);
        path.lineTo(transX+width*48/100, height*25/100);

        path.lineTo(transX+width*48/100, height*27/100);
        path.quadTo(transX+width*48/100, height*28/100, transX+width*52/100, height*25/100);

        path.lineTo(transX+width*64/100, height*25/100);
        path.quadTo(transX+width*55/100, height*27/100, transX+width*57/100, height*30/100);
        path.quadTo(transX+width*50/100, height*29/100, transX+width*48/100, height*32/100);
        path.quadTo(transX+width*46/100, height*29/100, transX+width*40/100, height*30/100);
        path.quadTo(transX+width*40/100, height*27/100, transX+width*30/100, height*25/100);
        canvas.drawPath(path,paint);
    }
}
