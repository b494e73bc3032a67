/*
 * Fills the whole view with a two-colour vertical gradient taken from one of six palettes. The
 * constructor builds the gradient shader once from the given width and height, and onDraw only
 * paints it, so the gradient does not follow later size changes.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class ColorBackgroundView extends WallpaperBase {

    Paint bgPaint, fillPaint;
    String[] colors;

    public ColorBackgroundView(Context context, int width, int height, int colorScheme) {
        super(context);
        int padding = width / 60;


        List<String[]> possibleColorList = getPossibleColorList();
        // An out-of-range scheme, such as -1 or 6, falls back to the first palette.
        if (possibleColorList != null && colorScheme >= 0 && colorScheme < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorScheme);
        } else {
            this.colors = possibleColorList.get(0);
        }


        Rect mRect = new Rect();
        Path path = new Path();

        bgPaint = new Paint();
        // Dithering reduces visible banding in the gradient.
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.FILL);

        // The gradient is applied to the background paint
        Shader bgShader = new LinearGradient(width / 2, -(height / 10), width / 2, height,
                new int[]{Color.parseColor(colors[1]),
                        Color.parseColor(colors[0])},
                new float[]{0.05f, 0.4f}, Shader.TileMode.CLAMP);
        // The line runs from y = -height/10 to height; with height 2000 it spans 2200 px, so
        // colors[1] holds down to y = -90, blends to colors[0] by y = 680 and stays colors[0]
        // below that.
        bgPaint.setShader(bgShader);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);



    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> potential = new LinkedList<>();

        potential.add(new String[]{"#262626", "#b1afad", "#ca163c"});
        potential.add(new String[]{"#EAA852", "#D88C8C", "#96BFC1"});
        potential.add(new String[]{"#e75874", "#fbcbc9", "#be1558"});
        potential.add(new String[]{"#c66b3d", "#c4a35a", "#26495c"});
        potential.add(new String[]{"#1868ae", "#c6d7eb", "#d9a5b3"});
        potential.add(new String[]{"#da68a0", "#77c593", "#ed3572"});


        return potential;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawPaint fills the entire clip with the shader, so no rectangle is needed.
        canvas.drawPaint(bgPaint);
    }


    @Override
    public boolean isAnimated() {
        return true;
    }
}
