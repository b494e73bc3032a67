/*
 * Fills the view with one diagonal gradient that is fixed at construction. The constructor picks a
 * two-color pair from getPossibleColorList by index and builds a LinearGradient from the top-left
 * corner to the bottom-right corner. It stores that gradient in paint, and onDraw only fills
 * bounds with it.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

/**
 * Fills the view with a diagonal two-color gradient.
 */
public class GradientView extends WallpaperBase {
    Paint paint;

    RectF bounds;
    private String[] colors;

    int unit;

    public GradientView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleLists = getPossibleColorList();
        // An index outside 0..size-1 falls back to the first pair. For example, colorIndex 11 with
        // the eleven pairs below selects entry 0.
        if (possibleLists != null && colorIndex >= 0 && colorIndex < possibleLists.size()) {
            this.colors = possibleLists.get(colorIndex);
        } else {
            this.colors = possibleLists.get(0);
        }
        // Integer division: a width of 1080 gives 9, and any width under 120 gives 0.
        this.unit = width / 120;
        // With stops at 0 and 0.8, colors[0] blends into colors[1] over the first 80% of the
        // diagonal. CLAMP then holds colors[1] for the rest.
        LinearGradient shader = new LinearGradient(0, 0, width, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0, 0.8f}, Shader.TileMode.CLAMP);
        bounds = new RectF(0, 0, width, height);
        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setShader(shader);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is {start, end} for Color.parseColor. The list position is the colorIndex, so
        // inserting an entry shifts the index of every later one.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#FFFFFF", "#8cc0c0"});
        colorList.add(new String[]{"#FFFFFF", "#636363"});
        colorList.add(new String[]{"#FFFFFF", "#1f4037"});
        colorList.add(new String[]{"#FFFFFF", "#c377e0"});
        colorList.add(new String[]{"#FFFFFF", "#704404"});
        colorList.add(new String[]{"#FFFFFF", "#81A3A7"});
        colorList.add(new String[]{"#FFFFFF", "#272424"});
        colorList.add(new String[]{"#FFFFFF", "#D50B53"});
        colorList.add(new String[]{"#52591F", "#A3765D"});
        colorList.add(new String[]{"#FFFFFF", "#012172"});
        colorList.add(new String[]{"#FFFFFF", "#D6618F"});
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long t = System.currentTimeMillis();

        // bounds holds the width and height passed to the constructor, not the view's measured
        // size.
        canvas.drawRect(bounds, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
