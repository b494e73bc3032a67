/*
 * Paints a still hill scene: a background fill, three stacked hill bands with rounded corners, two
 * upright strokes, two small jagged peaks and three concentric circles. Each shape's color is
 * taken by index from one palette. The constructor picks that palette and derives the corner
 * radius and the `step` unit from the width. `onDraw` reuses the single `path` and `paint` for
 * every shape, resetting the path each time and switching paint style and path effect in a fixed
 * order that later shapes rely on.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class HillWallpaper extends WallpaperBase {


    /**
     * One row from `getPossibleColorList`, read by fixed index in `onDraw`.
     */
    String[] palette;

    Path path;

    Paint paint;

    int width, height;

    /**
     * Horizontal spacing unit, width / 60: a width of 1080 gives 18 px.
     */
    int step;

    public HillWallpaper(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> colors = getPossibleColorList();

        // An index outside the list falls back to the first palette.
        if (colors != null && paletteIndex >= 0 && paletteIndex < colors.size()) {
            palette = colors.get(paletteIndex);
        } else {
            palette = colors.get(0);
        }


        path = new Path();
        Path circlePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Corner rounding of width / 20, e.g. 54 px at width 1080.
        paint.setPathEffect(new CornerPathEffect(width / 20));

        this.width = width;
        this.height = height;
        step = width / 60;

        RectF r = new RectF();


    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette has eight entries. 0 is the background, 1 to 3 are the back, middle and
        // front hills, 4 is the strokes and jagged peaks, and 5 to 7 are the circles from outer to
        // inner.
        List<String[]> listColor = new LinkedList<>();
        listColor.add(new String[]{"#EE8EBC", "#f1b2d1", "#9DB8E3", "#306CC4", "#0A4295",
                "#4Dffffff", "#80ffffff", "#ffffff"});

        listColor.add(new String[]{"#F4874B", "#F3B05A", "#A3586D", "#5C4A72", "#0A4295",
                "#4De34b1d", "#80e34b1d", "#e34b1d"});

        listColor.add(new String[]{"#7360bd", "#948abe", "#77a5a7", "#4ce0e6", "#0A4295",
                "#4Dffffff", "#80ffffff", "#ffffff"});

        listColor.add(new String[]{"#d03c58", "#e8aab6", "#e099d3", "#cb2dad", "#0A4295",
                "#4Dd1de68", "#80d1de68", "#d1de68"});

        listColor.add(new String[]{"#7360bd", "#948abe", "#DBB4DA", "#DAA2DA", "#0A4295",
                "#4De34b1d", "#80e34b1d", "#e34b1d"});
        return listColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Restored on every frame because the jagged peaks below clear the effect; without this
        // the hills would lose their rounded corners after the first frame.
        paint.setPathEffect(new CornerPathEffect(width / 20));

        int sea1Triangle = width / 3;

        canvas.drawColor(Color.parseColor(palette[0]));


        paint.setColor(Color.parseColor(palette[1]));

        /* Back layer */
        path.reset();
        // Ridge line sits near 2/5 of the height and rises to the right: at height 1920 it starts
        // at y 768 and ends at 768 - 480 = 288 on the right edge.
        path.moveTo(0, height * 2 / 5);
        path.lineTo(width / 15, height * 2 / 5 - height / 60);
        path.lineTo(width / 5, height * 2 / 5 - height / 60);
        path.lineTo(width / 4, height * 2 / 5 - height / 10);
        path.lineTo(width * 2 / 5 + step * 5, height * 2 / 5 - height / 10);
        path.lineTo(width * 3 / 5, height * 2 / 5 - height / 6);
        path.lineTo(width * 4 / 5 + step * 5, height * 2 / 5 - height / 6);
        path.lineTo(width, height * 2 / 5 - height / 4);
        path.lineTo(width, height);
        path.lineTo(0, height);
        // Fill style closes the path implicitly back to the start point, so the shape covers
        // everything below the ridge.
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        /* Middle layer */
        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // Same outline as the back layer, moved down to half the height, so the back hill shows
        // above it as a band.
        path.moveTo(0, height / 2);
        path.lineTo(width / 15, height / 2 - height / 60);
        path.lineTo(width / 5, height / 2 - height / 60);
        path.lineTo(width / 4, height / 2 - height / 10);
        path.lineTo(width * 2 / 5 + step * 5, height / 2 - height / 10);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.lineTo(width * 4 / 5 + step * 5, height / 2 - height / 6);
        path.lineTo(width, height / 2 - height / 6 + height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        path.reset();
        // Stroke mode is set only for the two upright lines and switched back to FILL afterwards;
        // otherwise the front hill would be drawn as an outline.
        paint.setStrokeWidth(step);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[4]));
        canvas.drawLine(width / 2, height, width / 2, height / 2, paint);
        canvas.drawLine(width / 2 - step * 2, height, width / 2 - step * 2, height / 2 - height / 20, paint);
        paint.setStyle(Paint.Style.FILL);

        /* Front layer */
        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        // Flat-topped plateau spanning width / 3 to 2 * width / 3, with sloped shoulders and ends,
        // near 2/3 of the height.
        path.moveTo(0, height * 2 / 3 + height / 60);
        path.lineTo(width / 15, height * 2 / 3 - height / 60);
        path.lineTo(width / 3 - step * 5, height * 2 / 3 - height / 60);
        path.lineTo(width / 3, height * 2 / 3 - height / 10);
        path.lineTo(width * 2 / 3, height * 2 / 3 - height / 10);
        path.lineTo(width * 2 / 3 + step * 5, height * 2 / 3 - height / 60);
        path.lineTo(width - width / 15, height * 2 / 3 - height / 60);
        path.lineTo(width, height * 2 / 3 + height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        // Cleared so the jagged peaks keep sharp points instead of rounded ones.
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        // Small zigzag peak on the front ridge: at width 1080 and step 18 its points run at x 120,
        // 138, 156, 210 and 246.
        path.moveTo(width / 9, height * 2 / 3 - height / 60);
        path.lineTo(width / 9 + step, height * 2 / 3 - height / 20);
        path.lineTo(width / 9 + step * 2, height * 2 / 3 - height / 40);
        path.lineTo(width / 9 + step * 5, height * 2 / 3 - height / 10);
        path.lineTo(width / 9 + step * 7, height * 2 / 3 - height / 60);
        path.lineTo(width / 9, height * 2 / 3 - height / 60);
        canvas.drawPath(path, paint);
        path.reset();
        // Mirror image of the left peak, measured inward from the right edge.
        path.moveTo(width - width / 9, height * 2 / 3 - height / 60);
        path.lineTo(width - width / 9 - step, height * 2 / 3 - height / 20);
        path.lineTo(width - width / 9 - step * 2, height * 2 / 3 - height / 40);
        path.lineTo(width - width / 9 - step * 5, height * 2 / 3 - height / 10);
        path.lineTo(width - width / 9 - step * 7, height * 2 / 3 - height / 60);
        path.lineTo(width - width / 9, height * 2 / 3 - height / 60);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[5]));
        // Circles are drawn from largest to smallest so each smaller one lies on top: radii width
        // / 4 + 2 * step, width / 6 and width / 15, e.g. 306, 180 and 72 at width 1080.
        canvas.drawCircle(width / 5, height / 8, width / 4 + step * 2, paint);
        paint.setColor(Color.parseColor(palette[6]));
        canvas.drawCircle(width / 5, height / 8, width / 6, paint);
        paint.setColor(Color.parseColor(palette[7]));
        canvas.drawCircle(width / 5, height / 8, width / 15, paint);


    }

    @Override
    public boolean isAnimated() {
        return true;
    }


}
