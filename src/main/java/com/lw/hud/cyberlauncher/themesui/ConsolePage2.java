/*
 * Builds one launcher home-screen theme styled as a mock terminal: a header of animated dials, a
 * scrolling HTML console log, a prompt line with an in-app keyboard, and a panel with seven action
 * buttons above seven app icons. setCallback must supply the WeatherViewState before buildContent
 * runs, because buildContent reads sizes, colors and the typeface from it and wires every
 * sub-view. Action buttons and strip items run an action and then append a timestamped block to
 * the console through appendConsoleLog, which uses static console views and text shared by all
 * instances. Preview mode skips sounds, animations, the keyboard and background loading. Outside
 * preview, two AsyncTasks fill the app lists that the icon row and the search strip read.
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
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.dials.TickDialView;
import com.lw.hud.cyberlauncher.themesui.dials.TouchDialView;
import com.lw.hud.cyberlauncher.themesui.dials.WedgeRingView;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

public class ConsolePage2 extends ThemeScreen {

    private Context context;
    private Activity activity;
    private SwitchPanel panelView;
    private RelativeLayout rootLayout;
    private WeatherViewState displayConfig;
    /**
     * Clock built in buildSideOrbLayout and returned by getRenderer; stays null until buildContent
     * has run.
     */
    private BaseClockView orbView = null;
    private BaseWidget hudView = null;
    private GaugeView clockView = null;
    /**
     * Gauge built in buildRotatingBadge and returned by getMeta.
     */
    private BaseGauge spinnerView = null;
    private MeterBase bannerView = null;
    /**
     * Returned by getWeatherWidgets; this class never adds to it, so callers get an empty list.
     */
    private List<WeatherWidgetBase> widgetList = new ArrayList<>();
    private RelativeLayout canvasLayout;
    private Typeface typeface;
    private String themeColor;
    private RelativeLayout middleLayout;
    private HorizontalScrollView appScroll;
    /**
     * Base spacing unit, set in buildContent to screenWidth / 60 (18 px on a 1080 px screen);
     * margins, paddings and corner radii scale from it.
     */
    private int unitSize = 0,
            screenWidth;
    private AppSearchAdapter searchHelper;
    /**
     * Set by the load listener once a sample finishes loading. Until then playSound returns
     * without playing anything.
     */
    private static boolean soundLoaded;
    private static SoundPool soundPool;
    private static int devilSoundId;
    private static int typeKeySoundId;
    /**
     * Static, so appendConsoleLog and the keyboard view can reach the prompt field; assigned only
     * outside preview.
     */
    static EditText searchField;
    private LinearLayout keyboardLayout,
            appContainer;
    private RelativeLayout appListLayout,
            settingAppsLayout;
    private List<MenuNode> installedApps;
    /**
     * Static list shared by all instances, filled in the background by ThemeIconLoadTask and read
     * by refreshAppList and the search adapter.
     */
    private static ArrayList<AppInfo> appItems = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Static so the static appendConsoleLog can scroll and redraw the console without an instance.
     */
    private static ScrollView consoleScroll;
    private static TextView consoleText;
    /**
     * Console text restored by clearConsole; it matches the starting value of consoleHtml.
     */
    private String defaultConsoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Running console markup. It is static, so it survives across instances until clearConsole
     * resets it; a preview therefore shows whatever has been logged so far.
     */
    static String consoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";

    public ConsolePage2(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        prefs = com.lw.hud.cyberlauncher.utils.LauncherHelper.getPreferences(context);
    }

    /**
     * Builds a square half the given size: a transparent touch dial holding a wedge ring that
     * spins around its centre, with a small gauge centred on top. For size 864: badgeSize 432,
     * pivot (216, 216), spinner 216.
     */
    private RelativeLayout buildRotatingBadge(Context context, int size, String color, int offsetY) {
        int badgeSize = size / 2;
        RelativeLayout ringRoot = new TouchDialView(context, badgeSize, badgeSize, color);
        RelativeLayout.LayoutParams ringRootParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        ringRoot.setLayoutParams(ringRootParams);
        ringRootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The green colour is replaced two lines later by a transparent oval drawable, so the root
        // ends up with no visible fill.
        ringRoot.setBackgroundColor(Color.GREEN);
        ringRoot.setY(offsetY);
        GradientDrawable circleBg = new GradientDrawable();
        circleBg.setShape(GradientDrawable.OVAL);
        circleBg.setColor(Color.TRANSPARENT);
        ringRoot.setBackgroundDrawable(circleBg);
        RelativeLayout ringView = new WedgeRingView(context, badgeSize, badgeSize, color);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        ringView.setLayoutParams(ringParams);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringView.setBackgroundColor(Color.TRANSPARENT);
        ringRoot.addView(ringView);
        // Absolute pivot at half the badge size keeps the rotation centred on the ring rather than
        // on its top-left corner.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.ABSOLUTE,
                badgeSize / 2,
                Animation.ABSOLUTE,
                badgeSize / 2);
        rotate.setInterpolator(new LinearInterpolator());
        // One full turn every 10 seconds at constant speed, repeating without end.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(10000);
        // The animation preference defaults to true, so the ring spins unless the user has turned
        // animations off.
        if (this.prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            ringView.startAnimation(rotate);
        } else {
            ringView.clearAnimation();
        }
        int spinnerSize = size / 4;
        // Stored in the spinnerView field as a side effect, which is what getMeta later returns.
        this.spinnerView = new GaugeFactory().create(10, this.context, this.activity, spinnerSize, spinnerSize, displayConfig.getThemeColor(), displayConfig.getTypeface(), displayConfig.isPreview());
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        spinnerView.setLayoutParams(spinnerParams);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // With a six-digit theme colour, prefixing "#00" yields an #AARRGGBB value with zero
        // alpha, so the gauge background is fully transparent.
        spinnerView.setBackgroundColor(Color.parseColor("#00" + color));
        ringRoot.addView(spinnerView);

        return ringRoot;
    }

    /**
     * In preview, the root is a wallpaper-styled layout from StyleFactory, sized to the full
     * screen, with contentCenter added to it. Otherwise the root is a plain full-width layout and
     * contentCenter is not attached.
     */
    private void initRootLayout(RelativeLayout contentCenter) {
        if (displayConfig.isPreview()) {
            rootLayout = StyleFactory.createStyle(displayConfig.getWallpaperNumber(), context, displayConfig.getScreenWidth(), displayConfig.getScreenHeight(), displayConfig.getThemeColor(), activity, displayConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(displayConfig.getScreenWidth(), displayConfig.getScreenHeight());
            rootLayout.setLayoutParams(rootParams);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (contentCenter != null) {
                rootLayout.addView(contentCenter);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(displayConfig.getScreenWidth(), RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Creates a pool of up to five streams on the music stream and starts loading both samples.
     * Loading is asynchronous, so sounds requested before it finishes are skipped by playSound.
     */
    private void initSounds(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                soundLoaded = true;
            }
        });
        typeKeySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    /**
     * Switches the lower area from the action-button grid to the app strip plus keyboard. It
     * rebuilds the strip with only the seven menu items, so earlier search results are dropped.
     */
    private void showKeyboardPanel() {
        settingAppsLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        if (appContainer != null) {
            appContainer.removeAllViews();
        }
        addMenuItems();
    }

    /**
     * Type 1 is the key click and type 2 the startup sound; any other value plays nothing. Each
     * plays once at normal rate, at volume 0.1 on the right channel and 0 on the left.
     */
    private static void playSound(int type) {
        if (!soundLoaded) {
            return;
        }
        if (type == 1) {
            soundPool.play(typeKeySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
        } else if (type == 2) {
            soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
        }
    }

    /**
     * Resets both the shown console and the static markup, and empties the prompt. Emptying the
     * prompt fires the search TextWatcher, if one is attached.
     */
    private void clearConsole() {
        consoleText.setText(Html.fromHtml(defaultConsoleHtml));
        consoleHtml = defaultConsoleHtml;
        searchField.setText("");
    }

    /**
     * Clears the console first, then starts SplashActivity in a new task; NEW_TASK is needed
     * because context may not be an Activity.
     */
    private void restartApp() {
        playSound(1);
        clearConsole();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds one grid cell at absolute position (marginStart, marginTop): a square width-by-width
     * tinted icon at the top and a label pinned to the bottom. A click dispatches on the action
     * string, compared ignoring case; an action string not listed below does nothing.
     */
    private RelativeLayout createMenuButton(int width, int height, int marginStart, int marginTop, int padding, int color, String action, String label, int iconRes) {
        RelativeLayout cell = new RelativeLayout(context);
        cell.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        cell.setX(marginStart);
        cell.setY(marginTop);
        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width, width);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        icon.setColorFilter(color);
        cell.addView(icon);
        icon.setPadding(padding, padding, padding, padding);
        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelView.setText(label);
        labelView.setGravity(Gravity.CENTER);
        cell.addView(labelView);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(labelView, 8, displayConfig.getLabelFontSize(), themeColor, typeface, 0);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.equalsIgnoreCase("Apps")) {
                    playSound(1);
                    // The view pager is optional, and page 1 is selected only when one is set.
                    if (displayConfig.getViewPager() != null) {
                        displayConfig.getViewPager().setCurrentItem(1);
                    }
                    appendConsoleLog("com.lw.apps");
                } else if (action.equalsIgnoreCase("Config")) {
                    playSound(1);
                    com.lw.hud.cyberlauncher.utils.LauncherHelper.openSettings(context);
                    appendConsoleLog("com.lw.config");
                } else if (action.equalsIgnoreCase("Themes")) {
                    playSound(1);
                    context.startActivity(new Intent(context, ThemeActivity.class));
                    appendConsoleLog("com.lw.newthemes");
                } else if (action.equalsIgnoreCase("Keyboard")) {
                    playSound(1);
                    showKeyboardPanel();
                    appendConsoleLog("com.lw.keyboard");
                } else if (action.equalsIgnoreCase("Wallpaper")) {
                    playSound(1);
                    context.startActivity(new Intent(context, WallpaperActivity.class));
                    appendConsoleLog("com.lw.simplewallpaper");
                } else if (action.equalsIgnoreCase("Clear")) {
                    playSound(1);
                    clearConsole();
                } else if (action.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });
        return cell;
    }

    /**
     * Sizes the prompt row to four units (72 px when the unit is 18). In preview only the prompt
     * label is styled; the edit field and its tap wrapper are set up only on the live screen.
     */
    private void setupSearchBar(View parent) {
        int fieldHeight = displayConfig.getUnitSize() * 4;
        RelativeLayout searchBase = parent.findViewById(R.id.searchETBase);
        searchBase.getLayoutParams().height = fieldHeight;
        TextView promptView = parent.findViewById(R.id.guest_TV);
        promptView.getLayoutParams().height = fieldHeight;
        promptView.setText(context.getResources().getString(R.string.guest) + ":~ ");
        promptView.setTextColor(Color.parseColor("#" + themeColor));
        promptView.setGravity(Gravity.CENTER_VERTICAL);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(promptView, 12, displayConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        if (!displayConfig.isPreview()) {
            searchField = parent.findViewById(R.id.searchEt1);
            searchField.getLayoutParams().height = fieldHeight;
            searchField.requestFocus();
            // The field is made non-clickable, and the soft keyboard is kept hidden once focus is
            // taken, so text comes from the in-app keyboard view instead.
            searchField.setClickable(false);
            if (searchField.requestFocus()) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            searchField.setText("");
            searchField.setHint(context.getResources().getString(R.string.search));
            searchField.setHintTextColor(Color.parseColor("#4Dffffff"));
            com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(searchField, 12, displayConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
            RelativeLayout searchWrapper = parent.findViewById(R.id.editTextForeHead);
            searchWrapper.getLayoutParams().height = fieldHeight;
            // Tapping the area over the field opens the in-app keyboard panel in place of the
            // system keyboard.
            searchWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboardPanel();
                }
            });
        }
    }

    /**
     * Builds the strip shown while the keyboard is open: a back arrow one fifteenth of the screen
     * wide, then a horizontal scroller holding a wrap-content row. On 1080 px: arrow 72 px,
     * scroller width 1080 − 72 − 36 = 972, starting at x 72.
     */
    private void setupAppScroll(View parent) {
        int sideMargin = screenWidth / 15;
        appListLayout = parent.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = sideMargin;
        ImageView arrowBtn = parent.findViewById(R.id.back_Arrow);
        arrowBtn.getLayoutParams().width = sideMargin;
        arrowBtn.getLayoutParams().height = sideMargin;
        arrowBtn.setImageResource(R.drawable.arrow);
        // The arrow image is turned 180 degrees so it points the other way; tapping it returns to
        // the button grid.
        arrowBtn.setRotation(180.0f);
        arrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardPanel();
            }
        });
        appScroll = parent.findViewById(R.id.horizontal_appView);
        appScroll.getLayoutParams().width = screenWidth - sideMargin - (unitSize * 2);
        appScroll.setX(sideMargin);
        appContainer = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appContainer.setLayoutParams(containerParams);
        appScroll.addView(appContainer);
    }

    /**
     * Appends one timestamped block to the static console markup, ending with the given line, and
     * re-renders the whole markup. The console views must have been assigned by buildContent
     * first. The block's id field is the current seconds value.
     */
    public static void appendConsoleLog(String line) {
        consoleHtml += "<font COLOR='#FFFFFF'><br>>_  </font><font COLOR='#FF0000'>" + com.lw.hud.cyberlauncher.utils.LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;" + "Parsing system variable..." + "</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font><font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " + com.lw.hud.cyberlauncher.utils.LauncherHelper.formatCurrentDate("ss") + "/exe= " + line + "</font><font COLOR='#FFFFFF'>&ensp; } ]</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
        consoleText.setText(Html.fromHtml(consoleHtml));
        // The 180 ms delay lets the TextView take the longer text before the scroll to the bottom
        // runs, so the newest entry ends up visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consoleScroll.fullScroll(View.FOCUS_DOWN);
            }
        }, 180L);
    }

    /**
     * Rebuilds the strip from appItems: one item per app, each tagged with its activity name for
     * launching, followed by the seven menu items. If appItems is empty, the strip stays empty and
     * the menu items are not added either. Any exception is printed and swallowed.
     */
    private void refreshAppList() {
        try {
            int sideMargin = screenWidth / 15;
            if (appContainer != null) {
                appContainer.removeAllViews();
                // Jumps back to the left edge so the first result is in view after each rebuild.
                appScroll.fullScroll(View.FOCUS_LEFT);
                if (appItems.size() != 0) {
                    for (AppInfo app : appItems) {
                        TextView appItem = createAppItem(app.getAppName(), app.getPackageName(), 0);
                        appItem.setTag(app.getActivityName());
                        appContainer.addView(appItem);
                    }
                    addMenuItems();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the seven action items after whatever the strip already holds. Their ids 1 to 7
     * select the cases in createAppItem's click handler, in the same order as the grid buttons.
     */
    private void addMenuItems() {
        int sideMargin = screenWidth / 15;
        if (appContainer != null) {
            appScroll.fullScroll(View.FOCUS_LEFT);
            appContainer.addView(createAppItem("Apps", "", 1));
            appContainer.addView(createAppItem("Config", "", 2));
            appContainer.addView(createAppItem("Themes", "", 3));
            appContainer.addView(createAppItem("Keyboard", "", 4));
            appContainer.addView(createAppItem("Wallpapers", "", 5));
            appContainer.addView(createAppItem("Clear", "", 6));
            appContainer.addView(createAppItem("Restart", "", 7));
        }
    }

    /**
     * Builds a pill-shaped text item for the strip. actionId 0 launches packageName using the
     * activity name stored in the view's tag; 1 to 7 repeat the grid actions, without the click
     * sound.
     */
    private TextView createAppItem(String label, String packageName, int actionId) {
        TextView item = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(params);
        params.setMargins(unitSize, 0, 0, 0);
        item.setText(label);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(unitSize, 0, unitSize, 0);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(item, 14, displayConfig.getLabelFontSize(), themeColor, typeface, 0);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.setRoundedViewBackground(item, "00000000", themeColor, unitSize / 4, 0);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 launches the listed app, 1..7 repeat the menu button actions
                switch (actionId) {
                    case 0:
                        com.lw.hud.cyberlauncher.utils.LauncherHelper.launchAppChecked(context, activity,
                                packageName, (String) v.getTag(), null);
                        appendConsoleLog("com.lw.apps");
                        break;
                    case 1:
                        if (displayConfig.getViewPager() != null) {
                            displayConfig.getViewPager().setCurrentItem(1);
                        }
                        appendConsoleLog("com.lw.apps");
                        break;
                    case 2:
                        com.lw.hud.cyberlauncher.utils.LauncherHelper.openSettings(context);
                        appendConsoleLog("com.lw.config");
                        break;
                    case 3:
                        context.startActivity(new Intent(context, ThemeActivity.class));
                        appendConsoleLog("com.lw.newthemes");
                        break;
                    case 4:
                        showKeyboardPanel();
                        appendConsoleLog("com.lw.keyboard");
                        break;
                    case 5:
                        context.startActivity(new Intent(context, WallpaperActivity.class));
                        appendConsoleLog("com.lw.simplewallpaper");
                        break;
                    case 6:
                        clearConsole();
                        break;
                    case 7:
                        restartApp();
                        break;
                }
            }
        });
        return item;
    }

    /**
     * Reverses showKeyboardPanel: hides the strip and keyboard, shows the button grid again, and
     * empties the strip.
     */
    private void hideKeyboardPanel() {
        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingAppsLayout.setVisibility(View.VISIBLE);
        if (appContainer != null) {
            appContainer.removeAllViews();
        }
    }

    /**
     * Preview uses the list captured in setCallback. Otherwise it uses the cached
     * AppConstants.wallpaperList if present, or loads it in the background and lays out the icons
     * when loading finishes.
     */
    private void loadApps() {
        if (displayConfig.isPreview()) {
            layoutAppIcons(installedApps);
        } else if (AppConstants.wallpaperList == null) {
            new AppListLoadTask().execute();
        } else {
            layoutAppIcons(AppConstants.wallpaperList);
        }
    }

    /**
     * Lays out two rows of seven across the settings panel: action buttons on top and the first
     * seven apps below. apps must hold at least seven entries. On a 1080 px screen: panelHeight
     * 468, margin 21, itemWidth (1080 − 168) / 7 = 130, itemHeight 162, rowY 58.
     */
    private void layoutAppIcons(List<MenuNode> apps) {
        int panelHeight = screenWidth / 2 - (screenWidth / 15);
        int margin = (screenWidth * 2) / 100;
        int itemWidth = (screenWidth - margin * 8) / 7;
        int itemHeight = (itemWidth * 125) / 100;
        int rowY = panelHeight / 8;
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin, rowY, unitSize, Color.WHITE,
                "Apps",
                context.getResources().getString(R.string.apps),
                R.drawable.all_apps));
        // Cell k (1 to 7) starts at margin * k + itemWidth * (k − 1). With the figures above, x
        // runs 21, 172, 323 and so on up to 927, ending at 1057.
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin * 2 + itemWidth, rowY, unitSize,
                Color.parseColor("#" + themeColor),
                "Config",
                context.getResources().getString(R.string.config),
                R.drawable.settings));
        // The last five icons get 1.5 units of padding against 1 unit for the first two, so their
        // glyphs draw smaller inside the same cell.
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin * 3 + itemWidth * 2, rowY, (unitSize * 3) / 2,
                Color.parseColor("#" + themeColor),
                "Themes",
                context.getResources().getString(R.string.themes),
                R.drawable.set_theme));
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin * 4 + itemWidth * 3, rowY, (unitSize * 3) / 2,
                Color.parseColor("#" + themeColor),
                "Keyboard",
                context.getResources().getString(R.string.keyboard),
                R.drawable.keyboard));
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin * 5 + itemWidth * 4, rowY, (unitSize * 3) / 2,
                Color.parseColor("#" + themeColor),
                "Wallpaper",
                context.getResources().getString(R.string.wallpaper),
                R.drawable.set_wallpaper));
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin * 6 + itemWidth * 5, rowY, (unitSize * 3) / 2,
                Color.parseColor("#" + themeColor),
                "Clear",
                context.getResources().getString(R.string.clear),
                R.drawable.clear));
        settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, margin * 7 + itemWidth * 6, rowY, (unitSize * 3) / 2,
                Color.parseColor("#" + themeColor),
                "Restart",
                context.getResources().getString(R.string.restart),
                R.drawable.restart));
        int[] emptyIds = new int[]{};
        // App icon cells are 145% as tall as they are wide (188 px for 130) and start at
        // panelHeight / 6 + iconHeight, which is 78 + 188 = 266 px.
        int iconHeight = (itemWidth * 145) / 100;
        int iconY = (panelHeight / 6) + iconHeight;
        // An empty rules array is passed, so each icon is placed only by the x and y set in
        // createIconParams.
        IconConfig iconParams = createIconParams(itemWidth, iconHeight, margin, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(0), iconParams));
        iconParams = createIconParams(itemWidth, iconHeight, margin * 2 + itemWidth, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(1), iconParams));
        iconParams = createIconParams(itemWidth, iconHeight, margin * 3 + itemWidth * 2, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(2), iconParams));
        iconParams = createIconParams(itemWidth, iconHeight, margin * 4 + itemWidth * 3, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(3), iconParams));
        iconParams = createIconParams(itemWidth, iconHeight, margin * 5 + itemWidth * 4, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(4), iconParams));
        iconParams = createIconParams(itemWidth, iconHeight, margin * 6 + itemWidth * 5, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(5), iconParams));
        iconParams = createIconParams(itemWidth, iconHeight, margin * 7 + itemWidth * 6, iconY, emptyIds);
        settingAppsLayout.addView(com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout(context, activity, apps.get(6), iconParams));
    }

    /**
     * Fills an IconConfig with fixed style percentages and the display's font, colour, typeface
     * and preview flag, positioned at (startX, startY).
     */
    private IconConfig createIconParams(int width, int height, int startX, int startY, int[] iconArray) {
        IconConfig params = new IconConfig();
        params.setWidth(width);
        params.setHeight(height);
        params.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        params.setSpacing(displayConfig.getUnitSize());
        params.setBaseWidthPercent(90);
        params.setBaseHeightPercent(90);
        params.setImageWidthPercent(70);
        params.setImageHeightPercent(70);
        params.setFontSize(displayConfig.getLabelFontSize());
        params.setFontColor(displayConfig.getThemeColor());
        params.setTypeface(displayConfig.getTypeface());
        params.setShapeNumber(2);
        params.setShapeColor(displayConfig.getThemeColor());
        params.setPreview(displayConfig.isPreview());
        params.setLabelVisible(true);
        params.setX(startX);
        params.setY(startY);
        params.setBorderWidth(70);
        params.setRules(iconArray);
        return params;
    }

    /**
     * Square of the given size holding a tick dial moved up by 70% of the size, with an oversized
     * rotating badge. For size 540: dial at y −378, badge size 864 at offset 59, so
     * buildRotatingBadge yields a 432 px ring.
     */
    private RelativeLayout buildOrbLayout(Context context, int size, String color) {
        RelativeLayout orbRoot = new RelativeLayout(this.context);
        orbRoot.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        orbRoot.setBackgroundColor(Color.parseColor("#00" + color));
        RelativeLayout arcView = new TickDialView(this.context, color, size, size);
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(size, size);
        arcView.setLayoutParams(arcParams);
        arcParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        arcView.setBackgroundColor(Color.parseColor("#00" + color));
        // Negative offset lifts the dial mostly above the square; the side orb uses the same value
        // positive to push its dial down.
        arcView.setY(-size * 70 / 100);
        orbRoot.addView(arcView);
        int badgeSize = size * 160 / 100;
        int badgeOffsetY = size * 11 / 100;
        orbRoot.addView(buildRotatingBadge(this.context, badgeSize, color, badgeOffsetY));

        return orbRoot;
    }

    /**
     * Right-aligned square holding a tick dial moved down by 70% of the size, with a clock at 75%
     * size centred and lifted by 12%. For size 540: dial y +378, clock 405 px at y −64.
     */
    private RelativeLayout buildSideOrbLayout(Context context, int size, String color) {
        RelativeLayout orbRoot = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(size, size);
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        orbRoot.setLayoutParams(rootParams);
        orbRoot.setBackgroundColor(Color.parseColor("#00" + color));
        RelativeLayout arcView = new TickDialView(context, color, size, size);
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(size, size);
        arcView.setLayoutParams(arcParams);
        arcParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        arcView.setBackgroundColor(Color.parseColor("#00" + color));
        arcView.setY(size * 70 / 100);
        orbRoot.addView(arcView);
        int clockSize = size * 75 / 100;
        // The clock is kept in orbView as a side effect, which is what getRenderer returns.
        this.orbView = new ClockViewFactory().createView(8, context, this.activity, clockSize, clockSize, displayConfig.getThemeColor(), displayConfig.getTypeface(), displayConfig.isPreview());
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
        this.orbView.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.orbView.setBackgroundColor(Color.parseColor("#00" + color));
        this.orbView.setY(-(size * 12 / 100));
        orbRoot.addView(this.orbView);
        return orbRoot;
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return panelView;
    }

    @Override
    public MeterBase getIconSet() {
        return bannerView;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return widgetList;
    }

    /**
     * While the keyboard panel is open, this hides it; otherwise it clears the prompt text if
     * there is any. In preview keyboardLayout stays null, so the first branch runs.
     */
    @Override
    public void reset() {
        if (keyboardLayout == null || keyboardLayout.getVisibility() != View.VISIBLE) {
            if (searchField.getText().length() != 0)
                searchField.setText("");
        } else hideKeyboardPanel();
    }

    @Override
    public void apply() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hideKeyboardPanel();
        }
    }

    /**
     * Must run before buildContent, which reads all sizing and style from this state. In preview
     * it also captures the cached app list for loadApps.
     */
    @Override
    public void setCallback(WeatherViewState spinnerView) {
        this.displayConfig = spinnerView;
        if (spinnerView.isPreview()) {
            this.installedApps = AppConstants.wallpaperList;
        }
    }

    @Override
    public GaugeView getBackdrop() {
        return this.clockView;
    }

    /**
     * Null until buildSideOrbLayout has run during buildContent.
     */
    @Override
    public BaseClockView getRenderer() {
        return this.orbView;
    }

    @Override
    public BaseWidget getAnimator() {
        return this.hudView;
    }

    /**
     * Fixed default colour for this theme; getShapeColor returns the same value. At build time the
     * colour actually used comes from the display state instead.
     */
    @Override
    public String getThemeColor() {
        return "33CC99";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public int getWallpaperNumber() {
        return 25;
    }

    @Override
    public int getIconRes() {
        return 1;
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
    }

    @Override
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public boolean isVisible() {
        return true;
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
    public int getFontSize() {
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    @Override
    public int getIconBaseHeightPercent() {
        return 20;
    }

    /**
     * The gauge created inside buildRotatingBadge, so this is null before buildContent.
     */
    @Override
    public BaseGauge getMeta() {
        return spinnerView;
    }

    /**
     * All of this theme's layout comes from buildContent; the header, body and footer builders
     * return null.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout rootLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout rootLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout rootLayout) {
        return null;
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public int getPosition() {
        return 15;
    }

    /**
     * The position is fixed at 15 by getPosition, so the value passed in here is ignored.
     */
    @Override
    public void setPosition(int position) {
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconImageWidthPercent() {
        return 60;
    }

    @Override
    public int getIconBaseWidthPercent() {
        return 16;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public RelativeLayout buildContent(RelativeLayout contentCenter) {
        screenWidth = displayConfig.getScreenWidth();
        displayConfig.getScreenHeight();
        // On a 1080 px wide screen this gives unit 18, and the header canvas below is 540 px tall.
        unitSize = screenWidth / 60;
        themeColor = displayConfig.getThemeColor();
        typeface = displayConfig.getTypeface();
        int borderWidth = displayConfig.getScreenHeight() / 20;
        if (!displayConfig.isPreview()) {
            initSounds(context);
        }
        initRootLayout(contentCenter);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View consoleView = null;
        if (inflater != null) {
            // Inflating with a root attaches the layout to rootLayout and returns that root, so
            // consoleView is rootLayout itself and lookups search the inflated tree.
            consoleView = inflater.inflate(R.layout.main_page_layout, rootLayout);
        }
        canvasLayout = consoleView.findViewById(R.id.canvasLayout);
        canvasLayout.getLayoutParams().height = screenWidth / 2;
        if (!displayConfig.isPreview()) {
            Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade);
            canvasLayout.startAnimation(fadeIn);
        }
        canvasLayout.addView(buildOrbLayout(context, screenWidth / 2, themeColor));
        canvasLayout.addView(buildSideOrbLayout(context, screenWidth / 2, themeColor));
        TextView consoleLabel = consoleView.findViewById(R.id.homeText);
        consoleLabel.setTextColor(Color.WHITE);
        consoleLabel.setBackgroundColor(Color.parseColor("#" + themeColor));
        consoleLabel.setPadding(unitSize, unitSize, unitSize, unitSize);
        consoleLabel.setTypeface(typeface);
        middleLayout = consoleView.findViewById(R.id.middleViewBase);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, unitSize / 4, 0);
        middleLayout.setPadding(unitSize, unitSize, unitSize, unitSize);
        if (!displayConfig.isPreview()) {
            Animation scaleIn = AnimationUtils.loadAnimation(context, R.anim.box_scale);
            middleLayout.startAnimation(scaleIn);
        }
        if (!displayConfig.isPreview()) {
            // The startup sound is queued only when this preference is explicitly false; with its
            // default of true nothing plays. The 700 ms delay also gives the pool time to load,
            // since playSound skips an unloaded pool.
            if (!this.prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        playSound(2);
                    }
                };
                handler.postDelayed(runnable, 700);
            }
        }
        consoleScroll = consoleView.findViewById(R.id.scrollView);
        consoleScroll.fullScroll(View.FOCUS_DOWN);
        consoleText = consoleView.findViewById(R.id.textView);
        consoleText.setText(Html.fromHtml(consoleHtml));
        com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(consoleText, 14, displayConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        // Adds 10 dp of extra spacing per line, then multiplies the line height by 0.8.
        float lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        consoleText.setLineSpacing(lineSpacing, 0.8f);
        // No line limit, so the console keeps growing and relies on the ScrollView to reach older
        // lines.
        consoleText.setMaxLines(Integer.MAX_VALUE);
        consoleText.setBackgroundColor(Color.TRANSPARENT);
        setupSearchBar(consoleView);
        if (!displayConfig.isPreview()) {
            setupAppScroll(consoleView);
        }
        if (!displayConfig.isPreview()) {
            int keyboardWidth = displayConfig.getScreenWidth();
            // The keyboard panel is the full screen width and 55% as tall, for example 1080 × 594.
            int keyboardHeight = keyboardWidth * 55 / 100;
            keyboardLayout = consoleView.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = keyboardWidth;
            keyboardLayout.getLayoutParams().height = keyboardHeight + 0;
            // The keyboard gets the static searchField, which setupSearchBar has just assigned, as
            // its input target.
            com.lw.hud.cyberlauncher.themesui.ThemeKeyboardView keyboard = new com.lw.hud.cyberlauncher.themesui.ThemeKeyboardView(context, keyboardWidth, keyboardHeight, 0, displayConfig.getThemeColor(), displayConfig.getTypeface(), searchField);
            RelativeLayout.LayoutParams keyboardParams = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight + 0);
            keyboard.setLayoutParams(keyboardParams);
            keyboardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyboard.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(keyboard);
        }
        // Panel height is half the width minus one fifteenth of it, 540 − 72 = 468 on 1080 px;
        // layoutAppIcons repeats this formula for its row positions.
        int panelHeight = screenWidth / 2 - (screenWidth / 15);
        settingAppsLayout = consoleView.findViewById(R.id.setting_apps_Layout);
        settingAppsLayout.getLayoutParams().height = panelHeight;
        TextView filesystemLabel = new TextView(context);
        // Both header labels are one ninth of the panel tall, 52 px for 468; the divider below is
        // placed at that same height.
        filesystemLabel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, panelHeight / 9));
        filesystemLabel.setText(context.getResources().getString(R.string.filesystem));
        filesystemLabel.setGravity(Gravity.CENTER_VERTICAL);
        filesystemLabel.setPadding(unitSize, 0, unitSize, 0);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(filesystemLabel, screenWidth / 100, displayConfig.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(filesystemLabel);
        TextView homePathLabel = new TextView(context);
        RelativeLayout.LayoutParams homeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, panelHeight / 9);
        homePathLabel.setLayoutParams(homeParams);
        homeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        homePathLabel.setText(context.getResources().getString(R.string.files_location_demo));
        homePathLabel.setGravity(Gravity.CENTER_VERTICAL);
        homePathLabel.setPadding(unitSize, 0, unitSize, 0);
        com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView(homePathLabel, screenWidth / 100, displayConfig.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(homePathLabel);
        // A 1 px line in the theme colour, almost the full screen width, drawn under the two
        // labels.
        RelativeLayout villageGroup = new RelativeLayout(context);
        RelativeLayout.LayoutParams groupParams = new RelativeLayout.LayoutParams(screenWidth - unitSize, 1);
        villageGroup.setLayoutParams(groupParams);
        groupParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingAppsLayout.addView(villageGroup);
        villageGroup.setBackgroundColor(Color.parseColor("#" + themeColor));
        villageGroup.setY(panelHeight / 9.0f);
        villageGroup.setPadding(unitSize, 0, 0, unitSize);
        if (!displayConfig.isPreview()) {
            // Grows the line horizontally from 30% to full width, anchored at its horizontal
            // centre and bottom, over one second. fillAfter keeps the final full width.
            Animation scale = new ScaleAnimation(
                    0.3f, 1.0f, 1.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    1.0f);
            scale.setFillAfter(true);
            scale.setDuration(1000);
            villageGroup.startAnimation(scale);
        }
        loadApps();
        if (!displayConfig.isPreview()) {
            // Fills appItems in the background. Until it finishes, searchHelper is null, so typing
            // does not filter.
            new ThemeIconLoadTask().execute();
        }
        if (!displayConfig.isPreview()) {
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke filters through the search adapter, then rebuilds the strip
                    // from appItems.
                    if (appItems != null && searchHelper != null) {
                        searchHelper.filter(s.toString());
                        refreshAppList();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Swiping left on the console opens the keyboard panel; right and down keep the base
            // handler's behaviour.
            consoleScroll.setOnTouchListener(new com.lw.hud.cyberlauncher.utils.SwipeTouchListener(context) {
                @Override
                public void onSwipeLeft() {
                    showKeyboardPanel();
                }

                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                }

                @Override
                public void onSwipeDown() {
                    super.onSwipeDown();
                }
            });
            // Starts the live screen with a fresh console and an empty prompt, discarding text
            // carried in the static markup.
            clearConsole();
        }
        return rootLayout;
    }

    /**
     * Loads the app list from the local database on a background thread. If the result is null or
     * empty, it falls back to AppListLoader. It then lays out the icon rows on the UI thread.
     */
    private final class AppListLoadTask extends
            AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            AppDatabase db = new AppDatabase(context);
            db.open();
            // The result goes into the shared static cache, so later builds skip this task through
            // the check in loadApps.
            AppConstants.wallpaperList = db.getAppInfos(context);
            db.close();
            if (AppConstants.wallpaperList == null
                    || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader()
                        .loadAll(context);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            layoutAppIcons(AppConstants.wallpaperList);
        }
    }

    /**
     * Fills the shared appItems list off the UI thread, then creates the search adapter over it on
     * the UI thread, which turns on filtering as the user types.
     */
    public class ThemeIconLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            com.lw.hud.cyberlauncher.utils.LauncherHelper.loadAllApps(context, appItems);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            searchHelper = new AppSearchAdapter(context, appItems, themeColor);
        }
    }

}
