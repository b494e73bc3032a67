/*
 * Draws a static wireframe globe: an outer circle, an equator line, a narrow vertical ellipse and
 * a flat horizontal ellipse, all with one stroke paint fixed at construction. Geometry comes from
 * the constructor size, not from layout.
 */
package com.lw.hud.cyberlauncher.themesui.spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

// Wireframe globe in the theme colour; callers spin it
public class SpinningIconView extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height;

    public SpinningIconView(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke scales with width and never goes below 1 px: width 240 gives 2, width 60
        // gives 1.
        paint.setStrokeWidth(Math.max(1, width / 120f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is pulled in by one stroke width so the outer circle is not clipped at the
        // edges; 200x200 with stroke 2 gives r 98.
        float cx = width / 2f, cy = height / 2f, r = Math.min(width, height) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        // This meridian ellipse is half as wide as it is tall.
        canvas.drawOval(cx - r / 2, cy - r, cx + r / 2, cy + r, paint);
        // This band is half as tall as it is wide, crossing the meridian at the centre.
        canvas.drawOval(cx - r, cy - r / 2, cx + r, cy + r / 2, paint);
    }
}
