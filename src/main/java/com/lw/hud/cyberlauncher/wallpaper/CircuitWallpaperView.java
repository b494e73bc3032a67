/*
 * Draws an animated circuit-board wallpaper in one color, chosen from a fixed palette, on a black
 * background. The constructor picks the color scheme and prepares paints sized from the given
 * width. Each onDraw fills the canvas black and calls drawCircuit. drawCircuit scatters fresh
 * random pips and advances five pulsing spot timers, which persist in fields between frames and
 * are drawn through drawSpot. It then strokes fixed right-angled traces that rise from the bottom
 * edge into round nodes. All geometry comes from the width and height passed to the constructor,
 * not from the view's measured size.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Keeps the spot animation state in its fields, so one instance must be redrawn repeatedly for the
 * spots to grow, shrink and move.
 */
public class CircuitWallpaperView extends WallpaperBase {
    /**
     * Translucent stroke for the circuit traces, with a width that is a fixed fraction of the
     * screen width.
     */
    Paint linePaint;
    /**
     * Filled paint with a solid blur, used for the round nodes at the ends of the traces.
     */
    Paint fillPaint;
    /**
     * Shared random source for the pip scatter on every frame and for moving spots to new places.
     */
    Random dot;

    /**
     * Supplied by the caller; every coordinate and size used in drawing is derived from these two
     * values.
     */
    int width;
    int height;
    /**
     * One path reused for every trace; it is reset between traces so that earlier segments are not
     * stroked again.
     */
    Path path;
    /**
     * Centres of the five spots; they start at the origin and get random positions only after each
     * spot finishes its first shrink.
     */
    int spotX0, spotY0, spotX1, spotY1, spotX2, spotY2, spotX3, spotY3, spotX4, spotY4;

    /**
     * The selected scheme; its first element is a six-digit RGB hex string without the leading
     * '#'.
     */
    String[] colors;
    /**
     * True while a spot is shrinking, false while it is growing.
     */
    Boolean spotActive0 = false, spotActive1 = false, spotActive2 = false, spotActive3 = false, spotActive4 = false;
    /**
     * Each timer also serves as its spot's radius; the staggered negative starts keep the five
     * spots out of phase from the first frame.
     */
    int spotTimer0 = 0, spotTimer1 = -4, spotTimer2 = -2, spotTimer3 = -6, spotTimer4 = -8;

    public CircuitWallpaperView(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColors = getPossibleColorList();

        // An index outside the palette falls back to the first scheme.
        if(possibleColors != null
                && colorIndex >= 0 && colorIndex < possibleColors.size()) {
            colors = possibleColors.get(colorIndex);
        } else {
            colors = possibleColors.get(0);
        }

        this.width = width;
        this.height = height;

        path = new Path();
        new Path();
        Paint fillPaint0 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint fillPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint fillPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint fillPaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint fillPaint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division: a 1080-pixel width gives a 7-pixel stroke, and any width under 150
        // gives zero.
        linePaint.setStrokeWidth(this.width / 150);
        // Adding two hex digits in front turns the RGB string into ARGB for Color.parseColor; 0x33
        // is about 20% opacity, so "87CEFA" becomes "#3387CEFA".
        linePaint.setColor(Color.parseColor("#33" + colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(this.width / 100);
        fillPaint.setColor(Color.parseColor("#33" + colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // A SOLID blur keeps the filled shape opaque and adds an 8-pixel halo outside it.
        fillPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));

        dot = new Random();
        int p4 = this.width / 4;
        int p40 = this.width / 40;

        fillPaint0.setStrokeWidth(3);
        fillPaint0.setColor(Color.parseColor("#26" + colors[0]));
        fillPaint0.setStyle(Paint.Style.STROKE);
        fillPaint0.setPathEffect(new CornerPathEffect(30));

        // configurePaint makes each stroke half again as wide: with p40 = 27 at width 1080, p40 /
        // 2 = 13 gives a stroke of 13 + 6 = 19.
        configurePaint(fillPaint1, p40 / 2, "#" + colors[0]);
        configurePaint(fillPaint2, p40 / 4, "#" + colors[0]);
        configurePaint(fillPaint3, p40 / 3, "#" + colors[0]);
        configurePaint(fillPaint4, p40 / 3, "#" + colors[0]);
        configurePaint(fillPaint5, p40 / 4, "#" + colors[0]);
    }

    /**
     * Draws one spot as a sharp core of radius count, crossed by a faint blurred cross whose arms
     * reach count + 2 on each side. It changes the paint it is given. The mask filter is cleared
     * first because the blur set at the end of an earlier call would otherwise soften the core.
     * The stroke width is left at p40 / 3 afterwards.
     */
    private void drawSpot(Canvas canvas, Paint fillPaint, int x, int y, int count, int p40) {
        int length = count + 2;
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(Color.parseColor("#" + colors[0]));

        canvas.drawCircle(x, y, count, fillPaint);
        fillPaint.setColor(Color.parseColor("#26" + colors[0]));
        // The cross is made of thick lines, eight times the arm length wide, so under the 30-pixel
        // blur it reads as a soft glow; with count 13, length is 15 and the width is 120.
        fillPaint.setStrokeWidth(8 * length);
        fillPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine(x - length, y, x + length, y, fillPaint);
        canvas.drawLine(x, y - length, x, y + length, fillPaint);
        fillPaint.setStrokeWidth(p40 / 3f);
    }

    /**
     * Prepares a rounded stroke paint with a solid blur, one and a half times size wide and
     * rounded down by integer division: size 9 gives 9 + 4 = 13.
     */
    private void configurePaint(Paint paint, int size, String color) {
        paint.setStrokeWidth(size + (size / 2));
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Renders one frame and also moves the spot animation forward one step, so each call changes
     * state. The traces and nodes are identical on every call, while the pips and spots change.
     */
    private void drawCircuit(Canvas canvas) {
        Boolean bTrue = true, bFalse = false;

        // p40 is a fortieth of the width and p80 half of that; a 1080-pixel width gives 27 and 13.
        // p80 is both the peak spot radius and the usual node radius.
        int p40 = this.width / 40;
        int p80 = p40 / 2;

        Paint fillPaint0 = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint0.setStyle(Paint.Style.FILL);
        fillPaint0.setDither(true);
        fillPaint0.setStrokeJoin(Paint.Join.ROUND);
        fillPaint0.setStrokeCap(Paint.Cap.ROUND);

        fillPaint0.setStrokeWidth(3);
        // An alpha of 0x73 is about 45% opacity for the background pips.
        fillPaint0.setColor(Color.parseColor("#73" + colors[0]));

        int pipSize = this.width / 200;
        // The pips get new random positions every frame, which gives a flickering starfield; width
        // 1080 draws 360 pips of radius 5.
        for (int i = 0; i < this.width / 3; i++) {
            canvas.drawCircle(dot.nextInt(this.width), dot.nextInt(this.height), pipSize, fillPaint0);
        }

        fillPaint0.setColor(Color.parseColor("#" + colors[0]));
        fillPaint0.setStrokeWidth(p40 / 2f);

        // Each spot grows until p80, then shrinks and moves to a random place
        if (!spotActive0) {
            spotTimer0++;
            if (spotTimer0 >= p80) {
                spotActive0 = bTrue;
            }
        } else {
            spotTimer0--;
            if (spotTimer0 <= 0) {
                spotActive0 = bFalse;
                spotX0 = dot.nextInt(this.width);
                spotY0 = dot.nextInt(this.height);
            }
        }
        // The other spots shrink past zero to different floors (-2, -5, -6, -8), so their cycles
        // differ in length and they drift apart over time; with p80 = 13, spot 4 runs from -8 up
        // to 13 and back, which takes 42 frames.
        if (!spotActive1) {
            spotTimer1++;
            if (spotTimer1 >= p80) {
                spotActive1 = bTrue;
            }
        } else {
            spotTimer1--;
            if (spotTimer1 <= -2) {
                spotActive1 = bFalse;
                spotX1 = dot.nextInt(this.width);
                spotY1 = dot.nextInt(this.height);
            }
        }
        if (!spotActive2) {
            spotTimer2++;
            if (spotTimer2 >= p80) {
                spotActive2 = bTrue;
            }
        } else {
            spotTimer2--;
            if (spotTimer2 <= -5) {
                spotActive2 = bFalse;
                spotX2 = dot.nextInt(this.width);
                spotY2 = dot.nextInt(this.height);
            }
        }
        if (!spotActive3) {
            spotTimer3++;
            if (spotTimer3 >= p80) {
                spotActive3 = bTrue;
            }
        } else {
            spotTimer3--;
            if (spotTimer3 <= -6) {
                spotActive3 = bFalse;
                spotX3 = dot.nextInt(this.width);
                spotY3 = dot.nextInt(this.height);
            }
        }
        if (!spotActive4) {
            spotTimer4++;
            if (spotTimer4 >= p80) {
                spotActive4 = bTrue;
            }
        } else {
            spotTimer4--;
            if (spotTimer4 <= -8) {
                spotActive4 = bFalse;
                spotX4 = dot.nextInt(this.width);
                spotY4 = dot.nextInt(this.height);
            }
        }

        // Every spot is drawn, whether growing or shrinking, with its timer value as the radius;
        // each drawSpot call resets the blur and stroke that the previous call left on the shared
        // paint.
        drawSpot(canvas, fillPaint0, spotX0, spotY0, spotTimer0, p40);
        drawSpot(canvas, fillPaint0, spotX1, spotY1, spotTimer1, p40);
        drawSpot(canvas, fillPaint0, spotX2, spotY2, spotTimer2, p40);
        drawSpot(canvas, fillPaint0, spotX3, spotY3, spotTimer3, p40);
        drawSpot(canvas, fillPaint0, spotX4, spotY4, spotTimer4, p40);

        // First trace on a 1080 x 1920 screen: up from (810, 1920) to y 1600, left to x 702, up to
        // 1280, right again to 810, then up to a node of radius p80 at (810, 960). Multiplying
        // before dividing, as in width * 3 / 4, means the value is rounded only once.
        path.moveTo(this.width * 3 / 4, this.height);
        path.lineTo(this.width * 3 / 4, this.height - (this.height / 6));
        path.lineTo(this.width * 65 / 100, this.height - (this.height / 6));
        path.lineTo(this.width * 65 / 100, this.height - (this.height / 3));
        path.lineTo(this.width * 3 / 4, this.height - (this.height / 3));
        path.lineTo(this.width * 3 / 4, this.height / 2);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(this.width * 3 / 4, this.height / 2, p80, fillPaint);
        // Clearing the path here stops this trace from being stroked a second time together with
        // the next one.
        path.reset();

        // Each following block repeats the pattern: a trace that starts on the bottom edge,
        // right-angled turns at fixed fractions of the height, and a filled node at its end.
        // Offsets in multiples of p40 keep neighbouring traces apart.
        path.moveTo((this.width * 3 / 4) + (p40 * 4), this.height);
        path.lineTo((this.width * 3 / 4) + (p40 * 4), this.height - (this.height / 7));
        path.lineTo((this.width / 2) + (p40 * 4), this.height - (this.height / 7));
        path.lineTo((this.width / 2) + (p40 * 4), this.height * 3 / 5);
        path.lineTo((this.width / 2) + (p40 * 4), this.height * 3 / 5);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 2) + (p40 * 4), this.height * 3 / 5, p80, fillPaint);
        path.reset();

        path.moveTo((this.width * 3 / 4) + (p40 * 2), this.height);
        path.lineTo((this.width * 3 / 4) + (p40 * 2), this.height - (this.height / 9));
        path.lineTo((this.width / 2) + (p40 * 2), this.height - (this.height / 9));
        path.lineTo((this.width / 2) + (p40 * 2), this.height * 57 / 100);
        path.lineTo((this.width / 2) + (p40 * 2), this.height * 57 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 2) + (p40 * 2), this.height * 57 / 100, p80, fillPaint);
        path.reset();

        path.moveTo((this.width * 3 / 4) - (p40 * 4), this.height);
        path.lineTo((this.width * 3 / 4) - (p40 * 4), this.height - (this.height / 8));
        path.lineTo((this.width * 3 / 4) + (p40 * 3), this.height - (this.height / 8));
        path.lineTo((this.width * 3 / 4) + (p40 * 3), this.height * 55 / 100);
        path.lineTo((this.width * 3 / 4) + (p40 * 3), this.height * 55 / 100);
        canvas.drawPath(path, linePaint);
        // This node and the next use radius p40 / 3 rather than p80: 9 instead of 13 at width
        // 1080.
        canvas.drawCircle((this.width * 3 / 4) + (p40 * 3), this.height * 55 / 100, p40 / 3, fillPaint);
        path.reset();

        // One and a half units of p40, rounded down: 27 * 3 / 2 = 40 at width 1080.
        int p80h4 = p40 * 3 / 2;
        path.moveTo((this.width / 2) - p40, this.height);
        path.lineTo((this.width / 2) - p40, this.height - (this.height / 4));
        path.lineTo((this.width * 3 / 4) + p80h4, this.height - (this.height / 4));
        path.lineTo((this.width * 3 / 4) + p80h4, this.height * 52 / 100);
        path.lineTo((this.width * 3 / 4) + p80h4, this.height * 52 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width * 3 / 4) + p80h4, this.height * 52 / 100, p40 / 3, fillPaint);
        path.reset();

        path.moveTo((this.width / 2) - (p40 * 2), this.height);
        path.lineTo((this.width / 2) - (p40 * 2), this.height - (this.height / 5));
        path.lineTo((this.width / 2) - (p40 * 5), this.height - (this.height / 5));
        path.lineTo((this.width / 2) - (p40 * 5), this.height - (this.height / 3));
        path.lineTo((this.width / 2) - (p40 * 3), this.height - (this.height / 3));
        path.lineTo((this.width / 2) - (p40 * 3), this.height * 48 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 2) - (p40 * 3), this.height * 48 / 100, p80, fillPaint);
        path.reset();

        path.moveTo((this.width / 2) - (p40 * 2), this.height);
        path.lineTo((this.width / 2) - (p40 * 2), this.height - (this.height / 5));
        path.lineTo((this.width / 2) - (p40 * 5), this.height - (this.height / 5));
        path.lineTo((this.width / 2) - (p40 * 5), this.height - (this.height / 3));
        path.lineTo((this.width / 2) - (p40 * 3), this.height - (this.height / 3));
        path.lineTo((this.width / 2) - (p40 * 3), this.height * 48 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 2) - (p40 * 3), this.height * 48 / 100, p80, fillPaint);
        path.reset();

        path.moveTo((this.width / 2) + (p40 * 2), this.height);
        path.lineTo((this.width / 2) + (p40 * 2), this.height - (this.height / 10));
        path.lineTo((this.width / 3) - (p40 * 5), this.height - (this.height / 10));
        path.lineTo((this.width / 3) - (p40 * 5), this.height - (this.height / 3));
        path.lineTo((this.width / 3) - (p40 * 3), this.height - (this.height / 3));
        path.lineTo((this.width / 3) - (p40 * 3), this.height * 58 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 3) - (p40 * 3), this.height * 58 / 100, p80, fillPaint);
        path.reset();

        path.moveTo(this.width - p40, this.height);
        path.lineTo(this.width - p40, this.height - (this.height / 10));
        path.lineTo(this.width - (p40 * 5), this.height - (this.height / 10));
        path.lineTo(this.width - (p40 * 5), this.height - (this.height / 3));
        path.lineTo(this.width - (p40 * 3), this.height - (this.height / 3));
        path.lineTo(this.width - (p40 * 3), this.height * 58 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(this.width - (p40 * 3), this.height * 58 / 100, p80, fillPaint);
        path.moveTo(this.width - (p40 * 3), this.height);
        path.lineTo(this.width - (p40 * 3), this.height - (this.height / 4));
        path.lineTo(this.width - p40, this.height - (this.height / 4));
        path.lineTo(this.width - p40, this.height * 54 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle(this.width - p40, this.height * 54 / 100, p80, fillPaint);
        path.reset();

        path.moveTo((this.width / 2) - p40, this.height);
        path.lineTo((this.width / 2) - p40, this.height - (this.height / 6));
        // The leftmost trace: width / 3 - 10 * p40 is 360 - 270 = 90 at width 1080.
        path.lineTo((this.width / 3) - (p40 * 10), this.height - (this.height / 6));
        path.lineTo((this.width / 3) - (p40 * 10), this.height - (this.height / 3));
        path.lineTo((this.width / 3) - (p40 * 7), this.height - (this.height / 3));
        path.lineTo((this.width / 3) - (p40 * 7), this.height * 50 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 3) - (p40 * 7), this.height * 50 / 100, p80, fillPaint);
        path.reset();

        // The two short traces on the left third turn once at 65% of the height before they reach
        // their nodes.
        path.moveTo((this.width / 3) - p40, this.height);
        path.lineTo((this.width / 3) - p40, this.height * 65 / 100);
        path.lineTo((this.width / 3) + p40, this.height * 65 / 100);
        path.lineTo((this.width / 3) + p40, this.height * 52 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 3) + p40, this.height * 52 / 100, p80, fillPaint);
        path.reset();

        path.moveTo(this.width / 5, this.height);
        path.lineTo(this.width / 5, this.height * 65 / 100);
        path.lineTo((this.width / 3) - p40, this.height * 65 / 100);
        path.lineTo((this.width / 3) - p40, this.height * 55 / 100);
        canvas.drawPath(path, linePaint);
        canvas.drawCircle((this.width / 3) - p40, this.height * 55 / 100, p80, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call. A scheme's position in the list is the colorIndex the
        // constructor accepts, so reordering the entries changes which color a given index
        // selects. Each scheme holds one RGB hex string without '#', and alpha digits are put in
        // front of it when it is parsed.
        List<String[]> colors = new LinkedList<>();

        // Wallpaper color schemes
        colors.add(new String[]{"87CEFA"});
        colors.add(new String[]{"FFCD02"});
        colors.add(new String[]{"0BD318"});
        colors.add(new String[]{"FF0000"});
        colors.add(new String[]{"01FDD7"});
        colors.add(new String[]{"FF2D55"});
        colors.add(new String[]{"C86EDF"});
        colors.add(new String[]{"808000"});
        colors.add(new String[]{"F0A30A"});
        colors.add(new String[]{"A04000"});
        colors.add(new String[]{"CCCCCC"});

        // Indices 11 to 19 continue the palette; there are twenty schemes in all, so valid indices
        // run from 0 to 19.
        colors.add(new String[]{"76608A"});
        colors.add(new String[]{"87794E"});
        colors.add(new String[]{"D80073"});
        colors.add(new String[]{"6D8764"});
        colors.add(new String[]{"825A2C"});
        colors.add(new String[]{"4d79ff"});
        colors.add(new String[]{"ff6600"});
        colors.add(new String[]{"6A00FF"});
        colors.add(new String[]{"1BA1E2"});

        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();
        // The black fill clears the previous frame before the circuit is drawn again.
        canvas.drawColor(Color.BLACK);
        // Each redraw moves the spot animation forward one step, so the animation speed follows
        // the redraw rate.
        drawCircuit(canvas);
    }

    @Override
    public boolean isAnimated() {
        // Reports the wallpaper as animated; its spots and pips change only when onDraw runs
        // again.
        return true;
    }
}
