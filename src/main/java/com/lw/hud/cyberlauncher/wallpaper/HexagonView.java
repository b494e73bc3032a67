/*
 * Draws a black background, a radial-gradient disc centred on the view, and over it a tiled grid
 * of small filled polygons. The constructor picks a three-color set and builds the gradient and
 * fill paints once. onDraw rebuilds the shared path on each pass by calling appendPolygon for
 * every grid cell, then fills the whole path with one drawPath call.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class HexagonView extends WallpaperBase {

    double angleStep;
    int width;
    int height;
    String[] colors;
    Paint gradientPaint;
    RadialGradient gradient;
    Paint fillPaint;
    Path path;
    float gap;


    public HexagonView(Context context, int width, int height, int colorSetting, String color) {
        super(context);
        List<String[]> colorList;
        // isAnimated() returns true in this class, so a caller-supplied color is used only when
        // colorSetting is -1. That color becomes the gradient's centre color, paired with the same
        // outer and fill entries as the built-in sets.
        if (isAnimated() && colorSetting == -1 && color != null) {
            colorList = new LinkedList<>();
            colorList.add(new String[]{"#80" + color, "#FF000000", "#101010"});
        } else {
            colorList = getPossibleColorList();
        }
        // Any index outside the chosen list falls back to the first set, including -1 when the
        // custom branch was not taken.
        if(colorList!=null&&colorSetting>=0&&colorSetting<colorList.size()) {
            colors = colorList.get(colorSetting);
        }else{
            colors = colorList.get(0);
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
        // width and height are ints, so the centre and radius use integer division. The radius
        // matches the disc drawn in onDraw, so colors[0] fades to colors[1] exactly at its rim.
        this.gradient = new RadialGradient(width / 2, height / 2, height / 2, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP);


        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);

        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);
        angleStep = 60;
    }

    /**
     * 画多边形
     *
     * @param x      中心x
     * @param y      中心y
     * @param canvas 画布
     * @param r      长度
     * @param n      多边形边数
     */
    private void appendPolygon(float x, float y, Canvas canvas, float r, int n, boolean onlyPath) {
        // Corners sit at i * angleStep degrees for i from 1 to n. With angleStep 60 and the n of 4
        // that onDraw passes, they fall at 60, 120, 180 and 240 degrees, and close() joins the
        // last corner back to the first.
        for (int i = 1; i <= n; i++) {
            double angle = i * angleStep * Math.PI / 180d;
            float pointX = (float) (x + r * Math.cos(angle));
            float pointY = (float) (y + r * Math.sin(angle));
            if (i == 1) {
                path.moveTo(pointX, pointY);
            } else {
                path.lineTo(pointX, pointY);
            }
        }
        path.close();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList =  new LinkedList<>();
        possibleColorList.add(new String[]{"#8000FFFF", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#80f0f00a", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#808acf40", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#802bbf28", "#FF000000", "#101010"});

        possibleColorList.add(new String[]{"#8020ace3", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#800d58d1", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#808359f0", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#80ab04ba", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#80d90f60", "#FF000000", "#101010"});
        possibleColorList.add(new String[]{"#80cc0e18", "#FF000000", "#101010"});
        return possibleColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // width is an int, so length is truncated before conversion: width 1080 gives 43, not
        // 43.2.
        float length = width / 25;
        gap = 4;
        path.reset();
        canvas.drawColor(Color.BLACK);
        canvas.drawCircle(width / 2, height / 2, height / 2, gradientPaint);

        float originx = 0;
        float originy = 0;

        do {
            originx = 0;
            do {
                appendPolygon(
                        originx,
                        originy,
                        canvas,
                        length,
                        4,
                        true);
                // This shape is shifted by length*(1+cos 60°)+gap across and length*sin 60°+gap
                // down, which is about 68.5 and 41.2 for length 43 and gap 4.
                appendPolygon(
                        (float) ((float) (originx + length * Math.cos(0)) + length * Math.cos(Math.PI / 3)) + gap,
                        (float) ((float) (originy + length * Math.sin(0)) + length * Math.sin(Math.PI / 3)) + gap,
                        canvas,
                        length,
                        4,
                        true);
                appendPolygon(
                        originx,
                        originy,
                        canvas,
                        length,
                        4,
                        true);
                // Cells repeat every 3*length + 2*gap, which is 137 px for length 43. Looping
                // until originx passes width+length lets the last cell straddle the right edge.
                originx = originx + length * 3+gap*2;
            } while (originx <= width + length);
            // The row advance is built in two steps: about 37.2+4, then 37.2+2, giving roughly
            // 80.5 px per row for length 43.
            originy = (float) ((float) (originy + length * Math.sin(0)) + length * Math.sin(Math.PI / 3)) + gap;
            originy = (float) (originy + length * Math.sin(Math.PI * 2 / 3)) + gap / 2;
        } while (originy <= height + length);
        // All polygons share one path and are filled together here, after the disc, so they are
        // drawn on top of it.
        canvas.drawPath(path, fillPaint);
    }


    @Override
    public boolean isAnimated() {
        return true;
    }
}
