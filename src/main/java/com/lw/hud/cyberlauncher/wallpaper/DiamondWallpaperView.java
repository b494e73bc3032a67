/*
 * Paints a static wallpaper of overlapping diamond outlines on a plain background. The constructor
 * picks one four-colour palette from getPossibleColorList and stores the size it is given. onDraw
 * reuses one Paint and one Path for every shape: it sets a centre, a sideLength and a stroke
 * width, rebuilds the rhombus and strokes it. Every size and position is a fraction of width,
 * height or unitSize (width / 60), so the layout scales with the constructor's size. Several
 * diamonds extend past the canvas edges and are clipped there.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

// 菱形结构
public class DiamondWallpaperView extends WallpaperBase {
    /**
     * Four colour strings chosen in the constructor. Index 0 and 2 are the gradient ends, index 1
     * is the solid stroke of the first three diamonds, and index 3 is the background.
     */
    String[] palette;
    Paint paint;
    /**
     * Taken from the constructor and never read back from the view, so onDraw lays shapes out for
     * these values rather than the measured view size.
     */
    float width;
    float height;
    float unitSize;
    /**
     * The full vertex-to-vertex span of the current diamond; halfDiagonal is half of it, the
     * distance from the centre to each vertex.
     */
    float sideLength;
    float centerX;
    float centerY;
    float halfDiagonal;
    Path path;
    /**
     * Set at the start of each onDraw and used only to log how long that draw took.
     */
    long startTime;

    public DiamondWallpaperView(Context context, int width, int height, int architectureIndex, String imageName) {
        super(context);
        List<String[]> options = getPossibleColorList();
        // Any index outside 0..size-1, including a negative one, falls back to the first palette;
        // for example, index 5 with three palettes selects d1.
        if (options != null && architectureIndex >= 0 && architectureIndex < options.size()) {
            palette = options.get(architectureIndex);
        }
        else {
            palette = options.get(0);
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = width;
        this.height = height;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each array is {gradient start, solid stroke, gradient end, background}, all opaque
        // #RRGGBB strings.
        String[] d1 = {"#FF9E35", "#FF9E35", "#D70000", "#FFFFFF"};
        String[] d2 = {"#13D37B", "#13D3BE", "#D70000", "#000000"};
        String[] d3 = {"#8C2FDF", "#C6CB23", "#2777EA", "#B5C1C0"};
        List<String[]> r = new LinkedList<>();
        r.add(d1);
        r.add(d2);
        r.add(d3);
        return r;
    }

    /**
     * Lint's DrawAllocation warning is suppressed because onDraw builds new LinearGradient objects
     * on every draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startTime = System.currentTimeMillis();

        // At width 1080 this is 18, the base step for the offsets and stroke widths below.
        unitSize = width / 60f;
        canvas.drawColor(Color.parseColor(palette[3]));
        paint.setStyle(Paint.Style.STROKE);
        //上方中间
        paint.setColor(Color.RED);
        // At 1080x1920 this gives sideLength 684, centre (432, about 101) and halfDiagonal 342, so
        // the top vertex lands near y -241, above the screen.
        sideLength = width * 2 / 3 - unitSize * 2;
        centerX = width / 3 + unitSize * 4;
        centerY = height / 19;

        paint.setColor(Color.parseColor(palette[1]));//填充色
        paint.setStrokeWidth(unitSize * 5 / 2f);
        // The last diamond of the previous frame leaves its gradient on the shared paint. Clearing
        // it here keeps the first three diamonds solid palette[1] instead of gradient-coloured.
        paint.setShader(null);
        halfDiagonal = sideLength / 2;
        path.reset();
        // The vertices run top, right, bottom, left, each halfDiagonal from the centre along an
        // axis, which gives a square turned 45 degrees.
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);
        //中间偏左
        sideLength = width;
        // At width 1080 the centre x is 126 and halfDiagonal is 540, so the left vertex sits at
        // -414 and that corner is cut off.
        centerX = width / 6f - unitSize * 3;
        centerY = height / 3f + unitSize;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[1]));//填充色
        paint.setStrokeWidth(unitSize * 4);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);
        //左前
        sideLength = width * 2 / 3f;
        // The centre x is only 2*unitSize (36 at width 1080), so most of the left half of this
        // diamond lies past the left edge.
        centerX = unitSize * 2;
        centerY = height * 3 / 4f - unitSize * 3;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(unitSize * 3);
        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);
        //上前
        sideLength = width / 2f;
        centerX = width / 4f - unitSize / 2;
        centerY = height / 19f;
        // Once a shader is attached, the stroke takes its colours from the shader instead of this
        // colour; the opaque palette keeps the alpha at full.
        paint.setColor(Color.parseColor(palette[0]));//渐变色
        paint.setStrokeWidth(unitSize * 3 / 2f);

        halfDiagonal = sideLength / 2;
        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();

        // The gradient spans 4*halfDiagonal, from the left vertex to three half-diagonals right of
        // centre. Across the diamond's 2*halfDiagonal width, the colour therefore only reaches the
        // midpoint between palette[0] and palette[2].
        paint.setShader(new LinearGradient(centerX - halfDiagonal, centerY, centerX + halfDiagonal * 3, centerY,
                Color.parseColor(palette[0]), Color.parseColor(palette[2]), Shader.TileMode.MIRROR));
        canvas.drawPath(path, paint);
        //上
        sideLength = width / 6;
        // This reduces to width/3 + unitSize/2, which is 369 at width 1080.
        centerX = width / 3f + unitSize * 2 - 3 * unitSize / 2;
        // At height 1920 this is 480 - about 83.5, roughly 396.5.
        centerY = height / 4f - height / 23f;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));//渐变色
        paint.setStrokeWidth(unitSize);


        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();

        // Unlike the previous diamond, this gradient spans exactly from the left vertex to the
        // right vertex.
        paint.setShader(new LinearGradient(centerX - halfDiagonal, centerY, centerX + halfDiagonal, centerY,
                Color.parseColor(palette[0]), Color.parseColor(palette[2]), Shader.TileMode.MIRROR));
        canvas.drawPath(path, paint);

        //左上
        sideLength = width * 2 / 3f;
        // The centre is unitSize left of the screen edge, so only the right half of this diamond
        // is visible.
        centerX = -unitSize;
        centerY = height / 3f - unitSize * 3;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(unitSize * 3);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        // The gradient starts at the centre rather than the left vertex. MIRROR tiling reflects it
        // into the left half, giving palette[0] at the centre and palette[2] at both side
        // vertices.
        paint.setShader(new LinearGradient(centerX, centerY, centerX + halfDiagonal, centerY,
                Color.parseColor(palette[0]), Color.parseColor(palette[2]), Shader.TileMode.MIRROR));
        canvas.drawPath(path, paint);
        //左
        sideLength = width / 4f;
        centerX = unitSize;
        centerY = height / 4f + unitSize;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(unitSize);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        paint.setShader(new LinearGradient(centerX - halfDiagonal, centerY, centerX + halfDiagonal, centerY,
                Color.parseColor(palette[0]), Color.parseColor(palette[2]), Shader.TileMode.MIRROR));
        canvas.drawPath(path, paint);

        sideLength = width / 2f;
        centerX = width / 2f - unitSize * 3;
        centerY = height / 2f;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(unitSize * 2);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        paint.setShader(new LinearGradient(centerX - halfDiagonal, centerY, centerX + halfDiagonal, centerY,
                Color.parseColor(palette[0]), Color.parseColor(palette[2]), Shader.TileMode.MIRROR));
        canvas.drawPath(path, paint);

        // No new shader is set for this and the next three diamonds. They reuse the gradient from
        // the previous diamond, anchored at width/2 - 3*unitSize ± width/4 and mirrored beyond
        // that range.
        sideLength = width / 6f;
        // At width 1080 this is 540 - 180 + 36 = 396.
        centerX = width / 2f - sideLength + unitSize * 2;
        centerY = height / 2f + unitSize;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(unitSize);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);

        sideLength = width * 5 / 6f;
        // At 1080x1920 this is centre (180, about 1646) with halfDiagonal 450, so the bottom
        // vertex falls well below the screen.
        centerX = width / 6;
        centerY = height * 6 / 7f;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));//渐变色
        paint.setStrokeWidth(unitSize * 3);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);

        sideLength = width / 5f;
        centerX = width / 6;
        centerY = height - height / 25f;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));//渐变色
        paint.setStrokeWidth(unitSize);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);

        sideLength = width / 5f;
        centerX = width / 2f;
        // The centre is unitSize below the bottom edge, so only the upper half of this diamond
        // shows.
        centerY = height + unitSize;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));//渐变色
        paint.setStrokeWidth(unitSize);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);

        //右下
        sideLength = width / 4f;
        centerX = width -width/5f;
        centerY = height*4/5f;
        halfDiagonal = sideLength / 2;
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStrokeWidth(unitSize);

        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        // This gradient stays on the paint after the draw and carries into the next frame until
        // the shader is cleared at the top.
        paint.setShader(new LinearGradient(centerX - halfDiagonal, centerY, centerX + halfDiagonal, centerY,
                Color.parseColor(palette[0]), Color.parseColor(palette[2]), Shader.TileMode.MIRROR));
        canvas.drawPath(path, paint);


        // Logs the elapsed draw time in milliseconds, under this class's simple name.
        Log.d("wallpaperTime",getClass().getSimpleName()+"-"+(System.currentTimeMillis()-startTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

}
