/*
 * Draws a black backdrop crossed by fans of straight lines and rows of small ring dots, spaced one
 * thirtieth of the width apart. The constructor picks a colour set, either built from a
 * caller-supplied hex colour or taken from the preset list, and configures three stroke paints
 * from its first entry. onDraw then draws every shape in fixed loops that read no changing state,
 * so every frame is the same for a given size.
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

public class GridWallpaper2 extends WallpaperBase {

    String[] colors;

    float width;
    float height;

    float space;

    Paint dotPaint;

    Paint linePaint;
    Paint linePaint2;

    public GridWallpaper2(Context context, int width, int height, int colorsId, String extraColor) {
        super(context);

        // isAnimated returns true in this class, so the custom set is used exactly when colorsId
        // is -1 and extraColor is non-null. extraColor is appended after a two-digit alpha, so it
        // must be six hex digits: "00FF00" yields "#2600FF00", which Color.parseColor reads as
        // ARGB.
        if (isAnimated() && colorsId == -1 && extraColor != null) {
            colors = new String[]{
                    "#26" + extraColor, "#33" + extraColor,
                    "#4D" + extraColor, "#66" + extraColor,
                    "#40" + extraColor, "#80" + extraColor
            };
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any other colorsId, including -1 without an extraColor, falls back to the first
            // preset.
            if (colorList != null && colorsId >= 0 && colorsId < colorList.size()) {
                colors = colorList.get(colorsId);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Compute spacing
        this.space = this.width / 30;

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setDither(true);
        // The paints here read only colors[0]; the preset rows share one RGB value each and differ
        // only in their alpha prefix.
        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(2f);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        // Line paints
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // A single straight segment has no corners, so this effect leaves the drawLine calls in
        // onDraw unchanged.
        linePaint.setPathEffect(new CornerPathEffect(100f));

        linePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint2.setDither(true);
        linePaint2.setColor(Color.parseColor(colors[0]));
        linePaint2.setStrokeWidth(2f);
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeJoin(Paint.Join.ROUND);
        linePaint2.setStrokeCap(Paint.Cap.ROUND);
        linePaint2.setPathEffect(new CornerPathEffect(100f));

        Path path = new Path();

        RectF bounds = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});//红
        colorList.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});//黄
        colorList.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});//绿
        colorList.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});//蓝
        colorList.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});//Blue
        colorList.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});//pink
        colorList.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});//Purple
        colorList.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});//Olive
        colorList.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});//Brown
        colorList.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});//Brown
        colorList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});//gray
        colorList.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});//PURPLE_C
        colorList.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});//GREEN_C
        colorList.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});//仙粉
        colorList.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});//SEA_GREEN
        colorList.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});//BROWN
        colorList.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        colorList.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        colorList.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long lastTime = System.currentTimeMillis();

        // Background
        canvas.drawColor(Color.BLACK);


        // Each of the first three loops fans lines from evenly spaced points on the top edge to
        // one point on the right edge at a quarter, half or three quarters of the height, and
        // marks each column at that height with a ring. The loops advance by (int) space, so the
        // width must be at least 30 px for the step to be non-zero.
        for (int i = 0; i < width; i += (int) space) {
            canvas.drawLine(i, 0, width, height / 4, linePaint);
            canvas.drawCircle(i, height / 4, space / 5, dotPaint);
        }

        for (int i = 0; i < width; i += (int) space) {
            canvas.drawLine(i, 0, width, height / 2, linePaint);
            canvas.drawCircle(i, height / 2, space / 5, dotPaint);
        }

        for (int i = 0; i < width; i += (int) space) {
            canvas.drawLine(i, 0, width, height * 3 / 4, linePaint);
            canvas.drawCircle(i, height * 3 / 4, space / 5, dotPaint);
        }


        // This is the same top-edge fan, converging on the bottom-right corner and without dots.
        for (int i = 0; i < width; i += (int) space) {
            canvas.drawLine(i, 0, width, height, linePaint);
        }
        // The loops below count i down from the width to just above 0, so width - i walks the
        // bottom edge from 0 up to width - space. Their lines run to the left edge at the top, a
        // quarter, half and three quarters of the height, mirroring the fans above.
        for (int i = (int) width; i > 0; i -= (int) space) {
            canvas.drawLine(width - i, height, 0, 0, linePaint);
        }

        for (int i = (int) width; i > 0; i -= (int) space) {
            canvas.drawLine(width - i, height, 0, height / 4, linePaint);
        }

        for (int i = (int) width; i > 0; i -= (int) space) {
            canvas.drawLine(width - i, height, 0, height / 2, linePaint);
        }

        for (int i = (int) width; i > 0; i -= (int) space) {
            canvas.drawLine(width - i, height, 0, height * 3 / 4, linePaint);
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
