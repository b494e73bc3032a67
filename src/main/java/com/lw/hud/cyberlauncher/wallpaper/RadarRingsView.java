/*
 * Draws a radar-style pattern: rays fan out from the horizontal center line to the top and bottom
 * edges, and a black disc with an outline covers where they meet. A short bar crosses the center.
 * The constructor derives every layout size from the width once, and onDraw reuses one Path, first
 * for the rays and then for the bar.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class RadarRingsView extends WallpaperBase {
    int height;
    int step;
    int length;
    int spacing;
    int centerX;
    int radius;
    int centerY;
    String[] palette;
    float spread = 4f;
    private Paint ringPaint;
    private Paint fillPaint;
    private Path path;

    public RadarRingsView(Context context, int width, int height, int num, String color) {
        super(context);
        System.currentTimeMillis();
        // A custom six-digit hex color is used when num is -1; otherwise preset num is used,
        // falling back to preset 0 when num is out of range.
        if (isAnimated()&&num==-1&&color != null) {
            palette = new String[]{"#26" + color};
        } else {
            List<String[]> l = getPossibleColorList();
            if (l == null || num < 0 || num >= l.size()) {
                palette = l.get(0);
            } else {
                palette = l.get(num);
            }
        }
        this.height = height;
        this.path = new Path();
        // All sizes scale with width. At 1080 px wide, step = 30, length = 150, spacing = 6,
        // centerX = 540 and radius = 135.
        step = width / 35;
        length = step * 5;
        spacing = step / 5;
        centerX = width / 2;
        radius = width/8;
        centerY = height / 2;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeWidth(3f);
        ringPaint.setColor(Color.parseColor(palette[0]));
        ringPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#26FFCD02"});
        l.add(new String[]{"#26FF0000"});
        l.add(new String[]{"#260BD318"});
        l.add(new String[]{"#2687CEFA"});
        l.add(new String[]{"#2601FDD7"});
        l.add(new String[]{"#26FF2D55"});
        l.add(new String[]{"#26C86EDF"});
        l.add(new String[]{"#26808000"});
        l.add(new String[]{"#26F0A30A"});
        l.add(new String[]{"#26A04000"});
        l.add(new String[]{"#26CCCCCC"});
        l.add(new String[]{"#2676608A"});
        l.add(new String[]{"#2687794E"});
        l.add(new String[]{"#26D80073"});
        l.add(new String[]{"#266D8764"});
        l.add(new String[]{"#26825A2C"});
        l.add(new String[]{"#264d79ff"});
        l.add(new String[]{"#26ff6600"});
        l.add(new String[]{"#266A00FF"});
        l.add(new String[]{"#261BA1E2"});
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        path.reset();
        // rays fanning out from the center towards the top and bottom edges
        for (int i = 1; i < 17; i++) {

            // Ray i starts i*spacing from the center and ends i*(i + spread)*step away, so the
            // ends spread quadratically. At 1080 px, i = 1 ends 150 px out and i = 2 ends 360 px
            // out, but i = 3 ends 630 px out, past the 540 px half-width. From there on, the rays
            // leave through the sides.
            path.moveTo(centerX + i * spacing, centerY);
            path.lineTo(centerX + i * (i + spread) * step, 0);
            path.moveTo(centerX - i * spacing, centerY);
            path.lineTo(centerX - i * (i + spread) * step, 0);

            path.moveTo(centerX + i * spacing, centerY);
            path.lineTo(centerX + i * (i + spread) * step, height);
            path.moveTo(centerX - i * spacing, centerY);
            path.lineTo(centerX - i * (i + spread) * step, height);

        }

        canvas.drawPath(path, ringPaint);
        // The black fill is drawn after the rays so it hides their starts near the center. The
        // outline, in ring paint, is drawn after it so it stays visible on top.
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        path.reset();
        // The bar spans 2*length, so at 1080 width it is 300 px long and pokes out past the 135 px
        // radius circle on both sides.
        path.moveTo(centerX - length, centerY);
        path.lineTo(centerX + length, centerY);
        canvas.drawPath(path, ringPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
