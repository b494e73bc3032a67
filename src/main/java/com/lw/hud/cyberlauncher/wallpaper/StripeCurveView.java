/*
 * Paints four translucent filled bands over black. Two hug the left side and two mirror them on
 * the right. Each band is bounded by a quadratic curve rising from the bottom to mid-height, then
 * a straight edge to just above the top, then the vertical centre line. The constructor picks a
 * four-colour palette and precomputes integer unitSize, halfWidth and halfHeight; onDraw reuses
 * one Paint and one Path for all four bands. Because the colours carry alpha, the inner and outer
 * band on each side blend where they overlap.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/*
线条风格的曲面
 */
public class StripeCurveView extends WallpaperBase {
    String[] palette;
    Paint paint;
    /**
     * These are ints, so every division in this class truncates; width 1080 gives unitSize 18,
     * halfWidth 540 and halfWidth/4 = 135.
     */
    int width;
    int height;
    int unitSize;
    Path path;
    int halfWidth;
    int halfHeight;

    public StripeCurveView(Context context, int width, int height, int colorIndex) {
        super(context);
        long t1 = System.currentTimeMillis();
        List<String[]> options = getPossibleColorList();
        // Any index outside 0..size-1 falls back to the first palette.
        if (options != null && colorIndex >= 0 && colorIndex < options.size()) {
            palette = options.get(colorIndex);
        } else {
            palette = options.get(0);
        }
        this.width = width;
        this.height = height;
        unitSize = width / 60;
        halfWidth = width / 2;
        halfHeight = height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(unitSize / 4);
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorOptions = new LinkedList<>();
        // Entries are #AARRGGBB with alpha 33 or 80 hex, so each band is partly transparent. Index
        // 0 and 1 fill the left outer and inner bands, and index 2 and 3 the right outer and inner
        // bands.
        colorOptions.add(new String[]{"#33307475", "#3339D0D2", "#33FF0000", "#33FF3535"});
        colorOptions.add(new String[]{"#80e3b448", "#33e3b448", "#333a6b35", "#803a6b35"});
        colorOptions.add(new String[]{"#80da68a0", "#33da68a0", "#3377c593", "#8077c593"});
        colorOptions.add(new String[]{"#80e8d21d", "#33e8d21d", "#33b20238", "#80b20238"});
        colorOptions.add(new String[]{"#80f5f0e1", "#33f5f0e1", "#33ff6e40", "#80ff6e40"});
        colorOptions.add(new String[]{"#80ecc19c", "#33ecc19c", "#331e847f", "#801e847f"});
        colorOptions.add(new String[]{"#80da68a0", "#33da68a0", "#3377c593", "#8077c593"});
        colorOptions.add(new String[]{"#80e1dd72", "#33e1dd72", "#331b6535", "#801b6535"});
        colorOptions.add(new String[]{"#80f5beb4", "#33f5beb4", "#339bc472", "#809bc472"});
        colorOptions.add(new String[]{"#8012a4d9", "#3312a4d9", "#33d9138a", "#80d9138a"});

        return colorOptions;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long t1 = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        // The opaque black base is drawn first so the translucent bands do not accumulate over the
        // previous frame.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(palette[0]));
        path.reset();
        // The outline starts below and left of the canvas. At 1080x1920 it runs (-18,1992), curves
        // via (216,1440) to (270,960), goes up to (324,-18), across to (540,-18) and down to
        // (540,1920). The FILL style closes it back to the start.
        path.moveTo(-unitSize, height + 4 * unitSize);
        path.quadTo(unitSize * 12, height - halfHeight / 2, unitSize * 15, halfHeight);
        path.lineTo(unitSize * 18, -unitSize);
        path.lineTo(halfWidth, -unitSize);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        // At 1080x1920 the inner band starts at (135,1920), curves to (333,960) and reaches
        // (405,-18). It lies inside the outer band's span, so that region shows both colours
        // layered.
        path.moveTo(halfWidth / 4, height);
        path.quadTo(halfWidth / 4 + unitSize * 9, height - halfHeight / 2, halfWidth / 4 + unitSize * 11, halfHeight);
        path.lineTo(halfWidth / 4 + unitSize * 15, -unitSize);
        path.lineTo(halfWidth, -unitSize);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        // This mirrors the first band by replacing every x with width - x, so the right bands meet
        // the left ones at halfWidth.
        path.moveTo(width + unitSize, height + 4 * unitSize);
        path.quadTo(width - unitSize * 12, height - halfHeight / 2, width - unitSize * 15, halfHeight);
        path.lineTo(width - unitSize * 18, -unitSize);
        path.lineTo(halfWidth, -unitSize);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.moveTo(width - halfWidth / 4, height);
        path.quadTo(width - halfWidth / 4 - unitSize * 9, height - halfHeight / 2, width - halfWidth / 4 - unitSize * 11, halfHeight);
        path.lineTo(width - halfWidth / 4 - unitSize * 15, -unitSize);
        path.lineTo(halfWidth, -unitSize);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, paint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
