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

/**
 * Draws a sunset scene with a gradient sky, a sun, layered hills and a stepped skyline.
 */
public class SkylineView extends WallpaperBase {
    Paint strokePaint, fillPaint;
    Path path;
    String[] colors;
    private final LinearGradient skyGradient;
    private final LinearGradient sunGradient;

    private RectF bounds;

    int width, height;

    int strokeUnit;

    public SkylineView(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width = width;
        this.height = height;

        // For example, a width of 1080 gives 18. The value sets the corner radius and the
        // horizontal offsets of the hill shading and the triangles.
        this.strokeUnit = width / 60;
        List<String[]> possibleLists = getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (possibleLists != null && colorIndex >= 0 && colorIndex < possibleLists.size()) {
            this.colors = possibleLists.get(colorIndex);
        } else {
            this.colors = possibleLists.get(0);
        }
        path = new Path();
        bounds = new RectF();

        // These STROKE settings are replaced in drawBuildings before strokePaint draws anything,
        // because onDraw calls drawBuildings before its first use of strokePaint.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit);
        strokePaint.setColor(Color.BLACK);


        // The gradient runs vertically from -height/10 to height. With a height of 1920 that is y
        // -192 to 1920, so stop 0.5 reaches colors[1] at y 864.
        skyGradient = new LinearGradient(width / 2, -height / 10, width / 2, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0, 0.5f}, Shader.TileMode.CLAMP);
        // The gradient runs from height/2 to height. colors[2] is held up to 25% and colors[3] is
        // reached at 58%. With a height of 1920 those points are y 1200 and about 1517. The sun
        // drawn in onDraw spans about y 697 to 967 at 1080x1920, so at that size it gets only
        // colors[2].
        sunGradient = new LinearGradient(width / 2, height / 2, width / 2, height, new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])}, new float[]{0.25f, 0.58f}, Shader.TileMode.CLAMP);
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(skyGradient);
        new RectF();
    }

    /**
     * Fills a stepped outline whose step heights are given by {@code values}, spread evenly
     * across the width and closed down to {@code base}.
     *
     * @param top    x coordinate of the starting point
     * @param base   y coordinate of the bottom edge
     * @param values y coordinates of the steps
     */
    private void drawStepPath(float top, float base, float[] values, Canvas canvas, Paint paint) {
        // The outline starts at (top, base) on the bottom edge, runs left to -width/5 and rises to
        // values[0]. It then visits each value at x = i*step and extends the last value to width +
        // width/5. Pushing both outer edges width/5 past the canvas keeps those vertical sides and
        // their rounded corners off screen.
        path.reset();
        path.moveTo(top, base);
        path.lineTo(-width / 5, base);
        path.lineTo(-width / 5, values[0]);
        path.lineTo(0, values[0]);
        int index = 1;
        for (float x = width / (values.length - 1); x < width; x += width / (values.length - 1)) {

            path.lineTo(x, values[index++]);
        }
        path.lineTo(width, values[values.length - 1]);
        path.lineTo(width + width / 5, values[values.length - 1]);
        path.lineTo(width + width / 5, base);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawBuildings(Canvas canvas, float top, float base, int baseUnit) {
        // These settings stay on strokePaint after this method returns. The hill polygons in
        // onDraw are therefore also filled, with rounded corners of radius 2*baseUnit.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colors[4]));
        strokePaint.setPathEffect(new CornerPathEffect(baseUnit * 2));
        // height/10 is an integer before the multiply by 3.5. With a height of 1920 and a base of
        // 1536 this gives 192*3.5 = 672, so stepBase is 864.
        float stepBase = base - (height / 10 * 3.5f);
        // With a width of 1080, wx is 30. The steps then sit between 0.5*wx and 2*wx above
        // stepBase, which is y 849 down to 804.
        int wx = width / 35;
        float[] points = new float[]{stepBase - wx * 2, stepBase - wx, stepBase - wx * 1, stepBase - wx * 1.5f, stepBase - wx * 2, stepBase - wx * 1.5f,
                stepBase - wx * 1.2f, stepBase - wx * 2, stepBase - wx * 1.3f, stepBase - wx * 1.5f, stepBase - wx * 0.5f};
        drawStepPath(top, base, points, canvas, strokePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette has eleven strings, read in onDraw by position. 0-1 are the sky, 2-3 the
        // sun and 4 the skyline. 5 and 7 are the hills, 6 the shading over them, 8 the triangles
        // and first ground band, and 9-10 the lower bands.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#FC5353", "#FC7252", "#FDAA8E", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#4a2251", "#330E42", "#270831"});
        colorList.add(new String[]{"#FC5353", "#FC7252", "#e8cc07", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#4a2251", "#330E42", "#270831"});
        colorList.add(new String[]{"#FC5353", "#FC7252", "#FDAA8E", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#324231", "#264024", "#275424"});
        colorList.add(new String[]{"#FC5353", "#FC7252", "#FFFFFF", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#4a2251", "#330E42", "#270831"});
        colorList.add(new String[]{"#FC5353", "#FC7252", "#e8cc07", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#324231", "#264024", "#275424"});
        colorList.add(new String[]{"#FC5353", "#FC7252", "#FFFFFF", "#00a3999f", "#D74665", "#BF385F", "#4D000000", "#B8254B", "#324231", "#264024", "#275424"});

        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The sky covers only the top three quarters; later layers paint over its lower part.
        bounds.set(0, 0, width, height * 3 / 4);
        fillPaint.setShader(skyGradient);
        canvas.drawRect(bounds, fillPaint);

        fillPaint.setShader(sunGradient);
        // At 1080x1920 the center is (810, 832) and the radius is 135.
        canvas.drawCircle(width * 3 / 4, height / 2 - height / 15, width / 8, fillPaint);

        // The skyline is drawn before the hills, so the hills cover its base at 4/5 height.
        drawBuildings(canvas, width / 2, height * 4 / 5, strokeUnit);

        // This is the left hill, peaking at (width/3, 2/5 height). The path ends back at its
        // start, and the fill style closes it.
        strokePaint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(width / 3, height * 2 / 5);
        path.lineTo(width * 3 / 4, height / 2);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, strokePaint);
        // The shading overlay follows the same left slope to the peak, then steps out 2*strokeUnit
        // and drops to the bottom. Only the left face takes colors[6].
        strokePaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(width / 3, height * 2 / 5);
        path.lineTo(width / 3, height * 2 / 5 + height / 60);
        path.lineTo(width / 3 + strokeUnit * 2, height * 2 / 5 + height / 30);
        path.lineTo(width / 3 + strokeUnit * 2, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, strokePaint);

        // The right hill peaks at (2/3 width, 45% height) and starts at width/3.
        strokePaint.setColor(Color.parseColor(colors[7]));
        path.reset();
        path.moveTo(width / 3, height * 55 / 100);
        path.lineTo(width * 2 / 3, height * 45 / 100);
        path.lineTo(width, height * 55 / 100);
        path.lineTo(width, height);
        path.lineTo(width / 3, height);
        path.lineTo(width / 3, height * 55 / 100);
        canvas.drawPath(path, strokePaint);
        // The overlay darkens the hill left of its peak. It has a notch reaching 6*strokeUnit to
        // the right at about 57% height.
        strokePaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(width / 3, height * 55 / 100);
        path.lineTo(width * 2 / 3, height * 45 / 100);
        path.lineTo(width * 2 / 3, height * 45 / 100 + height / 60);
        path.lineTo(width * 2 / 3 + strokeUnit * 6, height * 55 / 100 + height / 50);
        path.lineTo(width * 2 / 3, height * 55 / 100 + height / 20);
        path.lineTo(width * 2 / 3, height);
        path.lineTo(width / 3, height);
        path.lineTo(width / 3, height * 55 / 100);
        canvas.drawPath(path, strokePaint);

        // The front hill peaks at (2/5 width, half height) and levels off at 3/5 height from 3/4
        // width.
        strokePaint.setColor(Color.parseColor(colors[7]));
        path.reset();
        path.moveTo(0, height * 3 / 5);
        path.lineTo(width * 2 / 5, height / 2);
        path.lineTo(width * 3 / 4, height * 3 / 5);
        path.lineTo(width, height * 3 / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        // The shading edge zigzags 3 and 4 strokeUnits to the right of the peak before it drops to
        // the bottom.
        strokePaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(0, height * 3 / 5);
        path.lineTo(width * 2 / 5, height / 2);
        path.lineTo(width * 2 / 5 + strokeUnit * 3, height / 2 + height / 30);
        path.lineTo(width * 2 / 5, height / 2 + height / 20);
        path.lineTo(width * 2 / 5 + strokeUnit * 4, height / 2 + height / 15);
        path.lineTo(width * 2 / 5, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[8]));
        // Clearing the corner effect keeps the triangle tips sharp. Each triangle has a base
        // 6*strokeUnit wide at 3/5 height, and its colors[6] twin covers the left 4*strokeUnit of
        // it.
        strokePaint.setPathEffect(null);
        path.reset();
        path.moveTo(width / 4, height * 3 / 5);
        path.lineTo(width / 4 + strokeUnit * 3, height * 3 / 5 - height / 15);
        path.lineTo(width / 4 + strokeUnit * 6, height * 3 / 5);
        path.lineTo(width / 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(width / 4, height * 3 / 5);
        path.lineTo(width / 4 + strokeUnit * 3, height * 3 / 5 - height / 15);
        path.lineTo(width / 4 + strokeUnit * 4, height * 3 / 5);
        path.lineTo(width / 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[8]));
        path.reset();
        path.moveTo(width * 3 / 4, height * 3 / 5);
        path.lineTo(width * 3 / 4 + strokeUnit * 3, height * 3 / 5 - height / 10);
        path.lineTo(width * 3 / 4 + strokeUnit * 6, height * 3 / 5);
        path.lineTo(width * 3 / 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(width * 3 / 4, height * 3 / 5);
        path.lineTo(width * 3 / 4 + strokeUnit * 3, height * 3 / 5 - height / 10);
        path.lineTo(width * 3 / 4 + strokeUnit * 4, height * 3 / 5);
        path.lineTo(width * 3 / 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[8]));
        path.reset();
        // This third triangle is shifted 4*strokeUnit left of the second, so the two overlap. Its
        // height is height/12.
        path.moveTo(width * 3 / 4 - strokeUnit * 4, height * 3 / 5);
        path.lineTo(width * 3 / 4 + strokeUnit * 3 - strokeUnit * 4, height * 3 / 5 - height / 12);
        path.lineTo(width * 3 / 4 + strokeUnit * 6 - strokeUnit * 4, height * 3 / 5);
        path.lineTo(width * 3 / 4 - strokeUnit * 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(width * 3 / 4 - strokeUnit * 4, height * 3 / 5);
        path.lineTo(width * 3 / 4 - strokeUnit * 4 + strokeUnit * 3, height * 3 / 5 - height / 12);
        path.lineTo(width * 3 / 4 - strokeUnit * 4 + strokeUnit * 4, height * 3 / 5);
        path.lineTo(width * 3 / 4 - strokeUnit * 4, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        // This ground band slopes up by height/60 from left to right and covers the triangle bases
        // at 3/5 height.
        strokePaint.setColor(Color.parseColor(colors[8]));
        path.reset();
        path.moveTo(0, height * 3 / 5);
        path.lineTo(width, height * 3 / 5 - height / 60);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        // The next band starts height/100 lower at the left and height/30 lower at the right,
        // leaving a strip of colors[8] visible above it.
        strokePaint.setColor(Color.parseColor(colors[9]));
        path.reset();
        path.moveTo(0, height * 3 / 5 + height / 100);
        path.lineTo(width, height * 3 / 5 - height / 60 + height / 30);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 3 / 5);
        canvas.drawPath(path, strokePaint);
        // The bottom band runs from 3/4 height at the left to 4/5 height at the right.
        strokePaint.setColor(Color.parseColor(colors[10]));
        path.reset();
        path.moveTo(0, height * 3 / 4);
        path.lineTo(width, height * 4 / 5);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 3 / 4);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
