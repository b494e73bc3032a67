/*
 * Fills the whole view with a diagonal three-color gradient chosen by dayPart from a fixed palette
 * list. The constructor picks one palette and stores the view size. onDraw then rebuilds the
 * gradient from those fields on every call and logs how long the frame took.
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

public class GradientWallpaper2 extends WallpaperBase {
    int width;
    int height;
    private final String[] colors;
    Paint gradientPaint;
    long lastFrameTime;

    public GradientWallpaper2(Context context, int vw, int vh, int dayPart) {
        super(context);
        List<String[]> colors = getPossibleColorList();
        // When dayPart is negative or at least the list size, the first palette is used; for
        // example, dayPart 4 against the four palettes here picks index 0.
        if (colors == null || dayPart < 0 || dayPart >= colors.size()) {
            this.colors = colors.get(0);
        } else {
            this.colors = colors.get(dayPart);
        }
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = vw;
        height = vh;

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Each palette holds three hex strings that feed the three gradient stops in onDraw, in
        // order, so each must be a form Color.parseColor accepts: #RRGGBB or #AARRGGBB.
        list.add(new String[]{"#FF715c99", "#FFc09cbc", "#FF2a1f3b"});
        list.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        list.add(new String[]{"#276652", "#83ccb4", "#276652"});
        list.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Marks the start of drawing so the log line at the end can report this frame's duration
        // in milliseconds.
        lastFrameTime = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        // The gradient runs from the top-left to the bottom-right corner. Because of CLAMP, the
        // area before 20% of the diagonal shows colors[0] solid and the area past 90% shows
        // colors[2] solid.
        LinearGradient gradient = new LinearGradient(0, 0, width, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])},
                new float[]{0.2f,
                        0.5f,
                        0.9f
                }, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastFrameTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
