/*
 * Renders a fixed line-art figure for a wallpaper: a black background, a comb of ten dots and pins
 * along the bottom, and above them many polylines that end in small filled dots. The constructor
 * does all of the set-up once. It picks a two-colour palette, derives one length unit from the
 * width, derives every spacing from that unit, and builds the paints and a reusable Path. onDraw
 * only reads these fields, so the picture depends on the width and height passed at construction
 * rather than on the view's measured size, and every frame is identical. getPossibleColorList
 * supplies the preset palettes the constructor indexes into, and isAnimated decides whether a
 * caller's accent colour may replace them.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * A wallpaper whose geometry sits on a grid of unit-sized steps. Every x coordinate is halfWidth
 * plus or minus a multiple of unit. Most y coordinates are measured upward from the pin row at
 * height - bottomOffset, and the highest traces also add height / 10 or height / 5.
 */
public class LogoView extends WallpaperBase {

    /**
     * Two colour strings set in the constructor. Index 0 colours both fillPaint and strokePaint,
     * so dots, rings, pins and traces share one colour; index 1 goes to glowPaint.
     */
    String[] colors;
    /**
     * fillPaint paints solid dots and strokePaint paints every outline and line. strokePaint's
     * width is changed several times inside onDraw, so between frames it holds whatever width the
     * last step set.
     */
    Paint fillPaint, glowPaint, strokePaint;
    /**
     * One Path is reused for each group of lines. onDraw resets it before each group so that
     * subpaths from an earlier group are never stroked again with a later group's width.
     */
    Path path;

    /**
     * width and height come in as arguments rather than from the view, so they must match the area
     * the figure should fill. colorIndex picks a preset. -1 together with a non-null accentColor
     * selects the custom accent instead.
     */
    public LogoView(Context context, int width, int height, int colorIndex, String accentColor) {
        super(context);

        long ts = System.currentTimeMillis();

        // pick the palette: custom accent color or one from the preset list
        if (isAnimated() && colorIndex == -1 && accentColor != null) {
            // The accent is expected as six hex digits without a leading '#'. Prefixing "#26"
            // gives an #AARRGGBB string with the same 0x26 alpha the presets use, so "00FF00"
            // becomes "#2600FF00". Any other form makes Color.parseColor throw
            // IllegalArgumentException further down in this constructor. isAnimated always returns
            // true here, so this branch depends only on colorIndex and accentColor.
            this.colors = new String[]{"#26"+accentColor, "#4DFFFFFF"};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // colorIndex is checked against the list size, so an out-of-range index falls back to
            // entry 0 instead of throwing. That covers -1 with a null accent, and 20 or more with
            // twenty presets.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        // Integer division drops the half pixel of an odd width. For width 1081, halfWidth is 540,
        // so the figure's axis sits half a pixel left of the true centre.
        halfWidth = width / 2;
        this.height = height;
        // bottomOffset places the pin row: the ring circles and the base of most traces sit at y =
        // height - bottomOffset. For height 1920 this offset is 384, so the pins are at y = 1536,
        // the reference row used in the examples below.
        bottomOffset = height / 5;

        int TOP4 = height / 10;

        // All spacing derives from width / 50 with the fraction dropped, so width 1080 gives unit
        // 21, not 21.6. The figure reaches from halfWidth - 20 units to halfWidth + 23 units. For
        // width 1080 that is x = 120 to 1023, leaving more margin on the left than on the right.
        int width1 = width / 50;
        this.unit = width1;
        // The radii are integer fractions of unit, so for unit 21 they come to 10, 7 and 5. For
        // widths below 50, unit is 0 and every unit-based offset, radius and stroke width becomes
        // 0.
        dotRadius = unit / 2;
        smallDotRadius = unit / 3;
        // strokeWidth is used for the bottom pins, their rings and the small circles below them.
        // onDraw later switches to dotRadius for the legs, and to dotRadius - strokeWidth for the
        // traces.
        strokeWidth = unit / 4;
        int dn = unit / 15;

        // Precomputed multiples of unit for the most frequent offsets: stepN always equals unit *
        // N. onDraw also writes other multiples inline as unit * n, and both forms mean the same
        // distance.
        step2 = unit * 2;
        step3 = unit * 3;
        step4 = unit * 4;
        step5 = unit * 5;
        step6 = unit * 6;
        step7 = unit * 7;
        step8 = unit * 8;
        step9 = unit * 9;
        step10 = unit * 10;

        step12 = unit * 12;
        step16 = unit * 16;
        step20 = unit * 20;
        step22 = unit * 22;

        // Anti-aliasing smooths the edges of the thin lines and small circles that make up the
        // whole figure.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fill and stroke share colors[0], which carries a low 0x26 alpha in every palette this
        // class builds. Wherever a stroked line crosses a filled dot, the two translucent layers
        // add up and the overlap shows stronger than either alone.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setMaskFilter(null);
        glowPaint.setColor(Color.parseColor(colors[1]));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // The Path is allocated once here and only reset in onDraw, so drawing a frame creates no
        // new Path.
        path = new Path();
    }

    /**
     * These fields have no initialisers and are declared after the constructor, which does not
     * matter in Java. They start at 0, the constructor assigns them, and onDraw only reads them.
     */
    int halfWidth, height, unit, dotRadius, smallDotRadius, strokeWidth, bottomOffset;
    int step2, step3, step4, step5, step6, step7, step8, step9, step10, step12, step16, step20, step22;

    /**
     * The constructor selects a palette by its position in this list, so inserting or reordering
     * entries changes which colours a given colorIndex produces. Each entry is a pair: the line
     * colour with alpha 0x26, then translucent white. A new LinkedList is built on every call, and
     * get(index) walks it, which costs little at this size.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        // Entry 0 also serves as the fallback for any colorIndex outside the list.
        list.add(new String[]{"#26FF0000", "#4DFFFFFF"});
        list.add(new String[]{"#26FFCD02", "#4DFFFFFF"});
        list.add(new String[]{"#260BD318", "#4DFFFFFF"});
        list.add(new String[]{"#2687CEFA", "#4DFFFFFF"});
        list.add(new String[]{"#2601FDD7", "#4DFFFFFF"});
        list.add(new String[]{"#26FF2D55", "#4DFFFFFF"});
        list.add(new String[]{"#26C86EDF", "#4DFFFFFF"});
        list.add(new String[]{"#26808000", "#4DFFFFFF"});
        list.add(new String[]{"#26F0A30A", "#4DFFFFFF"});
        list.add(new String[]{"#26A04000", "#4DFFFFFF"});
        list.add(new String[]{"#26CCCCCC", "#4DFFFFFF"});
        list.add(new String[]{"#2676608A", "#4DFFFFFF"});
        list.add(new String[]{"#2687794E", "#4DFFFFFF"});
        list.add(new String[]{"#26D80073", "#4DFFFFFF"});
        list.add(new String[]{"#266D8764", "#4DFFFFFF"});
        list.add(new String[]{"#26825A2C", "#4DFFFFFF"});
        list.add(new String[]{"#264d79ff", "#4DFFFFFF"});
        list.add(new String[]{"#26ff6600", "#4DFFFFFF"});
        list.add(new String[]{"#266A00FF", "#4DFFFFFF"});
        list.add(new String[]{"#261BA1E2", "#4DFFFFFF"});
        // Twenty palettes, so valid indexes run from 0 to 19.
        return list;
    }

    /**
     * Each call repaints the whole figure from fields fixed in the constructor. Nothing depends on
     * time or input, so every call yields the same image. Draw order sets the layering: black fill
     * first, then the bottom row and pins, then each group of traces. Each group's dots go
     * straight onto the canvas while its lines collect in the path, so the lines are stroked over
     * those dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs before the black fill, so anything it paints is covered by drawColor
        // on the next line.
        super.onDraw(canvas);

        // An opaque black fill replaces the previous frame. The palette colours are mostly
        // transparent and would otherwise blend with whatever was beneath.
        canvas.drawColor(0xff000000);

        // Bottom row: ten filled dots four units above the bottom edge, two units apart, from
        // halfWidth - 12 units to halfWidth + 6 units. With height 1920 and unit 21 they sit at y
        // = 1836 and x = 288, 330 and so on up to 666.
        canvas.drawCircle(halfWidth - step12, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step10, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step8, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step6, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step4, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step2, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth + step2, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth + step4, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth + step6, height - step4, dotRadius, fillPaint);

        // Colour, style and width are set again on every frame because later steps change
        // strokePaint's width. Without this reset, the second and later frames would draw these
        // pins with the trace width left over from the previous frame.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // Ten vertical pins join each bottom dot to the ring above it, from height - step4 up to
        // height - bottomOffset (1836 to 1536 in the example). All ten are subpaths of one path,
        // so a single drawPath strokes them together.
        path.reset();
        path.moveTo(halfWidth - step12, height - step4);
        path.lineTo(halfWidth - step12, height - bottomOffset);
        path.moveTo(halfWidth - step10, height - step4);
        path.lineTo(halfWidth - step10, height - bottomOffset);
        path.moveTo(halfWidth - step8, height - step4);
        path.lineTo(halfWidth - step8, height - bottomOffset);
        path.moveTo(halfWidth - step6, height - step4);
        path.lineTo(halfWidth - step6, height - bottomOffset);
        path.moveTo(halfWidth - step4, height - step4);
        path.lineTo(halfWidth - step4, height - bottomOffset);
        path.moveTo(halfWidth - step2, height - step4);
        path.lineTo(halfWidth - step2, height - bottomOffset);
        path.moveTo(halfWidth, height - step4);
        path.lineTo(halfWidth, height - bottomOffset);
        path.moveTo(halfWidth + step2, height - step4);
        path.lineTo(halfWidth + step2, height - bottomOffset);
        path.moveTo(halfWidth + step4, height - step4);
        path.lineTo(halfWidth + step4, height - bottomOffset);
        path.moveTo(halfWidth + step6, height - step4);
        path.lineTo(halfWidth + step6, height - bottomOffset);
        canvas.drawPath(path, strokePaint);

        // Outlined rings on the pin row at the same ten x positions. The pins end at the ring
        // centres, so each line runs into the middle of its ring.
        canvas.drawCircle(halfWidth - step12, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step10, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step8, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step6, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step4, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step2, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth + step2, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth + step4, height - bottomOffset, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth + step6, height - bottomOffset, dotRadius, strokePaint);

        // Between the rings and the bottom dots, the circles below each ring grow toward the
        // middle. The outermost pair, two units down, has radius strokeWidth (5 px for unit 21).
        // The next pair, three units down, uses smallDotRadius (7). The six inner pins, four units
        // down, use dotRadius (10).
        canvas.drawCircle(halfWidth - step12, height - bottomOffset + step2, strokeWidth, strokePaint);
        canvas.drawCircle(halfWidth + step6, height - bottomOffset + step2, strokeWidth, strokePaint);

        canvas.drawCircle(halfWidth - step10, height - bottomOffset + step3, smallDotRadius, strokePaint);
        canvas.drawCircle(halfWidth + step4, height - bottomOffset + step3, smallDotRadius, strokePaint);

        canvas.drawCircle(halfWidth - step8, height - bottomOffset + step4, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step6, height - bottomOffset + step4, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step4, height - bottomOffset + step4, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth - step2, height - bottomOffset + step4, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth, height - bottomOffset + step4, dotRadius, strokePaint);
        canvas.drawCircle(halfWidth + step2, height - bottomOffset + step4, dotRadius, strokePaint);

        // The six inner circles are filled after being outlined. They show as solid dots whose rim
        // is stronger where the translucent stroke overlaps the fill.
        canvas.drawCircle(halfWidth - step8, height - bottomOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step6, height - bottomOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step4, height - bottomOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - step2, height - bottomOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth, height - bottomOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth + step2, height - bottomOffset + step4, dotRadius, fillPaint);

        // Short stubs rise from one to two units above the pin row. They start one unit up so they
        // clear the rings, whose radius is about half a unit.
        path.reset();
        path.moveTo(halfWidth - step12, height - bottomOffset - unit);
        path.lineTo(halfWidth - step12, height - bottomOffset - step2);
        path.moveTo(halfWidth - step10, height - bottomOffset - unit);
        path.lineTo(halfWidth - step10, height - bottomOffset - step2);
        path.moveTo(halfWidth - step8, height - bottomOffset - unit);
        path.lineTo(halfWidth - step8, height - bottomOffset - step2);
        path.moveTo(halfWidth - step6, height - bottomOffset - unit);
        path.lineTo(halfWidth - step6, height - bottomOffset - step2);
        path.moveTo(halfWidth - step4, height - bottomOffset - unit);
        path.lineTo(halfWidth - step4, height - bottomOffset - step2);
        path.moveTo(halfWidth - step2, height - bottomOffset - unit);
        path.lineTo(halfWidth - step2, height - bottomOffset - step2);
        path.moveTo(halfWidth, height - bottomOffset - unit);
        path.lineTo(halfWidth, height - bottomOffset - step2);
        path.moveTo(halfWidth + step2, height - bottomOffset - unit);
        path.lineTo(halfWidth + step2, height - bottomOffset - step2);
        path.moveTo(halfWidth + step4, height - bottomOffset - unit);
        path.lineTo(halfWidth + step4, height - bottomOffset - step2);
        path.moveTo(halfWidth + step6, height - bottomOffset - unit);
        path.lineTo(halfWidth + step6, height - bottomOffset - step2);
        canvas.drawPath(path, strokePaint);

        // Wider legs continue the stubs from two units up. The eight inner legs stop four units
        // above the pin row. The two outer legs, at -12 and +6 units, rise to six units, where the
        // outer traces start.
        strokePaint.setStrokeWidth(dotRadius);
        path.reset();
        path.moveTo(halfWidth - step12, height - bottomOffset - step2);
        path.lineTo(halfWidth - step12, height - bottomOffset - step6);
        path.moveTo(halfWidth - step10, height - bottomOffset - step2);
        path.lineTo(halfWidth - step10, height - bottomOffset - step4);
        path.moveTo(halfWidth - step8, height - bottomOffset - step2);
        path.lineTo(halfWidth - step8, height - bottomOffset - step4);
        path.moveTo(halfWidth - step6, height - bottomOffset - step2);
        path.lineTo(halfWidth - step6, height - bottomOffset - step4);
        path.moveTo(halfWidth - step4, height - bottomOffset - step2);
        path.lineTo(halfWidth - step4, height - bottomOffset - step4);
        path.moveTo(halfWidth - step2, height - bottomOffset - step2);
        path.lineTo(halfWidth - step2, height - bottomOffset - step4);
        path.moveTo(halfWidth, height - bottomOffset - step2);
        path.lineTo(halfWidth, height - bottomOffset - step4);
        path.moveTo(halfWidth + step2, height - bottomOffset - step2);
        path.lineTo(halfWidth + step2, height - bottomOffset - step4);
        path.moveTo(halfWidth + step4, height - bottomOffset - step2);
        path.lineTo(halfWidth + step4, height - bottomOffset - step4);
        path.moveTo(halfWidth + step6, height - bottomOffset - step2);
        path.lineTo(halfWidth + step6, height - bottomOffset - step6);
        canvas.drawPath(path, strokePaint);

        // Every remaining line uses dotRadius - strokeWidth, which is 10 - 5 = 5 px for unit 21.
        // This width stays in place until the reset near the top of the next onDraw.
        strokePaint.setStrokeWidth(dotRadius - strokeWidth);
        // From here on, points are written as (x, y) in units from halfWidth and from the pin row,
        // with negative y pointing up. This path gathers every subpath until its drawPath, after
        // the trace that ends at (-14, -30).
        path.reset();
        // The right-hand trace begins exactly where the right outer leg ended, at (6, -6). It
        // climbs, angles right and ends at a dot at (18, -30), which for unit 21 and height 1920
        // is x = 918, y = 906.
        path.moveTo(halfWidth + step6, height - bottomOffset - step6);
        path.lineTo(halfWidth + step6, height - bottomOffset - step12);
        path.lineTo(halfWidth + step10, height - bottomOffset - step16);
        path.lineTo(halfWidth + step10, height - bottomOffset - step22);
        path.lineTo(halfWidth + unit * 18, height - bottomOffset - unit * 30);
        canvas.drawCircle(halfWidth + unit * 18, height - bottomOffset - unit * 30, dotRadius, fillPaint);

        // This trace runs (12, -19) to (12, -22), then diagonally to (16, -26). The next trace
        // starts at (17, -27), one diagonal unit further, so the two end dots nearly touch while
        // the subpaths stay separate.
        canvas.drawCircle(halfWidth + step12, height - bottomOffset - unit * 19, dotRadius, fillPaint);
        path.moveTo(halfWidth + step12, height - bottomOffset - unit * 19);
        path.lineTo(halfWidth + step12, height - bottomOffset - unit * 22);
        path.lineTo(halfWidth + unit * 16, height - bottomOffset - unit * 26);
        canvas.drawCircle(halfWidth + unit * 16, height - bottomOffset - unit * 26, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + unit * 17, height - bottomOffset - unit * 27, dotRadius, fillPaint);
        path.moveTo(halfWidth + unit * 17, height - bottomOffset - unit * 27);
        path.lineTo(halfWidth + unit * 20, height - bottomOffset - unit * 30);
        canvas.drawCircle(halfWidth + unit * 20, height - bottomOffset - unit * 30, dotRadius, fillPaint);

        // A single 45-degree diagonal from (14, -22) to (22, -30). Its end dot lines up with those
        // at (18, -30) and (20, -30), two units apart.
        canvas.drawCircle(halfWidth + unit * 14, height - bottomOffset - unit * 22, dotRadius, fillPaint);
        path.moveTo(halfWidth + unit * 14, height - bottomOffset - unit * 22);
        path.lineTo(halfWidth + unit * 22, height - bottomOffset - unit * 30);
        canvas.drawCircle(halfWidth + unit * 22, height - bottomOffset - unit * 30, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + unit * 14, height - bottomOffset - unit * 28, dotRadius, fillPaint);
        path.moveTo(halfWidth + unit * 14, height - bottomOffset - unit * 28);
        // A hook: diagonal up to (21, -35), two units right, two units down, then diagonally back
        // to a dot at (21, -31).
        path.lineTo(halfWidth + unit * 21, height - bottomOffset - unit * 35);
        path.lineTo(halfWidth + unit * 23, height - bottomOffset - unit * 35);
        path.lineTo(halfWidth + unit * 23, height - bottomOffset - unit * 33);
        path.lineTo(halfWidth + unit * 21, height - bottomOffset - unit * 31);
        canvas.drawCircle(halfWidth + unit * 21, height - bottomOffset - unit * 31, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + unit * 18, height - bottomOffset - unit * 34, dotRadius, fillPaint);
        // This long trace changes direction through one-unit diagonals, for example (2, -21) to
        // (1, -20), so its corners read as chamfered. From (18, -34) it drops to (8, -24), runs
        // down to x = 6, crosses above the centre at -20 units, and ends at (-2, -29).
        path.moveTo(halfWidth + unit * 18, height - bottomOffset - unit * 34);
        path.lineTo(halfWidth + step8, height - bottomOffset - unit * 24);
        path.lineTo(halfWidth + step8, height - bottomOffset - unit * 18);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 16);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 18);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 24);
        path.lineTo(halfWidth + step5, height - bottomOffset - unit * 25);
        path.lineTo(halfWidth + step3, height - bottomOffset - unit * 25);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 24);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 21);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 20);
        path.lineTo(halfWidth - unit, height - bottomOffset - unit * 20);
        path.lineTo(halfWidth - step2, height - bottomOffset - unit * 21);
        path.lineTo(halfWidth - step2, height - bottomOffset - unit * 29);

        canvas.drawCircle(halfWidth - step2, height - bottomOffset - unit * 29, dotRadius, fillPaint);

        // Eight traces start on dots six units above the pin row, at x = +4, +2, 0, -2, -4, -6, -8
        // and -10. That is two units above the tops of the legs beneath them, leaving a visible
        // gap.
        canvas.drawCircle(halfWidth + step4, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth + step4, height - bottomOffset - step6);
        path.lineTo(halfWidth + step4, height - bottomOffset - step10);
        canvas.drawCircle(halfWidth + step4, height - bottomOffset - step10, dotRadius, fillPaint);

        // This trace rises to (2, -11), then diagonals right to (5, -14). It stays apart from the
        // vertical trace that starts at (4, -16) just above.
        canvas.drawCircle(halfWidth + step2, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth + step2, height - bottomOffset - step6);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 11);
        path.lineTo(halfWidth + step5, height - bottomOffset - unit * 14);
        canvas.drawCircle(halfWidth + step5, height - bottomOffset - unit * 14, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + step4, height - bottomOffset - unit * 16, dotRadius, fillPaint);
        path.moveTo(halfWidth + step4, height - bottomOffset - unit * 16);
        path.lineTo(halfWidth + step4, height - bottomOffset - unit * 22);
        canvas.drawCircle(halfWidth + step4, height - bottomOffset - unit * 22, dotRadius, fillPaint);

        // These adjacent traces follow one pattern: up to -12 units, then a two-unit 45-degree jog
        // to a dot at -14. Traces at x = 0, -2 and -4 jog right, and those at -6 and -8 jog left.
        // The trace at 0 continues up to (2, -18).
        canvas.drawCircle(halfWidth, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth, height - bottomOffset - step6);
        path.lineTo(halfWidth, height - bottomOffset - unit * 12);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 14);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 18);
        canvas.drawCircle(halfWidth + step2, height - bottomOffset - unit * 18, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - unit * 2, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 2, height - bottomOffset - step6);
        path.lineTo(halfWidth - unit * 2, height - bottomOffset - unit * 12);
        path.lineTo(halfWidth, height - bottomOffset - unit * 14);
        canvas.drawCircle(halfWidth, height - bottomOffset - unit * 14, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - unit * 4, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 4, height - bottomOffset - step6);
        path.lineTo(halfWidth - unit * 4, height - bottomOffset - unit * 12);
        path.lineTo(halfWidth - unit * 2, height - bottomOffset - unit * 14);
        canvas.drawCircle(halfWidth - unit * 2, height - bottomOffset - unit * 14, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - unit * 6, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 6, height - bottomOffset - step6);
        path.lineTo(halfWidth - unit * 6, height - bottomOffset - unit * 12);
        path.lineTo(halfWidth - unit * 8, height - bottomOffset - unit * 14);
        canvas.drawCircle(halfWidth - unit * 8, height - bottomOffset - unit * 14, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - unit * 8, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 8, height - bottomOffset - step6);
        path.lineTo(halfWidth - unit * 8, height - bottomOffset - unit * 12);
        path.lineTo(halfWidth - unit * 10, height - bottomOffset - unit * 14);
        canvas.drawCircle(halfWidth - unit * 10, height - bottomOffset - unit * 14, dotRadius, fillPaint);

        // This trace bends out to x = -13, climbs, bends back to x = -9 and ends at -28. A second
        // trace resumes at -30, detours two units left between -35 and -39, and returns to (-9,
        // -41), which is x = 351, y = 675 for unit 21 and height 1920.
        canvas.drawCircle(halfWidth - unit * 10, height - bottomOffset - step6, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 10, height - bottomOffset - step6);
        path.lineTo(halfWidth - unit * 10, height - bottomOffset - unit * 11);
        path.lineTo(halfWidth - unit * 13, height - bottomOffset - unit * 14);
        path.lineTo(halfWidth - unit * 13, height - bottomOffset - unit * 20);
        path.lineTo(halfWidth - unit * 9, height - bottomOffset - unit * 24);
        path.lineTo(halfWidth - unit * 9, height - bottomOffset - unit * 28);
        canvas.drawCircle(halfWidth - unit * 9, height - bottomOffset - unit * 28, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - unit * 9, height - bottomOffset - unit * 30, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 9, height - bottomOffset - unit * 30);
        path.lineTo(halfWidth - unit * 9, height - bottomOffset - unit * 33);
        path.lineTo(halfWidth - unit * 11, height - bottomOffset - unit * 35);
        path.lineTo(halfWidth - unit * 11, height - bottomOffset - unit * 39);
        path.lineTo(halfWidth - unit * 9, height - bottomOffset - unit * 41);
        canvas.drawCircle(halfWidth - unit * 9, height - bottomOffset - unit * 41, dotRadius, fillPaint);

        // A short trace on the far left that edges one unit left, climbs, then steps two units
        // right to a dot at (-14, -30).
        canvas.drawCircle(halfWidth - unit * 15, height - bottomOffset - unit * 20, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 15, height - bottomOffset - unit * 20);
        path.lineTo(halfWidth - unit * 16, height - bottomOffset - unit * 21);
        path.lineTo(halfWidth - unit * 16, height - bottomOffset - unit * 25);
        path.lineTo(halfWidth - unit * 14, height - bottomOffset - unit * 27);
        path.lineTo(halfWidth - unit * 14, height - bottomOffset - unit * 30);
        canvas.drawCircle(halfWidth - unit * 14, height - bottomOffset - unit * 30, dotRadius, fillPaint);
        // One drawPath strokes everything added since the last reset, over the dots already drawn
        // in this group.
        canvas.drawPath(path, strokePaint);

        // A new path for the far-left group. Its first trace starts at the top of the left outer
        // leg, (-12, -6), mirroring how the right-hand trace starts from the right outer leg.
        path.reset();
        path.moveTo(halfWidth - step12, height - bottomOffset - step6);
        path.lineTo(halfWidth - step12, height - bottomOffset - step10);
        path.lineTo(halfWidth - step16, height - bottomOffset - unit * 14);
        path.lineTo(halfWidth - step16, height - bottomOffset - unit * 18);
        path.lineTo(halfWidth - unit * 18, height - bottomOffset - step20);
        path.lineTo(halfWidth - unit * 18, height - bottomOffset - unit * 26);
        path.lineTo(halfWidth - unit * 16, height - bottomOffset - unit * 28);
        path.lineTo(halfWidth - unit * 16, height - bottomOffset - unit * 32);
        path.lineTo(halfWidth - unit * 18, height - bottomOffset - unit * 34);
        path.lineTo(halfWidth - unit * 18, height - bottomOffset - unit * 38);
        canvas.drawCircle(halfWidth - unit * 18, height - bottomOffset - unit * 38, dotRadius, fillPaint);
        // Dots at (-18, -29) and, further down, (-18, -28) start two separate traces one unit
        // apart. One heads up-left and the other down-left. With unit 21 and dotRadius 10, the
        // centres are 21 px apart, so the dots nearly touch and read as one joint.
        canvas.drawCircle(halfWidth - unit * 18, height - bottomOffset - unit * 29, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 18, height - bottomOffset - unit * 29);
        path.lineTo(halfWidth - unit * 20, height - bottomOffset - unit * 31);
        path.lineTo(halfWidth - unit * 20, height - bottomOffset - unit * 39);
        path.lineTo(halfWidth - unit * 18, height - bottomOffset - unit * 41);
        path.lineTo(halfWidth - unit * 17, height - bottomOffset - unit * 41);
        // The same near-touching pair appears here: one trace ends at (-17, -41) and the next
        // starts at (-17, -40).
        canvas.drawCircle(halfWidth - unit * 17, height - bottomOffset - unit * 41, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - unit * 17, height - bottomOffset - unit * 40, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 17, height - bottomOffset - unit * 40);
        path.lineTo(halfWidth - unit * 15, height - bottomOffset - unit * 39);
        path.lineTo(halfWidth - unit * 15, height - bottomOffset - unit * 34);
        path.lineTo(halfWidth - unit * 12, height - bottomOffset - unit * 31);
        path.lineTo(halfWidth - unit * 12, height - bottomOffset - unit * 26);
        canvas.drawCircle(halfWidth - unit * 12, height - bottomOffset - unit * 26, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - unit * 18, height - bottomOffset - unit * 28, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 18, height - bottomOffset - unit * 28);
        path.lineTo(halfWidth - unit * 20, height - bottomOffset - unit * 26);
        path.lineTo(halfWidth - unit * 20, height - bottomOffset - unit * 18);
        path.lineTo(halfWidth - unit * 17, height - bottomOffset - unit * 15);
        canvas.drawCircle(halfWidth - unit * 17, height - bottomOffset - unit * 15, dotRadius, fillPaint);
        canvas.drawPath(path, strokePaint);

        // A separate path for this group, so its lines are stroked just after its own dots rather
        // than together with the previous group.
        path.reset();
        canvas.drawCircle(halfWidth - unit * 13, height - bottomOffset - unit * 23, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 13, height - bottomOffset - unit * 23);
        path.lineTo(halfWidth - unit * 11, height - bottomOffset - unit * 25);
        path.lineTo(halfWidth - unit * 11, height - bottomOffset - unit * 31);
        path.lineTo(halfWidth - unit * 13, height - bottomOffset - unit * 33);
        path.lineTo(halfWidth - unit * 13, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth - unit * 12, height - bottomOffset - unit * 43);
        path.lineTo(halfWidth - unit * 10, height - bottomOffset - unit * 43);
        // Another near-touching joint: one trace ends at (-10, -43) and the next begins one unit
        // higher at (-10, -44), then descends with a one-unit jog left between -37 and -35.
        canvas.drawCircle(halfWidth - unit * 10, height - bottomOffset - unit * 43, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth - unit * 10, height - bottomOffset - unit * 44, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 10, height - bottomOffset - unit * 44);
        path.lineTo(halfWidth - unit * 9, height - bottomOffset - unit * 44);
        path.lineTo(halfWidth - unit * 7, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth - unit * 7, height - bottomOffset - unit * 38);
        path.lineTo(halfWidth - unit * 7, height - bottomOffset - unit * 38);
        path.lineTo(halfWidth - unit * 8, height - bottomOffset - unit * 37);
        path.lineTo(halfWidth - unit * 8, height - bottomOffset - unit * 35);
        path.lineTo(halfWidth - unit * 7, height - bottomOffset - unit * 34);
        path.lineTo(halfWidth - unit * 7, height - bottomOffset - unit * 24);
        canvas.drawCircle(halfWidth - unit * 7, height - bottomOffset - unit * 24, dotRadius, fillPaint);
        canvas.drawPath(path, strokePaint);

        // This group reaches 44 units above the pin row, which is y = 1536 - 924 = 612 for unit 21
        // and height 1920.
        path.reset();
        canvas.drawCircle(halfWidth - unit * 6, height - bottomOffset - unit * 36, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit * 6, height - bottomOffset - unit * 36);
        path.lineTo(halfWidth - unit * 6, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth - unit * 4, height - bottomOffset - unit * 44);
        path.lineTo(halfWidth - unit * 2, height - bottomOffset - unit * 44);
        canvas.drawCircle(halfWidth - unit * 2, height - bottomOffset - unit * 44, dotRadius, fillPaint);
        // The trace from (-1, -44) weaves one unit left and back, then runs straight down to a dot
        // at (0, -22).
        canvas.drawCircle(halfWidth - unit, height - bottomOffset - unit * 44, dotRadius, fillPaint);
        path.moveTo(halfWidth - unit, height - bottomOffset - unit * 44);
        path.lineTo(halfWidth, height - bottomOffset - unit * 43);
        path.lineTo(halfWidth, height - bottomOffset - unit * 40);
        path.lineTo(halfWidth - unit, height - bottomOffset - unit * 39);
        path.lineTo(halfWidth - unit, height - bottomOffset - unit * 32);
        path.lineTo(halfWidth, height - bottomOffset - unit * 31);
        path.lineTo(halfWidth, height - bottomOffset - unit * 22);
        canvas.drawCircle(halfWidth, height - bottomOffset - unit * 22, dotRadius, fillPaint);

        // From (-2, -42) this trace steps left to x = -4, jogs one unit right between -33 and -31,
        // and descends to a dot at (-5, -14).
        canvas.drawCircle(halfWidth - step2, height - bottomOffset - unit * 42, dotRadius, fillPaint);
        path.moveTo(halfWidth - step2, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth - step4, height - bottomOffset - unit * 40);
        path.lineTo(halfWidth - step4, height - bottomOffset - unit * 34);
        path.lineTo(halfWidth - step3, height - bottomOffset - unit * 33);
        path.lineTo(halfWidth - step3, height - bottomOffset - unit * 32);
        path.lineTo(halfWidth - step4, height - bottomOffset - unit * 31);
        path.lineTo(halfWidth - step4, height - bottomOffset - unit * 22);
        path.lineTo(halfWidth - step5, height - bottomOffset - unit * 21);
        path.lineTo(halfWidth - step5, height - bottomOffset - unit * 14);
        canvas.drawCircle(halfWidth - step5, height - bottomOffset - unit * 14, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - step7, height - bottomOffset - unit * 16, dotRadius, fillPaint);
        path.moveTo(halfWidth - step7, height - bottomOffset - unit * 16);
        path.lineTo(halfWidth - step7, height - bottomOffset - unit * 22);
        canvas.drawCircle(halfWidth - step7, height - bottomOffset - unit * 22, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - step10, height - bottomOffset - unit * 16, dotRadius, fillPaint);
        path.moveTo(halfWidth - step10, height - bottomOffset - unit * 16);
        path.lineTo(halfWidth - step10, height - bottomOffset - unit * 20);
        canvas.drawCircle(halfWidth - step10, height - bottomOffset - unit * 20, dotRadius, fillPaint);

        // Two parallel horizontal traces, two units apart at -16 and -18, run from three units
        // left of centre to one unit right, with dots at both ends.
        canvas.drawCircle(halfWidth - step3, height - bottomOffset - unit * 16, dotRadius, fillPaint);
        path.moveTo(halfWidth - step3, height - bottomOffset - unit * 16);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 16);
        canvas.drawCircle(halfWidth + unit, height - bottomOffset - unit * 16, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth - step3, height - bottomOffset - unit * 18, dotRadius, fillPaint);
        path.moveTo(halfWidth - step3, height - bottomOffset - unit * 18);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 18);
        canvas.drawCircle(halfWidth + unit, height - bottomOffset - unit * 18, dotRadius, fillPaint);

        // Strokes this group's lines over the dots drawn since its reset.
        canvas.drawPath(path, strokePaint);

        // The last group adds height / 10 or height / 5 to the unit offsets. Its top stretches
        // with the screen height while the rest of the figure scales only with width. With height
        // 1920 and unit 21, the end at 41 units plus height / 10 lies at y = 1536 - 861 - 192 =
        // 483.
        path.reset();
        canvas.drawCircle(halfWidth + unit, height - bottomOffset - unit * 32, dotRadius, fillPaint);
        path.moveTo(halfWidth + unit, height - bottomOffset - unit * 32);
        path.lineTo(halfWidth, height - bottomOffset - unit * 33);
        path.lineTo(halfWidth, height - bottomOffset - unit * 38);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 39);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 43);
        path.lineTo(halfWidth + step4, height - bottomOffset - unit * 45);
        path.lineTo(halfWidth + step4, height - bottomOffset - unit * 41 - height / 10);
        canvas.drawCircle(halfWidth + step4, height - bottomOffset - unit * 41 - height / 10, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth + step3, height - bottomOffset - unit * 42, dotRadius, fillPaint);
        path.moveTo(halfWidth + step3, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 44);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 42 - height / 10);
        path.lineTo(halfWidth + step3, height - bottomOffset - unit * 45 - height / 10);
        path.lineTo(halfWidth + step3, height - bottomOffset - unit * 42 - height / 5);

        // The topmost point, 44 units plus height / 5 up, falls at y = 1536 - 924 - 384 = 228 in
        // the example. For a wide, short size such as 1920 by 1080, unit is 38 and this point
        // lands at y = -1024, off the top of the canvas.
        path.lineTo(halfWidth + step5, height - bottomOffset - unit * 44 - height / 5);
        canvas.drawCircle(halfWidth + step5, height - bottomOffset - unit * 44 - height / 5, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + step5, height - bottomOffset - unit * 41 - height / 5, dotRadius, fillPaint);
        // This trace steps down through the bands, from the height / 5 level to the height / 10
        // level and then to plain unit offsets, moving one unit right at each drop. Its vertical
        // runs between bands change length with height. It then turns back left along -27 units to
        // end at (1, -33).
        path.moveTo(halfWidth + step5, height - bottomOffset - unit * 41 - height / 5);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 40 - height / 5);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 44 - height / 10);
        path.lineTo(halfWidth + step7, height - bottomOffset - unit * 43 - height / 10);
        path.lineTo(halfWidth + step7, height - bottomOffset - unit * 44);
        path.lineTo(halfWidth + step8, height - bottomOffset - unit * 43);
        path.lineTo(halfWidth + step8, height - bottomOffset - unit * 28);
        path.lineTo(halfWidth + step7, height - bottomOffset - unit * 27);
        path.lineTo(halfWidth + step3, height - bottomOffset - unit * 27);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 28);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 32);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 33);

        canvas.drawCircle(halfWidth + unit, height - bottomOffset - unit * 33, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + unit, height - bottomOffset - unit * 36, dotRadius, fillPaint);
        // Starting at (1, -36), this trace climbs right to (7, -42), runs down to -30, and returns
        // left and up to a dot at (5, -37). That dot sits one unit from the end of the short
        // vertical trace from (5, -32) to (5, -38).
        path.moveTo(halfWidth + unit, height - bottomOffset - unit * 36);
        path.lineTo(halfWidth + unit, height - bottomOffset - unit * 37);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 38);
        path.lineTo(halfWidth + step2, height - bottomOffset - unit * 39);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth + step7, height - bottomOffset - unit * 42);
        path.lineTo(halfWidth + step7, height - bottomOffset - unit * 30);
        path.lineTo(halfWidth + step6, height - bottomOffset - unit * 29);
        path.lineTo(halfWidth + step4, height - bottomOffset - unit * 29);
        path.lineTo(halfWidth + step3, height - bottomOffset - unit * 30);
        path.lineTo(halfWidth + step3, height - bottomOffset - unit * 35);
        path.lineTo(halfWidth + step5, height - bottomOffset - unit * 37);
        canvas.drawCircle(halfWidth + step5, height - bottomOffset - unit * 37, dotRadius, fillPaint);

        canvas.drawCircle(halfWidth + step5, height - bottomOffset - unit * 32, dotRadius, fillPaint);
        path.moveTo(halfWidth + step5, height - bottomOffset - unit * 32);
        path.lineTo(halfWidth + step5, height - bottomOffset - unit * 38);
        canvas.drawCircle(halfWidth + step5, height - bottomOffset - unit * 38, dotRadius, fillPaint);

        // The last trace also descends from the height / 5 band through the height / 10 band. It
        // ends on a dot at (10, -30), which is x = 750, y = 906 in the example.
        canvas.drawCircle(halfWidth + step7, height - bottomOffset - unit * 44 - height / 5, dotRadius, fillPaint);
        path.moveTo(halfWidth + step7, height - bottomOffset - unit * 44 - height / 5);
        path.lineTo(halfWidth + step8, height - bottomOffset - unit * 43 - height / 5);
        path.lineTo(halfWidth + step8, height - bottomOffset - unit * 44 - height / 10);
        path.lineTo(halfWidth + step9, height - bottomOffset - unit * 43 - height / 10);
        path.lineTo(halfWidth + step9, height - bottomOffset - unit * 38 - height / 10);
        canvas.drawCircle(halfWidth + step9, height - bottomOffset - unit * 38 - height / 10, dotRadius, fillPaint);
        canvas.drawCircle(halfWidth + step9, height - bottomOffset - unit * 37 - height / 10, dotRadius, fillPaint);
        path.moveTo(halfWidth + step9, height - bottomOffset - unit * 37 - height / 10);
        path.lineTo(halfWidth + step9, height - bottomOffset - unit * 34 - height / 10);
        path.lineTo(halfWidth + step10, height - bottomOffset - unit * 33 - height / 10);
        path.lineTo(halfWidth + step10, height - bottomOffset - unit * 30);
        canvas.drawCircle(halfWidth + step10, height - bottomOffset - unit * 30, dotRadius, fillPaint);
        // Strokes every subpath added since this group's reset, including the height-dependent
        // ones, on top of this group's dots.
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Always true here. Within this class it lets the constructor use a caller's accent colour in
     * place of a preset.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

}
