/*
 * Paints a layered landscape wallpaper: a vertical gradient sky with random star dots in its top
 * third, two radial glows, four wave bands from back to front, and three filled glyphs near the
 * bottom. onDraw runs these steps in that order every frame, so later ones cover earlier ones.
 * Every shader, star position and path is rebuilt each time; only sizes, the corner effect and the
 * palette are set in the constructor. The draw methods share strokePaint, gradientPaint and
 * wavePath: several of them replace gradientPaint, and drawGlyph resets strokePaint and wavePath,
 * so each user sets the paint state it needs before drawing.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WaveGradientWallpaper extends WallpaperBase {

    String[] palette; // 0 - waves and glyphs, 1-4 background, 5 stars, 6-9 glow, 10-11 wave gradients
    /**
     * centerX is the horizontal middle (width / 2 in integer math) and centerY the bottom edge,
     * which every wave shape uses as its lower anchor.
     */
    float centerX, centerY;
    int screenWidth,screenHeight;

    //Stroke Paint
    Paint strokePaint, gradientPaint;

    Path wavePath = new Path();
    /**
     * A sixtieth of the width in integer math: at a width of 1080 it is 18, which gives the front
     * band a corner radius of 90.
     */
    int unit;
    CornerPathEffect cornerEffect;

    public WaveGradientWallpaper(Context context, int width, int height, int selPaletteIndex, String customColor) {
        super(context);
        screenWidth = width;
        screenHeight = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);   //Paint used by drawPath
        gradientPaint = new Paint(); //Paint used by gradients

        centerX = (width / 2);
        centerY = height;
        unit = width/60;
        cornerEffect = new CornerPathEffect(unit*5);

        // Only the two built-in palettes can be chosen; any other index falls back to the first.
        List<String[]> possibleColorList = getPossibleColorList();
        if (possibleColorList != null && selPaletteIndex >= 0 && selPaletteIndex < possibleColorList.size()) {
            palette = possibleColorList.get(selPaletteIndex);
        } else {
            palette = possibleColorList.get(0);
        }

    }

    /**
     * Draws a closed wave shape whose top edge follows the given signal.
     *
     * @param circleX        - x of the point where the shape starts and ends
     * @param circleY        - y of the bottom edge of the shape
     * @param waveSignal     - y values of the top edge, spread evenly over the width
     * @param canvas         - the canvas to draw on
     * @param paint          - to draw with
     */
    private void drawWaveShape(float circleX,
                               float circleY,
                               float[] waveSignal,
                               Canvas canvas,
                               Paint paint) {

        wavePath.reset();

        wavePath.moveTo(circleX, circleY);  //point 0 (bottom anchor)
        // The outline runs a fifth of the width past each screen edge, so the closed shape's
        // vertical sides and bottom corners lie off-screen.
        wavePath.lineTo(-screenWidth/5 , circleY);
        wavePath.lineTo(-screenWidth/5, waveSignal[0]);
        wavePath.lineTo(0, waveSignal[0]);

        // The spacing is the width divided by the sample count minus one, in integer math, before
        // it becomes a float. At 1080 / 15 = 72, the loop places samples 1 to 14 at x = 72 to
        // 1008, and the line after it places the last sample at the right edge.
        float increment = screenWidth / (waveSignal.length - 1);
        int counter = 1;
        for (float x = increment; x < screenWidth; x += increment) {
            wavePath.lineTo(x, waveSignal[counter]);
            counter++;
        }

        wavePath.lineTo(screenWidth, waveSignal[waveSignal.length - 1]);
        wavePath.lineTo(screenWidth + screenWidth/5, waveSignal[waveSignal.length - 1]);

        wavePath.lineTo(screenWidth + screenWidth/5, circleY);
        // close() returns to the bottom anchor, so the fill covers everything between the signal
        // and circleY.
        wavePath.close();

        canvas.drawPath(wavePath,paint);

    }

    /**
     * CLAMP with the first stop at 0.1 leaves the top tenth of the screen flat palette[1]; the
     * colour then passes palette[2] and palette[3] at 30% and 50% and reaches palette[4] at the
     * bottom edge.
     */
    private void drawBackgroundGradient(Canvas canvas){

        int[] backgroundGradientColor = new int[]{Color.parseColor(palette[1]), Color.parseColor(palette[2]), Color.parseColor(palette[3]), Color.parseColor(palette[4])};
        float[] backgroundGradientPos = new float[] {0.1f,.3f,.5f, 1f};

        LinearGradient gradient = new LinearGradient(
                screenWidth/2,0,
                screenWidth/2,screenHeight,
                backgroundGradientColor,
                backgroundGradientPos,
                Shader.TileMode.CLAMP);
        // Replaces the shared gradientPaint with a new Paint, so no shader or corner effect left
        // by the last frame's wave layers reaches the background.
        gradientPaint = new Paint();
        gradientPaint.setDither(true);

        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);

        //draw the background gradient
        canvas.drawRect(0,0,screenWidth,screenHeight,gradientPaint);

        // The star dots are stroked, not filled, at strokePaint's current width, which after a
        // reset is the default hairline. randomY needs screenHeight/3 to be above zero.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(palette[5]));

        //create stars
        for (int i=0;i<100;i++){
            canvas.drawCircle(randomX(0,screenWidth),randomY(0,screenHeight/3),2,strokePaint);
        }
    }

    /**
     * Draws two concentric radial discs centred a fifteenth of the width right of centerX and two
     * thirds of the way down: (612, 1280) on a 1080 × 1920 screen. The outer disc has radius
     * width/2 and stays palette[6] out to a fifth of that radius before fading to palette[7]. The
     * inner disc has radius width/4 + 4 × unit (270 + 72 = 342) and stays palette[8] out to 60%
     * before fading to palette[9]. Each disc's rim is drawn in its last colour.
     */
    private void drawGlowOrbs(Canvas canvas, float centerX, float centerY, int unit){

        //Calculate outer glow
        int[] backgroundGradientColor = new int[]{Color.parseColor(palette[6]), Color.parseColor(palette[7])};
        float[] backgroundGradientPos = new float[] {0.2f, 1f};

        RadialGradient gradient = new RadialGradient(
                centerX + screenWidth/15,screenHeight/2 + (screenHeight/6),
                screenWidth/2,
                backgroundGradientColor,
                backgroundGradientPos,
                Shader.TileMode.CLAMP);


        gradientPaint = new Paint();
        gradientPaint.setDither(true);

        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);

        //draw the outer glow
        canvas.drawCircle(centerX + screenWidth/15,screenHeight/2 + (screenHeight/6),screenWidth/2,gradientPaint);

        //Calculate inner glow
        backgroundGradientColor = new int[]{Color.parseColor(palette[8]), Color.parseColor(palette[9])};
        backgroundGradientPos = new float[] {0.6f, 1f};

        int pulse = unit*4;
        gradient = new RadialGradient(
                centerX + screenWidth/15,screenHeight/2 + (screenHeight/6),
                screenWidth/4 + pulse,
                backgroundGradientColor,
                backgroundGradientPos,
                Shader.TileMode.CLAMP);


        gradientPaint = new Paint();
        gradientPaint.setDither(true);

        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);

        //draw the inner glow
        canvas.drawCircle(centerX + screenWidth/15,screenHeight/2 + (screenHeight/6), screenWidth/4 + pulse,gradientPaint);

    }

    /**
     * Draws a filled glyph built from lines and curves.
     *
     * @param x         - left edge of the glyph
     * @param y         - top edge of the glyph
     * @param size      - size of the glyph
     * @param path      - reused path, reset before drawing
     * @param paint     - reused paint, reset before drawing
     * @param color     - fill color
     */
    private void drawGlyph(Canvas canvas, float x, float y, float size, Path path, Paint paint, String color){

        // Coordinates are in twentieths of size; the shape is about size wide but twice size tall,
        // ending at y + 2 * size.
        float unit = size/20;

        // Resetting clears anything the wave layers left on the shared paint, such as the corner
        // effect, so the glyph is always a plain anti-aliased fill.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        path.reset();

        //Point 0
        path.moveTo(x + size/2 - 2*unit, y + 2*size);
        path.lineTo(x + size/2 - 2*unit,y + size + unit);
        path.quadTo(x+size/7,y + size + 2*unit, x + unit, y + size - 2*unit);
        path.lineTo(x + unit,y + 4 * unit);
        path.quadTo(x + 2 *unit, y + 2*unit, x + 3*unit, y + 4 * unit);
        path.lineTo(x + 3*unit,y + size - 3 * unit);
        path.quadTo(x + size/5 + unit,y + size, x + size/2 - 2*unit, y + size - 2 * unit);
        path.lineTo(x + size/2 - 2*unit ,y + 3 * unit);
        path.quadTo(x + size/2, y + unit, x + size/2 + 2*unit,y + 3 * unit);
        path.lineTo(x + size/2 + 2*unit , y + 2 * size - 10 * unit);
        path.quadTo(x + 3*size/5 + 3*unit,y + 2 * size - 8 * unit, x + size - size/5 + unit,y + 2 * size - 11 * unit);
        path.lineTo(x + size - size/5 + unit, y + size/2);
        path.quadTo(x + size - size / 5 + 2*unit, y + size/2 - 2 * unit, x + size - size / 5 + 3*unit, y + size/2);
        path.lineTo(x + size - size / 5 + 3*unit, y + 2 * size - 10 * unit);
        path.quadTo(x + size - 3*unit,y + 3 * size/2 + 4 * unit,x + size - size/2 + 2*unit,y + 3 * size/2 + 3 * unit);
        path.lineTo(x + size - size/2 + 2*unit,y + 2 * size);
        path.lineTo(x + size/2 - 2*unit, y + 2*size);

        canvas.drawPath(path, paint);
    }

    /**
     * The front band is a solid palette[0] fill with the constructor's corner effect, its baseline
     * a fifteenth of the height above the bottom. On 1080 × 1920 the baseline is 1920 - 128 = 1792
     * and the swing step is 1080 / 35 = 30, so the crest at sample 13 reaches 1792 - 105 = 1687.
     */
    private void drawWaveLayer0(Canvas canvas, float centerX, float centerY, int unit) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setPathEffect(cornerEffect);

        float offsetVertical = screenHeight/15;
        float[] waveSignal = new float[16];
        int offsetHorizontal = screenWidth/35;

        float waveLayerBaseLine = centerY - offsetVertical;

        waveSignal[0] = waveLayerBaseLine - offsetHorizontal;
        waveSignal[1] = waveLayerBaseLine - offsetHorizontal - unit;
        waveSignal[2] = waveLayerBaseLine - offsetHorizontal;
        waveSignal[3] = waveLayerBaseLine - 0.5f*offsetHorizontal;

        waveSignal[4] = waveLayerBaseLine - offsetHorizontal*.25f;
        waveSignal[5] = waveLayerBaseLine + offsetHorizontal*.25f;
        waveSignal[6] = waveLayerBaseLine;
        waveSignal[7] = waveLayerBaseLine;

        waveSignal[8] = waveLayerBaseLine;
        waveSignal[9] = waveLayerBaseLine - offsetHorizontal;
        waveSignal[10] = waveLayerBaseLine - offsetHorizontal*2;
        waveSignal[11] = waveLayerBaseLine - 2.5f*offsetHorizontal;
        waveSignal[12] = waveLayerBaseLine - offsetHorizontal*3;
        waveSignal[13] = waveLayerBaseLine - 3.5f*offsetHorizontal;
        waveSignal[14] = waveSignal[11];
        // Ending on the first sample's value makes the band meet the right edge at the height it
        // leaves the left edge.
        waveSignal[15] = waveSignal[0];

        drawWaveShape(centerX, centerY, waveSignal, canvas, strokePaint);
    }

    private void drawWaveLayer1(Canvas canvas, float centerX, float centerY, int unit) {

        float offsetVertical = screenHeight/15;
        float[] waveSignal = new float[16];
        int offsetHorizontal = screenWidth/35;

        // The baseline sits two fifteenths of the height above the bottom, at 1664 on a 1920-high
        // screen.
        float waveLayerBaseLine = centerY - 2*offsetVertical;

        waveSignal[0] = waveLayerBaseLine + offsetHorizontal;
        waveSignal[1] = waveLayerBaseLine + offsetHorizontal;
        waveSignal[2] = waveLayerBaseLine - offsetHorizontal*2;
        waveSignal[3] = waveLayerBaseLine - offsetHorizontal*1.8f;

        waveSignal[4] = waveLayerBaseLine - offsetHorizontal;
        waveSignal[5] = waveLayerBaseLine - offsetHorizontal*0.25f;
        waveSignal[6] = waveLayerBaseLine;
        waveSignal[7] = waveLayerBaseLine - offsetHorizontal*5;

        waveSignal[8] = waveLayerBaseLine - offsetHorizontal*5.5f;
        waveSignal[9] = waveLayerBaseLine - offsetHorizontal*4;
        waveSignal[10] = waveLayerBaseLine + offsetHorizontal*.5f;
        waveSignal[11] = waveLayerBaseLine + offsetHorizontal*.8f;
        waveSignal[12] = waveLayerBaseLine - offsetHorizontal*3;
        waveSignal[13] = waveLayerBaseLine - offsetHorizontal*2;
        waveSignal[14] = waveLayerBaseLine - 2.5f*offsetHorizontal;
        waveSignal[15] = waveSignal[2];

        // The gradient runs from six swing steps above the baseline (1664 - 180 = 1484) to the
        // bottom of the screen. It stays palette[11] through the first 40% of that span, then
        // blends to palette[8].
        LinearGradient gradient = new LinearGradient(
                screenWidth/2,waveLayerBaseLine - offsetHorizontal*6,
                screenWidth/2,screenHeight,
                new int[]{Color.parseColor(palette[11]), Color.parseColor(palette[8])},
                new float[] {0.4f, 1},
                Shader.TileMode.CLAMP);
        // This layer reuses the Paint currently held in gradientPaint, which in onDraw's order is
        // the one drawWaveLayer2 has just drawn with. It resets only dither, shader, style and
        // corner effect, so any other setting on that paint carries over.
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(unit*5));

        drawWaveShape(centerX, centerY, waveSignal, canvas, gradientPaint);
    }

    private void drawWaveLayer2(Canvas canvas, float centerX, float centerY, int unit) {

        float offsetVertical = screenHeight/15;
        float[] waveSignal = new float[16];
        int offsetHorizontal = screenWidth/35;

        // The baseline is three fifteenths up (1536 on a 1920-high screen). Sample 14, six swing
        // steps above it, is the band's highest point and is where the gradient starts.
        float waveLayerBaseLine = centerY - 3*offsetVertical;

        waveSignal[0] = waveLayerBaseLine + offsetHorizontal*.5f;
        waveSignal[1] = waveLayerBaseLine + offsetHorizontal*2;
        waveSignal[2] = waveLayerBaseLine - offsetHorizontal*1;
        waveSignal[3] = waveLayerBaseLine - offsetHorizontal*2;

        waveSignal[4] = waveLayerBaseLine - offsetHorizontal*4;
        waveSignal[5] = waveLayerBaseLine - offsetHorizontal*5.5f;
        waveSignal[6] = waveLayerBaseLine - offsetHorizontal*3;
        waveSignal[7] = waveLayerBaseLine + offsetHorizontal*2;

        waveSignal[8] = waveLayerBaseLine + offsetHorizontal*2;
        waveSignal[9] = waveLayerBaseLine + offsetHorizontal*1.5f;
        waveSignal[10] = waveLayerBaseLine + offsetHorizontal*.5f;
        waveSignal[11] = waveLayerBaseLine + offsetHorizontal*.2f;

        waveSignal[12] = waveLayerBaseLine;
        waveSignal[13] = waveLayerBaseLine - offsetHorizontal*3;
        waveSignal[14] = waveLayerBaseLine - offsetHorizontal*6;
        waveSignal[15] = waveSignal[2];

        LinearGradient gradient = new LinearGradient(
                screenWidth/2,waveSignal[14],
                screenWidth/2,screenHeight,
                new int[]{Color.parseColor(palette[10]), Color.parseColor(palette[8])},
                new float[] {0.25f, 1},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Farther bands use smaller corner radii: unit × 5 for the two front bands, × 3 here and ×
        // 2 for the back band.
        gradientPaint.setPathEffect(new CornerPathEffect(unit*3));

        drawWaveShape(centerX, centerY, waveSignal, canvas, gradientPaint);
    }

    private void drawWaveLayer3(Canvas canvas, float centerX, float centerY, int unit) {

        float offsetVertical = screenHeight/15;
        float[] waveSignal = new float[16];
        int offsetHorizontal = screenWidth/35;

        // The back band's baseline is five fifteenths up, which puts it at 1280 on a 1080 × 1920
        // screen, the glow centre's height there. Its gradient starts at sample 14, but sample 15
        // rises one swing step higher, so the rightmost crest lies in the flat palette[4] part.
        float waveLayerBaseLine = centerY - 5*offsetVertical;

        waveSignal[0] = waveLayerBaseLine - offsetHorizontal*2;
        waveSignal[1] = waveLayerBaseLine;
        waveSignal[2] = waveLayerBaseLine - offsetHorizontal;
        waveSignal[3] = waveLayerBaseLine - offsetHorizontal*2;

        waveSignal[4] = waveLayerBaseLine + offsetHorizontal*2;
        waveSignal[5] = waveLayerBaseLine + offsetHorizontal*1.5f;
        waveSignal[6] = waveLayerBaseLine;
        waveSignal[7] = waveLayerBaseLine + offsetHorizontal;

        waveSignal[8] = waveLayerBaseLine + offsetHorizontal*2.5f;
        waveSignal[9] = waveLayerBaseLine + offsetHorizontal*5;
        waveSignal[10] = waveLayerBaseLine + offsetHorizontal*4.5f;
        waveSignal[11] = waveLayerBaseLine + offsetHorizontal*5.5f;

        waveSignal[12] = waveLayerBaseLine + offsetHorizontal*2.5f;
        waveSignal[13] = waveLayerBaseLine;
        waveSignal[14] = waveLayerBaseLine - offsetHorizontal*5;
        waveSignal[15] = waveLayerBaseLine - offsetHorizontal*6;

        LinearGradient gradient = new LinearGradient(
                screenWidth/2,waveSignal[14],
                screenWidth/2,screenHeight,
                new int[]{Color.parseColor(palette[4]), Color.parseColor(palette[8])},
                new float[] {0.5f, 1},
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(unit*2));

        drawWaveShape(centerX, centerY, waveSignal, canvas, gradientPaint);
    }

    /**
     * Returns a value in [min, max) from a new Random on each call; max must exceed min or nextInt
     * throws IllegalArgumentException.
     */
    public int randomX(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min)) + min;
    }

    public int randomY(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min)) + min;
    }

    /**
     * Two palettes of twelve entries each. Color.parseColor reads six-digit entries as fully
     * opaque and takes the first pair of an eight-digit entry as alpha, so "#00ef865d" gives the
     * outer glow a fully transparent rim.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> colorPalettes = new LinkedList<>();

        // 0 - traceColor, 1-4 background gradient, 5 stars, 6-7 outer glow, 8-9 inner glow, 10-11 wave gradients

        colorPalettes.add(new String[]{
                "#2c0216",

                "#FF2d013d",
                "#FF500f3c",
                "#FF7F223e",
                "#FFc73041",
                "#b3FFFFFF",

                "#FFef865d",
                "#00ef865d",

                "#FFf96943",
                "#FFc9303a",
                "#FFa51f3c",
                "#FF790d27",
        });


        // Entries 3 and 4 of this palette are the same colour, so the lower half of its background
        // gradient is flat.
        colorPalettes.add(new String[]{
                "#2c0216", //traceColor
                //background
                "#BF040C0E",

                "#4D040C0E",

                "#FFBF9D7A",
                "#FFBF9D7A",
                //particles
                "#b3FFFFFF",

                //orb stage one
                "#FFeca55c",
                "#00ef865d",

                //orb stage two

                "#FFf96943",
                "#FFfd9c5a",

                "#BF9D7A",
                "#FFBF9D7A",

        });




        return colorPalettes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Calls run back to front and each paints over the ones before it, so reordering them
        // changes which layer hides which.
        drawBackgroundGradient(canvas);
        drawGlowOrbs(canvas, centerX, centerY, unit);
        drawWaveLayer3(canvas, centerX, centerY, unit);
        drawWaveLayer2(canvas, centerX, centerY, unit);
        drawWaveLayer1(canvas, centerX, centerY, unit);
        drawWaveLayer0(canvas, centerX, centerY, unit);

        strokePaint.setStyle(Paint.Style.STROKE);

        // On 1080 × 1920 (unit 18), the first glyph starts at (36, 1482) with size 180 and reaches
        // y = 1842, over the front band; the other two are smaller and sit further right.
        drawGlyph(canvas,unit*2,screenHeight - screenHeight/5 - unit*3, screenWidth/6, wavePath, strokePaint, palette[0]);
        drawGlyph(canvas,screenWidth/2,screenHeight - screenHeight/10 - unit*3, screenWidth/15, wavePath, strokePaint, palette[0]);
        drawGlyph(canvas,screenWidth - screenWidth/5,screenHeight - screenHeight/6 - unit*5, screenWidth/9, wavePath, strokePaint, palette[0]);
    }


    @Override
    public boolean isAnimated() {
        return true;
    }
}
