/*
 * Paints a wallpaper that fills the view with a diagonal gradient and then strokes a fan of curved
 * strands over it. The constructor picks a color pair by index from getPossibleColorList and
 * builds both paints and their gradients from the width and height it is given. onDraw reuses
 * those paints and rebuilds the shared wavePath on every call. Only the first color of the chosen
 * pair is used, in both gradients.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class WaveView3 extends WallpaperBase {


    /**
     * Pair of color strings taken from getPossibleColorList; only element 0 is read, and it is
     * parsed with Color.parseColor.
     */
    String[] colorPair;
    /**
     * Size passed to the constructor rather than measured; all geometry in onDraw is integer
     * percentages of these, e.g. width 1080 gives 1080 * 95 / 100 = 1026.
     */
    int width, height;
    /**
     * Base stroke size, width / 60 in integer division, e.g. 1080 gives 18.
     */
    int strokeWidth;
    /**
     * One Path reused across draws and reset before it is rebuilt, rather than allocated per
     * frame.
     */
    Path wavePath;
    private final LinearGradient strokeShader;
    Paint strokePaint;
    RectF bounds;
    private final LinearGradient fillShader;
    Paint fillPaint;

    public WaveView3(Context context, int w, int h, int index) {
        super(context);
        List<String[]> colors = getPossibleColorList();
        // An index outside the list's range falls back to the first pair instead of throwing.
        if (colors != null && index >= 0 && index < colors.size()) {
            colorPair = colors.get(index);
        } else {
            colorPair = colors.get(0);
        }

        width = w;
        height = h;
        strokeWidth = width / 60;

        wavePath = new Path();
        // The gradient vector runs from the top-left to (width / 2, height). Up to 20% along it
        // the color is 0x4D000000, which is black with alpha 0x4D. From 80% it is the palette
        // color, with a blend between. CLAMP repeats the end colors beyond the vector.
        strokeShader = new LinearGradient(0, 0, width / 2, height, new int[]{0x4D000000, Color.parseColor(colorPair[0])}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer math truncates, e.g. 18 * 3 / 4 = 54 / 4 = 13.
        strokePaint.setStrokeWidth(strokeWidth * 3 / 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setShader(strokeShader);
        // Rounds the joins between segments with a radius of width / 6, e.g. 180 for width 1080,
        // so the strands bend smoothly.
        strokePaint.setPathEffect(new CornerPathEffect(width / 6));
        bounds = new RectF();
        // The fill rectangle covers the whole given size.
        bounds.set(0, 0, width, height);
        // Runs from the top-right corner toward (0, 1.75 * height), so the gradient ends below the
        // bottom edge. The bottom-left corner sits short of the vector's end and never reaches the
        // full translucent black.
        fillShader = new LinearGradient(width, 0, 0, height * 7 / 4, new int[]{Color.parseColor(colorPair[0]), 0x4D000000}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        // Dithering reduces visible banding in the smooth gradient fill.
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(fillShader);

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#FFFFFF", "#ff6e7f"});
        colors.add(new String[]{"#1DFFFFFF", "#50c9c3"});
        colors.add(new String[]{"#52591F", "#A3765D"});
        colors.add(new String[]{"#C2185B", "#26A69A"});
        colors.add(new String[]{"#276652", "#83ccb4"});
        colors.add(new String[]{"#85527a", "#ebabdd"});
        colors.add(new String[]{"#E53B00", "#009FBC"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is painted before the strands so the strokes land on top of it.
        canvas.drawRect(bounds, fillPaint);
        wavePath.reset();
        wavePath.moveTo(width, 0);
        wavePath.quadTo(width * 95 / 100, height * 3 / 100, width * 80 / 100, height * 3 / 100);
        wavePath.quadTo(width * 50 / 100, height * 6 / 100, width * 60 / 100, height * 29 / 100);
        wavePath.quadTo(width * 65 / 100, height * 36 / 100, width * 80 / 100, height * 46 / 100);
        wavePath.lineTo(width, height * 60 / 100);

        wavePath.reset();
        wavePath.moveTo(0, height * 82 / 100);
        wavePath.quadTo(width * 15 / 100, height * 95 / 100, width * 5 / 100, height);

        wavePath.reset();
        // This strand starts at 25% of the width on the top edge and curves down to end slightly
        // left of the view, at -5% of the width.
        wavePath.moveTo(width * 25 / 100, 0);
        wavePath.quadTo(width * 0 / 100, height * 15 / 100, width * 0 / 100, height * 35 / 100);
        wavePath.quadTo(width * 0 / 100, height * 45 / 100, -width * 5 / 100, height * 60 / 100);

        // Each block like this begins with moveTo, which opens a separate subpath so the strands
        // are not joined. The start point steps right by 5% of the width per strand. Each strand
        // bends left through 35% of the height, then sweeps right, and later ends can lie outside
        // the view, e.g. at 195% of the width.
        wavePath.moveTo(width * 30 / 100, 0);
        wavePath.quadTo(width * 5 / 100, height * 15 / 100, width * 5 / 100, height * 35 / 100);
        wavePath.quadTo(width * 5 / 100, height * 45 / 100, width * 10 / 100, height * 60 / 100);
        wavePath.quadTo(width * 15 / 100, height * 80 / 100, width * 15 / 100, height * 100 / 100);


        wavePath.moveTo(width * 35 / 100, 0);
        wavePath.quadTo(width * 10 / 100, height * 15 / 100, width * 10 / 100, height * 35 / 100);
        wavePath.quadTo(width * 10 / 100, height * 45 / 100, width * 20 / 100, height * 60 / 100);
        wavePath.quadTo(width * 35 / 100, height * 80 / 100, width * 35 / 100, height * 100 / 100);

        wavePath.moveTo(width * 40 / 100, 0);
        wavePath.quadTo(width * 15 / 100, height * 15 / 100, width * 15 / 100, height * 35 / 100);
        wavePath.quadTo(width * 15 / 100, height * 45 / 100, width * 30 / 100, height * 60 / 100);
        wavePath.quadTo(width * 55 / 100, height * 80 / 100, width * 55 / 100, height * 100 / 100);

        wavePath.moveTo(width * 45 / 100, 0);
        wavePath.quadTo(width * 20 / 100, height * 15 / 100, width * 20 / 100, height * 35 / 100);
        wavePath.quadTo(width * 20 / 100, height * 45 / 100, width * 40 / 100, height * 60 / 100);
        wavePath.quadTo(width * 75 / 100, height * 80 / 100, width * 75 / 100, height * 100 / 100);

        wavePath.moveTo(width * 50 / 100, 0);
        wavePath.quadTo(width * 25 / 100, height * 15 / 100, width * 25 / 100, height * 35 / 100);
        wavePath.quadTo(width * 25 / 100, height * 45 / 100, width * 50 / 100, height * 60 / 100);
        wavePath.quadTo(width * 95 / 100, height * 80 / 100, width * 95 / 100, height * 100 / 100);

        wavePath.moveTo(width * 55 / 100, 0);
        wavePath.quadTo(width * 30 / 100, height * 15 / 100, width * 30 / 100, height * 35 / 100);
        wavePath.quadTo(width * 30 / 100, height * 45 / 100, width * 60 / 100, height * 60 / 100);
        wavePath.quadTo(width * 115 / 100, height * 80 / 100, width * 115 / 100, height * 100 / 100);

        wavePath.moveTo(width * 60 / 100, 0);
        wavePath.quadTo(width * 35 / 100, height * 15 / 100, width * 35 / 100, height * 35 / 100);
        wavePath.quadTo(width * 35 / 100, height * 45 / 100, width * 70 / 100, height * 60 / 100);
        wavePath.quadTo(width * 135 / 100, height * 80 / 100, width * 135 / 100, height * 100 / 100);

        wavePath.moveTo(width * 65 / 100, 0);
        wavePath.quadTo(width * 40 / 100, height * 15 / 100, width * 40 / 100, height * 35 / 100);
        wavePath.quadTo(width * 40 / 100, height * 45 / 100, width * 80 / 100, height * 60 / 100);
        wavePath.quadTo(width * 155 / 100, height * 80 / 100, width * 155 / 100, height * 100 / 100);

        wavePath.moveTo(width * 70 / 100, 0);
        wavePath.quadTo(width * 45 / 100, height * 15 / 100, width * 45 / 100, height * 35 / 100);
        wavePath.quadTo(width * 45 / 100, height * 45 / 100, width * 95 / 100, height * 60 / 100);
        wavePath.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);

        wavePath.moveTo(width * 75 / 100, 0);
        wavePath.quadTo(width * 50 / 100, height * 15 / 100, width * 50 / 100, height * 35 / 100);
        wavePath.quadTo(width * 50 / 100, height * 45 / 100, width * 110 / 100, height * 60 / 100);
        wavePath.quadTo(width * 195 / 100, height * 80 / 100, width * 195 / 100, height * 100 / 100);

        wavePath.moveTo(width * 80 / 100, 0);
        wavePath.quadTo(width * 55 / 100, height * 15 / 100, width * 55 / 100, height * 35 / 100);
        wavePath.quadTo(width * 55 / 100, height * 45 / 100, width * 130 / 100, height * 60 / 100);
        wavePath.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);

        wavePath.moveTo(width * 85 / 100, 0);
        wavePath.quadTo(width * 60 / 100, height * 15 / 100, width * 60 / 100, height * 35 / 100);
        wavePath.quadTo(width * 60 / 100, height * 45 / 100, width * 150 / 100, height * 60 / 100);
        wavePath.quadTo(width * 175 / 100, height * 80 / 100, width * 175 / 100, height * 100 / 100);

        // From here on the strands have two segments each and stop at 60% of the height, already
        // past the right edge, e.g. at 170% of the width.
        wavePath.moveTo(width * 90 / 100, 0);
        wavePath.quadTo(width * 65 / 100, height * 15 / 100, width * 65 / 100, height * 35 / 100);
        wavePath.quadTo(width * 65 / 100, height * 45 / 100, width * 170 / 100, height * 60 / 100);

        wavePath.moveTo(width * 95 / 100, 0);
        wavePath.quadTo(width * 70 / 100, height * 15 / 100, width * 70 / 100, height * 35 / 100);
        wavePath.quadTo(width * 70 / 100, height * 45 / 100, width * 190 / 100, height * 60 / 100);

        wavePath.moveTo(width * 100 / 100, 0);
        wavePath.quadTo(width * 75 / 100, height * 15 / 100, width * 75 / 100, height * 35 / 100);
        wavePath.quadTo(width * 75 / 100, height * 45 / 100, width * 210 / 100, height * 60 / 100);

        // One call strokes every subpath added since the last reset, so a single stroke gradient
        // spans the whole canvas instead of restarting per strand.
        canvas.drawPath(wavePath, strokePaint);

        wavePath.moveTo(width * 35 / 100, 0);
        wavePath.quadTo(width * 25 / 100, height * 10 / 100, width * 35 / 100, height * 35 / 100);
        wavePath.quadTo(width * 80 / 100, height * 70 / 100, width * 80 / 100, height);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
