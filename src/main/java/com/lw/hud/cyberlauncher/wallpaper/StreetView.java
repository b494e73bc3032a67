/*
 * Draws a stylised street scene: a sun, a row of tiles each holding an arrow and two triangles, a
 * street band, a road line and one car. All colours come from one of four four-entry palettes
 * chosen by index. The constructor selects the palette, creates the paints and a shared Path, and
 * stores the size and a unit of width/60. onDraw paints from back to front and passes the same
 * Path and backPaint into drawTile and drawCar. Those helpers reset and recolour the paint they
 * are handed, so backPaint's colour and style after each call carry over into whatever onDraw
 * draws next.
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

public class StreetView extends WallpaperBase {
    int width, height, unit;
    Paint backPaint, bodyPaint, outlinePaint, accentPaint;
    Path path;

    String[] palette;

    public StreetView(Context context, int w, int h, int s) {
        super(context);
        List<String[]> pcl = getPossibleColorList();
        // An index s outside the list's range falls back to the first palette.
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
        bodyPaint.setPathEffect(new CornerPathEffect(w / 4));

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.parseColor(palette[0]));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setColor(Color.parseColor(palette[2]));
        outlinePaint.setPathEffect(new CornerPathEffect(w / 6));

        this.width = w;
        this.height = h;
        this.unit = w / 60; //basic unit

        RectF rect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#424242", "#ffffff", "#000000", "#262825"});
        l.add(new String[]{"#4A148C", "#f3722c", "#f8961e", "#f9c74f"});
        l.add(new String[]{"#00897B","#000000", "#D3D3D3", "#C0C0C0"});
        l.add(new String[]{"#797d62", "#9b9b7a", "#d9ae94", "#f1dca7"});
        return l;
    }

    /**
     * Fills an upward arrow and two full-width triangles, all in the given colour, inside a tile w
     * wide and 2w tall with its top-left corner at (l, t). The caller's paint is reset and left as
     * a fill in that colour.
     */
    private void drawTile(Canvas canvas, float l, float t, float w, Path path, Paint paint, String color) {
        // w is the square size
        float x = l;
        float y = t;
        // gap is w/20, so the arrow wings at plus or minus 10 gap span exactly the tile width. For
        // example, w = 135 gives gap 6.75, the apex at t+13.5, the wing line at t+222.75 and the
        // shaft base at t+270.
        float gap = w / 20;
        path.reset();

        path.moveTo(x, y); // top left
        path.lineTo(x + w, y); // top right
        path.lineTo(x + w, y + 2 * w); // bottom right
        path.lineTo(x, y + 2 * w); // bottom left
        path.lineTo(x, y); // back to top left

        // reset() clears every setting on the caller's paint, stroke width included, before the
        // fill settings are applied.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));

        // draw arrow
        path.reset();
        path.moveTo(x + (w / 2) - (2 * gap), y + (2 * w)); // bottom middle of arrow, left side
        path.moveTo(x + (w / 2) - (2 * gap), y + (2 * w)); // bottom middle of arrow, left side
        path.lineTo(x + (w / 2) + (2 * gap), y + (2 * w)); // bottom middle of arrow, right side
        path.lineTo(x + (w / 2) + (2 * gap), y + (3 * w / 2) + (3 * gap)); // top right of tip
        path.lineTo(x + (w / 2) + (10 * gap), y + (3 * w / 2) + (3 * gap)); // right tip point
        // The apex sits 2 gap below the tile top, so the arrow overlaps the two triangles drawn
        // next in the same colour.
        path.lineTo(x + (w / 2), y + (2 * gap)); // point of arrow
        path.lineTo(x + (w / 2) - 10 * gap, y + (3 * w / 2) + (3 * gap)); // left tip point
        path.lineTo(x + (w / 2) - (2 * gap), y + (3 * w / 2) + (3 * gap)); // top left of tip
        path.lineTo(x + (w / 2) - (2 * gap), y + (2 * w)); // close arrow, back to starting point

        canvas.drawPath(path, paint);

        // upper triangle
        path.reset();
        // Two stacked triangles, with apexes at the top centre and at w/2 down, each have a
        // full-width base and together cover the tile's upper square.
        path.moveTo(x + (w / 2), y); // top
        path.lineTo(x, y + (w / 2)); // left
        path.lineTo(x + w, y + (w / 2)); // right
        path.lineTo(x + (w / 2), y); // back to top
        canvas.drawPath(path, paint);

        // lower triangle
        path.reset();
        path.moveTo(x + (w / 2), y + (w / 2)); // top
        path.lineTo(x, y + w); // left
        path.lineTo(x + w, y + w); // right
        path.lineTo(x + (w / 2), y + (w / 2)); // back to top
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a car with wheels centred at (l, t+3w/4) and (l+w, t+3w/4). Wheels, body and outline
     * use palette entries 3, 0 and 1; the color argument is not read. The passed paint is reset
     * and left as a palette[1] fill.
     */
    private void drawCar(Canvas canvas, float l, float t, float w, Path path, Paint paint, String color) {
        // base rect
        float gap = w / 20;
        paint.reset();
        paint.setAntiAlias(true);

        // draw wheels
        float x1 = l;
        float x2 = l + w;
        // onDraw passes w = width/8 + unit. For 1080x1920 that is 153, with l 486 and t 752, so
        // the wheels have radius 38.25 and sit at x 486 and 639, y 866.75.
        float y = t + ((3 * w) / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap * 4);
        paint.setColor(Color.parseColor(palette[3]));
        // Style goes back to FILL before the wheels are drawn, so the stroke width set just above
        // does not affect them.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x1, y, w / 4, paint);
        canvas.drawCircle(x2, y, w / 4, paint);

        // draw car body
        paint.setColor(Color.parseColor(palette[0]));
        path.reset();
        // The body is a trapezoid. Its base runs from w/2 left of the first wheel to w/2 right of
        // the second (2w wide), and its top is inset 3w/4 on each side and raised 0.8w.
        float ogPointX = x1 - (w / 2);
        float ogPointY = y;
        path.moveTo(ogPointX, ogPointY);
        path.lineTo(x2 + (w / 2), ogPointY);
        path.lineTo(x2 + (w / 2) - ((3 * w) / 4), ogPointY - (80 * w / 100));
        path.lineTo(ogPointX + ((3 * w) / 4), ogPointY - (80 * w / 100));
        path.lineTo(ogPointX, y);
        canvas.drawPath(path, paint);

        // draw car outline
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(gap);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // A vertical stroke from the body's top-right corner down to its base line.
        canvas.drawLine(x2 + (w / 2) - ((3 * w) / 4), ogPointY - (80 * w / 100),
                x2 + (w / 2) - ((3 * w) / 4), ogPointY, paint);

        // draw windshield
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(ogPointX, ogPointY);
        path.lineTo(x2 + (w / 2), ogPointY);
        // A trapezoid w/2 high and inset w/4 on each side, filled in the outline colour over the
        // lower part of the body.
        path.lineTo(x2 + (w / 2) - (w / 4), ogPointY - (w / 2));
        path.lineTo(ogPointX + (w / 4), ogPointY - (w / 2));
        path.lineTo(ogPointX, ogPointY);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // palette[0] fills the whole canvas before anything else is drawn.
        canvas.drawColor(Color.parseColor(palette[0]));

        // draw sun
        backPaint.setColor(Color.parseColor(palette[1]));
        // The sun has radius width/4 and is centred at height/5; the tiles drawn afterwards
        // overlap it.
        canvas.drawCircle(width / 2, height / 5, width / 4, backPaint);

        // draw buildings
        int wd1 = (width / 8);
        // Tile widths are width/8 and width/6, and every tile is twice as tall as it is wide.
        int wd2 = (width / 6);
        // Each call resets backPaint and leaves it as a fill coloured palette[2].
        drawTile(canvas, 0, height / 6 - unit,
                 wd1, path, backPaint, palette[2]);

        drawTile(canvas, width / 10, height / 6 - unit,
                wd2, path, backPaint, palette[2]);

        drawTile(canvas, width / 4, height / 6 + unit,
                wd1, path, backPaint, palette[2]);

        drawTile(canvas, (width / 4) + (5 * unit), height / 6 + unit,
                wd2, path, backPaint, palette[2]);

        drawTile(canvas, width / 2, height / 5 + unit * 3,
                wd1, path, backPaint, palette[2]);

        drawTile(canvas, (width / 2) + (5 * unit), height / 6 + (unit * 4),
                wd2, path, backPaint, palette[2]);
        drawTile(canvas, (width / 2) + (width / 5) + (3 * unit), height / 6 + (4 * unit),
                wd2, path, backPaint, palette[2]);
        drawTile(canvas, (width / 2) + (width / 3) + (3 * unit), height / 6 - unit,
                wd2, path, backPaint, palette[2]);

        // draw street
        path.reset();
        // The street starts at height/4 + height/40 (528 for height 1920), below the tile tops but
        // above their bottoms. It is filled with the palette[2] colour that the last drawTile left
        // on backPaint.
        path.moveTo(0, height / 4.0F + height / 40.0F);
        path.lineTo(width, height / 4.0F + height / 40.0F);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 4.0F + height / 40.0F);
        canvas.drawPath(path, backPaint);

        // draw road line
        backPaint.setColor(Color.parseColor(palette[1]));
        // drawTile's reset left backPaint's stroke width at zero, which Android draws as a
        // one-pixel hairline. For 1080x1920 the line sits at y = 640 + 112 + 101 + 54 = 907, just
        // under the bottom of the car's wheels at about 905.
        canvas.drawLine(0, (height / 3) + (height / 17) + (3 * wd1 / 4) + (wd1 * 2 / 5),
                width, (height / 3) + (height / 17) + (3 * wd1 / 4) + (wd1 * 2 / 5),
                backPaint);

        // draw a car
        drawCar(canvas, width / 2 - (width / 20),
                (height / 3) + (height / 17), wd1 + unit, path,
                backPaint, palette[1]);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
