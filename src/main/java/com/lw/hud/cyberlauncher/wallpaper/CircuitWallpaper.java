/*
 * Renders a fixed circuit-board pattern. The constructor picks one translucent stroke color, turns
 * the screen size into grid units and fractional coordinates, and builds one Path of right-angled
 * traces plus short edge stubs. Each onDraw only fills black and strokes that prebuilt path with a
 * glowing, round-capped paint. The size passed to the constructor therefore fixes the layout for
 * the life of the instance.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;

public class CircuitWallpaper extends WallpaperBase {
    private Paint paint;
    private Path path;
    /**
     * Selected palette entry. Only colors[0] is read, and each built-in entry holds exactly one
     * color.
     */
    String[] colors;

    public CircuitWallpaper(Context context, int width, int height, int colorIndex, String hexColor) {
        super(context);
        long startTime = System.currentTimeMillis();
        // isAnimated() returns true here, so a custom color is used whenever colorIndex is -1 and
        // hexColor is non-null. "#40" supplies the alpha byte, so a six-digit hex such as 00FF00
        // becomes the #AARRGGBB string #4000FF00 for Color.parseColor.
        if (isAnimated() && colorIndex == -1 &&  hexColor!=null) {
            colors = new String[]{"#40" + hexColor};
        }
        else{
            List<String[]> possibleColorList = getPossibleColorList();
            // Any out-of-range index, including -1 without a hexColor, falls back to palette 0.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                 colors = possibleColorList.get(0);
            }else{
                 colors = possibleColorList.get(colorIndex);
            }
        }

         SharedPreferences prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        int px2, px3, px4, px5, px6, px7, px10;
        // Base grid unit is one thirty-fifth of the width, using integer division. For width 1080,
        // px2 is 30, so px3 is 90, px5 is 150, px7 is 210 and px10 is 300, and the traces below
        // step in these multiples.
        px2 = width / 35;
        px3 = px2 * 3;
        px4 = px2 * 4;
        px5 = px2 * 5;
        px6 = px2 * 6;
        px7 = px2 * 7;
        px10 = px2 * 10;

        int halfWidth, thirdWidth, fifthWidth, sixthWidth, eighthWidth;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        fifthWidth = width / 5;
        sixthWidth = width / 6;
        eighthWidth = width / 8;

        int fourFifthsWidth, fiveSixthsWidth, sevenEighthsWidth;
        // Multiplying before dividing keeps these fractions exact within int. For width 1080,
        // fourFifthsWidth is 864, fiveSixthsWidth 900 and sevenEighthsWidth 945.
        fourFifthsWidth = width * 4 / 5;
        fiveSixthsWidth = width * 5 / 6;
        sevenEighthsWidth = width * 7 / 8;

        int halfHeight, twoThirdsHeight, thirdHeight, quarterHeight,
                fifthHeight, sixthHeight, eighthHeight, eleventhHeight,
                thirteenthHeight, threeQuartersHeight, fourFifthsHeight,
                sevenEighthsHeight, tenEleventhsHeight;

        // For height 1920 these come to 960, 1280, 640, 480, 384, 320, 240, 174, 147, 1440, 1536,
        // 1680 and 1745. The vertical jogs below add width-based px units, so their size follows
        // the width, not the height.
        halfHeight = height / 2;
        twoThirdsHeight = height * 2 / 3;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        eighthHeight = height / 8;
        eleventhHeight = height / 11;
        thirteenthHeight = height / 13;
        threeQuartersHeight = height * 3 / 4;
        fourFifthsHeight = height * 4 / 5;
        sevenEighthsHeight = height * 7 / 8;
        tenEleventhsHeight = height * 10 / 11;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // palette entry and hexColor must be valid hex.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The OUTER blur draws a 5-pixel glow only outside the stroke, which leaves the stroke
        // itself sharp.
        paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));

        // Circuit traces, all scaled to the view size
        path = new Path();
        // First trace drops from the top edge at one sixth of the width and zigzags down in
        // right-angled steps. For 1080×1920 it starts at (180, 0) and ends at (210, 1100).
        path.moveTo(sixthWidth, 0);
        path.lineTo(sixthWidth, thirteenthHeight);
        path.lineTo(sixthWidth + px3, thirteenthHeight);

        path.lineTo(sixthWidth + px3, sixthHeight);
        path.lineTo(sixthWidth + px5, sixthHeight);
        path.lineTo(sixthWidth + px5, quarterHeight + px2 * 2);

        path.lineTo(sixthWidth + px2 * 2, quarterHeight + px2 * 2);

        path.lineTo(sixthWidth + px2 * 2, quarterHeight + px7);
        path.lineTo(sixthWidth - px2, quarterHeight + px7);

        path.lineTo(sixthWidth - px2, halfHeight - px6);
        path.lineTo(sixthWidth + px2, halfHeight - px6);

        path.lineTo(sixthWidth + px2, twoThirdsHeight - px6);

        // moveTo starts a new contour, so no segment joins this trace to the end of the previous
        // one. This trace runs from the top centre to halfHeight + px2, which is 990 for height
        // 1920.
        path.moveTo(halfWidth, 0);
        path.lineTo(halfWidth, eleventhHeight);
        path.lineTo(halfWidth + px5, eleventhHeight);

        path.lineTo(halfWidth + px5, quarterHeight);
        path.lineTo(halfWidth + px2 * 2, quarterHeight);

        path.lineTo(halfWidth + px2 * 2, quarterHeight + px7);
        path.lineTo(halfWidth, quarterHeight + px7);

        path.lineTo(halfWidth, halfHeight - px6);
        path.lineTo(halfWidth, halfHeight + px2);

        // Third trace stays near the right edge, starting px3 in from it and ending at
        // twoThirdsHeight.
        path.moveTo(width - px3, 0);
        path.lineTo(width - px3, eleventhHeight);
        path.lineTo(width - px2, eleventhHeight);

        path.lineTo(width - px2, quarterHeight - px6);
        path.lineTo(width - px4, quarterHeight - px6);

        path.lineTo(width - px4, quarterHeight);
        path.lineTo(width - px7, quarterHeight);

        path.lineTo(width - px7, quarterHeight + px6);
        path.lineTo(width - px5, quarterHeight + px6);

        path.lineTo(width - px5, quarterHeight + px10);
        path.lineTo(width - px3, quarterHeight + px10);

        path.lineTo(width - px3, twoThirdsHeight);

        // Fourth trace rises from the bottom edge at five sixths of the width and ends at
        // mid-height.
        path.moveTo(fiveSixthsWidth, height);
        path.lineTo(fiveSixthsWidth, height - px3);
        path.lineTo(fiveSixthsWidth - px4, height - px3);

        path.lineTo(fiveSixthsWidth - px4, fourFifthsHeight);
        path.lineTo(fiveSixthsWidth - px2 * 2, fourFifthsHeight);

        path.lineTo(fiveSixthsWidth - px2 * 2, twoThirdsHeight);
        path.lineTo(fiveSixthsWidth, twoThirdsHeight);

        path.lineTo(fiveSixthsWidth, halfHeight);

        // Fifth trace repeats the third trace's x-offset pattern (px3, px2, px4, px7, px5, px3)
        // around halfWidth, flipped vertically, and climbs from the bottom to thirdHeight.
        path.moveTo(halfWidth - px3, height);
        path.lineTo(halfWidth - px3, tenEleventhsHeight);
        path.lineTo(halfWidth - px2, tenEleventhsHeight);

        path.lineTo(halfWidth - px2, threeQuartersHeight + px4);
        path.lineTo(halfWidth - px4, threeQuartersHeight + px4);

        path.lineTo(halfWidth - px4, threeQuartersHeight);
        path.lineTo(halfWidth - px7, threeQuartersHeight);

        path.lineTo(halfWidth - px7, threeQuartersHeight - px6);
        path.lineTo(halfWidth - px5, threeQuartersHeight - px6);

        path.lineTo(halfWidth - px5, threeQuartersHeight - px10);
        path.lineTo(halfWidth - px3, threeQuartersHeight - px10);

        path.lineTo(halfWidth - px3, thirdHeight);

        // PathMeasure starts on the first contour, and getLength reports only that contour. So
        // pathLength is the length of the trace from (sixthWidth, 0), measured open because
        // forceClosed is false.
        PathMeasure  pm=new PathMeasure(path,false);
        float pathLength=pm.getLength();

        // The remaining six segments are short stubs running in from the edges. They are added
        // after the measurement and do not affect pathLength.
        path.moveTo(0, fifthHeight);
        path.lineTo(fifthWidth, fifthHeight);

        path.moveTo(width, sevenEighthsHeight);
        path.lineTo(fourFifthsWidth, sevenEighthsHeight);

        path.moveTo(eighthWidth, height);
        path.lineTo(eighthWidth, halfHeight + px2);

        path.moveTo(width, thirdHeight - px2 * 2);
        path.lineTo(sevenEighthsWidth, thirdHeight - px2 * 2);

        path.moveTo(0, sevenEighthsHeight);
        path.lineTo(thirdWidth, sevenEighthsHeight);

        path.moveTo(fourFifthsWidth, 0);
        // The two sevenEighthsHeight / 2 terms cancel, so this stub ends at eighthHeight (240 for
        // height 1920).
        path.lineTo(fourFifthsWidth, sevenEighthsHeight / 2 - sevenEighthsHeight / 2 + eighthHeight);
    }

    /**
     * Strokes the whole prebuilt path in one call; no geometry is recomputed per frame.
     */
    private void setWallPaper18(Canvas c) {
        c.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color entries, each with alpha 0x40. The constructor's index selects one
        // of them, and entry 0 is the fallback.
        LinkedList<String[]> elementColorList=new LinkedList<>();
        elementColorList.add(new String[]{"#400BD318"});
        elementColorList.add(new String[]{"#40FFCD02"});
        elementColorList.add(new String[]{"#40FF0000"});
        elementColorList.add(new String[]{"#4087CEFA"});
        elementColorList.add(new String[]{"#4001FDD7"});
        elementColorList.add(new String[]{"#40FF2D55"});
        elementColorList.add(new String[]{"#40C86EDF"});
        elementColorList.add(new String[]{"#40808000"});
        elementColorList.add(new String[]{"#40F0A30A"});
        elementColorList.add(new String[]{"#40A04000"});
        elementColorList.add(new String[]{"#40CCCCCC"});
        elementColorList.add(new String[]{"#4076608A"});
        elementColorList.add(new String[]{"#4087794E"});
        elementColorList.add(new String[]{"#40D80073"});
        elementColorList.add(new String[]{"#406D8764"});
        elementColorList.add(new String[]{"#40825A2C"});
        elementColorList.add(new String[]{"#404d79ff"});
        elementColorList.add(new String[]{"#40ff6600"});
        elementColorList.add(new String[]{"#406A00FF"});
        elementColorList.add(new String[]{"#401BA1E2"});
        return elementColorList;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
         // The opaque black fill comes first so the translucent traces are composited over a fixed
         // background.
         c.drawColor(Color.BLACK);
        setWallPaper18(c);
    }

    @Override
    public boolean isAnimated() {
        // Returning true also enables the constructor's hexColor branch.
        return true;
    }
}
