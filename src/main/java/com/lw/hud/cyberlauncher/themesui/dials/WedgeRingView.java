/*
 * Draws a thin ring with four small filled wedges centred at 0°, 90°, 180° and 270°, plus a black
 * dashed half-circle, all scaled from the view size and drawn in one hex colour. setup derives the
 * centre, a scale unit and a radius once and allocates the Paint, Path and rects that onDraw
 * reuses on every draw; the view takes no touch input.
 */
package com.lw.hud.cyberlauncher.themesui.dials;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class WedgeRingView extends RelativeLayout {
    int size;
    int unit;
    /**
     * Hex digits without '#', which onDraw adds before parsing.
     */
    String color = "00FF00";
    RectF bounds;

    int radius;
    int innerRadius;

    float centerX;
    float centerY;

    Path path;
    RectF outerRect;
    RectF innerRect;
    Paint paint;

    DashPathEffect dashEffect;

    public WedgeRingView(Context context, int sizeX, int sizeY, String color) {
        super(context);
        setup(sizeX, sizeY, color);
    }

    void setup(int sizeX, int sizeY, String color) {
        // With both sizes zero, setup returns before creating the paint and rects that onDraw
        // uses.
        if (sizeX == 0 && sizeY == 0) {
            return;
        }
        size = sizeX;
        this.color = color;

        // For a 600 by 600 view: unit 20, centre 300, radius 290, and onDraw's innerRadius 260.
        unit = sizeX / 30;
        int margin = sizeX / 40;

        centerX = sizeX / 2;
        centerY = sizeY / 2;

        if (sizeX < sizeY) {
            radius = (sizeX / 2) - unit / 2;
        } else {
            radius = (sizeY / 2) - unit / 2;
        }

        bounds = new RectF();
        path = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dashEffect = new DashPathEffect(new float[]{15, 7}, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(unit / 7);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.STROKE);

        innerRadius = radius - unit - unit/2;
        // Ring of radius innerRadius - 2 units, 220 in the example.
        bounds.set(centerX - innerRadius + 2 * unit, centerY - innerRadius + 2 * unit, centerX + innerRadius - 2 * unit, centerY + innerRadius - 2 * unit);
        canvas.drawArc(bounds, 0, 360, false, paint);

        outerRect.set(centerX - innerRadius + 2 * unit, centerY - innerRadius + 2 * unit, centerX + innerRadius - 2 * unit, centerY + innerRadius - 2 * unit);
        // Wedges span from that ring (220) inward to radius 210; each covers 30° on the outer edge
        // and 20° on the inner, so it narrows toward the centre, and arcTo plus close join the two
        // arcs into one shape.
        innerRect.set(centerX - innerRadius + 3 * unit - unit/2, centerY - innerRadius + 3 * unit - unit/2, centerX + innerRadius - 3 * unit + unit/2, centerY + innerRadius - 3*unit + unit/2);

        paint.setStrokeWidth(unit/2);
        paint.setColor(Color.parseColor("#" + color));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.arcTo(outerRect, 345, 30);
        path.arcTo(innerRect, 10, -20);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 75, 30);
        path.arcTo(innerRect, 100, -20);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 165, 30);
        path.arcTo(innerRect, 190, -20);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.arcTo(outerRect, 255, 30);
        path.arcTo(innerRect, 280, -20);
        path.close();
        canvas.drawPath(path, paint);



        // Black dashes, 15 pixels on and 7 off, along a unit-wide half circle of radius size/4
        // (150) from 50° to 230°; the ±unit/2 terms in the bounds cancel.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(unit);
        paint.setPathEffect(dashEffect);
        bounds.set(centerX - size / 4 - unit/2 + unit/2, centerY - size / 4 - unit/2 + unit/2, centerX + size / 4 + unit/2 - unit/2, centerY + size / 4 + unit/2 - unit/2);
        canvas.drawArc(bounds, 50, 180, false, paint);
        // Clearing the effect keeps the next onDraw's first ring solid, since the paint is kept
        // between draws.
        paint.setPathEffect(null);
    }
}
