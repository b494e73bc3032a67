/*
 * Renders a fixed 12-row by 24-column character grid as dots. Each cell gets one circle in the
 * constructor colour, fully opaque where the grid holds '#' and faint elsewhere. Cell size is the
 * constructor width and height divided by the grid's column and row counts.
 */
package com.lw.hud.cyberlauncher.tick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

// Dotted world-map glyph drawn in the theme colour
public class GlyphView extends RelativeLayout {

    /**
     * Cell width is computed from row 0 only, so every row must keep that length; a longer row
     * would draw past the right edge.
     */
    private static final String[] MAP = {
            "........................",
            "..####....#...#####.....",
            ".######..##..########...",
            "..#####.....##########..",
            "...###.....###########..",
            "....##.....####.#####...",
            ".....##.....###..##.....",
            ".....####...###...#.....",
            "......###....#.....##...",
            "......##..........####..",
            ".......#...........#....",
            "........................"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height;

    public GlyphView(Context context, Activity activity, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        paint.setColor(Color.parseColor("#" + colorHex));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 240x120 gives 10x10 cells.
        float cw = width / (float) MAP[0].length(), ch = height / (float) MAP.length;
        for (int r = 0; r < MAP.length; r++) {
            for (int c = 0; c < MAP[r].length(); c++) {
                // setAlpha keeps the RGB from setColor and replaces only its alpha: 255 for '#',
                // 50 for any other character.
                paint.setAlpha(MAP[r].charAt(c) == '#' ? 255 : 50);
                // Each dot is centred in its cell with a radius of a third of the smaller cell
                // side; with 10x10 cells the first dot sits at (5,5) with radius about 3.33.
                canvas.drawCircle(c * cw + cw / 2, r * ch + ch / 2, Math.min(cw, ch) / 3, paint);
            }
        }
    }
}
