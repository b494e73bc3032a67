/*
 * Paints a soft round glow sized to the smaller side of the view, then a solid four-pointed star
 * over its centre, both in one colour parsed at construction. Size comes from the constructor
 * arguments rather than layout, and all geometry is recomputed on each draw.
 */
package com.lw.hud.cyberlauncher.themesui.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.widget.RelativeLayout;

// Glow with a four-point sparkle in the theme colour; callers pulse it
public class SparkleView extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height, color;

    public SparkleView(Context context, String colorHex, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        // colorHex is given without '#'; parseColor throws on malformed input, so a bad colour
        // fails at construction rather than at draw time.
        this.color = Color.parseColor("#" + colorHex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = width / 2f, cy = height / 2f, r = Math.min(width, height) / 2f;
        // ANDing with 0x80FFFFFF keeps only the top alpha bit: an opaque colour starts at alpha
        // 0x80 in the centre, and a colour with alpha below 0x80 becomes fully transparent. The
        // edge colour has alpha 0.
        paint.setShader(new RadialGradient(cx, cy, r, color & 0x80FFFFFF, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, paint);
        // The shader is cleared so the star is drawn in the flat solid colour instead of the
        // gradient.
        paint.setShader(null);
        paint.setColor(color);
        // s sets the star's narrow waist: the tips reach r/2 from the centre and the inner corners
        // sit at (±s, ±s), so r 80 gives tips 40 out and corners 10 in.
        float s = r / 8;
        Path star = new Path();
        star.moveTo(cx, cy - r / 2);
        star.lineTo(cx + s, cy - s);
        star.lineTo(cx + r / 2, cy);
        star.lineTo(cx + s, cy + s);
        star.lineTo(cx, cy + r / 2);
        star.lineTo(cx - s, cy + s);
        star.lineTo(cx - r / 2, cy);
        star.lineTo(cx - s, cy - s);
        // Closes the eight-vertex outline back to the top tip.
        star.close();
        canvas.drawPath(star, paint);
    }
}
