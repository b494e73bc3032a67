/*
 * Fills the canvas with the first palette colour, then tiles it with two interleaved sets of oval
 * outlines in the second colour, one set tilted +45 degrees and the other -45, which gives a woven
 * lattice. The constructor runs configure, which picks the palette, derives every size from the
 * width (stroke unit = width/60, cell = width/6) and builds the Paint and RectF that onDraw and
 * drawTile reuse on every frame. If configure gets both width and height as zero it sets nothing,
 * so palette and the paints stay null. Each draw logs its elapsed milliseconds.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class GridWallpaper3 extends WallpaperBase {
    Paint gridPaint;

    RectF tileBounds;

    long drawStartTime;
    int cellSize;
    int unit;
    int offsetX;
    int offsetY;

    private String[] palette;
    int width, height;

    public GridWallpaper3(Context context, int width, int height, int paletteIndex) {
        super(context);
        configure(width, height, paletteIndex);
    }

    // Draws one oval outline, inset by the stroke unit on each side.
    void drawTile(Canvas canvas, int x, int y, int width, int height) {
        // The width and height passed in are half-extents, cellSize and cellSize/2; at a width of
        // 1080 (unit 18, cell 180) the oval spans x-144..x+144 and y-72..y+72, so it is 288 by
        // 144.
        tileBounds.set(x - width + unit*2, y - height + unit, x + width - unit*2, y + height - unit);
        canvas.drawArc(tileBounds, 0, 360, false, gridPaint);
    }

    void configure(int width, int height, int paletteIndex) {
        if (width != 0 || height != 0) {
            List<String[]> possibleColorList = getPossibleColorList();

            // Any out-of-range index, for example 7 or -1, falls back to palette 0 rather than
            // failing.
            if (possibleColorList==null || paletteIndex >= possibleColorList.size() || paletteIndex < 0) {
                palette = possibleColorList.get(0);
            } else {
                palette = possibleColorList.get(paletteIndex);
            }

            this.width = width;
            this.height = height;
            // For example, 1080 gives 18. Widths under 60 give 0, and a stroke width of 0 draws
            // Android hairlines.
            unit = width / 60;
            offsetX = 0;
            offsetY = 0;

            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint.setStrokeWidth(unit);
            gridPaint.setColor(Color.parseColor(palette[1]));
            gridPaint.setStyle(Paint.Style.STROKE);

            cellSize = width / 6;

            tileBounds = new RectF();
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#FF000000", "#1DFFFFFF"});
        paletteList.add(new String[]{"#dedede", "#80000000"});
        paletteList.add(new String[]{"#71bda9", "#f7bf92"});
        paletteList.add(new String[]{"#ff666b", "#f1b8ff"});
        paletteList.add(new String[]{"#a342c7", "#fcff69"});
        return paletteList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStartTime = System.currentTimeMillis();

        canvas.drawColor(Color.parseColor(palette[0]));

        int cellHeight = cellSize /2;
        int offsetHeight = cellHeight;
        // The row step is twice an oval height plus two stroke units, doubled. At 1080 it is (180
        // + 36) * 2 = 432, and columns step 360 from x = 180.
        for(int y = cellHeight; y <= height; y+=(offsetHeight*2 + unit*2)*2) {
            int h = y + offsetY;
            for(int x = cellSize; x <= width; x += cellSize *2) {
                int w = x + offsetX;
                    canvas.save();
                    // Rotating about the tile centre tilts the oval in place. save and restore
                    // stop the rotations from piling up across tiles.
                    canvas.rotate(45, w, h);
                    drawTile(canvas, w, h, cellSize, cellHeight);
                    canvas.restore();
            }
        }

        // This set starts at y = -cellHeight - 2*unit and x = 0. At 1080 the rows are -126, 306,
        // 738, each exactly half a step (216) from the first set's rows 90, 522, and so on, and
        // the columns are shifted by half a column step.
        for(int y = -cellHeight-unit*2; y <= height; y+=(offsetHeight*2 + unit*2)*2) {
            int h = y + offsetY;
            for(int x = 0; x <= width; x += cellSize *2) {
                int w = x + offsetX;
                canvas.save();
                canvas.rotate(-45, w, h);
                drawTile(canvas, w, h, cellSize, cellHeight);
                canvas.restore();
            }
        }

        Log.d("wallpaperTime", this.getClass().getSimpleName() + "-" + (System.currentTimeMillis() - drawStartTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
