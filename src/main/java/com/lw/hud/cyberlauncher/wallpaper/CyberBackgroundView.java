/*
 * Paints a fixed, layered landscape wallpaper onto the canvas in back-to-front order: a full
 * background, a disc, two ridge bands anchored on points of the disc's edge, a third band, two
 * rows of small triangles, a ground strip and pairs of short horizontal lines across it. The
 * constructor picks one eight-colour palette by index and sizes everything from the given screen
 * width and height. In onDraw each shape resets the single shared path, sets fillPaint's colour
 * and is drawn over what came before. The edge point in tipX and tipY is computed twice, and the
 * band after the second computation reads that second value, so those steps must stay in order.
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

public class CyberBackgroundView extends WallpaperBase {

    /**
     * Angle in radians of the edge point. Because x uses sin and y uses cos, 0 points straight
     * down the screen and positive angles turn toward +x, e.g. 90° lands at the disc's right edge.
     */
    double angle;

    /**
     * Last edge point computed in onDraw; it is rewritten twice per draw and the palette[4] band
     * reads the second value.
     */
    float tipX;
    float tipY;

    /**
     * Disc geometry is recomputed on every onDraw from width and height, so these fields hold the
     * last drawn values.
     */
    float circleX;
    float circleY;
    float circleRadius;

    /**
     * One path shared by every shape; each shape calls reset first, otherwise earlier subpaths
     * would be refilled in the next colour.
     */
    Path path;

    /**
     * Grid step of screenWidth / 60 in integer pixels, e.g. 1080 gives 18; widths under 60 give 0
     * and collapse every unit-based offset.
     */
    int unit;

    Paint blackPaint;
    Paint strokePaint;
    Paint glowPaint;
    Paint fillPaint;
    /**
     * Drawing is sized from these constructor arguments, not from the view's measured bounds.
     */
    int width;
    int height;

    /**
     * Eight colour strings read by index 0 to 7 in onDraw: 0 background, 1 disc, 2 and 3 the ridge
     * bands, 4 the lower band and first line set, 5 and 6 the triangle rows, 7 the ground; a
     * palette with fewer entries would fail inside onDraw.
     */
    String[] palette;

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#4A6075",
                "#f7c892",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277",});
        list.add(new String[]{
                "#962424",
                "#f7c892",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277",});
        list.add(new String[]{
                "#4A6075",
                "#FFFFFF",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277",});
        list.add(new String[]{
                "#4A6075",
                "#6c1b22",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277",});
        list.add(new String[]{
                "#962424",
                "#FFFFFF",
                "#b9c7b8",
                "#89A99E",
                "#5F8685",
                "#414D63",
                "#8041574B",
                "#4a6277",});
        return list;
    }

    /**
     * The index selects a palette from getPossibleColorList; negative or too large values fall
     * back to the first entry, e.g. index 7 against five palettes gives palette 0, while index 4
     * gives the red background with a white disc.
     */
    public CyberBackgroundView(Context context, int screenWidth, int screenHeight, int index) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        if (colorList == null || index < 0 || index >= colorList.size()) {
            palette = colorList.get(0);
        } else
            palette = colorList.get(index);
        path = new Path();
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(0xFF000000);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.parseColor("#26ffffff"));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(unit);
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setPathEffect(new CornerPathEffect(screenWidth / 6));
        width = screenWidth;
        height = screenHeight;
        // Integer division, so the unit grid may end short of the right edge, e.g. width 1000
        // gives unit 16 and unit * 60 = 960.
        unit = screenWidth / 60;
        RectF oval = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With width 1080 this is 360, which puts the disc centre at 360 + 18 * 5 = 450.
        int width3 = width / 3;

        // The background rectangle covers the whole width by height area first, so every later
        // shape paints over it.
        fillPaint.setColor(Color.parseColor(palette[0]));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[1]));
        circleX = width3 + unit * 5;
        // Integer arithmetic: height 1920 gives circleY 768 and width 1080 gives radius 324.
        circleY = height * 2 / 5;
        float radius = (circleRadius = width * 3 / 10);
        canvas.drawCircle(circleX, circleY, radius, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // point on the circle's edge at the given angle
        angle = 115.0 / 180 * Math.PI;
        // At 115° with the numbers above, sin ≈ 0.906 and cos ≈ −0.423, so the tip is near (743.6,
        // 631.1), on the upper right of the disc.
        tipX = (float) (circleX + radius * Math.sin(angle));
        tipY = (float) (circleY + radius * Math.cos(angle));
        path.moveTo(tipX, tipY);
        // The band runs from the tip out to the right edge, down to the disc's lowest line, left
        // to x = 0 and back up a ridge of three steps to the tip; the fill closes the outline.
        path.lineTo(tipX + width / 7, tipY + height / 20);
        path.lineTo(width - unit * 4, circleY + width / 6);
        path.lineTo(width, circleY + width / 5);
        path.lineTo(width, circleY + width * 3 / 10);
        // circleY + width * 3 / 10 equals circleY + radius, the lowest point of the disc, so the
        // band's base sits on that line, e.g. 768 + 324 = 1092.
        path.lineTo(0, circleY + width * 3 / 10);
        path.lineTo(width / 4 + unit * 2, circleY + width * 3 / 10 - height / 20);
        path.lineTo(width / 4 + unit * 10, circleY + width * 3 / 10 - height / 10);
        path.lineTo(width / 4 + unit * 20, circleY + width * 3 / 10 - height / 10 - height / 30);
        path.lineTo(tipX, tipY);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // At −75°, sin ≈ −0.966 and cos ≈ 0.259, so the tip moves to about (137.0, 851.9), just
        // below centre on the disc's left.
        angle = -75.0 / 180 * Math.PI;
        tipX = (float) (circleX + radius * Math.sin(angle));
        tipY = (float) (circleY + radius * Math.cos(angle));
        // This band starts at the left edge height / 20 below the tip and fills down to tipY +
        // height / 4, e.g. from 947.9 to 1331.9, covering the disc's lower part and the base of
        // the previous band.
        path.moveTo(0, tipY + height / 20);
        path.lineTo(tipX, tipY);
        path.lineTo(tipX + unit * 8, tipY + height / 10);
        path.lineTo(tipX + unit * 15, tipY + height / 10 - height / 60);
        path.lineTo(tipX + unit * 22, tipY + height / 10 - height / 20);
        path.lineTo(width * 67 / 100, tipY + height / 10 - height / 12);
        path.lineTo(width * 75 / 100, tipY + height / 10 - height / 20);
        path.lineTo(width * 88 / 100, tipY + height / 10 - height / 60);
        path.lineTo(width, tipY + height / 10);
        path.lineTo(width, tipY + height / 4);
        path.lineTo(0, tipY + height / 4);
        path.lineTo(0, tipY + height / 20);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // Still uses the −75° tip, so this block must stay after the previous one; it spans tipY +
        // height / 10 to tipY + height / 3, e.g. 947.9 to 1491.9, over the palette[3] band.
        path.moveTo(0, tipY + height / 10);
        path.lineTo(tipX, tipY + height / 8);
        path.lineTo(tipX + unit * 5, tipY + height / 5);
        path.lineTo(width / 3 + unit * 3, tipY + height / 7);
        path.lineTo(width / 2, tipY + height / 9);
        path.lineTo(width / 2 + unit * 5, tipY + height / 9 + height / 60);
        path.lineTo(width * 80 / 100, tipY + height / 5);
        path.lineTo(width * 90 / 100, tipY + height / 6);
        path.lineTo(width, tipY + height / 7);
        path.lineTo(width, tipY + height / 3);
        path.lineTo(0, tipY + height / 3);
        path.lineTo(0, tipY + height / 10);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[5]));
        path.reset();
        // The triangle row sits on the base line height − height * 3 / 10, e.g. 1920 − 576 = 1344;
        // each triangle is eight units wide and peaks at height / 10 or lower, and each gets its
        // own reset path so the fill closes it separately.
        path.moveTo(0, height - height * 3 / 10);
        path.lineTo(unit * 4, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 8, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 8, height - height * 3 / 10);
        path.lineTo(unit * 12, height - height * 3 / 10 - height / 12);
        path.lineTo(unit * 16, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 16, height - height * 3 / 10);
        path.lineTo(unit * 20, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 24, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 24, height - height * 3 / 10);
        path.lineTo(unit * 28, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 32, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 32, height - height * 3 / 10);
        path.lineTo(unit * 36, height - height * 3 / 10 - height / 13);
        path.lineTo(unit * 40, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 40, height - height * 3 / 10);
        path.lineTo(unit * 44, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 48, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 48, height - height * 3 / 10);
        path.lineTo(unit * 52, height - height * 3 / 10 - height / 15);
        path.lineTo(unit * 56, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 56, height - height * 3 / 10);
        // The row runs to unit * 88 while unit * 60 never exceeds width, so at width 1080
        // triangles beyond x = 1080 fall outside the canvas and are clipped.
        path.lineTo(unit * 60, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 64, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 64, height - height * 3 / 10);
        path.lineTo(unit * 68, height - height * 3 / 10 - height / 11);
        path.lineTo(unit * 72, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 72, height - height * 3 / 10);
        path.lineTo(unit * 76, height - height * 3 / 10 - height / 13);
        path.lineTo(unit * 80, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 80, height - height * 3 / 10);
        path.lineTo(unit * 84, height - height * 3 / 10 - height / 10);
        path.lineTo(unit * 88, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[6]));
        path.reset();
        // The second row starts at −unit * 4, half a triangle to the left of the first, so its
        // triangles, each height / 20 tall (96 at height 1920), sit between the taller peaks and
        // are drawn over them.
        path.moveTo(-unit * 4, height - height * 3 / 10);
        path.lineTo(0, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 4, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 4, height - height * 3 / 10);
        path.lineTo(unit * 8, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 12, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 12, height - height * 3 / 10);
        path.lineTo(unit * 16, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 20, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 20, height - height * 3 / 10);
        path.lineTo(unit * 24, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 28, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 28, height - height * 3 / 10);
        path.lineTo(unit * 32, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 36, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 36, height - height * 3 / 10);
        path.lineTo(unit * 40, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 44, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 44, height - height * 3 / 10);
        path.lineTo(unit * 48, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 52, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 52, height - height * 3 / 10);
        path.lineTo(unit * 56, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 60, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 60, height - height * 3 / 10);
        path.lineTo(unit * 64, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 68, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 68, height - height * 3 / 10);
        path.lineTo(unit * 72, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 76, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(unit * 76, height - height * 3 / 10);
        path.lineTo(unit * 80, height - height * 3 / 10 - height / 20);
        path.lineTo(unit * 84, height - height * 3 / 10);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[7]));
        path.reset();
        // The ground rectangle fills from the triangle base line to the bottom, so its top edge
        // meets every triangle's base exactly.
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height - height * 3 / 10);
        path.lineTo(0, height - height * 3 / 10);
        path.lineTo(0, height);
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[4]));
        // drawLine ignores the paint's fill style, and fillPaint never gets a stroke width, so
        // each line is a one-pixel hairline; all are placed as fractions of height below the
        // ground's top edge.
        canvas.drawLine(unit * 2, height - height * 3 / 10 + height / 100, unit * 6, height - height * 3 / 10 + height / 100, fillPaint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 100, width * 3 / 4, height - height * 3 / 10 + height / 100, fillPaint);
        canvas.drawLine(width * 4 / 5, height - height * 3 / 10 + height / 80, width, height - height * 3 / 10 + height / 80, fillPaint);
        canvas.drawLine(width / 2, height - height * 3 / 10 + height / 30, width * 3 / 4, height - height * 3 / 10 + height / 30, fillPaint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 10, width * 3 / 4, height - height * 3 / 10 + height / 10, fillPaint);
        canvas.drawLine(0, height - height * 3 / 10 + height / 15, unit * 10, height - height * 3 / 10 + height / 15, fillPaint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 10, width / 2, height - height * 3 / 10 + height / 10, fillPaint);
        canvas.drawLine(width * 3 / 4, height - height * 3 / 10 + height / 10, width, height - height * 3 / 10 + height / 10, fillPaint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 9, width / 2, height - height * 3 / 10 + height / 9, fillPaint);
        canvas.drawLine(unit * 5, height - height * 3 / 10 + height / 6, width / 2, height - height * 3 / 10 + height / 6, fillPaint);
        canvas.drawLine(width - width / 3, height - height * 3 / 10 + height / 5, width, height - height * 3 / 10 + height / 5, fillPaint);
        canvas.drawLine(unit, height - height * 3 / 10 + height / 9, width / 2, height - height * 3 / 10 + height / 9, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[2]));
        // Repeats the previous line set in palette[2], each copy shifted down height / 100 (19 px
        // at height 1920), so every line appears as a two-tone pair.
        canvas.drawLine(unit * 2, height - height * 3 / 10 + height / 100 + height / 100, unit * 6, height - height * 3 / 10 + height / 100 + height / 100, fillPaint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 100 + height / 100, width * 3 / 4, height - height * 3 / 10 + height / 100 + height / 100, fillPaint);
        canvas.drawLine(width * 4 / 5, height - height * 3 / 10 + height / 80 + height / 100, width, height - height * 3 / 10 + height / 80 + height / 100, fillPaint);
        canvas.drawLine(width / 2, height - height * 3 / 10 + height / 30 + height / 100, width * 3 / 4, height - height * 3 / 10 + height / 30 + height / 100, fillPaint);
        canvas.drawLine(width * 3 / 5, height - height * 3 / 10 + height / 10 + height / 100, width * 3 / 4, height - height * 3 / 10 + height / 10 + height / 100, fillPaint);
        canvas.drawLine(0, height - height * 3 / 10 + height / 15 + height / 100, unit * 10, height - height * 3 / 10 + height / 15 + height / 100, fillPaint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 10 + height / 100, width / 2, height - height * 3 / 10 + height / 10 + height / 100, fillPaint);
        // From here the shift is height / 60 (32 px at height 1920), giving these pairs a wider
        // gap.
        canvas.drawLine(width * 3 / 4, height - height * 3 / 10 + height / 10 + height / 60, width, height - height * 3 / 10 + height / 10 + height / 60, fillPaint);
        canvas.drawLine(width / 4, height - height * 3 / 10 + height / 9 + height / 60, width / 2, height - height * 3 / 10 + height / 9 + height / 60, fillPaint);
        canvas.drawLine(unit * 5, height - height * 3 / 10 + height / 6 + height / 60, width / 2, height - height * 3 / 10 + height / 6 + height / 60, fillPaint);
        canvas.drawLine(width - width / 3, height - height * 3 / 10 + height / 5 + height / 60, width, height - height * 3 / 10 + height / 5 + height / 60, fillPaint);
        canvas.drawLine(unit, height - height * 3 / 10 + height / 9 + height / 60, width / 2, height - height * 3 / 10 + height / 9 + height / 60, fillPaint);
    }

    /**
     * Answers the base class with true; onDraw itself reads no clock or counter, so each pass
     * draws the same picture for the same size and palette.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
