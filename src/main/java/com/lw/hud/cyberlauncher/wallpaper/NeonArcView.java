/*
 * Renders a wallpaper of a semicircle spiral in one translucent colour over black. The constructor
 * picks the colour from a monotone argument or the palette, sets stroke widths from the given
 * width, and builds the upper and lower arc paths once. onDraw only fills black and strokes those
 * two paths, first with the blurred halo paint and then with the wider inner paint. Because the
 * geometry is fixed at construction, the w and h passed there, not the view's later size, decide
 * the layout.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class NeonArcView extends WallpaperBase {
    /**
     * Only index 0 is read, and it must be a form Color.parseColor accepts, or the constructor
     * throws.
     */
    String[] colorSet;

    float centerY;
    RectF arcBounds;
    private Paint haloPaint;
    private Paint innerPaint;
    private Paint linePaint;
    private Paint glowPaint;
    private Path topArcPath;
    private Path bottomArcPath;

    public NeonArcView(Context ctx, int w, int h, int paletteSlotIndex,
                       String monotoneColor) {
        super(ctx);

        // isAnimated always returns true, so monotone mode depends only on slot -1 and a non-null
        // colour. The 33 alpha prefix means monotoneColor must be six hex digits (RRGGBB) to parse
        // as #AARRGGBB.
        boolean use_mono = isAnimated() && paletteSlotIndex == -1 && monotoneColor != null;
        if (use_mono) {
            // 모노톤 사용 시 투명도 0.2
            colorSet = new String[] {"#33" + monotoneColor};
        } else {
            List<String[]> palette = getPossibleColorList();
            // Any slot outside 0..19, including -1 with a null monotone colour, falls back to the
            // first palette entry.
            if (palette != null && paletteSlotIndex >= 0 && paletteSlotIndex < palette.size()) {
                colorSet = palette.get(paletteSlotIndex);
            } else {
                colorSet = palette.get(0);
            }
        }

        ctx.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);

        // Integer division, so h = 1601 gives 800.
        centerY = h / 2;

        arcBounds = new RectF();

        haloPaint = new Paint();
        innerPaint = new Paint();
        linePaint = new Paint();
        glowPaint = new Paint();
        topArcPath = new Path();
        bottomArcPath = new Path();


        // Paint 설정
        haloPaint.setStrokeWidth(4f);
        haloPaint.setStyle(Paint.Style.STROKE);
        haloPaint.setColor(Color.parseColor(colorSet[0]));
        haloPaint
                .setMaskFilter(new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL));

        // Width scales with w, so w = 1080 gives 13.5 px, while the halo stays a fixed 4 px.
        innerPaint.setStrokeWidth(w/80f);
        innerPaint.setColor(Color.parseColor(colorSet[0]));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.INNER));

        linePaint.setStrokeWidth(w/80f);
        linePaint.setColor(Color.parseColor(colorSet[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));

        glowPaint.setStrokeWidth(w/160f);
        glowPaint.setColor(Color.parseColor(colorSet[0]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));

        // Integer division, so a w below 80 makes distance 0 and every arc collapses to a point.
        int distance =w/80;
        int halfW =w/2;
        int halfH = h/2;




        // 반복해서 그릴 호 설정
        int radius = distance;
        // Each pass adds an upper semicircle centred right of halfW and a lower one centred on
        // halfW, and their ends meet to form one spiral. With w = 800 (distance 10, halfW 400),
        // the upper radius 10 at x 410 spans 400..420. The lower radius 20 spans 380..420, and the
        // next upper radius 40 at x 420 spans 380..460. By the last pass the upper radius reaches
        // 840.
        for (int i = 0; i <=21; i++) {
            int yTop = halfH;

            // 위쪽 반원 - 중심을 halfW 오른쪽으로 옮겨서 그림
            int centerLeft;
            // Only the first upper arc is offset by a single distance, so it starts exactly at
            // halfW; the later ones sit two distances right so their ends land on the lower arcs.
            if(i ==0)
                centerLeft = halfW+distance;
            else
                centerLeft = halfW+distance*2 ;

            arcBounds.set(
                    centerLeft - radius,  // 좌측 x
                    yTop - radius,        // 상측 y
                    centerLeft + radius,  // 우측 x
                    yTop + radius         // 하측 y
            );

            // Angles run clockwise from the positive x axis, so 180 to 360 is the upper half. The
            // extra half degree overlaps the joint so no gap shows, and each addArc starts a new
            // contour.
            topArcPath.addArc(arcBounds,180, 180.5f);

            int yBottom = halfH+0;

            // This lower radius makes the arc's right end meet the current upper arc's right end.
            if(i ==0)
                radius +=distance;
            else
                radius +=distance*2;
            // 아래쪽 반원 - 중심은 halfW
            arcBounds.set(
                    halfW - radius,               // 좌측 x
                    yBottom - radius,             // 상측 y
                    halfW + radius,               // 우측 끝
                    yBottom + radius              // 하측 y
            );

            // Sweeping from 0 through 90 degrees draws the lower half.
            bottomArcPath.addArc(arcBounds,0,180.5f);
            // 다음 위쪽 반원의 반지름
            radius+=distance*2;
        }
    }

    /**
     * @param segLen  점 사이 간격 길이
     * @param gapLen  phase에 곱해지는 배율
     * @param phase   이동량
     * @return        이동 적용된 PathEffect
     */
    private static PathEffect createDashEffect(float segLen, float gapLen, float phase) {
        // 배열 패턴: {그리는 길이 1, 간격 segLen}

        float[] intervals = new float[]{1,segLen};
        // phase 음수 허용하지 않고 최소 0으로 클램핑
        float adjPhase = Math.max(phase*gapLen, 0f);

        return new DashPathEffect(intervals, adjPhase);
    }

    private void setPhase_21(float phase) {
        PathEffect dashpe = createDashEffect(centerY/2f, centerY, phase);
        PathEffect cornerpe = new CornerPathEffect(30f);
        PathEffect composedpe = new ComposePathEffect(dashpe, cornerpe);
        innerPaint.setPathEffect(composedpe);
        linePaint.setPathEffect(composedpe);
        glowPaint.setPathEffect(composedpe);
    }

    private void setWallPaper21(Canvas canvas) {
        // 글로우 레이어
        canvas.drawPath(topArcPath, haloPaint);
        canvas.drawPath(bottomArcPath, haloPaint);


        // 인너 레이어
        canvas.drawPath(topArcPath, innerPaint);
        canvas.drawPath(bottomArcPath, innerPaint);


    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 single-colour entries on each call, all with alpha 0x33; the
        // constructor's slot index selects by this order.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#33FF0000"});
        list.add(new String[]{"#33FFCD02"});
        list.add(new String[]{"#330BD318"});
        list.add(new String[]{"#3387CEFA"});
        list.add(new String[]{"#3301FDD7"});
        list.add(new String[]{"#33FF2D55"});
        list.add(new String[]{"#33C86EDF"});
        list.add(new String[]{"#33808000"});
        list.add(new String[]{"#33F0A30A"});
        list.add(new String[]{"#33A04000"});
        list.add(new String[]{"#33CCCCCC"});
        list.add(new String[]{"#3376608A"});
        list.add(new String[]{"#3387794E"});
        list.add(new String[]{"#33D80073"});
        list.add(new String[]{"#336D8764"});
        list.add(new String[]{"#33825A2C"});
        list.add(new String[]{"#334d79ff"});
        list.add(new String[]{"#33ff6600"});
        list.add(new String[]{"#336A00FF"});
        list.add(new String[]{"#331BA1E2"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();

        // An opaque base keeps the translucent strokes blending against the same black on every
        // frame.
        canvas.drawColor(Color.BLACK);

        setWallPaper21(canvas);
    }

    @Override
    public boolean isAnimated() {
        // This true is what lets the constructor take the monotone branch.
        return true;
    }
}
