/*
 * Draws concentric filled circles whose shared centre sits above the top edge, so they show as
 * stacked arcs in one of four 14-colour ramps chosen by index. The constructor selects the ramp
 * and records the view size. onDraw derives every radius from that size and draws from the largest
 * circle to the smallest, so each smaller circle paints over the middle of the one before it.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class RingsView extends WallpaperBase {
    int width, height;
    Paint paint;
    /**
     * Hex colour codes without a leading '#'; onDraw adds the '#' before parsing.
     */
    private final String[] colors;

    public RingsView(Context context, int w, int h, int s) {
        super(context);
        List<String[]> pcl = getPossibleColorList();
        // An index s outside the list's range falls back to the first ramp.
        if (pcl != null && s >= 0 && s < pcl.size()) {
            colors = pcl.get(s);
        } else {
            colors = pcl.get(0);
        }

        Path clockPath = new Path();
        Paint clockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.width = w;
        this.height = h;
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> l = new LinkedList<>();
        String[] c1 = new String[]{
                "7f0f32", "94123b", "aa1443", "bf174c", "d41954", "d83065", "dd4776",
                "e15e87", "e57598", "ea8caa", "eea3bb", "f2bacc", "f6d1dd", "fbe8ee"};
        l.add(c1);
        String[] c2 = new String[]{
                "002808", "004B0F", "09621B", "13872A", "1B9A35", "2FB74A", "3AD459",
                "4CE56B", "5BF57A", "76FF92", "8AFFA2", "90FFA6", "ACFFBD", "C4FFD0"};
        l.add(c2);
        String[] c3 = new String[]{
                "170022", "240940", "330066", "4C0099", "6600CC", "7F00FF", "8E69AF",
                "9933FF", "AA54FF", "B870FF", "C992FF", "DDBAFF", "E5CCFF", "F2E5FF"};
        l.add(c3);
        String[] c4 = new String[]{
                "2F2F00", "555505", "6E6E00", "959501", "B6B603", "D1D100", "E2E200",
                "F3F300", "FFFF41", "FFFF7D", "FFFFB2", "FFFFD1", "FFFFE2", "FFFFEB"};
        l.add(c4);
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        int unit = width / 60; // base unit


        // The centre is height/8 above the view, so only the lower part of each circle is visible.
        int offH = -(height / 8); // offsetting the arc by height

        int r = width / 2;
        // Worked example for 1080x1920: unit is 18, the start radius is 240 + 1920 + 108 = 2268
        // and the step is 1920/9 = 213. The loop therefore draws 11 circles, radii 2268 down to
        // 138, using colours 0 to 10.
        int lR = (height / 8 + height + (unit * 6));
        int k = 0;
        // A new dithered fill paint is made each frame, and its colour is set again for every
        // circle.
        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        // k indexes colors, so the number of circles must stay within the 14 entries of a ramp.
        // Height must also be at least 9, so that the step height/9 is positive and the radius
        // actually shrinks.
        while (lR > 0) {
            int color = Color.parseColor("#" + colors[k]);
            paint.setColor(color);
            canvas.drawCircle(r, offH, lR, paint);
            k++;
            lR -= (height / 9);
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
