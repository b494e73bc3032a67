/*
 * Paints a layered landscape: a full-screen sky, three overlapping ridge silhouettes in
 * successively lower bands, a flat foreground band, a white winding shape running from that band
 * past the bottom edge, and small white zigzag marks in the upper part. The constructor picks the
 * palette and prepares the paints, with corner rounding scaled by width. onDraw reuses one Path
 * for every shape and recolours the shared skyPaint and layerPaint before each fill, using palette
 * entries 0 to 4 in order from back to front.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class MountainWallpaper extends WallpaperBase {
    int width;
    int height;
    int unit;

    Path shapePath;
    Paint skyPaint;
    Paint layerPaint;
    Paint highlightPaint;
    Paint outlinePaint;

    String[] palette;

    public MountainWallpaper(Context context, int width, int height, int paletteIndex) {
        super(context);

        List<String[]> possibleColorList = getPossibleColorList();

        // An index outside the list, for example 5 or -1, falls back to the first palette.
        if (possibleColorList==null || paletteIndex >= possibleColorList.size() || paletteIndex < 0) {
            palette = possibleColorList.get(0);
        } else {
            palette = possibleColorList.get(paletteIndex);
        }

        shapePath = new Path();
        skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skyPaint.setStyle(Paint.Style.FILL);
        skyPaint.setColor(Color.BLACK);

        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        layerPaint.setStyle(Paint.Style.FILL);
        layerPaint.setColor(Color.WHITE);
        // CornerPathEffect rounds every vertex of a ridge into a smooth hill; at a width of 1080
        // the radius is 270.
        layerPaint.setPathEffect(new CornerPathEffect(width / 4));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#ffffff"));
        // A smaller rounding radius (108 at a width of 1080) keeps the white shapes' bends tighter
        // than the ridges.
        highlightPaint.setPathEffect(new CornerPathEffect(width / 10));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(unit);
        outlinePaint.setColor(Color.parseColor("#000000"));
        outlinePaint.setPathEffect(new CornerPathEffect(width / 6));

        this.width = width;
        this.height = height;
        unit = width / 60;
        new RectF();
    }

    /**
     * Appends a closed outline to path without resetting it, so the fill covers every contour the
     * caller left in the path too. With size 54 the points are (x,y), (x+27,y+40.5),
     * (x+32.4,y+54), (x+37.8,y+40.5), (x+108,y), (x+32.4,y+27) and back, a shape 2*size wide
     * hanging below y.
     */
    private void drawZigzag(Canvas canvas, float x, float y, float size, Path path) {
        float sizeOffset = size * 2;
        path.moveTo(x, y );
        path.lineTo(x + sizeOffset / 4, y + size * 3 / 4);
        path.lineTo(x + sizeOffset / 4, y + size * 3 / 4);
        path.lineTo(x + sizeOffset * 3 / 10, y + size);
        path.lineTo(x + sizeOffset * 7 / 20, y + size * 3 / 4);
        path.lineTo(x + sizeOffset, y );
        path.lineTo(x + sizeOffset * 3 / 10, y + size / 2);
        path.lineTo(x, y );

        canvas.drawPath(path, highlightPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#17b6b2", "#C3D8D3", "#cce8de", "#2EAC04", "#1cb50b", "#FFFF00"});
        paletteList.add(new String[]{"#1a2a6c", "#b21f1f", "#fdbb2d", "#F37335", "#eb7a44", "#FFFF00"});
        paletteList.add(new String[]{"#f64f59", "#c471ed", "#12c2e9", "#11998e", "#2da89e", "#FFFF00"});
        paletteList.add(new String[]{"#0F2027", "#203A43", "#2C5364", "#004e92", "#0a5391", "#FFFF00"});
        paletteList.add(new String[]{"#F27121", "#E94057", "#8A2387", "#c2c2c2", "#b8b8b8", "#FFFF00"});
        return paletteList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int startHeight;

        canvas.drawColor(Color.BLACK);

        // The one Path is shared by all shapes, so it has to be reset before each new outline or
        // earlier shapes would be filled again in the new colour.
        shapePath.reset();
        skyPaint.setColor(Color.parseColor(palette[0]));
        shapePath.moveTo(0, 0);
        shapePath.lineTo(width, 0);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, 0);
        canvas.drawPath(shapePath, skyPaint);

        shapePath.reset();
        layerPaint.setColor(Color.parseColor(palette[1]));
        // The first ridge baseline is 3/5 of the height, 1152 at a height of 1920. Its tallest
        // peak, at 3/4 of the width, rises height/4 to y = 672.
        startHeight = height - (height * 2 / 5);
        shapePath.reset();
        shapePath.moveTo(0, startHeight);
        shapePath.lineTo(width / 5, startHeight + height / 20);
        shapePath.lineTo(width * 2 / 5, startHeight - height / 20);
        shapePath.lineTo(width * 3 / 5, startHeight + height / 30);
        shapePath.lineTo(width * 3 / 4, startHeight - height / 4);
        shapePath.lineTo(width * 9 / 10, startHeight - height / 30);
        shapePath.lineTo(width+(this.unit*6), startHeight);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, height);
        // The outline is left open; a FILL paint closes it back to the start point.
        canvas.drawPath(shapePath, layerPaint);

        layerPaint.setColor(Color.parseColor(palette[2]));
        // The second ridge sits height/30 lower (1216 at 1920) and its peak rises only height/20,
        // so the first ridge's top still shows behind it.
        startHeight = height - (height * 2 / 5) + height / 30;
        shapePath.reset();
        shapePath.moveTo(0, startHeight);
        shapePath.lineTo(width / 5, startHeight + height / 20);
        shapePath.lineTo(width * 2 / 5, startHeight - height / 20);
        shapePath.lineTo(width * 3 / 5, startHeight + height / 30);
        shapePath.lineTo(width * 3 / 4, startHeight - height / 20);
        shapePath.lineTo(width * 9 / 10, startHeight - height / 30);
        shapePath.lineTo(width+(this.unit*6), startHeight);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, height);
        canvas.drawPath(shapePath, layerPaint);

        layerPaint.setColor(Color.parseColor(palette[3]));
        // The third ridge is height/20 lower again (1248 at 1920) and has only two inner vertices,
        // a dip at mid-width and a rise at 4/5 of the width.
        startHeight = height - (height * 2 / 5) + height / 20;
        shapePath.reset();
        shapePath.moveTo(0, startHeight);
        shapePath.lineTo(width / 2, startHeight + height / 10);
        shapePath.lineTo(width * 4 / 5, startHeight - height / 20);
        shapePath.lineTo(width+(this.unit*6), startHeight);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, height);
        canvas.drawPath(shapePath, layerPaint);

        // The foreground top is 3/5 of the height plus height/7; at 1920 that is 1152 + 274 =
        // 1426. The winding white shape below starts from this same value.
        startHeight = height - (height * 2 / 5) + height / 7;
        // The foreground reuses skyPaint, which has no corner effect, so this band keeps a
        // straight, sharp top edge.
        skyPaint.setColor(Color.parseColor(palette[4]));
        shapePath.reset();
        shapePath.moveTo(0, startHeight);
        shapePath.lineTo(width / 2, startHeight);
        shapePath.lineTo(width, startHeight);
        shapePath.lineTo(width, height);
        shapePath.lineTo(0, height);
        shapePath.lineTo(0, startHeight);
        canvas.drawPath(shapePath, skyPaint);

        skyPaint.setColor(Color.WHITE);
        shapePath.reset();
        // The white shape starts at mid-width on the foreground top, swings left and right in
        // steps of several units, and widens to a base at height + height/30. That base lies below
        // the bottom edge, so the shape runs off-screen.
        shapePath.moveTo(width / 2, startHeight);
        shapePath.lineTo(width / 2 - unit*4, startHeight + height / 20);
        shapePath.lineTo(width / 2 + unit*12, startHeight + height / 10);
        shapePath.lineTo(width / 2 - unit*6, startHeight + height / 8);
        shapePath.lineTo(width * 3 / 5 + unit*5, height + height / 30);
        shapePath.lineTo(width * 2 / 5 - unit*10, height + (height / 30));
        shapePath.lineTo(width * 2 / 5 - unit*10, startHeight + height / 8);
        shapePath.lineTo(width / 2 + unit*2, startHeight + height / 12);
        shapePath.lineTo(width / 2 - unit*10, startHeight + height / 20);
        shapePath.lineTo(width / 2 - unit*2, startHeight);
        canvas.drawPath(shapePath, highlightPaint);

        // Every zigzag uses size width/20. The first one at 1080x1920 sits at x = 216, y = 768 -
        // 360 + 32 = 440.
        drawZigzag(canvas, width / 5, height * 2 / 5 - width / 3 + height / 60, width / 20, shapePath);
        drawZigzag(canvas, width / 5 + width / 15, height / 5 + height / 50, width / 20, shapePath);
        // This x mixes in the height: 216 - 128 = 88 at 1080x1920, so it moves with screen shape.
        drawZigzag(canvas, width / 5 - height / 15, height / 7 + height / 50, width / 20, shapePath);
        drawZigzag(canvas, width / 5, height / 7 + height / 40, width / 20, shapePath);
        drawZigzag(canvas, width / 5, height / 10 + height / 50, width / 20, shapePath);
        drawZigzag(canvas, width / 5 + width / 15, height / 10 + height / 40, width / 20, shapePath);

        Log.d("onDraw", "Complete");
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
