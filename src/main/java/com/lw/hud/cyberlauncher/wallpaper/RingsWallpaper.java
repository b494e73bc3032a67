/*
 * Paints a vertical gradient background, then several groups of seven concentric rings at fixed
 * spots, some centred off-screen so only arcs show, plus five smaller groups through drawRings.
 * The constructor stores the size and palette index, then configure derives the geometry from
 * width (unit = width/60) and height and builds the paints. onDraw reuses the one strokePaint and
 * arcBounds, setting the stroke width and bounds before every circle. All rings use palette[0],
 * which every listed palette sets to the same mostly transparent white.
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
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class RingsWallpaper extends WallpaperBase {
    int width;
    int height;
    int paletteIndex;
    private String[] palette;

    public RingsWallpaper(Context context, int width, int height, int paletteIndex, String keyWord) {
        super(context);

        this.width = width;
        this.height = height;
        // paletteIndex must be stored before configure runs, because configure reads the field and
        // not a parameter.
        this.paletteIndex = paletteIndex;

        configure(width, height);
    }

    Paint strokePaint;
    Paint fillPaint;
    Paint gradientPaint;

    RectF arcBounds;

    long drawStartTime;
    int unit;
    int centerX;
    int centerY;
    int quarterWidth;
    int eighthWidth;
    int wideOffset;
    int threeQuarterWidth;
    int threeQuarterHeight;
    int ringRadius;
    int strokeWide, strokeMid, strokeLarge;
    int ringStep;

    private float arcRadius;
    int arcX;
    int arcY;

    void configure(int width, int height) {
        // Both dimensions must be non-zero; otherwise no palette, paint or size is set.
        if (width != 0 && height != 0) {
            List<String[]> possibleColorList = getPossibleColorList();

            // An out-of-range index, for example 4 or -1, selects the first palette.
            if (possibleColorList==null || paletteIndex>=possibleColorList.size() || paletteIndex < 0) {
                palette = possibleColorList.get(0);
            } else {
                palette = possibleColorList.get(paletteIndex);
            }

            this.width = width;
            this.height = height;
            // At a width of 1080: unit 18, strokeWide 54, strokeMid 36, ringRadius 13 (13.5
            // truncated), ringStep 3, strokeLarge 27.
            unit = width / 60;
            strokeWide = unit*3;
            strokeMid = unit*2;
            ringRadius = unit * 3 / 4;
            ringStep = (unit) / 6;
            strokeLarge = unit*3 / 2;

            centerX = width / 2;
            centerY = height / 2;
            // At 1080x1920: threeQuarterWidth 810, quarterWidth 270, eighthWidth 135, wideOffset
            // 405, threeQuarterHeight 1440.
            threeQuarterWidth = width * 3 / 4;
            quarterWidth = width / 4;
            eighthWidth = quarterWidth / 2;
            wideOffset = quarterWidth * 3 / 2;
            threeQuarterHeight = height * 3 / 4;

            arcBounds = new RectF();
            Path path = new Path();

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.parseColor(palette[0]));

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor(palette[1]));

            // The gradient runs top to bottom along the vertical centre line, from palette[2] to
            // palette[3]. CLAMP holds the end colours beyond that line.
            LinearGradient Gradient = new LinearGradient(centerX, 0, centerX, height, new int[]{Color.parseColor(palette[2]), Color.parseColor(palette[3])}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            gradientPaint = new Paint();
            gradientPaint.setDither(true);
            gradientPaint.setStyle(Paint.Style.FILL);
            gradientPaint.setShader(Gradient);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#0DFFFFFF", "#0066cc", "#FFe74c3c", "#FF000000"});
        paletteList.add(new String[]{"#0DFFFFFF", "#0066cc", "#734b6d", "#42275a"});
        paletteList.add(new String[]{"#0DFFFFFF", "#0066cc", "#536976", "#292E49"});
        paletteList.add(new String[]{"#0DFFFFFF", "#0066cc", "#237A57", "#093028"});
        return paletteList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStartTime = System.currentTimeMillis();

        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);

        // First group at 1080x1920: the centre is (774, 816), the radius is 522 and the stroke is
        // 54. The first gap is 522/12 + 18 = 61.5, and later gaps add 10% each.
        int tmpStrokeWidth = strokeWide;
        arcX = threeQuarterWidth-strokeMid;
        arcY = centerY - unit*8;
        arcRadius = quarterWidth*2-unit;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            // Integer division removes a fifth each ring (54, 44, 36, 29, ...). Once the width
            // drops below 5 it stops shrinking, because tmpStrokeWidth/5 is 0.
            tmpStrokeWidth -= tmpStrokeWidth / 5;

            if (i < 1) {
                arcRadius +=  (arcRadius / 12+unit);
            } else {
                arcRadius +=  arcRadius / 10;
            }
        }

        // Centred on the top edge (arcY = 0), so only the lower halves show; at a width of 1080
        // the centre x is 684 and the first radius is 153.
        tmpStrokeWidth = unit;
        arcX = centerX+unit*8;
        arcY = 0;
        arcRadius = unit+eighthWidth;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

            if (i < 1) {
                // The first step is smaller (1/15 growth and 1/7 thinning) than the later ones
                // (1/8 and 1/5).
                arcRadius += arcRadius / 15;
                tmpStrokeWidth -= tmpStrokeWidth / 7;
            } else {
                arcRadius += arcRadius / 8;
                tmpStrokeWidth -= tmpStrokeWidth / 5;
            }
        }

        tmpStrokeWidth = strokeLarge;
        // At 1080x1920 the centre is (342, 640), with radius 270 and stroke 27.
        arcX = width/3-unit;
        arcY = height/3;
        arcRadius = quarterWidth;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            tmpStrokeWidth -= tmpStrokeWidth/5;

            if (i < 1) {
                arcRadius += (arcRadius / 8+unit/3);
            } else {
                arcRadius += arcRadius / 8;
            }
        }

        tmpStrokeWidth = unit;
        // The centre sits five units in from the bottom-right corner, (990, 1830) at 1080x1920, so
        // only the upper-left arcs fall on screen.
        arcX = width-unit*5;
        arcY = height-unit*5;
        arcRadius = quarterWidth;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

            if (i < 1) {
                arcRadius += arcRadius / 15;
                tmpStrokeWidth -= tmpStrokeWidth / 7;
            } else {
                arcRadius += arcRadius / 8;
                tmpStrokeWidth -= tmpStrokeWidth / 5;
            }
        }

        tmpStrokeWidth = strokeMid;
        arcX = width*5/4;
        arcY = threeQuarterHeight+(height/8);
        arcRadius = strokeWide + wideOffset;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
            tmpStrokeWidth -= tmpStrokeWidth/3;

            if (i < 1) {
                arcRadius += arcRadius / 8;
            } else {
                arcRadius += arcRadius / 7;
            }
        }

        tmpStrokeWidth = strokeWide;
        // The centre x is -540 + 36 = -504 at a width of 1080, left of the screen, so with radius
        // 405 and up only the right-hand arcs appear.
        arcX = -centerX + strokeMid;
        arcY = threeQuarterHeight;
        arcRadius = wideOffset;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

            if (i < 1) {
                arcRadius += arcRadius / 15;
                tmpStrokeWidth -= tmpStrokeWidth / 7;
            } else {
                arcRadius += arcRadius / 8;
                tmpStrokeWidth -= tmpStrokeWidth / 5;
            }
        }

        // The first two groups sit just past the left edge (x = -54 at a width of 1080), so they
        // show as partial rings.
        drawRings(canvas, -strokeWide, height / 12, eighthWidth, ringRadius, ringRadius-ringStep);
        drawRings(canvas, -3*unit, centerY+strokeWide, quarterWidth/3, ringRadius, ringRadius-ringStep);
        // Here radiusOffset is unit/2 (9 at 1080), so the first gap is radius/8 + 9.
        drawRings(canvas, width/5, centerY, eighthWidth+strokeMid, strokeLarge, unit/2);
        drawRings(canvas, width-unit, centerY-strokeMid, eighthWidth, unit*5/4, ringRadius-ringStep);
        drawRings(canvas, centerX-strokeMid, threeQuarterHeight+8*unit, eighthWidth, unit, ringRadius);

        Log.d("wallpaperTime", this.getClass().getSimpleName() + "-" + (System.currentTimeMillis() - drawStartTime));
    }

    // Seven concentric rings; the first gap is widened by radiusOffset, strokes thin out outwards.
    private void drawRings(Canvas canvas, int x, int y, int radius, int strokeWidth, int radiusOffset) {
        // Gaps use integer maths: at radius 135 with offset 10, the second ring is at 135 + 16 +
        // 10 = 161 and the third at 161 + 20 = 181.
        int tmpStrokeWidth = strokeWidth;
        int tmpRadius = radius;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(tmpStrokeWidth);
            arcBounds.set(x - tmpRadius, y - tmpRadius, x + tmpRadius, y + tmpRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            tmpStrokeWidth -= (tmpStrokeWidth / 5);

            if (i < 1) {
                tmpRadius += (tmpRadius / 8+radiusOffset);
            } else {
                tmpRadius += tmpRadius / 8;
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
