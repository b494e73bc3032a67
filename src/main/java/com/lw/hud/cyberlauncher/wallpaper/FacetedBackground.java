/*
 * Paints a faceted wallpaper of flat polygons layered back to front over a black base, each filled
 * from a six-color palette chosen in the constructor. onDraw reuses one Path and recolors
 * blackPaint before each layer, so later polygons cover earlier ones where they overlap, and the
 * draw order decides the final picture. Every corner comes from width and height through integer
 * arithmetic. The shared edge points tie the facets together: the top midpoint, height/3, height/3
 * + height/8 and 9/10 of height.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class FacetedBackground extends WallpaperBase{
    String[] palette;
    Path path;

    int width;
    int height;
    int unit;
    Paint blackPaint,whitePaint,highlightPaint;
    /**
     * An out-of-range paletteIndex falls back to the first palette. Every palette has six colors,
     * matching indices 0 to 5 in onDraw.
     */
    public FacetedBackground(Context context,int width,int height, int paletteIndex) {
        super(context);
        List<String[]> colorList=getPossibleColorList();
        if(colorList!=null && paletteIndex>=0 && paletteIndex<colorList.size()){
            this.palette =colorList.get(paletteIndex);
        }else {
            this.palette=colorList.get(0);
        }

        this.path=new Path();
        blackPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);
        whitePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        highlightPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));
        this.width=width;
        this.height=height;
        this.unit=width/60;
        RectF rectF=new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibColorList =new LinkedList<>();
        possibColorList.add(new String[]{"#16171c","#7B5716","#2A2E3A","#2e5a54","#0D0D17","#192723"});
        possibColorList.add(new String[]{"#2641B2A1","#C850C1","#16171c","#A43931","#1D4350","#26FFCD02"});
        possibColorList.add(new String[]{"#26e52165","#0d1137","#41B2A1","#79003E","#ffedbc","#260BD318"});
        possibColorList.add(new String[]{"#26a2d5c6","#077b8a","#5c3c92","#13547a","#3AFFB9","#2687CEFA"});
        possibColorList.add(new String[]{"#26e1dd72","#a8c66c","#1b6535","#1B1452","#50c9c3","#26FF2D55"});
        possibColorList.add(new String[]{"#2626495c","#c4a35a","#c66b3d","#99B34D","#33001b","#26C86EDF"});
        possibColorList.add(new String[]{"#26d9a5b3","#1868ae","#c6d7eb","#C38D9E","#6dd5ed","#26808000"});
        possibColorList.add(new String[]{"#26408ec6","#7a2048","#1e2761","#8D8741","#485563","#26F0A30A"});
        possibColorList.add(new String[]{"#26e3b448","#cbd18f","#3a6b35","#1e3c72","#5CDB95","#26CCCCCC"});

        return possibColorList;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black base goes down first, so palette entries that carry an alpha byte blend over
        // black and not over the previous frame.
        canvas.drawColor(Color.BLACK);

        //full-size base fill
        path.reset();
        // palette[5] fills the whole view, and every later layer is drawn on top of it.
        blackPaint.setColor(Color.parseColor(palette[5]));
        path.moveTo(0,0);
        path.lineTo(width,0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0,0);
        canvas.drawPath(path,blackPaint);

        //top-right wedge
        path.reset();
        blackPaint.setColor(Color.parseColor(palette[4]));
        // At 1080x1920, the wedge runs from the top-left corner to (1080, 1728), up the right edge
        // to 864, then back to (540, 0).
        path.moveTo(0,0);
        path.lineTo(width, height*9/10);
        path.lineTo(width, height/2-height/20);
        path.lineTo(width/2, 0);
        path.lineTo(0,0);
        canvas.drawPath(path,blackPaint);

        //wedge from the top-left corner to the right edge
        path.reset();
        blackPaint.setColor(Color.parseColor(palette[3]));
        // The sliver's right edge spans 1728 to 1766 (height/50 thick), and it narrows to the left
        // edge between 0 and height/3 (640).
        path.moveTo(width, height*9/10);
        path.lineTo(width, (height*9/10)+height/50);
        path.lineTo(0, height/3);
        path.lineTo(0, 0);
        path.lineTo(width, height*9/10);
        canvas.drawPath(path,blackPaint);

        //far top-left triangle
        path.reset();
        blackPaint.setColor(Color.parseColor(palette[0]));
        path.moveTo(0,0);
        // The triangle runs from the corner to unit left of the top midpoint (522 at width 1080)
        // and down to height/3.
        path.lineTo(width/2-unit, 0);
        path.lineTo(0, height/3);
        path.lineTo(0, 0);

        canvas.drawPath(path,blackPaint);

        //thin top-left band
        path.reset();
        blackPaint.setColor(Color.parseColor(palette[1]));
        // The band lies between the previous triangle's slanted edge and a line from the top
        // midpoint to height/3 + height/8 (880 at height 1920) on the left edge.
        path.moveTo(width/2,0);
        path.lineTo(width/2-unit,0);
        path.lineTo(0,height/3);
        path.lineTo(0,height/3+height/8);
        path.lineTo(width/2,0);
        canvas.drawPath(path,blackPaint);

        //same band drawn a second time
        path.reset();
        blackPaint.setColor(Color.parseColor(palette[1]));
        path.moveTo(width/2,0);
        path.lineTo(width/2-unit,0);
        path.lineTo(0,height/3);
        path.lineTo(0,height/3+height/8);
        path.lineTo(width/2,0);
        canvas.drawPath(path,blackPaint);

        //diagonal middle band
        path.reset();
        blackPaint.setColor(Color.parseColor(palette[2]));
        // The band runs from that point to the top-right corner and down to 9/10 of height on the
        // left edge, covering parts of the earlier wedges.
        path.moveTo(0,height/3+height/8);
        path.lineTo(width/2,0);
        path.lineTo(width,0);
        path.lineTo(0,height*9/10);
        path.lineTo(0,height/3+height/8);
        canvas.drawPath(path,blackPaint);

        //bottom area
        path.reset();
        // palette[0] is reused for the region below the line from (0, height/3) to the bottom of
        // the right-edge sliver. It is drawn last, so it covers everything beneath that line.
        blackPaint.setColor(Color.parseColor(palette[0]));
        path.moveTo(0,height);
        path.lineTo(width,height);
        path.lineTo(width, (height*9/10)+height/50);
        path.lineTo(0, height/3);
        path.lineTo(0,height);
        canvas.drawPath(path,blackPaint);
    }
}
