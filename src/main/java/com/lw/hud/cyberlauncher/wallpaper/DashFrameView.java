/*
 * Paints a static black wallpaper in three tints of one hue: eight nested stroked frames, a black
 * centre panel, a ring of wedge-shaped ticks and a scatter of small outlined squares near the
 * centre. The constructor picks the three colours and works out a grid unit of one fortieth of
 * each side, plus the centre point. onDraw reuses one RectF and reconfigures framePaint for each
 * layer, so the order of its setColor, setStyle and setPathEffect calls decides how each layer
 * looks.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class DashFrameView extends WallpaperBase {
    /**
     * framePaint is reconfigured three times per draw; accentPaint is used only for the small
     * squares.
     */
    Paint framePaint, accentPaint;
    /**
     * unitX and unitY are one fortieth of the width and height; every frame inset is a multiple of
     * them.
     */
    int width, height, unitX, unitY;
    RectF rect;
    String[] colors;

    int centerX, centerY;
    DashPathEffect dashEffect;
    public DashFrameView(Context context, int width, int height, int colorIndex, String designatedColor) {
        super(context);
        System.currentTimeMillis();
        // isAnimated() is overridden below to return true, so this branch depends only on
        // colorIndex being -1 and a designated colour being given. Prefixing the alpha bytes 26,
        // 33 and 1A gives #AARRGGBB strings, so designatedColor must be six hex digits or
        // Color.parseColor throws in onDraw.
        if (isAnimated() && colorIndex==-1 && designatedColor!=null){
            colors=new String[]{"#26"+designatedColor, "#33"+designatedColor, "#1A"+designatedColor};
        }else {
            List<String[]> colorList = getPossibleColorList();
            // An index outside the list falls back to the first palette; with 20 palettes,
            // colorIndex 25 gives index 0.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        this.width=width;
        this.height=height;
        // Integer division: a 1080x1920 view gives unitX 27, unitY 48, centre (540, 960).
        unitX=width/40;
        unitY=height/40;
        centerX=width/2;
        centerY=height/2;

        framePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        rect=new RectF();
        new RectF();
        dashEffect=new DashPathEffect(new float[]{3, 65}, 1);
    }

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list=new LinkedList<>();
        list.add(new String[]{"#26FFCD02", "#33FFCD02", "#1AFFCD02"});
        list.add(new String[]{"#26FF0000", "#33FF0000", "#1AFF0000"});
        list.add(new String[]{"#260BD318", "#330BD318", "#1A0BD318"});
        list.add(new String[]{"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        list.add(new String[]{"#26808000", "#33808000", "#1A808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000", "#1AA04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A", "#1A76608A"});
        list.add(new String[]{"#2687794E", "#3387794E", "#1A87794E"});
        list.add(new String[]{"#26D80073", "#33D80073", "#1AD80073"});
        list.add(new String[]{"#266D8764", "#336D8764", "#1A6D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C", "#1A825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff", "#1A4d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600", "#1Aff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF", "#1A6A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        framePaint.setColor(Color.parseColor(colors[0]));
        framePaint.setStyle(Paint.Style.STROKE);
        // Integer division: unitX 27 gives a 6 px stroke.
        framePaint.setStrokeWidth(unitX/4);
        // Each frame is inset by the same number of units on all four sides; with unitX 27 and
        // unitY 48, this one is (54, 96, 1026, 1824).
        rect.set(2*unitX, 2*unitY, width-2*unitX, height-2*unitY);
        canvas.drawRect(rect, framePaint);
        rect.set(6*unitX, 6*unitY, width-6*unitX, height-6*unitY);
        canvas.drawRect(rect, framePaint);
        rect.set(9*unitX, 9*unitY, width-9*unitX, height-9*unitY);
        canvas.drawRect(rect, framePaint);
        rect.set(11*unitX, 11*unitY, width-11*unitX, height-11*unitY);
        canvas.drawRect(rect, framePaint);
        // Fractional insets are computed as a product then divided, so 51*27/4 = 1377/4 = 344 px
        // rather than 12*27.
        rect.set(51*unitX/4, 51*unitY/4, width-51*unitX/4, height-51*unitY/4);
        canvas.drawRect(rect, framePaint);
        rect.set(57*unitX/4, 57*unitY/4, width-57*unitX/4, height-57*unitY/4);
        canvas.drawRect(rect, framePaint);
        rect.set(31*unitX/2, 31*unitY/2, width-31*unitX/2, height-31*unitY/2);
        canvas.drawRect(rect, framePaint);
        rect.set(33*unitX/2, 33*unitY/2, width-33*unitX/2, height-33*unitY/2);
        canvas.drawRect(rect, framePaint);

        // A filled black panel at a 16-unit inset blanks the middle so the ring and squares are
        // drawn over black.
        framePaint.setColor(Color.parseColor("#000000"));
        framePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        framePaint.setStrokeWidth(unitX/5);
        rect.set(16*unitX, 16*unitY, width-16*unitX, height-16*unitY);
        canvas.drawRect(rect, framePaint);

        // thick dashed stroke around the center forms a ring of radial ticks
        framePaint.setColor(Color.parseColor(colors[1]));
        // The dash pattern is 3 px on and 65 px off. With a stroke wider than the circle's radius,
        // each short dash becomes a long radial wedge.
        framePaint.setPathEffect(dashEffect);
        framePaint.setStyle(Paint.Style.STROKE);
        // For height 1920 the stroke is 960 + 274 = 1234 px around a 640 px radius, so the ticks
        // run from about 23 px to 1257 px from the centre. The circumference of about 4021 px
        // gives roughly 59 ticks.
        framePaint.setStrokeWidth(height / 2 + height / 7);
        rect.set(centerX - height / 3, centerY - height / 3, centerX + height / 3, centerY + height / 3);
        canvas.drawArc(rect, 0, 360, false, framePaint);
        // framePaint carries over to the next onDraw; without clearing the effect, the frames
        // would also be dashed.
        framePaint.setPathEffect(null);

        // The accent squares are sized in unitX on both axes, so they stay square whatever the
        // screen's aspect ratio.
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(unitX / 5);
        accentPaint.setColor(Color.parseColor(colors[2]));
        rect.set(centerX, centerY, centerX+unitX/2, centerY+unitX/2);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX, centerY, centerX+unitX/2, centerY+unitX/2);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-2*unitX, centerY-2*unitX, centerX-unitX, centerY-unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX+unitX, centerY-2*unitX, centerX+3*unitX/2, centerY-3*unitX/2);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX+unitX, centerY+2*unitX, centerX+2*unitX, centerY+3*unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-8*unitX, centerY+8*unitX, centerX-2*unitX, centerY+2*unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-8*unitX+unitX/3, centerY+7*unitX, centerX-2*unitX+unitX/3, centerY+unitX);
        canvas.drawRect(rect, accentPaint);
        // From here, each second rectangle repeats the one before it, shifted right by unitX/3 and
        // up by unitX/2, which gives a doubled outline.
        rect.set(centerX-unitX, centerY+11*unitX, centerX+3*unitX, centerY+15*unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-unitX+unitX/3, centerY+11*unitX-unitX/2, centerX+3*unitX+unitX/3, centerY+15*unitX-unitX/2);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX+3*unitX, centerY-unitX, centerX+8*unitX, centerY+4*unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX+3*unitX+unitX/3, centerY-unitX-unitX/2, centerX+8*unitX+unitX/3, centerY+4*unitX-unitX/2);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-2*unitX, centerY-15*unitX, centerX+8*unitX, centerY-5*unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-2*unitX+unitX/3, centerY-15*unitX-unitX/2, centerX+8*unitX+unitX/3, centerY-5*unitX-unitX/2);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-15*unitX, centerY-11*unitX, centerX-9*unitX, centerY-5*unitX);
        canvas.drawRect(rect, accentPaint);
        rect.set(centerX-15*unitX+unitX/3, centerY-11*unitX-unitX/2, centerX-9*unitX+unitX/3, centerY-5*unitX-unitX/2);
        canvas.drawRect(rect, accentPaint);
    }

    /**
     * Returning true sends the constructor's colour selection through the designated-colour branch
     * when colorIndex is -1.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
