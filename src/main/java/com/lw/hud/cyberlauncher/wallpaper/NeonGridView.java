/*
 * Paints a neon-style wallpaper on black: a blurred horizon line near the bottom, five blur-filled
 * circles and six groups of vertical segments, each group stroked by its own paint. The
 * constructor picks three colours, either from a given hex colour or from getPossibleColorList. It
 * then sets up eight paints and builds every path once at random positions, so the layout stays
 * the same for the life of the view. onDraw clears to black and strokes those prebuilt paths
 * through setWallPaper22. setPhase_22 puts dashed, corner-rounded path effects on the six line
 * paints.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class NeonGridView extends WallpaperBase {

    /**
     * Each line-group Path holds many separate vertical segments, one moveTo/lineTo pair per
     * random line.
     */
    private Path lineGroupE;
    private Path lineGroupA;
    private Paint linePaint;

    private Path lineGroupD;
    private Path lineGroupF;
    private Paint accentPaint;
    private Paint midPaint;
    private Paint haloPaint;
    private Path lineGroupB;
    private Paint thinPaint;
    String[] palette;
    /**
     * Kept as a float for the dash lengths in setPhase_22.
     */
    float height;

    private Path horizonPath;
    private Path circlePath;
    private Paint glowPaint;

    private Path lineGroupC;
    private Paint fineGlowPaint;

    private Paint fillGlowPaint;

    public NeonGridView(Context context, int width, int height, int selectPalette, String fillColor) {
        super(context);
        // The given colour is used only when selectPalette is exactly -1 and fillColor is not
        // null. The three prefixes are alpha bytes, so fillColor must be six hex digits for
        // Color.parseColor to accept the resulting #AARRGGBB strings. Any other out-of-range index
        // falls back to the first palette.
        if(isAnimated() && selectPalette == -1 && fillColor != null) {
            palette = new String[]{"#1A" + fillColor, "#26" + fillColor, "#4d" + fillColor};
        }else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || selectPalette < 0 || selectPalette >= colorList.size()) {
                palette = colorList.get(0);
            } else {
                palette = colorList.get(selectPalette);
            }
        }
        context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);

        this.height = height;
        haloPaint = new Paint();
        this.linePaint = new Paint();
        midPaint = new Paint();
        accentPaint = new Paint();
        this.thinPaint = new Paint();
        glowPaint = new Paint();
        fineGlowPaint = new Paint();
        fillGlowPaint = new Paint();

        lineGroupE = new Path();
        lineGroupA = new Path();
        lineGroupD = new Path();
        lineGroupF = new Path();
        lineGroupB = new Path();
        lineGroupC = new Path();

        horizonPath = new Path();
        circlePath = new Path();
        final int cenX = width/2;
        final int cenY = height/2;
        final int radius = width/10;

        int w4 = width/4;
        int w3 = width/3;
        int h11 = height/11;
        int h8 = height/8;
        int h4 = height/4;
        int h3 = height/3;


        //Halo(Fake Fill colors) Paint
        haloPaint.setStrokeWidth(20f);
        haloPaint.setStyle(Paint.Style.STROKE);
        haloPaint.setColor(Color.parseColor(palette[0]));
        haloPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));


        //StrokeWidth
        float lineScale1 = width/280f;
        float lineScale2 = width/60f;
        float lineScale3 = width/30f;
        float lineScale4 = width/260f;
        float lineScale5 = width/80f;
        float lineScale6 = width/140f;
        //PaintStroke
        linePaint.setStrokeWidth(lineScale1);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        midPaint.setStrokeWidth(lineScale2);
        midPaint.setColor(Color.parseColor(palette[0]));
        midPaint.setStyle(Paint.Style.STROKE);
        midPaint.setDither(true);
        midPaint.setStrokeJoin(Paint.Join.ROUND);
        midPaint.setStrokeCap(Paint.Cap.ROUND);
        midPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

        accentPaint.setStrokeWidth(lineScale3);
        accentPaint.setColor(Color.parseColor(palette[1]));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setDither(true);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        // Only this paint uses NORMAL blur, which also softens the inside of the stroke; SOLID
        // keeps the inside solid and blurs only outside.
        accentPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        thinPaint.setStrokeWidth(lineScale4);
        thinPaint.setColor(Color.parseColor(palette[2]));
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setDither(true);
        thinPaint.setStrokeJoin(Paint.Join.ROUND);
        thinPaint.setStrokeCap(Paint.Cap.ROUND);
        thinPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        glowPaint.setStrokeWidth(lineScale5);
        glowPaint.setColor(Color.parseColor(palette[1]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

        fineGlowPaint.setStrokeWidth(lineScale6);
        fineGlowPaint.setColor(Color.parseColor(palette[1]));
        fineGlowPaint.setStyle(Paint.Style.STROKE);
        fineGlowPaint.setDither(true);
        fineGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        // With no mask filter, this paint draws sharp strokes.
        fineGlowPaint.setStrokeCap(Paint.Cap.ROUND);

        fillGlowPaint.setColor(Color.parseColor(palette[1]));
        fillGlowPaint.setStyle(Paint.Style.FILL);
        // INNER blur keeps the glow inside each circle's edge.
        fillGlowPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));

        // The horizon sits 1/30 of the height above the bottom, for example y = 1856 for a height
        // of 1920.
        float bigHorizonY = height - height/30;

        horizonPath.moveTo(0, bigHorizonY);
        horizonPath.lineTo(width, bigHorizonY);

        // All five circles share one Path, so a single draw fills them. At 1080x1920 the large one
        // sits at (540, 960) with radius 108; (270, 640) and (810, 174) have radius 54; (720,
        // 1680) and (360, 1440) have radius 72.
        circlePath.addCircle(cenX, cenY, radius, Path.Direction.CW);
        circlePath.addCircle(w4, h3, width/20, Path.Direction.CW);
        circlePath.addCircle(width - w4, h11, width/20, Path.Direction.CW);
        circlePath.addCircle(width - w3, height - h8, width/15, Path.Direction.CW);
        circlePath.addCircle(w3, height - h4, width/15, Path.Direction.CW);


        //First set of vertical lines
        for (int i = 0; i < 11; i++) {
            int randomW = randomCoord(width);
            int randomH = randomCoord(height);
            lineGroupA.moveTo(randomW, randomH);
            lineGroupA.lineTo(randomW, randomCoord(h4));
        }

        //Lots of tracing lines at the back
        for (int i = 0; i < 20; i++) {
            int randomW = randomCoord(width);
            int randomH = randomCoord(height);
            lineGroupB.moveTo(randomW, randomH);
            lineGroupB.lineTo(randomW, randomCoord(h4));
        }
        //Group of eight trace lines
        for (int i = 0; i < 8; i++) {
            int randomW = randomCoord(width);
            int randomH = randomCoord(height);
            lineGroupC.moveTo(randomW, randomH);
            lineGroupC.lineTo(randomW, randomCoord(h4));
        }

        //Group of ten trace lines
        for (int i = 0; i < 10; i++) {
            int randomW = randomCoord(width);
            int randomH = randomCoord(height);
            lineGroupD.moveTo(randomW, randomH);
            lineGroupD.lineTo(randomW, randomCoord(h4));
        }

        //First big group of vertical lines
        for (int i = 0; i < 10; i++) {
            int randomW = randomCoord(width);
            int randomH = randomCoord(height);
            lineGroupE.moveTo(randomW, randomH);
            lineGroupE.lineTo(randomW, randomCoord(h4));
        }

        //Second big group of vertical lines
        for (int i = 0; i < 20; i++) {
            int randomW = randomCoord(width);
            int randomH = randomCoord(height);
            lineGroupF.moveTo(randomW, randomH);
            lineGroupF.lineTo(randomW, randomCoord(h4));
        }
    }

    /**
     * The phase is mul*height unless that is below phase: height 1920 with mul 0.5 gives 960,
     * while mul 0 or a negative mul gives phase itself. The two-entry array makes a repeating dash
     * of onLength drawn, then offLength gap.
     */
    private static PathEffect dashEffect(float onLength, float offLength, float height, float mul, float phase) {

        // Dash phase: the scaled height, but never below the given phase
        float yOffset = Math.max(mul * height, phase);

        return new DashPathEffect(new float[]{onLength, offLength}, yOffset);
    }

    /**
     * Returns 0 to lim-1. lim must be positive or nextInt throws IllegalArgumentException, so a
     * width or quarter-height of zero makes construction fail.
     */
    public static int randomCoord(int lim) {
        return new Random().nextInt(lim);
    }

    /**
     * Gives each line paint a dash of 400 or 1 px drawn and half the height as the gap, offset by
     * phase2*height, with 30 px corner rounding. ComposePathEffect applies the corner effect first
     * and the dash to its result. haloPaint and fillGlowPaint get no path effect.
     */
    private void setPhase_22(float phase2) {

        linePaint.setPathEffect(new ComposePathEffect(dashEffect(400.f, height / 2.f, height, phase2, (float) 0),
                new CornerPathEffect(30.f)));

        midPaint.setPathEffect(new ComposePathEffect(dashEffect(1.f, height / 2.f, height, phase2, (float) 0),
                new CornerPathEffect(30.f)));

        accentPaint.setPathEffect(new ComposePathEffect(dashEffect(1.f, height / 2.f, height, phase2, (float) 0),
                new CornerPathEffect(30.f)));

        thinPaint.setPathEffect(new ComposePathEffect(dashEffect(400.f, height / 2.f, height, phase2, (float) 0),
                new CornerPathEffect(30.f)));

        glowPaint.setPathEffect(new ComposePathEffect(dashEffect(400.f, height / 2.f, height, phase2, (float) 0),
                new CornerPathEffect(30.f)));

        fineGlowPaint.setPathEffect(new ComposePathEffect(dashEffect(1.f, height / 2.f, height, phase2, (float) 0),
                new CornerPathEffect(30.f)));
    }

    /**
     * Draw order sets the layering: the halo and circles go first and the line groups over them,
     * with group F before E, so later groups cover earlier ones where they cross.
     */
    private void setWallPaper22(Canvas canvas) {

        canvas.drawPath(horizonPath, haloPaint);
        canvas.drawPath(circlePath, fillGlowPaint);
        canvas.drawPath(lineGroupA, linePaint);
        canvas.drawPath(lineGroupB, thinPaint);
        canvas.drawPath(lineGroupC, glowPaint);
        canvas.drawPath(lineGroupD, midPaint);
        canvas.drawPath(lineGroupF, accentPaint);
        canvas.drawPath(lineGroupE, fineGlowPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#1AFFCD02", "#26FFCD02", "#4dFFCD02"});
        colorList.add(new String[]{"#1AFF0000", "#26FF0000", "#4dFF0000"});
        colorList.add(new String[]{"#1A0BD318", "#260BD318", "#4d0BD318"});
        colorList.add(new String[]{"#1A87CEFA", "#2687CEFA", "#4d87CEFA"});
        colorList.add(new String[]{"#1A01FDD7", "#2601FDD7", "#4d01FDD7"});
        //Burst Pink
        colorList.add(new String[]{"#1AFF2D55", "#26FF2D55", "#4dFF2D55"});
        //Purpleplum
        colorList.add(new String[]{"#1AC86EDF", "#26C86EDF", "#4dC86EDF"});
        //Asparagus
        colorList.add(new String[]{"#1A808000", "#26808000", "#4d808000"});
        //Honey
        colorList.add(new String[]{"#1AF0A30A", "#26F0A30A", "#4dF0A30A"});
        //Bronze
        colorList.add(new String[]{"#1AA04000", "#26A04000", "#4dA04000"});
        //Platinum
        colorList.add(new String[]{"#1ACCCCCC", "#26CCCCCC", "#4dCCCCCC"});
        colorList.add(new String[]{"#1A76608A", "#2676608A", "#4d76608A"});
        colorList.add(new String[]{"#1A87794E", "#2687794E", "#4d87794E"});
        //Psychedellic Purple
        colorList.add(new String[]{"#1AD80073", "#26D80073", "#4dD80073"});
        colorList.add(new String[]{"#1A6D8764", "#266D8764", "#4d6D8764"});
        colorList.add(new String[]{"#1A825A2C", "#26825A2C", "#4d825A2C"});
        //Neon LED blue
        colorList.add(new String[]{"#1A4d79ff", "#264d79ff", "#4d4d79ff"});
        //Sunkist Orange
        colorList.add(new String[]{"#1Aff6600", "#26ff6600", "#4dff6600"});
        //Electric Purple
        colorList.add(new String[]{"#1A6A00FF", "#266A00FF", "#4d6A00FF"});
        //Egyptian Blue
        colorList.add(new String[]{"#1A1BA1E2", "#261BA1E2", "#4d1BA1E2"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        //Black background
        canvas.drawColor(Color.BLACK);

        // Only the prebuilt paths are drawn, so repeated draws show the same layout unless
        // setPhase_22 has changed the paints.
        setWallPaper22(canvas);


    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
