/*
 * Builds one gauge view from an integer type code, passing the context, color, font, screen size
 * and tablet flag through to the chosen gauge's constructor. Codes 1 to 11 each map to one class.
 * PieGauge takes the screen size before the color and font, unlike the others.
 */
package com.lw.hud.cyberlauncher.gauge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class GaugeFactory {
	public GaugeFactory() {}
	public BaseGauge create(int type, Context context, Activity actContext, int screenWidth, int screenHeight, String color, Typeface font, boolean tabletMode){
		
		switch (type) {
		case 1:
			return new MemoryRingGauge(context, color, font, screenWidth, screenHeight, screenHeight, screenHeight, tabletMode);
		case 2:
			return new MemoryBarGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		case 3:
			return new MemoryBarGauge2(context, color, font, screenWidth, screenHeight, tabletMode);
		case 4:
			return new MemoryRingGauge2(context, color, font, screenWidth, screenHeight, tabletMode);
		case 5:
			return new DualUsageGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		case 6:
			return new MemoryTrackGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		case 7:
			return new PieGauge(context, screenWidth, screenHeight, color, font, tabletMode);
		case 8:
			return new ArcDialGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		case 9:
			return new MemoryGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		case 10:
			return new DialGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		case 11:
			return new MemoryTextGauge(context, color, font, screenWidth, screenHeight, tabletMode);
		}
		// Any code outside 1 to 11 falls through the switch and returns null instead of a gauge.
		return null;
	}

}
