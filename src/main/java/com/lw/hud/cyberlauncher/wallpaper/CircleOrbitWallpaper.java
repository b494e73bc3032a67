/*
 * Paints a tiled pattern over a vertical two-colour gradient: a staggered grid of filled dots,
 * each with a small stack of dashed concentric rings placed at a random angle beside it. The
 * constructor picks one colour set from getPossibleColorList, and initPaints derives all cell
 * sizes from the width and height and builds the three paints. Each onDraw fills the background,
 * then calls drawOrbit once per grid point; drawOrbit picks a new random angle on every call, so
 * the ring positions change from one draw to the next. Colour strings go through Color.parseColor,
 * so eight-digit entries carry alpha first.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CircleOrbitWallpaper extends WallpaperBase {

    long startTime; 
    Paint dotPaint;
    Paint ringPaint;
    Paint gradientPaint;
    float cellWidth;
    float cellHeight;
    float unit;
    float orbitRadius;
    float rowOffset;
    double angle;
    float orbitX;
    float orbitY;
    int width;
    int height;
    String dotColor;
    String ringColor;
    String[] colors;


    public CircleOrbitWallpaper(Context context, int width, int height, int colorIndex) {
        super(context);
        startTime = System.currentTimeMillis();
        List<String[]> colorList = getPossibleColorList();
        // An index outside the list falls back to the first colour set; indexes 0 to 9 are valid
        // here.
        if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
            colors = colorList.get(colorIndex);
        } else {
            colors = colorList.get(0);
        }
        // Each set is ordered dot colour, ring colour, gradient bottom colour, gradient top
        // colour.
        dotColor = colors[0]; 
        ringColor = colors[1]; 
        this.width = width;
        this.height = height;
        initPaints(width, height);
    }

    /**
     * Returns a whole number from 0 to 89 inclusive, using a new Random on each call.
     */
    private int getRandomNumber() {
        Random random = new Random();
        return random.nextInt(90-0) + 0;
    }

    /**
     * Paints are built only when at least one dimension is non-zero. Sizes scale with the screen:
     * width 1080 gives cellWidth 270, rowOffset 135, unit 13.5 and orbitRadius 81; height 1920
     * gives cellHeight 240, so the nine rows land at y 0 to 1920, the last on the bottom edge.
     */
    void initPaints(int width, int height) {
        if(width != 0 || height != 0) {
            cellWidth = width / 4f;
            rowOffset = width / 8f;
            cellHeight = height / 8f;
            unit = width / 80f;
            orbitRadius = 6f * unit;
            dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotPaint.setColor(Color.parseColor(dotColor));
            dotPaint.setStrokeWidth(2f);
            dotPaint.setStyle(Paint.Style.FILL);
            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setColor(Color.parseColor(ringColor));
            ringPaint.setStrokeWidth(2f);
            ringPaint.setStyle(Paint.Style.STROKE);
            // Three-pixel dashes separated by three-pixel gaps give the rings their broken
            // outline.
            DashPathEffect effect = new DashPathEffect(new float[]{3,3}, 0);
            ringPaint.setPathEffect(effect);
            
            // The gradient runs top to bottom down the centre; above 30 percent of the height it
            // stays at colors[3], then blends to colors[2] at the bottom edge.
            Shader shader = new LinearGradient(width/2, 0, width/2, height, new int[]{Color.parseColor(colors[3]),Color.parseColor(colors[2])}, new float[]{0.3f,1.0f}, Shader.TileMode.CLAMP);
            gradientPaint = new Paint();
            gradientPaint.setDither(true);
            gradientPaint.setStyle(Paint.Style.FILL);
            gradientPaint.setShader(shader);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList();
        result.add(new String[]{"#1Affdf00", "#33FFFFFF", "#000000", "#19395c"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#104C50", "#1C8A91"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#125437", "#1E8A5B"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#379683", "#52BB85"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#0B320D", "#239F2A"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#2E320B", "#859121"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#3E1D0E", "#92431F"});
        result.add(new String[]{"#1Affdf00", "#33FFFFFF", "#300A1A", "#901D4D"});
        result.add(new String[]{"#1Affdf00", "#33FFFFFF", "#2A0A30", "#7C1F8D"});
        result.add(new String[]{"#4dF6358A", "#33FFFFFF", "#46462E", "#909050"});
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // startTime is reset here so the logged value measures only this draw pass.
        startTime = System.currentTimeMillis();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor(colors[2]));
        RectF r = new RectF(0,0,width,height);
        canvas.drawRect(r,gradientPaint);
        dotPaint.setColor(Color.parseColor(dotColor));
        // Nine staggered rows: even rows hold five dots, odd rows four shifted by half a cell
        for (int r2 = 0; r2 < 9; r2++) {
            if (r2 % 2 == 0) {
                for (int c2 = 0; c2 < 5; c2++) {
                    // For width 1080, even rows place dots at x 0, 270, 540, 810 and 1080, so the
                    // outer dots sit on the left and right edges.
                    drawOrbit(canvas, c2 * cellWidth, r2 * cellHeight, (int) orbitRadius);
                }
            } else {
                for (int c2 = 0; c2 < 4; c2++) {
                    // Odd rows start at rowOffset, half a cell in, so their dots fall between
                    // those of the rows above and below.
                    drawOrbit(canvas, rowOffset + c2 * cellWidth, r2 * cellHeight, (int) orbitRadius);
                }
            }
        }
        
        long endTime = System.currentTimeMillis();
        Log.d("time", "WallPaper0_Time: " +(endTime-startTime));
    }

    /**
     * Draws the dot, then stacks rings around a point radius + unit from its centre; with radius
     * 81 and unit 13.5 that distance is 94.5.
     */
    void drawOrbit(Canvas canvas, float x, float y, int radius) {
        canvas.drawCircle(x, y, radius, dotPaint);
        // The random 0 to 89 is converted from degrees to radians and added to -30, and the sum is
        // passed to Math.cos and Math.sin as radians.
        angle = -30 + (getRandomNumber() * Math.PI) / 180;
        orbitX = (float) (x + (radius + unit) * Math.cos(angle));
        orbitY = (float) (y + (radius + unit) * Math.sin(angle));
        // Ring radii step by unit while below radius: 0, 13.5, 27, 40.5, 54 and 67.5 for radius
        // 81, six rings in all.
        for (float r = 0; r < radius; r += unit) {
            canvas.drawCircle(orbitX, orbitY, r, ringPaint);
        }
    }

    @Override
    public boolean isAnimated() {
        // Reports the wallpaper as animated; each redraw picks new ring angles.
        return true;
    }
}
