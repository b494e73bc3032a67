/*
 * Draws a still wallpaper in one translucent color: a black background crossed by two fans of
 * thick lines from the left corners, with an arrowhead outline, an inner chevron and dots near the
 * left edge. The constructor picks the color, turns width and height into integer layout units,
 * and builds both paints and the fixed arrow path once. onDraw only reuses these, so a new size
 * needs a new instance.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class ColorPickerView extends WallpaperBase {

    Path arrowPath;
    Path fanPathTop;
    Path fanPathBottom;

    Paint dotPaint;
    Paint gridPaint;

    int width;
    int height;

    int columnX;
    int centerY;
    int centerX;
    int spokeOffset;
    int smallStep;
    int circleTop;
    int lineSpacing;
    int dotRadius;
    int circleOffset;
    String[] colors;

    public ColorPickerView(Context context, int width, int height, int selectedIndex, String currentColor) {
        super(context);

        System.currentTimeMillis();

        // isAnimated always returns true here, so this branch runs exactly when selectedIndex is
        // -1 and a color is given. The prefix adds the alpha byte every preset uses, so
        // currentColor must be six hex digits or Color.parseColor below throws.
        if (isAnimated() && selectedIndex == -1 && currentColor != null) {
            colors = new String[]{"#26" + currentColor};
        } else {
            List<String[]> colorList = getPossibleColorList();

            // Any index outside the table, such as -1 with a null currentColor or 20 with twenty
            // presets, falls back to the first preset.
            if (colorList == null || selectedIndex < 0 || selectedIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(selectedIndex);
            }
        }

        this.width = width;
        this.height = height;

        // Integer division throughout: a 1080x1920 view gives smallStep 30, columnX 60, dotRadius
        // 15, centerX 360, spokeOffset 135, centerY 960, circleTop 480, lineSpacing 274 and
        // circleOffset 240.
        smallStep=width/35;
        columnX=smallStep*2;
        dotRadius=smallStep/2;
        centerX =width/3;
        spokeOffset=width/8;
        centerY =height/2;
        circleTop=height/4;
        lineSpacing=height/7;
        circleOffset=height/8;

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setDither(true);
        gridPaint.setColor(Color.parseColor(colors[0]));
        gridPaint.setStrokeWidth(2);
        gridPaint.setStyle(Paint.Style.STROKE);


        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copying gridPaint carries over antialiasing and dither; width and style are then
        // overridden so dots and fan rays draw thick and filled.
        dotPaint.set(gridPaint);
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(10);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        fanPathTop = new Path();
        fanPathBottom = new Path();
        arrowPath = new Path();

         //arrowhead
        arrowPath.moveTo(columnX, circleTop);
        arrowPath.lineTo(columnX, height - circleTop); // down the left side
        arrowPath.lineTo(centerX, centerY); // point right
        arrowPath.lineTo(columnX, circleTop);  // up to top of arrow


        // The second moveTo starts a separate open polyline, so the chevron is not joined to the
        // outer triangle.
        arrowPath.moveTo(columnX, circleTop+circleOffset); // inner chevron top
        arrowPath.lineTo(centerX-spokeOffset, centerY); // point right
        arrowPath.lineTo(columnX, height-circleTop-circleOffset); // inner chevron bottom
    }

    @Override
    public List<String[]> getPossibleColorList(){
        // Twenty single-color entries, so valid indexes are 0 to 19.
        List<String[]> colorList = new LinkedList<String[]>();


        colorList.add(new String[]{ "#260BD318"});
        colorList.add(new String[]{ "#26FFCD02"});
        colorList.add(new String[]{ "#26FF0000"});
        colorList.add(new String[]{ "#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});

        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});

        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});

        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});


        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});


        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);


        // Top fan: rays from the top-left corner to the right edge at lineSpacing*i for i 0 to 7;
        // for height 1920 the last ends at y 1918. One Path is reset and reused per ray.
        for (int i = 0; i < 8; i++){
            fanPathTop.reset();
            fanPathTop.moveTo(0,0);
            fanPathTop.lineTo(width,lineSpacing*i);
            canvas.drawPath(fanPathTop, dotPaint);
        }

        // Bottom fan: rays from the bottom-left corner to y = lineSpacing*8 down to lineSpacing*1,
        // so the first one ends past the bottom edge (2192 for height 1920).
        for (int i = 8; i > 0; i--){
            fanPathBottom.reset();
            fanPathBottom.moveTo(0,height);
            fanPathBottom.lineTo(width,lineSpacing*i);
            canvas.drawPath(fanPathBottom, dotPaint);
        }

        canvas.drawCircle(columnX, circleTop, dotRadius, dotPaint); // top corner dot
        canvas.drawCircle(columnX, height-circleTop, dotRadius, dotPaint); // bottom corner dot
        canvas.drawCircle(columnX, circleTop+circleOffset, dotRadius, dotPaint); // inner chevron top dot
        canvas.drawCircle(columnX, height-circleTop-circleOffset, dotRadius, dotPaint); // inner chevron bottom dot
        canvas.drawCircle(centerX, centerY, dotRadius, dotPaint); // arrow tip dot
        canvas.drawCircle(centerX-spokeOffset, centerY, dotRadius, dotPaint); // inner chevron tip dot
        // Drawn last with the thin stroke so the outline sits over the fans and dots.
        canvas.drawPath(arrowPath, gridPaint); // arrow path
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
