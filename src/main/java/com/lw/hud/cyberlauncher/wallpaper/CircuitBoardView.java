/*
 * Draws a fixed circuit-board pattern on black: thin translucent traces plus pads, each pad a
 * colored disc with a half-radius dot on top. The constructor picks a color pair and precomputes a
 * grid from the view size, with columns in steps of width/25 and rows in steps of height/36, many
 * of them shifted down by topY = height/16. onDraw then derives the size-based radius and stroke,
 * rebuilds one shared Path from that grid, strokes it once and stamps the pads. Nothing changes
 * between frames, so every draw gives the same picture for a given size and color.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitBoardView extends WallpaperBase {

    /**
     * Picks the colors, then fixes the grid. width and height arrive here as ints, so every
     * division in this constructor truncates before the result is stored in the float fields.
     */
    public CircuitBoardView(Context context, int width, int height, int colorIndex, String accentColor) {
        super(context);
        System.currentTimeMillis();
        // isAnimated always returns true here, so the accent is used exactly when colorIndex is -1
        // and accentColor is not null. The pair holds the trace and disc color first and the
        // inner-dot color second.
        if (isAnimated() && colorIndex == -1 && accentColor != null) {
            // The accent gets the alpha prefix 26, so it must be six hex digits; otherwise
            // Color.parseColor below throws IllegalArgumentException and construction fails.
            colors = new String[]{"#26" + accentColor, "#4DFFFFFF"};
        } else {
            List<String[]> lst = getPossibleColorList();
            if (lst != null && colorIndex >= 0 && colorIndex < lst.size()) {
                colors = lst.get(colorIndex);
            } else {
                // Any index outside 0..size-1, including -1 without an accent, falls back to the
                // first pair.
                colors = lst.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Integer steps: with a 1080 x 1920 view, unitX = 1080/25 = 43, topY = 1920/16 = 120 and
        // unitY = 1920/36 = 53.
        unitX = width / 25;
        topY = height / 16;
        unitY = height / 36;
        // Column and row multiples are cached so onDraw only adds and subtracts. Only the
        // multiples the drawing uses exist, and some, such as 12 * unitX, are still written inline
        // there.
        colX2 = 2 * unitX;
        colX3 = 3 * unitX;
        colX4 = 4 * unitX;
        colX5 = 5 * unitX;
        colX6 = 6 * unitX;
        colX7 = 7 * unitX;
        colX8 = 8 * unitX;
        colX9 = 9 * unitX;
        colX10 = 10 * unitX;
        colX11 = 11 * unitX;
        colX12 = 12 * unitX;
        colX15 = 15 * unitX;
        rowY2 = 2 * unitY;
        rowY3 = 3 * unitY;
        rowY4 = 4 * unitY;
        rowY5 = 5 * unitY;
        rowY6 = 6 * unitY;
        rowY7 = 7 * unitY;
        rowY8 = 8 * unitY;
        rowY9 = 9 * unitY;
        rowY10 = 10 * unitY;
        rowY11 = 11 * unitY;
        rowY12 = 12 * unitY;
        rowY13 = 13 * unitY;
        rowY14 = 14 * unitY;
        rowY15 = 15 * unitY;
        rowY16 = 16 * unitY;
        rowY17 = 17 * unitY;
        rowY18 = 18 * unitY;
        rowY19 = 19 * unitY;
        rowY20 = 20 * unitY;
        rowY21 = 21 * unitY;
        rowY22 = 22 * unitY;
        rowY23 = 23 * unitY;
        rowY24 = 24 * unitY;
        rowY27 = 27 * unitY;
        rowY28 = 28 * unitY;
        rowY29 = 29 * unitY;
        rowY30 = 30 * unitY;
        rowY31 = 31 * unitY;

        // dotRadius is only set in onDraw, so it is still 0 here
        leftBottomY = height - rowY2 - dotRadius / 2;
        // Bend height shared by traces 4L to 6L in onDraw. With the 1080 x 1920 grid it is 106 +
        // 120 = 226.
        midBottomY = rowY2 + topY + dotRadius / 2;
        // Bend height shared by traces 8L to 11L: 120 + 318 = 438 for the same screen.
        rightBottomY = topY + rowY6 + dotRadius / 2;
        // Column where traces rt10 to rt16 land after their diagonal. With dotRadius still 0 this
        // is just width - colX11, which is 1080 - 473 = 607.
        rightX = width - colX11 - dotRadius;
        // x of the three right-side pads at rows 3, 18 and 19. It equals width - 3 * unitX, which
        // is where rt19 and rt20 end.
        rightEdgeX = width - colX3;

        // Fill for the full-radius pad discs, in the first color.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);

        // Second color, used for the half-radius dots drawn over each disc.
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setMaskFilter(null);
        dotPaint.setColor(Color.parseColor(colors[1]));

        // Color, style and stroke width are set at the start of every onDraw, because the stroke
        // width depends on the view size.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // One Path object is reused for every frame and cleared at the start of each draw.
        linePath = new Path();
    }

    String[] colors;
    /**
     * Stored as floats, so the divisions in onDraw keep fractions. For example, width / 25 there
     * gives 43.2 for a width of 1080, while unitX holds 43.
     */
    float width, height;
    float unitX, topY, unitY;
    float colX2, colX3, colX4, colX5, colX6, colX7, colX8, colX9, colX10, colX11, colX12, colX15;
    float rowY2, rowY3, rowY4, rowY5, rowY6, rowY7, rowY8, rowY9, rowY10, rowY11, rowY12, rowY13, rowY14, rowY15, rowY16, rowY17, rowY18, rowY19, rowY20, rowY21, rowY22, rowY23, rowY24;
    float rowY27, rowY28, rowY29, rowY30, rowY31;
    float leftBottomY, midBottomY, rightBottomY, rightX, rightEdgeX;
    /**
     * Small nudge of dotRadius / 15 that shifts some trace bends and pads right of their column.
     */
    float tickOffset;
    /**
     * width / 40. A third of it becomes the trace stroke width.
     */
    float strokeBase;
    /**
     * Set to width / 45 in each onDraw and zero until the first draw, which is why the positions
     * derived in the constructor ignore it.
     */
    float dotRadius;
    Paint fillPaint, dotPaint, linePaint;
    Path linePath;

    /**
     * Twenty color pairs. Every pair shares the same second color and gives its first color the
     * alpha prefix 26. A new list is built on each call, and the constructor calls it once.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> lst = new LinkedList<>();
        lst.add(new String[]{"#26FF0000", "#4DFFFFFF"});
        lst.add(new String[]{"#26FFCD02", "#4DFFFFFF"});
        lst.add(new String[]{"#260BD318", "#4DFFFFFF"});
        lst.add(new String[]{"#2687CEFA", "#4DFFFFFF"});
        lst.add(new String[]{"#2601FDD7", "#4DFFFFFF"});
        lst.add(new String[]{"#26FF2D55", "#4DFFFFFF"});
        lst.add(new String[]{"#26C86EDF", "#4DFFFFFF"});
        lst.add(new String[]{"#26808000", "#4DFFFFFF"});
        lst.add(new String[]{"#26F0A30A", "#4DFFFFFF"});
        lst.add(new String[]{"#26A04000", "#4DFFFFFF"});
        lst.add(new String[]{"#26CCCCCC", "#4DFFFFFF"});
        lst.add(new String[]{"#2676608A", "#4DFFFFFF"});
        lst.add(new String[]{"#2687794E", "#4DFFFFFF"});
        lst.add(new String[]{"#26D80073", "#4DFFFFFF"});
        lst.add(new String[]{"#266D8764", "#4DFFFFFF"});
        lst.add(new String[]{"#26825A2C", "#4DFFFFFF"});
        lst.add(new String[]{"#264d79ff", "#4DFFFFFF"});
        lst.add(new String[]{"#26ff6600", "#4DFFFFFF"});
        lst.add(new String[]{"#266A00FF", "#4DFFFFFF"});
        lst.add(new String[]{"#261BA1E2", "#4DFFFFFF"});
        return lst;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Size-based metrics, recomputed on each draw. For width 1080, dotRadius = 24, tickOffset
        // = 1.6 and strokeBase = 27.
        dotRadius = width / 45;
        tickOffset = dotRadius / 15;
        strokeBase = width / 40;
        // width / 40 is below zero only for a negative width. A zero width leaves strokeBase at 0.
        if (strokeBase < 0) strokeBase = 2;
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        // Traces are a third of strokeBase thick, which is 9 pixels at width 1080.
        linePaint.setStrokeWidth(strokeBase / 3);

        //line 1
        linePath.reset();
        // The reset just above empties the shared path; without it every draw would append another
        // copy of all traces. Traces 1 to 11L each start on the top edge, drop down their column,
        // and end on the left edge one row lower than the trace before.
        linePath.moveTo(width / 25, 0);
        linePath.lineTo(width / 25, topY);
        linePath.lineTo(0, topY);
        //line 2L
        linePath.moveTo(colX2, 0);
        linePath.lineTo(colX2, topY + unitY);
        linePath.lineTo(0, topY + unitY);
        //line 3L
        linePath.moveTo(colX3, 0);
        linePath.lineTo(colX3, topY + rowY2);
        linePath.lineTo(0, topY + rowY2);
        //line 4L
        linePath.moveTo(colX4, 0);
        // Traces 4L to 6L share the bend at midBottomY, then slant to the same point just right of
        // colX3 and fan out to rows 3, 4 and 5.
        linePath.lineTo(colX4, midBottomY);
        linePath.lineTo(colX3 + tickOffset, topY + rowY3);
        linePath.lineTo(0, topY + rowY3);
        //line 5L
        linePath.moveTo(colX5, 0);
        linePath.lineTo(colX5, midBottomY);
        linePath.lineTo(colX3 + tickOffset, topY + rowY4);
        linePath.lineTo(0, topY + rowY4);
        //line 6L
        linePath.moveTo(colX6, 0);
        linePath.lineTo(colX6, midBottomY);
        linePath.lineTo(colX3 + tickOffset, topY + rowY5);
        linePath.lineTo(0, topY + rowY5);
        //line 7L
        linePath.moveTo(colX7, 0);
        linePath.lineTo(colX7, topY + rowY6);
        linePath.lineTo(0, topY + rowY6);
        //line 8L
        linePath.moveTo(colX8, 0);
        // Traces 8L to 11L do the same from rightBottomY, converging just right of colX7 before
        // fanning out to rows 7 to 10.
        linePath.lineTo(colX8, rightBottomY);
        linePath.lineTo(colX7 + tickOffset, topY + rowY7);
        linePath.lineTo(0, topY + rowY7);
        //line 9L
        linePath.moveTo(colX9, 0);
        linePath.lineTo(colX9, rightBottomY);
        linePath.lineTo(colX7 + tickOffset, topY + rowY8);
        linePath.lineTo(0, topY + rowY8);
        //line 10L
        linePath.moveTo(colX10, 0);
        linePath.lineTo(colX10, rightBottomY);
        linePath.lineTo(colX7 + tickOffset, topY + rowY9);
        linePath.lineTo(0, topY + rowY9);
        //line 11L
        linePath.moveTo(colX11, 0);
        linePath.lineTo(colX11, rightBottomY);
        linePath.lineTo(colX7 + tickOffset, topY + rowY10);
        linePath.lineTo(0, topY + 10 * unitY);
        //line 12L
        linePath.moveTo(12 * unitX, 0);
        // Short stub that ends at the pad drawn at (colX12, topY + rowY4).
        linePath.lineTo(12 * unitX, topY + rowY4);
        //line 11LM
        linePath.moveTo(0, topY + rowY11);
        // Traces 11LM, 12M and 13M form nested loops that leave the left edge and return to it:
        // rows 11 to 23 at colX3, rows 12 to 22 at colX2, and rows 13 to 21 at unitX.
        linePath.lineTo(colX3, topY + rowY11);
        linePath.lineTo(colX3, topY + rowY23);
        linePath.lineTo(0, topY + rowY23);
        //line 12M
        linePath.moveTo(0, topY + rowY12);
        linePath.lineTo(colX2, topY + rowY12);
        linePath.lineTo(colX2, topY + 22 * unitY);
        linePath.lineTo(0, topY + 22 * unitY);
        //line 13M
        linePath.moveTo(0, topY + rowY13);
        linePath.lineTo(unitX, topY + rowY13);
        linePath.lineTo(unitX, topY + rowY21);
        linePath.lineTo(0, topY + rowY21);
        //line 24LB
        linePath.moveTo(0, topY + rowY24);
        // The LB traces run right from the left edge, slant down to a column measured from the
        // right edge just above the bottom, then drop to the bottom edge. 24LB starts at the pad
        // drawn at (colX5 + dotRadius, topY + rowY24).
        linePath.lineTo(colX5 + dotRadius, topY + rowY24);
        linePath.lineTo(width - colX5, leftBottomY);
        linePath.lineTo(width - colX5, height);
        //line 27LB
        linePath.moveTo(0, topY + rowY27);
        linePath.lineTo(colX9, topY + rowY27);
        linePath.lineTo(width - colX8 + 2 * dotRadius, height - rowY2);
        linePath.lineTo(width - colX8 + 2 * dotRadius, height);
        //line 28LB
        linePath.moveTo(0, topY + rowY28);
        linePath.lineTo(colX9, topY + rowY28);
        linePath.lineTo(width - colX9 + dotRadius, height - rowY2);
        linePath.lineTo(width - colX9 + dotRadius, height);
        //line 29LB
        linePath.moveTo(0, topY + rowY29);
        linePath.lineTo(colX9, topY + rowY29);
        linePath.lineTo(width - colX10, height - rowY2);
        linePath.lineTo(width - colX10, height);
        //line 30LB
        linePath.moveTo(0, topY + rowY30);
        linePath.lineTo(colX9, topY + rowY30);
        linePath.lineTo(width - colX11 - dotRadius, height - rowY2);
        linePath.lineTo(width - colX11 - dotRadius, height);
        //line 31LB
        linePath.moveTo(0, topY + rowY31);
        linePath.lineTo(colX9, topY + rowY31);
        linePath.lineTo(width - 12 * unitX - dotRadius * 2, height - rowY2 + dotRadius / 2);
        linePath.lineTo(width - 12 * unitX - 2 * dotRadius, height);
        //line LB38
        linePath.moveTo(0, height - unitY);
        // Small corner in the bottom-left, one unitY above the bottom edge.
        linePath.lineTo(colX5, height - unitY);
        linePath.lineTo(colX5, height);
        //line LB33CROSS
        linePath.moveTo(0, leftBottomY);
        // Horizontal run that ends at the pad drawn at (colX9, leftBottomY).
        linePath.lineTo(colX9, leftBottomY);
        //line rt1
        linePath.moveTo(width, unitY);
        // rt1 to rt5 and rt8 form a staircase: the trace starting at right-edge row k turns up at
        // width - (k + 3) * unitX and runs to the top edge.
        linePath.lineTo(width - colX4, unitY);
        linePath.lineTo(width - colX4, 0);

        //line rt2
        linePath.moveTo(width, rowY2);
        linePath.lineTo(width - colX5, rowY2);
        linePath.lineTo(width - colX5, 0);
        //line rt3
        linePath.moveTo(width, rowY3);
        linePath.lineTo(width - colX6, rowY3);
        linePath.lineTo(width - colX6, 0);
        //line rt4
        linePath.moveTo(width, rowY4);
        linePath.lineTo(width - colX7, rowY4);
        linePath.lineTo(width - colX7, 0);
        //line rt5
        linePath.moveTo(width, rowY5);
        linePath.lineTo(width - 8 * unitX, rowY5);
        linePath.lineTo(width - 8 * unitX, 0);
        //line rt6
        linePath.moveTo(width, rowY6);
        // rt6 and rt7 add a diagonal jog that lands just above row 5 before rising to the top at
        // colX9 and colX10.
        linePath.lineTo(width - 8 * unitX - dotRadius / 2, rowY6);
        linePath.lineTo(width - colX9 - dotRadius / 20, rowY5 + dotRadius / 2);
        linePath.lineTo(width - colX9, 0);
        //line rt7
        linePath.moveTo(width, rowY7);
        linePath.lineTo(width - colX8 - dotRadius / 2, rowY7);
        linePath.lineTo(width - colX10 - dotRadius / 20, rowY5 + dotRadius / 2);
        linePath.lineTo(width - colX10, 0);
        //line rt8
        linePath.moveTo(width, rowY8);
        linePath.lineTo(width - colX11, rowY8);
        linePath.lineTo(width - colX11, 0);
        //line rt9
        linePath.moveTo(width - colX12, 0);
        linePath.lineTo(width - colX12, rowY6 + dotRadius / 2);
        //line rt10
        linePath.moveTo(width, rowY9);
        // rt10 to rt15 share one route. Each comes in from the right edge, goes down to topY +
        // rowY12, runs diagonally to rightX one row lower per trace (rows 13 to 18), goes left to
        // colX4 through colX9, goes down, and heads diagonally back toward the right edge near the
        // bottom.
        linePath.lineTo(width - colX11 + dotRadius, rowY9);
        linePath.lineTo(width - colX11 + dotRadius, topY + rowY12);
        linePath.lineTo(rightX, topY + rowY13);
        linePath.lineTo(rightX, topY + rowY13);
        linePath.lineTo(colX4, topY + rowY13);
        linePath.lineTo(colX4, topY + 22 * unitY);
        // rt10 passes through the pad drawn at (width - colX4, height - rowY3) on its way back to
        // the right edge.
        linePath.lineTo(width - colX4, height - rowY3);
        linePath.lineTo(width, height - rowY3);
        //line rt11
        linePath.moveTo(width, rowY10);
        linePath.lineTo(width - colX10 + dotRadius, rowY10);
        linePath.lineTo(width - colX10 + dotRadius, topY + rowY12);
        linePath.lineTo(rightX, topY + rowY14);
        linePath.lineTo(colX5, topY + rowY14);
        linePath.lineTo(colX5, topY + 22 * unitY - dotRadius);
        linePath.lineTo(width - colX4, height - rowY4);
        linePath.lineTo(width, height - rowY4);
        //line rt12
        linePath.moveTo(width, rowY11);
        linePath.lineTo(width - colX9 + dotRadius, rowY11);
        linePath.lineTo(width - colX9 + dotRadius, topY + rowY12);
        linePath.lineTo(rightX, topY + rowY15);
        linePath.lineTo(colX6, topY + rowY15);
        linePath.lineTo(colX6, topY + rowY21);
        linePath.lineTo(width - colX4, height - rowY5);
        linePath.lineTo(width, height - rowY5);
        //line rt13
        linePath.moveTo(width, rowY12);
        linePath.lineTo(width - colX8 + dotRadius, rowY12);
        linePath.lineTo(width - colX8 + dotRadius, topY + rowY12);
        linePath.lineTo(rightX, topY + rowY16);
        linePath.lineTo(colX7, topY + rowY16);
        linePath.lineTo(colX7, topY + rowY21 - dotRadius);
        // From rt13 on, the return leg levels off at width - colX15, runs right, then drops down a
        // column near the right edge before turning onto it. The rows here are measured up from
        // the bottom.
        linePath.lineTo(width - colX15, height - rowY12);
        linePath.lineTo(width - colX3 - 2 * dotRadius, height - rowY12);
        linePath.lineTo(width - colX3, height - rowY11);
        linePath.lineTo(width - colX3, height - rowY6);
        linePath.lineTo(width, height - rowY6);
        //line rt14
        linePath.moveTo(width, rowY13);
        linePath.lineTo(width - 7 * unitX + dotRadius, rowY13);
        linePath.lineTo(width - 7 * unitX + dotRadius, topY + rowY12);
        linePath.lineTo(rightX, topY + rowY17);
        linePath.lineTo(colX8, topY + rowY17);
        linePath.lineTo(colX8, topY + rowY20);
        linePath.lineTo(width - colX15, height - rowY13);
        linePath.lineTo(width - colX2 - 2 * dotRadius, height - rowY13);
        linePath.lineTo(width - colX2, height - rowY12);
        linePath.lineTo(width - colX2, height - rowY7);
        linePath.lineTo(width, height - rowY7);
        //line rt15
        linePath.moveTo(width, rowY14);
        linePath.lineTo(width - colX6 + dotRadius, rowY14);
        linePath.lineTo(width - colX6 + dotRadius, topY + rowY12);
        linePath.lineTo(rightX, topY + rowY18);
        linePath.lineTo(colX9, topY + rowY18);
        linePath.lineTo(colX9, topY + rowY19 + dotRadius);
        linePath.lineTo(width - colX15, height - rowY14);
        linePath.lineTo(width - colX2 - dotRadius * 2, height - rowY14);
        linePath.lineTo(width - unitX, height - rowY12);
        linePath.lineTo(width - unitX, height - rowY8);
        linePath.lineTo(width, height - rowY8);
        //line rt16
        linePath.moveTo(width, rowY15);
        // rt16 to rt18 loop back to the right edge further down instead of crossing over to the
        // left columns.
        linePath.lineTo(width - colX5, rowY15);
        linePath.lineTo(rightX, topY + rowY19 + dotRadius);
        linePath.lineTo(width - 3 * unitX, topY + rowY19 + dotRadius);
        linePath.lineTo(width - unitX, topY + rowY21 + dotRadius);
        linePath.lineTo(width, topY + rowY21 + dotRadius);
        //line rt17
        linePath.moveTo(width, rowY16);
        linePath.lineTo(width - colX4 - dotRadius, rowY16);
        linePath.lineTo(width - colX10 + dotRadius, topY + rowY19 - dotRadius / 2);
        linePath.lineTo(width - colX3, topY + rowY19 - dotRadius / 2);
        linePath.lineTo(width - unitX, topY + rowY20 + dotRadius);
        linePath.lineTo(width, topY + rowY20 + dotRadius);
        //line rt18
        linePath.moveTo(width, rowY17);
        linePath.lineTo(width - colX3 - dotRadius * 2, rowY17);
        linePath.lineTo(width - colX5, topY + rowY16 - dotRadius / 2);
        linePath.lineTo(width - colX5, topY + rowY17);
        linePath.lineTo(width - colX4, topY + rowY18);
        linePath.lineTo(width, topY + rowY18);
        //line rt19
        linePath.moveTo(width, rowY18);
        // rt19 and rt20 are stubs ending at the pads drawn at rightEdgeX, rows 18 and 19.
        linePath.lineTo(width - 3 * unitX, rowY18);
        //line rt20
        linePath.moveTo(width, rowY19);
        linePath.lineTo(width - 3 * unitX, rowY19);
        // All traces are stroked in one call with the same paint, after the background and before
        // the pads.
        canvas.drawPath(linePath, linePaint);
        // Pad discs at full dotRadius in the first color, drawn after the traces so they cover any
        // trace beneath them.
        canvas.drawCircle(colX4, topY + unitY + dotRadius / 2, dotRadius, fillPaint);
        canvas.drawCircle(colX5, topY, dotRadius, fillPaint);
        canvas.drawCircle(unitX + tickOffset, topY + rowY5, dotRadius, fillPaint);
        canvas.drawCircle(colX3, topY + rowY5, dotRadius, fillPaint);
        canvas.drawCircle(colX5 + dotRadius, topY + rowY24, dotRadius, fillPaint);
        canvas.drawCircle(colX3, topY + rowY31, dotRadius, fillPaint);
        canvas.drawCircle(colX5, topY + rowY31, dotRadius, fillPaint);
        canvas.drawCircle(colX12, topY + rowY4, dotRadius, fillPaint);
        canvas.drawCircle(colX9, leftBottomY, dotRadius, fillPaint);
        canvas.drawCircle(colX4, topY + rowY13, dotRadius, fillPaint);
        canvas.drawCircle(colX4, topY + rowY16, dotRadius, fillPaint);
        canvas.drawCircle(colX4, topY + rowY19, dotRadius, fillPaint);
        canvas.drawCircle(colX4, topY + rowY22, dotRadius, fillPaint);
        canvas.drawCircle(width - colX12, rowY6 + dotRadius / 2, dotRadius, fillPaint);
        canvas.drawCircle(rightEdgeX, rowY19, dotRadius, fillPaint);
        canvas.drawCircle(rightEdgeX, rowY18, dotRadius, fillPaint);
        canvas.drawCircle(rightEdgeX, rowY3, dotRadius, fillPaint);
        canvas.drawCircle(width - colX11, rowY8, dotRadius, fillPaint);
        canvas.drawCircle(width - colX8, rowY8, dotRadius, fillPaint);
        canvas.drawCircle(width - colX5, rowY8, dotRadius, fillPaint);
        canvas.drawCircle(width - colX7, rowY5, dotRadius, fillPaint);
        canvas.drawCircle(width - colX4, height - rowY3, dotRadius, fillPaint);

        // Inner dots at half the radius, 12 pixels at width 1080, drawn after the discs so they
        // stay visible on top.
        canvas.drawCircle(colX4, topY + unitY + dotRadius / 2, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX5, topY, dotRadius / 2, dotPaint);
        canvas.drawCircle(unitX + tickOffset, topY + rowY5, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX3 + tickOffset, topY + rowY5, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX5 + dotRadius, topY + rowY24, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX3, topY + rowY31, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX5, topY + rowY31, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX12, topY + rowY4, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX9, leftBottomY, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX4, topY + rowY13, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX4, topY + rowY16, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX4, topY + rowY19, dotRadius / 2, dotPaint);
        canvas.drawCircle(colX4, topY + rowY22, dotRadius / 2, dotPaint);
        canvas.drawCircle(width - colX12, rowY6 + dotRadius / 2, dotRadius / 2, dotPaint);
        canvas.drawCircle(rightEdgeX, rowY19, dotRadius / 2, dotPaint);
        canvas.drawCircle(rightEdgeX, rowY18, dotRadius / 2, dotPaint);
        canvas.drawCircle(rightEdgeX, rowY3, dotRadius / 2, dotPaint);
        canvas.drawCircle(width - colX11, rowY8, dotRadius / 2, dotPaint);
        canvas.drawCircle(width - colX8, rowY8, dotRadius / 2, dotPaint);
        canvas.drawCircle(width - colX5, rowY8, dotRadius / 2, dotPaint);
        canvas.drawCircle(width - colX7, rowY5, dotRadius / 2, dotPaint);
        canvas.drawCircle(width - colX4, height - rowY3, dotRadius / 2, dotPaint);
    }

    /**
     * Always true. The constructor depends on this to allow the accent color.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
