/*
 * Builds fixed-size icon frames that are painted directly onto the canvas.
 * AppCatalog.createShapeLayout is the public entry point; it returns a ShapeLayout holding the
 * size, a shape code, the corner spacing and two hex colours. ShapeLayout's onDraw paints the
 * chosen outline twice with one shared Paint, first filled and then stroked. Children added to the
 * returned layout appear over the frame, because a ViewGroup runs onDraw before it draws its
 * children.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.shape.RegularPolygon;

public class ThemeInfo {

    public static class AppCatalog {

        // a frame in shape shapeNumber (1 rounded square, 2 circle, 3 hexagon, else square) for a centred icon
        public static RelativeLayout createShapeLayout(Context context, int shapeNumber, int width, int height, int spacing, String fillHex, String strokeHex) {
            // The caller gets the frame typed as a plain RelativeLayout, so ShapeLayout itself can
            // stay package-private.
            return new ShapeLayout(context, shapeNumber, width, height, spacing, fillHex, strokeHex);
        }
    }

    static class ShapeLayout extends RelativeLayout {
        /**
         * Drawing uses these stored pixel sizes, not the measured getWidth()/getHeight(), so the
         * frame only fills the view when its layout params match them.
         */
        int shapeNumber, width, height, spacing;
        String fillHex, strokeHex;
        Paint paint;

        ShapeLayout(Context context, int shapeNumber, int width, int height, int spacing, String fillHex, String strokeHex) {
            super(context);
            this.shapeNumber = shapeNumber;
            this.width = width;
            this.height = height;
            this.spacing = spacing;
            this.fillHex = fillHex;
            this.strokeHex = strokeHex;
            // One Paint serves both passes; style, colour and stroke width are set again on every
            // pass so nothing carries over.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // ViewGroups skip onDraw by default, and clearing this flag is what makes the frame
            // appear at all.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The outline is a quarter of spacing, never under 2, using integer division: spacing
            // 12 gives 3, spacing 10 gives 2, spacing 4 gives 1 and so is raised to 2.
            float stroke = Math.max(2, spacing / 4);
            // The rect is inset by half the stroke so the outline stays fully inside width x
            // height; stroke is a float, so 3 on 100x100 gives 1.5 to 98.5.
            RectF rect = new RectF(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2);
            // translucent fill (unless the colour has its own alpha), solid outline
            int fillColor = Color.parseColor(fillHex.length() == 6 ? "#33" + fillHex : "#" + fillHex);
            // No alpha is added here, so the outline is as opaque as the hex given; like the fill,
            // it must parse as 6 or 8 digits or parseColor throws.
            int strokeColor = Color.parseColor("#" + strokeHex);
            // Pass 0 fills and pass 1 strokes on top, so the fill never covers the outline.
            for (int i = 0; i < 2; i++) {
                paint.setStyle(i == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(i == 0 ? fillColor : strokeColor);
                paint.setStrokeWidth(stroke);
                if (shapeNumber == 1) {
                    // The corner radius is the same spacing value that sets the stroke width.
                    canvas.drawRoundRect(rect, spacing, spacing, paint);
                } else if (shapeNumber == 2) {
                    canvas.drawOval(rect, paint);
                } else if (shapeNumber == 3) {
                    // The hexagon is rebuilt on each pass from the view centre and half the
                    // smaller side minus one full stroke, e.g. 100x80 with stroke 3 gives 37.
                    RegularPolygon polygon = new RegularPolygon();
                    polygon.buildPolygon(width / 2f, height / 2f, Math.min(width, height) / 2f - stroke, 6);
                    canvas.drawPath(polygon.getPath(), paint);
                } else {
                    // Any code other than 1 to 3, including 0 or a negative, falls through to a
                    // plain rectangle.
                    canvas.drawRect(rect, paint);
                }
            }
        }
    }
}
