/*
 * Layout that catches the back key before the soft keyboard sees it and hands it to a registered
 * activity's onBackPressed.
 */
package com.lw.hud.cyberlauncher.appslistview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class AllAppsSearchLayout extends RelativeLayout {
    /**
     * Static, so one activity is shared by every instance; while it is null the layout passes all
     * keys on untouched.
     */
    private static Activity searchActivity;

    public AllAppsSearchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }

    // Routes the back key to the search activity before the IME consumes it.
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
        Log.d("SearchLayout", "dispatchKeyEventPreIme(" + keyEvent + ")");
        // Key code 4 is KEYCODE_BACK.
        if (searchActivity != null && keyEvent.getKeyCode() == 4) {
            KeyEvent.DispatcherState keyDispatcherState = getKeyDispatcherState();
            if (keyDispatcherState != null) {
                // Tracking starts only on the first down event (action 0, no repeat). The up event
                // (action 1) fires the back press only if that same press was tracked and not
                // canceled, so a press begun elsewhere is ignored.
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    keyDispatcherState.startTracking(keyEvent, this);
                    return true;
                } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled() && keyDispatcherState.isTracking(keyEvent)) {
                    searchActivity.onBackPressed();
                    return true;
                }
            }
            return super.dispatchKeyEventPreIme(keyEvent);
        }
        return super.dispatchKeyEventPreIme(keyEvent);
    }
}
