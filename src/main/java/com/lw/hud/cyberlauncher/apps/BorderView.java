/*
 * Draws a panel inside this layout: a rectangle inset by a fraction of the width, with corners
 * rounded by a 20 px CornerPathEffect, first stroked in the given colour and then filled with the
 * same colour at alpha E6 over the same path.
 */
package com.lw.hud.cyberlauncher.apps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class BorderView extends RelativeLayout{
	
	Paint p;
	Path path;
	Paint f;
	CornerPathEffect pe;


	String colorHex;
	
	/**
	 * colorHex must be six hex digits without '#', because it is parsed both as "#"+colorHex and
	 * as "#E6"+colorHex.
	 */
	public BorderView(Context context, String colorHex) {
		super(context);
		this.colorHex = colorHex;
		initPaints();
	}
	
	void initPaints(){
		p=new Paint(Paint.ANTI_ALIAS_FLAG);
		path=new Path();
		f=new Paint(Paint.ANTI_ALIAS_FLAG);
		pe=new CornerPathEffect(20f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int width = this.getWidth();
		int height = this.getHeight();
		
		// The inset scales with width, e.g. 600 px gives 10 px on each side.
		int padding = width / 60;
		
		p.setStrokeWidth(1f);
		p.setStyle(Paint.Style.STROKE);
		p.setPathEffect(pe);
		path.reset();
		path.moveTo(padding, padding);
		path.lineTo(padding,height - padding);
		path.lineTo(width - padding,height - padding);
		path.lineTo(width - padding,padding);
		path.close();
		p.setColor(Color.parseColor("#"+colorHex));
		
		canvas.drawPath(path, p);
		
		f.setStrokeWidth(1f);
		f.setStyle(Paint.Style.FILL);
		f.setPathEffect(pe);
		f.setColor(Color.parseColor("#E6"+colorHex));
		
		// The fill is drawn after the stroke on the same path, so it covers the inner half of the
		// 1 px outline.
		canvas.drawPath(path, f);
		
	}
}
