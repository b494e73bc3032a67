/*
 * Paints a flat, layered geometric scene scaled to a given width and height, coloured from one of
 * several fixed palettes of hex colour strings. The constructor picks the palette by seed from
 * getPossibleColorList and prepares reusable Paint and Path objects, storing the size that onDraw
 * turns into every coordinate. onDraw paints back to front: a background fill, three sloped
 * polygons, five full-width bands in the lower half, then three small shapes on top of the bands,
 * reusing one Path and one fill Paint for each shape.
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

public class PaletteView extends WallpaperBase{
    Paint fillPaint;
    /**
     * Nine colour strings read by index in onDraw: 0 is the background, 1 and 2 the first two
     * sloped layers, and the rest fill the third slope, the bands and the small shapes.
     */
    String[] colorPalette;
    /**
     * Shared by every shape in onDraw; each shape resets it before adding its outline.
     */
    Path path;
    Paint highlightPaint;
    Paint lightPaint;
    Paint strokePaint;
    int width;
    int height;
    int strokeWidth;
    public PaletteView(Context context, int width, int height, int seed) {
        super(context);
        List<String[]> palette = this.getPossibleColorList();
        // A seed outside 0 to size-1 falls back to the first palette; with five palettes, seed 4
        // selects the last one and seed 5 or -1 the first.
        if (palette!=null && seed >= 0 && seed < palette.size()) {
            colorPalette = palette.get(seed);
        } else{
            colorPalette = palette.get(0);
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.WHITE);
        // Corner radii scale with width: for width 1080 this gives 270, while the next two paints
        // get 108 and 180.
        highlightPaint.setPathEffect(new CornerPathEffect(width / 4));
        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(Color.parseColor("#ffffff"));
        lightPaint.setPathEffect(new CornerPathEffect(width / 10));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setPathEffect(new CornerPathEffect(width / 6));

        this.width = width;
        this.height = height;
        // For width 1080 this is 18; onDraw uses three times it (54) to inset one vertex of the
        // third sloped layer.
        this.strokeWidth = width / 60;
        RectF backgroundRect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {


        // A new list is built on every call, so the index a seed selects is the position in the
        // add order below.
        List<String[]> possibleColorList = new LinkedList<>();
        //each palette: background colour first, then the colours of the drawn layers

        String[] colorPalette7 =
                {"#A2ADBF", "#52688B", "#1b2131", "#E3CCC4", "#ffffff", "#9189A0","#736B83","#28090f","#BD4741"};
        // onDraw reads indices 0 to 8, so each array added here needs at least nine entries;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        possibleColorList.add(colorPalette7);
        String[] colorPalette8 =
                {"#ab7b3e", "#694343", "#6b6a5f", "#E3CCC4", "#ffffff", "#a2c775","#736B83","#28090f","#d92b2b"};
        possibleColorList.add(colorPalette8);

        String[] colorPalette11 =
                {"#a18eed", "#6a566e", "#1b2131", "#cec8cf", "#e5ed9a", "#809187","#736B83","#28090f","#f02ea9"};
        possibleColorList.add(colorPalette11);

        String[] colorPalette17 =
                {"#e67076", "#6a566e", "#1b2131", "#cec8cf", "#e5ed9a", "#b4a5c2","#736B83","#28090f","#f02ea9"};
        possibleColorList.add(colorPalette17);

        String[] colorPalette0 =
                {"#264f4d", "#52688B", "#1b2131", "#E3CCC4", "#ffffff", "#445952","#736B83","#28090f","#BD4741"};
        possibleColorList.add(colorPalette0);

        return possibleColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int thirdOfWidth = this.width / 3;

        //draw BG
        int bgColor = Color.parseColor(colorPalette[0]);
        // Filling the whole canvas first covers the previous frame, so every later shape is drawn
        // over it in painter's order.
        canvas.drawColor(bgColor);

        //sloped layers
        fillPaint.setColor(Color.parseColor(colorPalette[1]));
        path.reset();
        // Worked for 1080x1920: this slope runs from (0,960) up to (972,480), with width*9/10
        // evaluated as 9720/10 in integer arithmetic; filling closes the contour along the bottom.
        path.moveTo(0, height / 2 );
        path.lineTo(width * 9/ 10, height / 4);
        path.lineTo(width, height / 4);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, fillPaint);

        path.reset();
        fillPaint.setColor(Color.parseColor(colorPalette[2]));
        // The second layer starts at the same left point, dips to (216,1036), climbs to (810,686)
        // and runs flat to the right edge, covering the first layer below that line.
        path.moveTo(0, height / 2);
        path.lineTo(width / 5, height / 2 + height / 25);
        path.lineTo(width * 3 / 4, height / 2 - height / 7);
        path.lineTo(width, height / 2 - height / 7);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, height / 2);
        canvas.drawPath(path, fillPaint);

        path.reset();
        fillPaint.setColor(Color.parseColor(colorPalette[3]));
        // The third layer is a wedge hanging from the first slope's top corner: (972,480) down to
        // (972,576), across to (810,686), then to (1026,832) and (1080,832) before climbing the
        // right edge back to 480.
        path.moveTo(width, height / 4);
        path.moveTo(width * 9/ 10, height / 4);
        path.lineTo(width * 9/ 10, height / 4+ height / 20);
        path.lineTo(width * 3 / 4, height / 2 - height / 7);
        path.lineTo(width - strokeWidth * 3, height / 2 - height / 15);
        path.lineTo(width , height / 2 - height / 15);
        path.lineTo(width, height / 4);
        canvas.drawPath(path, fillPaint);

        //horizontal bands over the lower part
        fillPaint.setColor(Color.parseColor(colorPalette[1]));
        path.reset();
        // Each band fills from its top edge to the bottom, so the next band hides all but a strip;
        // at height 1920 the tops are 1152, 1234, 1344, 1368 and 1440, leaving strips of 82, 110,
        // 24 and 72 pixels before the last band fills to 1920.
        path.moveTo(0, (height / 2 + height / 10));
        path.lineTo(width, (height / 2 + height / 10));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0,(height / 2 + height / 10));
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(colorPalette[5]));
        path.reset();
        path.moveTo(0, (height / 2 + height / 7));
        path.lineTo(width, (height / 2 + height / 7));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0,(height / 2 + height / 7));
        canvas.drawPath(path, fillPaint);

        path.reset();
        fillPaint.setColor(Color.parseColor(colorPalette[4]));
        path.moveTo(0, (height / 2 + height / 5));
        path.lineTo(width, (height / 2 + height / 5));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0,(height / 2 + height / 5));
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(colorPalette[6]));
        path.reset();
        path.moveTo(0, (height / 2 + height / 5 + height / 80));
        path.lineTo(width, (height / 2 + height / 5 + height / 80));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0,(height / 2 + height / 5 + height / 80));
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor(colorPalette[5]));
        path.reset();
        path.moveTo(0, (height / 2 + height / 4));
        path.lineTo(width, (height / 2 + height / 4));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0,(height / 2 + height / 4));
        canvas.drawPath(path, fillPaint);

        //small shapes between a fifth and half of the width
        fillPaint.setColor(Color.parseColor(colorPalette[7]));
        path.reset();
        // Pentagon between x 216 and 360 for width 1080: its sides rise from 1344 to 1234 and meet
        // at a peak (288,1152), the midpoint of the span at the top band's edge.
        path.moveTo(width / 5, (height / 2 + height / 5));
        path.lineTo(width / 3, (height / 2 + height / 5));
        path.lineTo(width / 3, (height / 2 + height / 7));
        path.lineTo((width / 3 - width / 5) / 2 + width / 5, (height / 2 + height / 10));
        path.lineTo(width / 5, (height / 2 + height / 7));
        path.lineTo(width / 5, (height / 2 + height / 5));
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor(colorPalette[8]));
        path.reset();
        // Rectangle from x 360 to 540 and y 1234 to 1344, beside the pentagon on the same base
        // line.
        path.moveTo(width / 3, (height / 2 + height / 5));
        path.lineTo(width / 3, (height / 2 + height / 7));
        path.lineTo(width / 2, (height / 2 + height / 7));
        path.lineTo(width / 2, (height / 2 + height / 5));
        path.lineTo(width / 3, (height / 2 + height / 5));
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor(colorPalette[3]));
        path.reset();
        // Trapezoid on top of the rectangle: its top runs from 288 to 468 at y 1152, and its left
        // side follows the pentagon's right slope down to the rectangle's top corners at 360 and
        // 540.
        path.moveTo((width / 3 - width / 5) / 2 + width / 5, (height / 2 + height / 10));
        path.lineTo(width / 2 - (width / 3 - width / 5) / 2, (height / 2 + height / 10));
        path.lineTo(width / 2, (height / 2 + height / 7));
        path.lineTo(width / 3, (height / 2 + height / 7));
        path.lineTo((width / 3 - width / 5) / 2 + width / 5, (height / 2 + height / 10));
        canvas.drawPath(path, fillPaint);

        // Logs at debug level on every frame drawn.
        Log.d("onDraw", "Complete");
    }

    @Override
    public boolean isAnimated() {
        // Returns true on every call, whatever the palette and size.
        return true;
    }
}
