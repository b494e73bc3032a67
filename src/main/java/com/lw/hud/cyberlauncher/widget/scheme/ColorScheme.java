/*
 * Abstract RelativeLayout base whose concrete subclasses must supply refresh(), which takes no
 * arguments.
 */
package com.lw.hud.cyberlauncher.widget.scheme;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class ColorScheme extends RelativeLayout {

    public ColorScheme(Context context) {
        super(context);
    }

    public abstract void refresh();
}
