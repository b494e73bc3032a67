/*
 * Paints a static wallpaper of a vertical two-colour gradient crossed by a lattice of zigzag
 * lines. The constructor picks a three-colour palette, sizes the cells from the width, and builds
 * a gradient fill paint and a stroke paint. onDraw fills the whole view, then reuses one Path for
 * twelve horizontal zigzags and twenty vertical ones, resetting it before each so only the current
 * line is stroked.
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

import java.util.LinkedList;
import java.util.List;

public class SlantedGridView extends WallpaperBase {

    int width;
    int height;
    Path path;
    float originX;
    float originY;
    int strokeWidth;
    float cellSize;
    float spacing;
    Paint linePaint;
    Paint fillPaint;
    int unit;
    private String[] palette;

    public SlantedGridView(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // Indexes outside the list fall back to the first palette.
        if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
            palette = colorList.get(paletteIndex);
        } else {
            palette = colorList.get(0);
        }

        this.width = width;
        this.height = height;
        // For width 1080: unit 9 and strokeWidth 18. cellSize and spacing are divided as integers
        // before widening to float, giving 108 and 216.
        unit = this.width / 120;
        strokeWidth = 2 * unit;
        cellSize = width / 10;
        spacing = width / 5;

        // The gradient runs from top to bottom along x = width / 2. The first colour blends into
        // the second over the top 70 percent of the height, and CLAMP holds the second colour
        // below that.
        Shader mShader = new LinearGradient(width / 2,
                0,
                width / 2,
                height,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])},
                new float[]{0, 0.7f},
                Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        // This paint has no anti-alias flag; dithering reduces visible banding in the gradient.
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(mShader);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        // palette[2] is the line colour, the same translucent black in every palette.
        linePaint.setColor(Color.parseColor(palette[2]));
        linePaint.setStrokeWidth(strokeWidth);
        path = new Path();
    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Eleven palettes, each listing the top gradient colour, the bottom gradient colour and
        // the line colour.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#bdc3c7", "#2c3e50", "#26000000"});
        colors.add(new String[]{"#a2ab58", "#636363", "#26000000"});
        colors.add(new String[]{"#99f2c8", "#1f4037", "#26000000"});
        colors.add(new String[]{"#F0C27B", "#c377e0", "#26000000"});
        colors.add(new String[]{"#F4D993", "#704404", "#26000000"});
        colors.add(new String[]{"#C2D3DA", "#81A3A7", "#26000000"});
        colors.add(new String[]{"#F1F3F2", "#272424", "#26000000"});
        colors.add(new String[]{"#F4F3F4", "#D50B53", "#26000000"});
        colors.add(new String[]{"#52591F", "#A3765D", "#26000000"});
        colors.add(new String[]{"#05ACD3", "#012172", "#26000000"});
        colors.add(new String[]{"#F3D4A0", "#D6618F", "#26000000"});
        return colors;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long time = System.currentTimeMillis();
        // A full-size rectangle paints the gradient over the whole view, so it also covers the
        // previous frame.
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRect(rectF, fillPaint);
        // Rows start at y = width / 10 (108 for width 1080) and step down by spacing, so row j
        // sits at 108 + 216j and the last at 2484. originX is never assigned, so it stays 0 and
        // every row begins at the left edge.
        originY = width / 10;
        for (int j = 0; j < 12; j++) {
            // The reset is needed because path is a shared field; without it each row would
            // restroke all earlier rows.
            path.reset();
            // Points alternate between the row baseline and cellSize above it, across 11 cells.
            // For width 1080 the last point is at x = 1188.
            path.moveTo(originX, originY + spacing * j);
            path.lineTo(originX + cellSize, originY + spacing * j - cellSize);
            path.lineTo(originX + cellSize * 2, originY + spacing * j);
            path.lineTo(originX + cellSize * 3, originY + spacing * j - cellSize);
            path.lineTo(originX + cellSize * 4, originY + spacing * j);
            path.lineTo(originX + cellSize * 5, originY + spacing * j - cellSize);
            path.lineTo(originX + cellSize * 6, originY + spacing * j);
            path.lineTo(originX + cellSize * 7, originY + spacing * j - cellSize);
            path.lineTo(originX + cellSize * 8, originY + spacing * j);
            path.lineTo(originX + cellSize * 9, originY + spacing * j - cellSize);
            path.lineTo(originX + cellSize * 10, originY + spacing * j);
            path.lineTo(originX + cellSize * 11, originY + spacing * j - cellSize);
            canvas.drawPath(path, linePaint);
        }
        originY = 0;
        // Columns start at the top edge, spaced by spacing. For width 1080 the twentieth is at x =
        // 19 * 216 = 4104.
        for (int j = 0; j < 20; j++) {
            path.reset();
            // Each column alternates between x = spacing * j and cellSize to its left while
            // descending one cellSize per point. That covers 22 cells, reaching y = 2376 for width
            // 1080.
            path.moveTo(originX + spacing * j, originY);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize);
            path.lineTo(originX + spacing * j, originY + cellSize * 2);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 3);
            path.lineTo(originX + spacing * j, originY + cellSize * 4);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 5);
            path.lineTo(originX + spacing * j, originY + cellSize * 6);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 7);
            path.lineTo(originX + spacing * j, originY + cellSize * 8);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 9);
            path.lineTo(originX + spacing * j, originY + cellSize * 10);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 11);
            path.lineTo(originX + spacing * j, originY + cellSize * 12);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 13);
            path.lineTo(originX + spacing * j, originY + cellSize * 14);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 15);
            path.lineTo(originX + spacing * j, originY + cellSize * 16);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 17);
            path.lineTo(originX + spacing * j, originY + cellSize * 18);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 19);
            path.lineTo(originX + spacing * j, originY + cellSize * 20);
            path.lineTo(originX + spacing * j - cellSize, originY + cellSize * 21);
            path.lineTo(originX + spacing * j, originY + cellSize * 22);
            canvas.drawPath(path, linePaint);
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }


}
