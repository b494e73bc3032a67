/*
 * Paints a still wallpaper: a black fill, a horizontal three-colour gradient over a rectangle the
 * size given to the constructor, then three see-through white triangles as light rays. The
 * constructor picks one palette from getPossibleColorList and builds the gradient and both paints
 * once. onDraw reuses them, along with the single Path, each time it runs.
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

public class GradientRaysView extends WallpaperBase {

    /**
     * Shared by all three rays; each ray resets it first, otherwise earlier triangles would be
     * filled again in the next ray's colour.
     */
    Path tri = new Path();
    LinearGradient skyGradient;
    Paint fillPaint, rayPaint;
    RectF bounds;
    private final String[] palette;
    int width, height;

    public GradientRaysView(Context context, int width, int height, int selectedPalette) {
        super(context);

        List<String[]> colors = getPossibleColorList();
        // Any index outside the list, such as 7 with seven palettes, falls back to the first
        // palette.
        if (colors == null || selectedPalette < 0 || selectedPalette >= colors.size()) {
            palette = colors.get(0);
        } else {
            palette = colors.get(selectedPalette);
        }

        this.width = width;
        this.height = height;

        // The gradient runs along x at mid-height with stops at 0, 40% and 90% of the width; CLAMP
        // holds the third colour from 90% to the right edge.
        skyGradient = new LinearGradient(   0, height / 2, width, height / 2,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1]), Color.parseColor(palette[2])},
                new float[]{ 0, .4f, .9f },
                Shader.TileMode.CLAMP);
        bounds = new RectF( 0, 0, width, height);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#9A8290", "#A29284", "#3E3839"});
        colorList.add(new String[]{"#f57e7e", "#efb5a3", "#3E3839"});
        colorList.add(new String[]{"#A43820", "#BA5526", "#3E3839"});
        colorList.add(new String[]{"#66A5AD", "#C4DFE6", "#3E3839"});
        colorList.add(new String[]{"#486B00", "#A2C523", "#3E3839"});
        colorList.add(new String[]{"#5BC8AC", "#98DBC6", "#3E3839"});
        colorList.add(new String[]{"#5D535E", "#9A9EAB", "#3E3839"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        //Black background
        canvas.drawColor(Color.BLACK);

        // Always the size passed to the constructor, not the view's measured size.
        bounds.set(0, 0, width, height);
        fillPaint.setShader(skyGradient);

        //Draw sky
        canvas.drawRect(bounds, fillPaint);

        rayPaint.setColor(Color.parseColor("#4DFFFFFF"));
        rayPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        tri.reset();
        // Multiplying before dividing keeps integer precision: for 1080x1920 this ray spans
        // (216,0), (1080,921) and (1080,0) in the top-right corner.
        tri.moveTo(width*20/100, 0);
        tri.lineTo(width, height*48/100);
        tri.lineTo(width, 0);
        tri.close();
        canvas.drawPath(tri, rayPaint);

        rayPaint.setColor(Color.parseColor("#1AFFFFFF"));
        tri.reset();
        // Both lower rays share the bottom-left corner; this one rises to 52% of the height and
        // reaches 80% across, the next one 68% and 55%.
        tri.moveTo(0, height*52/100);
        tri.lineTo(0, height*100/100);
        tri.lineTo(width*80/100, height*100/100);
        tri.close();
        canvas.drawPath(tri, rayPaint);

        rayPaint.setColor(Color.parseColor("#26FFFFFF"));
        tri.reset();
        tri.moveTo(0, height*68/100);
        tri.lineTo(0, height*100/100);
        tri.lineTo(width*55/100, height*100/100);
        tri.close();
        canvas.drawPath(tri, rayPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

}
