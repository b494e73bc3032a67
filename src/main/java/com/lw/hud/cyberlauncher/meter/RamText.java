/*
 * Shows RAM use as a single white line of text, drawn across the full width at half the height in
 * a size of width/8; tablet mode shows the uppercased ram string followed by a fixed 70%. Outside
 * tablet mode the constructor schedules one memory read 350 ms later that rebuilds the text and
 * invalidates, and refresh schedules another. A short tap in the upper half opens storage
 * settings, and a long press cancels that tap and calls Launcher.dimBackground.
 */
package com.lw.hud.cyberlauncher.meter;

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
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RamText extends MeterBase implements OnLongClickListener, OnTouchListener{

	int percent;
	long totalRam, freeRam, usedRam;
	float width, height;
	Path textPath;
	Paint paint;
	float unit;
	String text = "";
	Context context;
	float baselineY;
	
	public RamText(Context context, String colorHex, Typeface typeface, float screenWidth, float screenHeight, boolean tabletMode) {
		super(context);
		this.context = context;
		this.width = screenWidth;
		this.height = screenHeight;
		this.unit = screenWidth / 40f;
		this.baselineY = height/2f;
		RectF arcBounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		textPath = new Path();
		
		if (tabletMode) {
			text = context.getResources().getString(R.string.ram).toUpperCase()+" : 70%";
		} else {
			startUpdate();
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}
	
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
		
		Handler usageHandler = new Handler();
		usageHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				totalRam = LauncherHelper.getTotalMemory(context);
				freeRam = LauncherHelper.getAvailableMemoryMb(context);
				usedRam = totalRam - freeRam;
				// As in RamGauge, percent is stored in degrees: a total of 4000 with 1000 free
				// gives a whole percent of 75, then 270, and the text divides back to 75. totalRam
				// must be non-zero for the long division.
				percent = (int)(usedRam * 100/totalRam * 3.6f);
				text = context.getResources().getString(R.string.ram).toUpperCase()+" : "+(int)(percent/3.6)+"%";
				invalidate();				
			}
		}, 350);
		
		
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//draw label
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unit/5);
		paint.setTextSize(width / 8);
		paint.setColor(Color.WHITE);
		
		textPath.reset(); 
		// The path starts at x 0 and the paint keeps its default left alignment, so the text
		// begins at the left edge with its baseline at half the height.
		textPath.moveTo(0,baselineY);
		textPath.lineTo(width,baselineY);
		canvas.drawTextOnPath(text, textPath, 0, 0, paint);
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
			// Because the baseline sits at half the height, the upper-half tap region covers the
			// drawn text.
			if (isTap(touchDownX, touchOffX, touchDownY, touchOffY) && touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height/2) {
				LauncherHelper.openStorageSettings(context);
			}
			break;
		}
		return false;
	}
}
