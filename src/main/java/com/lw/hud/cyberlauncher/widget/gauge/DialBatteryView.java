/*
 * Draws a battery gauge as a full round dial centred in the view. It has an outer ring of
 * alternating solid and hollow dots, a ring of short arc segments, a half-transparent circle, and
 * the percentage with its label in the middle. All geometry derives from unit, which is width /
 * 40. The paint is reused across steps, so each step inherits the previous style. Live mode reads
 * the level once after 350 ms and on each refresh; a short tap opens power usage, and a long press
 * dims the background.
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

public class DialBatteryView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

	float width, height, centerX, centerY, unit, level;
	Path path;
	RectF arcRect;
	Paint paint;
	Context context;
	String colorHex, label = "", percentText = "";
	float ringRadius;
	double angleRad, angleDeg;
	float tickX, tickY;
	private float downX, downY;
	boolean longPressed;

	public DialBatteryView(Context context, String colorHex, Typeface face,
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
			label = context.getResources().getString(R.string.battery);
			percentText = "80%";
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
		
		angleDeg = 10;
		ringRadius = centerX - (unit * 3) / 2;
		// This loop draws 36 dots every 10° on radius centerX - 1.5unit; angle 0 points straight
		// down because sin gives x and cos gives y. Even indices are filled and odd ones outlined.
		// The loop ends on STROKE, which the arcs below rely on.
		for (int i = 0; i <= 35; ++i) {
			angleRad = angleDeg * Math.PI / 180.0;
			tickX = (float) ((centerX) + ringRadius * Math.sin(angleRad));
			tickY = (float) ((centerY) + ringRadius * Math.cos(angleRad));
			if (i % 2 == 0) {
				paint.setStyle(Style.FILL);
			} else {
				paint.setStyle(Style.STROKE);
			}
			canvas.drawCircle(tickX, tickY, unit / 2, paint);
			angleDeg += 10;
		}

		paint.setStrokeWidth(unit / 2);
		ringRadius = centerX - unit * 5;
		arcRect.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
				centerY + ringRadius);
		angleDeg = 10;
		// Eleven 30° arcs start 50° apart from 10°. Starts past 360° wrap, so the arcs at 360,
		// 410, 460 and 510 (0, 50, 100, 150) overlap the first ones.
		for (int i = 0; i <= 10; ++i) {
			
			canvas.drawArc(arcRect, (float) angleDeg, 30, false, paint);
			angleDeg += 50;
		}

		paint.setStrokeWidth(unit);
		// The 80 prefix sets about half opacity, so colorHex must be exactly six hex digits here
		// for the colour string to parse.
		paint.setColor(Color.parseColor("#80" + colorHex));
		// At width 400 this ring's radius is 200 - 66.7 - 20, about 113 px.
		canvas.drawCircle(centerX, centerY, centerX - centerX/3 -unit * 2, paint);

		paint.setColor(Color.parseColor("#" + colorHex));
		paint.setTextSize(unit * 6);
		paint.setTextAlign(Align.CENTER);
		paint.setStyle(Style.FILL);
		path.reset();
		// Both texts are centred on this horizontal line across the middle half of the width. The
		// percentage sits 5 units below the line and the label 1 unit above it.
		path.moveTo(centerX - centerX/2, centerY);
		path.lineTo(centerX + centerX/2, centerY);

		canvas.drawTextOnPath(percentText, path, 0, unit * 5, paint);

		paint.setTextSize(unit * 4);
		canvas.drawTextOnPath(label, path, 0, -unit, paint);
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
