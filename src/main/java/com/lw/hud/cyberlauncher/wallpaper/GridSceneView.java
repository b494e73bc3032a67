/*
 * Paints a layered landscape wallpaper, scaled from the width and height given at construction: a
 * gradient ground with random white dots, two radial glows, three overlapping wave silhouettes and
 * a row of arrow-shaped shards. onDraw calls the helpers in back-to-front order, so each later
 * layer covers the earlier ones. Every color comes from one 15-entry palette, picked by theme
 * index from getPossibleColorList. The helpers share the linePaint, gradientPaint and path fields
 * and reconfigure them before each use, so a setting one helper leaves behind carries into the
 * next unless it is overwritten. The dot positions are re-randomized on every draw, and the draw
 * time is logged.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Its fields are set once in the constructor and reused on every frame; gradientPaint is rebuilt
 * by each helper that fills with a gradient.
 */
public class GridSceneView extends WallpaperBase {
    Paint linePaint;
    Paint gradientPaint;
    Path path;
    int width;
    int height;
    long startTime;
    String[] colors;

    public GridSceneView(Context context, int wi, int hi, int theme, String animationState) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        // A theme outside 0 to 2 falls back to palette 0.
        if (colorList != null && theme >= 0 && theme < colorList.size()) {
            colors = colorList.get(theme);
        } else {
            colors = colorList.get(0);
        }

        path = new Path();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        width = wi;
        height = hi;

    }

    /**
     * Fills the area under a wave: the path starts at (baseHeight, step), runs off-screen left by
     * a fifth of the width, rises to the first height, crosses the view through the waveHeight
     * points and comes back down off-screen right. The sides extend past the view so the corners
     * rounded by a CornerPathEffect fall outside it. With width 1080 and 11 heights, waveStep is
     * 1080 / 10 = 108. The loop then visits x = 108 to 972 using indexes 1 to 9, and the last
     * height is drawn at x = width.
     */
    private void drawWavePath(float baseHeight, float step, float[] waveHeight, Canvas canvas, Paint paint) {
        path.reset();
        path.moveTo(baseHeight, step);
        path.lineTo(-width/5, step);
        path.lineTo(-width/5, waveHeight[0]);
        path.lineTo(0, waveHeight[0]);
        // The division is done on ints, so any remainder is dropped before the value becomes a
        // float.
        float waveStep = width / (waveHeight.length-1);
        float pathX = waveStep;
        int index = 1;
        while (pathX < width) {
            path.lineTo(pathX, waveHeight[index]);
            pathX+= waveStep;
            index++;
        }
        path.lineTo(width, waveHeight[waveHeight.length - 1]);
        path.lineTo(width + width/5, waveHeight[waveHeight.length - 1]);
        path.lineTo(width + width/5, step);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The ground shader keeps colors[5] solid over the top 10% and blends into colors[6] by half
     * height; below that CLAMP holds colors[6].
     */
    private void drawBackground(Canvas canvas) {
        int[] colorList = new int[]{Color.parseColor(colors[5]), Color.parseColor(colors[6])};
        LinearGradient shader = new LinearGradient(width / 2, 0, width / 2, height, colorList, new float[]{0.1f, 0.5f}, Shader.TileMode.CLAMP);// 线性渐变
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, gradientPaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[2]));
        // Draws 50 hollow dots of radius 2 at new random spots in the top half on every draw, so
        // they move from frame to frame.
        for (int i = 0; i < 50; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height / 2), 2, linePaint);
        }
    }

    /**
     * Both glows are centered just right of baseHeight and below the vertical middle. For
     * 1080x1920 with baseHeight 540, the large glow sits at (630, 1234) with radius 1080: solid
     * colors[7] out to 20% of the radius, then fading to colors[8]. The small glow sits at (675,
     * 1234) with radius 270: solid colors[9] out to 60%, then shading to colors[10].
     */
    private void drawOrbs(Canvas canvas, float baseHeight, float step, int scaleUnit) {
        int[] colorList = new int[]{Color.parseColor(colors[7]), Color.parseColor(colors[8])};
        RadialGradient shader = new RadialGradient(baseHeight + width / 12, height / 2 + height / 7, width,
                colorList, new float[]{0.2f, 1.0f}, Shader.TileMode.CLAMP);// 放射渐变
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(baseHeight + width / 12, height / 2 + height / 7, width, gradientPaint);


        int[] ColorList2 = new int[]{Color.parseColor(colors[9]), Color.parseColor(colors[10])};
        RadialGradient Shader2 = new RadialGradient(baseHeight + width / 8, height / 2 + height / 7, width / 4, ColorList2, new float[]{0.6f, 1.0f}, Shader.TileMode.CLAMP);// 放射渐变
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(Shader2);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(baseHeight + width / 8, height / 2 + height / 7, width / 4, gradientPaint);
    }

    /**
     * Draws one arrow shaped like a spire, scaled by scaleUnit = stroke / 20. A stem rises from y
     * + 2*stroke, wings spread 10 units to each side at y + 1.5*stroke + 3 units, and the tip sits
     * on center at y + 2 units. With stroke 60: units of 3, a stem 12 wide from y+120 up to y+99,
     * wings reaching 30 out, tip at y+6.
     */
    private void drawShape(Canvas canvas, float baseHeight, float step, float stroke, Path mPath, Paint mPaint, String fillColor) {
        float scaleUnit = stroke / 20;
        float squareX = baseHeight;
        float squareY = step;
        mPath.reset();
        mPath.moveTo(squareX, squareY);
        mPath.lineTo(squareX + stroke, squareY);
        mPath.lineTo(squareX + stroke, squareY + stroke * 2);
        mPath.lineTo(squareX, squareY + stroke * 2);
        mPath.lineTo(squareX, squareY);

        // reset() clears everything the caller set on this paint, including the CornerPathEffect
        // left by drawFirstWave, so shards get sharp corners. Only antialias, fill and color are
        // set again.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor(fillColor));
        float shardCenterX = squareX + stroke / 2;
        // The fill closes the open outline by itself, so no close() call is needed.
        mPath.reset();
        mPath.moveTo(shardCenterX - 2 * scaleUnit, squareY + stroke * 2);
        mPath.moveTo(shardCenterX - 2 * scaleUnit, squareY + stroke * 2);
        mPath.lineTo(shardCenterX + 2 * scaleUnit, squareY + stroke * 2);
        mPath.lineTo(shardCenterX + 2 * scaleUnit, squareY + stroke * 3 / 2 + 3 * scaleUnit);
        mPath.lineTo(shardCenterX + 10 * scaleUnit, squareY + stroke * 3 / 2 + 3 * scaleUnit);
        mPath.lineTo(shardCenterX, squareY + 2 * scaleUnit);
        mPath.lineTo(shardCenterX - 10 * scaleUnit, squareY + stroke * 3 / 2 + 3 * scaleUnit);
        mPath.lineTo(shardCenterX - 2 * scaleUnit, squareY + stroke * 3 / 2 + 3 * scaleUnit);
        mPath.lineTo(shardCenterX - 2 * scaleUnit, squareY + stroke * 2);

        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Front silhouette in solid colors[1]. For height 1920 its baseline is step - 192*3 = 1344
     * (the integer division happens first). gonum = width / 35 sets the wave amplitude, 30 for
     * width 1080.
     */
    private void drawFirstWave(Canvas canvas, float baseHeight, float step, int scaleUnit) {
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor(colors[1]));
        // Corners are rounded with a radius of scaleUnit; the same linePaint is later reset in
        // drawShape.
        linePaint.setPathEffect(new CornerPathEffect(scaleUnit));
        float baseHeightPerForm = step - height / 10 * 3;
        int gonum = width / 35;
        float[] waveHeight = new float[]{
                baseHeightPerForm - gonum * 4,
                baseHeightPerForm - gonum * 2,
                baseHeightPerForm - gonum * 2.5f,
                baseHeightPerForm,
                baseHeightPerForm + gonum * 2,
                baseHeightPerForm + gonum * 2.5f,
                baseHeightPerForm + gonum * 2.3f,
                baseHeightPerForm + gonum * 2.5f,
                baseHeightPerForm - gonum * 1,
                baseHeightPerForm - gonum * 1.5f,
                baseHeightPerForm - gonum * 4.5f
        };
        drawWavePath(baseHeight, step, waveHeight, canvas, linePaint);
    }

    /**
     * Middle silhouette, with heights above the front wave's baseline by 2 to 6.5 gonum. Its
     * gradient starts 5 gonum above the baseline and reaches colors[14] at 30% of the way down to
     * the bottom of the view.
     */
    private void drawSecondWave(Canvas canvas, float baseHeight, float step, int scaleUnit) {
        float baseHeightPerForm = step - height / 10 * 3;
        int gonum = this.width / 35;
        float[] waveHeight = new float[]{
                baseHeightPerForm - gonum * 3.5f,
                baseHeightPerForm - gonum * 4,
                baseHeightPerForm - gonum * 2,
                baseHeightPerForm - gonum * 6.5f,
                baseHeightPerForm - gonum * 4.5f,
                baseHeightPerForm - gonum * 2,
                baseHeightPerForm - gonum * 6,
                baseHeightPerForm - gonum * 4.5f,
                baseHeightPerForm - gonum * 4.5f,
                baseHeightPerForm - gonum * 3,
                baseHeightPerForm - gonum * 5.5f,
        };
        int[] ColorList = new int[]{Color.parseColor(colors[13]), Color.parseColor(colors[14])};
        LinearGradient shader = new LinearGradient(width / 2, baseHeightPerForm - gonum * 5.0f, width / 2, height, ColorList, new float[]{0.0f, 0.3f}, Shader.TileMode.CLAMP);// 线性渐变
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(scaleUnit * 5));
        drawWavePath(baseHeight, step, waveHeight, canvas, gradientPaint);
    }

    /**
     * Rear silhouette on a higher baseline: for height 1920 it is 1920 - 192*3.3 = 1286.4. Its
     * peaks reach up to 7 gonum above that. onDraw draws it before the other two waves, so they
     * cover its lower part.
     */
    private void drawThirdWave(Canvas canvas, float baseHeight, float step, int scaleUnit) {
        float baseHeightPerForm = step - this.height / 10 * 3.3f;
        int gonum = this.width / 35;
        float[] waveHeight = new float[]{
                baseHeightPerForm - gonum * 5.5f,
                baseHeightPerForm - gonum * 4,
                baseHeightPerForm - gonum * 6,
                baseHeightPerForm - gonum * 4,
                baseHeightPerForm - gonum * 7,
                baseHeightPerForm - gonum * 6.5f,
                baseHeightPerForm - gonum * 3.5f,
                baseHeightPerForm - gonum * 5,
                baseHeightPerForm - gonum * 4,
                baseHeightPerForm - gonum * 6,
                baseHeightPerForm - gonum * 4.5f,
        };
        int[] ColorList = new int[]{Color.parseColor(colors[11]), Color.parseColor(colors[12])};

        LinearGradient shader = new LinearGradient(width / 2, baseHeightPerForm - gonum * 3.0f, width / 2, height, ColorList, new float[]{0.0f, 0.2f}, Shader.TileMode.CLAMP);// 线性渐变
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setPathEffect(new CornerPathEffect(scaleUnit * 5));
        drawWavePath(baseHeight, step, waveHeight, canvas, gradientPaint);
    }

    /**
     * Returns a value from rangeStart up to but not including rangeAfter. rangeAfter must be
     * greater than rangeStart, or nextInt throws IllegalArgumentException. Each call makes a new
     * Random.
     */
    public int randomX(int rangeStart, int rangeAfter) {
        Random r = new Random();
        return rangeStart + r.nextInt(rangeAfter - rangeStart);
    }

    public int randomY(int rangeStart, int rangeAfter) {
        Random r = new Random();
        return rangeStart + r.nextInt(rangeAfter - rangeStart);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<String[]>();
        colorList.add(new String[]{
                "#33FFFFFF",//0 标尺颜色
                "#181b24",//1 前景山峦、碎片颜色
                "#FFFFFF",//2 小球颜色
                "#FF80d0c7",//3 天空渐变的顶部色
                "#80000000",//4 天空渐变的底部色
                "#FF5b2441",//5 地面背景渐变的顶部色
                "#FFd63759",//6 地面背景渐变的底部色
                "#FFef865d",//7 大光球渐变的中心色
                "#00ef865d",//8 大光球渐变的边缘色
                "#FFf96943",//9 小光球渐变的中心色
                "#FFc9303a",//10 小光球渐变的边缘色
                "#FF70c6b9",//11 最后方山峦渐变的 顶
                "#FF314966",//12 最后方山峦渐变的 底
                "#FF3aa19c",//13 中间山峦渐变的 顶
                "#FF324963",//14 中间山峦渐变的 底

        });
        colorList.add(new String[]{
                "#33FFFFFF",//0 标尺颜色
                "#22160A",//1 前景山峦、碎片颜色
                "#FFFFFF",//2 小球颜色
                "#FF80d0c7",//3 天空渐变的顶部色
                "#80000000",//4 天空渐变的底部色
                "#FFAFB25D",//5 地面背景渐变的顶部色
                "#FF00FA13",//6 地面背景渐变的底部色
                "#FF3CA55C",//7 大光球渐变的中心色
                "#FFB5AC49",//8 大光球渐变的边缘色
                "#FF6CFF00",//9 小光球渐变的中心色
                "#FFFFF000",//10 小光球渐变的边缘色
                "#FF348F50",//11 最后方山峦渐变的 顶
                "#FF48A240",//12 最后方山峦渐变的 底
                "#FF0A8910",//13 中间山峦渐变的 顶
                "#FFEED316",//14 中间山峦渐变的 底

        });
        colorList.add(new String[]{
                "#33FFFFFF",//0 标尺颜色
                "#22160A",//1 前景山峦、碎片颜色
                "#FFFFFF",//2 小球颜色
                "#FF80d0c7",//3 天空渐变的顶部色
                "#80000000",//4 天空渐变的底部色
                "#FFCBAED6",//5 地面背景渐变的顶部色
                "#FFB600FF",//6 地面背景渐变的底部色
                "#FF81CDC2",//7 大光球渐变的中心色
                "#FFCF95D5",//8 大光球渐变的边缘色
                "#FF00F3FF",//9 小光球渐变的中心色
                "#FFE800FF",//10 小光球渐变的边缘色
                "#FF49948B",//11 最后方山峦渐变的 顶
                "#FFAF77B5",//12 最后方山峦渐变的 底
                "#FF6CDCCE",//13 中间山峦渐变的 顶
                "#FFBA4CC5",//14 中间山峦渐变的 底

        });
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();

        // centerY (width / 2) is the baseHeight passed to every helper; endHeight, the full
        // height, is passed as step, so the wave fills close along the bottom edge.
        int centerX = width / 3;
        float centerY = width / 2;
        float endHeight = height;

        canvas.drawColor(Color.BLACK);

        LinearGradient shader = new LinearGradient(width / 2, 0, width / 2, height, new int[]{Color.parseColor(colors[3]), Color.parseColor(colors[4])}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);// 线性渐变
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        // scaleUnit is a sixtieth of the width in integer math, 18 for width 1080. It sets the
        // corner radii and the spacing between shards.
        int scaleUnit = this.width / 60;
        //绘制网格线
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(3);
        // The step is width / 10, so width must be at least 10 for i to advance. For 1080 it gives
        // 11 lines, at 0, 108, ... 1080.
        for (int i = 0; i <= width; i += width / 10) {
            canvas.drawLine(i, 0, i, height, linePaint);
        }
        for (int i = 0; i <= height; i += height / 10) {
            canvas.drawLine(0, i, width, i, linePaint);
        }
        // Layers go from back to front: ground, glows, rear, middle and front waves, then the
        // shards on top.
        drawBackground(canvas);
        drawOrbs(canvas, centerY, endHeight, scaleUnit);
        drawThirdWave(canvas, centerY, endHeight, scaleUnit);
        drawSecondWave(canvas, centerY, endHeight, scaleUnit);
        drawFirstWave(canvas, centerY, endHeight, scaleUnit);
        int shardWidth = width / 18;

        // Six pairs of shards spread across the view at x of about 0, 1, 2, 4, 6 and 8 tenths of
        // the width. Each pair has a base shard of width / 18 and a second one scaleUnit wider, 4
        // units to the right, with small vertical offsets around two thirds down.
        drawShape(canvas, scaleUnit, height - height / 3 - scaleUnit * 6, shardWidth, path, linePaint, colors[1]);
        drawShape(canvas, scaleUnit * 5, height - height / 3 - scaleUnit * 7, shardWidth + scaleUnit, path, linePaint, colors[1]);

        drawShape(canvas, width / 10 + scaleUnit * 3, height - height / 3 - scaleUnit * 5, shardWidth, path, linePaint, colors[1]);
        drawShape(canvas, width / 10 + scaleUnit * 7, height - height / 3 - scaleUnit * 5, shardWidth + scaleUnit, path, linePaint, colors[1]);

        drawShape(canvas, width / 10 * 2 + scaleUnit * 3, height - height / 3 - scaleUnit * 3, shardWidth, path, linePaint, colors[1]);
        drawShape(canvas, width / 10 * 2 + scaleUnit * 7, height - height / 3 - scaleUnit * 2, shardWidth + scaleUnit, path, linePaint, colors[1]);

        drawShape(canvas, width / 10 * 4 + scaleUnit * 3, height - height / 3 + scaleUnit * 2, shardWidth, path, linePaint, colors[1]);
        drawShape(canvas, width / 10 * 4 + scaleUnit * 7, height - height / 3 - scaleUnit * 0, shardWidth + scaleUnit, path, linePaint, colors[1]);

        drawShape(canvas, width / 10 * 6 + scaleUnit * 3, height - height / 3 + scaleUnit * 2, shardWidth, path, linePaint, colors[1]);
        drawShape(canvas, width / 10 * 6 + scaleUnit * 7, height - height / 3 - scaleUnit * 2, shardWidth + scaleUnit, path, linePaint, colors[1]);

        drawShape(canvas, width / 10 * 8 + scaleUnit * 3, height - height / 3 - scaleUnit * 4, shardWidth, path, linePaint, colors[1]);
        drawShape(canvas, width / 10 * 8 + scaleUnit * 7, height - height / 3 - scaleUnit * 7, shardWidth + scaleUnit, path, linePaint, colors[1]);


        // Logs how many milliseconds this draw took, measured from startTime set at the top of
        // onDraw.
        Log.d("wallpaperTime", this.getClass().getSimpleName() + "-" + (System.currentTimeMillis() - startTime));
    }

}
