/*
 * Paints a scene with a solid background, two horizontal bands along the bottom, clusters of
 * overlapping circles at the upper left and lower right, a triangle, and a small central figure
 * made from two lens shapes and two bars. The constructor selects a palette and creates the paints
 * and one reusable Path. onDraw rebuilds every shape from width and height on each frame, so all
 * positions scale with the screen size. The foreground shapes share shapePaint, whose colour is
 * switched between draws, so the order of the steps decides which colour each shape gets.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class SkylineWallpaper extends WallpaperBase {

    @Override
    public boolean isAnimated() {
        return true;
    }

    Paint blackPaint;
    Paint shapePaint;
    Paint highlightPaint;
    Paint cornerPaint;
    Path path;
    String[] palette;
    int width;
    int height;
    int unit;


    public SkylineWallpaper(Context context, int width, int height, int paletteIndex) {
        super(context);
        List<String[]> paletteList = this.getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (paletteList != null && paletteIndex >= 0 && paletteIndex < paletteList.size()) {
            palette = paletteList.get(paletteIndex);
        } else {
            palette = paletteList.get(0);
        }
        // One Path is kept and reset before each shape in onDraw instead of being allocated per
        // frame.
        path = new Path();
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(Color.WHITE);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setStrokeWidth(unit);
        cornerPaint.setColor(Color.parseColor("#000000"));
        // The corner radius is a sixth of the width, for example 180 px on a 1080-wide screen.
        cornerPaint.setPathEffect(new CornerPathEffect(width / 6));

        this.width = width;
        this.height = height;
        // unit is a sixtieth of the width (18 px at 1080); onDraw uses it for the lens bulges and
        // for one circle offset.
        this.unit = width / 60;

        new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();
        // Slots: 0 is the background, 1 the foreground shapes, and 2 and 3 the upper and lower
        // bands.
        ret.add(new String[]{"#1b273f", "#ffffff", "#19233c", "#1c1d39"});
        ret.add(new String[]{"#1b273f", "#54CD9B", "#19233c", "#1c1d39"});
        ret.add(new String[]{"#1b273f", "#8ABC7D", "#19233c", "#1c1d39"});
        ret.add(new String[]{"#1b273f", "#A1C4DD", "#19233c", "#1c1d39"});
        ret.add(new String[]{"#790e09", "#ffffff", "#7e110c", "#9e0c05"});
        ret.add(new String[]{"#790e09", "#54CD9B", "#7e110c", "#9e0c05"});
        ret.add(new String[]{"#790e09", "#8ABC7D", "#7e110c", "#9e0c05"});
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pixelUnit = width / 3;
        // Filling the whole canvas first covers whatever the previous frame left.
        canvas.drawColor(Color.parseColor(palette[0]));
        // Height of each horizontal band
        int h1 = height / 6;

        // Bottom band
        shapePaint.setColor(Color.parseColor(palette[3]));
        shapePaint.setStyle(Paint.Style.FILL);
        // On 1080x1920, h1 is 320, so this band spans y 1600 to 1920 and the next one spans 1280
        // to 1600.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height - h1);
        path.lineTo(0, height - h1);
        path.lineTo(0, height);
        canvas.drawPath(path, shapePaint);
        // Band directly above it
        shapePaint.setColor(Color.parseColor(palette[2]));
        shapePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, height - h1);
        path.lineTo(width, height - h1);
        path.lineTo(width, height - h1 - h1);
        path.lineTo(0, height - h1 - h1);
        path.lineTo(0, height - h1);
        canvas.drawPath(path, shapePaint);
        // This last colour change applies to every shape that follows, so a shape added below
        // takes palette[1] unless it sets its own colour.
        shapePaint.setColor(Color.parseColor(palette[1]));
        shapePaint.setStyle(Paint.Style.FILL);
        path.reset();

        // Cluster of circles at the upper left
        canvas.drawCircle(width / 4, height / 4, width / 10, shapePaint);
        // The centres sit on y = height/4 (480 on 1920) and step left by width/10 and then
        // width/15, giving x 270, 162, 90 and 18 with radius 108 on a 1080-wide screen.
        canvas.drawCircle(width / 4 - width / 10, height / 4, width / 10, shapePaint);
        canvas.drawCircle(width / 4 - width / 10 - width / 15, height / 4, width / 10, shapePaint);
        canvas.drawCircle(width / 4 - width / 10 - width / 15 - width / 15, height / 4, width / 10, shapePaint);
        canvas.drawCircle(width / 4 - width / 30, height / 4 - height / 20, width / 15, shapePaint);
        canvas.drawCircle(width / 4 - width / 8, height / 4 - height / 15, width / 15, shapePaint);
        // Centred on the left edge, so only its right half is on screen.
        canvas.drawCircle(0, height / 4 - height / 13, width / 10, shapePaint);
        canvas.drawCircle(width / 4 - width / 30, height / 4 + height / 35, width / 15, shapePaint);
        canvas.drawCircle(width / 4 - width / 10, height / 4 + height / 15, width / 15, shapePaint);
        canvas.drawCircle(width / 20, height / 4 + height / 13, width / 10, shapePaint);

        // Triangle and circles at the lower right
        path.reset();
        // The triangle runs from the bottom centre up to the right edge at two thirds of the
        // height: (540,1920), (1080,1280), (1080,1920) on 1080x1920.
        path.moveTo(width / 2, height);
        path.lineTo(width, height - height / 3);
        path.lineTo(width, height);
        path.lineTo(width / 2, height);
        canvas.drawPath(path, shapePaint);

        // These circles bunch around the triangle's upper corner. Some offsets are fractions of
        // the width and others of the height, so the cluster's shape changes with the aspect
        // ratio.
        canvas.drawCircle(width, height - height / 3, width / 10, shapePaint);
        canvas.drawCircle(width - width / 10, height - height / 3 + width / 20, width / 9, shapePaint);
        canvas.drawCircle(width - width * 3 / 10, height - height / 3 + height / 10, width / 10, shapePaint);
        canvas.drawCircle(width - width * 3 / 10 - unit, height - height / 3 + height / 10 + width / 8, width / 10, shapePaint);
        canvas.drawCircle(width - width / 6, height - height / 3 + height / 12, width / 10, shapePaint);
        canvas.drawCircle(width - width / 6, height - height / 3 + height / 9, width / 10, shapePaint);
        // Circles along the bottom from the centre rightward; those centred on y = height show
        // only their upper halves.
        canvas.drawCircle(width / 2, height, width / 13, shapePaint);
        canvas.drawCircle(width / 2 + width / 10, height - height / 30, width / 13, shapePaint);
        canvas.drawCircle(width / 2 + width / 10 + width / 20, height - height / 15, width / 13, shapePaint);
        canvas.drawCircle(width / 2 + width / 10 + width / 8, height - height / 10, width / 10, shapePaint);
        canvas.drawCircle(width / 2 + width / 10 + width / 8, height, width / 10, shapePaint);
        canvas.drawCircle(width / 2 + width / 5 + width / 8, height, width / 10, shapePaint);

        // Vertical lens shape in the center
        path.reset();
        // Two quadratic curves with control points unit*2 to either side. A quadratic curve
        // reaches only halfway toward its control point, so the shape is about 2*unit wide (36 px
        // at 1080) and 2*height/15 tall (256 px at 1920).
        path.moveTo(width / 2, height / 2 - height / 15);
        path.quadTo(width / 2 - unit * 2, height / 2, width / 2, height / 2 + height / 15);
        path.quadTo(width / 2 + unit * 2, height / 2, width / 2, height / 2 - height / 15);
        canvas.drawPath(path, shapePaint);

        // Wide bar above the center
        path.reset();
        // The top edge lies at height/2 - height/30 (896 on 1920) and spans width/2 ± width/8 (405
        // to 675). The bottom edge drops height/90 at the ends and height/70 in the middle (21 and
        // 27 px after integer division), so the bar is deeper in its centre.
        path.moveTo(width / 2 - width / 8, height / 2 - height / 30);
        path.lineTo(width / 2 + width / 8, height / 2 - height / 30);
        path.lineTo(width / 2 + width / 8, height / 2 - height / 30 + height / 90);
        path.lineTo(width / 2 + width / 15, height / 2 - height / 30 + height / 70);
        path.lineTo(width / 2 - width / 15, height / 2 - height / 30 + height / 70);
        path.lineTo(width / 2 - width / 8, height / 2 - height / 30 + height / 90);
        path.lineTo(width / 2 - width / 8, height / 2 - height / 30);
        canvas.drawPath(path, shapePaint);

        // Narrow bar below the center
        path.reset();
        // The same outline sits below the centre at y 1024 on 1920, narrower: ±width/15 (72 px) at
        // the top and ±width/20 (54 px) across the deeper middle.
        path.moveTo(width / 2 - width / 15, height / 2 + height / 30);
        path.lineTo(width / 2 + width / 15, height / 2 + height / 30);
        path.lineTo(width / 2 + width / 15, height / 2 + height / 30 + height / 90);
        path.lineTo(width / 2 + width / 20, height / 2 + height / 30 + height / 70);
        path.lineTo(width / 2 - width / 20, height / 2 + height / 30 + height / 70);
        path.lineTo(width / 2 - width / 15, height / 2 + height / 30 + height / 90);
        path.lineTo(width / 2 - width / 15, height / 2 + height / 30);
        canvas.drawPath(path, shapePaint);

        // Horizontal lens shape on top of the vertical one
        path.reset();
        // Drawn last, so it lies across the top tip of the vertical lens at height/2 - height/15.
        // Control points unit/2 above and below make it about unit/2 thick (9 px at width 1080)
        // and 2*width/15 wide (144 px).
        path.moveTo(width / 2 - width / 15, height / 2 - height / 15);
        path.quadTo(width / 2, height / 2 - height / 15 - unit / 2, width / 2 + width / 15, height / 2 - height / 15);
        path.quadTo(width / 2, height / 2 - height / 15 + unit / 2, width / 2 - width / 15, height / 2 - height / 15);
        canvas.drawPath(path, shapePaint);
        Log.d("onDraw", "Complete");
    }
}
