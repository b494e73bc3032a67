/*
 * Paints a still wallpaper: a vertical two-color gradient with three fans of thin, leaf-shaped
 * petals on top, each petal tipped with a dot. The constructor picks one palette from
 * getPossibleColorList by index. It then sizes everything from the view width and places the three
 * fan centers from width and height. onDraw reads only those fields and builds each petal in one
 * shared Path from two quadratic curves, out from a center to a tip and back, then fills it with
 * strokePaint.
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

public class SpinnerView extends WallpaperBase {

    String[] palette; //line1, line2, gradient top, gradient bottom, e.g:#FF40FF


    /**
     * strokePaint is recolored inside onDraw before each fan, so its color at any moment is
     * whichever palette line was set last; gradientPaint only fills the background.
     */
    Paint strokePaint,gradientPaint;
    /**
     * One Path serves every petal; it is reset before each petal, or earlier petals would be
     * filled again in the newer color.
     */
    Path path;

    float viewWidth;
    float viewHeight;


    /**
     * Centers of the three fans. The third sits one strokeUnit left of the view, so most of that
     * fan's left half falls outside it.
     */
    float anchorX, anchorY;
    float anchorX2, anchorY2;
    float anchorX3, anchorY3;
    /**
     * Tip positions and control points are rewritten at the start of every loop pass, so they
     * carry nothing between passes or redraws.
     */
    float dot1X, dot1Y, dot2X, dot2Y, dot3X, dot3Y;
    float strokeUnit,ringRadius,ringGap,dotRadius, currentRadius;
    float currentDotRadius;
    float ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, ctrl3X, ctrl3Y;
    float controlOffset;
    double angleRad;

    /**
     * Width and height come from the caller, so every size and position is fixed once the view is
     * built.
     */
    public SpinnerView(Context context, int width, int height,int paletteColorIndex) {
        super(context);


        System.currentTimeMillis();
        List<String[]> palettes = this.getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (palettes != null && paletteColorIndex >= 0 && paletteColorIndex < palettes.size()) {
            this.palette =palettes.get(paletteColorIndex);
        } else {
            this.palette =palettes.get(0);
        }


        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.viewWidth = width;
        this.viewHeight = height;


        // All sizes follow the width alone; for width 1080, strokeUnit is 18, ringGap 108,
        // ringRadius 270 and dotRadius 9.
        this.strokeUnit = viewWidth/60;
        this.ringGap = viewWidth/10;
        this.ringRadius =viewWidth/4;
        this.dotRadius =strokeUnit/2;

        // integer division, as in the original layout
        this.anchorX = width * 2 / 3;
        // The int product is divided before widening to float, so fractions drop: width 1000 gives
        // anchorX 666, and height 1920 gives anchorY 1536, anchorY2 320 and anchorY3 960.
        this.anchorY = height * 4 / 5;

        this.anchorX2 = width * 2 / 3;
        this.anchorY2= height / 6 ;

        this.anchorX3 = -this.strokeUnit ;
        this.anchorY3 = height / 2 ;

        // How far each petal curve's control point is pushed aside, which sets the petal's
        // thickness; 3 for width 1080.
        this.controlOffset = this.strokeUnit /6;

        // FILL makes each closed petal outline a filled sliver between its outgoing and returning
        // curves.
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeWidth(this.strokeUnit/5);
        this.strokePaint.setColor(Color.parseColor(this.palette[0]));

        // Gradient down the middle column: with stops 0.3 and 1 and CLAMP, the top color holds
        // flat over the top 30% of the height, then blends into the bottom color.
        LinearGradient lg = new LinearGradient(width/2, 0, width/2, height, new int[] { Color.parseColor(this.palette[2]),Color.parseColor(this.palette[3])}, new float[] {0.3f, 1}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(lg);



    }

    /**
     * Ten palettes of four color strings each, in the order given by the palette field's comment;
     * the two line colors carry an alpha byte in Color.parseColor's #AARRGGBB form.
     */
    @Override public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#041432","#096098"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#104C50","#1C8A91"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#125437","#1E8A5B"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#379683","#8EE4AF"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#0B320D","#239F2A"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#2E320B","#859121"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#3E1D0E","#92431F"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#300A1A","#901D4D"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#2A0A30","#7C1F8D"});
        colorList.add(new String[] {"#4dF6358A","#4d80E0FF","#46462E","#909050"});


        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        // Background goes down first so every petal lands on top of it.
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), gradientPaint);

        // Thirty passes of 12 degrees each sweep one full turn around every center.
        for (int i = 0; i < 30; i++) {
            // Every pass uses the same radius, ringRadius plus one ringGap: 378 for width 1080.
            this.currentRadius= this.ringRadius + this.ringGap*1  ;

            // Degrees to radians; i = 5 gives 60 degrees, about 1.047.
            angleRad = 12 * i * Math.PI / 180;

            // x takes the sine and y the cosine, so angle 0 puts the tip straight below the
            // center, since canvas y grows downward. For width 1080 and height 1920, i = 0 gives
            // dot1 at (720, 1914); at 90 degrees the tip is to the right, so the sweep runs
            // counterclockwise on screen.
            dot1X = (float)(anchorX + currentRadius * Math.sin(angleRad));
            dot1Y = (float)(anchorY + currentRadius * Math.cos(angleRad));

            dot2X = (float)(anchorX2 + currentRadius * Math.sin(angleRad));
            dot2Y = (float)(anchorY2 + currentRadius  * Math.cos(angleRad));

            dot3X = (float)(anchorX3 + currentRadius  * Math.sin(angleRad));
            dot3Y = (float)(anchorY3 + currentRadius  * Math.cos(angleRad));

            // Control points sit halfway out along the same ray. The two curves of a petal shift
            // them by controlOffset in opposite directions, so the curves bow apart and enclose a
            // thin leaf.
            ctrl1X = (float)(anchorX + currentRadius /2f *  Math.sin(angleRad));
            ctrl1Y = (float)(anchorY + currentRadius /2f *  Math.cos(angleRad));

            ctrl2X = (float)(anchorX2 + currentRadius /2f *  Math.sin(angleRad));
            ctrl2Y = (float)(anchorY2 + currentRadius /2f *  Math.cos(angleRad));

            ctrl3X = (float)(anchorX3 + currentRadius /2f *  Math.sin(angleRad));
            ctrl3Y = (float)(anchorY3 + currentRadius /2f *  Math.cos(angleRad));


            currentDotRadius = dotRadius;


            // Passes 0 to 15 shift the outgoing control point by (-offset, +offset) and the
            // returning one by the reverse. The next branch uses (-, -) then (+, +), which changes
            // which side the petals lean to for the second half of the turn.
            if (i >= 0 & i <= 15) {

                this.strokePaint.setColor(Color.parseColor(this.palette[0]));
                this.path.reset();
                // Starting and ending at the center closes the outline, so it fills as one petal.
                this.path.moveTo(anchorX, anchorY);
                path.quadTo(ctrl1X - controlOffset, ctrl1Y + controlOffset, dot1X, dot1Y);
                path.quadTo(ctrl1X + controlOffset, ctrl1Y - controlOffset, anchorX, anchorY);
                canvas.drawPath(this.path, this.strokePaint);

                canvas.drawCircle(dot1X, dot1Y, currentDotRadius, this.strokePaint);




                // This second color also serves the third fan, because nothing recolors
                // strokePaint before it.
                this.strokePaint.setColor(Color.parseColor(this.palette[1]));
                this.path.reset();
                this.path.moveTo(anchorX2, anchorY2);
                path.quadTo(ctrl2X - controlOffset, ctrl2Y + controlOffset, dot2X, dot2Y);
                path.quadTo(ctrl2X + controlOffset, ctrl2Y - controlOffset, anchorX2, anchorY2);
                canvas.drawCircle(dot2X, dot2Y, currentDotRadius, this.strokePaint);
                canvas.drawPath(this.path, this.strokePaint);


                this.path.reset();
                this.path.moveTo(anchorX3, anchorY3);
                path.quadTo(ctrl3X - controlOffset, ctrl3Y + controlOffset, dot3X, dot3Y);
                path.quadTo(ctrl3X + controlOffset, ctrl3Y - controlOffset, anchorX3, anchorY3);
                canvas.drawCircle(dot3X, dot3Y, currentDotRadius, this.strokePaint);

                canvas.drawPath(this.path, this.strokePaint);


            } else if (i > 15 & i <= 30) {
                // Passes 16 to 29 land here; only the control-point offsets differ from the branch
                // above.
                this.strokePaint.setColor(Color.parseColor(this.palette[0]));
                this.path.reset();
                this.path.moveTo(anchorX, anchorY);
                path.quadTo(ctrl1X - controlOffset, ctrl1Y - controlOffset, dot1X, dot1Y);
                path.quadTo(ctrl1X + controlOffset, ctrl1Y + controlOffset, anchorX, anchorY);
                canvas.drawPath(this.path, this.strokePaint);

                canvas.drawCircle(dot1X, dot1Y, currentDotRadius, this.strokePaint);


                this.strokePaint.setColor(Color.parseColor(this.palette[1]));
                this.path.reset();
                this.path.moveTo(anchorX2, anchorY2);
                path.quadTo(ctrl2X - controlOffset, ctrl2Y - controlOffset, dot2X, dot2Y);
                path.quadTo(ctrl2X + controlOffset, ctrl2Y + controlOffset, anchorX2, anchorY2);
                canvas.drawCircle(dot2X, dot2Y, currentDotRadius, this.strokePaint);
                canvas.drawPath(this.path, this.strokePaint);


                this.path.reset();
                this.path.moveTo(anchorX3, anchorY3);
                path.quadTo(ctrl3X - controlOffset, ctrl3Y - controlOffset, dot3X, dot3Y);
                path.quadTo(ctrl3X + controlOffset, ctrl3Y + controlOffset, anchorX3, anchorY3);
                canvas.drawCircle(dot3X, dot3Y, currentDotRadius, this.strokePaint);
                canvas.drawPath(this.path, this.strokePaint);

            } else if (i > 30 & i <= 45) {

                this.strokePaint.setColor(Color.parseColor(this.palette[0]));
                this.path.reset();
                this.path.moveTo(anchorX, anchorY);

                System.currentTimeMillis();
                path.quadTo(ctrl1X + controlOffset, ctrl1Y - controlOffset, dot1X, dot1Y);
                path.quadTo(ctrl1X - controlOffset, ctrl1Y + controlOffset, anchorX, anchorY);
                canvas.drawPath(this.path, this.strokePaint);

                canvas.drawCircle(dot1X, dot1Y, currentDotRadius, this.strokePaint);

                this.strokePaint.setColor(Color.parseColor(this.palette[1]));
                this.path.reset();
                this.path.moveTo(anchorX2, anchorY2);
                path.quadTo(ctrl2X + controlOffset, ctrl2Y - controlOffset, dot2X, dot2Y);
                path.quadTo(ctrl2X - controlOffset, ctrl2Y + controlOffset, anchorX2, anchorY2);
                canvas.drawPath(this.path, this.strokePaint);
                canvas.drawCircle(dot2X, dot2Y, currentDotRadius, this.strokePaint);


            } else if (i > 45 & i < 60) {

                this.strokePaint.setColor(Color.parseColor(this.palette[0]));
                this.path.reset();
                this.path.moveTo(anchorX, anchorY);
                path.quadTo(ctrl1X + controlOffset, ctrl1Y + controlOffset, dot1X, dot1Y);
                path.quadTo(ctrl1X - controlOffset, ctrl1Y - controlOffset, anchorX, anchorY);
                canvas.drawPath(this.path, this.strokePaint);

                canvas.drawCircle(dot1X, dot1Y, currentDotRadius, this.strokePaint);



                this.strokePaint.setColor(Color.parseColor(this.palette[1]));
                this.path.reset();
                this.path.moveTo(anchorX2, anchorY2);
                path.quadTo(ctrl2X + controlOffset, ctrl2Y + controlOffset, dot2X, dot2Y);
                path.quadTo(ctrl2X - controlOffset, ctrl2Y - controlOffset, anchorX2, anchorY2);
                canvas.drawPath(this.path, this.strokePaint);

                canvas.drawCircle(dot2X, dot2Y, currentDotRadius, this.strokePaint);


            }

        }


    }


    /**
     * onDraw reads no clock or frame counter, so each redraw yields the same picture.
     */
    @Override public boolean isAnimated() {
        return true;
    }
}
