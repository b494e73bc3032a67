/*
 * Draws a flat geometric wallpaper: a background rectangle covering the full width and height,
 * with four triangles laid over it, each filled with one color from a five-color palette. The
 * constructor stores the size and picks the palette. onDraw reuses one Paint and one Path,
 * resetting the path before each shape and using the palette colors in order, so later shapes
 * cover earlier ones.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class TriangleShapeView extends WallpaperBase {

    Paint paint;
    Path path;
    String[] colors;

    int width;
    int height;

    /**
     * A colorIndex outside the six palettes falls back to palette 0.
     */
    public TriangleShapeView(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();

        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }

        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        this.width = width;
        this.height = height;

        int cornerRadius = width / 60;

        RectF rect = new RectF();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every palette has five entries because onDraw reads colors[0] through colors[4]; the
        // second palette's first entry carries its own alpha byte.
        List<String[]> colors = new LinkedList<>();

        String color0 = "f7e0ca";

        colors.add(new String[]{"#" + color0, "#f9d057", "#01b882", "#0683cc", "#f15472"});
        colors.add(new String[]{"#26000000", "#A1C4DD", "#0093FF", "#243C4D", "#f15472"});
        colors.add(new String[]{"#f7e0ca", "#c22d2d", "#f15472", "#0F0737", "#f9d057"});
        colors.add(new String[]{"#71b5af", "#f15472", "#574ac7", "#0F0737", "#f7e0ca"});
        colors.add(new String[]{"#FF5733", "#581845", "#574ac7", "#f9d057", "#01b882"});
        colors.add(new String[]{"#f7e0ca", "#01b882", "#f9d057", "#f15472", "#0683cc"});

        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int step2 = width / 3;

        // Background: the whole width-by-height rectangle.
        paint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // Lower-left triangle running from the midpoint of the left edge to the bottom, reaching
        // 4/5 of the width along the bottom edge.
        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(0, height);
        path.lineTo(width * 4 / 5, height);
        path.lineTo(0, height / 2);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // Upper-right triangle running from the top-left corner to a point on the right edge at
        // 3/5 of the height.
        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height * 3 / 5);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // Right-pointing triangle on the left edge, centred vertically: with width 1080 and height
        // 1920 it spans y 640 to 1280, with its tip at (360, 960).
        paint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(0, height / 2 - height / 6);
        path.lineTo(width / 3, height / 2);
        path.lineTo(0, height / 2 + height / 6);
        path.lineTo(0, height / 2 - height / 6);
        canvas.drawPath(path, paint);

        // Left-pointing triangle on the right edge, centred at 3/4 of the height; it is height/10
        // tall and width/9 deep, all computed with integer division.
        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(width, height * 3 / 4 - height / 20);
        path.lineTo(width - width / 9, height * 3 / 4);
        path.lineTo(width, height * 3 / 4 + height / 20);
        path.lineTo(width, height * 3 / 4 - height / 20);
        canvas.drawPath(path, paint);
    }
}
