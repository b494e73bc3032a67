/*
 * Paints a still composition of several dozen translucent circles over a black background, all
 * placed and sized from the view dimensions passed to the constructor. The constructor picks one
 * three-colour palette by index and precomputes integer fractions of the half-width and
 * half-height, plus a unit of one sixtieth of the width. onDraw draws every circle in a fixed
 * order with just two shared paints and the shared radius field, so later circles overlap earlier
 * ones. Each frame's drawing time goes to the debug log.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * Circle
 */
public class CircleWallpaper extends WallpaperBase {

    /**
     * primaryColor and accentColor hold palette entries 0 and 1 as strings, and onDraw parses them
     * with Color.parseColor at each use; the third colour is read straight from palette[2].
     */
    String primaryColor = "", accentColor = "";
    String[] palette;
    Paint fillPaint, strokePaint;
    RectF bounds;

    /**
     * radius is scratch space: onDraw assigns it before each circle that reads it, so its value
     * between frames means nothing.
     */
    int width, height, centerX, centerY, radius;
    /**
     * The height names are fractions of centerY, not of the full height: with height 1920, centerY
     * is 960, halfHeight 480, thirdHeight 320, quarterHeight 240, fifthHeight 192, sixthHeight 160
     * and threeQuarterHeight 720.
     */
    int unit, halfHeight, thirdHeight, quarterHeight, fifthHeight, sixthHeight,
            threeQuarterHeight;
    /**
     * The width names likewise divide centerX: at width 1080, quarterWidth is 270, eighthWidth
     * 135, thirdWidth 180, sixthWidth 90, fifthWidth 108 and tenthWidth 54, while unit is 18,
     * giving halfUnit 9 up to quintUnit 90.
     */
    int halfUnit, doubleUnit, tripleUnit, quadUnit, quintUnit, quarterWidth,
            eighthWidth, thirdWidth, sixthWidth, fifthWidth, tenthWidth;
    /**
     * A fifth of the full width (216 at width 1080), used to set circle centres in from, or
     * beyond, the right edge.
     */
    int offsetX;

    /**
     * 构造函数
     *
     * @param context context
     * @param width width
     * @param height height
     * @param colorIndex colorIndex
     */
    public CircleWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index outside 0 to size-1, such as -1 or 10 with the ten palettes below, falls back
        // to the first palette.
        if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
            palette = colorList.get(0);
        } else {
            palette = colorList.get(colorIndex);
        }

        this.width = width;
        this.height = height;

        // Integer division, so a width under 60 gives unit 0 and every unit-based radius, offset
        // and stroke width collapses to zero.
        unit = width / 60;

        centerX = width / 2;
        centerY = height / 2;

        quarterWidth = centerX / 2;
        eighthWidth = centerX / 4;
        thirdWidth = centerX / 3;
        sixthWidth = centerX / 6;
        fifthWidth = centerX / 5;
        tenthWidth = centerX / 10;

        halfHeight = centerY / 2;
        thirdHeight = centerY / 3;
        quarterHeight = centerY / 4;
        fifthHeight = centerY / 5;
        sixthHeight = centerY / 6;
        threeQuarterHeight = centerY * 3 / 4;

        // halfUnit is later used as a stroke width; at unit 1 it truncates to 0, which Paint draws
        // as a hairline.
        halfUnit = unit / 2;
        doubleUnit = 2 * unit;
        quadUnit = 4 * unit;
        tripleUnit = 3 * unit;
        quintUnit = 5 * unit;

        offsetX = width / 5;

        primaryColor = palette[0];
        accentColor = palette[1];

        // Only these two paints exist, and onDraw resets colour and stroke width per group, so a
        // circle that sets nothing inherits the previous settings, as the two palette[2] circles
        // drawn together with one halfUnit stroke do.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1f);

        bounds = new RectF();
        bounds.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
    }

    /**
     * Builds a new list on every call; each entry is primary, accent and third colour in that
     * order, all eight-digit #AARRGGBB strings with the same alpha byte so overlaps blend.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColor = new LinkedList<>();
        possibleColor.add(new String[]{"#3341B2A1", "#33C850C1", "#33FFFFFF"});
        possibleColor.add(new String[]{"#33e52165", "#330d1137", "#3341B2A1"});
        possibleColor.add(new String[]{"#33a2d5c6", "#33077b8a", "#335c3c92"});
        possibleColor.add(new String[]{"#33e2d810", "#33d9138a", "#3312a4d9"});
        possibleColor.add(new String[]{"#33e1dd72", "#33a8c66c", "#331b6535"});
        possibleColor.add(new String[]{"#3326495c", "#33c4a35a", "#33c66b3d"});
        possibleColor.add(new String[]{"#33d9a5b3", "#331868ae", "#33c6d7eb"});
        possibleColor.add(new String[]{"#33408ec6", "#337a2048", "#331e2761"});
        possibleColor.add(new String[]{"#331d3c45", "#33d2601a", "#33fff1e1"});
        possibleColor.add(new String[]{"#33e3b448", "#33cbd18f", "#333a6b35"});
        return possibleColor;
    }

    long lastFrameTime = System.currentTimeMillis();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stamp taken at the start of the frame so the log line at the end measures only this
        // onDraw.
        lastFrameTime = System.currentTimeMillis();

        fillPaint.setColor(Color.BLACK);
        radius = centerY + unit;
        // Clears the whole canvas each frame before the translucent circles are layered on.
        canvas.drawColor(Color.BLACK);
        strokePaint.setColor(Color.parseColor(accentColor));
        strokePaint.setStrokeWidth(2);
        radius = threeQuarterHeight;
        // The centre lies right of the canvas: at 1080 by 1920 it is at x 1296, y 720 with radius
        // 720, so only the part left of x 1080 shows, reaching in to x 576.
        canvas.drawCircle(width + offsetX, radius, radius, strokePaint);
        strokePaint.setColor(Color.parseColor(primaryColor));
        radius = halfHeight;
        canvas.drawCircle(width - offsetX, height - quarterHeight, radius, strokePaint);

        fillPaint.setColor(Color.parseColor(primaryColor));
        radius = thirdWidth;
        // The centre sits half a radius above the bottom, so the fill runs off-screen: radius 180
        // at width 1080 puts the centre 90 pixels up and cuts off the lower 90.
        canvas.drawCircle(quarterWidth, height - radius / 2, radius, fillPaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        radius = fifthWidth;
        canvas.drawCircle(width - width / 3, height - thirdWidth, radius, strokePaint);

        strokePaint.setStrokeWidth(halfUnit);
        radius = tenthWidth;
        canvas.drawCircle(width - sixthWidth, height - radius * 3, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        strokePaint.setStrokeWidth(1f);
        radius = thirdWidth;
        // radius*7/2 is evaluated left to right in integers: 180*7 is 1260, halved to 630 above
        // the bottom edge.
        canvas.drawCircle(width - sixthWidth, height - radius * 7 / 2, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(1f);
        radius = eighthWidth;
        canvas.drawCircle(centerX + width / 10, height - halfHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        radius = sixthWidth;
        canvas.drawCircle(width - width / 8, height - quarterHeight - doubleUnit, radius,
                strokePaint);

        fillPaint.setColor(Color.parseColor(accentColor));
        radius = tenthWidth;
        canvas.drawCircle(centerX + width / 15, height - eighthWidth, radius, fillPaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        strokePaint.setStrokeWidth(halfUnit);
        radius = centerX / 8;
        canvas.drawCircle(width * 3 / 4 - doubleUnit, height - thirdHeight - doubleUnit, radius,
                strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(centerX + unit, height - halfHeight + quadUnit, doubleUnit,
                strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        strokePaint.setStrokeWidth(1f);
        canvas.drawCircle(centerX - doubleUnit, height - quarterHeight, doubleUnit, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(1f);
        radius = eighthWidth;
        canvas.drawCircle(quarterWidth, height - quarterHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        radius = eighthWidth;
        canvas.drawCircle(doubleUnit, height - fifthHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        radius = sixthWidth;
        // Centre x 0 puts the centre on the left edge, showing only the right half; centres at x
        // width later show only a left half.
        canvas.drawCircle(0, height - halfHeight - quadUnit, radius, strokePaint);

        fillPaint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(tripleUnit, height - thirdHeight - quadUnit, unit, fillPaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(eighthWidth, height - thirdHeight - unit * 6, doubleUnit, strokePaint);
        canvas.drawCircle(quarterWidth, height - halfHeight - doubleUnit, quadUnit, strokePaint);

        fillPaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(fifthWidth, height - halfHeight - quarterHeight, quadUnit, fillPaint);
        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(1f);
        radius = quarterWidth + tenthWidth;
        // Radius is quarterWidth plus tenthWidth, 324 at width 1080, centred on the left edge.
        canvas.drawCircle(0, centerY - sixthHeight, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(sixthWidth, centerY - doubleUnit, quadUnit, strokePaint);

        fillPaint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(0, centerY - sixthHeight, doubleUnit, fillPaint);

        canvas.drawCircle(0, quarterHeight, eighthWidth, fillPaint);

        fillPaint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(centerX - eighthWidth, doubleUnit + sixthWidth, sixthWidth, fillPaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(quarterWidth - quadUnit, quintUnit, unit, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(quarterWidth, quarterHeight + quadUnit, unit * 3 / 2, strokePaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        strokePaint.setStrokeWidth(1f);
        canvas.drawCircle(quarterWidth + tenthWidth, threeQuarterHeight - tripleUnit, thirdWidth,
                strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(centerX + sixthWidth, threeQuarterHeight + unit * 8,
                quarterWidth - unit, strokePaint);
        canvas.drawCircle(width - width / 10, threeQuarterHeight + unit * 8, tripleUnit,
                strokePaint);

        fillPaint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(width, centerY + quadUnit, quadUnit, fillPaint);

        canvas.drawCircle(quarterWidth + eighthWidth, centerY + thirdHeight, doubleUnit, fillPaint);

        fillPaint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(width - offsetX, centerY + fifthHeight, unit, fillPaint);

        canvas.drawCircle(quarterWidth, centerY + quadUnit, unit, fillPaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        strokePaint.setStrokeWidth(halfUnit);
        canvas.drawCircle(centerX - sixthWidth, centerY + quarterHeight - quadUnit, unit,
                strokePaint);
        canvas.drawCircle(centerX + eighthWidth, centerY - fifthHeight, tripleUnit, strokePaint);

        strokePaint.setColor(Color.parseColor(palette[2]));
        canvas.drawCircle(width - thirdWidth + unit, halfHeight + doubleUnit, thirdWidth,
                strokePaint);
        canvas.drawCircle(centerX + thirdWidth, centerY / 8, thirdWidth, strokePaint);

        strokePaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(centerX - thirdWidth, halfHeight + centerY / 12, eighthWidth, strokePaint);
        canvas.drawCircle(centerX + fifthWidth, halfHeight + doubleUnit, unit, strokePaint);

        strokePaint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(width, quarterHeight, unit, strokePaint);
        // Centre beyond the right edge again: at width 1080 it is x 1188 with radius 180, leaving
        // a 72-pixel sliver visible.
        canvas.drawCircle(width + fifthWidth, centerY + thirdHeight, thirdWidth, strokePaint);

        fillPaint.setColor(Color.parseColor(primaryColor));
        canvas.drawCircle(width - thirdWidth, quarterHeight, quintUnit, fillPaint);

        fillPaint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(width - thirdWidth, halfHeight - tripleUnit, unit, fillPaint);
        // Logs the milliseconds spent in this onDraw under the tag wallpaperTime, prefixed with
        // the simple class name, for example CircleWallpaper-3.
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastFrameTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
