/*
 * Paints a flat background in a palette's first color and strokes connected line outlines over it
 * in the second. A cluster of polygons sits near the upper left and runs past the left edge, and a
 * two-segment line near the bottom runs past the bottom edge. The constructor picks the palette by
 * index and fixes the size. Each onDraw rebuilds the outlines in the shared Path.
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

public class OutlineShapeView extends WallpaperBase {

    Paint paint;
    int width, height, unit;
    Path path;
    String[] colors;
    RectF bounds;

    public OutlineShapeView(Context context, int w, int h, int p) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (list != null && p >= 0 && p < list.size()) {
            colors = list.get(p);
        } else {
            colors = list.get(0);
        }
        width = w;
        height = h;
        // unit is a sixtieth of the width, e.g. 18 for 1080. The outlines use it to place points a
        // few units left of the view, such as x = -54.
        unit = w / 60;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        bounds.set(0, 0, w, h);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> ret = new LinkedList<>();
        ret.add(new String[]{"#bd4d2a", "#BFffffff"});
        ret.add(new String[]{"#000000", "#DCDCDC"});
        ret.add(new String[]{"#D8BFD8", "#DDA0DD"});
        ret.add(new String[]{"#797d62", "#9b9b7a"});
        ret.add(new String[]{"#f94144", "#f3722c"});
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        bounds.set(0, 0, width, height);
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        path.reset();

        path.moveTo(0, height / 2.9f);
        path.lineTo(width / 4.3f, height / 3.5f);
        path.lineTo(width / 2.5f, height / 10);
        path.lineTo(width / 8f, height / 7);
        path.lineTo(-3 * unit, height / 2.9f);
        path.moveTo(width / 4.3f, height / 3.5f);
        path.lineTo(width / 8f, height / 7);
        path.lineTo(-2 * unit, height / 7);
        path.lineTo(-2 * unit, height / 5);
        path.lineTo(width / 4.3f, height / 3.5f);
        path.moveTo(width / 8f, height / 7);
        path.lineTo(-3 * unit, height / 2.9f);
        path.lineTo(0, height / 5);
        path.lineTo(width / 8f, height / 7);
        path.moveTo(-2 * unit, height / 7);
        path.lineTo(width / 4.3f, height / 3.5f);
        canvas.drawPath(path, paint);

        // The path is not reset here, so this drawPath strokes the earlier outlines again together
        // with the new segments, which end at 105% of the height, below the view.
        path.moveTo(width / 1.8f, height * 80 / 100);
        path.lineTo(width / 1.4f, height * 90 / 100);
        path.lineTo(width / 2, height * 105 / 100);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
