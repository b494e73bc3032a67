/*
 * Builds one gauge view from a numeric widget type from 1 to 11. It passes size, height, colour
 * code, typeface and the preview flag in the order each constructor expects; any other type
 * returns null.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class WidgetFactory {
    public GaugeView createWidget(int widgetType, Context appContext, Activity activity, int size, int height, String colorCode, Typeface typeface, boolean isPreview) {
        return switch (widgetType) {
            case 1 -> new RingGaugeView(appContext, colorCode, typeface, size, height, isPreview);
            case 2 -> {
                // Converts the height to float once and passes it for three consecutive
                // parameters.
                float height2 = height;
                yield new BatteryRingView(appContext, colorCode, typeface, size, height2, height2, height2, isPreview);
            }
            case 3 -> new BatteryBarView(appContext, colorCode, typeface, size, height, isPreview);
            case 4 -> new BatteryInfoView(appContext, size, height, colorCode, typeface, isPreview);
            case 5 -> new DialBatteryView(appContext, colorCode, typeface, size, height, isPreview);
            case 6 -> new BarBatteryView(appContext, colorCode, typeface, size, height, isPreview);
            case 7 -> new TextBatteryView(appContext, colorCode, typeface, size, height, isPreview);
            case 8 -> new ArcBatteryView(appContext, colorCode, typeface, size, height, isPreview);
            // BatteryWidget takes width and height before typeface and colour, and the int size
            // and height are widened to float.
            case 9 -> new BatteryWidget(appContext, size, height, typeface, colorCode, isPreview);
            case 10 -> new DialGaugeView(appContext, colorCode, typeface, size, height, isPreview);
            case 11 -> new BatteryIndicatorView(appContext, colorCode, typeface, size, height, isPreview);
            default -> null;
        };
    }
}
