/*
 * Draws a fixed web of circuit traces radiating from the screen centre, all held in one Path that
 * the constructor builds and onDraw strokes over black. Each trace is its own contour opened with
 * moveTo(centerX, centerY), because a single polyline cannot fork. Traces that share a trunk
 * repeat its points and then part. A CornerPathEffect rounds every bend, and every length is a
 * multiple of unit, one thirty-fifth of the given width. The one colour is an alpha-prefixed
 * string taken from a caller's six-digit hex or from getPossibleColorList.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public class CircuitGridView extends WallpaperBase {
    /**
     * One-element array; only colors[0] is read.
     */
    String[] colors;
    private Paint paint;
    private Path path;


    /**
     * The geometry uses the width and height passed here and stays fixed for the life of the view.
     * hex_color is read only when color_index is -1, and it must be six hex digits so that "#26"
     * plus it parses as an eight-digit colour.
     */
    public CircuitGridView(Context context, int width,int height, int color_index,String hex_color) {
        super(context);
        long beginTime = System.currentTimeMillis();

        // isAnimated() always returns true, so only color_index and hex_color decide this branch.
        // The prefix becomes the alpha byte when Color.parseColor reads the eight-digit string.
        if (isAnimated() && color_index == -1 && hex_color != null) {
            colors = new String[]{"#26" + hex_color};
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            // Negative indexes outside the custom-colour case, and any index of 20 or more, fall
            // back to the first entry.
            if (colorList != null && color_index >= 0 && color_index < colorList.size()) {
                colors = colorList.get(color_index);
            } else {
                colors = colorList.get(0);
            }
        }
        SharedPreferences sp = context.getSharedPreferences("com.lw.hud.cyberlauncher",
                Context.MODE_PRIVATE);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Example with width 1080 and height 1920: unit is 30, tenUnit 300 and the centre (540,
        // 960). A width below 35 makes unit 0, and every trace shrinks to the centre point.
        int unit = width / 35;
        int twoUnit = unit * 2;
        int threeUnit = unit * 3;
        int fourUnit = unit * 4;
        int fiveUnit = unit * 5;
        int sixUnit = unit * 6;
        int sevenUnit = unit * 7;
        int eightUnit = unit * 8;
        int nineUnit = unit * 9;
        int tenUnit = unit * 10;

        int centerX = width / 2;
        int centerY = height / 2;
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        // Round joins and caps keep the 3-pixel stroke smooth where segments meet and at each
        // trace's free end.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds each corner of every contour with a 30-pixel radius, so the right-angle and
        // diagonal bends below render as curves. The radius is fixed and does not scale with unit,
        // so on small widths it can swallow short segments.
        paint.setPathEffect(new CornerPathEffect(30));
        // Upward trunk of 20 units that forks into two mirrored traces. In the example their tips
        // reach y = 960 - 900 - 240 = -180, past the top edge, where they are clipped.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY-tenUnit*2);
        path.lineTo(centerX+fourUnit, centerY-tenUnit*2-fourUnit);
        path.lineTo(centerX+fourUnit, centerY-tenUnit*2-nineUnit);
        path.lineTo(centerX+sevenUnit, centerY-tenUnit*3-twoUnit);
        path.lineTo(centerX+sevenUnit, centerY-tenUnit*3-eightUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY-tenUnit*2);
        path.lineTo(centerX-fourUnit, centerY-tenUnit*2-fourUnit);
        path.lineTo(centerX-fourUnit, centerY-tenUnit*2-nineUnit);
        path.lineTo(centerX-sevenUnit, centerY-tenUnit*3-twoUnit);
        path.lineTo(centerX-sevenUnit, centerY-tenUnit*3-eightUnit);
        // Rightward trunk of 7 units forking 4 units down and 4 units up. For the example width
        // the ends, at centerX + 18 units = 540 + 540, land exactly on the right edge at x = 1080.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+sevenUnit, centerY);
        path.lineTo(centerX+tenUnit+twoUnit, centerY+fourUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY+fourUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+sevenUnit, centerY);
        path.lineTo(centerX+tenUnit+twoUnit, centerY-fourUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY-fourUnit);
        // Up-left diagonal to (-8, -8) units, then three traces. One levels off at -10 units. The
        // other two share a climb to (-12, -18) units; one continues up to -26 and the other turns
        // back to end at -18.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-eightUnit, centerY-eightUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY-eightUnit);
        path.lineTo(centerX-tenUnit-fourUnit, centerY-tenUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY-tenUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-eightUnit, centerY-eightUnit);
        path.lineTo(centerX-eightUnit, centerY-tenUnit-fourUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY-tenUnit-eightUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY-tenUnit*2-twoUnit);
        path.lineTo(centerX-tenUnit-fourUnit, centerY-tenUnit*2-fourUnit);
        path.lineTo(centerX-tenUnit-sixUnit, centerY-tenUnit*2-fourUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY-tenUnit*2-sixUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-eightUnit, centerY-eightUnit);
        path.lineTo(centerX-eightUnit, centerY-tenUnit-fourUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY-tenUnit-eightUnit);
        path.lineTo(centerX-tenUnit-fourUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX-tenUnit-sixUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY-tenUnit-eightUnit);
        // An 8-unit rise, then a staircase out to (-14, -34) units. The next trace repeats this
        // one and changes only the final point, to (-18, -31) units.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY-eightUnit);
        path.lineTo(centerX-fourUnit, centerY-tenUnit-twoUnit);
        path.lineTo(centerX-fourUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX-eightUnit, centerY-tenUnit*2);
        path.lineTo(centerX-eightUnit, centerY-tenUnit*2-fiveUnit);
        path.lineTo(centerX-tenUnit-threeUnit, centerY-tenUnit*3);
        path.lineTo(centerX-tenUnit-fourUnit, centerY-tenUnit*3-fourUnit);
        final Path finalPath = path;
        final PathMeasure pathMeasure = new PathMeasure(finalPath, false);
        final float pathLength = pathMeasure.getLength();
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY-eightUnit);
        path.lineTo(centerX-fourUnit, centerY-tenUnit-twoUnit);
        path.lineTo(centerX-fourUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX-eightUnit, centerY-tenUnit*2);
        path.lineTo(centerX-eightUnit, centerY-tenUnit*2-fiveUnit);
        path.lineTo(centerX-tenUnit-threeUnit, centerY-tenUnit*3);
        path.lineTo(centerX-tenUnit-eightUnit, centerY-tenUnit*3-unit);
        // Mirror of the two staircase traces above on the right side, ending at (14, -34) and (18,
        // -31) units.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY-eightUnit);
        path.lineTo(centerX+fourUnit, centerY-tenUnit-twoUnit);
        path.lineTo(centerX+fourUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX+eightUnit, centerY-tenUnit*2);
        path.lineTo(centerX+eightUnit, centerY-tenUnit*2-fiveUnit);
        path.lineTo(centerX+tenUnit+threeUnit, centerY-tenUnit*3);
        path.lineTo(centerX+tenUnit+fourUnit, centerY-tenUnit*3-fourUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY-eightUnit);
        path.lineTo(centerX+fourUnit, centerY-tenUnit-twoUnit);
        path.lineTo(centerX+fourUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX+eightUnit, centerY-tenUnit*2);
        path.lineTo(centerX+eightUnit, centerY-tenUnit*2-fiveUnit);
        path.lineTo(centerX+tenUnit+threeUnit, centerY-tenUnit*3);
        path.lineTo(centerX+tenUnit+eightUnit, centerY-tenUnit*3-unit);
        // The four traces from here on reflect the upper staircases across the horizontal centre
        // line, two on each side.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+eightUnit);
        path.lineTo(centerX-fourUnit, centerY+tenUnit+twoUnit);
        path.lineTo(centerX-fourUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX-eightUnit, centerY+tenUnit*2);
        path.lineTo(centerX-eightUnit, centerY+tenUnit*2+fiveUnit);
        path.lineTo(centerX-tenUnit-threeUnit, centerY+tenUnit*3);
        path.lineTo(centerX-tenUnit-fourUnit, centerY+tenUnit*3+fourUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+eightUnit);
        path.lineTo(centerX-fourUnit, centerY+tenUnit+twoUnit);
        path.lineTo(centerX-fourUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX-eightUnit, centerY+tenUnit*2);
        path.lineTo(centerX-eightUnit, centerY+tenUnit*2+fiveUnit);
        path.lineTo(centerX-tenUnit-threeUnit, centerY+tenUnit*3);
        path.lineTo(centerX-tenUnit-eightUnit, centerY+tenUnit*3+unit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+eightUnit);
        path.lineTo(centerX+fourUnit, centerY+tenUnit+twoUnit);
        path.lineTo(centerX+fourUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX+eightUnit, centerY+tenUnit*2);
        path.lineTo(centerX+eightUnit, centerY+tenUnit*2+fiveUnit);
        path.lineTo(centerX+tenUnit+threeUnit, centerY+tenUnit*3);
        path.lineTo(centerX+tenUnit+fourUnit, centerY+tenUnit*3+fourUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+eightUnit);
        path.lineTo(centerX+fourUnit, centerY+tenUnit+twoUnit);
        path.lineTo(centerX+fourUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX+eightUnit, centerY+tenUnit*2);
        path.lineTo(centerX+eightUnit, centerY+tenUnit*2+fiveUnit);
        path.lineTo(centerX+tenUnit+threeUnit, centerY+tenUnit*3);
        path.lineTo(centerX+tenUnit+eightUnit, centerY+tenUnit*3+unit);
        // Upper-right diagonal group, mirroring the upper-left group across the vertical centre
        // line point for point.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+eightUnit, centerY-eightUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY-eightUnit);
        path.lineTo(centerX+tenUnit+fourUnit, centerY-tenUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY-tenUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+eightUnit, centerY-eightUnit);
        path.lineTo(centerX+eightUnit, centerY-tenUnit-fourUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY-tenUnit-eightUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY-tenUnit*2-twoUnit);
        path.lineTo(centerX+tenUnit+fourUnit, centerY-tenUnit*2-fourUnit);
        path.lineTo(centerX+tenUnit+sixUnit, centerY-tenUnit*2-fourUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY-tenUnit*2-sixUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+eightUnit, centerY-eightUnit);
        path.lineTo(centerX+eightUnit, centerY-tenUnit-fourUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY-tenUnit-eightUnit);
        path.lineTo(centerX+tenUnit+fourUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX+tenUnit+sixUnit, centerY-tenUnit-sixUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY-tenUnit-eightUnit);
        // The lower-left and then lower-right diagonal groups repeat the same three-trace pattern
        // with the y offsets negated.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-eightUnit, centerY+eightUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY+eightUnit);
        path.lineTo(centerX-tenUnit-fourUnit, centerY+tenUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY+tenUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-eightUnit, centerY+eightUnit);
        path.lineTo(centerX-eightUnit, centerY+tenUnit+fourUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY+tenUnit+eightUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY+tenUnit*2+twoUnit);
        path.lineTo(centerX-tenUnit-fourUnit, centerY+tenUnit*2+fourUnit);
        path.lineTo(centerX-tenUnit-sixUnit, centerY+tenUnit*2+fourUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY+tenUnit*2+sixUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-eightUnit, centerY+eightUnit);
        path.lineTo(centerX-eightUnit, centerY+tenUnit+fourUnit);
        path.lineTo(centerX-tenUnit-twoUnit, centerY+tenUnit+eightUnit);
        path.lineTo(centerX-tenUnit-fourUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX-tenUnit-sixUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY+tenUnit+eightUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+eightUnit, centerY+eightUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY+eightUnit);
        path.lineTo(centerX+tenUnit+fourUnit, centerY+tenUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY+tenUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+eightUnit, centerY+eightUnit);
        path.lineTo(centerX+eightUnit, centerY+tenUnit+fourUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY+tenUnit+eightUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY+tenUnit*2+twoUnit);
        path.lineTo(centerX+tenUnit+fourUnit, centerY+tenUnit*2+fourUnit);
        path.lineTo(centerX+tenUnit+sixUnit, centerY+tenUnit*2+fourUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY+tenUnit*2+sixUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX+eightUnit, centerY+eightUnit);
        path.lineTo(centerX+eightUnit, centerY+tenUnit+fourUnit);
        path.lineTo(centerX+tenUnit+twoUnit, centerY+tenUnit+eightUnit);
        path.lineTo(centerX+tenUnit+fourUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX+tenUnit+sixUnit, centerY+tenUnit+sixUnit);
        path.lineTo(centerX+tenUnit+eightUnit, centerY+tenUnit+eightUnit);
        // Leftward trunk mirroring the rightward one. Its ends reach centerX - 18 units, x = 0 in
        // the example.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-sevenUnit, centerY);
        path.lineTo(centerX-tenUnit-twoUnit, centerY+fourUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY+fourUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX-sevenUnit, centerY);
        path.lineTo(centerX-tenUnit-twoUnit, centerY-fourUnit);
        path.lineTo(centerX-tenUnit-eightUnit, centerY-fourUnit);
        // Downward trunk mirroring the upward one. In the example its tips reach y = 960 + 1140 =
        // 2100, below a 1920-pixel screen.
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+tenUnit*2);
        path.lineTo(centerX+fourUnit, centerY+tenUnit*2+fourUnit);
        path.lineTo(centerX+fourUnit, centerY+tenUnit*2+nineUnit);
        path.lineTo(centerX+sevenUnit, centerY+tenUnit*3+twoUnit);
        path.lineTo(centerX+sevenUnit, centerY+tenUnit*3+eightUnit);
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY+tenUnit*2);
        path.lineTo(centerX-fourUnit, centerY+tenUnit*2+fourUnit);
        path.lineTo(centerX-fourUnit, centerY+tenUnit*2+nineUnit);
        path.lineTo(centerX-sevenUnit, centerY+tenUnit*3+twoUnit);
        path.lineTo(centerX-sevenUnit, centerY+tenUnit*3+eightUnit);
    }



    /**
     * Builds a new list per call with twenty single-colour entries, each carrying the same
     * two-digit prefix the constructor adds to hex_color. The order differs from
     * CircuitBoardView2's list, so one color_index does not select the same base string in both
     * views.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to a known black background before the single drawPath call that strokes every
        // trace at once.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path,paint);
    }

    /**
     * Always true, so the hex_color branch in the constructor runs whenever color_index is -1.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
