/*
 * Draws a ring-shaped HUD element and treats a short tap near its centre as a request to open the
 * alarms screen. setup derives a size unit and centre from the width and height, and onDraw uses
 * them to draw concentric rings, thick arcs, coloured blocks, a ring of dots and radial ticks.
 * onTouch uses the same centre and unit for hit-testing. The longPressed flag links the listeners:
 * ACTION_DOWN clears it, onLongClick sets it, and isTap reads it when the finger lifts.
 */
package com.lw.hud.cyberlauncher.themesui.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RingTouchView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {
    /**
     * One thirty-fifth of the width; every ring offset and most strokes are multiples or fractions
     * of it, e.g. width 700 gives 20.
     */
    int unit;
    int size;
    Paint paint;
    RectF bounds;
    int centerX;
    int centerY;
    int radius;
    int innerRadius;
    /**
     * This field and the point fields below are scratch values reused by both drawing loops in
     * onDraw.
     */
    double angleRadians;
    int angleDegrees;
    float pointX;
    float pointY;
    float startX;
    float startY;
    /**
     * Replaced by setup unless both sizes are zero; it must be six hex digits, because onDraw also
     * prefixes it with '#80'.
     */
    String colorHex = "00FF00";
    Context context;
    float touchDownX;
    float touchDownY;

    public RingTouchView(Context context, String color, int width, int height) {
        super(context);

        this.context = context;

        setup(width, height, color);

        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    /**
     * Marks whether the current gesture has become a long press.
     */
    boolean longPressed;
    /**
     * Arguments are down-X, up-X, down-Y, up-Y, in that order; moving exactly 200 pixels along an
     * axis still counts as a tap.
     */
    private boolean isTap(float xD, float xU, float yD, float yU) {

        if(longPressed == true) return false;

        float diffX, diffY;
        diffX = Math.abs(xD - xU);
        diffY = Math.abs(yD - yU);

        if(diffX > 200 || diffY > 200) {
            return false;
        } else {
            return true;
        }

    }

    void setup(int width, int height, String color) {

        // Both sizes zero leaves paint and bounds null.
        if(width == 0 && height == 0) return;

        size = width;
        unit = size/35;

        centerX = width/2;
        centerY = height/2;

        colorHex = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();

        bounds = new RectF();

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Outer ring 2
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(unit/6);
        // Radii are size/3 plus unit offsets: with width 700 (unit 20, size/3 233) this ring is
        // 283, outer ring 1 is 243, and the inner ring between them is 263.
        bounds.set(centerX-(size/3)-(unit*2)-(unit/2), centerY-(size/3)-(unit*2)-(unit/2), centerX+(size/3)+(unit*2)+(unit/2), centerY+(size/3)+(unit*2)+(unit/2));
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Outer ring 1
        bounds.set(centerX-(size/3)-(unit/2), centerY-(size/3)-(unit/2), centerX+(size/3)+(unit/2), centerY+(size/3)+(unit/2));
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Inner ring
        paint.setStrokeWidth(unit/5);
        paint.setColor(Color.parseColor("#"+ colorHex));
        bounds.set(centerX-(size/3)-unit-(unit/2), centerY-(size/3)-unit-(unit/2), centerX+(size/3)+unit+(unit/2), centerY+(size/3)+unit+(unit/2));
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Inner ring thick arcs
        paint.setStrokeWidth(unit*3);
        // Arc angles start at 3 o'clock and increase clockwise, so these two 40-degree arcs face
        // each other across the ring, lower right and upper left.
        canvas.drawArc(bounds, 40, 40, false, paint);
        canvas.drawArc(bounds, 220, 40, false, paint);

        // Inner ring rim dots
        paint.setStrokeWidth(unit*4);
        paint.setColor(Color.parseColor("#80FF0000"));
        // A 4-degree arc with a four-unit stroke reads as a block; each red block has a white one
        // 8 degrees further on, and the pairs sit on opposite sides.
        canvas.drawArc(bounds, 320, 4, false, paint);
        canvas.drawArc(bounds, 140, 4, false, paint);

        paint.setColor(Color.parseColor("#80FFFFFF"));
        canvas.drawArc(bounds, 328, 4, false, paint);
        canvas.drawArc(bounds, 148, 4, false, paint);

        // Circle of rim dots
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        angleDegrees = 0;
        // Width 700 gives 350 - 140 = 210.
        radius = centerX - (size/5);
        // Sine for x and cosine for y put angle 0 straight below centre. The 37 passes cover 0 to
        // 360 degrees, so the last dot is drawn over the first in the same white.
        for(int rimDot = 0; rimDot <= 36; rimDot++) {

            angleRadians = angleDegrees * Math.PI / 180;

            pointX = (float) (centerX + radius*(Math.sin(angleRadians)));
            pointY  = (float) (centerY + radius*(Math.cos(angleRadians)));

            if((rimDot % 2) == 0)
                paint.setColor(Color.parseColor("#80FFFFFF"));
            else paint.setColor(Color.parseColor("#80FF0000"));

            canvas.drawCircle(pointX, pointY, unit/5, paint);

            angleDegrees += 10;
        }

        //Lines
        angleDegrees = 0;
        radius = (centerX - (size/4));
        // Ticks run two units inward from centerX - size/4; width 700 gives 175 down to 135.
        innerRadius = (centerX - (size/4))-(unit*2);

        // The 19 passes at 20-degree steps end back at angle 0 with an even index, so the last
        // tick repeats the first in white.
        for(int line = 0; line <= 18; line++) {

            angleRadians = angleDegrees * Math.PI / 180;

            startX = (float) (centerX + radius*(Math.sin(angleRadians)));
            startY  = (float) (centerY + radius*(Math.cos(angleRadians)));

            pointX = (float) (centerX + innerRadius*(Math.sin(angleRadians)));
            pointY  = (float) (centerY + innerRadius*(Math.cos(angleRadians)));


            if((line % 2) == 0)
                paint.setColor(Color.parseColor("#80FFFFFF"));
            else paint.setColor(Color.parseColor("#80"+colorHex));

            canvas.drawLine(startX, startY, pointX, pointY, paint);

            angleDegrees += 20;
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Stops the ACTION_UP that ends this gesture from counting as a tap.
        longPressed = true;
        Launcher.dimBackground();

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the view's own touch handling run, which detects the long press and
        // calls onLongClick between DOWN and UP.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float touchEndX = event.getX();
                float touchEndY = event.getY();

                if(isTap(touchDownX, touchEndX, touchDownY, touchEndY)) {
                    // Only the down position is tested, against an open square six units either
                    // side of centre; with unit 20 that is 120 pixels each way.
                    if((touchDownX > centerX-(unit*6)) && ( touchDownX < centerX+(unit*6))){
                        if ((touchDownY > centerY-(unit*6)) && ( touchDownY < centerY+(unit*6))) {
                            LauncherHelper.openAlarms(context);
                        }
                    }
                }

                break;

        }
        return false;
    }
}
