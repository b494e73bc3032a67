/*
 * Renders a vertical gradient background, a tilted line-art emblem, the words "Be happy" and two
 * sets of randomly scattered specks. configure derives every size from the view width and builds
 * the reused paints, path and bounds, which onDraw needs. onDraw fills the gradient, rotates the
 * canvas and calls drawEmblem, then draws the text and specks. drawEmblem works through shared
 * scratch fields such as centerX, centerY, arcRadiusX, arcRadiusY and pointX that each step
 * overwrites, so the order of its steps fixes every position. The specks move on each frame
 * because their coordinates come from fresh random numbers.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class HappyWallpaper extends WallpaperBase {

    String[] palette;

    float viewWidth;
    float viewHeight;
    float unit;

    Paint paint;
    Paint gradientPaint;
    RectF bounds;
    Path path;

    float centerX;
    float centerY;

    float textBaseY;
    float radius;
    float armLength;
    float gapSize;

    float pointX;
    float pointY;
    double angle;
    float pointRadius;
    float midX;
    float midY;

    long lastFrameMillis;

    float arcRadiusX;
    float arcRadiusY;

    float smallOffset;
    float mediumOffset;
    float largeOffset;
    float spanSize;
    float strokeWidth;
    float tinyOffset;

    public HappyWallpaper(Context context, int width, int height, int colorsId, String extraColor) {
        super(context);
        configure(width, height, colorsId);
    }

    /**
     * A new Random is built on every call. max must be positive, so onDraw needs a view at least 1
     * px in each dimension, or nextInt throws IllegalArgumentException.
     */
    private int randomInt(int max) {
        return new Random().nextInt(max);
    }

    /**
     * Coordinates are relative to (cx, cy), and sizes come from configure; with width 1080, unit
     * is 13.5, radius 270 and armLength 180.
     */
    void drawEmblem(Canvas canvas, float cx, float cy) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(palette[1]));

        // This is the emblem's outline circle, with a radius of a quarter of the width.
        arcRadiusX = radius;
        arcRadiusY = radius;
        bounds.set(cx - arcRadiusX, cy - arcRadiusY, cx + arcRadiusX, cy + arcRadiusY);//左上角 右下角
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(2);

        // The left arm sits mediumOffset above the centre and pivots 70 degrees about its own
        // centre; save and restore keep that rotation out of later steps.
        centerX = cx - armLength + tinyOffset;
        centerY = cy - mediumOffset;

        canvas.save();//保存操作
        canvas.rotate(70, centerX, centerY);//旋转画布

        arcRadiusX = smallOffset;
        arcRadiusY = smallOffset;
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[1]));
        bounds.set(centerX - arcRadiusX, centerY - arcRadiusY, centerX + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, 120, 120, false, paint);

        // centerY carries over from the arc above, so this ellipse, unit wide and smallOffset
        // tall, shares its height but sits tinyOffset further left.
        centerX = cx - armLength;

        arcRadiusX = unit;
        arcRadiusY = smallOffset;
        paint.setColor(Color.parseColor(palette[4]));
        bounds.set(centerX - arcRadiusX, centerY - arcRadiusY, centerX + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, 140, 360, false, paint);

        canvas.restore();//回到最初状态

        // The right arm mirrors the left one, with a -70 degree pivot and arcs swept the other
        // way.
        centerX = cx + armLength - tinyOffset;
        centerY = cy - mediumOffset;

        canvas.save();//保存操作
        canvas.rotate(-70, centerX, centerY);//旋转画布

        arcRadiusX = smallOffset;
        arcRadiusY = smallOffset;
        paint.setColor(Color.parseColor(palette[1]));
        bounds.set(centerX - arcRadiusX, centerY - arcRadiusY, centerX + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, -60, 120, false, paint);

        centerX = cx + armLength;

        arcRadiusX = unit;
        arcRadiusY = smallOffset;
        paint.setColor(Color.parseColor(palette[4]));
        bounds.set(centerX - arcRadiusX, centerY - arcRadiusY, centerX + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, -40, 180, false, paint);

        canvas.restore();//回到最初状态

        // Two filled ellipses, 2 * strokeWidth wide and 2 * spanSize tall, sit at cx ±
        // largeOffset, gapSize above the centre; arcRadiusX and arcRadiusY carry over to the
        // second one.
        centerX = cx - largeOffset;
        centerY = cy - gapSize;

        arcRadiusX = strokeWidth;
        arcRadiusY = spanSize;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[1]));
        bounds.set(centerX - arcRadiusX, centerY - arcRadiusY, centerX + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, 0, 360, false, paint);

        centerX = cx + largeOffset;
        paint.setColor(Color.parseColor(palette[1]));
        bounds.set(centerX - arcRadiusX, centerY - arcRadiusY, centerX + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // This draws the lower half of a circle of radius armLength around (cx, cy - largeOffset),
        // because a 0 to 180 sweep runs clockwise from three o'clock through the bottom. The
        // second copy raises the oval's bottom by unit, which adds a curve just inside the first.
        centerX = cx;
        centerY = cy - largeOffset;

        arcRadiusX = armLength;
        arcRadiusY = armLength;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor(palette[1]));
        bounds.set(cx - arcRadiusX, centerY - arcRadiusY, cx + arcRadiusX, centerY + arcRadiusY);
        canvas.drawArc(bounds, 0, 180, false, paint);
        bounds.set(cx - arcRadiusX, centerY - arcRadiusY, cx + arcRadiusX, centerY + arcRadiusY - unit);
        canvas.drawArc(bounds, 0, 180, false, paint);

        // The polyline reuses centerX and centerY from the half-circle step and plots points by
        // polar offset: at 45 degrees and radius 270, each coordinate moves about 191 px. Its
        // radii alternate between armLength, radius - smallOffset and radius over 30 to 60
        // degrees, giving a pointed outline, and the corner effect set in onDraw rounds its joins.
        pointRadius = armLength;
        path.reset();
        path.addArc(bounds, 30, 0);
        path.addArc(bounds, 60, 0);
        paint.setStyle(Paint.Style.STROKE);

        angle = 30 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.moveTo(pointX, pointY);

        pointRadius = radius - smallOffset;
        angle = 32 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.lineTo(pointX, pointY);

        pointRadius = radius;
        angle = 45 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.lineTo(pointX, pointY);

        pointRadius = radius - smallOffset;
        angle = 57 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.lineTo(pointX, pointY);


        pointRadius = armLength;
        angle = 60 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.lineTo(pointX, pointY);

        // A separate stroke starts at radius armLength and runs mediumOffset further out along 45
        // degrees.
        pointRadius = armLength;
        angle = 45 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.moveTo(pointX, pointY);

        pointRadius = armLength + mediumOffset;
        angle = 45 * Math.PI / 180;
        pointX = (float) (centerX + pointRadius * Math.cos(angle));
        pointY = (float) (centerY + pointRadius * Math.sin(angle));
        path.lineTo(pointX, pointY);

        canvas.drawPath(path, paint);
    }

    /**
     * When both sizes are 0, this returns before anything is built, leaving palette, paints,
     * bounds and path unset until a call with a real size.
     */
    void configure(int width, int height, int colorsId) {
        if (width == 0 && height == 0)
            return;

        // Load color palette
        {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorsId >= 0 && colorsId < colorList.size()) {
                palette = colorList.get(colorsId);
            } else {
                palette = colorList.get(0);
            }
        }

        this.viewWidth = (float) width;
        this.viewHeight = (float) height;

        // All sizes derive from the width. For example, 1080 px gives unit 13.5, smallOffset 27,
        // mediumOffset 40.5, largeOffset 54, spanSize 37.125, strokeWidth 20.25 and tinyOffset
        // 6.75.
        unit = viewWidth / 80;

        smallOffset = 2 * unit;
        mediumOffset = 3 * unit;
        largeOffset = 4 * unit;
        spanSize = 11 * unit / 4;

        strokeWidth = 3 * unit / 2;
        tinyOffset = unit / 2;
        radius = viewWidth / 4;
        armLength = viewWidth / 6;
        gapSize = viewWidth / 14;
        textBaseY = viewHeight / 4;

        midX = viewWidth / 2;
        midY = viewHeight / 2;

        // To be reused every draw call
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(2f);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Centre alignment centres the text on the full-width path that onDraw builds; the text
        // size is eight units.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setPathEffect(new CornerPathEffect(20f));
        paint.setTextSize(unit * 8);

        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        // The gradient runs vertically from palette[5] at the top to palette[6] at the bottom
        // edge, and CLAMP extends the end colours beyond those rows.
        LinearGradient lg = new LinearGradient(midX, 0, midX, height,
                new int[]{Color.parseColor(palette[5]),
                        Color.parseColor(palette[6])},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        gradientPaint.setShader(lg);

        bounds = new RectF();
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each row needs at least seven entries, since configure reads palette[5] and palette[6];
        // the rows differ only in those two gradient colours.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{
                "#FF0065", //0
                "#000000", //1
                "#368FD5", // 2
                "#80FF0065", // 3
                "#00000000", // 4
                "#FFDBE6F6", // 5
                "#FFC5796D"
        });
        colorList.add(new String[]{
                "#FF0065", //0
                "#000000", //1
                "#368FD5", // 2
                "#80FF0065", // 3
                "#00000000", // 4
                "#43cea2", // 5
                "#185a9d"
        });

        colorList.add(new String[]{
                "#FF0065", //0
                "#000000", //1
                "#368FD5", // 2
                "#80FF0065", // 3
                "#00000000", // 4
                "#F9D423", // 5
                "#FF4E50"
        });
        colorList.add(new String[]{
                "#FF0065", //0
                "#000000", //1
                "#368FD5", // 2
                "#80FF0065", // 3
                "#00000000", // 4
                "#F8CDDA", // 5
                "#1D2B64"
        });

        return colorList;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameMillis = System.currentTimeMillis();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[1]));
        // The whole view is filled by gradientPaint, not by paint.
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), gradientPaint);

        paint.setStyle(Paint.Style.STROKE);
        // The corner effect is set again on every frame because it is cleared further down before
        // the text is drawn.
        paint.setPathEffect(new CornerPathEffect(20f));
        canvas.save();
        // This tilts the whole emblem 20 degrees about the view centre; restore undoes it before
        // the text is drawn.
        canvas.rotate(20, midX, midY);
        drawEmblem(canvas, midX, midY);
        canvas.restore();

        paint.setPathEffect(null);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, textBaseY);
        path.lineTo(viewWidth, textBaseY);
        // The text keeps palette[1], the last colour drawEmblem set, and is filled with no path
        // effect along a baseline at a quarter of the height.
        canvas.drawTextOnPath("Be happy", path, 0, 0, paint);

        // The path is reset so the text baseline is not stroked with the specks. Each speck is a 1
        // px vertical stroke at a random spot, forty per colour, placed anew on each frame.
        path.reset();
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 40; i++) {
            float x = randomInt((int) viewWidth);
            float y = randomInt((int) viewHeight);
            path.moveTo(x, y);
            path.lineTo(x, y + 1);

        }
        canvas.drawPath(path, paint);

        path.reset();
        paint.setColor(Color.parseColor(palette[3]));
        for (int i = 0; i < 40; i++) {
            float x = randomInt((int) viewWidth);
            float y = randomInt((int) viewHeight);
            path.moveTo(x, y);
            path.lineTo(x, y + 1);
        }
        canvas.drawPath(path, paint);

        // This logs the drawing time in milliseconds, measured from the timestamp taken at the
        // start of onDraw.
        Log.d("time", "WallPaper3_Time: " + (System.currentTimeMillis() - lastFrameMillis));

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
