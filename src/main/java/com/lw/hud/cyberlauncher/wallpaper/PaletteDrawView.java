/*
 * Paints a static landscape onto a canvas in onDraw, using one of six eight-colour palettes chosen
 * at construction. Shapes are painted back to front: a full background rectangle, a ground band,
 * overlapping mountain triangles with jagged ridges and shading facets, curved wave bands, a disc
 * with triangular rays, and clusters of white half-discs. One Path and one RectF are reset and
 * refilled for every shape, so each shape must be finished and drawn before the next begins. All
 * coordinates come from the width and height passed to the constructor and from step, one sixtieth
 * of that width.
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

public class PaletteDrawView extends WallpaperBase {
    /**
     * Shared by every shape in onDraw; each shape resets it first, then draws it filled, which
     * closes an open outline back to its start point.
     */
    Path path;
    Paint paint, arcPaint;
    /**
     * Horizontal unit for ridge zigzags and ray lengths; width / 60 in integer math, so 1080 gives
     * 18 and any width under 60 gives 0.
     */
    int step;
    int width, height;
    /**
     * Disc geometry and ray vertices are recomputed on every draw in onDraw before they are read.
     */
    float radius, centerX, centerY;
    float pointX, pointY;
    double angleRadians;
    String[] palette;
    /**
     * Reused for every half-disc, refilled with set() before each drawArc.
     */
    RectF arcBounds;

    public PaletteDrawView(final Context context, final int width, final int height, final int index) {
        super(context);
        final List<String[]> colors = getPossibleColorList();
        // An out-of-range index, including a negative one, falls back to the first palette.
        if (colors != null && index >= 0 && index < colors.size()) {
            palette = colors.get(index);
        } else {
            palette = colors.get(0);
        }

        path = new Path();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.WHITE);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        this.width = width;
        this.height = height;
        // Derived from the constructor width, not from the view's measured size.
        step = this.width / 60;

        arcBounds = new RectF();
    }

    /**
     * Draws five filled upper half-discs in arcPaint whose flat edges share one baseline at
     * circleY + size/2 - size/30: a main disc, satellites to its left and right, a smaller one
     * just past the right satellite, and a smaller one further left. For size 300: main radius 60
     * centred at circleX + 60; satellites radius 37.5 at circleX - 10 and circleX + 130; small
     * ones radius 25 at circleX + 167.5 and circleX - 50.
     */
    private void drawArcGroupLarge(final Canvas canvas, float circleX, float circleY, final float size, final Path path) {

        final float halfSize = size / 2f;
        final float morphSize = size / 5f;
        final float offset = size / 30f;

        final float circleCenterX = circleX + morphSize;
        final float circleCenterY = circleY + halfSize - offset;
        final float circleRadius = 2f * halfSize / 5f;
        arcBounds.set(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
        // Starting at 180 degrees (left) and sweeping 180 clockwise passes over the top, so with
        // FILL style and no centre wedge the region between arc and chord is the upper half-disc.
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

        final float satelliteSize = halfSize / 4f;
        final float leftX = circleX - offset;
        arcBounds.set(leftX - satelliteSize, circleCenterY - satelliteSize, leftX + satelliteSize, circleCenterY + satelliteSize);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

        final float rightX = circleX + halfSize - offset * 2f;
        arcBounds.set(rightX - satelliteSize, circleCenterY - satelliteSize, rightX + satelliteSize, circleCenterY + satelliteSize);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

        // The last two half-discs have two thirds of the satellite radius (halfSize/6 against
        // halfSize/4); the first is centred on the right satellite's right edge.
        final float microSatelliteSize = halfSize / 6f;
        arcBounds.set(rightX + satelliteSize - microSatelliteSize, circleCenterY - microSatelliteSize, rightX + satelliteSize + microSatelliteSize, circleCenterY + microSatelliteSize);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

        final float innerX = circleX - size / 6f;
        arcBounds.set(innerX - microSatelliteSize, circleCenterY - microSatelliteSize, innerX + microSatelliteSize, circleCenterY + microSatelliteSize);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

    }

    /**
     * Same geometry as drawArcGroupLarge, but stops after the main half-disc and its two
     * satellites.
     */
    private void drawArcGroupSmall(final Canvas canvas, float circleX, float circleY, final float size, final Path path) {

        final float halfSize = size / 2f;
        final float morphSize = size / 5f;
        final float offset = size / 30f;

        final float circleCenterX = circleX + morphSize;
        final float circleCenterY = circleY + halfSize - offset;
        final float circleRadius = 2f * halfSize / 5f;
        arcBounds.set(circleCenterX - circleRadius, circleCenterY - circleRadius, circleCenterX + circleRadius, circleCenterY + circleRadius);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

        final float satelliteSize = halfSize / 4f;
        final float leftX = circleX - offset;
        arcBounds.set(leftX - satelliteSize, circleCenterY - satelliteSize, leftX + satelliteSize, circleCenterY + satelliteSize);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

        final float rightX = circleX + halfSize - offset * 2f;

        arcBounds.set(rightX - satelliteSize, circleCenterY - satelliteSize, rightX + satelliteSize, circleCenterY + satelliteSize);
        canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

    }

    /**
     * Six palettes of eight colour strings each, parsed with Color.parseColor; onDraw reads
     * indices 0 to 7, so a palette with fewer entries would throw while drawing. Entry 4 is an
     * eight-digit #AARRGGBB value in every palette, so the shading facets drawn with it carry
     * alpha over the layers beneath.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> c = new LinkedList<>();
        c.add(new String[]{"#99bedb", "#eb9e1c", "#Deedf0", "#617695", "#80ffffff", "#CC531A", "#E9c646", "#BB6D26"});
        c.add(new String[]{"#ff9770", "#b2f7ef", "#eff7f6", "#f7d6e0", "#80ffffff", "#70d6ff", "#f4e285", "#70c1b3"});
        c.add(new String[]{"#264653", "#2a9d8f", "#e9c46a", "#f4a261", "#80ffffff", "#fcbf49", "#e76f51", "#e76f51"});
        c.add(new String[]{"#d08c60", "#f1dca7", "#797d62", "#9b9b7a", "#80ffffff", "#d9ae94", "#ffcb69", "#997b66"});
        c.add(new String[]{"#f94144", "#f3722c", "#f8961e", "#90be6d", "#80ffffff", "#43aa8b", "#f9c74f", "#577590"});
        c.add(new String[]{"#849324", "#218380", "#73d2de", "#d81159", "#80ffffff", "#8f2d56", "#ffbc42", "#9a031e"});

        return c;
    }

    /**
     * Reports true to WallpaperBase.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Every colour is parsed from its string on each draw. width and height are int, so each
     * coordinate is computed with integer division before becoming a float; for height 1920 the
     * horizon height - height / 4 is 1440 and height / 2 is 960.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Palette entry 0 fills the whole constructor-sized rectangle, covering anything drawn
        // earlier.
        paint.setColor(Color.parseColor(palette[0]));
        // draw background
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        /* first layer */
        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // Ground band from the horizon at three quarters of the height to the bottom edge; its
        // last point lies on the left edge and the fill closes it back to the start.
        path.moveTo(0, height - height / 4);
        path.lineTo(width, height - height / 4);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height - height / 5);
        canvas.drawPath(path, paint);

        /* second layer */
        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // Three points filled as a triangle: a peak at (w/4, h/2) over a base from x 0 to w/2 on
        // the horizon.
        path.moveTo(0, height - height / 4);
        path.lineTo(width / 4, height - height / 2);
        path.lineTo(width / 2, height - height / 4);
        canvas.drawPath(path, paint);

        /* third layer */
        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // Zigzag ridge inside the left peak near h/2 + h/12, alternating small rises and dips in
        // units of step; with width 1080 (step 18) the teeth sit 36 pixels apart starting at x
        // 180.
        path.moveTo(0, height - height / 4);
        path.lineTo(width / 6, height - height / 2 + height / 12);
        path.lineTo(width / 6 + step * 2, height - height / 2 + height / 12 + height / 60);
        path.lineTo(width / 6 + step * 4, height - height / 2 + height / 12 - height / 80);
        path.lineTo(width / 6 + step * 6, height - height / 2 + height / 12 + height / 60);
        path.lineTo(width / 6 + step * 8, height - height / 2 + height / 12);
        path.lineTo(width / 6 + step * 21 / 2, height - height / 2 + height / 12 + height / 100);
        path.lineTo(width / 2, height - height / 4);
        canvas.drawPath(path, paint);

        /* fourth layer */
        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // Shading facet running from the peak down its right flank to (w/6, horizon), painted over
        // the ridge.
        path.moveTo(0, height - height / 4);
        path.lineTo(width / 4, height - height / 2);
        path.lineTo(width / 4 - step * 2, height - height / 2 + height / 15);
        path.lineTo(width / 4 + step * 3, height - height / 2 + height / 7);
        path.lineTo(width / 6, height - height / 4);
        canvas.drawPath(path, paint);

        /* right-hand layers */
        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // Same recipe (peak, ridge, facet) for a lower right peak at (3w/4, h/2 + h/8), then for a
        // middle peak at (w/2, h/2 + h/7).
        path.moveTo(width / 2, height - height / 4);
        path.lineTo(width - width / 4, height - height / 2 + height / 8);
        path.lineTo(width, height - height / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(width / 2, height - height / 4);
        path.lineTo(width / 2 + width / 6 - step, height - height / 2 + height / 8 + height / 20);
        path.lineTo(width / 2 + width / 6 + step * 2, height - height / 2 + height / 8 + height / 20 + height / 60);
        path.lineTo(width / 2 + width / 6 + step * 4, height - height / 2 + height / 8 + height / 20 - height / 80);
        path.lineTo(width / 2 + width / 6 + step * 6, height - height / 2 + height / 8 + height / 20 + height / 60);
        path.lineTo(width / 2 + width / 6 + step * 10, height - height / 2 + height / 8 + height / 20);
        path.lineTo(width / 2 + width / 2, height - height / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.moveTo(width / 2, height - height / 4);
        path.lineTo(width / 2 + width / 4, height - height / 2 + height / 8);
        path.lineTo(width / 2 + width / 4 - step * 2, height - height / 2 + height / 8 + height / 20);
        path.lineTo(width / 2 + width / 4 + step * 3, height - height / 2 + height / 8 + height / 13);
        path.lineTo(width * 3 / 4 - step * 2, height - height / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // Middle peak; drawn after the right peak, so it overlaps both side peaks.
        path.moveTo(width / 3, height - height / 4);
        path.lineTo(width / 2, height - height / 2 + height / 7);
        path.lineTo(width - width / 3, height - height / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(width / 3, height - height / 4);
        path.lineTo(width / 3 - step, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width / 3 + step * 2, height - height / 2 + height / 7 + height / 20 + height / 60);
        path.lineTo(width / 3 + step * 4, height - height / 2 + height / 7 + height / 20 - height / 80);
        path.lineTo(width / 3 + step * 6, height - height / 2 + height / 7 + height / 20 + height / 60);
        path.lineTo(width / 3 + step * 9, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width / 3 + step * 11, height - height / 2 + height / 7 + height / 20 + height / 60);
        path.lineTo(width / 3 + step * 13, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width / 3 + step * 15, height - height / 2 + height / 7 + height / 20 + height / 60);
        path.lineTo(width / 3 + step * 15, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width - width / 3, height - height / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.moveTo(width / 3, height - height / 4);
        path.lineTo(width / 2, height - height / 2 + height / 7);
        path.lineTo(width / 2 - step * 2, height - height / 2 + height / 7 + height / 20);
        path.lineTo(width / 2 + step * 3, height - height / 2 + height / 7 + height / 15);
        path.lineTo(width / 2 - step, height - height / 4);
        canvas.drawPath(path, paint);

        /* four wave layers */
        paint.setColor(Color.parseColor(palette[7]));
        path.reset();
        path.moveTo(0, height - height / 4);
        // Quadratic curve from the horizon at x 0 to x w/2 with control point at 3h/5, filled back
        // along the horizon; for height 1920 the control sits 288 above the horizon, so the curve
        // tops out 144 above it.
        path.quadTo(width / 4, height - height * 2 / 5, width / 2, height - height / 4);
        path.lineTo(0, height - height / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[5]));
        path.reset();
        path.moveTo(0, height - height / 4 - height / 20);
        path.quadTo(width / 6, height - height / 4 - height / 15, width / 3, height - height / 4);
        path.lineTo(width / 2, height - height / 4);
        path.quadTo(width / 2 + width / 10, height - height / 4 - height / 20, width * 4 / 5, height - height / 4);
        path.lineTo(0, height - height / 4);
        path.lineTo(0, height - height / 4 - height / 20);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[6]));
        path.reset();
        path.moveTo(width, height - height / 4 - height / 15);
        path.quadTo(width - width / 15, height - height / 4 - height / 13, width - width / 4, height - height / 4 - height / 100);
        path.lineTo(width / 2, height - height / 4);
        path.lineTo(width, height - height / 4);
        path.lineTo(width, height - height / 4 - height / 15);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[7]));
        path.reset();
        // Bottom band: the curve drops from 4h/5 at the right edge to 19h/20 at the left, and the
        // path closes along the bottom edge, covering the lower part of the ground band.
        path.moveTo(width, height - height / 5);
        path.quadTo(width / 2, height - height / 5, 0, height - height / 20);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height - height / 5);
        canvas.drawPath(path, paint);

        /* draw circle with rays */
        paint.setColor(Color.parseColor(palette[6]));
        // For 1080 by 1920 this gives centre (810, 896) and radius 108.
        centerX = width * 3 / 4;
        centerY = height * 2 / 5 + height / 15;
        radius = width / 10;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // 21 rays at 0, 17, ..., 340 degrees, since 357 fails the test. Each ray is a triangle
        // whose base spans 10 degrees at radius - 2*step, inside the disc, and whose tip at the
        // middle angle reaches radius + 3*step; with step 18 and radius 108, base at 72 and tip at
        // 162.
        for (int degree = 0; degree < 352; degree += 17) {
            path.reset();
            angleRadians = degree * Math.PI / 180;
            // x uses sin and y uses cos, so 0 degrees points straight down and growing angles turn
            // toward the right side first.
            pointX = (float) (centerX + (radius - step * 2) * Math.sin(angleRadians));
            pointY = (float) (centerY + (radius - step * 2) * Math.cos(angleRadians));
            path.moveTo(pointX, pointY);
            angleRadians = (degree + 5) * Math.PI / 180;
            pointX = (float) (centerX + (radius + step * 3) * Math.sin(angleRadians));
            pointY = (float) (centerY + (radius + step * 3) * Math.cos(angleRadians));
            path.lineTo(pointX, pointY);
            angleRadians = (degree + 10) * Math.PI / 180;
            pointX = (float) (centerX + (radius - step * 2) * Math.sin(angleRadians));
            pointY = (float) (centerY + (radius - step * 2) * Math.cos(angleRadians));
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, paint);
        }

        /* draw arc layers */
        drawArcGroupLarge(canvas, width * 67 / 100, height * 2 / 5 - height / 60, width / 3, path);
        // Anchored at the disc centre, so its baseline sits size/2 - size/30 below it (100.8
        // pixels for width 1080) and the half-discs cover the disc's lower part.
        drawArcGroupSmall(canvas, width * 3 / 4, height * 2 / 5 + height / 15, width / 5, path);
        drawArcGroupLarge(canvas, width * 3 / 4, height / 20 + height / 40, width / 5, path);
        drawArcGroupLarge(canvas, width * 2 / 5, height / 5 + height / 60, width / 3, path);
        drawArcGroupLarge(canvas, width / 5, height / 10 + height / 40, width / 5, path);
        drawArcGroupSmall(canvas, width / 10, height * 55 / 100, width / 3, path);
    }
}
