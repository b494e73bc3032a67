/*
 * Draws a battery gauge as a framed horizontal bar: two vertical side posts capped by dots, a thin
 * outlined track, a white fill line whose length follows the battery percentage, and a centred
 * label above. Live views read the level once after 350 ms and again on each refresh, then redraw.
 * Preview views show a fixed 50% level and take no touch input. A short tap opens the power usage
 * screen, and a long press dims the launcher background.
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

public class BarBatteryView extends GaugeView implements View.OnTouchListener,
		View.OnLongClickListener {

	/**
	 * totalWidth keeps the full view width; unit, one fortieth of it, sizes strokes, insets, dots
	 * and text.
	 */
	float totalWidth, height, centerY, unit, level, fillWidth;
	Paint paint;
	Path path;
	Context context;
	String colorHex, label = "";
	private float downX, downY;
	boolean longPressed;

	public BarBatteryView(Context context, String colorHex, Typeface face,
			float width, float height, boolean isPreview) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;

		totalWidth = width;
		this.height = height;
		unit = width / 40;
		centerY = height / 2;

		new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(face);
		path = new Path();

		if (isPreview) {
			label = context.getResources().getString(R.string.battery);
			level = 50;
		} else {
			scheduleUpdate();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}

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
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				label = context.getResources().getString(R.string.battery);
				level = LauncherHelper.getBatteryLevel(context);
				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStrokeWidth(unit / 4);
		paint.setStyle(Style.STROKE);
		// colorHex must be hex digits without a leading '#' in a form Color.parseColor accepts, or
		// drawing throws IllegalArgumentException.
		paint.setColor(Color.parseColor("#" + colorHex));

		path.reset();
		path.moveTo(unit, centerY - unit);
		path.lineTo(totalWidth - unit, centerY - unit);
		path.lineTo(totalWidth - unit, height - unit / 2);
		path.lineTo(unit, height - unit / 2);
		path.lineTo(unit, centerY - unit);

		// left
		path.reset();
		path.moveTo(unit, centerY - unit);
		path.lineTo(unit, height - unit / 2);
		canvas.drawPath(path, paint);

		// right
		path.reset();
		path.moveTo(totalWidth - unit, centerY - unit);
		path.lineTo(totalWidth - unit, height - unit / 2);
		canvas.drawPath(path, paint);

		// level bar outline
		path.reset();
		// The track spans from unit to totalWidth - unit, between centerY + 2unit and centerY +
		// 3unit. The fill line runs along its middle at centerY + 2.5unit.
		path.moveTo(unit, centerY + unit * 2);
		path.lineTo(totalWidth - unit, centerY + unit * 2);
		path.lineTo(totalWidth - unit, centerY + unit * 3);
		path.lineTo(unit, centerY + unit * 3);
		path.lineTo(unit, centerY + unit * 2);
		canvas.drawPath(path, paint);

		fillWidth = (totalWidth - unit * 2);
		for (int i = 1; i <= 10; ++i) {
			paint.setColor(Color.parseColor("#" + colorHex));
		}
		paint.setColor(Color.WHITE);
		// The fill ends at unit + fillWidth * level / 100, treating level as a 0–100 percentage.
		// At width 400, unit is 10 and fillWidth is 380, so a level of 50 ends the line at x =
		// 200.
		canvas.drawLine(unit, centerY + 5 * unit / 2, unit + fillWidth / 100
				* level, centerY + 5 * unit / 2, paint);

		paint.setTextAlign(Align.CENTER);
		paint.setColor(Color.WHITE);
		paint.setTextSize(unit * 3);
		// Setting FILL here also makes the four corner dots below solid.
		paint.setStyle(Style.FILL);
		path.reset();
		path.moveTo(unit, centerY - unit * 2);
		path.lineTo(totalWidth - unit, centerY - unit * 2);
		canvas.drawTextOnPath(label, path, 0, 0, paint);

		paint.setColor(Color.parseColor("#" + colorHex));
		// One dot caps each end of both side posts.
		canvas.drawCircle(unit, centerY - unit, unit / 2, paint);
		canvas.drawCircle(unit, height - unit / 2, unit / 2, paint);
		canvas.drawCircle(totalWidth - unit, centerY - unit, unit / 2, paint);
		canvas.drawCircle(totalWidth - unit, height - unit / 2, unit / 2, paint);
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

			// isTap rejects a gesture after a long press or one that moved more than 200 px on
			// either axis. The down point must then lie strictly inside the view.
			if (isTap(downX, upX, downY, upY)) {
				if (downX > 0 && downX < totalWidth && downY > 0
						&& downY < height) {
					LauncherHelper.openPowerUsage(context);
				}
			}
			break;
		}
		return false;
	}
}
