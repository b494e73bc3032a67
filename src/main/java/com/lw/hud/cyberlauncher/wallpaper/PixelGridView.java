/*
 * Draws a wallpaper of outlined boxes on a grid, overlaid with rows of binary-digit text, all in
 * one translucent color on black. The constructor picks that color, derives a grid step from size
 * and precomputes every grid coordinate as a whole multiple of that step. It also prepares one
 * Paint and one RectF, and onDraw reuses both for every box, so drawing reads fields and creates
 * no objects. The Paint ends each draw in fill mode for the text, which is why onDraw sets stroke
 * mode again before the first box.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import java.util.LinkedList;
import java.util.List;

public class PixelGridView extends WallpaperBase {

    /**
     * Length the grid is scaled from; onDraw also derives the text size from it.
     */
    int size;

    /**
     * Shared by every box and text call; onDraw changes its style and stroke width partway
     * through, so each draw has to set them back first.
     */
    Paint paint;
    /**
     * Reused for every box, so onDraw only updates its bounds instead of creating a new rectangle
     * per shape.
     */
    RectF rect;

    /**
     * The chosen palette entry; in this class each entry holds one color, and only colors[0] is
     * read.
     */
    String[] colors;

    /**
     * gridStepN holds N times the integer step computed in the constructor, so every value is a
     * whole number; box columns use up to gridStep17 and rows go down to gridStep30.
     */
    float gridStep1;
    float gridStep2;
    float gridStep3;
    float gridStep4;
    float gridStep5;
    float gridStep6;
    float gridStep7;
    float gridStep8;
    float gridStep9;
    float gridStep10;
    float gridStep11;
    float gridStep12;
    float gridStep13;
    float gridStep14;
    float gridStep15;
    float gridStep16;
    float gridStep17;
    float gridStep18;
    float gridStep19;
    float gridStep20;
    float gridStep21;
    float gridStep22;
    float gridStep23;
    float gridStep24;
    float gridStep25;
    float gridStep26;
    float gridStep27;
    float gridStep28;
    float gridStep29;
    float gridStep30;

    /**
     * Chooses the drawing color, scales the grid from size and prepares the Paint; a colorIndex
     * outside the palette list falls back to entry 0.
     */
    public PixelGridView(Context context, int size, int minColorIndex, int colorIndex, String accentColor) {
        super(context);

        long time_s = System.currentTimeMillis();

        // isAnimated() always returns true here, so a colorIndex of -1 with a non-null accentColor
        // uses that accent alone, prefixed with alpha 26; accentColor must then be six hex digits
        // or Color.parseColor will throw.
        if (isAnimated() && colorIndex == -1 && accentColor != null) {
            colors = new String[]{"#26" + accentColor};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // The range check keeps get() valid: with the 20 palettes below, colorIndex 20, or -1
            // with a null accent, both give palette 0.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.size = size;

        final int divider = 17;

        // Integer division drops the remainder: size 1080 gives step 63, so gridStep17 = 1071
        // spans the columns and gridStep30 = 1890 is the lowest row edge.
        final int step = size / divider;

        gridStep1 = step;
        gridStep2 = step * 2;
        gridStep3 = step * 3;
        gridStep4 = step * 4;
        gridStep5 = step * 5;
        gridStep6 = step * 6;
        gridStep7 = step * 7;
        gridStep8 = step * 8;
        gridStep9 = step * 9;
        gridStep10 = step * 10;
        gridStep11 = step * 11;
        gridStep12 = step * 12;
        gridStep13 = step * 13;
        gridStep14 = step * 14;
        gridStep15 = step * 15;
        gridStep16 = step * 16;
        gridStep17 = step * 17;
        gridStep18 = step * 18;
        gridStep19 = step * 19;
        gridStep20 = step * 20;
        gridStep21 = step * 21;
        gridStep22 = step * 22;
        gridStep23 = step * 23;
        gridStep24 = step * 24;
        gridStep25 = step * 25;
        gridStep26 = step * 26;
        gridStep27 = step * 27;
        gridStep28 = step * 28;
        gridStep29 = step * 29;
        gridStep30 = step * 30;

        // Outline mode with a 4 px stroke for the boxes; onDraw repeats these two settings because
        // the text pass overwrites them.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        rect = new RectF();
    }

    /**
     * Builds twenty single-color palettes as '#' + alpha + RRGGBB; the int 26 is printed in
     * decimal, but Color.parseColor reads those two digits as the hex alpha byte, so every color
     * is drawn faint over the black background.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();

        int alpha = 26;


        // Plain RGB hex digits with no '#' or alpha; both are prepended when each palette is
        // built.
        String color0 = "FF0000"; //red
        String color1 = "FFCD02"; //yellow
        String color2 = "0BD318"; //green
        String color3 = "87CEFA"; //blue
        String color4 = "01FDD7"; //blue
        String color5 = "b3ffb3"; //light green
        String color6 = "C86EDF"; //violet

        colors.add(new String[]{"#" + alpha + color0});
        colors.add(new String[]{"#" + alpha + color1});
        colors.add(new String[]{"#" + alpha + color2});
        colors.add(new String[]{"#" + alpha + color3});
        colors.add(new String[]{"#" + alpha + color4});
        colors.add(new String[]{"#" + alpha + color5});
        colors.add(new String[]{"#" + alpha + color6});

        String color7 = "808000"; //olive
        String color8 = "F0A30A"; //amber
        String color9 = "A04000"; //brown
        String color10 = "CCCCCC"; //silver

        colors.add(new String[]{"#" + alpha + color7});
        colors.add(new String[]{"#" + alpha + color8});
        colors.add(new String[]{"#" + alpha + color9});
        colors.add(new String[]{"#" + alpha + color10});


        String color11 = "76608A";
        String color12 = "87794E";
        String color13 = "D80073"; //Crimson
        String color14 = "6D8764";
        String color15 = "825A2C";

        colors.add(new String[]{"#" + alpha + color11});
        colors.add(new String[]{"#" + alpha + color12});
        colors.add(new String[]{"#" + alpha + color13});
        colors.add(new String[]{"#" + alpha + color14});
        colors.add(new String[]{"#" + alpha + color15});

        String color16 = "4d79ff"; //indigo
        String color17 = "ff6600"; //orange
        String color18 = "6A00FF"; //violet
        String color19 = "1BA1E2"; //blue

        colors.add(new String[]{"#" + alpha + color16});
        colors.add(new String[]{"#" + alpha + color17});
        colors.add(new String[]{"#" + alpha + color18});
        colors.add(new String[]{"#" + alpha + color19});

        return colors;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints the whole canvas black, covering whatever the previous frame left.
        canvas.drawColor(Color.BLACK);

        // Added only to each box's left and top, so every box is inset 10 px from the upper-left
        // corner of its cells; the same value becomes the stroke width for the text pass.
        final int small = 10;

        // Restores the box settings because the previous onDraw ended with FILL style and width
        // 10; without this, boxes after the first frame would be drawn filled.
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        // Row k of boxes runs vertically from small + gridStep k to gridStep(k+1). With step 63,
        // this first box is (10, 10, 63, 63) and the next one is (199, 10, 378, 63). Most rows
        // hold three boxes, but row 0 holds four.
        rect.set(small, small, gridStep1, gridStep1);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep3, small, gridStep6, gridStep1);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep9, small, gridStep11, gridStep1);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small, gridStep16, gridStep1);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep7, small + gridStep1, gridStep8, gridStep2);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep11, small + gridStep1, gridStep12, gridStep2);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep16, small + gridStep1, gridStep17, gridStep2);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep2, small + gridStep2, gridStep5, gridStep3);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep6, small + gridStep2, gridStep7, gridStep3);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep12, small + gridStep2, gridStep14, gridStep3);
        canvas.drawRect(rect, paint);


        rect.set(small, small + gridStep3, gridStep1, gridStep4);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep7, small + gridStep3, gridStep10, gridStep4);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep3, gridStep16, gridStep4);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep2, small + gridStep4, gridStep4, gridStep5);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep11, small + gridStep4, gridStep13, gridStep5);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep4, gridStep16, gridStep5);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep6, small + gridStep5, gridStep8, gridStep6);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep10, small + gridStep5, gridStep11, gridStep6);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep5, gridStep14, gridStep6);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep6, gridStep3, gridStep7);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep7, small + gridStep6, gridStep9, gridStep7);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep15, small + gridStep6, gridStep17, gridStep7);
        canvas.drawRect(rect, paint);


        // Row 7 has only these two boxes, and row 8 has just the single one that follows.
        rect.set(small + gridStep4, small + gridStep7, gridStep6, gridStep8);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep10, small + gridStep7, gridStep13, gridStep8);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep8, gridStep15, gridStep9);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep2, small + gridStep9, gridStep4, gridStep10);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep9, small + gridStep9, gridStep11, gridStep10);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep9, gridStep16, gridStep10);
        canvas.drawRect(rect, paint);


        rect.set(small, small + gridStep10, gridStep1, gridStep11);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep6, small + gridStep10, gridStep8, gridStep11);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep11, small + gridStep10, gridStep12, gridStep11);
        canvas.drawRect(rect, paint);


        rect.set(small, small + gridStep11, gridStep1, gridStep12);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep5, small + gridStep11, gridStep7, gridStep12);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep11, gridStep15, gridStep12);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep12, gridStep2, gridStep13);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep4, small + gridStep12, gridStep8, gridStep13);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep10, small + gridStep12, gridStep12, gridStep13);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep13, gridStep2, gridStep14);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep3, small + gridStep13, gridStep5, gridStep14);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep13, gridStep16, gridStep14);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep3, small + gridStep14, gridStep4, gridStep15);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep9, small + gridStep14, gridStep12, gridStep15);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep15, small + gridStep14, gridStep16, gridStep15);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep3, small + gridStep15, gridStep6, gridStep16);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep9, small + gridStep15, gridStep11, gridStep16);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep15, gridStep16, gridStep16);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep7, small + gridStep16, gridStep8, gridStep17);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep11, small + gridStep16, gridStep12, gridStep17);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep16, small + gridStep16, gridStep17, gridStep17);
        canvas.drawRect(rect, paint);


        // From row 17 onward, several rows reuse the column spans of the row fifteen above: row 17
        // matches row 2, and row 24 matches row 9.
        rect.set(small + gridStep2, small + gridStep17, gridStep5, gridStep18);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep6, small + gridStep17, gridStep7, gridStep18);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep12, small + gridStep17, gridStep14, gridStep18);
        canvas.drawRect(rect, paint);


        rect.set(small, small + gridStep18, gridStep1, gridStep19);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep7, small + gridStep18, gridStep10, gridStep19);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep18, gridStep16, gridStep19);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep2, small + gridStep19, gridStep4, gridStep20);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep11, small + gridStep19, gridStep13, gridStep20);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep19, gridStep16, gridStep20);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep6, small + gridStep20, gridStep8, gridStep21);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep10, small + gridStep20, gridStep11, gridStep21);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep20, gridStep14, gridStep21);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep21, gridStep3, gridStep22);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep7, small + gridStep21, gridStep9, gridStep22);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep15, small + gridStep21, gridStep17, gridStep22);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep4, small + gridStep22, gridStep6, gridStep23);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep10, small + gridStep22, gridStep13, gridStep23);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep15, small + gridStep22, gridStep16, gridStep23);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep23, gridStep2, gridStep24);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep7, small + gridStep23, gridStep9, gridStep24);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep23, gridStep15, gridStep24);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep2, small + gridStep24, gridStep4, gridStep25);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep9, small + gridStep24, gridStep11, gridStep25);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep24, gridStep16, gridStep25);
        canvas.drawRect(rect, paint);


        rect.set(small, small + gridStep25, gridStep1, gridStep26);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep6, small + gridStep25, gridStep8, gridStep26);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep11, small + gridStep25, gridStep12, gridStep26);
        canvas.drawRect(rect, paint);


        rect.set(small, small + gridStep26, gridStep1, gridStep27);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep5, small + gridStep26, gridStep7, gridStep27);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep13, small + gridStep26, gridStep15, gridStep27);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep27, gridStep2, gridStep28);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep4, small + gridStep27, gridStep8, gridStep28);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep10, small + gridStep27, gridStep12, gridStep28);
        canvas.drawRect(rect, paint);


        rect.set(small + gridStep1, small + gridStep28, gridStep2, gridStep29);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep3, small + gridStep28, gridStep7, gridStep29);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep14, small + gridStep28, gridStep16, gridStep29);
        canvas.drawRect(rect, paint);


        // Last box row, whose bottom edge at gridStep30 is the lowest point of the grid.
        rect.set(small + gridStep3, small + gridStep29, gridStep4, gridStep30);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep9, small + gridStep29, gridStep12, gridStep30);
        canvas.drawRect(rect, paint);

        rect.set(small + gridStep15, small + gridStep29, gridStep16, gridStep30);
        canvas.drawRect(rect, paint);


        // Switches to filled glyphs for the text; the next onDraw resets both of these settings
        // before drawing boxes.
        paint.setStrokeWidth(small);
        paint.setStyle(Paint.Style.FILL);

        // Integer division: size 1080 gives a text size of 67 px.
        paint.setTextSize(size / 16);

        paint.setLinearText(true);
        // setLetterSpacing exists only from API 21 and takes ems, so a value of 1 adds a gap of
        // one text size between digits, 67 px at size 1080.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setLetterSpacing(1);
        }

        // The y argument is the text baseline, so each line sits on a grid line, such as gridStep1
        // = 63 here; x starts at 0 or at a small multiple of the step.
        canvas.drawText("101010101010101010101010101010", 0, gridStep1, paint);
        canvas.drawText("010101010101010101010101010101", gridStep2, gridStep3, paint);
        canvas.drawText("1100110011001100110011001100", 0, gridStep5, paint);
        canvas.drawText("0110011001100011000110001100", gridStep3, gridStep7, paint);
        canvas.drawText("11001100110011001100110011001100", gridStep2, gridStep14, paint);
        canvas.drawText("01010101010101010101010101010101", gridStep1, gridStep16, paint);
        canvas.drawText("101011001110101100111010110011", 0, gridStep18, paint);
        canvas.drawText("010101010101010101010101010101", 0, gridStep23, paint);
        canvas.drawText("1100011000110001100110001100", gridStep2, gridStep25, paint);
        canvas.drawText("0001110001110001110001110001", gridStep1, gridStep27, paint);
        canvas.drawText("101011001110101100111010110011", 0, gridStep29, paint);
        // These remaining lines take baselines between the earlier ones, at rows 9, 11, 13, 19 and
        // 21.
        canvas.drawText("101010101010101010101010101010", gridStep1, gridStep9, paint);
        canvas.drawText("010101010101010101010101010101", 0, gridStep11, paint);
        canvas.drawText("1100110011001100110011001100", gridStep1, gridStep13, paint);
        canvas.drawText("010101010101010101010101010101", gridStep1, gridStep19, paint);
        canvas.drawText("1100011000110001100110001100", 0, gridStep21, paint);
    }
}
