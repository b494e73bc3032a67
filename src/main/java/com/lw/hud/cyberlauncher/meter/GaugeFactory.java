package com.lw.hud.cyberlauncher.meter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class GaugeFactory {
	/**
	 * Create a new Gauge
	 * 
	 * @param type Type of Gauge to create
	 * @param context The Context to use
	 * @param currentWidth Width of Gauge
	 * @param currentHeight Height of Gauge
	 * @return The Gauge that was created, or null for an unknown type
	 */
	public MeterBase create(int type, Context context, Activity activity, 
			int currentWidth, 
			int currentHeight, 
			Typeface typeface,
			String colorHex,
			boolean isPreview) {
		// Type codes 1 to 4 map to the four meters below. Any other value falls through to null,
		// so callers must check the result before using it as a view.
		switch (type) {
		case 1:
			return new RamGauge(context, colorHex, typeface,
					currentWidth, 
					currentHeight, 
					currentHeight, 
					currentHeight, 
					isPreview);
		case 2:
			return new RamText(context, colorHex, typeface,
					currentWidth, 
					currentHeight, 
					isPreview);
		case 3:
			return new RamArcGauge(context, colorHex, typeface,
					currentWidth, 
					currentHeight, 
					isPreview);
		case 4:
			return new UppercaseRamGauge(context, colorHex, typeface,
					currentWidth, 
					currentHeight, 
					isPreview);
		}

		return null;
	}
}
