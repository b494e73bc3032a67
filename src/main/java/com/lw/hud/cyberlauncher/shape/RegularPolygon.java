/*
 * Builds a closed regular polygon outline into one reusable Path.
 */
package com.lw.hud.cyberlauncher.shape;

import android.graphics.Path;

public class RegularPolygon {

    private Path path = new Path();

    public RegularPolygon() {
    }

    public Path getPath() {
        return path;
    }

    public void buildPolygon(float x, float y, float radius, int sides) {
        // Vertices are evenly spaced at 2π/sides around (x, y), starting at angle 0, radius to the
        // right. For example, sides 4 gives points right, below, left and above, since canvas y
        // grows downward.
        double angle = 2 * Math.PI / sides;

        path.reset();
        path.moveTo((float) (x + radius * Math.cos(0)), (float) (y + radius * Math.sin(0)));
        int i;
        for (i = 1; i < sides; i++) {
            path.lineTo((float) (x + radius * Math.cos(i * angle)), (float) (y + radius * Math.sin(i * angle)));
        }

        path.close();
    }


}
