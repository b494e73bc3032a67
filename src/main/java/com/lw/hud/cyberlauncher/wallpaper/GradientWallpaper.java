/*
 * Fills the screen with a vertical two-stop linear gradient taken from one of eight colour pairs.
 * The constructor chooses the pair, falling back to the first for an out-of-range index, and
 * builds the gradient and bounds once; onDraw only attaches the shader and paints the full
 * rectangle.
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

public class GradientWallpaper extends WallpaperBase {
    private final String[] colors;
    Paint paint;
    RectF bounds;
    LinearGradient gradient;
    int width;
    int height;

    public GradientWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);
        Path path = new Path();
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        // The gradient starts a tenth of the height above the top edge, and the 0.0 and 0.5 stops
        // put colors[1] at the midpoint of that span: for height 1920 it runs from -192 to 1920
        // and reaches colors[1] at y 864, which CLAMP holds to the bottom.
        gradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
            new int[]{Color.parseColor(colors[0]),Color.parseColor(colors[1])}, new float[]{0.0f,0.5f}, Shader.TileMode.CLAMP
        );
        bounds = new RectF(0, 0, width, height);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startTime = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        bounds.set(0, 0, width, height);
        paint.setShader(gradient);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList();
        result.add(new String[]{"#1c5063", "#27667d"});
        result.add(new String[]{"#1f636e", "#2f8f9e"});
        result.add(new String[]{"#276652", "#83ccb4"});
        result.add(new String[]{"#85527a", "#ebabdd"});
        result.add(new String[]{"#aa2e2e", "#dd9f9f"});
        result.add(new String[]{"#73da2c", "#a4ec73"});
        result.add(new String[]{"#dd63e7", "#e9b5ed"});
        result.add(new String[]{"#c0eb26", "#c8dd7d"});
        return result;
    }
}
