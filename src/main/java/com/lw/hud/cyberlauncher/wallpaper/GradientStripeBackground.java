/*
 * Paints four equal vertical bands across the view, each filled with a horizontal gradient that
 * runs from the palette colour into a translucent black shade toward the band's right side. The
 * constructor picks one palette colour, fixes the band geometry from the width and builds one
 * gradient per band. onDraw fills the background and draws three divider lines, then calls
 * drawStripe four times, switching fillPaint's shader before each call. Width and height are
 * stored only at construction.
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

public class GradientStripeBackground extends WallpaperBase {
    String[] palette;
    int width;
    int height;
    int strokeWidth;
    RectF rect;
    Paint linePaint;
    Path path;
    int inset;
    Paint fillPaint;
    /**
     * Each gradient starts at its band's right edge plus len with the dark translucent colour at
     * position 0 and reaches the plain palette colour at position 0.5, clamped beyond. For width
     * 1200 (inset 300, len 240), leftGradient runs from x=540 to x=0 and is pure palette colour
     * for x≤270. At the band edge x=300 it sits at fraction 240/540≈0.44, about 89% of the way to
     * the palette colour.
     */
    private final LinearGradient leftGradient;
    private final LinearGradient midLeftGradient;
    private final LinearGradient midRightGradient;
    private final LinearGradient rightGradient;

    public GradientStripeBackground(Context context, int width, int height, int paletteId) {
        super(context);
        List<String[]> paletteList = getPossibleColorList();
        // Ids outside the list fall back to the first entry.
        if (paletteList != null && paletteId >= 0 && paletteId < paletteList.size()) {
            this.palette = paletteList.get(paletteId);
        } else {
            this.palette = paletteList.get(0);
        }

        this.width = width;
        this.height = height;
        // Integer division: width 1200 gives strokeWidth 20 and inset 300.
        this.strokeWidth = width / 60;
        this.inset = width / 4;
        int len = width / 5;
        leftGradient = new LinearGradient(
                inset+len, height / 2, 0, height / 2,
                new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                new float[]{0.f, 0.5f},
                Shader.TileMode.CLAMP
        );
        midLeftGradient = new LinearGradient(
                width / 2+len, height / 2, inset, height / 2,
                new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                new float[]{0.f, 0.5f},
                Shader.TileMode.CLAMP
        );

        midRightGradient = new LinearGradient(
                width*3/4+len, height / 2, width / 2 , height / 2,
                new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                new float[]{0.f, 0.5f},
                Shader.TileMode.CLAMP
        );
        rightGradient = new LinearGradient(
                width+len, height / 2, width*3/4, height / 2,
                new int[]{Color.parseColor("#4D000000"), Color.parseColor(palette[0])},
                new float[]{0.f, 0.5f},
                Shader.TileMode.CLAMP
        );
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        path = new Path();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Divider lines are half of strokeWidth, rounded down (10 px for width 1200).
        linePaint.setStrokeWidth(strokeWidth/2);

        rect = new RectF();
        // Covers the full view for the background fill.
        rect.set(0, 0, width, height);


    }

    /**
     * Fills the rectangle from x-width to x over the full height with fillPaint, so the caller
     * must set the shader first. The width parameter is the band width and shadows the field. The
     * shared path is reset and overwritten on every call.
     */
    private void drawStripe(Canvas c, float x, float width){
        path.reset();
        path.moveTo(x - width, 0);
        path.lineTo(x, 0);
        path.lineTo(x, height);
        path.lineTo(x-width, height);
        path.close();
        c.drawPath(path, fillPaint);
    }


    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(
                new String[]{
                    "#f1faee"
                }
        );
        list.add(
                new String[]{
                        "#8cb369"
                }
        );
        list.add(
                new String[]{
                        "#f4e285"
                }
        );
        list.add(
                new String[]{
                        "#403d39"
                }
        );
        list.add(
                new String[]{
                        "#f4a259"
                }
        );
        list.add(
                new String[]{
                        "#5b8e7d"
                }
        );
        list.add(
                new String[]{
                        "#bc4b51"
                }
        );
        list.add(
                new String[]{
                        "#a8dadc"
                }
        );
        list.add(
                new String[]{
                        "#eae2b7"
                }
        );
        list.add(
                new String[]{
                        "#e63946"
                }
        );
        list.add(
                new String[]{
                        "#e5989b"
                }
        );
        list.add(
                new String[]{
                        "#caffbf"
                }
        );
        list.add(
                new String[]{
                        "#370617"
                }
        );
        list.add(
                new String[]{
                        "#bc6c25"
                }
        );
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // linePaint's style and colour change during each draw, so the FILL setup must come before
        // the background rectangle and the STROKE setup before the divider lines.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(palette[0]));
        canvas.drawRect(rect, linePaint);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        // Dividers sit at the band boundaries inset, width/2 and 3*width/4; the stripes painted
        // afterwards lie on top of them.
        canvas.drawLine(inset, 0, inset, height, linePaint);
        canvas.drawLine(width/2, 0, width/2, height, linePaint);
        canvas.drawLine(3*width/4, 0, 3 * width/4, height, linePaint);
        fillPaint.setShader(leftGradient);

        // Bands end at inset, width/2, 3*width/4 and width and are each inset wide, so for a width
        // divisible by 4 they tile the view. Each band needs its own gradient because shader
        // coordinates are absolute.
        drawStripe(canvas, inset, inset);
        fillPaint.setShader(midLeftGradient);
        drawStripe(canvas, width/2, inset);
        fillPaint.setShader(midRightGradient);
        drawStripe(canvas, 3*width/4, inset);

        fillPaint.setShader(rightGradient);
        drawStripe(canvas, width, inset);

    }


}
