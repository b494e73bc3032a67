/*
 * Draws a circular RAM gauge with a faint dashed ring, a brighter arc swept by the used share of
 * memory, a percentage in the middle and the RAM label in capitals along the bottom edge. A
 * delayed callback fills the shared text and degree fields, then invalidates so onDraw renders
 * them. Outside preview mode, a short tap that starts in the lower-left quarter opens storage
 * settings, and a long press dims the launcher background and cancels that tap.
 */
package com.lw.hud.cyberlauncher.meter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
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

public class UppercaseRamGauge extends MeterBase implements View.OnTouchListener, View.OnLongClickListener {

	/**
	 * Degrees of arc sweep (0 to 360), passed straight to drawArc, not a 0 to 100 value.
	 */
	int percent;
	long totalMemory;
	long usedMemory;
	long freeMemory;
	/**
	 * label carries the percentage text and valueText the resource name, the reverse of what the
	 * names suggest.
	 */
	String label = "";
	String valueText = "";
	String colorHex;

	Context context;
	private float downX;
	private float downY;
	boolean longPressed;

	Paint textPaint;
	Path textPath;
	Paint arcPaint;

	float width;
	float height;
	float strokeUnit;
	float centerX;
	float centerY;
	float innerRadius;
	RectF arcBounds;
	Paint progressPaint;

	public UppercaseRamGauge(Context context, String colorHex,
	                         Typeface typeface,
	                         float width,
	                         float height,
	                         boolean isPreview) {
		super(context);

		this.context = context;
		this.colorHex = colorHex;
		this.width = width;
		this.height = height;

		// Sizes scale from the width: for 800 wide, strokeUnit is 20 and innerRadius is 360.
		strokeUnit = width / 40;
		centerX = width / 2;
		centerY = height / 2;
		innerRadius = width / 2 - strokeUnit * 2;
		arcBounds = new RectF();

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTypeface(typeface);

		textPath = new Path();

		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setColor(Color.parseColor("#" + colorHex));
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeUnit / 2);
		arcPaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 1));

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStrokeWidth(strokeUnit * 3 / 2);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setPathEffect(new CornerPathEffect(strokeUnit * 4));

		if (isPreview) {
			label = "70%";
			// Preview shows a fixed 80 degree arc beside the "70%" text, because the two values
			// are set independently.
			percent = 80;
			valueText = context.getResources().getString(R.string.ram).toUpperCase();
		} else {
			refreshMemory();

			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}

	/**
	 * A release is a tap only without an intervening long press and with at most 200 px of
	 * movement on each axis.
	 */
	private boolean isTap(float downX2, float x, float downY2, float y) {
		if (longPressed)
			return false;

		float deltaX = Math.abs(downX2 - x);
		float deltaY = Math.abs(downY2 - y);

		if (deltaX > 200 || deltaY > 200)
			return false;

		return true;

	}

	void refreshMemory() {
		// Runs 350 ms later on the looper of the thread that built the view; until then the text
		// is empty and the arc is 0 degrees.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				valueText = context.getResources().getString(R.string.ram);
				totalMemory = LauncherHelper.getTotalMemory(context);
				freeMemory = LauncherHelper.getAvailableMemoryMb(context);
				usedMemory = totalMemory - freeMemory;

				// Used share of memory, scaled to degrees of the arc
				percent = (int) (usedMemory * 100 / totalMemory * 3.6f);
				// Example: with 8000 total and 6000 free, used is 2000, the integer division gives
				// 25, percent is 90 and label becomes "25%".
				label = (int) (percent / 3.6) + "%";

				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		textPaint.setStrokeWidth(strokeUnit);
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setColor(Color.parseColor("#4D" + colorHex));

		centerX = width / 4;
		centerY = height / 4;

		textPaint.setStrokeWidth(strokeUnit * 2 / 3);
		textPaint.setStyle(Paint.Style.STROKE);

		// Centre one fifth across and two thirds down; for 800 by 600 that is (160, 400) with
		// arcRadius 120.
		centerY = height - height / 3;
		centerX = width / 5;
		float arcRadius = innerRadius / 3;
		arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

		arcPaint.setColor(Color.parseColor("#4D" + colorHex));
		// The faint full ring is the track; the bright arc then starts at 270 degrees (the top)
		// and runs clockwise for percent degrees.
		canvas.drawArc(arcBounds, 270, 360, false, arcPaint);

		arcPaint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawArc(arcBounds, 270, percent, false, arcPaint);

		textPath.reset();
		textPaint.setStrokeWidth(strokeUnit / 4);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(strokeUnit * 3);
		textPaint.setColor(Color.parseColor("#" + colorHex));
		textPaint.setTextAlign(Paint.Align.CENTER);

		textPath.reset();
		textPath.moveTo(centerX - arcRadius, centerY);
		textPath.lineTo(centerX + arcRadius, centerY);
		canvas.drawTextOnPath(label, textPath, 0, strokeUnit, textPaint);

		textPath.reset();
		// The path lies on the view's bottom edge, and the text is lifted by three strokeUnits so
		// it stays inside the view.
		textPath.moveTo(centerX - arcRadius, height);
		textPath.lineTo(centerX + arcRadius, height);
		canvas.drawTextOnPath(valueText.toUpperCase(), textPath, 0, -strokeUnit * 3, textPaint);

	}

	@Override
	public void refresh() {
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		final int action = ev.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				downX = ev.getX();
				downY = ev.getY();
				longPressed = false;
				break;
			}

			case MotionEvent.ACTION_UP: {
				float upX = ev.getX();
				float upY = ev.getY();

				if (isTap(downX, upX, downY, upY)) {
					// The lower-left-quarter check uses the press position only.
					if (downX > 0 && downX < width / 2 &&
							downY > height / 2 && downY < height) {
						LauncherHelper.openStorageSettings(context);
					}
				}
				break;
			}
		}

		// Returning false keeps the event unconsumed so long-click detection still fires.
		return false;
	}

	@Override
	public boolean onLongClick(View v) {
		longPressed = true;
		Launcher.dimBackground();
		return false;
	}

}
