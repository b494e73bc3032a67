/*
 * Paints a pinwheel: a full disc in the third palette color, overlaid with twelve 20-degree wedges
 * that alternate between the first two colors every 30 degrees, leaving 10-degree slivers of the
 * base color between them. The constructor selects the palette, and initSize computes the center
 * and a disc radius larger than half the height. onDraw reuses that paint and bounds and resets
 * its angle fields on each call, so it draws the same picture every time and then logs the frame's
 * duration.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class SpinningArcView extends WallpaperBase {
    int centerX;
    int centerY;
    int arcRadius;
    int outerRadius;
    int startAngle, secondStartAngle;
    Paint paint;
    RectF bounds;
    String[] palette;
    long lastFrameTime;


    public SpinningArcView(Context context, int width, int height, int colorIndex, String colorLevel2) {
        super(context);
        List<String[]> allColorList = getPossibleColorList();
        // An out-of-range index falls back to the first palette.
        if (allColorList != null && colorIndex >= 0 && colorIndex < allColorList.size()) {
            palette = allColorList.get(colorIndex);
        } else {
            palette = allColorList.get(0);
        }
        initSize(width, height);
    }

    void initSize(int width, int height) {
        // With both sizes zero nothing is built and paint and bounds stay null. onDraw needs them,
        // so a nonzero size must reach this method before drawing.
        if (width == 0 && height == 0) {
            return;
        }
        // Example: 1080 x 1920 gives arcRadius 180, center (540, 960), outerRadius 1140 and bounds
        // (-600, -180, 1680, 2100). The view's corners lie about 1101 px from the center, inside
        // that disc.
        arcRadius = width / 6;
        centerX = width / 2;
        centerY = height / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        outerRadius = centerY + arcRadius;
        bounds = new RectF();
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#0000FF", "#FF0000", "#FFFFFF"});
        colorList.add(new String[]{"#EC02FF", "#02FFF4", "#FFFFFF"});
        colorList.add(new String[]{"#80EC02FF", "#8002FFF4", "#80FF0221"});
        colorList.add(new String[]{"#FF9933", "#FFFFFF", "#138808"});
        colorList.add(new String[]{"#D16BA5", "#86A8E7", "#5FFBF1"});
        colorList.add(new String[]{"#77A1D3", "#E684AE", "#79CBCA"});
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameTime = System.currentTimeMillis();
        // palette[2] fills the whole disc and shows only in the gaps the wedges leave.
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawArc(bounds, 0, 360, true, paint);

        startAngle = 0;
        secondStartAngle = 30;
        // Angles are measured clockwise from the positive x-axis. First-color wedges cover 0-20,
        // 60-80 and so on; second-color wedges cover 30-50, 90-110 and so on.
        for (int i = 0; i < 6; i++) {
            paint.setColor(Color.parseColor(palette[0]));
            canvas.drawArc(bounds, startAngle, 20, true, paint);
            startAngle += 60;
            paint.setColor(Color.parseColor(palette[1]));
            canvas.drawArc(bounds, secondStartAngle, 20, true, paint);
            secondStartAngle += 60;
        }
        // Logs the draw time in milliseconds, measured from the timestamp taken at the start of
        // onDraw.
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastFrameTime));

    }

    @Override
    public boolean isAnimated() {
        return true;
    }

}
