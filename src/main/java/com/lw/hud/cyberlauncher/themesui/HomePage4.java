/*
 * Defines a premium, dark theme page by overriding its console superclass. The two factory methods
 * supply an arc dial and a triangle dial as the page's dial and glow views. The getters report
 * fixed theme settings. The three build methods return music, notes and quote views from the
 * static weather helper instead of using the layouts passed in.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.themesui.gauges.ArcDialView;
import com.lw.hud.cyberlauncher.themesui.gauges.TriangleDialView;
import com.lw.hud.cyberlauncher.utils.AppConstants;

// Theme 9: the console page of theme 13 with the arc dial badge, plus music, quotes and notes pages
public class HomePage4 extends ConsoleHomePage3 {

  public HomePage4(Context ctx, Activity act) {
    super(ctx, act);
  }

  @Override
  RelativeLayout createDial(Context ctx, int size, String color) {
    // Width and height both get the same size, so the dial is square.
    return new ArcDialView(ctx, size, size, color);
  }

  @Override
  RelativeLayout createGlow(Context ctx, int size, String color) {
    return new TriangleDialView(ctx, size, size, color);
  }

  @Override
  public String getThemeColor() {
    return "B388FF";
  }

  @Override
  public int getWallpaperNumber() {
    return 9;
  }

  @Override
  public int getPosition() {
    // This is one above the wallpaper number: 9 gives 10.
    return 10;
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
  public RelativeLayout buildHeader(RelativeLayout headerRow) {
    // The incoming row is ignored, and the view the helper returns is the result.
    return AppConstants.weatherHelper.getMusicPlayer();
  }

  @Override
  public RelativeLayout buildFooter(RelativeLayout lastRow) {
    return AppConstants.weatherHelper.getNotesViews();
  }

  @Override
  public RelativeLayout buildBody(RelativeLayout midView) {
    return AppConstants.weatherHelper.getQuoteLayout();
  }
}
