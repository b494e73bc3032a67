/*
 * Paints staggered four-pointed shapes over a full-screen vertical gradient. The constructor picks
 * a three-color set and builds the gradient paint. onDraw lays out rows from top to bottom, sizes
 * each row's shapes so they grow toward the vertical middle and shrink below it, and draws each
 * shape separately. At the end it logs how long the draw took.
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
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class WaveView2 extends WallpaperBase {
    private String[] colors;
    float width;
    float height;
    Path path;
    Paint strokePaint;
    Paint fillPaint;

    float unit;
    float row;
    float x;
    float y;
    float step;
    float spacing;
    float amplitude;
    float baseRow;
    float halfUnit;
    float curve;
    long startTime;

    public WaveView2(Context context, int width, int height, int colorIndex, String color2) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // An index outside the list falls back to the first set.
        if(possibleColorList!=null&&colorIndex>=0&&colorIndex<possibleColorList.size()) {
            colors = possibleColorList.get(colorIndex);
        }else{
            colors = possibleColorList.get(0);
        }
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;

        // The gradient runs straight down the centre line, with colors[0] at the top and colors[1]
        // at the bottom.
        LinearGradient linearGradient = new LinearGradient(width / 2, 0, width / 2, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(linearGradient);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList =  new LinkedList<>();
        possibleColorList.add(new String[]{"#FF00bf8f", "#FF001510","#33000000"});
        possibleColorList.add(new String[]{"#F9D423", "#1D2B64","#33000000"});
        possibleColorList.add(new String[]{"#43cea2", "#FF4E50","#33000000"});
        possibleColorList.add(new String[]{"#FF2476", "#FF512F","#33000000"});
        return possibleColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();
        // width is a float here, so unit is not truncated: width 1080 gives 18, with halfUnit 9
        // and spacing 216.
        unit = width / 60;
        canvas.drawRect(new RectF(0, 0, width, height), fillPaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[2]));

        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        path.reset();
        spacing = width / 5;
        step = height / 10000;
        baseRow = 0;
        curve = 0;
        row = 0;
        halfUnit = unit / 2;
        do {
            // Rows are spacing/2 apart, offset by the small step. With height 1920, step is 0.192
            // and row 8 sits at y≈864.
            y = step + spacing / 2 * row;
            // Amplitude grows by halfUnit per row down to the middle, and baseRow records the last
            // such row. Below it, amplitude starts from 5*unit and drops by halfUnit per row past
            // baseRow. With unit 18, row 8 gets 81, row 9 gets 90-9=81, and row 10 gets 72.
            if (y <= height / 2) {
                amplitude = halfUnit + halfUnit * row;
                baseRow = row;
            } else {
                amplitude = 5 * unit - halfUnit * (row - baseRow);
            }

            curve = amplitude / 10;
            int column = 0;
            do {
                // Even rows start half a spacing in and odd rows start near zero, so neighbouring
                // rows are staggered by half a cell.
                if (row % 2 == 0) {
                    x = spacing / 2 + spacing * column;
                } else {
                    x = unit / 1000 + spacing * column;
                }
                // Each shape uses a cleared path and is drawn at once. Its control points lie only
                // amplitude/10 from the centre, so the sides between the four tips bow inward.
                path.reset();
                path.moveTo(x - amplitude, y);
                path.quadTo(x - curve, y - curve, x, y - amplitude);
                path.quadTo(x + curve, y - curve, x + amplitude, y);
                path.quadTo(x + curve, y + curve, x, y + amplitude);
                path.quadTo(x - curve, y + curve, x - amplitude, y);
                canvas.drawPath(path, strokePaint);

                column++;
            } while (x <= width);
            row++;
        } while (y <= height);
        Log.d("wallpaperTime",getClass().getSimpleName()+"-"+(System.currentTimeMillis()-startTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
