/*
 * Maps a numeric widget type to a new dial view and passes on the size, colour, font and preview
 * flag.
 */
package com.lw.hud.cyberlauncher.dial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

public class WidgetFactory {

    /**
     * Types 1 to 7 each build a different widget, and any other value returns null, so callers
     * must check the result. The constructors take their arguments in different orders, so each
     * call must match its own class's signature. Type 6 ignores colorHex and uses white.
     */
    public BaseWidget create(int type, Context context, Activity activity, int width, int height, String colorHex, Typeface type2, boolean isPreview) {
        switch (type) {
            case 1:
                return new DateRingView(context, colorHex,type2, activity, width, height,isPreview);
            case 2:
                return new ClockFaceView(context,colorHex, width, height,activity, type2,isPreview);
            case 3:
                return new RoundClockWidget(context, colorHex,width, height,activity, type2,isPreview);
            case 4:
                return new DualArcWidget(context, colorHex,type2, activity, width, height,isPreview);
            case 5:
                return new DottedArcWidget(context, colorHex,type2, activity, width, height,isPreview);
            case 6:

                return new DateTextWidget(context,activity,width, height,"#FFFFFF",type2,isPreview);
            case 7:
                return new DateDialView(context, colorHex,type2, activity, width, height,isPreview);

        }

        return  null;
    }

}
