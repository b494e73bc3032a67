/*
 * Shows a bitmap stretched to a given size in a child ImageView and draws a rounded outline over
 * it after the children are drawn. The corner radius and stroke width both scale with the width
 * passed in, while the outline follows the view's actual laid-out size.
 */
package com.lw.hud.cyberlauncher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** A preview picture (theme / wallpaper) shown at width x height inside a rounded outline of colorHex. */
public class ImageOverlayView extends RelativeLayout {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final float radius;

    public ImageOverlayView(Context context, int width, int height, String colorHex, Bitmap bitmap) {
        super(context);
        setWillNotDraw(false);
        // Width 400 gives a corner radius of 20.
        radius = width / 20f;
        framePaint.setStyle(Paint.Style.STROKE);
        // Integer division with a floor of 2: width 600 gives 4, width 200 gives 2.
        framePaint.setStrokeWidth(Math.max(2, width / 150));
        // Unlike the other views' colour parsing, colorHex here must already include the '#'.
        framePaint.setColor(Color.parseColor(colorHex));
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // FIT_XY stretches the bitmap to exactly width x height, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);
        addView(image);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the outline sits on top of the picture.
        super.dispatchDraw(canvas);
        float inset = framePaint.getStrokeWidth() / 2;
        // The reused rect is inset by half the stroke so the outline stays inside the view's
        // actual bounds.
        frame.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(frame, radius, radius, framePaint);
    }
}
