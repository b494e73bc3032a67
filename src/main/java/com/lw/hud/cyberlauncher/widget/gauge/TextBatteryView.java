/*
 * Shows the battery as one line of text, the upper-cased battery string followed by " : " and the
 * percentage. The text is drawn in white from the left edge on a baseline at half the view's
 * height. Live views fill in the text after 350 ms and on each refresh. A short tap in the top
 * half opens the power usage screen, and a long press dims the background.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

public class TextBatteryView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

	Path path;
	Context context;
	/**
	 * Holds the whole display string, so each update rebuilds it in full instead of drawing
	 * separate parts.
	 */
	String text = "";
	Paint paint;
	float width, height, baseY, unit, level;
	boolean longPressed;
	private float downX, downY;

	public TextBatteryView(Context context, String colorHex, Typeface face,
			float width, float height, boolean isPreview) {
		super(context);
		this.context = context;

		this.width = width;
		this.height = height;
		unit = width / 40;
		baseY = height / 2;

		new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(face);
		path = new Path();

		if (isPreview) {
			text = context.getResources().getString(R.string.battery).toUpperCase() + " : 70%";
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
				level = LauncherHelper.getBatteryLevel(context);
				// The cast truncates the level, so 73.9 prints as 73%.
				text = context.getResources().getString(R.string.battery).toUpperCase() + " : " + (int) level + "%";
				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unit / 5);
		// Text size is an eighth of the width, which is 50 px for a 400 px wide view.
		paint.setTextSize(width / 8);
		paint.setColor(Color.WHITE);
		
		path.reset();
		path.moveTo(0, baseY);
		path.lineTo(width, baseY);
		canvas.drawTextOnPath(text, path, 0, 0, paint);
	}

	@Override
	public boolean onLongClick(View v) {
		longPressed = true;
		Launcher.dimBackground();
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns false so the view's own handling still runs and can fire the long-press
		// listener.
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
				// Only presses that start above the baseline at height / 2 count, which is where
				// most of the glyphs sit.
				if (downX > 0 && downX < width && downY > 0
						&& downY < height / 2) {
					LauncherHelper.openPowerUsage(context);
				}
			}
			break;
		}
		return false;
	}
}
