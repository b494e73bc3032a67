/*
 * Draws a battery gauge as a half dial on the view's left edge: every ring is centred on (0,
 * centerY), so only its right half falls inside the view. Live mode reads the level once after 350
 * ms and again on each refresh, then redraws. Preview mode shows fixed text and takes no touch
 * input. onDraw reuses one Paint, Path and RectF, so each drawing step inherits the paint state
 * left by the step before it. A short tap opens the power usage screen, and a long press dims the
 * launcher background.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ArcBatteryView extends GaugeView implements View.OnTouchListener,
		View.OnLongClickListener {

	/**
	 * unit is one fortieth of the width and sizes every stroke, dot, inset and text; at width 400,
	 * unit is 10 and centerX is 200.
	 */
	float width, height, centerX, centerY, unit, level;
	Path path;
	RectF arcRect;
	Paint paint;
	Context context;
	String colorHex, label = "", percentText = "";
	float startX, startY, pointX, pointY, radius, innerRadius;
	double angleRad, angleDeg, tickAngleDeg;
	private float downX, downY;
	boolean longPressed;

	public ArcBatteryView(Context context, String colorHex, Typeface face,
			float width, float height, boolean isPreview) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;

		this.width = width;
		this.height = height;
		unit = width / 40;
		centerX = width / 2;
		centerY = height / 2;

		arcRect = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(face);
		path = new Path();

		if (isPreview) {
			percentText = "80%";
			label = context.getResources().getString(R.string.battery);
		} else {
			scheduleUpdate();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}

	/**
	 * A gesture is a tap only if no long press fired during it and the finger moved at most 200 px
	 * on each axis between down and up.
	 */
	private boolean isTap(float downX, float upX, float downY, float upY) {
		if (longPressed)
			return false;
		if (Math.abs(downX - upX) > 200 || Math.abs(downY - upY) > 200)
			return false;
		return true;
	}

	@Override
	public void refresh() {
		scheduleUpdate();
	}

	void scheduleUpdate() {
		// The Handler uses the calling thread's Looper. The read fires once after 350 ms, and each
		// refresh posts another one.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				label = context.getResources().getString(R.string.battery);
				level = LauncherHelper.getBatteryLevel(context);
				// The cast truncates, so a level of 73.9 shows as 73%.
				percentText = (int) level + "%";
				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStrokeWidth(unit / 5);
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));

		radius = centerX - unit * 4;

		// At width 400 this arc has radius 160. Start 270 with sweep 180 runs clockwise from top
		// through right to bottom, which is the visible half.
		arcRect.set(-radius, centerY - radius, radius, centerY + radius);
		canvas.drawArc(arcRect, 270, 180, false, paint);

		// ticks
		angleDeg = 10;
		radius = centerX - (unit * 3) / 2;
		// This loop draws 36 dots at 10° steps. sin gives x and cos gives y, so 180° is straight
		// above the centre, and angles past it land at negative x, outside the view.
		for (int i = 0; i <= 35; ++i) {
			angleRad = angleDeg * Math.PI / 180.0;
			pointX = (float) ((0) + radius * Math.sin(angleRad));
			pointY = (float) ((centerY) + radius * Math.cos(angleRad));
			if (i % 2 == 0) {
				paint.setStyle(Style.FILL);
			} else {
				paint.setStyle(Style.STROKE);
			}
			canvas.drawCircle(pointX, pointY, unit / 2, paint);
			angleDeg += 10;
		}

		radius = centerX - 4 * unit;
		innerRadius = centerX - 6 * unit;
		tickAngleDeg = 5;
		for (int i = 0; i <= 71; ++i) {
			angleRad = tickAngleDeg * Math.PI / 180.0;
			startX = (float) ((0) + radius * Math.sin(angleRad));
			startY = (float) ((centerY) + radius * Math.cos(angleRad));
			pointX = (float) ((0) + innerRadius * Math.sin(angleRad));
			pointY = (float) ((centerY) + innerRadius * Math.cos(angleRad));
			if (i % 2 == 0) {
				paint.setColor(Color.parseColor("#80FFFFFF"));
			} else {
				paint.setColor(Color.parseColor("#a9f505"));
			}
			canvas.drawLine(startX, startY, pointX, pointY, paint);

			tickAngleDeg += 5;
		}

		// This arc keeps the lime colour of the last tick (i = 71 is odd) and the STROKE style
		// left by the dot loop (i = 35 is odd).
		radius = centerX / 2 - unit * 2;
		arcRect.set(-radius, centerY - radius, radius, centerY + radius);
		canvas.drawArc(arcRect, 270, 180, false, paint);

		paint.setColor(Color.WHITE);
		paint.setTextSize(unit * 2);
		paint.setTextAlign(Align.CENTER);
		paint.setStyle(Style.FILL);
		// The label is centred on a half circle of radius centerX / 2, so its midpoint sits at
		// (centerX / 2, centerY) on the dial's right side.
		radius = centerX - centerX / 2;
		arcRect.set(-radius, centerY - radius, radius, centerY + radius);
		path.reset();
		path.addArc(arcRect, 270, 180);
		canvas.drawTextOnPath(label, path, 0, 0, paint);

		paint.setTextAlign(Align.LEFT);
		paint.setTextSize(unit * 3);
		path.reset();
		path.moveTo(0, centerY);
		path.lineTo(centerX / 2 - unit * 2, centerY);

		canvas.drawTextOnPath(percentText, path, 0, unit, paint);
	}

	@Override
	public boolean onLongClick(View v) {
		longPressed = true;
		Launcher.dimBackground();
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			longPressed = false;
			break;

		case MotionEvent.ACTION_UP:
			float upX = event.getX();
			float upY = event.getY();

			if (isTap(downX, upX, downY, upY)) {
				if (downX > 0 && downX < width && downY > 0 && downY < height) {
					LauncherHelper.openPowerUsage(context);
				}
			}
			break;
		}
		return false;
	}
}
