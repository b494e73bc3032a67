/*
 * Paints a layered landscape wallpaper: a sky gradient, four wavy hill bands, a dark foreground
 * ridge, a white disc and six small translucent shapes. All geometry scales from the width and
 * height given to the constructor, and the palette index picks one of five colour lists. drawWave
 * builds each band, and the band helpers differ only in their height tables and paints. The
 * helpers share and change `path`, `linePaint` and `fillPaint`, so `onDraw` resets what it needs,
 * and the call order decides which band covers which.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class LandscapeView2 extends WallpaperBase {

    int width;
    int height;
    /**
     * One sixtieth of the width (1080 → 18 px); it is the base for every corner radius below,
     * scaled by 1, 2, 5 or 10.
     */
    int strokeWidth;
    Paint linePaint;
    Paint fillPaint;
    Path path;
    String[] palette;
    /**
     * Built once; `onDraw` puts it back on `fillPaint` each frame because the hill helpers replace
     * `fillPaint` with their own paints.
     */
    private final LinearGradient skyGradient;
    /**
     * Reused every frame so `onDraw` does not allocate a rectangle.
     */
    private RectF bounds;

    public LandscapeView2(Context context, int width, int height, int paletteIndex) {
        super(context);
        this.width = width;
        this.height = height;
        this.strokeWidth = width / 60;
        List<String[]> paletteList = getPossibleColorList();
        // An index outside the list falls back to the first palette, so -1 or 5 both give the
        // first colour list.
        if (paletteList != null && paletteIndex >= 0 && paletteIndex < paletteList.size()) {
            palette = paletteList.get(paletteIndex);
        } else {
            palette = paletteList.get(0);
        }
        path = new Path();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.BLACK);
        // The gradient runs from y = -height/10 to height, with stops at 0.2 and 0.5 of that span:
        // for height 1000 it is solid palette[0] above y = 120, blends until y = 450, and CLAMP
        // keeps palette[1] below that.
        skyGradient = new LinearGradient(width / 2, -height / 10, width / 2, height,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])}, new float[]{0.2f, 0.5f}, Shader.TileMode.CLAMP);
        LinearGradient grad2 = new LinearGradient(width / 2, height - height / 10, width, height,
                new int[]{Color.parseColor(palette[0]), Color.parseColor(palette[1])}, new float[]{0.2f, 0.5f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(skyGradient);
        bounds = new RectF();
    }

    // Fills the area between the baseline topPos and a polyline through the given heights,
    // spread evenly across the width and extended past both edges.
    private void drawWave(float fromX, float topPos, float[] stay, Canvas canvas, Paint paint) {
        path.reset();
        path.moveTo(fromX, topPos);
        // The path runs width/5 past each side, so the rounded corners from a CornerPathEffect
        // land off screen and the visible band reaches both edges.
        path.lineTo(-width / 5, topPos);
        path.lineTo(-width / 5, stay[0]);
        path.lineTo(0, stay[0]);
        // Integer division: width 1080 with 11 heights gives leg 108, and with 19 heights gives
        // 60. The width must be at least stay.length - 1, or leg is 0 and the loop never ends.
        float leg = width / (stay.length - 1);
        int counter = 1;
        // Visits interior x = leg, 2·leg, … below width, one height each. With a remainder, e.g.
        // width 1001 and 11 heights (leg 100), the last index reached is 10, so `counter` never
        // passes the array end.
        for (float f = leg; f < width; f += leg) {
            path.lineTo(f, stay[counter]);
            counter++;
        }
        // The right edge always takes the last height, even when the loop stopped short of width.
        path.lineTo(width, stay[stay.length - 1]);
        path.lineTo(width + width / 5, stay[stay.length - 1]);
        path.lineTo(width + width / 5, topPos);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawStar(Canvas canvas, float cornerX, float cornerY, float wh, Path path) {
        // Horizontal extent is twice the vertical one.
        float span = wh * 2;
        path.reset();
        path.moveTo(cornerX, cornerY);
        // With wh = 54 (width 1080 / 20) the span is 108. The points are (27, 40.5), (32.4, 54),
        // (37.8, 40.5), the far tip (108, 0), then (32.4, 27) and back, all offset from the
        // corner.
        path.lineTo(cornerX + span / 4, cornerY + wh * 3 / 4);
        path.lineTo(cornerX + span / 4, cornerY + wh * 3 / 4);
        path.lineTo(cornerX + 3 * span / 10, cornerY + wh);
        path.lineTo(cornerX + 7 * span / 20, cornerY + wh * 3 / 4);
        path.lineTo(cornerX + span, cornerY);
        path.lineTo(cornerX + 3 * span / 10, cornerY + wh / 2);
        path.lineTo(cornerX, cornerY);
        canvas.drawPath(path, linePaint);
    }

    private void drawBackHills(Canvas canvas, float x, float y, int radius) {
        // Changes the shared `linePaint` (style, width, colour, effect); later users must set what
        // they need again.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor(palette[8]));
        linePaint.setPathEffect(new CornerPathEffect(radius));
        // height/10 is integer division first: height 1920 gives 192·3 = 576 px above y, and skip
        // is 1080/35 = 30.
        float baseTop = y - height / 10 * 3;
        int skip = width / 35;
        // Eleven heights, so drawWave spaces them width/10 apart; each is an offset of skip above
        // or below baseTop.
        float[] stay = new float[]{
                baseTop - 4 * skip,
                baseTop - 2 * skip,
                baseTop - 2.5f * skip,
                baseTop,
                baseTop + 2 * skip,
                baseTop + 2.5f * skip,
                baseTop + 2.3f * skip,
                baseTop + 2.5f * skip,
                baseTop - 1 * skip,
                baseTop - 1.5f * skip,
                baseTop - 4.5f * skip,
        };
        drawWave(x, y, stay, canvas, linePaint);
    }

    private void drawMidHills(Canvas canvas, float x, float y, int radius) {
        float baseTop = y - height / 10 * 3;
        int skip = width / 35;
        float[] stay = new float[]{
                baseTop - 3.5f * skip,
                baseTop - 4f * skip,
                baseTop - 2f * skip,
                baseTop - 6.5f * skip,
                baseTop - 4.5f * skip,
                baseTop - 2f * skip,
                baseTop - 6f * skip,
                baseTop - 4.5f * skip,
                baseTop - 4.5f * skip,
                baseTop - 3f * skip,
                baseTop - 5.5f * skip,
        };
        // The gradient runs from five skips above baseTop down to the bottom. It turns from
        // palette[6] to palette[7] within the first 30 % of that span.
        LinearGradient gr = new LinearGradient(width / 2, baseTop - skip * 5, width / 2, height,
                new int[]{Color.parseColor(palette[6]), Color.parseColor(palette[7])}, new float[]{0.0f, 0.3f}, Shader.TileMode.CLAMP);
        // Replaces the shared `fillPaint`; `onDraw` depends on resetting its shader and clearing
        // its path effect before reusing it for the sky.
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(radius * 5));
        drawWave(x, y, stay, canvas, fillPaint);
    }

    private void drawFrontHills(Canvas canvas, float x, float y, int radius) {
        // height/10 stays an int but the float factor keeps the fraction: 192 · 3.3f = 633.6.
        float baseTop = y - height / 10 * 3.3f;
        int skip = width / 35;
        float[] stay = new float[]{
                baseTop - 5.5f * skip,
                baseTop - 4f * skip,
                baseTop - 6f * skip,
                baseTop - 4f * skip,
                baseTop - 7f * skip,
                baseTop - 6.5f * skip,
                baseTop - 3.5f * skip,
                baseTop - 5f * skip,
                baseTop - 4f * skip,
                baseTop - 6f * skip,
                baseTop - 4.5f * skip,
        };
        LinearGradient gr = new LinearGradient(width / 2, baseTop - skip * 3, width / 2, height,
                new int[]{Color.parseColor(palette[3]), Color.parseColor(palette[2])}, new float[]{0.0f, 0.2f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setShader(gr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(radius * 5));
        drawWave(x, y, stay, canvas, fillPaint);
    }


    private void drawColoredWave(Canvas canvas, float x, float y, int radius, String color) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor(color));
        linePaint.setPathEffect(new CornerPathEffect(radius * 2));
        float baseTop = y - height / 10 * 3.5f;
        int skip = width / 35;
        // Nineteen heights, so the points sit width/18 apart (60 px at width 1080), giving a finer
        // ripple than the eleven-point hills.
        float[] stay = new float[]{
                baseTop - 2f * skip,
                baseTop - 1f * skip,
                baseTop - 1f * skip,
                baseTop - 1.5f * skip,
                baseTop - 2f * skip,
                baseTop - 1.5f * skip,
                baseTop - 1.2f * skip,
                baseTop - 2f * skip,
                baseTop - 1.3f * skip,
                baseTop - 1.5f * skip,
                baseTop - 0.5f * skip,
                baseTop - 2f * skip,
                baseTop - 1f * skip,
                baseTop - 1f * skip,
                baseTop - 1.5f * skip,
                baseTop - 2f * skip,
                baseTop - 1.5f * skip,
                baseTop - 1.2f * skip,
                baseTop - 2f * skip,
        };
        drawWave(x, y, stay, canvas, linePaint);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> res = new LinkedList<>();
        // Color.parseColor reads eight-digit entries as #AARRGGBB, so the 00-prefixed ones are
        // fully transparent. Index 7 in every list but the first makes the mid-hill gradient fade
        // out.
        res.add(new String[]{"#FC7252", "#BCC43B", "#ecb456", "#DE668C", "#252D54", "#0c142b", "#565674", "#B8254B", "#ed3b5f", "#330E42", "#270831"});
        res.add(new String[]{"#438BA7", "#AAC355", "#ecb456", "#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831"});
        res.add(new String[]{"#AF7536", "#9DB04A", "#ecb456", "#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831"});
        res.add(new String[]{"#565674", "#BCC43B", "#ecb456", "#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831"});
        res.add(new String[]{"#7F7977", "#CF5E38", "#ecb456", "#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831"});
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, width, height);
        fillPaint.setShader(skyGradient);
        canvas.drawRect(bounds, fillPaint);

        path.reset();
        // Painter's order: each band is drawn over the earlier ones. The coloured wave sits at 70
        // % of the height, and the three hill bands sit height/15 lower.
        drawColoredWave(canvas, width / 2, height * 70 / 100, strokeWidth, palette[2]);
        drawFrontHills(canvas, width / 2, height * 70 / 100 + height / 15, strokeWidth);
        drawMidHills(canvas, width / 2, height * 70 / 100 + height / 15, strokeWidth);
        drawBackHills(canvas, width / 2, height * 70 / 100 + height / 15, strokeWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
        linePaint.setPathEffect(new CornerPathEffect(strokeWidth * 10));
        path.reset();
        // Open polyline for the dark ridge. A filled path is closed on its own, from (-width/3,
        // height) back to the start.
        path.moveTo(0, height * 3 / 5);
        path.lineTo(width / 5, height * 3 / 5 - height / 40);
        path.lineTo(width / 2, height * 3 / 5 + height / 40);
        path.lineTo(width * 3 / 4, height * 3 / 5 - height / 9);
        // This point lies half a width past the right edge, so the ridge leaves the screen rising
        // before it drops to the bottom-right corner.
        path.lineTo(width * 3 / 2, height / 2 - height / 10);
        path.lineTo(width, height);
        path.lineTo(-width / 3, height);
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor("#ffffff"));
        // The disc reuses the fill style and white colour just set, at four fifths across and a
        // tenth down, with radius width/10.
        canvas.drawCircle(width * 4 / 5, height / 10, width / 10, linePaint);

        // Alpha 0x4D makes the shapes a translucent black. The path effect is removed so their
        // tips stay sharp.
        linePaint.setColor(Color.parseColor("#4D000000"));
        linePaint.setPathEffect(null);
        // Each call passes the shared field `path`, which drawStar resets, so the six shapes reuse
        // one Path.
        drawStar(canvas, width / 5, height * 2 / 5 - width / 3 + height / 60, width / 20, path);
        drawStar(canvas, width / 5 + width / 15, height / 5 + height / 50, width / 20, path);
        drawStar(canvas, width / 5 - height / 15, height / 7 + height / 50, width / 20, path);
        drawStar(canvas, width / 5, height / 7 + height / 40, width / 20, path);
        drawStar(canvas, width / 5, height / 10 + height / 50, width / 20, path);
        drawStar(canvas, width / 5 + width / 15, height / 10 + height / 40, width / 20, path);
        // Clears the rounded corners left by the mid-hill paint, so the next frame's sky rectangle
        // keeps square corners.
        fillPaint.setPathEffect(null);
    }


    @Override
    public boolean isAnimated() {
        // Returns a constant true, whatever the palette or size.
        return true;
    }
}
