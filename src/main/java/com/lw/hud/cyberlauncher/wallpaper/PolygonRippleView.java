/*
 * Draws concentric regular octagons as thin outlines on black, centered in the given size and
 * growing geometrically from radius 1 to past 1.2 times the height. The constructor picks one
 * color, from the accent string when colorIndex is -1 or otherwise by index from
 * getPossibleColorList. onDraw calls buildPolygon once per ring, which refills the shared
 * ringPath, and strokes it before building the next ring.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class PolygonRippleView extends WallpaperBase{

    Paint ringPaint;

    /**
     * Reused for every ring; buildPolygon resets and returns this same object.
     */
    Path ringPath;

    float centerX;
    float centerY;

    float maxRadius;

    String[] colors;

    public PolygonRippleView(Context context, int width, int height, int colorIndex, String accentColor) {
        super(context);

        if (isAnimated() && colorIndex == -1 && accentColor != null) {
            // isAnimated() is always true, so this branch needs only colorIndex -1 and an accent;
            // '#26' matches the leading pair of every palette entry.
            colors = new String[] { "#26" + accentColor };
        }else {
            List<String[]> colorList = getPossibleColorList();
            // Any other out-of-range index falls back to the first palette.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        maxRadius = height;

        centerX = width / 2.f;
        centerY = height / 2.f;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setDither(true);
        ringPaint.setColor(Color.parseColor(colors[0]));
        ringPaint.setStrokeWidth(2);
        ringPaint.setStyle(Paint.Style.STROKE);

        ringPaint.setStrokeJoin(Paint.Join.ROUND);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPath = new Path();
    }

    public Path buildPolygon(float startX, float startY, float radius, int sides) {
        // For sides 8 this is pi/4; vertex i sits at angle a*i, starting straight right of the
        // center, e.g. (550, 960) for radius 10 around (540, 960).
        double a = Math.PI * 2 / sides;

        ringPath.reset();

        ringPath.moveTo(
                (float) (startX + radius * Math.cos(0)),
                (float) (startY + radius * Math.sin(0))
        );

        for (int i = 1; i < sides; i++ ) {
            ringPath.lineTo(
                    (float) (startX + radius * Math.cos(a * i)),
                    (float) (startY + radius * Math.sin(a * i))
            );
        }

        ringPath.close();

        // The caller must draw this Path before calling again, since the next call resets it.
        return ringPath;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#2601FDD7"});
        colorList.add(new String[] {"#26FF2D55"});
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        colorList.add(new String[] {"#26CCCCCC"});
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        colorList.add(new String[] {"#26825A2C"});
        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // The radius grows 9% per step (1, 1.09, 1.19, ...), so rings spread out with distance;
        // for height 1920 the limit is 2304, and about 90 octagons are drawn.
        for (float radius = 1; radius < maxRadius * 1.2; radius += radius * 0.09f) {
            ringPath = buildPolygon(centerX, centerY, radius, 8);
            canvas.drawPath(ringPath, ringPaint);
        }
    }
}
