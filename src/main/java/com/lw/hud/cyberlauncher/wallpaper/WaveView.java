/*
 * Paints a layered landscape wallpaper: a vertical three-stop gradient sky, then five
 * gradient-filled wave bands drawn from the highest and farthest to the lowest and nearest, then a
 * row of small arrow shapes near the bottom. A chosen palette of 14 color strings supplies every
 * color by index. All geometry is recomputed in onDraw from width and height. The single path,
 * strokePaint and fillPaint fields are reused by every helper in turn, so a helper inherits
 * whatever the previous one left unless it overwrites that setting.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class WaveView extends WallpaperBase {
    /**
     * Always true for this view.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * The palette chosen in the constructor. The drawing helpers read indices 0 to 13 as labelled
     * in getPossibleColorList.
     */
    String[] palette;

    /**
     * Keeps the size used for all geometry. Any paletteNum outside the list, including -1, falls
     * back to the first palette.
     */
    public WaveView(Context context, int width,int height,int paletteNum,String _color) {
        super(context);
        this.width = width;
        this.height = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint();


        List<String[]> list = getPossibleColorList();
        if(list==null || paletteNum<0 || paletteNum>=list.size())
            palette = list.get(0);
        else {
            palette = list.get(paletteNum);
        }

    }

    /**
     * Four palettes of 14 strings each. They differ in the sky colors (2, 3), the third- and
     * second-wave starts (9, 11), and the arrow and first-wave colors (1, 13). Entries without an
     * alpha byte, such as #001117, are parsed by Color.parseColor as fully opaque.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{
                "#33FFFFFF",// 0 lineColor
                "#001117",// 1 arrow color
                "#FF362d6c",// 2 background-start
                "#FFee987e",// 3 background-middle1
                "#FFffdab0",// 4 background-middle2
                "#b3FFFFFF",// 5 stroke color
                "#FFCFB29C",//  6 fifth-wave gradient-start
                "#FFf96943",//  7 fourth/fifth-wave gradient-end
                "#FFefc9b4",//  8 fourth-wave gradient-start
                "#FF3e2b61",//  9 third-wave gradient-start
                "#FFB06F73",// 10 third-wave gradient-end
                "#FF5D3276",//           11 second-wave gradient-start
                "#FF8D6F9F",// 12 second-wave gradient-end
                "#001117"// 13 first-wave
        });
        list.add(new String[]{
                "#33FFFFFF",// 0 lineColor
                "#001117",// 1 arrow color
                "#FF80ADD7",// 2 background-start
                "#FFBF9D7A",// 3 background-middle1
                "#FFffdab0",// 4 background-middle2
                "#b3FFFFFF",//5 stroke color
                "#FFCFB29C", //6 fifth-wave gradient-start
                "#FFf96943",//   7 fourth/fifth-wave gradient-end
                "#FFefc9b4",// 8 fourth-wave gradient-start
                "#FF525B56",//  9 third-wave gradient-start
                "#FFB06F73",//10 third-wave gradient-end
                "#FF132226",//         11 second-wave gradient-start
                "#FF8D6F9F",//12 second-wave gradient-end
                "#001117"//13 first-wave
        });
        list.add(new String[]{
                "#33FFFFFF",// 0 lineColor
                "#56ab2f",// 1 arrow color
                "#FF80ADD7",// 2 background-start
                "#FF80ADD7",// 3 background-middle1
                "#FFffdab0",// 4 background-middle2
                "#b3FFFFFF",//5 stroke color
                "#FFCFB29C", //  6 fifth-wave gradient-start
                "#FFf96943",//   7 fourth/fifth-wave gradient-end
                "#FFefc9b4",// 8 fourth-wave gradient-start
                "#FF525B56", // 9 third-wave gradient-start
                "#FFB06F73",//10 third-wave gradient-end
                "#FF132226",//         11 second-wave gradient-start
                "#FF8D6F9F",//12 second-wave gradient-end
                "#97df9f"// 13 first-wave
        });
        list.add(new String[]{
                "#33FFFFFF",// 0 lineColor
                "#001117",// 1 arrow color
                "#FFBF9D7A",// 2 background-start
                "#FFBF9D7A",// 3 background-middle1
                "#FFffdab0",// 4 background-middle2
                "#b3FFFFFF",//5 stroke color
                "#FFCFB29C", //  6 fifth-wave gradient-start
                "#FFf96943",//   7 fourth/fifth-wave gradient-end
                "#FFefc9b4",// 8 fourth-wave gradient-start
                "#FF525B56", // 9 third-wave gradient-start
                "#FFB06F73",//10 third-wave gradient-end
                "#FF132226",//         11 second-wave gradient-start
                "#FF8D6F9F",//12 second-wave gradient-end
                "#001117"// 13 first-wave

        });
        return list;
    }


    /**
     * Scratch path that drawWavePolygon and drawArrowShape each reset before rebuilding it.
     * Between calls it holds only the last shape drawn.
     */
    Path path = new Path();
    Paint strokePaint;
    Paint fillPaint;

    int width;
    int height;


    /**
     *
     * @param left 起始点x坐标
     * @param top 过顶点Y的平行X轴线的Y坐标
     * @param t 顶点Y坐标数组t
     */
    private void drawWavePolygon(float left,float top,float t[],Canvas c,Paint p){
        path.reset();
        path.moveTo(left,top);//以起始点开始
        // The helper points at x = -width/5 here, and at width + width/5 on the right, lie
        // off-canvas. The polygon's vertical sides and the corners that CornerPathEffect rounds
        // therefore fall outside the view, and the band reaches both edges at full height.
        path.lineTo(-width/5,top);//辅助点
        path.lineTo(-width/5,t[0]);//辅助点
        path.lineTo(0,t[0]);//绘制多边形中的第一个点

        // Every caller passes 11 heights, so interval is width/10 truncated. Width 1080 gives 108:
        // the loop adds t[1] to t[9] at x = 108 to 972, and t[10] lands on the right edge. For
        // widths not divisible by 10, such as 1085, the loop reaches t[10] itself one step short
        // of the edge, and the edge point repeats it.
        float interval = width/(t.length-1);

        int j = 1;
        for (float x = interval;x< width;x+=interval,j++){
            path.lineTo(x,t[j]);
        }

        path.lineTo(width,t[t.length-1]);

        path.lineTo(width+width/5,t[t.length-1]);//辅助点
        path.lineTo(width+width/5,top);//辅助点

        path.close();
        c.drawPath(path,p);
    }


    /**
     * The gradient runs top to bottom down the center column. With CLAMP, the top 12.5% is solid
     * palette[2], palette[3] is reached at mid-height, and everything below 65% is solid
     * palette[4]. At height 1920 those stops fall at y 240, 960 and 1248.
     */
    private void drawBackground(Canvas canvas) {
        //绘制背景
        LinearGradient bg = new LinearGradient(width/2,0,width/2,height,
                new int[]{
                        Color.parseColor(palette[2]),//background-start
                        Color.parseColor(palette[3]),
                        Color.parseColor(palette[4])},//background-middle2

                new float[]{
                        0.125f,
                        0.5f,
                        0.65f},
                Shader.TileMode.CLAMP);


        fillPaint.setDither(true);
        fillPaint.setShader(bg);
        fillPaint.setStyle(Paint.Style.FILL);

        // Covers the whole view, so nothing from an earlier frame shows beneath the waves.
        canvas.drawRect(0, 0, width, height, fillPaint);

        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setColor(Color.parseColor(palette[5]));

    }
    /**
     * Paints one filled, upward arrow in color inside a box width wide and 2*width tall, starting
     * at (startX, startY). Here width is the parameter, not the view field, and STEP is a
     * twentieth of it. With width 60 (w1 at view width 1080), STEP is 3. The stem is 12px wide,
     * centered at startX+30, and ends at startY+120. The head's base spans startX to startX+60 at
     * startY+99, and the tip is at startY+6.
     */
    private void drawArrowShape(Canvas c, float startX, float startY,float width,Path arrow,Paint tp,String color) {
        final float STEP = width/20f;
        //最左端点的x坐标
        float left = startX;
        //最上端点的y坐标
        float top = startY;
        //起始的点
        arrow.reset();
        arrow.moveTo(startX, startY);
        //右边<-----
        arrow.lineTo(startX + width, startY);//长方形的最右顶点位置
        //右下端点
        arrow.lineTo(startX + width, startY + width * 2);//右边下端点
        //左边
        arrow.lineTo(startX, startY + width * 2);
        //闭合
        arrow.lineTo(startX, startY);

        // reset clears what the waves left on the shared paint (style, stroke width, path effect),
        // so each arrow is a plain anti-aliased solid fill.
        tp.reset();
        tp.setAntiAlias(true);
        tp.setStyle(Paint.Style.FILL);
        tp.setColor(Color.parseColor(color));

        arrow.reset();
        arrow.moveTo(left + width/2f - STEP * 2f, top + width * 2f);
        arrow.moveTo(left + width/2f - STEP * 2f, top + width * 2f);
        arrow.lineTo(left + width/2f + STEP * 2f, top + width * 2f);//竖直矩形的右下端点
        arrow.lineTo(left + width/2f + STEP * 2f, startY + width * 3f/2f + STEP * 3f);//竖直矩形右竖边被右边箭头覆盖住的点（应该是右边箭头下端点的y坐标）
        arrow.lineTo(left + width/2f + STEP * 10f, startY + width * 3f/2f + STEP * 3f);//箭头底部右端点
        arrow.lineTo(left + width/2f, startY + STEP * 2f);//箭头尖端
        arrow.lineTo(left + width/2f - STEP * 10f, startY + width * 3f/2f + STEP * 3f);//箭头底部左端点
        arrow.lineTo(left + width/2f - STEP * 2f, startY + width * 3f/2f + STEP * 3f);//竖直矩形左竖被左边箭头覆盖住的点
        arrow.lineTo(left + width/2f - STEP * 2f, top + width * 2f);//竖直矩形的左下端点（竖直矩形起点）
        c.drawPath(arrow, tp);

    }


    /**
     * The nearest wave, drawn last and filled with solid palette[13] through strokePaint. Its
     * baseline sits c = height/10*2 above the bottom, truncating before the multiply. At
     * 1080x1920, c is 384 and unitLen is 30, so t runs from 1446 at the left edge (highest) to
     * 1581 (lowest).
     */
    private void drawFirstWave(Canvas canvas, float left, float top,int _5) {
        strokePaint.setStyle(Paint.Style.FILL);

        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[13]));
        strokePaint.setPathEffect(new CornerPathEffect(_5*5));

        int c = height/10*2;
        int unitLen = width/35;

        float[] t = new float[]{
                top-c-unitLen*3,
                top-c-unitLen*2,
                top-c-unitLen,
                top-c,
                top-c+unitLen,
                top-c+unitLen*1.5f,
                top-c+unitLen*1.5f,
                top-c+unitLen,
                top-c,
                top-c-unitLen,
                top-c-unitLen*2,
        };

        drawWavePolygon(left,top,t, canvas, strokePaint);
    }

    /**
     * Uses the first wave's baseline but sits 1 to 4.5 units higher at every sample, so a strip of
     * it always shows above the first wave. The gradient starts at t[0], its highest sample, and
     * ends at the bottom of the view.
     */
    private void drawSecondWave(Canvas canvas, float left, float top,int _5) {
        int c = height/10*2;
        int unitLen = width/35;

        float[] t = new float[]{
                top-c-unitLen*4,
                top-c-unitLen*3,
                top-c-unitLen*3.5f,
                top-c-unitLen*3.8f,
                top-c-unitLen*3.2f,
                top-c-unitLen*3f,
                top-c-unitLen*2f,
                top-c-unitLen*1f,
                top-c-unitLen*1.2f,
                top-c-unitLen*2.0f,
                top-c-unitLen*3f,
        };


        LinearGradient wave2 = new LinearGradient(width/2,top-c-unitLen*4,width/2,height,
                new int[]{
                        Color.parseColor(palette[11]),
                        Color.parseColor(palette[12])},
                new float[]{0f,1f},
                Shader.TileMode.CLAMP);

        fillPaint.setDither(true);
        fillPaint.setShader(wave2);
        fillPaint.setStyle(Paint.Style.FILL);

        // The corner radius scales with view width through _5, so the rounding looks alike at any
        // resolution: 18*5 = 90px at width 1080.
        fillPaint.setPathEffect(new CornerPathEffect(_5*5));
        drawWavePolygon(left,top,t, canvas,fillPaint);
    }

    /**
     * Baseline moves up to three tenths of the height. The gradient begins at t[9], the highest
     * sample at seven units up. With stops 0.15 and 0.80, the top 15% of that span stays solid
     * palette[9] and the bottom 20% solid palette[10].
     */
    private void drawThirdWave(Canvas canvas, float left, float top,int _5) {
        int c = height/10*3;
        int unitLen = width/35;
        float[] t = new float[]{
                top-c,
                top-c-unitLen*1,
                top-c-unitLen*2,
                top-c-unitLen*3.5f,
                top-c-unitLen*4.5f,
                top-c-unitLen*5.5f,
                top-c-unitLen*4.2f,
                top-c-unitLen*4.4f,
                top-c-unitLen*5.5f,
                top-c-unitLen*7f,
                top-c-unitLen*4.5f,
        };

        LinearGradient wave3 = new LinearGradient(width/2,top-c-unitLen*7,width/2,height,
                new int[]{
                        Color.parseColor(palette[9]),
                        Color.parseColor(palette[10])
                },
                new float[]{0.15f,0.80f},
                Shader.TileMode.CLAMP);



        fillPaint.setDither(true);
        fillPaint.setShader(wave3);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setPathEffect(new CornerPathEffect(_5*3));
        drawWavePolygon(left,top,t, canvas,fillPaint);
    }

    /**
     * A nearly flat band 4 to 5.9 units above the three-tenths baseline. palette[8] holds through
     * the upper half of the gradient span, then fades to palette[7]. Its corner radius _5/2
     * truncates: width 1080 gives 9px, and widths below 120 give 0.
     */
    private void drawFourthWave(Canvas canvas, float left, float top,int _5) {
        int c = height/10*3;
        int unitLen = width/35;

        float[] t = new float[]{
                top-c-unitLen*4,
                top-c-unitLen*4.5f,
                top-c-unitLen*5,
                top-c-unitLen*5.7f,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.9f,
                top-c-unitLen*5,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.5f,
        };

        LinearGradient wave4 = new LinearGradient(width/2,top-c-unitLen*5,width/2,height,
                new int[]{
                        Color.parseColor(palette[8]),
                        Color.parseColor(palette[7])
                },
                new float[]{0.5f,1f},
                Shader.TileMode.CLAMP);

        fillPaint.setDither(true);
        fillPaint.setShader(wave4);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setPathEffect(new CornerPathEffect(_5/2));
        drawWavePolygon(left,top,t, canvas,fillPaint);
    }

    /**
     * The farthest band, drawn first after the sky. Samples 3 to 10 match the fourth wave's, so it
     * shows above the fourth wave only across the left three tenths, where it rises to 6.2 units.
     * Its gradient starts 5 units up, so those higher samples lie in the clamped region of solid
     * palette[6]. The corner radius is a fixed 5px, not scaled by _5.
     */
    private void drawFifthWave(Canvas canvas, float left, float top,int _5) {
        int c = height/10*3;
        int unitLen = width/35;

        float[] t = new float[]{
                top-c-unitLen*5.5f,
                top-c-unitLen*5.8f,
                top-c-unitLen*6.2f,
                top-c-unitLen*5.7f,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.9f,
                top-c-unitLen*5,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.5f,
                top-c-unitLen*5.5f,
        };

        LinearGradient wave5 = new LinearGradient(width/2,top-c-unitLen*5,width/2,height,
                new int[]{
                        Color.parseColor(palette[6]),// 6
                        Color.parseColor(palette[7])// 7
                },
                new float[]{0.5f,1f},
                Shader.TileMode.CLAMP);

        fillPaint.setDither(true);
        fillPaint.setShader(wave5);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setPathEffect(new CornerPathEffect(5));
        drawWavePolygon(left,top,t, canvas,fillPaint);
    }


    /**
     * Draws back to front: sky, then waves five to one so each nearer band covers the lower part
     * of the farther one, then the arrows on top. left and top pin every wave polygon's closing
     * edge to the bottom of the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = width/2;
        float top = height;

        // A width-relative spacing: width 1080 gives 18. It sets the wave corner radii and the
        // offsets between arrows.
        int _5 = width/60;

        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStrokeWidth(3);

        drawBackground(canvas);
        drawFifthWave(canvas, left, top,_5);
        drawFourthWave(canvas, left, top,_5);
        drawThirdWave(canvas, left, top,_5);
        drawSecondWave(canvas, left, top,_5);
        drawFirstWave(canvas, left, top,_5);

        strokePaint.setStyle(Paint.Style.STROKE);


        // Arrow boxes are w1 = width/18 or w2 = width/15 wide, which is 60 or 72 at width 1080,
        // and twice as tall. Their tops sit around three quarters of the height, shifted by small
        // multiples of smallDif.
        int smallDif = _5;
        int w1 = width/18;
        int w2 = width/15;

        this.drawArrowShape(canvas, smallDif*2, height-height/4-_5, w1, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/10, height-height/4-_5, w2, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/4, height-height/4+smallDif, w1, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/4+smallDif*3, height-height/4+smallDif, w2, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/3, height-height/4+smallDif, w1, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/2, height-height/4+smallDif*3, w1, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/2+width/6, height-height/4+smallDif*2, w1, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/2+width/3, height-height/4+smallDif, w1, path, strokePaint,palette[1]);

        // width-smallDif*2 leaves less room than a w1 box, so this arrow runs past the right edge.
        // At width 1080 it starts at 1044 and its head reaches 1104.
        this.drawArrowShape(canvas, width-smallDif*2, height-height/4-smallDif*2, w1, path, strokePaint,palette[1]);

        this.drawArrowShape(canvas, width/2+smallDif*3, height-height/4+smallDif*4, w2, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/2-smallDif*3, height-height/4+smallDif*4, w2, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/2+width/6+smallDif*3, height-height/4+smallDif*4, w2, path, strokePaint,palette[1]);
        this.drawArrowShape(canvas, width/2+width/3+smallDif*3, height-height/4-_5, w2, path, strokePaint,palette[1]);
    }

}
