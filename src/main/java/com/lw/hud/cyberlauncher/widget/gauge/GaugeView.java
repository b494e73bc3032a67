/*
 * Abstract RelativeLayout base for gauge widgets, built from a Context, requiring refresh().
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class GaugeView extends RelativeLayout {

    public GaugeView(Context context) {
        super(context);
    }

    public abstract void refresh();
}
