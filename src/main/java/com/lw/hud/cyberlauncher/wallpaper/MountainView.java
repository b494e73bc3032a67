/*
 * Paints a layered mountain scene in four colours taken from one of several fixed palettes, chosen
 * by index. The constructor picks the palette, sets up the reusable paints and records the size it
 * is given, plus a unit of width/60. onDraw then rebuilds the one shared Path for each shape in
 * turn, from back to front, so each later layer covers the ones before it. Every coordinate comes
 * from that width, height and unit, so the scene scales with the constructor arguments rather than
 * with the view's measured size.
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

public class MountainView extends WallpaperBase {
    int width, height, unit;
    Paint backPaint, bodyPaint, outlinePaint, highlightPaint;
    Path path;

    /**
     * Entries are used in onDraw as follows: [0] full-screen tint, [1] rear ridge, [2] middle
     * ridge, [3] front ridge.
     */
    String[] palette;

    public MountainView(Context context, int w, int h, int s) {
        super(context);
        List<String[]> pcl = getPossibleColorList();
        // An index s outside the list's range falls back to the first palette instead of failing.
        if (pcl != null && s >= 0 && s < pcl.size()) {
            palette = pcl.get(s);
        } else {
            palette = pcl.get(0);
        }


        path = new Path();
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.BLACK);

        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(Color.WHITE);
        // The corner effect rounds every vertex of the front-ridge polyline with radius w/4, so
        // the sharp steps drawn in onDraw come out as soft bends.
        bodyPaint.setPathEffect(new CornerPathEffect(w / 4));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#26ffffff"));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setColor(Color.parseColor("#000000"));
        outlinePaint.setPathEffect(new CornerPathEffect(w / 6));

        this.width = w;
        this.height = h;
        // Integer division, so a 1080-wide view gives a unit of 18.
        this.unit = w / 60; //basic unit

        RectF rect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#26000000", "#b6774a", "#df945d", "#3a2c22"});
        l.add(new String[]{"#26000000", "#54CD9B", "#02FC96", "#174231"});
        l.add(new String[]{"#26000000", "#8ABC7D", "#36FF00", "#204217"});
        l.add(new String[]{"#26000000", "#A1C4DD", "#0093FF", "#243C4D"});
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int r = width / 3;

        // base rect
        canvas.drawColor(Color.BLACK);


        // layer 4: full-screen tint
        path.reset();
        // Drawn after the black fill and covering the whole view; the first palette entry carries
        // an alpha channel, so the black beneath still shows through.
        backPaint.setColor(Color.parseColor(palette[0]));
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, backPaint);
        path.reset();

        // layer 3 mountain
        backPaint.setColor(Color.parseColor(palette[1]));
        backPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // For 1080x1920 (unit 18), the rear ridge rises from (0,1152) to a peak at (702,942). It
        // then curves through control point (810,1024) to (1080,1152), and the shape closes along
        // the bottom edge.
        path.moveTo(0, (height * 3) / 5);
        path.lineTo(width / 2 + unit * 9, (height / 2) - unit);
        path.quadTo((3 * width) / 4, (height / 2) + (height / 30), width, (height * 3) / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (height * 3) / 5);
        canvas.drawPath(path, backPaint);
        path.reset();

        // layer 2 mountain
        backPaint.setColor(Color.parseColor(palette[2]));
        backPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // Same outline as the rear ridge, moved down by height/30 (64 px at height 1920), which
        // leaves a band of the rear colour showing above it.
        path.moveTo(0, ((height * 3) / 5) + (height / 30));
        path.lineTo((width / 2) + (unit * 9), (height / 2 + (height / 30)) - unit);
        path.quadTo((3 * width) / 4, (height / 2 + (height / 30)) + (height / 30), width, ((height * 3) / 5) + (height / 30));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, ((height * 3) / 5) + (height / 30));
        canvas.drawPath(path, backPaint);
        path.reset();

        // layer one mountain
        bodyPaint.setColor(Color.parseColor(palette[3]));
        // This open polyline is filled as if closed back to its start, which gives a thin band
        // between y = 3h/5 and about h/2 that bodyPaint's corner effect then rounds.
        bodyPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, (height * 3) / 5);
        path.lineTo((width / 2) - (2 * unit), (height / 2));
        path.lineTo((width / 2) + (7 * unit), (height / 2));
        path.lineTo((width / 2) + (8 * unit), (height / 2) - unit);
        path.lineTo((width / 2) + (9 * unit), (height / 2) - unit);
        path.lineTo((width / 2) - (unit), height / 2 + (height / 40));
        path.lineTo(0, ((height * 3) / 5) + (height / 60));
        canvas.drawPath(path, bodyPaint);

        // highlight
        highlightPaint.setColor(Color.parseColor("#000000"));
        // The highlight paint is switched to opaque black here, replacing the colour set in the
        // constructor.
        path.reset();
        path.moveTo(0, (height * 3) / 5 + (height / 30));
        path.lineTo(width / 2 + (unit * 9), height / 2 + (height / 50));
        path.lineTo(width / 2 + (unit * 11), height / 2 + (height / 30));
        path.lineTo(width / 2, height / 2 + (height / 8));
        path.lineTo((width * 2 / 5), height / 2 + (height / 9));
        path.lineTo(width / 4, height / 2 + (height / 6));
        path.lineTo(0, ((height * 3) / 5) + (height / 20));
        canvas.drawPath(path, highlightPaint);
        path.reset();

        // A larger shape that shares the highlight's first two vertices but reaches further right
        // and down. With outlinePaint in FILL style its stroke width has no effect, and the w/6
        // corner effect rounds its vertices.
        path.moveTo(0, (height * 3) / 5 + (height / 30));
        path.lineTo(width / 2 + (unit * 9), height / 2 + (height / 50));
        path.lineTo(width / 2 + (unit * 13), height / 2 + (height / 20));
        path.lineTo(width / 2, height / 2 + (height / 7));
        path.lineTo((width * 2 / 5), height / 2 + (height / 8));
        path.lineTo(width / 4, height / 2 + (height / 5));
        path.lineTo(0, ((height * 3) / 5) + (height / 10));
        canvas.drawPath(path, outlinePaint);

        // Logs once per frame that reaches the end of onDraw.
        Log.d("onDraw", "Complete");
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
