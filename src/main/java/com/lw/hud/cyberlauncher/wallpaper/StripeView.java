/*
 * Draws a flat background, a filled slope and three parallel stripes on each frame. The
 * constructor picks a two-color palette by index and keeps a reusable Path and strokePaint. onDraw
 * fills the screen with colors[0] and then draws every shape in colors[1], switching strokePaint's
 * style and width between steps.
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

/**
 * Draws a flat background with a filled slope and three diagonal stripes.
 */
public class StripeView extends WallpaperBase {
    Paint strokePaint;
    Path path;

    int width, height;
    private final String[] colors;

    public StripeView(Context context, int width, int height,int colorIndex) {
        super(context);
        List<String[]> possibleLists=getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (possibleLists!=null&&colorIndex>=0&&colorIndex<possibleLists.size()){
            this.colors=possibleLists.get(colorIndex);
        }else{
            this.colors=possibleLists.get(0);
        }
        path = new Path();
        this.width = width;
        this.height = height;
        LinearGradient shader = new LinearGradient(width / 2, (-height / 10), width / 2, height, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])}, new float[]{0, 0.5f}, Shader.TileMode.CLAMP);
        RectF bounds = new RectF(0, 0, width, height);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList=new LinkedList<>();
        colorList.add(new String[]{"#a1a1a1","#000000"});
        colorList.add(new String[]{"#1f636e","#2f8f9e"});
        colorList.add(new String[]{"#276652","#83ccb4"});
        colorList.add(new String[]{"#85527a","#ebabdd"});
        colorList.add(new String[]{"#A3586D","#5C4A72"});
        colorList.add(new String[]{"#F4874B","#F3B05A"});
        return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long t = System.currentTimeMillis();
        canvas.drawColor(Color.parseColor(colors[0]));
        // FILL_AND_STROKE also strokes the outline using the current stroke width. From the second
        // frame on, that is the width/30 left over from the last stripe.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // With a height of 1920 the slope's top edge runs from y 1344 at the left to 960 at the
        // right, which is a rise of 20% of the height per full width.
        path.moveTo(0, height * 70 / 100);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height * 50 / 100);
        path.close();
        canvas.drawPath(path, strokePaint);
        // Each stripe spans x -width/10 to 1.1*width and falls 24% of the height over 1.2 widths.
        // That matches the slope's 20% per width, so the stripes run parallel to it, and their
        // ends lie off screen.
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stripe widths are width/10, /15 and /30, which at a width of 1080 are 108, 72 and 36.
        strokePaint.setStrokeWidth(width / 10);
        canvas.drawLine(-width / 10, height * 68 / 100, (width * 110) / 100, height * 44 / 100, strokePaint);
        strokePaint.setStrokeWidth(width / 15);
        canvas.drawLine(-width / 10, height * 62 / 100, (width * 110) / 100, height * 38 / 100, strokePaint);
        strokePaint.setStrokeWidth(width / 30);
        canvas.drawLine(-width / 10, height * 58 / 100, (width * 110) / 100, height * 34 / 100, strokePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
