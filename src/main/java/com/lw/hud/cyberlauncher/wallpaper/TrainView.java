/*
 * Paints a static scene over a solid colors[0] fill. It draws a large black disk with a ring, a
 * black tapered shape near the bottom, seven thin white vertical lines from the top edge down to
 * that shape, a small white circle at the foot of each line, and a sloped white bar on the shape.
 * initSize turns the width into a grid unit and precomputes every offset and both paints. onDraw
 * reuses fillPaint and path, setting style, color and width again before each part.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class TrainView extends WallpaperBase {

    int viewHeight;
    int viewWidth;
    Paint fillPaint;
    Paint shadowPaint;
    int unit;
    int wheelSpacing;
    int spacingThree;
    int spacingFive;
    int spacingFour;
    int strokeWidth;
    int wheelRadius;
    int wheelRadiusSmall;
    int centerX;
    int quarterWidth;
    int bodyHeight;
    int bodyOffset;
    int halfHeight;
    int spacingEight;
    int spacingSix;
    Path path;
    String[] colors;


    /**
     * An out-of-range colorId falls back to the first palette.
     */
    public TrainView(Context context, int w, int h, int colorId) {
        super(context);
        System.currentTimeMillis();
        List<String[]> list = getPossibleColorList();
        if (list != null && colorId >= 0 && colorId < list.size()) {
            colors = list.get(colorId);
        } else {
            colors = list.get(0);
        }
        initSize(w, h);
    }

    void initSize(int w, int h) {

        if (w == 0 && h == 0) {
            return;
        }

        this.viewWidth = w;
        this.viewHeight = h;

        // Integer division throughout: a width of 1080 gives unit 9, strokeWidth 2, bodyOffset 90
        // and wheelRadiusSmall 27/4 = 6.
        unit = w / 120;
        strokeWidth = unit / 4;
        bodyOffset = unit * 10;
        wheelSpacing = unit * 2;
        spacingThree = unit * 3;
        spacingFive = unit * 5;
        spacingFour = unit * 4;
        spacingSix = unit * 6;
        spacingEight = unit * 8;
        wheelRadiusSmall = unit * 3 / 4;

        centerX = w / 2;
        quarterWidth = w / 4;

        // Vertical positions come from the height, while wheelRadius is w/8 (135 for 1080).
        bodyHeight = h / 5;
        halfHeight = h / 2;
        wheelRadius = w / 8;


        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStrokeWidth(unit);
        // Fills with a fixed 50-px corner rounding whatever the view size; it paints the tapered
        // body shape.
        shadowPaint.setPathEffect(new CornerPathEffect(50));

        path = new Path();


    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Each palette has two entries: index 0 is the background and index 1 the ring around the
     * disk.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#EB791F", "#80000000"});
        list.add(new String[]{"#9c1064", "#80000000"});
        list.add(new String[]{"#5c2004", "#80000000"});
        list.add(new String[]{"#e0be34", "#80000000"});
        list.add(new String[]{"#97cf57", "#80000000"});
        list.add(new String[]{"#1b7a1b", "#80000000"});
        list.add(new String[]{"#2bcf7d", "#80000000"});
        list.add(new String[]{"#287994", "#80000000"});
        list.add(new String[]{"#2d2363", "#80000000"});
        list.add(new String[]{"#742996", "#80000000"});

        return list;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[0]));

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.close();
        canvas.drawPath(path, fillPaint);

        // A disk of radius wheelRadius, centred spacingThree below mid-height; 1080×2000 gives
        // radius 135 at (540, 1027).
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        //填充车轮
        canvas.drawCircle(centerX, halfHeight + spacingThree, wheelRadius, fillPaint);
        //画车轮描边
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        // The ring sits three units beyond the disk edge, at radius 162 in the example, leaving a
        // gap of the background color between them.
        canvas.drawCircle(centerX, halfHeight + spacingThree, wheelRadius + unit * 3, fillPaint);

        //填充车体
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        // The outline spans the middle half of the width from y = H - bodyHeight, runs down
        // bodyOffset, steps in by spacingFour and slopes to a flat bottom spacingThree lower,
        // inset by bodyOffset. With 1080×2000 the top is at 1600 from x 270 to 810, the sides
        // reach 1690, and the bottom is at 1717 from 360 to 720.
        path.reset();
        path.moveTo(quarterWidth, viewHeight - bodyHeight);
        path.lineTo(quarterWidth, viewHeight - bodyHeight);
        path.lineTo(viewWidth - quarterWidth, viewHeight - bodyHeight);
        path.lineTo(viewWidth - quarterWidth, viewHeight - bodyHeight);
        path.lineTo(viewWidth - quarterWidth, viewHeight - bodyHeight + bodyOffset);
        path.lineTo(viewWidth - quarterWidth, viewHeight - bodyHeight + bodyOffset);

        path.lineTo(viewWidth - quarterWidth - spacingFour, viewHeight - bodyHeight + bodyOffset);
        path.lineTo(viewWidth - quarterWidth - bodyOffset, viewHeight - bodyHeight + bodyOffset + spacingThree);
        path.lineTo(quarterWidth + bodyOffset, viewHeight - bodyHeight + bodyOffset + spacingThree);
        path.lineTo(quarterWidth + spacingFour, viewHeight - bodyHeight + bodyOffset);
        path.lineTo(quarterWidth, viewHeight - bodyHeight + bodyOffset);

        path.lineTo(quarterWidth, viewHeight - bodyHeight + bodyOffset);
        path.lineTo(quarterWidth, viewHeight - bodyHeight);
        // Drawn with shadowPaint, so it takes that paint's black fill and corner rounding. The
        // fill treats the open contour as closed.
        canvas.drawPath(path, shadowPaint);

        //车轮细节
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);

        // Seven lines at centerX plus -6, -4, -2, 0, 2, 4 and 6 units, each from the top edge to
        // the body's side bottom (1690 in the example), unit/4 wide.
        path.reset();
        path.moveTo(centerX, 0);
        path.lineTo(centerX, viewHeight - bodyHeight + bodyOffset);
        path.moveTo(centerX + wheelSpacing, 0);
        path.lineTo(centerX + wheelSpacing, viewHeight - bodyHeight + bodyOffset);
        path.moveTo(centerX + spacingFour, 0);
        path.lineTo(centerX + spacingFour, viewHeight - bodyHeight + bodyOffset);
        path.moveTo(centerX + spacingSix, 0);
        path.lineTo(centerX + spacingSix, viewHeight - bodyHeight + bodyOffset);

        path.moveTo(centerX - wheelSpacing, 0);
        path.lineTo(centerX - wheelSpacing, viewHeight - bodyHeight + bodyOffset);
        path.moveTo(centerX - spacingFour, 0);
        path.lineTo(centerX - spacingFour, viewHeight - bodyHeight + bodyOffset);
        path.moveTo(centerX - spacingSix, 0);
        path.lineTo(centerX - spacingSix, viewHeight - bodyHeight + bodyOffset);
        canvas.drawPath(path, fillPaint);

        //车轮
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        // A filled circle of radius wheelRadiusSmall caps each line's lower end at the same seven
        // x positions, still in white.
        canvas.drawCircle(centerX, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);
        canvas.drawCircle(centerX - wheelSpacing, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);
        canvas.drawCircle(centerX - spacingFour, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);
        canvas.drawCircle(centerX - spacingSix, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);
        canvas.drawCircle(centerX + wheelSpacing, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);
        canvas.drawCircle(centerX + spacingFour, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);
        canvas.drawCircle(centerX + spacingSix, viewHeight - bodyHeight + bodyOffset, wheelRadiusSmall, fillPaint);

        // A bar one unit thick from 8 units left of centre to 8 right, dropping 2 units. With unit
        // 9 it runs from (468, 1627) to (612, 1645).
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit);
        path.reset();
        path.moveTo(centerX - spacingEight, viewHeight - bodyHeight + spacingThree);
        path.lineTo(centerX + spacingEight, viewHeight - bodyHeight + spacingFive);
        canvas.drawPath(path, fillPaint);


    }


}
