/*
 * Paints a wallpaper of a symmetric chip-like figure: curved vein shapes and stacked rectangles in
 * the scheme's colours, overlaid with sixteen vertical columns of random 0/1 digits. The
 * constructor picks a colour scheme by index, derives every size from the given width and height,
 * and builds all paints once. onDraw reads those fields, rebuilding the shapes and drawing fresh
 * random digits on every call. Because the digits are re-rolled each frame, each redraw shows a
 * different pattern over the same fixed figure.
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
import java.util.Random;

/**
 * Overrides three base members: the colour list, the drawing routine and the animation flag.
 */
public class CircuitRainView extends WallpaperBase {

    /**
     * Each paint is built once in the constructor and takes its colour from one slot of
     * colorScheme.
     */
    Paint cornerPaint;
    Paint accentPaint;
    Paint fillPaint;
    Paint glowPaint;
    Paint outlinePaint;
    Paint panelPaint;
    Paint bigTextPaint;
    Paint smallTextPaint;

    /**
     * Rebuilt or reset for each shape inside onDraw; it holds no state between frames.
     */
    Path path;
    /**
     * Taken from the constructor arguments, so all geometry scales from these values and not from
     * the view's measured size.
     */
    int width;
    int height;

    /**
     * Base spacing unit and its multiples, used for insets, text sizes and digit-column offsets.
     */
    int unit;
    int twoUnits;
    int threeUnits;
    int fourUnits;
    int halfUnit;
    int quarterUnit;


    /**
     * Width fractions used as the x positions of the digit columns in onDraw.
     */
    int halfWidth;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int seventhWidth;
    int fifteenthWidth;

    /**
     * Supplies the 0/1 digits; it is unseeded, so the sequence differs between instances.
     */
    Random random;
    /**
     * Three colour strings: slot 0 for glow and text, slot 1 for background, fill and panel, slot
     * 2 for accent, corner and outline.
     */
    String[] colorScheme;
    public CircuitRainView(Context context, int width, int height, int colorNo) {
        super(context);
        System.currentTimeMillis();
        // Any colorNo outside 0..size-1 falls back to scheme 0; with the 22 entries below, colorNo
        // 22 or -1 both select the first scheme.
        List<String[]> list = getPossibleColorList();
        if (list != null && colorNo >= 0 && colorNo < list.size()) {
            colorScheme = list.get(colorNo);
        } else {
            colorScheme = list.get(0);
        }

        this.width = width;
        this.height = height;

        // units
        unit = width / 35;
        // With width 1080, unit is 30, giving twoUnits 60, threeUnits 90, fourUnits 120, halfUnit
        // 15 and quarterUnit 7 (30/4 truncated). The digit loops step by twoUnits, so they only
        // advance when width is at least 35.
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        fourUnits = unit * 4;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        // Integer division truncates; for width 1080, seventhWidth is 154 and fifteenthWidth is
        // 72.
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        int sixthWidth = width / 6;
        int eighthWidth = width / 8;
        int fourFithsWidth = 4 * width / 5;
        int fiveSixthsWidth = 5 * width / 6;
        int sevenEigthsWidth = 7 * width / 8;

        int halfHeight = height / 2;
        int twoThirdsHeight = 2 * height / 3;
        int thirdHeight = height / 3;
        int fifthHeight = height / 5;
        int eighthHeight = height / 8;
        int sevenEigthsHeight = 7 * height / 8;

        // accent paint
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        // Color.parseColor accepts both #RRGGBB and #AARRGGBB strings, so the scheme entries can
        // carry their own alpha.
        accentPaint.setColor(Color.parseColor(colorScheme[2]));
        accentPaint.setStrokeWidth(4);
        accentPaint.setStyle(Paint.Style.FILL);

        // fill paint
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colorScheme[1]));
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect rounds each path joint with a 15 px radius, so shapes drawn with this
        // paint get rounded corners, while accentPaint and outlinePaint keep sharp joins.
        fillPaint.setPathEffect(new CornerPathEffect(15));

        // corner paint
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setDither(true);
        cornerPaint.setColor(Color.parseColor(colorScheme[2]));
        cornerPaint.setStrokeWidth(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setPathEffect(new CornerPathEffect(15));

        // glow paint
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of fillPaint, including the corner effect; the colour
        // and stroke width are overridden afterwards, so this call must come first or those
        // overrides would be lost.
        glowPaint.set(fillPaint);
        glowPaint.setColor(Color.parseColor(colorScheme[0]));
        glowPaint.setStrokeWidth(10);

        // outline paint
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colorScheme[2]));
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setStyle(Paint.Style.FILL);

        // Panel paint
        panelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        panelPaint.setDither(true);
        panelPaint.setColor(Color.parseColor(colorScheme[1]));
        panelPaint.setStrokeWidth(4);
        panelPaint.setStyle(Paint.Style.FILL);

        // big text paint
        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setStyle(Paint.Style.FILL);
        bigTextPaint.setColor(Color.parseColor(colorScheme[0]));
        // Big digits are twoUnits high and small ones one unit, so with width 1080 they are 60 px
        // and 30 px.
        bigTextPaint.setTextSize(twoUnits);

        // small text paint
        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colorScheme[0]));
        smallTextPaint.setTextSize(unit);
        random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call; the order of entries defines the colorNo index used
        // by the constructor.
        List<String[]> list = new LinkedList<>();

        // Each entry holds three colour strings in the slot order described for colorScheme.
        list.add(new String[] {"#33000000", "#FFFFFF", "#000000"});
        list.add(new String[] {"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[] {"#3300FFFF", "#000000", "#3300FFFF"});
        list.add(new String[] {"#33FF0000", "#000000", "#33FF0000"});
        list.add(new String[] {"#33FFCD02", "#000000", "#33FFCD02"});
        list.add(new String[] {"#330BD318", "#000000", "#330BD318"});
        list.add(new String[] {"#3387CEFA", "#000000", "#3387CEFA"});
        list.add(new String[] {"#33b3ffb3", "#000000", "#33b3ffb3"});
        list.add(new String[] {"#33C86EDF", "#000000", "#33C86EDF"});
        list.add(new String[] {"#33808000", "#33808000", "#33A04000"});
        list.add(new String[] {"#33F0A30A", "#000000", "#33F0A30A"});
        list.add(new String[] {"#33A04000", "#000000", "#33A04000"});
        list.add(new String[] {"#33CCCCCC", "#000000", "#33CCCCCC"});
        list.add(new String[] {"#3376608A", "#000000", "#3376608A"});
        list.add(new String[] {"#3387794E", "#000000", "#3387794E"});
        list.add(new String[] {"#33D80073", "#000000", "#33D80073"});
        list.add(new String[] {"#336D8764", "#000000", "#336D8764"});
        list.add(new String[] {"#33825A2C", "#000000", "#33825A2C"});
        list.add(new String[] {"#334d79ff", "#000000", "#334d79ff"});
        list.add(new String[] {"#33ff6600", "#000000", "#33ff6600"});
        list.add(new String[] {"#336A00FF", "#000000", "#336A00FF"});
        list.add(new String[] {"#331BA1E2", "#000000", "#331BA1E2"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // background
        canvas.drawColor(Color.parseColor(colorScheme[1]));


        // draw middle vein
        // draw lines
        path = new Path();
        // Products such as 34 * width / 100 multiply before dividing to keep precision: width 1080
        // gives 367, whereas 34 * (1080 / 100) would give 340.
        path.moveTo(width / 2, height / 2);
        path.quadTo(34 * width / 100, 42 * height / 100, width / 4 + unit, height / 3);
        path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - threeUnits, height / 3);
        path.quadTo(width - 34 * width / 100, 40 * height / 100, width / 2, height / 2);
        canvas.drawPath(path, outlinePaint);

        // draw background for outline
        path = new Path();
        // This shape is drawn over the previous one and starts height / 40 higher, so only the
        // band between the two curves keeps the outline colour.
        path.moveTo(width / 2, height / 2 - height / 40);
        path.quadTo(37 * width / 100, 42 * height / 100, width / 4 + unit * 2, height / 3);
        path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - fourUnits, height / 3);
        path.quadTo(width - 34 * width / 100 - unit, 40 * height / 100, width / 2, height / 2 - height / 40);

        canvas.drawPath(path, panelPaint);

        // middle section
        path = new Path();
        // Straight top edge, then a curve dipping toward the middle and returning to the start,
        // forming a closed curved wedge.
        path.moveTo((width * 2 / 5) - (unit * 3 / 2), height / 2 - height / 6);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20, (width * 2 / 5) - (unit * 3 / 2), height / 2 - height / 6);

        canvas.drawPath(path, outlinePaint);
        // reset lets the same Path object be reused for each following shape instead of allocating
        // new ones.
        path.reset();

        // draw vein and branches:: left
        path.moveTo((width / 2) - unit, height / 2);
        // Left vein from just left of centre, curving up and out to x = unit at 67% of the height,
        // then straight back to the centre line; filling encloses the region.
        path.quadTo((36 * width / 100) - unit, 45 * height / 100, 28 * width / 100, 38 * height / 100);
        path.quadTo((5 * width / 100) - unit, 50 * height / 100, unit, 67 * height / 100);
        path.lineTo(width / 2, 67 * height / 100);
        canvas.drawPath(path, accentPaint);
        path.reset();

        // draw vein and branches right side
        path.moveTo(width - width / 2 + unit / 2, height / 2);
        // Mirror of the left vein: each x becomes width minus the left-side value, with a halfUnit
        // shift.
        path.quadTo(width - (36 * width / 100) + unit / 2, 45 * height / 100, width - 32 * width / 100, 38 * height / 100);
        path.quadTo(width - (5 * width / 100) + unit / 2, 50 * height / 100, width - unit, 67 * height / 100);
        path.lineTo(width - width / 2, 67 * height / 100);
        canvas.drawPath(path, accentPaint);
        path.reset();

        // chip rectangle ----------------------------------------
        path.moveTo(width / 5, height / 2 - height / 20);
        // Main chip body; for 1080 by 1920 it spans x 216 to 864 and y 864 (960 minus 96) to 1248.
        path.lineTo(width - width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, 65 * height / 100);
        path.lineTo(width / 5, 65 * height / 100);
        path.lineTo(width / 5, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();

        // draw outline for rectangular thing
        path.moveTo((width / 5) + unit, (height / 2 - height / 20) + unit);
        // The same rectangle inset by one unit on every side and drawn in cornerPaint over the
        // body; for the example above that is x 246 to 834 and y 894 to 1218.
        path.lineTo(width - (width / 5) - unit, (height / 2 - height / 20) + unit);
        path.lineTo(width - (width / 5) - unit, (65 * height / 100) - unit);
        path.lineTo((width / 5) + unit, (65 * height / 100) - unit);
        path.lineTo((width / 5) + unit, (height / 2 - height / 20) + unit);
        path.close();
        canvas.drawPath(path, cornerPaint);
        path.reset();

        // draw another rectangular thing on bottom of the bigger one
        path.moveTo(width / 6, (65 * height / 100) - height / 50);
        // Wider strip from width / 6 to 5 / 6 of the width, shifted up by height / 50 so it
        // overlaps the chip's lower edge.
        path.lineTo(width - width / 6, (65 * height / 100) - height / 50);
        path.lineTo(width - width / 6, (70 * height / 100) - height / 50);
        path.lineTo(width / 6, (70 * height / 100) - height / 50);
        path.lineTo(width / 6, (65 * height / 100) - height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();

        // draw outline for smaller rectangular thing on bottom
        path.moveTo((width / 6) + unit, (65 * height / 100) + unit - height / 50);
        path.lineTo(width - (width / 6) - unit, (65 * height / 100) + unit - height / 50);
        path.lineTo(width - (width / 6) - unit, (70 * height / 100) - unit - height / 50);
        path.lineTo((width / 6) + unit, (70 * height / 100) - unit - height / 50);
        path.lineTo((width / 6) + unit, (65 * height / 100) + unit - height / 50);
        path.close();
        canvas.drawPath(path, cornerPaint);
        path.reset();

        // half inverted rectangular thing on left
        path.moveTo(width / 4, (height * 3 / 5) + height / 50);
        // Small tab six units wide starting at a quarter of the width, reaching down to the chip's
        // bottom at 65% of the height.
        path.lineTo(width / 4 + unit * 6, (height * 3 / 5) + height / 50);
        path.lineTo(width / 4 + unit * 6, 65 * height / 100);
        path.lineTo(width / 4, 65 * height / 100);
        path.lineTo(width / 4, (height * 3 / 5) + height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();

        // draw outline for above half inverted thing
        path.moveTo((width / 4) + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
        // Tab outline inset by halfUnit on each side, so its width is five units (from halfUnit to
        // 5.5 units).
        path.lineTo((width / 4) + unit * 5 + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
        path.lineTo((width / 4) + unit * 5 + unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo((width / 4) + unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo((width / 4) + unit / 2, (height * 3 / 5) + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, cornerPaint);
        path.reset();

        // draw inverted half rectangular thing on right side
        path.moveTo((width - width / 4), (3 * height / 5) + height / 50);
        // Mirror of the left tab, extending six units leftward from three quarters of the width.
        path.lineTo((width - width / 4) - unit * 6, (3 * height / 5) + height / 50);
        path.lineTo((width - width / 4) - unit * 6, 65 * height / 100);
        path.lineTo((width - width / 4), 65 * height / 100);
        path.lineTo((width - width / 4), (3 * height / 5) + height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();

        // draw outline
        path.moveTo((width - width / 4) - unit / 2, (3 * height / 5) + height / 50 + unit / 2);
        path.lineTo((width - width / 4) - unit * 6 + unit / 2, (3 * height / 5) + height / 50 + unit / 2);
        path.lineTo((width - width / 4) - unit * 6 + unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo((width - width / 4) - unit / 2, 65 * height / 100 - unit / 2);
        path.lineTo((width - width / 4) - unit / 2, (3 * height / 5) + height / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, cornerPaint);

        // columns of random binary digits across the screen
        for (int y = 0; y < height; y += twoUnits) {
            // nextInt(2) yields 0 or 1, and concatenating it with an empty string turns it into
            // the text to draw.
            canvas.drawText("" + random.nextInt(2), 0, y, bigTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), fifteenthWidth, y, bigTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            // Small-text columns alternate with big-text ones to vary density; for width 1080 this
            // column sits at x 154.
            canvas.drawText("" + random.nextInt(2), seventhWidth, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            // For width 1080 this column starts at x 209 (216 minus quarterUnit 7).
            canvas.drawText("" + random.nextInt(2), fifthWidth - quarterUnit, y, bigTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), quarterWidth + halfUnit, y, bigTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), thirdWidth, y, bigTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), thirdWidth + twoUnits, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), thirdWidth + unit * 4, y, smallTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), halfWidth, y, smallTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), halfWidth + twoUnits - halfUnit, y, bigTextPaint);
        }

        for (int y = 0; y < height; y += twoUnits) {
            // Right-half columns are placed relative to width so they roughly mirror the left-half
            // positions; for width 1080 this one is at x 660.
            canvas.drawText("" + random.nextInt(2), width - thirdWidth - twoUnits, y, bigTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), width - thirdWidth + halfUnit, y, bigTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), width - quarterWidth, y, smallTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            // For width 1080 this column is at x 881 (1080 minus 154, 30 and 15).
            canvas.drawText("" + random.nextInt(2), width - seventhWidth - unit - halfUnit, y, smallTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            canvas.drawText("" + random.nextInt(2), width - seventhWidth + halfUnit, y, bigTextPaint);
        }
        for (int y = 0; y < height; y += twoUnits) {
            // The rightmost column starts fifteenthWidth from the right edge, at x 1008 for width
            // 1080, leaving room for one glyph.
            canvas.drawText("" + random.nextInt(2), width - fifteenthWidth, y, bigTextPaint);
        }


    }

    @Override
    public boolean isAnimated() {
        // Always true; since onDraw re-rolls every digit, each redraw produces a new pattern.
        return true;
    }
}
