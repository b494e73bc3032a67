/*
 * Fills the view black and paints a fixed grid of equal filled circles in one color, taken from a
 * list of single-color palettes. The constructor picks the palette by index and sets up the
 * paints. onDraw then lays out the grid only from the stored width and height, so every frame
 * draws the same image.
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

public class DotGridView extends WallpaperBase {

	int width, height;
	private Paint strokePaint, fillPaint;
	String[] palette;

	/**
	 * An index inside the list selects that palette, and any other index uses the first one, so
	 * index 25 on this 20-entry list draws with the first color. Both paints take palette[0].
	 */
	public DotGridView(Context context, int width, int height, int index) {
		super(context);
		System.currentTimeMillis();

		List<String[]> cList = getPossibleColorList();

		if (cList != null && index >= 0 && index < cList.size()) {
			palette = cList.get(index);
		} else {
			palette = cList.get(0);
		}
		this.width = width;
		this.height = height;

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		new Path();

		int strokeW = width / 60;

		strokePaint.setStrokeWidth(3f);
		strokePaint.setColor(Color.parseColor(palette[0]));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setDither(true);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setPathEffect(new CornerPathEffect(30));

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStrokeWidth(3f);
		fillPaint.setColor(Color.parseColor(palette[0]));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setPathEffect(new CornerPathEffect(30));

	}

	/**
	 * Each entry is one eight-digit hex string, which Color.parseColor reads as alpha followed by
	 * RGB. All entries share the same leading alpha byte, so only the hue differs between
	 * palettes.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[] { "#26FF0000" });
		colorList.add(new String[] { "#26FFCD02" });
		colorList.add(new String[] { "#260BD318" });
		colorList.add(new String[] { "#2687CEFA" });
		colorList.add(new String[] { "#2601FDD7"});
		colorList.add(new String[] { "#26FF2D55"});
		colorList.add(new String[] { "#26C86EDF"});
		colorList.add(new String[] { "#26808000"});
		colorList.add(new String[] { "#26F0A30A"});
		colorList.add(new String[] { "#26A04000"});
		colorList.add(new String[] { "#26CCCCCC"});
		colorList.add(new String[] { "#2676608A"});
		colorList.add(new String[] { "#2687794E"});
		colorList.add(new String[] { "#26D80073"});
		colorList.add(new String[] { "#266D8764"});
		colorList.add(new String[] { "#26825A2C"});
		colorList.add(new String[] { "#264d79ff"});
		colorList.add(new String[] { "#26ff6600"});
		colorList.add(new String[] { "#266A00FF"});
		colorList.add(new String[] { "#261BA1E2"});
		return colorList;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		// The radius is width/30 and the column step is width/15, so neighbouring circles in a row
		// just touch. With width 1080 and height 1920 the radius is 36 and the column step is 72,
		// which gives 16 columns from x 0 to 1080 because <= includes the right edge. The row step
		// is 64, which gives 30 rows from y 0 to 1856, and since 36 is more than half of 64, the
		// rows overlap.
		int c = width / 30;

		for (int y = 0; y < height; y = y + (height / 30)) {
			for (int x = 0; x <= width; x = x + (width / 15)) {
				canvas.drawCircle(x, y, c, fillPaint);
			}
		}

	}

	@Override
	public boolean isAnimated() {
		return true;
	}

}
