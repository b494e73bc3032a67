/*
 * Draws a fine, half-transparent square mesh of lines eight pixels apart across the view, with its
 * size and colour set once through setup.
 */
package com.lw.hud.cyberlauncher.tick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class GridLinesView extends RelativeLayout {

    Paint gridPaint;
    private int width, height;
    private String colorHex;


    public GridLinesView(Context context, int width, int height, String colorHex) {
        super(context);
        setup(width, height, colorHex);
    }


    void setup(int width, int height, String colorHex) {
        // Setup runs only when at least one dimension is non-zero.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.colorHex = colorHex;
            int tickUnit = width / 60;


            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint.setStyle(Paint.Style.STROKE);
            // Uses integer division: width 240 gives tickUnit 4 and stroke 1, and any narrower
            // width gives stroke 0, which Android draws as a one-pixel hairline.
            gridPaint.setStrokeWidth(tickUnit / 4);
            Path gridPath = new Path();

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        gridPaint.setColor(Color.parseColor("#80"+colorHex));

        // Both loops use width as their bound; rows start at y 2 and columns start at x 3.
        for (int i = 2; i <=width ; i+=8) { //steps of 8
            canvas.drawLine(0, i, width, i, gridPaint);
        }

        for (int i = 3; i <=width ; i+=8) { //steps of 8
            canvas.drawLine(i, 0, i, height, gridPaint);
        }


    }
}
