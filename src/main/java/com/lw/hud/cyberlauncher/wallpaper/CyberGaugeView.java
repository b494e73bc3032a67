/*
 * Draws a fixed wallpaper composition: a large filled diamond in the upper-left corner crossed by
 * gradient stripes, then squares around the upper third and diamonds in the lower part, all sized
 * from the width and height given to the constructor. The constructor picks one palette from
 * getPossibleColorList by index, and onDraw reads that palette's entries by position, so their
 * order decides which colour each shape gets. onDraw reuses one Path, one Paint and a set of
 * scratch float fields, resetting the path and every paint property before each shape. Shapes
 * drawn later cover earlier ones.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

/**
 * Geometry comes from the width and height passed to the constructor, not from the view's measured
 * size, so the layout follows those numbers even if the view is laid out at another size.
 */
public class CyberGaugeView extends WallpaperBase {

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * The same Path and Paint serve every shape and every frame, which is why each block below
     * calls path.reset() and sets colour, stroke width, style and shader again.
     */
    Path path = new Path();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The chosen palette. onDraw reads indices 0 through 10, so every palette must hold at least
     * eleven strings.
     */
    private String[] colors;
    float width;
    float height;


    public CyberGaugeView(Context context, int width, int height, int color, String colorName) {
        super(context);
        final List<String[]> colorList = getPossibleColorList();
        // An out-of-range index falls back to the first palette; with the two palettes below,
        // color 5 or -1 both give palette 0.
        if (colorList != null && color >= 0 && color < colorList.size()) {
            this.colors = colorList.get(color);
        } else {
            this.colors = colorList.get(0);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is parsed with Color.parseColor on every draw, which throws
        // IllegalArgumentException for a malformed string. Eight-digit entries are read as ARGB.
        final List<String[]> result = new LinkedList<>();
        result.add(new String[]{"#307D7E", "#00D7D7",  "#00000000",   "#F87217",   "#FFD801",  "#99E5E4E2", "#BFFFD801",  "#A6E5E4E2",  "#99F87217", "#00D7D7", "#FFCCCCCC"});
        result.add(new String[]{"#6469b5", "#eeff00",  "#00000000",   "#4bdb27",   "#ed26c9",  "#99E5E4E2", "#ed3726",  "#A6E5E4E2",  "#99E5E4E2", "#0095ff", "#5f626e"});
        return result;
    }

    /**
     * Scratch values overwritten for each shape during onDraw; they carry no meaning between
     * shapes or frames.
     */
    float offsetX, baseY;
    float unit;
    float size;
    float halfSize;
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Every length is a multiple of unit or a fraction of width or height. For example, width
        // 1080 gives unit 18, so unit * 5 / 2 is 45. The float field keeps the division
        // fractional.
        unit = width / 60;
        // Background fill comes first so that every later shape paints over it.
        canvas.drawColor(Color.parseColor(colors[10]));
        paint.setStyle(Paint.Style.STROKE);
        size = height;
        offsetX = -unit * 10;
        baseY = size / 7;
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit * 5 / 2);
        // Style switches to FILL here, so the stroke width set just above has no effect on this
        // diamond.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        // Diamond with half-diagonal height / 2 centred at (-10 unit, height / 7). With 1080x1920
        // the centre is at (-180, about 274) and the half-diagonal is 960, so most of it lies off
        // the left and top edges.
        path.moveTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // Four separate segments, each started with moveTo so they are not joined. Each runs
        // roughly along the diamond's lower-right edge and sits further up and left than the one
        // before, by offsets of 1.5, 8, 14 and 20 units.
        path.moveTo(offsetX - unit / 4, baseY + halfSize - unit * 3 / 2);
        path.lineTo(offsetX + halfSize - unit * 3 / 2, baseY - unit);
        final String LINES = colors[1];
        paint.setStrokeWidth(unit * 3);
        paint.setStyle(Paint.Style.STROKE);
        // The shader overrides the paint colour for these stripes, blending from colors[1] to
        // colors[2] between (-unit, height / 2) and (width / 4, height / 5). CLAMP holds the end
        // colours beyond those points.
        paint.setShader(new LinearGradient(-unit, height / 2, width / 4, height / 5, Color.parseColor(LINES), Color.parseColor(colors[2]), Shader.TileMode.CLAMP));
        path.moveTo(offsetX - unit * 2, baseY + halfSize - unit * 8);
        path.lineTo(offsetX + halfSize - unit * 8, baseY - unit * 2);
        path.moveTo(offsetX - unit * 4, baseY + halfSize - unit * 14);
        path.lineTo(offsetX + halfSize - unit * 14, baseY - unit * 4);
        path.moveTo(offsetX - unit * 6, baseY + halfSize - unit * 20);
        path.lineTo(offsetX + halfSize - unit * 20, baseY - unit * 6);
        canvas.drawPath(path, paint);

        size = width / 11;
        offsetX = width / 2 - unit * 2;
        baseY = height / 3;
        paint.setColor(Color.parseColor(LINES));
        paint.setStrokeWidth(unit * 2 / 3);
        paint.setStyle(Paint.Style.STROKE);
        // Clearing the shader is required; without it this and every later shape would still be
        // painted with the stripe gradient instead of its own colour.
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        // Axis-aligned square of side size centred on (offsetX, baseY). The blocks that follow
        // reuse this corner pattern and change only size, centre, colour, width and style.
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        final String STEEL = colors[3];
        size = width / 14;
        offsetX = width / 2 - unit * 6;
        // height / 40 nudges this filled square down from the outlined square above. With height
        // 1920 that is 48 pixels.
        baseY = height / 3 + height / 40;
        paint.setColor(Color.parseColor(STEEL));
        paint.setStrokeWidth(unit * 2 / 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        final String YELLOW = colors[4];
        size = width / 7;
        // With width 1080 this outline is about 154 wide, centred at x 342.
        offsetX = width / 4 + unit * 4;
        baseY = height / 3 - height / 40;
        paint.setColor(Color.parseColor(YELLOW));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        final String PISSYELLOW = colors[5];
        size = width / 4;
        // At width / 4 on a side and centred at width / 5, this square's left edge reaches about
        // -7 for width 1080, so it is clipped slightly at the left.
        offsetX = width / 5;
        baseY = height / 3 + height / 40;
        paint.setColor(Color.parseColor(PISSYELLOW));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 7;
        offsetX = width / 5;
        baseY = height / 4 + height / 40;
        paint.setColor(Color.parseColor(STEEL));
        paint.setStrokeWidth(unit * 5 / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 11;
        // With width 1080 the half side is about 49 and the centre is at 90, so this square stays
        // just inside the left edge.
        offsetX = width / 12;
        baseY = height * 2 / 5 + height / 28;
        final String ORANGE = colors[6];
        paint.setColor(Color.parseColor(ORANGE));
        paint.setStrokeWidth(unit * 5 / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 11;
        offsetX = width / 6 - unit * 2;
        baseY = height * 2 / 5 + height / 15;
        String SILVER = colors[7];
        paint.setColor(Color.parseColor(SILVER));
        paint.setStrokeWidth(unit * 5 / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 13;
        offsetX = width / 6 - unit * 5;
        baseY = height * 2 / 5 + height / 10;
        SILVER = colors[8];
        paint.setColor(Color.parseColor(SILVER));
        paint.setStrokeWidth(unit * 2 / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY + halfSize);
        path.lineTo(offsetX - halfSize, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 10;
        offsetX = width / 2;
        baseY = height - height / 4;
        String YELLOWBLUE = colors[9];
        paint.setColor(Color.parseColor(YELLOWBLUE));
        paint.setStrokeWidth(unit * 2 / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        // Diamond form: vertices left, top, right and bottom of the centre, so both diagonals
        // equal size. The remaining blocks use this pattern.
        path.moveTo(offsetX - halfSize, baseY);
        path.lineTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 10;
        offsetX = width / 2 + unit * 4;
        // Shifting by 4 units right and 1 unit down places this filled diamond partly behind the
        // outline drawn just before, since the filled one is painted later.
        baseY = height - height / 4 + unit;
        paint.setColor(Color.parseColor(STEEL));
        paint.setStrokeWidth(unit * 2 / 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY);
        path.lineTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 4;
        offsetX = width / 2 + unit * 4;
        // Two blocks share baseY height - height / 6. This outline and the filled diamond after it
        // sit side by side, with centres width / 4 - 6 units apart.
        baseY = height - height / 6;
        paint.setColor(Color.parseColor(YELLOW));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY);
        path.lineTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 5;
        offsetX = width * 3 / 4 - unit * 2;
        baseY = height - height / 6;
        paint.setColor(Color.parseColor(STEEL));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY);
        path.lineTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 8;
        // Centred one unit inside the right edge with half-diagonal width / 16, so more than half
        // of this outline lies off-canvas. With width 1080 that is a centre at 1062 and a right
        // vertex at 1129.5.
        offsetX = width - unit;
        baseY = height - height / 4 - height / 20;
        paint.setColor(Color.parseColor(STEEL));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY);
        path.lineTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);

        size = width / 6;
        // This larger filled diamond shares the same baseY as the outline above and is drawn after
        // it, so it covers the part of that outline it overlaps.
        offsetX = width - width / 8 + unit;
        baseY = height - height / 4 - height / 20;
        paint.setColor(Color.parseColor(YELLOW));
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        halfSize = size / 2;
        path.reset();
        path.moveTo(offsetX - halfSize, baseY);
        path.lineTo(offsetX, baseY - halfSize);
        path.lineTo(offsetX + halfSize, baseY);
        path.lineTo(offsetX, baseY + halfSize);
        path.close();
        canvas.drawPath(path, paint);
    }
}
