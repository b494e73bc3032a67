/*
 * Builds a clock view from a numeric style id, passing the size, color, font and preview flag
 * through to the matching BaseClockView subclass.
 */
package com.lw.hud.cyberlauncher.clock;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class ClockViewFactory {
    public BaseClockView createView(int viewId, Context context, Activity activity, int width, int height, String color,
                                    Typeface customFont, boolean preview) {
        // Ids 1 to 9 each map to one class. The constructors take their arguments in different
        // orders, so each case lists them to fit its target.
        switch (viewId) {
            case 1:
                return new AnalogClock(context, color, customFont, width, height, preview);
            case 2:
                return new DigitalClock(context, width, height, color, customFont, preview);
            case 3:
                return new ArcTextClock(context, width, height, color, customFont, preview);
            case 4:
                return new ArcTextClockAlt(context, width, height, color, customFont, preview);
            case 5:
                return new RingClock(context, color, customFont, width, height, preview);
            case 6:
                return new StackedTextClock(context, width, height, color, customFont, preview);
            case 7:
                return new DigitalClockView(context, width, height, color, customFont, preview);
            case 8:
                return new AnalogClockView(context, color, width, height, customFont, preview);
            case 9:
                return new AnalogClockView2(context, color, customFont, width, height, preview);
            // Any other id returns null, so callers must check the result before adding it to a
            // layout.
            default:
                return null;

        }
    }
}
