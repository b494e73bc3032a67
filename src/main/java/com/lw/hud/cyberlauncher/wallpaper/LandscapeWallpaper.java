/*
 * Paints a geometric landscape: a gray ground below a ridge that peaks at the horizontal center, a
 * sun circle and a rectangular band at the peak, a sky region above the ridge, a strip along the
 * top edge, and upright strokes through the center. `updateSize` derives every dimension and
 * creates `paint` and `path`, so it must have run with a nonzero size before `onDraw`. `onDraw`
 * draws in a fixed back-to-front order on the shared path and paint. Each frame's drawing time is
 * measured and logged.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class LandscapeWallpaper extends WallpaperBase {

    Paint paint;

    String[] palette;

    int width, height;
    Path path;

    int unit;

    int centerX;

    int sunRadius, peakY, topOffset, sunOffsetY;
    int midY, topBandHeight;
    int lineWidth;
    int bandHeight, bandHalfWidth;
    /**
     * Overwritten at the start of every `onDraw`, so the log line measures only that frame.
     */
    long lastDrawTime = System.currentTimeMillis();


    public LandscapeWallpaper(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> colors = getPossibleColorList();

        if (colors != null && paletteIndex >= 0 && paletteIndex < colors.size()) {
            palette = colors.get(paletteIndex);
        } else {
            palette = colors.get(0);
        }

        updateSize(width, height);
    }


    void updateSize(int width, int height) {
        // A 0 by 0 size is ignored and the previous dimensions stay in place.
        if (width == 0 && height == 0) return;

        this.width = width;
        this.height = height;

        // Stroke widths and offsets all scale from unit = width / 120. At width 1080: unit 9,
        // sunOffsetY 90, topOffset 27, sunRadius 36, bandHeight 72, lineWidth 13 (27 / 2),
        // bandHalfWidth 180.
        unit = width / 120;
        sunOffsetY = unit * 10;
        topOffset = unit * 3;
        sunRadius = unit * 4;
        bandHeight = unit * 8;
        lineWidth = (unit * 3) / 2;
        bandHalfWidth = unit * 20;

        centerX = width / 2;
        int fifthHeight = height / 5;
        // At height 1920 the peak is at y 640, each side meets the edge at y 960, and the top
        // strip is 64 px tall.
        peakY = height / 3;
        midY = height / 2;
        topBandHeight = height / 30;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> listColor = new LinkedList<>();
        // The ten palettes differ only at index 4, the sky color.
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#3D4A45", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#041432", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#104C50", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#125437", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#0B320D", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#2E320B", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#3E1D0E", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#300A1A", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#2A0A30", "#80EC6649"});
        listColor.add(new String[]{"#2F3230", "#D55118", "#F6DD60", "#F6B260", "#46462E", "#80EC6649"});
        return listColor;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastDrawTime = System.currentTimeMillis();
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        path.reset();
        // Ground: a pentagon from the peak down to both sides at midY and along the bottom edge.
        path.moveTo(centerX, peakY);
        path.lineTo(width, midY);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, midY);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        // The sun is centered sunOffsetY below the peak. At the example size it spans y 694 to
        // 766, entirely below the peak at 640, so the sky drawn later does not cover it.
        canvas.drawCircle(centerX, peakY + sunOffsetY, sunRadius, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // The band spans 2 * bandHalfWidth around the center, from the peak down by bandHeight.
        path.moveTo(centerX - bandHalfWidth, peakY);
        path.lineTo(centerX + bandHalfWidth, peakY);
        path.lineTo(centerX + bandHalfWidth, peakY + bandHeight);
        path.lineTo(centerX - bandHalfWidth, peakY + bandHeight);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));

        // Sky is drawn after the band, so any band corners above the sloping ridge lines get
        // covered by it.
        path.reset();
        path.moveTo(centerX, peakY);
        path.lineTo(width, midY);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.lineTo(0, midY);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor(palette[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, topBandHeight);
        path.lineTo(0, topBandHeight);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));

        // Thin center line from the top edge down to the peak.
        path.reset();
        path.moveTo(centerX, 0);
        path.lineTo(centerX, peakY);

        canvas.drawPath(path, paint);
        paint.setStrokeWidth(sunRadius);
        paint.setColor(Color.parseColor(palette[1]));

        path.reset();
        path.moveTo(centerX, peakY);
        // Short thick mark just below the peak, one unit long.
        path.lineTo(centerX, peakY + unit);

        canvas.drawPath(path, paint);

        // The last stroke is drawn with round caps and keeps palette[1] as its color. It runs from
        // one unit above the peak to topOffset above it.
        paint.setStrokeWidth(sunRadius);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(centerX, peakY - unit);
        path.lineTo(centerX, peakY - topOffset);

        canvas.drawPath(path, paint);
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastDrawTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }


}
