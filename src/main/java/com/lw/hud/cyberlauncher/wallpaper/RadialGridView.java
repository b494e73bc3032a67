/*
 * Paints a static pattern of striped bands over a vertical two-color gradient. initSize derives
 * every spacing from the width and creates the paints and the path. drawTicks builds one set of
 * parallel slanted stripes with alternating paints, and onDraw repeats that set under many
 * rotations about several pivots near the centre. The palette is chosen by colorId, and an
 * out-of-range id falls back to the first palette.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.annotation.SuppressLint;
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

public class RadialGridView extends WallpaperBase {


    int tickSpacing;
    int centerX;
    int centerY;
    Paint tickPaintTwo;
    Paint tickPaintOne;
    Paint backgroundPaint;
    Path path;
    int viewHeight;
    int viewWidth;
    int threeQuarterWidth;
    int quarterWidth;
    int ringOffset;
    int offsetEight;
    int offsetTwentyFour;
    int offsetSixteen;
    /**
     * Index 0 paints the odd stripes, 1 the even stripes, and 2 and 3 are the gradient's top and
     * bottom colors.
     */
    String[] colors;

    public RadialGridView(Context context, int w, int h, int colorId, String prefPrefix) {
        super(context);
        List<String[]> list = getPossibleColorList();
        if (list != null && colorId >= 0 && colorId < list.size()) {
            colors = list.get(colorId);
        } else {
            colors = list.get(0);
        }
        initSize(w, h);
    }

    /**
     * Each i adds three parallel lines whose top end is a quarter of the width right of their
     * bottom end; the three start at 3/4, 1/2 and 1/4 of the width. Across both loops i steps by
     * one, so the lines are tickSpacing apart. Because the stroke width equals tickSpacing,
     * neighbouring strokes touch and alternate paints: seven odd lines and eight even. A width of
     * 1080 gives bands 135 px wide.
     */
    private void drawTicks(Canvas canvas) {
        path.reset();
        for (int i = 1; i < 15; i = i + 2) {
            path.moveTo(threeQuarterWidth + i * tickSpacing, 0);
            path.lineTo(centerX + i * tickSpacing, viewHeight);

            path.moveTo(centerX + i * tickSpacing, 0);
            path.lineTo(i * tickSpacing, viewHeight);

            path.moveTo(quarterWidth + i * tickSpacing, 0);
            path.lineTo(-quarterWidth + i * tickSpacing, viewHeight);
        }
        // The odd lines are drawn before the reset because the two halves need different paints.
        canvas.drawPath(path, tickPaintOne);
        path.reset();
        for (int i = 0; i < 15; i = i + 2) {
            path.moveTo(threeQuarterWidth + i * tickSpacing, 0);
            path.lineTo(centerX + i * tickSpacing, viewHeight);

            path.moveTo(centerX + i * tickSpacing, 0);
            path.lineTo(i * tickSpacing, viewHeight);

            path.moveTo(quarterWidth + i * tickSpacing, 0);
            path.lineTo(-quarterWidth + i * tickSpacing, viewHeight);
        }
        canvas.drawPath(path, tickPaintTwo);
    }

    /**
     * Returns early only when both sizes are zero; any other pair proceeds. Example with a width
     * of 1080: tickSpacing is 9, ringOffset 90, and the offsets are 72, 144 and 216.
     */
    void initSize(int w, int h) {

        if (w == 0 && h == 0) {
            return;
        }

        this.viewWidth = w;
        this.viewHeight = h;

        tickSpacing = w / 120;
        offsetEight = tickSpacing * 8;
        offsetTwentyFour = tickSpacing * 24;
        offsetSixteen = tickSpacing * 16;
        ringOffset = tickSpacing * 10;

        centerX = w / 2;
        centerY = h / 2;

        threeQuarterWidth = w*3/4;
        quarterWidth = w / 4;

        tickPaintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaintOne.setStyle(Paint.Style.STROKE);
        tickPaintOne.setColor(Color.parseColor(colors[0]));
        tickPaintOne.setStrokeWidth(tickSpacing);

        tickPaintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaintTwo.setStyle(Paint.Style.STROKE);
        tickPaintTwo.setColor(Color.parseColor(colors[1]));
        tickPaintTwo.setStrokeWidth(tickSpacing);

        path = new Path();

        // The gradient runs top to bottom over the full height, from colors[2] to colors[3].
        LinearGradient gradient = new LinearGradient(centerX, 0, centerX, h,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[3])},
                new float[]{0, 1},
                Shader.TileMode.CLAMP);
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShader(gradient);


    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#FFff0084", "#FF33001b"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#ed4264", "#ffedbc"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#13547a", "#80d0c7"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#c79081", "#dfa579"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#96deda", "#50c9c3"});
        list.add(new String[]{"#80E3CB00", "#809400E3", "#FFff0084", "#FF33001b"});
        list.add(new String[]{"#4DE3CB00", "#4D487D8E", "#185a9d", "#6dd5ed"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#29323c", "#485563"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#ee9ca7", "#ffdde1"});
        list.add(new String[]{"#0D000000", "#0DFFFFFF", "#1e3c72", "#2a5298"});

        return list;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        tickPaintTwo.setStyle(Paint.Style.FILL);
        tickPaintTwo.setStyle(Paint.Style.STROKE);

        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), backgroundPaint);


        // i takes 0, 60 through 300, and 0 is skipped. That leaves five angles, each drawing six
        // copies: 30 drawTicks calls and 1350 lines.
        for (int i = 0; i < 360; i = i + 60) {

            if (i < 60) {
                continue;
            }

            // Each save/restore pair keeps one copy's rotation from building up into the next.
            canvas.save();
            // The pivots are the centre moved back by ringOffset on both axes, the centre itself,
            // the centre shifted ±offsetSixteen and +offsetTwentyFour horizontally, and
            // +offsetEight with a negated angle.
            canvas.rotate(-i, centerX - ringOffset, centerY - ringOffset);
            drawTicks(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX, centerY);
            drawTicks(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX + offsetSixteen, centerY);
            drawTicks(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX - offsetSixteen, centerY);
            drawTicks(canvas);
            canvas.restore();

            canvas.save();
            canvas.rotate(i, centerX + offsetTwentyFour, centerY);
            drawTicks(canvas);
            canvas.restore();


            canvas.save();
            canvas.rotate(-i, centerX + offsetEight, centerY);
            drawTicks(canvas);
            canvas.restore();
        }
    }

}
