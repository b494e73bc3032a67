/*
 * Paints a fixed abstract composition on black: a palette-colored band over the top 57% of the
 * height, a white block in the lower left, and several filled discs framed by thick and dashed
 * rings in palette slot 5, which is black in every preset. The constructor picks one of five
 * six-color palettes by index and derives a size unit from the height. onDraw reuses one Paint,
 * one Path and one RectF for every shape. Before each shape it resets the style, color, stroke
 * width and path effect, so a setting left in place carries into the next shape.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class EmblemView2 extends WallpaperBase {

    Path path = new Path();

    private final String[] palette;

    int width;
    int height;

    int unit;

    int centerX;
    int centerY;
    int radius;

    RectF bounds;

    Paint paint;

    DashPathEffect dashEffect;

    public EmblemView2(Context context, int width, int height, int colorScheme) {
        super(context);

        List<String[]> palletes = getPossibleColorList();

        // An out-of-range scheme falls back to the first palette; for example, colorScheme 7 with
        // five palettes uses index 0.
        if (palletes != null && colorScheme >= 0 && colorScheme < palletes.size()) {
            palette = palletes.get(colorScheme);
        }
        else {
            palette = palletes.get(0);
        }

        this.width = width;
        this.height = height;

        // Integer division, so a height of 1920 gives a unit of 48, and any height under 40 gives
        // 0.
        unit = height / 40;

        centerX = width / 2;
        centerY = height / 2;
        // For example, 960 - 2 * 48 = 864 at a height of 1920. onDraw overwrites centerX, centerY
        // and radius before it reads them.
        radius = centerY - unit * 2;

        // Serves as the oval bounding box for every drawArc call and is reset with bounds.set
        // before each one.
        bounds = new RectF(0, 0, width, height);

        new Paint(Paint.ANTI_ALIAS_FLAG);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alternates 2 pixels drawn with 15 pixels skipped, starting at phase 0.
        dashEffect = new DashPathEffect(new float[] { 2, 15 }, 0);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<>();

        ret.add(new String[] { "#FFD819", "#828282", "#F85252","#50D68F","#23D9E6", "#000000" });
        ret.add(new String[] { "#FF420E", "#828282", "#F98866","#89DA59","#80BD9E", "#000000" });
        ret.add(new String[] { "#336B87", "#828282", "#90AFC5","#89DA59","#763626", "#000000" });
        ret.add(new String[] { "#BA5536", "#828282", "#A43820","#693D3D","#46211A", "#000000" });
        ret.add(new String[] { "#8D230F", "#828282", "#C99E10","#1E434C","#9B4F0F", "#000000" });

        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(palette[0]));

        // The band runs from y = 0 to 57% of the height, which is 1094 at a height of 1920 (109440
        // / 100 truncated).
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height * 57 / 100);
        path.lineTo(0, height * 57 / 100);
        path.close();

        canvas.drawPath(path,paint);

        paint.setColor(Color.parseColor(palette[1]));
        // The shared center and radius fields are used as scratch values here, so after the first
        // draw they no longer hold the screen center set by the constructor.
        centerX = width / 15;
        centerY = height / 15;
        radius = height / 8 + unit/2;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A full 360-degree sweep with useCenter false traces the whole oval, and FILL_AND_STROKE
        // turns it into a solid disc.
        canvas.drawArc(bounds, 0, 360, false, paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        // The stroke is centered on the circle, so at height 1920 the 120-pixel width extends 60
        // pixels to each side of the radius.
        paint.setStrokeWidth(height / 16);

        radius = height / 6;
        centerX = width / 25;
        centerY = height / 20;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);


        // For example, 1920 / 6 - 1920 / 25 = 320 - 76 = 244.
        radius = height / 6 - height / 25;
        centerX = width * 85 / 100;
        centerY = height * 52 / 100;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(palette[2]));

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);


        path.reset();
        path.moveTo(width, height * 41 / 100);
        path.lineTo(width * 65 / 100, height * 41 / 100);
        path.lineTo(width * 62 / 100, height * 45 / 100);
        path.lineTo(width * 62 / 100, height * 60 / 100);
        path.lineTo(width, height * 60 / 100);
        path.close();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(height / 16);

        // This ring shares the accent disc's center and has a larger radius. It is drawn after the
        // fill, so it lies over the disc's edge.
        radius = height/6;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));

        path.reset();
        // The white block spans the left 65% of the width and the bottom 40% of the height.
        path.moveTo(0, height * 60 / 100);
        path.lineTo(width * 65 / 100, height * 60 / 100);
        path.lineTo(width * 65 / 100, height * 100 / 100);
        path.lineTo(0, height * 100 / 100);
        path.close();

        canvas.drawPath(path,paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(height / 14);

        radius = height / 3;
        centerX = width * 35 / 100;
        centerY = height * 87 / 100;

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(height / 120);
        // The dash effect stays on the shared Paint until it is set back to null, so every shape
        // stroked in between comes out dashed.
        paint.setPathEffect(dashEffect);

        radius = height * 28 / 100;
        centerX = width * 35 / 100;
        centerY = height * 87 / 100;

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        radius = height * 28 / 100;
        centerX = width * 70 / 100;
        // The center sits 5% of the height below the bottom edge, so only the upper part of this
        // disc is visible.
        centerY = height * 105 / 100;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(palette[3]));
        // Clearing the effect here keeps the dash pattern from applying to the filled disc that
        // follows.
        paint.setPathEffect(null);

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);


        path.reset();
        path.moveTo(width * 11 / 100, height * 100 / 100);
        path.lineTo(width * 100 / 100, height * 100 / 100);
        path.lineTo(width * 100 / 100, height * 77 / 100);
        path.lineTo(width * 37 / 100, height * 77 / 100);
        path.close();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(height / 16);

        // This ring is centered on the bottom disc from the previous step because centerX and
        // centerY still hold those values.
        radius = height * 30 / 100;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(height / 120);
        paint.setPathEffect(dashEffect);

        radius = height * 35 / 100;
        centerX = width * 70 / 100;
        centerY = height * 105 / 100;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);


        radius = height * 13 / 100;
        // The center lies at 99% of the width, so most of this disc falls beyond the right edge.
        centerX = width * 99 / 100;
        centerY = height * 70 / 100;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(palette[4]));
        paint.setPathEffect(null);

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        path.reset();
        path.moveTo(width * 100 / 100, height * 58 / 100);
        path.lineTo(width * 100 / 100, height * 82 / 100);
        path.lineTo(width * 77 / 100, height * 82 / 100);
        path.lineTo(width * 74 / 100, height * 70 / 100);
        path.lineTo(width * 77 / 100, height * 58 / 100);
        path.close();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[5]));
        paint.setStrokeWidth(height / 16);

        radius = height*15/100;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
