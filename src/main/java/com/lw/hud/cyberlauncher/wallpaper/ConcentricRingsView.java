/*
 * Draws filled concentric discs centred above the top edge, largest first, each in the next shade
 * of a fourteen-entry palette, so the screen shows bands of colour arcing down from the top. The
 * constructor only chooses the palette and stores the size. onDraw derives every radius from that
 * size and logs how long drawing took.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class ConcentricRingsView extends WallpaperBase {
    Paint ringPaint;
    int width;
    int height;
    long lastDrawTime;
    private final String[] colors;

    /**
     * An index outside the four palettes falls back to the first; this view has no custom-colour
     * option.
     */
    public ConcentricRingsView(Context context, int width, int height, int color_index) {
        super(context);
        List<String[]> colorList = this.getPossibleColorList();

        if (colorList != null && color_index >= 0 && color_index < colorList.size()) {
            this.colors = colorList.get(color_index);
        } else {
            this.colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        this.ringPaint = new Paint();
        this.ringPaint.setDither(true);
        this.ringPaint.setStyle(Paint.Style.FILL);
    }



    @Override
    public List<String[]> getPossibleColorList() {
     // Entries are bare hex digits; onDraw adds the "#".
     List<String[]> colorList = new LinkedList<>();
     colorList.add(new String[]{"82321c",
                 "983b21", "ae4326", "c34c2a", "d9542f", "dd6544", "e17659", "e4876d", "e89882", "ecaa97", "f0bbac","f4ccc1","f7ddd5","fbeeea"});
     colorList.add(new String[]{"400000",
                 "660000", "890000", "B30000", "CE0000", "E80404", "EB1212", "F04343", "FF6C6C", "F98585", "FFA1A1","FFB9B9","FAD1D1","FFE4E4"});
     colorList.add(new String[]{"006666",
                 "008080", "008E8E", "009B9B", "00AEAE", "00B9B9", "00C9C9", "00D5D5", "00E2E2", "00EFEF", "00FAFA","33FFFF","70FFFF","B6FFFF"});
     colorList.add(new String[]{"202020","404040",
                 "505050", "616161", "696969", "7A7A7A", "909090", "A5A5A5", "B2B2B2", "C1C1C1", "D0D0D0","E1E1E1","EEEEEE","FDFDFD"});
     return colorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the duration logged after the loop.
        this.lastDrawTime = System.currentTimeMillis();

        // Width 1080 and height 1920 give gap 108, centre (540, -240) and a start radius of 2268.
        // Shrinking by 213 each pass draws 11 discs before the radius drops below zero. i indexes
        // the palette, so the sizes used must keep the disc count within its fourteen entries.
        int gap = ((this.width / 60) * 6);
        int left = this.width / 2;
        int top =  -this.height / 8;
        int radius = (this.height / 8) + this.height + gap;
        int i = 0;
        while (radius > 0) {
            ringPaint.setColor(Color.parseColor("#" + this.colors[i]));
            canvas.drawCircle((float) left, (float) top, (float) radius, ringPaint);
            radius -= (this.height / 9);
            i++;
        }
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (System.currentTimeMillis() - lastDrawTime));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
