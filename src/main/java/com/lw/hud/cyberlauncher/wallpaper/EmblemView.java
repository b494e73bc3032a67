/*
 * Draws a fixed emblem as a launcher wallpaper from layered filled paths. The constructor picks
 * one of eight four-colour palettes by index and builds the paints once. onDraw then clears to
 * palette entry 1 and draws each shape in turn, with later shapes painting over earlier ones.
 * Every coordinate comes from the width and height passed to the constructor and from unit, so the
 * emblem scales with those values rather than with the canvas.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class EmblemView extends WallpaperBase {
    /**
     * unit is width/35 in integer division, so a width of 1080 gives 30 and strokeWidth 60. A
     * width under 35 gives a unit of 0, which makes every inset shape coincide with its outer one.
     */
    int width, height, unit, strokeWidth;
    Paint gradientPaint, outlinePaint, accentPaint, fillPaint, lightPaint, darkPaint, shadowPaint,highlightPaint;
    Path path;
    private String[] palette;

    public EmblemView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> paletteList = getPossibleColorList();
        // Any index outside the list, including -1, falls back to the first palette.
        // getPossibleColorList itself assigns palette while building the list, so the chosen entry
        // must be stored after that call returns.
        if (paletteList != null && colorIndex >= 0 && colorIndex < paletteList.size()) {
            palette = paletteList.get(colorIndex);
        } else {
            palette = paletteList.get(0);
        }

        this.width = width;
        this.height = height;
        unit = width/35;
        strokeWidth = unit*2;

        int quarterWidth = width/4;
        int fifthWidth = width/5;
        Shader shader = new LinearGradient(width/2, 0, width/2, height, new int[]{Color.parseColor(palette[0]),
                Color.parseColor(palette[1])}, new float[]{0, 0.7f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(shader);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(palette[2]));
        outlinePaint.setStrokeWidth(strokeWidth);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.parseColor(palette[3]));
        accentPaint.setStrokeWidth(strokeWidth);


        // fillPaint and darkPaint use palette entry 1, the same colour as the background, so
        // shapes drawn with them cut back to the background. lightPaint, highlightPaint and
        // shadowPaint use entry 2.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);


         highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setDither(true);
        highlightPaint.setColor(Color.parseColor(palette[2]));
        highlightPaint.setStrokeWidth(4);
        highlightPaint.setStyle(Paint.Style.FILL);

        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setDither(true);
        lightPaint.setColor(Color.parseColor(palette[2]));
        lightPaint.setStrokeWidth(4);
        lightPaint.setStyle(Paint.Style.FILL);

        darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint.setDither(true);
        darkPaint.setColor(Color.parseColor(palette[1]));
        darkPaint.setStrokeWidth(4);
        darkPaint.setStyle(Paint.Style.FILL);
        // The corner effect rounds the corners of rectangles drawn with this paint by a fixed
        // radius of 15 that does not scale with unit.
        darkPaint.setPathEffect(new CornerPathEffect(15));

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor(palette[2]));
        shadowPaint.setStrokeWidth(4);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setPathEffect(new CornerPathEffect(15));

        path = new Path();
        Path wonky = new Path();

    }
    @Override
    public List<String[]> getPossibleColorList() {
        // Each add also assigns the palette field, so after this call palette holds the last entry
        // until the caller replaces it.
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(palette = new String[]{"#000000", "#000000","#80ffffff", "#0E59E8"});
        possibleColorList.add(palette = new String[]{"#011A27", "#011A27","#80ffffff", "#063852"});
        possibleColorList.add(palette = new String[]{"#363237", "#363237","#80ffffff", "#063852"});
        possibleColorList.add(palette = new String[]{"#4d135d", "#4d135d","#80ffffff", "#063852"});
        possibleColorList.add(palette = new String[]{"#107156", "#107156","#80ffffff", "#063852"});
        possibleColorList.add(palette = new String[]{"#7b3056", "#7b3056","#80ffffff", "#063852"});
        possibleColorList.add(palette = new String[]{"#3a6124", "#3a6124","#80ffffff", "#063852"});
        possibleColorList.add(palette = new String[]{"#3e1414", "#3e1414","#80ffffff", "#063852"});
        return possibleColorList;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas with the background colour, so each draw starts from a clean
        // base.
        canvas.drawColor(Color.parseColor(palette[1]));

        // Outer dome. For 1080x1920 with unit 30, it runs from the centre (540,960) to (300,640),
        // arcs up through control point (513,213) to (720,640), then curves back to the centre.
        path = new Path();
        path.moveTo(width/2, height/2);
        path.quadTo(width*34/100, height*42/100, width*1/4+unit, height*1/3);
        path.quadTo(width/2-width/40,height/9,width-(width/4)-unit*3, height*1/3);
        path.quadTo(width-width*34/100,height*40/100, width/2, height/2);
        canvas.drawPath(path, lightPaint);

        // Inner dome in the background colour, starting at (540,912). Its top control sits lower,
        // at (513,480), and its ends are inset to (330,640) and (690,640). Only a crescent rim of
        // the outer dome stays visible.
        path = new Path();
        path.moveTo(width/2, height/2-height/40);
        path.quadTo(width*37/100, height*42/100, width*1/4+unit*2, height*1/3);
        path.quadTo(width/2-width/40, height/4, width-(width/4)-unit*4, height*1/3);
        path.quadTo(width-width*34/100-unit, height*40/100, width/2, height/2-height/40);
        canvas.drawPath(path, fillPaint);

        // Bowl shape: a straight top edge from (387,640) to (648,640) closed by a curve dipping to
        // control point (540,864), in the example size.
        path = new Path();
        path.moveTo(width*2/5-unit*3/2, height/2-height/6);
        path.lineTo(width*3/5, height/2-height/6);
        path.quadTo(width/2,height/2-height/20, width*2/5-unit*3/2,height/2-height/6);
        canvas.drawPath(path, lightPaint);

        // One Path object is reset and reused for every later shape. Left wing: the fill closes
        // the open contour back to the start, so the last lineTo to (540,1286) forms the bottom
        // edge and the wing tip reaches x=30.
        path.reset();
        path.moveTo(width/2-unit, height/2);
        path.quadTo(width*36/100-unit,height*45/100, width*28/100,height*38/100);
        path.quadTo(width*5/100-unit, height*50/100, unit, height*67/100);
        path.lineTo(width/2,height*67/100);
        canvas.drawPath(path, highlightPaint);

        // Right wing, mirroring the left one about the centre but with its own offsets. In the
        // example it starts at (555,960) and its tip lands at (1050,1286).
        path.reset();
        path.moveTo(width-width/2+unit/2, height/2);
        path.quadTo(width-width*36/100+unit/2,height*45/100, width-width*32/100,height*38/100);
        path.quadTo(width-width*5/100+unit/2, height*50/100, width-unit, height*67/100);
        path.lineTo(width-width/2,height*67/100);
        canvas.drawPath(path, highlightPaint);

        // Body rectangle in the background colour, (216,864) to (864,1248) in the example. It cuts
        // out the middle of both wings.
        path.reset();
        path.moveTo(width/5, height/2-height/20);
        path.lineTo(width-width/5, height/2-height/20);
        path.lineTo(width-width/5, height*65/100);
        path.lineTo(width/5, height*65/100);
        path.lineTo(width/5, height/2-height/20);
        path.close();
        canvas.drawPath(path, darkPaint);

        // The same rectangle inset by one unit on every side in the light colour. This leaves a
        // unit-wide background border around the panel.
        path.reset();
        path.moveTo(width/5+unit, height/2-height/20+unit);
        path.lineTo(width-width/5-unit, height/2-height/20+unit);
        path.lineTo(width-width/5-unit, height*65/100-unit);
        path.lineTo(width/5+unit, height*65/100-unit);
        path.lineTo(width/5+unit, height/2-height/20+unit);
        path.close();
        canvas.drawPath(path, shadowPaint);


        // Base bar from x=w/6 to w-w/6, lifted by h/50, giving (180,1210) to (900,1306) in the
        // example. It overlaps the bottom of the body.
        path.reset();
        path.moveTo(width/6, height*65/100-height/50);
        path.lineTo(width-width/6, height*65/100-height/50);
        path.lineTo(width-width/6, height*70/100-height/50);
        path.lineTo(width/6, height*70/100-height/50);
        path.lineTo(width/6, height*65/100-height/50);
        path.close();
        canvas.drawPath(path, darkPaint);

        path.reset();
        path.moveTo(width/6+unit, height*65/100+unit-height/50);
        path.lineTo(width-width/6-unit, height*65/100+unit-height/50);
        path.lineTo(width-width/6-unit, height*70/100-unit-height/50);
        path.lineTo(width/6+unit, height*70/100-unit-height/50);
        path.lineTo(width/6+unit, height*65/100+unit-height/50);
        path.close();
        canvas.drawPath(path, shadowPaint);

        // Small block six units wide, (270,1190) to (450,1248), inset by half a unit for its
        // panel. It is drawn after the base bar, so it covers the bar's top edge where they
        // overlap.
        path.reset();
        path.moveTo(width/4, height*3/5+height/50);
        path.lineTo(width/4+unit*6, height*3/5+height/50);
        path.lineTo(width/4+unit*6, height*65/100);
        path.lineTo(width/4, height*65/100);
        path.lineTo(width/4, height*3/5+height/50);
        path.close();
        canvas.drawPath(path, darkPaint);

        path.reset();
        path.moveTo(width/4+unit/2, height*3/5+height/50+unit/2);
        path.lineTo(width/4+unit*5+unit/2, height*3/5+height/50+unit/2);
        path.lineTo(width/4+unit*5+unit/2, height*65/100-unit/2);
        path.lineTo(width/4+unit/2, height*65/100-unit/2);
        path.lineTo(width/4+unit/2, height*3/5+height/50+unit/2);
        path.close();
        canvas.drawPath(path, shadowPaint);

        // Mirror of the previous block measured from the right edge, (630,1190) to (810,1248) in
        // the example.
        path.reset();
        path.moveTo(width-width/4, height*3/5+height/50);
        path.lineTo(width-width/4-unit*6, height*3/5+height/50);
        path.lineTo(width-width/4-unit*6, height*65/100);
        path.lineTo(width-width/4, height*65/100);
        path.lineTo(width-width/4, height*3/5+height/50);
        path.close();
        canvas.drawPath(path, darkPaint);

        path.reset();
        path.moveTo(width-width/4-unit/2, height*3/5+height/50+unit/2);
        path.lineTo(width-width/4-unit*6+unit/2, height*3/5+height/50+unit/2);
        path.lineTo(width-width/4-unit*6+unit/2, height*65/100-unit/2);
        path.lineTo(width-width/4-unit/2, height*65/100-unit/2);
        path.lineTo(width-width/4-unit/2, height*3/5+height/50+unit/2);
        path.close();
        canvas.drawPath(path, shadowPaint);
    }



    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
