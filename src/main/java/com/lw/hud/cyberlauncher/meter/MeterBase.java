package com.lw.hud.cyberlauncher.meter;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Common parent of the meter views; each supplies its own refresh().
 */
public abstract class MeterBase extends RelativeLayout{
	public abstract void refresh();
	
	public MeterBase(Context context) {
		super(context);
	}

}
