package com.lw.hud.cyberlauncher.bindappactivity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * BindAppSearchLayout forwards back key presses to the search activity
 * before the input method handles them
 */
public class BindAppSearchLayout extends RelativeLayout {

    /**
     * Static, so every instance forwards to the last activity passed to setSearchActivity.
     */
    private static Activity instance;

    public BindAppSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSearchActivity(Activity a) {
        instance = a;
    }

    /**
     * Overwrites the default behavior of
     * dispatchKeyEventPreIme to see if
     * the back button is pressed
     *
     * @param event Description of the key event
     * @return True if the back key was handled here, otherwise the result of the default handling
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Runs before the input method sees the key. A back press while the keyboard is up
        // therefore reaches the activity instead of only closing the keyboard.
        Log.d("SearchLayout", "dispatchKeyEventPreIme(" + event + ")");
        if (instance != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    // The first down is tracked and consumed. Repeats from holding the key are not
                    // tracked, so one press gives exactly one onBackPressed, on an uncanceled up.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        state.startTracking(event, this);
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
                            && state.isTracking(event)) {
                        instance.onBackPressed();
                        return true;
                    }
                }
            }
        }
        // Keys other than back, or any key with no activity or dispatcher state, get the default
        // handling.
        return super.dispatchKeyEventPreIme(event);
    }
}
