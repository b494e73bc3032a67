/*
 * Paints a fixed scene that scales with the image size: a solid background in palette[0], a disc
 * in palette[1] centred at 70% of the height, a ground polygon in palette[2], a black polygon with
 * rounded corners over it, and four white groups of half-discs higher up. The constructor picks a
 * palette of '#'-prefixed strings and sets up two fill paints. onDraw reuses one Path, and the
 * helpers reuse the bounds rectangle as scratch. The helpers also recolour blackPaint, so onDraw
 * sets it to black again before the polygon.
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

public class WifiIconView extends WallpaperBase {

    Path    path;
    Paint   blackPaint;
    Paint   whitePaint;
    /**
     * Full '#' colour strings passed straight to Color.parseColor; onDraw reads indices 0 to 2.
     */
    String[] palette;

    int     width,height;
    /**
     * One sixtieth of the width, used for offsets in onDraw; the icon helpers shadow it with their
     * own local unit.
     */
    int     unit;
    /**
     * Scratch oval rewritten before every drawArc in the icon helpers.
     */
    RectF   bounds;


    public WifiIconView(Context context, int imageWidth, int imageHeight, int colorId) {
        super(context);

        List<String[]> colors = getPossibleColorList();
        if(colors == null || colorId < 0 || colorId >= colors.size()) {
            this.palette = colors.get(0);
        } else {
            this.palette = colors.get(colorId);
        }

        path = new Path();

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);
        // Corner radius is an eighth of the width, 135 px for a 1080-wide image, rounding the
        // black polygon's corners.
        blackPaint.setPathEffect(new CornerPathEffect(imageWidth / 8));

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        width  = imageWidth;
        height = imageHeight;
        unit   = imageWidth / 60;

        bounds = new RectF();
    }

    /**
     * Fills five upper half-discs whose flat sides share the row y0 + iconSize/2 - iconSize/30: a
     * large one right of x0, medium ones either side, small ones at both ends. A local unit of
     * iconSize/30 shadows the field; iconSize 360 gives unit 12, radii 72, 45 and 30, and centres
     * at x0+72, x0-12, x0+156, x0+201 and x0-60. The paint is switched to white and left white.
     */
    private void drawWifiIcon(Canvas canvas, float x0, float y0, float iconSize,
                              Path renderPath) {
        blackPaint.setColor(Color.WHITE);

        float unit = iconSize / 30f;

        float middle = iconSize / 2f;
        float xPos = x0 + iconSize/5;
        float yPos = y0 + middle - unit;

        //Large arc
        float HMR = middle * 2 / 5;
        bounds.set(xPos - HMR, yPos - HMR, xPos + HMR, yPos + HMR);
        // Start 180 with sweep 180 and useCenter false traces the top half of the oval; in FILL
        // style the chord closes it into a half-disc.
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

        //Left arc
        float LMR = middle / 4;
        xPos = x0 - unit;
        bounds.set(xPos - LMR, yPos - LMR, xPos + LMR, yPos + LMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

        //Right arc
        xPos = x0 +iconSize/2 - 2*unit;
        bounds.set(xPos - LMR, yPos - LMR, xPos + LMR, yPos + LMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

        //Tiny right arc
        float RMR = middle / 6;
        // Stepping right by LMR puts the tiny arc's centre on the right arc's outer edge.
        xPos = xPos + LMR;
        bounds.set(xPos - RMR, yPos - RMR, xPos + RMR, yPos + RMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

        //Tiny left arc
        xPos = x0 - iconSize/6;
        bounds.set(xPos - RMR, yPos - RMR, xPos + RMR, yPos + RMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);
    }

    /**
     * Same layout as drawWifiIcon but with only the large and two medium half-discs.
     */
    private void drawWifiIconSmall(Canvas canvas, float x0, float y0, float iconSize,
                              Path renderPath) {
        blackPaint.setColor(Color.WHITE);

        float unit = iconSize / 30f;

        float middle = iconSize / 2f;
        float xPos = x0 + iconSize/5;
        float yPos = y0 + middle - unit;

        //Large arc
        float HMR = middle * 2 / 5;
        bounds.set(xPos - HMR, yPos - HMR, xPos + HMR, yPos + HMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

        //Left arc
        float LMR = middle / 4;
        xPos = x0 - unit;
        bounds.set(xPos - LMR, yPos - LMR, xPos + LMR, yPos + LMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

        //Right arc
        xPos = x0 +iconSize/2 - 2*unit;
        bounds.set(xPos - LMR, yPos - LMR, xPos + LMR, yPos + LMR);
        canvas.drawArc(bounds, 180, 180, false, blackPaint);

    }


    /**
     * Returns a new list of six five-colour palettes each call; eight-digit entries are read by
     * parseColor as #AARRGGBB.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> combinations = new LinkedList<>();
        combinations.add(new String[]{"#064b5e","#E3DFB0","#E66C57","#617695","#80ffffff"});

        combinations.add(new String[]{"#cf4444","#E3DFB0","#b34069","#E3DFB0","#80ffffff"});

        combinations.add(new String[]{"#064b5e","#FFFFFF","#ED8E96","#80ffffff","#80ffffff"});

        combinations.add(new String[]{"#bea644","#ee5309","#6CC870","#617695","#80ffffff"});

        combinations.add(new String[]{"#bf7451","#E3DFB0","#ED8E96","#617695","#80ffffff"});

        combinations.add(new String[]{"#064b5e","#E3DFB0","#ED8E96","#00617695","#80ffffff"});

        return combinations;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int middle = width / 3;


        whitePaint.setColor(Color.parseColor(palette[0]));

        path.reset();
        path.moveTo(0,0);
        path.lineTo(width,0);
        path.lineTo(width,height);
        path.lineTo(0,height);
        path.lineTo(0,0);

        canvas.drawPath(path, whitePaint);

        whitePaint.setColor(Color.parseColor(palette[1]));

        // The disc's bottom edge at 0.7*height + width/4 (1614 for 1080 by 1920) falls below the
        // ground polygon drawn next, which hides its lower part.
        canvas.drawCircle(
                width / 2,
                height*7/10,
                width / 4,
               whitePaint
        );


        whitePaint.setColor(Color.parseColor(palette[2]));

        path.reset();

        path.moveTo(
                0,
                height - height / 10
        );

        // Integer arithmetic: for 1080 by 1920 (unit 18) this point is (441, 1324).
        path.lineTo(
                width/3 + unit * 9/2,
                height - height/3 + height/60 +height/150
        );
        path.lineTo(
                width/2,
                height - height/4
        );
        path.lineTo(
                width*3/4,
                height - height/5
        );
        path.lineTo(
                width,
                height - height/6
        );
        // Running down the right edge and back along the bottom closes the area under the ridge;
        // the fill closes the contour to the start.
        path.lineTo(width,height);
        path.lineTo(0,height);

        canvas.drawPath(path, whitePaint);

        path.reset();
        path.moveTo(
                0,
                height - height / 7
        );

        path.lineTo(
                width/3 + unit * 7,
                height - height/3
        );
        path.lineTo(
                width/4,
                height - height/5
        );
        path.lineTo(
                width*3/5,
                height - height/4
        );
        // The contour ends at the bottom-left corner and is filled as if closed.
        path.lineTo(0,height);

        // Needed because the icon helpers leave blackPaint white from the previous frame.
        blackPaint.setColor(Color.BLACK);
        canvas.drawPath(path, blackPaint);

        // For 1080 by 1920 this passes x0 723, y0 736 and iconSize 360.
        drawWifiIcon(
                canvas,
                width*67/100,   //x0
                height*2/5 - height/60,    //y0
                width/3, //iconSize
                path
        );

        // For 1080 by 1920 this passes x0 810, y0 896 and iconSize 216.
        drawWifiIconSmall(
                canvas,
                width*3/4,   //x0
                height*2/5 + height/15,    //y0
                width/5, //iconSize
                path
        );

        drawWifiIcon(
                canvas,
                width*3/4,   //x0
                height/20 + height/40,    //y0
                width/5, //iconSize
                path
        );

        drawWifiIcon(
                canvas,
                width/4,   //x0
                height*1/5 + height/60,    //y0
                width/3, //iconSize
                path
        );

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
