/*
 * Abstract layout base for gauges; each subclass implements refresh to reload its shown values.
 */
package com.lw.hud.cyberlauncher.gauge;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseGauge extends RelativeLayout{
	public abstract void refresh();
	
	public BaseGauge(Context context) {
		super(context);
	}

}
