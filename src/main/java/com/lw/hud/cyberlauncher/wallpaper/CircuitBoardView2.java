/*
 * Draws a fixed circuit-board backdrop. The constructor picks a three-colour palette and scales
 * every coordinate from a unit of one thirty-fifth of the given width. It builds two paths and the
 * paints once, and onDraw only replays them over a black background. The palette comes either from
 * a caller's six-digit hex base or from getPossibleColorList by index. The circle centres computed
 * in onDraw must stay in step with the detailPath end points set in the constructor.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitBoardView2 extends WallpaperBase {
    Paint fillPaint;
    Paint strokePaint;
    Paint circlePaint;
    Paint outlinePaint;
    Paint accentPaint;
    Path mainPath;
    Path detailPath;
    /**
     * These lengths are kept as fields because onDraw rebuilds the four circle centres from them;
     * every other length lives only in the constructor.
     */
    int twoUnits;
    int fiveUnits;
    int sixUnits;
    int thirdWidth;
    int quarterWidth;
    int twoThirdsWidth;
    int threeQuartersWidth;
    int eighthHeight;
    int quarterHeight;

    /**
     * Three Color.parseColor strings: index 0 feeds outlinePaint, index 1 accentPaint, and index 2
     * the fill, hairline and circle paints.
     */
    String[] colors;

    /**
     * The geometry comes from the width and height passed here and is not recomputed for a later
     * size change. color_base is read only when color_index is -1, and it must be six hex digits
     * so the eight-digit forms built from it still parse.
     */
    public CircuitBoardView2(Context context, int width, int height, int color_index, String color_base) {
        super(context);
        long beginTime = System.currentTimeMillis();

        // isAnimated() is always true here, so this branch runs whenever color_index is -1 and
        // color_base is non-null. The two-digit prefixes on the second and third entries become
        // the alpha byte when Color.parseColor reads an eight-digit string.
        if (isAnimated() && color_index == -1 && color_base != null) {
            colors = new String[]{"#" + color_base, "#26" + color_base, "#1A" + color_base};
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            // Any index outside the list falls back to the first palette, for example -1 without a
            // base, or 20 and above.
            if (colorList != null && color_index >= 0 && color_index < colorList.size()) {
                colors = colorList.get(color_index);
            } else {
                colors = colorList.get(0);
            }
        }
        // Integer division: width 1080 gives unit 30, so twoUnits is 60 and sixUnits 180. A width
        // under 35 makes unit 0 and collapses every unit offset to nothing.
        int unit = width / 35;
        this.twoUnits = unit * 2;
        int threeUnits = unit * 3;
        int fourUnits = unit * 4;
        this.fiveUnits = unit * 5;
        this.sixUnits = unit * 6;
        int sevenUnits = unit * 7;
        int nineUnits = unit * 9;
        int thirdUnit = unit / 3;
        int halfThreeUnits = threeUnits / 2;
        int halfWidth = width / 2;
        this.thirdWidth = width / 3;
        this.quarterWidth = width / 4;
        int fifthWidth = width / 5;
        int tenthWidth = width / 10;
        this.twoThirdsWidth = width * 2 / 3;
        this.threeQuartersWidth = width * 3 / 4;
        // With height 1920, eighthHeight is 240 and quarterHeight 480, the bands most shapes below
        // hang from.
        this.eighthHeight = height / 8;
        this.quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int tenthHeight = height / 10;
        int twoThirdsHeight = height * 2 / 3;
        int fourFifthsHeight = height * 4 / 5;

        // --- Setup Paints ---
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setStyle(Paint.Style.STROKE);

        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies every attribute of outlinePaint, including the STROKE style and dither. The
        // colour and width changes must come after it or they would be overwritten.
        accentPaint.set(this.outlinePaint);
        accentPaint.setColor(Color.parseColor(colors[1]));
        accentPaint.setStrokeWidth(3);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);

        // No stroke width is set, so it stays at 0, which Android draws as a one-pixel hairline.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setStyle(Paint.Style.STROKE);

        // Circle Paint
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor(colors[2]));
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.mainPath = new Path();


        // First contour: a ragged band along the top edge that starts and ends at the origin. With
        // width 1080 and height 1920, its notch at fifthWidth (216) reaches y = 240 - 120 = 120.
        this.mainPath.moveTo(0, 0);
        this.mainPath.lineTo(0, eighthHeight);
        this.mainPath.lineTo(tenthWidth, eighthHeight);
        this.mainPath.lineTo(tenthWidth, eighthHeight - unit);
        this.mainPath.lineTo(fifthWidth, eighthHeight - eighthHeight / 2);
        this.mainPath.lineTo(fifthWidth, eighthHeight * 3 / 2 - unit);
        this.mainPath.lineTo(fifthWidth + unit, twoUnits);
        this.mainPath.lineTo(width - halfWidth, twoUnits);
        this.mainPath.lineTo(width - halfWidth + unit, unit);
        this.mainPath.lineTo(width - quarterWidth, unit);
        this.mainPath.lineTo(width - quarterWidth + twoUnits, threeUnits);
        this.mainPath.lineTo(width - quarterWidth + twoUnits, eighthHeight - unit);
        this.mainPath.lineTo(width - unit, eighthHeight - unit);
        this.mainPath.lineTo(width - unit, quarterHeight);
        this.mainPath.lineTo(width, quarterHeight);
        this.mainPath.lineTo(width, twoUnits);
        this.mainPath.lineTo(width - unit, 0);
        this.mainPath.lineTo(0, 0);

        // Second contour: a column down the right edge ending at height - unit. eighthHeight -
        // eighthHeight is simply 0, so several of its points sit on the top edge.
        this.mainPath.moveTo(width, quarterHeight - unit);

        this.mainPath.lineTo(width - quarterWidth, eighthHeight - eighthHeight);
        this.mainPath.lineTo(width - quarterWidth, eighthHeight);
        this.mainPath.lineTo(width - threeUnits, eighthHeight + eighthHeight);
        this.mainPath.lineTo(width - threeUnits, height - tenthHeight);
        this.mainPath.lineTo(width, height - unit);
        this.mainPath.lineTo(width, eighthHeight + eighthHeight - threeUnits);
        this.mainPath.lineTo(width - quarterWidth + threeUnits, eighthHeight - threeUnits);
        this.mainPath.lineTo(width - unit, eighthHeight - eighthHeight);
        this.mainPath.lineTo(width, eighthHeight - eighthHeight);
        this.mainPath.lineTo(width, quarterHeight - unit);


        // Third contour: a stepped band across the bottom, rising near the right side to height -
        // nineUnits (1920 - 270 = 1650 in the example).
        this.mainPath.moveTo(0, height);

        this.mainPath.lineTo(0, height - threeUnits);
        this.mainPath.lineTo(quarterWidth, height - threeUnits);
        this.mainPath.lineTo(quarterWidth + unit, height - fiveUnits);
        this.mainPath.lineTo(halfWidth + unit, height - fiveUnits);
        this.mainPath.lineTo(halfWidth + fourUnits, height - nineUnits);
        this.mainPath.lineTo(width - threeUnits, height - nineUnits);
        this.mainPath.lineTo(width, height - sevenUnits);
        this.mainPath.lineTo(width, height);
        this.mainPath.lineTo(0, height);

        // Fourth contour: a zigzag strip down the left edge between x = 0 and fourUnits, brought
        // back to (0, fifthHeight).
        this.mainPath.moveTo(0, fifthHeight);
        this.mainPath.lineTo(twoUnits, fifthHeight + twoUnits);
        this.mainPath.lineTo(twoUnits, quarterHeight + threeUnits);
        this.mainPath.lineTo(fourUnits, quarterHeight + fiveUnits);
        this.mainPath.lineTo(fourUnits, eighthHeight - unit);
        this.mainPath.lineTo(twoUnits, eighthHeight + unit);
        this.mainPath.lineTo(twoUnits, twoThirdsHeight);
        this.mainPath.lineTo(thirdUnit, twoThirdsHeight + unit);
        this.mainPath.lineTo(thirdUnit, fourFifthsHeight);
        this.mainPath.lineTo(halfThreeUnits, fourFifthsHeight + unit);
        this.mainPath.lineTo(halfThreeUnits, height - fiveUnits);
        this.mainPath.lineTo(thirdUnit, height - fourUnits);
        this.mainPath.lineTo(thirdUnit, height);
        this.mainPath.lineTo(0, height);
        this.mainPath.lineTo(0, eighthHeight);
        this.mainPath.lineTo(twoUnits, eighthHeight - twoUnits);
        this.mainPath.lineTo(twoUnits, quarterHeight + sixUnits);
        this.mainPath.lineTo(0, quarterHeight + fourUnits);
        this.mainPath.lineTo(0, fifthHeight);

        // Connector lines ending in the circles drawn in onDraw
        this.detailPath = new Path();
        this.detailPath.moveTo(0, quarterHeight);
        this.detailPath.lineTo(quarterWidth, quarterHeight);
        this.detailPath.lineTo(quarterWidth + twoUnits,
                quarterHeight - twoUnits);
        this.detailPath.lineTo(threeQuartersWidth,
                quarterHeight - twoUnits);

        this.detailPath.moveTo(width,
                eighthHeight + threeUnits);
        this.detailPath.lineTo(threeQuartersWidth,
                eighthHeight + threeUnits);
        this.detailPath.lineTo(threeQuartersWidth - twoUnits,
                eighthHeight + fiveUnits);
        this.detailPath.lineTo(quarterWidth,
                eighthHeight + fiveUnits);
        // With width 1920 and height 1080, unit is 54, so sixUnits is 324 against an eighthHeight
        // of 135. These two lines and their circles then sit at y = -189, above the visible area.
        this.detailPath.moveTo(0,
                eighthHeight - sixUnits);
        this.detailPath.lineTo(thirdWidth - twoUnits,
                eighthHeight - sixUnits);

        this.detailPath.moveTo(width,
                eighthHeight - sixUnits);
        this.detailPath.lineTo(twoThirdsWidth + twoUnits,
                eighthHeight - sixUnits);
    }

    /**
     * Builds a fresh list on every call. Each of the twenty entries holds a base colour and two
     * alpha-prefixed copies of it, the same layout the constructor builds from color_base. The
     * list order defines what each color_index means.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#0BD318", "#260BD318","#1A0BD318"});
        colors.add(new String[]{"#FFCD02", "#26FFCD02","#1AFFCD02"});
        colors.add(new String[]{"#FF0000", "#26FF0000","#1AFF0000"});
        colors.add(new String[]{"#87CEFA", "#2687CEFA","#1A87CEFA"});
        colors.add(new String[]{"#01FDD7", "#2601FDD7","#1A01FDD7"});
        colors.add(new String[]{"#b3ffb3", "#26b3ffb3","#1Ab3ffb3"});
        colors.add(new String[]{"#C86EDF", "#26C86EDF","#1AC86EDF"});
        colors.add(new String[]{"#808000", "#26808000","#1A808000"});
        colors.add(new String[]{"#F0A30A", "#26F0A30A","#1AF0A30A"});
        colors.add(new String[]{"#A04000", "#26A04000","#1AA04000"});
        colors.add(new String[]{"#CCCCCC", "#26CCCCCC","#1ACCCCCC"});
        colors.add(new String[]{"#76608A", "#2676608A","#1A76608A"});
        colors.add(new String[]{"#87794E", "#2687794E","#1A87794E"});
        colors.add(new String[]{"#D80073", "#26D80073","#1AD80073"});
        colors.add(new String[]{"#6D8764", "#266D8764","#1A6D8764"});
        colors.add(new String[]{"#825A2C", "#26825A2C","#1A825A2C"});
        colors.add(new String[]{"#4d79ff", "#264d79ff","#1A4d79ff"});
        colors.add(new String[]{"#ff6600", "#26ff6600","#1Aff6600"});
        colors.add(new String[]{"#6A00FF", "#266A00FF","#1A6A00FF"});
        colors.add(new String[]{"#1BA1E2", "#261BA1E2","#1A1BA1E2"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The outline stroke goes first so the fill painted after it lies over its inner half;
        // each contour is filled as if closed.
        canvas.drawPath(mainPath, this.accentPaint);
        canvas.drawPath(mainPath, this.fillPaint);
        // The accent stroke gives the connector lines their width, and the hairline in the fill
        // colour runs along their middle.
        canvas.drawPath(detailPath, this.accentPaint);
        canvas.drawPath(detailPath, this.strokePaint);
        // The radius is a fixed 20 pixels, not scaled by unit. Each centre is the end point of one
        // detailPath line, so moving either one means moving both.
        canvas.drawCircle(threeQuartersWidth,(quarterHeight - twoUnits), 20.0f, circlePaint);
        canvas.drawCircle(quarterWidth,(eighthHeight + fiveUnits), 20.0f, circlePaint);
        canvas.drawCircle(thirdWidth - twoUnits,(eighthHeight - sixUnits), 20.0f, circlePaint);
        canvas.drawCircle(twoThirdsWidth + twoUnits,(eighthHeight - sixUnits), 20.0f, circlePaint);
    }

    /**
     * Always true, which keeps the color_base branch of the constructor reachable.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
