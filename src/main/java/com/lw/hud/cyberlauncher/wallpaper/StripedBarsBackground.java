/*
 * Draws outlined rectangles on black in three columns of six rows. Each cell is a square, a copy
 * offset down and right, and a wider bar offset up and right. One stroke color is used, taken
 * either from a fixed list or from a caller-supplied hex string, and the layout is sized from
 * width alone.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class StripedBarsBackground extends WallpaperBase {
    String[] palette;
    int width;
    int unit;
    Paint paint;
    int cellSize;
    RectF bounds;
    int x,y;

    /**
     * Because isAnimated always returns true, the custom color is used exactly when colorIndex is
     * -1 and color is non-null. Prefixing "#26" adds an alpha byte, so color must be six hex
     * digits or parseColor throws IllegalArgumentException. Otherwise an out-of-range index falls
     * back to the first entry.
     */
    public StripedBarsBackground(Context context, int width, int height, int colorIndex, String color) {
        super(context);

        long seed = System.currentTimeMillis();

        if(isAnimated() && colorIndex==-1 && color!=null){
            palette =new String[]{"#26"+color};
        }else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.palette = colorList.get(colorIndex);
            } else {
                this.palette = colorList.get(0);
            }
        }


        this.width=width;
        // At width 1080, unit is 27, cellSize is 154 and the stroke is 9 px. height is not stored,
        // so row positions depend only on width.
        this.unit=width/40;
        this.cellSize=width/7;

        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/3);
        bounds=new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibColorList =new LinkedList<>();
        possibColorList.add(new String[]{"#2687CEFA"});
        possibColorList.add(new String[]{"#26FFCD02"});
        possibColorList.add(new String[]{"#260BD318"});
        possibColorList.add(new String[]{"#26FF0000"});
        possibColorList.add(new String[]{"#2601FDD7"});
        possibColorList.add(new String[]{"#26FF2D55"});
        possibColorList.add(new String[]{"#26C86EDF"});
        possibColorList.add(new String[]{"#26808000"});
        possibColorList.add(new String[]{"#26F0A30A"});
        possibColorList.add(new String[]{"#26A04000"});
        possibColorList.add(new String[]{"#26CCCCCC"});
        possibColorList.add(new String[]{"#2676608A"});
        possibColorList.add(new String[]{"#2687794E"});
        possibColorList.add(new String[]{"#26D80073"});
        possibColorList.add(new String[]{"#266D8764"});
        possibColorList.add(new String[]{"#26825A2C"});
        possibColorList.add(new String[]{"#264d79ff"});
        possibColorList.add(new String[]{"#26ff6600"});
        possibColorList.add(new String[]{"#266A00FF"});
        possibColorList.add(new String[]{"#261BA1E2"});
        return possibColorList;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        for (int j=0;j<2;j++) {
            for (int i = 0; i < 6; i++) {
                // These columns sit at x = 0 and width/3 (360 at width 1080); the third column
                // comes from the loop below.
                x = (width/3)*j;
                y = (width/7)+unit/2;
                // Row i starts at y*(i+1) + cellSize*i. With y = 154 + 13 = 167, that is 167, then
                // 488, and so on up to 1772 for i = 5.
                bounds.set(x, y * (i + 1) + cellSize * i, x + cellSize, y * (i + 1) + cellSize * i + cellSize);
                canvas.drawRect(bounds, paint);

                bounds.set(x + unit * 3, y * (i + 1) + cellSize * i + unit * 3, x + unit * 3 + cellSize, y * (i + 1) + cellSize * i + unit * 3 + cellSize);
                canvas.drawRect(bounds, paint);

                // The bar is shifted unit*4 right and up and is width/4 - unit/3 wide (261 px at
                // width 1080).
                bounds.set(x + unit * 4, y * (i + 1) + cellSize * i - unit * 4, x + unit * 4 + (width / 4) - unit / 3, y * (i + 1) + cellSize * i - unit * 4 + cellSize);
                canvas.drawRect(bounds, paint);

            }
        }

        for (int i=0;i<6;i++) {
            // The third column sits at width - width/3 (720 at width 1080) with the same cells,
            // except its bar is width/4 - unit wide (243 px).
            x = width-(width/3);
            y=(width/7)+unit/2;
            bounds.set(x,y*(i+1)+cellSize*i,x+cellSize,y*(i+1)+cellSize*i+cellSize);
            canvas.drawRect(bounds,paint);

            bounds.set(x+unit*3,y*(i+1)+cellSize*i+unit*3,x+unit*3+cellSize,y*(i+1)+cellSize*i+unit*3+cellSize);
            canvas.drawRect(bounds,paint);

            bounds.set(x+unit*4,y*(i+1)+cellSize*i-unit*4,x+unit*4+(width/4)-unit,y*(i+1)+cellSize*i-unit*4+cellSize);
            canvas.drawRect(bounds,paint);

        }
    }
}
