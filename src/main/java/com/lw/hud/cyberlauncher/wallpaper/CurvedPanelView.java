/*
 * Paints a two-color wallpaper: the whole view in a palette's first color, then a darker cap
 * across the top whose lower edge is one quadratic curve. The constructor picks the palette by
 * index from getPossibleColorList. Each onDraw rebuilds both shapes in the shared Path from the
 * width and height fixed at construction.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class CurvedPanelView extends WallpaperBase {

    Path path = new Path();
    int width, height;
    Paint paint;
    private final String[] colors;

    public CurvedPanelView(Context context, int w, int h, int p) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (list != null && p >= 0 && p < list.size()) {
            colors = list.get(p);
        } else {
            colors = list.get(0);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        width = w;
        height = h;
        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#CE7273", "#171518"});
        colors.add(new String[]{"#5FFBF1", "#171518"});
        colors.add(new String[]{"#7282EB", "#171518"});
        colors.add(new String[]{"#ED8E96", "#171518"});
        colors.add(new String[]{"#6CC870", "#171518"});
        colors.add(new String[]{"#C9AD79", "#171518"});
        colors.add(new String[]{"#ED8EAB", "#171518"});
        colors.add(new String[]{"#ED8EAB", "#171518"});
        colors.add(new String[]{"#8E9AED", "#171518"});
        colors.add(new String[]{"#EDBB8E", "#171518"});

        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // Without this reset the second drawPath would also fill the rectangle in colors[1] and
        // cover the whole view.
        path.reset();
        paint.setColor(Color.parseColor(colors[1]));
        path.moveTo(0, height / 5);
        // All of this is integer arithmetic. With 1080 by 1920 the curve runs from (0, 384)
        // through control point (432, 864) to (1080, 480), so the cap is deeper on the right than
        // on the left.
        path.quadTo(width * 2 / 5, height * 9 / 20, width, height / 4);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.lineTo(0, height / 5);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
