/*
 * Draws a symmetric, face-like line figure on a black background as a wallpaper view, using one
 * chosen color plus a fixed translucent grey. The constructor picks the color, either from the
 * action string or from the fixed palette by index. It then prepares six paints whose stroke
 * widths scale from strokeUnit, a thirty-fifth of the width. onDraw reuses the single path field
 * for each outline, resetting it before every shape. It places each point by integer fractions of
 * width and height, mirroring the right-hand pieces as width minus the left x.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lw.hud.cyberlauncher.shape.RegularPolygon;

import java.util.LinkedList;
import java.util.List;

/**
 * The face geometry is recomputed from width and height on every draw; only the paints and the
 * shared path are built once, in the constructor.
 */
public class CyberFaceWallpaper extends WallpaperBase {
    int width;
    int height;
    Paint primaryPaint;
    Paint shadowPaint;
    Paint accentPaint;
    Paint fadePaint;
    Paint thinPaint;
    Paint fillPaint;
    Path path;
    /**
     * Base length for stroke widths and small offsets: width / 35 in integer math, so a width of
     * 1080 gives 30, and any width under 35 gives 0, which makes every stroke width derived from
     * it 0 (a hairline on Android).
     */
    int strokeUnit;
    /**
     * Holds the chosen palette entry; only colors[0] is ever read, so an entry needs at least one
     * string that Color.parseColor accepts.
     */
    String[] colors;

    public CyberFaceWallpaper(Context context, int width, int height, int mixFactor, String action) {
        super(context);

        long startTime = System.currentTimeMillis();

        // Because isAnimated() returns true in this class, this branch is taken whenever mixFactor
        // is -1 and action is non-null; action is appended after the alpha digits 26, so it has to
        // be six hex digits or Color.parseColor throws IllegalArgumentException.
        if (isAnimated() && mixFactor == -1 && action != null) {
            colors = new String[]{
                    String.format("#26%s", action)

            };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the palette falls back to entry 0: with 20 entries, mixFactor 25,
            // or -1 with a null action, both give the first color.
            if (possibleColorList == null || mixFactor < 0 || mixFactor >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(mixFactor);
            }
        }
        this.width = width;
        this.height = height;
        strokeUnit = width / 35;
        int halfStrokeUnit = strokeUnit / 2;
        int wu = width / 3;
        int wu1 = width / 8;
        int hu1 = height / 2;
        int hu = height / 4;
        int hu4 = height / 7;
        int hu5 = height / 8;

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setDither(true);
        primaryPaint.setColor(Color.parseColor(colors[0]));
        // With strokeUnit 30 this is 10 px; by the same integer division the shadow and accent
        // paints get 15 and the fade and thin paints get 6.
        primaryPaint.setStrokeWidth(strokeUnit / 3);
        primaryPaint.setStyle(Paint.Style.STROKE);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        // The shadow and fade paints ignore the palette and use this same translucent grey in
        // every case.
        shadowPaint.setColor(Color.parseColor("#26696969"));
        shadowPaint.setStrokeWidth(strokeUnit / 2);
        shadowPaint.setStyle(Paint.Style.STROKE);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setStrokeWidth(strokeUnit / 2);
        accentPaint.setStyle(Paint.Style.STROKE);

        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint.setDither(true);
        fadePaint.setColor(Color.parseColor("#26696969"));
        fadePaint.setStrokeWidth(strokeUnit / 5);
        fadePaint.setStyle(Paint.Style.STROKE);

        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinPaint.setDither(true);
        thinPaint.setColor(Color.parseColor(colors[0]));
        thinPaint.setStrokeWidth(strokeUnit / 5);
        thinPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies primaryPaint's settings, including anti-aliasing and dither, before color,
        // width and style are overridden; the width is a fixed 10 px instead of one derived from
        // strokeUnit, and the style both fills and strokes the dots and wedges.
        fillPaint.set(primaryPaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        Path faceLine1 = new Path();
        Path faceLine2 = new Path();
        Path path = new Path();
        // Every shape drawn in onDraw is built in this one path object.
        this.path = path;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty entries of one color each, addressed by mixFactor; 8-digit strings carry an alpha
        // byte before the RGB digits, while 6-digit ones are parsed as fully opaque by
        // Color.parseColor.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#260BD318"});

        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#2687CEFA"});

        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#808000"});
        colorList.add(new String[]{"#F0A30A"});
        colorList.add(new String[]{"#A04000"});
        colorList.add(new String[]{"#CCCCCC"});
        colorList.add(new String[]{"#76608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    /**
     * Builds a fresh RegularPolygon around (x, y) with the given radius and a count of 6, then
     * strokes its path with the supplied paint, so no polygon state carries over from one hexagon
     * to the next.
     */
    private void drawHexagon(float x, float y, int radius, Canvas canvas, Paint paint) {
        RegularPolygon polygon = new RegularPolygon();
        polygon.buildPolygon(x, y, radius, 6);
        canvas.drawPath(polygon.getPath(), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints the whole canvas black first, so the translucent colors blend over black.
        canvas.drawColor(Color.BLACK);

        //线
        path.reset();
        // Each shape starts from a reset path; without the reset, the earlier segments would be
        // stroked again with the next paint. This is the outer shadow triangle: for a 1080x1920
        // view its corners are (135,640), (945,640) and the apex (540,1440).
        path.moveTo(width / 8, height / 3);
        path.lineTo(width - width / 8, height / 3);
        path.lineTo(width / 2, height - height / 4);
        path.lineTo(width / 8, height / 3);
        path.close();
        canvas.drawPath(path, shadowPaint);

        path.reset();
        // The path is left open, so the top edge between width / 4 and three quarters of the width
        // is never stroked.
        path.moveTo(width / 4, height / 3);
        path.lineTo(width / 8, height / 2);
        path.lineTo(width - width / 8, height / 2);
        path.lineTo(width - width / 4, height / 3);
        canvas.drawPath(path, shadowPaint);

        path.reset();
        // The inner triangle is inset from the outer one by multiples of strokeUnit: at 1080x1920
        // its corners move to (210,700) and (870,700) and its apex up to (540,1350).
        path.moveTo(width / 8 + strokeUnit * 5 / 2, height / 3 + strokeUnit * 2);
        path.lineTo(width - width / 8 - strokeUnit * 5 / 2, height / 3 + strokeUnit * 2);
        path.lineTo(width / 2, height - height / 4 - strokeUnit * 3);
        path.lineTo(width / 8 + strokeUnit * 5 / 2, height / 3 + strokeUnit * 2);
        path.close();
        canvas.drawPath(path, primaryPaint);

        path.reset();
        // Inverted triangle with its base at 55% of the height and its apex back up at height / 3,
        // crossing the triangles above.
        path.moveTo(width / 5, height * 55 / 100);
        path.lineTo(width - width / 5, height * 55 / 100);
        path.lineTo(width / 2, height / 3);
        path.lineTo(width / 5, height * 55 / 100);
        canvas.drawPath(path, primaryPaint);


        path.reset();
        path.moveTo(width / 3 + strokeUnit, height * 57 / 100);
        path.lineTo(width - width / 3 - strokeUnit, height * 57 / 100);
        path.lineTo(width / 2, height - height / 4 - strokeUnit * 3 / 2);
        path.lineTo(width / 3 + strokeUnit, height * 57 / 100);
        canvas.drawPath(path, fadePaint);


        path.reset();
        // The 32% and 68% width corners at 60% height are the anchors that the vertical lines, eye
        // circles and wedges below reuse.
        path.moveTo(width * 32 / 100, height * 60 / 100);
        path.lineTo(width - width * 32 / 100, height * 60 / 100);
        path.lineTo(width / 2, height - height / 4 + strokeUnit * 2);
        path.lineTo(width * 32 / 100, height * 60 / 100);
        canvas.drawPath(path, fadePaint);

        // For a width of 1080 the left x is 345 (34560 / 100 truncated) and the right x is 1080 -
        // 345 = 735, which keeps both sides symmetric about 540.
        canvas.drawLine(width * 32 / 100, height * 60 / 100, width * 32 / 100, height * 75 / 100, fadePaint);
        canvas.drawLine(width - width * 32 / 100, height * 60 / 100, width - width * 32 / 100, height * 75 / 100, fadePaint);

        path.reset();
        // A small filled wedge hangs from the bottom of the left vertical line: half a strokeUnit
        // to each side and one strokeUnit deep.
        path.moveTo(width * 32 / 100 - strokeUnit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100 + strokeUnit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100, height * 75 / 100 + strokeUnit);
        path.lineTo(width * 32 / 100 - strokeUnit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width - width * 32 / 100 - strokeUnit / 2, height * 75 / 100);
        path.lineTo(width - width * 32 / 100 + strokeUnit / 2, height * 75 / 100);
        path.lineTo(width - width * 32 / 100, height * 75 / 100 + strokeUnit);
        path.lineTo(width - width * 32 / 100 - strokeUnit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        //上眉毛下
        canvas.drawCircle(width - width * 32 / 100, height * 63 / 100, strokeUnit / 6, fillPaint);
        canvas.drawCircle(width * 32 / 100, height * 63 / 100, strokeUnit / 6, fillPaint);

        //眼睛
        canvas.drawCircle(width * 32 / 100, height * 70 / 100, strokeUnit * 3 / 2, fadePaint);
        // The eye rings have radius strokeUnit * 3 / 2 (45 at strokeUnit 30) around 70% of the
        // height; the dots below sit one strokeUnit above and below each center.
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100, strokeUnit * 3 / 2, fadePaint);
        //眼睛点
        canvas.drawCircle(width * 32 / 100, height * 70 / 100 - strokeUnit, strokeUnit / 6, fillPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100 - strokeUnit, strokeUnit / 6, fillPaint);
        canvas.drawCircle(width - width * 32 / 100, height * 70 / 100 + strokeUnit, strokeUnit / 8, fillPaint);
        canvas.drawCircle(width * 32 / 100, height * 70 / 100 + strokeUnit, strokeUnit / 8, fillPaint);



        path.reset();
        // Two mirrored small right triangles sit just off the center line, from 49% and 51% out to
        // 47% and 53% of the width, between 79% and 80% of the height.
        path.moveTo(width * 51 / 100, height * 79 / 100);
        path.lineTo(width * 53 / 100, height * 79 / 100);
        path.lineTo(width * 51 / 100, height * 80 / 100);
        path.lineTo(width * 51 / 100, height * 79 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width * 49 / 100, height * 79 / 100);
        path.lineTo(width * 47 / 100, height * 79 / 100);
        path.lineTo(width * 49 / 100, height * 80 / 100);
        path.lineTo(width * 49 / 100, height * 79 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);


        path.reset();
        // Open brow bar that rises height / 40 above height / 3 between 28% and 72% of the width,
        // with no bottom edge.
        path.moveTo(width * 28 / 100, height / 3);
        path.lineTo(width * 29 / 100, height / 3 - height / 40);
        path.lineTo(width - width * 29 / 100, height / 3 - height / 40);
        path.lineTo(width - width * 28 / 100, height / 3);
        canvas.drawPath(path, accentPaint);

        path.reset();
        // Cheek strokes; the next block mirrors each x as width minus the left x.
        path.moveTo(width * 24 / 100, height / 3 + height / 8);
        path.lineTo(width * 20 / 100, height / 3 + height / 7);
        path.lineTo(width * 35 / 100, height / 2 + height / 7);
        path.lineTo(width * 40 / 100, height / 2 + height / 7);
        canvas.drawPath(path, accentPaint);

        path.reset();
        path.moveTo(width - width * 24 / 100, height / 3 + height / 8);
        path.lineTo(width - width * 20 / 100, height / 3 + height / 7);
        path.lineTo(width - width * 35 / 100, height / 2 + height / 7);
        path.lineTo(width - width * 40 / 100, height / 2 + height / 7);
        canvas.drawPath(path, accentPaint);


        path.reset();
        // Three nested diamonds sit between height / 7 and height / 3: the second is shifted up by
        // 1.5 strokeUnit, and the third is smaller, with its side points 5 strokeUnit in from
        // width / 4.
        path.moveTo(width / 2, height / 3 + strokeUnit * 3 / 2);
        path.lineTo(width / 2 + width / 4 - strokeUnit, height / 4);
        path.lineTo(width / 2, height / 7);
        path.lineTo(width / 2 - width / 4 + strokeUnit, height / 4);
        path.lineTo(width / 2, height / 3 + strokeUnit * 3 / 2);
        canvas.drawPath(path, fadePaint);

        path.reset();
        path.moveTo(width / 2, height / 3);
        path.lineTo(width / 2 + width / 4 - strokeUnit, height / 4 - strokeUnit * 3 / 2);
        path.lineTo(width / 2, height / 7 - strokeUnit * 3 / 2);
        path.lineTo(width / 2 - width / 4 + strokeUnit, height / 4 - strokeUnit * 3 / 2);
        path.lineTo(width / 2, height / 3);
        canvas.drawPath(path, thinPaint);

        path.reset();
        path.moveTo(width / 2, height / 3 - strokeUnit * 5);
        path.lineTo(width / 2 + width / 4 - strokeUnit * 5, height / 4 - strokeUnit * 3);
        path.lineTo(width / 2, height / 7 + strokeUnit * 1);
        path.lineTo(width / 2 - width / 4 + strokeUnit * 5, height / 4 - strokeUnit * 3);
        path.lineTo(width / 2, height / 3 - strokeUnit * 5);
        canvas.drawPath(path, fadePaint);


        // Each hexagon pair shares a center whose y mixes both dimensions: at 1080x1920 it is 640
        // - 216 + 90 = 514, at x 216 and 864, with radii width / 15 (72) and width / 17 (63).
        drawHexagon(width / 5, height / 3 - width / 5 + strokeUnit * 3, width / 15, canvas, fadePaint);
        drawHexagon(width - width / 5, height / 3 - width / 5 + strokeUnit * 3, width / 15, canvas, fadePaint);
        drawHexagon(width / 5, height / 3 - width / 5 + strokeUnit * 3, width / 17, canvas, fadePaint);
        drawHexagon(width - width / 5, height / 3 - width / 5 + strokeUnit * 3, width / 17, canvas, fadePaint);

        // A filled dot and rings share the same centers, with radii strokeUnit / 2, strokeUnit * 3
        // / 5 and strokeUnit (15, 18 and 30 at strokeUnit 30).
        canvas.drawCircle(width / 5, height / 3 - width / 5 + strokeUnit * 3, strokeUnit / 2, fillPaint);
        canvas.drawCircle(width - width / 5, height / 3 - width / 5 + strokeUnit * 3, strokeUnit / 2, fillPaint);
        canvas.drawCircle(width / 5, height / 3 - width / 5 + strokeUnit * 3, strokeUnit * 3 / 5, fadePaint);
        canvas.drawCircle(width - width / 5, height / 3 - width / 5 + strokeUnit * 3, strokeUnit * 3 / 5, fadePaint);
        canvas.drawCircle(width - width / 5, height / 3 - width / 5 + strokeUnit * 3, strokeUnit, fadePaint);
        canvas.drawCircle(width / 5, height / 3 - width / 5 + strokeUnit * 3, strokeUnit, fadePaint);


        path.reset();
        // Filled slanted quadrilateral near width / 10, running from 1.5 to 6 strokeUnit below
        // height / 3; the next block mirrors it on the right side.
        path.moveTo(width / 10 + strokeUnit / 2, height / 3 + strokeUnit * 3 / 2);
        path.lineTo(width / 10 - strokeUnit + strokeUnit / 2, height / 3 + strokeUnit * 2);
        path.lineTo(width / 10 + strokeUnit, height / 3 + strokeUnit * 6);
        path.lineTo(width / 10 + strokeUnit * 2, height / 3 + strokeUnit * 11 / 2);
        path.lineTo(width / 10 + strokeUnit / 2, height / 3 + strokeUnit * 3 / 2);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width - width / 10 - strokeUnit / 2, height / 3 + strokeUnit * 3 / 2);
        path.lineTo(width - width / 10 + strokeUnit - strokeUnit / 2, height / 3 + strokeUnit * 2);
        path.lineTo(width - width / 10 - strokeUnit, height / 3 + strokeUnit * 6);
        path.lineTo(width - width / 10 - strokeUnit * 2, height / 3 + strokeUnit * 11 / 2);
        path.lineTo(width - width / 10 - strokeUnit / 2, height / 3 + strokeUnit * 3 / 2);
        path.close();
        canvas.drawPath(path, fillPaint);

    }

    /**
     * Returns true in every case, which is what lets the constructor use the action color when
     * mixFactor is -1.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
