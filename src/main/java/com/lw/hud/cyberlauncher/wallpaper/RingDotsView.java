/*
 * Paints a static pattern of filled circles on four concentric rings centred on the right edge at
 * mid height, over a dark background. The constructor selects a five-colour palette and calls
 * resize, which derives the ring distances and creates the paint. onDraw presets the shared angle
 * field before each drawDots call, and drawDots advances it a quarter turn per circle, so each
 * call depends on that preset.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public class RingDotsView extends WallpaperBase {

    private double angle;
    int width;
    int centerY;
    int radius;
    int unit;
    int halfRadius;
    int offsetA;
    int offsetB;
    int offsetC;
    int offsetD;
    int offsetE;
    int spacingDouble;
    int spacingTriple;
    String[] palette;
    Paint dotPaint;


    private float dotX;
    private float dotY;

    public RingDotsView(Context context, int width, int height, int paletteIndex, String baseColor) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index outside the list falls back to the first palette; baseColor is not read.
        if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
            palette = colorList.get(paletteIndex);
        } else {
            palette = colorList.get(0);
        }
        this.width = width;
        this.resize(width, height);

    }

    // Draws dots a quarter turn apart around (width, centerY), starting at the current angle.
    private void drawDots(Canvas canvas, int number, int r, int dotWidth) {
        for (int i = 0; i < number; i++) {
            // x uses sine and y uses cosine, so angle PI lies directly above the centre. PI gives
            // (width, centerY - r), 3PI/2 gives (width - r, centerY), and 2PI gives (width,
            // centerY + r).
            dotX = (float) (width + r * Math.sin(angle));
            dotY = (float) (centerY + r * Math.cos(angle));
            canvas.drawCircle(dotX, dotY, dotWidth, dotPaint);
            // angle is left advanced after the loop, which is why onDraw resets it before every
            // call.
            angle += Math.PI / 2;
        }
    }

    void resize(int width, int height) {
        // With either size zero it returns before setting any field, dotPaint included.
        if (width == 0 || height == 0) {
            return;
        }
        this.width = width;
        unit = width / 60;
        spacingTriple = 3 * unit;
        spacingDouble = 2 * unit;
        // Only the parameter is halved: this.width keeps the full width and stays the ring centre,
        // while the half feeds radius. For 1080x1920: unit 18, centerY 960, radius 270, offsetA
        // 675, offsetB 472, offsetC 405, offsetD 202, offsetE 337.
        width = width / 2;
        centerY = height / 2;
        radius = width / 2;
        halfRadius = radius / 2;
        offsetA = 5 * radius / 2;
        offsetB = 7 * radius / 4;
        offsetC = 3 * radius / 2;
        offsetD = 3 * radius / 4;
        offsetE = 5 * radius / 4;

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        // palette[0] is only this initial colour; onDraw replaces it with entries 1 to 4.
        dotPaint.setColor(Color.parseColor(palette[0]));
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Ten palettes of five strings each: an opaque RGB value followed by the same colour under
        // four rising alpha prefixes.
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#FFFF00", "#0DFFFF00", "#1AFFFF00", "#26FFFF00", "#40FFFF00"});
        paletteList.add(new String[]{"#50c9c3", "#0D50c9c3", "#1A50c9c3", "#2650c9c3", "#4050c9c3"});
        paletteList.add(new String[]{"#ffc3a0", "#0Dffc3a0", "#1Affc3a0", "#26ffc3a0", "#40ffc3a0"});
        paletteList.add(new String[]{"#753a88", "#0D753a88", "#1A753a88", "#26753a88", "#40753a88"});
        paletteList.add(new String[]{"#de6262", "#0Dde6262", "#1Ade6262", "#26de6262", "#40de6262"});
        paletteList.add(new String[]{"#eb3349", "#0Deb3349", "#1Aeb3349", "#26eb3349", "#40eb3349"});
        paletteList.add(new String[]{"#dd5e89", "#0Ddd5e89", "#1Add5e89", "#26dd5e89", "#40dd5e89"});
        paletteList.add(new String[]{"#ffc371", "#0Dffc371", "#1Affc371", "#26ffc371", "#40ffc371"});
        paletteList.add(new String[]{"#ed4264", "#0Ded4264", "#1Aed4264", "#26ed4264", "#40ed4264"});
        paletteList.add(new String[]{"#FF000F", "#0DFF000F", "#1AFF000F", "#26FF000F", "#40FF000F"});
        return paletteList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        canvas.drawColor(Color.parseColor("#1b191f"));

        // Rings go from outermost to innermost with rising alpha, so each later ring is painted
        // over the earlier ones. For 1080x1920 this ring has circles of radius 540 at distance
        // 675. Starting at 5PI/4 puts the second set on the diagonals, such as (width - 477, 960 -
        // 477).
        dotPaint.setColor(Color.parseColor(palette[1]));
        angle = Math.PI;
        drawDots(canvas, 3, offsetA, radius * 2);
        angle = 5 * Math.PI / 4;
        drawDots(canvas, 3, offsetA, radius * 2);

        dotPaint.setColor(Color.parseColor(palette[2]));
        angle = Math.PI;
        drawDots(canvas, 3, offsetB + spacingTriple, offsetC - unit * 2);
        angle = 5 * Math.PI / 4;
        drawDots(canvas, 3, offsetB + spacingTriple, offsetC - spacingDouble);

        dotPaint.setColor(Color.parseColor(palette[3]));
        angle = 5 * Math.PI / 4;
        // Only two circles here, on the upper-left and lower-left diagonals. For 1080x1920 they
        // lie 337 from the centre with radius 202 + 33 = 235.
        drawDots(canvas, 2, offsetE, offsetD + (radius / 8));
        dotPaint.setColor(Color.parseColor(palette[3]));
        angle = Math.PI;
        drawDots(canvas, 3, offsetE, offsetD + (radius / 8));

        dotPaint.setColor(Color.parseColor(palette[4]));
        angle = Math.PI;
        // Innermost ring: for 1080x1920, distance 270 - 36 = 234 and circle radius 135.
        drawDots(canvas, 3, radius - spacingDouble, halfRadius);
        angle = 5 * Math.PI / 4;
        drawDots(canvas, 2, radius - spacingDouble, halfRadius);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
