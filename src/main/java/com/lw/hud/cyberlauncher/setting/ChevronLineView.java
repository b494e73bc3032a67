/*
 * Draws an optional horizontal rule along the bottom of the given height and a half-transparent
 * right-pointing chevron near the right edge. Both paths are built once in the constructor from
 * the pixel width and height passed in, and onDraw only strokes them. Colors arrive as six-digit
 * hex strings without the leading '#'.
 */
package com.lw.hud.cyberlauncher.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

public class ChevronLineView extends LinearLayout {
    Path linePath;
    Path chevronPath;
    Paint linePaint;
    Paint chevronPaint;

    public ChevronLineView(Context context, int width, int height, String textColor, String accentColor, boolean line) {
        super(context);

        // paint for the bottom line
        int unit = width/60;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // unit and stroke use integer division: width 600 gives unit 10 and a 1 px line; below
        // width 360 unit/6 is 0, which Paint draws as a hairline.
        linePaint.setStrokeWidth(unit/6);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#" + textColor));

        // semi-transparent paint for the chevron
        chevronPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chevronPaint.setStrokeWidth(unit*45/100);
        chevronPaint.setStyle(Paint.Style.STROKE);
        // Prefixing "80" makes the string #AARRGGBB with alpha 0x80, so the chevron is about half
        // opaque; accentColor must be exactly six hex digits for parseColor to accept it.
        chevronPaint.setColor(Color.parseColor("#80" + accentColor));


        linePath = new Path();
        // check boolean
        if (line) {
            // make path
            linePath.moveTo(unit, height);
            // The rule runs from unit to width-unit at y = height, leaving a margin of one unit on
            // each side; close() only retraces the same straight segment.
            linePath.lineTo(width-unit, height);
            linePath.close();
        }

        chevronPath = new Path();

        // make path
        chevronPath.moveTo((width*93/100), (height*38/100));
        // With width 600 and height 100 the chevron goes (558,38) to the tip (570,50) and back to
        // (558,62).
        chevronPath.lineTo((width*95/100), (height*50/100));
        chevronPath.lineTo((width*93/100), (height*62/100));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(linePath, linePaint); // Draw the line
        // draw path
        canvas.drawPath(chevronPath, chevronPaint); // Draw the chevron
    }


}
