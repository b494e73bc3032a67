/*
 * Creates a weather widget from a numeric type from 1 to 4, passing through context, typeface and
 * preview flag.
 */
package com.lw.hud.cyberlauncher.weather;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class WidgetFactory
{
	public WeatherWidgetBase createWidget(int widgetType, Context context, Activity activity, int offsetX, int offsetY, String color, Typeface tf, boolean preview)
	{
		switch (widgetType)
		{
			case 1:
				return new TemperatureGraphWidget(context, offsetX, offsetY, color, tf, preview);
			case 2:
				return new WeatherSummaryWidget(context, activity, offsetX, offsetY, "#FFFFFF", tf, preview);
			case 3:
				// Types 2 to 4 ignore color and use white. offsetX and offsetY become the width
				// and height.
				return new WeatherCompactWidget(context, activity, offsetX, offsetY, "#FFFFFF", tf, preview);
			case 4:
				return new WeatherTextWidget(context, activity, offsetX, offsetY, "#FFFFFF", tf, preview);
			// Any other type yields null.
			default:
				return null;
		}
	}
}
