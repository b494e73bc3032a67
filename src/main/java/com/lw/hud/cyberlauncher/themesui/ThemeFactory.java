/*
 * Maps a theme number to a newly built theme screen, handing the same context and activity to each
 * one. Every call constructs a fresh instance, so the caller owns the result and whatever state
 * its constructor sets up.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.app.Activity;
import android.content.Context;

/**
 * Creates the theme screen for a theme number; unknown numbers fall back to the first theme.
 */
public class ThemeFactory {

    /**
     * Numbers 1 through 16 each pick one class, and number 1 and the default branch build the same
     * class. So 0, 17 or -3 give the same screen as 1, and an unmatched number never fails.
     */
    public ThemeScreen createTheme(int i, Context context, Activity activity) {

        switch (i) {
            case 1:
                return new ConsoleHomePage(context, activity);
            case 2:
                return new HomePage(context, activity);
            case 3:
                return new AppDrawerPage(context, activity);
            case 4:
                return new ConsoleHomePage4(context, activity);
            case 5:
                return new HomePage2(context, activity);
            case 6:
                return new ConsoleHomePage5(context, activity);
            case 7:
                return new ConsoleHomePage6(context, activity);
            case 8:
                return new HomePage3(context, activity);
            case 9:
                return new HomePage4(context, activity);
            case 10:
                return new ConsolePage(context, activity);
            case 11:
                return new HomeConsolePage(context, activity);
            case 12:
                return new ConsoleHomePage2(context, activity);
            case 13:
                return new ConsoleHomePage3(context, activity);
            case 14:
                return new ConsolePage2(context, activity);
            case 15:
                return new HomeThemePage(context, activity);
            case 16:
                return new ConsoleThemePage(context, activity);

            default:
                return new ConsoleHomePage(context, activity);
        }
    }
}
