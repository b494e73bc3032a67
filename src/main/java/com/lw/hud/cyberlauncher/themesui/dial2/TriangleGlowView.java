/*
 * Draws a glowing emblem of three blurred, half-transparent triangles around the centre of a
 * layout, and opens the launcher settings when it is tapped. The constructor passes the given size
 * to setupShape, which derives every measurement from it and creates the paint, path and listeners
 * that onDraw and onTouch rely on. A gesture runs through ACTION_DOWN, an optional long press,
 * then ACTION_UP. The flag and coordinates stored along the way decide whether the release counts
 * as a tap.
 */
package com.lw.hud.cyberlauncher.themesui.dial2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class TriangleGlowView extends RelativeLayout implements OnTouchListener, OnLongClickListener {

	Context context;
	/**
	 * step is width/30 and serves as the stroke unit, the inner base radius and the edge margin; a
	 * 600x900 area gives step 20, centre (300,450) and radius 290.
	 */
	int width, height, step, radius, centerX, centerY;
	/**
	 * Scratch vertices, overwritten for each triangle in onDraw.
	 */
	private float pointAx, pointAy, pointBx, pointBy, pointCx, pointCy;
	private double angle;
	private BlurMaskFilter blurFilter;
	Paint paint;
	Path path;
	float downX, downY;
	boolean longPressed;
	/**
	 * Hex colour without '#'. Because onDraw prepends an 80 alpha byte, it must be exactly six
	 * digits (RRGGBB) for Color.parseColor to accept it.
	 */
	String color;
	
	public TriangleGlowView(Context context,int widthAvailable, int heightAvailable, String color) {
		super(context);
		this.context = context;
		this.color = color;
		setupShape(widthAvailable, heightAvailable);
	}
	
    /**
     * A gesture is a click only if no long press fired and the finger moved at most 200 pixels on
     * each axis between down and up.
     */
    private boolean isClick(float downX, float upX, float downY, float upY){
    	if (longPressed) return false;
        int deltaX = 200;
        int deltaY = 200;
        if (Math.abs(downX - upX) > deltaX) return false;
        if (Math.abs(downY - upY) > deltaY) return false;
        return true;
    }

	public void setupShape(int widthAvailable, int heightAvailable){
		// Nothing is set up when both sizes are zero, so paint and path stay unset until a
		// non-zero size is given.
		if (widthAvailable!=0 || heightAvailable!=0){
			width = widthAvailable;
			height = heightAvailable;
			step = width/30;
			centerX = width/2;
			centerY = height/2;
			// The radius uses the smaller half-dimension minus half a stroke, so the shape fits
			// the shorter side.
			if (width<height){
				radius = centerX - step/2;
			} else {
				radius = centerY - step/2;
			}
			path = new Path();
			paint = new Paint(Paint.ANTI_ALIAS_FLAG); 
			blurFilter = new BlurMaskFilter(8, Blur.NORMAL);
			setOnTouchListener(this);
			setOnLongClickListener(this);
		}
	}
	
	// Draws three translucent triangles pointing outwards from the centre, 120 degrees apart.
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.parseColor("#"+color));
		paint.setMaskFilter(blurFilter);
		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(step);
		// Vertices use x = centre + r*sin(a) and y = centre + r*cos(a), so angle 0 points straight
		// down on screen. Each triangle has two base points on a small circle of radius step, 120
		// degrees apart, and a tip at radius-step halfway between them.
		angle = Math.PI/1.5;
		pointAx = (float)(centerX + step * Math.sin(angle));
		pointAy = (float)(centerY + step * Math.cos(angle));
		angle = 0d;
		pointBx = (float)(centerX + step * Math.sin(angle));
		pointBy = (float)(centerY + step * Math.cos(angle));
		angle = Math.PI/3;
		pointCx = (float)(centerX + (radius-step) * Math.sin(angle));
		pointCy = (float)(centerY + (radius-step) * Math.cos(angle));
		paint.setStyle(Style.FILL_AND_STROKE);
		// The final stroke is a quarter step (5 px when step is 20), and the colour gets alpha
		// 0x80 for half transparency.
		paint.setStrokeWidth(step>>2);
		paint.setColor(Color.parseColor("#80"+color));
		path.reset();
		path.moveTo(pointBx, pointBy);
		path.lineTo(pointCx, pointCy);
		path.lineTo(pointAx, pointAy);
		path.lineTo(pointBx, pointBy);
		canvas.drawPath(path, paint);
		
		// Second triangle: base points at 240 and 120 degrees, tip at 180 degrees, which points
		// straight up.
		angle = Math.PI*4/3;
		pointAx = (float)(centerX + step * Math.sin(angle));
		pointAy = (float)(centerY + step * Math.cos(angle));
		angle = 2*Math.PI/3;
		pointBx = (float)(centerX + step * Math.sin(angle));
		pointBy = (float)(centerY + step * Math.cos(angle));
		angle = Math.PI;
		pointCx = (float)(centerX + (radius-step) * Math.sin(angle));
		pointCy = (float)(centerY + (radius-step) * Math.cos(angle));
		path.reset();
		path.moveTo(pointBx, pointBy);
		path.lineTo(pointCx, pointCy);
		path.lineTo(pointAx, pointAy);
		path.lineTo(pointBx, pointBy);
		canvas.drawPath(path, paint);
		
		// Third triangle: base points at 360 and 240 degrees, tip at 300 degrees.
		angle = Math.PI*2;
		pointAx = (float)(centerX + step * Math.sin(angle));
		pointAy = (float)(centerY + step * Math.cos(angle));
		angle = Math.PI*4/3;
		pointBx = (float)(centerX + step * Math.sin(angle));
		pointBy = (float)(centerY + step * Math.cos(angle));
		angle = Math.PI*5/3;
		pointCx = (float)(centerX + (radius-step) * Math.sin(angle));
		pointCy = (float)(centerY + (radius-step) * Math.cos(angle));
		path.reset();
		path.moveTo(pointBx, pointBy);
		path.lineTo(pointCx, pointCy);
		path.lineTo(pointAx, pointAy);
		path.lineTo(pointBx, pointBy);
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onLongClick(View view) {
		// Marks the current gesture so the following ACTION_UP is not treated as a tap; returning
		// false leaves the long click unconsumed.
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
				// Reset here so a long press from an earlier gesture cannot block this one.
				longPressed = false;
				break;
			case MotionEvent.ACTION_UP:
				float upX = event.getX();
				float upY = event.getY();
				if (isClick(downX,upX,downY,upY)){
					// A tap must start more than two steps from every edge; with width 600 (step
					// 20), x must lie between 40 and 560.
					if ((downX>step*2) && (downX<width-step*2) && (downY>step*2) && (downY<height-step*2)){
						LauncherHelper.openSettings(context);
					}
				}
		} 
		// Returning false lets the view's own touch handling run, and that handling is what
		// detects the long press.
		return false;
	}

}
