/*
 * Draws a square grid of thin translucent lines on a black background. The constructor takes its
 * one line colour either from a caller-supplied hex string or from a preset list, sets the spacing
 * from the width, and prepares the stroke paint; onDraw then draws the vertical lines, then the
 * horizontal ones, at that spacing.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public class GridWallpaper extends WallpaperBase {

    Paint basePaint;
    Paint gridPaint;
    int height;
    int width;
    String[] colors;
    int gridSpacing;
    

    public GridWallpaper(Context context, int width, int height, int colorIndex, String dynamicColor) {
        super(context);
        System.currentTimeMillis();

        // A custom colour gets the same low alpha prefix as the preset colours
        if (isAnimated() && colorIndex == -1 && dynamicColor != null) {
            colors = new String[]{"#26" + dynamicColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any other index outside the twenty presets falls back to the first.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives a spacing of 30 pixels, and both directions use this
        // same value so the cells stay square.
        this.gridSpacing = width / 35; 

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(Color.parseColor(colors[0]));
        basePaint.setStrokeWidth(4f);
        basePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // gridPaint copies basePaint's anti-alias flag, colour and stroke style, then narrows the
        // stroke from 4 to 3.
        gridPaint.set(basePaint); 
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStrokeWidth(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        canvas.drawColor(Color.BLACK);

        // Lines start at 0 and stop before width, so for width 1080 and spacing 30 there are 36
        // vertical lines, x 0 to 1050, and none on the right edge.
        for (int x = 0; x < width; x += gridSpacing) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (int y = 0; y < height; y += gridSpacing) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList();
        result.add(new String[]{"#2687CEFA", });
        result.add(new String[]{"#26FFCD02", });
        result.add(new String[]{"#260BD318", });
        result.add(new String[]{"#26FF0000", });
        result.add(new String[]{"#2601FDD7", });
        result.add(new String[]{"#26b3ffb3"});
        result.add(new String[]{"#26C86EDF", });
        result.add(new String[]{"#26808000", });
        result.add(new String[]{"#26F0A30A", });
        result.add(new String[]{"#26A04000", });
        result.add(new String[]{"#26CCCCCC", });
        result.add(new String[]{"#2676608A", });
        result.add(new String[]{"#2687794E", });
        result.add(new String[]{"#26D80073", });
        result.add(new String[]{"#266D8764", });
        result.add(new String[]{"#26825A2C", });
        result.add(new String[]{"#264d79ff", });
        result.add(new String[]{"#26ff6600", });
        result.add(new String[]{"#266A00FF", });
        result.add(new String[]{"#261BA1E2", });
        return result;
    }
}
