/*
 * Draws a black background with a radar-like pattern of concentric circles around a point in the
 * lower-right third. Each ring is overlaid with a thicker partial arc whose start angle shifts
 * from ring to ring. The constructor resolves the palette, derives the spacing unit, center and
 * stroke widths from the view size, and fixes the bounds of the small center ring. onDraw reuses
 * innerRect for every larger ring.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class RadarView extends WallpaperBase {
	String[] colors;
	Paint thickPaint, thinPaint;
	int unit;
	int centerX, centerY;
	RectF outerRect;
	RectF innerRect;

	public RadarView(Context context, int width, int height, int colorIndex, String mainColor) {
		super(context);
		System.currentTimeMillis();
		if (isAnimated() && colorIndex == -1 && mainColor != null) {
			colors = new String[2];
			// mainColor must be six hex digits without '#', since two alpha prefixes are prepended
			// before Color.parseColor reads them.
			colors[0] = "#26" + mainColor;
			colors[1] = "#1A" + mainColor;
		} else {
			List<String[]> list = getPossibleColorList();
			if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
				colors = list.get(colorIndex);
			} else {
				colors = list.get(0);
			}
		}

		// With width 1080 and height 1920, unit is 27 and the center is (720, 1280); integer
		// division makes the stroke widths 5 (thin) and 9 (thick).
		unit = width / 40;
		centerX = width - width / 3;
		centerY = height - height / 3;
		thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thinPaint.setColor(Color.parseColor(colors[0]));
		thinPaint.setStrokeWidth(unit / 5);
		thinPaint.setStyle(Paint.Style.STROKE);

		thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thickPaint.setColor(Color.parseColor(colors[0]));
		thickPaint.setStrokeWidth(unit / 3);
		thickPaint.setStyle(Paint.Style.STROKE);
		
		outerRect = new RectF();
		// outerRect is a square one unit wide around the center, so the full arc drawn in it is a
		// tiny circle of radius unit / 2.
		outerRect.set(centerX - unit / 2, centerY - unit / 2, centerX + unit / 2, centerY + unit / 2);
		innerRect = new RectF();
	}

	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "#260BD318", "#1A0BD318" });
		list.add(new String[] { "#26FFCD02", "#1AFFCD02" });
		list.add(new String[] { "#26FF0000", "#1AFF0000" });
		list.add(new String[] { "#2687CEFA", "#1A87CEFA" });
		list.add(new String[] { "#2601FDD7", "#1A01FDD7" });
		list.add(new String[] { "#26FF2D55", "#1AFF2D55" });
		list.add(new String[] { "#26C86EDF", "#1AC86EDF" });
		list.add(new String[] { "#26808000", "#1A808000" });
		list.add(new String[] { "#26F0A30A", "#1AF0A30A" });
		list.add(new String[] { "#26A04000", "#1AA04000" });
		list.add(new String[] { "#26CCCCCC", "#1ACCCCCC" });
		list.add(new String[] { "#2676608A", "#1A76608A" });
		list.add(new String[] { "#2687794E", "#1A87794E" });
		list.add(new String[] { "#26D80073", "#1AD80073" });
		list.add(new String[] { "#266D8764", "#1A6D8764" });
		list.add(new String[] { "#26825A2C", "#1A825A2C" });
		list.add(new String[] { "#264d79ff", "#1A4d79ff" });
		list.add(new String[] { "#26ff6600", "#1Aff6600" });
		list.add(new String[] { "#266A00FF", "#1A6A00FF" });
		list.add(new String[] { "#261BA1E2", "#1A1BA1E2" });
		return list;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		int arcAngle = 0;
		canvas.drawArc(outerRect, 0, 360, false, thinPaint);
		// i runs 2, 4, ..., 98, giving 49 rings of radius unit * i; with unit 27 the largest
		// radius is 2646 px, well past the screen edges. Each ring also gets a thick arc with a
		// negative sweep of 210 degrees starting at 100 - arcAngle, so the first starts at 100 and
		// each later start drops by 20 degrees.
		for (int i = 2; i < 100; i += 2) {
			innerRect.set(centerX - unit * i, centerY - unit * i, centerX + unit * i, centerY + unit * i);
			canvas.drawArc(innerRect, 0, 360, false, thinPaint);
			canvas.drawArc(innerRect, 100 - arcAngle, -210, false, thickPaint);
			arcAngle += 20;
		}
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
