/*
 * Paints a layered dusk landscape wallpaper onto a Canvas: a palette-driven sky gradient, a
 * translucent reflection wedge, random stars, two cloud slivers, a crescent sun, faint arc-drawn
 * birds, four gradient mountain bands and black spiky silhouettes along the bottom. The
 * constructor derives every size and shader from the width and height passed in, so the view has
 * to be built with its final dimensions. onDraw then reuses those shaders with one shared Path,
 * RectF and fill Paint, painting layers back to front so later shapes cover earlier ones. Star
 * positions are drawn from fresh Random instances, so they change on every redraw.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Coordinates throughout are integer percentages of width and height, multiplied before dividing,
 * so with height 1920, height * 62 / 100 gives 119040 / 100 = 1190 after truncation.
 */
public class SkylineView2 extends WallpaperBase {
    /**
     * One Path is reused for every shape; each shape calls reset() first, otherwise the previous
     * shape's segments would be filled again with the new paint.
     */
    Path path;
    int width; //canvas width
    int height; //canvas height
    /**
     * Palette chosen in the constructor: entries 0 and 1 feed the sky top and the glow, entry 2
     * the lower sky and the sun's shadow disk, so every palette needs at least three parseable
     * colors.
     */
    private final String[] colors;//array of colors
    /**
     * With width 1080 this is 27; widths under 40 make it 0, which flattens the cloud, ridge and
     * silhouette offsets built from it.
     */
    int strokeUnit; //base unit for various features
    int centerX; //this view center x coord
    /**
     * Captured by sunGlow, ridgeGradient and frontRidgeGradient when they are built in the
     * constructor, so its constructor value is the one those shaders use.
     */
    int glowCenterY; //sun glow center
    int glowRadius; //sun glow width
    LinearGradient skyGradient; //sky gradient
    RadialGradient sunGlow; //sun radial gradient
    LinearGradient duskGradient;
    LinearGradient hazeGradient;
    LinearGradient ridgeGradient;
    LinearGradient frontRidgeGradient;
    LinearGradient foregroundGradient;
    LinearGradient reflectionGradient;
    /**
     * Scratch rectangle shared by onDraw and drawBird; each user calls set() before drawing with
     * it.
     */
    RectF bounds;
    /**
     * Rounds the sharp corners of the thin cloud triangles with a 10 pixel radius.
     */
    CornerPathEffect cornerEffect;
    /**
     * Shared by every layer in onDraw and never reset, so each layer sets the shader, color,
     * style, stroke width or path effect it relies on; leftovers carry into the next layer and the
     * next frame.
     */
    Paint fillPaint;

    Paint skyPaint;
    Paint highlightPaint;
    /**
     * Fill style with alpha 0x26 out of 0xFF (about 15%), so the bird arcs read as faint white
     * strokes over the sky.
     */
    Paint arcPaint;

    //CONSTRUCTORS
    //colorIndex selects a palette from getPossibleColorList, falling back to the first one
    public SkylineView2(Context c, int width, int height, int colorIndex) {
        super(c);
        path = new Path();
        List<String[]> colorList = getPossibleColorList();
        // An out-of-range index falls back to palette 0; for example colorIndex 7 with the four
        // shown palettes uses the first one.
        if (colorList!=null && colorIndex >= 0 && colorIndex < colorList.size()){
            this.colors = colorList.get(colorIndex);
        } else {
            this.colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
        // Example: width 1080 and height 1920 give strokeUnit 27, centerX 540, glowCenterY 1536
        // and glowRadius 1890.
        strokeUnit = width / 40; //base unit is a fortieth of total width
        centerX = width / 2;
        glowCenterY = height * 80 / 100;
        glowRadius = width * 7 / 4;
        // Vertical gradient down the full height: colors[0] at the top, colors[1] at 20%,
        // colors[2] at 38%, and CLAMP keeps colors[2] for everything below; with height 1920 the
        // stops fall at 384 and about 730.
        skyGradient = new LinearGradient(
                centerX,
                0,
                centerX,
                height,
                new int[]{
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1]),
                        Color.parseColor(colors[2])
                },
                new float[]{
                        0,
                        0.2f,
                        0.38f
                },
                Shader.TileMode.CLAMP
        );
        // Radial gradient from colors[0] at 15% of the radius to colors[1] at 50%; MIRROR repeats
        // it back and forth beyond the radius, and it is only used to fill the two cloud slivers.
        sunGlow = new RadialGradient(
                centerX, glowCenterY, glowRadius,
                new int[]{
                        Color.parseColor(colors[0]),
                        Color.parseColor(colors[1])

                },
                new float[]{0.15f, 0.5f},
                Shader.TileMode.MIRROR);
        // Each band gradient spans roughly the vertical range of the band it fills in onDraw, here
        // 60% to 74% of height for the first mountain band, and CLAMP holds the end colors outside
        // that span.
        duskGradient= new LinearGradient(
                centerX,
                height * 60 / 100,
                centerX,
                height * 74 / 100,
                new int[]{
                        Color.parseColor("#D19EB3"),
                        Color.parseColor("#D871C1")
                },
                new float[]{
                        0,
                        0.25f
                },
                Shader.TileMode.CLAMP
        );
        hazeGradient = new LinearGradient(
                centerX,
                height * 65 / 100,
                centerX,
                height * 78 / 100,
                new int[]{
                        Color.parseColor("#7681B9"),
                        Color.parseColor("#996A9F")
                },
                new float[]{
                        0,
                        0.4f
                },
                Shader.TileMode.CLAMP
        );
        ridgeGradient = new LinearGradient(
                centerX,
                height * 68 / 100,
                centerX,
                glowCenterY,
                new int[]{
                        Color.parseColor("#2057B6"),
                        Color.parseColor("#C85D73")
                },
                new float[]{
                        0,
                        0.7f
                },
                Shader.TileMode.CLAMP
        );
        // Same shape as ridgeGradient shifted down by height / 15, matching the offset applied to
        // the front ridge path.
        frontRidgeGradient = new LinearGradient(
                centerX,
                height * 68 / 100 + height / 15,
                centerX,
                glowCenterY + height / 15,
                new int[]{
                        Color.parseColor("#5B5ABA"),
                        Color.parseColor("#D67587")
                },
                new float[]{
                        0,
                        0.7f
                },
                Shader.TileMode.CLAMP
        );
        foregroundGradient = new LinearGradient(
                centerX,
                height * 78 / 100,
                centerX,
                height * 85 / 100,
                new int[]{
                        Color.parseColor("#412C7C"),
                        Color.parseColor("#9E283B")
                },
                new float[]{
                        0,
                        0.7f
                },
                Shader.TileMode.CLAMP
        );
        // Diagonal gradient from the left at 30% of height to the right at 60%; both colors carry
        // alpha 0x80, so the reflection wedge lets about half of the sky show through.
        reflectionGradient = new LinearGradient(
                0,
                height * 30 / 100,
                width,
                height * 60 / 100,
                new int[]{
                        Color.parseColor("#80DA7290"),
                        Color.parseColor("#80FCAE87")
                },
                new float[]{
                        0,
                        0.6f
                },
                Shader.TileMode.CLAMP
        );
        bounds = new RectF(0, 0, width, height);
        cornerEffect = new CornerPathEffect(10);
        skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#BFFFFFFF"));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        // arcPaint is the only paint drawBird uses, so this color alone decides how visible the
        // birds are.
        arcPaint.setColor(Color.parseColor("#26FFFFFF"));
    }

    //draw birds on the sky, keepin it vintage
    //size indicates the width of the "bird"
    private void drawBird(Canvas canvas, float x, float y, float size, Path p){
        // This local height shadows the canvas-height field inside drawBird and sets the spacing
        // between the arcs.
        float height = size / 30;
        // wingX is computed from the full size before size is halved on the next line; every
        // offset after that uses the halved value.
        float wingX = x + size / 5;
        size /= 2;
        float ch = y + size;
        bounds.set(
                wingX - size * 2 / 5,
                ch - height - size * 2 / 5,
                wingX + size * 2 / 5,
                ch - height + size * 2 / 5
        );
        // Big upper wing: a 200 degree arc from 170 degrees around an oval centered at (wingX, ch
        // - height). With useCenter false and a FILL paint, the area between arc and chord is
        // filled. Example: size 360 gives height 12, wingX x + 72, halved size 180, ch y + 180 and
        // a 144 pixel square oval.
        canvas.drawArc(bounds, 170, 200, false, arcPaint);
        // Three top half-circles (start 180, sweep 180) on the line ch, centered at x + size
        // shifted by -2, -5 and +5 times height, with radii size/5, size/4 and 3size/10; for size
        // 180 that is 36, 45 and 54 pixels.
        bounds.set(x + size  - height * 2 - size / 5,
                ch - size / 5,
                x + size  - height * 2 + size / 5,
                ch + size / 5);
        canvas.drawArc(bounds, 180, 180, false, arcPaint);
        bounds.set(x + size  - height * 5 - size / 4,
                ch - size / 4,
                x + size  - height * 5 + size / 4,
                ch + size / 4);
        canvas.drawArc(bounds, 180, 180, false, arcPaint);
        bounds.set(x + size  + height * 5 - size * 3 / 10,
                ch - size * 3 / 10,
                x + size  + height * 5 + size * 3 / 10,
                ch + size * 3 / 10);
        canvas.drawArc(bounds, 180, 180, false, arcPaint);

    }

    /**
     * Returns a value in [min, max) from a new Random per call; max must exceed min or nextInt
     * throws IllegalArgumentException, so a zero width or height fails here.
     */
    public int randomX(int min, int max){
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }
    public int randomY(int min, int max){
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#0C0959", "#0C0959", "#F3778C"});
        list.add(new String[]{"#1f636e", "#2f8f9e", "#ffd194"});
        list.add(new String[]{"#aa4b6b", "#6b6b83", "#3b8d99"});
        list.add(new String[]{"#0F2027", "#203A43", "#2C5364"});
        return list;
    }

    @Override
    public boolean isAnimated() {
        // Reports the wallpaper as animated; in this class the only change between frames is the
        // re-randomized stars.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        bounds.set(0, 0, width, height);
        // The sky rectangle covers the whole canvas with opaque palette colors.
        skyPaint.setShader(skyGradient);

        canvas.drawRect( bounds, skyPaint );

        centerX = width / 2;
        glowCenterY = height * 50/ 100;
        glowRadius = width * 7 / 4;

        //reflection
        fillPaint.setShader(reflectionGradient);
        // Reflection wedge: starts at 70% width on the 62% line, runs to the left edge, up to 40%,
        // then curves back to the start through a control point at (20%, 36%).
        path.reset();
        path.moveTo(width * 70 / 100, height * 62 / 100);
        path.lineTo(0, height * 62/ 100);
        path.lineTo(0, height * 40 / 100);
        path.quadTo(width * 20 / 100, height * 36 / 100, width * 70 / 100, height * 62/ 100);
        path.close();
        canvas.drawPath(path,fillPaint);

        //stars
        fillPaint.setShader(null); //null gradient
        fillPaint.setColor(Color.parseColor("#FFFFFF")); //set fill color
        // 50 one-pixel and 50 two-pixel stars land anywhere across the width and in the top 60% of
        // height, which is y in [0, 1152) for height 1920.
        for (int i=0; i<50; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height * 60/100), 1, fillPaint);
        }
        for (int i=0; i<50; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height * 60/100), 2, fillPaint);
        }


        //clouds
        fillPaint.setShader(sunGlow); //set fill gradient
        // Each cloud is a thin triangle from a left point down to a right point and back by a tiny
        // offset; with strokeUnit 27, strokeUnit / 4 is 6 and strokeUnit / 8 is 3, so
        // FILL_AND_STROKE plus the corner effect is what gives it visible thickness.
        fillPaint.setStrokeWidth(strokeUnit / 8);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(width * 20 / 100, height * 30 / 100);
        path.lineTo(width * 35 / 100, height * 38 / 100);
        path.lineTo(width * 35 / 100 - strokeUnit / 4, height * 38 / 100 + strokeUnit / 8);
        path.lineTo(width * 20 / 100, height * 30 / 100);
        path.close();
        canvas.drawPath(path,fillPaint);
        path.reset();
        path.moveTo(width * 60 / 100, height * 30 / 100);
        path.lineTo(width * 80 / 100, height * 36 / 100);
        path.lineTo(width * 80 / 100 - strokeUnit / 4, height * 36 / 100 + strokeUnit / 8);
        path.lineTo(width * 60 / 100, height * 30 / 100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Clears the clouds' shader and path effect before the sun so its circles come out in flat
        // colors.
        fillPaint.setPathEffect(null); //turn off path effect
        fillPaint.setShader(null); //null gradient
        fillPaint.setColor(Color.parseColor("#FFFFFF")); //set fill color
        // Sun: a white disk of radius width / 10 at (47%, 50%), then a colors[2] disk of equal
        // size shifted up and right by 1.5 strokeUnit (40 pixels when strokeUnit is 27), leaving a
        // white crescent on the lower left.
        canvas.drawCircle(width * 47 / 100, height * 50 / 100, width / 10, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[2])); //set fill color
        canvas.drawCircle(width * 47 / 100 + strokeUnit * 3 / 2, height * 50 / 100 - strokeUnit * 3 / 2, width / 10, fillPaint);


        // Three birds of width / 3 each; the first starts at -width / 15, so part of it is cut off
        // at the left edge.
        drawBird(canvas,-width / 15, height * 45 / 100, width / 3, path);
        drawBird(canvas, 0, height * 50 / 100, width / 3, path);
        drawBird(canvas,width * 2 / 3, height * 45 / 100, width / 3, path);

        //mountain
        fillPaint.setStrokeWidth(strokeUnit / 3);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setShader(duskGradient);

        path.reset();
        path.moveTo(0, height * 60/100);
        path.lineTo(width * 8 / 100, height * 60/100);
        path.lineTo(width * 10 / 100, height * 61/100);
        path.lineTo(width * 12 / 100, height * 58/100);
        path.lineTo(width * 15 / 100, height * 59/100);
        path.lineTo(width * 25 / 100, height * 61/100);
        path.lineTo(width * 30 / 100, height * 60/100);
        path.lineTo(width * 40 / 100, height * 58/100);
        path.lineTo(width * 43 / 100, height * 57/100);
        path.lineTo(width * 46 / 100, height * 58/100);
        path.lineTo(width * 54 / 100, height * 59/100);
        path.lineTo(width * 65 / 100, height * 61/100);
        path.lineTo(width * 78 / 100, height * 60/100);
        path.lineTo(width * 90 / 100, height * 59/100);
        path.lineTo(width * 100 / 100, height * 56/100);
        path.lineTo(width * 100 / 100, height * 74/100);
        path.lineTo(0, height * 74/100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Haze band starting at 20% of the width, with a top between 61% and 66% of height, filled
        // down to 78%.
        fillPaint.setShader(hazeGradient);
        path.reset();
        path.moveTo(width * 20 / 100, height * 65/100);
        path.lineTo(width * 28 / 100, height * 65/100);
        path.lineTo(width * 30 / 100, height * 66/100);
        path.lineTo(width * 32 / 100, height * 63/100);
        path.lineTo(width * 35 / 100, height * 64/100);
        path.lineTo(width * 45 / 100, height * 66/100);
        path.lineTo(width * 50 / 100, height * 65/100);
        path.lineTo(width * 60 / 100, height * 63/100);
        path.lineTo(width * 63 / 100, height * 62/100);
        path.lineTo(width * 66 / 100, height * 63/100);
        path.lineTo(width * 74 / 100, height * 65/100);
        path.lineTo(width * 80 / 100, height * 66/100);
        path.lineTo(width * 85 / 100, height * 65/100);
        path.lineTo(width * 94 / 100, height * 64/100);
        path.lineTo(width * 100 / 100, height * 61/100);
        path.lineTo(width * 100 / 100, height * 78/100);
        path.lineTo(width * 20 / 100, height * 78/100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Left ridge: rises to a peak at 64% of height at 18% width, then falls toward (64% width,
        // 85% height) and closes along the 85% line back to the left edge.
        fillPaint.setShader(ridgeGradient);

        path.reset();
        path.moveTo(0, height * 68/100);
        path.lineTo(width * 8 / 100, height * 67/100);
        path.lineTo(width * 10 / 100, height * 67/100 - strokeUnit / 2);
        path.lineTo(width * 12 / 100, height * 67/100);
        path.lineTo(width * 14 / 100, height * 66/100);
        path.lineTo(width * 16 / 100, height * 67/100);
        path.lineTo(width * 18 / 100, height * 64/100);
        path.lineTo(width * 30 / 100, height * 72/100);
        path.lineTo(width * 35 / 100, height * 69/100);
        path.lineTo(width * 38 / 100, height * 69/100);
        path.lineTo(width * 45 / 100, height * 72/100);
        path.lineTo(width * 47 / 100, height * 74/100);
        path.lineTo(width * 50 / 100, height * 74/100);
        path.lineTo(width * 52 / 100, height * 75/100);
        path.lineTo(width * 58 / 100, height * 76/100);
        path.lineTo(width * 60 / 100, height * 78/100);
        path.lineTo(width * 62 / 100, height * 78/100);
        path.lineTo(width * 64 / 100, height * 85/100);
        path.lineTo(0, height * 85/100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Front ridge mirrors the left ridge's x values (x becomes width minus x), then shifts
        // them left by width / 15 and down by height / 15; for example (8%, 67%) becomes (92% -
        // width / 15, 67% + height / 15).
        fillPaint.setShader(frontRidgeGradient);

        path.reset();
        path.moveTo(width - width / 15, height * 68/100 + height / 15);
        path.lineTo(width * 92 / 100 - width / 15, height * 67/100 + height / 15);
        path.lineTo(width * 90 / 100 - width / 15, height * 67/100 - strokeUnit / 2 + height / 15);
        path.lineTo(width * 88 / 100 - width / 15, height * 67/100 + height / 15);
        path.lineTo(width * 86 / 100 - width / 15, height * 66/100 + height / 15);
        path.lineTo(width * 84 / 100 - width / 15, height * 67/100 + height / 15);
        path.lineTo(width * 82 / 100 - width / 15, height * 64/100 + height / 15);
        path.lineTo(width * 70 / 100 - width / 15, height * 72/100 + height / 15);
        path.lineTo(width * 65 / 100 - width / 15, height * 69/100 + height / 15);
        path.lineTo(width * 62 / 100 - width / 15, height * 69/100 + height / 15);
        path.lineTo(width * 55 / 100 - width / 15, height * 72/100 + height / 15);
        path.lineTo(width * 53 / 100 - width / 15, height * 74/100 + height / 15);
        path.lineTo(width * 50 / 100 - width / 15, height * 74/100 + height / 15);
        path.lineTo(width * 48 / 100 - width / 15, height * 76/100 + height / 15);
        path.lineTo(width * 46 / 100 - width / 15, height * 78/100 + height / 15);
        path.lineTo(width * 45 / 100 - width / 15, height * 80/100 + height / 15);
        path.lineTo(width, height * 80/100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Foreground band copies the first mountain band's x profile with every top y lowered by
        // 18 percentage points (60% becomes 78%, 56% becomes 74%), filled down to 90%.
        fillPaint.setShader(foregroundGradient);

        path.reset();
        path.moveTo(0, height * 78/100);
        path.lineTo(width * 8 / 100, height * 78/100);
        path.lineTo(width * 10 / 100, height * 79/100);
        path.lineTo(width * 12 / 100, height * 76/100);
        path.lineTo(width * 15 / 100, height * 77/100);
        path.lineTo(width * 25 / 100, height * 79/100);
        path.lineTo(width * 30 / 100, height * 78/100);
        path.lineTo(width * 40 / 100, height * 76/100);
        path.lineTo(width * 43 / 100, height * 75/100);
        path.lineTo(width * 46 / 100, height * 76/100);
        path.lineTo(width * 54 / 100, height * 77/100);
        path.lineTo(width * 65 / 100, height * 79/100);
        path.lineTo(width * 78 / 100, height * 78/100);
        path.lineTo(width * 90 / 100, height * 77/100);
        path.lineTo(width * 100 / 100, height * 74/100);
        path.lineTo(width * 100 / 100, height * 90/100);
        path.lineTo(0, height * 90/100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Black left silhouette: from the bottom corners up a spiky edge whose spikes dip below
        // the 86% line by multiples of strokeUnit, ending near (52%, 80%).
        fillPaint.setShader(null); //null gradient
        fillPaint.setStrokeWidth(strokeUnit / 3);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.parseColor("#000000")); //set fill color
        path.reset();
        path.moveTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height * 85/100);
        path.lineTo(width * 5 / 100, height * 86/100);
        path.lineTo(width * 6 / 100, height * 84/100);
        path.lineTo(width * 7 / 100, height * 86/100);
        path.lineTo(width * 8 / 100, height * 86/100 + strokeUnit);
        path.lineTo(width * 9 / 100, height * 85/100);
        path.lineTo(width * 10 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 12 / 100, height * 84/100);
        path.lineTo(width * 14 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 15 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 17 / 100, height * 82/100);
        path.lineTo(width * 19 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 19 / 100 + strokeUnit / 2, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 21 / 100, height * 82/100);
        path.lineTo(width * 23 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 25 / 100, height * 86/100);
        path.lineTo(width * 27 / 100, height * 85/100);
        path.lineTo(width * 28 / 100, height * 85/100 + strokeUnit / 2);
        path.lineTo(width * 32 / 100, height * 85/100 - strokeUnit * 3 / 2);
        path.lineTo(width * 35 / 100, height * 83/100 + strokeUnit / 2);
        path.lineTo(width * 36 / 100, height * 84/100);
        path.lineTo(width * 39 / 100, height * 83/100);
        path.lineTo(width * 42 / 100, height * 82/100);
        path.lineTo(width * 46 / 100, height * 81/100);
        path.lineTo(width * 48 / 100, height * 80/100);
        path.lineTo(width * 52 / 100, height * 80/100);
        path.lineTo(width * 52 / 100, height * 80/100);
        path.close();
        canvas.drawPath(path,fillPaint);

        // Right silhouette largely mirrors the left one about the center line, with x becoming
        // width minus x, and the two meet near 52% of the width on the 80% line.
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, height * 85/100);
        path.lineTo(width * 95 / 100, height * 86/100);
        path.lineTo(width * 94 / 100, height * 84/100);
        path.lineTo(width * 93 / 100, height * 86/100);
        path.lineTo(width * 92 / 100, height * 86/100 + strokeUnit);
        path.lineTo(width * 91 / 100, height * 85/100);
        path.lineTo(width * 90 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 88 / 100, height * 84/100);
        path.lineTo(width * 86 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 85 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 83 / 100, height * 82/100);
        path.lineTo(width * 81 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 81 / 100 + strokeUnit / 2, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 79 / 100, height * 82/100);
        path.lineTo(width * 77 / 100, height * 86/100 + strokeUnit * 3 / 2);
        path.lineTo(width * 75 / 100, height * 86/100);
        path.lineTo(width * 73 / 100, height * 85/100);
        path.lineTo(width * 72 / 100, height * 85/100 + strokeUnit / 2);
        path.lineTo(width * 68 / 100, height * 85/100 - strokeUnit * 3 / 2);
        path.lineTo(width * 65 / 100, height * 83/100 + strokeUnit / 2);
        path.lineTo(width * 64 / 100, height * 84/100);
        path.lineTo(width * 61 / 100, height * 83/100);
        path.lineTo(width * 58 / 100, height * 82/100);
        path.lineTo(width * 56 / 100, height * 81/100);
        path.lineTo(width * 56 / 100, height * 80/100);
        path.lineTo(width * 52 / 100, height * 80/100);
        path.lineTo(width * 52 / 100, height * 80/100);
        path.close();
        canvas.drawPath(path,fillPaint);

    }
}
