/*
 * Renders an animated night-sky wallpaper. Each frame fills the canvas black, scatters new random
 * star dots and draws five orbs whose radii grow and shrink, and each orb jumps to a random spot
 * at the low end of its cycle. Orb positions, radii and direction flags are fields, so they
 * persist across onDraw calls and every frame moves each orb one step. The three-colour palette is
 * fixed in the constructor, either built from a custom hex colour or picked from
 * getPossibleColorList by index, and every draw reads it.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GlowOrbWallpaper extends WallpaperBase {

    /**
     * Centre of orb 0. Like the other four pairs, it stays at the default (0, 0) until that orb
     * first reaches the low end of its cycle and is moved to a random point.
     */
    int circleX0, circleY0;
    int circleX1, circleY1;
    int circleX2, circleY2;
    int circleX3, circleY3;
    int circleX4, circleY4;

    /**
     * Current radius of each orb, changed by one per frame. The different start values, and the
     * different lower limits in setWallPaper19, keep the five orbs out of step; orbs 1 to 4 pass
     * through values below zero.
     */
    int pulse0 = 0, pulse1 = -4, pulse2 = -2, pulse3 = -6, pulse4 = -8;

    /**
     * False while the matching radius counts up and true while it counts down; setWallPaper19
     * flips it at each end of the range.
     */
    Boolean expanding0 = false, expanding1 = false, expanding2 = false, expanding3 = false, expanding4 = false;

    String[] palette; // 0 - glow, 1 - orbs, 2 - stars
    int screenWidth, screenHeight;

    Random random;

    public GlowOrbWallpaper(Context context, int width, int height, int selPaletteIndex, String customColor) {
        super(context);

        // isAnimated returns true here, so a custom colour is used only when the index is -1 and a
        // colour string is given. The string is joined after "#" and an alpha pair, so it must be
        // six hex digits for Color.parseColor to read "#AARRGGBB". A malformed string makes the
        // parseColor calls below throw IllegalArgumentException while the wallpaper is built.
        if (isAnimated() && selPaletteIndex == -1 && customColor != null) {
            palette = new String[3];
            // The glow entry gets the lower alpha (26) and the star entry the higher one (73), and
            // the orb entry stays opaque, matching the built-in palettes.
            String transparency = "26";
            palette[0] = "#"+transparency+customColor;

            palette[1] = "#"+customColor;

            transparency = "73";
            palette[2] = "#"+transparency+customColor;
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside the list, including -1 when no custom colour is passed, falls back
            // to the first palette.
            if (possibleColorList != null && selPaletteIndex >= 0 && selPaletteIndex < possibleColorList.size()) {
                palette = possibleColorList.get(selPaletteIndex);
            } else {
                palette = possibleColorList.get(0);
            }
        }

        screenWidth = width;
        screenHeight = height;

        // these paints and paths are set up here but not drawn by this wallpaper
        Paint glowOrbLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint glowOrbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint glowLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Path glowOrbLightPath = new Path();
        Path glowOrbStarPath = new Path();
        Path starLeftPath = new Path();
        Path starRightPath = new Path();
        Path starTopPath = new Path();
        Path starBottomPath = new Path();

        random = new Random();

        // All layout sizes derive from the width: at a width of 1080, unit is 27, progress 270,
        // lightOffset 864 and horizontalOffset 1620.
        int progress = width/4;
        int unit = width/40;
        int verticalOffset = height + height/4;
        int horizontalOffset = width + width/2;
        int lightOffset = unit * 32;

        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        configureStrokePaint(glowOrbLightPaint, unit/2, palette[1]);
        configureStrokePaint(glowOrbPaint, unit/4, palette[1]);
        configureStrokePaint(glowLightPaint, unit/3, palette[1]);
        configureStrokePaint(starPaint, unit/3, palette[1]);
        configureStrokePaint(gradientPaint, unit/4, palette[1]);

        // Each path is one diagonal line from upper right to lower left. Both ends are shifted by
        // progress times the multiplier (8 to 13), so the multiplier sets the line's length.
        starLeftPath.moveTo(    (horizontalOffset + lightOffset),
                (verticalOffset - (progress * 8 + lightOffset)));
        starLeftPath.lineTo(    (horizontalOffset - progress * 8 + lightOffset),
                (verticalOffset - lightOffset));

        starRightPath.moveTo(
                (horizontalOffset + lightOffset), (verticalOffset - (progress * 9 + lightOffset)));
        starRightPath.lineTo(
                (horizontalOffset - progress * 9 + lightOffset), (verticalOffset - lightOffset));


        starTopPath.moveTo(
                (horizontalOffset + lightOffset), (verticalOffset - (progress * 10 + lightOffset)));
        starTopPath.lineTo(
                (horizontalOffset - progress * 10 + lightOffset), (verticalOffset - lightOffset));

        starBottomPath.moveTo(
                (horizontalOffset + lightOffset), (verticalOffset - (progress * 11 + lightOffset)));
        starBottomPath.lineTo(
                (horizontalOffset - progress * 11 + lightOffset), (verticalOffset - lightOffset));

        glowOrbLightPath.moveTo(
                (horizontalOffset + lightOffset), (verticalOffset - (progress * 12 + lightOffset)));
        glowOrbLightPath.lineTo(
                (horizontalOffset - progress * 12 + lightOffset), (verticalOffset - lightOffset));


        glowOrbStarPath.moveTo(
                (horizontalOffset + lightOffset), (verticalOffset - (progress * 13 + lightOffset)));
        glowOrbStarPath.lineTo(
                (horizontalOffset - progress * 13 + lightOffset), (verticalOffset - lightOffset));
    }

    /**
     * Draws an orb with a blurred cross of light around it.
     *
     * @param scratchPaint - to draw with
     * @param cx           - center of the orb x
     * @param cy           - center of the orb y
     * @param pulse        - current radius of the orb
     * @param unit         - base size unit, sets the stroke width left on the paint
     */
    private void drawGlowPoint(Canvas canvas, Paint scratchPaint, int cx, int cy, int pulse, int unit) {
        // The cross arms reach two pixels past the radius: at pulse 6 they run from cx - 8 to cx +
        // 8 and are 64 pixels thick before the blur.
        int armLength = pulse + 2;

        // The blur from the previous call is still on the shared paint, so it is cleared first to
        // keep the orb disc sharp.
        scratchPaint.setMaskFilter(null);
        scratchPaint.setColor(Color.parseColor(palette[1]));
        canvas.drawCircle(cx, cy, pulse, scratchPaint);

        scratchPaint.setColor(Color.parseColor(palette[0]));
        // drawLine always strokes, so the arms take their thickness from this width even though
        // the paint's style is FILL.
        scratchPaint.setStrokeWidth(armLength * 8);
        scratchPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine(cx - armLength, cy, cx + armLength, cy, scratchPaint);
        canvas.drawLine(cx, cy - armLength, cx, cy + armLength, scratchPaint);
        scratchPaint.setStrokeWidth(unit / 3f);
    }

    /**
     * Produces a round-capped, dithered stroke with a SOLID blur, which keeps the stroke opaque
     * and adds a soft halo outside it. The width is unit plus half of it in integer math, so 13
     * gives 19.
     */
    private void configureStrokePaint(Paint paint, int unit, String color) {
        paint.setStrokeWidth((unit + unit/2));
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Runs one animation step and draws it: stars first, then the five radius updates, then the
     * orbs on top. Each radius counts up to maxPulseSize, then down to that orb's own limit (0,
     * -2, -5, -6, -8), where the orb jumps to a new random point. At a width of 1080, maxPulseSize
     * is 13, so orb 0 repeats every 26 frames and orb 4, starting at -8, every 42.
     */
    private void setWallPaper19(Canvas canvas) {
        //Calculate pulse
        int unit = screenWidth / 40;
        int maxPulseSize = (unit / 2);

        Paint scratchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scratchPaint.setStyle(Paint.Style.FILL);
        scratchPaint.setDither(true);
        scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        scratchPaint.setStrokeWidth(3);
        scratchPaint.setColor(Color.parseColor(palette[2]));

        //Draw stars
        int circleStrokeWidth = screenWidth / 200;
        // screenWidth/3 dots of radius screenWidth/200 (360 dots of radius 5 at width 1080) land
        // on new random points every frame. nextInt needs a positive bound, so a zero width or
        // height throws IllegalArgumentException.
        for (int i = 0; i < screenWidth / 3; i++) {
            canvas.drawCircle(
                    random.nextInt(screenWidth),
                    random.nextInt(screenHeight),
                    circleStrokeWidth, scratchPaint);
        }


        scratchPaint.setColor(Color.parseColor(palette[1]));
        scratchPaint.setStrokeWidth(unit / 2f);

        //ORB 0
        if (!expanding0) {
            pulse0++;
            // With >=, the flag flips on the frame the radius reaches the maximum, and that radius
            // is still drawn once before the count goes down.
            if (pulse0 >= maxPulseSize) {
                expanding0 = true;
            }
        } else {
            pulse0--;
            // The new position is chosen on the frame the radius reaches its limit, and the orb is
            // drawn there at once before it grows again.
            if (pulse0 <= 0) {
                expanding0 = false;
                circleX0 = random.nextInt(screenWidth);
                circleY0 = random.nextInt(screenHeight);
            }
        }

        //Orb 1
        if (!expanding1) {
            pulse1++;
            if (pulse1 >= maxPulseSize) {
                expanding1 = true;
            }
        } else {
            pulse1--;
            // Orbs 1 to 4 go below zero before moving, so each spends a few frames with a
            // non-positive radius and has a longer cycle than orb 0.
            if (pulse1 <= -2) {
                expanding1 = false;
                circleX1 = random.nextInt(screenWidth);
                circleY1 = random.nextInt(screenHeight);
            }
        }


        //Orb 2
        if (!expanding2) {
            pulse2++;
            if (pulse2 >= maxPulseSize) {
                expanding2 = true;
            }
        } else {
            pulse2--;
            if (pulse2 <= -5) {
                expanding2 = false;
                circleX2 = random.nextInt(screenWidth);
                circleY2 = random.nextInt(screenHeight);
            }
        }


        //Orb 3
        if (!expanding3) {
            pulse3++;
            if (pulse3 >= maxPulseSize) {
                expanding3 = true;
            }
        } else {
            pulse3--;
            if (pulse3 <= -6) {
                expanding3 = false;
                circleX3 = random.nextInt(screenWidth);
                circleY3 = random.nextInt(screenHeight);
            }
        }


        //Orb 4
        if (!expanding4) {
            pulse4++;
            if (pulse4 >= maxPulseSize) {
                expanding4 = true;
            }
        } else {
            pulse4--;
            if (pulse4 <= -8) {
                expanding4 = false;
                circleX4 = random.nextInt(screenWidth);
                circleY4 = random.nextInt(screenHeight);
            }

        }

        drawGlowPoint(canvas, scratchPaint, circleX0, circleY0, pulse0, unit);
        drawGlowPoint(canvas, scratchPaint, circleX1, circleY1, pulse1, unit);
        drawGlowPoint(canvas, scratchPaint, circleX2, circleY2, pulse2, unit);
        drawGlowPoint(canvas, scratchPaint, circleX3, circleY3, pulse3, unit);
        drawGlowPoint(canvas, scratchPaint, circleX4, circleY4, pulse4, unit);
    }



    /**
     * Builds twenty palettes in the glow / orb / stars order, each one hue at three alphas: 26 for
     * the glow, opaque for the orb and 73 for the stars. Each call builds a new list, and entry 0
     * is the constructor's fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorPalettes = new LinkedList<>();

        String transparency = "26";

        //0 - glow color, 1 - orb color, 2 - stars
        colorPalettes.add(new String[]{"#" + transparency + "87CEFA", "#87CEFA", "#73" + "87CEFA"});
        colorPalettes.add(new String[]{"#" + transparency + "FFCD02", "#FFCD02", "#73" + "FFCD02"});
        colorPalettes.add(new String[]{"#" + transparency + "0BD318", "#0BD318", "#73" + "0BD318"});
        colorPalettes.add(new String[]{"#" + transparency + "FF0000", "#FF0000", "#73" + "FF0000"});
        colorPalettes.add(new String[]{"#" + transparency + "01FDD7", "#01FDD7", "#73" + "01FDD7"});
        colorPalettes.add(new String[]{"#" + transparency + "FF2D55", "#FF2D55", "#73" + "FF2D55"});
        colorPalettes.add(new String[]{"#" + transparency + "C86EDF", "#C86EDF", "#73" + "C86EDF"});
        colorPalettes.add(new String[]{"#" + transparency + "808000", "#808000", "#73" + "808000"});

        colorPalettes.add(new String[]{"#" + transparency + "F0A30A", "#F0A30A", "#73" + "F0A30A"});
        colorPalettes.add(new String[]{"#" + transparency + "A04000", "#A04000", "#73" + "A04000"});
        colorPalettes.add(new String[]{"#" + transparency + "CCCCCC", "#CCCCCC", "#73" + "CCCCCC"});

        colorPalettes.add(new String[]{"#" + transparency + "76608A", "#76608A", "#73" + "76608A"});
        colorPalettes.add(new String[]{"#" + transparency + "87794E", "#87794E", "#73" + "87794E"});

        colorPalettes.add(new String[]{"#" + transparency + "D80073", "#D80073", "#73" + "D80073"});
        colorPalettes.add(new String[]{"#" + transparency + "6D8764", "#6D8764", "#73" + "6D8764"});
        colorPalettes.add(new String[]{"#" + transparency + "825A2C", "#825A2C", "#73" + "825A2C"});

        colorPalettes.add(new String[]{"#" + transparency + "4d79ff", "#4d79ff", "#73" + "4d79ff"});
        colorPalettes.add(new String[]{"#" + transparency + "ff6600", "#ff6600", "#73" + "ff6600"});
        colorPalettes.add(new String[]{"#" + transparency + "6A00FF", "#6A00FF", "#73" + "6A00FF"});
        colorPalettes.add(new String[]{"#" + transparency + "1BA1E2", "#1BA1E2", "#73" + "1BA1E2"});

        return colorPalettes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the black fill and setWallPaper19 are timed; the result is logged in milliseconds
        // under the tag "wallpaperTime" with the class name.
        long start = System.currentTimeMillis();
        // Covers the whole canvas black first, so the translucent glow and star colours blend
        // against black.
        canvas.drawColor(Color.BLACK);

        setWallPaper19(canvas);
        long stop = System.currentTimeMillis();
        Log.d("wallpaperTime", getClass().getSimpleName() + "-" + (stop-start));
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
