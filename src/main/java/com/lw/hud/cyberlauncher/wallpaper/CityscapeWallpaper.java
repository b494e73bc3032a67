/*
 * Paints a fixed layered landscape onto a canvas: a sun with two halo rings over a solid
 * background, two back mountain ranges, a front range with a jagged ridge, a ground band with
 * peaked silhouettes, and a small outlined shape. The constructor picks one of three seven-color
 * palettes and derives every coordinate from the view width and height. It also builds the paints
 * and reusable paths once. onDraw rebuilds each path from those fixed values and draws them back
 * to front, so later layers cover earlier ones. The image is the same on every call, and the
 * drawing time is logged.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class CityscapeWallpaper extends WallpaperBase {

    /**
     * Seven color strings from getPossibleColorList: 0 fills the sky layers and gridPath, 1 the
     * outer halo and middle range, 2 the inner halo, 3 the ground and stroke, 4 the ridge, 5 the
     * background and 6 the sun core.
     */
    String[] palette;
    int width;
    int height;
    /**
     * Base length of one sixtieth of the width, using integer division, for most offsets; a 1080
     * px width gives 18.
     */
    int unit;
    int centerX;
    int centerY;
    /**
     * Sun radius and the extra widths of its two halo rings; width 1080 gives a radius of 135 with
     * rings reaching 225 and 171.
     */
    int radius;
    int haloOuter;
    int haloInner;
    /**
     * Vertical anchors for the mountain and hill outlines as fractions of the height; height 1920
     * gives 768, 672, 960, 864, 1152 and 1344.
     */
    int horizonTop;
    int horizonUpper;
    int horizonMid;
    int horizonLower;
    int lowHorizon;
    int lowerRidge;
    /**
     * Step height of the jagged ridges, one sixtieth of the height (32 for 1920).
     */
    int amplitude;
    /**
     * Horizontal anchors: baseX places the small outlined shape, leftEdgeX and rightEdgeX the
     * first two ground peaks, towerX the third (equal to the sun's center), and towerStep the
     * start of the right-hand jagged cluster.
     */
    int baseX;
    int towerX;
    int towerStep;
    int leftEdgeX;
    int rightEdgeX;

    /**
     * Created once and reused by every onDraw; skyPaint's color is switched during a frame and
     * must be put back before the frame ends.
     */
    Paint skyPaint;
    Paint haloPaint;
    Paint glowPaint;
    Paint groundPaint;
    Paint ridgePaint;
    Paint strokePaint;
    Paint linePaint;

    /**
     * Reused paths that are reset and rebuilt on each draw instead of being allocated per frame.
     */
    Path frame;
    Path mountainBack;
    Path mountainMid;
    Path mountainFront;
    Path hillRidge;
    Path foregroundPath;
    Path skylinePath;
    Path sunRayPath;
    Path gridPath;
    long lastDrawTime;


    public CityscapeWallpaper(Context context, int width, int height, int colorIndex, String label) {
        super(context);

        List<String[]> colorList = getPossibleColorList();
        // An out-of-range colorIndex falls back to the first palette; with three palettes, index 3
        // or -1 both yield palette 0.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            this.palette = colorList.get(colorIndex);
        } else {
            this.palette = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        // Multiplying before dividing keeps integer precision: (1080 * 14) / 20 = 756, while 1080
        // * (14 / 20) would be 0.
        unit = width / 60;
        centerX = (width * 14) / 20;
        centerY = height / 5;
        radius = width / 8;
        haloOuter = unit * 5;
        haloInner = unit * 2;
        horizonTop = (height * 2) / 5;
        horizonUpper = (height * 7) / 20;
        horizonMid = height / 2;
        horizonLower = (height * 9) / 20;
        lowHorizon = (height * 60) / 100;
        lowerRidge = (height * 70) / 100;
        amplitude = height / 60;
        baseX = (width * 3) / 10;
        leftEdgeX = (width * 20) / 100;
        rightEdgeX = width / 2;
        towerX = centerX;
        towerStep = (width * 3) / 5;

        skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skyPaint.setStyle(Paint.Style.FILL);
        skyPaint.setColor(android.graphics.Color.parseColor(palette[0]));

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(android.graphics.Color.parseColor(palette[1]));

        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setStyle(Paint.Style.FILL);
        haloPaint.setColor(android.graphics.Color.parseColor(palette[2]));

        groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(android.graphics.Color.parseColor(palette[3]));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer arithmetic: with unit 18 the stroke width is 54 / 5 = 10 px.
        strokePaint.setStrokeWidth(unit * 3 / 5);
        strokePaint.setColor(android.graphics.Color.parseColor(palette[3]));
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        ridgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ridgePaint.setStyle(Paint.Style.FILL);
        ridgePaint.setColor(android.graphics.Color.parseColor(palette[4]));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(unit / 5);
        linePaint.setColor(android.graphics.Color.parseColor(palette[0]));
        // Rounds the corners of gridPath with a radius of a quarter of the width (270 px for
        // 1080), softening its stepped outline.
        linePaint.setPathEffect(new CornerPathEffect(width / 4));

        frame = new Path();
        mountainBack = new Path();
        mountainMid = new Path();
        mountainFront = new Path();
        hillRidge = new Path();
        foregroundPath = new Path();
        skylinePath = new Path();
        sunRayPath = new Path();
        gridPath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> seeds = new LinkedList<>();
        String[] plan;

        plan = new String[7];
        plan[0] = "#ffffff";
        plan[1] = "#8010ebeb";
        plan[2] = "#8C10ebeb";
        plan[3] = "#000000";
        plan[4] = "#4b5e5e";
        plan[5] = "#20B2AA";
        plan[6] = "#ffffff";
        seeds.add(plan);
        plan = new String[7];
        plan[0] = "#ffffff";
        plan[1] = "#A58318";
        plan[2] = "#AE8C2A";
        plan[3] = "#000000";
        plan[4] = "#AD881D";
        plan[5] = "#B28F2A";
        plan[6] = "#ffffff";
        seeds.add(plan);
        plan = new String[7];
        plan[0] = "#ffffff";
        plan[1] = "#3D3C3A";
        plan[2] = "#5C5C5C";
        plan[3] = "#000000";
        plan[4] = "#5C5C5C";
        plan[5] = "#80928F84";
        plan[6] = "#F38313";
        seeds.add(plan);
        return seeds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Start of the frame, used for the draw-time log below
        lastDrawTime = System.currentTimeMillis();

        // Border outline; built but never drawn
        frame.reset();
        frame.moveTo(unit, unit);
        frame.lineTo(width - unit, unit);
        frame.lineTo(width - unit, height - unit);
        frame.lineTo(unit, height - unit);
        frame.lineTo(unit, unit);

        // The background fills the whole canvas first so every later layer draws over it. The sun
        // circles go from largest to smallest so each smaller disc stays on top.
        canvas.drawColor(android.graphics.Color.parseColor(palette[5]));
        canvas.drawCircle(centerX, centerY, radius + haloOuter, glowPaint);
        canvas.drawCircle(centerX, centerY, radius + haloInner, haloPaint);
        // The sun core borrows skyPaint with palette[6]. The next line restores palette[0] because
        // mountainBack and mountainFront are filled with the same paint and expect that color, on
        // this frame and on later ones.
        skyPaint.setColor(android.graphics.Color.parseColor(palette[6]));
        canvas.drawCircle(centerX, centerY, width / 9, skyPaint);
        skyPaint.setColor(android.graphics.Color.parseColor(palette[0]));

        // Each path is reset before it is rebuilt; the path objects persist across frames, so
        // without reset new segments would be appended to the old ones.
        mountainBack.reset();
        // Back range: from the left edge at horizonTop it peaks at (7 units, horizonUpper) and
        // steps down to the right edge at four fifths of the height. It then closes along the
        // bottom, one unit above the edge.
        mountainBack.moveTo(0, horizonTop);
        mountainBack.lineTo(unit * 7, horizonUpper);
        mountainBack.lineTo(width / 3, horizonMid);
        mountainBack.lineTo((width * 43) / 100, horizonLower);
        mountainBack.lineTo(width, height - height / 5);
        mountainBack.lineTo(width, height - unit);
        mountainBack.lineTo(0, height - unit);
        mountainBack.lineTo(0, horizonTop);
        canvas.drawPath(mountainBack, skyPaint);

        // Repeats the back outline with small alternating up and down steps of amplitude along the
        // top-left edge, filled with the glow color so the jagged edge shows over the back range.
        mountainMid.reset();
        mountainMid.moveTo(0, horizonTop);
        mountainMid.lineTo(unit * 3 - unit / 2, horizonTop - amplitude);
        mountainMid.lineTo(unit * 4, horizonTop + amplitude);
        mountainMid.lineTo(unit * 8, horizonTop - amplitude / 2);
        mountainMid.lineTo(unit * 9, horizonTop + amplitude);
        mountainMid.lineTo(unit * 11 + unit / 3, horizonTop);
        mountainMid.lineTo(width / 3, horizonMid);
        mountainMid.lineTo((width * 43) / 100, horizonLower);
        mountainMid.lineTo(width, height - height / 5);
        mountainMid.lineTo(width, height - unit);
        mountainMid.lineTo(0, height - unit);
        mountainMid.lineTo(0, horizonTop);
        canvas.drawPath(mountainMid, glowPaint);

        // Front range starts lower at lowHorizon (60%) and drops to lowerRidge (70%) at a third of
        // the width. It then rises to mid-height at 70% of the width.
        mountainFront.reset();
        mountainFront.moveTo(0, lowHorizon);
        mountainFront.lineTo(unit * 7, (height * 55) / 100);
        mountainFront.lineTo(width / 3, lowerRidge);
        mountainFront.lineTo((width * 70) / 100, horizonMid);
        mountainFront.lineTo(width, (height * 65) / 100);
        mountainFront.lineTo(width, height - unit);
        mountainFront.lineTo(0, height - unit);
        mountainFront.lineTo(0, lowHorizon);
        canvas.drawPath(mountainFront, skyPaint);

        // Copies the front range's left part with the same jitter pattern, then adds a jagged
        // cluster from towerStep; for width 1080 the cluster spans x 648 to 648 + 234 + 13 = 895.
        hillRidge.reset();
        hillRidge.moveTo(0, lowHorizon);
        hillRidge.lineTo(unit * 3 - unit / 2, lowHorizon - amplitude);
        hillRidge.lineTo(unit * 4, lowHorizon + amplitude);
        hillRidge.lineTo(unit * 6, lowHorizon - amplitude / 2);
        hillRidge.lineTo(unit * 9, lowHorizon + amplitude);
        hillRidge.lineTo(unit * 11 + unit / 3, lowHorizon);
        hillRidge.lineTo(width / 3, lowerRidge);
        hillRidge.lineTo(towerStep, (height * 57) / 100 - amplitude);
        hillRidge.lineTo(towerStep + haloInner, lowHorizon - unit);
        hillRidge.lineTo(towerStep + haloOuter, lowHorizon - amplitude * 2);
        hillRidge.lineTo(towerStep + unit * 7, lowHorizon);
        hillRidge.lineTo(towerStep + unit * 11, lowHorizon - amplitude * 2);
        hillRidge.lineTo(towerStep + unit * 12, lowHorizon - amplitude * 3 / 2);
        hillRidge.lineTo(towerStep + unit * 13 + unit * 3 / 4, (height * 57) / 100 - amplitude / 3);
        hillRidge.lineTo(width, (height * 65) / 100);
        hillRidge.lineTo(width, height - unit);
        hillRidge.lineTo(0, height - unit);
        hillRidge.lineTo(0, lowHorizon);
        canvas.drawPath(hillRidge, ridgePaint);

        // Ground band: a quadratic curve from the left edge at five sixths of the height, bowing
        // up by up to two amplitudes toward the middle, then closed along the bottom.
        foregroundPath.reset();
        foregroundPath.moveTo(0, height);
        foregroundPath.lineTo(0, height - height / 6);
        foregroundPath.quadTo(width / 2, height - height / 6 - amplitude * 2, width - unit, height - height / 6);
        foregroundPath.lineTo(width, height - unit);
        foregroundPath.lineTo(0, height - unit);
        canvas.drawPath(foregroundPath, groundPaint);

        // Silhouette on the ground band: peaks at leftEdgeX, rightEdgeX and towerX rising toward
        // three quarters of the height, the last two lowered by one and two amplitudes, plus a
        // wider peak just right of towerX. Width 1080 puts the tips at x 216, 540, 756 and 819.
        skylinePath.reset();
        skylinePath.moveTo(0, height - unit);
        skylinePath.lineTo(0, height - height / 6);
        skylinePath.lineTo(leftEdgeX - unit * 3, height - height / 6);
        skylinePath.lineTo(leftEdgeX, height - height / 4);
        skylinePath.lineTo(leftEdgeX + unit * 3, height - height / 6);
        skylinePath.lineTo(rightEdgeX - unit * 4, height - height / 6);
        skylinePath.lineTo(rightEdgeX, height - height / 4 + amplitude);
        skylinePath.lineTo(rightEdgeX + unit * 4, height - height / 6);
        skylinePath.lineTo(towerX - unit * 3 / 2, height - height / 6);
        skylinePath.lineTo(towerX, height - height / 4 + amplitude * 2);
        skylinePath.lineTo(towerX + unit * 3 / 2, height - height / 6);
        skylinePath.lineTo(towerX + unit / 2, height - height / 6);
        skylinePath.lineTo(towerX + unit * 3 + unit / 2, height - height / 4);
        skylinePath.lineTo(towerX + unit * 6 + unit / 2, height - height / 6);
        skylinePath.lineTo(width, height - height / 6);
        skylinePath.lineTo(width, height - unit);
        skylinePath.lineTo(0, height - unit);
        canvas.drawPath(skylinePath, groundPaint);

        // Small triangle near baseX, plus a round-capped slanted stroke from (baseX, five-sixths
        // height) to four and a half units right at four-fifths height.
        sunRayPath.reset();
        sunRayPath.moveTo(baseX + unit * 4, height - height / 6);
        sunRayPath.lineTo(baseX + unit * 4, height - height / 5 + amplitude / 3);
        sunRayPath.lineTo(baseX + unit * 8, height - height / 6);
        canvas.drawPath(sunRayPath, groundPaint);
        canvas.drawLine(baseX, height - height / 6, baseX + unit * 9 / 2, height - height / 5, strokePaint);
        // Starts at the triangle's apex and traces a stepped outline of horizontal and vertical
        // segments above it; haloOuter serves only as a five-unit x offset here, and linePaint's
        // corner effect rounds the steps.
        gridPath.reset();
        gridPath.moveTo(baseX + unit * 4, height - height / 5 + amplitude / 3);
        gridPath.lineTo(baseX + unit * 3, height - height / 5 - amplitude);
        gridPath.lineTo(baseX + unit * 7, height - height / 5 - amplitude);
        gridPath.lineTo(baseX + unit * 7, height - height / 5 - amplitude * 2);
        gridPath.lineTo(baseX + haloOuter, height - height / 5 - amplitude * 2);
        gridPath.lineTo(baseX + haloOuter, height - height / 5 - amplitude * 5 / 2);
        gridPath.lineTo(baseX + unit * 8, height - height / 5 - amplitude * 5 / 2);
        gridPath.lineTo(baseX + unit * 8, height - height / 5 - amplitude / 2);
        gridPath.lineTo(baseX + unit * 4, height - height / 5 - amplitude / 2);
        gridPath.lineTo(baseX + unit * 4, height - height / 5 + amplitude / 3);
        canvas.drawPath(gridPath, linePaint);

        // Logs the milliseconds since this draw began, tagged with the class's simple name, e.g.
        // "CityscapeWallpaper-4".
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastDrawTime));
    }

    /**
     * Reports the wallpaper as animated, although onDraw produces the same image each time.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
