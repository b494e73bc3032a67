/*
 * Builds a terminal-styled launcher home page. buildContent lays out a canvas with gauge, clock
 * and rotating-badge effects, a console that logs each action as HTML, a search bar, a
 * seven-button menu row, seven app icons, and an on-screen keyboard with a horizontal app strip.
 * setCallback must run before buildContent, because every layout step reads sizes, colors and the
 * preview flag from displayConfig. Two AsyncTasks fill static app lists in the background. Most
 * click paths launch an activity or switch panels and then call the static logCommand. logCommand
 * appends to a console log that is shared by all instances.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.themesui.dial2.HudDialView;
import com.lw.hud.cyberlauncher.themesui.dial2.TriangleGlowView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;

import java.util.ArrayList;
import java.util.List;

/**
 * Outside preview mode it also loads key sounds and wires a search field to a filtered app strip;
 * in preview it only builds the static layout.
 */
public class ConsoleHomePage3 extends ThemeScreen {
  private Context appContext;
  private Activity hostActivity;
  private SharedPreferences prefs;
  private RelativeLayout rootLayout;
  private WeatherViewState displayConfig;
  private SwitchPanel iconHolder;
  private MeterBase effectLayer = null;
  private RelativeLayout canvasLayout;
  private RelativeLayout appsLayout, appListLayout;
  private LinearLayout keyboardLayout;
  private LinearLayout appsContainer;
  private HorizontalScrollView appsScroll;
  /**
   * Static, so the installed-app list filled by ThemeLoadTask is shared by every instance and
   * survives rebuilding the page.
   */
  private static ArrayList<AppInfo> appItems = new ArrayList<>();
  private AppSearchAdapter appFilter;
  private Typeface typeface;
  private String themeColor;
  private int gridMargin, screenWidth;
  private RelativeLayout middleLayout;
  private List<WeatherWidgetBase> items = new ArrayList<>();
  private List<MenuNode> cachedApps;
  private BaseClockView topEffect = null;
  private GaugeView sideEffect = null;
  private BaseGauge bottomEffect = null;
  private BaseWidget hudEffect = null;
  /**
   * Set to true by the SoundPool load callback; playSound does nothing until then.
   */
  private static boolean soundLoaded;
  private static int typeKeySoundId;
  private static int devilSoundId;
  private static SoundPool soundPool;
  /**
   * consoleScroll and consoleText are static so the static logCommand can reach them; they are
   * only assigned in buildContent, so logCommand must not run before the first build.
   */
  private static ScrollView consoleScroll;
  private static TextView consoleText;
  /**
   * Static running HTML log, appended by logCommand and re-rendered in full on each entry; it
   * starts with the same text as defaultLog.
   */
  static String consoleLog = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
  /**
   * Per-instance copy of the starting log, which resetConsole uses to restore both the view and
   * consoleLog.
   */
  private String defaultLog = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
  /**
   * Static and assigned only in setupSearchBar when not in preview, so code that touches it
   * (reset, resetConsole, the text watcher) depends on a non-preview build having run.
   */
  static EditText searchInput;

  public ConsoleHomePage3(Context ctx, Activity act) {
    appContext = ctx;
    hostActivity = act;
    prefs = LauncherHelper.getPreferences(ctx);
  }

  RelativeLayout createDial(Context ctx, int size, String color) {
    return new HudDialView(ctx, size, size, color);
  }

  RelativeLayout createGlow(Context ctx, int size, String color) {
    return new TriangleGlowView(ctx, size, size, color);
  }

  /**
   * Stacks a glow view on a dial view, both size by size and centered, and puts a red-bordered
   * label in the middle. The glow turns once every 30 s, forever, when the animation preference is
   * on. The ctx parameter is not used; appContext is used instead.
   */
  private RelativeLayout createRotatingBadge(Context ctx, int size, String color, int margin) {
    RelativeLayout dial = createDial(appContext, size, color);
    RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(size, size);
    dp.addRule(RelativeLayout.CENTER_IN_PARENT);
    dial.setLayoutParams(dp);
    dial.setBackgroundColor(Color.TRANSPARENT);

    RelativeLayout glow = createGlow(appContext, size, color);
    RelativeLayout.LayoutParams gp = new RelativeLayout.LayoutParams(size, size);
    gp.addRule(RelativeLayout.CENTER_IN_PARENT);
    glow.setLayoutParams(gp);
    glow.setBackgroundColor(Color.TRANSPARENT);
    dial.addView(glow);

    // Pivot at size/2 on both axes, so the glow spins about its own center; for size 540 that is
    // (270, 270).
    RotateAnimation ra = new RotateAnimation(0, 360, size / 2, size / 2);
    ra.setInterpolator(new LinearInterpolator());
    // -1 is Animation.INFINITE, so the rotation never stops unless clearAnimation is called.
    ra.setRepeatCount(-1);
    ra.setDuration(30000);
    if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true))
      glow.startAnimation(ra);
    else
      glow.clearAnimation();

    TextView lbl = new TextView(appContext);
    // For screenWidth 1080 and size 540, the label is 540 - 90 = 450 px wide and 108 px tall (10%
    // of the width).
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size - size / 6, (10 * screenWidth) / 100);
    lbl.setLayoutParams(lp);
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    lbl.setTextColor(Color.RED);
    // Prefixing "00" gives a fully transparent ARGB color, which requires color to be six hex
    // digits or parseColor throws.
    lbl.setBackgroundColor(Color.parseColor("#00" + color));
    lbl.setPadding(screenWidth / 30, 0, screenWidth / 30, 0);
    lbl.setTypeface(typeface);
    lbl.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    lbl.setText(appContext.getResources().getString(R.string.config));
    lbl.setMaxLines(1);
    lbl.setEllipsize(TextUtils.TruncateAt.END);
    dial.addView(lbl);

    GradientDrawable gd = new GradientDrawable();
    gd.setShape(GradientDrawable.RECTANGLE);
    gd.setColor(Color.parseColor("#00" + color));
    // Border thickness is margin / 5; with gridMargin 18 that is 3 px after integer division.
    gd.setStroke(margin / 5, Color.RED);
    gd.setCornerRadius(0);
    lbl.setBackground(gd);

    return dial;
  }

  /**
   * In preview, the root is the wallpaper style from StyleFactory, sized to the screen, and the
   * passed container is embedded in it. Otherwise the root is a bare RelativeLayout that is
   * screen-wide and MATCH_PARENT tall.
   */
  private void buildRootLayout(RelativeLayout background) {
    if (displayConfig.isPreview()) {
      rootLayout = StyleFactory.createStyle(displayConfig.getWallpaperNumber(), appContext, displayConfig.getScreenWidth(),
          displayConfig.getScreenHeight(), displayConfig.getThemeColor(), hostActivity,
          displayConfig.getWallpaperColorIndex());
      RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(displayConfig.getScreenWidth(),
          displayConfig.getScreenHeight());
      rootLayout.setLayoutParams(rlp);
      rootLayout.setBackgroundColor(Color.TRANSPARENT);
      if (background != null)
        rootLayout.addView(background);
    } else {
      rootLayout = new RelativeLayout(appContext);
      rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(displayConfig.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  /**
   * Creates the static pool with up to 5 simultaneous streams and starts loading two samples. The
   * load flag is raised by the first completion callback for either sample.
   */
  private void initSounds(Context ctx) {
    soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
      @Override
      public void onLoadComplete(SoundPool sp, int sampleId, int status) {
        soundLoaded = true;
      }
    });
    typeKeySoundId = soundPool.load(ctx, R.raw.typekey, 1);
    devilSoundId = soundPool.load(ctx, R.raw.devil, 1);
  }

  /**
   * Shows the app strip and keyboard instead of the menu grid. It then clears the strip and
   * refills it with only the seven system buttons; typed search text later replaces these through
   * refreshAppList.
   */
  private void showAppListPanel() {
    appsLayout.setVisibility(View.GONE);
    appListLayout.setVisibility(View.VISIBLE);
    keyboardLayout.setVisibility(View.VISIBLE);
    if (appsContainer != null)
      appsContainer.removeAllViews();
    addSystemButtons();
  }

  /**
   * Only ids 1 (key tap) and 2 (the second loaded sample) play; any other id is ignored. Playback
   * uses left volume 0 and right volume 0.1, priority 1, no loop and normal rate.
   */
  private static void playSound(int soundId) {
    if (soundLoaded) {
      if (soundId == 1)
        soundPool.play(typeKeySoundId, 0, 0.1f, 1, 0, 1);
      else if (soundId == 2)
        soundPool.play(devilSoundId, 0, 0.1f, 1, 0, 1);
    }
  }

  /**
   * Setting the search text to empty fires the search TextWatcher, which rebuilds the strip for an
   * empty query once the filter exists.
   */
  private void resetConsole() {
    consoleText.setText(Html.fromHtml(defaultLog));
    consoleLog = defaultLog;
    searchInput.setText("");
  }

  /**
   * Plays the tap sound and wipes the console before starting the splash activity.
   * FLAG_ACTIVITY_NEW_TASK is needed because appContext may not be an Activity context.
   */
  private void restartLauncher() {
    playSound(1);
    resetConsole();
    Intent i = new Intent(appContext, SplashActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    appContext.startActivity(i);
  }

  /**
   * Builds one absolutely positioned tile at (xp, yp): a w by w tinted icon at the top and a label
   * pinned to the bottom. stringRef is a fixed key matched case-insensitively on click, separate
   * from the localized label, so translations do not change behavior.
   */
  private RelativeLayout createMenuButton(int w, int h, int xp, int yp, final int padding, final int color, final String stringRef, final String label, int iconRes) {
    RelativeLayout btn = new RelativeLayout(appContext);
    btn.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    btn.setX(xp);
    btn.setY(yp);

    ImageView iv = new ImageView(appContext);
    RelativeLayout.LayoutParams ivLp = new RelativeLayout.LayoutParams(w, w);
    ivLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    iv.setLayoutParams(ivLp);
    iv.setImageResource(iconRes);
    iv.setColorFilter(color);
    btn.addView(iv);
    iv.setPadding(padding, padding, padding, padding);

    TextView lbl = new TextView(appContext);
    RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    tvLp.setMargins(0, gridMargin / 4, 0, gridMargin / 4);
    lbl.setLayoutParams(tvLp);
    tvLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    lbl.setText(label);
    lbl.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    btn.addView(lbl);
    LauncherHelper.styleTextView(lbl, 8, displayConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);

    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each branch plays the tap sound, performs its action, then appends a console entry;
        // "Clear" logs nothing, and "Restart" plays its own sound inside restartLauncher.
        if (stringRef.equalsIgnoreCase("Apps")) {
          playSound(1);
          if (displayConfig.getViewPager() != null)
            displayConfig.getViewPager().setCurrentItem(getIconRes());
          logCommand("com.lw.apps");
        } else if (stringRef.equalsIgnoreCase("Config")) {
          playSound(1);
          LauncherHelper.openSettings(appContext);
          logCommand("com.lw.config");
        } else if (stringRef.equalsIgnoreCase("Themes")) {
          playSound(1);
          appContext.startActivity(new Intent(appContext, ThemeActivity.class));
          logCommand("com.lw.newthemes");
        } else if (stringRef.equalsIgnoreCase("Keyboard")) {
          playSound(1);
          showAppListPanel();
          logCommand("com.lw.keyboard");
        } else if (stringRef.equalsIgnoreCase("Wallpaper")) {
          playSound(1);
          appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
          logCommand("com.lw.simplewallpaper");
        } else if (stringRef.equalsIgnoreCase("Clear")) {
          playSound(1);
          resetConsole();
        } else if (stringRef.equalsIgnoreCase("Restart")) {
          restartLauncher();
        }
      }
    });

    return btn;
  }

  /**
   * Sizes the prompt row to four unit sizes and styles the guest prompt. Outside preview it also
   * takes the search EditText, focuses it and hides the system soft keyboard, because typing goes
   * through ThemeKeyboardView. Tapping the overlay above the field opens the app-list panel
   * instead of focusing the field.
   */
  private void setupSearchBar(View page) {
    int tf = displayConfig.getUnitSize() * 4;
    ((RelativeLayout) page.findViewById(R.id.searchETBase)).getLayoutParams().height = tf;
    TextView lft = (TextView) page.findViewById(R.id.guest_TV);
    lft.getLayoutParams().height = tf;
    lft.setText(appContext.getResources().getString(R.string.guest) + ":~ ");
    lft.setTextColor(Color.parseColor("#" + themeColor));
    lft.setGravity(Gravity.CENTER_VERTICAL);
    LauncherHelper.styleTextView(lft, 12, displayConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
    if (!displayConfig.isPreview()) {
      searchInput = (EditText) page.findViewById(R.id.searchEt1);
      searchInput.getLayoutParams().height = tf;
      searchInput.requestFocus();
      searchInput.setClickable(false);
      // The soft-input mode is only changed when focus is granted; the first requestFocus call's
      // result is discarded.
      if (searchInput.requestFocus())
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      searchInput.setText("");
      searchInput.setHint(appContext.getResources().getString(R.string.search));
      searchInput.setHintTextColor(Color.parseColor("#4D" + "ffffff"));
      LauncherHelper.styleTextView(searchInput, 12, displayConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
      RelativeLayout b = (RelativeLayout) page.findViewById(R.id.editTextForeHead);
      b.getLayoutParams().height = tf;
      b.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showAppListPanel();
        }
      });
    }
  }

  /**
   * The back arrow and strip are both screenWidth/15 tall. For a 1080 width that is 72 px, so the
   * scroll view starts at x 72 and is 1080 - 72 - 36 = 972 px wide. appsContainer is created here,
   * which is why other methods null-check it: it stays null in preview.
   */
  private void setupAppsBar(View page) {
    int bg = screenWidth / 15;
    appListLayout = (RelativeLayout) page.findViewById(R.id.appListViewBase);
    appListLayout.setBackgroundColor(Color.parseColor("#" + "00000000"));
    appListLayout.getLayoutParams().height = bg;
    ImageView ti = (ImageView) page.findViewById(R.id.back_Arrow);
    ti.getLayoutParams().width = bg;
    ti.getLayoutParams().height = bg;
    ti.setImageResource(R.drawable.arrow);
    ti.setRotation(180);
    ti.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showMainGrid();
      }
    });
    appsScroll = (HorizontalScrollView) page.findViewById(R.id.horizontal_appView);
    appsScroll.getLayoutParams().width = screenWidth - bg - gridMargin * 2;
    appsScroll.setX(bg);
    appsContainer = new LinearLayout(appContext);
    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    appsContainer.setLayoutParams(lp1);
    appsScroll.addView(appsContainer);
  }

  /**
   * Static so click handlers and other classes can log without an instance. Each entry stamps the
   * time as HH:mm:ss and uses the current seconds as a pipe id. It then re-renders the whole
   * accumulated log, so the rendering cost grows with every entry until resetConsole.
   */
  public static void logCommand(String command) {
    String fmt = "<font COLOR='#FFFFFF'><br>>_  </font><font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss")
        + "</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font><font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= "
        + LauncherHelper.formatCurrentDate("ss") + "/exe= " + command + "</font><font COLOR='#FFFFFF'>&ensp; } ]</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
    consoleLog += fmt;
    consoleText.setText(Html.fromHtml(consoleLog));
    // Scrolling is deferred 180 ms so that it runs after this call returns, once the new text has
    // had a chance to be measured.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        consoleScroll.fullScroll(ScrollView.FOCUS_DOWN);
      }
    }, 180);
  }

  /**
   * Rebuilds the strip from appItems, one shortcut per app with its activity name in the view tag,
   * followed by the system buttons. When appItems is empty the strip is left completely empty,
   * without the system buttons. Any exception is printed and swallowed.
   */
  private void refreshAppList() {
    try {
      int bg = screenWidth / 15;
      if (appsContainer != null) {
        appsContainer.removeAllViews();
        appsScroll.fullScroll(View.FOCUS_LEFT);
        if (appItems.size() != 0) {
          for (AppInfo ai : appItems) {
            TextView btn = createAppShortcut(ai.getAppName(), ai.getPackageName(), 0);
            btn.setTag(ai.getActivityName());
            appsContainer.addView(btn);
          }
          addSystemButtons();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds seven shortcuts whose mode numbers 1 to 7 select the action in createAppShortcut; the
   * visible text has no effect on behavior.
   */
  private void addSystemButtons() {
    int bg = screenWidth / 15;
    if (appsContainer != null) {
      appsScroll.fullScroll(View.FOCUS_LEFT);
      appsContainer.addView(createAppShortcut("Apps", "", 1));
      appsContainer.addView(createAppShortcut("Config", "", 2));
      appsContainer.addView(createAppShortcut("Themes", "", 3));
      appsContainer.addView(createAppShortcut("Keyboard", "", 4));
      appsContainer.addView(createAppShortcut("Wallpapers", "", 5));
      appsContainer.addView(createAppShortcut("Clear", "", 6));
      appsContainer.addView(createAppShortcut("Restart", "", 7));
    }
  }

  /**
   * Builds a bordered, transparent text button for the strip. mode 0 launches the package using
   * the activity name read from the view tag at click time, so callers must set the tag. Modes 1
   * to 7 repeat the menu-grid actions without playing a sound. Any other mode does nothing.
   */
  private TextView createAppShortcut(final String label, final String pkg, final int mode) {
    TextView btn = new TextView(appContext);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    btn.setLayoutParams(lp);
    lp.setMargins(gridMargin, 0, 0, 0);
    btn.setText(label);
    btn.setGravity(Gravity.CENTER_VERTICAL);
    btn.setPadding(gridMargin, 0, gridMargin, 0);
    LauncherHelper.styleTextView(btn, 14, displayConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
    LauncherHelper.setRoundedViewBackground(btn, "00000000", themeColor, gridMargin / 4, 0);
    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (mode) {
        case 0:
          LauncherHelper.launchAppChecked(appContext, hostActivity, pkg, (String) v.getTag(), null);
          logCommand("com.lw.apps");
          break;
        case 1:
          if (displayConfig.getViewPager() != null)
            displayConfig.getViewPager().setCurrentItem(getIconRes());
          logCommand("com.lw.apps");
          break;
        case 2:
          LauncherHelper.openSettings(appContext);
          logCommand("com.lw.config");
          break;
        case 3:
          appContext.startActivity(new Intent(appContext, ThemeActivity.class));
          logCommand("com.lw.newthemes");
          break;
        case 4:
          showAppListPanel();
          logCommand("com.lw.keyboard");
          break;
        case 5:
          appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
          logCommand("com.lw.simplewallpaper");
          break;
        case 6:
          resetConsole();
          break;
        case 7:
          restartLauncher();
          break;
        }
      }
    });
    return btn;
  }

  /**
   * Reverses showAppListPanel and empties the strip, so reopening the panel always starts from the
   * system buttons.
   */
  private void showMainGrid() {
    appListLayout.setVisibility(View.GONE);
    keyboardLayout.setVisibility(View.GONE);
    appsLayout.setVisibility(View.VISIBLE);
    if (appsContainer != null)
      appsContainer.removeAllViews();
  }

  /**
   * Preview builds from the list captured in setCallback. Otherwise the static cache is used when
   * present, or AppLoadTask fills it and builds the grid when it finishes.
   */
  private void loadAppsData() {
    if (displayConfig.isPreview()) {
      buildIconGrid(cachedApps);
    } else {
      if (AppConstants.wallpaperList == null)
        new AppLoadTask().execute();
      else
        buildIconGrid(AppConstants.wallpaperList);
    }
  }

  /**
   * Lays out two rows of seven tiles across the full width. There are seven equal gaps sp = 2% of
   * the width, plus one extra gap's worth left over on the right. For 1080: sp 21, tile width
   * (1080 - 168) / 7 = 130, button height 162, icon height 188. The first row is at y 468/8 = 58
   * and the second at 468/6 + 188 = 266. Column k starts at sp*k + tw*(k-1), from 21 to 927. wl
   * must hold at least seven entries or get throws.
   */
  private void buildIconGrid(List<MenuNode> wl) {
    int apps = screenWidth / 2 - screenWidth / 15;
    int sp = (2 * screenWidth) / 100;
    int tw = ((screenWidth) - sp * 8) / 7;
    int th = (tw * 125) / 100;
    int vm = apps / 8;
    int gp = gridMargin;
    appsLayout.addView(createMenuButton(tw, th, sp, vm, gp, Color.WHITE, "Apps", appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
    appsLayout.addView(createMenuButton(tw, th, sp * 2 + tw, vm, gp, Color.parseColor("#" + themeColor), "Config", appContext.getResources().getString(R.string.config), R.drawable.settings));
    appsLayout.addView(createMenuButton(tw, th, sp * 3 + tw * 2, vm, gp * 3 / 2, Color.parseColor("#" + themeColor), "Themes", appContext.getResources().getString(R.string.themes), R.drawable.set_theme));
    appsLayout.addView(createMenuButton(tw, th, sp * 4 + tw * 3, vm, gp * 3 / 2, Color.parseColor("#" + themeColor), "Keyboard", appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));
    appsLayout.addView(createMenuButton(tw, th, sp * 5 + tw * 4, vm, gp * 3 / 2, Color.parseColor("#" + themeColor), "Wallpaper", appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
    appsLayout.addView(createMenuButton(tw, th, sp * 6 + tw * 5, vm, gp * 3 / 2, Color.parseColor("#" + themeColor), "Clear", appContext.getResources().getString(R.string.clear), R.drawable.clear));
    appsLayout.addView(createMenuButton(tw, th, sp * 7 + tw * 6, vm, gp * 3 / 2, Color.parseColor("#" + themeColor), "Restart", appContext.getResources().getString(R.string.restart), R.drawable.restart));
    // The empty array is passed as the layout rules for every icon.
    int[] ids = new int[] {};
    int th2 = (tw * 145) / 100;
    int vm2c = apps / 6 + th2;
    IconConfig cfg = createIconConfig(tw, th2, sp, vm2c, ids);
    RelativeLayout appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(0), cfg);
    appsLayout.addView(appIcon);
    cfg = createIconConfig(tw, th2, sp * 2 + tw, vm2c, ids);
    appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(1), cfg);
    appsLayout.addView(appIcon);
    cfg = createIconConfig(tw, th2, sp * 3 + tw * 2, vm2c, ids);
    appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(2), cfg);
    appsLayout.addView(appIcon);
    cfg = createIconConfig(tw, th2, sp * 4 + tw * 3, vm2c, ids);
    appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(3), cfg);
    appsLayout.addView(appIcon);
    cfg = createIconConfig(tw, th2, sp * 5 + tw * 4, vm2c, ids);
    appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(4), cfg);
    appsLayout.addView(appIcon);
    cfg = createIconConfig(tw, th2, sp * 6 + tw * 5, vm2c, ids);
    appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(5), cfg);
    appsLayout.addView(appIcon);
    cfg = createIconConfig(tw, th2, sp * 7 + tw * 6, vm2c, ids);
    appIcon = LauncherHelper.createIconLayout(appContext, hostActivity, wl.get(6), cfg);
    appsLayout.addView(appIcon);
  }

  /**
   * Packs fixed sizing percentages, shape 2, border width 70 and the theme's font, color, unit
   * spacing and preview flag into one icon descriptor. Only the size, position and rules vary
   * between calls.
   */
  private IconConfig createIconConfig(int w, int h, int xPos, int yPos, int[] g) {
    IconConfig cfg = new IconConfig();
    cfg.setWidth(w);
    cfg.setHeight(h);
    cfg.setDesignType("ICON_DESIGN_NORMAL_STYLE");
    cfg.setSpacing(displayConfig.getUnitSize());
    cfg.setBaseWidthPercent(90);
    cfg.setBaseHeightPercent(90);
    cfg.setImageWidthPercent(70);
    cfg.setImageHeightPercent(70);
    cfg.setFontSize(displayConfig.getLabelFontSize());
    cfg.setFontColor(displayConfig.getThemeColor());
    cfg.setTypeface(displayConfig.getTypeface());
    cfg.setShapeNumber(2);
    cfg.setShapeColor(displayConfig.getThemeColor());
    cfg.setPreview(displayConfig.isPreview());
    cfg.setLabelVisible(true);
    cfg.setX(xPos);
    cfg.setY(yPos);
    cfg.setBorderWidth(70);
    cfg.setRules(g);
    return cfg;
  }

  /**
   * Fills the shared AppConstants.wallpaperList off the UI thread, first from the database and
   * then, if that yields null or nothing, from AppListLoader. onPostExecute runs on the UI thread,
   * where adding views is allowed.
   */
  private final class AppLoadTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... sParam) {
      final AppDatabase db = new AppDatabase(appContext);
      db.open();
      AppConstants.wallpaperList = db.getAppInfos(appContext);
      db.close();
      if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
        AppListLoader man = new AppListLoader();
        AppConstants.wallpaperList = man.loadAll(appContext);
      }
      return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... rValues) {
    }

    @Override
    protected void onPostExecute(String rText) {
      buildIconGrid(AppConstants.wallpaperList);
    }
  }

  /**
   * Loads installed apps into the static appItems in the background, then creates the search
   * filter over that list. Until onPostExecute runs, appFilter is null and the search watcher
   * ignores input.
   */
  public class ThemeLoadTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... strings) {
      LauncherHelper.loadAllApps(appContext, appItems);
      return null;
    }

    @Override
    protected void onPostExecute(String result) {
      appFilter = new AppSearchAdapter(appContext, appItems, themeColor);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPreExecute() {
    }
  }

  /**
   * Wraps the rotating badge in a transparent size by size box. Without alignment rules it sits at
   * the canvas's top-left, while the effect layout aligns right.
   */
  private RelativeLayout createBadgeLayout(Context ctx, int size, String color) {
    RelativeLayout wrapper = new RelativeLayout(appContext);
    RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(size, size);
    wrapper.setLayoutParams(lp8);
    wrapper.setBackgroundColor(Color.parseColor("#" + "00" + color));
    RelativeLayout spinCircle = createRotatingBadge(appContext, size, color, gridMargin);
    wrapper.addView(spinCircle);
    return wrapper;
  }

  /**
   * Creates a right-aligned square holding a full-size gauge (factory index 9) and a clock strip
   * (factory index 1) that is size by size/3, anchored bottom-center. The clock is then shifted
   * left by 2 and up by 4 grid margins, for example -36 and -72 px at a 1080 width. Both views are
   * stored in fields that getMeta and getRenderer expose.
   */
  private RelativeLayout createEffectLayout(Context ctx, int size, String color) {
    RelativeLayout container = new RelativeLayout(ctx);
    RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(size, size);
    lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    container.setLayoutParams(lp5);
    container.setBackgroundColor(Color.parseColor("#" + "00" + color));

    GaugeFactory gaugeFactory = new GaugeFactory();
    bottomEffect = gaugeFactory.create(9, ctx, hostActivity, size, size,
        displayConfig.getThemeColor(), displayConfig.getTypeface(), displayConfig.isPreview());
    RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(size, size);
    bottomEffect.setLayoutParams(clockParams);
    bottomEffect.setBackgroundColor(Color.parseColor("#" + "00" + color));
    container.addView(bottomEffect);

    ClockViewFactory viewFactory = new ClockViewFactory();
    topEffect = viewFactory.createView(1, ctx, hostActivity, size, size / 3,
        displayConfig.getThemeColor(), displayConfig.getTypeface(), displayConfig.isPreview());
    RelativeLayout.LayoutParams clockLayoutParams = new RelativeLayout.LayoutParams(size, size / 3);
    topEffect.setLayoutParams(clockLayoutParams);
    clockLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    clockLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    topEffect.setX(-gridMargin * 2);
    topEffect.setY(-gridMargin * 4);
    topEffect.setBackgroundColor(Color.parseColor("#" + "00" + color));
    container.addView(topEffect);

    return container;
  }

  /**
   * The overrides from here down return fixed values describing this theme, or the effect views
   * held in fields. iconHolder, effectLayer, sideEffect and hudEffect are never assigned in this
   * class, so their getters return null.
   */
  @Override
  public int getFolderIconSizePercent() {
    return 100;
  }

  @Override
  public String getFontColor() {
    return "FFFFFF";
  }

  @Override
  public int getIconImageHeightPercent() {
    return 60;
  }

  @Override
  public String getShapeColor() {
    // Uses the same fixed hex as getThemeColor, so shapes always match the theme color.
    return getThemeColor();
  }

  @Override
  public int getIconImageWidthPercent() {
    return 60;
  }

  @Override
  public int getRowCount() {
    return 2;
  }

  @Override
  public int getFontSize() {
    return 0;
  }

  @Override
  public SwitchPanel getTogglesWidget() {
    return iconHolder;
  }

  @Override
  public int getIconBaseWidthPercent() {
    return 16;
  }

  @Override
  public int getPosition() {
    return 14;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean isPremium() {
    return false;
  }

  @Override
  public boolean isLocked() {
    return true;
  }

  @Override
  public int getIconShapeNumber() {
    return 1;
  }

  @Override
  public String getThemeColor() {
    return "FF6EFF";
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public boolean isExpanded() {
    return true;
  }

  @Override
  public MeterBase getIconSet() {
    return effectLayer;
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  @Override
  public boolean isSelected() {
    return true;
  }

  @Override
  public boolean isAnimated() {
    return true;
  }

  @Override
  public boolean isFocusable() {
    return false;
  }

  @Override
  public int getIconBaseHeightPercent() {
    return 20;
  }

  @Override
  public int getWallpaperNumber() {
    return 7;
  }

  @Override
  public int getWallpaperColorIndex() {
    // Returns the MATCH_PARENT constant value as the color index.
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  public int getIconShapeHeightPercent() {
    return 90;
  }

  @Override
  public boolean isDark() {
    return false;
  }

  @Override
  public GaugeView getBackdrop() {
    return sideEffect;
  }

  @Override
  public BaseGauge getMeta() {
    return bottomEffect;
  }

  @Override
  public String getIconDesignType() {
    return null;
  }

  @Override
  public BaseClockView getRenderer() {
    return topEffect;
  }

  @Override
  public BaseWidget getAnimator() {
    return hudEffect;
  }

  @Override
  public com.lw.hud.cyberlauncher.widget.scheme.ColorScheme getColorScheme() {
    return null;
  }

  @Override
  public int getIconShapeWidthPercent() {
    return 90;
  }

  @Override
  public String getFontPath() {
    return "fonts/Metropolis-Light.otf";
  }

  @Override
  public String getAppListType() {
    return "THEME_APP_LIST_TYPE_SIDE";
  }

  @Override
  public int getColumnCount() {
    return 0;
  }

  @Override
  public void setPosition(int position) {
  }

  @Override
  public String getSummary() {
    return "com.lw.hud.cyberlauncher";
  }

  @Override
  public int getIconRes() {
    return 1;
  }

  @Override
  public List<WeatherWidgetBase> getWeatherWidgets() {
    return items;
  }

  /**
   * A back-style action: closes the keyboard panel if it is showing, otherwise clears non-empty
   * search text. The else branch assumes searchInput was assigned, which only happens in a
   * non-preview build.
   */
  @Override
  public void reset() {
    if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
      showMainGrid();
    } else {
      if (searchInput.getText().length() != 0)
        searchInput.setText("");
    }
  }

  @Override
  public void apply() {
    if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
      showMainGrid();
    }
  }

  /**
   * Must be called before buildContent. In preview it captures the current app cache so the
   * preview grid does not depend on AppLoadTask.
   */
  @Override
  public void setCallback(WeatherViewState ws) {
    displayConfig = ws;
    if (displayConfig.isPreview())
      cachedApps = AppConstants.wallpaperList;
  }

  @Override
  public boolean load() {
    return true;
  }

  /**
   * Builds the page in dependency order. It first derives screenWidth, gridMargin, color and
   * typeface, which all helpers read, then the root, which the layout is inflated into. Next come
   * the canvas effects, console, search bar, app strip and keyboard, then the labeled menu area
   * and the icon grid. Input handlers are attached last, because they reference views created
   * earlier. For a 1080 width: gridMargin is 18, the canvas is 540 tall, and the apps area is 468
   * tall.
   */
  @Override
  @SuppressLint("ClickableViewAccessibility")
  public RelativeLayout buildContent(RelativeLayout tabContainer) {
    screenWidth = displayConfig.getScreenWidth();
    int screenHeight = displayConfig.getScreenHeight();
    gridMargin = screenWidth / 60;
    themeColor = displayConfig.getThemeColor();
    typeface = displayConfig.getTypeface();

    int hh = displayConfig.getScreenHeight() / 20;

    if (!displayConfig.isPreview())
      initSounds(appContext);

    buildRootLayout(tabContainer);

    LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View page = null;
    // inflate with a non-null root attaches the layout and returns the root, so page is rootLayout
    // and the later lookups search the whole page. If inflater were null, page stays null and
    // those lookups throw.
    if (inflater != null)
      page = inflater.inflate(R.layout.main_page_layout, rootLayout);

    canvasLayout = (RelativeLayout) page.findViewById(R.id.canvasLayout);
    canvasLayout.getLayoutParams().height = screenWidth / 2;

    if (!displayConfig.isPreview()) {
      Animation fadeAnim = AnimationUtils.loadAnimation(appContext, R.anim.fade);
      canvasLayout.startAnimation(fadeAnim);
    }

    RelativeLayout effectLayout = createEffectLayout(appContext, screenWidth / 2, themeColor);
    canvasLayout.addView(effectLayout);

    RelativeLayout badgeLayout = createBadgeLayout(appContext, screenWidth / 2, themeColor);
    canvasLayout.addView(badgeLayout);

    TextView tv = (TextView) page.findViewById(R.id.homeText);
    tv.setTextColor(Color.WHITE);
    tv.setBackgroundColor(Color.parseColor("#" + themeColor));
    tv.setPadding(gridMargin, gridMargin, gridMargin, gridMargin);
    tv.setTypeface(typeface);

    middleLayout = (RelativeLayout) page.findViewById(R.id.middleViewBase);
    LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, gridMargin / 4, 0);
    middleLayout.setPadding(gridMargin, gridMargin, gridMargin, gridMargin);

    if (!displayConfig.isPreview())
      middleLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.box_scale));

    // Plays the second sample 700 ms after building, but only when the terms-dialog preference is
    // stored as false; the default of true suppresses it.
    if (!displayConfig.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          playSound(2);
        }
      }, 700);
    }

    consoleScroll = (ScrollView) page.findViewById(R.id.scrollView);
    consoleScroll.fullScroll(ScrollView.FOCUS_DOWN);
    consoleText = (TextView) page.findViewById(R.id.textView);
    consoleText.setText(Html.fromHtml(consoleLog));
    LauncherHelper.styleTextView(consoleText, 14, displayConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
    // Adds 10 dp converted to pixels and multiplies the line height by 0.8, tightening the console
    // lines.
    consoleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, appContext.getResources().getDisplayMetrics()), 0.8f);
    consoleText.setMaxLines(Integer.MAX_VALUE);
    consoleText.setBackgroundColor(Color.TRANSPARENT);

    setupSearchBar(page);

    if (!displayConfig.isPreview())
      setupAppsBar(page);

    // The keyboard panel is as wide as the screen and 55% as tall (594 px at 1080). It is handed
    // searchInput, so it must be built after setupSearchBar.
    if (!displayConfig.isPreview()) {
      int kw = displayConfig.getScreenWidth();
      int kh = (kw * 55) / 100;
      keyboardLayout = (LinearLayout) page.findViewById(R.id.keyboard);
      keyboardLayout.getLayoutParams().width = kw;
      keyboardLayout.getLayoutParams().height = 0 + kh;
      RelativeLayout kv = new ThemeKeyboardView(appContext, kw, kh, 0, displayConfig.getThemeColor(), displayConfig.getTypeface(), searchInput);
      RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(kw, 0 + kh);
      kv.setLayoutParams(lp2);
      lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
      kv.setBackgroundColor(Color.TRANSPARENT);
      keyboardLayout.addView(kv);
    }

    int startY = screenWidth;
    // Despite the names, startX is the height of the apps area, half the width minus one
    // fifteenth: 540 - 72 = 468 at 1080. The labels take a ninth of it (52 px), and the
    // theme-colored 1 px rule is placed at that y.
    int startX = startY / 2 - screenWidth / 15;
    appsLayout = (RelativeLayout) page.findViewById(R.id.setting_apps_Layout);
    appsLayout.getLayoutParams().height = startX;

    TextView fileSystemLabel = new TextView(appContext);
    fileSystemLabel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, startX / 9));
    String fileSystemText = appContext.getResources().getString(R.string.filesystem);
    fileSystemLabel.setText(fileSystemText);
    fileSystemLabel.setGravity(Gravity.CENTER_VERTICAL);
    fileSystemLabel.setPadding(gridMargin, 0, gridMargin, 0);
    LauncherHelper.styleTextView(fileSystemLabel, screenWidth / 100, displayConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
    appsLayout.addView(fileSystemLabel);

    TextView locationLabel = new TextView(appContext);
    RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, startX / 9);
    locationLabel.setLayoutParams(lp7);
    lp7.addRule(RelativeLayout.ALIGN_PARENT_END);
    String locationText = appContext.getResources().getString(R.string.files_location_demo);
    locationLabel.setText(locationText);
    locationLabel.setGravity(Gravity.CENTER_VERTICAL);
    locationLabel.setPadding(gridMargin, 0, gridMargin, 0);
    LauncherHelper.styleTextView(locationLabel, screenWidth / 100, displayConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
    appsLayout.addView(locationLabel);

    RelativeLayout ruleLayout = new RelativeLayout(appContext);
    RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(screenWidth - gridMargin, 1);
    ruleLayout.setLayoutParams(lp3);
    lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
    appsLayout.addView(ruleLayout);
    ruleLayout.setBackgroundColor(Color.parseColor("#" + themeColor));
    ruleLayout.setY(startX / 9.0f);
    ruleLayout.setPadding(gridMargin, 0, 0, gridMargin);

    if (!displayConfig.isPreview()) {
      // Grows the rule horizontally from 30% to full width over one second, pivoting on its center
      // (type 1 is RELATIVE_TO_SELF), and keeps the final state.
      Animation scale = new ScaleAnimation(0.3f, 1f, 1f, 1f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
      scale.setFillAfter(true);
      scale.setDuration(1000);
      ruleLayout.startAnimation(scale);
    }

    loadAppsData();
    if (!displayConfig.isPreview())
      new ThemeLoadTask().execute();

    if (!displayConfig.isPreview()) {
      // Each keystroke runs the filter and then rebuilds the strip from appItems, so typing
      // replaces the system-button strip shown by showAppListPanel.
      searchInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
          if (appItems != null && appFilter != null) {
            appFilter.filter(cs.toString());
            refreshAppList();
          }
        }

        @Override
        public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable e) {
        }
      });

      // An upward swipe on the console opens the app-list panel; the down and left swipes keep the
      // base listener's behavior.
      consoleScroll.setOnTouchListener(new SwipeTouchListener(appContext) {
        @Override
        public void onSwipeUp() {
          showAppListPanel();
        }

        @Override
        public void onSwipeDown() {
          super.onSwipeDown();
        }

        @Override
        public void onSwipeLeft() {
          super.onSwipeLeft();
        }
      });
      // Starts each non-preview build with a fresh console, discarding entries that the static log
      // kept from earlier builds.
      resetConsole();
    }

    return rootLayout;
  }

  /**
   * This theme builds everything in buildContent, so the footer, header and body builders return
   * null.
   */
  @Override
  public RelativeLayout buildFooter(RelativeLayout lastRow) {
    return null;
  }

  @Override
  public RelativeLayout buildHeader(RelativeLayout headerRow) {
    return null;
  }

  @Override
  public RelativeLayout buildBody(RelativeLayout midView) {
    return null;
  }
}
