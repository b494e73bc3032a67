/*
 * Paints a night landscape: a solid sky, five overlapping triangular mountains, 35 dots as stars
 * and a crescent sun. Each palette holds eight colours used by position: index 0 for the sky and
 * for cutting the crescent, 1 to 5 for the mountains, 6 for the stars and 7 for the sun. The
 * constructor fixes the palette and the sun's geometry from the given size. onDraw repaints
 * everything and picks new random star positions on each call, so the stars move between redraws
 * while the rest stays in place.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MountainSunView extends WallpaperBase {
    int sunRadius;

    int sunX;

    int sunY;

    int width;
    int height;
    String[] palette;
    int glowOffset;
    Paint paint;
    Path mountainPath;

    public MountainSunView(Context context, int width, int height, int selectedPalette) {
        super(context);
        this.width = width;
        this.height = height;
        // How far the sun's covering circle is shifted; 18 px for a width of 1080.
        glowOffset = width/60;
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range index such as -1 falls back to the first palette.
        if(colorList == null || selectedPalette < 0 || selectedPalette >= colorList.size()){
            palette = colorList.get(0);
        }else{
            palette = colorList.get(selectedPalette);
        }
        // For 1080x1920 the sun's centre is (720, 729) and its radius is 135.
        sunX = width*2/3;
        sunY = height*38/100;
        sunRadius = width/8;
        mountainPath = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /**
     * Returns a value from x1 inclusive to x2 exclusive. x2 must exceed x1 or nextInt throws
     * IllegalArgumentException, so drawing the stars needs a height of at least 3.
     */
    public int randomX(int x1, int x2) {
        return new Random().nextInt(x2 - x1) + x1;
    }

    public int randomY(int y1, int y2) {
        return new Random().nextInt(y2 - y1) + y1;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        //Black STARS
        colorList.add(new String[]{"#000000", "#FF2b2621", "#292929", "#575757", "#7d7d7d", "#cccccc", "#ffffff", "#f2db0f"});
        //Starry night blue sky
        colorList.add(new String[]{"#213970", "#222A3A", "#292929", "#2F583B", "#3E6761", "#575757", "#ffffff", "#f2db0f"});
        //Neon Sky
        colorList.add(new String[]{"#846F86", "#556187", "#364469", "#252D54", "#0c142b", "#292929", "#ffffff", "#f2db0f"});
        //Mother of Pearl
        colorList.add(new String[]{"#ED8EAB", "#423643", "#575757", "#73545F", "#422630", "#292929", "#ffffff", "#f2db0f"});
        //Blackberry Cream
        colorList.add(new String[]{"#720017", "#7d7d7d", "#575757", "#2F583B", "#422630", "#292929", "#ffffff", "#f2db0f"});
        //Balamory Sky
        colorList.add(new String[]{"#C66296", "#556187", "#364469", "#252D54", "#0c142b", "#292929", "#ffffff", "#f2db0f"});

        return colorList;
    }


    @Override
    protected void onDraw(Canvas recanvas) {
        super.onDraw(recanvas);
        // The sky colour goes first; everything after it paints over it.
        recanvas.drawColor(Color.parseColor(palette[0]));
        //Draw five mountains
        //FIRST MOUNTAIN
        paint.setColor(Color.parseColor(palette[5]));
        // Mountains are drawn back to front, palette[5] to palette[1], so later ones cover earlier
        // ones. Resetting the path each time means only the current triangle is filled.
        mountainPath.reset();
        // Base corners may lie outside the view (negative x here, up to 150% of the width later);
        // the canvas clips them and keeps only the slopes on screen.
        mountainPath.moveTo(-width/6, height);
        mountainPath.lineTo(width*37/100, height*60/100);
        mountainPath.lineTo(width*92/100, height);
        mountainPath.close();
        recanvas.drawPath(mountainPath, paint);
        //SECOND MOUNTAIN
        paint.setColor(Color.parseColor(palette[4]));
        mountainPath.reset();
        mountainPath.moveTo(-width/2, height);
        mountainPath.lineTo(width*17/100, height*54/100);
        mountainPath.lineTo(width*81/100, height);
        mountainPath.close();
        recanvas.drawPath(mountainPath, paint);
        //THIRD MOUNTAIN
        paint.setColor(Color.parseColor(palette[3]));
        mountainPath.reset();
        mountainPath.moveTo(-width/7, height);
        mountainPath.lineTo(width*30/100, height*67/100);
        mountainPath.lineTo(width*3/4, height);
        mountainPath.close();
        recanvas.drawPath(mountainPath, paint);
        //FOURTH MOUNTAIN
        paint.setColor(Color.parseColor(palette[2]));
        mountainPath.reset();
        mountainPath.moveTo(0, height);
        mountainPath.lineTo(width*60/100, height*57/100);
        mountainPath.lineTo(width*120/100, height);
        mountainPath.close();
        recanvas.drawPath(mountainPath, paint);
        //FIFTH MOUNTAIN
        paint.setColor(Color.parseColor(palette[1]));
        mountainPath.reset();
        // The frontmost and tallest peak, at half the height and 7/8 of the width.
        mountainPath.moveTo(width/6, height);
        mountainPath.lineTo(width - width/8, height/2);
        mountainPath.lineTo(width*3/2, height);
        mountainPath.close();
        recanvas.drawPath(mountainPath, paint);

        //Draw thirty-five stars
        paint.setColor(Color.parseColor(palette[6]));
        //Twenty-five small stars
        for (int i = 0; i < 25; i++) {
            // Stars stay in the top third, while the highest peak sits at half the height, so a
            // star never lands on a mountain. Stars are drawn before the sun, which can cover
            // them.
            float smallStarX = randomX(0, width);
            float smallStarY = randomY(0, height/3);
            recanvas.drawCircle(smallStarX, smallStarY, 2f, paint);
        }
        //Three big stars
        for (int i = 0; i < 3; i++) {
            float bigStarX = randomX(0, width);
            float bigStarY = randomY(0, height/3);
            recanvas.drawCircle(bigStarX, bigStarY, 8f, paint);
        }
        //Seven Medium-sized
        for (int i = 0; i < 7; i++) {
            float mediumStarX = randomX(0, width);
            float mediumStarY = randomY(0, height/3);
            recanvas.drawCircle(mediumStarX, mediumStarY, 4f, paint);
        }

        //Sun
        paint.setColor(Color.parseColor(palette[7]));
        recanvas.drawCircle(sunX, sunY, sunRadius, paint);
        //Offset circle in the background colour turns the sun into a crescent
        paint.setColor(Color.parseColor(palette[0]));
        // A circle of the same radius in the sky colour, shifted up and left by glowOffset/2 (9 px
        // at width 1080), leaves only a lower-right rim of the sun showing.
        recanvas.drawCircle(sunX-glowOffset/2, sunY-glowOffset/2, sunRadius, paint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
