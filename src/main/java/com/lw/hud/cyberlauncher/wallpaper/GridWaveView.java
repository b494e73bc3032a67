/*
 * Draws a wallpaper of layered wave bands: three hang from the top edge and three rise from the
 * bottom, over a white fill, all in the palette's last three colors. onDraw lays down black, a
 * grid in colors[2], the white rectangle, then the six bands. Each band helper configures the
 * shared linePaint, builds eleven heights and passes them to drawWaveArea, which turns them into
 * one closed filled path. Later bands paint over earlier ones, and each frame's drawing time is
 * logged.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class GridWaveView extends WallpaperBase {

    Paint fillPaint;
    int width, height;
    String[] colors;
    Path path = new Path();
    long t = 0;
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridWaveView(Context context, int w, int h, int p, String head) {
        super(context);
        width = w;
        height = h;
        List<String[]> list = getPossibleColorList();
        if (list != null && p >= 0 && p < list.size()) {
            colors = list.get(p);
        } else {
            colors = list.get(0);
        }
    }

    /**
     * Fills the area between the line at startY and a polyline through the heights in a, spread
     * evenly across the width. The corners at -W and width + W lie outside the view, so the
     * rounding from the paint's CornerPathEffect is not seen at the screen edges.
     */
    private void drawWaveArea(float startX, float startY, float[] a, Canvas canvas, Paint paint) {
        path.reset();
        path.moveTo(startX, startY);
        int W = width / 5;
        int J = a.length - 1;
        path.lineTo(-W, startY);
        path.lineTo(-W, a[0]);
        path.lineTo(0f, a[0]);
        // step is the integer part of width / J
        float w = width / J;
        // With width 1080 and eleven heights, w is 108 and the loop visits x = 108 to 972 using
        // a[1] to a[9]. The last height, a[10], is placed at x = width below.
        int j = 1;
        for (float x = w; x < width; x += w) {
            path.lineTo(x, a[j]);
            j++;
        }
        path.lineTo(width, a[J]);
        path.lineTo(width + W, a[J]);
        path.lineTo(width + W, startY);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Fills the whole view with opaque white through the shared linePaint; each later user sets
     * its own color.
     */
    private void drawBackground(Canvas canvas) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRect(0, 0, width, height, linePaint);
    }

    /**
     * Back bands rise from centerY, the bottom edge. Their base sits height / 10 * 0.7 above it,
     * and the integer division happens first: for height 1920 that is 192 * 0.7 = 134.4. Offsets
     * are multiples of u = width / 35, subtracted so the band climbs to its peak at a[9], seven
     * units above the base.
     */
    private void drawWaveBackLow(Canvas canvas, float centerX, float centerY, int unit, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#" + color));
        // The corner radius is five times unit; with unit = width / 60 and width 1080 that is 18 *
        // 5 = 90 pixels.
        linePaint.setPathEffect(new CornerPathEffect(unit * 5f));
        float y = centerY - height / 10 * 0.7f;
        int u = width / 35;
        float[] a = new float[]{
                y, y - u, y - u * 2, y - u, y - 2f * u,
                y - 3f * u, y - 4f * u, y - u * 3, y - 5f * u, y - 7f * u,
                y - 4f * u
        };
        drawWaveArea(centerX, centerY, a, canvas, linePaint);
    }

    private void drawWaveBackMid(Canvas canvas, float centerX, float centerY, int unit, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#" + color));
        linePaint.setPathEffect(new CornerPathEffect(unit * 5f));
        float y = centerY - height / 10 * 1f;
        int u = width / 35;
        float[] a = new float[]{
                y, y - u, y - u * 2, y - u, y - 2f * u,
                y - 3f * u, y - 4f * u, y - u * 3, y - 5f * u, y - 7f * u,
                y - 4f * u
        };
        drawWaveArea(centerX, centerY, a, canvas, linePaint);
    }

    private void drawWaveBackHigh(Canvas canvas, float centerX, float centerY, int unit, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#" + color));
        linePaint.setPathEffect(new CornerPathEffect(unit * 5f));
        float y = centerY - height / 10 * 1.3f;
        int u = width / 35;
        float[] a = new float[]{
                y, y - u, y - u * 2, y - u, y - 2f * u,
                y - 3f * u, y - 4f * u, y - u * 3, y - 5f * u, y - 7f * u,
                y - 4f * u
        };
        drawWaveArea(centerX, centerY, a, canvas, linePaint);
    }

    /**
     * Front bands hang from centerY, the top edge, with the offsets added, which mirrors the back
     * bands: the deepest point is a[1], seven units below the base, and a[10] equals the base.
     */
    private void drawWaveFrontLow(Canvas canvas, float centerX, float centerY, int unit, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#" + color));
        linePaint.setPathEffect(new CornerPathEffect(unit * 5f));
        float y = centerY + height / 10 * 0.7f;
        int u = width / 35;
        float[] a = new float[]{
                y + 4f * u, y + 7f * u, y + 5f * u, y + u * 3, y + 4f * u,
                y + 3f * u, y + 2f * u, y + u, y + u * 2, y + u,
                y
        };
        drawWaveArea(centerX, centerY, a, canvas, linePaint);
    }

    private void drawWaveFrontMid(Canvas canvas, float centerX, float centerY, int unit, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#" + color));
        linePaint.setPathEffect(new CornerPathEffect(unit * 5f));
        float y = centerY + height / 10 * 1f;
        int u = width / 35;
        float[] a = new float[]{
                y + 4f * u, y + 7f * u, y + 5f * u, y + u * 3, y + 4f * u,
                y + 3f * u, y + 2f * u, y + u, y + u * 2, y + u,
                y
        };
        drawWaveArea(centerX, centerY, a, canvas, linePaint);
    }

    private void drawWaveFrontHigh(Canvas canvas, float centerX, float centerY, int unit, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#" + color));
        linePaint.setPathEffect(new CornerPathEffect(unit * 5f));
        float y = centerY + height / 10 * 1.3f;
        int u = width / 35;
        float[] a = new float[]{
                y + 4f * u, y + 7f * u, y + 5f * u, y + u * 3, y + 4f * u,
                y + 3f * u, y + 2f * u, y + u, y + u * 2, y + u,
                y
        };
        drawWaveArea(centerX, centerY, a, canvas, linePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> ret = new LinkedList<>();
        // Each palette holds two gradient colors, a grid-line color and three band colors. The
        // band colors carry no '#' because the wave helpers prepend it.
        ret.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "FF9933", "FFFFFF", "138808"});
        ret.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "00447c", "FFFFFF", "ea000f"});
        ret.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "f5e042", "ffffff", "0f2720"});
        ret.add(new String[]{"#FF80d0c7", "#80000000", "#33FFFFFF", "ea000f", "ffffff", "f5e042"});
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        t = System.currentTimeMillis();

        int third = width / 3;
        final float centerX = width / 2;
        final float bottomY = height;

        canvas.drawColor(0xff000000);

        final int[] colorArray =
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])};
        Shader mShader = new LinearGradient(width / 2, 0, width / 2, height, colorArray,
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(mShader);
        fillPaint.setStyle(Paint.Style.FILL);
        int u = width / 60;
        linePaint.setColor(Color.parseColor(colors[2]));
        linePaint.setStrokeWidth(3);
        // This draws ten columns and ten rows with integer steps. For width 1080, lines fall at x
        // = 0, 108, ... 1080, and <= puts the last line on the edge when the size divides by ten.
        for (int x = 0; x <= width; x += width / 10) {
            canvas.drawLine(x, 0, x, height, linePaint);
        }
        for (int y = 0; y <= height; y += height / 10) {
            canvas.drawLine(0, y, width, y, linePaint);
        }
        String[] color = new String[] {colors[3], colors[4], colors[5]};
        // Front bands go from the deepest base to the shallowest, so each later band covers the
        // upper part of the one before. With palette 0 this leaves colors[3] nearest the edge,
        // then colors[4], then colors[5]. The back bands repeat this from the bottom.
        drawBackground(canvas);
        drawWaveFrontHigh(canvas, centerX, 0, u, color[2]);
        drawWaveFrontMid(canvas, centerX, 0, u, color[1]);
        drawWaveFrontLow(canvas, centerX, 0, u, color[0]);
        drawWaveBackHigh(canvas, centerX, bottomY, u, color[2]);
        drawWaveBackMid(canvas, centerX, bottomY, u, color[1]);
        drawWaveBackLow(canvas, centerX, bottomY, u, color[0]);

        int v = width / 18;
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - t));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
