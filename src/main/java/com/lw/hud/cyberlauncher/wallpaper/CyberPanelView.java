/*
 * Draws an animated wallpaper of five stacked translucent panels with cut corners on black. Each
 * panel holds a row of bars, a line and a circle. The constructor picks one color, builds both
 * paints and the outline path from the given size, and onDraw reuses them on every frame.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CyberPanelView extends WallpaperBase {
    @Override
    public boolean isAnimated(){
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    int width, height, unit;
    Paint linePaint, fillPaint;
    Path path;
    String palette[];

    public CyberPanelView(Context context, int _width, int _height, int paletteNum, String _color){
        super(context);
        if(isAnimated() && paletteNum==-1 && _color!=null){
            // With RRGGBB as _color the result is #26RRGGBB; a string Color.parseColor can't read
            // makes it throw IllegalArgumentException.
            palette = new String[]{"#26"+_color};
        }else {
            List<String[]> list = getPossibleColorList();
            // An index outside the list, including -1 without a custom color, falls back to the
            // first palette.
            if(paletteNum<0 || paletteNum>=list.size())
                palette = list.get(0);
            else
                palette = list.get(paletteNum);
        }
        width = _width;
        height = _height;
        // Every offset is measured in units of a twentieth of the width: 54 px on a 1080 px wide
        // screen.
        unit = width/20;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(palette[0]));
        fillPaint.setStyle(Paint.Style.FILL);

        // stacked panels with cut corners, one per fifth of the screen
        path = new Path();
        int panelHeight = height/5;
        for(int i=0;i<5;i++){
            // With 1080 by 1920, panel 0 spans y 54 to 357 and x 54 to 918, while odd panels shift
            // to x 162 to 1026, so the panels zigzag.
            int top = i*panelHeight + unit, bottom = (i+1)*panelHeight - unit/2;
            int left = (i%2==0) ? unit : unit*3, right = (i%2==0) ? width-unit*3 : width-unit;
            // The outline starts one unit right of the top-left corner and returns one unit below
            // it, cutting that corner and the bottom-right one diagonally.
            path.moveTo(left + unit, top);
            path.lineTo(right, top);
            path.lineTo(right, bottom - unit);
            path.lineTo(right - unit, bottom);
            path.lineTo(left, bottom);
            path.lineTo(left, top + unit);
            path.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view is filled black before the outlines, so the translucent colors show over black.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, linePaint);
        int panelHeight = height/5;
        for(int i=0;i<5;i++){
            int top = i*panelHeight + unit;
            // Contents sit one unit inside the panel's left edge; panel i gets i + 3 bars, each
            // half a unit wide and one unit tall, so three in the top panel and seven in the
            // bottom one.
            int left = (i%2==0) ? unit*2 : unit*4;
            // status bars inside each panel
            for(int j=0;j<=i+2;j++)
                canvas.drawRect(left + j*unit, top + unit, left + j*unit + unit/2, top + unit*2, fillPaint);
            // The line shortens by one unit per panel, from ten units down to six; the circle of
            // radius one unit sits near the right edge, about mid panel.
            canvas.drawLine(left, top + unit*3, left + unit*(10 - i), top + unit*3, linePaint);
            canvas.drawCircle((i%2==0) ? width-unit*5 : width-unit*3, top + panelHeight/2 - unit/2, unit, linePaint);
        }
    }

}
