/*
 * Fills the view with a vertical two-color gradient, then scatters 73 five-pointed stars in four
 * sizes at random spots on every draw (15 large, 10 medium, 8 small, 40 tiny). setup runs from the
 * constructor. It picks one of seven three-color palettes by theme index and builds the paints,
 * the path and the star sizes from the width. When both width and height are zero, it returns
 * before setting any of them. drawShard reuses the shared path and the stepX, stepY and jitter
 * fields, so calls must not overlap.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ShardFieldView extends WallpaperBase {

    Paint strokePaint;
    Paint fillPaint;
    Path path;
    private String[] colors;

    float width;
    float height;

    int stepX;
    int stepY;
    int jitter;

    float unit;
    float largeShardSize;
    float mediumShardSize;
    float smallShardSize;
    float tinyShardSize;

    public ShardFieldView(Context context, int w, int h, int theme) {
        super(context);
        setup(w, h, theme);
    }

    private int randomInt(int bound) {
        Random r = new Random();
        return r.nextInt(bound);
    }

    /**
     * Traces a star inside a size-by-size box at (x, y) using integer steps. For size 54, stepX is
     * 6, stepY 13 and jitter 3. The points are the tip (27,0), the inner (34,16), the arm (54,16),
     * the inner (39,33), the foot (45,54), the notch (27,41), and the same points mirrored on the
     * left. Below size 9, stepX is 0, so the star collapses into a thin shape.
     */
    public void drawShard(float x, float y, int size, Canvas canvas) {
        stepX = size / 9;
        stepY = size / 4;
        jitter = size / 15;

        path.reset();
        path.moveTo((int) (x + size / 2), (int) (y));
        path.lineTo((int) (x + size / 2 + stepX + jitter / 2), (int) (y + stepY + jitter));
        path.lineTo((int) (x + size), (int) (y + stepY + jitter));
        path.lineTo((int) (x + size / 2 + stepX * 2), (int) (y + size / 2 + stepY / 2));
        path.lineTo((int) (x + size / 2 + stepX * 3), (int) (y + size));
        path.lineTo((int) (x + size / 2), (int) (y + size - stepY));
        path.lineTo((int) (x + size / 2 - stepX * 3), (int) (y + size));
        path.lineTo((int) (x + size / 2 - stepX * 2), (int) (y + size / 2 + stepY / 2));
        path.lineTo((int) (x), (int) (y + stepY + jitter));
        path.lineTo((int) (x + size / 2 - stepX - jitter / 2), (int) (y + stepY + jitter));
        path.close();

        canvas.drawPath(path, strokePaint);
    }

    /**
     * unit is a hundred and sixtieth of the width...
     */
    private void setup(int w, int h, int theme) {
        if (w == 0 && h == 0) {
            return;
        }
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && theme >= 0 && theme < colorList.size()) {
            colors = colorList.get(theme);
        } else {
            colors = colorList.get(0);
        }
        width = w;
        height = h;
        // unit is an eightieth of the width, 13.5 for 1080. That gives star sizes of 54, 40.5, 27
        // and 6.75, which onDraw truncates to ints.
        unit = width / 80;
        largeShardSize = unit * 4;
        mediumShardSize = unit * 3;
        smallShardSize = unit * 2;
        tinyShardSize = unit / 2;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(2);
        path = new Path();

        int[] ColorList = new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[2])};

        // The background keeps colors[1] solid over the top 30% and blends into colors[2] at the
        // bottom.
        LinearGradient shader = new LinearGradient(w / 2, 0, w / 2, h, ColorList, new float[]{0.3f, 1.0f}, Shader.TileMode.CLAMP);// 线性渐变
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        canvas.drawRect(new RectF(0, 0, width, height), fillPaint);

        // Positions come from randomInt, so width and height must each be at least 1 or nextInt
        // throws IllegalArgumentException.
        for (int i = 0; i < 15; i++) {
            drawShard(randomInt((int) width), randomInt((int) height), (int) largeShardSize, canvas);
        }

        for (int i = 0; i < 10; i++) {
            drawShard(randomInt((int) width), randomInt((int) height), (int) mediumShardSize, canvas);
        }

        for (int i = 0; i < 8; i++) {
            drawShard(randomInt((int) width), randomInt((int) height), (int) smallShardSize, canvas);
        }

        for (int i = 0; i < 40; i++) {
            drawShard(randomInt((int) width), randomInt((int) height), (int) tinyShardSize, canvas);
        }


    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{
                "#33FFFFFF",//0 碎片颜色
                "#FF041432",//1 填充渐变色
                "#FF096098",//2 填充渐变色
        });
        colorList.add(new String[]{
                "#80FFFFFF",//0 碎片颜色
                "#01BAEF",//1 填充渐变色
                "#20BF55",//2 填充渐变色
        });
        colorList.add(new String[]{
                "#80FFFFFF",//0 碎片颜色
                "#0D324D",//1 填充渐变色
                "#7F5A83",//2 填充渐变色
        });
        colorList.add(new String[]{
                "#80FFFFFF",//0 碎片颜色
                "#9E768F",//1 填充渐变色
                "#9FA4C4",//2 填充渐变色
        });
        colorList.add(new String[]{
                "#80FFFFFF",//0 碎片颜色
                "#F53844",//1 填充渐变色
                "#42378F",//2 填充渐变色
        });
        colorList.add(new String[]{
                "#80FFFFFF",//0 碎片颜色
                "#FE5858",//1 填充渐变色
                "#EE9617",//2 填充渐变色
        });
        colorList.add(new String[]{
                "#80FFFFFF",//0 碎片颜色
                "#EB6B9D",//1 填充渐变色
                "#EE8C68",//2 填充渐变色
        });
        return colorList;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
