/*
 * Paints a fixed scene that scales with the image size. The top half gets the second palette
 * colour. A band of translucent shapes rests on the midline, with a head-like outline topped by a
 * decorated cap, small dots, plus signs and crosses. The bottom half gets the first palette
 * colour. The constructor picks one two-colour palette and derives a size unit from the width;
 * onDraw then shares a single Path and Paint with the helper methods, so paint state left by one
 * step carries into the next and the order of steps matters.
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

public class FaceIconView extends WallpaperBase {

    Path    path;
    Paint   paint;
    /**
     * Two hex colours without a leading '#': index 0 fills the head, marks and bottom half, index
     * 1 fills the top half and one cap stroke.
     */
    String[] palette;
    /**
     * Rounds path corners with radius 3*unit, e.g. 54 px when unit is 18; attached to paint only
     * for the translucent shapes and the head.
     */
    private CornerPathEffect cornerEffect;

    int     width,height;
    /**
     * One sixtieth of the width in integer pixels, e.g. 18 for a 1080-wide image; widths under 60
     * give 0.
     */
    int     unit;
    RectF   bounds;


    public FaceIconView(Context context, int imageWidth, int imageHeight, int colorId) {
        super(context);

        List<String[]> colors = getPossibleColorList();
        // An out-of-range colorId falls back to the first palette, e.g. colorId 13 against 13
        // entries (valid 0 to 12) selects index 0.
        if(colors == null || colorId < 0 || colorId >= colors.size()) {
            this.palette = colors.get(0);
        } else {
            this.palette = colors.get(colorId);
        }

        width  = imageWidth;
        height = imageHeight;
        unit   = imageWidth / 60;

        path = new Path();

        cornerEffect = new CornerPathEffect(unit * 3);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        int middle = imageWidth / 6;

        bounds = new RectF();
        bounds.set(0, 0, width, height);

    }

    /**
     * Strokes a six-armed asterisk centred on (x, y) in palette[0]: a horizontal bar 2*unit long
     * and two diagonals each unit wide and 2*unit tall, all unit/2 thick; round ends come from the
     * cap drawHead leaves on paint.
     */
    private void drawCross(Canvas canvas, int x, int y) {
        //Cross

        paint.setColor(Color.parseColor("#" + palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/2);
        int middle = unit;
        path.reset();
        path.moveTo(x-middle,y);
        path.lineTo(x+middle,y);
        path.moveTo(x+middle/2,y-middle);
        path.lineTo(x-middle/2,y+middle);
        path.moveTo(x-middle/2,y-middle);
        path.lineTo(x+middle/2,y+middle);

        canvas.drawPath(path,paint);


    }

    /**
     * Strokes a black plus centred on (x, y) with arms 3*unit/4 long, e.g. 13 px each way for unit
     * 18 after integer division.
     */
    private void drawPlus(Canvas canvas, int x, int y) {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/2);
        int middle = unit*3/4;
        path.reset();
        path.moveTo(x,y-middle);
        path.lineTo(x,y+middle);

        path.moveTo(x-middle,y);
        path.lineTo(x+middle,y);


        canvas.drawPath(path,paint);


    }

    /**
     * Fills an outline anchored at (50% width, 53% height) through eleven quadratic segments
     * rising about 42% of the height above the anchor, with a spur reaching 13 to 15 units right,
     * then strokes marks over it. It relies on paint still being FILL from onDraw and leaves it in
     * STROKE style with round joins and caps and cornerEffect attached, which later helpers
     * inherit.
     */
    private void drawHead(Canvas canvas) {

        paint.setColor(Color.parseColor("#"+palette[0]));
        paint.setPathEffect(cornerEffect);

        // The percentages are integer products truncated before widening to float: a 1080 by 1920
        // image gives 540 and 1017, not 1017.6.
        float xPosition = (width*50)/100, yPosition = (height*53)/100;
        path.reset();
        path.moveTo(xPosition-5*unit, yPosition);

        path.quadTo(xPosition - 6 * unit, yPosition - (5*height)/100, xPosition - 2 * unit, yPosition - (8*height)/100);
        path.quadTo(xPosition - (24*width)/100, yPosition - (15*height)/100, xPosition - unit, yPosition - (22*height)/100);
        path.quadTo(xPosition - 4*unit, yPosition - (30*height)/100, xPosition - 2 * unit, yPosition - (38*height)/100);
        path.quadTo(xPosition, yPosition -(42*height)/100, xPosition + 2 * unit, yPosition - (38*height)/100);
        path.quadTo(xPosition + 4*unit, yPosition - (30*height)/100, xPosition + 2 * unit, yPosition - (24*height)/100);
        path.quadTo(xPosition + 5*unit, yPosition - (32*height)/100, xPosition + 13*unit, yPosition - (35*height)/100);
        path.quadTo(xPosition + 15*unit, yPosition - (35*height)/100, xPosition + 14*unit, yPosition - (32*height)/100);
        path.quadTo(xPosition + 12*unit, yPosition - (26*height)/100, xPosition + 4*unit, yPosition - (22*height)/100);
        path.quadTo(xPosition + (29*width)/100, yPosition - (15*height)/100, xPosition + 4*unit, yPosition - (8*height)/100);
        path.quadTo(xPosition + 8*unit, yPosition - (5*height)/100, xPosition + 6*unit, yPosition);

        // Closing joins the last point back to xPosition-5*unit, so the base is a straight edge on
        // the anchor row.
        path.close();

        canvas.drawPath(path,paint);

        //Decorations on the cap

        paint.setColor(Color.BLACK);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth((unit*3)/2);
        paint.setStyle(Paint.Style.STROKE);
        // 31/2f is 15.5 as a float, so each stroke spans 17% to 15.5% of the height above the
        // anchor; with height 1920 that is 326 to 297.6 px above it.
        canvas.drawLine(xPosition - 2 * unit, yPosition - (17*height)/100, xPosition - 2 * unit, yPosition - (31/2f*height)/100f, paint);
        canvas.drawLine(xPosition + 5 * unit, yPosition - (17*height)/100, xPosition + 5 * unit, yPosition - (31/2f*height)/100f, paint);
        paint.setStrokeWidth((unit*2)/3);
        paint.setColor(Color.parseColor("#"+palette[1]));
        canvas.drawLine(xPosition + (3*unit)/2, yPosition - (15*height)/100, xPosition + (3*unit)/2, yPosition - (12*height)/100, paint);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(unit - unit/6);
        // Horizontal bar from 2*unit/3 to 3*unit-2*unit/3 right of centre, unit-unit/6 thick (15
        // px for unit 18).
        canvas.drawLine(xPosition + (2*unit)/3,yPosition - (31/2f*height)/100f,xPosition + 3*unit - (2*unit)/3,yPosition - (31/2f*height)/100f, paint);

    }


    /**
     * Fills a palette[0] disc of radius 3*unit/4, then strokes the same circle in black unit/2
     * wide; the stroke is centred on the circle, so with unit 18 the 9 px outline reaches 4.5 px
     * past radius 13.
     */
    private void drawDot(Canvas canvas, int x, int y) {
        paint.setColor(Color.parseColor("#"+palette[0]));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(x, y, (3*unit)/4, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/2);
        canvas.drawCircle(x, y, (3*unit)/4, paint);

    }

    /**
     * Returns a new list of 13 two-colour pairs on each call; entries omit '#' because every use
     * prepends it, including the '#33' prefix in onDraw.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> combinations = new LinkedList<>();
        combinations.add(new String[]{"FFFFFF", "e3b022"});
        combinations.add(new String[]{"FFFFFF", "50c9c3"});
        combinations.add(new String[]{"FFFFFF", "245E18"});
        combinations.add(new String[]{"FFFFFF", "753a88"});
        combinations.add(new String[]{"FFFFFF", "1e847f"});
        combinations.add(new String[]{"FFFFFF", "e3b448"});
        combinations.add(new String[]{"FFFFFF", "3a6b35"});
        combinations.add(new String[]{"FFFFFF", "b85042"});
        combinations.add(new String[]{"FFFFFF", "185E50"});
        combinations.add(new String[]{"FFFFFF", "FF000F"});
        combinations.add(new String[]{"D35454", "e3b022"});
        combinations.add(new String[]{"4F59A8", "50c9c3"});
        combinations.add(new String[]{"9B6454", "1e847f"});
        return combinations;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reset to FILL because the previous frame's helpers left the paint in STROKE style.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + palette[1]));
        path.reset();

        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height/2);
        path.lineTo(0, height/2);
        path.close();

        canvas.drawPath(path,paint);

        paint.setPathEffect(cornerEffect);

        // Prefixing 33 forms an #AARRGGBB string, so these shapes use palette[0] at alpha 0x33 (51
        // of 255) over the top half.
        paint.setColor(Color.parseColor("#33"+palette[0]));
        final int waterLeveL = (height * 50)/100;

        path.reset();

        // Several points lie beyond the image edges (width+2*unit, -unit, -2*unit), so those
        // corners are clipped and the band meets the sides without a visible rounded end.
        path.moveTo(width + unit * 2, waterLeveL);
        path.lineTo(width + unit * 2, waterLeveL - (height*5)/100);
        path.lineTo((width*68)/100, waterLeveL - (height*5)/100);
        path.quadTo((width*68)/100, waterLeveL - (height*7)/100, (width*73)/100, waterLeveL - (height*9)/100);
        path.lineTo((width*85)/100, waterLeveL - (height*9)/100);
        path.quadTo((width*95)/100, waterLeveL - (height*14)/100, (width*80)/100, waterLeveL - (height*19)/100);
        path.lineTo((width*23)/100, waterLeveL - (height*19)/100);
        path.quadTo((width*25)/100, waterLeveL - (height*20)/100, (width*28)/100, waterLeveL - (height*22)/100);
        path.quadTo((width*28)/100, waterLeveL - (height*22)/100, (width*35)/100, waterLeveL - (height*22)/100);
        path.quadTo((width*45)/100, waterLeveL - (height*25)/100, (width*35)/100, waterLeveL - (height*28)/100);
        path.lineTo(-unit, waterLeveL - (height*28)/100);
        path.lineTo(-unit, waterLeveL - (height*22)/100);
        path.lineTo((width*18)/100, waterLeveL - (height*22)/100);
        path.quadTo((width*19)/100, waterLeveL - (height*21)/100, (width*15)/100, waterLeveL - (height*19)/100);
        path.quadTo((width*15)/100, waterLeveL - (height*19)/100, (width*8)/100, waterLeveL - (height*19)/100);
        path.quadTo(-unit * 2, waterLeveL - (height*14)/100, (width*8)/100, waterLeveL - (height*9)/100);
        path.lineTo((width*40)/100, waterLeveL - (height*9)/100);
        path.quadTo((width*41)/100, waterLeveL - (height*7)/100, (width*35)/100, waterLeveL - (height*5)/100);
        path.lineTo((width*20)/100, waterLeveL - (height*5)/100);
        path.quadTo((width*19)/100, waterLeveL - (height*3)/100, (width*24)/100, waterLeveL);

        path.lineTo(width, waterLeveL);

        path.close();
        canvas.drawPath(path,paint);

        // A second small translucent shape, seven units wide and 4% of the height tall, sits on
        // the midline near the left edge with the same paint and effect.
        path.reset();
        path.moveTo(unit * 3,  waterLeveL);
        path.quadTo(unit*1, waterLeveL - (height*2)/100, unit * 3, waterLeveL - (height*4)/100);
        path.lineTo(unit * 8, waterLeveL - (height*4)/100);
        path.quadTo(unit*8, waterLeveL - (height*2)/100, unit * 6, waterLeveL);
        path.close();
        canvas.drawPath(path,paint);

        drawHead(canvas);

        // Clearing the effect keeps corner rounding off the dots, plus signs, crosses and the
        // bottom rectangle, and off the top rectangle on the next frame.
        paint.setPathEffect(null);
        drawDot(canvas,width/5,height/4);
        drawDot(canvas,(width*85)/100,height/5);
        drawDot(canvas,(width*80)/100,(height*42)/100);
        drawPlus(canvas,width/7,(height*38)/100);
        drawPlus(canvas,(width*72)/100,(height*32)/100);
        drawCross(canvas,width/3,height/5);
        drawCross(canvas,width/4,(height*45)/100);
        drawCross(canvas,(width*85)/100,(height*37)/100);

        // The bottom half is painted last, so it hides everything below the midline, including the
        // lowest 3% of the head.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + palette[0]));
        path.reset();

        path.moveTo(0, height/2);
        path.lineTo(width, height/2);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path,paint);


    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
