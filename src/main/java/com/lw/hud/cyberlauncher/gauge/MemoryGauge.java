/*
 * Draws a storage gauge as a half-dial hanging from the top edge, with rings, dot and line ticks,
 * a curved label and a used percentage. Outside tablet mode the constructor schedules one storage
 * read 350 ms later, which sets percent and valueText from LauncherHelper and invalidates so
 * onDraw repaints; refresh schedules another. Tablet mode shows fixed 75% preview text and
 * attaches no touch listeners. A short tap in the upper half opens storage settings, while a long
 * press suppresses that tap and calls Launcher.dimBackground.
 */
package com.lw.hud.cyberlauncher.gauge;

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
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class MemoryGauge extends BaseGauge implements OnTouchListener, OnLongClickListener{

	int percent;
	long totalMemory, freeMemory;
	float totalMb, freeMb, usedMb;
	float width, height;
	String colorHex;
	float centerX;
	Path textPath;
	Paint paint;
	float unit;
	RectF arcBounds;
	String label = "", valueText= "";
	float tickX, tickY;
	double tickAngleDeg, angleDeg, angleRad;
	Context context;
	float radius;
	float innerRadius;
	float innerTickX, innerTickY;
	

	
	public MemoryGauge(Context context, String colorHex, Typeface typeface, float screenWidth, float screenHeight, boolean tabletMode) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;
		this.width = screenWidth;
		this.height = screenHeight;
		// All sizes scale from a unit of one fortieth of the screen width; a width of 800 gives
		// unit 20 and centerX 400.
		this.unit = screenWidth / 40f;
		this.centerX = screenWidth / 2;
		arcBounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		textPath = new Path();
		
		if (tabletMode) {
			label = context.getResources().getString(R.string.memory);
			valueText = "75%";
		} else {
			startUpdate();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
		
	}
	
	/**
	 * A release counts as a tap only if no long press fired since ACTION_DOWN and the finger moved
	 * at most 200 pixels on each axis.
	 */
	private boolean isTap(float touchOnX, float touchOffX, float touchOnY, float touchOffY) {
		if (longPressed == true)
			return false;
		float differenceX = Math.abs(touchOnX - touchOffX);
		float differenceY = Math.abs(touchOnY - touchOffY);
		float tolerance = 200;

		if (differenceX > tolerance || differenceY > tolerance) {
			return false;
		} else
			return true;
	}

	@Override
	public void refresh() {
		startUpdate();
	}
	
	void startUpdate(){
		// The Handler binds to the calling thread's Looper, so the runnable runs there once, 350
		// ms later; each refresh call schedules another single read rather than a repeating one.
		Handler usageHandler = new Handler();
		usageHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				label = context.getResources().getString(R.string.memory);
				if (LauncherHelper.isExternalStorageMounted()) {
					totalMemory = LauncherHelper.getTotalStorage();
					freeMemory = LauncherHelper.getAvailableStorage();
					totalMb = LauncherHelper.getReadableSize(totalMemory);
					freeMb = LauncherHelper.getReadableSize(freeMemory);
					usedMb = totalMb - freeMb;
					// For a total of 64 and 16 free, used is 48 and percent is 48 × 100/64 = 75,
					// shown as 75%.
					percent = (int)(usedMb * (100f/totalMb));
					valueText = percent+"%";
				} else {
					// When external storage is not mounted, a fixed 50% is shown instead.
					percent = 50;
					valueText = percent+"%";
				}
				
				invalidate();
			}
		}, 350);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		paint.setStrokeWidth(unit/5f);
		
		//draw outer ring
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		// Every ring and tick is centred on (centerX, 0), the top edge, and arcs sweep clockwise
		// from 0 to 180 degrees through the bottom, so only the lower half-circle shows; with unit
		// 20 this outer ring has radius 320.
		float radius = centerX - (unit * 4);
		arcBounds.set(centerX - radius, (0 - radius), centerX + radius, radius);
		canvas.drawArc(arcBounds, 0, 180, false, paint);
		
		//draw outer dots
		double outerTickStepAngle = 10;

		angleDeg = outerTickStepAngle;  
		radius = centerX - ((unit * 3))/2;
		// Thirty-six dots at 10° steps go once around a circle of radius centerX − 1.5 units (370
		// for width 800); points with negative cosine fall above the top edge, and even and odd
		// indices alternate colors.
		for(int i = 0; i <= 35; i++){
			angleRad = angleDeg * Math.PI / 180;
			tickX = (float) (centerX + radius * Math.sin(angleRad));
			tickY = (float) (0 + radius * Math.cos(angleRad));
			if (i%2==0)
				paint.setColor(Color.parseColor("#80FFFFFF"));
			else
				paint.setColor(Color.parseColor("#fc2803"));
			canvas.drawCircle(tickX, tickY, unit/2f, paint);
			angleDeg += outerTickStepAngle;	
		}
		
		
		//draw middle lines
		paint.setColor(Color.parseColor("#"+colorHex));
		double innerTickStepAngle = 5;
		radius = centerX - (unit * 5);			
		innerRadius = centerX - (unit * 7);
		tickAngleDeg = innerTickStepAngle;  
		// Seventy-two radial lines at 5° steps, each running from radius centerX − 5 units to
		// centerX − 7 units (300 to 260 for width 800).
		for(int i = 0; i <= 71; i++){
			angleRad = tickAngleDeg * Math.PI / 180;
			innerTickX = (float) (centerX + radius * Math.sin(angleRad));
			innerTickY = (float) (0 + radius * Math.cos(angleRad));
			tickX = (float) (centerX + innerRadius * Math.sin(angleRad));
			tickY = (float) (0 + innerRadius * Math.cos(angleRad));
			canvas.drawLine(innerTickX, innerTickY, tickX, tickY, paint);
			tickAngleDeg += innerTickStepAngle;	
		}
		
		
		//draw inner ring
		paint.setColor(Color.parseColor("#"+colorHex));
		float innerRingWidthPercent = 2f;
		radius = centerX/2 - unit*innerRingWidthPercent;
		arcBounds.set(centerX - radius, (0 - radius), centerX + radius, radius);
		canvas.drawArc(arcBounds, 0, 180, false, paint);
		
		
		//draw label
		paint.setColor(Color.WHITE);
		paint.setTextSize(unit * 2);
		paint.setTextAlign(Align.CENTER);
		paint.setStyle(Style.FILL);
		radius = centerX - (centerX/2);
		arcBounds.set(centerX - radius, (0 - radius), centerX + radius, radius);
		textPath.reset();
		// Starting at 180° and sweeping −180° runs the path left to right along the lower half of
		// a circle of radius centerX/2, so the label follows that curve.
		textPath.addArc(arcBounds, 180, -180);
		canvas.drawTextOnPath(label, textPath, 0, unit, paint);
		
		//draw value
		paint.setTextSize(unit * 3);
		textPath.reset();
		textPath.moveTo(centerX - radius, height/10f);
		textPath.lineTo(centerX + radius, height/10f);
		canvas.drawTextOnPath(valueText, textPath, 0, 0, paint);
	}


	boolean longPressed;
	@Override
	public boolean onLongClick(View v) {
		longPressed = true;
		Launcher.dimBackground();
		return false;
	}
	float touchDownX, touchDownY;
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = ev.getX();
			touchDownY = ev.getY();
			// Clearing the flag here lets each new gesture be judged afresh after an earlier long
			// press.
			longPressed = false;
			break;
		case MotionEvent.ACTION_UP:
			float touchOffX = ev.getX();
			float touchOffY = ev.getY();
			// Only taps that began inside the view's width and its upper half open storage
			// settings.
			if (isTap(touchDownX, touchOffX, touchDownY, touchOffY) && touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height/2) {
				LauncherHelper.openStorageSettings(context);
			}
			break;
		}
		// Returning false leaves the event to the view's own touch handling, which is what still
		// detects the long click.
		return false;
	}
}
