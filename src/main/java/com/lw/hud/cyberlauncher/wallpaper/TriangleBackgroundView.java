/*
 * Paints a static layered backdrop: a full-screen fill in the palette's accent color, two pairs of
 * sloped bands across the top, a large circle centred left of the view, and an inverted triangle
 * hanging from the top edge. Each shape is drawn with one reused Paint whose color is set just
 * before the draw. Later shapes cover earlier ones, so the draw order decides what stays visible.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class TriangleBackgroundView extends WallpaperBase {

	int width, height, strokeWidth;
	String[] palette;
	Paint blackPaint, fillPaint, glossPaint, edgePaint;
	Path path;

	/**
	 * An out-of-range index uses the first palette. The corner effect on edgePaint is built from
	 * the width argument, and strokeWidth becomes width/60, for example 18 for a 1080-wide view.
	 */
	public TriangleBackgroundView(Context context, int width, int height, int index) {
		super(context);
		List<String[]> cList = getPossibleColorList();

		if (cList != null && index >= 0 && index < cList.size()) {
			palette = cList.get(index);
		} else {
			palette = cList.get(0);
		}

		path = new Path();
		blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackPaint.setStyle(Paint.Style.FILL);
		blackPaint.setColor(Color.BLACK);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.WHITE);

		glossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		glossPaint.setStyle(Paint.Style.FILL);
		glossPaint.setColor(Color.parseColor("#26ffffff"));

		edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		edgePaint.setStyle(Paint.Style.FILL);
		edgePaint.setStrokeWidth(strokeWidth);
		edgePaint.setColor(Color.parseColor("#000000"));
		edgePaint.setPathEffect(new CornerPathEffect(width / 6));

		this.width = width;
		this.height = height;
		strokeWidth = width / 60;

		new RectF();
	}

	/**
	 * Colors 1 to 3 are identical in every palette, so only color 0 changes between palettes. That
	 * color is used for the background, the upper band and the inner triangle.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[] { "#f99300", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#12EAD9", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#CC3939", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#54CD9B", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#8ABC7D", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#A1C4DD", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#4065A5", "#29383b", "#182626", "#314249" });
		colorList.add(new String[] { "#A540A3", "#29383b", "#182626", "#314249" });

		return colorList;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int wth = width / 3;
		fillPaint.setColor(Color.parseColor(palette[0]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.lineTo(0, 0);
		canvas.drawPath(path, fillPaint);

		fillPaint.setColor(Color.parseColor(palette[2]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height / 3);
		path.lineTo(0, height / 4);
		path.lineTo(0, 0);
		canvas.drawPath(path, fillPaint);

		// The same band is redrawn height/80 shorter in palette[1], which leaves a strip of
		// palette[2] along its lower edge. With height 1920 the right end drops from 640 to 616
		// and the left end from 480 to 456, giving a 24-pixel line.
		fillPaint.setColor(Color.parseColor(palette[1]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height / 3 - height / 80);
		path.lineTo(0, height / 4 - height / 80);
		path.lineTo(0, 0);
		canvas.drawPath(path, fillPaint);

		// The circle is centred half a width left of the view with a radius equal to the width, so
		// it reaches x = width/2; width 1080 puts the centre at -540 and the right edge at 540.
		// The smaller palette[1] circle leaves a ring 2*strokeWidth wide, 36 px at that width. The
		// circle covers the left of the first bands, and the upper bands are drawn over it
		// afterwards.
		int cW = width;
		int cX = -cW/2;
		int cY = height / 3;
		fillPaint.setColor(Color.parseColor(palette[2]));
		canvas.drawCircle(cX, cY, cW, fillPaint);
		fillPaint.setColor(Color.parseColor(palette[1]));
		canvas.drawCircle(cX, cY, cW - strokeWidth * 2, fillPaint);
				
		fillPaint.setColor(Color.parseColor(palette[0]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height / 4);
		path.lineTo(0, height / 6);
		path.lineTo(0, 0);
		canvas.drawPath(path, fillPaint);

		fillPaint.setColor(Color.parseColor(palette[3]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height / 4 - height / 80);
		path.lineTo(0, height / 6 - height / 80);
		path.lineTo(0, 0);
		canvas.drawPath(path, fillPaint);

		// This triangle runs from both top corners to an apex at the centre, 27% of the way down
		// (518 for height 1920). The palette[0] copy is inset by strokeWidth at each point, which
		// leaves a palette[2] outline.
		fillPaint.setColor(Color.parseColor(palette[2]));
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width / 2, height*27 / 100);
		path.lineTo(0, 0);
		canvas.drawPath(path, fillPaint);

		fillPaint.setColor(Color.parseColor(palette[0]));
		path.reset();
		path.moveTo(0 + strokeWidth, 0);
		path.lineTo(width - strokeWidth, 0);
		path.lineTo(width / 2, height*27 / 100 - strokeWidth);
		path.lineTo(0 + strokeWidth, 0);
		canvas.drawPath(path, fillPaint);
		

	}

	@Override
	public boolean isAnimated() {
		return true;
	}

}
