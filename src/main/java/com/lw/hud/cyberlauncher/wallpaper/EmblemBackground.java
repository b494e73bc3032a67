/*
 * Draws an emblem wallpaper on a single palette-colored backdrop: a translucent shield, a
 * palette-colored shield on top of it, a small block, a ring, a rounded inner shape with a small
 * pointed piece, and a row of six white crosses. The constructor picks a four-color palette and
 * precomputes the scale unit and corner effect, and onDraw rebuilds every shape on each call.
 * onDraw and drawCross share one Paint and one Path, so each step must set its own style, color
 * and path effect before drawing.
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

public class EmblemBackground extends WallpaperBase{
    String[] palette;
    Path path;
    int width;
    int height;
    int unit;
    Paint paint;
    private final CornerPathEffect cornerEffect;
    RectF bounds;
    int spacing;
    int centerX;
    int centerY;
    float size;

    /**
     * An out-of-range paletteIndex falls back to the first palette. unit is width/60 in integer
     * pixels (18 at width 1080) and scales every offset below.
     */
    public EmblemBackground(Context context, int width,int height, int paletteIndex) {
        super(context);
        List<String[]> colorList=getPossibleColorList();
        if(colorList!=null && paletteIndex>=0 && paletteIndex<colorList.size()){
            this.palette =colorList.get(paletteIndex);
        }else {
            this.palette=colorList.get(0);
        }

        this.width=width;
        this.height=height;
        this.unit=width/60;

        this.path=new Path();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);

        // A radius of width/20 (54 px at width 1080) rounds the shield corners while this effect
        // is set on the paint.
        cornerEffect = new CornerPathEffect(width/20);
        bounds=new RectF();
        bounds.set(0,0, width, height);
    }

    /**
     * Draws an X whose diagonals span 2*stride on each axis. It switches the shared paint to a
     * white stroke, and onDraw undoes this on its next pass by setting FILL and a palette color
     * first.
     */
    private void drawCross(Canvas c,float x, float y, float stride){
        paint.setStrokeWidth(unit * 3 / 4);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x-stride,y-stride);
        path.lineTo(x+stride,y+stride);
        path.moveTo(x+stride,y-stride);
        path.lineTo(x-stride,y+stride);
        c.drawPath(path,paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibColorList =new LinkedList<>();
        possibColorList.add(new String[]{"#ad0303","#1a1612","#d6d6ae","#96864d"});
        possibColorList.add(new String[]{"#00897B","#000000","#D3D3D3","#C0C0C0"});
        possibColorList.add(new String[]{"#AED581","#DDA0DD","#EE82EE","#DA70D6"});
        possibColorList.add(new String[]{"#797d62","#9b9b7a","#d9ae94","#f1dca7"});
        possibColorList.add(new String[]{"#4A148C","#f3722c","#f8961e","#f9c74f"});
        return possibColorList;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[0]));
        bounds.set(0,0,width,height);
        canvas.drawRect(bounds,paint);

        //top part
        paint.setColor(Color.parseColor("#4D000000"));

        // At 1080x1920, size is 200 + 9 = 209, centerX is 540 and centerY is 864. They are
        // reassigned on every frame because later steps shift them.
        size=width/5.4f+unit/2;
        centerX=width/2;
        centerY=height*45/100;
        paint.setPathEffect(cornerEffect);

        path.reset();
        // The outer shield has a curved top that peaks 16% of height plus unit*3/4 above centerY
        // and a flat bottom 11% of height plus unit*3/4 below it.
        path.moveTo(centerX-size,centerY);
        path.quadTo(centerX-size,centerY-7* height /100,centerX-1f*size*3/4,centerY-7* height /100-size/4);
        path.quadTo(centerX,centerY-16* height /100-unit*3/4,centerX+1f*size*3/4,centerY-7* height /100-size/4);
        path.quadTo(centerX+size,centerY-7* height /100,centerX+size,centerY);
        path.lineTo(centerX+size,centerY+11* height /100+unit*3/4);
        path.lineTo(centerX-size,centerY+11* height /100+unit*3/4);
        path.close();
        canvas.drawPath(path,paint);
        // The half-width shrinks by unit/2 (209 to 200) and the extra peak and bottom offsets are
        // dropped, so the palette[1] shield sits inside the translucent one as a rim.
        size-=unit/2;
        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        path.moveTo(centerX-size,centerY);
        path.quadTo(centerX-size,centerY-7* height /100,centerX-1f*size*3/4,centerY-7* height /100-size/4);
        path.quadTo(centerX,centerY-16* height /100,centerX+1f*size*3/4,centerY-7* height /100-size/4);
        path.quadTo(centerX+size,centerY-7* height /100,centerX+size,centerY);
        path.lineTo(centerX+size,centerY+11* height /100);
        path.lineTo(centerX-size,centerY+11* height /100);
        path.close();
        canvas.drawPath(path,paint);

        paint.setColor(Color.parseColor(palette[2]));
        // Clearing the corner effect keeps the block and circles below sharp-edged.
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(centerX-unit*4,centerY+11* height /100);
        path.lineTo(centerX-unit*4,centerY+6* height /100);
        path.lineTo(centerX,centerY+6* height /100);
        path.lineTo(centerX,centerY+11* height /100);
        path.close();
        canvas.drawPath(path,paint);
        // Radii of 3% and 2% of height form a palette[2] ring around a palette[3] center.
        canvas.drawCircle(centerX+size/3,centerY+3* height /100,3* height /100,paint);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawCircle(centerX+size/3,centerY+3* height /100,2* height /100,paint);

        paint.setColor(Color.parseColor(palette[2]));
        //rounded inner shape
        centerX-=unit*2;
        // centerX moves left by unit*2 and size widens by unit. The shift carries into the next
        // shape, which moves a further unit*3 left.
        size+=unit;
        path.reset();
        path.moveTo(centerX,centerY-2* height /100);
        path.lineTo(centerX+size/2,centerY-2* height /100);
        path.quadTo(centerX+size/2,centerY+4* height /100,centerX+size/3,centerY+6* height /100);
        path.quadTo(centerX,centerY+10* height /100,centerX-size/3,centerY+6* height /100);
        path.quadTo(centerX-size/2,centerY+4* height /100,centerX-size/2,centerY-2* height /100);
        path.close();
        canvas.drawPath(path,paint);
        centerX-=unit*3;
        path.reset();
        path.moveTo(centerX,centerY-2* height /100);
        path.quadTo(centerX-unit,centerY-4* height /100,centerX+unit/2,centerY-6* height /100);
        path.quadTo(centerX-unit/2,centerY-4* height /100,centerX+unit,centerY-2* height /100);
        path.close();
        canvas.drawPath(path,paint);

        //row of crosses
        spacing=unit*2;
        // With spacing 36, the crosses sit at x = 90 + 54*i (144 to 414 at width 1080), all at 28%
        // of height, each with stride unit.
        for(int i=1;i<7;i++){
            drawCross(canvas,(width/12)+(spacing *3/2 *i),28* height /100,spacing /2);
        }
    }
}
