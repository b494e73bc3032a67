/*
 * Paints a fixed layered landscape wallpaper: a vertical two-colour background, a white disc,
 * seven filled wave bands and a dark silhouette along the right edge. The constructor picks one of
 * five nine-colour palettes by theme index and builds the paints. onDraw then calls the band
 * helpers in painter's order, and each helper turns its row of heights into a closed polygon
 * through drawWave. All shapes reuse wavePath, strokePaint and fillPaint, so every drawing step
 * resets the path and sets its colour before use.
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

public class WaveThemeView extends WallpaperBase {

    /**
     * Base size step, width/60 in integer division; a 1080-pixel-wide view gives 18, and widths
     * below 60 give 0.
     */
    int unit;
    int width, height;
    Paint strokePaint, fillPaint;
    Path wavePath;
    /**
     * Background shader, kept in a field because the layer helpers replace fillPaint and onDraw
     * must put this shader back.
     */
    private final LinearGradient gradient;
    /**
     * Nine colour strings: 0 and 1 for the background, 2 to 6 for the wave bands, 7 for the ridge,
     * and 8 for the bottom layer and the right-edge silhouette.
     */
    String[] palette;
    private RectF bounds;

    public WaveThemeView(Context c, int width, int height, int theme) {
        super(c);
        this.width = width;
        this.height = height;

        unit = width/60;
        List<String[]> colorsList = getPossibleColorList();

        // A theme index outside 0..size-1 falls back to the first palette.
        if (colorsList != null && theme >= 0 && theme < colorsList.size()) {
            palette = colorsList.get(theme);
        } else {
            palette = colorsList.get(0);
        }
        wavePath = new Path();
        bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);
        strokePaint.setColor(Color.BLACK);

        // The gradient runs vertically from a tenth of the height above the top down to the
        // bottom, so stops 0.2 and 0.5 land at 0.12 and 0.45 of the height. For height 1920 that
        // is y 230 and 864: solid palette[0] above, a blend between, and palette[1] clamped below.
        gradient = new LinearGradient(width/2, -height/10, width/2, height,
                new int[] {Color.parseColor(palette[0]), Color.parseColor(palette[1])},
                new float[] {0.2f, 0.5f},
                Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);
        new RectF();
    }

    // Fills the area between the wave points (spread evenly across the width) and the line at y,
    // extending a fifth of the width beyond both edges.
    private void drawWave (float x, float y, float lines[], Canvas c, Paint paint) {
        // Starts on the baseline at (x, y), runs left to x = -width/5, rises to the first height,
        // and steps across the heights. It then leaves past the right edge and closes back to the
        // start, filling everything between the wave and the baseline.
        wavePath.reset();
        wavePath.moveTo(x, y);
        wavePath.lineTo(-width/5, y);
        wavePath.lineTo(-width/5, lines[0]);
        wavePath.lineTo(0, lines[0]);
        // Integer division: 1080 wide with 11 heights gives 108, and with 19 heights gives 60.
        float margin = width/(lines.length-1);
        // i walks 108, 216 … 972 while j picks heights 1 to 9; the last height is pinned to the
        // right edge just after the loop.
        for (float i=margin,j=1;i<this.width;i+=margin,j++) {
            wavePath.lineTo(i, lines[(int)j]);
        }
        wavePath.lineTo(width, lines[lines.length-1]);
        wavePath.lineTo(width+width/5, lines[lines.length-1]);
        wavePath.lineTo(width+width/5, y);
        // Closing returns to (x, y), which seals the bottom edge along the baseline.
        wavePath.close();
        c.drawPath(wavePath, paint);
    }

    /**
     * Ridge band in palette[7], with heights swinging above and below a line three tenths of the
     * height above the baseline.
     */
    private void drawRidgeLayer(Canvas c, float x, float y, int unit) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[7]));
        float baseY = y;
        // Each step subtracts the integer height/10, so height 1920 at a baseline of 2112 moves y
        // to 1536.
        y -= height/10;
        y -= height/10;
        y -= height/10;
        int offset = width/35;
        float data[] = new float[11];
        data[0] = y-offset*4;
        data[1] = y-offset*2;
        data[2] = y-offset*2.5f;
        data[3] = y;
        data[4] = y+offset*2;
        data[5] = y+offset*2.5f;
        data[6] = y+offset*2.3f;
        data[7] = y+offset*2.5f;
        data[8] = y-offset*1;
        data[9] = y-offset*1.5f;
        data[10] = y-offset*4.5f;
        drawWave(x, baseY, data, c, strokePaint);
    }

    /**
     * Bottom band; both gradient stops are palette[8], so it fills as a single colour.
     */
    private void drawGradientLayer(Canvas c, float x, float y, int unit) {
        float baseY = y;
        y -= height/10;
        y -= height/10;
        y -= height/10;
        int offset = width/35;
        float data[] = new float[11];
        data[0] = y-offset*12;
        data[1] = y-offset*11;
        data[2] = y-offset*2;
        data[3] = y-offset*9;
        data[4] = y-offset*4.5f;
        data[5] = y-offset*2;
        data[6] = y-offset*2;
        data[7] = y-offset*2.5f;
        data[8] = y-offset*3;
        data[9] = y-offset*3;
        data[10] = y-offset*5.5f;
        LinearGradient gradient = new LinearGradient(width/2, y-offset*5, width/2, height,
                new int[] {Color.parseColor(palette[8]), Color.parseColor(palette[8])},
                new float[] {0.0f, 0.3f},
                Shader.TileMode.CLAMP);
        // This replaces the field, so fillPaint no longer holds the background gradient; onDraw
        // restores it on the next frame.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);

        drawWave(x, baseY, data, c, fillPaint);
    }

    /**
     * Sixteen heights, all above y, shaded from palette[3] at the top to palette[2].
     */
    private void drawDualGradientLayer(Canvas c, float x, float y, int unit) {
        float baseY = y;
        // height/10 is truncated before the multiply: for height 1920 this gives 192*3.3 = 633.6.
        y -= height/10*3.3f;
        int offset = width/35;
        float data[] = new float[16];
        data[0] = y-offset*5.5f;
        data[1] = y-offset*4;
        data[2] = y-offset*6;

        data[3] = y-offset*4;
        data[4] = y-offset*8;
        data[5] = y-offset*8;
        data[6] = y-offset*9;
        data[7] = y-offset*3.5f;

        data[8] = y-offset*5;
        data[9] = y-offset*4;
        data[10] = y-offset*6;

        data[11] = y-offset*4.5f;
        data[12] = y-offset*5;
        data[13] = y-offset*4;
        data[14] = y-offset*6;
        data[15] = y-offset*4.5f;

        LinearGradient gradient = new LinearGradient(width/2, y-offset*3, width/2, height,
                new int[] {Color.parseColor(palette[3]), Color.parseColor(palette[2])},
                new float[] {0.0f, 0.2f},
                Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        drawWave(x, baseY, data, c, fillPaint);
    }

    /**
     * Nineteen heights, all 0.5 to 2 offsets above y, giving a thin, lightly rippled band in the
     * given colour.
     */
    private void drawUpperWave(Canvas c, float x, float y, int unit, String color) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(color));
        float baseY = y;
        // Height 1920, width 1080 and baseline 1920 give y = 1920 - 672 = 1248 and offset 30, so
        // the heights span 1188 to 1233.
        y -= height/10*3.5f;
        int offset = width/35;
        float data[] = new float[19];
        data[0] = y-offset*2;
        data[1] = y-offset*1;
        data[2] = y-offset*1;
        data[3] = y-offset*1.5f;
        data[4] = y-offset*2;
        data[5] = y-offset*1.5f;
        data[6] = y-offset*1.2f;
        data[7] = y-offset*2;
        data[8] = y-offset*1.3f;
        data[9] = y-offset*1.5f;
        data[10] = y-offset*0.5f;
        data[11] = y-offset*2;
        data[12] = y-offset*1;
        data[13] = y-offset*1;
        data[14] = y-offset*1.5f;
        data[15] = y-offset*2;
        data[16] = y-offset*1.5f;
        data[17] = y-offset*1.2f;
        data[18] = y-offset*2;
        drawWave(x, baseY, data, c, strokePaint);
    }

    /**
     * Same spacing as drawUpperWave, but the first nine heights sit above y and the last ten
     * below, so the band steps down to the right.
     */
    private void drawCrestWave(Canvas c, float x, float y, int unit, String color) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(color));
        float baseY = y;
        y -= height/10*3.5f;
        int offset = width/35;
        float data[] = new float[19];
        data[0] = y-offset*2;
        data[1] = y-offset*1;
        data[2] = y-offset*1;
        data[3] = y-offset*1.5f;
        data[4] = y-offset*2;
        data[5] = y-offset*1.5f;
        data[6] = y-offset*1.2f;
        data[7] = y-offset*2;
        data[8] = y-offset*1.3f;
        data[9] = y+offset*1.5f;
        data[10] = y+offset*0.5f;
        data[11] = y+offset*2;
        data[12] = y+offset*1;
        data[13] = y+offset*1;
        data[14] = y+offset*1.5f;
        data[15] = y+offset*2;
        data[16] = y+offset*1.5f;
        data[17] = y+offset*1.2f;
        data[18] = y+offset*2;
        drawWave(x, baseY, data, c, strokePaint);
    }

    /**
     * Mirror of drawCrestWave: the first fourteen heights sit below y and the last five above, so
     * the band rises at the right.
     */
    private void drawLowerWave(Canvas c, float x, float y, int unit, String color) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(color));
        float baseY = y;
        y -= height/10*3.5f;
        int offset = width/35;
        float data[] = new float[19];
        data[0] = y+offset*2;
        data[1] = y+offset*1;
        data[2] = y+offset*1;
        data[3] = y+offset*1.5f;
        data[4] = y+offset*2;
        data[5] = y+offset*1.5f;
        data[6] = y+offset*1.2f;
        data[7] = y+offset*2;
        data[8] = y+offset*1.3f;
        data[9] = y+offset*1.5f;
        data[10] = y+offset*0.5f;
        data[11] = y+offset*2;
        data[12] = y+offset*1;
        data[13] = y+offset*1;
        data[14] = y-offset*1.5f;
        data[15] = y-offset*2;
        data[16] = y-offset*1.5f;
        data[17] = y-offset*1.2f;
        data[18] = y-offset*2;
        drawWave(x, baseY, data, c, strokePaint);
    }

    /**
     * Five palettes of nine colours each; the theme index selects one in the constructor.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        String[] s = {"#f15956", "#F05856", "#D14f56", "#A04351", "#71364A", "#562B43", "#40243B", "#271b37", "#091430"};
        list.add(s);
        s = new String[]{"#a2ab58", "#a2ab58", "#308c85", "#15827a", "#176e67", "#055952", "#054d47", "#003834", "#001211"};
        list.add(s);
        s = new String[]{"#4A00E0", "#8E2DE2", "#8a28b8", "#6d0b9c", "#5c2278", "#3e005c", "#381947", "#28003b", "#100017"};
        list.add(s);
        s = new String[]{"#38ef7d", "#11998e", "#308c85", "#15827a", "#176e67", "#055952", "#054d47", "#003834", "#001211"};
        list.add(s);
        s = new String[]{"#0F2027", "#203A43", "#2C5364", "#244452", "#1c333d", "#1d3b47", "#172b33", "#102229", "#0f1c21"};
        list.add(s);
        return list;
    }
    /**
     * Draws the whole scene from scratch each time; later layers cover earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set(0, 0, width, height);
        // Puts the background gradient back, because the layer helpers leave fillPaint holding
        // their own shaders.
        fillPaint.setShader(gradient);
        canvas.drawRect(bounds, fillPaint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.FILL);

        // The centre sits at height*13/20 (1248 for 1920), the same line as the first upper wave's
        // y, so that band hides the lower half of the disc.
        canvas.drawCircle(width/3, height*3/5+height/20, width/4, strokePaint);

        wavePath.reset();

        // Baselines move down from height to height + height/3 as the layers go on. Each helper
        // lifts its wave a fixed fraction above its baseline, so the later, lower-based bands
        // overlap the earlier ones near the bottom.
        drawUpperWave(canvas, width/2, height, unit, palette[2]);
        drawDualGradientLayer(canvas, width/2, height+height/18, unit);
        drawUpperWave(canvas, width/2, height+height/18, unit, palette[4]);
        drawCrestWave(canvas, width/2, height+height/10, unit, palette[5]);
        drawLowerWave(canvas, width/2, height+height/10, unit, palette[6]);
        drawRidgeLayer(canvas, width/2, height+height/10, unit);
        drawGradientLayer(canvas, width/2, height+height/3, unit);
        //draw lines
        strokePaint.setStyle(Paint.Style.FILL);
        // Right-edge silhouette in palette[8], built from unit-sized steps inward from the right
        // edge.
        strokePaint.setColor(Color.parseColor(palette[8]));
        wavePath.reset();

        // A polygon running from two fifths of the height down to the bottom. Its left boundary
        // steps inward from 5 to 13 units from the right edge, while its right side follows the
        // edge itself.
        wavePath.moveTo(width, height*2/5);
        wavePath.lineTo(width-unit*5, height*2/5);
        wavePath.lineTo(width-unit*8, height*2/5+height/120);
        wavePath.lineTo(width-unit*5, height*3/5-height/40);
        wavePath.lineTo(width-unit*8, height*4/5);
        wavePath.lineTo(width-unit*10, height*90/100);
        wavePath.lineTo(width-unit*10, height*95/100);
        wavePath.lineTo(width-unit*13, height);
        wavePath.lineTo(width, height);
        wavePath.lineTo(width, height*2/5);
        canvas.drawPath(wavePath, strokePaint);
        // drawLine ignores the fill style and uses the stroke width of 3 that drawRidgeLayer last
        // set on strokePaint.
        canvas.drawLine(width-unit*5, height*2/5, width-unit*5, height*2/5-height/40, strokePaint);
        canvas.drawLine(width-unit*4, height*2/5-height/40, width-unit*4, height*2/5-height/40+unit, strokePaint);

        wavePath.reset();

        // A one-unit square sitting on top of the silhouette, between 4 and 5 units from the right
        // edge.
        wavePath.moveTo(width-unit*4, height*2/5-height/40);
        wavePath.lineTo(width-unit*4, height*2/5-height/40+unit);
        wavePath.lineTo(width-unit*5, height*2/5-height/40+unit);
        wavePath.lineTo(width-unit*5, height*2/5-height/40);
        wavePath.lineTo(width-unit*4, height*2/5-height/40);
        canvas.drawPath(wavePath, strokePaint);
    }

    /**
     * Always returns true; onDraw reads no time or frame state, so every redraw paints the same
     * picture.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
