/*
 * Paints a solid background in the chosen palette's second colour, then overlays rows of fixed
 * text drawn along slanted straight paths in a custom font. The constructor selects the palette by
 * option, derives step from the width, loads the font asset and builds three paints. onDraw reuses
 * the single path field, first for the background rectangle and then for each text row in turn.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.LinkedList;
import java.util.List;

public class ScrollingTextWallpaper extends WallpaperBase {

    Paint primaryPaint,secondaryPaint;
    Path path ;
    Typeface font;
    /**
     * These are ints, so step (width/60) and the row spacing (height/20) use integer division.
     */
    int width,height,step;
    Paint textPaint;
    /**
     * Index 0 is the primary colour, index 1 the background and index 2 the text colour.
     */
    String[] palette;

    public ScrollingTextWallpaper(Context ctx, int width, int height, int option) {
        super(ctx);
        long lastFrameTime = System.currentTimeMillis();

        List<String[]> pallet = getPossibleColorList();
        // Any option outside 0 to 9 falls back to the first of the ten palettes.
        if (pallet == null || option < 0 || option >= pallet.size()) {
            option = 0;
        }
        palette = pallet.get(option);

        this.width = width;
        this.height = height;
        // For example, width 1080 gives step 18 and a text size of 72.
        step = width / 60;
        int heightStep = height / 60;

        //font
        font = Typeface.createFromAsset(ctx.getAssets(), "fonts/doves.ttf");

        //primary paint
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setColor(Color.parseColor(palette[0]));

        //secondary paint
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(Color.parseColor(palette[1]));

        //text paint
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(font);
        textPaint.setTextSize(step * 4);
        textPaint.setColor(Color.parseColor(palette[2]));

        //paths
        path = new Path();
        Path path1 = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();
        Path path5 = new Path();
        Path path6 = new Path();
        Path path7 = new Path();
        Path path8 = new Path();

        int boatsHorizontalStep = width / 8;

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> res = new LinkedList<>();
        res.add(new String[]{
                "#ffffff",
                "#4E5A43",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#041432",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#104C50",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#125437",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#0B320D",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#2E320B",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#3E1D0E",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#300A1A",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#2A0A30",
                "#33ffffff",
        });
        res.add(new String[]{
                "#ffffff",
                "#46462E",
                "#33ffffff",
        });
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long lastFrameTime = System.currentTimeMillis();

        //background
       path.reset();
       path.moveTo(0, 0);
       path.lineTo(width, 0);
       path.lineTo(width, height);
       path.lineTo(0, height);
       path.lineTo(0, 0);
       // The closed rectangle spans width by height and is filled with the background colour.
       canvas.drawPath(path,secondaryPaint);

        //slanted text lines
        String[] eq={
                "Be yourself; everyone else is already taken.",
                "The information contained in this website is",
                " for general information purposes only.",
                " The information is provided by Example Studio ",
                " keep the information up to date and correct, ",
                "we make no representations or warranties of any ",
                "kind, express or implied, about the completeness, ",
                "accuracy, reliability, suitability or availability ",
                "with respect to the website or the information, ",
                "products, services, or related graphics  ",
                "contained on the website for any purpose. ",
                "Any reliance you place on such information ",
                "is therefore strictly at your own risk",
                "The Android apps that Example Studio ",
                "creates are always outfitted with a broad",
                " range of features that enables our clients",
                " to execute different marketing and",
                " revenue generating strategies through ",
                "their Android app bottom of the screen.",
                "download icon on the top right.",
                "Enter the URL of the YouTube video ",
                "you want to download as an MP3. Click ",
                "enter' on your keyboard. As the video plays",
                " you'll see download options at the "
        };
        // Counts rows and indexes eq, so row n shows eq[n].
        int step_top_2=0;
        // With height 2000 the spacing is 100 and i runs -100, 0, …, 1900, which gives 21 rows
        // that use entries 0 to 20 of the 24 in eq.
        for(int i=-(height/20) ; i<height; i+=height/20, step_top_2++){
            path.reset();
           // Each row starts step pixels in at y = i + height/20 and ends at the right edge
           // height/20 lower, which produces the downward slant. For i 0, width 1080 and height
           // 2000 it runs from (18,100) to (1080,200).
           path.moveTo(step,i+height/20);
           path.lineTo(width,i+(height/10));


        // The glyphs are laid along the path from its start, with zero horizontal and vertical
        // offset.
        canvas.drawTextOnPath(eq[step_top_2] ,path,0,0,textPaint);
        }

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
