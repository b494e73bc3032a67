/*
 * Paints a night wallpaper: a vertical gradient sky with randomly scattered star rings, and a dark
 * skyline along the lower edge built from fixed proportions. The constructor picks one palette
 * from getPossibleColorList by index and builds all the Paints from it. onDraw calls
 * drawBackground and then drawIcon, so the skyline covers the gradient. drawIcon lays out each
 * shape on a grid of size/30 units and reuses one Path, resetting it before each shape; drawSquare
 * resets that same Path for every window square. Star positions are not stored, so each onDraw
 * scatters them anew.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Holds the chosen palette and the Paints built from it; all layout values come from the width and
 * height given at construction, not from the canvas.
 */
public class StarGlyphView extends WallpaperBase {
    /**
     * Nine color strings picked once in the constructor; indices 0 and 1 color the Paints, 2 the
     * stars, and 3 to 8 the sky gradient.
     */
    private final String[] colorPalette;
    Paint mainPaint,starPaint,gradientPaint;

    /**
     * unitSize is width/60 in whole pixels; it sets every stroke width and how far the skyline
     * sits above the bottom edge.
     */
    int width,height,unitSize;
    Paint linePaint, gridPaint, thickPaint, thinPaint, fillPaint, accentPaint;
    /**
     * One Path shared by drawIcon and drawSquare; onDraw passes this field into drawIcon, which
     * clears it before each shape.
     */
    Path path;
    /**
     * Uses palette colorIndex when that index lies within the list; a negative or too large index
     * gives palette 0. The stored width and height drive the whole layout, independent of the
     * view's measured size.
     */
    public StarGlyphView(Context context,int width,int height,int colorIndex) {
        super(context);
        List<String[]> c = getPossibleColorList();
        if (c != null && colorIndex >= 0 && colorIndex < c.size()) {
            colorPalette = c.get(colorIndex);
        } else {
            // fallback to first palette
            colorPalette = c.get(0);
        }
        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives 18. Widths below 60 give 0, which makes every stroke
        // width below 0 as well, and Android draws a width of 0 as a hairline.
        this.unitSize = width / 60; // Base unit for grid
        int unitSize2 = height/ 60;

        path = new Path();
        starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        starPaint.setStyle(Paint.Style.FILL);
        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setStyle(Paint.Style.FILL);
        // Integer division again: with unitSize 18, unitSize/5 is 3, /4 is 4, /3 is 6 and /2 is 9.
        // mainPaint only fills squares, so its stroke width does not change what is drawn.
        mainPaint.setStrokeWidth(unitSize / 5);
        mainPaint.setColor((Color.parseColor(colorPalette[0])));

        // gridPaint, thickPaint and thinPaint use light color 0, so their stripes show up over the
        // dark shapes filled with color 1.
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(unitSize / 3);
        gridPaint.setColor((Color.parseColor(colorPalette[0])));

        thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setStrokeWidth(unitSize / 2);
        thickPaint.setColor((Color.parseColor(colorPalette[0])));

        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setStrokeWidth(unitSize / 5);
        thinPaint.setColor((Color.parseColor(colorPalette[0])));

        // accentPaint shares dark color 1 with fillPaint. Its FILL style matters only for the
        // annex path; drawLine calls made with it still use its unitSize/3 width.
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setStrokeWidth(unitSize / 3);
        accentPaint.setColor((Color.parseColor(colorPalette[1])));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(unitSize / 4);
        fillPaint.setColor((Color.parseColor(colorPalette[1])));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(unitSize / 5);
        linePaint.setColor((Color.parseColor(colorPalette[1])));

        path = new Path();
    }

    /**
     * Fills the whole width by height area with a gradient from palette entries 3 to 8, then
     * strokes 100 small circles as stars on top.
     */
    private void drawBackground(Canvas canvas) {
        // The gradient runs along the centre line from the bottom edge (y = height) to the top (y
        // = 0), so position 0 is the bottom. With CLAMP, the lowest 16% is solid entry 3 and the
        // top 4% is solid entry 8. For example, at height 1920 everything at y ≥ 1612.8 is flat.
        Shader lGShader = new LinearGradient(
                width / 2,
                height,
                width / 2,
                0,
                new int[]{
                        Color.parseColor(colorPalette[3]),
                        Color.parseColor(colorPalette[4]),
                        Color.parseColor(colorPalette[5]),
                        Color.parseColor(colorPalette[6]),
                        Color.parseColor(colorPalette[7]),
                        Color.parseColor(colorPalette[8])
                },
                new float[]{0.16F, 0.32F, 0.48F, 0.64F, 0.8F, 0.96F},
                Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(lGShader);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, gradientPaint);

        // starPaint is created with FILL in the constructor and switched to STROKE here before
        // use, so stars come out as rings of radius 2 px drawn with the default hairline width.
        starPaint.setStyle(Paint.Style.STROKE);
        starPaint.setColor(Color.parseColor(colorPalette[2]));
        int starCount=100;
        for(int i=0;i<starCount;i++) {
            // x falls in [0, width) and y in [0, height - height/4), keeping stars out of the
            // lowest quarter; at height 1920, y stays below 1440. A fresh Random for each
            // coordinate and no stored positions mean the pattern changes on every draw.
            canvas.drawCircle(randomX(0, width), randomY(0, height - height / 4), 2, starPaint);
        }
    }
    /**
     * Draws the skyline in a box size wide and size/2 tall, starting at startX and startY. Every
     * coordinate is startX or startY plus multiples of unit = size/30, so the picture scales with
     * size. baseY = startY + size/2 is the ground line that each building rests on. Solid shapes
     * use fillPaint or accentPaint, windows use mainPaint through drawSquare, and stripes use
     * gridPaint, thickPaint or thinPaint.
     */
    private void drawIcon(Canvas canvas, float startX, float startY, float size, Path path) {
        float unit = size / 30f; // Base unit for grid
        // mL is half of size, which is 15 units, so the fractions of mL below convert directly:
        // mL/8 is 1.875 units, mL/5 is 3 units and mL/3 is 5 units.
        float mL = size / 2f;

        // Stepped outline on the far left
        path.reset();
        float halfUnit = unit / 2.0F;
        float cloudLeft = startX + halfUnit;
        // With onDraw's arguments at width 1080 and height 1920: unit is 36, startY = 1920 - 540 -
        // 144 = 1236 and baseY = 1776, so the ground sits 144 px above the bottom.
        float baseY = startY + mL;
        path.moveTo(cloudLeft, baseY);
        // The leftmost outline spans x from 0.5u to 3u and climbs in steps to cloudTop - unit,
        // 2.875 units above the ground. The path ends on the ground, and the FILL style closes it
        // back to its start.
        float cloudTop = baseY - mL / 8.0F;
        path.lineTo(cloudLeft, cloudTop);
        float oneUnitX = startX + unit;
        path.lineTo(oneUnitX, cloudTop);
        float cloudStepY = cloudTop - halfUnit;
        path.lineTo(oneUnitX, cloudStepY);
        float twoUnits = unit * 2.0F;
        float thirdUnit = unit / 3.0F;
        float cloudStepX = startX + twoUnits - thirdUnit;
        path.lineTo(cloudStepX, cloudStepY);
        path.lineTo(cloudStepX, cloudStepY);
        float cloudPeakY = cloudTop - unit;
        path.lineTo(cloudStepX, cloudPeakY);
        float threeUnits = unit * 3.0F;
        float threeUnitX = startX + threeUnits;
        path.lineTo(threeUnitX, cloudPeakY);
        path.lineTo(threeUnitX, baseY);
        canvas.drawPath(path, fillPaint);

        float sixthUnit = unit / 6.0F;
        float lineX1 = oneUnitX + sixthUnit;
        float lineTopY = cloudStepY - unit / 8.0F;
        // Three dark strokes at 1.17u, 1.33u and 1.5u rise from just above the middle step to peak
        // height, like a railing. The antenna at 2.3u then reaches one unit above the peak.
        canvas.drawLine(lineX1, lineTopY, lineX1, cloudPeakY, linePaint);
        float lineX2 = lineX1 + sixthUnit;
        canvas.drawLine(lineX2, lineTopY, lineX2, cloudPeakY, linePaint);
        float lineX3 = lineX1 + twoUnits / 6.0F;
        canvas.drawLine(lineX3, lineTopY, lineX3, cloudPeakY, linePaint);
        float fiveUnits = unit * 5.0F;
        float twoAndHalfUnits = fiveUnits / 2.0F;
        float fifthUnit = unit / 5.0F;
        float antennaX = startX + twoAndHalfUnits - fifthUnit;
        canvas.drawLine(antennaX, cloudPeakY, antennaX, cloudTop - twoUnits, linePaint);

        // First tower
        path.reset();
        float ninthUnit = unit / 9.0F;
        float towerLeft = threeUnitX + ninthUnit;
        path.moveTo(towerLeft, baseY);
        // The first tower's left wall is at about 3.1u, with a shoulder 5 units above the ground
        // (mL/3). Its right part climbs to 7.5 units, and a slanted edge takes it to 9.75 units
        // (13·mL/20) at x = 6.5u.
        float sixthSize = mL / 3.0F;
        float towerTop = baseY - sixthSize;
        path.lineTo(towerLeft, towerTop);
        float towerInnerX = threeUnitX - ninthUnit;
        path.lineTo(towerInnerX, towerTop);
        float towerStepY = towerTop - sixthUnit;
        path.lineTo(towerInnerX, towerStepY);
        float towerX = threeUnitX + halfUnit;
        path.lineTo(towerX, towerStepY);
        float quarterUnit = unit / 4.0F;
        float towerStepY2 = towerTop - quarterUnit;
        path.lineTo(towerX, towerStepY2);
        float towerStepX = towerX + fifthUnit;
        path.lineTo(towerStepX, towerStepY2);
        path.lineTo(towerStepX, towerStepY2);
        float towerStepX2 = towerX + thirdUnit;
        path.lineTo(towerStepX2, towerStepY2);
        float quarterSize = mL / 2.0F;
        path.lineTo(towerStepX2, baseY - quarterSize);
        float thirteenUnits = unit * 13.0F;
        float towerRight = startX + thirteenUnits / 2.0F;
        path.lineTo(towerRight, baseY - 13.0F * mL / 20.0F);
        path.lineTo(towerRight, baseY);
        path.lineTo(towerLeft, baseY);
        canvas.drawPath(path, fillPaint);

        // Small squares on the first tower
        float windowX = towerX + halfUnit;
        float midY = startY + quarterSize;
        // These squares come after the tower's drawPath because drawSquare resets the shared path;
        // calling them before canvas.drawPath would lose the tower outline. Each window is a
        // half-unit square anchored at its top-left corner, and midY is startY + 7.5 units.
        drawSquare(canvas, windowX, midY, halfUnit, path);
        float oneAndHalfUnits = threeUnits / 2.0F;
        float windowRowY = midY + unit;
        drawSquare(canvas, threeUnitX + oneAndHalfUnits, windowRowY, halfUnit, path);
        float fiveUnitX = threeUnitX + twoUnits;
        drawSquare(canvas, fiveUnitX + thirdUnit, windowRowY, halfUnit, path);
        float threeQuarterUnits = threeUnits / 4.0F;
        float windowRowY2 = windowRowY + threeQuarterUnits;
        drawSquare(canvas, windowX, windowRowY2, halfUnit, path);
        float windowX2 = towerX + unit + thirdUnit;
        drawSquare(canvas, windowX2, windowRowY2, halfUnit, path);
        drawSquare(canvas, fiveUnitX + halfUnit, windowRowY2 + threeQuarterUnits, halfUnit, path);
        drawSquare(canvas, windowX, windowRowY2 + oneAndHalfUnits, halfUnit, path);
        float windowRowY3 = windowRowY + threeUnits;
        drawSquare(canvas, windowX, windowRowY3, halfUnit, path);
        drawSquare(canvas, windowX2, windowRowY3, halfUnit, path);
        float fourUnits = unit * 4.0F;
        float windowRowY4 = windowRowY + fourUnits;
        drawSquare(canvas, windowX, windowRowY4, halfUnit, path);
        drawSquare(canvas, windowX2, windowRowY4, halfUnit, path);
        float nineUnits = 9.0F * unit;
        float fourAndHalfUnits = nineUnits / 2.0F;
        float windowRowY5 = windowRowY + fourAndHalfUnits + thirdUnit;
        drawSquare(canvas, windowX2, windowRowY5, halfUnit, path);
        drawSquare(canvas, threeUnitX + unit + unit + halfUnit, windowRowY5, halfUnit, path);

        // Tall block
        path.reset();
        // The tall block is a plain rectangle from 6.75u to 9.75u with its top at startY + 3 units
        // (mL/5), which makes it 12 units tall.
        float sixUnits = unit * 6.0F;
        float blockLeft = startX + sixUnits + threeQuarterUnits;
        path.moveTo(blockLeft, baseY);
        float blockTop = startY + mL / 5.0F;
        path.lineTo(blockLeft, blockTop);
        float nineUnitX = startX + nineUnits;
        float blockRight = nineUnitX + threeQuarterUnits;
        path.lineTo(blockRight, blockTop);
        path.lineTo(blockRight, baseY);
        path.lineTo(blockLeft, baseY);
        canvas.drawPath(path, fillPaint);

        // Horizontal stripes on the tall block
        path.reset();
        // Short light stripes, each half a unit long, sit in three columns starting at 7u, 8u and
        // 9u. Rows step by halfUnit within each loop; the first loop, for example, gives y =
        // startY + 4.75u, 5.25u and 5.75u.
        float sevenUnits = unit * 7.0F;
        float column1X = startX + sevenUnits;
        float stripeY = startY + mL / 6.0F + unit;
        float stripeY1 = stripeY + thirdUnit;
        float column1End = column1X + halfUnit;
        canvas.drawLine(column1X, stripeY1, column1End, stripeY1, gridPaint);
        for (int i = 0; i < 3; i++) {
            float y = startY + mL / 4.0F + unit + i * halfUnit;
            canvas.drawLine(column1X, y, column1End, y, gridPaint);
        }
        float sixthSizeY = startY + sixthSize;
        float sixthSizeY2 = sixthSizeY + unit;
        float stripeY2 = sixthSizeY2 + halfUnit;
        canvas.drawLine(column1X, stripeY2, column1End, stripeY2, gridPaint);
        float fullSize = mL * 2.0F;
        float fifthSizeY = startY + fullSize / 5.0F;
        float stripeY3 = fifthSizeY + unit + halfUnit;
        canvas.drawLine(column1X, stripeY3, column1End, stripeY3, gridPaint);
        for (int i = 0; i < 3; i++) {
            float y = windowRowY + i * halfUnit;
            canvas.drawLine(column1X, y, column1End, y, gridPaint);
        }
        canvas.drawLine(column1X, stripeY3, column1End, stripeY3, gridPaint);
        float sevenHalfSizes = 7.0F * mL;
        float stripeY4 = startY + sevenHalfSizes / 10.0F - unit + halfUnit;
        canvas.drawLine(column1X, stripeY4, column1End, stripeY4, gridPaint);
        for (int i = 0; i < 4; i++) {
            float y = startY + mL * 3.0F / 4.0F + unit + i * halfUnit;
            canvas.drawLine(column1X, y, column1End, y, gridPaint);
        }
        float eightUnits = unit * 8.0F;
        float column2X = startX + eightUnits;
        float stripeY5 = blockTop + unit + thirdUnit;
        float column2End = column2X + halfUnit;
        canvas.drawLine(column2X, stripeY5, column2End, stripeY5, gridPaint);
        float stripeY6 = stripeY - thirdUnit;
        canvas.drawLine(column2X, stripeY6, column2End, stripeY6, gridPaint);
        // This is the longest run: ten rows from startY + 5.25u down to startY + 9.75u.
        for (int i = 0; i < 10; i++) {
            float y = startY + mL / 4.0F + oneAndHalfUnits + i * halfUnit;
            canvas.drawLine(column2X, y, column2End, y, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float y = startY + mL * 3.0F / 4.0F + twoUnits + i * halfUnit;
            canvas.drawLine(column2X, y, column2End, y, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float y = startY + mL * 3.0F / 5.0F + twoUnits + i * halfUnit;
            canvas.drawLine(column2X, y, column2End, y, gridPaint);
        }
        float column3End = nineUnitX + halfUnit;
        canvas.drawLine(nineUnitX, stripeY1, column3End, stripeY1, gridPaint);
        for (int i = 0; i < 4; i++) {
            float y = startY + mL / 4.0F + oneAndHalfUnits + i * halfUnit;
            canvas.drawLine(nineUnitX, y, column3End, y, gridPaint);
        }
        for (int i = 0; i < 3; i++) {
            float y = midY + halfUnit + i * halfUnit;
            canvas.drawLine(nineUnitX, y, column3End, y, gridPaint);
        }
        for (int i = 0; i < 3; i++) {
            float y = midY + threeUnits + i * halfUnit;
            canvas.drawLine(nineUnitX, y, column3End, y, gridPaint);
        }
        for (int i = 0; i < 3; i++) {
            float y = startY + mL * 3.0F / 4.0F + oneAndHalfUnits + i * halfUnit;
            canvas.drawLine(nineUnitX, y, column3End, y, gridPaint);
        }

        // Ledge between the tall block and the hall
        path.reset();
        // The ledge joining the block and the hall spans 9.75u to 10.75u, between startY + 6u
        // (fullSize/5) and startY + 10.5u. Its path is left open and the fill closes it.
        path.moveTo(blockRight, fifthSizeY);
        float tenUnits = 10.0F * unit;
        float tenUnitX = startX + tenUnits;
        float ledgeRight = tenUnitX + threeQuarterUnits;
        path.lineTo(ledgeRight, fifthSizeY);
        float thirdSizeY = startY + fullSize / 3.0F;
        float ledgeBottom = thirdSizeY + halfUnit;
        path.lineTo(ledgeRight, ledgeBottom);
        path.lineTo(blockRight, ledgeBottom);
        canvas.drawPath(path, fillPaint);

        // Hall with small squares
        path.reset();
        // The hall spans from just under 10u to just under 13u, with its top at startY + 10u
        // (fullSize/3). It must be drawn before its windows, since drawSquare reuses the path.
        float hallLeft = tenUnitX - ninthUnit;
        path.moveTo(hallLeft, baseY);
        path.lineTo(hallLeft, thirdSizeY);
        float thirteenUnitX = startX + thirteenUnits;
        float hallRight = thirteenUnitX - ninthUnit;
        path.lineTo(hallRight, thirdSizeY);
        path.lineTo(hallRight, baseY);
        path.lineTo(hallRight, baseY);
        canvas.drawPath(path, fillPaint);
        float hallX1 = tenUnitX + halfUnit;
        float hallY1 = thirdSizeY + thirdUnit;
        // The hall windows are third-unit squares placed in a loose grid, in columns at 10.5u,
        // 11u, 11.5u, 12u and 12.5u.
        drawSquare(canvas, hallX1, hallY1, thirdUnit, path);
        float hallX2 = tenUnitX + oneAndHalfUnits;
        drawSquare(canvas, hallX2, hallY1, thirdUnit, path);
        float hallX3 = tenUnitX + unit;
        float hallY2 = hallY1 + halfUnit;
        drawSquare(canvas, hallX3, hallY2, thirdUnit, path);
        float hallX4 = tenUnitX + twoUnits;
        drawSquare(canvas, hallX4, hallY2, thirdUnit, path);
        float hallY3 = ledgeBottom + unit;
        drawSquare(canvas, hallX3, hallY3, thirdUnit, path);
        drawSquare(canvas, hallX2, hallY3, thirdUnit, path);
        drawSquare(canvas, hallX4, hallY3, thirdUnit, path);
        float hallY4 = hallY3 + halfUnit;
        drawSquare(canvas, hallX3, hallY4, thirdUnit, path);
        drawSquare(canvas, hallX2, hallY4, thirdUnit, path);
        float hallY5 = hallY3 + unit;
        drawSquare(canvas, hallX3, hallY5, thirdUnit, path);
        drawSquare(canvas, hallX1, hallY5, thirdUnit, path);
        drawSquare(canvas, hallX4, hallY5, thirdUnit, path);
        drawSquare(canvas, hallX2, hallY3 + oneAndHalfUnits, thirdUnit, path);
        float hallY6 = hallY3 + twoUnits;
        drawSquare(canvas, hallX2, hallY6, thirdUnit, path);
        drawSquare(canvas, tenUnitX + twoAndHalfUnits, hallY6, thirdUnit, path);

        // Spire
        path.reset();
        // The spire shaft runs from 13u to 14.5u and rises to spireY = startY + 5.25u (7·mL/20),
        // capped by a notch a third of a unit high. A lower shoulder reaches back to about 11.8u,
        // a ninth of a unit above the hall roof.
        path.moveTo(thirteenUnitX, baseY);
        float spireRight = startX + 14.0F * unit + halfUnit;
        path.lineTo(spireRight, baseY);
        float spireY = startY + sevenHalfSizes / 20.0F;
        path.lineTo(spireRight, spireY);
        path.lineTo(spireRight, spireY);
        float spireStepX = spireRight - thirdUnit;
        path.lineTo(spireStepX, spireY);
        float spireTop = spireY - thirdUnit;
        path.lineTo(spireStepX, spireTop);
        float spireLeft = startX + 12.0F * unit + halfUnit;
        float spireLeftStep = spireLeft - thirdUnit;
        path.lineTo(spireLeftStep, spireTop);
        path.lineTo(spireLeftStep, spireY);
        float twoThirdsUnit = twoUnits / 3.0F;
        float spireBaseX = spireLeft - twoThirdsUnit;
        path.lineTo(spireBaseX, spireY);
        float roofY = thirdSizeY - ninthUnit;
        path.lineTo(spireBaseX, roofY);
        path.lineTo(thirteenUnitX, roofY);
        path.lineTo(thirteenUnitX, baseY);
        canvas.drawPath(path, fillPaint);
        // Ten light stripes half a unit apart cover spireY to spireY + 4.5u. They start a third of
        // a unit in from the shaft's left edge.
        for (int i = 0; i < 10; i++) {
            float y = spireY + i * halfUnit;
            canvas.drawLine(thirteenUnitX + thirdUnit, y, spireRight, y, gridPaint);
        }
        // The mast at 13.25u stands two units above spireY. It is drawn in the dark accent color
        // at width unitSize/3.
        float mastX = thirteenUnitX + quarterUnit;
        float mastTop = spireY - twoUnits;
        canvas.drawLine(mastX, spireY, mastX, mastTop, accentPaint);

        // Annex to the right of the spire
        path.reset();
        // The annex starts a sixth of a unit right of the spire and steps down to the right: a
        // notched cap at startY + 6u, a drop to midY, a level at midY + u/3, and a low roof at
        // startY + 12u (4·mL/5). Its right edge is about 18.53u.
        float annexLeft = spireRight + sixthUnit;
        path.moveTo(annexLeft, baseY);
        path.lineTo(annexLeft, fifthSizeY);
        float annexStepX = annexLeft + thirdUnit;
        path.lineTo(annexStepX, fifthSizeY);
        float annexStepY = fifthSizeY - thirdUnit;
        path.lineTo(annexStepX, annexStepY);
        float annexStepX2 = fourUnits / 3.0F + annexLeft;
        path.lineTo(annexStepX2, annexStepY);
        path.lineTo(annexStepX2, fifthSizeY);
        float annexStepX3 = annexLeft + unit + twoThirdsUnit;
        path.lineTo(annexStepX3, fifthSizeY);
        path.lineTo(annexStepX3, midY);
        float poleX = startX + 15.0F * unit + halfUnit;
        float annexX = poleX + sixthUnit;
        float annexRight = annexX + unit + twoThirdsUnit;
        path.lineTo(annexRight, midY);
        float annexY = midY + thirdUnit;
        path.lineTo(annexRight, annexY);
        float sixteenUnitX = startX + 16.0F * unit;
        float annexRight2 = sixteenUnitX + halfUnit + sixthUnit + twoThirdsUnit + fifthUnit;
        path.lineTo(annexRight2, annexY);
        float lowRoofY = startY + mL * 4.0F / 5.0F;
        path.lineTo(annexRight2, lowRoofY);
        float annexRight3 = startX + 17.0F * unit + halfUnit + sixthUnit + twoThirdsUnit + fifthUnit;
        path.lineTo(annexRight3, lowRoofY);
        path.lineTo(annexRight3, baseY);
        path.lineTo(annexLeft, baseY);
        canvas.drawPath(path, accentPaint);
        // Four light stripes cross the annex's middle level, two more sit lower, and one runs
        // along the cap level. poleX at 15.5u carries a second mast, which rises from half a unit
        // below spireY to the same top as the first.
        for (int i = 0; i < 4; i++) {
            float y = annexY + i * halfUnit;
            canvas.drawLine(annexX + thirdUnit, y, annexRight2, y, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float y = startY + mL * 3.0F / 5.0F + twoUnits + i * halfUnit;
            canvas.drawLine(annexLeft, y, sixteenUnitX, y, gridPaint);
        }
        canvas.drawLine(annexStepX, fifthSizeY, sixteenUnitX, fifthSizeY, gridPaint);
        float poleBottom = spireY + halfUnit;
        canvas.drawLine(poleX, poleBottom, poleX, mastTop, accentPaint);

        // Right half: second tower
        path.reset();
        // From here on, x is measured from startX + mL, which is 15 units in. The second tower's
        // lower left wall is at 18.7u, just right of the annex edge at 18.53u.
        float rightHalfX = startX + mL;
        float threeAndHalfUnits = sevenUnits / 2.0F;
        float secondLeft = rightHalfX + threeAndHalfUnits + fifthUnit;
        path.moveTo(secondLeft, baseY);
        float threeFifthsY = startY + 3.0F * mL / 5.0F;
        float secondTop = threeFifthsY + twoAndHalfUnits + thirdUnit;
        path.lineTo(secondLeft, secondTop);
        float secondX = rightHalfX + twoAndHalfUnits;
        float secondX2 = secondX + quarterUnit;
        path.lineTo(secondX2, secondTop);
        path.lineTo(secondX2, blockTop);
        float threeFifthsUnit = threeUnits / 5.0F;
        float secondX3 = secondX + threeFifthsUnit;
        path.lineTo(secondX3, blockTop);
        float secondStepY = blockTop - thirdUnit;
        path.lineTo(secondX3, secondStepY);
        float secondX4 = rightHalfX + fourAndHalfUnits;
        float secondX5 = secondX4 + threeFifthsUnit;
        path.lineTo(secondX5, secondStepY);
        path.lineTo(secondX5, blockTop);
        float secondX6 = secondX4 + unit;
        path.lineTo(secondX6, blockTop);
        path.lineTo(secondX6, sixthSizeY2);
        float secondRight = secondX4 + twoUnits;
        float secondRightY = sixthSizeY + twoUnits;
        // The second tower reaches its highest step at blockTop - u/3. Its right end is a slant
        // from (20.5u, startY + 6u) down to (21.5u, startY + 7u), and five thick light bars 0.6u
        // apart cross the body below it.
        path.lineTo(secondRight, secondRightY);
        path.lineTo(secondRight, baseY);
        path.lineTo(secondLeft, baseY);
        canvas.drawPath(path, fillPaint);
        for (int i = 0; i < 5; i++) {
            float y = secondRightY + i * threeFifthsUnit;
            canvas.drawLine(secondX6, y, secondRight, y, thickPaint);
        }
        // This antenna at 19u reaches startY, the top edge of the layout box and the highest point
        // any shape here reaches.
        float secondAntennaX = rightHalfX + threeUnits + unit;
        canvas.drawLine(secondAntennaX, poleBottom, secondAntennaX, startY, accentPaint);

        // Third tower with stepped top
        path.reset();
        // The third tower's left wall is at 21.75u, and a short diagonal meets an inner edge at
        // 21u. The roof then climbs in three tiers from midY - 3u to midY - 4u and falls back at
        // 24u. Three thin light lines trace the tiers.
        float thirdLeft = rightHalfX + sevenUnits - quarterUnit;
        path.moveTo(thirdLeft, baseY);
        path.lineTo(thirdLeft, midY - threeFifthsUnit);
        float thirdX = rightHalfX + sixUnits;
        path.lineTo(thirdX, midY - oneAndHalfUnits + fifthUnit);
        float thirdY = midY - threeUnits;
        path.lineTo(thirdX, thirdY);
        float thirdX2 = thirdX + thirdUnit;
        path.lineTo(thirdX2, thirdY);
        float thirdY2 = thirdY - thirdUnit;
        path.lineTo(thirdX2, thirdY2);
        float thirdX3 = thirdX + twoThirdsUnit;
        path.lineTo(thirdX3, thirdY2);
        float thirdY3 = thirdY - twoThirdsUnit;
        path.lineTo(thirdX + threeQuarterUnits, thirdY3);
        float thirdX4 = thirdX + unit;
        path.lineTo(thirdX4, thirdY3);
        float thirdY4 = thirdY - unit;
        path.lineTo(thirdX4, thirdY4);
        float thirdX5 = thirdX + oneAndHalfUnits;
        path.lineTo(thirdX5, thirdY4);
        path.lineTo(thirdX5, thirdY3);
        float thirdX6 = thirdX + threeUnits;
        path.lineTo(thirdX6, thirdY3);
        path.lineTo(thirdX6, midY);
        float thirdRight = thirdX + twoAndHalfUnits;
        path.lineTo(thirdRight, midY);
        path.lineTo(thirdRight, midY);
        path.lineTo(thirdRight, baseY);
        path.lineTo(thirdLeft, baseY);
        canvas.drawPath(path, fillPaint);
        canvas.drawLine(thirdX3, thirdY3, thirdX6, thirdY3, thinPaint);
        canvas.drawLine(thirdX2, thirdY2, thirdX6, thirdY2, thinPaint);
        canvas.drawLine(thirdX, thirdY, thirdX6, thirdY, thinPaint);

        // Fourth block
        path.reset();
        // The fourth block is a rectangle from 23.8u to 26.8u, with its top at midY + u/3. Thin
        // light strokes in three columns, starting at 24u, 25u and 26u, form its window bands.
        float fourthLeft = rightHalfX + eightUnits + unit - fifthUnit;
        path.moveTo(fourthLeft, baseY);
        path.lineTo(fourthLeft, annexY);
        // fifthLeft (27u) is also where the last tower begins, so the fourth block stops a fifth
        // of a unit short of it.
        float fifthLeft = 11.0F * unit + rightHalfX + unit;
        float fourthRight = fifthLeft - fifthUnit;
        path.lineTo(fourthRight, annexY);
        path.lineTo(fourthRight, baseY);
        canvas.drawPath(path, fillPaint);
        float fourthLineStart = fourthLeft + fifthUnit;
        float fourthLineY = midY + halfUnit;
        float fourthLineX = fourthLeft + thirdUnit;
        float fourthLineEnd = fourthLineX + halfUnit;
        canvas.drawLine(fourthLineStart, fourthLineY, fourthLineEnd, fourthLineY, thinPaint);
        for (int i = 0; i < 4; i++) {
            float y = windowRowY + i * halfUnit;
            canvas.drawLine(fourthLineStart, y, fourthLineEnd, y, thinPaint);
        }
        for (int i = 0; i < 2; i++) {
            float y = midY + threeAndHalfUnits + i * halfUnit;
            canvas.drawLine(fourthLineStart, y, fourthLineEnd, y, thinPaint);
        }
        for (int i = 0; i < 5; i++) {
            float y = midY + fiveUnits + i * halfUnit;
            canvas.drawLine(fourthLineStart, y, fourthLineX + threeFifthsUnit, y, thinPaint);
        }
        for (int i = 0; i < 3; i++) {
            // This x is recomputed on each pass but is the same every time: 24.8u, so the strokes
            // start at 25u.
            float x = rightHalfX + nineUnits + unit - fifthUnit;
            float y = fourthLineY + i * halfUnit;
            canvas.drawLine(x + fifthUnit, y, x + thirdUnit + halfUnit, y, thinPaint);
        }
        for (int i = 0; i < 5; i++) {
            float x = rightHalfX + nineUnits + unit - fifthUnit;
            float y = midY + twoAndHalfUnits + i * halfUnit;
            canvas.drawLine(x + fifthUnit, y, x + thirdUnit + halfUnit, y, thinPaint);
        }
        for (int i = 0; i < 2; i++) {
            float x = rightHalfX + nineUnits + unit - fifthUnit;
            float y = midY + sixUnits + i * halfUnit;
            canvas.drawLine(x + fifthUnit, y, x + thirdUnit + threeFifthsUnit, y, thinPaint);
        }
        float tenUnitRightX = rightHalfX + tenUnits;
        float fifthX = tenUnitRightX + unit - fifthUnit;
        float fifthLineStart = fifthX + fifthUnit;
        float fifthLineX = fifthX + thirdUnit;
        float fifthLineEnd = fifthLineX + halfUnit;
        canvas.drawLine(fifthLineStart, fourthLineY, fifthLineEnd, fourthLineY, thinPaint);
        for (int i = 0; i < 4; i++) {
            float y = windowRowY + i * halfUnit;
            canvas.drawLine(fifthLineStart, y, fifthLineEnd, y, thinPaint);
        }
        for (int i = 0; i < 2; i++) {
            float y = midY + threeAndHalfUnits + i * halfUnit;
            canvas.drawLine(fifthLineStart, y, fifthLineEnd, y, thinPaint);
        }
        for (int i = 0; i < 5; i++) {
            float y = midY + fiveUnits + i * halfUnit;
            canvas.drawLine(fifthLineStart, y, fifthLineX + threeFifthsUnit, y, thinPaint);
        }

        // Last tower on the right
        path.reset();
        // The last tower rises at 27u to midY and juts left to 25.5u above the fourth block, up to
        // startY + 3.75u (mL/4). From there it slants down to 28.5u at startY + 6.75u, steps out
        // to 29.5u at startY + 9u (3·mL/5), and returns to the ground. At 29.5u it is the
        // rightmost shape, leaving half a unit inside size.
        path.moveTo(fifthLeft, baseY);
        path.lineTo(fifthLeft, midY);
        float lastX = tenUnitRightX + halfUnit;
        path.lineTo(lastX, midY);
        float quarterSizeY = startY + mL / 4.0F;
        path.lineTo(lastX, quarterSizeY);
        float lastX2 = rightHalfX + thirteenUnits;
        float lastX3 = lastX2 + halfUnit;
        path.lineTo(lastX3, quarterSizeY + threeUnits);
        path.lineTo(lastX3, threeFifthsY);
        float lastRight = lastX2 + oneAndHalfUnits;
        path.lineTo(lastRight, threeFifthsY);
        path.lineTo(lastRight, baseY);
        path.lineTo(fifthLeft, baseY);
        canvas.drawPath(path, fillPaint);
        // Vertical accents: two thick light bars at 29u and 28.5u run from midY + 2u to midY + 3u,
        // then two thin ones at 28u and 27.5u run from midY + 4u to midY + 5u.
        float lastLineX = lastX2 + unit;
        float lastLineTop = midY + twoUnits;
        float lastLineBottom = midY + threeUnits;
        canvas.drawLine(lastLineX, lastLineTop, lastLineX, lastLineBottom, thickPaint);
        canvas.drawLine(lastX3, lastLineTop, lastX3, lastLineBottom, thickPaint);
        float lastLineTop2 = midY + fourUnits;
        float lastLineBottom2 = midY + fiveUnits;
        canvas.drawLine(lastX2, lastLineTop2, lastX2, lastLineBottom2, thinPaint);
        float lastLineX2 = lastX2 - halfUnit;
        canvas.drawLine(lastLineX2, lastLineTop2, lastLineX2, lastLineBottom2, thinPaint);
    }


    /**
     * Fills the square with top-left corner (posX, posY) and side size, using mainPaint. It resets
     * the shared path first, so any shape the caller has not yet drawn from that path is
     * discarded.
     */
    private void drawSquare(Canvas canvas,float posX,float posY,float size,Path path) {
        path.reset();
        path.moveTo(posX, posY);
        float right = posX + size;
        path.lineTo(right, posY);
        float bottom = size + posY;
        path.lineTo(right, bottom);
        path.lineTo(posX, bottom);
        path.lineTo(posX, posY);
        canvas.drawPath(path, mainPaint);
    }

  public   int randomX( int min, int max)
    {
       // Returns a value in [min, max) from a fresh Random. max must exceed min, because
       // Random.nextInt throws IllegalArgumentException for a bound of zero or less; a width of 0
       // would trigger that here.
       return new Random().nextInt(max - min) + min;
    }


    public  int randomY( int min, int max)
    {
        // Same formula as randomX; drawBackground uses it for the vertical range that leaves out
        // the lowest quarter.
        return new Random().nextInt(max - min) + min;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list of three palettes on each call, so the constructor's index refers to
        // this order. Every string must be in a form Color.parseColor accepts, or the constructor
        // or drawBackground will throw IllegalArgumentException.
        List<String[]> list = new LinkedList<>();
        // Each palette needs at least nine entries, because drawBackground reads up to index 8.
        // Palette 0 is also the constructor's fallback.
        list.add(new String[]{
                "#ffffff",    // 0: couleur accent clair (lignes, détails)
                "#000000",    // 1: couleur accent foncé (formes pleines)
                "#b3FFFFFF",  // 2: blanc semi-transparent (étoiles)
                // 3-8: dégradé du fond, de bas en haut
                "#FF855988",
                "#FF6B4984",
                "#FF483475",
                "#FF2B2F77",
                "#FF141852",
                "#FF070B34"
        });

        list.add(new String[]{
                // 0. Couleur claire (lignes, détails)
                "#ffffff",

                // 1. Couleur foncée (formes pleines)
                "#000000",

                // 2. Couleur des étoiles
                "#b3FFFFFF",  // blanc semi-transparent, utilisé pour les étoiles

                // 3-8. Dégradé du fond, de bas en haut
                "#0D324D",
                "#7F5A83",
                "#FF483475",
                "#FF2B2F77",
                "#380036",
        "#000000"
        });

        // The comma after the last entry is allowed in Java array initializers and adds no
        // element, so this palette also holds nine entries.
        list.add(new String[]{

                // 0. Couleur claire (lignes, détails)
                "#ffffff",

                // 1. Couleur foncée (formes pleines)
                "#000000",

                // 2. Couleur des étoiles
                "#b3FFFFFF",  // blanc semi-transparent, utilisé pour les étoiles

                // 3-8. Dégradé du fond, de bas en haut
                "#0D324D",
                "#7F5A83",
                "#4a4242",
                "#913c39",
                "#7F5A83",
                "#0D324D",
        });


        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // The background comes first because its rectangle covers the whole area; drawing the
        // skyline first would leave it hidden.
        drawBackground(canvas);

        drawIcon(canvas, 0, height-width/2-unitSize*8, width, path);
    }


    @Override
    public boolean isAnimated() {
        return true;
    }
}
