/*
 * Draws a static radial pattern of thin translucent line segments on black, built once in the
 * constructor and only stroked in onDraw. path2 holds 24 spokes radiating from the center every 15
 * degrees. path and path3 hold five concentric bands of short radial ticks, with the bands
 * alternating between the two paths. Both paints get the same round stroke in the single palette
 * color, which carries alpha 0x26, so overlapping strokes build up brightness.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class RadialDialView extends WallpaperBase {

    String[] palette;

    int unit;

    int center;

    Paint paint;
    Paint paint2;

    Path path;
    Path path2;
    Path path3;

    float outerRadius;
    float initialRadius;
    int innerRadius;

    double angleRad;
    double angleDeg;

    int ox1;
    int ox2;

    int oy1;
    int oy2;


    int spokeX;
    int spokeY;

    double spokeAngle;

    public RadialDialView(Context context, int width, int height, int colorScheme, String colorStr) {
        super(context);

        // A custom color gets the same translucent alpha prefix as the preset palettes
        if (isAnimated() && colorScheme == -1 && colorStr != null) {
            // Color.parseColor accepts #AARRGGBB, so colorStr must be six hex digits without a
            // leading '#'. For example, "FF0000" becomes "#26FF0000".
            palette = new String[] { "#26" + colorStr };
        }
        else {
            List<String[]> palletes = getPossibleColorList();

            if (palletes != null && colorScheme >= 0 && colorScheme < palletes.size()) {
                palette = palletes.get(colorScheme);
            } else {
                palette = palletes.get(0);
            }
        }

        // For example, a width of 1080 gives a unit of 30, so each tick band is 150 pixels deep.
        unit = width / 35;

        center = width / 2;
        // Despite its name, this value is the vertical center of the view and serves as the y
        // origin of every segment.
        initialRadius = height / 2;
        // Spokes end 10 units inside the half-width: 540 - 300 = 240 at a width of 1080.
        innerRadius = center - unit * 10;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

        path2 = new Path();
        path3 = new Path();

        // configurePaint reads palette, so it has to run after palette is assigned.
        configurePaint(unit, paint);
        configurePaint(unit, paint2);

        // Angles 15 to 360 in steps of 15 give 24 spokes; 360 lands in the same place as 0.
        for (int i = 15; i <= 360; i += 15) {
            addSpoke(center, initialRadius, innerRadius, i);
        }

        // Concentric rings of tick segments, alternating between path3 and path
        for (int i = 15; i <= 360; i += 15) {
            // The first band runs from radius 240 to 390 at a width of 1080.
            innerRadius = center - unit * 10;
            outerRadius = center - unit * 5;

            angleDeg = i;
            angleRad = angleDeg * (Math.PI / 180);

            // The int cast truncates toward zero, so endpoints can be off by up to a pixel. Screen
            // y grows downward, so 90 degrees points straight down.
            ox1 = (int)(innerRadius * Math.cos(angleRad));
            oy1 = (int)(innerRadius * Math.sin(angleRad));

            angleRad = angleDeg * (Math.PI / 180);
            ox2 = (int)(outerRadius * Math.cos(angleRad));
            oy2 = (int)(outerRadius * Math.sin(angleRad));

            // Each tick runs from (center + ox1, centerY + oy1) out to (center + ox2, centerY +
            // oy2).
            addLine(center, ox2, path3, center + ox1, initialRadius + oy1, initialRadius + oy2);
        }

        for (int i = 15; i <= 360; i += 15) {
            innerRadius = center - unit * 5;
            outerRadius = center;

            angleDeg = i;
            angleRad = angleDeg * (Math.PI / 180);

            ox1 = (int)(innerRadius * Math.cos(angleRad));
            oy1 = (int)(innerRadius * Math.sin(angleRad));

            angleRad = angleDeg * (Math.PI / 180);
            ox2 = (int)(outerRadius * Math.cos(angleRad));
            oy2 = (int)(outerRadius * Math.sin(angleRad));

            addLine(center, ox2, path, center + ox1, initialRadius + oy1, initialRadius + oy2);
        }

        for (int i = 15; i <= 360; i += 15) {
            // From this band outward the radii exceed half the width, so on a portrait screen the
            // ticks near 0 and 180 degrees fall past the left and right edges.
            innerRadius = center;
            outerRadius = center + unit * 5;

            angleDeg = i;
            angleRad = angleDeg * (Math.PI / 180);

            ox1 = (int)(innerRadius * Math.cos(angleRad));
            oy1 = (int)(innerRadius * Math.sin(angleRad));

            angleRad = angleDeg * (Math.PI / 180);
            ox2 = (int)(outerRadius * Math.cos(angleRad));
            oy2 = (int)(outerRadius * Math.sin(angleRad));

            addLine(center, ox2, path3, center + ox1, initialRadius + oy1, initialRadius + oy2);
        }

        for (int i = 15; i <= 360; i += 15) {
            innerRadius = center + unit * 5;
            outerRadius = center + unit * 10;

            angleDeg = i;
            angleRad = angleDeg * (Math.PI / 180);

            ox1 = (int)(innerRadius * Math.cos(angleRad));
            oy1 = (int)(innerRadius * Math.sin(angleRad));

            angleRad = angleDeg * (Math.PI / 180);
            ox2 = (int)(outerRadius * Math.cos(angleRad));
            oy2 = (int)(outerRadius * Math.sin(angleRad));

            addLine(center, ox2, path, center + ox1, initialRadius + oy1, initialRadius + oy2);
        }

        for (int i = 15; i <= 360; i += 15) {
            // The outermost band reaches center + 15 units, which is 990 at a width of 1080.
            innerRadius = center + unit * 10;
            outerRadius = center + unit * 15;

            angleDeg = i;
            angleRad = angleDeg * (Math.PI / 180);

            ox1 = (int)(innerRadius * Math.cos(angleRad));
            oy1 = (int)(innerRadius * Math.sin(angleRad));

            angleRad = angleDeg * (Math.PI / 180);
            ox2 = (int)(outerRadius * Math.cos(angleRad));
            oy2 = (int)(outerRadius * Math.sin(angleRad));

            addLine(center, ox2, path3, center + ox1, initialRadius + oy1, initialRadius + oy2);
        }
    }

    /**
     * Computes the spoke tip at angle a and distance innerRadius, storing it in the spokeAngle,
     * spokeX and spokeY fields, then adds a segment from the center to that tip.
     */
    private void addSpoke(int center, float initialRadius, int innerRadius, int a) {
        double deg = a;
        spokeAngle = deg * (Math.PI / 180);
        spokeX = (int)(Math.cos(spokeAngle) * innerRadius);
        spokeY = (int)(innerRadius * Math.sin(spokeAngle));

        addLine(center, spokeX, path2, center, initialRadius, initialRadius + spokeY);
    }

    private void configurePaint(int unit, Paint paint) {
        // Integer division gives a stroke of 6 pixels when unit is 30; a unit under 5 yields width
        // 0, which Android draws as a hairline.
        paint.setStrokeWidth(unit/5);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The parameters are positional: i and initialRadius are the start point, center + y2 is the
     * end x, and v is the end y.
     */
    private void addLine(int center, int y2, Path path, int i, float initialRadius, float v) {
        path.moveTo(i,initialRadius);
        path.lineTo(center + y2, v);
    }


    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> ret = new LinkedList<>();

        ret.add(new String[] {"#26FFCD02"});
        ret.add(new String[] {"#26FF0000"});
        ret.add(new String[] {"#260BD318"});
        ret.add(new String[] {"#2687CEFA"});
        ret.add(new String[] {"#2601FDD7"});

        ret.add(new String[] {"#26FF2D55"});
        ret.add(new String[] {"#26C86EDF"});
        ret.add(new String[] {"#26808000"});
        ret.add(new String[] {"#26F0A30A"});
        ret.add(new String[] {"#26A04000"});

        ret.add(new String[] {"#26CCCCCC"});
        ret.add(new String[] {"#2676608A"});
        ret.add(new String[] {"#2687794E"});
        ret.add(new String[] {"#26D80073"});
        ret.add(new String[] {"#266D8764"});

        ret.add(new String[] {"#26825A2C"});
        ret.add(new String[] {"#264d79ff"});
        ret.add(new String[] {"#26ff6600"});
        ret.add(new String[] {"#266A00FF"});
        ret.add(new String[] {"#261BA1E2"});

        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        // Every path is stroked in the same translucent color, so spokes that pass under the tick
        // bands show brighter where they overlap.
        canvas.drawPath(path2,paint);

        canvas.drawPath(path3,paint2);
        canvas.drawPath(path,paint);
    }


    @Override
    public boolean isAnimated() {
        return true;
    }
}
