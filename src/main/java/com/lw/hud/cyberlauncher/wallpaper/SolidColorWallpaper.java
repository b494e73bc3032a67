/*
 * Paints the whole canvas in one opaque colour chosen from thirteen presets. The constructor
 * resolves colorIndex to a colour entry, and onDraw parses its single string and fills the canvas
 * with it on every draw.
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

public class SolidColorWallpaper extends WallpaperBase {

    String[] colors;
    Paint paint;
    Paint fillPaint;

    public SolidColorWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);
        int unit = width / 60;
        List<String[]> colorList = getPossibleColorList();
        // A negative index, or one at or past the list size, selects the first preset.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }

        Rect bounds = new Rect();
        Path fillPath = new Path();
        LinearGradient fillGradient;
        // The gradient runs horizontally from a tenth of the width to the right edge: black at 20
        // percent, white at the midpoint and black again at 80 percent.
        fillGradient = new LinearGradient(width / 10, height / 2, width,
            height / 2, new int[]{Color.BLACK, Color.WHITE, Color.BLACK},
            new float[]{0.2f, 0.5f, 0.8f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Color.parseColor runs on each draw; every preset is #RRGGBB, which it reads as fully
        // opaque.
        canvas.drawColor(Color.parseColor(colors[0]));
    }

    @Override
    public boolean isAnimated() {
        // Reports true, as the other wallpapers here do.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList();
        result.add(new String[]{"#ffffff"});
        result.add(new String[]{"#A5B65B"});
        result.add(new String[]{"#DE7851"});
        result.add(new String[]{"#C3D33C"});
        result.add(new String[]{"#54D33C"});
        result.add(new String[]{"#000000"});
        result.add(new String[]{"#3CD3A7"});
        result.add(new String[]{"#3CA4D3"});
        result.add(new String[]{"#7651BA"});
        result.add(new String[]{"#A951BA"});
        result.add(new String[]{"#BA519E"});
        result.add(new String[]{"#BA5172"});
        result.add(new String[]{"#E84A4A"});
        return result;
    }
}
