/*
 * Builds a fixed web of straight line segments once, scaled to the given width and height, and
 * paints it over a black background in a single translucent colour. The constructor picks that
 * colour, either from a caller-supplied hex string or from the preset list, then sizes two strokes
 * and fills the shared path. onDraw only replays that path, so the geometry stays tied to the size
 * passed at construction.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitLineBackground extends WallpaperBase {
    /**
     * Single-entry colour array; only index 0 is read.
     */
    String[] palette;
    Path path;
    Paint thinPaint;
    Paint thickPaint;

    public CircuitLineBackground(Context context,  int width, int height, int paletteId, String color) {
            super(context);
        System.currentTimeMillis();
        // isAnimated always returns true here, so the custom colour is used whenever paletteId is
        // -1 and a colour string is given. The string gets the alpha prefix 26 added, so it must
        // be six hex digits (RRGGBB) for Color.parseColor to accept the #AARRGGBB result; anything
        // else makes parseColor throw IllegalArgumentException.
        if (isAnimated() && paletteId == -1 && color != null)  {
            this.palette = new String[]{"#26" + color};
        } else {
            // Negative or out-of-range ids fall back to the first preset.
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList != null && paletteId >= 0 && paletteId < paletteList.size()) {
                this.palette = paletteList.get(paletteId);
            } else {
                this.palette = paletteList.get(0);
            }
        }
        // All sizes come from the width by integer division; e.g. width 1050 gives quo 30, tt 60,
        // len 120 and hlen 15. Widths under 35 make quo 0, so both strokes get width 0, which
        // Android draws as a one-pixel hairline.
        int quo = width / 35;
        int tt = quo * 2;
        int len  = quo * 4;
        int hlen = quo/2;

        int w2 = width/2;
        int w3 = width/3;
        int w4 = width/4;
        int w5 = width/5;
        int w7 = width/7;
        int w15 = width/15;

        int h2 = height/2;
        int h3 = height/3;
        int h4 = height/4;
        int h5 = height/5;

        path = new Path();
        // Thin stroke, hlen wide (15 px in the example), anti-aliased.
        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinPaint.setColor(Color.parseColor(palette[0]));
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setStrokeWidth(hlen);

        // Thick stroke, tt wide (60 px in the example), drawn without anti-aliasing.
        thickPaint = new Paint();
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setColor(Color.parseColor(palette[0]));
        thickPaint.setStrokeWidth(tt);

        path.reset();

        // Segments radiate from a few hub points that are reused by coordinates: (w7,h4), (w2,h2),
        // (width-tt,h3), (w2-tt,h2) and (width-w4,height-h4). Each moveTo back to a hub starts a
        // new open subpath, so a branch is not joined to the end of the previous line.
        path.moveTo(0, h2);
        path.lineTo(w7, h4);
        path.lineTo(w15, 0);
        path.moveTo(w7, h4);
        path.lineTo(0, h5);
        path.moveTo(w7, h4);
        path.lineTo(w2, h2);
        path.lineTo(w3, 0);
        path.moveTo(w2, h2);
        path.lineTo(w3 + tt, 0);
        path.moveTo(w2, h2);
        path.lineTo(width - tt, 0);
        path.moveTo(w2, h2);
        path.lineTo(width - tt, h3);
        path.lineTo(width, h3 - tt);
        path.moveTo(width - tt, h3);
        path.lineTo(width - tt, h3 + len);
        path.moveTo(width - tt, h3);
        path.lineTo(w7, h4);
        path.moveTo(width - tt, h3 + len);
        path.lineTo(w3, h4 + quo);
        path.lineTo(w2, h2);
        path.moveTo(width - tt, h3 + len);
        path.lineTo(w2 - tt, h2);
        path.lineTo(0, height - h3);
        path.moveTo(w2 - tt, h2);
        path.lineTo(0, height - h4);
        // From here one continuous subpath loops through several hubs and ends at the right edge
        // at (width,h2).
        path.moveTo(w2 - tt, h2);
        path.lineTo(w5, height);
        path.lineTo(width - w4, height - h4);
        path.lineTo(w2 - tt, h2);
        path.lineTo(w7, h4);
        path.lineTo(0, h2);
        path.lineTo(width - w4, height - h4);
        path.lineTo(width, h2);
        path.moveTo(width - w4, height - h4);
        path.lineTo(width, height);
        path.moveTo(width, h2);
        path.lineTo(width - tt, h2 - tt);
        path.moveTo(0, h2);
        path.lineTo(w7, h4);
        // close affects only the last subpath, the two-point segment from (0,h2) to (w7,h4).
        path.close();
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
                        "#2600FFFF",
                }
        );
        list.add(
                new String[]{
                        "#26FF0000"
                }
        );
        list.add(
                new String[]{
                        "#26FFCD02",
                }
        );
        list.add(
                new String[]{
                        "#260BD318",
                }
        );
        list.add(
                new String[]{
                        "#2687CEFA",
                }
        );
        list.add(
                new String[]{
                        "#26b3ffb3",
                }
        );
        list.add(
                new String[]{
                        "#26C86EDF",
                }
        );
        list.add(
                new String[]{
                        "#26808000",
                }
        );
        list.add(
                new String[]{
                        "#26F0A30A",
                }
        );
        list.add(
                new String[]{
                        "#26A04000",
                }
        );
        list.add(
                new String[]{
                        "#26CCCCCC",
                }
        );
        list.add(
                new String[]{
                    "#2676608A",
                }
        );
        list.add(
                new String[]{
                "#2687794E",
                }
        );
        list.add(
                new String[]{
                "#26D80073",
                }
        );
        list.add(
                new String[]{
                "#266D8764",
                }
        );
        list.add(
                new String[]{
                "#26825A2C",
                }
        );
        list.add(
                new String[]{
                "#264d79ff",
                }
        );
        list.add(
                new String[]{
                        "#26ff6600",
                }
        );
        list.add(
                new String[]{
                        "#266A00FF",
                }
        );
        list.add(
                new String[]{
                        "#261BA1E2",
                }
        );
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to opaque black each frame before the translucent strokes.
        canvas.drawColor(Color.BLACK);
        // The same path is stroked three times in the same translucent colour: thin, thick, thin.
        // With normal alpha blending the thin core is covered three times and the thick margin
        // once, so the centre of each line comes out more opaque than its edges.
        canvas.drawPath(path, thinPaint);
        canvas.drawPath(path, thickPaint);
        canvas.drawPath(path, thinPaint);
    }

}
