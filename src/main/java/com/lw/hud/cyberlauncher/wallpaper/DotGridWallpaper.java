/*
 * Paints a wallpaper of stroked concentric rings over a vertical two-colour gradient, laid out as
 * two offset grids. The constructor stores the size and calls configure. configure picks a
 * palette, derives every spacing from the width and height, and builds the paints that onDraw
 * reuses on each frame. onDraw fills the background, draws both grids through drawRings and logs
 * how long the frame took.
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

public class DotGridWallpaper extends WallpaperBase {

    @Override
    public boolean isAnimated() {
        return true;
    }

    Paint backgroundPaint;
    Paint fillPaint;
    Paint strokePaint;
    /**
     * Pixel sizes set by configure from the screen size; rowY and columnX only serve as loop
     * cursors inside onDraw.
     */
    int unit;
    int radius;
    int rowSpacing;
    int columnSpacing;
    int rowY;
    int columnX;
    int width;
    int height;
    long lastDrawTime;
    int paletteIndex;
    private String[] palette;

    public DotGridWallpaper(Context context, int width, int height, int paletteIndex) {
        super(context);
        this.paletteIndex = paletteIndex;

        this.width = width;
        this.height = height;

        this.configure(width, height);
    }

    // Draws five concentric rings, each one radius step wider than the last.
    private void drawRings(Canvas canvas, int x, int y, int curRadius) {
        for (int temp = 0; temp < 5; temp++) {
            canvas.drawCircle(x, y, curRadius, strokePaint);
            curRadius += radius;
        }
    }

    void configure(int width, int height) {
        // Nothing is set unless both sizes are non-zero, so onDraw depends on an earlier call with
        // real sizes to have its paints.
        if (width != 0 && height != 0) {

            List<String[]> paletteList = this.getPossibleColorList();
            // An index outside the list falls back to the first palette.
            if (paletteList != null && this.paletteIndex >= 0 && this.paletteIndex < paletteList.size()) {
                palette = paletteList.get(this.paletteIndex);
            } else {
                palette = paletteList.get(0);
            }

            this.width = width;
            this.height = height;
            // Integer division throughout: a 1080x1920 screen gives unit 18, radius 36, rowSpacing
            // 384 - 36 - 4 = 344 and columnSpacing 360.
            unit = width / 60;
            radius = unit * 2;
            rowSpacing = height / 5 - radius - unit / 4;
            columnSpacing = width / 3;

            new Path();
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(unit * 3 / 4);
            // Palette slots: 0 is the ring stroke, 1 the fill colour, and 2 and 3 the top and
            // bottom gradient colours.
            strokePaint.setColor(Color.parseColor(palette[0]));
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor(palette[1]));
            // The gradient runs down the centre line from y 0 to the full height, and CLAMP holds
            // the end colours beyond that span.
            Shader shader = new LinearGradient(width / 2, 0, width / 2, height,
                    new int[]{
                            Color.parseColor(palette[2]),
                            Color.parseColor(palette[3])
                    },
                    new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            backgroundPaint = new Paint();
            backgroundPaint.setDither(true);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setShader(shader);

        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();
        ret.add(new String[]{"#0D000000", "#FFFFFF", "#FFff4b1f", "#FF1fddff"});
        ret.add(new String[]{"#0D000000", "#FFFFFF", "#f7ff00", "#db36a4"});
        ret.add(new String[]{"#0D000000", "#FFFFFF", "#2F7336", "#AA3A38"});
        ret.add(new String[]{"#0D000000", "#FFFFFF", "#b92b27", "#1565C0"});
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the frame duration logged at the end.
        lastDrawTime = System.currentTimeMillis();
        canvas.drawRect(new RectF(0, 0, width, height), backgroundPaint);

        // First grid is 3 columns by 5 rows, starting at width/6 and height/8; on 1080x1920 the
        // centres are x 180, 540, 900 and y 240, 584, 928, 1272, 1616, with ring radii 36 to 180.
        columnX = width / 6;
        for (int k = 0; k < 3; k++) {
            rowY = height / 8;
            for (int i = 0; i < 5; i++) {
                drawRings(canvas, columnX, rowY, this.radius);
                rowY += rowSpacing;
            }
            columnX += columnSpacing;
        }
        // Second grid is 4 columns by 6 rows from the left edge and height/28, giving x 0, 360,
        // 720, 1080 and y 68, 412, 756, 1100, 1444, 1788 on 1080x1920. rowY is reset for each
        // column because the inner loop advances it.
        columnX = 0;
        for (int k = 0; k < 4; k++) {
            rowY = height / 28;
            for (int i = 0; i < 6; i++) {
                drawRings(canvas, columnX, rowY, this.radius);
                rowY += rowSpacing;
            }
            columnX += columnSpacing;
        }
        Log.d("wallpaperTime", this.getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastDrawTime));

    }
}
