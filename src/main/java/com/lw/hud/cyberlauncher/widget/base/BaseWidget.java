/*
 * Abstract RelativeLayout base that is built from a Context alone and makes each concrete subclass
 * implement refresh.
 */
package com.lw.hud.cyberlauncher.widget.base;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseWidget extends RelativeLayout {

    protected BaseWidget(Context context) {
        super(context);
    }

    public abstract void refresh();
}
