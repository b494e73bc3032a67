/*
 * Draws a battery gauge whose ring cluster sits at three quarters of the width and a quarter of
 * the height. The cluster has an outer ring, two dashed rings offset from each other, a dim inner
 * ring, a clockwise progress arc from the top sized by the battery percent, and the percent text
 * centered in it. A leader line runs left from the ring to carry the uppercase title, and three
 * half-filled circles sit on the left. Outside preview the level loads after a delay and refresh()
 * repeats that; a short tap in the upper half opens power usage, while a long press dims the
 * launcher background and suppresses the tap.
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

public class BatteryIndicatorView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

	Paint paint;
	Path path;
	/**
	 * All stroke widths, radii and text sizes are multiples of this width/40 unit; a width of 400
	 * gives 10.
	 */
	float strokeUnit;
	/**
	 * centerX and centerY are reset in onDraw and reused there as scratch positions for each
	 * shape.
	 */
	float centerX, centerY, diameter;
	float width, height;
	String title = "";
	String percentText = "";
	String colorHex;
	private float touchDownX;
	private float touchDownY;
	/**
	 * Set by onLongClick, cleared on ACTION_DOWN, and read by isTap so a long press is never also
	 * a tap.
	 */
	boolean longPressed;
	Context context;
	RectF bounds;
	float arcStart;
	/**
	 * Treated as a percentage: onDraw multiplies it by 3.6 to get degrees of arc, and it is shown
	 * cast to int with "%".
	 */
	float batteryLevel;

	public BatteryIndicatorView(Context context, String colorHex, Typeface font, float width, float height, boolean preview) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;
		this.width = width;
		this.height = height;
		strokeUnit = width / 40;
		centerX = width / 2;
		centerY = height / 2;
		// With a width of 400 this gives 200 - 20 = 180; the outer ring uses half of it and the
		// inner rings use a third.
		diameter = (width / 2) - (strokeUnit * 2);
		bounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(font);
		path = new Path();

		// In preview the texts are fixed, no battery load is scheduled and no touch listeners are
		// attached, so batteryLevel stays 0.
		if (preview) {
			title = context.getResources().getString(R.string.battery).toUpperCase();
			percentText = "80%";
		} else {
			loadBatteryPercent();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}

	/**
	 * The text is centered horizontally by subtracting half its measured width, and vertically by
	 * moving the baseline by half of descent + ascent (ascent is negative); this math assumes LEFT
	 * alignment.
	 */
	private void drawCenteredText(String text, int xc, int yc, Paint paint, Canvas c) {
		int x = xc - (int) (paint.measureText(text) / 2);
		int y = (int) (yc - (paint.descent() + paint.ascent()) / 2);
		c.drawText(text, x, y, paint);
	}

	// A touch counts as a tap when no long press happened and the finger moved little
	private boolean isTap(float x1, float x2, float y1, float y2) {
		if (longPressed) {
			return false;
		}
		// Movement of up to 200 px on each axis between down and up still counts as a tap.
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
		// new Handler() binds to the calling thread's Looper, so the fields and invalidate() run
		// on that thread 350 ms later; each call posts its own runnable.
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

		paint.setStrokeWidth((strokeUnit * 2) / 3);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));

		// width is a float, so this is width * 3 / 4: a width of 400 gives centerX 300.
		centerX = width * 2 / 3 + width / 12;
		centerY = height / 4;

		float arcRadius = diameter / 2;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth(strokeUnit / 4);
		// With diameter 180 and unit 10, the dashed rings have radii 80 and 70, the dim ring 60,
		// and the outer ring 90.
		arcRadius = (diameter / 3) + 2 * strokeUnit;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

		// Dashed rings: 40 degree segments with 10 degree gaps
		arcStart = 0;
		// Seven 40° dashes start at 0, 50 … 300, so the last one ends at 340; the second ring
		// starts at 20, shifting its dashes 20° from the first.
		for (int i = 0; i <= 6; i++) {
			canvas.drawArc(bounds, arcStart, 40, false, paint);
			arcStart += 50;
		}

		arcRadius = (diameter / 3) + strokeUnit;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);

		arcStart = 20;
		for (int i = 0; i <= 6; i++) {
			canvas.drawArc(bounds, arcStart, 40, false, paint);
			arcStart += 50;
		}

		paint.setColor(Color.parseColor("#80" + colorHex));
		arcRadius = diameter / 3;
		bounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth((strokeUnit * 2) / 3);
		// The arc starts at 270 (the top) and sweeps clockwise: 80 percent gives 288°.
		float battery = 3.6f * batteryLevel;
		paint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawArc(bounds, 270, battery, false, paint);

		path.reset();

		paint.setStrokeWidth(strokeUnit / 4);
		// The leader starts at the outer ring's left side (300 - 90 = 210 with width 400), rises
		// to height/8 at width/2 - 2 units, then runs left to width/8.
		path.moveTo(centerX - diameter / 2, centerY - 2 * strokeUnit);
		path.lineTo(width / 2 - 2 * strokeUnit, centerY / 2);
		path.lineTo(width / 8, centerY / 2);
		canvas.drawPath(path, paint);

		path.reset();
		paint.setColor(Color.TRANSPARENT);
		paint.setStrokeWidth(6 * strokeUnit);
		path.moveTo(centerX - 6 * strokeUnit, centerY);
		path.lineTo(centerX + 6 * strokeUnit, centerY);

		canvas.drawPath(path, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeUnit / 5);

		paint.setTextSize(3 * strokeUnit);
		// LEFT alignment is needed because drawCenteredText does its own horizontal centering.
		paint.setTextAlign(Paint.Align.LEFT);

		drawCenteredText(percentText, (int) (width * 2 / 3 + width / 12), (int) centerY, paint, canvas);

		path.reset();

		paint.setStrokeWidth(strokeUnit / 4);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(3 * strokeUnit);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);

		// This redraws the leader's top segment from left to right so drawTextOnPath reads the
		// right way up; an offset of -strokeUnit lifts the title above the line.
		path.moveTo(width / 8, centerY / 2);
		path.lineTo(width / 2 - 2 * strokeUnit, centerY / 2);
		canvas.drawPath(path, paint);

		canvas.drawTextOnPath(title.toUpperCase(), path, 0, -strokeUnit, paint);

		// Three small half-filled circles along the top left
		paint.setStrokeWidth(strokeUnit);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#4D" + colorHex));

		// Three circles of radius 1.5 units sit at 4, 9 and 14 units from the left on the ring's
		// center height; the 180° overlays fill the right, left and top halves in turn.
		centerX = 4 * strokeUnit;
		centerY = height / 4;

		float r = 3 * strokeUnit / 2;
		bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawArc(bounds, 270, 180, false, paint);

		paint.setColor(Color.parseColor("#4D" + colorHex));
		centerX = 9 * strokeUnit;
		bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawArc(bounds, 90, 180, false, paint);

		paint.setColor(Color.parseColor("#4D" + colorHex));
		centerX = 14 * strokeUnit;
		bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setColor(Color.parseColor("#" + colorHex));
		canvas.drawArc(bounds, 180, 180, false, paint);
	}

	@Override
	public boolean onLongClick(View v) {
		longPressed = true;
		Launcher.dimBackground();
		// Returning false reports the long click as not consumed.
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
				// The tap must also start inside the view's width and in its upper half; with
				// height 400 that means y below 200.
				if (touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height / 2) {
					LauncherHelper.openPowerUsage(context);
				}
			}
			break;
		}
		}
		// Returning false lets the view's own touch handling run, and that handling detects the
		// long press that calls onLongClick.
		return false;
	}
}
