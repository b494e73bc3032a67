/*
 * Fills the whole view with a diagonal three-stop gradient chosen from a small palette by index.
 * The constructor picks the color triple and builds the gradient and its bounds once for the given
 * width and height. onDraw then only clears to black, paints that rectangle and logs how long the
 * draw took.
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

public class GradientWallpaper3 extends WallpaperBase {
    private final String[] colors;
    Paint gradientPaint;
    LinearGradient gradient;
    RectF bounds;
    /**
     * Start time of the current draw, used only to log the elapsed milliseconds.
     */
    long frameTime;

    public GradientWallpaper3(Context context, int width, int height, int mixFactor) {
        super(context);

        Path path = new Path();


        List<String[]> possibleColorList = getPossibleColorList();
        // A negative or out-of-range mixFactor falls back to the first triple; every entry needs
        // at least three colors, because indices 0 to 2 are parsed.
        if (possibleColorList == null || mixFactor < 0 || mixFactor >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(mixFactor);
        }


        // The gradient runs from the top-right corner (width, 0) to the bottom-left (0, height);
        // with stops at 0.3, 0.6 and 0.9 and CLAMP, the first 30% of that line is solid colors[0]
        // and the last 10% is solid colors[2].
        gradient = new LinearGradient(width, 0, 0, height,
                new int[]{
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1]),
                        Color.parseColor(colors[2])
                },
                new float[]{
                        0.3f, 0.6f, 0.9f},
                Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Bounds and gradient are fixed to the constructor's size, so onDraw keeps painting that
        // size even if the view is resized.
        bounds = new RectF(0, 0, width, height);

    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#FF456e76", "#FF9ebe98", "#FF32574e"});
        colorList.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        colorList.add(new String[]{"#276652", "#83ccb4", "#276652"});
        colorList.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frameTime = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);


        canvas.drawRect(bounds, gradientPaint);
        // Logs, under the tag wallpaperTime, the class name and the draw's duration in
        // milliseconds.
        Log.d("wallpaperTime",getClass().getSimpleName()+"-"+(System.currentTimeMillis()-frameTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
