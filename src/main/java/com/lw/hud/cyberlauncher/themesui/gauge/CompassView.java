/*
 * Draws a fixed, compass-styled HUD dial onto its own canvas. The constructor passes width, height
 * and a hex color to configure, which works out a pen unit, the center and a radius, and creates
 * one reusable Path, RectF and Paint. onDraw then paints from the outside in: a gapped outer arc,
 * thin rings, thick tick arcs, eight white segments, a translucent band, eighteen white dots,
 * dashed rings, a filled center disc and two small white triangles. Each ring radius is the base
 * radius minus a multiple of the unit. Each block sets color, width, style or path effect on the
 * shared paint before it draws, so the order of those settings matters.
 */
package com.lw.hud.cyberlauncher.themesui.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * Geometry is fixed from the constructor's w and h; nothing here recomputes it when the view's
 * size changes.
 */
public class CompassView extends RelativeLayout{
    /**
     * Compass-like HUD widget made of concentric rings, tick arcs,
     * a ring of small dots and two small triangles at the center,
     * drawn in the theme color and white.
     * */

    int centerX, centerY;
    int unit;                               //Compass pen size
    int radius;                             //Compass radius
    /**
     * Hex color without the leading '#'. It must be six hex digits so that both '#'+color and the
     * '#80'+color form used for the translucent band parse with Color.parseColor, which throws
     * IllegalArgumentException otherwise.
     */
    String color = "";



    /**
     * Reused for both center triangles and reset before each one.
     */
    Path path;
    /**
     * One rectangle reused for every arc; each step sets it to a square of half-side range around
     * the center.
     */
    RectF bounds;
    /**
     * Shared by every drawing step, so each step must set every property it relies on.
     */
    Paint paint;
    /**
     * Dashes of 10 px with 10 px gaps and phase 10; used only for the wide dashed ring.
     */
    DashPathEffect dashEffect;
    /**
     * Dashes of 2 px with 2 px gaps and phase 5; used only for the white dotted ring.
     */
    DashPathEffect fineDashEffect;

    public CompassView(Context context, String c, int w, int h) {
        super(context);

        // onDraw depends on the path, bounds and paint that configure creates here.
        configure(w, h, c);
    }

    void configure(int w, int h, String c) {
        /*
         * Setup pen data for compass widget
         */
        if (w == 0 && h == 0) {return;}
        // Integer division, so w=300 gives unit 10. Any w below 30 gives unit 0, which turns
        // unit-based strokes into hairlines and makes unit-based offsets vanish.
        unit = (w/30);
        color = c;
        centerX = w/2;
        centerY = h/2;

        // Half the shorter side minus one unit keeps the outer stroke inside the view. For
        // example, w=300 and h=400 give centerX 150, centerY 200 and radius 150-10=140.
        if (w < h) {radius = centerX-unit;}
        else {radius = centerY-unit;}

        path = new Path();
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor("#"+color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit+unit/2);
        
        dashEffect = new DashPathEffect(new float[] { 10, 10 }, 10);
        fineDashEffect = new DashPathEffect(new float[] { 2, 2 }, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With unit 10 and radius 140, the rings below land at radii 140, 137, 135, 130, 90, 80,
        // 65, 50, 40 and 25.
        int range;
        range = radius;
        paint.setColor(Color.parseColor("#"+color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/2);
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        // Android angles start at 3 o'clock and run clockwise. A start of 290 with a sweep of 330
        // ends at 260, leaving a 30 degree gap from 260 to 290, just right of 12 o'clock.
        canvas.drawArc(bounds, 290, 330, false, paint);

        paint.setStrokeWidth(unit/4);
        // The unit/3 inset (3 px at unit 10) sets this thin full ring just inside the outer arc.
        bounds.set(centerX-range+unit/3, centerY-range+unit/3, centerX+range-unit/3, centerY+range-unit/3);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(unit);
        bounds.set(centerX-range+unit/2, centerY-range+unit/2, centerX+range-unit/2, centerY+range-unit/2);
        // Thick ticks half a unit in, covering 310-330, 30-50, 90-110, 115-135, 150-220 and
        // 230-250 degrees; the 70 degree span lies across the left side.
        canvas.drawArc(bounds, 310, 20, false, paint);
        canvas.drawArc(bounds, 30, 20, false, paint);
        canvas.drawArc(bounds, 90, 20, false, paint);
        canvas.drawArc(bounds, 115, 20, false, paint);
        canvas.drawArc(bounds, 150, 70, false, paint);
        canvas.drawArc(bounds, 230, 20, false, paint);

        paint.setStrokeWidth(unit/5);
        // A full ring one unit in, at a fifth of the unit wide.
        bounds.set(centerX-range+unit, centerY-range+unit, centerX+range-unit, centerY+range-unit);
        canvas.drawArc(bounds, 0, 360, false, paint);


        /*
         * Eight white arcs of 40 degrees,
         * one starting every 45 degrees
         */
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(unit/2);
        // Five units in, which is 90 at unit 10. The eight 40 degree arcs leave a 5 degree gap at
        // every multiple of 45.
        range = radius - unit*5;
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        canvas.drawArc(bounds, 0, 40, false, paint);
        canvas.drawArc(bounds, 45, 40, false, paint);
        canvas.drawArc(bounds, 90, 40, false, paint);
        canvas.drawArc(bounds, 135, 40, false, paint);
        canvas.drawArc(bounds, 180, 40, false, paint);
        canvas.drawArc(bounds, 225, 40, false, paint);
        canvas.drawArc(bounds, 270, 40, false, paint);
        canvas.drawArc(bounds, 315, 40, false, paint);

        //Half-transparent ring in Compass
        paint.setColor(Color.parseColor("#80"+color));
        // The '#80' prefix adds alpha 0x80, about half opacity, to the six-digit theme color; the
        // band is one unit wide at radius minus 6 units.
        paint.setStrokeWidth(unit);
        range = radius - unit*5 - unit;
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Radius minus 7.5 units, truncated (65 at unit 10). The dots below use this same radius,
        // so they sit on this 4 px ring.
        range = radius - unit*5 - unit*2 - unit/2;
        paint.setStrokeWidth(4);
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Drawing small white circles
        paint.setStrokeWidth(4);
        // The paint was still at alpha 0x80 up to here; opaque white with FILL_AND_STROKE makes
        // the dots solid.
        paint.setColor(Color.WHITE);
        // Each dot sits at x = centerX + r*sin(a), y = centerY + r*cos(a), so a=0 is straight
        // below the center and a=90 is to its right. This gives 18 dots 20 degrees apart, running
        // counterclockwise on screen, each of radius unit/3.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        ////0
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((0/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((0/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////20
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((20/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((20/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////40
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((40/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((40/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////60
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((60/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((60/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////80
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((80/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((80/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////100
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((100/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((100/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////120
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((120/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((120/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////140
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((140/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((140/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////160
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((160/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((160/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////180
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((180/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((180/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////200
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((200/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((200/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////220
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((220/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((220/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////240
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((240/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((240/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////260
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((260/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((260/180.0)*Math.PI)),
                unit/3,
                paint
        );
        ////280
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((280/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((280/180.0)*Math.PI)),
                unit/3,
                paint
        );

        ////300
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((300/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((300/180.0)*Math.PI)),
                unit/3,
                paint
        );

        ////320
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((320/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((320/180.0)*Math.PI)),
                unit/3,
                paint
        );

        ////340
        canvas.drawCircle(
                (float)(centerX + (radius - unit*5 - unit*2 - unit/2) * Math.sin((340/180.0)*Math.PI)),
                (float)(centerY + (radius - unit*5 - unit*2 - unit/2) * Math.cos((340/180.0)*Math.PI)),
                unit/3,
                paint
        );






        //Circle
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+color));
        paint.setStrokeWidth(unit*2);
        // Dash lengths are fixed pixels along the arc, so a larger view gets more dashes rather
        // than longer ones.
        paint.setPathEffect(dashEffect);

        // A 2-unit stroke centered at radius minus 10 units covers radii 30 to 50 at unit 10. Its
        // outer edge meets the 5 px solid ring drawn next.
        range = radius - unit*7 - unit*3;
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Cleared at once; otherwise the solid ring below would also be dashed.
        paint.setPathEffect(null);

        range = radius - unit*7 - unit*2;
        paint.setStrokeWidth(5);
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(5);
        paint.setPathEffect(fineDashEffect);
        // Radius minus 11.5 units, truncated (25 at unit 10). This and the other inner ranges stay
        // positive only while radius exceeds 11.5 units.
        range = radius - unit*7 - unit*4 - unit/2;
        bounds.set(centerX-range, centerY-range, centerX+range, centerY+range);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Cleared so that the center disc and triangles draw solid.
        paint.setPathEffect(null);

        //Center Circle
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#"+color));
        // A filled theme disc of radius 3 units; the 5 px stroke still set widens it by 2.5 px.
        canvas.drawCircle(centerX, centerY, unit*3, paint);
        paint.setColor(Color.WHITE);
        // A white dot of radius unit/5 (2 px at unit 10); both triangle tips start at this
        // distance from the center.
        canvas.drawCircle(centerX, centerY, unit/5, paint);

        //Drawing Center triangles

        path.reset();
        // First triangle: the tip is unit/5 below the center, and the base corners are unit*3/2
        // away (15 at unit 10) at ±20 degrees from straight down. It stays white because the paint
        // is still white.
        path.moveTo(
                (float)(centerX + (unit/5) * Math.sin((0/180.0)*Math.PI)),
                (float)(centerY + (unit/5) * Math.cos((0/180.0)*Math.PI))
        );        //moving pointer next to the center
        path.lineTo(
                (float)(centerX + (unit*3/2) * Math.sin((-20/180.0)*Math.PI)),
                (float)(centerY + (unit*3/2) * Math.cos((-20/180.0)*Math.PI))
        );        //Setting Line to the corner
        path.lineTo(
                (float)(centerX + (unit*3/2) * Math.sin((20/180.0)*Math.PI)),
                (float)(centerY + (unit*3/2) * Math.cos((20/180.0)*Math.PI))
        );        //Setting Line to the corner
        // Returning to the start closes the outline, and FILL_AND_STROKE fills it.
        path.lineTo(
                (float)(centerX + (unit/5) * Math.sin((0/180.0)*Math.PI)),
                (float)(centerY + (unit/5) * Math.cos((0/180.0)*Math.PI))
        );
        canvas.drawPath(path, paint);


        // The reset keeps the second triangle from joining the first path.
        path.reset();
        // Mirror image of the first: sin(180)=0 and cos(180)=-1 put the tip unit/5 above the
        // center, with corners at 160 and 200 degrees, also above it.
        path.moveTo(
                (float)(centerX + (unit/5) * Math.sin((180/180.0)*Math.PI)),
                (float)(centerY + (unit/5) * Math.cos((180/180.0)*Math.PI))
        );        //moving pointer next to the center
        path.lineTo(
                (float)(centerX + (unit*3/2) * Math.sin((160/180.0)*Math.PI)),
                (float)(centerY + (unit*3/2) * Math.cos((160/180.0)*Math.PI))
        );        //Setting Line to the corner
        path.lineTo(
                (float)(centerX + (unit*3/2) * Math.sin((200/180.0)*Math.PI)),
                (float)(centerY + (unit*3/2) * Math.cos((200/180.0)*Math.PI))
        );        //Setting Line to the corner
        path.lineTo(
                (float)(centerX + (unit/5) * Math.sin((180/180.0)*Math.PI)),
                (float)(centerY + (unit/5) * Math.cos((180/180.0)*Math.PI))
        );
        canvas.drawPath(path, paint);
    }
}
