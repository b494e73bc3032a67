/*
 * Draws a wallpaper of a square grid of thin lines larger than the screen, darkened toward the
 * edges by one thick translucent oval ring. The constructor takes either a preset palette by index
 * or, when the index is -1, a colour from the caller. It also precomputes the grid extent, the
 * cell size and both paints. onDraw only reads those fields: it paints black, then the vertical
 * and horizontal lines, then the ring.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class GridView extends WallpaperBase {
    int width;
    int height;
    int centerX, centerY;
    /**
     * Grid edges in canvas coordinates. Left and right always lie off-screen because span is at
     * least the full width.
     */
    float top, left, right, bottom, gridWidth, gridHeight;
    float unit;
    float cellWidth, cellHeight;
    Paint gridPaint,ringPaint;
    RectF bounds;
    int span;

    String[] palette;

    public GridView(Context context, int width, int height, int colorIndex, String color) {
        super(context);
        // color must be six hex digits without '#'. The "#33" prefix turns it into an ARGB value
        // with alpha 0x33, and any other length makes Color.parseColor throw. Because isAnimated
        // is called here, a subclass returning false always takes the preset branch.
        if (isAnimated() && colorIndex == -1 && color != null) {
            // build the palette from the given color
            palette = new String[]{"#33" + color, "#80000000"};
        } else {
            // use one of the predefined palettes
            List<String[]> paletteList = getPossibleColorList();
            // Out-of-range indexes fall back to the first of the twenty presets.
            if (paletteList != null && colorIndex >= 0 && colorIndex < paletteList.size()) {
                palette = paletteList.get(colorIndex);
            } else {
                palette = paletteList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // width/35 divides as ints before widening to float, so a width of 1080 gives 30.0, not
        // 30.86.
        unit = width/35;
        centerX = width/2;
        centerY = height/2;
        // span = half the size of the grid around the centre
        span = width+(centerY/2);
        // For 1080x1920: span = 1080 + 480 = 1560, so left is -1020, right 2100, top -600 and
        // bottom 2520.
        left = centerX - span;
        right = centerX + span;
        top = centerY - span;
        bottom = centerY + span;
        // Both sides equal 2*span, so the grid is square and cellWidth equals cellHeight: 3120/34
        // ≈ 91.8 in the example.
        gridWidth = right-left;
        gridHeight = bottom-top;
        cellWidth = gridWidth/34;
        cellHeight = gridHeight/34;

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();

        // Line thickness is a fifth of unit, 6 in the example.
        gridPaint.setStrokeWidth(unit/5);
        gridPaint.setColor(Color.parseColor(palette[0]));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setDither(true);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setPathEffect(new CornerPathEffect(0));

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The ring stroke is ten cells thick (≈918) and centred on the oval, so about 459 of it
        // lies on each side of the bounds.
        ringPaint.setStrokeWidth(cellHeight*10);
        ringPaint.setColor(Color.parseColor(palette[1]));
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#3387CEFA", "#80000000"});
        possibleColorList.add(new String[]{"#33FFCD02", "#80000000"});
        possibleColorList.add(new String[]{"#330BD318", "#80000000"});
        possibleColorList.add(new String[]{"#33FF0000", "#80000000"});
        possibleColorList.add(new String[]{"#3301FDD7", "#80000000"});
        possibleColorList.add(new String[]{"#33FF2D55", "#80000000"});
        possibleColorList.add(new String[]{"#33C86EDF", "#80000000"});
        possibleColorList.add(new String[]{"#33808000", "#80000000"});
        possibleColorList.add(new String[]{"#33F0A30A", "#80000000"});
        possibleColorList.add(new String[]{"#33A04000", "#80000000"});
        possibleColorList.add(new String[]{"#33CCCCCC", "#80000000"});
        possibleColorList.add(new String[]{"#3376608A", "#80000000"});
        possibleColorList.add(new String[]{"#3387794E", "#80000000"});
        possibleColorList.add(new String[]{"#33D80073", "#80000000"});
        possibleColorList.add(new String[]{"#336D8764", "#80000000"});
        possibleColorList.add(new String[]{"#33825A2C", "#80000000"});
        possibleColorList.add(new String[]{"#334d79ff", "#80000000"});
        possibleColorList.add(new String[]{"#33ff6600", "#80000000"});
        possibleColorList.add(new String[]{"#336A00FF", "#80000000"});
        possibleColorList.add(new String[]{"#331BA1E2", "#80000000"});

        return possibleColorList;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);
        // Uses cellWidth for the vertical margins too, which matches because cells are square. In
        // the example the oval spans x -459 to 1539, so at its widest point the ring's inner edge
        // lands at about x=0.
        bounds.set(-5*cellWidth,-5*cellWidth,width+5*cellWidth,height+(9*cellWidth)/2);

        // The strict < test stops before right, subject to float rounding from the repeated
        // additions, so about 34 lines are drawn each way.
        for (float x = left; x<right; x += cellWidth) {
            canvas.drawLine(x,top, x,bottom, gridPaint);
        }
        for (float y = top; y < bottom; y += cellHeight) {
            canvas.drawLine(left,y,right,y, gridPaint);
        }
        // A sweep of -360 covers the full oval, and useCenter false strokes only the outline,
        // without wedges to the centre.
        canvas.drawArc(bounds, 0, -360, false, ringPaint);


    }

    /**
     * Returns true, which also enables the custom-colour branch in the constructor.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
