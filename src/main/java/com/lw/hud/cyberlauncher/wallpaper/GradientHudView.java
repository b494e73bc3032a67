/*
 * Draws a layered gradient wallpaper scene sized from the width and height given to the
 * constructor, not from the view's measured size. The constructor picks one ten-colour palette
 * from getPossibleColorList, derives every size and position from width and height, and builds six
 * LinearGradient shaders once. onDraw then paints back to front: two background bands, a glow
 * circle, gradient and translucent wave shapes, dark jagged strips topped with rows of arrows from
 * drawBlock, and translucent strips over those. All shapes share one Path and two Paints, so the
 * drawing methods reset the path and set the paint state they rely on before each shape.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class GradientHudView extends WallpaperBase {

    /**
     * Dithered fill paint whose shader is swapped for each gradient shape; after a frame it is
     * left holding lowGradient, so onDraw must set topGradient again before filling the
     * background.
     */
    Paint fillPaint;
    /**
     * Scene size in pixels as passed in; every coordinate below is a fraction of these, computed
     * in int arithmetic unless a float literal enters the expression, so width * 60 / 100
     * truncates while height * 1.8f / 100f keeps the fraction.
     */
    int width, height;
    private RectF bounds;
    /**
     * Base thickness unit, width / 60 with truncation (1080 gives 18); also used to push shape
     * edges past the left side of the canvas, as in -strokeUnit * 4.
     */
    int strokeUnit;
    int centerX, centerY, radius;
    /**
     * One path reused for every shape, including inside drawBlock, so a caller must draw its own
     * outline before handing the path to drawBlock.
     */
    Path wavePath;
    /**
     * Ten colour strings in the index layout shown in getPossibleColorList; Color.parseColor
     * throws IllegalArgumentException for a string it cannot read, at construction for most
     * entries and during drawing for entries 5 and 8.
     */
    String[] palette;
    /**
     * Set up as a stroke here, but every draw method that uses it switches it to FILL first, and
     * drawBlock calls reset() on it, which drops the stroke width set in the constructor.
     */
    Paint strokePaint;

    public GradientHudView(final Context context, final int width, final int height, final int paletteIndex) {
        super(context);
        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives 18, and a width under 60 gives 0.
        this.strokeUnit = width / 60;
        final List<String[]> possibleList = this.getPossibleColorList();
        // Falls back to the first palette when the index is out of range
        if (possibleList != null &&
                0 <= paletteIndex && paletteIndex < possibleList.size()
        ) {
            this.palette = possibleList.get(paletteIndex);
        } else {
            this.palette = possibleList.get(0);
        }
        this.wavePath = new Path();
        this.bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.strokeUnit);
        strokePaint.setColor(Color.BLACK);
        int scale = 4;
        // Moves the glow circle left of centre by four stroke units: width 1080 gives strokeUnit
        // 18 and centerX 540 - 72 = 468, with radius 1080 / 6 = 180.
        centerX = width / 2 - scale * this.strokeUnit;
        centerY = height * 70 / 100;
        radius = width / 6;
        // Starts a tenth of the height above the top, so the palette[0] to palette[1] blend ends
        // 60 percent along that span: for height 1920 the span is -192 to 1920 and palette[1] is
        // solid from about y 1075, well inside the top band that onDraw stops at 1440.
        topGradient = new LinearGradient(
                width / 2, -height / 10,
                width / 2, height,
                new int[]{
                        Color.parseColor(this.palette[0]),
                        Color.parseColor(this.palette[1]),
                },
                new float[]{0f, 0.6f},
                Shader.TileMode.CLAMP
        );
        // palette[6] holds until 65 percent of the way from mid-height to the bottom, then blends
        // to palette[7]; for height 1920 the blend runs from y 1584 to 1920, and CLAMP keeps
        // palette[6] everywhere above that.
        midGradient = new LinearGradient(
                width / 2, height / 2,
                width / 2, height,
                new int[]{
                        Color.parseColor(this.palette[6]),
                        Color.parseColor(this.palette[7]),
                },
                new float[]{0.65f, 1f},
                Shader.TileMode.CLAMP
        );

        // Blends palette[2] to palette[3] between 0.625 and 0.79 of the height; for 1080 by 1920
        // that is y 1200 to about 1517, while the glow circle spans 1164 to 1524, so its top stays
        // solid and its lower part fades.
        glowGradient = new LinearGradient(
                width / 2, height / 2,
                width / 2, height,
                new int[]{
                        Color.parseColor(this.palette[2]),
                        Color.parseColor(this.palette[3]),
                },
                new float[]{0.25f, 0.58f},
                Shader.TileMode.CLAMP
        );


        // Covers only the bottom quarter, palette[4] to palette[9]; used for the two mirrored wave
        // shapes in drawLowerCurves.
        lowGradient = new LinearGradient(
                width/2, height * 3/4,
                width/2, height,
                new int[]{
                        Color.parseColor(this.palette[4]),
                        Color.parseColor(this.palette[9]),
                },
                new float[]{0.18f, 0.8f},
                Shader.TileMode.CLAMP
        );

        // Diagonal from the left edge at 30 percent height towards three-quarters width at the
        // bottom, so the second hill in drawLowerCurves shades across as well as down.
        waveGradientA = new LinearGradient(
                0f, height * 30/100,
                width * 3/4, height,
                new int[]{
                        Color.parseColor(this.palette[4]),
                        Color.parseColor(this.palette[1]),
                },
                new float[]{0.5f, 1f},
                Shader.TileMode.CLAMP
        );

        // Same colours as waveGradientA but vertical, used for the first hill in drawLowerCurves.
        waveGradientB = new LinearGradient(
                width/2, height * 30/100,
                width/2, height,
                new int[]{
                        Color.parseColor(this.palette[4]),
                        Color.parseColor(this.palette[1]),
                },
                new float[]{0.45f, 0.8f},
                Shader.TileMode.CLAMP
        );

        fillPaint = new Paint();
        // Dithering softens banding in the wide gradient fills.
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(topGradient);
    }
    /**
     * Declared after the constructor but still final, so the constructor must assign all six on
     * every path through it.
     */
    private final LinearGradient topGradient, midGradient, glowGradient, lowGradient, waveGradientA, waveGradientB;

    // Draws a single upward-pointing tick shape at (x, y), scaled by sizeF.
    private void drawBlock(
            final Canvas canvas,
            float x, float y, final float sizeF,
            final Path path,
            final Paint paint,
            final String color
    ) {
        // T is a thirtieth of the block size and sets the shaft and head widths: sizeF 43 gives T
        // about 1.43, a shaft about 5.7 wide and a head about 28.7 wide.
        float T = sizeF / 30f;

        path.reset();
        path.moveTo(x, y); // Boundary
        path.lineTo(x + sizeF, y); // Boundary
        path.lineTo(x + sizeF, y + sizeF * 2); // Boundary
        path.lineTo(x, y + sizeF * 2); // Boundary
        path.lineTo(x, y); // Boundary

        // reset() wipes every setting on the caller's paint, so it comes back as an anti-aliased
        // fill in the given colour; callers that reuse it afterwards get exactly that state.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        // The shaft rises from y + 2 * sizeF to the head base at y + 1.5 * sizeF + 3T, the head
        // spreads 10T each side and peaks 2T below y; with sizeF 43 the peak is near y + 2.9 and
        // the bottom at y + 86.
        path.reset();
        path.moveTo(x + sizeF / 2f - 2f * T, y + sizeF * 2); // Rec Bottom Left
        path.moveTo(x + sizeF / 2f - 2f * T, y + sizeF * 2); // Rec Bottom Left
        path.lineTo(x + sizeF / 2f + 2f * T, y + sizeF * 2); // Rec Bottom Right

        path.lineTo(x + sizeF / 2f + 2f * T, y + sizeF * 3 / 2 + 3f * T); // Rec Head Right
        path.lineTo(x + sizeF / 2f + 10f * T, y + sizeF * 3 / 2 + 3f * T); // Rec Head Right
        path.lineTo(x + sizeF / 2f, y + 2f * T); // Rec Head Peak
        path.lineTo(x + sizeF / 2f - 10f * T, y + sizeF * 3 / 2 + 3f * T); // Rec Head Left
        path.lineTo(x + sizeF / 2f - 2f * T, y + sizeF * 3 / 2 + 3f * T); // Rec Head Left

        // The outline is left open here; a FILL draw closes it back to the starting point.
        path.lineTo(x + sizeF / 2f - 2f * T, y + sizeF); // Rec Top Left

        canvas.drawPath(path, paint);
    }
    /**
     * Fills two translucent palette[8] wave shapes hanging below baselines near 85 and 84 percent
     * of the height, one running off the left edge and one off the right.
     */
    private void drawUpperCurves(final Canvas canvas) {
        strokePaint.setAntiAlias(true);
        // FILL is set each time because drawBlock, called later in the frame, resets this same
        // paint.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(this.palette[8]));

        int cy = height*74/100;
        // Baseline for the left wave: height 1920 gives 1632.
        cy=height*85/100;
        wavePath.reset();
        wavePath.moveTo(width * 60/100, cy - height*2/100); // 1
        // The left side sits at -strokeUnit * 4, past the canvas edge, so the shape shows no
        // vertical edge on screen.
        wavePath.lineTo(-strokeUnit*4, cy - height*2/100); // Boundary
        wavePath.lineTo(-strokeUnit*4, cy+height*5/100); // Boundary
        // In each quadTo the first pair is the control point and the second the end point; the
        // chain walks rightwards to 63 percent of the width, and the fill closes the outline back
        // to the first point.
        wavePath.quadTo(
                strokeUnit, cy + height * 7 / 100, // 2
                width/16, cy + height * 8 / 100 // 3
        );
        wavePath.quadTo(
                width * 14 / 100, cy + height / 8, // 4
                width * 17 / 100, cy + height / 8 // 5
        );
        wavePath.quadTo(
                width * 20 / 100, cy + height * 12 / 100, // 6
                width * 28 / 100, cy + height * 9 / 100 // 7
        );
        wavePath.quadTo(
                width * 30 / 100, cy + height * 7 / 100, // 8
                width * 32 / 100, cy + height * 8 / 100 // 9
        );
        wavePath.quadTo(
                width * 39 / 100, cy + height * 4 / 100, // 10
                width * 42 / 100, cy + height * 4 / 100 // 11
        );
        wavePath.quadTo(
                width * 47 / 100, cy + height * 4 / 100, // 12
                width * 52 / 100, cy + height * 1 / 100 // 13
        );
        wavePath.quadTo(
                width * 60 / 100, cy + height * 0.2f / 100f, // 14
                width * 63 / 100, cy - height*2/100 // 15
        );
        canvas.drawPath(wavePath, strokePaint);
        // ncx is a twelfth wider than the canvas (1080 gives 1170), so ncx * k / 100 stretches the
        // second shape and its ends at ncx lie past the right edge; ncx * 49 / 100 is 573 here.
        int ncx = width + width / 12;
        cy = height*84/100;
        wavePath.reset();
        wavePath.moveTo(ncx, cy - height*2/100); // 1
        wavePath.lineTo(ncx * 49/100, cy - height*2/100); // Boundary
        wavePath.quadTo(
                ncx * 54/100, cy + height * 4 / 100, // 2
                ncx * 57/100, cy + height * 4 / 100 // 3
        );
        wavePath.quadTo(
                ncx * 62/100, cy + height * 5 / 100, // 4
                ncx * 66/100, cy + height * 8 / 100 // 5
        );
        wavePath.quadTo(
                ncx * 66/100, cy + height * 8 / 100, // 6
                ncx * 73/100, cy + height * 9 / 100 // 7
        );
        wavePath.lineTo(ncx * 75/100, cy + height * 11 / 100); // Line
        wavePath.quadTo(
                ncx * 77/100, cy + height * 11 / 100, // 9
                ncx * 79/100, cy + height * 11.5f / 100f // 10
        );
        wavePath.quadTo(
                ncx * 82/100, cy + height * 13 / 100, // 11
                ncx * 85/100, cy + height * 10 / 100 // 12
        );
        wavePath.quadTo(
                ncx * 87/100, cy + height * 9 / 100, // 13
                ncx * 92/100, cy + height * 8 / 100 // 14
        );
        wavePath.quadTo(
                ncx * 94/100, cy + height * 6 / 100, // 15
                ncx * 100/100, cy + height * 5 / 100 // 16
        );
        canvas.drawPath(wavePath, strokePaint);
    }
    /**
     * Fills four gradient shapes: two small hills near three-quarters height with the wave
     * gradients, then two lowGradient shapes that repeat drawUpperCurves' outlines with every
     * vertical offset negated around baselines of 81 and 80 percent.
     */
    private void drawLowerCurves(Canvas canvas) {
        fillPaint.setShader(waveGradientB);
        // cx is just width; cx * 45 / 100 truncates, so 1080 gives 486.
        int cx = width, cy = height*74/100;

        wavePath.reset();
        wavePath.moveTo(cx * 45/100, cy); // 1
        wavePath.quadTo(
                cx * 48/100, cy, // 2
                cx * 52/100, cy + height*0.5f/100 // 3
        );
        wavePath.quadTo(
                cx * 54/100, cy - height*0.5f/100, // 4
                cx * 57/100, cy + height*0.8f/100 // 5
        );
        wavePath.quadTo(
                cx * 60/100, cy - height*1.0f/100, // 6
                cx * 65/100, cy - height*1.5f/100 // 7
        );
        wavePath.quadTo(
                cx * 65/100, cy - height*0.5f/100, // 8
                cx * 70/100, cy // 9
        );
        // Dropping to 5 percent below the baseline and running back left gives the hill a flat
        // base; close() joins it to the first point.
        wavePath.lineTo(cx * 70/100, cy + height*5/100); // 10
        wavePath.lineTo(cx * 45/100, cy + height*5/100); // 11
        wavePath.close();
        canvas.drawPath(wavePath, fillPaint);

        fillPaint.setShader(waveGradientA);
        cy = height*75/100;
        wavePath.reset();
        wavePath.moveTo(cx * 30/100, cy); // 1
        wavePath.quadTo(
                cx * 35/100, cy - height*2/100, // 2
                cx * 37/100, cy - height*3/100 // 3
        );
        wavePath.quadTo(
                cx * 45/100, cy - height*3/100, // 4
                cx * 46/100, cy // 5
        );
        wavePath.quadTo(
                cx * 48/100, cy + height*1/100, // 6
                cx * 55/100, cy + height*2/100 // 7
        );
        wavePath.quadTo(
                cx * 58/100, cy + height*4/100, // 8
                cx * 68/100, cy + height*6/100 // 9
        );
        // The bottom edge runs straight back to 30 percent of the width before closing.
        wavePath.lineTo(cx * 30/100, cy + height*6/100); // 10
        wavePath.close();// 11
        canvas.drawPath(wavePath, fillPaint);

        // These two shapes rise above their baselines where drawUpperCurves' matching ones hang
        // below, so the two sets meet around the baseline area.
        fillPaint.setShader(lowGradient);
        cx = width;
        cy = height*81/100;
        wavePath.reset();
        wavePath.moveTo(cx * 60/100, cy + height*2/100); // 1
        wavePath.lineTo(-strokeUnit*4, cy + height*2/100); // Boundary
        wavePath.lineTo(-strokeUnit*4, cy - height*5/100); // Boundary
        wavePath.quadTo(
                strokeUnit, cy - height * 7 / 100, // 2
                width/16, cy - height * 8 / 100 // 3
        );
        wavePath.quadTo(
                width * 14 / 100, cy - height/8, // 4
                width * 17 / 100, cy - height/8 // 5
        );
        wavePath.quadTo(
                width * 20 / 100, cy - height * 12 / 100, // 6
                width * 28 / 100, cy - height * 9 / 100 // 7
        );
        wavePath.quadTo(
                width * 30 / 100, cy - height * 7 / 100, // 8
                width * 32 / 100, cy - height * 8 / 100 // 9
        );
        wavePath.quadTo(
                width * 39 / 100, cy - height * 4 / 100, // 10
                width * 42 / 100, cy - height * 4 / 100 // 11
        );
        wavePath.quadTo(
                width * 47 / 100, cy - height * 4 / 100, // 12
                width * 52 / 100, cy - height * 1 / 100 // 13
        );
        wavePath.quadTo(
                width * 60 / 100, cy - height * 0.2f / 100f, // 14
                width * 63 / 100, cy + height*2/100 // 15
        );
        canvas.drawPath(wavePath, fillPaint);
        // Same widened reference as in drawUpperCurves, so this shape also runs past the right
        // edge.
        int ncx = width + width / 12;
        cy = height*80/100;
        wavePath.reset();
        wavePath.moveTo(ncx, cy + height*2/100); // 1
        wavePath.lineTo(ncx * 49/100, cy + height*2/100); // Boundary
        wavePath.quadTo(
                ncx * 54/100, cy - height * 4 / 100, // 2
                ncx * 57/100, cy - height * 4 / 100 // 3
        );
        wavePath.quadTo(
                ncx * 62/100, cy - height * 5 / 100, // 4
                ncx * 66/100, cy - height * 8 / 100 // 5
        );
        wavePath.quadTo(
                ncx * 66/100, cy - height * 8 / 100, // 6
                ncx * 73/100, cy - height * 9 / 100 // 7
        );
        wavePath.lineTo(ncx * 75/100, cy - height * 11 / 100); // Line
        wavePath.quadTo(
                ncx * 77/100, cy - height * 11 / 100, // 9
                ncx * 79/100, cy - height * 11.5f / 100f // 10
        );
        wavePath.quadTo(
                ncx * 82/100, cy - height * 13 / 100, // 11
                ncx * 85/100, cy - height * 10 / 100 // 12
        );
        wavePath.quadTo(
                ncx * 87/100, cy - height * 9 / 100, // 13
                ncx * 92/100, cy - height * 8 / 100 // 14
        );
        wavePath.quadTo(
                ncx * 94/100, cy - height * 6 / 100, // 15
                ncx * 100/100, cy - height * 5 / 100 // 16
        );
        canvas.drawPath(wavePath, fillPaint);
    }
    /**
     * Draws two dark palette[5] strips, one on the left near 85 percent height and one on the
     * right near 92 percent, each topped by a row of arrows from drawBlock whose heights follow
     * the strip's jagged top.
     */
    private void drawTicks(Canvas canvas) {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(this.palette[5]));
        // The left strip runs from the left edge to mid-width and steps up in three jags; for
        // height 1920 its top at the left is y 1575 and its bottom about 1667.
        int cx = 0, cy = height*85/100;
        wavePath.reset();
        wavePath.moveTo(cx, cy + height*1.8f/100f); // 1
        wavePath.lineTo(width * 50/100, cy + height*1.8f/100f); // Boundary
        wavePath.lineTo(width/3, cy-height*2/100);
        wavePath.lineTo(width/4, cy-height*1/100);
        wavePath.lineTo(width/6, cy-height*3/100);
        wavePath.lineTo(cx, cy-height*3/100);
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        // T is width / 25 in int math (1080 gives 43), and the scaled sizes truncate too: T * 5 /
        // 4 is 53, T * 90 / 100 is 38, T * 3 / 4 is 32.
        int T = width / 25;
        float L;
        L = T;
        // Each arrow is 2 * L tall with its base at y + 2 * L; for height 1920 and L 43 this first
        // one spans about y 1526 to 1612, so its base is inside the strip; x is -18 * 3 / 4, which
        // truncates to -13.
        drawBlock(canvas,-strokeUnit*3/4, cy-height*5.5f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas, 0, cy-height*6/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,strokeUnit, cy-height*6/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,strokeUnit*2, cy-height*5.4f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,strokeUnit*3, cy-height*5/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*7/100, cy - height*5.5f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*8.5f/100f, cy - height*5.4f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T * 5 / 4;
        drawBlock(canvas,width*10.0f/100f, cy - height*5.4f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*12.0f/100f, cy - height*5.6f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*14.0f/100f, cy - height*5.4f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*16/100, cy - height*5.0f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*17.5f/100f, cy - height*4.4f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*19.0f/100f, cy - height*4.0f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*21.0f/100f, cy - height*3.2f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T * 90 / 100;
        drawBlock(canvas,width*22.5f/100f, cy - height*3.2f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*24.0f/100f, cy - height*3.2f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*25.5f/100f, cy - height*4.0f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T * 3 / 4;
        drawBlock(canvas,width*28.0f/100f, cy - height*4.0f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*29.5f/100f, cy - height*4.6f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*31.5f/100f, cy - height*4.2f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*33.0f/100f, cy - height*3.8f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width*34.6f/100f, cy - height*3.3f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T * 90 / 100;
        drawBlock(canvas,width*36.0f/100f, cy - height*2.9f/100f, L, wavePath, strokePaint, this.palette[5]);
        L = T * 3 / 4;
        drawBlock(canvas,width*38.0f/100f, cy - height*2.0f/100f, L, wavePath, strokePaint, this.palette[5]);

        // This strip is drawn after the arrows and relies on the state drawBlock left on
        // strokePaint: reset, anti-aliased, FILL, palette[5].
        cy = height*92/100;
        wavePath.reset();
        wavePath.moveTo(width, cy); // 1
        wavePath.lineTo(width * 50/100, cy); // Boundary
        wavePath.lineTo(width*55/100, cy-height*0.7f/100f);
        wavePath.lineTo(width*62/100, cy-height*1.0f/100f);
        wavePath.lineTo(width*68/100, cy-height*1.5f/100f);
        wavePath.lineTo(width*72/100, cy-height*3/100);
        wavePath.lineTo(width*74/100, cy-height*3/100);
        wavePath.lineTo(width*78/100, cy-height*2/100);
        wavePath.lineTo(width*82/100, cy-height*3/100);
        wavePath.lineTo(width, cy-height*3/100);
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        // Smaller arrows climb the slope: T becomes width / 30 (1080 gives 36), so T * 2 / 3 is 24
        // and T * 92 / 100 is 33.
        T = width / 30;
        L = T * 2 / 3;
        drawBlock(canvas,width * 64/100, cy-height*(3)/100, L, wavePath, strokePaint, this.palette[5]);
        // Truncates at each step: 36 * 90 / 100 is 32, then 32 * 3 / 4 is 24.
        L = T * 90 / 100 * 3 / 4;
        drawBlock(canvas,width * 65.3f/100, cy-height*(3.2f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T * 92 / 100;
        drawBlock(canvas,width * 66f/100, cy-height*(3.8f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 67.5f/100, cy-height*(4.4f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 69.2f/100, cy-height*(4.8f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 70.5f/100, cy-height*(5.2f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 72f/100, cy-height*(5.5f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 73.5f/100, cy-height*(5.2f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 75f/100, cy-height*(4.8f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 76.5f/100, cy-height*(4.3f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 78f/100, cy-height*(4.8f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 79.5f/100, cy-height*(5.2f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 81f/100, cy-height*(5.6f)/100, L, wavePath, strokePaint, this.palette[5]);
        // Back to width / 25 for the largest arrows at the right end, where the strip top is
        // highest.
        T = width / 25;
        L = T;
        drawBlock(canvas,width * 82.5f/100, cy-height*(6.0f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 84f/100, cy-height*(6.0f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T * 5 / 4;
        drawBlock(canvas,width * 86f/100, cy-height*(6.5f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 88f/100, cy-height*(6.0f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 90f/100, cy-height*(5.0f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 92f/100, cy-height*(5.4f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T;
        drawBlock(canvas,width * 93.5f/100, cy-height*(5.8f)/100, L, wavePath, strokePaint, this.palette[5]);
        // Again stepwise: 43 * 90 / 100 is 38, and 38 * 5 / 4 is 47.
        L = T * 90 / 100 * 5 / 4;
        drawBlock(canvas,width * 94.8f/100, cy-height*(5.8f)/100, L, wavePath, strokePaint, this.palette[5]);
        L = T * 90 / 100 * 5 / 4;
        drawBlock(canvas,width * 96f/100, cy-height*(5.5f)/100, L, wavePath, strokePaint, this.palette[5]);
    }
    /**
     * Lays translucent palette[8] strips under the dark strips from drawTicks; each outline
     * repeats the matching dark strip with its vertical offsets flipped, the left one around 88.5
     * percent of the height and the right one around 92 percent.
     */
    private void drawBottomCurves(Canvas canvas) {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(this.palette[8]));
        float cx, cy;
        cx = 0;
        // cy is a float here, so 88.5 percent of 1920 stays 1699.2 rather than truncating.
        cy = height*88.5f/100f;
        wavePath.reset();
        wavePath.moveTo(cx, cy - height*1.8f/100f); // 1
        wavePath.lineTo(width * 50/100, cy - height*1.8f/100f); // Boundary
        wavePath.lineTo(width/3, cy+height*2/100);
        wavePath.lineTo(width/4, cy+height*1/100);
        wavePath.lineTo(width/6, cy+height*3/100);
        wavePath.lineTo(cx, cy+height*3/100);
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        int T = width / 25;
        // Same baseline as the right dark strip, whose int value 1766 for height 1920 is kept, but
        // with offsets added this shape extends downward from it.
        cy = height*92/100;
        wavePath.reset();
        wavePath.moveTo(width, cy); // 1
        wavePath.lineTo(width * 50/100, cy); // Boundary
        wavePath.lineTo(width*55/100, cy+height*0.7f/100f);
        wavePath.lineTo(width*62/100, cy+height*1.0f/100f);
        wavePath.lineTo(width*68/100, cy+height*1.5f/100f);
        wavePath.lineTo(width*72/100, cy+height*3/100);
        wavePath.lineTo(width*74/100, cy+height*3/100);
        wavePath.lineTo(width*78/100, cy+height*2/100);
        wavePath.lineTo(width*82/100, cy+height*3/100);
        wavePath.lineTo(width, cy+height*3/100);
        wavePath.close();
        canvas.drawPath(wavePath, strokePaint);

        T = width / 30;
    }

    /**
     * Builds a fresh list of five palettes on each call, indexed by the constructor's
     * paletteIndex. Every palette keeps the same order: 0 and 1 for topGradient and the wave
     * gradients' end, 2 and 3 the glow, 4 the waves and lowGradient's start, 5 the dark strips and
     * arrows, 6 and 7 midGradient, 8 the translucent shapes, 9 lowGradient's end. Eight-digit
     * entries put alpha first, as Color.parseColor reads them.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]{
                // Top Gradient
                "#333399",// [0]
                "#ff00cc",// [1]

                // Glow
                "#ffffff",// [2]
                "#00a3999f",// [3]

                "#30082a",// [4]
                "#000000",// [5]
                "#16b89f",// [6]
                "#00509c",// [7]
                "#0D000000",// Shadow [8]
                "#e663e1" // [9]
        });
        possibleColors.add(new String[]{
                // Top Gradient
                "#DF8132",// [0]
                "#C94874",// [1]
                // Glow
                "#ffffff",// [2]
                "#00a3999f",// [3]
                "#30082a",// [4]
                "#375D3C",// [5]
                "#0016b89f",// [6]
                "#83D8C3",// [7]
                "#0D000000",// Shadow [8]
                "#e663e1" // [9]
        });
        possibleColors.add(new String[]{
                // Top Gradient
                "#333399",// [0]
                "#C94874",// [1]
                // Glow
                "#ffffff",// [2]
                "#00a3999f",// [3]
                "#30082a",// [4]
                "#000000",// [5]
                "#0016b89f",// [6]
                "#00509c",// [7]
                "#0D000000",// Shadow [8]
                "#e663e1" // [9]
        });
        possibleColors.add(new String[]{
                // Top Gradient
                "#489CC5",// [0]
                "#EF1F1F",// [1]
                // Glow
                "#ffffff",// [2]
                "#00a3999f",// [3]
                "#30082a",// [4]
                "#654865",// [5]
                "#64C3B1",// [6]
                "#83D8C3",// [7]
                "#0D000000",// Shadow [8]
                "#e663e1" // [9]
        });
        possibleColors.add(new String[]{
                // Top Gradient
                "#FFFFFF",// [0]
                "#BC8125",// [1]
                // Glow
                "#ffffff",// [2]
                "#00a3999f",// [3]
                "#30082a",// [4]
                "#305030",// [5]
                "#AE373D",// [6]
                "#83D8C3",// [7]
                "#0D000000",// Shadow [8]
                "#e663e1" // [9]
        });
        return possibleColors;
    }

    /**
     * Later draws cover earlier ones, so this call order fixes the layering; reordering would hide
     * the waves under the background or the arrows under the strips.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Upper three quarters; bounds is reused for the lower band.
        bounds.set(0, 0, width, height*3/4);
        // Needed each frame because drawLowerCurves leaves lowGradient on fillPaint.
        fillPaint.setShader(topGradient);
        canvas.drawRect(bounds, fillPaint);

        bounds.set(0, height*3/4, width, height);
        fillPaint.setShader(midGradient);
        canvas.drawRect(bounds, fillPaint);

        fillPaint.setShader(glowGradient);
        // Drawn over the band boundary at three-quarters height, with its shading taken from
        // glowGradient.
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        drawLowerCurves(canvas);
        drawUpperCurves(canvas);
        drawTicks(canvas);
        drawBottomCurves(canvas);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
