/*
 * Draws a circuit-board pattern as a wallpaper. The constructor resolves a one-color palette,
 * derives screen fractions from the given width and height, and builds a single Path holding five
 * stepped traces plus six straight stubs. onDraw only paints: a black fill, the whole path twice
 * (a wide stroke under a narrow one, in the same color) and a filled pad of radius 20 on the free
 * end of each trace and stub. onDraw changes no state, so each redraw at the same size and palette
 * gives the same picture.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitView extends WallpaperBase {
    /**
     * Returns true unconditionally, so the constructor's custom-color branch depends only on
     * paletteNum and _color.
     */
    @Override
    public boolean isAnimated(){
        return true;
    }

    /**
     * Each entry is a one-element palette, and only index 0 of a palette is ever read. Every entry
     * starts with the same #26 alpha byte of the #AARRGGBB form that Color.parseColor accepts, so
     * every trace color is drawn partly transparent over the black background.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Screen fractions kept for onDraw, which places pads at the same points where the path's
     * traces end. All use integer division, so width 1080 gives sixthWidth 180 and
     * sevenEighthsWidth 945.
     */
    int width;
    int thirdWidth,fourFifthsWidth,fiveSixthsWidth,sevenEighthsWidth;
    int halfWidth,halfHeight,fifthHeight,twoThirdsHeight;
    int thirdHeight,fifthWidth,eighthHeight,eighthWidth,sixthWidth,sevenEighthsHeight;

    /**
     * Grid step for the jogs in the traces, at one thirty-fifth of the width, truncated. Width
     * 1080 gives unit 30, so unit2 to unit4 are 60, 90 and 120. Widths below 35 make every unit 0
     * and the jogs collapse.
     */
    int unit,unit2,unit3,unit4;
    Paint linePaint;
    Paint glowPaint;
    Paint fillPaint;
    /**
     * One path is shared by both stroke passes. It is built once in the constructor and never
     * reset, so it must be complete before the first onDraw.
     */
    Path path;

    String palette[];

    /**
     * A paletteNum of -1 with a non-null _color selects a custom color. Any other paletteNum
     * outside the list, for example 25 against 20 entries, falls back to entry 0.
     */
    public CircuitView(Context context, int _width,int _height,int paletteNum,String _color){
        super(context);


        long now = System.currentTimeMillis();

        // _color must be six hex digits without '#'. The #26 prefix turns it into an #AARRGGBB
        // string with the same alpha as the built-in entries. Any other form makes
        // Color.parseColor throw IllegalArgumentException when the paints are set up below.
        if(isAnimated() && paletteNum==-1 && _color!=null){
            palette = new String[]{"#26"+_color};
        }else {
            List<String[]> list = getPossibleColorList();
            if(list==null || paletteNum<0 || paletteNum>=list.size())
                palette = list.get(0);
            else {
                palette = list.get(paletteNum);
            }
        }

        width = _width;

        unit = width/35;
        unit2 = unit*2;
        unit3 = unit*3;
        unit4 = unit*4;
        int unit5 = unit*5;
        int unit6 = unit*6;
        int unit7 = unit*7;
        int unit10 = unit*10;

        halfWidth = width/2;
        thirdWidth = width/3;
        fifthWidth = width/5;
        sixthWidth = width/6;
        eighthWidth = width/8;
        fourFifthsWidth = width*4/5;
        fiveSixthsWidth = width*5/6;
        sevenEighthsWidth = width*7/8;


        // Height fractions truncate too: height 1920 gives halfHeight 960, thirteenthHeight 147
        // and tenElevenths 1745.
        halfHeight = _height/2;
        twoThirdsHeight = _height*2/3;
        thirdHeight = _height/3;
        int quarterHeight = _height/4;
        fifthHeight = _height/5;
        int sixthHeight = _height/6;
        eighthHeight = _height/8;
        int eleventhHeight = _height/11;
        int thirteenthHeight = _height/13;
        int threeFourths = _height*3/4;
        int fourfifths = _height*4/5;
        sevenEighthsHeight = _height*7/8;
        int tenElevenths = _height*10/11;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(30));
        linePaint.setAntiAlias(true);

        // glowPaint copies every linePaint setting (color, round joins and caps, 30px corner
        // rounding) and only widens the stroke. Drawn first, it leaves a 3px fringe on each side
        // of the 4px line, and where the two translucent strokes overlap the line's center looks
        // denser than its halo.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.set(linePaint);
        glowPaint.setColor(Color.parseColor(palette[0]));
        glowPaint.setStrokeWidth(10);

        // Trace 1 starts on the top edge a sixth of the way across and steps down and sideways in
        // unit multiples. At 1080x1920 it begins (180,0), (180,147), (270,147). CornerPathEffect
        // rounds each right-angle step, and the trace ends at the first pad point used in onDraw.
        path = new Path();
        path.moveTo(sixthWidth, 0);
        path.lineTo(sixthWidth, thirteenthHeight);
        path.lineTo(sixthWidth + unit3, thirteenthHeight);
        path.lineTo(sixthWidth + unit3, sixthHeight);
        path.lineTo(sixthWidth + unit5, sixthHeight);
        path.lineTo(sixthWidth + unit5, quarterHeight + unit2);
        path.lineTo(sixthWidth + unit2, quarterHeight + unit2);
        path.lineTo(sixthWidth + unit2, quarterHeight + unit7);
        path.lineTo(sixthWidth - unit, quarterHeight + unit7);
        path.lineTo(sixthWidth - unit, halfHeight - unit4);
        path.lineTo(sixthWidth + unit, halfHeight - unit4);
        path.lineTo(sixthWidth + unit, twoThirdsHeight - unit4);

        // Trace 2 descends from the top center and ends at (halfWidth, halfHeight + unit), where
        // the second pad is drawn.
        path.moveTo(halfWidth, 0);
        path.lineTo(halfWidth, eleventhHeight);
        path.lineTo(halfWidth + unit5, eleventhHeight);
        path.lineTo(halfWidth + unit5, quarterHeight);
        path.lineTo(halfWidth + unit2, quarterHeight);
        path.lineTo(halfWidth + unit2, quarterHeight + unit7);
        path.lineTo(halfWidth, quarterHeight + unit7);
        path.lineTo(halfWidth, halfHeight - unit4);
        path.lineTo(halfWidth, halfHeight + unit);

        // Trace 3 follows the right edge. Every x is measured back from width, so the trace keeps
        // the same margins on any screen width.
        path.moveTo(width - unit3, 0);
        path.lineTo(width - unit3, eleventhHeight);
        path.lineTo(width - unit, eleventhHeight);
        path.lineTo(width - unit, quarterHeight - unit4);
        path.lineTo(width - unit4, quarterHeight - unit4);
        path.lineTo(width - unit4, quarterHeight);
        path.lineTo(width - unit7, quarterHeight);
        path.lineTo(width - unit7, quarterHeight + unit6);
        path.lineTo(width - unit5, quarterHeight + unit6);
        path.lineTo(width - unit5, quarterHeight + unit10);
        path.lineTo(width - unit3, quarterHeight + unit10);
        path.lineTo(width - unit3, twoThirdsHeight);

        // Trace 4 rises from the bottom edge. _height*4/6 equals twoThirdsHeight, since both are
        // the integer floor of 2h/3, so the step to the next point is purely horizontal.
        path.moveTo(fiveSixthsWidth, _height);
        path.lineTo(fiveSixthsWidth, _height - unit3);
        path.lineTo(fiveSixthsWidth - unit4, _height - unit3);
        path.lineTo(fiveSixthsWidth - unit4, fourfifths);
        path.lineTo(fiveSixthsWidth - unit2, fourfifths);
        path.lineTo(fiveSixthsWidth - unit2, _height*4/6);
        path.lineTo(fiveSixthsWidth, twoThirdsHeight);

        // There is no moveTo here, so this segment continues trace 4 straight up to its pad at
        // halfHeight.
        path.lineTo(fiveSixthsWidth, halfHeight);

        // Trace 5 repeats trace 3's unit offsets mirrored top to bottom, around threeFourths
        // instead of quarterHeight and shifted to halfWidth. It ends at its pad at thirdHeight.
        path.moveTo(halfWidth - unit3, _height);
        path.lineTo(halfWidth - unit3, tenElevenths);
        path.lineTo(halfWidth - unit, tenElevenths);
        path.lineTo(halfWidth - unit, threeFourths + unit4);
        path.lineTo(halfWidth - unit4, threeFourths + unit4);
        path.lineTo(halfWidth - unit4, threeFourths);
        path.lineTo(halfWidth - unit7, threeFourths);
        path.lineTo(halfWidth - unit7, threeFourths - unit6);
        path.lineTo(halfWidth - unit5, threeFourths - unit6);
        path.lineTo(halfWidth - unit5, threeFourths - unit10);
        path.lineTo(halfWidth - unit3, threeFourths - unit10);
        path.lineTo(halfWidth - unit3, thirdHeight);

        // Six straight stubs follow, each running in from a screen edge. Their inner ends are
        // exactly the pad centers drawn in onDraw.
        path.moveTo(0, fifthHeight);
        path.lineTo(fifthWidth, fifthHeight);

        path.moveTo(width, sevenEighthsHeight);
        path.lineTo(fourFifthsWidth, sevenEighthsHeight);

        path.moveTo(eighthWidth, _height);
        path.lineTo(eighthWidth, halfHeight + unit);


        path.moveTo(width, thirdHeight - unit2);
        path.lineTo(sevenEighthsWidth, thirdHeight - unit2);


        path.moveTo(0, sevenEighthsHeight);
        path.lineTo(thirdWidth, sevenEighthsHeight);

        path.moveTo(fourFifthsWidth, 0);
        path.lineTo(fourFifthsWidth, eighthHeight);

        // fillPaint is set up like linePaint, but the final setStyle replaces STROKE with
        // FILL_AND_STROKE. Each pad is therefore a solid disc of radius 20 plus half the 4px
        // stroke.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(palette[0]));
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(30));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    /**
     * Paint order matters. drawColor wipes the canvas first, the wide glow goes under the thin
     * line, and the pads come last so they cover the rounded trace ends. Pad centers repeat the
     * end coordinates used when building the path, so changing one without the other detaches a
     * pad from its trace.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, glowPaint);
        canvas.drawPath(path,linePaint);
        canvas.drawCircle(sixthWidth+unit,twoThirdsHeight-unit4,20,fillPaint);
        canvas.drawCircle(halfWidth,halfHeight+unit,20,fillPaint);
        canvas.drawCircle(width-unit3,twoThirdsHeight,20,fillPaint);
        canvas.drawCircle(fiveSixthsWidth,halfHeight,20,fillPaint);
        canvas.drawCircle(halfWidth-unit3,thirdHeight,20,fillPaint);
        canvas.drawCircle(thirdWidth,sevenEighthsHeight,20,fillPaint);
        canvas.drawCircle(sevenEighthsWidth,thirdHeight-unit2,20,fillPaint);
        canvas.drawCircle(fifthWidth,fifthHeight,20,fillPaint);
        canvas.drawCircle(fourFifthsWidth,sevenEighthsHeight,20,fillPaint);
        canvas.drawCircle(eighthWidth,halfHeight+unit,20,fillPaint);
        canvas.drawCircle(fourFifthsWidth,eighthHeight,20,fillPaint);
    }

}
