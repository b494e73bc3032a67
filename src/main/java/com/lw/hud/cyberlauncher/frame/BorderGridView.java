/*
 * Draws a coloured area inset by the stroke width and can lay semi-transparent white guide lines
 * over it, with gridStyle choosing the layout: one cross at the margin offset, a grid spaced by a
 * third of the inner width, or one spaced by a sixth.
 */
package com.lw.hud.cyberlauncher.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

public class BorderGridView extends RelativeLayout {

    boolean showGrid;
    int height, width, offset,strokeWidth,gridStyle;
    Paint paint;
    String colorHex;
    public BorderGridView(Context context, int width, int height, int margin, boolean showGrid, String colorHex, int strokeWidth, int mCaptureTypeId) {
        super(context);
        offset = margin;
        gridStyle = mCaptureTypeId;
        this.width = width;
        this.height = height;
        this.showGrid = showGrid;
        this.colorHex = colorHex;
        this.strokeWidth = strokeWidth;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#00000000"));
        // The paint is fully transparent here, so this outline leaves no visible mark.
        canvas.drawRect(0,0,width,height, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#"+colorHex));
        // The fill runs from strokeWidth to width minus strokeWidth on x, and the same way with
        // height on y; width 300 and strokeWidth 10 fill x from 10 to 290.
        canvas.drawRect(strokeWidth,strokeWidth,width+strokeWidth-(2*strokeWidth),height+strokeWidth-(2*strokeWidth), paint);


        if (showGrid) {
            int mWidth = width-2*strokeWidth;
            int mHeight =  height-2*strokeWidth;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.parseColor("#80ffffff"));
            // Style 1 draws one vertical and one horizontal line, both at the margin offset.
            if(gridStyle==1) {
                canvas.drawLine(offset, strokeWidth, offset, strokeWidth + mHeight, paint);
                canvas.drawLine(strokeWidth, offset, strokeWidth + mWidth, offset, paint);
            }
            if(gridStyle==2){
                // The spacing comes from the inner width in both directions, so the horizontal
                // lines use the vertical lines' spacing. Width 300 and stroke 10 give mWidth 280,
                // unit 93 and lines at 103 and 196; 289 is not below 280, so no third line is
                // drawn.
                int mGridVlineUnit = mWidth/3;
                for (int i = (strokeWidth+mGridVlineUnit); i < mWidth; i+=mGridVlineUnit) {
                    canvas.drawLine(i, strokeWidth, i, strokeWidth +mHeight, paint);
                }

                for (int i = (strokeWidth+mGridVlineUnit); i < mHeight ; i+=mGridVlineUnit) {
                    canvas.drawLine(strokeWidth, i, strokeWidth +mWidth, i, paint);
                }

            }

            if(gridStyle==3){
                // Same loops as style 2, with a sixth of the inner width as the spacing.
                int mGridUnit = mWidth/6;
                for (int i = (strokeWidth+mGridUnit); i < mWidth; i+=mGridUnit) {
                    canvas.drawLine( i,strokeWidth, i, strokeWidth + mHeight, paint);
                }

                for (int i = (strokeWidth+mGridUnit); i < mHeight ; i+=mGridUnit) {
                    canvas.drawLine(strokeWidth, i, strokeWidth + mWidth, i, paint);
                }

            }

        }

    }

}
