/*
 * Draws a full-screen vertical gradient with two overlapping grids of outlined rounded squares on
 * top. The constructor chooses a four-color palette and calls configure, which derives stroke
 * width, corner radius and grid spacing from the size and builds the paints that onDraw relies on.
 * The second grid starts further up and left and has one extra row and column, so its tiles fall
 * between and beyond those of the first. Each frame logs how long onDraw took.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class TileWallpaper2  extends WallpaperBase {
    Paint fillPaint;
     int columnSpacing;
     /**
      * Single rectangle that drawTile reuses for every tile; configure allocates it once.
      */
     RectF rect;
    int offsetX;
    int offsetY;
    int cornerRadius;
     int strokeWidth;
    int rowSpacing;
    Path path;
    Paint strokePaint;
    /**
     * Set at the start of each onDraw; the log line measures from this point.
     */
    long lastFrameTime = System.currentTimeMillis();
    Paint gradientPaint;

    /**
     * Index 0 strokes the tiles, and indices 2 and 3 are the gradient ends.
     */
    String[]  colors;

    int width;
    int height;
    @Override
    public boolean isAnimated() {
        return true;
    }

    public TileWallpaper2(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // Out-of-range indices, including negative ones, fall back to palette 0.
        if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
            colors =  possibleColorList.get(colorIndex);
        }
        else{
            colors=possibleColorList.get(0);
        }
        this.width=width;
        this.height=height;
        configure(width,height);
    }



    /**
     * Outlines a square of side 2 * size centred on (x, y), with corners rounded by cornerRadius.
     */
    private void drawTile(Canvas c,int x, int y, int size) {
        rect.set(x - size, y - size, x + size, y + size);
        c.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
    }

    void configure(int width,int height) {
        // With a zero dimension nothing below runs, so rect, path and all paints stay null.
        if (width == 0 || height == 0) return;
                                                this.width = width;
                                                this.height = height;

                                                // For 1080×1920 this gives strokeWidth 18,
                                                // cornerRadius 36, rowSpacing 480 - 72 = 408 and
                                                // columnSpacing 360.
                                                strokeWidth = width / 60;
                                                cornerRadius = strokeWidth * 2;
                                                rowSpacing = (height / 4) - strokeWidth * 4;
                                                columnSpacing = width / 3;

                                                rect = new RectF();
                                                path = new Path();

                                                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                strokePaint.setStyle(Paint.Style.STROKE);
                                                // With integer math, 18 * 3 / 4 gives 13.
                                                strokePaint.setStrokeWidth(strokeWidth * 3 / 4);
                                                strokePaint.setColor(Color.parseColor(colors[0]));

                                                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                fillPaint.setStyle(Paint.Style.FILL);
                                                fillPaint.setColor(Color.parseColor(colors[1]) );

                                                // The gradient runs from colors[2] at the top to
                                                // colors[3] at the bottom. Six-digit entries parse
                                                // as fully opaque in Color.parseColor.
                                                LinearGradient gradient=new LinearGradient(width/2, 0, width/2, height,
                                                         new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])},
                                                        new float[]{0,1f}, Shader.TileMode.CLAMP);
                                                gradientPaint=new Paint();
                                                gradientPaint.setDither(true);
                                                gradientPaint.setStyle(Paint.Style.FILL);
                                                gradientPaint.setShader(gradient);


    }


    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list=new LinkedList<>();
        list.add(new String[]{"#0D000000","#0DFFFFFF","#FFA43931","#FF1D4350"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#79003E","#ffedbc"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#13547a","#3AFFB9"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#FD2BA9","#dfa579"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#1B1452","#50c9c3"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#99B34D","#33001b"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#C38D9E","#6dd5ed"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#8D8741","#485563"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#2F2FA2","#ffdde1"});
        list.add(new String[]{"#0D000000","#0DFFFFFF","#1e3c72","#5CDB95"});
         return list;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        lastFrameTime = System.currentTimeMillis();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        c.drawRect(new RectF(0, 0, width, height), gradientPaint);

        // First grid is 3 columns by 5 rows of tiles with half-size width/6. At 1080×1920 the
        // columns step 360 + 72 = 432, to x = 108, 540 and 972, and the rows step 408 from y = 137
        // to 1769.
        int cols = 3;
        int rows = 5;

        offsetX = width / 10;
        for (int x = 0; x < cols; x++) {
            // offsetY restarts at the top for each column.
            offsetY = height / 14;
            for (int y = 0; y < rows; y++) {
                drawTile(c, offsetX, offsetY, width / 6);
                offsetY += rowSpacing;
            }
            offsetX += columnSpacing + width / 15;
        }


        // Second grid is 4 by 6, starting at (-108, -71) for 1080×1920. Its columns at x = -108,
        // 324, 756 and 1188 fall between the first grid's columns, and the outer tiles extend past
        // the edges.
        offsetX = -width / 10;
        for (int x = 0; x < cols + 1; x++) {
            offsetY = -height / 27;
            for (int y = 0; y < rows + 1; y++) {
                drawTile(c, offsetX, offsetY, width / 6);
                offsetY += rowSpacing;
            }
            offsetX += columnSpacing + width / 15;
        }


        // renderTime covers only this onDraw, because lastFrameTime was set at its start.
        long endTime = System.currentTimeMillis();
        long renderTime = endTime - lastFrameTime;
        Log.d("wallpaperTime", this.getClass().getSimpleName()+"-"+ (renderTime));
    }
}
