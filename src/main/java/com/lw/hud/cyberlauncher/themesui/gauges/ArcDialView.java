/*
 * Draws a fixed decorative dial of concentric arcs, tick marks and translucent discs around the
 * view center, tinted by a hex color string, and turns a tap into a request to open settings. The
 * constructor hands size and color to configure, which derives every radius, offset, stroke width
 * and the three fixed paints from one unit of width/30. onDraw then reuses a single RectF and the
 * mutable basePaint, changing bounds, width, style and color before each arc, so the order of
 * those calls decides how every arc looks. onTouch records the down point and checks the up, while
 * onLongClick sets a flag that makes the up of that same press be ignored.
 */
package com.lw.hud.cyberlauncher.themesui.gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

/**
 * Decorative dial made of concentric arcs in the given color.
 * A tap inside the view opens the settings, a long press notifies the Launcher.
 */
public class ArcDialView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {

    /**
     * One rectangle shared by every drawArc call in onDraw; each arc uses whatever bounds were set
     * last, so each set call must stay right before the arcs meant for it.
     */
    RectF arcBounds;
    int width, height;
    /**
     * Base unit from which all strokes and ring offsets derive; for example width 600 gives 600/30
     * = 20.
     */
    int strokeUnit;
    int centerX, centerY;
    /**
     * ringInset is the radius that fits the shorter side, less half a unit; arcRadius is not set
     * here but recomputed from it on every draw.
     */
    int ringInset, thickStroke, thinStroke, midRadius,arcRadius, largeRadius, smallRadius, tinyRadius, mediumOffset, largeOffset, insetUnit;
    /**
     * Six hex digits with no '#'; onDraw and configure prepend "#", "#99" or "#40", and
     * Color.parseColor throws IllegalArgumentException if the result is not a valid #RRGGBB or
     * #AARRGGBB string.
     */
    String colorHex = "";
    /**
     * Point of the last ACTION_DOWN, compared with the ACTION_UP point to decide whether the
     * gesture was a tap.
     */
    float downX = 0, downY = 0;
    Paint basePaint,accentPaint,grayPaint,faintPaint;
    /**
     * Set by onLongClick and cleared on every ACTION_DOWN, so it suppresses only the up event of
     * the same press.
     */
    boolean longPressed;

    Context context;

    /**
     * configure runs here so the paints and geometry exist before the first onDraw; a 0x0 size
     * leaves them null.
     */
    public ArcDialView(Context context, int width, int height, String color){
        super(context);
        this.context = context;
        configure(width,height, color);
    }

    private boolean isClickCandidate(float x1, float x2, float y1, float y2) {
        // A touch that followed a long press, or that moved too far, is not a click
        if (longPressed)
            return false;
        // Each axis is checked on its own against a fixed 200 px limit that does not scale with
        // the view; down (100,100) and up (350,120) give deltaX 250, so it is not a click.
        float deltaX = Math.abs(x1 - x2);
        float deltaY = Math.abs(y1 - y2);
        if (deltaX > 200 || deltaY > 200)
            return false;
        return true;
    }
    // Computes the geometry and the paints for the given size and color
    void configure(int w, int h,String color){
        // Only the case where both sizes are zero returns early, leaving paints, bounds and
        // listeners unset; a single zero dimension still continues.
        if ((w == 0) && (h == 0))
            return;

        // Initialize all state, calculate all geometry
        width = w;
        height = h;
        colorHex = color;
        // Integer division, so a width under 30 makes the unit and every value derived from it
        // zero; with width 600: thickStroke 10, thinStroke 2, midRadius 150, largeRadius 200,
        // smallRadius 85, tinyRadius 75, mediumOffset 40, largeOffset 60, insetUnit 5.
        strokeUnit = width/30;
        centerX = w/2;
        centerY = h/2;
        ringInset = 0;
        thickStroke = strokeUnit/2;
        thinStroke = strokeUnit/7;
        midRadius = width/4;
        largeRadius = width/3;
        smallRadius = width/7;
        tinyRadius = width/8;
        mediumOffset = strokeUnit*2;
        largeOffset = strokeUnit*3;
        insetUnit = strokeUnit/4;

        // The shorter side bounds the outer ring so it fits in both directions; 600x800 gives
        // centerX 300 and ringInset 300 - 10 = 290.
        if (w < h)
            ringInset = centerX - strokeUnit/2;
        else
            ringInset = centerY - strokeUnit/2;

        // A generic rect for all circles to be drawn on
        arcBounds = new RectF();

        // An all-purpose paint
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //Paint for the dashed accent arc in the top-left
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A malformed color string makes parseColor throw here, so the view fails at construction
        // rather than during drawing.
        accentPaint.setColor(Color.parseColor("#"+color));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(strokeUnit);
        // Dashes 20 px long with 10 px gaps, the pattern started 10 px in by the phase argument.
        accentPaint.setPathEffect(new DashPathEffect(new float[]{20.0f, 10.0f}, 10.0f));

        //Paint for the grey-dotted arc on the right
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setColor(Color.GRAY);
        // Stroke of two units minus half a unit; with a unit of 20 that is 40 - 10 = 30.
        grayPaint.setStrokeWidth(mediumOffset - thickStroke);
        grayPaint.setPathEffect(new DashPathEffect(new float[]{ 7.0f, 10.0f }, 10.0f));

        //Paint for the faint dotted arc at the bottom
        faintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        faintPaint.setStyle(Paint.Style.STROKE);
        faintPaint.setStrokeWidth(strokeUnit);
        // The "#99" prefix sets alpha 0x99, about 60 percent opacity, on the same color.
        faintPaint.setColor(Color.parseColor("#99"+colorHex));
        faintPaint.setPathEffect(new DashPathEffect(new float[]{ 2.0f, 10.0f }, 10.0f));

        //setOnTouch and setOnLongClick
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Style, color and width are reset at the start of each draw because the previous draw
        // leaves basePaint in FILL style with a translucent color.
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(Color.parseColor("#"+colorHex));
        basePaint.setStrokeWidth(thickStroke);
        // Recomputed on each draw; with ringInset 290 and a unit of 20: 290 - 20 - 10 = 260.
        arcRadius = ringInset - strokeUnit - thickStroke;
        // Half-size here is arcRadius - thickStroke + strokeUnit = 270, so the rect spans 30..570
        // around centerX 300.
        arcBounds.set(centerX - arcRadius + thickStroke - strokeUnit,centerY - arcRadius + thickStroke - strokeUnit, centerX + arcRadius - thickStroke + strokeUnit, centerY + arcRadius - thickStroke + strokeUnit);
        // Angles are degrees clockwise from 3 o'clock with y pointing down; start 260 and sweep
        // 180 runs from just left of 12 o'clock over the right side to just left of 6 o'clock.
        // Passing false for useCenter draws only the curved stroke.
        canvas.drawArc(arcBounds, 80 + 180, 180, false, basePaint);
        basePaint.setStrokeWidth(strokeUnit);
        arcBounds.set(centerX - arcRadius + thinStroke,centerY - arcRadius + thinStroke, centerX + arcRadius - thinStroke, centerY + arcRadius - thinStroke);
        canvas.drawArc(arcBounds, 40 + 180, 290, false, basePaint);
        // Drawn after the base arc on the same bounds, so the dashed accent spanning 190..230
        // degrees lies on top of it in the upper left.
        canvas.drawArc(arcBounds, 10 + 180, 40, false, accentPaint);

        arcBounds.set(centerX - arcRadius + strokeUnit,centerY - arcRadius + strokeUnit, centerX + arcRadius - strokeUnit, centerY + arcRadius - strokeUnit);
        basePaint.setStrokeWidth(thinStroke);
        canvas.drawArc(arcBounds, -50 + 180, 320, false, basePaint);

        arcBounds.set(centerX - arcRadius + mediumOffset,centerY - arcRadius + mediumOffset, centerX + arcRadius - mediumOffset, centerY + arcRadius - mediumOffset);
        basePaint.setStrokeWidth(largeOffset);
        canvas.drawArc(arcBounds, 110 + 180, 10, false, basePaint);

        arcBounds.set(centerX - arcRadius + strokeUnit+strokeUnit/10, centerY - arcRadius + strokeUnit+strokeUnit/10, centerX + arcRadius - strokeUnit - strokeUnit/10, centerY + arcRadius - strokeUnit - strokeUnit/10);
        basePaint.setStrokeWidth(thickStroke);
        canvas.drawArc(arcBounds, -160 + 180, 60, false, basePaint);

        arcBounds.set(centerX - arcRadius + mediumOffset,centerY - arcRadius + mediumOffset, centerX + arcRadius - mediumOffset, centerY + arcRadius - mediumOffset);
        basePaint.setStrokeWidth(strokeUnit / 5);
        canvas.drawArc(arcBounds, -150 + 180, 100, false, basePaint);

        basePaint.setStrokeWidth(largeOffset);
        canvas.drawArc(arcBounds, 160 + 180, 10, false, basePaint);

        // Gray dotted arc from 355 to 385 degrees, straddling 3 o'clock on the mediumOffset ring.
        canvas.drawArc(arcBounds, 175 + 180, 30, false, grayPaint);

        basePaint.setStrokeWidth(thinStroke);
        canvas.drawArc(arcBounds, 120 + 180, 40, false, basePaint);

        // Gray is used for the next two arcs only; the theme color is restored further down before
        // the next themed arc.
        basePaint.setColor(Color.GRAY);
        basePaint.setStrokeWidth(thickStroke);
        arcBounds.set(centerX - arcRadius + largeOffset,centerY - arcRadius + largeOffset, centerX + arcRadius - largeOffset, centerY + arcRadius - largeOffset);
        canvas.drawArc(arcBounds, 120 + 180, 40, false, basePaint);

        basePaint.setColor(Color.GRAY);
        basePaint.setStrokeWidth(thinStroke);
        arcBounds.set(centerX - arcRadius + mediumOffset-thickStroke,centerY - arcRadius + mediumOffset-thickStroke, centerX + arcRadius - mediumOffset+thickStroke, centerY + arcRadius - mediumOffset+thickStroke);
        canvas.drawArc(arcBounds, 120 + 180, 40, false,basePaint);


        basePaint.setColor(Color.parseColor("#"+colorHex));
        basePaint.setStrokeWidth(strokeUnit/3);
        arcBounds.set(centerX - arcRadius + largeOffset-thickStroke,centerY - arcRadius + largeOffset-thickStroke, centerX + arcRadius - largeOffset-thickStroke, centerY + arcRadius - largeOffset-thickStroke);
        canvas.drawArc(arcBounds, 170 + 180, 60, false, basePaint);

        // Three white 20 degree ticks at 200, 230 and 260 degrees with 10 degree gaps; the same
        // three are repeated on the largeRadius circle below.
        basePaint.setColor(Color.WHITE);
        arcBounds.set(centerX - arcRadius + mediumOffset,centerY - arcRadius + mediumOffset, centerX + arcRadius - mediumOffset, centerY + arcRadius - mediumOffset);
        basePaint.setStrokeWidth(strokeUnit/3);
        canvas.drawArc(arcBounds, 80 + 180, 20, false, basePaint);
        canvas.drawArc(arcBounds, 50 + 180, 20, false, basePaint);
        canvas.drawArc(arcBounds, 20 + 180, 20, false, basePaint);

        arcBounds.set(centerX - largeRadius, centerY - largeRadius, centerX + largeRadius, centerY + largeRadius);
        canvas.drawArc(arcBounds, 80 +180, 20, false, basePaint);
        canvas.drawArc(arcBounds, 50 +180, 20, false, basePaint);
        canvas.drawArc(arcBounds, 20 +180, 20, false, basePaint);

        basePaint.setColor(Color.parseColor("#"+colorHex));
        arcBounds.set(centerX - midRadius-strokeUnit,centerY - midRadius-strokeUnit, centerX + midRadius+strokeUnit, centerY + midRadius+strokeUnit);
        canvas.drawArc(arcBounds, 0 + 180, 150, false, basePaint);

        basePaint.setStrokeWidth(strokeUnit);
        arcBounds.set(centerX - midRadius,centerY - midRadius, centerX + midRadius, centerY + midRadius);
        canvas.drawArc(arcBounds, -30 + 180, 150, false, basePaint);

        arcBounds.set(centerX - midRadius + thickStroke,centerY - midRadius + thickStroke, centerX + midRadius - insetUnit, centerY + midRadius - insetUnit);
        basePaint.setColor(Color.parseColor("#99"+colorHex));
        canvas.drawArc(arcBounds, -20 + 180, 15, false, basePaint);
        canvas.drawArc(arcBounds, 20 + 180, 60, false, basePaint);
        canvas.drawArc(arcBounds, 100 + 180, 60, false, basePaint);

        basePaint.setColor(Color.parseColor("#"+colorHex));
        basePaint.setStrokeWidth(strokeUnit/3);
        arcBounds.set(centerX - midRadius-strokeUnit,centerY - midRadius-strokeUnit, centerX + midRadius+strokeUnit, centerY + midRadius+strokeUnit);
        canvas.drawArc(arcBounds, 170 + 180, 150, false, basePaint);

        arcBounds.set(centerX - midRadius,centerY - midRadius, centerX + midRadius, centerY + midRadius);
        // The faint dotted paint overlays the 350..140 degree sweep, which runs across the bottom
        // of the midRadius ring.
        canvas.drawArc(arcBounds, 170 + 180, 150, false, faintPaint);


        basePaint.setStrokeWidth(strokeUnit/3);
        basePaint.setColor(Color.parseColor("#"+colorHex));

        arcBounds.set(centerX - smallRadius,centerY - smallRadius, centerX + smallRadius, centerY + smallRadius);
        // From here on the start angles carry no +180 offset, unlike the arcs above.
        canvas.drawArc(arcBounds, 10, 310, false, basePaint);

        basePaint.setStrokeWidth(thickStroke);
        arcBounds.set(centerX - tinyRadius-insetUnit,centerY - tinyRadius-insetUnit, centerX + tinyRadius+insetUnit, centerY + tinyRadius+insetUnit);
        canvas.drawArc(arcBounds, 300, 120, false, basePaint);
        canvas.drawArc(arcBounds, 170, 70, false, basePaint);
        canvas.drawArc(arcBounds, 260, 20, false, basePaint);
        canvas.drawArc(arcBounds, -270, 40, false, basePaint);

        basePaint.setStrokeWidth(strokeUnit);
        // With FILL a 360 degree arc fills the whole oval, so the three discs of radius u, 2u and
        // 3u stack and the center, covered three times, is the most opaque.
        basePaint.setStyle(Paint.Style.FILL);

        // "#40" sets alpha 0x40, about 25 percent opacity.
        basePaint.setColor(Color.parseColor("#40"+colorHex));

        arcBounds.set(centerX - strokeUnit,centerY - strokeUnit, centerX + strokeUnit, centerY + strokeUnit);
        canvas.drawArc(arcBounds, 0, 360, false, basePaint);

        arcBounds.set(centerX - mediumOffset,centerY - mediumOffset, centerX + mediumOffset, centerY + mediumOffset);
        canvas.drawArc(arcBounds, 0, 360, false, basePaint);

        arcBounds.set(centerX - largeOffset,centerY - largeOffset, centerX + largeOffset, centerY + largeOffset);
        canvas.drawArc(arcBounds, 0, 360, false, basePaint);



    }

    // A tap away from the edges opens the settings
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN and ACTION_UP are handled, and false is always returned so the view's
        // own touch handling, which detects the long press, still runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float x2 = event.getX();
                float y2 = event.getY();
                if (isClickCandidate(downX, x2, downY, y2)) {
                    // Only the down point is tested against a two-unit margin; with width 600 it
                    // must lie strictly between 40 and 560, while the up point is checked only
                    // through isClickCandidate.
                    if (downX > strokeUnit * 2 && downX < width - strokeUnit * 2 && downY > strokeUnit * 2 && downY < height - strokeUnit * 2) {
                        LauncherHelper.openSettings(context);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Marks the press so the ACTION_UP that ends it opens no settings; returning false leaves
        // the long click unconsumed.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

}
