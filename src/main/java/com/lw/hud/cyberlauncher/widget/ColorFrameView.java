/*
 * Draws a rectangle inset from the view's edges with rounded corners, stroked in a theme color and
 * then filled with a translucent tint of the same color. Each draw re-reads the runtime theme
 * color and, when it is non-null, overwrites the constructor color, so a null later leaves the
 * last runtime color in place. The paints and path are built once and reused on every frame.
 */
package com.lw.hud.cyberlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import com.lw.hud.cyberlauncher.utils.AppConstants;

public class ColorFrameView extends LinearLayout {

	Paint strokePaint;
	Paint fillPaint;
	Path path;
	CornerPathEffect cornerEffect;
	String colorHex;
	int width, height;

	public ColorFrameView(Context context, String color) {
		super(context);
		colorHex = color;
		initPaints();
	}

	void initPaints() {
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// A corner radius of 20 px rounds both the outline and the fill, since both paints share
		// this effect.
		cornerEffect = new CornerPathEffect(20);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		width = getWidth();
		height = getHeight();

		// Padding scales with width: a width of 600 gives a 10 px inset on each side, and integer
		// division gives 0 for widths under 60.
		int padding = width / 60;

		// A color set at runtime takes precedence over the one passed in
		if (AppConstants.weatherHelper.getThemeColor() != null) {
			colorHex = AppConstants.weatherHelper.getThemeColor();
		}

		strokePaint.setStrokeWidth(1);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setPathEffect(cornerEffect);

		path.reset();
		path.moveTo(padding, padding);
		path.lineTo(padding, height - padding);
		path.lineTo(width - padding, height - padding);
		path.lineTo(width - padding, padding);
		path.close();

		// colorHex is expected as six hex digits, so "#" + colorHex forms #RRGGBB and "#4d" +
		// colorHex forms #AARRGGBB; parseColor throws IllegalArgumentException on any other form.
		strokePaint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawPath(path, strokePaint);

		fillPaint.setStrokeWidth(1);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setPathEffect(cornerEffect);

		// Alpha 0x4d is 77 of 255, about 30% opacity, so the fill is a faint tint of the stroke
		// color.
		fillPaint.setColor(Color.parseColor("#4d" + colorHex));
		canvas.drawPath(path, fillPaint);
	}
}
