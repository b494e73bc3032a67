/*
 * Paints a layered landscape: a background fill, four ridge silhouettes, a two-band curved ground,
 * three trees and a shape built from two circles and two trapezoids. All geometry comes from the
 * width and height given to the constructor, not from the measured view size. The palette is one
 * string array, chosen by colorId from getPossibleColorList. onDraw paints in back-to-front order,
 * so later layers cover earlier ones. The ridge helpers share the path field and ridgePaint
 * through drawRidge; drawTree and drawHouse reset ridgePaint, which is why each ridge helper sets
 * all its paint attributes again on every frame.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class LandscapeView extends WallpaperBase {

    Paint groundPaint;
    Path path;
    Paint ridgePaint;
    int unit;
    int viewWidth;
    int viewHeight;
    /**
     * Palette picked in the constructor. Index 0 is the background and the shape body, 1 the upper
     * ground band, 2 the middle ridge and the tree crowns, 3 the back ridge, 4 the high ridge, 5
     * the front ridge and 6 the lower ground band.
     */
    String[] colors;

    public LandscapeView(Context context, int w, int h, int colorId) {
        super(context);
        List<String[]> list = getPossibleColorList();
        // A colorId that is negative or past the end falls back to the first palette; for example,
        // colorId 7 against five palettes gives palette 0.
        if (list != null && colorId >= 0 && colorId < list.size()) {
            colors = list.get(colorId);
        } else {
            colors = list.get(0);
        }
        path = new Path();
        new Path();
        ridgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(Color.WHITE);
        // The corner radius is w/20, so a width of 1080 gives 54 px of rounding on the ground
        // outline.
        groundPaint.setPathEffect(new CornerPathEffect(w / 20));

        this.viewWidth = w;
        this.viewHeight = h;
        // w/60 uses integer division: 1080 gives 18. This field sets the ridge corner radius
        // (5*unit = 90) and adds to the sizes of the later trees and the shape.
        unit = w / 60;

        new RectF();
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Builds one closed silhouette. It starts at (centerX, base), runs out to a fifth of the width
     * past the left edge, rises to the first height, crosses the view through the ridges array at
     * even steps, goes past the right edge and drops back to the base. The off-screen points keep
     * the side edges outside the view.
     */
    private void drawRidge(float centerX, float currentHeiht, float[] ridges, Canvas canvas, Paint paint) {
        path.reset();
        path.moveTo(centerX, currentHeiht);
        path.lineTo(-viewWidth / 5, currentHeiht);
        path.lineTo(-viewWidth / 5, ridges[0]);
        path.lineTo(0, ridges[0]);
        // Both operands are ints, so this divides before converting to float. A width of 1080 with
        // five heights gives 270, so interior points fall at x 270, 540 and 810 for ridges[1..3],
        // and the last height is placed at x 1080 below.
        float offset = viewWidth / (ridges.length - 1);
        float x = offset;
        for (int i = 1; x < (viewWidth); x += offset, i++) {
            path.lineTo(x, ridges[i]);
        }
        path.lineTo(viewWidth, ridges[ridges.length - 1]);
        path.lineTo(viewWidth + viewWidth / 5, ridges[ridges.length - 1]);
        path.lineTo(viewWidth + viewWidth / 5, currentHeiht);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTree(Canvas canvas, float x, float y, float h, Path path, Paint paint, String color) {
        // The reset clears whatever the caller set on the shared paint, including a ridge path
        // effect, so the settings below start from defaults.
        paint.reset();
        paint.setAntiAlias(true);
        // Example with h = 60: the trunk is 12 wide and runs from y+30 to y+120, and the crowns
        // have radius 24 at y+30 and 33 at y+60, all centred at x+30.
        float tl = (h / 20) * 4;
        float offx = x + h / 2;
        float offy = y + h / 2;
        float r1 = h * 2 / 5;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(tl);
        paint.setColor(Color.parseColor("#7B5246"));
        // The trunk is drawn first so the crown circles cover its top.
        canvas.drawLine(offx, offy, offx, y + h * 2, paint);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(offx, offy, r1, paint);
        canvas.drawCircle(offx, y + h, h * 55 / 100, paint);
    }

    private void drawHouse(Canvas canvas, float x, float y, float h, Path path, Paint paint, String color) {
        // This local unit hides the field and equals h/20; it is used as the outline width.
        float unit = h / 20;
        paint.reset();
        paint.setAntiAlias(true);
        // ba sets both how far below y the baseline sits and how far the top edge is inset.
        // Example with h = 78: baseline at y+58.5, circles of radius 19.5 at x and x+78, body from
        // x-39 to x+117, top edge from x+19.5 to x+58.5, 62.4 above the baseline.
        float ba = h * 3 / 4;
        float tl = unit;
        float offx = x + h;
        float offy = y + ba;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(tl * 4);
        paint.setColor(Color.parseColor("#262825"));

        //轮胎
        paint.setStyle(Paint.Style.FILL);
        // The stroke settings above are replaced by FILL first, so both circles are filled discs
        // in the color set just before.
        float r1 = h / 4;
        canvas.drawCircle(x, offy, r1, paint);
        canvas.drawCircle(offx, offy, r1, paint);
        //车身
        paint.setColor(Color.parseColor(colors[0]));
        path.reset();
        float l = x - h / 2;
        float r = offx + h / 2;
        path.moveTo(l, offy);
        path.lineTo(r, offy);
        path.lineTo(r - ba, offy - h * 80 / 100);
        path.lineTo(l + ba, offy - h * 80 / 100);
        path.lineTo(l, offy);
        canvas.drawPath(path, paint);
        // Outlines the same body trapezoid with width h/20 in a second color, which is kept for
        // the divider line and the lower trapezoid.
        paint.setColor(Color.parseColor("#E8504c"));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        //窗户
        canvas.drawLine(r - ba, offy - h * 80 / 100, r - ba, offy, paint);
        paint.setStyle(Paint.Style.FILL);

        // A lower trapezoid, h/2 tall and inset by r1 = h/4 on each side, is filled in the outline
        // color over the body's lower part.
        path.reset();
        path.moveTo(l, offy);
        path.lineTo(r, offy);
        path.lineTo(r - r1, offy - h * 2 / 4);
        path.lineTo(l + r1, offy - h * 2 / 4);
        path.lineTo(l, offy);
        canvas.drawPath(path, paint);

    }

    /**
     * Lowers the reference height by half the view height to place the peaks, then passes the
     * original height back as the fill base. onDraw passes viewHeight. With 1080×2000: the offset
     * is 1000 (viewHeight/10 is integer-divided first), u is 30, the peaks are 820, 940, 880, 1000
     * and 940, and the fill reaches the bottom edge.
     */
    private void drawBackRidge(Canvas canvas, float initHeight, float currentHeiht, int unit) {
        ridgePaint.setStyle(Paint.Style.FILL);
        ridgePaint.setStrokeWidth(3);
        ridgePaint.setColor(Color.parseColor(colors[3]));
        ridgePaint.setPathEffect(new CornerPathEffect(5 * unit));

        float offset = viewHeight / 10 * 5;
        currentHeiht -= offset;
        float u = viewWidth / 35;
        float[] ridges = {
                currentHeiht - u * 6,
                currentHeiht - u * 2,
                currentHeiht - u * 4,
                currentHeiht,
                currentHeiht - u * 2,
        };

        drawRidge(initHeight, currentHeiht + offset, ridges, canvas, ridgePaint);
    }

    /**
     * The offset is three tenths of the height. With 1080×2000 and a base of 1500, the reference
     * is 900 and the peaks are 795, 660, 840, 705 and 765.
     */
    private void drawMiddleRidge(Canvas canvas, float initHeight, float currentHeiht, int unit){
        float offset = viewHeight / 10 * 3;
        currentHeiht -= offset;
        float u = viewWidth / 35;
        float[] ridges = {
                currentHeiht - u * 3.5f,
                currentHeiht - u * 8,
                currentHeiht - u * 2,
                currentHeiht - u * 6.5f,
                currentHeiht - u * 4.5f,
        };

        ridgePaint.setStyle(Paint.Style.FILL);
        ridgePaint.setStrokeWidth(3);
        ridgePaint.setColor(Color.parseColor(colors[2]));
        ridgePaint.setPathEffect(new CornerPathEffect(5 * unit));
        drawRidge(initHeight, currentHeiht + offset, ridges, canvas, ridgePaint);
    }
    /**
     * Four heights place the interior points at thirds of the width. With 1080×2000 the offset is
     * 200*3.3 = 660, the reference is 840 and the peaks are 675, 780, 540 and 720.
     */
    private void drawFrontRidge(Canvas canvas, float initHeight, float currentHeiht, int unit){
        float offset = viewHeight / 10 * 3.3f;
        currentHeiht -= offset;
        float u = viewWidth / 35;
        float[] ridges = {
                currentHeiht - u * 5.5f,
                currentHeiht - u * 2,
                currentHeiht - u * 10,
                currentHeiht - u * 4,
        };

        ridgePaint.setStyle(Paint.Style.FILL);
        ridgePaint.setStrokeWidth(3);
        ridgePaint.setColor(Color.parseColor(colors[5]));
        ridgePaint.setPathEffect(new CornerPathEffect(5 * unit));
        drawRidge(initHeight, currentHeiht + offset, ridges, canvas, ridgePaint);
    }

    /**
     * The offset uses viewHeight/9, integer-divided: 2000 gives 222*3.5 = 777. The reference is
     * 723, giving peaks of 633, 693, 663, 633 and 663, the highest of the four layers.
     */
    private void drawHighRidge(Canvas canvas, float initHeight, float currentHeiht, int unit) {
        ridgePaint.setStyle(Paint.Style.FILL);
        ridgePaint.setStrokeWidth(3);
        ridgePaint.setColor(Color.parseColor(colors[4]));
        ridgePaint.setPathEffect(new CornerPathEffect(5 * unit));
        float offset = viewHeight / 9 * 3.5f;
        currentHeiht -= offset;
        float u = viewWidth / 35;
        float[] ridges = {
                currentHeiht - u * 3,
                currentHeiht - u,
                currentHeiht - u * 2,
                currentHeiht - u * 3,
                currentHeiht - u * 2,
        };

        drawRidge(initHeight, currentHeiht + offset, ridges, canvas, ridgePaint);
    }

    /**
     * List position is the colorId the constructor accepts. Every palette needs seven entries
     * because indices up to 6 are read.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#39bbf5", "#272826", "#256C64", "#17524E", "#4DFFFFFF", "#3CAFA5", "#143E3C"});
        list.add(new String[]{"#BC8934", "#272826", "#53742E", "#554B53", "#4DFFFFFF", "#894F28", "#3A2F38"});
        list.add(new String[]{"#DE6424", "#272826", "#256C64", "#17524E", "#4DFFFFFF", "#3CAFA5", "#5A3C3C"});
        list.add(new String[]{"#BD3939", "#272826", "#67955E", "#554B53", "#4DFFFFFF", "#3B6959", "#3A2F38"});
        list.add(new String[]{"#797474", "#272826", "#67955E", "#554B53", "#4DFFFFFF", "#3B6959", "#3A2F38"});

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int unit = viewWidth / 3;

        canvas.drawColor(Color.parseColor(colors[0]));
        path.reset();

        float centerX = viewWidth / 2;
        float currentHeight = viewHeight * 3 / 4;

        // Order sets the overlap: high first, then front, middle and back, each covering the lower
        // part of those drawn before. Back receives viewHeight as its base, so it fills down to
        // the bottom edge.
        drawHighRidge(canvas, centerX, currentHeight, this.unit);
        drawFrontRidge(canvas, centerX, currentHeight, this.unit);
        drawMiddleRidge(canvas, centerX, currentHeight, this.unit);
        drawBackRidge(canvas, centerX, viewHeight, this.unit);

        //草地
        groundPaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // With a height of 2000 the ground top is 1200-66 = 1134 at both edges. The quadratic
        // bends toward 1234 at three quarters of the width, so the edge dips. The fill runs to the
        // bottom.
        float gTopHeight = viewHeight * 3 / 5 - viewHeight / 30;
        float gControlHeight = gTopHeight + viewHeight / 20;

        path.moveTo(0,gTopHeight);
        path.quadTo(viewWidth*3/4,gControlHeight,viewWidth,gTopHeight);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, gTopHeight);
        canvas.drawPath(path, groundPaint);

        // The second band is the same curve shifted down by H/80 (25 px for 2000), leaving a strip
        // of colors[1] visible along the top.
        float clipHeight = viewHeight / 80;
        groundPaint.setColor(Color.parseColor(colors[6]));
        path.reset();
        path.moveTo(0,gTopHeight+clipHeight);
        path.quadTo(viewWidth*3/4,gControlHeight+clipHeight,viewWidth,gTopHeight+clipHeight);
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, gTopHeight+clipHeight);
        canvas.drawPath(path, groundPaint);

        //tree
        int treeSize = viewWidth/18;
        // treeSize is 1080/18 = 60 for the first tree; the other two use unit+treeSize = 78. Each
        // call resets the shared ridgePaint.
        drawTree(canvas,(viewWidth / 3),(float) (viewHeight / 2+viewHeight/30),treeSize,path,ridgePaint,colors[2]);
        drawTree(canvas,(this.unit * 5),(float) (viewHeight / 2+viewHeight/20),this.unit+treeSize,path,ridgePaint,colors[2]);
        drawTree(canvas,(viewWidth - this.unit * 10),(float) (viewHeight / 2+viewHeight/30),this.unit+treeSize,path,ridgePaint,colors[2]);

        drawHouse(canvas,(viewWidth * 3 / 5),(float) (viewHeight / 2+viewHeight/17),treeSize+this.unit,path,ridgePaint,colors[2]);
    }


}
