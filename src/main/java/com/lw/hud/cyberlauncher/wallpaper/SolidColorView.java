/*
 * Fills the whole view with one color painted over black, so the translucent palette entries show
 * as dark tints. The color is chosen once in the constructor, and every draw repeats the same two
 * fills.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.List;

public class SolidColorView extends WallpaperBase {

    /**
     * colorIndex -1 with a non-null accent uses the accent. Otherwise the index picks a palette
     * entry, and any out-of-range index falls back to the first one.
     */
    public SolidColorView(Context context, int width, int height, int colorIndex, String accentColor) {
        super(context);
        System.currentTimeMillis();
        if (isAnimated() && colorIndex == -1 && accentColor != null){
            // accentColor must be six hex digits once it has the alpha prefix 26, or
            // Color.parseColor in onDraw throws.
            colors = new String[]{"#26" + accentColor};
        }else {
            List<String[]> lst = getPossibleColorList();
            if (lst != null && colorIndex >= 0 && colorIndex < lst.size()) {
                colors = lst.get(colorIndex);
            } else {
                colors = lst.get(0);
            }
        }
    }

    String[] colors;

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty-one single-color entries. The first and last are opaque six-digit colors, and the
        // rest carry alpha 26.
        List<String[]> lst = new LinkedList<>();
        lst.add(new String[]{"#000000"});
        lst.add(new String[]{"#26FFCD02"});
        lst.add(new String[]{"#260BD318"});
        lst.add(new String[]{"#2687CEFA"});
        lst.add(new String[]{"#2601FDD7"});
        lst.add(new String[]{"#26FF2D55"});
        lst.add(new String[]{"#26C86EDF"});
        lst.add(new String[]{"#26808000"});
        lst.add(new String[]{"#26F0A30A"});
        lst.add(new String[]{"#26A04000"});
        lst.add(new String[]{"#26CCCCCC"});
        lst.add(new String[]{"#2676608A"});
        lst.add(new String[]{"#2687794E"});
        lst.add(new String[]{"#26D80073"});
        lst.add(new String[]{"#266D8764"});
        lst.add(new String[]{"#26825A2C"});
        lst.add(new String[]{"#264d79ff"});
        lst.add(new String[]{"#26ff6600"});
        lst.add(new String[]{"#266A00FF"});
        lst.add(new String[]{"#261BA1E2"});
        lst.add(new String[]{"#F2F2F2"});
        return lst;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // drawColor blends with SRC_OVER, so this second fill mixes with the black beneath it.
        canvas.drawColor(Color.parseColor(colors[0]));
    }
    @Override
    public boolean isAnimated() {
        return true;
    }
}
