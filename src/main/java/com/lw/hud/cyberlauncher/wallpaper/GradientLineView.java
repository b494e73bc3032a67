/*
 * Paints a wallpaper with a solid background, a fan of twelve lines and a filled accent shape
 * along the upper right. The lines converge towards the right edge and are shaded by a horizontal
 * black–white–black gradient. The constructor picks a two-colour palette and builds the gradient
 * and paints once. onDraw only sets the line shader, resets the shared Path and draws.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class GradientLineView extends WallpaperBase {
    int width, height;
    Paint linePaint, fillPaint;
    private final LinearGradient gradient;
    String[] colors;
    int step;
    Path path;
    public GradientLineView(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width=width;
        this.height=height;
        // step is one sixtieth of the width, e.g. 18 px at width 1080; the accent shape is inset
        // by four steps.
        step=width/60;
        List<String[]> colorList=getPossibleColorList();
        // An index outside the list falls back to the first palette.
        if (colorList!=null && colorIndex>=0 && colorIndex<colorList.size()){
            colors=colorList.get(colorIndex);
        }else {
            colors=colorList.get(0);
        }
        new Rect();
        path=new Path();

        // The gradient spans x from width/10 to width. At width 1080 it is black until about x
        // 302, white at 594 and black again from about 886; CLAMP keeps it black beyond both ends,
        // so each line fades in and out across the screen.
        gradient = new LinearGradient(width / 10, height / 2, width, height / 2,
                new int[]{Color.BLACK, Color.WHITE, Color.BLACK}, new float[]{0.2f, 0.5f, 0.8f}, Shader.TileMode.CLAMP);

        // No stroke width is set, so the lines are drawn at Paint's default hairline width.
        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.FILL);

        fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));
    }

    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list=new LinkedList<>();
        // Index 0 is the background colour and index 1 fills the accent shape.
        list.add(new String[]{"#010101", "#BC0013"});
        list.add(new String[]{"#171518", "#0B3CEB"});
        list.add(new String[]{"#171518", "#5FFBF1"});
        list.add(new String[]{"#171518", "#7282EB"});
        list.add(new String[]{"#171518", "#ED8E96"});
        list.add(new String[]{"#171518", "#6CC870"});
        list.add(new String[]{"#171518", "#C9AD79"});
        list.add(new String[]{"#171518", "#ED8EAB"});
        list.add(new String[]{"#171518", "#8E9AED"});
        list.add(new String[]{"#171518", "#EDBB8E"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(colors[0]));
        linePaint.setShader(gradient);
        // Each line starts on the left or top edge and ends on the right edge, at points that
        // climb towards the top as the list goes on.
        canvas.drawLine(0, height/4, width, height, linePaint);
        canvas.drawLine(0, height/5, width, height - height / 6, linePaint);
        canvas.drawLine(0, height/6, width, height - height /3, linePaint);
        canvas.drawLine(0, height/7, width, height- height / 2 + height /30, linePaint);
        canvas.drawLine(0, height/10, width, height-height / 2 - height /30, linePaint);
        canvas.drawLine(0, height/50, width, height-height / 2 - height / 8, linePaint);
        canvas.drawLine(0, 0, width, height-height / 2 - height / 6, linePaint);
        canvas.drawLine(width/10, 0, width, height - height / 2 - height /5, linePaint);
        canvas.drawLine(width/5, 0, width, height-height / 2 - height /4, linePaint);
        canvas.drawLine(width/4, 0, width, height/5, linePaint);
        canvas.drawLine(width/3, 0, width, height/6, linePaint);
        canvas.drawLine(width/2, 0, width, height/7, linePaint);


        // filled accent shape along the top right edge
        path.reset();
        // For 1080x1920 the points are (432,0), (1008,832), (1080,640), (1080,400), (1008,544),
        // (648,0) and (540,0). Filling closes the path back to the start.
        path.moveTo(width * 2 / 5, 0);
        path.lineTo(width - step * 4, height / 3 + height / 10);
        path.lineTo(width, height / 3);
        path.lineTo(width, height / 3 - height / 8);
        path.lineTo(width - step * 4, height / 3 - height / 20);
        path.lineTo(width * 3 / 5, 0);
        path.lineTo(width / 2, 0);
        canvas.drawPath(path, fillPaint);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
