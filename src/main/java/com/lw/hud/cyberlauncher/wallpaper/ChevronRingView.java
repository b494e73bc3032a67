/*
 * Draws nested translucent ovals on a black background, shrinking inward from the full width, and
 * overlays them with mirrored pairs of bent lines that all end on the same row near the bottom of
 * the outermost oval. The constructor picks a six-entry palette and derives every size from the
 * width as multiples of unit (width / 30), so the picture scales with the view. onDraw reads only
 * those precomputed fields plus the reused path and arcBounds objects. Nothing in onDraw depends
 * on time, so each call draws the same picture.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class ChevronRingView extends WallpaperBase {
    /**
     * Pixel sizes set once in the constructor; the nUnits fields are multiples of unit, and radius
     * equals centerX, so the first oval's left edge sits at x = 0.
     */
    float radius, centerX, centerY, unit, twoUnits, threeUnits, fourUnits, fiveUnits, sixUnits, nineUnits, tenUnits, elevenUnits, twelveUnits, halfUnit, quarterUnit, width, bodyHeight;
    Paint strokePaint, linePaint;
    Path path;
    RectF arcBounds;
    String[] palette;


    public ChevronRingView(Context context, int width, int height, int colorIndex, String colorLevel2) {
        super(context);
        // index -1 builds the palette from the given hex color
        if (isAnimated() && colorIndex == -1 && colorLevel2 != null) {
            // Because isAnimated always returns true, this branch depends only on colorIndex and
            // colorLevel2. colorLevel2 must be six hex digits (RRGGBB without '#') so that each
            // prefixed entry forms a valid #AARRGGBB string; otherwise Color.parseColor throws
            // when linePaint is set up below.
            palette = new String[]{"#26" + colorLevel2, "#33" + colorLevel2, "#4D" + colorLevel2, "#66" + colorLevel2,
                    "#40" + colorLevel2, "#80" + colorLevel2};
        } else {
            List<String[]> allColorList = getPossibleColorList();
            // Any index out of range, including negatives other than the -1 case above, falls back
            // to the first palette.
            if (allColorList != null && colorIndex >= 0 && colorIndex < allColorList.size()) {
                palette = allColorList.get(colorIndex);
            } else {
                palette = allColorList.get(0);
            }
        }
        this.width = width;
        radius = width / 2f;
        centerX = width / 2f;
        centerY = height / 2f;
        bodyHeight = width / 3f;
        // Example: width 1080 gives unit 36, radius 540, bodyHeight 360 and twelveUnits 432.
        unit = width / 30f;
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        fourUnits = unit * 4;
        fiveUnits = unit * 5;
        sixUnits = unit * 6;
        nineUnits = unit * 9;
        tenUnits = unit * 10;
        elevenUnits = unit * 11;
        twelveUnits = unit * 12;
        halfUnit = unit / 2f;
        quarterUnit = unit / 4f;

        //init paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        // Stroke widths are in pixels, so lines stay 2 px thick whatever the view size.
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        //init line paint
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds every joint of the chevron paths with a 100-pixel radius, so the bends render as
        // curves rather than sharp corners.
        linePaint.setPathEffect(new CornerPathEffect(100));
        path = new Path();

        arcBounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call. Each row is one base color at six alpha levels, given by
        // the two leading hex digits, in the index order onDraw's color bands use.
        List<String[]> allColorList = new LinkedList<>();
        allColorList.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        allColorList.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        allColorList.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        allColorList.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        allColorList.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        allColorList.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        allColorList.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        allColorList.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        allColorList.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        allColorList.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        allColorList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        allColorList.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        allColorList.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        allColorList.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        allColorList.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        allColorList.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        allColorList.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        allColorList.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        allColorList.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        allColorList.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
        return allColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Repaints the whole canvas black first, so the translucent palette colors are always seen
        // over black.
        canvas.drawColor(Color.BLACK);
        float constantSpeed = 0.05f;
        float topRatio = 0;

        // i is the inset from the outer oval in pixels and grows by one unit per step. topRatio
        // grows by 0.05 per step and stays well under 1 within the inset limit, so the topRatio <
        // 100 test never ends the loop first.
        for (float i = 0; i < twelveUnits && topRatio < 100; i += unit, topRatio += constantSpeed) {
            // The top edge moves down by i * (0.4 + topRatio) and the bottom edge moves up by i *
            // (1 - topRatio). As topRatio grows, later ovals therefore sink toward the bottom. For
            // a 1080 x 1920 view the first oval is (0, 600, 1080, 1320); at i = 72 with topRatio
            // 0.1 it is (72, 636, 1008, 1255.2).
            arcBounds.set(
                    centerX - radius + i,
                    centerY - (bodyHeight - i * (0.4f + topRatio)),
                    centerX + radius - i,
                    centerY + (bodyHeight - i * (1f - topRatio)));
            // Insets map to palette bands: two units each for entries 0, 1 and 2, three units for
            // entry 3, then one unit each for entries 5, 4 and 0 at the innermost rings.
            if (i < twoUnits) {
                strokePaint.setColor(Color.parseColor(palette[0]));
                // Sweeping 360 degrees with useCenter false strokes the complete oval outline
                // instead of a wedge.
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (i < fourUnits) {
                strokePaint.setColor(Color.parseColor(palette[1]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (i < sixUnits) {
                strokePaint.setColor(Color.parseColor(palette[2]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (i < nineUnits) {
                strokePaint.setColor(Color.parseColor(palette[3]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (i < tenUnits) {
                strokePaint.setColor(Color.parseColor(palette[5]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (i < elevenUnits) {
                strokePaint.setColor(Color.parseColor(palette[4]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (i < twelveUnits) {
                strokePaint.setColor(Color.parseColor(palette[0]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            }
        }

        //outer left
        path.reset();
        // Starts one unit in from the left edge, just above centerY, and bends through three
        // points to the shared end row centerY + bodyHeight - twoUnits. That row is y = 1248 for a
        // 1080 x 1920 view.
        path.moveTo(unit, centerY - unit);
        path.lineTo(centerX - nineUnits, centerY);
        path.lineTo(centerX - sixUnits, centerY + unit);
        path.lineTo(centerX - threeUnits, centerY + threeUnits);
        path.lineTo(centerX - unit - halfUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //outer right
        path.reset();
        // Mirror of the outer left path about centerX: x offsets change sign and width - unit
        // replaces unit, while every y is unchanged. The other right-hand paths mirror their left
        // partners the same way.
        path.moveTo(width - unit, centerY - unit);
        path.lineTo(centerX + nineUnits, centerY);
        path.lineTo(centerX + sixUnits, centerY + unit);
        path.lineTo(centerX + threeUnits, centerY + threeUnits);
        path.lineTo(centerX + unit + halfUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //upper left
        path.reset();
        // Starts higher and further in than the outer path (four units from the edge, six above
        // centerY) and ends half a unit closer to the center.
        path.moveTo(fourUnits, centerY - sixUnits);
        path.lineTo(centerX - sixUnits, centerY - twoUnits);
        path.lineTo(centerX - twoUnits - halfUnit, centerY + twoUnits);
        path.lineTo(centerX - unit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //upper right
        path.reset();
        path.moveTo(width - fourUnits, centerY - sixUnits);
        path.lineTo(centerX + sixUnits, centerY - twoUnits);
        path.lineTo(centerX + twoUnits + halfUnit, centerY + twoUnits);
        path.lineTo(centerX + unit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //top left
        path.reset();
        // Starts one unit below the top of the outermost oval (centerY - bodyHeight) and drops
        // almost straight down to the end row.
        path.moveTo(centerX - fiveUnits, centerY - bodyHeight + unit);
        path.lineTo(centerX - twoUnits, centerY - bodyHeight / 2f + threeUnits);
        path.lineTo(centerX - halfUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //top right
        path.reset();
        path.moveTo(centerX + fiveUnits, centerY - bodyHeight + unit);
        path.lineTo(centerX + twoUnits, centerY - bodyHeight / 2f + threeUnits);
        path.lineTo(centerX + halfUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //lower left
        path.reset();
        // Starts below centerY near the left edge and joins the outer path's third point before
        // ending on the shared row.
        path.moveTo(threeUnits, centerY + fiveUnits);
        path.lineTo(centerX - threeUnits, centerY + threeUnits);
        path.lineTo(centerX - unit - quarterUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //lower right
        path.reset();
        path.moveTo(width - threeUnits, centerY + fiveUnits);
        path.lineTo(centerX + threeUnits, centerY + threeUnits);
        path.lineTo(centerX + unit + quarterUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //bottom center left
        path.reset();
        // Starts one unit above the bottom of the outermost oval, rises to just below centerY +
        // threeUnits, then falls back to the end row, forming a small inverted V.
        path.moveTo(centerX - fiveUnits, centerY + bodyHeight - unit);
        path.lineTo(centerX - twoUnits, centerY + threeUnits + halfUnit);
        path.lineTo(centerX - halfUnit - quarterUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
        //bottom center right
        path.reset();
        path.moveTo(centerX + fiveUnits, centerY + bodyHeight - unit);
        path.lineTo(centerX + twoUnits, centerY + threeUnits + halfUnit);
        path.lineTo(centerX + halfUnit + quarterUnit, centerY + bodyHeight - twoUnits);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Always true; the constructor relies on this for the colorLevel2 palette branch.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }


}
