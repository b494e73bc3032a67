/*
 * Paints four concentric discs whose shared centre lies half a width past the right edge, so only
 * their left arcs show. The constructor picks a palette row and sizes the paints from the view
 * width. onDraw fills the background with colors[0], then calls drawDot from the largest radius
 * down so each smaller disc covers the previous one.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class CirclesWallpaper extends WallpaperBase {

    String[] colors;

    int width;
    int height;
    int unit;

    Paint dotPaint;
    Paint cornerPaint;
    RectF bounds;

    int step;

    public CirclesWallpaper(Context context, int width, int height, int colorsId) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // Any colorsId outside 0 to size - 1, including -1, falls back to the first palette row.
        if (colorList != null && colorsId >= 0 && colorsId < colorList.size()) {
            colors = colorList.get(colorsId);
        } else {
            colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        // This uses integer division: a 1080 px width gives unit 18, so the corner radius below is
        // 18 * 5 / 2 = 45 px.
        unit = this.width / 60;

        Path path = new Path();

        // Dots
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setPathEffect(new CornerPathEffect(unit * 5 / 2));

        step = this.width / 6;

        bounds = new RectF();
        bounds.set(0, 0, this.width, this.height);
    }

    /**
     * Each dot is two discs on the same centre: a translucent black one at the full radius, then
     * the palette colour shrunk by 0.5% of the height, leaving a thin dark rim. At height 1920 the
     * rim is 9.6 px before the cast truncates the inner radius.
     */
    private void drawDot(Canvas canvas, int radius, String color) {
        dotPaint.setColor(Color.parseColor("#4D000000"));
        canvas.drawCircle(this.width * 150 / 100, this.height / 2, radius, dotPaint);

        int innerRadius = (int) (radius - this.height * 0.5f / 100);
        dotPaint.setColor(Color.parseColor(color));
        canvas.drawCircle(this.width * 150 / 100, this.height / 2, innerRadius, dotPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26001b", "#800037", "#9e0000", "#ad5100", "#bf9300", "#141313", "#bd9202"});
        colorList.add(new String[]{"#000000", "#DCDCDC", "#D3D3D3", "#C0C0C0", "#A9A9A9", "#808080", "#696969"});
        colorList.add(new String[]{"#D8BFD8", "#DDA0DD", "#EE82EE", "#DA70D6", "#FF00FF", "#FF00FF", "#BA55D3"});
        colorList.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7", "#ffcb69", "#d08c60", "#997b66"});
        colorList.add(new String[]{"#f94144", "#f3722c", "#f8961e", "#f9c74f", "#90be6d", "#43aa8b", "#577590"});
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //background
        dotPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawRect(bounds, dotPaint);

        // step is reset here every frame, so the subtractions never pile up across draws. Radii
        // are 57%, 51%, 45% and 39% of the height in integer math; for height 1920 that is 1094,
        // 979, 864 and 749.
        step = this.height * 57 / 100;
        drawDot(canvas, step, colors[1]);

        step -= this.height * 6 / 100;
        drawDot(canvas, step, colors[2]);

        step -= this.height * 6 / 100;
        drawDot(canvas, step, colors[3]);

        step -= this.height * 6 / 100;
        drawDot(canvas, step, colors[4]);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
