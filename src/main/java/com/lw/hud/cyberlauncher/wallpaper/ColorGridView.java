/*
 * Paints a still wallpaper of see-through square outlines on black, in two columns on the left and
 * one on the right, with six cells in each column. Each cell is a cluster of eight equal squares
 * shifted along a diagonal. The constructor picks the stroke color and works out every size from
 * the screen width. onDraw then reuses that shared Paint and RectF on each pass. The color comes
 * either from a hex string the caller passes in or from the indexed palette that
 * getPossibleColorList returns.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class ColorGridView extends WallpaperBase {
    /**
     * Scratch values that onDraw rewrites on each loop pass; they keep nothing between draws.
     */
    int offsetX, offsetY;
    String[] colorSpec;
    /**
     * size is the screen width in pixels; unit is one fortieth of it and sets both the stroke
     * width and the diagonal step between squares.
     */
    int size, unit;
    int cellSize;
    Paint paint;
    /**
     * Reused for every rectangle, so drawing allocates nothing.
     */
    RectF rect;

    public ColorGridView(Context context, int screenWidth, int bottomPadding, int colorIndex, String rgb) {
        super(context);
        System.currentTimeMillis();
        // isAnimated always returns true here, so a colorIndex of -1 with a non-null rgb picks the
        // custom color. rgb should be six hex digits; with the fixed 0x26 alpha in front they make
        // an #AARRGGBB string, and anything else makes Color.parseColor throw
        // IllegalArgumentException.
        if (isAnimated() && colorIndex == -1 && rgb != null) {
            colorSpec = new String[]{"#26" + rgb};
        } else {
            List<String[]> colorSpecList = getPossibleColorList();
            // Any index out of range, including -1 with no rgb, falls back to the first palette
            // entry.
            if (colorSpecList != null && colorIndex >= 0 && colorIndex < colorSpecList.size()) {
                colorSpec = colorSpecList.get(colorIndex);
            } else {
                colorSpec = colorSpecList.get(0);
            }
        }

        size = screenWidth;
        // Both use integer division: a width of 1080 gives unit 27 and cellSize 154.
        unit = size / 40;
        cellSize = size / 7;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorSpec[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit / 3 is integer division too, so 27 gives a 9-pixel stroke. Widths under 120 pixels
        // give 0, which Android draws as a hairline.
        paint.setStrokeWidth(unit / 3);

        rect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Built fresh on each call. A position in this list is the colorIndex the constructor
        // accepts, and all entries share the 0x26 alpha, so every choice has the same see-through
        // level.
        List<String[]> colorSpecList = new LinkedList<>();
        colorSpecList.add(new String[]{"#2687CEFA"});
        colorSpecList.add(new String[]{"#26FFCD02"});
        colorSpecList.add(new String[]{"#260BD318"});
        colorSpecList.add(new String[]{"#26FF0000"});
        colorSpecList.add(new String[]{"#2601FDD7"});
        colorSpecList.add(new String[]{"#26FF2D55"});
        colorSpecList.add(new String[]{"#26C86EDF"});
        colorSpecList.add(new String[]{"#26808000"});
        colorSpecList.add(new String[]{"#26F0A30A"});
        colorSpecList.add(new String[]{"#26A04000"});
        colorSpecList.add(new String[]{"#26CCCCCC"});
        colorSpecList.add(new String[]{"#2676608A"});
        colorSpecList.add(new String[]{"#2687794E"});
        colorSpecList.add(new String[]{"#26D80073"});
        colorSpecList.add(new String[]{"#266D8764"});
        colorSpecList.add(new String[]{"#26825A2C"});
        colorSpecList.add(new String[]{"#264d79ff"});
        colorSpecList.add(new String[]{"#26ff6600"});
        colorSpecList.add(new String[]{"#266A00FF"});
        colorSpecList.add(new String[]{"#261BA1E2"});
        return colorSpecList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole frame first so the see-through outlines always sit on solid black.
        canvas.drawColor(Color.BLACK);

        // Two left columns of stacked, offset square outlines
        for (int i = 0; i < 2; i++) {
            // k runs one ahead of j, so each row's top is offsetY * (j + 1) + cellSize * j. At
            // width 1080, offsetY is 154 + 13 = 167, giving tops of 167, 488 and 809, up to 1772
            // for the sixth row.
            for (int j = 0, k = 1; j < 6; j++, k++) {
                // The left columns start at x = 0 and x = size / 3, which is 0 and 360 at width
                // 1080.
                offsetX = size / 3 * i;
                offsetY = size / 7 + unit / 2;
                // Each cell draws eight squares of side cellSize, shifted diagonally by 0, 3, 3,
                // 5, 6, 7, 1 and -1 units in that order. In the first column the -1 square reaches
                // left of x = 0 and is clipped.
                rect.set(offsetX, offsetY * k + cellSize * j, offsetX + cellSize, offsetY * k + cellSize * j + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX + unit * 3, offsetY * k + cellSize * j + unit * 3, offsetX + unit * 3 + cellSize, offsetY * k + cellSize * j + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX + unit * 3, offsetY * k + cellSize * j + unit * 3, offsetX + unit * 3 + cellSize, offsetY * k + cellSize * j + unit * 3 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX + unit * 5, offsetY * k + cellSize * j + unit * 5, offsetX + unit * 5 + cellSize, offsetY * k + cellSize * j + unit * 5 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX + unit * 6, offsetY * k + cellSize * j + unit * 6, offsetX + unit * 6 + cellSize, offsetY * k + cellSize * j + unit * 6 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX + unit * 7, offsetY * k + cellSize * j + unit * 7, offsetX + unit * 7 + cellSize, offsetY * k + cellSize * j + unit * 7 + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX + unit, offsetY * k + cellSize * j + unit, offsetX + unit + cellSize, offsetY * k + cellSize * j + unit + cellSize);
                canvas.drawRect(rect, paint);
                rect.set(offsetX - unit, offsetY * k + cellSize * j - unit, offsetX - unit + cellSize, offsetY * k + cellSize * j - unit + cellSize);
                canvas.drawRect(rect, paint);
            }
        }

        // Right column
        for (int i = 0, k = 1; i < 6; i++, k++) {
            // Same cell pattern as the left columns, starting two thirds of the way across: x =
            // 720 at width 1080.
            offsetX = size - size / 3;
            offsetY = size / 7 + unit / 2;
            rect.set(offsetX, offsetY * k + cellSize * i, offsetX + cellSize, offsetY * k + cellSize * i + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX + unit * 3, offsetY * k + cellSize * i + unit * 3, offsetX + unit * 3 + cellSize, offsetY * k + cellSize * i + unit * 3 + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX + unit * 3, offsetY * k + cellSize * i + unit * 3, offsetX + unit * 3 + cellSize, offsetY * k + cellSize * i + unit * 3 + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX + unit * 5, offsetY * k + cellSize * i + unit * 5, offsetX + unit * 5 + cellSize, offsetY * k + cellSize * i + unit * 5 + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX + unit * 6, offsetY * k + cellSize * i + unit * 6, offsetX + unit * 6 + cellSize, offsetY * k + cellSize * i + unit * 6 + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX + unit * 7, offsetY * k + cellSize * i + unit * 7, offsetX + unit * 7 + cellSize, offsetY * k + cellSize * i + unit * 7 + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX + unit, offsetY * k + cellSize * i + unit, offsetX + unit + cellSize, offsetY * k + cellSize * i + unit + cellSize);
            canvas.drawRect(rect, paint);
            rect.set(offsetX - unit, offsetY * k + cellSize * i - unit, offsetX - unit + cellSize, offsetY * k + cellSize * i - unit + cellSize);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean isAnimated() {
        // Returning true is what lets the constructor use the custom rgb color.
        return true;
    }
}
