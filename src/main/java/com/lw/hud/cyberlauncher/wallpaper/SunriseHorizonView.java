/*
 * Paints a wallpaper scene onto a canvas: a vertical two-colour gradient background, evenly spaced
 * horizontal lines, a flattened oval sun with partial outline arcs, four stacked curved bands
 * under the sun, and a narrow column of alternating-colour segments ending in a curved base. The
 * constructor picks one six-colour palette from getPossibleColorList and builds the gradient paint
 * once. onDraw then derives every coordinate from the stored width and height through a unit of
 * width / 60. It reuses one Path and one Paint, changing the paint's colour, style and stroke
 * width just before each shape, so the order of the drawing steps decides the result.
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

public class SunriseHorizonView extends WallpaperBase {
    /**
     * Shared by every shape in onDraw; each shape calls reset() first so earlier contours are not
     * drawn again.
     */
    Path path = new Path();
    /**
     * Mutated in place throughout onDraw; a shape that does not set its own colour, style or
     * stroke width inherits what the previous shape left behind.
     */
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set only in the constructor from w and h; all drawing geometry comes from these values
     * rather than from the view's measured size.
     */
    float width = 0;
    float height = 0;
    /**
     * Recomputed as width / 60 at the start of every onDraw, so a 1080-wide view gives 18.
     */
    float unitSize;

    public SunriseHorizonView(Context context, int w, int h , int themeIndex, String mac){
        super(context);
        width = w;
        height = h;

        // Palette choice happens once; the palette and the gradient built from it stay fixed for
        // the life of the view.
        List<String[]> themeList = getPossibleColorList();

        // An out-of-range index falls back to the first theme, so themeIndex -1 or 7 both give the
        // first palette.
        if(themeList == null || themeIndex < 0 || themeIndex >= themeList.size()) {
            palette = themeList.get(0);
        } else {
            palette = themeList.get(themeIndex);
        }

        // Vertical gradient along the centre line from palette[4] at y = 0 to palette[5] at y = h;
        // CLAMP keeps the end colours beyond those rows.
        Shader shader = new LinearGradient(w / 2, 0, w / 2,h , new int[]{Color.parseColor(palette[4]),Color.parseColor(palette[5])}, new float[]{0, 1}, Shader.TileMode.CLAMP);

        // Used only for the full-view background rectangle; dithering reduces visible banding
        // across the gradient.
        fillPaint = new Paint();
        fillPaint.setDither(true); // Enable dithering for smoother gradients
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(shader);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each theme has six colours, and onDraw gives each index a fixed role: 0 for the grid
        // lines, outer halo and dark stripes, 1 for the sun fill, 2 for the top halo and light
        // stripes, 3 set but replaced before use, and 4 and 5 for the gradient ends. The first
        // entries use the #AARRGGBB form with alpha 80, so the lines they colour are half
        // transparent.
        LinkedList<String[]> ret = new LinkedList<>();
        ret.add(new String[]{"#80461B7E", "#EB6C2C", "#FFFFFF", "#FF0000", "#44A08D", "#093637"});
        ret.add(new String[]{"#80111d5e", "#cfb845", "#FFFFFF", "#FF0000", "#7fc3c0", "#141414"});
        ret.add(new String[]{"#80111d5e", "#cc2b5e", "#FFFFFF", "#FF0000", "#16acea", "#3a6b35"});
        ret.add(new String[]{"#80111d5e", "#de6262", "#FFFFFF", "#FF0000", "#b9925e", "#f45c43"});
        ret.add(new String[]{"#80111d5e", "#320d3e", "#FFFFFF", "#FF0000", "#a9c0a6", "#e0cdbe"});
        return ret;
    }

    /**
     * Six colour strings chosen by the constructor; onDraw parses them on every frame.
     */
    String[] palette;
    Paint fillPaint;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        unitSize = width / 60;

        // The background is drawn first so that everything after it lands on top of the gradient.
        canvas.drawRect(new RectF(0, 0, width, height), fillPaint);

        linePaint.setColor(Color.parseColor(palette[0]));
        // Lines are 3 units thick, which is 54 px when the width is 1080.
        linePaint.setStrokeWidth(unitSize * 3);
        linePaint.setStyle(Paint.Style.STROKE);
        // The line spacing is height / 20. The exit test runs after drawing, so the first line
        // past the bottom edge is still drawn. With a height of 2000 the lines fall at 18 + 0, 18
        // + 100, and so on, until the offset passes 2000 at about i = 21.
        for(int i = 0;true; i += 1) {
            float horizontalLineHeight = height/20f;
            path.reset();
            path.moveTo(0, unitSize + horizontalLineHeight * i);
            path.lineTo(width, unitSize + horizontalLineHeight * i);
            canvas.drawPath(path, linePaint);
            // Each line is offset by unitSize, so the last one or two lines land below the visible
            // area.
            if (horizontalLineHeight * i > height) {
                break;
            }
        }

        RectF sunrayRect = new RectF();
        float sunX = width / 2;

        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        // The halo rectangle sticks out one unit past the sun on each side. A sweep of 5 to 175
        // degrees, clockwise from three o'clock, strokes only the lower half.
        sunrayRect.set(width / 5 - unitSize, height / 5, width - width / 5 + unitSize, height / 5 + unitSize * 10);
        canvas.drawArc(sunrayRect, 5, 170, false, linePaint);

        // The sun fill is drawn after the lower halo, so it covers the inner half of that 3-unit
        // stroke.
        linePaint.setColor(Color.parseColor(palette[1]));
        linePaint.setStyle(Paint.Style.FILL);
        // The sun spans from width/5 to 4·width/5 and is 10 units tall. With 1080×1920 that is x
        // 216–864 and y 384–564.
        sunrayRect.set(width / 5, height / 5, width - width / 5, height / 5 + unitSize * 10);
        canvas.drawArc(sunrayRect, 0, 360, true, linePaint);

        linePaint.setColor(Color.parseColor(palette[2]));
        linePaint.setStyle(Paint.Style.STROKE);
        // This rectangle is 2 units taller than the sun. The 185 to 355 degree sweep strokes the
        // upper half in palette[2] on top of the sun.
        sunrayRect.set(width / 5 - unitSize, height / 5, width - width / 5 + unitSize, height / 5 + unitSize * 12);
        canvas.drawArc(sunrayRect, 185, 170, false, linePaint);



        // Four closed bands follow, each sitting lower and narrower than the last. Each has a top
        // curve sagging toward sunX, a straight side inward, a lower curve back, and close().
        linePaint.setColor(Color.parseColor(palette[2])); //Walk background color
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(unitSize / 3); //Walk stroke width
        path.reset();
        // With 1080×1920 (unit 18, sunX 540, width/3 360), band one's top runs from x 198 to 882
        // at y 510. Its curve dips to about 591 at the centre, halfway between the endpoint y and
        // the control y of 672.
        path.moveTo(sunX - width / 3+ unitSize, height / 5 + unitSize * 7);
        path.quadTo(sunX, height / 5 + unitSize * 16, sunX + width / 3 - unitSize, height / 5 + unitSize * 7);
        path.lineTo(sunX + width / 3 - unitSize * 3, height / 5 + unitSize * 11);
        path.quadTo(sunX, height / 5 + unitSize * 18, sunX - width / 3 + unitSize * 3, height / 5 + unitSize * 11);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        linePaint.setColor(Color.parseColor(palette[0])); //Walk stroke color
        // The second band starts half a unit above the first band's lower edge, so the two overlap
        // instead of leaving a gap.
        path.moveTo(sunX - width / 3+ unitSize * 2, height / 5 + unitSize * 11 - unitSize / 2);
        path.quadTo(sunX, height / 5 + unitSize * 18, sunX + width / 3 - unitSize * 2, height / 5 + unitSize * 11 - unitSize / 2);
        path.lineTo(sunX + width / 3 - unitSize * 6, height / 5 + unitSize * 15);
        path.quadTo(sunX, height / 5 + unitSize * 19, sunX - width / 3 + unitSize * 6, height / 5 + unitSize * 15 - unitSize / 4);
        path.close();
        canvas.drawPath(path, linePaint);

        path.reset();
        linePaint.setColor(Color.parseColor(palette[0])); //Walk stroke color
        // Only the second call counts, so this band is filled with palette[2].
        linePaint.setColor(Color.parseColor(palette[2])); //Walk background color
        path.moveTo(sunX - width / 3+ unitSize * 6, height / 5 + unitSize * 15);
        path.quadTo(sunX, height / 5 + unitSize * 19, sunX + width / 3 - unitSize * 6, height / 5 + unitSize * 15);
        path.lineTo(sunX + width / 3 - unitSize * 8, height / 5 + unitSize * 17);
        path.quadTo(sunX, height / 5 + unitSize * 21, sunX - width / 3 + unitSize * 8, height / 5 + unitSize * 17);
        path.close();
        canvas.drawPath(path, linePaint);
        path.reset();

        linePaint.setColor(Color.parseColor(palette[0])); //Walk stroke
        linePaint.setStyle(Paint.Style.FILL);
        // The last band is the narrowest. It is inset 8 to 9 units from each side and reaches down
        // to width/5 + 23 units at its centre control point.
        path.moveTo(sunX - width / 3+ unitSize * 8 - unitSize / 2, height / 5 + unitSize * 17 - unitSize / 3);
        path.quadTo(sunX, height / 5 + unitSize * 21, sunX + width / 3 - unitSize * 8 + unitSize / 2, height / 5 + unitSize * 17 - unitSize / 3);
        path.lineTo(sunX + width / 3 - unitSize * 9, height / 5 + unitSize * 19);
        path.quadTo(sunX, height / 5 + unitSize * 23, sunX - width / 3 + unitSize * 9, height / 5 + unitSize * 19);
        path.close();
        canvas.drawPath(path, linePaint);

        linePaint.setColor(Color.parseColor(palette[3])); //Tining color
        linePaint.setStyle(Paint.Style.FILL);
        // The column begins at height/3 + height/26, which is about 713.8 for a height of 1920.
        float horizontalLiningHeight = height / 3f + height/26f;
        // This replaces the palette[3] colour set two lines earlier, so the first segment of the
        // column uses palette[2].
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        path.reset();
        path.moveTo(sunX - unitSize * 10, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize * 3, sunX + unitSize * 10, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 7, horizontalLiningHeight + height / 35f);
        path.quadTo(sunX, horizontalLiningHeight + unitSize * 2 + height / 35f, sunX - unitSize * 7, horizontalLiningHeight + height / 35f);
        path.close();
        canvas.drawPath(path, linePaint);

        // The next segment starts half a unit above the first segment's bottom edge, so adjacent
        // fills overlap slightly.
        horizontalLiningHeight = horizontalLiningHeight + height / 35f - unitSize / 2;
        // Each segment's height is a different fraction of the view height, and the colours
        // alternate between palette[0] and palette[2].
        float horizontalLineHeight = height / 35f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        path.reset();
        path.moveTo(sunX - unitSize * 7 - unitSize / 2 , horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize * 2, sunX + unitSize * 7 + unitSize / 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 5, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 5, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        // The start y moves down by the previous segment's height before the next height is
        // assigned, so the segments stack with no gap.
        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        // From here the column tapers from a half-width of 5 units toward 2 units.
        horizontalLineHeight = height / 30f;
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        path.reset();
        path.moveTo(sunX - unitSize * 5, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 5, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 3, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 3, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 35f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        path.reset();
        path.moveTo(sunX - unitSize * 3, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 3, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 35f;
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        path.reset();
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 26f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        path.reset();
        // Both edges sit at ±2 units, so this segment is a straight-sided strip with a slightly
        // bowed top and bottom.
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 40f;
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        path.reset();
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);


        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 20f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        path.reset();
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 33f;
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        path.reset();
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 40f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        path.reset();
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize, sunX - unitSize * 2, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 40f;
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        path.reset();
        path.moveTo(sunX - unitSize * 2, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 2, horizontalLiningHeight);
        // Here the column starts to widen again, from 2 to 3 units and then from 3 to 5 units,
        // forming a flared foot.
        path.lineTo(sunX + unitSize * 3, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize * 3, sunX - unitSize * 3, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 40f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        path.reset();
        path.moveTo(sunX - unitSize * 3, horizontalLiningHeight);
        path.quadTo(sunX, horizontalLiningHeight + unitSize, sunX + unitSize * 3, horizontalLiningHeight);
        path.lineTo(sunX + unitSize * 5, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX, horizontalLiningHeight + horizontalLineHeight + unitSize * 3, sunX - unitSize * 5, horizontalLiningHeight + horizontalLineHeight);
        path.close();
        canvas.drawPath(path, linePaint);

        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 30f;
        linePaint.setColor(Color.parseColor(palette[2])); //Tining background color
        linePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // This open contour is closed implicitly by the FILL style. It runs through an inner curve
        // to sunX and back, then an outer curve 12 units wide, which gives a crescent hanging
        // under the column.
        path.moveTo(sunX - unitSize * 4, horizontalLiningHeight - horizontalLineHeight / 2);
        path.quadTo(sunX - unitSize * 8, horizontalLiningHeight + horizontalLineHeight / 4, sunX, horizontalLiningHeight + horizontalLineHeight / 4);
        path.quadTo(sunX + unitSize * 8, horizontalLiningHeight + horizontalLineHeight / 4, sunX + unitSize * 4, horizontalLiningHeight - horizontalLineHeight / 2);
        path.lineTo(sunX + unitSize * 4, horizontalLiningHeight - horizontalLineHeight / 2);

        path.quadTo(sunX + unitSize * 12, horizontalLiningHeight + horizontalLineHeight, sunX, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX - unitSize * 12, horizontalLiningHeight + horizontalLineHeight, sunX - unitSize * 4, horizontalLiningHeight - horizontalLineHeight / 2);
        path.lineTo(sunX - unitSize * 4, horizontalLiningHeight - horizontalLineHeight / 2);
        canvas.drawPath(path, linePaint);

        // The step uses the previous height of height/30 before the height switches to height/50.
        // That is about 64 and then 38.4 for a height of 1920.
        horizontalLiningHeight = horizontalLiningHeight + horizontalLineHeight;
        horizontalLineHeight = height / 50f;
        linePaint.setColor(Color.parseColor(palette[0])); //Tining stroke color
        linePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // The final crescent starts about height/30 above the current y, which puts it over the
        // previous shape. Its outer curves reach 18 units from the centre.
        path.moveTo(sunX - unitSize * 4, horizontalLiningHeight - horizontalLineHeight - horizontalLineHeight * 2 / 3f);
        path.quadTo(sunX - unitSize * 12, horizontalLiningHeight - unitSize, sunX, horizontalLiningHeight - horizontalLineHeight / 10f);
        path.quadTo(sunX + unitSize * 12, horizontalLiningHeight - unitSize, sunX + unitSize * 4, horizontalLiningHeight - horizontalLineHeight - horizontalLineHeight * 2 / 3f);
        path.lineTo(sunX + unitSize * 6, horizontalLiningHeight - horizontalLineHeight - horizontalLineHeight * 2 / 3f);
        path.quadTo(sunX + unitSize * 18, horizontalLiningHeight + horizontalLineHeight / 2, sunX, horizontalLiningHeight + horizontalLineHeight);
        path.quadTo(sunX - unitSize * 18, horizontalLiningHeight + horizontalLineHeight / 2, sunX - unitSize * 6, horizontalLiningHeight - horizontalLineHeight - horizontalLineHeight * 2 / 3f);
        path.lineTo(sunX - unitSize * 4, horizontalLiningHeight - horizontalLineHeight - horizontalLineHeight * 2 / 3f);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
