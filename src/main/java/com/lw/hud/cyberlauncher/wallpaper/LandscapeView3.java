/*
 * Paints a night scene wallpaper sized to a given width and height: a gradient sky, translucent
 * clouds, four small white marks, a pale disc, a tall lamp structure with a light beam, dark banks
 * at the horizon, a gradient ground and a faint copy of the lamp reflected below the horizon. The
 * constructor picks one of five five-colour palettes from getPossibleColorList. It builds the sky
 * gradient from the first three colours and the ground gradient from the last two. Every shape in
 * onDraw is placed by integer percentages of width and height. One Path and one RectF are shared
 * by all shapes, so each shape resets or sets them before use.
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

/**
 * Draw landscape on canvas
 */
public class LandscapeView3 extends WallpaperBase {

    /**
     * Must hold at least five parseable colour strings, because indices 0 to 2 feed the sky
     * gradient and 3 to 4 feed the ground gradient.
     */
    private final String[] palette;
    int width, height;
    /**
     * Integer step for small lamp details, for example 1080 / 80 = 13. Any width below 80 gives 0,
     * which flattens those details.
     */
    int unit;
    LinearGradient skyShader, groundShader;
    RectF bounds;
    Paint fillPaint, linePaint, starPaint, arcPaint;
    /**
     * Reused by every path shape and by drawStar, so each shape must call reset before it adds
     * points.
     */
    Path path = new Path();

    public LandscapeView3(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // An index outside the list, for example 7 with five palettes, or a negative one, falls
        // back to the first palette.
        if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
            this.palette = colorList.get(paletteIndex);
        } else {
            this.palette = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        unit = width / 80;
        // The gradient runs from the top down to the horizon at 70% of the height. With height
        // 1920 that is 1344 px. Its three colours sit at 0, 40% and 70% of that span, and CLAMP
        // holds the last colour beyond the final stop.
        skyShader = new LinearGradient(width / 2, 0, width / 2, 70 * height / 100,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1]), Color.parseColor(palette[2])}, new float[]{0f, 0.4f, 0.7f}, Shader.TileMode.CLAMP);
        // Starts at the same 70% horizon as the sky gradient. It reaches the second ground colour
        // 40% of the way to the bottom, and CLAMP keeps that colour below.
        groundShader = new LinearGradient(width / 2, 70 * height / 100, width / 2, height,
                new int[]{Color.parseColor(palette[3]), Color.parseColor(palette[4])}, new float[]{0f, 0.4f}, Shader.TileMode.CLAMP);
        bounds = new RectF(0, 0, width, height);


        CornerPathEffect cornerPathEffect = new CornerPathEffect(10);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        starPaint.setStyle(Paint.Style.FILL);
        // Alpha byte BF makes the marks about three quarters opaque.
        starPaint.setColor(Color.parseColor("#BFFFFFFF"));
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        // Alpha byte 26 (about 15%) lets overlapping cloud arcs add up to brighter patches.
        arcPaint.setColor(Color.parseColor("#26FFFFFF"));

    }

    /**
     * Traces a closed outline inside a box 2*unit wide and unit tall, anchored at (left, top),
     * then fills it with starPaint. It clears the shared path first. With unit 54 the span is 108,
     * and the points run from (0,0) to (27,40.5), (32.4,54), (37.8,40.5), (108,0), (32.4,27) and
     * back to (0,0), all relative to the anchor.
     */
    private void drawStar(Canvas canvas, float left, float top, float unit, Path path) {
        // horizontal extent is twice the vertical one
        float span = 2 * unit;
        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + 1 * span / 4, top + 3 * unit / 4);
        path.lineTo(left + 1 * span / 4, top + 3 * unit / 4);
        path.lineTo(left + 3 * span / 10, top + unit);
        path.lineTo(left + 7 * span / 20, top + 3 * unit / 4);
        path.lineTo(left + span, top);
        path.lineTo(left + 3 * span / 10, top + unit / 2);
        path.lineTo(left, top);

        canvas.drawPath(path, starPaint);
    }

    /**
     * Fills four overlapping circle segments with arcPaint, reusing the shared bounds. With unit
     * 360 (width/3 at width 1080), u is 12 and r is 180. The circles then have radius 72 at
     * (left+72, top+168), radius 36 at (left+156, top+180), radius 45 at (left+120, top+180) and
     * radius 54 at (left+240, top+180). Angles grow clockwise with y pointing down, so the last
     * three sweeps from 180 through 270 cover only the upper halves. The first sweep of 200 from
     * 170 dips 10 degrees below the horizontal on each side.
     */
    private void drawCloud(Canvas canvas, float left, float top, float unit, Path path) {
        float u = unit / 30, r = unit / 2;
        bounds.set(left + unit / 5 - 2 * r / 5, top + r - u - 2 * r / 5, left + unit / 5 + 2 * r / 5, top + r - u + 2 * r / 5);
        canvas.drawArc(bounds, 170, 200, false, arcPaint);
        bounds.set(left + r - 2 * u - r / 5, top + r - r / 5, left + r - 2 * u + r / 5, top + r + r / 5);
        canvas.drawArc(bounds, 180, 180, false, arcPaint);
        bounds.set(left + r - 5 * u - r / 4, top + r - r / 4, left + r - 5 * u + r / 4, top + r + r / 4);
        canvas.drawArc(bounds, 180, 180, false, arcPaint);
        bounds.set(left + r + 5 * u - 3 * r / 10, top + r - 3 * r / 10, left + r + 5 * u + 3 * r / 10, top + r + 3 * r / 10);
        canvas.drawArc(bounds, 180, 180, false, arcPaint);

    }


    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possibleList = new LinkedList<>();
        possibleList.add(new String[]{"#5D1521", "#B32D36", "#D17C63",
                "#79605A", "#193D4B",});
        possibleList.add(new String[]{"#1f636e", "#2f8f9e", "#276652",
                "#948E99", "#85527a",});
        possibleList.add(new String[]{"#0F2027", "#203A43", "#2C5364",
                "#316ea3", "#003869",});
        possibleList.add(new String[]{"#1a2a6c", "#b21f1f", "#fdbb2d",
                "#ffa67a", "#eb7a44",});
        possibleList.add(new String[]{"#E684AE", "#79CBCA", "#77A1D3",
                "#b8b8b8", "#ff5c6f",
        });
        return possibleList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        // Clears to black before the gradient sky covers the whole view.
        canvas.drawColor(Color.BLACK);//clear
        // Reset here because drawCloud and the water arc leave bounds changed from the previous
        // frame.
        bounds.set(0, 0, width, height);

        fillPaint.setShader(skyShader);
        canvas.drawRect(bounds, fillPaint);

        /**
         * Clouds
         */
        drawCloud(canvas, -width / 15, 20 * height / 100, width / 3, path);
        // The clouds are drawn before the marks and the lamp, so those shapes cover them. The
        // first call starts at -width/15, so part of that cloud falls past the left edge.
        drawCloud(canvas, 10 * width / 100, 40 * height / 100, width / 4, path);
        drawCloud(canvas, 80 * width / 100, 33 * height / 100, width / 5, path);
        drawCloud(canvas, 52 * width / 100, 50 * height / 100, width / 4, path);
        drawCloud(canvas, 2 * width / 100, 55 * height / 100, width / 6, path);
        drawCloud(canvas, 90 * width / 100, 55 * height / 100, width / 6, path);


        /**
         * Stars
         */
        drawStar(canvas, width - width / 5, 2 * height / 5 - width / 3 + height / 60, width / 20, path);
        // Every mark uses width/20 as its unit, so each spans width/10 across. The marks sit
        // around the right fifth of the view, in its upper part.
        drawStar(canvas, width - width / 5 - height / 15, 1 * height / 7 + height / 50, width / 20, path);
        drawStar(canvas, width - width / 5, 1 * height / 10 + height / 50, width / 20, path);
        drawStar(canvas, width - width / 5 + width / 15, 1 * height / 10 + height / 40, width / 20, path);

/**
 * Moon
 */
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));
        // The disc has radius width/5 and its centre is at 67% of the height. At 1080 x 1920 the
        // centre is at y 1286 and the horizon at 1344. The ground rectangle drawn later therefore
        // hides all of the disc below 58 px under its centre.
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(50 * width / 100, 67 * height / 100, width / 5, linePaint);

        /**
         *
         * Lamp
         */
        linePaint.setColor(Color.parseColor("#892D2A"));
        // Base band from 43% to 57% across and from 66% to 68% down. FILL_AND_STROKE fills each
        // shape and also widens it by half the stroke width.
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(43 * width / 100, 68 * height / 100);
        path.lineTo(43 * width / 100, 66 * height / 100);
        path.lineTo(57 * width / 100, 66 * height / 100);
        path.lineTo(57 * width / 100, 68 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#152E2F"));
        // Stroke width is integer width/180, for example 6 at width 1080. It stays set for every
        // later linePaint draw in this frame.
        linePaint.setStrokeWidth(width / 180);
        path.reset();
        // Stepped plinth outline, symmetric about the centre. It rises from the horizon at 70% to
        // 66%.
        path.moveTo(40 * width / 100, 70 * height / 100);
        path.lineTo(40 * width / 100, 69 * height / 100);
        path.lineTo(42 * width / 100, 68 * height / 100);
        path.lineTo(46 * width / 100, 68 * height / 100);
        path.lineTo(48 * width / 100, 66 * height / 100);
        path.lineTo(52 * width / 100, 66 * height / 100);
        path.lineTo(54 * width / 100, 68 * height / 100);
        path.lineTo(58 * width / 100, 68 * height / 100);
        path.lineTo(60 * width / 100, 69 * height / 100);
        path.lineTo(60 * width / 100, 70 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#DDB39A"));
        path.reset();
        // Body tapers from 44% to 56% at its base to 48% to 52% at its top, at 35% of the height.
        path.moveTo(44 * width / 100, 66 * height / 100);
        path.lineTo(48 * width / 100, 35 * height / 100);
        path.lineTo(52 * width / 100, 35 * height / 100);
        path.lineTo(56 * width / 100, 66 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#815A3F"));
        path.reset();
        // Three small openings, each 2% wide. Their quad control point lies 1% above the top
        // corners, which rounds the tops. They sit at 64–66%, 50–52% and 38–40%.
        path.moveTo(49 * width / 100, 66 * height / 100);
        path.lineTo(51 * width / 100, 66 * height / 100);
        path.lineTo(51 * width / 100, 64 * height / 100);
        path.quadTo(50 * width / 100, 63 * height / 100, 49 * width / 100, 64 * height / 100);
        path.lineTo(49 * width / 100, 66 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(49 * width / 100, 52 * height / 100);
        path.lineTo(51 * width / 100, 52 * height / 100);
        path.lineTo(51 * width / 100, 50 * height / 100);
        path.quadTo(50 * width / 100, 49 * height / 100, 49 * width / 100, 50 * height / 100);
        path.lineTo(49 * width / 100, 52 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(49 * width / 100, 40 * height / 100);
        path.lineTo(51 * width / 100, 40 * height / 100);
        path.lineTo(51 * width / 100, 38 * height / 100);
        path.quadTo(50 * width / 100, 37 * height / 100, 49 * width / 100, 38 * height / 100);
        path.lineTo(49 * width / 100, 40 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#892D2A"));
        path.reset();
        // Two bands, at 54–60% and 42–48%. Their edges bow downward because each quad control
        // point lies 2*unit below the band edge. The right side leans outward by unit/2.
        path.moveTo(45 * width / 100, 60 * height / 100);
        path.lineTo(45 * width / 100 + unit / 2, 54 * height / 100);
        path.quadTo(50 * width / 100, 54 * height / 100 + 2 * unit, 55 * width / 100, 54 * height / 100);
        path.lineTo(55 * width / 100 + unit / 2, 60 * height / 100);
        path.quadTo(50 * width / 100, 60 * height / 100 + 2 * unit, 45 * width / 100, 60 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(46 * width / 100, 48 * height / 100);
        path.lineTo(46 * width / 100 + unit / 2, 42 * height / 100);
        path.quadTo(50 * width / 100, 42 * height / 100 + 2 * unit, 54 * width / 100, 42 * height / 100);
        path.lineTo(54 * width / 100 + unit / 2, 48 * height / 100);
        path.quadTo(50 * width / 100, 48 * height / 100 + 2 * unit, 46 * width / 100, 48 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        // Pointed cap from 35% up to a peak at 30% in the centre.
        path.moveTo(48 * width / 100, 35 * height / 100);
        path.lineTo(48 * width / 100, 32 * height / 100);
        path.lineTo(50 * width / 100, 30 * height / 100);
        path.lineTo(52 * width / 100, 32 * height / 100);
        path.lineTo(52 * width / 100, 35 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        linePaint.setColor(Color.parseColor("#DDB39A"));
        path.reset();
        // Ledge at 35–36%. Next comes a rail one unit deep hanging from 32%, widened by one unit
        // past the cap on each side.
        path.moveTo(46 * width / 100, 36 * height / 100);
        path.lineTo(46 * width / 100, 35 * height / 100);
        path.lineTo(54 * width / 100, 35 * height / 100);
        path.lineTo(54 * width / 100, 36 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(48 * width / 100 - unit, 32 * height / 100);
        path.lineTo(48 * width / 100 - unit, 32 * height / 100 + unit);
        path.lineTo(52 * width / 100 + unit, 32 * height / 100 + unit);
        path.lineTo(52 * width / 100 + unit, 32 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        // Small circle of radius unit/2, just below the rail and in the same colour.
        canvas.drawCircle(50 * width / 100, 34 * height / 100 - unit / 4, unit / 2, linePaint);
        // Translucent triangular beam from the centre point at 34% out to x 15%. It widens there
        // from 32% to 36% of the height.
        linePaint.setColor(Color.parseColor("#1AFFFFFF"));
        path.reset();
        path.moveTo(50 * width / 100, 34 * height / 100);
        path.lineTo(15 * width / 100, 32 * height / 100);
        path.lineTo(15 * width / 100, 36 * height / 100);
        path.lineTo(50 * width / 100, 34 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        /**
         * Hole
         */
        linePaint.setColor(Color.parseColor("#152E2F"));
        // Dark banks on the horizon, scalloped by three quad curves. The right bank mirrors the
        // left one about the vertical centre, since each x maps to width - x, for example 35% to
        // 65% and 3% to 97%.
        path.reset();
        path.moveTo(35 * width / 100, 70 * height / 100);
        path.lineTo(0, 70 * height / 100);
        path.quadTo(3 * width / 100, 67 * height / 100, 10 * width / 100, 69 * height / 100);
        path.quadTo(15 * width / 100, 67 * height / 100, 21 * width / 100, 69 * height / 100);
        path.quadTo(25 * width / 100, 67 * height / 100, 35 * width / 100, 70 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(65 * width / 100, 70 * height / 100);
        path.lineTo(width, 70 * height / 100);
        path.quadTo(97 * width / 100, 67 * height / 100, 90 * width / 100, 69 * height / 100);
        path.quadTo(85 * width / 100, 67 * height / 100, 79 * width / 100, 69 * height / 100);
        path.quadTo(75 * width / 100, 67 * height / 100, 65 * width / 100, 70 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        // Drawn after the banks, which rise above 70% and so stay visible. It covers the lower
        // part of the disc.
        bounds.set(0, 70 * height / 100, width, height);
        fillPaint.setShader(groundShader);
        canvas.drawRect(bounds, fillPaint);

        /**
         * Lamp Shadow
         */
        linePaint.setColor(Color.parseColor("#1A892D2A"));
        // Each reflected shape maps y to 140% - y with alpha byte 1A. For example, the base band
        // at 66–68% becomes 72–74%.
        path.reset();
        path.moveTo(43 * width / 100, 72 * height / 100);
        path.lineTo(43 * width / 100, 74 * height / 100);
        path.lineTo(57 * width / 100, 74 * height / 100);
        path.lineTo(57 * width / 100, 72 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#1A152E2F"));
        // Sets the same width/180 stroke again, so this section does not depend on the value left
        // above.
        linePaint.setStrokeWidth(width / 180);
        path.reset();
        path.moveTo(40 * width / 100, 70 * height / 100);
        path.lineTo(40 * width / 100, 71 * height / 100);
        path.lineTo(42 * width / 100, 72 * height / 100);
        path.lineTo(46 * width / 100, 72 * height / 100);
        path.lineTo(48 * width / 100, 74 * height / 100);
        path.lineTo(52 * width / 100, 74 * height / 100);
        path.lineTo(54 * width / 100, 72 * height / 100);
        path.lineTo(58 * width / 100, 72 * height / 100);
        path.lineTo(60 * width / 100, 71 * height / 100);
        path.lineTo(60 * width / 100, 70 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#1ADDB39A"));
        path.reset();
        path.moveTo(44 * width / 100, 74 * height / 100);
        // The reflected body tip lands at 105% of the height, below the bottom edge, so it is cut
        // off.
        path.lineTo(48 * width / 100, 105 * height / 100);
        path.lineTo(52 * width / 100, 105 * height / 100);
        path.lineTo(56 * width / 100, 74 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#1A892D2A"));
        path.reset();
        // The bands at 54–60% and 42–48% reflect to 80–86% and 92–98%. The quad control points
        // still sit 2*unit below each edge.
        path.moveTo(45 * width / 100, 80 * height / 100);
        path.lineTo(45 * width / 100 + unit / 2, 86 * height / 100);
        path.quadTo(50 * width / 100, 86 * height / 100 + 2 * unit, 55 * width / 100, 86 * height / 100);
        path.lineTo(55 * width / 100 + unit / 2, 80 * height / 100);
        path.quadTo(50 * width / 100, 80 * height / 100 + 2 * unit, 45 * width / 100, 80 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(46 * width / 100, 92 * height / 100);
        path.lineTo(46 * width / 100 + unit / 2, 98 * height / 100);
        path.quadTo(50 * width / 100, 98 * height / 100 + 2 * unit, 54 * width / 100, 98 * height / 100);
        path.lineTo(54 * width / 100 + unit / 2, 92 * height / 100);
        path.quadTo(50 * width / 100, 92 * height / 100 + 2 * unit, 46 * width / 100, 92 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);
        linePaint.setColor(Color.parseColor("#1A815A3F"));
        path.reset();
        // Only the lowest opening (64–66%) is reflected, to 74–76%.
        path.moveTo(49 * width / 100, 74 * height / 100);
        path.lineTo(51 * width / 100, 74 * height / 100);
        path.lineTo(51 * width / 100, 76 * height / 100);
        path.quadTo(50 * width / 100, 77 * height / 100, 49 * width / 100, 76 * height / 100);
        path.lineTo(49 * width / 100, 74 * height / 100);
        path.close();
        canvas.drawPath(path, linePaint);

        /**
         * water
         */
        linePaint.setColor(Color.parseColor("#0DFFFFFF"));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Same integer radius as the disc, centred just below the horizon at 72% of the height.
        int r = width / 5;
        int cx = 50 * width / 100;
        int cy = 72 * height / 100;
        bounds.set(cx - r, cy - r, cx + r, cy + r);
        // The negative sweep runs counter-clockwise from 190 through 90 (straight down) to -10.
        // With useCenter false it fills the lower segment plus 10 degrees above the horizontal
        // diameter on each side. At radius 216 its top corners sit about 37 px above the centre.
        canvas.drawArc(bounds, 190, -200, false, linePaint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
