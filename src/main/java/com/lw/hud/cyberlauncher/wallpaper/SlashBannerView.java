/*
 * Paints a two-colour wallpaper: an upper band and a lower band that meet along a slightly slanted
 * line. The constructor picks a colour pair from the palette by index and falls back to the first
 * pair when the index is out of range. onDraw reuses one Paint and one Path to fill both bands.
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

public class SlashBannerView extends WallpaperBase {
    /**
     * A two-element pair: index 0 fills the upper band and index 1 fills the lower band.
     */
    private final String[] colors;

    int width;
    int height;

    Paint paint;
    Path stripePath = new Path();

    public SlashBannerView(final Context context, final int width, final int height, int colorIndex) {
        super(context);

        List<String[]> palette = getPossibleColorList();

        if (palette == null || colorIndex < 0 || colorIndex >= palette.size())
            colors = palette.get(0);
        else
            colors = palette.get(colorIndex);

        this.width = width;
        this.height = height;

        new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
                new float[]{0, .50f}, Shader.TileMode.CLAMP);
        new RectF(0, 0, width, height);
        new Paint(Paint.ANTI_ALIAS_FLAG);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Four pairs, each read as a top colour and a bottom colour; the constructor's colorIndex
        // indexes this order.
        List<String[]> palette = new LinkedList<>();
        palette.add(new String[]{"#E53B00", "#009FBC"});
        palette.add(new String[]{"#C2185B", "#26A69A"});
        palette.add(new String[]{"#276652", "#83ccb4"});
        palette.add(new String[]{"#85527a", "#ebabdd"});
        return palette;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Together the two bands cover the full width and height, so this white fill only shows at
        // their shared edge.
        canvas.drawColor(Color.WHITE);

        // Upper band, its lower edge slanting from 35% height on the left to 30% on the right
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        stripePath.reset();
        // This uses int arithmetic: height 1920 gives 1920*35/100 = 672 on the left and 576 on the
        // right.
        stripePath.moveTo(0, height * 35 / 100);
        stripePath.lineTo(width, height * 30 / 100);
        stripePath.lineTo(width, 0);
        stripePath.lineTo(0, 0);
        stripePath.close();
        canvas.drawPath(stripePath, paint);

        // The fill style set above carries over. The lower band starts and ends on the same two
        // points as the upper band's slanted edge, so the two bands meet without a gap.
        paint.setColor(Color.parseColor(colors[1]));
        stripePath.reset();
        stripePath.moveTo(0, height * 35 / 100);
        stripePath.lineTo(0, height);
        stripePath.lineTo(width, height);
        stripePath.lineTo(width, height * 30 / 100);
        stripePath.close();
        canvas.drawPath(stripePath, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
