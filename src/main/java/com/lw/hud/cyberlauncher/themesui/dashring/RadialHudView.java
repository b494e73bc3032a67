/*
 * Draws a radial pattern of rings, dot groups, arcs and text in one accent colour, and turns a
 * short tap on it into opening the launcher settings. The constructor passes the given size to
 * computeGeometry, which derives every radius, stroke and offset from it, builds the reusable
 * paints, path and bounds rect, and registers the view as its own touch and long-click listener.
 * onDraw then paints the whole pattern from those fields in a fixed order, later shapes covering
 * earlier ones. onTouch records where a gesture starts, onLongClick flags a long press, and the
 * matching up event opens settings only for a short tap away from the edges.
 */
package com.lw.hud.cyberlauncher.themesui.dashring;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RadialHudView extends RelativeLayout  implements View.OnTouchListener,View.OnLongClickListener {

   Context context;

   /**
    * RGB as six hex digits with no leading '#'. onDraw prepends "#" for the opaque colour or "#80"
    * for about half alpha, so Color.parseColor throws IllegalArgumentException if this has any
    * other length or form.
    */
   String colorHex = "00FF00";
   /**
    * Scratch value in radians, overwritten before each dot is placed; it carries nothing from one
    * frame to the next.
    */
   double angle=0;
   /**
    * Pixel geometry, all set in computeGeometry from the constructor's size rather than the
    * laid-out size.
    */
   int width, height, centerX, centerY,baseRadius, arcStroke,
           ringRadius, textOffsetX, textOffsetY,innerInset ,midRadius,fillInset,outerArcRadius,
           dotRadius,crossDotRadius, innerArcRadius,tinyDotRadius,mediumDotRadius,unit,thinStroke;
   float downX, downY;
   /**
    * Set by onLongClick and cleared on each ACTION_DOWN, so it only describes the current gesture.
    */
   boolean longPressed;
   Path path;
   RectF arcBounds;
   Paint strokePaint, glowPaint, dashPaint,accentPaint;



   public RadialHudView(Context context,String colorHex,int width,int height) {
      super(context);
      this.context=context;
      this.colorHex=colorHex;

      computeGeometry(width,height);
   }

   /**
    * A gesture counts as a tap only if no long press fired and the finger moved at most 200 px on
    * each axis separately; for example, down (100,100) and up (250,150) gives dx 150 and dy 50, so
    * it is a tap.
    */
   private boolean isTapGesture(float downX, float upX, float downY, float upY) {
      if(longPressed)return false;
      final float dx = Math.abs(downX - upX);
      final float dy = Math.abs(downY - upY);
      final float dogma = 200;
      return !(dx > dogma || dy > dogma);
   }
   
   /**
    * Every size scales from the view size, so a larger screen gives a proportionally larger
    * pattern; the integer divisions round each value down.
    */
   void computeGeometry(int w, int h) {
      // With a zero side nothing is set, not even the paints or the touch listeners.
      if (w==0||h==0)return;

      width = w; height = h;
      // unit follows the width alone, while baseRadius follows the smaller side; for a 1080x1920
      // view, unit is 27 and baseRadius is 108.
      unit =  w / 40;

      centerX = width / 2;
      centerY = height / 2;
      baseRadius = width<height?width / 10:height / 10;
      thinStroke = unit / 2;
      // With baseRadius 108 this gives ringRadius 432, dotRadius 18, mediumDotRadius 27,
      // outerArcRadius 378, innerArcRadius 270, midRadius 54 and tinyDotRadius 13.
      ringRadius = baseRadius * 4;
      textOffsetX = unit / 5;
      dotRadius = baseRadius / 6;
      mediumDotRadius = baseRadius / 4;
      outerArcRadius = baseRadius*7/2;
      innerArcRadius = baseRadius * 5/2;
      // Java integer division truncates toward zero, so -27 / 3 gives -9, which lifts text off its
      // path.
      textOffsetY = -unit / 3;
      arcStroke = unit / 3;
      tinyDotRadius = baseRadius / 8;
      innerInset = baseRadius / 3;
      midRadius= baseRadius / 2;
      fillInset= baseRadius / 10;
      crossDotRadius = baseRadius / 5;

      path = new Path();

      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);  // reusable

      glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

      dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

      // Dashes are 10 px on and 10 px off, starting 1 px into the pattern.
      DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 1);
      dashPaint.setPathEffect(effect);
      dashPaint.setStrokeWidth(unit);

      accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      accentPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
      // This colour is fixed here, while the other paints re-read colorHex on every onDraw.
      accentPaint.setColor(Color.parseColor("#"+colorHex));
      accentPaint.setStyle(Paint.Style.FILL);

      arcBounds=new RectF();

      this.setOnTouchListener(this);
      this.setOnLongClickListener(this);

   }
   
   /**
    * Angles passed to drawArc are in degrees, clockwise from 3 o'clock; dot positions use cos and
    * sin with y pointing down, so radian angles run clockwise the same way. Each arc of the outer
    * ring is followed 5 degrees after its end by three dots spaced 7 degrees apart.
    */
   @Override protected void onDraw(Canvas c) {
      super.onDraw(c);

      Paint p = strokePaint;
      p.setStrokeWidth(thinStroke); p.setStyle(Paint.Style.STROKE);

      p.setColor(Color.parseColor("#80" + colorHex));
      // The same half-alpha arc from 260 to 315 degrees is drawn twice, first with thinStroke and
      // then with the narrower textOffsetX width, so its middle is more opaque.
      arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
      c.drawArc(arcBounds, 260, 55, false, p);
      p.setStrokeWidth(textOffsetX); c.drawArc(arcBounds, 260, 55, false, p);

      // glowing neon segment
      glowPaint.setColor(Color.parseColor("#"+colorHex));
      // The blurred dot sits at 260 degrees, the start of the arc just drawn.
      glowPaint.setStrokeWidth(thinStroke); glowPaint.setStyle(Paint.Style.STROKE);
      // angles below are in radians
      angle = 4.537856055185257; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, glowPaint);

      // Removes any blur from the shared paint so the solid dots have hard edges.
      strokePaint.setMaskFilter(null);
      p.setColor(Color.parseColor("#"+colorHex)); p.setStrokeWidth(thinStroke); p.setStyle(Paint.Style.FILL);
      // Dots at 320, 327 and 334 degrees, just past the arc that ends at 315.
      angle = 5.585053606381854; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 5.707226654021458; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 5.829399701661061; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);

      // A larger half-alpha halo is drawn over the first dot of the group.
      angle = 5.585053606381854; p.setColor(Color.parseColor("#80" + colorHex));
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4* Math.sin(angle)), mediumDotRadius, p);

      p.setStrokeWidth(unit); p.setColor(Color.parseColor("#" + colorHex)); p.setStyle(Paint.Style.STROKE);
      // Starting at 340 with a 70 degree sweep runs through 0 and ends at 50 degrees.
      c.drawArc(arcBounds, 0+340, 70, false, p);

      p.setStrokeWidth(thinStroke);  p.setStyle(Paint.Style.FILL);
      p.setColor(Color.parseColor("#80" + colorHex));
      // The colour is still half alpha, so the halo and the dots at 55, 62 and 69 degrees all draw
      // at half alpha.
      angle = 0.9599310885968813; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), mediumDotRadius, p);
      angle = 0.9599310885968813; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 1.0821041362364843; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 1.2042771838760873; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);

      p.setStrokeWidth(unit);  p.setStyle(Paint.Style.STROKE);
      c.drawArc(arcBounds, 80, 70, false, p);
      // A 1 px hairline traced over the thick arc.
      p.setStrokeWidth(1);
      c.drawArc(arcBounds, 80, 70, false, p);

      /// triangle3
      p.setStrokeWidth(thinStroke);  p.setStyle(Paint.Style.FILL);
      // Halo and dots at 155, 162 and 169 degrees, after the arc that ends at 150.
      angle = 2.705260340591211; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), mediumDotRadius, p);
      angle = 2.705260340591211; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 2.827433388230814; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 2.949606435870417; c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);

      p.setStrokeWidth(thinStroke); p.setStyle(Paint.Style.STROKE);
      // A half-alpha arc from 196 to 246 degrees, with an opaque arc from 206 to 236 inside it.
      c.drawArc(arcBounds, 180+16, 50, false, p);
      p.setColor(Color.parseColor("#" + colorHex));
      c.drawArc(arcBounds, 180+26, 30, false, p);


      // These dots mark both ends of that arc: a halo and dots at 196 and 204, then dots at 238
      // and 246 with a halo on the last.
      p.setStrokeWidth(thinStroke); p.setStyle(Paint.Style.FILL); angle = 3.420845333908886;
      p.setColor(Color.parseColor("#80" + colorHex));
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), mediumDotRadius, p);
      angle = 3.420845333908886;
      p.setColor(Color.parseColor("#" + colorHex));
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);
      angle = 3.560471674068432;
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);

      angle = 4.153883619746504;
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);

      angle = 4.293509959906051;
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), dotRadius, p);

      angle = 4.293509959906051; p.setColor(Color.parseColor("#80" + colorHex));
      c.drawCircle((float)(centerX + baseRadius*4 * Math.cos(angle)), (float)(centerY + baseRadius*4 * Math.sin(angle)), mediumDotRadius, p);

      // --- inner/outer arcs ---
      p.setColor(Color.parseColor("#80" + colorHex)); p.setStrokeWidth(thinStroke);  p.setStyle(Paint.Style.STROKE);
      // Four 40 degree arcs spaced 90 degrees apart; the bounds are set to the same rect before
      // each one.
      arcBounds.set(centerX - outerArcRadius, centerY - outerArcRadius, centerX + outerArcRadius, centerY + outerArcRadius);
      c.drawArc(arcBounds, -10, 40, false, p);
      arcBounds.set(centerX - outerArcRadius, centerY - outerArcRadius, centerX + outerArcRadius, centerY + outerArcRadius);
      c.drawArc(arcBounds, 80, 40, false, p);
      arcBounds.set(centerX - outerArcRadius, centerY - outerArcRadius, centerX + outerArcRadius, centerY + outerArcRadius);
      c.drawArc(arcBounds, 80+90, 40, false, p);
      arcBounds.set(centerX - outerArcRadius, centerY - outerArcRadius, centerX + outerArcRadius, centerY + outerArcRadius);
      c.drawArc(arcBounds, 80+90+90, 40, false, p);

      // decorative text along the outer arcs
      path.reset();
      // -1 is 0xFFFFFFFF, opaque white.
      p.setColor(-1); p.setStyle(Paint.Style.FILL);
      p.setTextSize(unit);
      // Reuses the outer rect still held in arcBounds; each text run starts 10 degrees after its
      // arc starts.
      path.addArc(arcBounds, 0, 40);
      c.drawTextOnPath("/////////////////////////", path, 0, 0, p);
      path.reset();
      path.addArc(arcBounds, 80+10, 40);
      c.drawTextOnPath("/////////////////////////", path, 0, 0, p);
      path.reset();
      path.addArc(arcBounds, 80+90+10, 40);
      c.drawTextOnPath("/////////////////////////", path, 0, 0, p);
      path.reset();
      path.addArc(arcBounds, 80+90+90+10, 40);
      c.drawTextOnPath("/////////////////////////", path, 0, 0, p);

      // Short 4 degree strokes, unit*4 wide (108 px at unit 27), drawn in pairs 6 degrees apart.
      p.setStrokeWidth(unit*4);  p.setColor(Color.parseColor("#80" + colorHex)); p.setStyle(Paint.Style.STROKE);
      arcBounds.set(centerX - innerArcRadius, centerY - innerArcRadius, centerX + innerArcRadius, centerY + innerArcRadius);
      c.drawArc(arcBounds,200, 4, false, p);
      arcBounds.set(centerX - innerArcRadius, centerY - innerArcRadius, centerX + innerArcRadius, centerY + innerArcRadius);
      c.drawArc(arcBounds,200+6, 4, false, p);
      arcBounds.set(centerX - innerArcRadius, centerY - innerArcRadius, centerX + innerArcRadius, centerY + innerArcRadius);
      c.drawArc(arcBounds,85, 4, false, p);
      arcBounds.set(centerX - innerArcRadius, centerY - innerArcRadius, centerX + innerArcRadius, centerY + innerArcRadius);
      c.drawArc(arcBounds,85+6, 4, false, p);

      path.reset();
      p.setColor(-1); p.setStyle(Paint.Style.FILL);
      // arcBounds still holds the inner rect from the last tick, so this text follows the
      // innerArcRadius circle.
      path.addArc(arcBounds, 220, 100);
      c.drawTextOnPath("> > > > > > > > > > > > > ", path, textOffsetX, textOffsetY, p);

      path.reset();
      path.addArc(arcBounds, 120, 80);
      c.drawTextOnPath("> > > > > > > > > >", path, textOffsetX, textOffsetY, p);
      // left
      path.reset();
      // A straight path toward the left edge, sloping slightly down; at 1080x1920 it runs from
      // (270, 960) to (0, 981).
      path.moveTo(centerX - width / 4, centerY);
      path.lineTo(0, centerY + width / 50);
      c.drawTextOnPath("< < < < < <", path, 0, 0 , p);

      // arc at three base radii
      p.setStyle(Paint.Style.STROKE); p.setPathEffect(null);
      p.setColor(Color.parseColor("#80" + colorHex));
      p.setStrokeWidth(arcStroke);
      arcBounds.set(centerX - baseRadius*3, centerY - baseRadius*3, centerX + baseRadius*3, centerY + baseRadius*3);
      // Starting at -100 is the same as 260 degrees; the 150 degree sweep ends at 50, past the
      // last dot at 380 (20) degrees.
      c.drawArc(arcBounds,260-360, 150, false, p);

      // --- dots on that arc, every 20 degrees from 260 to 380 ---
      p.setStyle(Paint.Style.FILL); p.setStrokeWidth(arcStroke);
      angle = 4.537856055185257;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      angle = 4.886921905584122;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      angle = 5.235987755982989;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      angle = 5.585053606381854;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      angle = 5.934119456780721 ;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      angle = 6.283185307179586;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      angle = 6.632251157578453;
      c.drawCircle((float)(centerX + baseRadius*3 * Math.cos(angle)), (float)(centerY + baseRadius*3 * Math.sin(angle)), tinyDotRadius, p);

      /// dashed

      dashPaint.setStyle(Paint.Style.STROKE); dashPaint.setColor(Color.parseColor("#80" + colorHex));
      arcBounds.set(centerX - innerArcRadius, centerY - innerArcRadius, centerX + innerArcRadius, centerY + innerArcRadius);
      // dashPaint strokes unit wide, so each dash is that thick.
      c.drawArc(arcBounds, 260-360, 150, false, dashPaint);
      // Inset by innerInset on every side; with the example sizes the radius drops from 270 to
      // 234.
      arcBounds.set(centerX - innerArcRadius+innerInset, centerY - innerArcRadius+innerInset, centerX + innerArcRadius-innerInset, centerY + innerArcRadius-innerInset);
      c.drawArc(arcBounds, -70, 120, false, dashPaint);

      // Radius is baseRadius*2 minus dotRadius, 198 px in the example.
      arcBounds.set(centerX - baseRadius*2+dotRadius, centerY - baseRadius*2+dotRadius, centerX + baseRadius*2-dotRadius, centerY + baseRadius*2-dotRadius);
      path.reset(); dashPaint.setColor(-1); dashPaint.setStyle(Paint.Style.FILL);
      path.addArc(arcBounds, -20, 70);
      c.drawTextOnPath("///////////////////////////////////////////////", path, textOffsetX, textOffsetY, dashPaint);

      p.setPathEffect(null);

      p.setStrokeWidth(1); p.setColor(-1); p.setStyle(Paint.Style.STROKE);
      arcBounds.set(centerX - baseRadius-midRadius, centerY - baseRadius-midRadius, centerX + baseRadius+midRadius, centerY + baseRadius+midRadius);
      // useCenter is true, so each stroke outlines a pie slice joined to the centre; the radius is
      // baseRadius plus midRadius, 162 in the example.
      c.drawArc(arcBounds, 250-95, 15, true, p);
      c.drawArc(arcBounds, -100-20, 15, true, p);//left

      p.setColor(Color.parseColor("#80" + colorHex)); p.setStyle(Paint.Style.FILL);
      arcBounds.set(centerX - baseRadius+fillInset, centerY - baseRadius+fillInset, centerX + baseRadius-fillInset, centerY + baseRadius-fillInset);
      // A half-alpha disk of radius baseRadius minus fillInset (98 in the example) that the white
      // and dark grey wedges are drawn over.
      c.drawArc(arcBounds, 0, 360, true, p);
      p.setColor(Color.WHITE);
      c.drawArc(arcBounds, 120, 10, true, p);
      c.drawArc(arcBounds, 160, 10, true, p);
      c.drawArc(arcBounds, 160+40, 10, true, p);
      c.drawArc(arcBounds, 160+80, 10, true, p);
      p.setColor(Color.DKGRAY);
      // -10 is the same as 350 degrees.
      c.drawArc(arcBounds, -10, 10, true, p);
      c.drawArc(arcBounds, 30, 10, true, p);

      p.setColor(Color.WHITE);p.setStyle(Paint.Style.FILL); arcBounds.set(centerX - midRadius-tinyDotRadius, centerY - midRadius-tinyDotRadius, centerX + midRadius+tinyDotRadius, centerY + midRadius+tinyDotRadius);
      // The white 200 degree half and the dark grey 160 degree half together cover the whole disk
      // of radius midRadius plus tinyDotRadius.
      c.drawArc(arcBounds, 70, 200, true, p);

      p.setColor(Color.DKGRAY); c.drawArc(arcBounds, -90, 160, true, p);

      p.setColor(Color.parseColor("#" + colorHex)); p.setStyle(Paint.Style.FILL);
      arcBounds.set(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius);
      // The opaque core disk is drawn last so it covers the centre of every earlier disk.
      c.drawArc(arcBounds, 0, 360, true, p);

      // Blurred accent dots at the four compass points of the outer ring.
      c.drawCircle(centerX + ringRadius, centerY, crossDotRadius, accentPaint);
      c.drawCircle(centerX - ringRadius, centerY, crossDotRadius, accentPaint);
      c.drawCircle(centerX, centerY - ringRadius, crossDotRadius, accentPaint);
      c.drawCircle(centerX, centerY + ringRadius, crossDotRadius, accentPaint);
   }

   // ---------------- TOUCH handling ----------------
   @Override
   public boolean onLongClick(View v) {
      // Marks the gesture so the coming ACTION_UP is not taken as a tap, then asks the launcher to
      // dim its background.
      longPressed=true;
      Launcher.dimBackground();
      // Returning false reports the long click as not consumed.
      return false;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            longPressed=false;
            break;

         case MotionEvent.ACTION_UP:
            // Opens settings only for a short tap whose down point lies more than two units inside
            // every edge (54 px at unit 27); where the finger is lifted matters only for the
            // movement check.
            if (isTapGesture(downX,event.getX(),downY,event.getY())&&downX>unit*2&&downX<width-unit*2&&downY>unit*2&&downY<height-unit*2) {
               LauncherHelper.openSettings(context);
            }
            break;
      }
      // Returning false lets the view's own touch handling run as well, which is what detects the
      // long press that calls onLongClick.
      return false;
   }
}
