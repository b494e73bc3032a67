/*
 * Shared RelativeLayout base, so callers can hold any weather widget and make it redraw through
 * refresh.
 */
package com.lw.hud.cyberlauncher.weather;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class WeatherWidgetBase extends RelativeLayout
{
	public WeatherWidgetBase(Context context)
	{
		super(context);
	}

	public abstract void refresh();
}
