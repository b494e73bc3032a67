/*
 * Paints a fixed pattern of repeated two-colour emblems across the wallpaper, using a colour pair
 * chosen once at construction from getPossibleColorList. The constructor resolves the palette and
 * then calls setSize, which derives the scale unit and creates the Paint and RectF that drawEmblem
 * reuses for every shape. onDraw fills a translucent background. It then handles each emblem
 * position the same way: it overwrites the centerX and centerY fields, rotates the canvas about
 * that point, calls drawEmblem and restores the canvas. Each pass ends by logging how many
 * milliseconds the drawing took.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class EmblemWallpaper extends WallpaperBase {

    /**
     * Created in setSize and shared by every shape; drawEmblem changes only its colour.
     */
    Paint paint;
    /**
     * unit is width/80, and all emblem sizes derive from width and unit, so the emblem keeps its
     * proportions on any screen width.
     */
    float width, height, unit,centerX, centerY;
    /**
     * Set at the start of each onDraw so the log at the end can report that pass's drawing time.
     */
    long lastFrameTime;
    RectF bounds;
    /**
     * Index 0 is the primary colour and index 1 the secondary colour, both passed to
     * Color.parseColor.
     */
    String myPallet[];

    public EmblemWallpaper(Context ctx, int width, int height, int option, String id) {
        super(ctx);
        List<String[]> pallet = getPossibleColorList();
        // Falls back to the first palette when option is negative or past the end, so with four
        // palettes option 7 gives palette 0.
        if (pallet == null || option < 0 || option >= pallet.size()) {
            option = 0;
        }
        myPallet = pallet.get(option);

        // Must follow the palette assignment because setSize reads myPallet[0].
        setSize(width, height);
    }

    /**
     * Draws one emblem centred on (centerX, centerY) in the canvas's current transform. Shapes are
     * layered in order, so later secondary-colour shapes cover parts of earlier primary ones. With
     * the paint in FILL style, drawArc with useCenter false fills the region between the arc and
     * its chord. paint and bounds are created only in setSize, so this depends on setSize having
     * run with a non-zero size.
     */
    void drawEmblem(Canvas canvas, float centerX, float centerY, String primaryColor, String secondarColor) {

        //outer circle
        paint.setColor(Color.parseColor(primaryColor));
        // width is a float field, so this division is exact: width 1080 gives an outer radius of
        // 270 and a unit of 13.5.
        float radiusX = width / 4;
        float radiusY = width / 4;
        bounds.set(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
        canvas.drawArc(bounds, 0, 360, false, paint);

        //inner circle
        radiusX = width / 4 - unit / 12;
        // The inner ellipse shrinks more vertically than horizontally, so the primary ring shows
        // thicker at the top and bottom. With width 1080 its radii are 268.875 by 263.25 inside
        // the 270 circle.
        radiusY = width / 4 - unit / 2;
        paint.setColor(Color.parseColor(secondarColor));
        bounds.set(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // left wing
        float wingCenterX = centerX - width / 6 + unit / 2;
        float wingCenterY = centerY + unit;
        // The save and restore pair keeps the 70-degree wing rotation from carrying into later
        // shapes.
        canvas.save();
        canvas.rotate(70, wingCenterX, wingCenterY);
        radiusX = unit * 2;
        radiusY = unit * 2;
        paint.setColor(Color.parseColor(primaryColor));
        bounds.set(wingCenterX - radiusX, wingCenterY - radiusY, wingCenterX + radiusX, wingCenterY + radiusY);
        // Start 140 and sweep 120 fill a circular segment of radius 2 units, with angles measured
        // in the rotated frame.
        canvas.drawArc(bounds, 140, 120, false, paint);


        radiusX = unit;
        radiusY = unit * 2;
        // The secondary ellipse sits half a unit further out than the segment's centre. Its sweep
        // of 360 makes it a whole ellipse, 1 unit by 2 units in radius.
        float wingCenterX_2 = centerX - width / 6;
        paint.setColor(Color.parseColor(secondarColor));
        bounds.set(wingCenterX_2 - radiusX, wingCenterY - radiusY, wingCenterX_2 + radiusX, wingCenterY + radiusY);
        canvas.drawArc(bounds, 140, 360, false, paint);

        canvas.restore();

        //right wing
        canvas.save();
        wingCenterX =  centerX + width / 6 - unit / 2;
        wingCenterY =  centerY + unit;
        // Mirrors the left wing: the rotation is -70 about a centre reflected across centerX, and
        // the segment starts at -40 instead of 140.
        canvas.rotate(-70, wingCenterX, wingCenterY);
        radiusX = unit * 2;
        radiusY = unit * 2;
        paint.setColor(Color.parseColor(primaryColor));
        bounds.set(wingCenterX - radiusX, wingCenterY - radiusY, wingCenterX + radiusX, wingCenterY + radiusY);
        canvas.drawArc(bounds, -40, 120, false, paint);

        radiusX = unit;
        radiusY = unit * 2;
        float wingCenterX_1 = centerX + width / 6;
        paint.setColor(Color.parseColor(secondarColor));
        bounds.set(wingCenterX_1 - radiusX, wingCenterY - radiusY, wingCenterX_1 + radiusX, wingCenterY + radiusY);
        // Unlike the left wing, a sweep of 180 draws only half of the secondary ellipse.
        canvas.drawArc(bounds, -40, 180, false, paint);

        canvas.restore();

        // lower half circles
        float radiusXTop = width/6;
        float radiusYTop = width/6;
        paint.setColor(Color.parseColor(primaryColor));
        bounds.set(centerX - radiusXTop, centerY - radiusYTop, centerX + radiusXTop, centerY + radiusYTop);
        // Angles run clockwise from the positive x axis with y pointing down, so 0 to 180 fills
        // the lower half disc of radius width/6.
        canvas.drawArc(bounds, 0, 180, false, paint);

        float radiusXMid = width/6 - unit/15 - unit/10;
        float radiusYMid = width/6 - unit;
        paint.setColor(Color.parseColor(secondarColor));
        // Taking 2 off the top edge moves the ellipse centre up 1 pixel and adds 1 pixel to its
        // vertical radius, so its lower half sits slightly off the primary half disc.
        bounds.set(centerX - radiusXMid, centerY - radiusYMid - 2, centerX + radiusXMid, centerY + radiusYMid);
        canvas.drawArc(bounds, 0, 180, false, paint);

        // two ovals
        float starCenterX = centerX - unit * 4;
        // The two primary ovals are 3 units wide and 8 units tall, placed 4 units either side of
        // centre and width/13 above it (about 83 pixels for width 1080).
        float starCenterY = centerY - (width / 13);
        radiusX = unit * 3 / 2;
        float startRadius = unit * 4;
        paint.setColor(Color.parseColor(primaryColor));
        bounds.set(starCenterX - radiusX, starCenterY - startRadius, starCenterX + radiusX, starCenterY + startRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        starCenterX = centerX + unit * 4;
        paint.setColor(Color.parseColor(primaryColor));
        bounds.set(starCenterX - radiusX, starCenterY - startRadius, starCenterX + radiusX, starCenterY + startRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);



    }

    /**
     * When both w and h are 0 it returns before touching any field; otherwise it recomputes the
     * scale and replaces paint and bounds.
     */
    void setSize(int w, int h) {
        if (w == 0 & h == 0) {
            return;
        }
        width = w;
        height = h;
        // For example, width 720 gives a unit of 9 pixels.
        unit = width / 80;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        // Only an initial colour; drawEmblem sets the colour before every shape.
        paint.setColor(Color.parseColor(myPallet[0]));
        paint.setStrokeWidth(2);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(1));

        bounds = new RectF();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> res = new LinkedList<>();
        res.add(new String[]{
                "#80e53935",
                "#000000",
        });
        res.add(new String[]{
                "#80F9E00A",
                "#000000",
        });
        res.add(new String[]{
                "#80F9E00A",
                "#464D5D",
        });
        res.add(new String[]{
                "#80F9E00A",
                "#807F7D71",
        });
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastFrameTime = System.currentTimeMillis();

        // Covers the whole canvas with a translucent colour before any emblem is drawn.
        canvas.drawColor(Color.parseColor("#80000d1A"));

        //right bottom emblem
        centerX = width - width / 6;
        centerY = height - height / 3;
        // Each emblem is drawn between save and restore so its ±20 degree rotation about its own
        // centre does not build up on the next emblem.
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //left bottom emblem
        centerX = width / 8;
        centerY = height - height / 4;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //center bottom line emblem
        centerX = width / 3;
        // Uses width for a vertical coordinate: width 1080 and height 1920 give centerY 1740.
        centerY = height - width / 6;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //lower center emblem
        centerX = width / 4 + unit * 10;
        centerY = height / 2 + height / 6 + unit * 12;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();



        //left top line emblem
        centerX = unit * 4;
        centerY = unit * 4;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //right top line emblem
        centerX = width - unit * 12;
        centerY = 0;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //right line emblem
        centerX = width - unit * 10;
        centerY = width / 2 - unit * 3;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //left side emblem
        centerX = 0;
        centerY = height - unit * 6;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //top emblem
        centerX = (width / 3);
        centerY = unit * 10;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //top right line emblem
        centerX = width * 2 / 3 ;
        centerY = width / 4 + unit * 2;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //top center emblem
        centerX = width / 2;
        centerY = height / 4 + unit * 6;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //top left line emblem
        centerX = width / 6;
        centerY = height / 4 + unit * 2;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //center left emblem
        centerX = unit * 10;
        centerY = height / 4 + height / 6 + unit * 3;
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //center emblem
        centerX = width / 4 - unit;
        centerY = height / 2 + height / 6 - unit * 8;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //horizontal emblem
        centerX = width * 3 / 4 - unit * 12;
        centerY = height / 2;
        canvas.save();
        // A rotation of 0 leaves this emblem upright while keeping the same save/restore pattern.
        canvas.rotate(0, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //right center emblem
        centerX = width - unit * 8;
        centerY = height / 2 - unit * 4;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();


        //bottom center emblem, colors swapped
        centerX = (width * 3 / 4) + unit * 4;
        centerY = (height * 3 / 4);
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        // The colours are swapped, so the secondary colour forms the outer shapes of this one
        // emblem.
        drawEmblem(canvas, centerX, centerY, myPallet[1], myPallet[0]);
        canvas.restore();

        //bottom right edge emblem
        centerX = (width * 3 / 4) + unit * 3 + width / 4;
        centerY = (height * 3 / 4) + width / 2 - unit * 12;
        canvas.save();
        canvas.rotate(-20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        //left emblem
        centerX = (width * 3 / 4) - unit * 4;
        centerY = ((height * 3 / 4) + width / 2 - unit * 6);
        canvas.save();
        canvas.rotate(20, centerX, centerY);
        drawEmblem(canvas, centerX, centerY, myPallet[0], myPallet[1]);
        canvas.restore();

        // Milliseconds since lastFrameTime, logged under the tag wallpaperTime with the class
        // name.
        String time = (System.currentTimeMillis() - lastFrameTime) + "";
        Log.d("wallpaperTime", this.getClass().getSimpleName() + "-" + time);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
