/*
 * Fills the view with a diagonal colour gradient and covers it with two offset grids of
 * translucent ellipse outlines, one grid rotated 45° and the other −45°. The constructor derives
 * the ring size and stroke margin from the width and builds both paints. onDraw lays out both
 * grids on every frame, drawing each ring through drawRing under its own canvas rotation, and logs
 * how long the frame took.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class GradientTileWallpaper extends WallpaperBase {

    String[] colorPair;

    int viewWidth, viewHeight;

    int tileSize;

    Paint ringPaint, backgroundPaint;

    RectF tileRect;

    int strokeMargin, offsetX, offsetY;
    long frameStartMillis = System.currentTimeMillis();

    public GradientTileWallpaper(Context context, int width, int height, int startColor) {
        super(context);
        List<String[]> list = getPossibleColorList();
        if (list != null && startColor >= 0 && startColor < list.size()) {
            colorPair = list.get(startColor);
        } else {
            colorPair = list.get(0);
        }

        viewWidth = width;
        viewHeight = height;

        // For a 1080-wide view: strokeMargin 18 and tileSize 180.
        strokeMargin = width / 60;

        offsetX = 0;
        offsetY = 0;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeWidth(strokeMargin);
        ringPaint.setColor(Color.parseColor(colorPair[0]));
        ringPaint.setStyle(Paint.Style.STROKE);

        tileSize = width / 6;

        tileRect = new RectF();

        // The gradient runs corner to corner, from the palette's second colour at the top left to
        // a fixed opaque colour at the bottom right; CLAMP holds the end colours beyond that line.
        Shader shader = new LinearGradient(0, 0, width, height, new int[]{Color.parseColor(colorPair[1]), 0xFFBFE9FF}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShader(shader);
    }

    /**
     * Insets the ellipse by two margins horizontally and one vertically, leaving a gap between
     * neighbouring rings. With tileSize 180, half-height 90 and margin 18, the oval is 288 by 144.
     */
    void drawRing(Canvas canvas, int centerX, int centerY, int halfWidth, int halfHeight) {
        tileRect.set(centerX - halfWidth + strokeMargin * 2,
                centerY - halfHeight + strokeMargin,
                centerX + halfWidth - strokeMargin * 2,
                centerY + halfHeight - strokeMargin);
        canvas.drawArc(tileRect, 0, 360, false, ringPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#1DFFFFFF", "#ff6e7f"});
        list.add(new String[]{"#1DFFFFFF", "#50c9c3"});
        list.add(new String[]{"#1DFFFFFF", "#245E18"});
        list.add(new String[]{"#1DFFFFFF", "#753a88"});
        list.add(new String[]{"#1DFFFFFF", "#1e847f"});
        list.add(new String[]{"#1DFFFFFF", "#e3b448"});
        list.add(new String[]{"#1DFFFFFF", "#3a6b35"});
        list.add(new String[]{"#1DFFFFFF", "#b85042"});
        list.add(new String[]{"#1DFFFFFF", "#185E50"});
        list.add(new String[]{"#1DFFFFFF", "#FF000F"});
        return list;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frameStartMillis = System.currentTimeMillis();
        // tiling
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), backgroundPaint);

        int horizontalPadding = tileSize / 2;

        // In the 1080 example, rows step by (2·90 + 2·18)·2 = 432 px and columns by 360 px,
        // starting at y 90 and x 180.
        for (int y = horizontalPadding; y <= viewHeight; y += (horizontalPadding * 2 + strokeMargin * 2) * 2) {
            int yCenter = y + offsetY;
            for (int x = tileSize; x <= viewWidth; x += tileSize * 2) {
                int xCenter = x + offsetX;

                // save/restore confine each rotation to a single ring; without them the rotations
                // would pile up across the loop.
                canvas.save();
                canvas.rotate(45, xCenter, yCenter);

                drawRing(canvas, xCenter, yCenter, tileSize, horizontalPadding);

                canvas.restore();
            }
        }

        // The second grid starts 126 px above the top and at x 0, half a step off from the first
        // grid in both directions, so its −45° rings fill the gaps.
        for (int y = -horizontalPadding - strokeMargin * 2; y <= viewHeight; y += (horizontalPadding * 2 + strokeMargin * 2) * 2) {
            int yCenter = y + offsetY;
            for (int x = 0; x <= viewWidth; x += tileSize * 2) {
                int xCenter = x + offsetX;

                canvas.save();
                canvas.rotate(-45, xCenter, yCenter);

                drawRing(canvas, xCenter, yCenter, tileSize, horizontalPadding);

                canvas.restore();
            }
        }
        // Logs the frame time in milliseconds under the tag wallpaperTime.
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - frameStartMillis));
    }

}
