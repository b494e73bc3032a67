/*
 * Paints a skyline wallpaper from a two-color palette chosen by index. The constructor selects the
 * palette and precomputes coordinates as fractions of the given width and height. onDraw then
 * fills the screen with the first color and draws a circle in the second color at the center.
 * Finally it fills a jagged polygon in the first color from the middle of the screen down to the
 * bottom, covering most of the circle's lower half.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class SkylineView3 extends WallpaperBase {

	Paint backgroundPaint, skylinePaint;
	int width, height, oneFifthX, centerX, oneThirdX, twoFifthsX, midY;
	int unit, halfUnit, twoUnits, threeUnits, threeHalfUnits, sevenHalfUnits, nineHalfUnits,
			elevenHalfUnits, fourUnits, fiveUnits, sixUnits, eightUnits, nineUnits, fifteenUnits;
	int heightDiv10, heightDiv12, heightDiv13, heightDiv14, heightDiv15,
			heightDiv16, heightDiv20, heightDiv35, heightDiv40;
	Path path;
	int radius;
	String[] palette;
	
	public SkylineView3(Context context, int width, int height, int index) {
		super(context);
		List<String[]> list = getPossibleColorList();
		// An index outside the eleven palettes falls back to the first one; for example, -1 or 11
		// both give the black and red pair.
		if(list==null || index<0 || index >= list.size()){
			palette = list.get(0);
		} else {
			palette = list.get(index);
		}
		this.width = width;
		twoFifthsX = width * 2 / 5;
		oneFifthX = width / 5;
		// This one value is both the circle's radius and the corner-rounding radius of the
		// skyline; a width of 1080 gives 270.
		radius = width / 4;
		oneThirdX = width / 3;
		centerX = width / 2;
		
		this.height = height;
		midY = height / 2;
		// These are vertical offsets below midY, and a smaller divisor gives a larger offset, so
		// the edge sits lower on screen; with a height of 1920, heightDiv40 is 48 and heightDiv10
		// is 192.
		heightDiv40 = height / 40;
		heightDiv35 = height / 35;
		heightDiv20 = height / 20;
		heightDiv10 = height / 10;
		heightDiv12 = height / 12;
		heightDiv13 = height / 13;
		heightDiv14 = height / 14;
		heightDiv15 = height / 15;
		heightDiv16 = height / 16;
		
		// Horizontal offsets are built from a sixtieth of the width, multiplied before dividing; a
		// width of 1080 gives unit 18, halfUnit 9 and threeHalfUnits 27, while any width under 60
		// makes every offset zero.
		unit = width / 60;
		halfUnit = unit / 2;
		twoUnits = unit * 2;
		threeUnits = unit * 3;
		threeHalfUnits = unit * 3 / 2;
		sevenHalfUnits = unit * 7 / 2;
		nineHalfUnits = unit * 9 / 2;
		elevenHalfUnits = unit * 11 / 2;
		fourUnits = unit * 4;
		fiveUnits = unit * 5;
		sixUnits = unit * 6;
		eightUnits = unit * 8;
		nineUnits = unit * 9;
		fifteenUnits = unit * 15;
		
		path = new Path();
		
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(Color.BLACK);
		
		skylinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		skylinePaint.setStyle(Paint.Style.FILL);
		// Each joint of the skyline path is rounded with the same radius as the circle, so the
		// sharp steps drawn in onDraw come out as soft bumps.
		skylinePaint.setPathEffect(new CornerPathEffect(radius));
	}
	
	@Override
	public List<String[]> getPossibleColorList(){
		LinkedList<String[]> list = new LinkedList<>();
		list.add(new String[]{"#000000", "#F00F3C"});
		list.add(new String[]{"#a2ab58", "#636363"});
		list.add(new String[]{"#99f2c8", "#1f4037"});
		list.add(new String[]{"#F0C27B", "#c377e0"});
		list.add(new String[]{"#F4D993", "#704404"});
		list.add(new String[]{"#C2D3DA", "#81A3A7"});
		list.add(new String[]{"#F1F3F2", "#272424"});
		list.add(new String[]{"#52591F", "#A3765D"});
		list.add(new String[]{"#05ACD3", "#012172"});
		list.add(new String[]{"#F3D4A0", "#D6618F"});
		list.add(new String[]{"#bdc3c7", "#2c3e50"});
		return list;
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		canvas.drawColor(Color.BLACK);
		
		//draw background rectangle
		backgroundPaint.setColor(Color.parseColor(palette[0]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.lineTo(0,0);
		canvas.drawPath(path, backgroundPaint);
		
		backgroundPaint.setColor(Color.parseColor(palette[1]));
		canvas.drawCircle(centerX, midY, radius, backgroundPaint);
		
		//get ready to draw skyline
		skylinePaint.setColor(Color.parseColor(palette[0]));
		path.reset();
		
		//draw skyline outline
		path.moveTo(0, midY);
		path.lineTo(oneFifthX, midY);
		path.lineTo(oneThirdX, midY + heightDiv40);
		path.lineTo(oneThirdX + unit, midY + heightDiv35);
		path.lineTo(oneThirdX - unit, midY + heightDiv20);
		path.lineTo(oneThirdX + halfUnit, midY + heightDiv16);
		path.lineTo(oneThirdX, midY + heightDiv15);
		path.lineTo(oneThirdX + unit, midY + heightDiv14);
		path.lineTo(oneThirdX + twoUnits, midY + heightDiv10);
		path.lineTo(twoFifthsX, midY + heightDiv15);
		path.lineTo(twoFifthsX + unit, midY + heightDiv10);
		path.lineTo(twoFifthsX + threeHalfUnits, midY + heightDiv15);
		path.lineTo(twoFifthsX + threeUnits, midY + heightDiv10);
		path.lineTo(twoFifthsX + sevenHalfUnits, midY + heightDiv13);
		path.lineTo(twoFifthsX + eightUnits, midY + heightDiv10);
		path.lineTo(twoFifthsX + eightUnits + halfUnit, midY + heightDiv10); //skinny thing
		path.lineTo(twoFifthsX + nineUnits, midY + heightDiv13);
		path.lineTo(centerX + threeUnits, midY + heightDiv10);
		path.lineTo(centerX + fourUnits, midY + heightDiv16);
		path.lineTo(centerX + nineHalfUnits, midY + heightDiv15);
		path.lineTo(centerX + fiveUnits, midY + heightDiv10);
		path.lineTo(centerX + elevenHalfUnits, midY + heightDiv15);
		path.lineTo(centerX + sixUnits, midY + heightDiv12);
		path.lineTo(centerX + fifteenUnits, midY + heightDiv15);
		path.lineTo(width, midY + heightDiv15);
		
		//fill down to the bottom edge
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.lineTo(0,0);
		canvas.drawPath(path, skylinePaint);
		
	}
	
	@Override
	public boolean isAnimated(){
		return true;
	}
	
}
