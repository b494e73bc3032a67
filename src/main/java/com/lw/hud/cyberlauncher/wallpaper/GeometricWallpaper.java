/*
 * Paints a flat geometric composition: a solid background, two overlapping diagonal bands, a large
 * central disc with a thin inner ring, and three small dots. The constructor picks one of seven
 * five-color palettes by index and stores the size. onDraw reuses one paint and one path, changing
 * the paint's color, and its style where needed, before each shape, so shapes drawn later cover
 * earlier ones.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class GeometricWallpaper extends WallpaperBase {
    /**
     * Five color strings: 0 the background, 1 the second band, ring and small top dot, 2 the first
     * band and left dot, 3 the central disc, 4 the lower-right dot.
     */
    String[] palette;
    int width;
    int height;
    /**
     * One sixtieth of the width, using integer division; 18 for 1080 px.
     */
    int unit;
    Paint fillPaint;
    Path shapePath;

    public GeometricWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();
        // An out-of-range colorIndex falls back to the first palette; with seven palettes, index 7
        // or -1 yields palette 0.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.palette = colorList.get(colorIndex);
        } else {
            this.palette = colorList.get(0);
        }

        shapePath = new Path();
        // Allocated but never kept
        new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);

        this.width = width;
        this.height = height;

        unit = width / 60;
        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> seeds = new LinkedList<>();
        String[] palette;

        palette = new String[5];
        palette[0] = "#252A5E";
        palette[1] = "#e6e6e6";
        palette[2] = "#299CCE";
        palette[3] = "#DEB420";
        palette[4] = "#63BDBA";
        seeds.add(palette);

        palette = new String[5];
        palette[0] = "#2a9d8f";
        palette[1] = "#f4a261";
        palette[2] = "#e9c46a";
        palette[3] = "#264653";
        palette[4] = "#e76f51";
        seeds.add(palette);

        palette = new String[5];
        palette[0] = "#3c6e71";
        palette[1] = "#d9d9d9";
        palette[2] = "#ffffff";
        palette[3] = "#284b63";
        palette[4] = "#353535";
        seeds.add(palette);

        palette = new String[5];
        palette[0] = "#00afb9";
        palette[1] = "#fed9b7";
        palette[2] = "#fdfcdc";
        palette[3] = "#f07167";
        palette[4] = "#0081a7";
        seeds.add(palette);

        palette = new String[5];
        palette[0] = "#f5cb5c";
        palette[1] = "#333533";
        palette[2] = "#e8eddf";
        palette[3] = "#242423";
        palette[4] = "#e8eddf";
        seeds.add(palette);

        palette = new String[5];
        palette[0] = "#6a994e";
        palette[1] = "#bc4749";
        palette[2] = "#f2e8cf";
        palette[3] = "#386641";
        palette[4] = "#a7c957";
        seeds.add(palette);

        palette = new String[5];
        palette[0] = "#7209b7";
        palette[1] = "#4361ee";
        palette[2] = "#f72585";
        palette[3] = "#4cc9f0";
        palette[4] = "#3a0ca3";
        seeds.add(palette);

        return seeds;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background: a closed path around the full view size filled with palette[0].
        fillPaint.setColor(android.graphics.Color.parseColor(palette[0]));
        shapePath.reset();
        shapePath.moveTo(0, 0);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, 0);
        canvas.drawPath(shapePath, fillPaint);

        fillPaint.setColor(android.graphics.Color.parseColor(palette[2]));
        // First band: from four units left of the top-right corner to (2/5 w, 2/5 h), along the
        // main diagonal through the center to (3/5 w, 3/5 h), then to the left edge one unit above
        // the bottom. It closes through the bottom-right and top-right corners. For 1080 x 1920
        // the points are (1008,0), (432,768), (540,960), (648,1152) and (0,1902).
        shapePath.reset();
        shapePath.moveTo(width - unit * 4, 0);
        shapePath.lineTo(width * 2 / 5, height * 2 / 5);
        shapePath.lineTo(width / 2, height / 2);
        shapePath.lineTo(width * 3 / 5, height * 3 / 5);
        shapePath.lineTo(0, height - unit);
        shapePath.lineTo(0, height - unit);
        shapePath.lineTo(width, height);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width - unit * 4, 0);
        canvas.drawPath(shapePath, fillPaint);

        fillPaint.setColor(android.graphics.Color.parseColor(palette[1]));
        // Second band repeats the middle points shifted right by four units and is drawn over the
        // first, so a strip of the first band shows along its left edge. Its bottom corner at
        // width plus four units lies past the right edge.
        shapePath.reset();
        shapePath.moveTo(width, 0);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width * 2 / 5 + unit * 4, height * 2 / 5);
        shapePath.lineTo(width / 2 + unit * 4, height / 2);
        shapePath.lineTo(width * 3 / 5 + unit * 4, height * 3 / 5);
        shapePath.lineTo(unit * 4, height - unit);
        shapePath.lineTo(unit * 4, height - unit);
        shapePath.lineTo(width + unit * 4, height);
        shapePath.lineTo(width, 0);
        canvas.drawPath(shapePath, fillPaint);

        fillPaint.setColor(android.graphics.Color.parseColor(palette[3]));
        // Central disc with a radius of a third of the width, 360 px for 1080.
        canvas.drawCircle(width / 2, height / 2, width / 3, fillPaint);

        fillPaint.setColor(android.graphics.Color.parseColor(palette[1]));
        // The ring is stroked three units inside the disc edge (radius 306, stroke 9 px for width
        // 1080). The style then returns to FILL because the dots below, and the next frame's
        // shapes, are drawn filled.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 2);
        canvas.drawCircle(width / 2, height / 2, width / 3 - unit * 3, fillPaint);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width * 2 / 5, height / 7, width / 35, fillPaint);

        fillPaint.setColor(android.graphics.Color.parseColor(palette[2]));
        canvas.drawCircle(width / 5, height / 7, width / 15, fillPaint);

        fillPaint.setColor(android.graphics.Color.parseColor(palette[4]));
        canvas.drawCircle(width - width / 5, height - height / 7, width / 14, fillPaint);

    }

    /**
     * Reports the wallpaper as animated, although onDraw produces the same image each time.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
