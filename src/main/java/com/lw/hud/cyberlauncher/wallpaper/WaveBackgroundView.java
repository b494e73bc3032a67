/*
 * Paints a layered landscape: a sky gradient above a horizon at two thirds of the height, a black
 * mountain outline on that horizon, a gradient ground, a translucent reflected ridge just below
 * the horizon, and a dark radial glow rising from below the bottom edge. The constructor picks a
 * palette by index and builds every shader once from the given size. onDraw then reuses one Paint,
 * Path and RectF, switching shader, colour and path effect between layers, so the drawing order
 * decides which layer covers which. Only the first three colours of a palette are read.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class WaveBackgroundView extends WallpaperBase {

    /**
     * Pixel size passed to the constructor; every shader and path coordinate is derived from it,
     * so the layout does not follow later size changes.
     */
    int width;
    int height;

    int glowCenterX;
    int glowCenterY;
    int glowRadius;

    int unit;

    String[] palette;

    private final RadialGradient glowGradient;
    private final LinearGradient skyGradient;
    private final LinearGradient groundGradient;
    Paint paint;
    private final CornerPathEffect cornerEffect;

    RectF bounds;
    Path wavePath;

    public WaveBackgroundView(Context context, int width, int height, int index) {
        super(context);

        List<String[]> palettes = getPossibleColorList();
        // An out-of-range index falls back to the first palette, e.g. index 7 with five palettes
        // becomes 0.
        if(palettes != null && (index < 0 || index >= palettes.size())) {
            index = 0;
        }
        palette = palettes.get(index);

        this.width = width;
        this.height = height;

        // Integer base step, e.g. width 1080 gives 18. It sets the corner radius and the left
        // overhang of both paths; a width under 60 gives 0.
        unit = width / 60;

        // Integer horizon, e.g. height 1920 gives 1280; onDraw recomputes the same value.
        int horizon = height * 2/3;

        // Vertical gradient from the top to the horizon. Before the first stop at 0.5 the first
        // colour is held, so the upper half of the sky is solid palette[0].
        skyGradient = new LinearGradient(width / 2, 0, width / 2, horizon,
                new int[] {
                        Color.parseColor(palette[0]),
                        Color.parseColor(palette[1]),
                        Color.parseColor(palette[2])
                }, new float[]{0.5f, 0.7f, 0.95f},
                Shader.TileMode.CLAMP);

        glowCenterX = width / 2;
        // The glow centre lies below the screen, e.g. 1080x1920 gives centre (540, 2496) and
        // radius 1890. Colours end transparent at half the radius (945 px), so visible glow only
        // reaches up to about y 1551.
        glowCenterY = height * 130 / 100;
        glowRadius = width * 7 / 4;

        glowGradient = new RadialGradient(glowCenterX, glowCenterY, glowRadius,
                new int[] { Color.parseColor("#000000"),
                        Color.parseColor("#222526"), Color.parseColor("#00000000"), },
                new float[] { 0, 0.2f, 0.5f },
                Shader.TileMode.MIRROR);


        // Runs from a third of the height to 125 percent of it, e.g. 640 to 2400 for height 1920,
        // with stops near 992, 1520 and 2048. The drawn ground starts at 1280, so it shades from
        // palette[2] and palette[1] toward black near the bottom.
        groundGradient = new LinearGradient(width / 2, height / 3, width / 2, height * 5/4,
                new int[] {
                        Color.parseColor(palette[2]),
                        Color.parseColor(palette[1]),
                        Color.parseColor("#000000")
                }, new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.CLAMP);

        wavePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Rounds every join of the filled paths with a radius of two units, e.g. 36 px for width
        // 1080.
        cornerEffect = new CornerPathEffect(unit * 2);
        paint.setPathEffect(cornerEffect);

        bounds = new RectF();
        bounds.set(0,0, width, horizon);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole view black first, so anything the later layers leave uncovered stays
        // black.
        paint.setColor(Color.parseColor("#000000"));
        bounds.set(0,0, width, height);
        canvas.drawRect(bounds, paint);

        /* Draw the Sky */
        paint.setShader(skyGradient);
        int horizon = height * 2/3;
        bounds.set(0,0, width, horizon);
        canvas.drawRect(bounds, paint);
        paint.setShader(null);

        /* Draw the Mountains */
        paint.setColor(Color.parseColor("#000000"));

        // Closed outline: it starts on the horizon two units left of the screen, rises through
        // points given as percentages of width and height above the horizon, and ends at 105
        // percent of the width. Both ends lie past the screen edges, so the rounded corners stay
        // off screen.
        wavePath.reset();
        wavePath.moveTo(-unit * 2, horizon);
        wavePath.lineTo(-unit * 2, horizon - 3 * height/100);

        wavePath.lineTo(20 * width/100, horizon - 4 * height/100);
        // Curve that makes the small spike just past 20 percent of the width.
        wavePath.quadTo(20.4f * width/100, horizon - 7 * height/100, 20.8f * width/100, horizon - 4.3f * height/100);

        wavePath.lineTo(30 * width/100, horizon - 5 * height/100);
        wavePath.lineTo(31 * width/100, horizon - 4 * height/100);
        wavePath.lineTo(31.5f * width/100, horizon - 4.5f * height/100);
        wavePath.lineTo(32 * width/100, horizon - 4 * height/100);
        wavePath.lineTo(33 * width/100, horizon - 4.8f * height/100);
        wavePath.lineTo(35 * width/100, horizon - 5.0f * height/100);
        wavePath.lineTo(37 * width/100, horizon - 5.5f * height/100);
        wavePath.lineTo(39 * width/100, horizon - 4.5f * height/100);
        wavePath.lineTo(42 * width/100, horizon - 5.0f * height/100);
        wavePath.lineTo(44 * width/100, horizon - 4.5f * height/100);

        wavePath.lineTo(47 * width/100, horizon - 6.0f * height/100);
        wavePath.lineTo(52 * width/100, horizon - 6.0f * height/100); //The shelf

        wavePath.lineTo(53 * width/100, horizon - 4.6f * height/100);
        wavePath.lineTo(65 * width/100, horizon - 4.6f * height/100);
        wavePath.lineTo(67 * width/100, horizon - 5.0f * height/100);
        wavePath.lineTo(69 * width/100, horizon - 4.1f * height/100);
        wavePath.lineTo(78 * width/100, horizon - 6.0f * height/100);

        wavePath.lineTo(80 * width/100, horizon - 5.5f * height/100);
        wavePath.lineTo(82 * width/100, horizon - 6.5f * height/100);
        wavePath.lineTo(84 * width/100, horizon - 6.0f * height/100);
        wavePath.lineTo(86 * width/100, horizon - 7.0f * height/100);

        wavePath.lineTo(90 * width/100, horizon - 7.0f * height/100);
        wavePath.lineTo(92 * width/100, horizon - 6.5f * height/100);
        wavePath.lineTo(95 * width/100, horizon - 7.5f * height/100);
        wavePath.lineTo(98 * width/100, horizon - 8.0f * height/100);

        wavePath.lineTo(105 * width/100, horizon - 6.0f * height/100);
        wavePath.lineTo(105 * width/100, horizon);
        wavePath.close();

        canvas.drawPath(wavePath, paint);
        // The corner effect is dropped before the ground rectangle.
        paint.setPathEffect(null);


        /* Draw the Ground */
        bounds.set(0, 2*height/3, width, height);
        // The ground starts exactly on the horizon, where the mountain outline closes, so the
        // outline shows only above it.
        paint.setShader(groundGradient);
        canvas.drawRect(bounds, paint);
        paint.setShader(null);

        /* Draw the Horizon */
        paint.setPathEffect(cornerEffect);
        // Alpha 0x4D, about 30 percent opacity, so this ridge tints the ground instead of hiding
        // it.
        paint.setColor(Color.parseColor("#4D000000"));

        // Starts 2 percent of the height above the horizon, e.g. 1280 - 38 = 1242 for height 1920.
        // The same offsets as the mountain are added here, so the ridge hangs down like a
        // reflection; its lowest point at 98 percent width is near 1242 + 153.6.
        int horizon2 = (2*height/3) - 2*height/100;
        wavePath.reset();
        wavePath.moveTo(-unit * 2, horizon2);
        wavePath.lineTo(-unit * 2, horizon2 + 3 * height/100);

        wavePath.lineTo(20 * width/100, horizon2 + 4 * height/100);
        wavePath.quadTo(20.4f * width/100, horizon2 + 7 * height/100, 20.8f * width/100, horizon2 + 4.3f * height/100);

        wavePath.lineTo(30 * width/100, horizon2 + 5 * height/100);
        wavePath.lineTo(31 * width/100, horizon2 + 4 * height/100);
        wavePath.lineTo(31.5f * width/100, horizon2 + 4.5f * height/100);
        wavePath.lineTo(32 * width/100, horizon2 + 4 * height/100);
        wavePath.lineTo(33 * width/100, horizon2 + 4.8f * height/100);
        wavePath.lineTo(35 * width/100, horizon2 + 5.0f * height/100);
        wavePath.lineTo(37 * width/100, horizon2 + 5.5f * height/100);
        wavePath.lineTo(39 * width/100, horizon2 + 4.5f * height/100);
        wavePath.lineTo(42 * width/100, horizon2 + 5.0f * height/100);
        wavePath.lineTo(44 * width/100, horizon2 + 4.5f * height/100);

        wavePath.lineTo(47 * width/100, horizon2 + 6.0f * height/100);
        wavePath.lineTo(52 * width/100, horizon2 + 6.0f * height/100); //The shelf

        wavePath.lineTo(53 * width/100, horizon2 + 4.6f * height/100);
        wavePath.lineTo(65 * width/100, horizon2 + 4.6f * height/100);
        wavePath.lineTo(67 * width/100, horizon2 + 5.0f * height/100);
        wavePath.lineTo(69 * width/100, horizon2 + 4.1f * height/100);
        wavePath.lineTo(78 * width/100, horizon2 + 6.0f * height/100);

        wavePath.lineTo(80 * width/100, horizon2 + 5.5f * height/100);
        wavePath.lineTo(82 * width/100, horizon2 + 6.5f * height/100);
        wavePath.lineTo(84 * width/100, horizon2 + 6.0f * height/100);
        wavePath.lineTo(86 * width/100, horizon2 + 7.0f * height/100);

        wavePath.lineTo(90 * width/100, horizon2 + 7.0f * height/100);
        wavePath.lineTo(92 * width/100, horizon2 + 6.5f * height/100);
        wavePath.lineTo(95 * width/100, horizon2 + 7.5f * height/100);
        wavePath.lineTo(98 * width/100, horizon2 + 8.0f * height/100);

        wavePath.lineTo(105 * width/100, horizon2 + 6.0f * height/100);
        wavePath.lineTo(105 * width/100, horizon2);
        wavePath.close();
        canvas.drawPath(wavePath, paint);

        paint.setPathEffect(null);

        /* Draw the Glow */
        paint.setShader(glowGradient);

        // Drawn last over all layers; only the upper part of the circle falls inside the view.
        canvas.drawCircle(glowCenterX, glowCenterY, glowRadius, paint);
        paint.setShader(null);
        // Restores the corner effect so the mountain path on the next onDraw is rounded again,
        // matching the state the constructor left.
        paint.setPathEffect(cornerEffect);
    }

    @Override
    public boolean isAnimated() {
        // Tells the base class this wallpaper counts as animated.
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list of five seven-colour palettes on every call; the constructor uses the
        // list position as the palette index.
        List<String[]> palettes = new LinkedList<>();

        palettes.add(new String[] {
                "#2C5364",
                "#802C5364",
                "#d65009",
                "#ad5100",
                "#bf9300",
                "#141313",
                "#bd9202"
        });

        palettes.add(new String[] {
                "#D8BFD8",
                "#DDA0DD",
                "#EE82EE",
                "#DA70D6",
                "#FF00FF",
                "#FF00FF",
                "#BA55D3"
        });

        palettes.add(new String[] {
                "#797d62",
                "#9b9b7a",
                "#d9ae94",
                "#f1dca7",
                "#ffcb69",
                "#d08c60",
                "#997b66"
        });

        palettes.add(new String[] {
                "#f94144",
                "#f3722c",
                "#f8961e",
                "#f9c74f",
                "#90be6d",
                "#43aa8b",
                "#577590"
        });

        // This palette starts with black, so its upper sky is solid black.
        palettes.add(new String[] {
                "#000000",
                "#DCDCDC",
                "#D3D3D3",
                "#C0C0C0",
                "#A9A9A9",
                "#808080",
                "#696969"
        });

        return palettes;
    }

}
