/*
 * Sets up a premium dark theme page on top of ConsoleHomePage6. createRadial and createDashRing
 * give the superclass a radar view and an alternate dash ring button, each square at the given
 * size. The getters fix the theme color, wallpaper, position and grid. The header, footer and body
 * builders ignore their arguments and return the music player, notes and quote layouts from the
 * static weather helper in AppConstants.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.themesui.dashringalt.DashRingButtonAlt;
import com.lw.hud.cyberlauncher.themesui.dashringalt.RadarView;
import com.lw.hud.cyberlauncher.utils.AppConstants;

// Theme 15: the console page of theme 7 with the radar logo, plus music, quotes and notes pages
public class HomeThemePage extends ConsoleHomePage6 {

    public HomeThemePage(Context context, Activity activity) {
        super(context, activity);
    }

    @Override
    RelativeLayout createRadial(Context context, String hex, int size) {
        // The color comes before the size here, unlike HomePage4's dial factories, which take the
        // size first.
        return new RadarView(context, hex, size, size);
    }

    @Override
    RelativeLayout createDashRing(Context context, String hex, int size) {
        return new DashRingButtonAlt(context, hex, size, size);
    }

    @Override
    public String getThemeColor() {
        // The color is six hex digits with no leading '#', the same form HomePage4 uses.
        return "3FA9F5";
    }

    @Override
    public int getWallpaperNumber() {
        return 15;
    }

    @Override
    public int getPosition() {
        // This is the wallpaper number plus one (15 gives 16), matching HomePage4's 9 and 10.
        return 16;
    }

    // pages 0-2 music, notes, quotes; page 3 home; page 4 app list
    @Override
    public int getRowCount() {
        return 5;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public int getIconRes() {
        return 4;
    }

    @Override
    public boolean isDark() {
        return true;
    }

    @Override
    public boolean isPremium() {
        return true;
    }

    @Override
    public RelativeLayout buildHeader(RelativeLayout headerLayout) {
        return AppConstants.weatherHelper.getMusicPlayer();
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout footerLayout) {
        return AppConstants.weatherHelper.getNotesViews();
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout overlayLayout) {
        return AppConstants.weatherHelper.getQuoteLayout();
    }
}
