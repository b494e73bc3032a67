/*
 * Paints a static wallpaper in three layers: the whole view in the chosen palette's first color,
 * then a band of building-like silhouettes whose top sits one third of the way down, then the
 * palette's second color from the band's bottom edge to the bottom of the view. The constructor
 * passes the size and a palette index to configure, which picks one of the eight four-color
 * entries from getPossibleColorList and builds every Paint and both Paths from it. onDraw then
 * uses those fields and hands the scratch path to drawGlyph. drawGlyph lays out every shape in
 * units of width/30 and shares that one Path with drawSquare, so each shape is drawn before the
 * next one is built. configure must run with a non-zero size before the first onDraw.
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

/**
 * Keeps the palette, paints, paths and size as fields set by configure; drawing reads the palette,
 * paints and size but only resets and refills the two paths, so a new size or palette needs
 * another configure call before the next draw.
 */
public class CyberGlyphView extends WallpaperBase {

    /**
     * The four color strings of the selected entry: index 0 feeds outlinePaint, 1 backgroundPaint,
     * 2 the window fill, stroke and grid paints, and 3 the highlight, shade and line paints.
     */
    private String[] palette;

    /**
     * configure runs right after super, so a view built with width and height both 0 keeps null
     * paints and paths until configure is called again with a real size.
     */
    public CyberGlyphView(Context context, int width, int height, int color) {
        super(context);
        this.configure(width, height, color);
    }

    /**
     * All nine paints are anti-aliased and rebuilt by each configure call. Paints with FILL style
     * still draw lines when passed to drawLine, because drawLine ignores the Paint style and uses
     * only the stroke width.
     */
    Paint outlinePaint;
    Paint backgroundPaint;
    Paint detailFillPaint;
    Paint thinStrokePaint;
    Paint thickStrokePaint;
    Paint gridPaint;
    Paint highlightPaint;
    Paint shadePaint;
    Paint linePaint;

    /**
     * bodyPath holds onDraw's two full-width rectangles in turn; auxPath is the scratch path that
     * drawGlyph reuses for every shape and window.
     */
    Path bodyPath;
    Path auxPath;


    /**
     * Copies of the size given to configure; onDraw sizes its rectangles and the glyph from these
     * fields, not from the view's measured size.
     */
    int width;
    int height;

    /**
     * width / 60 in integer math and the base for every stroke width: 18 at width 1080, and 0 for
     * any width under 60.
     */
    int unit;

    /**
     * Draws a band that is width wide and width/3 tall, with its top-left corner at (x, y), and
     * fills it with shapes that rise from its bottom edge. Every coordinate is x or y plus a
     * multiple of pixel = width/30 or of cornerSize = width/3 (ten pixels), so the picture scales
     * uniformly with width and never reads the height. Here the width parameter shadows the field.
     * aux is reset before each shape and again inside drawSquare, so nothing carries over between
     * shapes.
     */
    private void drawGlyph(Canvas canvas, float x, float y, float width, Path aux) {
        /**
         * outline
         */
        float pixel = width / 30.0F;
        // Worked example used in the comments below: width 1080 at x 0, y 640 gives pixel 36,
        // cornerSize 360 and a band bottom at 1000.
        float cornerSize = width / 3.0F;
        aux.reset();
        aux.moveTo(x, y);
        float right = x + width;
        aux.lineTo(right, y);
        float bottom = y + cornerSize;
        aux.lineTo(right, bottom);
        aux.lineTo(x, bottom);
        aux.lineTo(x, y);
        // outlinePaint is palette color 0, the same fill onDraw already laid over the whole view,
        // so the band background matches the area above it; FILL_AND_STROKE also pushes its edges
        // out by half the stroke width.
        canvas.drawPath(aux, outlinePaint);

        /**
         * shaded plate
         */
        aux.reset();
        float halfPixel = pixel / 2.0F;
        float plateLeft = x + halfPixel;
        // Most outlines from here on are open paths; a filled Path is treated as closed, so the
        // edge back to the start point is implied. At width 1080 this plate runs from x 18 to 108
        // and steps up from 1000 through 955 and 937 to its ridge at 919.
        aux.moveTo(plateLeft, bottom);
        float plateTop = bottom - cornerSize / 8.0F;
        aux.lineTo(plateLeft, plateTop);
        float stepX = x + pixel;
        aux.lineTo(stepX, plateTop);
        float stepTop = plateTop - halfPixel;
        aux.lineTo(stepX, stepTop);
        float twoPixels = pixel * 2.0F;
        float thirdPixel = pixel / 3.0F;
        float notchX = x + twoPixels - thirdPixel;
        aux.lineTo(notchX, stepTop);
        aux.lineTo(notchX, stepTop);
        float plateRidgeY = plateTop - pixel;
        aux.lineTo(notchX, plateRidgeY);
        float threePixels = pixel * 3.0F;
        float plateRight = x + threePixels;
        aux.lineTo(plateRight, plateRidgeY);
        aux.lineTo(plateRight, bottom);
        canvas.drawPath(aux, shadePaint);

        /**
         * plate details
         */
        float sixthPixel = pixel / 6.0F;
        // Three vertical strips in linePaint rise from just above the plate's step to the ridge:
        // at width 1080 they sit at x 42, 48 and 54 and run from y 932.5 up to 919.
        float stripX = stepX + sixthPixel;
        float stripTop = stepTop - pixel / 8.0F;
        canvas.drawLine(stripX, stripTop, stripX, plateRidgeY, linePaint);
        float secondStripX = stripX + sixthPixel;
        canvas.drawLine(secondStripX, stripTop, secondStripX, plateRidgeY, linePaint);
        float thirdStripX = stripX + twoPixels / 6.0F;
        canvas.drawLine(thirdStripX, stripTop, thirdStripX, plateRidgeY, linePaint);
        float fivePixels = pixel * 5.0F;
        float halfFivePixels = fivePixels / 2.0F;
        float fifthPixel = pixel / 5.0F;
        // antennaX is 2.5 pixels less a fifth from x (82.8 at width 1080); the antenna climbs from
        // the ridge at 919 to two pixels above plateTop, which is 883.
        float antennaX = x + halfFivePixels - fifthPixel;
        canvas.drawLine(antennaX, plateRidgeY, antennaX, plateTop - twoPixels, linePaint);

        /**
         * central plate
         */
        aux.reset();
        float ninthPixel = pixel / 9.0F;
        // The tower starts a ninth of a pixel right of plateRight, but its ledge reaches back a
        // ninth of a pixel left of it, so the outline forms a small lip over the plate (112
        // against 104 at width 1080).
        float towerLeft = plateRight + ninthPixel;
        aux.moveTo(towerLeft, bottom);
        float cornerThird = cornerSize / 3.0F;
        float towerTop = bottom - cornerThird;
        aux.lineTo(towerLeft, towerTop);
        float towerLedgeX = plateRight - ninthPixel;
        aux.lineTo(towerLedgeX, towerTop);
        float towerLedgeY = towerTop - sixthPixel;
        aux.lineTo(towerLedgeX, towerLedgeY);
        float towerInnerX = plateRight + halfPixel;
        aux.lineTo(towerInnerX, towerLedgeY);
        float quarterPixel = pixel / 4.0F;
        float towerStepY = towerTop - quarterPixel;
        aux.lineTo(towerInnerX, towerStepY);
        float towerStepX = towerInnerX + fifthPixel;
        aux.lineTo(towerStepX, towerStepY);
        aux.lineTo(towerStepX, towerStepY);
        float towerSpireX = towerInnerX + thirdPixel;
        aux.lineTo(towerSpireX, towerStepY);
        float halfCorner = cornerSize / 2.0F;
        aux.lineTo(towerSpireX, bottom - halfCorner);
        float thirteenPixels = pixel * 13.0F;
        float towerRight = thirteenPixels / 2.0F + x;
        // This edge slants from (towerSpireX, bottom − cornerSize/2) up to (towerRight, bottom −
        // 13/20 of cornerSize): at width 1080 from (138, 820) to (234, 766).
        aux.lineTo(towerRight, bottom - 13.0F * cornerSize / 20.0F);
        aux.lineTo(towerRight, bottom);
        aux.lineTo(towerLeft, bottom);
        canvas.drawPath(aux, shadePaint);

        // central plate windows
        float windowColOneX = towerInnerX + halfPixel;
        // midY is the band's vertical middle, the same height as the tower's inner roof. Each
        // window is a square with side halfPixel (18 at width 1080), measured down and right from
        // the given corner and filled over the tower in detailFillPaint.
        float midY = y + halfCorner;
        drawSquare(canvas, windowColOneX, midY, halfPixel, aux);
        float halfThreePixels = threePixels / 2.0F;
        float windowRowOneY = midY + pixel;
        drawSquare(canvas, plateRight + halfThreePixels, windowRowOneY, halfPixel, aux);
        float windowColThreeX = plateRight + twoPixels;
        drawSquare(canvas, windowColThreeX + thirdPixel, windowRowOneY, halfPixel, aux);
        float threeQuarterPixel = threePixels / 4.0F;
        float windowRowTwoY = windowRowOneY + threeQuarterPixel;
        drawSquare(canvas, windowColOneX, windowRowTwoY, halfPixel, aux);
        float windowColTwoX = towerInnerX + pixel + thirdPixel;
        drawSquare(canvas, windowColTwoX, windowRowTwoY, halfPixel, aux);
        drawSquare(canvas, windowColThreeX + halfPixel, windowRowTwoY + threeQuarterPixel, halfPixel, aux);
        drawSquare(canvas, windowColOneX, windowRowTwoY + halfThreePixels, halfPixel, aux);
        float windowRowThreeY = windowRowOneY + threePixels;
        drawSquare(canvas, windowColOneX, windowRowThreeY, halfPixel, aux);
        drawSquare(canvas, windowColTwoX, windowRowThreeY, halfPixel, aux);
        float fourPixels = pixel * 4.0F;
        float windowRowFourY = windowRowOneY + fourPixels;
        drawSquare(canvas, windowColOneX, windowRowFourY, halfPixel, aux);
        drawSquare(canvas, windowColTwoX, windowRowFourY, halfPixel, aux);
        float ninePixels = 9.0F * pixel;
        float halfNinePixels = ninePixels / 2.0F;
        float windowRowFiveY = windowRowOneY + halfNinePixels + thirdPixel;
        drawSquare(canvas, windowColTwoX, windowRowFiveY, halfPixel, aux);
        drawSquare(canvas, plateRight + pixel + pixel + halfPixel, windowRowFiveY, halfPixel, aux);

        // tall block
        aux.reset();
        float sixPixels = pixel * 6.0F;
        // The tall block spans x + 6.75 to x + 9.75 pixels and rises to a fifth of the band height
        // below y: at width 1080 from x 243 to 351 and from y 712 down to 1000.
        float blockLeft = x + sixPixels + threeQuarterPixel;
        aux.moveTo(blockLeft, bottom);
        float blockTop = y + cornerSize / 5.0F;
        aux.lineTo(blockLeft, blockTop);
        float ninthColumnX = x + ninePixels;
        float blockRight = ninthColumnX + threeQuarterPixel;
        aux.lineTo(blockRight, blockTop);
        aux.lineTo(blockRight, bottom);
        aux.lineTo(blockLeft, bottom);
        canvas.drawPath(aux, shadePaint);
        aux.reset();

        // tall block rungs
        float sevenPixels = pixel * 7.0F;
        // Rungs are horizontal strokes half a pixel long in thinStrokePaint, in three columns
        // inside the block at x + 7, x + 8 and x + 9 pixels (252, 288 and 324 at width 1080). Each
        // loop adds consecutive rungs half a pixel apart.
        float rungLeft = x + sevenPixels;
        float rungBaseY = cornerSize / 6.0F + y + pixel;
        float rungTopY = rungBaseY + thirdPixel;
        float rungRight = rungLeft + halfPixel;
        canvas.drawLine(rungLeft, rungTopY, rungRight, rungTopY, thinStrokePaint);
        for (int i = 0; i < 3; i++) {
            float rowY = cornerSize / 4.0F + y + pixel + i * halfPixel;
            canvas.drawLine(rungLeft, rowY, rungRight, rowY, thinStrokePaint);
        }
        float thirdY = y + cornerThird;
        float thirdRowY = thirdY + pixel;
        float middleRungY = thirdRowY + halfPixel;
        canvas.drawLine(rungLeft, middleRungY, rungRight, middleRungY, thinStrokePaint);
        float twoCorners = cornerSize * 2.0F;
        float ledgeY = y + twoCorners / 5.0F;
        float ledgeRungY = ledgeY + pixel + halfPixel;
        canvas.drawLine(rungLeft, ledgeRungY, rungRight, ledgeRungY, thinStrokePaint);
        for (int i = 0; i < 3; i++) {
            float rowY = windowRowOneY + i * halfPixel;
            canvas.drawLine(rungLeft, rowY, rungRight, rowY, thinStrokePaint);
        }
        canvas.drawLine(rungLeft, ledgeRungY, rungRight, ledgeRungY, thinStrokePaint);
        float sevenCorners = 7.0F * cornerSize;
        float lowRungY = sevenCorners / 10.0F + y - pixel + halfPixel;
        canvas.drawLine(rungLeft, lowRungY, rungRight, lowRungY, thinStrokePaint);
        for (int i = 0; i < 4; i++) {
            float rowY = y + cornerSize * 3.0F / 4.0F + pixel + i * halfPixel;
            canvas.drawLine(rungLeft, rowY, rungRight, rowY, thinStrokePaint);
        }
        float eightPixels = 8.0F * pixel;
        float secondRungLeft = x + eightPixels;
        float topRungY = blockTop + pixel + thirdPixel;
        float secondRungRight = secondRungLeft + halfPixel;
        canvas.drawLine(secondRungLeft, topRungY, secondRungRight, topRungY, thinStrokePaint);
        float upperRungY = rungBaseY - thirdPixel;
        canvas.drawLine(secondRungLeft, upperRungY, secondRungRight, upperRungY, thinStrokePaint);
        // These ten rungs start at y + cornerSize/4 + 1.5 pixels and step by half a pixel, so at
        // width 1080 they cover y 784 to 946.
        for (int i = 0; i < 10; i++) {
            float rowY = cornerSize / 4.0F + y + halfThreePixels + i * halfPixel;
            canvas.drawLine(secondRungLeft, rowY, secondRungRight, rowY, thinStrokePaint);
        }
        for (int i = 0; i < 2; i++) {
            float rowY = y + cornerSize * 3.0F / 4.0F + twoPixels + i * halfPixel;
            canvas.drawLine(secondRungLeft, rowY, secondRungRight, rowY, thinStrokePaint);
        }
        for (int i = 0; i < 2; i++) {
            float rowY = y + cornerSize * 3.0F / 5.0F + twoPixels + i * halfPixel;
            canvas.drawLine(secondRungLeft, rowY, secondRungRight, rowY, thinStrokePaint);
        }
        float thirdRungRight = ninthColumnX + halfPixel;
        canvas.drawLine(ninthColumnX, rungTopY, thirdRungRight, rungTopY, thinStrokePaint);
        for (int i = 0; i < 4; i++) {
            float rowY = cornerSize / 4.0F + y + halfThreePixels + i * halfPixel;
            canvas.drawLine(ninthColumnX, rowY, thirdRungRight, rowY, thinStrokePaint);
        }
        for (int i = 0; i < 3; i++) {
            float rowY = midY + halfPixel + i * halfPixel;
            canvas.drawLine(ninthColumnX, rowY, thirdRungRight, rowY, thinStrokePaint);
        }
        for (int i = 0; i < 3; i++) {
            float rowY = midY + threePixels + i * halfPixel;
            canvas.drawLine(ninthColumnX, rowY, thirdRungRight, rowY, thinStrokePaint);
        }
        for (int i = 0; i < 3; i++) {
            float rowY = y + cornerSize * 3.0F / 4.0F + halfThreePixels + i * halfPixel;
            canvas.drawLine(ninthColumnX, rowY, thirdRungRight, rowY, thinStrokePaint);
        }

        // bridge
        aux.reset();
        // The bridge joins the block's right edge to the hall, from ledgeY (2/5 of the band down)
        // to half a pixel below hallTop (2/3 down): at width 1080 from x 351 to 387 and from y 784
        // to 898.
        aux.moveTo(blockRight, ledgeY);
        float tenPixels = 10.0F * pixel;
        float tenthColumnX = x + tenPixels;
        float bridgeRight = tenthColumnX + threeQuarterPixel;
        aux.lineTo(bridgeRight, ledgeY);
        float hallTop = y + twoCorners / 3.0F;
        float bridgeBottom = hallTop + halfPixel;
        aux.lineTo(bridgeRight, bridgeBottom);
        aux.lineTo(blockRight, bridgeBottom);
        canvas.drawPath(aux, shadePaint);

        // hall
        aux.reset();
        // At width 1080 the hall spans x 356 to 464. Its path stops at the bottom-right corner,
        // and the fill closes it back to (hallLeft, bottom).
        float hallLeft = tenthColumnX - ninthPixel;
        aux.moveTo(hallLeft, bottom);
        aux.lineTo(hallLeft, hallTop);
        float thirteenthColumnX = x + thirteenPixels;
        float hallRight = thirteenthColumnX - ninthPixel;
        aux.lineTo(hallRight, hallTop);
        aux.lineTo(hallRight, bottom);
        aux.lineTo(hallRight, bottom);
        canvas.drawPath(aux, shadePaint);

        // hall windows
        float hallColOneX = tenthColumnX + halfPixel;
        float hallRowOneY = hallTop + thirdPixel;
        drawSquare(canvas, hallColOneX, hallRowOneY, thirdPixel, aux);
        float hallColThreeX = tenthColumnX + halfThreePixels;
        drawSquare(canvas, hallColThreeX, hallRowOneY, thirdPixel, aux);
        float hallColTwoX = tenthColumnX + pixel;
        float hallRowTwoY = hallRowOneY + halfPixel;
        drawSquare(canvas, hallColTwoX, hallRowTwoY, thirdPixel, aux);
        float hallColFourX = tenthColumnX + twoPixels;
        drawSquare(canvas, hallColFourX, hallRowTwoY, thirdPixel, aux);
        float hallRowThreeY = bridgeBottom + pixel;
        drawSquare(canvas, hallColTwoX, hallRowThreeY, thirdPixel, aux);
        drawSquare(canvas, hallColThreeX, hallRowThreeY, thirdPixel, aux);
        drawSquare(canvas, hallColFourX, hallRowThreeY, thirdPixel, aux);
        float hallRowFourY = hallRowThreeY + halfPixel;
        drawSquare(canvas, hallColTwoX, hallRowFourY, thirdPixel, aux);
        drawSquare(canvas, hallColThreeX, hallRowFourY, thirdPixel, aux);
        float hallRowFiveY = hallRowThreeY + pixel;
        drawSquare(canvas, hallColTwoX, hallRowFiveY, thirdPixel, aux);
        drawSquare(canvas, hallColOneX, hallRowFiveY, thirdPixel, aux);
        drawSquare(canvas, hallColFourX, hallRowFiveY, thirdPixel, aux);
        drawSquare(canvas, hallColThreeX, hallRowThreeY + halfThreePixels, thirdPixel, aux);
        float hallRowSixY = hallRowThreeY + twoPixels;
        drawSquare(canvas, hallColThreeX, hallRowSixY, thirdPixel, aux);
        drawSquare(canvas, tenthColumnX + halfFivePixels, hallRowSixY, thirdPixel, aux);

        // spire
        aux.reset();
        // The spire rises from x + 13 pixels to spireTop (7/20 of the band down) and carries a
        // one-third-pixel cap. Its outline then runs left past its own base to spireShoulderX and
        // drops to just above hallTop, so the shoulder overhangs the hall roof. At width 1080 the
        // base is 468 to 522, the top 766, and the shoulder reaches 426 at y 876.
        aux.moveTo(thirteenthColumnX, bottom);
        float spireRight = 14.0F * pixel + x + halfPixel;
        aux.lineTo(spireRight, bottom);
        float spireTop = y + sevenCorners / 20.0F;
        aux.lineTo(spireRight, spireTop);
        aux.lineTo(spireRight, spireTop);
        float spireCapX = spireRight - thirdPixel;
        aux.lineTo(spireCapX, spireTop);
        float spireCapY = spireTop - thirdPixel;
        aux.lineTo(spireCapX, spireCapY);
        float spireBaseX = 12.0F * pixel + x + halfPixel;
        float spireCapLeft = spireBaseX - thirdPixel;
        aux.lineTo(spireCapLeft, spireCapY);
        aux.lineTo(spireCapLeft, spireTop);
        float twoThirdsPixel = twoPixels / 3.0F;
        float spireShoulderX = spireBaseX - twoThirdsPixel;
        aux.lineTo(spireShoulderX, spireTop);
        float spireShoulderY = hallTop - ninthPixel;
        aux.lineTo(spireShoulderX, spireShoulderY);
        aux.lineTo(thirteenthColumnX, spireShoulderY);
        aux.lineTo(thirteenthColumnX, bottom);
        canvas.drawPath(aux, shadePaint);
        // Ten stripes half a pixel apart cross the spire from a third of a pixel inside its left
        // edge to spireRight, covering y 766 to 928 at width 1080.
        for (int i = 0; i < 10; i++) {
            float rowY = spireTop + i * halfPixel;
            canvas.drawLine(thirteenthColumnX + thirdPixel, rowY, spireRight, rowY, thinStrokePaint);
        }
        // antennaTop is also the second tower's mast top, so both antennas end two pixels above
        // spireTop (694 at width 1080).
        float spireAntennaX = thirteenthColumnX + quarterPixel;
        float antennaTop = spireTop - twoPixels;
        canvas.drawLine(spireAntennaX, spireTop, spireAntennaX, antennaTop, highlightPaint);

        // second tower
        aux.reset();
        // The second tower begins a sixth of a pixel right of the spire (528 at width 1080), with
        // a notched step at ledgeY before its upper section rises to midY.
        float towerTwoLeft = spireRight + sixthPixel;
        aux.moveTo(towerTwoLeft, bottom);
        aux.lineTo(towerTwoLeft, ledgeY);
        float towerTwoStepX = towerTwoLeft + thirdPixel;
        aux.lineTo(towerTwoStepX, ledgeY);
        float towerTwoStepY = ledgeY - thirdPixel;
        aux.lineTo(towerTwoStepX, towerTwoStepY);
        float towerTwoNotchX = fourPixels / 3.0F + towerTwoLeft;
        aux.lineTo(towerTwoNotchX, towerTwoStepY);
        aux.lineTo(towerTwoNotchX, ledgeY);
        float towerTwoShoulderX = towerTwoLeft + pixel + twoThirdsPixel;
        aux.lineTo(towerTwoShoulderX, ledgeY);
        aux.lineTo(towerTwoShoulderX, midY);
        // fifteenthColumnX is 15.5 pixels from x (558 at width 1080) and anchors both this tower's
        // upper section and its mast.
        float fifteenthColumnX = 15.0F * pixel + x + halfPixel;
        float towerTwoInnerX = fifteenthColumnX + sixthPixel;
        float towerTwoTopRight = towerTwoInnerX + pixel + twoThirdsPixel;
        aux.lineTo(towerTwoTopRight, midY);
        float towerTwoTopY = midY + thirdPixel;
        aux.lineTo(towerTwoTopRight, towerTwoTopY);
        float sixteenthColumnX = x + 16.0F * pixel;
        float towerTwoRight = sixteenthColumnX + halfPixel + sixthPixel + twoThirdsPixel + fifthPixel;
        aux.lineTo(towerTwoRight, towerTwoTopY);
        float towerTwoBaseY = cornerSize * 4.0F / 5.0F + y;
        aux.lineTo(towerTwoRight, towerTwoBaseY);
        float towerTwoFootX = 17.0F * pixel + x + halfPixel + sixthPixel + twoThirdsPixel + fifthPixel;
        aux.lineTo(towerTwoFootX, towerTwoBaseY);
        aux.lineTo(towerTwoFootX, bottom);
        aux.lineTo(towerTwoLeft, bottom);
        // highlightPaint has the same palette color 3 as shadePaint, so this tower shows the same
        // fill as its neighbors, while its stripes below use color 2.
        canvas.drawPath(aux, highlightPaint);
        for (int i = 0; i < 4; i++) {
            float rowY = towerTwoTopY + i * halfPixel;
            canvas.drawLine(towerTwoInnerX + thirdPixel, rowY, towerTwoRight, rowY, thinStrokePaint);
        }
        for (int i = 0; i < 2; i++) {
            float rowY = y + cornerSize * 3.0F / 5.0F + twoPixels + i * halfPixel;
            canvas.drawLine(towerTwoLeft, rowY, sixteenthColumnX, rowY, thinStrokePaint);
        }
        canvas.drawLine(towerTwoStepX, ledgeY, sixteenthColumnX, ledgeY, thinStrokePaint);
        float mastBaseY = spireTop + halfPixel;
        // The mast rises from half a pixel below spireTop to antennaTop: 784 to 694 at width 1080.
        canvas.drawLine(fifteenthColumnX, mastBaseY, fifteenthColumnX, antennaTop, highlightPaint);

        // annex right of center
        aux.reset();
        // From here on, shapes are placed relative to the band's center, x + 15 pixels (540 at
        // width 1080).
        float centerX = x + width / 2.0F;
        float halfSevenPixels = sevenPixels / 2.0F;
        float annexLeft = centerX + halfSevenPixels + fifthPixel;
        aux.moveTo(annexLeft, bottom);
        float annexY = y + 3.0F * cornerSize / 5.0F;
        float annexTop = annexY + halfFivePixels + thirdPixel;
        aux.lineTo(annexLeft, annexTop);
        float annexStepX = centerX + halfFivePixels;
        float annexWallX = annexStepX + quarterPixel;
        aux.lineTo(annexWallX, annexTop);
        aux.lineTo(annexWallX, blockTop);
        float threeFifthsPixel = threePixels / 5.0F;
        float annexNotchLeft = annexStepX + threeFifthsPixel;
        aux.lineTo(annexNotchLeft, blockTop);
        float annexNotchY = blockTop - thirdPixel;
        aux.lineTo(annexNotchLeft, annexNotchY);
        float annexNotchBase = centerX + halfNinePixels;
        float annexNotchRight = annexNotchBase + threeFifthsPixel;
        aux.lineTo(annexNotchRight, annexNotchY);
        aux.lineTo(annexNotchRight, blockTop);
        float annexLedgeX = annexNotchBase + pixel;
        aux.lineTo(annexLedgeX, blockTop);
        aux.lineTo(annexLedgeX, thirdRowY);
        float annexRight = annexNotchBase + twoPixels;
        float annexLedgeY = thirdY + twoPixels;
        // This edge is diagonal, from (annexLedgeX, thirdRowY) down to (annexRight, annexLedgeY):
        // at width 1080 from (738, 796) to (774, 832).
        aux.lineTo(annexRight, annexLedgeY);
        aux.lineTo(annexRight, bottom);
        aux.lineTo(annexLeft, bottom);
        canvas.drawPath(aux, shadePaint);
        // Five thick strokes, three fifths of a pixel apart, cross the diagonal ledge from
        // annexLedgeX to annexRight, starting at annexLedgeY.
        for (int i = 0; i < 5; i++) {
            float rowY = annexLedgeY + i * threeFifthsPixel;
            canvas.drawLine(annexLedgeX, rowY, annexRight, rowY, thickStrokePaint);
        }
        // This mast runs from mastBaseY all the way to y, the band's top edge: at width 1080 it
        // sits at x 684 and spans y 784 to 640.
        float annexMastX = centerX + threePixels + pixel;
        canvas.drawLine(annexMastX, mastBaseY, annexMastX, y, highlightPaint);

        // stepped stack
        aux.reset();
        // stackLeft lies right of stackX (783 against 756 at width 1080), so the outline climbs at
        // stackLeft and then runs diagonally left and up to stackX before tracing the stepped cap.
        float stackLeft = centerX + sevenPixels - quarterPixel;
        aux.moveTo(stackLeft, bottom);
        aux.lineTo(stackLeft, midY - threeFifthsPixel);
        float stackX = centerX + sixPixels;
        aux.lineTo(stackX, midY - halfThreePixels + fifthPixel);
        float stackTop = midY - threePixels;
        aux.lineTo(stackX, stackTop);
        float stackStepX = stackX + thirdPixel;
        aux.lineTo(stackStepX, stackTop);
        float stackStepY = stackTop - thirdPixel;
        aux.lineTo(stackStepX, stackStepY);
        float stackNotchX = stackX + twoThirdsPixel;
        aux.lineTo(stackNotchX, stackStepY);
        float stackNotchY = stackTop - twoThirdsPixel;
        aux.lineTo(stackX + threeQuarterPixel, stackNotchY);
        float stackCapLeft = stackX + pixel;
        aux.lineTo(stackCapLeft, stackNotchY);
        float stackCapTop = stackTop - pixel;
        aux.lineTo(stackCapLeft, stackCapTop);
        float stackCapRight = stackX + halfThreePixels;
        aux.lineTo(stackCapRight, stackCapTop);
        aux.lineTo(stackCapRight, stackNotchY);
        float stackRight = stackX + threePixels;
        aux.lineTo(stackRight, stackNotchY);
        aux.lineTo(stackRight, midY);
        float stackFootX = stackX + halfFivePixels;
        aux.lineTo(stackFootX, midY);
        aux.lineTo(stackFootX, midY);
        aux.lineTo(stackFootX, bottom);
        aux.lineTo(stackLeft, bottom);
        canvas.drawPath(aux, shadePaint);
        // Three grid lines cross the stack at its notch, step and top heights, each ending at
        // stackRight (864 at width 1080).
        canvas.drawLine(stackNotchX, stackNotchY, stackRight, stackNotchY, gridPaint);
        canvas.drawLine(stackStepX, stackStepY, stackRight, stackStepY, gridPaint);
        canvas.drawLine(stackX, stackTop, stackRight, stackTop, gridPaint);

        // office block
        aux.reset();
        // The office runs from nine pixels less a fifth right of center to a fifth short of
        // wingLeft, which leaves a fifth-pixel gap before the wing: at width 1080 the office spans
        // 856.8 to 964.8 and the wing starts at 972.
        float officeLeft = centerX + eightPixels + pixel - fifthPixel;
        aux.moveTo(officeLeft, bottom);
        aux.lineTo(officeLeft, towerTwoTopY);
        float wingLeft = 11.0F * pixel + centerX + pixel;
        float officeRight = wingLeft - fifthPixel;
        aux.lineTo(officeRight, towerTwoTopY);
        aux.lineTo(officeRight, bottom);
        canvas.drawPath(aux, shadePaint);
        float officeRowLeft = officeLeft + fifthPixel;
        float officeRowY = midY + halfPixel;
        float officeInnerX = officeLeft + thirdPixel;
        float officeRowRight = officeInnerX + halfPixel;
        canvas.drawLine(officeRowLeft, officeRowY, officeRowRight, officeRowY, gridPaint);
        for (int i = 0; i < 4; i++) {
            float rowY = windowRowOneY + i * halfPixel;
            canvas.drawLine(officeRowLeft, rowY, officeRowRight, rowY, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float rowY = midY + halfSevenPixels + i * halfPixel;
            canvas.drawLine(officeRowLeft, rowY, officeRowRight, rowY, gridPaint);
        }
        for (int i = 0; i < 5; i++) {
            float rowY = midY + fivePixels + i * halfPixel;
            canvas.drawLine(officeRowLeft, rowY, officeInnerX + threeFifthsPixel, rowY, gridPaint);
        }
        // columnX depends only on the band center and not on i; each row here runs from a fifth to
        // five sixths of a pixel past it, 900 to 922.8 at width 1080.
        for (int i = 0; i < 3; i++) {
            float columnX = centerX + ninePixels + pixel - fifthPixel;
            float rowY = officeRowY + i * halfPixel;
            canvas.drawLine(columnX + fifthPixel, rowY, columnX + thirdPixel + halfPixel, rowY, gridPaint);
        }
        for (int i = 0; i < 5; i++) {
            float columnX = centerX + ninePixels + pixel - fifthPixel;
            float rowY = midY + halfFivePixels + i * halfPixel;
            canvas.drawLine(columnX + fifthPixel, rowY, columnX + thirdPixel + halfPixel, rowY, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float columnX = centerX + ninePixels + pixel - fifthPixel;
            float rowY = midY + sixPixels + i * halfPixel;
            canvas.drawLine(columnX + fifthPixel, rowY, columnX + thirdPixel + threeFifthsPixel, rowY, gridPaint);
        }
        // The first column's row pattern repeats at officeTwoLeft, one pixel less a fifth past
        // centerTenX (928.8 at width 1080), which is still inside the office block.
        float centerTenX = centerX + tenPixels;
        float officeTwoLeft = centerTenX + pixel - fifthPixel;
        float officeTwoRowLeft = officeTwoLeft + fifthPixel;
        float officeTwoInnerX = officeTwoLeft + thirdPixel;
        float officeTwoRowRight = officeTwoInnerX + halfPixel;
        canvas.drawLine(officeTwoRowLeft, officeRowY, officeTwoRowRight, officeRowY, gridPaint);
        for (int i = 0; i < 4; i++) {
            float rowY = windowRowOneY + i * halfPixel;
            canvas.drawLine(officeTwoRowLeft, rowY, officeTwoRowRight, rowY, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float rowY = midY + halfSevenPixels + i * halfPixel;
            canvas.drawLine(officeTwoRowLeft, rowY, officeTwoRowRight, rowY, gridPaint);
        }
        for (int i = 0; i < 5; i++) {
            float rowY = midY + fivePixels + i * halfPixel;
            canvas.drawLine(officeTwoRowLeft, rowY, officeTwoInnerX + threeFifthsPixel, rowY, gridPaint);
        }

        // right wing
        aux.reset();
        // From wingLeft (27 pixels, 972 at width 1080) the outline steps left at midY to wingX
        // (918) and climbs to wingTop (730). It then slants down three pixels to wingRight (1026,
        // 838), drops to annexY (856) and ends at wingFootX, 29.5 pixels (1062). The band's last
        // half pixel therefore holds no shape.
        aux.moveTo(wingLeft, bottom);
        aux.lineTo(wingLeft, midY);
        float wingX = centerTenX + halfPixel;
        aux.lineTo(wingX, midY);
        float wingTop = y + cornerSize / 4.0F;
        aux.lineTo(wingX, wingTop);
        float wingEdgeX = centerX + thirteenPixels;
        float wingRight = wingEdgeX + halfPixel;
        aux.lineTo(wingRight, wingTop + threePixels);
        aux.lineTo(wingRight, annexY);
        float wingFootX = wingEdgeX + halfThreePixels;
        aux.lineTo(wingFootX, annexY);
        aux.lineTo(wingFootX, bottom);
        aux.lineTo(wingLeft, bottom);
        canvas.drawPath(aux, shadePaint);
        // Two thick vertical strokes one pixel apart span midY + 2 to + 3 pixels, and two grid
        // strokes half a pixel apart span midY + 4 to + 5 pixels.
        float wingLineX = wingEdgeX + pixel;
        float wingLineTop = midY + twoPixels;
        float wingLineBottom = midY + threePixels;
        canvas.drawLine(wingLineX, wingLineTop, wingLineX, wingLineBottom, thickStrokePaint);
        canvas.drawLine(wingRight, wingLineTop, wingRight, wingLineBottom, thickStrokePaint);
        float wingTickTop = midY + fourPixels;
        float wingTickBottom = midY + fivePixels;
        canvas.drawLine(wingEdgeX, wingTickTop, wingEdgeX, wingTickBottom, gridPaint);
        float wingTickX = wingEdgeX - halfPixel;
        canvas.drawLine(wingTickX, wingTickTop, wingTickX, wingTickBottom, gridPaint);
    }

    /**
     * Fills the axis-aligned square with top-left corner (startX, startY) and the given side,
     * using detailFillPaint. It resets the path it receives first, so the caller loses any shape
     * still held in that path.
     */
    private void drawSquare(Canvas canvas, float startX, float startY, float side, Path path) {
        path.reset();
        path.moveTo(startX, startY);
        float nextX = startX + side;
        path.lineTo(nextX, startY);
        float nextY = startY + side;
        path.lineTo(nextX, nextY);
        path.lineTo(startX, nextY);
        path.lineTo(startX, startY);
        canvas.drawPath(path, detailFillPaint);
    }

    /**
     * Picks the palette and builds all paints and both paths. An index outside 0 to size − 1 falls
     * back to entry 0, so both −1 and 8 select the first palette. When width and height are both 0
     * it returns before assigning anything, which leaves earlier values in place (null on the
     * first call); a single zero dimension does not return early.
     */
    void configure(int width, int height, int color) {
        if (width == 0 && height == 0) {
            return;
        }
        List<String[]> colors = this.getPossibleColorList();
        if (colors != null && color >= 0 && color < colors.size()) {
            palette = colors.get(color);
        } else {
            palette = colors.get(0);
        }
        this.width = width;
        this.height = height;

        // Integer division: width 1080 gives 18, so the stroke widths below become 9 (unit/2), 6
        // (unit/3), 4 (unit/4) and 3 (unit/5). Any quotient of 0 gives a stroke width of 0, which
        // Android draws as a one-pixel hairline.
        unit = width / 60;

        // Palette color 0 fills the whole view in onDraw and also serves as the glyph band's
        // background.
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStrokeWidth(unit / 2);
        outlinePaint.setColor(Color.parseColor(palette[0]));
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Palette color 1 fills everything below the glyph band in onDraw.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStrokeWidth(unit / 2);
        backgroundPaint.setColor(Color.parseColor(palette[1]));
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Palette color 2 feeds this window fill and the three stroke paints that follow, which
        // differ only in width.
        detailFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detailFillPaint.setStyle(Paint.Style.FILL);
        detailFillPaint.setStrokeWidth(unit / 5);
        detailFillPaint.setColor(Color.parseColor(palette[2]));


        thinStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinStrokePaint.setStyle(Paint.Style.STROKE);
        thinStrokePaint.setStrokeWidth(unit / 3);
        thinStrokePaint.setColor(Color.parseColor(palette[2]));

        thickStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thickStrokePaint.setStyle(Paint.Style.STROKE);
        thickStrokePaint.setStrokeWidth(unit / 2);
        thickStrokePaint.setColor(Color.parseColor(palette[2]));

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(unit / 5);
        gridPaint.setColor(Color.parseColor(palette[2]));

        // Palette color 3 feeds the last three paints. highlightPaint and shadePaint share style
        // and color, and their stroke widths matter only where highlightPaint draws lines.
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStrokeWidth(unit / 3);
        highlightPaint.setColor(Color.parseColor(palette[3]));

        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setStrokeWidth(unit / 4);
        shadePaint.setColor(Color.parseColor(palette[3]));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(unit / 5);
        linePaint.setColor(Color.parseColor(palette[3]));

        // New paths are made on every configure call; onDraw and drawGlyph reset them before each
        // use.
        auxPath = new Path();
        int cornerSize = width / 6;
        new RectF();

        bodyPath = new Path();
    }

    /**
     * Builds a new list of eight four-color entries on each call, in the order configure indexes
     * them. All eight share the same third and fourth strings, so a different choice changes only
     * colors 0 and 1.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#EE3861", "#0E0637", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#c22d2d", "#0E0637", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#213970", "#0E0637", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#CCF381", "#262242", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#720017", "#0E0637", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#C9AD79", "#0E0637", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#ED8EAB", "#0E0637", "#ffffff", "#0F0737"});
        colors.add(new String[]{"#8E9AED", "#0E0637", "#ffffff", "#0F0737"});
        return colors;
    }


    /**
     * Paints three layers in order: the whole view in palette color 0, the glyph band with its top
     * at height/3, then palette color 1 from height/3 + width/3 down to the bottom. The last fill
     * covers anything drawn below the band.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The base class draws first, so every fill below is painted over it.
        super.onDraw(canvas);
        float anchorY = 0;

        bodyPath.reset();
        // anchorY (0) serves as both coordinates of the top-left corner; the path traces the full
        // view rectangle down the left edge, along the bottom and back up the right edge.
        bodyPath.moveTo(anchorY, anchorY);
        float anchorX = anchorY;
        float bodyX = anchorX;

        float bodyY2 = (float) height;
        bodyPath.lineTo(bodyX, bodyY2);
        bodyPath.lineTo((float) width, bodyY2);

        float bodyX2 = (float) width;
        bodyPath.lineTo(bodyX2, anchorY);
        bodyPath.lineTo(anchorX, anchorY);
        canvas.drawPath(bodyPath, outlinePaint);
        anchorX = 0;
        // Integer division: a height of 1920 puts the band top at 640.
        float anchorY2 = height / 3;
        drawGlyph(canvas, anchorX, anchorY2, (float) width, auxPath);

        bodyPath.reset();

        // The integer sum height/3 + width/3 meets the glyph's bottom edge, y + width/3.0: at
        // 1080×1920 both are 1000. At width 1000 the band ends at 973.33 while this fill starts at
        // 973, and since it is drawn after the glyph it covers that sliver.
        anchorY2 = height / 3 + width / 3;
        bodyPath.moveTo(anchorX, anchorY2);
        bodyY2 = (float) height;
        bodyPath.lineTo(bodyX, bodyY2);
        bodyPath.lineTo((float) width, bodyY2);
        bodyX2 = (float) width;
        bodyPath.lineTo(bodyX2, (float) (height / 3 + width / 3));
        bodyPath.lineTo(anchorX, (float) (height / 3 + width / 3));
        canvas.drawPath(bodyPath, backgroundPaint);
    }

    /**
     * Always reports true, whatever palette or size was configured.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
