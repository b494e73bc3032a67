/*
 * Paints a static circuit-board backdrop on black, using translucent shades of one colour. The
 * constructor picks a two-colour palette, derives every coordinate step from integer fractions of
 * the given width and height, and sets up three paints; onDraw only reads those fields. Each frame
 * strokes nine vertical lines hanging from the top edge twice, first dashed and then with a wide
 * solid stroke, and outlines thirteen six-sided nodes through drawNode.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import com.lw.hud.cyberlauncher.shape.RegularPolygon;

import java.util.LinkedList;
import java.util.List;

public class CircuitLinesView extends WallpaperBase {
    int width;
    int height;

    int unit;
    int unitTwo;
    int unitThree;
    int halfUnit;

    int centerX;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int seventhWidth;
    int tenthWidth;
    int halfHeight;
    int thirdHeight;
    int quarterHeight;
    int fifthHeight;
    int seventhHeight;
    int tenthHeight;
    Paint dashPaint;

    Paint trailPaint;
    int subUnit;
    int subFifth;
    int subSeventh;
    int subEighth;
    int subTenth;
    Paint glowPaint;
    String[] palette;

    public CircuitLinesView(Context context, int width, int height, int paletteIndex, String baseColor) {
        super(context);

        long time = System.currentTimeMillis();
        // The base-colour branch is taken only for index -1 with a non-null baseColor, and
        // isAnimated always returns true here. Two alpha bytes are prefixed to baseColor, so
        // Color.parseColor needs it to be six hex digits to form an #AARRGGBB string.
        if (isAnimated() && paletteIndex == -1 && baseColor != null) {
            palette = new String[]{"#26" + baseColor, "#40" + baseColor};
        } else {
            // Any index outside the list falls back to the first entry. That includes -1 when no
            // base colour is given.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
                palette = colorList.get(paletteIndex);
            } else {
                palette = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // All geometry uses integer division, so values truncate. For width 1080: unit 30, unitTwo
        // 60, unitThree 90, halfUnit 15.
        this.unit = width / 35;
        this.unitTwo = 2 * unit;
        this.unitThree = 3 * unit;
        this.halfUnit = unit / 2;

        this.centerX = width / 2;
        this.thirdWidth = width / 3;
        this.quarterWidth = width / 4;
        this.fifthWidth = width / 5;
        this.seventhWidth = width / 7;
        this.tenthWidth = width / 10;
        this.halfHeight = height / 2;
        this.thirdHeight = height / 3;
        this.quarterHeight = height / 4;
        this.fifthHeight = height / 5;
        this.seventhHeight = height / 7;
        this.tenthHeight = height / 10;

        // Node sizes come from half the width minus one and a half units. For width 1080,
        // graphSize is 540 - 30 - 15 = 495, giving subUnit 123, subFifth 99, subSeventh 70,
        // subEighth 61 and subTenth 49.
        int graphSize = centerX - unit - unit / 2;
        this.subUnit = graphSize / 4;
        this.subFifth = graphSize / 5;
        this.subSeventh = graphSize / 7;
        this.subEighth = graphSize / 8;
        this.subTenth = graphSize / 10;

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor(palette[0]));
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes alternate 3 pixels drawn and 5 skipped, with the pattern started 10 pixels in.
        // The stroke width follows halfUnit, which is 15 for width 1080.
        PathEffect effects = new DashPathEffect(new float[]{3, 5}, 10);
        dashPaint.setPathEffect(effects);
        dashPaint.setStrokeWidth(halfUnit);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setPathEffect(null);
        glowPaint.setColor(Color.parseColor(palette[0]));
        // Unlike the other strokes, this width is fixed in pixels and does not follow the screen
        // width.
        glowPaint.setStrokeWidth(30);

        trailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trailPaint.setStyle(Paint.Style.STROKE);
        // Integer division gives a 3-pixel outline for width 1080. For widths under 350, unit / 10
        // is 0, which Android draws as a hairline.
        trailPaint.setStrokeWidth(unit / 10);
        trailPaint.setColor(Color.parseColor(palette[1]));
        trailPaint.setPathEffect(new CornerPathEffect(0));

    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty palettes, each pairing one RGB value under two alpha prefixes. The lower alpha
        // goes to the dash and glow paints, the higher one to the node outlines.
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#2687CEFA", "#4087CEFA"});//天蓝色
        paletteList.add(new String[]{"#26FFCD02", "#40FFCD02"});//琥珀色
        paletteList.add(new String[]{"#260BD318", "#400BD318"});//翡翠绿
        paletteList.add(new String[]{"#26FF0000", "#40FF0000"});//红色
        paletteList.add(new String[]{"#2601FDD7", "#4001FDD7"});//湖绿色
        paletteList.add(new String[]{"#26FF2D55", "#40FF2D55"});//品红
        paletteList.add(new String[]{"#26C86EDF", "#40C86EDF"});//洋红色
        paletteList.add(new String[]{"#26808000", "#40808000"});//橄榄色
        paletteList.add(new String[]{"#26F0A30A", "#40F0A30A"});//芒果色
        paletteList.add(new String[]{"#26A04000", "#40A04000"});//橙色
        paletteList.add(new String[]{"#26CCCCCC", "#40CCCCCC"});
        paletteList.add(new String[]{"#2676608A", "#4076608A"});//梅红
        paletteList.add(new String[]{"#2687794E", "#4087794E"});//橄榄绿
        paletteList.add(new String[]{"#26D80073", "#40D80073"});//龙眼粉
        paletteList.add(new String[]{"#266D8764", "#406D8764"});//黄绿色
        paletteList.add(new String[]{"#26825A2C", "#40825A2C"});//巧克力色
        paletteList.add(new String[]{"#264d79ff", "#404d79ff"});
        paletteList.add(new String[]{"#26ff6600", "#40ff6600"});//橙色
        paletteList.add(new String[]{"#266A00FF", "#406A00FF"});//蓝紫色
        paletteList.add(new String[]{"#261BA1E2", "#401BA1E2"});//钴蓝色
        return paletteList;
    }

    /**
     * A new RegularPolygon is built on each call, so every node allocates an object on every
     * frame. The centre, radius and a side count of 6 go to buildPolygon, and the resulting path
     * is stroked with trailPaint.
     */
    private void drawNode(float x, float y, int radius, Canvas canvas) {
        RegularPolygon regularPolygon2 = new RegularPolygon();
        regularPolygon2.buildPolygon(x, y, radius, 6);
        canvas.drawPath(regularPolygon2.getPath(), trailPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black is filled first so the previous frame is covered, since every palette
        // colour is translucent.
        canvas.drawColor(Color.BLACK);

        // Dash pass: each line starts at y = 0 and ends at a fraction of the height. For 1080x1920
        // the first runs at x = 108 down to y = 960.
        canvas.drawLine(tenthWidth, 0, tenthWidth, halfHeight, dashPaint);
        canvas.drawLine(fifthWidth, 0, fifthWidth, height - seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth - unit, 0, thirdWidth - unit, seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth + unitThree, 0, thirdWidth + unitThree, quarterHeight, dashPaint);
        canvas.drawLine(centerX + unit, 0, centerX + unit, thirdHeight, dashPaint);
        canvas.drawLine(width - thirdWidth - unit, 0, width - thirdWidth - unit, halfHeight + unitThree, dashPaint);
        canvas.drawLine(width - quarterWidth, 0, width - quarterWidth, height - quarterHeight, dashPaint);
        canvas.drawLine(width - seventhWidth, 0, width - seventhWidth, halfHeight - unitThree, dashPaint);
        canvas.drawLine(width - unit * 3 / 2, 0, width - unit - halfUnit, fifthHeight, dashPaint);

        // Glow pass: the lines are stroked again with glowPaint after the dashes, so the solid
        // stroke lies on top of them.
        canvas.drawLine(tenthWidth, 0, tenthWidth, halfHeight, glowPaint);
        canvas.drawLine(fifthWidth, 0, fifthWidth, height - seventhHeight, glowPaint);
        canvas.drawLine(thirdWidth - unit, 0, thirdWidth - unit, seventhHeight, glowPaint);
        canvas.drawLine(thirdWidth + unitThree, 0, thirdWidth + unitThree, quarterHeight, glowPaint);
        canvas.drawLine(centerX + unit, 0, centerX + unit, thirdHeight, glowPaint);
        canvas.drawLine(width - thirdWidth - unit, 0, width - thirdWidth - unit, halfHeight + unitThree, glowPaint);
        canvas.drawLine(width - quarterWidth, 0, width - quarterWidth, height - quarterHeight, glowPaint);
        canvas.drawLine(width - seventhWidth, 0, width - seventhWidth, halfHeight - unitThree, glowPaint);
        canvas.drawLine(width - unit - halfUnit, 0, width - unit - halfUnit, fifthHeight, glowPaint);

        // Nodes are drawn last so their outlines sit above the lines. The two largest (subUnit)
        // are at the centre and below-left of it; the smallest (subTenth) is near the top centre.
        drawNode(width - unitThree, halfHeight, subEighth, canvas);
        drawNode(width - seventhWidth - unit, height - thirdHeight, subEighth, canvas);
        drawNode(width - quarterWidth - unit, quarterHeight, subEighth, canvas);
        drawNode(unitThree, halfHeight + unitTwo, subEighth, canvas);
        drawNode(fifthWidth, halfHeight - unit, subEighth, canvas);
        drawNode(fifthWidth, halfHeight + tenthHeight - halfUnit, subEighth, canvas);
        drawNode(thirdWidth, halfHeight + fifthHeight, subUnit, canvas);
        drawNode(centerX + unitTwo, halfHeight + seventhHeight, subSeventh, canvas);
        drawNode(centerX, halfHeight, subUnit, canvas);
        drawNode(centerX, tenthHeight, subTenth, canvas);
        drawNode(quarterWidth, fifthHeight, subFifth, canvas);
        drawNode(width - fifthWidth, tenthHeight, subFifth, canvas);
        drawNode(centerX - unitTwo, thirdHeight, subEighth, canvas);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
