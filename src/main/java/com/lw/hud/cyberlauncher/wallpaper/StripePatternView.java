/*
 * Paints a static geometric wallpaper of colored triangles over a solid base color. The
 * constructor picks one five-color palette by style and fixes the size used for every shape.
 * onDraw reuses a single Path and Paint: it fills the base, then draws highlights, two left
 * accents and a right-edge notch, each painted over the ones before it.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class StripePatternView extends WallpaperBase{
    Path path;
    Paint paint;
    String[] colors;
    /**
     * width and height come from the constructor, not from the view's measured size, so the shapes
     * keep these dimensions whatever the view is laid out at.
     */
    int width, height, slantOffset;

    //style values generally range from 0-9
    public StripePatternView(Context context, int width, int height, int style) {
        super(context);
        this.width = width;
        this.height = height;

        // Integer division: a width of 1080 gives 18, and any width under 60 gives 0.
        slantOffset = width / 60;

        List<String[]> colorsList = getPossibleColorList();
        // There are ten palettes, so styles 0 to 9 select one directly, and any other value falls
        // back to the first palette.
        if (colorsList == null || style < 0 || style >= colorsList.size()) {
            colors = colorsList.get(0);
        } else {
            colors = colorsList.get(style);
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each palette holds five color strings, which onDraw reads as base, highlights, upper
        // accent, lower accent and notch, in that order.
        List<String[]> out = new LinkedList<>();

        out.add(new String[]{
                "#2b2621",
                "#d4d4d4",
                "#ab3113",
                "#056e5f",
                "#6e7874"
        });

        // Color.parseColor reads eight-digit strings as alpha followed by RGB, so the first entry
        // here is partly transparent.
        out.add(new String[]{
                "#2641B2A1",
                "#C850C1",
                "#16171c",
                "#A43931",
                "#1D4350"
        });

        out.add(new String[]{
                "#26e52165",
                "#0d1137",
                "#41B2A1",
                "#79003E",
                "#ffedbc"
        });

        out.add(new String[]{
                "#26a2d5c6",
                "#077b8a",
                "#5c3c92",
                "#13547a",
                "#3AFFB9"
        });

        out.add(new String[]{
                "#26e1dd72",
                "#a8c66c",
                "#1b6535",
                "#1B1452",
                "#50c9c3"
        });

        out.add(new String[]{
                "#6e7874",
                "#ab3113",
                "#056e5f",
                "#d4d4d4",
                "#2b2621"
        });

        out.add(new String[]{
                "#2626495c",
                "#c4a35a",
                "#c66b3d",
                "#99B34D",
                "#33001b"
        });

        out.add(new String[]{
                "#26d9a5b3",
                "#1868ae",
                "#c6d7eb",
                "#C38D9E",
                "#6dd5ed"
        });

        out.add(new String[]{
                "#26408ec6",
                "#7a2048",
                "#1e2761",
                "#8D8741",
                "#485563"
        });

        out.add(new String[]{
                "#26e3b448",
                "#cbd18f",
                "#3a6b35",
                "#1e3c72",
                "#5CDB95"
        });

        return out;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //base color
        canvas.drawColor(Color.parseColor(colors[0]));

        //top highlight
        paint.setColor(Color.parseColor(colors[1]));
        // The one Path is reset before each shape, because without it every new shape would be
        // added to the outlines already drawn.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // With a height of 1920 this corner reaches 960 + 38 = 998.
        path.lineTo(width, height / 2 + height / 50);
        path.close();
        canvas.drawPath(path, paint);

        //bottom highlight
        path.reset();
        // This starts at 960 - 38 = 922, so the two highlights overlap on the right edge between
        // 922 and 998.
        path.moveTo(width, height / 2 - height / 50);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);

        //upper left accent
        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0, 0);
        // With a width of 1080 this stops 54 px short of the right edge, and the apex on the left
        // edge falls at 960 + 64 = 1024.
        path.lineTo(width - slantOffset * 3, 0);
        path.lineTo(0, height / 2 + height / 30);
        path.close();
        canvas.drawPath(path, paint);

        //lower left accent
        paint.setColor(Color.parseColor(colors[3]));
        path.reset();
        // This starts at 960 - 64 = 896, so the two accents overlap on the left edge.
        path.moveTo(0, height / 2 - height / 30);
        path.lineTo(0, height);
        path.lineTo(width - slantOffset * 3, height);
        path.close();
        canvas.drawPath(path, paint);

        //right edge notch
        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        // The notch spans the same band as the highlight overlap, 922 to 998, and points 48 px
        // inward to (1032, 960).
        path.moveTo(width, height / 2 - height / 50);
        path.lineTo(width, height / 2 + height / 50);
        path.lineTo(width - height / 40, height / 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
