/*
 * Draws twelve radial segments around the view centre, grouped into six paths, each stroked by its
 * own paint in one palette colour over a black background. The constructor chooses the colour,
 * sizes everything from a unit of one thirty-fifth of the width, builds all paths once from angles
 * 0 to 330 degrees and measures the first contour of three of them. The phase setters use those
 * lengths to give a paint a one-pixel dash with a gap as long as the contour, so a single round
 * dot shows at a point set by a fractional phase. onDraw only clears the canvas and strokes the
 * prebuilt paths.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public class SpokeWallpaper extends WallpaperBase {

    /**
     * One paint per path lets each path carry its own dash phase; configurePaint gives all of them
     * the same colour, caps and joins.
     */
    private Paint spokePaint;
    private Paint ringPaint;
    private Paint arcPaint;
    private Paint tickPaint;
    private Paint innerPaint;
    private Paint outerPaint;
    private Paint basePaint;

    private Path firstSpokePath;
    private Path secondSpokePath;
    private Path arcPath;
    private Path tickPath;
    private Path innerPath;
    private Path outerPath;

    /**
     * These are first-contour lengths: PathMeasure.getLength reports only the current contour, and
     * each moveTo below starts a new one.
     */
    float spokeLength;
    float arcLength;
    float tickLength;

    /**
     * Holds one colour; only palette[0] is read.
     */
    String[] palette;

    /**
     * 构造函数
     *
     * @param context context
     * @param width width
     * @param height height
     * @param colorIndex colorIndex
     * @param color color
     */
    public SpokeWallpaper(
            Context context,
            int width,
            int height,
            int colorIndex,
            String color) {
        super(context);
        // isAnimated returns true here, so this branch runs exactly when colorIndex is -1 and a
        // colour is given; the prefixed string must still parse, so a six-digit colour without '#'
        // becomes the translucent eight-digit form, while a malformed one makes Color.parseColor
        // throw IllegalArgumentException.
        if (isAnimated() && colorIndex == -1 && color != null) {
            // 自定义颜色，加上固定透明度前缀
            palette = new String[1];
            palette[0] = "#26" + color;
        } else {
            List<String[]> colorList = getPossibleColorList();
            // A negative or too-large index, such as 20 with the twenty entries below, selects
            // entry 0.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                palette = colorList.get(0);
            } else {
                palette = colorList.get(colorIndex);
            }
        }

        int widthSize = width;
        int heightSize = height;
        context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);

        // At width 1080, unit is 30 (1080/35 truncated), strokeWidth 60, centerX 540 and
        // centerRadius 540 - 45 = 495, so the horizontal segments stop 45 pixels short of the
        // sides.
        int unit = widthSize / 35;

        int strokeWidth = 2 * unit;
        int centerX = widthSize / 2;
        int centerY = heightSize / 2;
        int centerRadius = centerX - unit * 3 / 2;

        // 绘笔初始化
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        firstSpokePath = new Path();
        secondSpokePath = new Path();
        arcPath = new Path();
        tickPath = new Path();
        innerPath = new Path();
        outerPath = new Path();

        // basePaint gets a wider stroke, unit*5/2 (75 at unit 30), while the other paints use
        // strokeWidth.
        configurePaint(basePaint, unit * 5 / 2, palette[0]);
        configurePaint(spokePaint, strokeWidth, palette[0]);
        configurePaint(ringPaint, strokeWidth, palette[0]);
        configurePaint(arcPaint, strokeWidth, palette[0]);
        configurePaint(tickPaint, strokeWidth, palette[0]);
        configurePaint(innerPaint, strokeWidth, palette[0]);
        configurePaint(outerPaint, strokeWidth, palette[0]);

        float angle = 0;
        float x1;
        float y1;
        float x2;
        float y2;
        // Twelve steps of 30 cover 0 to 330 degrees; i starts at 1, so iteration i uses angle
        // 30*(i-1).
        float step = 30;


        // 路径初始化
        for (int i = 1; i <= 12; i++, angle += step) {
            // The outer point lies on the centerRadius circle; Android's y axis grows downward, so
            // 90 degrees points straight below the centre.
            x1 = (float) (centerRadius * Math.cos(Math.toRadians(angle)) + centerX);
            y1 = (float) (centerRadius * Math.sin(Math.toRadians(angle)) + centerY);

            // centerRadius / 3 is integer division before the multiply, 165 for 495; each segment
            // runs from this inner radius out toward the outer one.
            x2 = (float) (centerRadius / 3 * Math.cos(Math.toRadians(angle)) + centerX);
            y2 = (float) (centerRadius / 3 * Math.sin(Math.toRadians(angle)) + centerY);

            // Each of the twelve angles feeds exactly one path: 1 and 7 (0 and 180 degrees) here,
            // 2 and 8 the 30/210 diagonal, 3 and 5 inner, 4 and 10 tick, 6 and 12 outer, 9 and 11
            // arc.
            if (i == 1 || i == 7) {
                firstSpokePath.moveTo(x1, y1);
                firstSpokePath.lineTo(x2, y2);
            }

            if (i == 2 || i == 8) {
                secondSpokePath.moveTo(x1, y1);
                secondSpokePath.lineTo(x2, y2);
            }

            if (i == 9 || i == 11) {
                // The outer end is lifted by centerRadius/4 (123 at 495), tilting these two upper
                // segments off the radial line.
                arcPath.moveTo(x1, y1 - centerRadius / 4);
                arcPath.lineTo(x2, y2);
            }

            // At 90 degrees the outer end drops a further centerRadius/2: at height 1920 it starts
            // at y 960+495+247 = 1702 and runs up to y 1125, a 577-pixel contour that becomes
            // tickLength.
            if (i == 4) {
                tickPath.moveTo(x1, y1 + centerRadius / 2);
                tickPath.lineTo(x2, y2);
            }

            // The 270-degree tick is pushed the same distance upward, mirroring the bottom one, so
            // both tick contours share tickLength.
            if (i == 10) {
                tickPath.moveTo(x1, y1 - centerRadius / 2);
                tickPath.lineTo(x2, y2);
            }

            if (i == 5 || i == 3) {
                // These outer ends drop by centerRadius/4, the vertical mirror of arcPath's lift,
                // so innerPath's contours are exactly as long as arcPath's.
                innerPath.moveTo(x1, y1 + centerRadius / 4);
                innerPath.lineTo(x2, y2);
            }

            if (i == 6 || i == 12) {
                outerPath.moveTo(x1, y1);
                outerPath.lineTo(x2, y2);
            }
        }

        // 路径度量长度
        spokeLength = new PathMeasure(firstSpokePath, false).getLength();
        arcLength = new PathMeasure(arcPath, false).getLength();
        tickLength = new PathMeasure(tickPath, false).getLength();
    }

    /**
     * 虚线效果
     *
     * @param dashSize dashSize
     * @param gapSize gapSize
     * @param pathLength pathLength
     * @param phase phase
     * @param pathOffsetStartPhase pathOffsetStartPhase
     * @return PathEffect
     */
    private static PathEffect makeDashEffect(float dashSize, float gapSize, float pathLength,
            float phase,
            float pathOffsetStartPhase) {
        // Pattern is one dash then one gap, and phase times pathLength is the offset into it,
        // never below pathOffsetStartPhase: with dash 1, gap 330 and phase 0.5 the offset is 165,
        // so the lone dash lands about 166 pixels along each contour, while phase 0 puts it at the
        // contour's outer end.
        float[] intervals = new float[]{dashSize, gapSize};
        float phaseMatchingPathOffset = phase * pathLength;
        float pathOffset = Math.max(phaseMatchingPathOffset, pathOffsetStartPhase);
        return new DashPathEffect(intervals, pathOffset);
    }

    /**
     * 配置Paint
     */
    private void configurePaint(Paint paint, int strokeWidth, String color) {
        // Round caps turn each one-pixel dash into a dot as wide as the stroke, 60 pixels at unit
        // 30.
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void setSpokePhase(float phase) {
        // A new effect is built and installed on every call; a paint with no path effect set
        // strokes its whole segments.
        final float gap = spokeLength;
        final float dashSize = 1f;
        final float pathOffsetStartPhase = 0f;
        final float cornerRadius = 0f;

        final PathEffect dashPathEffect = makeDashEffect(dashSize, gap, spokeLength, phase,
                pathOffsetStartPhase);
        // ComposePathEffect applies this corner effect first and the dash second; each contour is
        // one straight line, so there is no corner for any radius to round.
        final PathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        final ComposePathEffect joinedDashAndCornerEffect = new ComposePathEffect(dashPathEffect,
                cornerPathEffect);
        spokePaint.setPathEffect(joinedDashAndCornerEffect);
    }

    private void setRingPhase(float phase) {
        // Scales by spokeLength, which fits secondSpokePath because its radial contours match
        // firstSpokePath's length.
        final float gap = spokeLength;
        final float dashSize = 1f;
        final float pathOffsetStartPhase = 0f;
        final float cornerRadius = 30;

        final PathEffect dashPathEffect = makeDashEffect(dashSize, gap, spokeLength, phase,
                pathOffsetStartPhase);
        final PathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        final ComposePathEffect joinedDashAndCornerEffect = new ComposePathEffect(dashPathEffect,
                cornerPathEffect);
        ringPaint.setPathEffect(joinedDashAndCornerEffect);
    }

    private void setArcPhase(float phase) {
        // Gap and phase scale both use arcLength, giving one dot per lifted arc contour.
        final float gap = arcLength;
        final float dashSize = 1f;
        final float pathOffsetStartPhase = 0f;
        final float cornerRadius = 30;

        final PathEffect dashPathEffect = makeDashEffect(dashSize, gap, arcLength, phase,
                pathOffsetStartPhase);
        final PathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        final ComposePathEffect joinedDashAndCornerEffect = new ComposePathEffect(dashPathEffect,
                cornerPathEffect);
        arcPaint.setPathEffect(joinedDashAndCornerEffect);
    }

    private void setTickPhase(float phase) {
        final float gap = tickLength;
        final float dashSize = 1f;
        final float pathOffsetStartPhase = 0f;
        final float cornerRadius = 30;

        final PathEffect dashPathEffect = makeDashEffect(dashSize, gap, tickLength, phase,
                pathOffsetStartPhase);
        final PathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        final ComposePathEffect joinedDashAndCornerEffect = new ComposePathEffect(dashPathEffect,
                cornerPathEffect);
        tickPaint.setPathEffect(joinedDashAndCornerEffect);
    }

    private void setInnerPhase(float phase) {
        // arcLength fits innerPath because its contours mirror arcPath's.
        final float gap = arcLength;
        final float dashSize = 1f;
        final float pathOffsetStartPhase = 0f;
        final float cornerRadius = 30;

        final PathEffect dashPathEffect = makeDashEffect(dashSize, gap, arcLength, phase,
                pathOffsetStartPhase);
        final PathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        final ComposePathEffect joinedDashAndCornerEffect = new ComposePathEffect(dashPathEffect,
                cornerPathEffect);
        innerPaint.setPathEffect(joinedDashAndCornerEffect);
    }

    private void setOuterPhase(float phase) {
        // outerPath's contours are plain radii, so spokeLength matches them.
        final float gap = spokeLength;
        final float dashSize = 1f;
        final float pathOffsetStartPhase = 0f;
        final float cornerRadius = 30;

        final PathEffect dashPathEffect = makeDashEffect(dashSize, gap, spokeLength, phase,
                pathOffsetStartPhase);
        final PathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        final ComposePathEffect joinedDashAndCornerEffect = new ComposePathEffect(dashPathEffect,
                cornerPathEffect);
        outerPaint.setPathEffect(joinedDashAndCornerEffect);
    }

    private void drawWallpaper(Canvas canvas) {
        canvas.drawPath(firstSpokePath, spokePaint);
        // secondSpokePath is stroked with ringPaint; every other path uses the paint of the same
        // name.
        canvas.drawPath(secondSpokePath, ringPaint);
        canvas.drawPath(arcPath, arcPaint);
        canvas.drawPath(tickPath, tickPaint);
        canvas.drawPath(innerPath, innerPaint);
        canvas.drawPath(outerPath, outerPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty one-colour palettes, each an eight-digit #AARRGGBB string with the same alpha
        // byte as the custom-colour prefix.
        List<String[]> possibleColor = new LinkedList<>();
        possibleColor.add(new String[]{"#2601FDD7"});
        possibleColor.add(new String[]{"#26FFCD02"});
        possibleColor.add(new String[]{"#260BD318"});
        possibleColor.add(new String[]{"#2687CEFA"});
        possibleColor.add(new String[]{"#26FF0000"});
        possibleColor.add(new String[]{"#26FF2D55"});
        possibleColor.add(new String[]{"#26C86EDF"});
        possibleColor.add(new String[]{"#26808000"});
        possibleColor.add(new String[]{"#26F0A30A"});
        possibleColor.add(new String[]{"#26A04000"});
        possibleColor.add(new String[]{"#26CCCCCC"});
        possibleColor.add(new String[]{"#2676608A"});
        possibleColor.add(new String[]{"#2687794E"});
        possibleColor.add(new String[]{"#26D80073"});
        possibleColor.add(new String[]{"#266D8764"});
        possibleColor.add(new String[]{"#26825A2C"});
        possibleColor.add(new String[]{"#264d79ff"});
        possibleColor.add(new String[]{"#26ff6600"});
        possibleColor.add(new String[]{"#266A00FF"});
        possibleColor.add(new String[]{"#261BA1E2"});
        return possibleColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paths and paints are built in the constructor, so a frame only clears and strokes them.
        canvas.drawColor(Color.BLACK);
        System.currentTimeMillis();
        drawWallpaper(canvas);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
