/*
 * Paints a fixed, layered landscape wallpaper: a vertical gradient sky, flat half-ellipse arcs, a
 * glowing dot made of stacked translucent circles, ten wave bands along one horizontal level, and
 * a foreground outline with dark slivers. The constructor picks one three-color palette and
 * derives every coordinate from the width and height it is given, so the geometry is set once per
 * instance. onDraw calls the private helpers back to front, and each one paints over what the
 * earlier ones left. The helpers other than the gradient share one Paint, and the polygon helpers
 * also share one Path, so the paint state one helper leaves is what the next one starts from.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class DialView extends WallpaperBase {
	
	/**
	 * Built anew on each background draw to carry the gradient shader; it is kept apart from the
	 * shared paint, which is never given a shader.
	 */
	Paint gradientPaint;
    /**
     * Shared by every helper except the background. Helpers set style, path effect and color on it
     * before drawing, but drawRings changes only the color, so it draws with whatever style the
     * previous helper left.
     */
    Paint paint;
    /**
     * Reused by drawWave, drawStripes and drawWavePath; each calls reset first so no earlier
     * outline is filled again.
     */
    Path path; 
    /**
     * Bounds of the current half-ellipse in drawSignalArcs, overwritten for each arc.
     */
    RectF arcBounds ;

	int width;
	int height;
    /**
     * Fractions of the height; with a 1920 px height, heightPct35 is 672.0 and heightPct8 is
     * 153.6.
     */
    float heightPct8, heightPct12, heightPct17, heightPct20, heightPct25, heightPct30;
	float heightPct34, heightPct35, heightPct40;
	
	/**
	 * Integer fractions of the width. Division truncates, so for a 1080 px width fifteenthWidth is
	 * 72 and threeSeventhsWidth is 462.
	 */
	int halfWidth, thirdWidth, quarterWidth, fifthWidth, tenthWidth, fifteenthWidth, eighteenthWidth, threeQuarterWidth, threeSeventhsWidth, unit;
	/**
	 * Multiples of the already truncated unit, so rounding error grows with the multiplier: at
	 * 1080 px, unit25 is 750 rather than about 771.
	 */
	int halfUnit, quarterUnit, unit2, unit3, unit4, unit5, unit6, unit7, unit8, unit9, unit10, unit11, unit12, unit13, unit14, unit15, unit16, unit17, unit18, unit19, unit20, unit21, unit22, unit23, unit24, unit25;
	/**
	 * Tenths of unit, used for small bumps in the wave heights; unit 30 gives 3.0 through 27.0.
	 */
	float unitFrac1, unitFrac2, unitFrac3, unitFrac4, unitFrac5, unitFrac6, unitFrac7, unitFrac8, unitFrac9;
	/**
	 * Multiples of width / 60, used for corner radii, ring spacing and the foreground outline;
	 * 1080 px gives 18 up to 108.
	 */
	int stepUnit, stepUnit2, stepUnit3, stepUnit4, stepUnit5, stepUnit6;

	/**
	 * centerX is the horizontal middle, bottomY the bottom edge, dotRadius the solid dot radius in
	 * drawRings, and arcSpan the y coordinate that every wave layer is drawn around.
	 */
	float centerX, bottomY, dotRadius, arcSpan;

    // Three hex colors without '#': fill, tint, accent
    private final String[] colorPalette;

	/**
	 * Stores the dimensions passed in rather than measuring the view, and onDraw reads only these
	 * fields. An out-of-range colorIndex falls back to the first palette.
	 */
	public DialView(Context context, int width, int height, int colorIndex) {
		super(context);

        // getPossibleColorList runs during construction; it only builds constant arrays, so it
        // needs no field that is set later.
        List<String[]> colors = getPossibleColorList();
        // The bounds check keeps a bad index from throwing: with five palettes, -1 and 5 both
        // select palette 0.
        if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
            colorPalette = colors.get(colorIndex);
        } else {
            // Default to the first palette
            colorPalette = colors.get(0);
        }

		arcBounds 	= new RectF ();
		path 		= new Path();
		paint 		= new Paint(Paint.ANTI_ALIAS_FLAG);

		this.width = width;
		this.height = height;

		// height * 8 is integer arithmetic before the float division, so 1920 gives 15360 / 100f =
		// 153.6.
		heightPct8  = height * 8 / 100f;
		heightPct12 = height * 12 / 100f;
		heightPct17 = height * 17 / 100f;
		heightPct20 = height * 20 / 100f;
		heightPct25 = height * 25 / 100f;
		heightPct30 = height * 30 / 100f;
		heightPct34 = height * 34 / 100f;
		heightPct35 = height * 35 / 100f;
		heightPct40 = height * 40 / 100f;
		
		halfWidth 				= width / 2;
		thirdWidth 				= width / 3;
		quarterWidth 			= width / 4;
		fifthWidth 				= width / 5;
		tenthWidth 				= width / 10;
		fifteenthWidth 			= width / 15;
		eighteenthWidth 		= width / 18;
		threeQuarterWidth 		= 3 * width  /4;
		threeSeventhsWidth 		= 3 * width / 7;

		// Base length for the wave heights and slivers: 1080 / 35 truncates to 30.
		unit = width / 35;

		halfUnit                = unit / 2;
		quarterUnit             = unit / 4;
		unit2                   = unit * 2;
		unit3                   = unit * 3;
		unit4                   = unit * 4; 
		unit5                   = unit * 5;
		unit6                   = unit * 6;
		unit7                   = unit * 7; 
		unit8                   = unit * 8;
		unit9                   = unit * 9; 
		unit10                  = unit * 10;
		unit11                  = unit * 11; 
		unit12                  = unit * 12;
		unit13                  = unit * 13; 
		unit14                  = unit * 14;
		unit15                  = unit * 15; 
		unit16                  = unit * 16;
		unit17                  = unit * 17; 
		unit18                  = unit * 18;
		unit19                  = unit * 19; 
		unit20                  = unit * 20; 
		unit21                  = unit * 21; 
		unit22                  = unit * 22; 
		unit23                  = unit * 23; 
		unit24                  = unit * 24;
		unit25                  = unit * 25;

		unitFrac1 = unit * 0.1f; 
		unitFrac2 = unit * 0.2f; 
		unitFrac3 = unit * 0.3f; 
		unitFrac4 = unit * 0.4f;
		unitFrac5 = unit * 0.5f; 
		unitFrac6 = unit * 0.6f; 
		unitFrac7 = unit * 0.7f; 
		unitFrac8 = unit * 0.8f; 
		unitFrac9 = unit * 0.9f;

		stepUnit = width / 60; 
		stepUnit2 = stepUnit * 2; 
		stepUnit3 = stepUnit * 3;  
		stepUnit4 = stepUnit * 4; 
		stepUnit5 = stepUnit * 5; 
		stepUnit6 = stepUnit * 6; 

		// Float division keeps fractions; 1080 gives centerX 540.0 and dotRadius 90.0.
		centerX = width / 2f;
		bottomY = height;
		dotRadius = width / 12f;
		
		// The common wave level, 35% of the height up from the bottom: 1920 - 672 = 1248. onDraw
		// places the rings, the outline and the slivers relative to this same line.
		arcSpan = bottomY - heightPct35;
		
	}
	
	/**
	 * Fills the foreground outline in the fill color. Every vertex is measured from height -
	 * offset, so with offset heightPct35 the shape hangs just below the wave level: at 1920 px
	 * height and stepUnit 18, the first point lies at 1248 + 54 = 1302. The stepUnit parameter
	 * hides the field of the same name, so the passed value sets the scale.
	 */
	private void drawWave(Canvas canvas, int stepUnit, float offset) {
		paint.setStyle(Paint.Style.FILL); 
		// A large corner radius rounds each vertex, turning the zigzag polygon into a smooth blob;
		// a new effect object is set on each call.
		paint.setPathEffect(new CornerPathEffect(80f)); 
		paint.setStrokeWidth(1f);
		paint.setColor(Color.parseColor("#" + colorPalette[0]));
		path.reset();		
		// The outline runs leftward from the right edge along its upper side, loops down the left
		// side, reaches the bottom edge, and returns along a lower track to the right edge.
		path.moveTo(width, height - offset + 3 * stepUnit);                     
		path.lineTo(width, height - offset + 3 * stepUnit);
		path.lineTo(width - fifteenthWidth, height - offset + stepUnit * 9 / 4f);
		path.lineTo(width - tenthWidth - stepUnit, height - offset + stepUnit * 3);
		path.lineTo(width - tenthWidth, height - offset + stepUnit * 5);
		path.lineTo(width - tenthWidth - stepUnit * 2, height - offset + stepUnit * 6);
		path.lineTo(width - thirdWidth, height - offset + stepUnit * 5);
		path.lineTo(halfWidth, height - offset + stepUnit * 4);
		path.lineTo(thirdWidth, height - offset + stepUnit * 5);
		path.lineTo(quarterWidth + stepUnit * 2, height - offset + stepUnit * 6);
		path.lineTo(quarterWidth - stepUnit / 2f, height - offset + stepUnit * 7);
		path.lineTo(quarterWidth - stepUnit * 7 / 4f, height - offset + stepUnit * 8);
		path.lineTo(quarterWidth - stepUnit * 11 / 4f, height - offset + stepUnit * 9);
		path.lineTo(quarterWidth - stepUnit * 15 / 4f, height - offset + stepUnit * 11);
		path.lineTo(quarterWidth - stepUnit * 4, height - offset + stepUnit * 12);
		path.lineTo(quarterWidth - stepUnit * 15 / 4f, height - offset + stepUnit * 13);
		path.lineTo(quarterWidth - stepUnit * 13 / 4f, height - offset + stepUnit * 14 - stepUnit / 4f);
		path.lineTo(quarterWidth - stepUnit * 7 / 4f, height - offset + stepUnit * 15);
		path.lineTo(quarterWidth + stepUnit * 2, height - offset + stepUnit * 16);
		path.lineTo(quarterWidth + stepUnit * 6, height - offset + stepUnit * 17);
		path.lineTo(quarterWidth + stepUnit * 6 + stepUnit / 2f, height - offset + stepUnit * 20);
		// These vertices sit on the bottom edge, so the filled shape reaches the bottom from x =
		// fifteenthWidth to quarterWidth + stepUnit, which is 72 to 288 at 1080 px width.
		path.lineTo(fifteenthWidth, height);                            
		path.lineTo(fifteenthWidth, height);                            
		path.lineTo(quarterWidth + stepUnit, height);                           
		path.lineTo(quarterWidth + stepUnit, height);                           
		path.lineTo(quarterWidth + stepUnit * 16, height - offset + stepUnit * 20);
		path.lineTo(quarterWidth + stepUnit * 15, height - offset + stepUnit * 16 - stepUnit / 2f);
		path.lineTo(quarterWidth + stepUnit * 14, height - offset + stepUnit * 15);
		path.lineTo(quarterWidth + stepUnit * 12, height - offset + stepUnit * 14);
		path.lineTo(quarterWidth + stepUnit, height - offset + stepUnit * 13);
		path.lineTo(quarterWidth + stepUnit, height - offset + stepUnit * 12);
		path.lineTo(quarterWidth + stepUnit * 3 / 2f, height - offset + stepUnit * 11);
		path.lineTo(thirdWidth, height - offset + stepUnit * 9);
		path.lineTo(halfWidth, height - offset + stepUnit * 7);
		path.lineTo(width - tenthWidth + 3 * stepUnit, height - offset + stepUnit * 9);
		path.lineTo(width - tenthWidth, height - offset + stepUnit * 11 / 4f);
		path.lineTo(width, height - offset + stepUnit * 9 / 2f);
		path.lineTo(width, height - offset + stepUnit * 9 / 2f);	
		path.close();  
		canvas.drawPath(path, paint);
	}	

	/**
	 * Draws four thin slivers between x = unit9 and unit24 just above baseY. They are separate
	 * closed subpaths of one path, so they are filled together. With baseY 1248 and unit 30, loop
	 * #1 runs from (390, 1098) to (330, 1128) to (390, 1083).
	 */
	private void drawStripes(Canvas canvas, float baseY, int stepUnit) {
		paint.setStyle(Paint.Style.FILL); 
		paint.setStrokeWidth(1f); 
		// The corner radius is the passed stepUnit, 18 px at 1080 width.
		paint.setPathEffect(new CornerPathEffect(stepUnit)); 
		path.reset();
		
		// Drawing loop #1
		path.moveTo(unit13, baseY - unit5);
		path.moveTo(unit13, baseY - unit5);
		path.lineTo(unit11, baseY - unit4);
		path.lineTo(unit11, baseY - unit4);
		path.lineTo(unit13, baseY - unit5 - halfUnit);
		path.lineTo(unit13, baseY - unit5 - halfUnit);
		path.close();
		
		// Drawing loop #2
		path.moveTo(unit12 + quarterUnit, baseY - unit6);
		path.moveTo(unit12 + quarterUnit, baseY - unit6);
		path.lineTo(unit9, baseY - unit5 + halfUnit);
		path.lineTo(unit9, baseY - unit5 + halfUnit);
		path.lineTo(unit12 + halfUnit, baseY - unit6 - halfUnit);
		path.lineTo(unit12 + halfUnit, baseY - unit6 - halfUnit);
		path.close();
		
		// Drawing loop #3
		path.moveTo(unit13, baseY - unit3 + halfUnit);
		path.moveTo(unit13, baseY - unit3 + halfUnit);
		path.lineTo(unit9, baseY - unit2);
		path.lineTo(unit9, baseY - unit2);
		path.lineTo(unit11 + halfUnit, baseY - unit3);
		path.lineTo(unit11 + halfUnit, baseY - unit3);
		path.close();
		
		// Drawing loop #4
		path.moveTo(unit24, baseY - unit2 + halfUnit); 
		path.moveTo(unit24, baseY - unit2 + halfUnit); 
		path.lineTo(unit20, baseY - unit);
		path.lineTo(unit20, baseY - unit);
		path.lineTo(unit21 + halfUnit, baseY - unit2);
		path.lineTo(unit21 + halfUnit, baseY - unit2);
		path.lineTo(unit22 + halfUnit, baseY - unit2);
		path.lineTo(unit22 + halfUnit, baseY - unit2);
		path.close();
		
		// The slivers are painted opaque black first and then with the tint at alpha 0x99 on top,
		// so their final color is the tint blended over black whatever waves lie beneath.
		paint.setColor(Color.BLACK);
		canvas.drawPath(path, paint);
		
		paint.setColor(Color.parseColor("#99" + colorPalette[1]));
		canvas.drawPath(path, paint);
	}	
	
	/**
	 * Fills the region between a sampled wave line and the horizontal line baseY. targetHeights
	 * holds y coordinates spaced evenly from x = 0 to x = width, so smaller values sit higher on
	 * screen. It must hold at least one entry, since element 0 is read without a check. The paint
	 * argument is used as is, so the caller sets its color and effect.
	 */
	private void drawWavePath(float baseX, float baseY, float[] targetHeights, Canvas canvas, Paint paint) {
	    path.reset();
	    
	    // The outline starts at (baseX, baseY), runs along baseY to a fifth of the width left of
	    // the screen, rises to the first height and steps onto x = 0; the turns at x = -fifthWidth
	    // fall outside the view, so the path effect rounds them off-screen.
	    path.moveTo(baseX, baseY);
	    path.lineTo(-fifthWidth, baseY);
	    path.lineTo(-fifthWidth, targetHeights[0]);
	    path.lineTo(0, targetHeights[0]);

	    // Spacing between samples: 21 heights give width / 20, 54 px at 1080 width, and 31 heights
	    // give width / 30, 36 px.
	    float delta = width / (float) (targetHeights.length - 1);

	    int i = 1;
	    // Interior samples go at delta, 2 * delta and so on while x stays below width, taking
	    // heights in order from index 1; with 21 heights at 1080 px this visits x = 54 through
	    // 1026, indices 1 to 19.
	    for (float x = delta; x < width; x += delta) {
	      path.lineTo(x, targetHeights[i++]);
	    }

	    // The last height is placed explicitly at x = width, then the path mirrors the left
	    // run-out past the right edge, drops to baseY and closes back to the start.
	    path.lineTo(width, targetHeights[targetHeights.length - 1]);
	    path.lineTo(width + fifthWidth, targetHeights[targetHeights.length - 1]);
	    path.lineTo(width + fifthWidth, baseY);
	    path.close();
	    
	    canvas.drawPath(path, paint);
	}

	/**
	 * Fills the whole canvas with a vertical gradient from the tint at the top to the fill color
	 * at 70% of the height; CLAMP holds the fill color over the lower 30%. The gradient line is
	 * vertical, so the centerX argument does not change the result.
	 */
	private void drawBackgroundGradient(Canvas canvas, float centerX) {

        Shader shader = new LinearGradient(centerX, 0, centerX, height,
                new int[] {Color.parseColor("#" + colorPalette[1]), Color.parseColor("#" + colorPalette[0])},
                new float[] {0, 0.7f}, Shader.TileMode.CLAMP);

		gradientPaint = new Paint();
		// Dithering reduces visible banding in the smooth color ramp.
		gradientPaint.setDither(true);
		gradientPaint.setShader(shader);
		gradientPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, width, height, gradientPaint);
	}

	/**
	 * Draws a glow as seven circles sharing a center at x = centerX / 2, a quarter of the width.
	 * Six fill-color circles shrink by one stepUnit each with rising alpha, then a solid accent
	 * dot of radius dotRadius goes on top. Largest first, so the middle builds up brightest: at
	 * 1080 px the radii run from 90 + 108 = 198 down to 90. The outer rings read the stepUnit2 to
	 * stepUnit6 fields and only the innermost uses the parameter, which match because onDraw
	 * passes the field.
	 */
	private void drawRings(Canvas canvas, float centerX, float centerY, int stepUnit, float dotRadius) {         
        paint.setColor(Color.parseColor("#0D" + colorPalette[0]));
        canvas.drawCircle(centerX / 2, centerY, stepUnit6 + dotRadius, paint);

        paint.setColor(Color.parseColor("#26" + colorPalette[0])); 
        canvas.drawCircle(centerX / 2, centerY, stepUnit5 + dotRadius, paint);

        paint.setColor(Color.parseColor("#40" + colorPalette[0]));
        canvas.drawCircle(centerX / 2, centerY, stepUnit4 + dotRadius, paint);

        paint.setColor(Color.parseColor("#59" + colorPalette[0]));
        canvas.drawCircle(centerX / 2, centerY, stepUnit3 + dotRadius, paint);

        paint.setColor(Color.parseColor("#73" + colorPalette[0]));
        canvas.drawCircle(centerX / 2, centerY, stepUnit2 + dotRadius, paint);

        paint.setColor(Color.parseColor("#80" + colorPalette[0])); 
        canvas.drawCircle(centerX / 2, centerY, stepUnit + dotRadius, paint); 

        paint.setColor(Color.parseColor("#" + colorPalette[2])); 
        canvas.drawCircle(centerX / 2, centerY, dotRadius, paint);
	}

	/**
	 * Draws two flat filled half-ellipses side by side, scaled by baseSize and placed from (x, y).
	 * drawArc with useCenter false in FILL style fills between the arc and its chord, and the 180
	 * to 360 degree sweep takes the upper half, because angles run clockwise from the positive x
	 * axis in screen coordinates.
	 */
	private void drawSignalArcs(Canvas canvas, float x, float y, float baseSize) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f);  
        paint.setPathEffect(new CornerPathEffect(10)); 

        paint.setColor(Color.parseColor("#26" + colorPalette[0]));

        // With baseSize = thirdWidth = 360: halfSize is 180 and fifth is 72, so the first arc
        // centers at (x + 72, y + 180) with r1 = 72.
        float halfSize = baseSize / 2;
        float fifth = baseSize / 5;

        float x1 = x + fifth;
        float y1 = y + halfSize;
        float r1 = halfSize * 2 / 5;
        // Bounds 4 * r1 wide and r1 / 2 tall make the ellipse very flat: 288 by 36 px for r1 = 72.
        arcBounds.set(x1 - r1 * 2, y1 - r1 / 4, x1 + r1 * 2, y1 + r1 / 4);
        canvas.drawArc(arcBounds, 180, 180, false, paint);

        // The second arc sits three r1 further right on the same baseline y1 with a smaller
        // radius: x2 = x1 + 216 and r2 = 54 give bounds 216 by 27 px.
        float x2 = x1 + r1 * 3;
        float r2 = halfSize * 3 / 10;
        arcBounds.set(x2 - r2 * 2, y1 - r2 / 4, x2 + r2 * 2, y1 + r2 / 4);
        canvas.drawArc(arcBounds, 180, 180, false, paint);
    }

    /**
     * Last of the bands and opaque in the accent color. Its 21 heights stay within half a unit of
     * level, so at unit 30 the line keeps between level - 15 and level + 15.
     */
    private void drawWaveLayerLight(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f);  
        paint.setColor(Color.parseColor("#" + colorPalette[2])); 
        paint.setPathEffect(new CornerPathEffect(stepUnit)); 

        float[] heights = {
            level - unitFrac5, level - unitFrac4, level - unitFrac3,
            level - unitFrac1, level + unitFrac1, level + unitFrac1,
            level + unitFrac3, level + unitFrac2, level + unitFrac1,
            level + unitFrac1, level + unitFrac3, level + unitFrac4,
            level + unitFrac5, level + unitFrac4, level + unitFrac1,
            level - unitFrac1, level - unitFrac2, level - unitFrac3,
            level - unitFrac4, level - unitFrac4, level - unitFrac1
        };
 
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * A single tint pass at alpha 0x33 with no opaque base, so it only shades the bands drawn
     * before it. Its 31 heights start one unit above level on the left and climb to six units
     * above near the middle.
     */
    private void drawWaveLayerMid(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#33" + colorPalette[1]));
        paint.setPathEffect(new CornerPathEffect(stepUnit));

        float[] heights = {
            level - unit, level - unit, level - unit, level - unit,
            level - unit, level - unit, level - unit, level - unit2 + unitFrac2,
            level - unit3 + unitFrac2, level - unit3 + unitFrac8, level - unit4 + unitFrac2,
            level - unit4 + unitFrac6, level - unit5, level - unit5 + unitFrac2,
            level - unit5 + unitFrac4, level - unit5 + unitFrac8, level - unit6,
            level - unit5 + unitFrac9, level - unit5 + unitFrac8, level - unit5 + unitFrac7,
            level - unit5 + unitFrac6, level - unit5 + unitFrac5, level - unit5 + unitFrac3,
            level - unit4 + unitFrac9, level - unit4 + unitFrac6, level - unit5 + unitFrac2,
            level - unit4 + unitFrac6, level - unit5 + unitFrac4, level - unit4 + unitFrac8,
            level - unit5 + unitFrac3, level - unit5
        };

        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Drawn first among the bands. Its 21 heights lie between about five and eight units above
     * level, painted as opaque fill and then as a tint at alpha 0x4D over the same shape, so the
     * visible color is that blend.
     */
    private void drawWaveLayerDark(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL);  
        paint.setStrokeWidth(3f); 
        paint.setPathEffect(new CornerPathEffect(stepUnit / 2f));

        float[] heights = {
            level - unit7 + unitFrac3, level - unit6 + unitFrac8, level - unit6 + unitFrac7, 
			level - unit7 + unitFrac2, level - unit6 + unitFrac8, level - unit7 + unitFrac5, 
			level - unit8, level - unit8 + unitFrac2, level - unit7 + unitFrac3,
            level - unit7 + unitFrac3, level - unit6 + unitFrac8, level - unit6 + unitFrac9, 
			level - unit6 + unitFrac7, level - unit7 + unitFrac2, level - unit7 + unitFrac3,
            level - unit7, level - unit6 + unitFrac9, level - unit7, 
			level - unit7 + unitFrac1, level - unit6 + unitFrac7, level - unit7 + unitFrac2
        };

        // Fill
        paint.setColor(Color.parseColor("#" + colorPalette[0])); 
        drawWavePath(centerX, bottomY, heights, canvas, paint);

        // Shadow
        paint.setColor(Color.parseColor("#4D" + colorPalette[1]));  
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Single opaque pass in the tint color. From the eighth height on, the line falls one unit per
     * sample below level, ending at level + unit25 + unitFrac2; with level 1248 and unit 30 that
     * is 2004, below a 1920 px bottom edge, so the band slants off-screen toward the right.
     */
    private void drawWaveLayerFaint(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f); 
        paint.setColor(Color.parseColor("#" + colorPalette[1]));
        paint.setPathEffect(new CornerPathEffect(stepUnit * 2));

        float[] heights = {
            level - unitFrac5, level - unitFrac6, level - unitFrac1,
            level - unitFrac2, level - unitFrac4, level + unitFrac6,
            level + unitFrac8, level + unit2 + unitFrac2, level + unit3 + unitFrac2, 
			level + unit4 + unitFrac2, level + unit5 + unitFrac2, level + unit6 + unitFrac2,
            level + unit7 + unitFrac2, level + unit8 + unitFrac2, level + unit9 + unitFrac2,
            level + unit10 + unitFrac2, level + unit11 + unitFrac2, level + unit12 + unitFrac2,
            level + unit13 + unitFrac2, level + unit14 + unitFrac2, level + unit15 + unitFrac2,
            level + unit16 + unitFrac2, level + unit17 + unitFrac2, level + unit18 + unitFrac2, 
			level + unit19 + unitFrac2, level + unit20 + unitFrac2, level + unit21 + unitFrac2, 
			level + unit22 + unitFrac2, level + unit23 + unitFrac2, level + unit24 + unitFrac2, 
			level + unit25 + unitFrac2
        }; 

        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * From the eighth height on, it follows the same descending pattern as drawWaveLayerFaint, but
     * on the left it rises to six units above level. It is drawn twice: opaque fill, then the tint
     * at alpha 0x99.
     */
    private void drawWaveLayerBlue(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f); 
        paint.setPathEffect(new CornerPathEffect(stepUnit));

        float[] heights = {
            level - unit5, level - unit6, level - unit5,
            level - unit3, level - unit, level - unitFrac5,
            level - unitFrac2,
            level + unit2 + unitFrac2, level + unit3 + unitFrac2, level + unit4 + unitFrac2,
            level + unit5 + unitFrac2, level + unit6 + unitFrac2, level + unit7 + unitFrac2, 
			level + unit8 + unitFrac2, level + unit9 + unitFrac2, level + unit10 + unitFrac2,
            level + unit11 + unitFrac2, level + unit12 + unitFrac2, level + unit13 + unitFrac2,
            level + unit14 + unitFrac2, level + unit15 + unitFrac2, level + unit16 + unitFrac2,
            level + unit17 + unitFrac2, level + unit18 + unitFrac2, level + unit19 + unitFrac2,
            level + unit20 + unitFrac2, level + unit21 + unitFrac2, level + unit22 + unitFrac2,
            level + unit23 + unitFrac2, level + unit24 + unitFrac2, level + unit25 + unitFrac2
        };

        // Fill
		paint.setColor(Color.parseColor("#" + colorPalette[0]));
        drawWavePath(centerX, bottomY, heights, canvas, paint);

        // Shadow
		paint.setColor(Color.parseColor("#99" + colorPalette[1]));
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Matches drawWaveLayerBlue except at the fourth to sixth heights, where this line sits
     * higher, and in its larger corner radius. It is painted opaque black and then with the tint
     * at alpha 0x66, so the blend is over black. onDraw draws Blue afterwards, so this layer shows
     * mainly where it rises above Blue.
     */
    private void drawWaveLayerShadow(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f); 
        paint.setPathEffect(new CornerPathEffect(stepUnit * 2));

        float[] heights = {
            level - unit5, level - unit6, level - unit5,
            level - unit4, level - unit3, level - unit,
            level - unitFrac2,
            level + unit2 + unitFrac2,
            level + unit3 + unitFrac2,
            level + unit4 + unitFrac2,
            level + unit5 + unitFrac2,
            level + unit6 + unitFrac2,
            level + unit7 + unitFrac2,
            level + unit8 + unitFrac2,
            level + unit9 + unitFrac2,
            level + unit10 + unitFrac2,
            level + unit11 + unitFrac2,
            level + unit12 + unitFrac2,
            level + unit13 + unitFrac2,
            level + unit14 + unitFrac2,
            level + unit15 + unitFrac2,
            level + unit16 + unitFrac2,
            level + unit17 + unitFrac2,
            level + unit18 + unitFrac2,
            level + unit19 + unitFrac2,
            level + unit20 + unitFrac2,
            level + unit21 + unitFrac2,
            level + unit22 + unitFrac2,
            level + unit23 + unitFrac2,
            level + unit24 + unitFrac2,
            level + unit25 + unitFrac2
        };

        // Fill
        paint.setColor(Color.BLACK);
        drawWavePath(centerX, bottomY, heights, canvas, paint);

        // Shadow
		paint.setColor(Color.parseColor("#66" + colorPalette[1]));
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Two passes, opaque fill then the tint at alpha 0xB3. The line peaks seven units above level
     * at the eleventh sample and falls to about three units below level at the right edge.
     */
    private void drawWaveLayerSoft(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) 
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3f);
        paint.setPathEffect(new CornerPathEffect(stepUnit));

        float[] heights = {
            level - unit4, level - unit4, level - unit4,
            level - unit3, level - unit4 + unitFrac2, level - unit4 + unitFrac6,
            level - unit5, level - unit5 + unitFrac5, level - unit5 + unitFrac5,
            level - unit6 + unitFrac4, level - unit7, level - unit5,
            level - unit4 + unitFrac4, level - unit3 + unitFrac8, level - unit2 + unitFrac2,
            level - unit + unitFrac8, level - unit + unitFrac4, level - unit,
            level - unitFrac2, level - unitFrac1, level - unitFrac5,
            level - unitFrac1, level + unitFrac5, level + unit + unitFrac1, 
			level + unit + unitFrac2, level + unit + unitFrac2, level + unit + unitFrac2,
            level + unit + unitFrac2, level + unit + unitFrac2, level + unit2 + unitFrac2, level + unit3 + unitFrac2
        };

        paint.setColor(Color.parseColor("#" + colorPalette[0])); // Fill
        drawWavePath(centerX, bottomY, heights, canvas, paint); 

        paint.setColor(Color.parseColor("#B3" + colorPalette[1])); // Shadow
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Shares its first eleven heights with drawWaveLayerSoft, but after that it stays above level
     * instead of dropping below it. Its base pass is white, not the fill color, before the tint at
     * alpha 0xE6. onDraw draws Soft next, so this layer shows mostly on the right, where it sits
     * higher.
     */
    private void drawWaveLayerWhite(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL);  
        paint.setStrokeWidth(3f); 
        paint.setPathEffect(new CornerPathEffect(stepUnit));

        float[] heights = {
            level - unit4, level - unit4, level - unit4,
            level - unit3, level - unit4 + unitFrac2, level - unit4 + unitFrac6,
            level - unit5, level - unit5 + unitFrac5, level - unit5 + unitFrac5,
            level - unit6 + unitFrac4, level - unit7, level - unit6,
            level - unit5 + unitFrac4, level - unit4 + unitFrac8, level - unit4 + unitFrac2,
            level - unit3 + unitFrac8, level - unit3 + unitFrac4, level - unit3,
            level - unit2 + unitFrac6, level - unit2 + unitFrac2, level - unit2 + unitFrac3,
            level - unit + unitFrac9, level - unit + unitFrac8, level - unit + unitFrac7,
            level - unit + unitFrac8, level - unit2 + unitFrac1, level - unit2, 
			level - unit + unitFrac9, level - unit + unitFrac7, level - unit + unitFrac8, level - unit2
        };

        paint.setColor(Color.WHITE); // Fill
        drawWavePath(centerX, bottomY, heights, canvas, paint);

        paint.setColor(Color.parseColor("#E6" + colorPalette[1])); // Shadow
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Two passes, fill then the tint at alpha 0x99, with a tight corner radius of half a stepUnit.
     * The line sits about one and a half units below level on the left and two and a half on the
     * right, and rises to four units above at the twentieth sample.
     */
    private void drawWaveLayerPeak(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f); 
        paint.setPathEffect(new CornerPathEffect(stepUnit / 2f));

        float[] heights = {
            level + unit + unitFrac4, level + unit + unitFrac5, level + unit + unitFrac6, level + unit + unitFrac8,
            level + unit + unitFrac9, level + unit, level + unit + unitFrac1, level + unit,
            level + unit, level + unit, level + unit + unitFrac2, level, level - unit + unitFrac2,
            level - unit + unitFrac5, level - unit2 + unitFrac1, level - unit2, level - unit2 + unitFrac5,
            level - unit3, level - unit3 + unitFrac5, level - unit4, level - unit3 + unitFrac4,
            level - unit2 + unitFrac8, level - unit + unitFrac2, level - unit2, level - unit, 
			level - unitFrac8, level + unitFrac6, level + unitFrac8, level + unit + unitFrac4, 
			level + unit2, level + unit2 + unitFrac6
        };

        paint.setColor(Color.parseColor("#" + colorPalette[0])); // Fill
        drawWavePath(centerX, bottomY, heights, canvas, paint);

		paint.setColor(Color.parseColor("#99" + colorPalette[1]));
		drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Two passes, fill then the tint at alpha 0x80. The line rises from one unit above level to
     * seven units above at the thirteenth sample, then eases back to about three units above at
     * the right edge.
     */
    private void drawWaveLayerDeep(Canvas canvas, float centerX, float bottomY, int stepUnit, float level) {
        paint.setStyle(Paint.Style.FILL); 
        paint.setStrokeWidth(3f); 
        paint.setPathEffect(new CornerPathEffect(stepUnit / 2f));

        float[] heights = {
            level - unit, level - unit, level - unit, 
			level - unit2 + unitFrac2, level - unit3 + unitFrac2, level - unit3 + unitFrac8, 
			level - unit4 + unitFrac2, level - unit4 + unitFrac6, level - unit5,
            level - unit5 + unitFrac2, level - unit5 + unitFrac4, level - unit5 + unitFrac8,
			level - unit7, level - unit6 + unitFrac4, level - unit6 + unitFrac2,
            level - unit5 + unitFrac8, level - unit5 + unitFrac4, level - unit5,
            level - unit4 + unitFrac8, level - unit4 + unitFrac4, level - unit4,
            level - unit3 + unitFrac6, level - unit3 + unitFrac2, level - unit2 + unitFrac6,
            level - unit2 + unitFrac4, level - unit2 + unitFrac5, level - unit2 + unitFrac6,
            level - unit2 + unitFrac8, level - unit2 + unitFrac9, level - unit3, level - unit3 + unitFrac1
        };

        // Fill
        paint.setColor(Color.parseColor("#" + colorPalette[0]));
        drawWavePath(centerX, bottomY, heights, canvas, paint);

        // Shadow
		paint.setColor(Color.parseColor("#80" + colorPalette[1])); 
        drawWavePath(centerX, bottomY, heights, canvas, paint);
    }

    /**
     * Five palettes of three hex strings without '#', in the order fill, tint, accent, chosen by
     * the constructor's index. Callers prepend '#' or '#' plus a two-digit alpha, which
     * Color.parseColor reads as AARRGGBB. A new list is built on each call.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"FFFFFF", "192f71", "df9142"});
		list.add(new String[]{"FFFFFF", "b21f1f", "fdbb2d"});
		list.add(new String[]{"FFFFFF", "203A43", "2C5364"});
		list.add(new String[]{"FFFFFF", "11998e", "38ef7d"});
		list.add(new String[]{"FFFFFF", "6b6b83", "f64f59"});
        return list;
    }

    /**
     * Paints back to front using only fields set in the constructor. Order matters twice: later
     * layers cover earlier ones, and the shared paint's style and path effect carry over from one
     * helper to the next.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Opaque black base under the full-canvas gradient.
        canvas.drawColor(Color.BLACK);
		drawBackgroundGradient(canvas, centerX);

        // Eight arcs at fixed fractions of the width and height, all sized by a third of the
        // width.
        drawSignalArcs(canvas, tenthWidth,          heightPct8, thirdWidth);
        drawSignalArcs(canvas, fifteenthWidth,      heightPct20, thirdWidth);
        drawSignalArcs(canvas, eighteenthWidth,     heightPct30, thirdWidth);
        drawSignalArcs(canvas, thirdWidth,          heightPct40, thirdWidth);
		drawSignalArcs(canvas, threeSeventhsWidth,  heightPct17, thirdWidth);
		drawSignalArcs(canvas, threeSeventhsWidth,  heightPct34, thirdWidth);
		drawSignalArcs(canvas, threeQuarterWidth,   heightPct12, thirdWidth);
		drawSignalArcs(canvas, threeQuarterWidth,   heightPct25, thirdWidth);

		// The glow is centered eight units above the wave level, at arcSpan - 8 * unit: 1248 - 240
		// = 1008 at 1080 by 1920.
		drawRings(canvas, centerX, height - heightPct35 - 8 * unit, stepUnit, dotRadius);

		// Ten bands, all built around arcSpan. Each later band covers the earlier ones below its
		// own line, so an earlier band shows only where it rises above every band drawn after it.
		drawWaveLayerDark (canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerMid(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerDeep(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerWhite(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerSoft(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerShadow(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerPeak(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerBlue(canvas, centerX, bottomY, stepUnit, arcSpan); // Fill + Shadow
        drawWaveLayerFaint(canvas, centerX, bottomY, stepUnit, arcSpan);
        drawWaveLayerLight(canvas, centerX, bottomY, stepUnit, arcSpan);

		// The foreground outline and slivers go last, over the waves. Both are anchored at height
		// - heightPct35, the same line as arcSpan.
		drawWave(canvas, stepUnit, heightPct35);
		drawStripes(canvas, height - heightPct35, stepUnit);
    }

	/**
	 * Returns true; onDraw reads no time or counter, so every redraw repaints the same picture.
	 */
	@Override
	public boolean isAnimated() {
		return true;
	}
}
