/*
 * Draws one filled circle at the center of a view of the given size, in the given hex color at
 * partial opacity.
 */
package com.lw.hud.cyberlauncher.themesui.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

public class CircleView extends RelativeLayout {

    Paint paint;
    int size;
    int centerX;
    int centerY;

    public CircleView(Context context, String colorhex, int width, int height) {
        super(context);

        setup(width, height, colorhex);
    }

    void setup(int width, int height, String colorhex) {

        if (width == 0 && height == 0)
            return;

        // The radius drawn is size*6, about a fifth of the width. For width 600, size is 20 and
        // the radius 120.
        size = width / 30;

        centerX = width / 2;
        centerY = height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // BF adds an alpha of 191 out of 255, about 75% opacity. colorhex must be six hex digits,
        // or parseColor throws IllegalArgumentException.
        paint.setColor(Color.parseColor("#BF"+ colorhex));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, size* 6, paint);
    }


}
