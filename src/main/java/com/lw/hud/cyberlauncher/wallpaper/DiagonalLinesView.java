/*
 * Fills a black background and draws a fan of translucent straight lines that all cross at the
 * view's center, in one color chosen in the constructor. The constructor picks the color, derives
 * the line spacing from the width and sets up a single stroke paint, which onDraw reuses on every
 * redraw.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public class DiagonalLinesView extends WallpaperBase {
	String[] colors;
	Paint linePaint;
	int cell;
	int width, height;

	public DiagonalLinesView(Context context, int width, int height, int colorIndex, String mainColor) {
		super(context);
		System.currentTimeMillis();
		// isAnimated always returns true here, so passing colorIndex -1 with a mainColor selects a
		// custom color. mainColor must be six hex digits without '#', because a "#26" alpha byte
		// is prepended and Color.parseColor reads the result as #AARRGGBB.
		if (isAnimated() && colorIndex == -1 && mainColor != null) {
			colors = new String[1];
			colors[0] = "#26" + mainColor;
		} else {
			List<String[]> list = getPossibleColorList();
			// An index outside the palette falls back to the first entry.
			if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
				colors = list.get(colorIndex);
			} else {
				colors = list.get(0);
			}
		}
		this.width = width;
		this.height = height;
		// cell is the x step of the loop in onDraw; with width 1080 it is 30, giving lines at x =
		// 0, 30, ..., 1050, which is 36 lines.
		cell = width / 35;

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.parseColor(colors[0]));
		linePaint.setStrokeWidth(3);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setPathEffect(new CornerPathEffect(3));
		linePaint.setAntiAlias(true);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "#2601FDD7" });
		list.add(new String[] { "#26FFCD02" });
		list.add(new String[] { "#260BD318" });
		list.add(new String[] { "#2687CEFA" });
		list.add(new String[] { "#26FF0000" });
		list.add(new String[] { "#26b3ffb3" });
		list.add(new String[] { "#26C86EDF" });
		list.add(new String[] { "#26808000" });
		list.add(new String[] { "#26F0A30A" });
		list.add(new String[] { "#26A04000" });
		list.add(new String[] { "#26CCCCCC" });
		list.add(new String[] { "#2676608A" });
		list.add(new String[] { "#2687794E" });
		list.add(new String[] { "#26D80073" });
		list.add(new String[] { "#266D8764" });
		list.add(new String[] { "#26825A2C" });
		list.add(new String[] { "#264d79ff" });
		list.add(new String[] { "#26ff6600" });
		list.add(new String[] { "#266A00FF" });
		list.add(new String[] { "#261BA1E2" });
		return list;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		for (int i = 0; i < width; i+=cell) {
			// Each line runs from (i, 0) to (width - i, height), so its midpoint is always (width
			// / 2, height / 2) and every line passes through the center.
			canvas.drawLine(i, 0, width - i, height, linePaint);
		}
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
