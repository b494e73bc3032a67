/*
 * Paints a layered backdrop onto a Canvas, scaled from the width and height given to the
 * constructor. The constructor picks one ten-color palette from getPossibleColorList and falls
 * back to the first palette when the index is out of range. It also sets up two reusable Paths and
 * two Paints. onDraw then fills shapes back to front, so each later shape covers the earlier ones:
 * a background, a circle, horizontal bands, jagged and slanted ground layers, vertical bars with
 * small spikes, diagonal streaks, and last six arrows drawn through drawArrow. Every coordinate
 * comes from integer arithmetic on width, height and unit, so each call draws the same picture.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Width and height are captured once in the constructor and read by every draw; unit is derived
 * from width at that same moment.
 */
public class HudBackdrop extends WallpaperBase {

    /**
     * colorType indexes the list from getPossibleColorList. With the four entries here, 0 to 3
     * select a palette and any other value, including a negative one, yields palette 0.
     * getPossibleColorList runs before width and height are assigned, so it must not read them.
     */
    public HudBackdrop(Context context, int width, int height, int colorType) {
        super(context);
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && colorType >= 0 && colorType < colorList.size()) {
            palette = colorList.get(colorType);
        } else {
            palette = colorList.get(0);
        }

        fillPath = new Path();
        accentPath = new Path();

        tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tintPaint.setStyle(Paint.Style.FILL);
        // Only drawArrow uses tintPaint, so the arrows keep palette[8] for the life of the
        // instance.
        tintPaint.setColor(Color.parseColor(palette[8]));

        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setStyle(Paint.Style.FILL);
        // This white is never seen, because onDraw sets a palette color before its first fill.
        bodyPaint.setColor(Color.WHITE);

        this.width = width;
        this.height = height;

        // This is integer division: a 1080-pixel width gives unit 18, and any width under 60 gives
        // 0, which shrinks every unit-sized bar and spike to nothing.
        unit = width / 60;
        new RectF();
    }

    // Draws a small filled arrow shape at (x, y); horizontal extent is twice the vertical one.
    private void drawArrow(Canvas canvas, float x, float y, float r, Path path) {
        // With r = 10, span is 20 and the outline runs (x,y), (x+5,y+7.5), (x+6,y+10),
        // (x+7,y+7.5), (x+20,y), (x+6,y+5) and back to (x,y). So (x,y) is the left tip and the
        // shape hangs below y.
        float span = r * 2;

        // The caller's path is cleared and overwritten, and the fill always uses tintPaint, never
        // bodyPaint.
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + span / 4, y + 3 * r / 4);
        path.lineTo(x + span / 4, y + 3 * r / 4);
        path.lineTo(x + 3 * span / 10, y + r);
        path.lineTo(x + 7 * span / 20, y + 3 * r / 4);
        path.lineTo(x + span, y);
        path.lineTo(x + 3 * span / 10, y + r / 2);
        path.lineTo(x, y);
        canvas.drawPath(path, tintPaint);
    }

    /**
     * Ten color strings. onDraw uses 0 for the background, 7 for the circle, 1, 3 and 4 for the
     * horizontal bands, 5 and 6 for the ground layers, 2 for the bars and spikes, 8 for the
     * stepped block, and 9 for the streaks.
     */
    String[] palette;
    /**
     * Scratch path, reset before each shape in onDraw and handed to drawArrow at the end.
     */
    Path fillPath;
    /**
     * Scratch path used only for the five streaks.
     */
    Path accentPath;
    Paint tintPaint;
    Paint bodyPaint;

    /**
     * Base length for bar widths and spike sizes, equal to width/60.
     */
    int unit;

    int width;
    int height;

    @Override
    public List<String[]> getPossibleColorList() {
        // The four palettes keep a fixed order, and the constructor's colorType indexes into it.
        // Eight-digit entries are #AARRGGBB for Color.parseColor, so colors 1 and 9 carry alpha
        // and blend with the layers beneath.
        List<String[]> list = new LinkedList<String[]>();

        list.add(new String[]{"#568AB9", "#26ffffff", "#315E80", "#7f9ec8", "#8fa5ca", "#8B94B1", "#30404D", "#D69EDB", "#969BD1", "#4D000000"});
        list.add(new String[]{"#47d696", "#26ffffff", "#315E80", "#7ebfa2", "#b2d7c7", "#8B94B1", "#30404D", "#f66f2f", "#ffffff", "#4D000000"});
        list.add(new String[]{"#7e2750", "#26ffffff", "#315E80", "#d46398", "#d573a1", "#8B94B1", "#30404D", "#D69EDB", "#969BD1", "#4D000000"});
        list.add(new String[]{"#2ff6d8", "#26ffffff", "#315E80", "#70c7ba", "#6d908b", "#8B94B1", "#30404D", "#f66f2f", "#ffffff", "#4D000000"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = width / 3;

        // Order matters here: each fill covers what came before, so moving a block changes which
        // layers stay visible.
        bodyPaint.setColor(Color.parseColor(palette[0]));
        fillPath.reset();
        fillPath.moveTo(0, 0);
        fillPath.lineTo(width, 0);
        fillPath.lineTo(width, height);
        fillPath.lineTo(0, height);
        fillPath.lineTo(0, 0);
        canvas.drawPath(fillPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[7]));
        // On a 1080x1920 surface the circle spans y 614 to 922 and the band drawn next spans 800
        // to 960. The translucent band therefore crosses the circle's lower part.
        canvas.drawCircle(width / 7, height / 2 - height / 10, width / 7, bodyPaint);
        bodyPaint.setColor(Color.parseColor(palette[1]));
        fillPath.reset();
        fillPath.moveTo(0, height / 2 - height / 12);
        fillPath.lineTo(width, height / 2 - height / 12);
        fillPath.lineTo(width, height / 2);
        fillPath.lineTo(0, height / 2);
        fillPath.lineTo(0, height / 2 - height / 12);
        canvas.drawPath(fillPath, bodyPaint);

        // This thin band is height/30 tall and sits just below the middle; palette[4] then fills
        // from its lower edge to the bottom.
        bodyPaint.setColor(Color.parseColor(palette[3]));
        fillPath.reset();
        fillPath.moveTo(0, height / 2);
        fillPath.lineTo(width, height / 2);
        fillPath.lineTo(width, height / 2 + height / 30);
        fillPath.lineTo(0, height / 2 + height / 30);
        fillPath.lineTo(0, height / 2);
        canvas.drawPath(fillPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[4]));
        fillPath.reset();
        fillPath.moveTo(0, height / 2 + height / 30);
        fillPath.lineTo(width, height / 2 + height / 30);
        fillPath.lineTo(width, height);
        fillPath.lineTo(0, height);
        fillPath.lineTo(0, height / 2 + height / 30);
        canvas.drawPath(fillPath, bodyPaint);

        // At a height of 1920 the outline zigzags between y 1200 and 1152 across the left quarter,
        // then runs straight to the bottom-right corner.
        bodyPaint.setColor(Color.parseColor(palette[5]));
        fillPath.reset();
        fillPath.moveTo(0, height / 2 + height / 8);
        fillPath.lineTo(width / 12, height / 2 + height / 10);
        fillPath.lineTo(width / 6, height / 2 + height / 8);
        fillPath.lineTo(width / 4, height / 2 + height / 10);
        fillPath.lineTo(width, height);
        fillPath.lineTo(0, height);
        fillPath.lineTo(0, height / 2 + height / 8);
        canvas.drawPath(fillPath, bodyPaint);

        // Multiplying before dividing keeps 1080*2/5 at exactly 432, so this 2*unit bar spans 432
        // to 468. The color set here lasts for every bar and spike down to the palette[6] layer.
        bodyPaint.setColor(Color.parseColor(palette[2]));
        fillPath.reset();
        fillPath.moveTo(width * 2 / 5, 0);
        fillPath.lineTo(width * 2 / 5, height);
        fillPath.lineTo(width * 2 / 5 + unit * 2, height);
        fillPath.lineTo(width * 2 / 5 + unit * 2, 0);
        fillPath.lineTo(width * 2 / 5, 0);
        canvas.drawPath(fillPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[2]));
        fillPath.reset();
        // Thin spike rising up and left from the bar's left edge. Its far corner is unit*2 left of
        // and height/15 above its base, it has a half-unit tip, and it rejoins the bar unit*2
        // above the base.
        fillPath.moveTo(width * 2 / 5, height * 2 / 5 - height / 20);
        fillPath.lineTo(width * 2 / 5 - unit * 2, height * 2 / 5 - height / 20 - height / 15);
        fillPath.lineTo(width * 2 / 5 - unit * 2 + unit / 2, height * 2 / 5 - height / 20 - height / 15);
        fillPath.lineTo(width * 2 / 5, height * 2 / 5 - height / 20 - unit * 2);
        fillPath.lineTo(width * 2 / 5, height * 2 / 5 - height / 20);
        canvas.drawPath(fillPath, bodyPaint);

        fillPath.reset();
        // Matching spike rising up and right from the bar's right edge, based at height/4.
        fillPath.moveTo(width * 2 / 5 + unit * 2, height / 4);
        fillPath.lineTo(width * 2 / 5 + unit * 4, height / 4 - height / 20);
        fillPath.lineTo(width * 2 / 5 + unit * 4 - unit / 2, height / 4 - height / 20);
        fillPath.lineTo(width * 2 / 5 + unit * 2, height / 4 - unit * 2);
        fillPath.lineTo(width * 2 / 5 + unit * 2, height / 4);
        canvas.drawPath(fillPath, bodyPaint);

        bodyPaint.setStyle(Paint.Style.FILL);
        fillPath.reset();
        // At width 1080 with unit 18, the bars span 540–630, 738–792, 828–900 and 990–1026, so
        // none overlaps the first bar.
        fillPath.moveTo(width / 2, 0);
        fillPath.lineTo(width / 2, height);
        fillPath.lineTo(width / 2 + unit * 5, height);
        fillPath.lineTo(width / 2 + unit * 5, 0);
        fillPath.lineTo(width / 2, 0);
        canvas.drawPath(fillPath, bodyPaint);

        fillPath.reset();
        fillPath.moveTo(width * 3 / 5 + unit * 5, 0);
        fillPath.lineTo(width * 3 / 5 + unit * 5, height);
        fillPath.lineTo(width * 3 / 5 + unit * 5 + unit * 3, height);
        fillPath.lineTo(width * 3 / 5 + unit * 5 + unit * 3, 0);
        fillPath.lineTo(width * 3 / 5 + unit * 5, 0);
        canvas.drawPath(fillPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[2]));
        fillPath.reset();
        // Left-leaning spike off the bar that starts at width*3/5 + unit*5, with a base height/15
        // above height*2/5.
        fillPath.moveTo(width * 3 / 5 + unit * 5, height * 2 / 5 - height / 15);
        fillPath.lineTo(width * 3 / 5 + unit * 5 - unit * 2, height * 2 / 5 - height / 15 - height / 15);
        fillPath.lineTo(width * 3 / 5 + unit * 5 - unit * 2 + unit / 2, height * 2 / 5 - height / 15 - height / 15);
        fillPath.lineTo(width * 3 / 5 + unit * 5, height * 2 / 5 - height / 15 - unit * 2);
        fillPath.lineTo(width * 3 / 5 + unit * 5, height * 2 / 5 - height / 15);
        canvas.drawPath(fillPath, bodyPaint);

        fillPath.reset();
        fillPath.moveTo(width * 3 / 4 + unit, 0);
        fillPath.lineTo(width * 3 / 4 + unit, height);
        fillPath.lineTo(width * 3 / 4 + unit + unit * 4, height);
        fillPath.lineTo(width * 3 / 4 + unit + unit * 4, 0);
        fillPath.lineTo(width * 3 / 4 + unit, 0);
        canvas.drawPath(fillPath, bodyPaint);

        fillPath.reset();
        fillPath.moveTo(width * 9 / 10 + unit, 0);
        fillPath.lineTo(width * 9 / 10 + unit, height);
        fillPath.lineTo(width * 9 / 10 + unit + unit * 2, height);
        fillPath.lineTo(width * 9 / 10 + unit + unit * 2, 0);
        fillPath.lineTo(width * 9 / 10 + unit, 0);
        canvas.drawPath(fillPath, bodyPaint);

        fillPath.reset();
        // Right-leaning spike off the rightmost bar's right edge, based at height/3.
        fillPath.moveTo(width * 9 / 10 + unit * 3, height / 3);
        fillPath.lineTo(width * 9 / 10 + unit * 5, height / 3 - height / 20);
        fillPath.lineTo(width * 9 / 10 + unit * 5 - unit / 2, height / 3 - height / 20);
        fillPath.lineTo(width * 9 / 10 + unit * 3, height / 3 - unit * 2);
        fillPath.lineTo(width * 9 / 10 + unit * 3, height / 3);
        canvas.drawPath(fillPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[6]));
        fillPath.reset();
        // Slanted layer that falls from height/2 + height/6 on the left to height/2 + height/20 on
        // the right. It covers part of the jagged ground and the lower ends of the bars.
        fillPath.moveTo(0, height / 2 + height / 6);
        fillPath.lineTo(width, height / 2 + height / 20);
        fillPath.lineTo(width, height);
        fillPath.lineTo(0, height);
        fillPath.lineTo(0, height / 2 + height / 6);
        canvas.drawPath(fillPath, bodyPaint);

        // The block outline steps down and right from width/6 to width/3, then runs left to x 0.
        // It is left open, and the fill closes it back to its last moveTo point.
        bodyPaint.setColor(Color.parseColor(palette[8]));
        fillPath.reset();
        fillPath.moveTo(0, height / 2 - height / 10);
        fillPath.moveTo(width / 6, height / 2 - height / 11);
        fillPath.lineTo(width / 6, height / 2 - height / 11 + height / 60);
        fillPath.lineTo(width / 4, height / 2 - height / 11 + height / 60);
        fillPath.lineTo(width / 4, height / 2 - height / 11 + height / 60 + height / 50);
        fillPath.lineTo(width / 3, height / 2 - height / 11 + height / 60 + height / 50);
        fillPath.lineTo(width / 3, height / 2 - height / 11 + height / 20);
        fillPath.lineTo(0, height / 2 - height / 11 + height / 20);
        fillPath.lineTo(0, height / 2 - height / 9);
        canvas.drawPath(fillPath, bodyPaint);

        // Five streaks are drawn from right to left. Each starts within the span of one vertical
        // bar and widens toward the right edge; the last one reaches the bottom-right corner.
        bodyPaint.setColor(Color.parseColor(palette[9]));
        accentPath.reset();
        accentPath.moveTo(width * 9 / 10 + unit * 3, height / 2 + height / 18);
        accentPath.lineTo(width, height / 2 + height / 10);
        accentPath.lineTo(width, height / 2 + height / 10 + height / 30);
        accentPath.lineTo(width * 9 / 10 + unit, height / 2 + height / 18 + height / 150);
        accentPath.lineTo(width * 9 / 10 + unit * 3, height / 2 + height / 18);
        canvas.drawPath(accentPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[9]));
        accentPath.reset();
        accentPath.moveTo(width * 3 / 4 + unit * 5, height / 2 + height / 18 + height / 65);
        accentPath.lineTo(width, height / 2 + height / 5);
        accentPath.lineTo(width, height / 2 + height / 5 + height / 20);
        accentPath.lineTo(width * 3 / 4 + unit, height / 2 + height / 18 + height / 45);
        accentPath.lineTo(width * 3 / 4 + unit * 5, height / 2 + height / 18 + height / 65);
        canvas.drawPath(accentPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[9]));
        accentPath.reset();
        accentPath.moveTo(width * 3 / 5 + unit * 5 + unit * 3, height / 2 + height / 18 + height / 40);
        accentPath.lineTo(width, height / 2 + height / 4 + height / 40);
        accentPath.lineTo(width, height / 2 + height / 4 + height / 40 + height / 25);
        accentPath.lineTo(width * 3 / 5 + unit * 5, height / 2 + height / 18 + height / 30);
        accentPath.lineTo(width * 3 / 5 + unit * 5 + unit * 3, height / 2 + height / 18 + height / 40);
        canvas.drawPath(accentPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[9]));
        accentPath.reset();
        accentPath.moveTo(width / 2 + unit * 5, height / 2 + height / 18 + height / 23);
        accentPath.lineTo(width, height / 2 + height / 3 + height / 20);
        accentPath.lineTo(width, height / 2 + height / 3 + height / 20 + height / 15);
        accentPath.lineTo(width / 2, height / 2 + height / 18 + height / 19);
        accentPath.lineTo(width / 2 + unit * 5, height / 2 + height / 18 + height / 23);
        canvas.drawPath(accentPath, bodyPaint);

        bodyPaint.setColor(Color.parseColor(palette[9]));
        accentPath.reset();
        accentPath.moveTo(width * 2 / 5 + unit * 2, height / 2 + height / 18 + height / 16);
        accentPath.lineTo(width, height);
        accentPath.lineTo(width - unit * 3, height);
        accentPath.lineTo(width * 2 / 5, height / 2 + height / 18 + height / 15);
        accentPath.lineTo(width * 2 / 5 + unit * 2, height / 2 + height / 18 + height / 16);
        canvas.drawPath(accentPath, bodyPaint);

        // The six arrows use r = width/20 and reuse fillPath, which is no longer needed after the
        // fills above. At 1080x1920 the first arrow's y is 768 - 360 + 32 = 440, and the third
        // arrow's x is 216 - 128 = 88.
        drawArrow(canvas, width / 5, height * 2 / 5 - width / 3 + height / 60, width / 20, fillPath);
        drawArrow(canvas, width / 5 + width / 15, height / 5 + height / 50, width / 20, fillPath);
        drawArrow(canvas, width / 5 - height / 15, height / 7 + height / 50, width / 20, fillPath);
        drawArrow(canvas, width / 5, height / 7 + height / 40, width / 20, fillPath);
        drawArrow(canvas, width / 5, height / 10 + height / 50, width / 20, fillPath);
        drawArrow(canvas, width / 5 + width / 15, height / 10 + height / 40, width / 20, fillPath);
    }

    @Override
    public boolean isAnimated() {
        // Always returns true. No field that onDraw reads changes between calls, so each frame
        // repeats the same geometry.
        return true;
    }
}
