/*
 * Draws a circular outline with a grid of half-transparent horizontal and vertical chords spanning
 * the circle, all sized from the width passed to the constructor. setup computes the stroke unit,
 * centre and radius once, and onDraw reads them on every frame to place the outline and chords.
 * The chord endpoints come from cosine and sine of angles stepped 4 degrees apart, so the grid
 * lines get closer together toward the rim.
 */
package com.lw.hud.cyberlauncher.themesui.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class ClockDialView extends RelativeLayout {
    /**
     * One sixtieth of the width, truncated; a width of 600 gives 10, so after integer division the
     * outline stroke is 3 and the chord stroke 2.
     */
    int strokeUnit;
    int centerX;
    int centerY;
    int radius;

    /**
     * Must be six hex digits with no '#': onDraw prefixes both '#' and '#80', and Color.parseColor
     * takes only 6 or 8 digits.
     */
    String colorHex;


    Paint paint;

    public ClockDialView(Context context, String color, int width, int height) {
        super(context);

        setup(width, height, color);
    }

    void setup(int width, int height, String color) {

        // With both sizes zero every field keeps its default, including a null paint.
        if(width == 0 && height == 0) return;

        strokeUnit = width/60;

        colorHex = color;

        // The radius comes from the width alone, even when the height differs.
        radius = centerX = width/2;
        centerY = height/2;

        RectF bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeUnit/3);
        paint.setStyle(Paint.Style.STROKE);
        // The quarter-unit inset is larger than half the stroke width, so the whole stroke stays
        // inside radius width/2.
        canvas.drawCircle(centerX, centerY, radius-(strokeUnit/4), paint);

        double x1, y1, x2, y2;
        int rad;

        paint.setColor(Color.parseColor("#80"+colorHex));
        paint.setStrokeWidth(strokeUnit/4);

        // Rise
        for(int debounce = 0; debounce <= 19; debounce++) {
            // Angles -θ and 180+θ share y = centerY - radius·sinθ, so this is a horizontal chord
            // above centre; θ runs 0 to 76, and θ=0 gives the horizontal diameter.
            rad = 4*debounce;

            angleRadians = ((double)(0-rad)) * Math.PI / (double) 180;

            x1 = centerX + radius*(Math.cos(angleRadians));
            y1  = centerY + radius*(Math.sin(angleRadians));

            rad = rad+180;

            angleRadians2 = ((double)(rad)) * Math.PI / (double) 180;

            x2 = centerX + radius*(Math.cos(angleRadians2));
            y2  = centerY + radius*(Math.sin(angleRadians2));

            canvas.drawLine((int)x1,(int)y1,(int)x2,(int)y2,paint);

            // Angles θ+4 and 176-θ give the mirror chord below centre at θ+4; with width 600 and
            // θ=76, the chord sits about 300·sin80 ≈ 295 pixels down.
            rad = 4*debounce;
            rad = rad+4;

            angleRadians = ((double)(rad)) * Math.PI / (double) 180;

            x1 = centerX + radius*(Math.cos(angleRadians));
            y1  = centerY + radius*(Math.sin(angleRadians));

            rad = 4*debounce;
            rad = 180-4-rad;

            angleRadians2 = ((double)(rad)) * Math.PI / (double) 180;

            x2 = centerX + radius*(Math.cos(angleRadians2));
            y2  = centerY + radius*(Math.sin(angleRadians2));

            canvas.drawLine((int)x1,(int)y1,(int)x2,(int)y2,paint);

        }

        for(int debounce = 0; debounce <= 19; debounce++) {
            // Angles θ-90 and 90-θ share x = centerX + radius·sinθ, which gives vertical chords
            // right of centre, starting at the vertical diameter.
            rad = 4*debounce;

            angleRadians = ((double)(rad-90)) * Math.PI / (double) 180;

            x1 = centerX + radius*(Math.cos(angleRadians));
            y1  = centerY + radius*(Math.sin(angleRadians));

            angleRadians2 = ((double)(90-rad)) * Math.PI / (double) 180;

            x2 = centerX + radius*(Math.cos(angleRadians2));
            y2  = centerY + radius*(Math.sin(angleRadians2));

            canvas.drawLine((int)x1,(int)y1,(int)x2,(int)y2,paint);

            rad = 4*debounce;
            // Angles -94-θ and 94+θ mirror these chords to the left at offset sin(θ+4), the same
            // interleaving as the horizontal set.
            rad = -94-rad;

            angleRadians = ((double)(rad)) * Math.PI / (double) 180;

            x1 = centerX + radius*(Math.cos(angleRadians));
            y1  = centerY + radius*(Math.sin(angleRadians));

            rad = 4*debounce;
            rad = rad+94;

            angleRadians2 = ((double)(rad)) * Math.PI / (double) 180;

            x2 = centerX + radius*(Math.cos(angleRadians2));
            y2  = centerY + radius*(Math.sin(angleRadians2));

            canvas.drawLine((int)x1,(int)y1,(int)x2,(int)y2,paint);

        }

    }

    /**
     * Scratch values rewritten for every chord in onDraw; they carry nothing between frames.
     */
    double angleRadians;
    double angleRadians2;
}
