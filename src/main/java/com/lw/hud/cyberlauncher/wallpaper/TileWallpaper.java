/*
 * Fills the view with a radial glow and a staggered grid of identical winged shapes. The
 * constructor selects a palette and builds the gradient once. Each onDraw clears to black, paints
 * the glow, recomputes all shape sizes from width/60 and fills 15 rows of 3 shapes in palette[2].
 * One Path is reset and rebuilt for every shape, and odd rows shift right so the rows interlock.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class TileWallpaper extends WallpaperBase {

    /**
     * Stored as floats so the layout arithmetic in onDraw stays fractional; frameStep is
     * recomputed from width every frame.
     */
    float width, height, frameStep;

    String[] palette;

    /**
     * One path and one paint are shared by all 45 shapes of a frame.
     */
    Path tilePath = new Path();

    Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RadialGradient glowGradient;
    Paint glowPaint;

    /**
     * 构造函数
     *
     * @param context context
     * @param width width
     * @param height height
     * @param colorIndex colorIndex
     * @param color color
     */
    public TileWallpaper(Context context, int width, int height, int colorIndex,
            String color) {
        super(context);
        this.width = width;
        this.height = height;
        List<String[]> colorList = getPossibleColorList();
        // A negative or out-of-range index falls back to entry 0.
        if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
            palette = colorList.get(0);
        } else {
            palette = colorList.get(colorIndex);
        }

        // width and height here are the int parameters, so centre and radius truncate; at 1080 by
        // 1920 the gradient centre is (540, 960) and its radius 1152, running from palette[0] to
        // palette[1] and clamped to palette[1] beyond.
        glowGradient = new RadialGradient((width / 2), (height / 2), (height / 2 + height / 10),
                Color.parseColor(palette[0]), Color.parseColor(palette[1]), Shader.TileMode.CLAMP);

        glowPaint = new Paint();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColor = new LinkedList<>();
        // Entries share the rim and tile colours and differ only in the glow's centre colour.
        possibleColor.add(new String[]{"#59EF3B36", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#5902aab0", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#59a8e063", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#59F8D90F", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#59dd2476", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#5914d40d", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#595e03fc", "#80000000", "#101010"});
        possibleColor.add(new String[]{"#590345fc", "#80000000", "#101010"});
        return possibleColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        frameStep = width / 60;
        canvas.drawColor(Color.BLACK);
        glowPaint.setDither(true);
        glowPaint.setShader(glowGradient);
        // The float radius equals the gradient radius, 1152 for height 1920, which reaches past
        // every corner of a 1080-wide view, so the glow covers the whole screen.
        canvas.drawCircle(width / 2f, height / 2f, height / 2f + height / 10f, glowPaint);

        // At 1080 by 1920: frameStep 18, dx 531, leftOffset about -145.3, rightOffset 120 and dy
        // 150.
        float dx = width / 2f - frameStep / 2f;
        float leftOffset = -width / 7f + frameStep / 2f;
        float rightOffset = width / 9f;
        float dy = width / 5f - 3 * frameStep - 2 * frameStep / 3;

        float tempX;
        float tempY;


        // tileSize is 45 at frameStep 18, so edgeSize1 is 22.5, triangleSize 30,
        // triangleReverseSize 11.25 and tailOffset 18.
        float tileSize = frameStep * 3 - frameStep / 2f;

        float edgeSize1 = tileSize / 2f;
        float edgeSize2 = tileSize;

        float triangleSize = tileSize * 2f / 3f;
        float triangleReverseSize = tileSize / 4f;
        float tailOffset = tileSize * 2f / 5f;

        // The wings mirror about x = tempX + strokeOffset; with strokeOffset 158.4 at width 1080,
        // even-row centres fall near 13, 544 and 1075 and odd-row centres near 278, 809 and 1340,
        // the last partly off-screen.
        float strokeOffset = (width / 3f - width / 25f) / 2f;

        int primaryVortexColor = Color.parseColor(palette[2]);

        for (int i = 0; i < 15; i++) {
            tilePaint.setColor(primaryVortexColor);
            tilePaint.setStyle(Paint.Style.STROKE);
            // Rows start above the top edge: at height 1920 row 0 is at about -213 and row 14 at
            // about 1887.
            tempY = -height / 9 + dy * i;

            for (int j = 0; j < 3; j++) {
                // Even rows start at leftOffset and odd rows at rightOffset, staggering alternate
                // rows.
                tempX = (i % 2 == 0 ? leftOffset : rightOffset) + dx * j;
                tilePaint.setStyle(Paint.Style.FILL);

                // Without the reset, each drawPath would refill every earlier shape of the frame
                // as the path grew.
                tilePath.reset();
                // 右侧翼
                tilePath.moveTo(tempX + strokeOffset + edgeSize1,
                        tempY + strokeOffset - strokeOffset + triangleReverseSize);
                // strokeOffset - strokeOffset cancels, so y values written that way are measured
                // from tempY itself, while the others sit strokeOffset lower.
                tilePath.lineTo(tempX + strokeOffset + edgeSize2 + edgeSize1,
                        tempY + strokeOffset - strokeOffset + triangleSize);
                tilePath.lineTo(tempX + strokeOffset + edgeSize2 + edgeSize1,
                        tempY + strokeOffset - edgeSize1);
                tilePath.lineTo(tempX + strokeOffset + strokeOffset,
                        tempY + strokeOffset + tileSize - tileSize * 3f / 7f);
                tilePath.lineTo(tempX + strokeOffset + strokeOffset,
                        tempY + strokeOffset + tileSize + tileSize * 3f / 4f);
                tilePath.lineTo(tempX + strokeOffset + edgeSize1,
                        tempY + strokeOffset + tileSize / 6f);
                tilePath.lineTo(tempX + strokeOffset + edgeSize1,
                        tempY + strokeOffset - strokeOffset);

                // 左侧翼
                tilePath.moveTo(tempX + strokeOffset - edgeSize1,
                        tempY + strokeOffset - strokeOffset + triangleReverseSize);
                // The left wing repeats the right wing's y values with every x reflected about
                // tempX + strokeOffset.
                tilePath.lineTo(tempX + strokeOffset - edgeSize2 - edgeSize1,
                        tempY + strokeOffset - strokeOffset + triangleSize);
                tilePath.lineTo(tempX + strokeOffset - edgeSize2 - edgeSize1,
                        tempY + strokeOffset - edgeSize1);
                tilePath.lineTo(tempX + strokeOffset - strokeOffset,
                        tempY + strokeOffset + tileSize - tileSize * 3f / 7f);
                tilePath.lineTo(tempX + strokeOffset - strokeOffset,
                        tempY + strokeOffset + tileSize + tileSize * 3f / 4f);
                tilePath.lineTo(tempX + strokeOffset - edgeSize1,
                        tempY + strokeOffset + tileSize / 6f);
                tilePath.lineTo(tempX + strokeOffset - edgeSize1,
                        tempY + strokeOffset - strokeOffset);

                // 下方尾部
                tilePath.moveTo(tempX + strokeOffset - strokeOffset + tileSize / 3f,
                        tempY + strokeOffset + tileSize * 5f / 2f);
                // The tail spans from about tileSize below tempY + strokeOffset down to tileSize*3
                // + tileSize/8 (140.6 at tileSize 45).
                tilePath.lineTo(tempX + strokeOffset,
                        tempY + strokeOffset + tileSize - tileSize / 20f);
                tilePath.lineTo(tempX + strokeOffset + strokeOffset - triangleReverseSize,
                        tempY + strokeOffset + tileSize * 5f / 2f);
                tilePath.lineTo(tempX + strokeOffset + strokeOffset - tileSize - tailOffset,
                        tempY + strokeOffset + tileSize * 3f + tileSize / 8f);
                tilePath.lineTo(tempX + strokeOffset,
                        tempY + strokeOffset + tileSize * 2 + tileSize / 12f);
                tilePath.lineTo(tempX + strokeOffset - strokeOffset + tileSize + tailOffset,
                        tempY + strokeOffset + tileSize * 3f + tileSize / 8f);

                // close() affects only the tail contour; in FILL style the open wing contours are
                // still filled as if closed.
                tilePath.close();

                canvas.drawPath(tilePath, tilePaint);
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
