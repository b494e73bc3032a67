/*
 * Draws an open U-shaped track: a thick colored stroke up the left side, across the top and down
 * the right side to the bottom edge, then a light gray shape filled inside it. The corner radius
 * is fixed at construction from the parent width, while the padding and stroke width follow the
 * view's current width on each draw.
 */
package com.lw.hud.cyberlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class TrackFrameView extends RelativeLayout {

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Path path;
	CornerPathEffect cornerEffect;
	String colorHex;

	public TrackFrameView(Context context, String color, int parentW) {
		super(context);
		colorHex = color;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		// Integer division sets the corner radius: a parentW of 500 gives 50 px.
		cornerEffect = new CornerPathEffect(parentW / 10);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();

		int padding = width / 60;

		// Before layout the size is 0, so drawing is skipped until the view has real dimensions.
		if (width != 0 && height != 0) {

			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#" + colorHex));

			path.reset();
			paint.setPathEffect(cornerEffect);
			// The stroke is three paddings wide and centered on lines two paddings in: with width
			// 600, padding is 10, so the 30 px stroke around x = 20 covers 5 to 35.
			paint.setStrokeWidth(padding * 3);
			path.moveTo(padding * 2, height);
			path.lineTo(padding * 2, padding * 2);
			path.lineTo(width - (padding * 2), padding * 2);
			path.lineTo(width - (padding * 2), height);
			canvas.drawPath(path, paint);

			// Inner filled track, inset from the outline
			path.reset();
			// padding * 2 * 3 / 2 is evaluated left to right and the product is even, so it equals
			// exactly 3 * padding; padding 10 gives an inset of 30.
			path.moveTo(padding * 2 * 3 / 2, height);
			path.lineTo(padding * 2 * 3 / 2, padding * 2 * 3 / 2);
			path.lineTo(width - (padding * 2 * 3 / 2), padding * 2 * 3 / 2);
			path.lineTo(width - (padding * 2 * 3 / 2), height);

			// FILL treats the open path as closed across the bottom, so the area under the top
			// edge and between the sides is painted gray.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.LTGRAY);
			canvas.drawPath(path, paint);

			paint.setStrokeCap(Paint.Cap.ROUND);
		}
	}
}
