/*
 * Paints a fixed, stylised city-scape wallpaper from one of six five-colour palettes. The
 * constructor picks the palette and builds the sky gradient and paints once. Each onDraw pass then
 * paints back to front: sky, white badge shapes, translucent arc clusters, a branch with leaves, a
 * large disc, a bottom band and translucent outline shapes. Almost every coordinate is an integer
 * percentage of width or height, so the scene scales with the size given at construction. onDraw
 * reuses the shared bounds, path and linePaint, changing their state as it goes.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class CityScapeView2 extends WallpaperBase {

    /**
     * Fixed at construction; onDraw never reads the canvas size, so drawing onto a canvas of
     * another size does not rescale the scene.
     */
    int width, height;
    Paint gradientPaint, linePaint, glowPaint, haloPaint;
    /**
     * Scratch rectangle shared by onDraw and drawSignal; whoever uses it must set it first.
     */
    RectF bounds;
    LinearGradient skyGradient;
    CornerPathEffect cornerEffect;
    /**
     * Scratch path shared by onDraw and drawBadge; each shape resets it before adding segments.
     */
    Path path = new Path();
    /**
     * Five colour strings: indices 0 to 2 feed the sky gradient, 3 fills the bottom band and 4
     * colours the outline and line shapes.
     */
    private final String[] palette;

    public CityScapeView2(Context context, int width, int height, int colorScheme) {
        super(context);

        List<String[]> possibleColorList = getPossibleColorList();
        // Any scheme outside the list falls back to the first palette, so -1 or 6 both give index
        // 0.
        if (possibleColorList != null && colorScheme >= 0 && colorScheme < possibleColorList.size()) {
            this.palette = possibleColorList.get(colorScheme);
        } else {
            this.palette = possibleColorList.get(0);
        }

        this.width = width;
        this.height = height;

        // Vertical gradient with stops at 0, 25% and 60% of the height; CLAMP keeps everything
        // below 60% at palette[2], so with height 2000 the colour stops changing at y = 1200.
        skyGradient = new LinearGradient(width / 2, 0, width / 2, height,
                new int[]{
                        Color.parseColor(palette[0]),
                        Color.parseColor(palette[1]),
                        Color.parseColor(palette[2])
                },
                new float[]{0.0f, 0.25f, 0.6f}, // distribute colors
                Shader.TileMode.CLAMP
        );

        bounds = new RectF(0, 0, width, height);
        // Rounds each sharp corner with a radius of 10 px; it is applied only to the outline shape
        // near the bottom.
        cornerEffect = new CornerPathEffect(10);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.parseColor("#BFFFFFFF")); // 75% white

        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint.setStyle(Paint.Style.FILL);
        haloPaint.setColor(Color.parseColor("#26FFFFFF")); // 15% white
    }

    /**
     * Fills a closed six-point outline in glowPaint inside a box size*2 wide and size tall; with
     * size 40 the points are offsets (0,0), (20,30), (24,40), (28,30), (80,0), (24,20), then back
     * to (0,0).
     */
    private void drawBadge(Canvas canvas, float topLeftX, float topLeftY, float size, Path tmpPath) {
        float w = size * 2;
        float h = size;

        // The caller's path is reused, so any earlier geometry must be cleared before the new
        // outline.
        tmpPath.reset();
        tmpPath.moveTo(topLeftX, topLeftY); // Start top-left

        tmpPath.lineTo(topLeftX + (w / 4), topLeftY + (3 * h / 4));
        tmpPath.lineTo(topLeftX + (w / 4), topLeftY + (3 * h / 4));
        tmpPath.lineTo(topLeftX + (3 * w / 10), topLeftY + h);
        tmpPath.lineTo(topLeftX + (7 * w / 20), topLeftY + (3 * h / 4));
        tmpPath.lineTo(topLeftX + w, topLeftY);
        tmpPath.lineTo(topLeftX + (3 * w / 10), topLeftY + (h / 2));
        tmpPath.lineTo(topLeftX, topLeftY);                         // back to start

        // Draw with glow effect (semi-transparent white)
        canvas.drawPath(tmpPath, glowPaint);
    }

    private void drawSignal(Canvas canvas, float x, float y, float length, Path path1) {
        // Float maths, so nothing truncates: with length 216, height is 7.2, signalSize 108 and
        // signalX is x + 43.2; the later ellipses are placed around x + signalSize and shifted by
        // multiples of height.
        float height = length / 30;
        float signalSize = length / 2;
        float signalX = x + (length / 5);
        float signalY = y + signalSize;

        // Ellipse 1
        bounds.set(signalX - ((2 * signalSize) / 5), signalY - height - ((2 * signalSize) / 5),
                signalX + ((2 * signalSize) / 5), signalY - height + ((2 * signalSize) / 5));
        // With useCenter false and haloPaint in FILL style, each arc is filled as the region
        // between the arc and its chord; a sweep of 180 from 180 degrees covers the upper half,
        // and this one runs from 170 through 370 degrees.
        canvas.drawArc(bounds, 170, 200, false, haloPaint);

        // Ellipse 2
        bounds.set(
                (x + signalSize - 2 * height) - (signalSize / 5),
                y + signalSize - (signalSize / 5),
                (x + signalSize - 2 * height) + (signalSize / 5),
                y + signalSize + (signalSize / 5));
        canvas.drawArc(bounds, 180, 180, false, haloPaint);

        // Ellipse 3
        bounds.set(
                (x + signalSize - 5 * height) - (signalSize / 4),
                y + signalSize - (signalSize / 4),
                (x + signalSize - 5 * height) + (signalSize / 4),
                y + signalSize + (signalSize / 4));
        canvas.drawArc(bounds, 180, 180, false, haloPaint);

        // Ellipse 4
        bounds.set(
                (x + signalSize + 5 * height) - (3 * signalSize / 10),
                y + signalSize - (3 * signalSize / 10),
                (x + signalSize + 5 * height) + (3 * signalSize / 10),
                y + signalSize + (3 * signalSize / 10));
        canvas.drawArc(bounds, 180, 180, false, haloPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry must hold at least five colour strings because the constructor and onDraw
        // read indices 0 to 4.
        List<String[]> potential = new LinkedList<>();
        potential.add(new String[]{"#3AB6F1", "#49BCF3", "#70CDF8", "#20D7F3", "#4DFFFFFF"});
        potential.add(new String[]{"#FF0080", "#FF8C00", "#40E0D0", "#11998e", "#4DFFFFFF"});
        potential.add(new String[]{"#D39D38", "#4DA0B0", "#92FE9D", "#00bf8f", "#4DFFFFFF"});
        potential.add(new String[]{"#360033", "#0b8793", "#C779D0", "#1488CC", "#4DFFFFFF"});
        potential.add(new String[]{ "#0F2027", "#203A43", "#2C5364", "#200c2e", "#4DFFFFFF"});
        potential.add(new String[]{"#00416A", "#83ccb4", "#799F0C", "#FEAC5E", "#4DFFFFFF"});
        return potential;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startTime = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        // drawSignal leaves bounds set to its last ellipse, so it is set back to the full view
        // before the sky rectangle is drawn.
        bounds.set(0, 0, width, height);
        gradientPaint.setShader(skyGradient);
        canvas.drawRect(bounds, gradientPaint);

        // Multiplication comes before integer division, so a width of 1080 puts this badge at x =
        // 270 with size 1080 / 25 = 43.
        drawBadge(canvas, 25 * width / 100, 60 * height / 100, width / 25, path);
        drawBadge(canvas, 20 * width / 100, 67 * height / 100, width / 30, path);
        drawBadge(canvas, 30 * width / 100, 70 * height / 100, width / 20, path);
        drawBadge(canvas, 65 * width / 100, 75 * height / 100, width / 25, path);

        // The negative x puts this cluster partly past the left edge, and the one at 96% of the
        // width runs past the right edge.
        drawSignal(canvas, - width / 15, 45 * height / 100, width / 5, path);
        drawSignal(canvas, 55* width / 100, 55*height / 100, width / 6, path);
        drawSignal(canvas, 96*width / 100, 43*height / 100, width / 7, path);

        linePaint.setColor(Color.parseColor("#BF863A"));
        linePaint.setStyle(Paint.Style.STROKE);
        // The same paint gets cornerEffect later in this pass and keeps it into the next frame;
        // clearing it here keeps the branch strokes straight.
        linePaint.setPathEffect(null);
        // Integer division: a width of 1080 gives a stroke 24 px wide.
        linePaint.setStrokeWidth(width / 45);
        path.reset();
        path.moveTo(85 * width / 100, 78 * height / 100);
        path.lineTo(80 * width / 100, 62 * height / 100);
        // Both strokes start from one base point, so they form a V with ends at (80%, 62%) and
        // (93%, 65%).
        path.moveTo(85 * width / 100, 78 * height / 100);
        path.lineTo(93 * width / 100, 65 * height / 100);
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#98573E"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Small dots at the branch ends and near the first one, with radius width / 160 (6 px for
        // a width of 1080).
        canvas.drawCircle(80 * width / 100, 62 * height / 100, width / 160, linePaint);
        canvas.drawCircle(83 * width / 100, 61 * height / 100, width / 160, linePaint);
        canvas.drawCircle(93 * width / 100, 65 * height / 100, width / 160, linePaint);

        // Each leaf is a closed shape: a straight edge out from a branch end and a quadratic curve
        // back to the same point, filled and stroked because the style is still FILL_AND_STROKE.
        linePaint.setStrokeWidth(width / 180);
        linePaint.setColor(Color.parseColor("#126C5F"));
        path.reset();
        path.moveTo(80 * width / 100, 62 * height / 100);
        path.lineTo(77 * width / 100, 66 * height / 100);
        path.quadTo(75 * width / 100, 64 * height / 100, 80 * width / 100, 62 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(80 * width / 100, 62 * height / 100);
        path.lineTo(70 * width / 100, 65 * height / 100);
        path.quadTo(72 * width / 100, 62 * height / 100, 80 * width / 100, 62 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(80 * width / 100, 62 * height / 100);
        path.lineTo(68 * width / 100, 62 * height / 100);
        path.quadTo(72 * width / 100, 60 * height / 100, 80 * width / 100, 62 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(80 * width / 100, 62 * height / 100);
        path.lineTo(88 * width / 100, 58 * height / 100);
        path.quadTo(85 * width / 100, 57 * height / 100, 80 * width / 100, 62 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(80 * width / 100, 62 * height / 100);
        path.lineTo(89 * width / 100, 62 * height / 100);
        path.quadTo(85 * width / 100, 60 * height / 100, 80 * width / 100, 62 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(80 * width / 100, 62 * height / 100);
        path.lineTo(81 * width / 100, 58 * height / 100);
        path.quadTo(78 * width / 100, 60 * height / 100, 80 * width / 100, 62 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        // The last three leaves grow from the second branch end at (93%, 65%); two reach the right
        // edge.
        path.reset();
        path.moveTo(93 * width / 100, 65 * height / 100);
        path.lineTo(100 * width / 100, 62 * height / 100);
        path.quadTo(96 * width / 100, 60 * height / 100, 93 * width / 100, 65 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(93 * width / 100, 65 * height / 100);
        path.lineTo(100 * width / 100, 65 * height / 100);
        path.quadTo(96 * width / 100, 63 * height / 100, 93 * width / 100, 65 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(93 * width / 100, 65 * height / 100);
        path.lineTo(85 * width / 100, 61 * height / 100);
        path.quadTo(89 * width / 100, 58 * height / 100, 93 * width / 100, 65 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#DED3AC"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Centred at 80% of the height, which is where the bottom band starts, so the band drawn
        // next hides the lower half of this disc.
        canvas.drawCircle(85 * width / 100, 80 * height / 100, width / 10, linePaint);

        // Bottom band across the full width
        path.reset();
        // Covers y from 80% of the height to the bottom edge in palette[3].
        path.moveTo(0, 80 * height / 100);
        path.lineTo(width, 80 * height / 100);
        path.lineTo(width, 100 * height / 100);
        path.lineTo(0, 100 * height / 100);
        path.close();
        linePaint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor(palette[4]));

        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // cornerEffect rounds the right-angle steps of the next outline.
        linePaint.setPathEffect(cornerEffect);

        path.reset();
        // Stepped closed outline between 82% and 85% of the height, made only of horizontal and
        // vertical segments.
        path.moveTo(6 * width / 100, 82 * height / 100);
        path.lineTo(35 * width / 100, 82 * height / 100);
        path.lineTo(35 * width / 100, 83 * height / 100);
        path.lineTo(30 * width / 100, 83 * height / 100);
        path.lineTo(30 * width / 100, 84 * height / 100);
        path.lineTo(35 * width / 100, 84 * height / 100);
        path.lineTo(35 * width / 100, 85 * height / 100);
        path.lineTo(8 * width / 100, 85 * height / 100);
        path.lineTo(8 * width / 100, 84 * height / 100);
        path.lineTo(10 * width / 100, 84 * height / 100);
        path.lineTo(10 * width / 100, 83 * height / 100);
        path.lineTo(6 * width / 100, 83 * height / 100);
        path.lineTo(6 * width / 100, 82 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // With round caps, each line extends half the stroke width past both ends; for a width of
        // 1080 that is 18 / 2 = 9 px.
        linePaint.setStrokeWidth(width / 60);

        canvas.drawLine(12 * width / 100, 88 * height / 100, 15 * width / 100, 88 * height / 100, linePaint);
        canvas.drawLine(18 * width / 100, 88 * height / 100, 30 * width / 100, 88 * height / 100, linePaint);
        canvas.drawLine(78 * width / 100, 95 * height / 100, 98 * width / 100, 95 * height / 100, linePaint);
        canvas.drawLine(74 * width / 100, 97 * height / 100, 76 * width / 100, 97 * height / 100, linePaint);
        canvas.drawLine(80 * width / 100, 97 * height / 100, 95 * width / 100, 97 * height / 100, linePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
