/*
 * Draws a scene of curved filled shapes and stacked bordered rectangles over a plain background,
 * then overlays vertical columns of random 0 and 1 digits that change on every redraw. The
 * constructor fixes a three-color palette, taken either from a caller-supplied color or from
 * getPossibleColorList by dayPart. It also derives size units from the view width and prepares the
 * paints. onDraw reads that state and the shared Random, and computes every coordinate from width
 * and height with integer arithmetic, so vw and vh must be the view's real size.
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

public class MatrixRainWallpaper extends WallpaperBase {
    int width;
    int height;
    int cellSize;
    int rowHeight;
    int cellSize3;
    int cellSize4;
    int halfCell;
    int quarterCell;
    int halfWidth;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int seventhWidth;
    int fifteenthWidth;
    /**
     * Palette slots map to paints as follows: brightPaint, glowPaint and fillPaint use colors[2];
     * darkPaint and dimPaint use colors[1]; strokePaint and both text paints use colors[0].
     */
    Paint brightPaint;
    Paint darkPaint;
    Paint glowPaint;
    Paint strokePaint;
    Paint fillPaint;
    Paint dimPaint;
    Paint dimTextPaint;
    Paint textPaint;
    Path path;
    String[] colors;

    /**
     * Kept across frames, and each onDraw call draws one bit per digit from it, so the digit
     * columns show new values whenever the view redraws.
     */
    Random random;

    public MatrixRainWallpaper(Context context, int vw, int vh, int dayPart, String defaultColor) {
        super(context);

        long t = System.currentTimeMillis();
        // isAnimated always returns true here, so the custom palette is used exactly when dayPart
        // is -1 and defaultColor is non-null. The "#33" prefix is an alpha byte of 0x33, about 20%
        // opacity, so defaultColor must be six hex digits; for example "FF0000" becomes
        // "#33FF0000". The middle slot is opaque black and serves as the background.
        if (isAnimated() && dayPart == -1 && defaultColor != null) {
            colors = new String[]{"#33" + defaultColor, "#000000", "#33" + defaultColor};
        } else {
            List<String[]> colors = getPossibleColorList();
            // Any other out-of-range dayPart, including -1 without a defaultColor, falls back to
            // palette 0.
            if (colors == null || dayPart < 0 || dayPart >= colors.size()) {
                this.colors = colors.get(0);
            } else {
                this.colors = colors.get(dayPart);
            }
        }

        width = vw;
        height = vh;

        // Integer division truncates. For a 1080-wide view, cellSize is 30, rowHeight 60,
        // cellSize3 90, cellSize4 120, halfCell 15 and quarterCell 7. onDraw uses these units to
        // inset borders and space the digit columns.
        cellSize = width / 35;
        rowHeight = cellSize * 2;
        cellSize3 = cellSize * 3;
        cellSize4 = cellSize * 4;
        halfCell = cellSize / 2;
        quarterCell = cellSize / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        int sixthWidth = width / 6;
        int ninthWidth = width / 8;

        int doubleFifthWidth = width * 4 / 5;
        int doubleSixthWidth = width * 5 / 6;
        int doubleSeventhWidth = width * 7 / 8;
        int halfHeight = (height / 2);
        int doubleThirdHeight = height * 2 / 3;
        int thirdHeight = height / 3;
        int height5th = height / 5;
        int ninthHeight = height / 8;
        int doubleNinthHeight = height * 7 / 8;
        brightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brightPaint.setDither(true);
        brightPaint.setColor(Color.parseColor(colors[2]));
        brightPaint.setStrokeWidth(4f);
        brightPaint.setStyle(Paint.Style.FILL);
        darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint.setDither(true);
        darkPaint.setColor(Color.parseColor(colors[1]));
        darkPaint.setStrokeWidth(4f);
        darkPaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect rounds path corners drawn with this paint to a 15-pixel radius, which
        // softens the rectangles drawn in onDraw.
        darkPaint.setPathEffect(new CornerPathEffect(15f));
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setDither(true);
        glowPaint.setColor(Color.parseColor(colors[2]));
        glowPaint.setStrokeWidth(4f);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setPathEffect(new CornerPathEffect(15f));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copies every setting of darkPaint, path effect included, and then overrides the color
        // and stroke width.
        strokePaint.set(darkPaint);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(10f);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStrokeWidth(4f);
        fillPaint.setStyle(Paint.Style.FILL);
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setDither(true);
        dimPaint.setColor(Color.parseColor(colors[1]));
        dimPaint.setStrokeWidth(4f);
        dimPaint.setStyle(Paint.Style.FILL);
        dimTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimTextPaint.setStyle(Paint.Style.FILL);
        dimTextPaint.setColor(Color.parseColor(colors[0]));
        // The dim digits use rowHeight, two cells, as text size, which makes them larger than the
        // textPaint digits at cellSize. Both kinds step down the screen by rowHeight.
        dimTextPaint.setTextSize(rowHeight);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setTextSize(cellSize);
        random = new Random();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // Each palette is ordered as text and stroke color, background and dark fill, then bright
        // fill. The first two use white in the middle slot. Every later entry puts a 20%-alpha
        // tint in slots 0 and 2 around an opaque black middle.
        list.add(new String[]{"#33000000", "#FFFFFF", "#000000"});
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        list.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        list.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        list.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        list.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        list.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        list.add(new String[]{"#33808000", "#000000", "#33808000"});
        list.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
        list.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        list.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
        list.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        list.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        list.add(new String[]{"#33D80073", "#000000", "#33D80073"});
        list.add(new String[]{"#336D8764", "#000000", "#336D8764"});
        list.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});//sienna
        list.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});//denim
        list.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});//orange
        list.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});//indigo
        list.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});//cyan
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas with colors[1] first covers the previous frame. Everything
        // below is then painted over it in order, so later shapes and the digits sit on top.
        canvas.drawColor(Color.parseColor(colors[1]));
        path = new Path();
        path.moveTo(width / 2, height / 2);
        // This outline starts and ends at the view center and bows up through two points at one
        // third of the height. For a 1080x1920 view it runs from (540,960) to (300,640), then to
        // (720,640), and back to (540,960).
        path.quadTo(34 * width / 100, 42 * height / 100, width / 4 + cellSize, height / 3);
        path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - cellSize3, height / 3);
        path.quadTo(width - 34 * width / 100, 40 * height / 100, width / 2, height / 2);
        canvas.drawPath(path, fillPaint);


        // A second outline, started height/40 higher with shifted control points, is drawn in
        // dimPaint over the first one and covers part of it.
        path = new Path();
        path.moveTo(width / 2, height / 2 - height / 40);
        path.quadTo(37 * width / 100, 42 * height / 100, width / 4 + cellSize * 2, height / 3);
        path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - cellSize4, height / 3);
        path.quadTo(width - 34 * width / 100 - cellSize, 40 * height / 100, width / 2, height / 2 - height / 40);
        canvas.drawPath(path, dimPaint);

        //-1st floor
        path = new Path();
        // A flat top edge is closed by a curve whose control point dips to height/2 - height/20,
        // and the result is filled with fillPaint.
        path.moveTo(width * 2 / 5 - cellSize * 3 / 2, height / 2 - height / 6);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20, width * 2 / 5 - cellSize * 3 / 2, height / 2 - height / 6);
        canvas.drawPath(path, fillPaint);
        //-1st col
        path.reset();
        // The two side pieces mirror each other about the center and end with a line at 67% of the
        // height. A filled Android path is closed implicitly, so each piece renders as a solid
        // brightPaint shape.
        path.moveTo(width / 2 - cellSize, height / 2);
        path.quadTo(36 * width / 100 - cellSize, 45 * height / 100, 28 * width / 100, 38 * height / 100);
        path.quadTo(5 * width / 100 - cellSize, 50 * height / 100, cellSize, 67 * height / 100);
        path.lineTo(width / 2, 67 * height / 100);
        canvas.drawPath(path, brightPaint);
        //-2nd
        path.reset();
        path.moveTo(width - width / 2 + cellSize / 2, height / 2);
        path.quadTo(width - 36 * width / 100 + cellSize / 2, 45 * height / 100, width - 32 * width / 100, 38 * height / 100);
        path.quadTo(width - 5 * width / 100 + cellSize / 2, 50 * height / 100, width - cellSize, 67 * height / 100);
        path.lineTo(width - width / 2, 67 * height / 100);
        canvas.drawPath(path, brightPaint);
        //-2nd floor
        path.reset();
        // Each dark rectangle is followed by a glowPaint rectangle inset by one cellSize on every
        // side (half a cell for the side floors), so a band of colors[1] stays visible as a
        // border. With 1080x1920, this one spans x 216..864 and y 864..1248.
        path.moveTo(width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, height / 2 - height / 20);
        path.lineTo(width - width / 5, 65 * height / 100);
        path.lineTo(width / 5, 65 * height / 100);
        path.lineTo(width / 5, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, darkPaint);
        //-mid floor stroke
        path.reset();
        path.moveTo(width / 5 + cellSize, height / 2 - height / 20 + cellSize);
        path.lineTo(width - width / 5 - cellSize, height / 2 - height / 20 + cellSize);
        path.lineTo(width - width / 5 - cellSize, 65 * height / 100 - cellSize);
        path.lineTo(width / 5 + cellSize, 65 * height / 100 - cellSize);
        path.lineTo(width / 5 + cellSize, height / 2 - height / 20 + cellSize);
        path.close();
        canvas.drawPath(path, glowPaint);


        path.reset();
        // A lower strip runs from 65% to 70% of the height, both edges raised by height/50. It
        // starts at width/6 instead of width/5, so it is wider than the rectangle above.
        path.moveTo(width / 6, 65 * height / 100 - height / 50);
        path.lineTo(width - width / 6, 65 * height / 100 - height / 50);
        path.lineTo(width - width / 6, 70 * height / 100 - height / 50);
        path.lineTo(width / 6, 70 * height / 100 - height / 50);
        path.lineTo(width / 6, 65 * height / 100 - height / 50);
        path.close();
        canvas.drawPath(path, darkPaint);


        path.reset();
        path.moveTo(width / 6 + cellSize, 65 * height / 100 + cellSize - height / 50);
        path.lineTo(width - width / 6 - cellSize, 65 * height / 100 + cellSize - height / 50);
        path.lineTo(width - width / 6 - cellSize, 70 * height / 100 - cellSize - height / 50);
        path.lineTo(width / 6 + cellSize, 70 * height / 100 - cellSize - height / 50);
        path.lineTo(width / 6 + cellSize, 65 * height / 100 + cellSize - height / 50);
        path.close();
        canvas.drawPath(path, glowPaint);

        //-Left floor

        path.reset();
        // The left and right floors are six cells wide and mirror each other, anchored at width/4
        // and width - width/4. Both run from 3/5 of the height plus height/50 down to 65% of the
        // height.
        path.moveTo(width / 4, 3 * height / 5 + height / 50);
        path.lineTo(width / 4 + cellSize * 6, 3 * height / 5 + height / 50);
        path.lineTo(width / 4 + cellSize * 6, 65 * height / 100);
        path.lineTo(width / 4, 65 * height / 100);
        path.lineTo(width / 4, 3 * height / 5 + height / 50);
        path.close();
        canvas.drawPath(path, darkPaint);
        //-Floor stroke
        path.reset();
        path.moveTo(width / 4 + cellSize / 2, 3 * height / 5 + height / 50 + cellSize / 2);
        path.lineTo(width / 4 + cellSize * 5 + cellSize / 2, 3 * height / 5 + height / 50 + cellSize / 2);
        path.lineTo(width / 4 + cellSize * 5 + cellSize / 2, 65 * height / 100 - cellSize / 2);
        path.lineTo(width / 4 + cellSize / 2, 65 * height / 100 - cellSize / 2);
        path.lineTo(width / 4 + cellSize / 2, 3 * height / 5 + height / 50 + cellSize / 2);
        path.close();
        canvas.drawPath(path, glowPaint);

        //-Right floor
        path.reset();
        path.moveTo(width - width / 4, 3 * height / 5 + height / 50);
        path.lineTo(width - width / 4 - cellSize * 6, 3 * height / 5 + height / 50);
        path.lineTo(width - width / 4 - cellSize * 6, 65 * height / 100);
        path.lineTo(width - width / 4, 65 * height / 100);
        path.lineTo(width - width / 4, 3 * height / 5 + height / 50);
        path.close();
        canvas.drawPath(path, darkPaint);
        //-Floor stroke
        path.reset();
        path.moveTo(width - width / 4 - cellSize / 2, 3 * height / 5 + height / 50 + cellSize / 2);
        path.lineTo(width - width / 4 - cellSize * 6 + cellSize / 2, 3 * height / 5 + height / 50 + cellSize / 2);
        path.lineTo(width - width / 4 - cellSize * 6 + cellSize / 2, 65 * height / 100 - cellSize / 2);
        path.lineTo(width - width / 4 - cellSize / 2, 65 * height / 100 - cellSize / 2);
        path.lineTo(width - width / 4 - cellSize / 2, 3 * height / 5 + height / 50 + cellSize / 2);
        path.close();
        canvas.drawPath(path, glowPaint);


        //-Columns of random binary digits
        int row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), 0, row, dimTextPaint);
            row += rowHeight;
        }
        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), fifteenthWidth, row, dimTextPaint);
            row += rowHeight;
        }
        row = 0;
        while (row < height) {
            // The paints alternate between columns: textPaint draws the smaller cellSize digits
            // and dimTextPaint the larger rowHeight ones.
            canvas.drawText("" + random.nextInt(2), seventhWidth, row, textPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), fifthWidth - quarterCell, row, dimTextPaint);
            row += rowHeight;
        }
        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), quarterWidth + halfCell, row, dimTextPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), thirdWidth, row, dimTextPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), thirdWidth + rowHeight, row, textPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), thirdWidth + cellSize4, row, textPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            // With the 1080-wide example, halfWidth puts this column at x 540, the horizontal
            // center.
            canvas.drawText("" + random.nextInt(2), halfWidth, row, textPaint);
            row += rowHeight;
        }
        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), halfWidth + rowHeight - halfCell, row, dimTextPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            // From here on, x positions are measured back from the right edge using the same width
            // fractions as the left-side columns, so the right half roughly mirrors the left.
            canvas.drawText("" + random.nextInt(2), width - thirdWidth - rowHeight, row, dimTextPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), width - thirdWidth + halfCell, row, dimTextPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), width - quarterWidth, row, textPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), width - seventhWidth - cellSize - halfCell, row, textPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), width - seventhWidth + halfCell, row, dimTextPaint);
            row += rowHeight;
        }

        row = 0;
        while (row < height) {
            canvas.drawText("" + random.nextInt(2), width - fifteenthWidth, row, dimTextPaint);
            row += rowHeight;
        }

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
