/*
 * Paints a fixed wallpaper scene scaled to a given size: horizontal colour bands down to three
 * fifths of the height, slanted panels over the lower part, upward arrow blocks, white dome shapes
 * and small accent chevrons. The constructor picks one palette from getPossibleColorList and
 * prepares the paints. onDraw then reads palette entries 0 to 21 by position and places every
 * shape from the stored width and height. onDraw and its helpers share one Path and blackPaint,
 * and later shapes paint over earlier ones, so draw order decides what shows where shapes overlap.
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

public class HudBarView extends WallpaperBase {
	
	/**
	 * Palette chosen in the constructor; onDraw indexes it up to 21, so every palette needs at
	 * least 22 entries.
	 */
	private final String[] colors;

	Path path = new Path();
	/**
	 * Recoloured before each band, panel and arrow; drawBlock resets it and leaves it set to the
	 * arrow colour.
	 */
	Paint blackPaint;
	Paint whitePaint;
	/**
	 * Filled with palette entry 0 and used only by drawChevron.
	 */
	Paint accentPaint;
	
	/**
	 * Canvas size for all layout, fixed at construction rather than read from the view's measured
	 * size.
	 */
	int width;
	int height;
	
	/**
	 * Shared bounds for every drawWifiArcs call; each arc overwrites it with set() before drawing.
	 */
	RectF arcRect;
	
	Paint gradientPaint;

	public HudBarView(Context context, int width, int height, int colorIndex) {
		super(context);
		// An out-of-range index falls back to the first palette; for example, colorIndex 3 with
		// the three palettes shown selects palette 0.
		List<String[]> colorsList = getPossibleColorList();
		if(colorsList!=null && colorIndex>=0 && colorIndex<colorsList.size())
			colors = colorsList.get(colorIndex);
		else
			colors = colorsList.get(0);
		
		blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackPaint.setStyle(Paint.Style.FILL);
		blackPaint.setColor(Color.BLACK);
		
		whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		whitePaint.setStyle(Paint.Style.FILL);
		whitePaint.setColor(Color.WHITE);
		
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		accentPaint.setStyle(Paint.Style.FILL);
		accentPaint.setColor(Color.parseColor(colors[0]));
		
		this.width = width;
		this.height = height;
		arcRect = new RectF();
	}
	
	/**
	 * Fills an upward arrow inside a size by 2*size box whose top-left corner is (left, top). With
	 * w = size/20, a stem 4w wide rises from the box bottom to the shoulder, and a head 20w wide
	 * tapers to an apex 2w below the top. myPaint is reset, so its earlier style, shader and
	 * colour are lost. Example: size 49 at (918, 840) gives w 2.45, bottom 938, centre 942.5 and
	 * shoulder about 920.85.
	 */
	private void drawBlock(Canvas canvas, float left, float top, float size,
			Path path, Paint myPaint, String color) {
		
		float w = size / 20f;
		
		path.reset();

		// outline of the block; discarded by the reset below
		path.moveTo(left, top);
		path.lineTo(left + size, top);
		path.lineTo(left + size, size * 2 + top);
		path.lineTo(left, size * 2 + top);
		path.lineTo(left, top);

		myPaint.reset();
		myPaint.setAntiAlias(true);
		myPaint.setStyle(Paint.Style.FILL);
		myPaint.setColor(Color.parseColor(color));
		path.reset();

		float bottom = size * 2 + top;
		float center = left + size / 2;
		float shoulder = size * 3 / 2 + top + 3 * w;
		path.moveTo(center - 2 * w, bottom);
		path.moveTo(center - 2 * w, bottom);
		path.lineTo(center + 2 * w, bottom);
		path.lineTo(center + 2 * w, shoulder);
		path.lineTo(center + 10 * w, shoulder);
		path.lineTo(center, top + 2 * w);
		path.lineTo(center - 10 * w, shoulder);
		path.lineTo(center - 2 * w, shoulder);
		path.lineTo(center - 2 * w, bottom);
		canvas.drawPath(path, myPaint);
	}
	
	/**
	 * Adds a six-point notch outline to the given path and fills it with the accent paint. The
	 * shape spans twice its height to the right of x_center, dipping to a tip at 3/10 of the
	 * width. With height 54, the width is 108 and the points lie at x_center plus 0, 27, 32.4,
	 * 37.8, 108 and 32.4.
	 */
	private void drawChevron(Canvas canvas, float x_center, float y_top, float height, Path path) {
		float width = 2*height;
		path.moveTo(x_center, y_top);
		path.lineTo(x_center + width/4, y_top + height*3/4);
		path.lineTo(x_center + width/4, y_top + height*3/4);
		path.lineTo(x_center + width*3/10, y_top + height);
		path.lineTo(x_center + width*7/20, y_top + height*3/4);
		path.lineTo(x_center + width, y_top);
		path.lineTo(x_center + width*3/10, y_top + height/2);
		path.lineTo(x_center, y_top);
		canvas.drawPath(path, accentPaint);
	}
	/**
	 * Fills four white circular shapes, all scaled from arcWidth. In FILL style with useCenter
	 * false, each arc is closed by its chord. The first is a segment that overshoots the upper
	 * half by 10 degrees on each side. The other three are upper half discs sharing the baseline
	 * y_smallArc + arcWidth/2.
	 */
	private void drawWifiArcs(Canvas canvas, float x_smallArc, float y_smallArc, float arcWidth, Path tmpPath) {
		// Example from a 1080x1920 canvas: arcWidth 648 at (-108, 440) gives step 21.6 and a first
		// centre at (21.6, 742.4) with radius 129.6. The later three are centred at x 172.8, 108
		// and 324, with radii 64.8, 81 and 97.2.
		float arcForm_diff = arcWidth/30f;
		float vert_offset = arcWidth/2;
		float radius = vert_offset * 2f/5f;
		
		float horiz_offset = arcWidth/5;
		float left = x_smallArc + horiz_offset;
		float top = y_smallArc + vert_offset - arcForm_diff;
		arcRect.set(left-radius, top-radius, left+radius, top+radius);
		// Android measures angles clockwise from the positive x axis with y pointing down, so 180
		// to 360 is the upper half.
		canvas.drawArc(arcRect, 170, 200, false, whitePaint);
		
		radius = vert_offset/5;
		horiz_offset = arcWidth/2;
		left = x_smallArc + horiz_offset - 2*arcForm_diff;
		top = y_smallArc + vert_offset;
		arcRect.set(left-radius, top - radius, left+radius, top + radius);
		canvas.drawArc(arcRect, 180, 180, false, whitePaint);
		
		radius = vert_offset/4;
		horiz_offset = arcWidth/2;
		left = x_smallArc + horiz_offset - 5*arcForm_diff;
		top = y_smallArc + vert_offset;
		arcRect.set(left-radius, top - radius, left+radius, top + radius);
		canvas.drawArc(arcRect, 180, 180, false, whitePaint);
		
		radius = vert_offset*3/10;
		horiz_offset = arcWidth/2;
		left = x_smallArc + horiz_offset + 5*arcForm_diff;
		top = y_smallArc + vert_offset;
		arcRect.set(left-radius, top - radius, left+radius, top + radius);
		canvas.drawArc(arcRect, 180, 180, false, whitePaint);
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> result = new LinkedList<String[]>();
		result.add(new String[]{"#26ffffff", "#FF80d0c7", "#80000000", "#9a9dfa", "#9ea2fc", "#A2A5FB", "#AAADFC", "#ADB1FD", "#B0B5FC", "#B5B9FA", "#ADB0FC", "#B0B4FC",
				"#B5B9FB", "#B8BCFB", "#B5B9FB", "#6b7cee", "#181b24", "#5c8ca0", "#7cfc00", "#39425c", "#2c344b", "#FFFF0000"});
		result.add(new String[]{"#80000000", "#FF80d0c7", "#80000000", "#DAD657", "#E5E4A9", "#C8C7A4", "#B3B292", "#D0CFA4", "#E5E4A9", 
				"#C8C7A4", "#B3B292", "#D0CFA4", "#B3B292", "#C8C7A4", "#D0CFA4",
				"#279839", "#755637", "#7BCDC5", "#434E8B", "#739788", "#5C977F", "#DAD657"});
		result.add(new String[]{"#80000000", "#FF80d0c7", "#80000000", "#DAD657", "#CBDADD", "#B9CACD", "#ADBDC0", "#9BAAAD", "#CBDADD", 
				"#B9CACD", "#ADBDC0", "#9BAAAD", "#ADBDC0", "#ADBDC0", "#A9C8CE",
				"#EEB275", "#755637", "#7BCDC5", "#434E8B", "#739788", "#5C977F", "#DAD657"});
		return result;
	}
	
	@Override
    protected void onDraw(Canvas cs) {
		super.onDraw(cs);
		
		// Layout uses integer division throughout, which truncates: with height 1920, _y/30 is 64.
		int _x = width;
		int _y = height;
		
        /** background */
        cs.drawColor(Color.BLACK);

        // Vertical gradient running from entry 1 at the top to entry 2 at the bottom, clamped
        // outside that range.
        Shader mShader = new LinearGradient(_x / 2, 0, _x / 2, _y, new int[] {
                Color.parseColor(colors[1]),
                Color.parseColor(colors[2])
                }, new float[]{0, 1}, Shader.TileMode.CLAMP); 

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(mShader);
        gradientPaint.setStyle(Paint.Style.FILL);

        /** start values **/
        int _one = _x / 60;
        
        /** top rec **/
        blackPaint.setColor(Color.parseColor(colors[3]));
        blackPaint.setStyle(Paint.Style.FILL);
        // Each band shares its top and bottom expressions with its neighbours, so truncation
        // cannot leave gaps between them. With height 1920 the bands run 0-64, 64-128, 128-192 and
        // 192-256, then 64 pixels each down to 704. The entry 14 band then reaches 1152.
        path.moveTo(0, 0);
        path.lineTo(_x, 0);
        path.lineTo(_x, _y / 30);
        path.lineTo(0, _y / 30);
        path.lineTo(0, 0);
        cs.drawPath(path, blackPaint);

        path.reset();

        /** rec **/
        blackPaint.setColor(Color.parseColor(colors[4]));
        path.moveTo(0, _y / 30);
        path.lineTo(_x, _y / 30);
        path.lineTo(_x, _y / 15);
        path.lineTo(0, _y / 15);
        path.lineTo(0, _y / 30);
        cs.drawPath(path, blackPaint);

        path.reset();

        blackPaint.setColor(Color.parseColor(colors[5]));
        path.moveTo(0, _y / 15);
        path.lineTo(_x, _y / 15);
        path.lineTo(_x, _y / 10);
        path.lineTo(0, _y / 10);
        path.lineTo(0, _y / 15);
        cs.drawPath(path, blackPaint);

        path.reset();

        blackPaint.setColor(Color.parseColor(colors[6]));
        path.moveTo(0, _y / 10);
        path.lineTo(_x, _y / 10);
        path.lineTo(_x, _y / 10 + _y / 30);
        path.lineTo(0, _y / 10 + _y / 30);
        path.lineTo(0, _y / 10);
        cs.drawPath(path, blackPaint);

        path.reset();

        blackPaint.setColor(Color.parseColor(colors[7]));
        path.moveTo(0, _y / 10 + _y / 30);
        path.lineTo(_x, _y / 10 + _y / 30);
        path.lineTo(_x, _y / 10 + _y / 30 * 2);
        path.lineTo(0, _y / 10 + _y / 30 * 2);
        path.lineTo(0, _y / 10 + _y / 30);
        cs.drawPath(path, blackPaint);
        
        path.reset();

        blackPaint.setColor(Color.parseColor(colors[8]));
        path.moveTo(0, _y / 10 + _y / 30 * 2);
        path.lineTo(_x, _y / 10 + _y / 30 * 2);
        path.lineTo(_x, _y / 10 + _y / 30 * 3);
        path.lineTo(0, _y / 10 + _y / 30 * 3);
        path.lineTo(0, _y / 10 + _y / 30 * 2);
        cs.drawPath(path, blackPaint);

        path.reset();

        blackPaint.setColor(Color.parseColor(colors[9]));
        path.moveTo(0, _y / 10 + _y / 30 * 3);
        path.lineTo(_x, _y / 10 + _y / 30 * 3);
        path.lineTo(_x, _y / 10 + _y / 30 * 4);
        path.lineTo(0, _y / 10 + _y / 30 * 4);
        path.lineTo(0, _y / 10 + _y / 30 * 3);
        cs.drawPath(path, blackPaint);
        
        path.reset();

        blackPaint.setColor(Color.parseColor(colors[10]));
        path.moveTo(0, _y / 10 + _y / 30 * 4);
        path.lineTo(_x, _y / 10 + _y / 30 * 4);
        path.lineTo(_x, _y / 10 + _y / 30 * 5);
        path.lineTo(0, _y / 10 + _y / 30 * 5);
        path.lineTo(0, _y / 10 + _y / 30 * 4);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        blackPaint.setColor(Color.parseColor(colors[11]));
        path.moveTo(0, _y / 10 + _y / 30 * 5);
        path.lineTo(_x, _y / 10 + _y / 30 * 5);
        path.lineTo(_x, _y / 10 + _y / 30 * 6);
        path.lineTo(0, _y / 10 + _y / 30 * 6);
        path.lineTo(0, _y / 10 + _y / 30 * 5);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        blackPaint.setColor(Color.parseColor(colors[12]));
        path.moveTo(0, _y / 10 + _y / 30 * 6);
        path.lineTo(_x, _y / 10 + _y / 30 * 6);
        path.lineTo(_x, _y / 10 + _y / 30 * 7);
        path.lineTo(0, _y / 10 + _y / 30 * 7);
        path.lineTo(0, _y / 10 + _y / 30 * 6);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        blackPaint.setColor(Color.parseColor(colors[13]));
        path.moveTo(0, _y / 10 + _y / 30 * 7);
        path.lineTo(_x, _y / 10 + _y / 30 * 7);
        path.lineTo(_x, _y / 10 + _y / 30 * 8);
        path.lineTo(0, _y / 10 + _y / 30 * 8);
        path.lineTo(0, _y / 10 + _y / 30 * 7);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        blackPaint.setColor(Color.parseColor(colors[14]));
        path.moveTo(0, _y / 10 + _y / 30 * 8);
        path.lineTo(_x, _y / 10 + _y / 30 * 8);
        path.lineTo(_x, _y * 3 / 5);
        path.lineTo(0, _y * 3 / 5);
        path.lineTo(0, _y / 10 + _y / 30 * 8);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        blackPaint.setColor(Color.parseColor(colors[15]));

        // Lower panel from 2/5 of the height to the bottom; with height 1920 it starts at 768, so
        // it is drawn over part of the last band.
        path.moveTo(0, _y);
        path.lineTo(_x, _y);
        path.lineTo(_x, _y - _y * 3 / 5);
        path.lineTo(0, _y - _y * 3 / 5);
        path.lineTo(0, _y);
        cs.drawPath(path, blackPaint);

        path.reset();

        // Arrows are width/22 wide, and this pair is anchored at 8/10 of the width. On 1080x1920,
        // _one is 18: the first arrow sits at (918, 840) with size 49, the second at (990, 786)
        // with size 67.
        int rec_wRight = _x / 22;
        int rec_xRight = _x / 10 * 8;
        drawBlock(cs, rec_xRight + _one * 3, _y / 2 - _y / 40 - _one * 4,
                rec_wRight, path, blackPaint, colors[16]);
        
        drawBlock(cs, rec_xRight + _one * 7, _y / 2 - _y / 40 - _one * 7,
                rec_wRight + _one, path, blackPaint, colors[16]);

        /** bottom rec **/
        blackPaint.setColor(Color.parseColor(colors[17]));
        // Slanted panel whose top edge runs from 3/5 of the height on the left to 9/20 on the
        // right, (0, 1152) to (1080, 864) for the example. It paints over any part of the right
        // arrows below that slope.
        path.moveTo(0, _y);
        path.lineTo(_x, _y);
        path.lineTo(_x, _y / 2 - _y / 20);
        path.lineTo(0, _y - _y * 2 / 5);
        path.lineTo(0, _y);
        cs.drawPath(path, blackPaint);

        path.reset();

        // Second arrow pair at 6/10 of the width, drawn over the entry 17 panel. For the example
        // they sit at (702, 1060) and (774, 988).
        drawBlock(cs, _x / 10 * 6 + _one * 3, _y / 2 + _y / 30 + _one * 2,
                rec_wRight, path, blackPaint, colors[16]);
        
        drawBlock(cs, _x / 10 * 6 + _one * 7, _y / 2 + _y / 30 - _one * 2,
                rec_wRight + _one, path, blackPaint, colors[16]);
        
        // Top edge rises from 1152 on the left to 1056 on the right for height 1920, covering the
        // lower parts of the arrows just drawn.
        blackPaint.setColor(Color.parseColor(colors[18]));
        path.moveTo(0, _y);
        path.lineTo(_x, _y);
        path.lineTo(_x, _y / 2 + _y / 20);
        path.lineTo(0, _y - _y * 2 / 5);
        path.lineTo(0, _y);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        // Slope reversed: for the example, 1056 on the left and 1152 on the right.
        blackPaint.setColor(Color.parseColor(colors[19]));
        path.moveTo(0, _y);
        path.lineTo(_x, _y);
        path.lineTo(_x, _y - _y * 2 / 5);
        path.lineTo(0, _y - _y / 2 + _y / 20);
        path.lineTo(0, _y);
        cs.drawPath(path, blackPaint);
        
        path.reset();
        
        blackPaint.setColor(Color.parseColor(colors[20]));
        // Lowest panel: top edge from 1152 on the left to 1344 on the right for height 1920.
        path.moveTo(0, _y);
        path.lineTo(_x, _y);
        path.lineTo(_x, _y - _y * 3 / 10);
        path.lineTo(0, _y - _y * 2 / 5);
        path.lineTo(0, _y);
        cs.drawPath(path, blackPaint);
        
        path.reset();

        blackPaint.setColor(Color.parseColor(colors[21]));
        
        /** arc **/
        float x_smallArc = -_x/10;
        // Three scaled dome groups, 3/5, 1/3 and 1/5 of the width wide. The first starts at
        // -width/10, so its largest dome extends past the left edge; with width 1080 it reaches x
        // = -108.
        float y_smallArc = _y * 2/5 - _x/3 + _y/60;
        float arcWidth = _x * 3/5;
        drawWifiArcs(cs, x_smallArc, y_smallArc, arcWidth, path);

        arcWidth = _x/3;
        x_smallArc = _x * 2/5;
        y_smallArc = _y/5 + _y/60;
        drawWifiArcs(cs, x_smallArc, y_smallArc, arcWidth, path);
        
        arcWidth = _x/5;
        x_smallArc = _x/5;
        y_smallArc = _y/10 + _y/40;
        drawWifiArcs(cs, x_smallArc, y_smallArc, arcWidth, path);

        /** chevron **/
        x_smallArc = _x - _x * 3/15;
        // Six chevrons, each width/20 high, near the right edge, placed by reusing the x_smallArc
        // and y_smallArc variables; for the example the first sits at (864, 440).
        y_smallArc = _y * 2/5 - _x/3 + _y/60;
        drawChevron(cs, x_smallArc, y_smallArc, _x/20, path);

        x_smallArc = _x - _x/5 + _x/15;
        y_smallArc = _y/5 + _y/50;
        drawChevron(cs, x_smallArc, y_smallArc, _x/20, path);

        // This x is shifted left by height/15, giving 736 for the example.
        x_smallArc = _x - _x * 3/15 - _y/15;
        y_smallArc = _y/7 + _y/50;
        drawChevron(cs, x_smallArc, y_smallArc, _x/20, path);
        
        x_smallArc = _x - _x * 3/15;
        y_smallArc = _y/7 + _y/40;
        drawChevron(cs, x_smallArc, y_smallArc, _x/20, path);
        
        x_smallArc = _x - _x * 3/15;
        y_smallArc = _y/10 + _y/50;
        drawChevron(cs, x_smallArc, y_smallArc, _x/20, path);
        
        x_smallArc = _x - _x/5 + _x/15;
        y_smallArc = _y/10 + _y/40;
        drawChevron(cs, x_smallArc, y_smallArc, _x/20, path);

    }

	@Override
	public boolean isAnimated() {
		return true;
	}
}
