/*
 * Draws a quarter dial centered on the view's left edge at mid-height, so circles built with
 * bounds from -radius to radius show their right half. It draws a thin and a thick arc from the
 * top to the right, a ring of alternating tick marks, a small inner arc, the title curved along an
 * arc, and the battery percent above the midline. Loading, preview handling and touch behave as in
 * the other gauges: the percent arrives after a 350 ms delay, refresh() repeats it, and a short
 * tap in the upper half opens power usage.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class DialGaugeView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

	Paint paint;
	RectF bounds;
	Path path;
	float strokeUnit;
	float centerX, centerY;
	float width, height;
	String title = "";
	String percentText = "";
	String colorHex;
	private float touchDownX;
	private float touchDownY;
	boolean longPressed;
	Context context;
	float radius, innerRadius;
	float outerX, outerY, innerX, innerY;
	double degrees, radians;
	float batteryLevel;

	public DialGaugeView(Context context, String colorHex, Typeface font, float width, float height, boolean preview) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;
		this.width = width;
		this.height = height;
		// Every size below is a multiple of this width/40 unit; with a width of 400 the unit is 10
		// and centerX is 200.
		strokeUnit = width / 40;
		centerX = width / 2;
		centerY = height / 2;
		bounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(font);
		path = new Path();

		if (preview) {
			title = context.getResources().getString(R.string.battery);
			percentText = "80%";
		} else {
			loadBatteryPercent();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}

	// A touch counts as a tap when no long press happened and the finger moved little
	private boolean isTap(float x1, float x2, float y1, float y2) {
		if (longPressed) {
			return false;
		}
		float DIFF_THRESHOLD = 200;
		float xDiff = Math.abs(x1 - x2);
		float yDiff = Math.abs(y1 - y2);
		return (xDiff <= DIFF_THRESHOLD && yDiff <= DIFF_THRESHOLD);
	}

	@Override
	public void refresh() {
		loadBatteryPercent();
	}

	void loadBatteryPercent() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				title = context.getResources().getString(R.string.battery);
				batteryLevel = LauncherHelper.getBatteryLevel(context);
				percentText = (int) batteryLevel + "%";
				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStrokeWidth(strokeUnit / 5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));
		// The bounds run from -radius to radius, so the circle's center is x = 0 on the left edge:
		// here the radius is 200 - 40 = 160.
		radius = centerX - 4 * strokeUnit;
		bounds.set(-radius, centerY - radius, radius, centerY + radius);
		canvas.drawArc(bounds, 270, 90, false, paint);

		// The thick arc has a radius of 200 - 15 = 185 and is one unit wide.
		radius = centerX - 3 * strokeUnit / 2;
		bounds.set(-radius, centerY - radius, radius, centerY + radius);

		paint.setStrokeWidth(strokeUnit);
		canvas.drawArc(bounds, 270, 90, false, paint);

		paint.setStrokeWidth(2 * strokeUnit);

		radius = centerX - 4 * strokeUnit;
		// Ticks run from radius 160 in to 140, so each is two units long and drawn two units
		// thick.
		innerRadius = centerX - 6 * strokeUnit;

		// Tick marks every 10 degrees, alternating colors
		degrees = 5;
		// 72 ticks start at 5° and step by 10°, covering 5° through 715°; even indexes are
		// translucent white and odd ones green.
		for (int i = 0; i <= 71; i++) {
			radians = degrees * Math.PI / 180;
			// The angle is measured from straight down: x uses sin and y uses cos, so 0° points
			// down and 90° points right; at 5° and radius 160, x ≈ 13.9 and y ≈ centerY + 159.4.
			outerX = (float) (0 + radius * Math.sin(radians));
			outerY = (float) (centerY + radius * Math.cos(radians));
			innerX = (float) (0 + innerRadius * Math.sin(radians));
			innerY = (float) (centerY + innerRadius * Math.cos(radians));
			if (i % 2 == 0) {
				paint.setColor(Color.parseColor("#80FFFFFF"));
			} else {
				paint.setColor(Color.parseColor("#a9f505"));
			}
			canvas.drawLine(outerX, outerY, innerX, innerY, paint);
			degrees += 10;
		}

		paint.setStrokeWidth(strokeUnit / 5);
		// The small inner arc has a radius of 200 / 2 - 20 = 80, from the top to the right.
		radius = centerX / 2 - 2 * strokeUnit;
		bounds.set(-radius, centerY - radius, radius, centerY + radius);
		canvas.drawArc(bounds, 270, 90, false, paint);

		paint.setColor(Color.WHITE);
		paint.setTextSize(2 * strokeUnit);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStyle(Paint.Style.FILL);

		// The title follows an arc of radius 100, between the inner arc and the ticks, centered
		// along the quarter from the top to the right.
		radius = centerX - centerX / 2;
		bounds.set(-radius, centerY - radius, radius, centerY + radius);
		path.reset();
		path.addArc(bounds, 270, 90);
		canvas.drawTextOnPath(title, path, 0, 0, paint);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(3 * strokeUnit);
		path.reset();
		// The percent baseline runs from the left edge to centerX/2 - 2 units (80 with width 400)
		// at mid-height, with an offset of -2 units lifting the text above it.
		path.moveTo(0, centerY);
		path.lineTo((centerX / 2) - 2 * strokeUnit, centerY);
		canvas.drawTextOnPath(percentText, path, 0, -2 * strokeUnit, paint);
	}

	@Override
	public boolean onLongClick(View v) {
		// Marks the gesture so the following ACTION_UP is not taken as a tap; the tap window is
		// 200 px on each axis.
		longPressed = true;
		Launcher.dimBackground();
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchDownX = event.getX();
			touchDownY = event.getY();
			longPressed = false;
			break;
		}
		case MotionEvent.ACTION_UP: {
			float currentX = event.getX();
			float currentY = event.getY();

			if (isTap(touchDownX, currentX, touchDownY, currentY)) {
				// A tap counts only when it starts inside the width and the upper half of the
				// view.
				if (touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height / 2) {
					LauncherHelper.openPowerUsage(context);
				}
			}
			break;
		}
		}
		// Returning false lets the view's own touch handling run, which is what reports long
		// presses to onLongClick.
		return false;
	}
}
