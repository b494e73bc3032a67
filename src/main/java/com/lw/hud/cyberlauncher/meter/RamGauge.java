/*
 * Draws a circular RAM dial on the left with a used-share progress arc, and a label with an
 * underline to its right. Outside preview mode the constructor schedules one memory read 350 ms
 * later through a Handler; it fills percent and valueText and invalidates, and refresh schedules
 * another. Preview mode shows fixed 70% text and attaches no touch listeners. A tap over the
 * dial's upper half opens storage settings, while a long press suppresses the tap and calls
 * Launcher.dimBackground.
 */
package com.lw.hud.cyberlauncher.meter;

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

public class RamGauge extends MeterBase implements OnTouchListener, OnLongClickListener {

	int percent;
	long totalRam, freeRam, usedRam;
	float right;
	float height, left;
	String colorHex;
	float centerX, centerY;
	Path textPath;
	Paint paint;
	float unit;
	RectF arcBounds;
	String label = "", valueText = "";
	Context context;
	float diameter;
	
	public RamGauge(Context context, String colorHex, Typeface typeface,
			float width, float screenTop, float dialSize, float height, boolean preview) {
		super(context);
		this.context = context;
		this.colorHex = colorHex;
		// The dial occupies x from 0 to dialSize, so left marks where the label area begins and
		// right is the full width; with dialSize 400, unit is 10 and the outer ring's diameter is
		// 380.
		this.right = width;
		this.left = dialSize;
		this.height = height;
		this.unit = dialSize / 40f;
		this.centerX = dialSize / 2;
		this.centerY = height / 2;
		this.diameter = dialSize - unit * 2;
		arcBounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		textPath = new Path();
		
		if (preview) {
			valueText = "70%";
			label = context.getResources().getString(R.string.ram).toUpperCase();
		} else { 
			
			startUpdate();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}

	}

	private boolean isTap(float touchOnX, float touchOffX, float touchOnY,
			float touchOffY) {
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
		Handler usageHandler = new Handler();
		usageHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				label = context.getResources().getString(R.string.ram);
				totalRam = LauncherHelper.getTotalMemory(context);
				freeRam = LauncherHelper.getAvailableMemoryMb(context);
				usedRam = totalRam - freeRam;
				// percent holds degrees, not percent. The long division gives a whole percent
				// first, so a total of 4000 with 1000 free gives 75, then 75 × 3.6 = 270, and
				// valueText divides back to 75%. totalRam must be non-zero or the long division
				// throws.
				percent = (int)(usedRam * 100/totalRam * 3.6f);
				valueText = (int)(percent/3.6)+"%";
				invalidate();
			}
		}, 350);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//outer ring
		paint.setStrokeWidth(unit*2f/3f);
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		float radius = diameter / 2;
		arcBounds.set(centerX - radius, (centerY - radius), centerX + radius, centerY + radius);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		
		paint.setStrokeWidth(unit/4f);
		
		//translucent inner track
		paint.setStrokeWidth(unit * 3f);
		// Prefixing 80 adds half alpha, which parses only when colorHex is six hex digits.
		paint.setColor(Color.parseColor("#80" + colorHex));
		radius = diameter / 3f;
		arcBounds.set(centerX - radius, (centerY - radius), centerX + radius,
				centerY + radius);
		canvas.drawArc(arcBounds, 0, 360, false, paint);

		paint.setStrokeWidth(unit * 3f);
		double val = percent;
		paint.setColor(Color.parseColor("#"+colorHex));
		// The progress arc reuses the track bounds of radius diameter/3 and starts at 270°, the
		// top, sweeping clockwise by percent degrees, for example 270 for 75%.
		canvas.drawArc(arcBounds, 270, (float)(val/3.6) * 3.6f, false, paint);

		//draw value
		textPath.reset();
		paint.setColor(Color.TRANSPARENT);
		paint.setStrokeWidth(unit * 6);
		textPath.moveTo(centerX - unit * 6, centerY);
		textPath.lineTo(centerX + unit * 6, centerY);
		paint.setColor(Color.parseColor("#" + colorHex));
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unit / 5);
		paint.setTextSize(unit * 8);
		paint.setTextAlign(Align.CENTER);
		// The value is centred on the dial's centre and pushed three units below it.
		canvas.drawTextOnPath(valueText, textPath, 0, unit * 3f, paint);

		
		//draw label
		
		paint.setColor(Color.WHITE);
		paint.setTextSize(unit * 6);
		
		textPath.reset(); 
		// The label path spans the area right of the dial, so the centred text sits midway between
		// left and right.
		textPath.moveTo(left,centerY);
		textPath.lineTo(right,centerY);
		canvas.drawTextOnPath(label.toUpperCase(), textPath, 0, unit, paint);

		
		//draw line bottom
		paint.setColor(Color.parseColor("#"+colorHex));
		paint.setStrokeWidth(unit/5);
		paint.setStyle(Style.STROKE);
		
		textPath.reset(); 
		// The underline runs three units below centre and is inset two units from each end; filled
		// dots of radius unit cap both ends.
		textPath.moveTo(left + unit*2, centerY + unit*3);
		textPath.lineTo(right - unit*2,centerY + unit*3);
		canvas.drawPath(textPath, paint);
		
		paint.setStyle(Style.FILL);
		//draw circle left
		canvas.drawCircle(left + unit*2, centerY + unit*3, unit, paint);
		//draw circle right
		canvas.drawCircle(right - unit*2, centerY + unit*3, unit, paint);
		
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
			longPressed = false;
			break;
		case MotionEvent.ACTION_UP:
			float touchOffX = ev.getX();
			float touchOffY = ev.getY();
			// Only the dial area counts: a touch must start left of dialSize and above half the
			// height.
			if (isTap(touchDownX, touchOffX, touchDownY, touchOffY) && touchDownX > 0 && touchDownX < left && touchDownY > 0 && touchDownY < height/2) {
				LauncherHelper.openStorageSettings(context);
			}
			break;
		}
		return false;
	}
}
