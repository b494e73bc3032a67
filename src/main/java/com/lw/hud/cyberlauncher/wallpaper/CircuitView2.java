/*
 * Draws a static circuit-style wallpaper on black: thin filled triangles whose tips reach toward
 * the canvas edges and centre, plus round dots near the borders, all in one translucent colour.
 * The constructor picks that colour and precomputes every coordinate from the view size, so onDraw
 * only rebuilds two reusable paths and issues draw calls. The left-right symmetry is split between
 * the two paths: tracePath holds six triangles and mirrorPath holds the reflections of four of
 * them.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitView2 extends WallpaperBase {
    /**
     * A single-entry array; onDraw only ever reads index 0.
     */
    String colors[];
    float width;
    float height;
    /**
     * The base length for the margin, arm lengths and dot size.
     */
    float unit;
    float margin;
    float arm;
    float armLong;
    float dotRadius;
    float centerX;
    float thirdX;
    float centerY;
    float quarterY;
    float seventhY;
    float eighthY;
    float tenthY;
    float twelfthY;

    Paint paint;
    Paint paint2;
    Path tracePath;
    Path mirrorPath;

    /**
     * itemColor is used only when colorIndex is -1, and must be six hex digits without '#',
     * because the prefix turns it into the #AARRGGBB form that Color.parseColor reads; any other
     * text throws in onDraw, not here.
     */
    public CircuitView2(final Context context, final int width, final int height, int colorIndex, final String itemColor) {
        super(context);
        System.currentTimeMillis();
        // A custom colour gets the same translucent alpha prefix as the palette entries
        if (isAnimated() && colorIndex == -1 && itemColor != null)
            colors = new String[]{"#26" + itemColor};
        else {
            // When a palette entry is used, an index outside 0..size-1 falls back to the first
            // entry.
            final List<String[]> palette = getPossibleColorList();
            if (palette == null || colorIndex < 0 || colorIndex >= palette.size())
                colors = palette.get(0);
            else
                colors = palette.get(colorIndex);
        }

        this.width = width;
        this.height = height;
        // width is still the int parameter here, so the division truncates before widening to
        // float: width 1080 gives unit 30, margin 60, arm 120, armLong 180 and dotRadius 15.
        unit = width / 35;
        margin = 2 * unit;
        arm = 4 * unit;
        armLong = 6 * unit;
        dotRadius = unit / 2;
        // These divisions also truncate: width 1081 gives centerX 540 and thirdX 360.
        centerX = width / 2;
        thirdX = width / 3;
        centerY = height / 2;
        quarterY = height / 4;
        seventhY = height / 7;
        eighthY = height / 8;
        tenthY = height / 10;
        twelfthY = height / 12;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        tracePath = new Path();
        mirrorPath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-colour entries that all share the same alpha prefix; a new list is built
        // on each call, and the constructor's colorIndex indexes this order.
        List<String[]> palette = new LinkedList<>();
        palette.add(new String[]{"#26FFCD02"});
        palette.add(new String[]{"#26FF0000"});
        palette.add(new String[]{"#260BD318"});
        palette.add(new String[]{"#2687CEFA"});
        palette.add(new String[]{"#2601FDD7"});
        palette.add(new String[]{"#26FF2D55"});
        palette.add(new String[]{"#26C86EDF"});
        palette.add(new String[]{"#26808000"});
        palette.add(new String[]{"#26F0A30A"});
        palette.add(new String[]{"#26A04000"});
        palette.add(new String[]{"#26CCCCCC"});
        palette.add(new String[]{"#2676608A"});
        palette.add(new String[]{"#2687794E"});
        palette.add(new String[]{"#26D80073"});
        palette.add(new String[]{"#266D8764"});
        palette.add(new String[]{"#26825A2C"});
        palette.add(new String[]{"#264d79ff"});
        palette.add(new String[]{"#26ff6600"});
        palette.add(new String[]{"#266A00FF"});
        palette.add(new String[]{"#261BA1E2"});
        return palette;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setDither(true);
        // The colour string is parsed again on every draw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // paint2 copies paint's anti-alias and dither settings and then switches to filled shapes;
        // every shape below is drawn with paint2.
        paint2.set(paint);
        paint2.setColor(Color.parseColor(colors[0]));
        paint2.setStrokeWidth(10);
        paint2.setStyle(Paint.Style.FILL);

        // Each group is a moveTo followed by three lineTo calls back to its start, giving one
        // triangle that the fill closes. The third and fourth triangles are already mirror images
        // of each other across centerX.
        tracePath.reset();
        tracePath.moveTo(margin, margin);
        tracePath.lineTo(centerX - margin, centerY - eighthY);
        tracePath.lineTo(centerX - arm, centerY - eighthY);
        tracePath.lineTo(margin, margin);
        tracePath.moveTo(thirdX, margin);
        tracePath.lineTo(width, centerY + margin);
        tracePath.lineTo(width, centerY + armLong);
        tracePath.lineTo(thirdX, margin);
        tracePath.moveTo(margin, height - quarterY);
        tracePath.lineTo(thirdX, centerY + tenthY);
        tracePath.lineTo(thirdX - margin, centerY + tenthY - arm);
        tracePath.lineTo(margin, height - quarterY);
        tracePath.moveTo(width - margin, height - quarterY);
        tracePath.lineTo(width - thirdX, centerY + tenthY);
        tracePath.lineTo(width - thirdX + margin, centerY + tenthY - arm);
        tracePath.lineTo(width - margin, height - quarterY);
        tracePath.moveTo(thirdX, height - margin);
        tracePath.lineTo(width, seventhY);
        tracePath.lineTo(width, seventhY + arm);
        tracePath.lineTo(thirdX, height - margin);
        tracePath.moveTo(margin, height - margin);
        tracePath.lineTo(width, centerY + twelfthY);
        tracePath.lineTo(width, centerY + twelfthY + arm);
        tracePath.lineTo(margin, height - margin);
        canvas.drawPath(tracePath, paint2);

        // These are reflections of tracePath's first, second, fifth and sixth triangles across the
        // vertical centre: each x becomes width - x, so margin becomes width - margin, thirdX
        // becomes width - thirdX and width becomes 0.
        mirrorPath.reset();
        mirrorPath.moveTo(width - thirdX, margin);
        mirrorPath.lineTo(0, centerY + margin);
        mirrorPath.lineTo(0, centerY + armLong);
        mirrorPath.lineTo(width - thirdX, margin);
        mirrorPath.moveTo(width - margin, margin);
        mirrorPath.lineTo(centerX + margin, centerY - eighthY);
        mirrorPath.lineTo(centerX + arm, centerY - eighthY);
        mirrorPath.lineTo(width - margin, margin);
        mirrorPath.moveTo(width - thirdX, height-margin);
        mirrorPath.lineTo(0, seventhY);
        mirrorPath.lineTo(0, seventhY + arm);
        mirrorPath.lineTo(width - thirdX, height-margin);
        mirrorPath.moveTo(width - margin, height-margin);
        mirrorPath.lineTo(0, centerY + twelfthY);
        mirrorPath.lineTo(0, centerY + twelfthY + arm);
        mirrorPath.lineTo(width - margin, height-margin);
        canvas.drawPath(mirrorPath, paint2);

        // There are twelve dots in total, four along the top, and ten of them sit on triangle
        // tips.
        canvas.drawCircle(margin, margin, dotRadius, paint2);
        canvas.drawCircle(thirdX, margin, dotRadius, paint2);
        canvas.drawCircle(width - thirdX, margin, dotRadius, paint2);
        canvas.drawCircle(width - margin, margin, dotRadius, paint2);

        // These two quarter-height dots are the only ones that are not on a triangle vertex.
        canvas.drawCircle(margin, quarterY, dotRadius, paint2);
        canvas.drawCircle(width - margin, quarterY, dotRadius, paint2);

        canvas.drawCircle(margin, height - quarterY, dotRadius, paint2);
        canvas.drawCircle(thirdX, height - margin, dotRadius, paint2);
        canvas.drawCircle(width - thirdX, height - margin, dotRadius, paint2);
        canvas.drawCircle(width - margin, height - quarterY, dotRadius, paint2);

        canvas.drawCircle(margin, height - margin, dotRadius, paint2);
        canvas.drawCircle(width - margin, height - margin, dotRadius, paint2);
    }

    @Override
    public boolean isAnimated() {
        // Because this returns true, the constructor accepts a custom itemColor.
        return true;
    }
}
