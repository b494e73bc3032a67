/*
 * Draws a circle outline filled with a hatch of half-transparent horizontal and vertical chords,
 * taken at 4-degree steps around the rim. setup derives the centre, radius and tick unit from the
 * view size. onDraw builds each chord from two rim points at mirrored angles, so the lines bunch
 * together toward the rim.
 */
package com.lw.hud.cyberlauncher.tick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class RadialTickView extends RelativeLayout {

    Paint paint;
    int tickUnit, centerX, centerY, radius;
    String colorHex;
    double startAngle, tickX, tickY,endAngle,endX,endY;

    public RadialTickView(Context context, String colorHex, int width, int height) {
        super(context);
        setup(width, height, colorHex);
    }


    void setup(int width, int height, String colorHex) {
        if (width != 0 || height != 0) {
            tickUnit = width / 60;
            this.colorHex = colorHex;
            centerX=width/2;
            centerY=height/2;

            // The radius is half the width even when the height differs; the height only sets the
            // vertical centre.
            radius=width/2;
            RectF myRect = new RectF();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path tickPath = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        }
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#" + colorHex));
       paint.setStrokeWidth(tickUnit/3);
        paint.setStyle(Paint.Style.STROKE);

        // The outline is inset by a quarter tick unit; width 600 gives tickUnit 10, stroke 3 and
        // radius 298 after integer division.
        canvas.drawCircle(centerX,centerY,radius-(tickUnit/4),paint);
        paint.setColor(Color.parseColor("#80" + colorHex));
        paint.setStrokeWidth(tickUnit/4);
        // horizontal chords across the upper and lower half
        for (int i = 0; i <=19 ; i++) {
            // Start angle -4i and end angle 180+4i have the same sine, so each chord is horizontal
            // at y = centerY - radius·sin(4i). With radius 300 and i = 5 that is about centerY -
            // 103, and i = 0 gives the horizontal diameter.
            startAngle = (0 - 4 * i) * Math.PI / 180;
            tickX=centerX+((radius)*Math.cos(startAngle));
            tickY=centerY+((radius)*Math.sin(startAngle));
            endAngle = (180 + (4 * i)) * Math.PI / 180;
            endX=centerX+((radius)*Math.cos(endAngle));
            endY=centerY+((radius)*Math.sin(endAngle));
            canvas.drawLine((int)tickX,(int) tickY, (int) endX,(int)endY, paint);

            // The 4+4i to 176-4i pair mirrors these chords below the centre, from 4 to 80 degrees.
            startAngle = (4 + 4 * i) * Math.PI / 180;
            tickX=centerX+((radius)*Math.cos(startAngle));
            tickY=centerY+((radius)*Math.sin(startAngle));
            endAngle = (176 - (4 * i)) * Math.PI / 180;
            endX=centerX+((radius)*Math.cos(endAngle));
            endY=centerY+((radius)*Math.sin(endAngle));
            canvas.drawLine((int)tickX,(int) tickY, (int) endX,(int)endY, paint);
        }

        // vertical chords across the right and left half
        for (int i = 0; i <=19 ; i++) {

            // Both ends share x = centerX + radius·sin(4i), which gives vertical chords right of
            // the centre; the second pair gives x = centerX - radius·sin(4+4i) on the left. The
            // int casts truncate each endpoint.
            startAngle = (0 - 90 + 4 * i) * Math.PI / 180;
            tickX=centerX+((radius)*Math.cos(startAngle));
            tickY=centerY+((radius)*Math.sin(startAngle));
            endAngle = (90 - (4 * i)) * Math.PI / 180;
            endX=centerX+((radius)*Math.cos(endAngle));
            endY=centerY+((radius)*Math.sin(endAngle));
            canvas.drawLine((int)tickX,(int) tickY, (int) endX,(int)endY, paint);

            startAngle = (0 - 94 - 4 * i) * Math.PI / 180;
            tickX=centerX+((radius)*Math.cos(startAngle));
            tickY=centerY+((radius)*Math.sin(startAngle));
            endAngle = (94 + (4 * i)) * Math.PI / 180;
            endX=centerX+((radius)*Math.cos(endAngle));
            endY=centerY+((radius)*Math.sin(endAngle));
            canvas.drawLine((int)tickX,(int) tickY, (int) endX,(int)endY, paint);

        }


    }
}
