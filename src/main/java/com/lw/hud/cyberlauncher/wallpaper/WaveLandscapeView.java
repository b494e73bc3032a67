/*
 * Paints a landscape: a vertical two-colour gradient sky, a filled wave silhouette rising from the
 * bottom edge, and a small bracket-like mark at the centre. The constructor picks a three-colour
 * palette and stores the size; onDraw draws background, wave and bracket in that order, so each
 * layer covers the earlier ones. drawWaveLayer computes three crest heights and hands them to
 * drawWave, which turns them into a closed polygon whose corners a CornerPathEffect rounds.
 * gradientPaint is replaced with a new Paint by the background and wave methods, while
 * backgroundPaint is reset and reused for the bracket.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

/*
  波浪景观
 */
public class WaveLandscapeView extends WallpaperBase {
    /**
     * Index 0 and 1 are the sky gradient ends; index 2 colours both the wave and the bracket.
     */
    String[] palette;
    Paint gradientPaint;

    Path path;

    int width;
    int height;
    Paint backgroundPaint;

    public WaveLandscapeView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> options = getPossibleColorList();
        // Any index outside 0..size-1 falls back to the first palette.
        if (options != null && colorIndex >= 0 && colorIndex < options.size()) {
            palette = options.get(colorIndex);
        } else {
            palette = options.get(0);
        }
        path = new Path();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorOptions = new LinkedList<>();
        // The list mixes #AARRGGBB and #RRGGBB strings; Color.parseColor accepts both and treats
        // six digits as opaque.
        colorOptions.add(new String[]{"#FF888888", "#FFFFFFC2", "#000000"});
        colorOptions.add(new String[]{"#FF3CA55C", "#FFB5AC49","#000000"});
        colorOptions.add(new String[]{"#FF81CDC2", "#FFCF95D5","#000000"});
        colorOptions.add(new String[]{"#FFFFFF", "#22160A","#000000"});
        colorOptions.add(new String[]{"#ad1a53", "#a29499","#000000"});

        return colorOptions;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long t1 = System.currentTimeMillis();
        int halfWidth = width/2;
        int qurterWidth = width/3;
        float centerX = halfWidth;
        float bottomHeight =  height;
        // This is integer division, giving 18 at width 1080.
        int unitSize = width/60;

        canvas.drawColor(Color.BLACK);
        // 背景颜色
        drawBackground(canvas);
        // 波浪图层0
        drawWaveLayer(canvas, centerX, bottomHeight,  unitSize);
        // At width 1080, bWidth is 60 and bunitSize is 20 + 18 = 38. At height 1920 the mark is
        // anchored at (540, 960).
        int bWidth = width/18;
        float startX = width/2f;
        float startY  = height*50/100f;
        float bunitSize = bWidth/3f + unitSize;
        // 绘制方括号
        drawBracket(canvas, startX, startY, bunitSize, path, backgroundPaint,palette[2]);

    }

    private void drawBracket(Canvas canvas,float left, float top,float unitSize, Path path, Paint paint,String color){
        // reset clears anti-aliasing along with every other setting, so anti-aliasing is turned on
        // again next.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(color));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);

        // This is 7.6 for a unitSize of 38.
        float leftWidth = unitSize/5f;

        path.reset();
        // The first two segments go up to top - 1.5*unitSize and back down the same vertical line.
        // That spur encloses no area, so only the 5 px round-capped stroke makes it visible.
        path.moveTo(left,top+unitSize/2f);
        path.lineTo(left,top-3*unitSize/2f);
        path.lineTo(left,top-unitSize);
        path.lineTo(left+leftWidth,top-unitSize);
        // The remaining points step right and down to top - unitSize + 4*leftWidth, then return to
        // x = left; the fill closes the outline back to the starting point.
        path.lineTo(left+leftWidth+0.5f*leftWidth,top-unitSize+leftWidth);
        path.lineTo(left+leftWidth+1.5f*leftWidth,top-unitSize+4*leftWidth);
        path.lineTo(left,top-unitSize+4*leftWidth);
        canvas.drawPath(path,paint);

    }


    private void drawWave(float xCenterPoint, float WaterLevel,float[] wavesheight,
                          Canvas canvas, Paint mWavePaint) {
        path.reset();
        path.moveTo(xCenterPoint, WaterLevel);
        // The polygon extends width/5 past each side edge, so the corners where it drops to
        // WaterLevel lie off the canvas.
        path.lineTo(-width/5, WaterLevel);
        path.lineTo(-width/5, wavesheight[0]);
        float x = 0;
        // stepX is the integer quotient of width by the number of gaps. With three heights and
        // width 1080 it is 540, giving points (0,h0), (540,h1) and (1080,h2).
        float stepX = width / (wavesheight.length-1);
        int p = 1;
        path.lineTo(x, wavesheight[0]);
        x += stepX;

        // The loop reads one height per step and stops before x reaches width. The following line
        // then places the last height exactly at x = width.
        while (x < width) {
            path.lineTo(x, wavesheight[p++]);
            x += stepX;
        }

        path.lineTo(width, wavesheight[wavesheight.length-1]);
        path.lineTo(width+width/5, wavesheight[wavesheight.length-1]);
        path.lineTo(width+width/5, WaterLevel);
        path.close();

        canvas.drawPath(path, mWavePaint);

    }

    private void drawBackground(Canvas canvas){
        int yTop = 0;
        // The stops are 0.15 and 0.95 with CLAMP, so the top 15% of the height is solid palette[0]
        // and the bottom 5% solid palette[1], blended in between.
        Shader shader =  new LinearGradient(width/2, yTop,
                width/2, height,
                new int[]{Color.parseColor(palette[0]),Color.parseColor(palette[1])},
                new float[]{0.15f, 0.95f}, Shader.TileMode.CLAMP);
        // A fresh Paint is allocated on every draw and replaces whatever gradientPaint held
        // before.
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        float rectLeft = 0;
        int rectTop = 0;

        canvas.drawRect(rectLeft, rectTop, width, height, gradientPaint);
    }

    private void drawWaveLayer(Canvas canvas, float xCenterPoint, float bottomHeight,  int unitSize){
        // height/10 is integer division before the *5. At height 1920 that is 960, so the wave's
        // middle point sits at mid-screen.
        float firstHeight = bottomHeight - height/10 * 5;
        // At 1080x1920, grad is 30, giving heights 1140, 960 and 1080. The crest peaks in the
        // middle, with the left end lower on screen than the right.
        int grad = width/35;
        float[] wavesheights =  new float[3];
        wavesheights[0] = firstHeight+grad*6;
        wavesheights[1] = firstHeight;
        wavesheights[2] = firstHeight+grad*4;

        // Both gradient colours are palette[2], so the wave fill is effectively solid.
        Shader shader =  new LinearGradient(width/2, firstHeight-grad*3,
                width/2, height,
                new int[]{Color.parseColor(palette[2]),Color.parseColor(palette[2])},
                new float[]{0.0f, 0.2f}, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setDither(true);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        // Rounds each polygon corner with radius 5*unitSize (90 at width 1080), turning the
        // three-point outline into a smooth crest.
        gradientPaint.setPathEffect(new CornerPathEffect(5*unitSize));
        drawWave(xCenterPoint, bottomHeight, wavesheights, canvas, gradientPaint);
    }



    @Override
    public boolean isAnimated() {
        return true;
    }
}
