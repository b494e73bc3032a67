/*
 * Draws six stacked chevron bands, each a soft gradient shadow with a solid colored copy slightly
 * below it, and a pair of diamonds near the left and right edges between bands. The constructor
 * fixes the palette, the gradient shader and two paints from the given size. `onDraw` fills the
 * background, then steps a baseline down the screen by height / 8. At each step it calls
 * `drawWave` with the next palette color and `drawDiamond` with the color after it. Both helpers
 * share the single `path`.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class PatternWallpaper extends WallpaperBase {

    Paint gradientPaint, shadowPaint;

    String[] palette;

    int width, height;

    int step;

    Path path;

    /**
     * Whole-canvas rectangle used for the background fill.
     */
    RectF bounds;

    /**
     * Shader built once in canvas coordinates, running vertically from 1.5 × height up to 0. Every
     * wave's shadow therefore shades by its screen position, not by its own top.
     */
    private final LinearGradient fadeGradient;


    public PatternWallpaper(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> colors = getPossibleColorList();

        if (colors != null && paletteIndex >= 0 && paletteIndex < colors.size()) {
            palette = colors.get(paletteIndex);
        } else {
            palette = colors.get(0);
        }

        this.width = width;
        this.height = height;
        step = width / 60;

        path = new Path();

        fadeGradient = new LinearGradient(
                width / 2, height * 3 / 2,
                width / 2, 0f,
                new int[]{
                        Color.parseColor("#000000"),   // opaque black
                        Color.parseColor("#00000000") // fully transparent
                },
                new float[]{
                        0.2f,
                        5f
                },
                Shader.TileMode.CLAMP
        );
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        // Rounds the diamond corners by step * 5 / 2, e.g. 45 px at width 1080.
        shadowPaint.setPathEffect(new CornerPathEffect(step * 5 / 2));


        int r = width / 6;

        bounds = new RectF();
        bounds.set(
                0,
                0,
                width, height

        );

    }

    private void drawDiamond(Canvas canvas, int x, int y, String color) {
        shadowPaint.setColor(Color.parseColor("#80000000"));
        // Half-diagonal of 12% of the height, e.g. 230 px at height 1920. The outer diamond is
        // filled with the dark translucent color first as a rim.
        int radius = height * 12 / 100;
        path.reset();
        path.moveTo(x, y - radius);
        path.lineTo(x + radius, y);
        path.lineTo(x, y + radius);
        path.lineTo(x - radius, y);
        path.close();
        canvas.drawPath(path, shadowPaint);

        // Shrinking by 1% of the height (19 px at 1920) leaves that width of rim visible around
        // the colored inner diamond.
        radius -= height * 1 / 100;

        path.reset();
        path.moveTo(x, y - radius);
        path.lineTo(x + radius, y);
        path.lineTo(x, y + radius);
        path.lineTo(x - radius, y);
        path.close();
        shadowPaint.setColor(Color.parseColor(color));


        canvas.drawPath(path, shadowPaint);

    }

    private void drawWave(Canvas canvas, int baseline, String color) {
        path.reset();
        // Shadow shape: the top edge dips in a V to 25% of the height at the center, and the shape
        // extends 60% of the height below the baseline at the edges.
        path.moveTo(0, baseline);
        path.lineTo(width / 2, baseline + height * 25 / 100);
        path.lineTo(width, baseline);
        path.lineTo(width, baseline + height * 60 / 100);
        path.lineTo(0, baseline + height * 60 / 100);
        path.close();
        gradientPaint.setShader(fadeGradient);
        canvas.drawPath(path, gradientPaint);

        // The solid band sits 1.5% of the height lower, truncated to int: baseline 76 at height
        // 1920 becomes 104. A sliver of the shadow therefore shows above the band.
        baseline = (int) (baseline + (height * 1.5f) / 100);

        path.reset();
        path.moveTo(0, baseline);
        path.lineTo(width / 2, baseline + height * 25 / 100);
        path.lineTo(width, baseline);
        path.lineTo(width, baseline + height * 60 / 100);
        path.lineTo(0, baseline + height * 60 / 100);
        path.close();
        // Cleared so `setColor` takes effect. This also leaves the shader off for the background
        // fill at the start of the next frame.
        gradientPaint.setShader(null);

        gradientPaint.setColor(Color.parseColor(color));

        canvas.drawPath(path, gradientPaint);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> listColor = new LinkedList<>();
        // Each palette has seven entries: index 0 is the background and 1 to 6 color the six bands
        // in order, top to bottom.
        listColor.add(new String[]{"#000000", "#d46600", "#e3a710", "#1aa0b8", "#a1001d", "#141313", "#5c5c5c"});
        listColor.add(new String[]{"#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"});
        listColor.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"});
        return listColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        gradientPaint.setColor(Color.parseColor(palette[0]));
        canvas.drawRect(bounds, gradientPaint);

        // At height 1920 the wave baselines are 76, 316, 556, 796, 1036 and 1276, stepping by 240.
        int baseline = height * 4 / 100;

        drawWave(canvas, baseline, palette[1]);
        // Diamonds are centered on the next wave's baseline at x width / 8 and width - width / 8.
        // The next wave, drawn afterwards, paints over their lower parts.
        drawDiamond(canvas, width / 8, baseline + height / 8, palette[2]);
        drawDiamond(canvas, width - width / 8, baseline + height / 8, palette[2]);
        baseline += height / 8;


        drawWave(canvas, baseline, palette[2]);
        drawDiamond(canvas, width / 8, baseline + height / 8, palette[3]);
        drawDiamond(canvas, width - width / 8, baseline + height / 8, palette[3]);
        baseline += height / 8;

        drawWave(canvas, baseline, palette[3]);
        drawDiamond(canvas, width / 8, baseline + height / 8, palette[4]);
        drawDiamond(canvas, width - width / 8, baseline + height / 8, palette[4]);
        baseline += height / 8;

        drawWave(canvas, baseline, palette[4]);
        drawDiamond(canvas, width / 8, baseline + height / 8, palette[5]);
        drawDiamond(canvas, width - width / 8, baseline + height / 8, palette[5]);
        baseline += height / 8;

        drawWave(canvas, baseline, palette[5]);
        drawDiamond(canvas, width / 8, baseline + height / 8, palette[6]);
        drawDiamond(canvas, width - width / 8, baseline + height / 8, palette[6]);
        baseline += height / 8;


        drawWave(canvas, baseline, palette[6]);

    }


    @Override
    public boolean isAnimated() {
        return true;
    }


}
