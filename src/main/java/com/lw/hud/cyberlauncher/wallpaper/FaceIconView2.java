/*
 * Draws a symmetric line-art picture on a black background: nested triangles, kite outlines,
 * hexagon rings and small filled marks, tinted by one color chosen from a fixed list. The
 * constructor picks that color by option index, derives a length unit from the width and builds
 * six Paints that differ in color source, stroke width and fill style. onDraw then reuses one
 * shared Path, resetting it between most shapes, and paints layers in a fixed order so later
 * shapes cover earlier ones. Every coordinate is an integer fraction of width or height or an
 * offset in units, so the picture scales with the size given to the constructor.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lw.hud.cyberlauncher.shape.RegularPolygon;

import java.util.LinkedList;
import java.util.List;

public class FaceIconView2 extends WallpaperBase {
  /**
   * Paints whose color comes from palette[0] change with the option; dimPaint and faintPaint use a
   * fixed constant color, so those strokes look the same in every option.
   */
  Paint primaryPaint;
  Paint accentPaint;
  Paint dimPaint;
  Paint faintPaint;
  Paint thinPaint;
  Paint fillPaint;
  
  /**
   * Shared scratch path for every shape in onDraw; each block must reset it before starting, or
   * the new contour is stroked together with the previous ones.
   */
  Path path;
  /**
   * Base length, one thirty-fifth of the width, used for stroke widths and small offsets; for
   * example, a width of 1080 gives 30.
   */
  int unit;
  
  int width, height;
  
  /**
   * One entry of getPossibleColorList; only index 0 is read.
   */
  String[] palette;
  
  public FaceIconView2(Context context, int _width, int _height, int option) {
    super(context);
    
    long time = System.currentTimeMillis();
    
    List<String[]> colorList = getPossibleColorList();
    // An option that is negative or past the end of the list falls back to the first entry instead
    // of throwing.
    if (colorList != null && option >= 0 && option < colorList.size()) {
      palette = colorList.get(option);
    } else {
      palette = colorList.get(0);
    }
    
    width = _width;
    height = _height;
    
    // Integer division: any width below 35 makes unit 0, which removes every unit-based offset and
    // turns the u/3 and u/5 strokes into zero-width strokes, which Android draws as hairlines.
    this.unit = width / 35;
    
    final int u = unit;
    final int halfUnit = u / 2;
    final int x1 = width / 3;
    final int x2 = width / 8;
    final int y1 = height / 2;
    final int y2 = height / 4;
    final int y3 = height / 7;
    final int y4 = height / 8;
    
    primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    primaryPaint.setDither(true);            
    primaryPaint.setColor(Color.parseColor(palette[0]));
    // With unit 30, the strokes are 10 here, 15 for dimPaint and accentPaint, and 6 for faintPaint
    // and thinPaint.
    primaryPaint.setStrokeWidth(u/3);
    primaryPaint.setStyle(Paint.Style.STROKE);
    
    dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dimPaint.setDither(true);            
    dimPaint.setColor(Color.parseColor("#26696969"));
    dimPaint.setStrokeWidth(u/2);
    dimPaint.setStyle(Paint.Style.STROKE);
    
    accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    accentPaint.setDither(true);            
    accentPaint.setColor(Color.parseColor(palette[0]));
    accentPaint.setStrokeWidth(u/2);
    accentPaint.setStyle(Paint.Style.STROKE);
    
    faintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    faintPaint.setDither(true);            
    faintPaint.setColor(Color.parseColor("#26696969"));
    faintPaint.setStrokeWidth(u/5);
    faintPaint.setStyle(Paint.Style.STROKE);
    
    thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    thinPaint.setDither(true);            
    thinPaint.setColor(Color.parseColor(palette[0]));
    thinPaint.setStrokeWidth(u/5);
    thinPaint.setStyle(Paint.Style.STROKE);    
    
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Paint.set copies every attribute of primaryPaint, including its flags; the lines below then
    // override color, width and style.
    fillPaint.set(primaryPaint);
    fillPaint.setColor(Color.parseColor(palette[0]));
    fillPaint.setStrokeWidth(10.0F);
    // FILL_AND_STROKE fills the shape and also strokes its edge with width 10, so small marks grow
    // slightly beyond their outline.
    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    
    Path singlePath = new Path();
    Path pentagonPath = new Path();
    path = new Path();
  }
  
  /**
   * Builds a new six-sided RegularPolygon centered at (cx, cy) with size r on each call and
   * strokes its path with the given paint.
   */
  private void drawHexagon(float cx, float cy, int r, final Canvas canvas, Paint paint) {
    RegularPolygon polygon = new RegularPolygon();
    polygon.buildPolygon(cx, cy, r, 6);
    canvas.drawPath(polygon.getPath(), paint);
  }
  
  @Override
  public boolean isAnimated() {
    // onDraw reads nothing but the size and paints, so each frame repeats the same picture.
    return true;
  }
  
  @Override
  public List<String[]> getPossibleColorList() {
    // Each entry is a one-element array parsed by Color.parseColor. The eight-digit forms carry an
    // alpha byte before the RGB digits, while the six-digit forms are opaque.
    List<String[]> cl = new LinkedList<String[]>();
    cl.add(new String[]{"#260BD318"}); //default
    cl.add(new String[]{"#26FFCD02"});
    cl.add(new String[]{"#26FF0000"});
    cl.add(new String[]{"#2687CEFA"});
    cl.add(new String[]{"#2601FDD7"});
    cl.add(new String[]{"#26FF2D55"});
    cl.add(new String[]{"#26C86EDF"});
    cl.add(new String[]{"#808000"});
    cl.add(new String[]{"#F0A30A"});
    cl.add(new String[]{"#A04000"});
    cl.add(new String[]{"#CCCCCC"});
    cl.add(new String[]{"#76608A"});
    cl.add(new String[]{"#2687794E"});
    cl.add(new String[]{"#26D80073"});
    cl.add(new String[]{"#266D8764"});
    cl.add(new String[]{"#26825A2C"});
    cl.add(new String[]{"#264d79ff"});
    cl.add(new String[]{"#26ff6600"});
    cl.add(new String[]{"#266A00FF"});
    cl.add(new String[]{"#261BA1E2"});
    return cl;
  }
  
  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    
    // Clears the whole canvas first, so nothing from a previous frame shows through the
    // translucent strokes.
    canvas.drawColor(Color.BLACK);
    
    {
      // Under
      
      path.moveTo(width/8,height/3);
      // Outer triangle; with a width of 1080 and a height of 1920 its corners are (135,640),
      // (945,640) and (540,1440). The return lineTo plus close() gives the start corner a join
      // instead of end caps.
      path.lineTo(width - (width/8),height/3);
      path.lineTo(width/2, height - height/4);
      path.lineTo(width/8,height/3);
      path.close();
      canvas.drawPath(path, dimPaint);
      
      path.reset();
      
      path.moveTo(width/4,height/3);
      path.lineTo(width/8,height/2);
      path.lineTo(width - (width/8),height/2);
      path.lineTo(width - (width/4),height/3);
      canvas.drawPath(path, dimPaint);
      
      path.reset();
      
    }
    
    {
      // Above
      
      path.moveTo(width/8+unit*5/2,height/3+unit*2);
      // Same triangle inset by unit*5/2 on each side: with unit 30, the corners are (210,700),
      // (870,700) and (540,1350).
      path.lineTo(width - (width/8)-unit*5/2,height/3+unit*2);
      path.lineTo(width/2, height - height/4 - unit*3);
      path.lineTo(width/8+unit*5/2,height/3+unit*2);
      path.close();
      canvas.drawPath(path, primaryPaint);
      
      path.reset();
      
    }
    
    
    {
      // Spider body
      path.moveTo(width/5, height*55/100);
      // Not closed: the last lineTo returns to the start, but that corner gets stroke caps rather
      // than a join.
      path.lineTo(width - width/5, height*55/100);
      path.lineTo(width/2, height/3);
      path.lineTo(width/5, height*55/100);
      canvas.drawPath(path, primaryPaint);
      path.reset();
    }
    
    {
      // Below
      path.moveTo(width/3 + unit, height*57/100);
      // Multiplying before dividing, as in height*57/100, keeps precision in integer math;
      // height/100*57 would lose up to 56 pixels.
      path.lineTo(width - width/3 - unit, height*57/100);
      path.lineTo(width/2, height - height/4 - unit*3/2);
      path.lineTo(width/3 + unit, height*57/100);
      canvas.drawPath(path, faintPaint);
      path.reset();
      
      // Legs
      path.moveTo(width*32/100, height*60/100);
      path.lineTo(width - width*32/100, height*60/100);
      path.lineTo(width/2, height - height/4 + unit*2);
      path.lineTo(width*32/100, height*60/100);
      canvas.drawPath(path, faintPaint);
      // Vertical strokes from 60% to 75% of the height, 1152 to 1440 at a height of 1920; the feet
      // below start at that lower end.
      canvas.drawLine(width*32/100, height*60/100, width*32/100, height*75/100, faintPaint);
      canvas.drawLine(width - width*32/100, height*60/100, width - width*32/100, height*75/100, faintPaint);
      path.reset();
      
      // Feet
      path.moveTo(width*32/100 - unit/2, height*75/100);
      // Small downward triangle one unit wide and one unit tall below the left leg; the next one
      // mirrors it at width minus the same x.
      path.lineTo(width*32/100 + unit/2, height*75/100);
      path.lineTo(width*32/100, height*75/100 + unit);
      path.lineTo(width*32/100 - unit/2, height*75/100);
      path.close();
      canvas.drawPath(path, fillPaint);
      path.reset();
      
      path.moveTo(width - width*32/100 - unit/2, height*75/100);
      path.lineTo(width - width*32/100 + unit/2, height*75/100);
      path.lineTo(width - width*32/100, height*75/100 + unit);
      path.lineTo(width - width*32/100 - unit/2, height*75/100);
      path.close();
      canvas.drawPath(path, fillPaint);
      
      // Dots and rings on the legs
      canvas.drawCircle(width - width*32/100, height*63/100, unit/6, fillPaint);
      canvas.drawCircle(width*32/100, height*63/100, unit/6, fillPaint);
      
      canvas.drawCircle(width*32/100, height*70/100, unit*3/2, faintPaint);
      canvas.drawCircle(width - width*32/100, height*70/100, unit*3/2, faintPaint);
      
      canvas.drawCircle(width*32/100, height*70/100 - unit, unit/6, fillPaint);
      canvas.drawCircle(width - width*32/100, height*70/100 - unit, unit/6, fillPaint);
      canvas.drawCircle(width - width*32/100, height*70/100 + unit, unit/8, fillPaint);
      canvas.drawCircle(width*32/100, height*70/100 + unit, unit/8, fillPaint);
      
      // Tip
      path.reset();
      
      // Two tiny flags at 47–49% and 51–53% of the width, leaving a gap around the center line.
      path.moveTo(width*51/100, height*79/100);
      path.lineTo(width*53/100, height*79/100);
      path.lineTo(width*51/100, height*80/100);
      path.lineTo(width*51/100, height*79/100);
      path.close();
      canvas.drawPath(path, fillPaint);
      path.reset();
      
      path.moveTo(width*49/100, height*79/100);
      path.lineTo(width*47/100, height*79/100);
      path.lineTo(width*49/100, height*80/100);
      path.lineTo(width*49/100, height*79/100);
      path.close();
      canvas.drawPath(path, fillPaint);
      
    }
    
    {
      // Bar over
      path.reset();
      
      // With a width of 1080 and a height of 1920, this opens a polyline at (302,640), rises to
      // 592 and spans to the mirrored points; it is drawn open with accentPaint.
      path.moveTo(width*28/100, height/3);
      path.lineTo(width*29/100, height/3 - height/40);            
      path.lineTo(width - width*29/100, height/3 - height/40);
      path.lineTo(width - width*28/100, height/3);
      canvas.drawPath(path, accentPaint);
      
      path.reset();
      
    }
    
    {
      
      // Additional big plumes
      path.moveTo(width*24/100, height/3 + height/8);
      // Left plume polyline, at 1080×1920: (259,880), (216,914), (378,1234), (432,1234). The right
      // one mirrors each x as width minus x.
      path.lineTo(width*20/100, height/3 + height/7);
      path.lineTo(width*35/100, height/2 + height/7);
      path.lineTo(width*40/100, height/2 + height/7);
      canvas.drawPath(path, accentPaint);
      
      path.reset();
      
      path.moveTo(width - width*24/100, height/3 + height/8);
      path.lineTo(width - width*20/100, height/3 + height/7);
      path.lineTo(width - width*35/100, height/2 + height/7);
      path.lineTo(width - width*40/100, height/2 + height/7);
      canvas.drawPath(path, accentPaint);
      
      path.reset();
      
    }
    
    {
      
      // Top
      
      path.moveTo(width/2, height/3 + unit*3/2);
      // Kite centered on width/2 with side points width/4 - unit away (240 at unit 30): the bottom
      // is at 685, the sides at 480 and the top at 274.
      path.lineTo(width/2 + width/4 - unit, height/4);
      path.lineTo(width/2, height/7);
      path.lineTo(width/2 - width/4 + unit, height/4);
      path.lineTo(width/2, height/3 + unit*3/2);
      canvas.drawPath(path, faintPaint);
      path.reset();
      
      // Same kite moved up by unit*3/2 and stroked in the palette color, so its bottom tip touches
      // height/3.
      path.moveTo(width/2, height/3);
      path.lineTo(width/2 + width/4 - unit, height/4 - unit*3/2);
      path.lineTo(width/2, height/7 - unit*3/2);
      path.lineTo(width/2 - width/4 + unit, height/4 - unit*3/2);
      path.lineTo(width/2, height/3);
      canvas.drawPath(path, thinPaint);
      path.reset();
      
      // Smaller inner kite: the bottom is at 490, the sides are 120 from center at 390, and the
      // top is at 304 for 1080×1920.
      path.moveTo(width/2, height/3 - unit*5);
      path.lineTo(width/2 + width/4 - unit*5, height/4 - unit*3);
      path.lineTo(width/2, height/7 + unit);
      path.lineTo(width/2 - width/4 + unit*5, height/4 - unit*3);
      path.lineTo(width/2, height/3 - unit*5);
      canvas.drawPath(path, faintPaint);
      
    }
    
    {
      
      // left and right circular glyphs
      drawHexagon(width/5, height/3 - width/5 + unit*3, width/15, canvas, faintPaint);
      // All glyph shapes share the center (width/5, height/3 - width/5 + 3 units), which is
      // (216,514) at 1080×1920, plus its mirror; the hexagon sizes are 72 and 63.
      drawHexagon(width - width/5, height/3 - width/5 + unit*3, width/15, canvas, faintPaint);
      drawHexagon(width/5, height/3 - width/5 + unit*3, width/17, canvas, faintPaint);
      drawHexagon(width - width/5, height/3 - width/5 + unit*3, width/17, canvas, faintPaint);
      // A filled dot of radius unit/2 ringed by circles of radius unit*3/5 and unit (18 and 30 at
      // unit 30).
      canvas.drawCircle(width/5, height/3 - width/5 + unit*3, unit/2, fillPaint);
      canvas.drawCircle(width - width/5, height/3 - width/5 + unit*3, unit/2, fillPaint);
      
      canvas.drawCircle(width/5, height/3 - width/5 + unit*3, unit*3/5, faintPaint);
      canvas.drawCircle(width - width/5, height/3 - width/5 + unit*3, unit*3/5, faintPaint);
      canvas.drawCircle(width - width/5, height/3 - width/5 + unit*3, unit, faintPaint);
      canvas.drawCircle(width/5, height/3 - width/5 + unit*3, unit, faintPaint);
      
    }
    
    {
      
      path.reset();
      
      // Filled quadrilateral near the left edge; at unit 30 with a width of 1080 its corners are
      // (123,685), (93,700), (138,820) and (168,805).
      path.moveTo(width/10 + unit/2, height/3 + unit*3/2);
      path.lineTo(width/10 - unit + unit/2, height/3 + unit*2);
      path.lineTo(width/10 + unit, height/3 + unit*6);
      path.lineTo(width/10 + unit*2, height/3 + unit*11/2);
      path.lineTo(width/10 + unit/2, height/3 + unit*3/2);
      path.close();
      canvas.drawPath(path, fillPaint);
      path.reset();
      
      // Mirror of the previous shape: each x offset from width/10 is subtracted from width -
      // width/10 instead of added.
      path.moveTo(width - width/10 - unit/2, height/3 + unit*3/2);
      path.lineTo(width - width/10 + unit - unit/2, height/3 + unit*2);
      path.lineTo(width - width/10 - unit, height/3 + unit*6);
      path.lineTo(width - width/10 - unit*2, height/3 + unit*11/2);
      path.lineTo(width - width/10 - unit/2, height/3 + unit*3/2);
      path.close();
      canvas.drawPath(path, fillPaint);
      
    }
  }
}
