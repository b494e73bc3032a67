/*
 * Paints a frame made of two filled side brackets with thin accent bars, an outlined inner
 * rectangle and two L-shaped corner marks, all in one hex colour. setup stores the size and colour
 * and derives unit as one fortieth of the width. onDraw then rebuilds one shared Path per shape
 * and draws it with one shared Paint. Because that Paint's style and stroke width carry over from
 * shape to shape, the order of the steps matters.
 */
package com.lw.hud.cyberlauncher.themesui.logoshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class LogoShapeView extends RelativeLayout {
    int width, height;
    int unit;
    Paint paint;
    Path path;
    String colorHex;

    /**
     * A zero width or height returns before paint and path are created. Example: width 400 gives
     * unit 10, so the left bracket spans x from 5 to 47.
     */
    void setup(int newWidth, int newHeight, String colorHex) {
        if(newWidth == 0 || newHeight == 0)return;
        width = newWidth;
        height = newHeight;
        this.colorHex = colorHex;
        unit = width / 40;
        new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    public LogoShapeView(Context context, int newWidth, int newHeight, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        setup(newWidth, newHeight, colorHex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit / 5);
        paint.setStyle(Paint.Style.FILL);
        // Only "#" is prepended here; a colour string Color.parseColor cannot read throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + colorHex));

        // Left bracket polygon: it starts at (unit/2, 3.5*unit), angles up to the top edge, and
        // runs down an inner edge that steps unit/4 outward between height/4 and height/2. It
        // reaches the bottom edge and returns up the outer side, and it is filled because the
        // style is FILL.
        path.reset();
        path.moveTo(unit / 2, 7 * unit / 2);
        path.lineTo(4 * unit, 0);
        path.lineTo(4 * unit + unit - unit / 3, 0);
        path.lineTo(4 * unit + unit - unit / 3, 3 * unit / 2 - unit / 4 - unit / 2);
        path.lineTo(2 * unit - unit / 3, 9 * unit / 2 - unit / 2);
        path.lineTo(2 * unit - unit / 3, height / 4);
        path.lineTo(2 * unit - unit / 4 - unit / 3, height / 4);
        path.lineTo(2 * unit - unit / 4 - unit / 3, height / 2);
        path.lineTo(2 * unit - unit / 3, height / 2);
        path.lineTo(2 * unit - unit / 3, height - 7 * unit / 2);
        path.lineTo(4 * unit + unit - unit / 3, height - unit / 2);
        path.lineTo(4 * unit + unit - unit / 3, height);
        path.lineTo(4 * unit - unit / 2, height);
        path.lineTo(unit / 2, height - 3 * unit);
        path.lineTo(unit, height - 4 * unit);
        path.lineTo(unit, height/2);
        path.lineTo(unit / 2, height/2 - unit);
        path.lineTo(unit / 2, 7 * unit / 2);
        canvas.drawPath(path, paint);

        // A STROKE bar along the outer edge runs from height/2 to height-4*unit; the style is set
        // back to FILL before the next polygon.
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(unit / 2, height / 2);
        path.lineTo(unit / 2, height - 4 * unit);
        canvas.drawPath(path, paint);


        //right side
        paint.setStrokeWidth(unit / 5);
        paint.setStyle(Paint.Style.FILL);

        // Right bracket: each x offset used on the left is subtracted from width, so the shape
        // sits against the right edge.
        path.reset();
        path.moveTo(width - unit / 2, 7 * unit / 2);
        path.lineTo(width - 4 * unit, 0);
        path.lineTo(width - 4 * unit - unit + unit / 3, 0);
        path.lineTo(width - 4 * unit - unit + unit / 3, 3 * unit / 2 - unit / 2);
        path.lineTo(width - 2 * unit + unit / 3, 9 * unit / 2 - unit / 2);
        path.lineTo(width - 2 * unit + unit / 3, height / 4);
        path.lineTo(width - 2 * unit + unit / 4 + unit / 3, height / 4);
        path.lineTo(width - 2 * unit + unit / 4 + unit / 3, height / 2);
        path.lineTo(width - 2 * unit + unit / 3, height / 2);
        path.lineTo(width - 2 * unit + unit / 3, height - 7 * unit / 2);
        path.lineTo(width - 4 * unit - unit + unit / 3, height - unit / 2);
        path.lineTo(width - 4 * unit - unit + unit / 3, height);
        path.lineTo(width - 4 * unit + unit / 2, height);
        path.lineTo(width - unit / 2, height - 3 * unit);
        path.lineTo(width - unit, height - 4 * unit);
        path.lineTo(width - unit, height / 2);
        path.lineTo(width - unit / 2, height / 2 - unit);
        path.lineTo(width - unit / 2, 7 * unit / 2);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(width - unit / 2, height / 2);
        path.lineTo(width - unit / 2, height - 4 * unit);
        canvas.drawPath(path, paint);

        // Style is still STROKE from the bar above, so this closed rectangle, inset 3*unit left
        // and right and 1.5*unit top and bottom, is outlined at width unit/7 (0, a hairline, when
        // unit is under 7).
        path.reset();
        paint.setStrokeWidth(unit / 7);
        path.moveTo(3 * unit, 3 * unit / 2);
        path.lineTo(width - 3 * unit, 3 * unit / 2);
        path.lineTo(width - 3 * unit, height - 3 * unit / 2);
        path.lineTo(3 * unit, height - 3 * unit / 2);
        path.lineTo(3 * unit, 3 * unit / 2);
        canvas.drawPath(path, paint);

        path.reset();
        paint.setStrokeWidth(unit / 4);

        path.reset();
        // Top-left corner mark: a line up from about height/6 to 3.75*unit, then across to
        // width/4; with unit 10, integer arithmetic puts the bend at (38,37).
        path.moveTo(4 * unit - unit / 4, height / 6 + unit - unit / 4);
        path.lineTo(4 * unit - unit / 4, 3 * unit + 3 * unit / 4);
        path.lineTo(width / 4, 3 * unit + 3 * unit / 4);
        canvas.drawPath(path, paint);

        path.reset();
        // The bottom-right mark repeats the top-left one with every x taken from width and every y
        // from height, a half turn about the view's centre.
        path.moveTo(width - (4 * unit - unit / 4), height - (height / 6 + unit - unit / 4));
        path.lineTo(width - (4 * unit - unit / 4), height - (3 * unit + 3 * unit / 4));
        path.lineTo(width - width / 4, height - (3 * unit + 3 * unit / 4));
        canvas.drawPath(path, paint);
    }
}
