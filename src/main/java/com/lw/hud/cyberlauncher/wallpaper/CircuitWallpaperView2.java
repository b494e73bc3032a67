/*
 * Draws an animated circuit-board wallpaper in a single color: a black background, a scatter of
 * faint random dots, five pulsing nodes that swell, shrink and jump to random spots, and fixed
 * traces that rise from the bottom edge to glowing end pads. The constructor picks the color,
 * either a custom hex string or an entry of getPossibleColorList chosen by index, and builds the
 * shared paints. onDraw clears to black and calls setWallPaper19, which advances every node one
 * step and then draws the frame. Node phases, positions and flags live in fields between frames,
 * and one Path is reused for every trace. Colors are six-digit hex strings, and an alpha byte is
 * prefixed to get the translucent variants.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CircuitWallpaperView2 extends WallpaperBase {

	/**
	 * Shared by every trace in setWallPaper19; each trace is built from the bottom edge, drawn,
	 * then reset so the next one starts empty.
	 */
	Path circuitPath;
	/**
	 * Both are built once in the constructor: strokePaint outlines the traces, and glowPaint fills
	 * the end pads with a SOLID blur that keeps the disc opaque and adds a halo around it.
	 */
	Paint strokePaint;
	Paint glowPaint;
	/**
	 * Drives both the per-frame dot scatter and node relocation, so the dots land in new places on
	 * every frame.
	 */
	Random random;
	/**
	 * Starting phases differ so the five pulses are out of step from the first frame; node2,
	 * starting at -4, needs 17 frames to reach a radius of 13 where node1 needs 13.
	 */
	int node1Phase=0;
	int node2Phase=-4;
	int node3Phase=-2;
	int node4Phase=-6;
	int node5Phase=-8;
	/**
	 * Positions default to 0, so each node pulses at the top-left corner (0,0) until its first
	 * shrink ends and it is moved to a random point.
	 */
	int node1X;
	int node1Y;
	int node2X;
	int node2Y;
	int node3X;
	int node3Y;
	int node4X;
    int node4Y;
    int node5X;
    int node5Y;
    /**
     * While a flag is false its phase counts up, and while it is true the phase counts down;
     * setWallPaper19 flips it at the bounds.
     */
    Boolean node1Growing=false;
    Boolean node2Growing=false;
    Boolean node3Growing=false;
    Boolean node4Growing=false;
    Boolean node5Growing=false;
    /**
     * Copied from the constructor arguments; all geometry scales from these rather than from the
     * view's measured size.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Holds one six-digit hex string without '#'; every paint prefixes it with '#' or with '#'
     * plus an alpha byte.
     */
    String[] colorValues;
   
    
    
    public CircuitWallpaperView2(Context context, int width, int height, int color, String customcolor) {
		super(context);
		// The custom color is used only when color is -1 and a string is given; Color.parseColor
		// throws IllegalArgumentException unless customcolor is six hex digits, because an alpha
		// byte gets prefixed to it.
		if(isAnimated() && color == -1 && customcolor != null){
			this.colorValues = new String[1];
			this.colorValues[0] = customcolor;
		}else{
			List<String[]> colorList = this.getPossibleColorList();
	    	// Any index outside 0..19 falls back to item 0, so a color of 25 gives "87CEFA".
	    	if(colorList == null || color<0 || color>=colorList.size()){
				this.colorValues = colorList.get(0);
	    	}else{
				this.colorValues = colorList.get(color);
			}
		}
    	this.viewWidth = width;
    	this.viewHeight = height;
		circuitPath = new Path();
		Path depositPath = new Path();
		// At a width of 1080 this gives 7 px trace lines.
		int strokeWidth = width/150;
		Paint circle1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint circle2Paint = new Paint(Paint.ANTI_ALIAS_FLAG); 
		Paint circle3Paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint circle4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Paint circle5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		 strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		 strokePaint.setStrokeWidth(strokeWidth);
		 // Color.parseColor reads "#AARRGGBB", so the "33" prefix is the alpha byte and makes the
		 // traces translucent.
		 strokePaint.setColor(Color.parseColor("#33"+colorValues[0]));
		 strokePaint.setStyle(Paint.Style.STROKE);
		 glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		 // The style is FILL, so this stroke width has no effect on the pads drawn with
		 // drawCircle.
		 glowPaint.setStrokeWidth(width/100);
		 glowPaint.setColor(Color.parseColor("#33"+colorValues[0]));
		 glowPaint.setStyle(Paint.Style.FILL);
		 glowPaint.setDither(true);
		 glowPaint.setStrokeJoin(Paint.Join.ROUND);
		 glowPaint.setStrokeCap(Paint.Cap.ROUND);
	     // A SOLID blur keeps the filled disc opaque and blurs 8 px outside its edge.
	     glowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
		 random = new Random();
	     int circle1Width=width/4;
		 int circle2Width=width/40;
		 int circle1Height=height/4;
		 int circle2Height = width/2;
	    
		Paint depositPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		depositPaint.setStrokeWidth(3);
		depositPaint.setColor(Color.parseColor("#26"+colorValues[0]));
		depositPaint.setStyle(Paint.Style.STROKE);
		depositPaint.setPathEffect(new CornerPathEffect(30));
		
		// circle2Width is width/40, so at a width of 1080 it is 27; half of that is 13, and
		// configureGlowPaint turns 13 into a stroke of 19.
		configureGlowPaint(circle1Paint, circle2Width/2,"#"+colorValues[0]);
		configureGlowPaint(circle2Paint, circle2Width/4,"#"+colorValues[0]);
		configureGlowPaint(circle3Paint, circle2Width/3,"#"+colorValues[0]);
		configureGlowPaint(circle4Paint, circle2Width/3,"#"+colorValues[0]);
		configureGlowPaint(circle5Paint, circle2Width/4,"#"+colorValues[0]);	
	}

	
	/**
	 * Draws a node on the shared nodePaint in two passes. The mask filter is cleared first because
	 * the previous call left a blur on the paint. Pass one draws a solid disc of radius phase.
	 * Pass two draws a faint blurred cross whose arms span phase+2 on each side; drawLine always
	 * strokes, ignoring FILL. For example, phase 5 gives 14 px arms with a 56 px stroke and round
	 * caps, which shows as a soft glow around the disc.
	 */
	private void drawNode(Canvas canvas, Paint nodePaint, int x, int y, int phase, int overallSize) {
		int glowDiameter = phase+2;
		nodePaint.setMaskFilter(null);
		nodePaint.setColor(Color.parseColor("#"+colorValues[0]));
		canvas.drawCircle(x, y, phase, nodePaint);
		nodePaint.setColor(Color.parseColor("#26"+colorValues[0]));
		nodePaint.setStrokeWidth(glowDiameter * 8);
		nodePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
		canvas.drawLine(x-glowDiameter, y, x+glowDiameter, y, nodePaint);
		canvas.drawLine(x, y-glowDiameter, x, y+glowDiameter, nodePaint);
		nodePaint.setStrokeWidth(overallSize/3.0f);
	}
	
	/**
	 * The stroke is 1.5 times width under integer division, so 13 becomes 19; color must be in
	 * "#RRGGBB" or "#AARRGGBB" form.
	 */
	private void configureGlowPaint(Paint paint, int width, String color) {
		paint.setStrokeWidth(width+width/2);
		paint.setColor(Color.parseColor(color));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
	    paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
	}

	/**
	 * Renders one frame and mutates the node fields, so each call moves the animation forward by
	 * one step. Order: random dots, node state update, nodes, then the fixed traces with their
	 * pads.
	 */
	private void setWallPaper19(Canvas canvas) {
        // At a width of 1080, circuitSize is 27 and radius is 13; radius is both the peak node
        // phase and the usual pad radius.
        int circuitSize=viewWidth/40;
        int radius = circuitSize/2;
     	// A new paint is made each frame; ROUND join and cap give drawNode's cross arms rounded
     	// ends.
     	Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	nodePaint.setStyle(Paint.Style.FILL);
		nodePaint.setDither(true);
		nodePaint.setStrokeJoin(Paint.Join.ROUND);
		nodePaint.setStrokeCap(Paint.Cap.ROUND);
		nodePaint.setStrokeWidth(3);
		
		//draw background nodes
		nodePaint.setColor(Color.parseColor("#73"+colorValues[0]));
		// At a width of 1080 this draws 360 dots of radius 5 at alpha 0x73, each at a new random
		// spot every frame, so the dots twinkle rather than stay fixed.
		int nodeRadius = viewWidth/200;
		for(int i=0;i<viewWidth/3;i++) {
			canvas.drawCircle(random.nextInt(viewWidth), random.nextInt(viewHeight), nodeRadius, nodePaint);
		}
		nodePaint.setColor(Color.parseColor("#"+colorValues[0]));
		nodePaint.setStrokeWidth(circuitSize/2.0f);
		
		// With radius 13, node1 rises from 0 to 13 over 13 frames, then falls back to 0 over 13
		// frames, where it moves to a new random point: 26 frames per cycle.
		if(!node1Growing) {
			node1Phase++;
			if(node1Phase>=radius) {
				node1Growing = true;
			}	
		}else {
			node1Phase--;
			if(node1Phase<=0) {
				node1Growing = false;
				node1X=random.nextInt(viewWidth);
				node1Y=random.nextInt(viewHeight);
			}
		}

		// Node2 falls to -2 before moving, so later cycles take 15 frames each way (30 frames in
		// all).
		if(!node2Growing) {
			node2Phase++;
			if(node2Phase>=radius) {
				node2Growing = true;
			}	
		}else {
			node2Phase--;
			if(node2Phase<=-2) {
				node2Growing = false;
				node2X=random.nextInt(viewWidth);
				node2Y=random.nextInt(viewHeight);
			}
		}
		// The lower bound of -5 gives node3 a 36-frame cycle at radius 13; its first rise from -2
		// takes 15 frames.
		if(!node3Growing) {
			node3Phase++;
			if(node3Phase>=radius) {
				node3Growing = true;
			}	
		}else {
			node3Phase--;
			if(node3Phase<=-5) {
				node3Growing = false;
				node3X=random.nextInt(viewWidth);
				node3Y=random.nextInt(viewHeight);
			}
		}
		// The lower bound of -6 gives node4 a 38-frame cycle at radius 13.
		if(!node4Growing) {
			node4Phase++;
			if(node4Phase>=radius) {
				node4Growing = true;
			}	
		}else {
			node4Phase--;
			if(node4Phase<=-6) {
				node4Growing = false;
				node4X=random.nextInt(viewWidth);
				node4Y=random.nextInt(viewHeight);
			}
		}
		// The lower bound of -8 gives node5 a 42-frame cycle; the unequal periods keep the five
		// nodes from falling back into step.
		if(!node5Growing) {
			node5Phase++;
			if(node5Phase>=radius) {
				node5Growing = true;
			}	
		}else {
			node5Phase--;
			if(node5Phase<=-8) {
				node5Growing = false;
				node5X=random.nextInt(viewWidth);
				node5Y=random.nextInt(viewHeight);
			}
		}
		
		
		// Nodes are drawn after the phase update, so on the first frame node1 is drawn at phase 1.
		drawNode(canvas, nodePaint, node1X, node1Y, node1Phase, circuitSize);
		drawNode(canvas, nodePaint, node2X, node2Y, node2Phase, circuitSize);
		drawNode(canvas, nodePaint, node3X, node3Y, node3Phase, circuitSize);
		drawNode(canvas, nodePaint, node4X, node4Y, node4Phase, circuitSize);
		drawNode(canvas, nodePaint, node5X, node5Y, node5Phase, circuitSize);

		
		//draw main circuit lines
        circuitPath.moveTo(viewWidth*3/4, viewHeight);
        // For 1080x1920 this trace starts at (810,1920), goes up to 1600, left to 702, up to 1280,
        // right to 810 and up to 960. Multiplying before dividing keeps 3/4 exact in integer math.
        circuitPath.lineTo(viewWidth*3/4, viewHeight-viewHeight/6);
        circuitPath.lineTo(viewWidth*65/100, viewHeight-viewHeight/6);
        circuitPath.lineTo(viewWidth*65/100, viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth*3/4,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth*3/4, viewHeight/2);
        // The trace is drawn before its pad, so the pad covers the trace end.
        canvas.drawPath(circuitPath, strokePaint);
        canvas.drawCircle((viewWidth*3/4),(viewHeight/2), radius, glowPaint);
        // Without this reset the field path would keep earlier segments, and the next drawPath
        // would draw them again.
        circuitPath.reset();
        
        // Offsets are in circuitSize units, so spacing scales with width; at 1080, circuitSize*4
        // is 108 and this trace starts at x 918.
        circuitPath.moveTo(viewWidth*3/4+circuitSize*4, viewHeight);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*4, viewHeight-viewHeight/7);
        circuitPath.lineTo(viewWidth/2+circuitSize*4, viewHeight-viewHeight/7);
        circuitPath.lineTo(viewWidth/2+circuitSize*4, viewHeight*3/5);
        circuitPath.lineTo(viewWidth/2+circuitSize*4,  viewHeight*3/5);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/2+circuitSize*4), (viewHeight*3/5), radius, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth*3/4+circuitSize*2, viewHeight);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*2, viewHeight-viewHeight/9);
        circuitPath.lineTo(viewWidth/2+circuitSize*2, viewHeight-viewHeight/9);
        circuitPath.lineTo(viewWidth/2+circuitSize*2, viewHeight*57/100);
        circuitPath.lineTo(viewWidth/2+circuitSize*2,  viewHeight*57/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/2+circuitSize*2), (viewHeight*57/100), radius, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth*3/4-circuitSize*4, viewHeight);
        circuitPath.lineTo(viewWidth*3/4-circuitSize*4, viewHeight-viewHeight/8);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*3, viewHeight-viewHeight/8);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*3, viewHeight*55/100);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*3,  viewHeight*55/100);
        canvas.drawPath(circuitPath, strokePaint);
		// This pad uses circuitSize/3 (9 at a width of 1080), smaller than the usual radius of 13.
		canvas.drawCircle((viewWidth*3/4+circuitSize*3), (viewHeight*55/100), circuitSize/3, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth/2-circuitSize, viewHeight);
        circuitPath.lineTo(viewWidth/2-circuitSize, viewHeight-viewHeight/4);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*3/2,  viewHeight-viewHeight/4);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*3/2,  viewHeight*52/100);
        circuitPath.lineTo(viewWidth*3/4+circuitSize*3/2,  viewHeight*52/100);
        canvas.drawPath(circuitPath, strokePaint);
        canvas.drawCircle((viewWidth*3/4+circuitSize*3/2), (viewHeight*52/100), circuitSize/3, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth/2-circuitSize*2, viewHeight);
        circuitPath.lineTo(viewWidth/2-circuitSize*2, viewHeight-viewHeight/5);
        circuitPath.lineTo(viewWidth/2-circuitSize*5,  viewHeight-viewHeight/5);
        circuitPath.lineTo(viewWidth/2-circuitSize*5,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/2-circuitSize*3,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/2-circuitSize*3,  viewHeight*48/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/2-circuitSize*3), (viewHeight*48/100), radius, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth/2-circuitSize*2, viewHeight);
        circuitPath.lineTo(viewWidth/2-circuitSize*2, viewHeight-viewHeight/5);
        circuitPath.lineTo(viewWidth/2-circuitSize*5,  viewHeight-viewHeight/5);
        circuitPath.lineTo(viewWidth/2-circuitSize*5,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/2-circuitSize*3,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/2-circuitSize*3,  viewHeight*48/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/2-circuitSize*3), (viewHeight*48/100), radius, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth/2+circuitSize*2, viewHeight);
        circuitPath.lineTo(viewWidth/2+circuitSize*2, viewHeight-viewHeight/10);
        circuitPath.lineTo(viewWidth/3-circuitSize*5,  viewHeight-viewHeight/10);
        circuitPath.lineTo(viewWidth/3-circuitSize*5,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/3-circuitSize*3,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/3-circuitSize*3,  viewHeight*58/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/3-circuitSize*3), (viewHeight*58/100), radius, glowPaint);
        circuitPath.reset();
        
        
        circuitPath.moveTo(viewWidth-circuitSize, viewHeight);
        circuitPath.lineTo(viewWidth-circuitSize, viewHeight-viewHeight/10);
        circuitPath.lineTo(viewWidth-circuitSize*5,  viewHeight-viewHeight/10);
        circuitPath.lineTo(viewWidth-circuitSize*5,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth-circuitSize*3,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth-circuitSize*3,  viewHeight*58/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth-circuitSize*3), (viewHeight*58/100), radius, glowPaint);
        
        circuitPath.moveTo(viewWidth-circuitSize*3, viewHeight);
        circuitPath.lineTo(viewWidth-circuitSize*3, viewHeight-viewHeight/4);
        circuitPath.lineTo(viewWidth-circuitSize,  viewHeight-viewHeight/4);
        circuitPath.lineTo(viewWidth-circuitSize,  viewHeight*54/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth-circuitSize), (viewHeight*54/100), radius, glowPaint);
        circuitPath.reset();
        
        circuitPath.moveTo(viewWidth/2-circuitSize, viewHeight);
        circuitPath.lineTo(viewWidth/2-circuitSize, viewHeight-viewHeight/6);
        // circuitSize is about width/40, so width/3 minus ten of them is about width/12 (90 at
        // 1080) and stays on screen.
        circuitPath.lineTo(viewWidth/3-circuitSize*10,  viewHeight-viewHeight/6);
        circuitPath.lineTo(viewWidth/3-circuitSize*10,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/3-circuitSize*7,  viewHeight-viewHeight/3);
        circuitPath.lineTo(viewWidth/3-circuitSize*7,  viewHeight*50/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/3-circuitSize*7), (viewHeight*50/100), radius, glowPaint);
        circuitPath.reset();
        
        // Rises straight to 65% of the height, jogs right by two circuitSize units, then ends at
        // 52%.
        circuitPath.moveTo(viewWidth/3-circuitSize, viewHeight);
        circuitPath.lineTo(viewWidth/3-circuitSize, viewHeight*65/100);
        circuitPath.lineTo(viewWidth/3+circuitSize,  viewHeight*65/100);
        circuitPath.lineTo(viewWidth/3+circuitSize,  viewHeight*52/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/3+circuitSize), (viewHeight*52/100), radius, glowPaint);
        circuitPath.reset();
        
        // Starts at one fifth of the width (216 at 1080) and ends at viewWidth/3-circuitSize
        // (333).
        circuitPath.moveTo(viewWidth/5, viewHeight);
        circuitPath.lineTo(viewWidth/5, viewHeight*65/100);
        circuitPath.lineTo(viewWidth/3-circuitSize,  viewHeight*65/100);
        circuitPath.lineTo(viewWidth/3-circuitSize,  viewHeight*55/100);
        canvas.drawPath(circuitPath, strokePaint);
		canvas.drawCircle((viewWidth/3-circuitSize), (viewHeight*55/100), radius, glowPaint);
        
	}
	
	/**
	 * Builds a new list of 20 single-entry arrays on each call; the constructor's color argument
	 * indexes it, and the hex strings carry no '#'.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		LinkedList<String[]> colorList =new LinkedList<String[]>();
		colorList.add(new String[]{"87CEFA"});//item 0
		colorList.add(new String[]{"FFCD02"});//item 1
    	colorList.add(new String[]{"0BD318"});//item 2
    	colorList.add(new String[]{"FF0000"});//item 3
    	colorList.add(new String[]{"01FDD7"});//item 4
    	colorList.add(new String[]{"FF2D55"});//item 5
    	colorList.add(new String[]{"C86EDF"});//item 6
    	colorList.add(new String[]{"808000"});//item 7
    	colorList.add(new String[]{"F0A30A"});//item 8
    	colorList.add(new String[]{"A04000"});//item 9
    	colorList.add(new String[]{"CCCCCC"});//item 10
    	colorList.add(new String[]{"76608A"});//item 11
    	colorList.add(new String[]{"87794E"});//item 12
    	colorList.add(new String[]{"D80073"});//item 13
    	colorList.add(new String[]{"6D8764"});//item 14
    	colorList.add(new String[]{"825A2C"});//item 15
    	colorList.add(new String[]{"4d79ff"});//item 16
    	colorList.add(new String[]{"ff6600"});//item 17
    	colorList.add(new String[]{"6A00FF"});//item 18
    	colorList.add(new String[]{"1BA1E2"});//item 19
    return colorList;
	}
	
	/**
	 * Filling with black wipes the previous frame. Each call steps the node animation once, so the
	 * pulse speed follows how often the view is redrawn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long currentTime = System.currentTimeMillis();
	    canvas.drawColor(Color.BLACK);
		setWallPaper19(canvas);	 
	}

	/**
	 * The constructor checks this, and since it returns true here, the custom color branch can be
	 * taken.
	 */
	@Override
	public boolean isAnimated() {
		return true;
	}
}
