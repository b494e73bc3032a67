/*
 * A layout that draws a thick bracket in the hex colour it is given. It draws the bracket as an
 * upside-down U: a top bar across the view and two legs running down to the bottom edge. onDraw
 * works out the sizes from the current width each time it runs. The corner rounding is fixed at
 * construction from marginLeft.
 */
package com.lw.hud.cyberlauncher.setting.pageranimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class BracketPatternView extends RelativeLayout {

    String colorHex;
    Path path;
    Paint paint;
    CornerPathEffect cornerEffect;

    public BracketPatternView(Context context, String colorHex, int marginLeft) {
        super(context);

        this.colorHex = colorHex;
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // The corner radius uses integer division, so marginLeft 95 gives 9, and any marginLeft
        // below 10 gives 0, which means square corners.
        this.cornerEffect = new CornerPathEffect(marginLeft / 10);
        paint.setPathEffect(cornerEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Stroke and padding both scale with width/60. For example, width 600 gives unit 10, a
        // 30px stroke and 20px padding.
        int unit = width / 60;

        //draw brackets        
        if (width != 0 && height != 0) {
            paint.setStyle(Paint.Style.STROKE);
            // colorHex must be hex digits without the leading '#'. Color.parseColor throws on
            // anything it cannot parse.
            paint.setColor(Color.parseColor("#" + colorHex));

            path.reset();
            paint.setPathEffect(cornerEffect);
            paint.setStrokeWidth(unit * 3);

            int padding = unit * 2;

            // Both halves start at the top centre and run out to a side, then down to the full
            // height. Together they form one open-bottomed bracket drawn with a single drawPath
            // call.
            path.moveTo(width / 2, padding);
            path.lineTo(width - padding, padding);
            path.lineTo(width - padding, height);

            path.moveTo(width / 2, padding);
            path.lineTo(padding, padding);
            path.lineTo(padding, height);

            canvas.drawPath(path, paint);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }
}
