/*
 * Abstract base for clock views: a RelativeLayout whose subclasses must implement refresh().
 */
package com.lw.hud.cyberlauncher.clock;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseClockView extends RelativeLayout {
    public BaseClockView(Context context) {
        super(context);
    }

    public abstract void refresh();
}
