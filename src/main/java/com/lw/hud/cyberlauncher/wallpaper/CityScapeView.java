/*
 * Paints a fixed layered landscape onto a canvas whose size is given at construction: a gradient
 * sky, translucent horizon bands, a striped ringed sun, two ridge outlines, a stack of blocks and
 * squares built from paths, and foreground hills. The constructor picks one palette from
 * getPossibleColorList by index, derives every size from width and height, and builds all
 * gradients once, so no gradient is created per frame. onDraw calls the private layer methods back
 * to front, so each later layer covers the earlier ones. Those methods share one Path, one Rect
 * and two Paints and change shader, color and path effect as they go, so a method's output depends
 * on the paint state the previous method left behind.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class CityScapeView extends WallpaperBase {
    /**
     * Base length for radii, offsets and small squares, equal to width / 60 with integer division:
     * a 1080-wide view gives 18. Any width below 60 makes it 0, which collapses the corner effects
     * and every unit-sized shape.
     */
    int unit;
    Paint fillPaint;
    int width;
    int height;
    /**
     * Color strings for the chosen palette, read by fixed slot number throughout the draw methods.
     * Every palette in getPossibleColorList has 17 entries, and slot 8 is fully transparent in
     * each, so gradients ending in slot 8 fade out.
     */
    String[] palette;

    private Rect rect;
    /**
     * Built once in the constructor from width and height and reused on every draw. Their
     * coordinates are absolute, so they only line up with the shapes for the size passed to the
     * constructor.
     */
    private final LinearGradient skyGradient;
    private final LinearGradient lightBandGradient;
    private final LinearGradient shadowBandGradient;
    private final LinearGradient lineGradient;
    private final LinearGradient backMountainGradient;
    private final LinearGradient frontMountainGradient;
    private final LinearGradient ridgeGradient;
    private final LinearGradient ridgeShadowGradient;
    private final LinearGradient stripeGradientA;
    private final LinearGradient stripeGradientB;
    private final LinearGradient stripeGradientC;

    /**
     * Sun geometry, fixed in the constructor. drawSun also derives its stripe offsets and ring
     * widths from sunRadius.
     */
    int sunRadius;
    int sunY;
    int rightX;
    /**
     * Scratch path reset before each shape; its contents never carry over from one shape to the
     * next.
     */
    Path path;
    /**
     * Fills every path and circle. Its shader, color and path effect are changed in sequence by
     * the layer methods and are never restored.
     */
    Paint pathPaint;
    /**
     * Corner radii of unit * 4 and unit * 2, for example 72 and 36 pixels when unit is 18. They
     * round every vertex of the paths they are applied to.
     */
    private final CornerPathEffect largeCornerEffect;
    private final CornerPathEffect smallCornerEffect;

    /**
     * Sizes are taken once here, and nothing in this class recomputes the fields derived from
     * them.
     */
    public CityScapeView(Context context, int width, int height, int wallpaperIndex) {
        super(context);
        this.width = width;
        this.height = height;
        unit = width / 60;
        List<String[]> colors = getPossibleColorList();
        // An index outside the list falls back to the first palette. For example, index 7 with
        // five palettes uses palette 0.
        if (colors != null && wallpaperIndex >= 0 && wallpaperIndex < colors.size())
            palette = colors.get(wallpaperIndex);
        else
            palette = colors.get(0);

        rect = new Rect();
        // Diagonal gradient from the top right (at one eighth of the height) to the bottom left
        // corner. Past the 0.6 stop, CLAMP holds palette[1] for the rest of the line.
        skyGradient = new LinearGradient(width, height / 8, 0, height, new int[]{Color.parseColor(palette[0]),
                Color.parseColor(palette[1])},
                new float[]{0.f, 0.6f},
                Shader.TileMode.CLAMP);
        // Horizontal gradient over the left 35% of the width. Beyond that, CLAMP keeps the final
        // stop, palette[8], so the bands fade out toward the right.
        lightBandGradient = new LinearGradient(0, height / 2, width * 35 / 100, height / 2, new int[]{Color.parseColor(palette[2]),
                Color.parseColor(palette[3]),
                Color.parseColor(palette[8])},
                new float[]{0.1f, 0.4f, 0.8f},
                Shader.TileMode.CLAMP);
        // width * 5 * 5 / 100 is 25% of the width. The 0.05 second stop makes the palette[2] to
        // palette[3] change happen almost at the left edge, for example within the first 13 pixels
        // of a 270-pixel run when width is 1080.
        shadowBandGradient = new LinearGradient(0, height / 2, width * 5 * 5 / 100, height / 2, new int[]{Color.parseColor(palette[2]),
                Color.parseColor(palette[3]),
                Color.parseColor(palette[8])},
                new float[]{0f, 0.05f, 0.8f},
                Shader.TileMode.CLAMP);
        // Starts from a translucent black and fades into palette[8] across the left 40% of the
        // width. It is used for the three strips at the bottom of drawHills.
        lineGradient = new LinearGradient(0, height / 2, width * 40 / 100, height / 2, new int[]{Color.parseColor("#1D000000"),
                Color.parseColor(palette[8])},
                new float[]{0.2f, 0.8f},
                Shader.TileMode.CLAMP);

        // This gradient and the next differ only in start height (32% versus 38% of the height),
        // so the front hill reaches palette[12] at a different depth than the back hill.
        backMountainGradient = new LinearGradient(width, height * 32 / 100, 0, height, new int[]{Color.parseColor(palette[0]),
                Color.parseColor(palette[12])},
                new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);

        frontMountainGradient = new LinearGradient(width, height * 38 / 100, 0, height, new int[]{Color.parseColor(palette[0]),
                Color.parseColor(palette[12])},
                new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);

        // Vertical gradients whose x is constant, so colour changes only with y.
        ridgeGradient = new LinearGradient(width / 2, height * 15 / 100, width / 2, height, new int[]{Color.parseColor(palette[0]),
                Color.parseColor(palette[12])},
                new float[]{0f, 0.7f},
                Shader.TileMode.CLAMP);
        ridgeShadowGradient = new LinearGradient(width / 2, height * 10 / 100, width / 2, height, new int[]{
                Color.parseColor(palette[12]),
                Color.parseColor(palette[9])},
                new float[]{0.2f, 0.7f},
                Shader.TileMode.CLAMP);
        // Each stripe gradient starts at palette[8] and reaches its sun colour by the right side,
        // so the stripes appear out of nothing toward the sun.
        stripeGradientA = new LinearGradient(width * 45 / 100, height / 2, width, height / 2, new int[]{
                Color.parseColor(palette[8]),
                Color.parseColor(palette[4])},
                new float[]{0.1f, 0.5f},
                Shader.TileMode.CLAMP);
        stripeGradientB = new LinearGradient(width / 4, height / 2, width, height / 2, new int[]{
                Color.parseColor(palette[8]),
                Color.parseColor(palette[5])},
                new float[]{0.2f, 0.6f},
                Shader.TileMode.CLAMP);
        stripeGradientC = new LinearGradient(width * 40 / 100, height / 2, width, height / 2, new int[]{
                Color.parseColor(palette[8]),
                Color.parseColor(palette[7])},
                new float[]{0.2f, 0.6f},
                Shader.TileMode.CLAMP);
        largeCornerEffect = new CornerPathEffect(unit * 4);
        smallCornerEffect = new CornerPathEffect(unit * 2);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // The sun sits at 90% of the width and 38% of the height, with radius width / 10. For a
        // 1080 by 1920 view this gives rightX 972, sunY 729 and sunRadius 108.
        rightX = width * 90 / 100;
        sunY = height * 38 / 100;
        sunRadius = width / 10;
        path = new Path();
        // Anti-aliasing matters for the circles and angled paths drawn with this paint. fillPaint
        // only fills axis-aligned rectangles and is dithered instead.
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setColor(Color.WHITE);
    }


    /**
     * Draws the foreground last: two gradient hill silhouettes, a solid third layer, two
     * overlapping coloured strips, then three translucent horizontal strips. Coordinates are
     * computed as width * n / 100 in integer arithmetic, multiplying first so the percentage keeps
     * its precision; for example width 1080 at 58% gives 626.
     */
    private void drawHills(Canvas canvas) {
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setPathEffect(largeCornerEffect);
        pathPaint.setShader(backMountainGradient);

        path.reset();
        path.moveTo(width * 58 / 100, height * 66 / 100);
        path.lineTo(width * 80 / 100, height * 71 / 100);
        path.lineTo(width * 90 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height);
        // Vertices at -5 units and at 110% of the width lie off-canvas, so the large corner
        // rounding applied to every vertex happens out of view and the visible side edges stay
        // straight.
        path.lineTo(-unit * 5, height);
        path.lineTo(-unit * 5, height * 66 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        // Same outline as the back hill but lower on the right (76% and 78% instead of 71% and
        // 73%), so a band of the back hill stays visible above it.
        pathPaint.setShader(frontMountainGradient);
        path.reset();
        path.moveTo(width * 58 / 100, height * 67 / 100);
        path.lineTo(width * 80 / 100, height * 76 / 100);
        path.lineTo(width * 90 / 100, height * 78 / 100);
        path.lineTo(width * 110 / 100, height * 78 / 100);
        path.lineTo(width * 110 / 100, height);
        path.lineTo(-unit * 5, height);
        path.lineTo(-unit * 5, height * 66 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        // The colour is set before the shader is cleared because a paint with a shader takes its
        // fill from the shader. Clearing the shader here is also the state that drawSun and
        // drawRidges depend on on the next frame, since they only set colours.
        pathPaint.setColor(Color.parseColor(palette[12]));
        pathPaint.setShader(null);

        path.reset();
        // Solid palette[12] layer whose left part follows the same slope as the ridge in drawCity
        // (55%, 63%, 66%) and whose right part drops to 81% to 83%.
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 12, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 55 / 100, height * 66 / 100);

        path.lineTo(width * 80 / 100, height * 81 / 100);
        path.lineTo(width * 90 / 100, height * 83 / 100);
        path.lineTo(width * 110 / 100, height * 83 / 100);
        path.lineTo(width * 110 / 100, height);
        path.lineTo(-unit * 5, height);
        path.lineTo(-unit * 5, height * 55 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        // Two strips along the hill's upper edge. The palette[5] strip stops at 57% and 54% of the
        // width instead of 61% and 58%, so it covers all of the palette[4] strip except a sliver
        // at its right end.
        pathPaint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 11, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 61 / 100, height * 66 / 100);
        path.lineTo(width * 58 / 100, height * 68 / 100);
        path.lineTo(width / 6, height * 68 / 100);
        path.lineTo(width / 12, height * 65 / 100);
        path.lineTo(0, height * 58 / 100);
        canvas.drawPath(path, pathPaint);
        pathPaint.setColor(Color.parseColor(palette[5]));
        path.reset();
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 11, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 57 / 100, height * 66 / 100);
        path.lineTo(width * 54 / 100, height * 68 / 100);
        path.lineTo(width / 6, height * 68 / 100);
        path.lineTo(width / 12, height * 65 / 100);
        path.lineTo(0, height * 58 / 100);
        canvas.drawPath(path, pathPaint);

        // line 1
        fillPaint.setShader(lineGradient);
        // fillPaint keeps lineGradient for all three rectangles. Because the gradient fades out by
        // 40% of the width, the full-width second strip fades out partway across.
        rect.set(0, height * 72 / 100, width / 2, height * 75 / 100);
        canvas.drawRect(rect, fillPaint);
        // line 2
        rect.set(0, height * 77 / 100, width, height * 79 / 100);
        canvas.drawRect(rect, fillPaint);

        // line 3
        rect.set(0, height * 81 / 100, width / 4, height * 82 / 100);
        canvas.drawRect(rect, fillPaint);
    }

    /**
     * Stripes are drawn before the discs so the rings cover the stripes' right ends. The stripes
     * end short of rightX by about two radii, which brings them to the edge of the outer ring.
     */
    private void drawSun(Canvas canvas) {
        // This local deliberately shadows the height field: it is a quarter of the sun radius and
        // sets stripe offsets and ring widths. The view height is reached through this.height.
        int height = sunRadius / 4;
        // Outer stripe
        rect.set(width / 3, sunY - sunRadius - height, rightX - sunRadius * 7 / 4, sunY - sunRadius - height + this.height * 2 / 100);
        fillPaint.setShader(stripeGradientA);
        canvas.drawRect(rect, fillPaint);

        // Middle stripe
        rect.set(width / 4, sunY - sunRadius + height * 2, rightX - sunRadius * 2, sunY - sunRadius + height * 2 + this.height * 4 / 100);
        fillPaint.setShader(stripeGradientB);
        canvas.drawRect(rect, fillPaint);

        // Inner stripe
        rect.set(width / 3, sunY + sunRadius - height, rightX - sunRadius * 2 + height, sunY + sunRadius - height + this.height * 2 / 100);
        fillPaint.setShader(stripeGradientC);
        canvas.drawRect(rect, fillPaint);

        // Sun.
        pathPaint.setColor(Color.parseColor(palette[7]));
        // Rings are drawn largest first so each smaller disc sits on the previous one. With
        // sunRadius 108 the radii are 243, 189, 135 and 81, leaving visible rings 54 pixels wide.
        canvas.drawCircle(rightX, sunY, sunRadius + height * 5, pathPaint);
        pathPaint.setColor(Color.parseColor(palette[6]));
        canvas.drawCircle(rightX, sunY, sunRadius + height * 3, pathPaint);
        pathPaint.setColor(Color.parseColor(palette[5]));
        canvas.drawCircle(rightX, sunY, sunRadius + height, pathPaint);
        pathPaint.setColor(Color.parseColor(palette[4]));
        canvas.drawCircle(rightX, sunY, sunRadius * 3 / 4, pathPaint);
    }

    /**
     * Draws the middle ground: a gradient ridge band from 50% to 66% of the height, a shadow shape
     * on its right, then a stack of flat-coloured blocks and small squares centred around 32.5% of
     * the width. Shapes are painted in order, so later ones overlap earlier ones.
     */
    private void drawCity(Canvas canvas) {

        pathPaint.setShader(ridgeGradient);
        pathPaint.setPathEffect(largeCornerEffect);
        path.reset();
        path.moveTo(0, height * 55 / 100);
        path.lineTo(width / 12, height * 63 / 100);
        path.lineTo(width / 6, height * 66 / 100);
        path.lineTo(width * 110 / 100, height * 66 / 100);
        path.lineTo(width * 110 / 100, height * 50 / 100);
        // The band's top corners extend past both edges so the large corner rounding stays
        // off-canvas.
        path.lineTo(-unit * 3, height * 50 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        pathPaint.setShader(ridgeShadowGradient);
        path.reset();
        path.moveTo(width * 38 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height * 73 / 100);
        path.lineTo(width * 110 / 100, height * 61 / 100);
        path.lineTo(width * 90 / 100, height * 61 / 100);
        path.lineTo(width * 80 / 100, height * 59 / 100);
        path.lineTo(width * 60 / 100, height * 54 / 100);
        path.lineTo(width * 52 / 100, height * 57 / 100);
        path.lineTo(width * 43 / 100, height * 54 / 100);
        path.lineTo(width * 38 / 100, height * 56 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);


        // The shader must be cleared before setColor takes effect. The smaller corner radius then
        // keeps these thin blocks from being rounded away.
        pathPaint.setShader(null);
        pathPaint.setColor(Color.parseColor(palette[1]));
        pathPaint.setPathEffect(smallCornerEffect);
        path.reset();
        path.moveTo(width * 46 / 100, height * 66 / 100);
        path.lineTo(width * 19 / 100, height * 66 / 100);
        // Dividing by 100f keeps the fractional result as a float, while the integer x terms are
        // truncated. Mixing both kinds is harmless here because Path accepts floats.
        path.lineTo(width * 19 / 100, height * 64 / 100f);
        path.lineTo(width * 46 / 100, height * 64 / 100f);
        path.close();
        canvas.drawPath(path, pathPaint);

        pathPaint.setPathEffect(null);
        // With the path effect removed, this trapezoid keeps sharp corners. It narrows from
        // 20%–45% of the width at 64.4% of the height to 22%–43% at 47%.
        pathPaint.setColor(Color.parseColor(palette[13]));
        path.reset();
        path.moveTo(width * 20 / 100, height * 64.4f / 100f);
        path.lineTo(width * 45 / 100, height * 64.4f / 100f);
        path.lineTo(width * 43 / 100, height * 47 / 100f);
        path.lineTo(width * 22 / 100, height * 47 / 100f);
        path.close();
        canvas.drawPath(path, pathPaint);

        path.reset();
        path.moveTo(width * 24 / 100, height * 47 / 100);
        path.lineTo(width * 41 / 100, height * 47 / 100);
        path.lineTo(width * 41 / 100, height * 40 / 100);
        path.lineTo(width * 24 / 100, height * 40f / 100f);
        path.close();
        canvas.drawPath(path, pathPaint);

        // Thin palette[14] ledges along the 47% and 40% height lines, drawn after the palette[13]
        // blocks so they sit on top of the joins.
        pathPaint.setPathEffect(smallCornerEffect);
        pathPaint.setColor(Color.parseColor(palette[14]));
        path.reset();
        path.moveTo(width * 45 / 100, height * 47f / 100f);
        path.lineTo(width * 20 / 100, height * 47f / 100f);
        path.lineTo(width * 20 / 100, height * 48f / 100f);
        path.lineTo(width * 45 / 100, height * 48f / 100f);
        path.close();
        canvas.drawPath(path, pathPaint);

        path.reset();
        path.moveTo(width * 22 / 100, height * 41 / 100);
        path.lineTo(width * 43 / 100, height * 41 / 100);
        path.lineTo(width * 43 / 100, height * 40 / 100);
        path.lineTo(width * 22 / 100, height * 40 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        // Drawn in palette[14] before the triangle and the larger palette[15] circle, which partly
        // cover it. The radius unit / 2 is 0 when unit is 0 or 1.
        canvas.drawCircle(width * 32.5f / 100, height * 34.5f / 100f, unit / 2, pathPaint);

        pathPaint.setPathEffect(null);
        pathPaint.setColor(Color.parseColor(palette[15]));
        path.reset();
        path.moveTo(width * 41 / 100, height * 40f / 100f);
        path.lineTo(width * 24 / 100, height * 40f / 100f);
        path.lineTo(width * 32.5f / 100, height * 35 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        canvas.drawCircle(width * 32.5f / 100, height * 33 / 100, unit, pathPaint);

        // Both squares are 2 units wide, centred at 32.5% of the width. The second is centred
        // vertically on 52% of the height by adding and subtracting one unit.
        pathPaint.setColor(Color.parseColor(palette[9]));
        path.reset();
        path.moveTo(width * 32.5f / 100 - unit, height * 62 / 100);
        path.lineTo(width * 32.5f / 100 - unit, height * 58 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 58 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 62 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        pathPaint.setColor(Color.parseColor(palette[1]));
        path.reset();
        path.moveTo(width * 32.5f / 100 - unit, height * 52 / 100 + unit);
        path.lineTo(width * 32.5f / 100 - unit, height * 52 / 100 - unit);
        path.lineTo(width * 32.5f / 100 + unit, height * 52 / 100 - unit);
        path.lineTo(width * 32.5f / 100 + unit, height * 52 / 100 + unit);
        path.close();
        canvas.drawPath(path, pathPaint);

        // With a shader set, the palette[1] colour is ignored and these three squares take their
        // fill from frontMountainGradient at their position. The shader then stays set until
        // drawHills replaces it.
        pathPaint.setShader(frontMountainGradient);
        path.reset();
        path.moveTo(width * 32.5f / 100 - unit, height * 42 / 100);
        path.lineTo(width * 32.5f / 100 - unit, height * 46 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 46 / 100);
        path.lineTo(width * 32.5f / 100 + unit, height * 42 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        path.reset();
        path.moveTo(width * 38 / 100 - unit, height * 42 / 100);
        path.lineTo(width * 38 / 100 - unit, height * 46 / 100);
        path.lineTo(width * 38 / 100 + unit, height * 46 / 100);
        path.lineTo(width * 38 / 100 + unit, height * 42 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        path.reset();
        path.moveTo(width * 27f / 100 - unit, height * 42 / 100);
        path.lineTo(width * 27f / 100 - unit, height * 46 / 100);
        path.lineTo(width * 27f / 100 + unit, height * 46 / 100);
        path.lineTo(width * 27f / 100 + unit, height * 42 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);
    }

    /**
     * Draws the same ridge outline twice. The second copy sits 2% of the height lower in
     * palette[10] over palette[9], so only a strip of the first copy shows along the top. For
     * height 1920 the base lines are at 921 and 960.
     */
    private void drawRidges(Canvas canvas) {
        int mid1Y = height * 48 / 100;
        pathPaint.setColor(Color.parseColor(palette[9]));
        // No shader is set here. This relies on drawHills having cleared it at the end of the
        // previous frame, or on the initial paint having none.
        pathPaint.setPathEffect(largeCornerEffect);
        path.reset();
        // The right end extends 4 units past the canvas so the rounded corners there stay out of
        // view.
        path.moveTo(width + unit * 4, mid1Y);
        path.lineTo(width * 40 / 100, mid1Y);
        path.lineTo(width * 40 / 100, mid1Y - height * 1 / 100);
        path.lineTo(width * 40 / 100, mid1Y - height * 3 / 100);
        path.lineTo(width * 50 / 100, mid1Y - height * 5 / 100);
        path.lineTo(width * 66 / 100, mid1Y - height * 2 / 100);
        path.lineTo(width * 95 / 100, mid1Y - height * 8 / 100);
        path.lineTo(width + unit * 4, mid1Y - height * 8 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);

        pathPaint.setColor(Color.parseColor(palette[10]));
        mid1Y = height * 50 / 100;
        path.reset();
        path.moveTo(width + unit * 4, mid1Y);
        path.lineTo(width * 40 / 100, mid1Y);
        path.lineTo(width * 40 / 100, mid1Y - height * 1 / 100);
        path.lineTo(width * 40 / 100, mid1Y - height * 3 / 100);
        path.lineTo(width * 50 / 100, mid1Y - height * 5 / 100);
        path.lineTo(width * 66 / 100, mid1Y - height * 2 / 100);
        path.lineTo(width * 95 / 100, mid1Y - height * 8 / 100);
        path.lineTo(width + unit * 4, mid1Y - height * 8 / 100);
        path.close();
        canvas.drawPath(path, pathPaint);
    }

    /**
     * Three translucent strips in the sky between 16% and 27% of the height, drawn right after the
     * sky so everything else covers them.
     */
    private void drawHorizonBands(Canvas canvas) {
        fillPaint.setShader(lightBandGradient);
        rect.set(0, height * 16 / 100, width / 2, height * 17 / 100);
        canvas.drawRect(rect, fillPaint);

        rect.set(0, height * 20 / 100, width, height * 22 / 100);
        canvas.drawRect(rect, fillPaint);

        fillPaint.setShader(shadowBandGradient);
        // Starts two units left of the canvas so the gradient's left colour begins off-screen and
        // the visible strip opens at its leftmost stop colour.
        rect.set(-unit * 2, height * 24 / 100, width / 4, height * 27 / 100);
        canvas.drawRect(rect, fillPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }


    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> palettes = new LinkedList<>();
        palettes.add(new String[]{
                "#6a0691", // sky top
                "#24c9ae", // sky bottom
                "#1D24c9ae",
                "#80aaf0e4",
                "#e3d217",
                "#ffa940",
                "#f2790f",
                "#f25333",
                "#00000000",
                "#567499",
                "#2f588a",
                "#18db7a",
                "#22d67d",
                "#dbdbdb",
                "#e8bfa2",
                "#c70000",
                "#094287",
        });

        palettes.add(new String[]{
                "#333533",
                "#e8eddf",
                "#242423",
                "#e8eddf",
                "#8cb369",
                "#f4e285",
                "#f4a259",
                "#5b8e7d",
                "#00000000",
                "#a7c957",
                "#7209b7",
                "#4361ee",
                "#e63946",
                "#4cc9f0",
                "#3a0ca3",
                "#3c6e71",
                "#d9d9d9",
        });

        palettes.add(new String[]{
                "#81b29a", // sky top
                "#fca311", // sky bottom
                "#6f6f70",
                "#ffbf69",
                "#fffcf2",
                "#797d62",
                "#f2cc8f",
                "#f4a261",
                "#00000000",
                "#ef233c",
                "#ee6055",
                "#368f8b",
                "#ffd670",
                "#6a0691",
                "#24c9ae",
                "#6f1d1b",
                "#80aaf0e4",
        });
        palettes.add(new String[]{
                "#2a9d8f",
                "#f4a261",
                "#84a98c",
                "#264653",
                "#e76f51",
                "#3c6e71",
                "#d9d9d9",
                "#ffffff",
                "#00000000",
                "#284b63",
                "#353535",
                "#00afb9",
                "#fed9b7",
                "#fdfcdc",
                "#f07167",
                "#0081a7",
                "#f5cb5c",
        });

        palettes.add(new String[]{
                "#0F2027",
                "#203A43",
                "#2C5364",
                "#c471ed",
                "#ef476f",
                "#ffd166",
                "#06d6a0",
                "#118ab2",
                "#00000000",
                "#2C5364",
                "#004e92",
                "#0a5391",
                "#f64f59",
                "#c471ed",
                "#12c2e9",
                "#11998e",
                "#1a2a6c",
        });

        return palettes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, width, height / 2);
        fillPaint.setShader(skyGradient);
        canvas.drawRect(rect, fillPaint);

        drawHorizonBands(canvas);
        drawSun(canvas);
        drawRidges(canvas);
        drawCity(canvas);
        drawHills(canvas);
    }
}
