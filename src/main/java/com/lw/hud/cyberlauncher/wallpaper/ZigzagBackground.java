/*
 * Paints a wallpaper of a vertical gradient crossed by a lattice of thin zigzag lines, with a
 * solid colour panel over the left two fifths. The constructor picks one of the fixed colour
 * schemes by index and builds every paint from it. onDraw then lays down the gradient, two
 * mirrored sets of zigzags and the panel, in that order, reusing one Path for each zigzag row.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class ZigzagBackground extends WallpaperBase {

	float startY;
	int strokeWidth;
	int segment;
	float originX;
	float step;
	int width;
	int height;
	float rowSpacing;
	/**
	 * Four colours: gradient start, gradient end, zigzag stroke and left panel fill.
	 */
	private String[] colorScheme;
	Path zigzagPath, bottomPath;
	Paint linePaint;
	Paint bottomPaint;
	Paint gradientPaint;

	public ZigzagBackground(Context context, int width, int height, int colorIndex) {
		super(context);
		
		List<String[]> schemes = getPossibleColorList();
		// An index that is out of range falls back to the first scheme. getPossibleColorList also
		// overwrites colorScheme as it runs, so the chosen entry must be assigned after that call.
		if(schemes!=null && colorIndex>=0  && colorIndex<schemes.size())
			colorScheme = schemes.get(colorIndex);
		else
			colorScheme = schemes.get(0);

		this.width = width;
		this.height = height;

		// Example for width 1080: segment 9, strokeWidth 18, step 216 and rowSpacing 216. The
		// width / 5 division is done on ints before it is stored as a float.
		segment = width / 120;
		strokeWidth = segment * 2;
		int quarterWidth = width / 4;
        step = width / 5;
		rowSpacing = step;
		
		// The gradient runs top to bottom, reaching the second colour at 70% of the height, and
		// CLAMP holds that colour for the rest.
		LinearGradient shader = new LinearGradient(width/2, 0, width/2, height,
				new int[] {
				Color.parseColor(colorScheme[0]), Color.parseColor(colorScheme[1])
		},new float[] {0, 0.7f}, Shader.TileMode.CLAMP);
		
		gradientPaint = new Paint();
		gradientPaint.setDither(true);
		gradientPaint.setStyle(Paint.Style.FILL);
		gradientPaint.setShader(shader);
	
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(Color.parseColor(colorScheme[2]));
		linePaint.setStrokeWidth(strokeWidth);

		bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bottomPaint.setStyle(Paint.Style.FILL);
		bottomPaint.setColor(Color.parseColor(colorScheme[3]));
		bottomPaint.setStrokeWidth(strokeWidth);
		
		zigzagPath = new Path();
	    bottomPath = new Path();
	}

	@Override
	public List<String[]> getPossibleColorList() {

		List<String[]> colorList = new LinkedList<String[]>();

		// Each add also assigns the colorScheme field, so after this call it holds the last scheme
		// in the list.
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#0E59E8"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#f3ca20"});
		colorList.add(colorScheme = new String[]{"#322e2f", "#322e2f", "#26000000", "#12a4d9"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#d9138a"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#e75874"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#ff6e40"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#7a2048"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#8a307f"});
		colorList.add(colorScheme = new String[]{"#272424", "#272424", "#26000000", "#097770"});

		return colorList;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		long start = System.currentTimeMillis();
		
		canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);
		
		// Integer division: width 1080 gives a first baseline at y 108.
		startY = width / 10;

		// Each row starts on its baseline and alternates up by step and down again. Because
		// rowSpacing equals step, every peak reaches the baseline of the row above. For width
		// 1080, row i runs at y 108 + 216i with peaks 216 higher, and 12 vertices reach 11 steps,
		// about 2.2 widths.
		for (int i=0;i<12;i++) {
			zigzagPath.reset();
			zigzagPath.moveTo(originX, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*2, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*3, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*4, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*5, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*6, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*7, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*8, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*9, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*10, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*11, startY+rowSpacing*i-step);
						
			canvas.drawPath(zigzagPath, linePaint);
		}
		
		// Mirror pass: the same rows start at the peak height, so their segments cross the first
		// pass and form diamonds; 11 vertices span 10 steps.
		for (int i=0;i<12;i++) {
			zigzagPath.reset();
			zigzagPath.moveTo(originX, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*2, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*3, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*4, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*5, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*6, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*7, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*8, startY+rowSpacing*i-step);
			zigzagPath.lineTo(originX + step*9, startY+rowSpacing*i);
			zigzagPath.lineTo(originX + step*10, startY+rowSpacing*i-step);
						
			canvas.drawPath(zigzagPath, linePaint);
		}
		

		
		// Drawn last, so the panel covers the gradient and the zigzags across the left width*2/5
		// (432 px for width 1080) over the full height.
		bottomPath.reset();
	
		bottomPath.moveTo(0, 0);
		bottomPath.lineTo(width*2/5, 0);
		bottomPath.lineTo(width*2/5, height);
		bottomPath.lineTo(0, height);
		bottomPath.lineTo(0,0);
		
		canvas.drawPath(bottomPath, bottomPaint);
	}

	@Override
	public boolean isAnimated() {
		return true;
	}

}
