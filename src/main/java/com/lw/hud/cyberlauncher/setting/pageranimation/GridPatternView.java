/*
 * Paints a light grey background and strokes a 4x4 grid of square cells in the given hex colour.
 * Each cell gets an outer square and a second square inset by one unit, both with rounded corners.
 * onDraw recomputes all geometry from the view width, using the int fields as scratch space.
 */
package com.lw.hud.cyberlauncher.setting.pageranimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class GridPatternView extends RelativeLayout {

	String colorHex;
	Paint strokePaint, fillPaint;
	Path path;
	CornerPathEffect cornerEffect;
	/**
	 * Scratch values for the cell being drawn. onDraw overwrites them on every pass, so they hold
	 * no meaning between draws.
	 */
	int cellSize, gap, cellLeft, cellRight, cellTop, cellBottom, inset;

	public GridPatternView(Context context, String colorHex) {
		super(context);

		this.colorHex = colorHex;

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.cornerEffect = new CornerPathEffect(20);
	}

	@Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = this.getWidth();
    int height = this.getHeight();
    int unit = width / 60;
    // With width 600: unit is 10, cellSize is 100 and gap is 40. Row lefts fall at 50, 190, 330
    // and 470, so the last cell ends at 570, inside the width.
    cellSize = width / 6;

    if (width != 0 && height != 0) {
      canvas.drawColor(Color.parseColor("#E8E8E8"));
      // The stroke is a third of a unit. When width is below 180, unit/3 is 0, which Android draws
      // as a one-pixel hairline.
      strokePaint.setStrokeWidth(unit / 3);
      strokePaint.setDither(true);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setColor(Color.parseColor("#" + colorHex));

      strokePaint.setPathEffect(cornerEffect);

      fillPaint.setColor(Color.LTGRAY);
      fillPaint.setPathEffect(cornerEffect);

      path.reset();
      cellLeft = (-cellSize) + unit;
      gap = unit * 4;
      cellTop = 0;
      inset = unit;

      //draw grid
      for (int i = 0; i < 4; i++) {
        cellTop = cellTop + cellSize + gap;
        cellBottom = cellTop + cellSize;
        // cellLeft is reset at the start of each row, so every row uses the same column positions.
        cellLeft = (-cellSize) + unit;
        
        for (int j = 0; j < 4; j++) {
          cellLeft = cellLeft + cellSize + gap;
          cellRight = cellLeft + cellSize;

          //draw stroke
          path.reset();
          path.moveTo(cellLeft, cellTop);
          path.lineTo(cellRight, cellTop);
          path.lineTo(cellRight, cellBottom);
          path.lineTo(cellLeft, cellBottom);
          path.close();
          canvas.drawPath(path, strokePaint);
          
          //draw inner outline
          path.reset();
          path.moveTo(cellLeft + inset, cellTop + inset);
          path.lineTo(cellRight - inset, cellTop + inset);
          path.lineTo(cellRight - inset, cellBottom - inset);
          path.lineTo(cellLeft + inset, cellBottom - inset);
          path.close();
          canvas.drawPath(path, strokePaint);

        }
      }
    }
  }
	
}
