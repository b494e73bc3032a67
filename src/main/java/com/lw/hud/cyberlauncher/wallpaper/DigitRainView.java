/*
 * Draws a wallpaper of fifteen vertical columns of random digits over a filled background, picking
 * new digits on every onDraw call. The constructor chooses a one-color palette, either from the
 * accent string or by index from getPossibleColorList, and precomputes every column position and
 * length from the given width and height. onDraw then walks the columns in turn, each stepping
 * down by textSize until it reaches its own fraction of the height.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DigitRainView extends WallpaperBase {

    /**
     * Only colors[0] is read, to tint the digits.
     */
    String[] colors;

    Random random;

    int width;
    int height;

    /**
     * Fixed in the constructor from width; for width 1080: unit 30 (1080/35 truncated), textSize
     * 60, unitThreeQuarters 90, halfUnit 15, quarterUnit 7.
     */
    int unit;
    int textSize;
    int unitThreeQuarters;
    int halfUnit;
    int quarterUnit;

    /**
     * Column x offsets; for width 1080 these are 540, 360, 270, 216, 154 and 72.
     */
    int halfWidth;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int seventhWidth;
    int fifteenthWidth;

    /**
     * Column length limits; for height 1920 these are 960, 640, 480, 384, 320 and 274.
     */
    int halfHeight;
    int thirdHeight;
    int quarterHeight;
    int fifthHeight;
    int sixthHeight;
    int seventhHeight;

    Paint fillPaint;
    Paint textPaint;

    public DigitRainView(Context context, int width, int height, int colorIndex, String accentColor) {
        super(context);

        long startTime = System.currentTimeMillis();

        // Load colors
        if (isAnimated() && colorIndex == -1 && accentColor != null) {
            // isAnimated() is always true here, so this branch needs only colorIndex -1 and a
            // non-null accent; the '#33' prefix matches the palette entries and gives
            // Color.parseColor an #AARRGGBB string when accentColor has six hex digits.
            colors = new String[] {
                    "#33" + accentColor
            };
        }else {
            List<String[]> colorList = getPossibleColorList();
            // Other out-of-range indexes, e.g. 25 against 20 palettes, fall back to the first
            // palette.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        unit = width / 35;
        textSize = unit * 2;
        unitThreeQuarters = unit * 3;

        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;

        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        seventhHeight = height / 7;

        // No color is set on fillPaint in this class; onDraw floods the whole canvas with it.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // textSize is also the row step in onDraw, so digits in a column sit one text height
        // apart.
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setTextSize(textSize);

        this.random = new Random();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#3301FDD7"});
        colorList.add(new String[] {"#33FFCD02"});
        colorList.add(new String[] {"#330BD318"});
        colorList.add(new String[] {"#3387CEFA"});
        colorList.add(new String[] {"#33FF0000"});
        colorList.add(new String[] {"#33FF2D55"});
        colorList.add(new String[] {"#33C86EDF"});
        colorList.add(new String[] {"#33808000"});
        colorList.add(new String[] {"#33F0A30A"});
        colorList.add(new String[] {"#33A04000"});
        colorList.add(new String[] {"#33CCCCCC"});
        colorList.add(new String[] {"#3376608A"});
        colorList.add(new String[] {"#3387794E"});
        colorList.add(new String[] {"#33D80073"});
        colorList.add(new String[] {"#336D8764"});
        colorList.add(new String[] {"#33825A2C"});
        colorList.add(new String[] {"#334d79ff"});
        colorList.add(new String[] {"#33ff6600"});
        colorList.add(new String[] {"#336A00FF"});
        colorList.add(new String[] {"#331BA1E2"});


        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(fillPaint);

        // Each loop is one column: y is the text baseline, starting at 0 so the first digit sits
        // mostly above the top edge, and rising by textSize up to the column's limit; nextInt(9)
        // gives digits 0 to 8. For height 1920 and textSize 60, this column draws 16 digits, at y
        // 0 to 900.
        for (int y = 0; y < halfHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", 0, y, textPaint);
        }

        for (int y = 0; y < height - thirdHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", fifteenthWidth, y, textPaint);
        }

        // This is the only column that runs the full height; its x is 139 for width 1080.
        for (int y = 0; y < height; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", seventhWidth - halfUnit, y, textPaint);
        }

        for (int y = 0; y < halfHeight + textSize; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", fifthWidth - quarterUnit, y, textPaint);
        }

        for (int y = 0; y < halfHeight + unitThreeQuarters; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", quarterWidth + halfUnit, y, textPaint);
        }

        for (int y = 0; y < height - quarterHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", thirdWidth, y, textPaint);
        }

        for (int y = 0; y < thirdHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", thirdWidth + textSize + halfUnit, y, textPaint);
        }

        for (int y = 0; y < height - thirdHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", halfWidth - unit, y, textPaint);
        }

        for (int y = 0; y < height - seventhHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", halfWidth + textSize - halfUnit, y, textPaint);
        }

        for (int y = 0; y < height - quarterHeight; y += textSize) {
            // Columns from here on are measured from the right edge, e.g. 1080 - 360 - 60 = 660
            // for this one.
            canvas.drawText(random.nextInt(9) + "", width - thirdWidth - textSize, y, textPaint);
        }

        for (int y = 0; y < halfHeight - textSize; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", width - thirdWidth + halfUnit, y, textPaint);
        }

        for (int y = 0; y < height - quarterHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", width - quarterWidth, y, textPaint);
        }

        for (int y = 0; y < height - sixthHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", width - seventhWidth - unit - halfUnit, y, textPaint);
        }

        for (int y = 0; y < height - thirdHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", width - seventhWidth + halfUnit, y, textPaint);
        }

        for (int y = 0; y < height - fifthHeight; y += textSize) {
            canvas.drawText(random.nextInt(9) + "", width - fifteenthWidth, y, textPaint);
        }
    }
}
