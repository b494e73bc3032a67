/*
 * Abstract RelativeLayout base; each subclass must implement refresh().
 */
package com.lw.hud.cyberlauncher.widget.base;

import android.widget.RelativeLayout;

public abstract class BaseWidget extends RelativeLayout {

    protected BaseWidget() {
        super(null);
    }

    public abstract void refresh();
}
