/*
 * Draws a still scene on a solid background: an outlined triangle and, over it, a closed curved
 * shape with a few short strokes, all sized from the view's width and height. The constructor
 * picks a three-color palette by index, derives unit and smallUnit from the width, and allocates
 * the paints and reusable paths. onDraw clears to colors[2], strokes the triangle with linePaint
 * and then calls drawLeaf. drawLeaf rebuilds its outline every frame and reconfigures strokePaint
 * several times while drawing, so that paint's state carries over between calls.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class LeafView extends WallpaperBase {

    int width;
    int height;

    int unit;
    int strokeWidth;
    int smallUnit;

    Paint gradientPaint;
    Paint strokePaint;
    Paint linePaint;

    Path leafPath;
    Path baseTrianglePath;

    private CornerPathEffect pathEffect;

    /**
     * Index 0 colors the triangle and the curved outline, index 1 one short stroke, and index 2
     * the background.
     */
    private String[] colors;

    public LeafView(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> colorList = getPossibleColorList();
        // Negative or too-large indexes fall back to the first palette.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        }else {
            colors = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        // For width 1080: unit 30, strokeWidth 60, smallUnit 18; drawLeaf's horizontal offsets are
        // mostly smallUnit multiples, while its vertical ones are height percentages.
        unit = width / 35;
        strokeWidth = unit * 2;
        smallUnit = width / 60;

        int quarterHeight = width / 4;
        int fifthHeight = width / 5;

        Shader shader = new LinearGradient(width / 2, 0, width / 2, height,
                new int[] {
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1])
                },
                new float[] { 0f, 0.70f },
                Shader.TileMode.CLAMP
        );

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(shader);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(strokeWidth);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(unit / 2);

        // Rounds each corner of a stroked path by three smallUnits, which is 54 px for width 1080.
        pathEffect = new CornerPathEffect(smallUnit * 3);

        leafPath = new Path();
        baseTrianglePath = new Path();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();

        colorList.add(new String[] {"#FFFFFF", "#e3b022", "#000000"});
        colorList.add(new String[] {"#000000", "#e3b022", "#f4f1de"});
        colorList.add(new String[] {"#81b29a", "#fca311", "#3d405b"});
        colorList.add(new String[] {"#eb5e28", "#fffcf2", "#403d39"});
        colorList.add(new String[] {"#f2cc8f", "#f4a261", "#ef233c"});
        colorList.add(new String[] {"#bc4b51", "#f4a259", "#8cb369"});
        colorList.add(new String[] {"#023047", "#99582a", "#0081a7"});
        return colorList;
    }

    private void drawLeaf(Canvas canvas) {
        // Color and effect are re-set because the previous call left strokePaint gray; its width
        // is not, so from the second frame on the outline uses the last width set below instead of
        // strokeWidth.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(pathEffect);

        // The math is done in integers before the float conversion, giving (540, 1248) for
        // 1080x1920.
        float centerX = width * 50 / 100;
        float centerY = height * 65 / 100;

        leafPath.reset();

        // The outline climbs the left side through points 8%, 22% and 38% of the height above
        // centerY and turns near 42%. It then descends the right side with a lobe out to 13-15
        // smallUnits and ends right of centerX at centerY; close() joins the two base points.
        leafPath.moveTo(centerX - smallUnit * 5, centerY);

        leafPath.quadTo(centerX - smallUnit * 6, centerY - height * 5 / 100,
                centerX - smallUnit * 2, centerY - height * 8 / 100);

        // This control point is a width percentage: 24% of 1080 is 259 px, far left of the 36 and
        // 18 px end offsets, which bows the curve outward.
        leafPath.quadTo(centerX - width * 24 / 100, centerY - height * 15 / 100,
                centerX - smallUnit, centerY - height * 22 / 100);

        leafPath.quadTo(centerX - smallUnit * 4, centerY - height * 30 / 100,
                centerX - smallUnit * 2, centerY - height * 38 / 100);

        leafPath.quadTo(centerX, centerY - height * 42 / 100,
                centerX + smallUnit * 2, centerY - height * 38 / 100);

        leafPath.quadTo(centerX + smallUnit * 4, centerY - height * 30 / 100,
                centerX + smallUnit * 2, centerY - height * 24 / 100);

        leafPath.quadTo(centerX + smallUnit * 5, centerY - height * 32 / 100,
                centerX + smallUnit * 13, centerY - height * 35 / 100);

        leafPath.quadTo(centerX + smallUnit * 15, centerY - height * 35 / 100,
                centerX + smallUnit * 14, centerY - height * 32 / 100);

        leafPath.quadTo(centerX + smallUnit * 12, centerY - height * 26 / 100,
                centerX + smallUnit * 4, centerY - height * 22 / 100);

        leafPath.quadTo(centerX + width * 29 / 100, centerY - height * 15 / 100,
                centerX + smallUnit * 4, centerY - height * 8 / 100);

        leafPath.quadTo(centerX + smallUnit * 8, centerY - height * 5 / 100,
                centerX + smallUnit * 6, centerY);

        leafPath.close();

        canvas.drawPath(leafPath, strokePaint);

        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // For smallUnit 18, the widths used here and below are 27, 12 and 15.
        strokePaint.setStrokeWidth(smallUnit * 3 / 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        // 17% uses integer division and 15.5% uses float, so for height 1920 these round-capped
        // strokes span y 922 to 950.4.
        canvas.drawLine(centerX - smallUnit * 2, centerY - height * 17 / 100,
                centerX - smallUnit * 2, centerY - height * 15.5f / 100f, strokePaint);

        canvas.drawLine(centerX + smallUnit * 5, centerY - height * 17 / 100,
                centerX + smallUnit * 5, centerY - height * 15.5f / 100f, strokePaint);

        strokePaint.setStrokeWidth(smallUnit * 2 / 3);
        strokePaint.setColor(Color.parseColor(colors[1]));
        canvas.drawLine(centerX + smallUnit * 3 / 2, centerY - height * 15 / 100,
                centerX + smallUnit * 3 / 2, centerY - height * 12 / 100, strokePaint);

        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeWidth(smallUnit - smallUnit / 6);
        // Horizontal stroke at 15.5%, from centerX + 12 to centerX + 42 for smallUnit 18.
        canvas.drawLine(centerX + smallUnit * 2 / 3, centerY - height * 15.5f / 100f,
                centerX + smallUnit * 3 - smallUnit * 2 / 3, centerY - height * 15.5f / 100f,
                strokePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor(colors[2]));

        // The top edge sits at 2/5 of the height, inset one twentieth of the width on each side,
        // with the apex centered at 3/4; for 1080x1920 the corners are (54, 768), (1026, 768) and
        // (540, 1440).
        baseTrianglePath.reset();
        baseTrianglePath.moveTo(width / 20, height * 2 / 5);
        baseTrianglePath.lineTo(width - width / 20, height * 2 / 5);
        baseTrianglePath.lineTo(width / 2, height * 3 / 4);
        baseTrianglePath.lineTo(width / 20, height * 2 / 5);
        baseTrianglePath.close();
        canvas.drawPath(baseTrianglePath, linePaint);

        // Called after the triangle, so the shape is painted over it where they overlap.
        drawLeaf(canvas);
    }
}
