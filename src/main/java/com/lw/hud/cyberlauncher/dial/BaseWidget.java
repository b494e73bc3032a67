/*
 * Base class for dial widgets: a RelativeLayout whose subclasses must reload their shown data on
 * refresh().
 */
package com.lw.hud.cyberlauncher.dial;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseWidget extends RelativeLayout {
    public BaseWidget(Context context) {
        super(context);
    }

    public abstract void refresh();
}
