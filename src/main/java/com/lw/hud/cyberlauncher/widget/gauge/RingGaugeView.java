/*
 * Draws a ring gauge centered in the view: an outer ring, a middle ring showing only its top-right
 * and bottom-left quarters, a dim inner ring, a clockwise progress arc from the top sized by the
 * battery percent, and the percent text in the middle. Preview shows a fixed "80%" and attaches no
 * listeners; otherwise the percent loads after 350 ms and refresh() repeats it. A short tap in the
 * upper half opens power usage, while a long press dims the launcher background and suppresses the
 * tap.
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
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RingGaugeView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

	Paint paint;
	RectF bounds;
	Path path;
	float strokeUnit;
	float centerX, centerY, diameter;
	float width, height;
	String text = "";
	/**
	 * Battery percentage from the helper; 3.6 times it gives the progress arc in degrees.
	 */
	float percent;
	String colorHex;
	private float touchDownX;
	private float touchDownY;
	boolean longPressed;
	Context context;

	public RingGaugeView(Context context, String colorHex, Typeface font, float width, float height, boolean preview) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;
		this.width = width;
		this.height = height;
		strokeUnit = width / 40;
		centerX = width / 2;
		centerY = height / 2;
		// Here diameter is nearly the full width: a width of 400 gives 380, so the outer ring's
		// radius is 190, the middle ring's about 146.7 and the inner ring's about 126.7.
		diameter = width - (strokeUnit * 2);
		bounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(font);
		paint.setColor(Color.parseColor("#" + colorHex));
		path = new Path();

		if (preview) {
			text = "80%";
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
		// The Handler uses the calling thread's Looper, so the update and invalidate() run on that
		// thread after the delay.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				percent = LauncherHelper.getBatteryLevel(context);
				text = (int) percent + "%";
				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStrokeWidth((strokeUnit * 2) / 3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));
		float arcRadius = diameter / 2;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth(strokeUnit / 4);
		arcRadius = (diameter / 3) + 2 * strokeUnit;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		// Two 90° arcs of the middle ring: 270 to 360 is the top-right quarter and 90 to 180 is
		// the bottom-left quarter.
		canvas.drawArc(bounds, 270, 90, false, paint);
		canvas.drawArc(bounds, 90, 90, false, paint);

		paint.setColor(Color.parseColor("#80" + colorHex));
		arcRadius = diameter / 3;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth((strokeUnit * 2) / 3);
		// The sweep starts at the top and runs clockwise: 50 percent gives 180°.
		float battery = 3.6f * percent;
		paint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawArc(bounds, 270, battery, false, paint);

		path.reset();

		paint.setColor(Color.TRANSPARENT);
		paint.setStrokeWidth(6 * strokeUnit);
		// The path is only a text baseline: it is 12 units long across the center, and CENTER
		// alignment puts the text at its midpoint.
		path.moveTo(centerX - 6 * strokeUnit, centerY);
		path.lineTo(centerX + 6 * strokeUnit, centerY);

		paint.setColor(Color.parseColor("#" + colorHex));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeUnit / 5);
		paint.setTextSize(6 * strokeUnit);
		paint.setTextAlign(Paint.Align.CENTER);
		// A vertical offset of 3 units is half the 6-unit text size, which moves the baseline down
		// so the digits sit near the ring's center.
		canvas.drawTextOnPath(text, path, 0, 3 * strokeUnit, paint);
	}

	@Override
	public boolean onLongClick(View v) {
		longPressed = true;
		// Setting longPressed makes isTap reject the ACTION_UP that ends this press.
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
				// Taps count only when they start inside the width and in the upper half of the
				// view, for example y below 200 when the height is 400.
				if (touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height / 2) {
					LauncherHelper.openPowerUsage(context);
				}
			}
			break;
		}
		}
		// Returning false lets the view's own touch handling run, which is what detects the long
		// press that calls onLongClick.
		return false;
	}
}
