/*
 * Draws a bitmap clipped to the oval that fills the drawable's bounds, so square bounds give a
 * round image. The constructor wraps the bitmap in a shader on one Paint. onBoundsChange copies
 * the bounds into ovalBounds, and draw fills that oval with the shader. The other overrides adjust
 * the same Paint.
 */
package com.lw.hud.cyberlauncher.player;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint paint;
    private final RectF ovalBounds;
    private final int bitmapWidth;
    private final int bitmapHeight;

    /**
     * Constructor to make the drawable circular.
     *
     * @param bitmap Bitmap to be made circular.
     */
    public CircleBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        ovalBounds = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The shader is not scaled, so the bitmap appears at its own pixel size from the canvas
        // origin. CLAMP repeats its edge pixels wherever the oval reaches past it.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(ovalBounds, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        // Intrinsic size is the bitmap's size, so a wrap_content parent sizes the oval to the
        // bitmap.
        return bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }

    @Override
    public int getOpacity() {
        // Pixels outside the oval stay transparent, so the drawable is reported as translucent
        // rather than opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        ovalBounds.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only when the alpha actually changes, avoiding redundant redraws.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        paint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        paint.setFilterBitmap(filter);
        invalidateSelf();
    }
}
