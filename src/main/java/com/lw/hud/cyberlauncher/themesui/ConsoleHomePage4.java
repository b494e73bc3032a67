/*
 * Builds a full-screen, console-styled launcher page and keeps a running HTML "command log" that
 * grows as the user taps menu entries or launches apps. setCallback must run before buildContent,
 * because every builder reads the WeatherViewState it stores. buildContent inflates the layout
 * into the root and fills a top canvas with two widget panels. It then sets up the log view, the
 * search bar with an in-screen keyboard, a horizontal strip of app names, and a home panel with
 * seven menu buttons over seven app icons. The log text, the log and scroll views, the search
 * field and the sound pool are static, so the static logCommand can reach whichever screen was
 * built last. Two AsyncTasks fill app data in the background: one caches the icon list in
 * AppConstants.wallpaperList, the other fills appList and creates the search filter. In preview
 * mode sounds, keyboard, app strip, search wiring and the background tasks are all skipped.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.tick.GlyphView;
import com.lw.hud.cyberlauncher.tick.GridLinesView;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme screen whose view tree is made entirely in buildContent; the header, body and footer
 * builders return null, and most other overrides return fixed theme settings.
 */
@SuppressWarnings("deprecation")
public class ConsoleHomePage4 extends ThemeScreen {

    /**
     * Set to true by the SoundPool load-complete listener; until then playSound does nothing.
     */
    private static boolean soundLoaded;
    /**
     * Shared list of installed apps, filled by ThemeIndexTask and read by refreshAppList when it
     * rebuilds the app strip.
     */
    private static ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
    /**
     * Sample id returned by SoundPool.load in loadSounds; played for state 1 in playSound.
     */
    private static int typeKeySoundId;
    /**
     * Sample id for the second raw sound; played for state 2 in playSound.
     */
    private static int devilSoundId;
    /**
     * Created in loadSounds, which runs only outside preview; each live build replaces the
     * previous pool reference.
     */
    private static SoundPool soundPool;
    /**
     * Static so logCommand can scroll to the newest entry; assigned in buildContent.
     */
    private static ScrollView scrollView;
    /**
     * Static target of logCommand and resetConsole; each buildContent points it at the newly
     * inflated TextView.
     */
    private static TextView consoleView;
    /**
     * Assigned only in setupSearchBar outside preview, and handed to the in-screen keyboard view
     * so its keys type into this field.
     */
    static EditText searchEditText;
    /**
     * Starting log text that resetConsole writes back into both the view and consoleLog.
     */
    private String defaultLog;
    /**
     * Accumulated log as HTML. It starts with the same text as defaultLog, logCommand appends a
     * block per action and resetConsole shrinks it back. Because it is static, the text outlives
     * any single screen instance.
     */
    static String consoleLog = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";
    private Context appContext;
    private Activity hostActivity;
    private SharedPreferences prefs;
    /**
     * Outermost layout returned by buildContent; the page layout is inflated straight into it.
     */
    private RelativeLayout rootLayout;
    /**
     * Top area of the page, screenWidth / 2 tall, holding the widget panel on the left and the
     * right panel.
     */
    private RelativeLayout canvasLayout;
    private RelativeLayout middleLayout;
    /**
     * Row holding the back arrow and the scrolling app strip; shown by showMainMenu and hidden by
     * showHomePanel.
     */
    private RelativeLayout appListLayout;
    /**
     * Home panel with the filesystem labels, the divider, the seven menu buttons and the seven app
     * icons; its visibility is the opposite of the app strip and keyboard.
     */
    private RelativeLayout settingsAppsLayout;
    /**
     * Assigned only outside preview, so it stays null in preview and reset and apply then skip the
     * keyboard branch.
     */
    private LinearLayout keyboardLayout;
    private HorizontalScrollView appScrollView;
    /**
     * Horizontal container inside appScrollView that holds the app-name items; created in
     * setupAppList, so it stays null in preview and the methods that fill it do nothing.
     */
    private LinearLayout appsContainer;
    /**
     * Null until ThemeIndexTask finishes; the search text watcher ignores typing while it is null.
     */
    private AppSearchAdapter appSearchFilter;
    private BaseClockView clockWidget;
    private BaseWidget avatarWidget;
    private GaugeView progressWidget;
    private BaseGauge batteryWidget;
    private SwitchPanel headerWidget;
    private MeterBase backgroundWidget;
    /**
     * Always an empty list here; returned by getWeatherWidgets.
     */
    private List<WeatherWidgetBase> widgets;
    /**
     * Stored by setCallback; sizes, colors, typeface and the preview flag used by every builder
     * come from it.
     */
    private WeatherViewState screenConfig;
    private int screenWidth;
    /**
     * Base spacing unit, screenWidth / 60, set in buildContent; at a width of 1080 px it is 18 px.
     */
    private int unitSize;
    private String themeColor;
    private Typeface typeface;
    /**
     * Icon list used in preview, copied from AppConstants.wallpaperList when setCallback sees a
     * preview configuration.
     */
    private List<MenuNode> apps;

    /**
     * Stores the context, activity and preferences only; no views exist until setCallback and then
     * buildContent are called.
     */
    public ConsoleHomePage4(Context context, Activity activity) {
        clockWidget = null;
        avatarWidget = null;
        progressWidget = null;
        batteryWidget = null;
        backgroundWidget = null;
        widgets = new ArrayList<WeatherWidgetBase>();
        defaultLog = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
                "<font COLOR='#FFFFFF'><br>user www-data;</font>";
        this.appContext = context;
        this.hostActivity = activity;
        prefs = LauncherHelper.getPreferences(context);
    }

    /**
     * Builds a viewWidth square aligned to the right edge. Its top half holds the location button;
     * its bottom half stacks a progress widget above a battery gauge, each a quarter of viewWidth
     * tall. With viewWidth 540: halfWidth 270, halfHalf 135, so both widgets are 540 x 135. The
     * progress widget is colored with getThemeColor() and the battery gauge with the configured
     * theme color.
     */
    private RelativeLayout createRightPanel(Context context, int viewWidth, String colorHex) {
        RelativeLayout relativeLayout = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewWidth);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.setLayoutParams(layoutParams);
        // The "#00" prefix gives alpha zero, so the panel is fully transparent whatever colorHex
        // holds; colorHex must be six hex digits, or Color.parseColor throws
        // IllegalArgumentException.
        relativeLayout.setBackgroundColor(Color.parseColor("#00" + colorHex));
        int halfWidth = viewWidth / 2;
        RelativeLayout relativeLayout1 = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(viewWidth, halfWidth);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout1.setLayoutParams(layoutParams1);
        relativeLayout1.setBackgroundColor(Color.parseColor("#00" + colorHex));
        // Because this half has ALIGN_PARENT_BOTTOM while relativeLayout3 has no rule, the widgets
        // end up in the lower half and the location button in the upper half.
        relativeLayout.addView(relativeLayout1);

        WidgetFactory widgetFactory = new WidgetFactory();
        Context context1 = appContext;
        Activity activity = hostActivity;
        int halfHalf = halfWidth / 2;
        progressWidget = widgetFactory.createWidget(3, context1, activity, viewWidth, halfHalf, getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(viewWidth, halfHalf);
        progressWidget.setLayoutParams(layoutParams3);
        progressWidget.setBackgroundColor(Color.parseColor("#00" + colorHex));
        relativeLayout1.addView(progressWidget);

        GaugeFactory gaugeFactory = new GaugeFactory();
        batteryWidget = gaugeFactory.create(2, appContext, hostActivity, viewWidth, halfHalf, screenConfig.getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(viewWidth, halfHalf);
        // Only the battery gauge is pinned to the bottom, so it sits under the progress widget,
        // which stays at the top of the same half.
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        batteryWidget.setLayoutParams(layoutParams4);
        batteryWidget.setBackgroundColor(Color.parseColor("#00" + colorHex));
        relativeLayout1.addView(batteryWidget);

        RelativeLayout relativeLayout3 = new RelativeLayout(appContext);
        relativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, halfWidth));
        relativeLayout3.setBackgroundColor(Color.parseColor("#00" + colorHex));
        relativeLayout.addView(relativeLayout3);
        // The button size is derived from viewWidth * 2. At viewWidth 540 it receives 1080, which
        // gives an outer box of 396 x 270 that just fits the 270 px tall half.
        relativeLayout3.addView(createLocationButton(viewWidth * 2, appContext, colorHex, unitSize));
        return relativeLayout;
    }

    /**
     * Builds the left viewWidth square: a dial widget that fills it, with a small clock placed
     * over it. With viewWidth 540 the clock is 270 x 67 (halfWidth 270, 270 / 4 = 67 by integer
     * division).
     */
    private RelativeLayout createWidgetPanel(Context context, int viewWidth, String colorHex) {
        RelativeLayout relativeLayout = new RelativeLayout(appContext);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewWidth));
        relativeLayout.setBackgroundColor(Color.parseColor("#00" + colorHex));
        com.lw.hud.cyberlauncher.dial.WidgetFactory dialFactory = new com.lw.hud.cyberlauncher.dial.WidgetFactory();
        avatarWidget = dialFactory.create(2, appContext, hostActivity, viewWidth, viewWidth, getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewWidth);
        avatarWidget.setLayoutParams(layoutParams);
        // The rule is added after setLayoutParams but still applies, because the view keeps this
        // same params object and reads it at layout time.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatarWidget.setBackgroundColor(Color.parseColor("#00" + colorHex));
        relativeLayout.addView(avatarWidget);

        int halfWidth = viewWidth / 2;
        ClockViewFactory clockViewFactory = new ClockViewFactory();
        Context context1 = appContext;
        Activity activity1 = hostActivity;
        int quaterWidth = halfWidth / 4;
        clockWidget = clockViewFactory.createView(3, context1, activity1, halfWidth, quaterWidth, screenConfig.getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(halfWidth, quaterWidth);
        clockWidget.setLayoutParams(layoutParams1);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockWidget.setBackgroundColor(Color.parseColor("#00" + colorHex));
        // Horizontal placement is set with setX from unitSize * 5 (90 px when unitSize is 18) on
        // top of the centering rule.
        clockWidget.setX(unitSize * 5);
        relativeLayout.addView(clockWidget);
        return relativeLayout;
    }

    /**
     * In preview the root is a wallpaper style layout sized to the screen, and the given
     * background is added inside it. Otherwise it is a plain layout, screen width wide with height
     * -1 (MATCH_PARENT), and backgroundLayout is not used.
     */
    private void setupRootLayout(RelativeLayout backgroundLayout) {
        if (screenConfig.isPreview()) {
            rootLayout = StyleFactory.createStyle(screenConfig.getWallpaperNumber(), appContext, screenConfig.getScreenWidth(), screenConfig.getScreenHeight(), screenConfig.getThemeColor(), hostActivity, screenConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenConfig.getScreenWidth(), screenConfig.getScreenHeight());
            rootLayout.setLayoutParams(layoutParams);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (backgroundLayout != null) {
                rootLayout.addView(backgroundLayout);
            }
        } else {
            rootLayout = new RelativeLayout(appContext);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenConfig.getScreenWidth(), -1));
        }
    }

    /**
     * Creates a pool for up to five streams on the music stream and starts loading the two raw
     * sounds asynchronously. The ids returned by load are valid at once, but playSound stays
     * silent until the listener fires.
     */
    private void loadSounds(Context context) {

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                soundLoaded = true;
            }
        });
        typeKeySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    /**
     * Switches from the home panel to the app strip and keyboard, then refills the strip with only
     * the seven fixed menu items. Needs the layouts that buildContent assigns outside preview; it
     * is reached from the Keyboard action, the search-bar overlay and a left swipe on the log.
     */
    private void showMainMenu() {

        settingsAppsLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        if (appsContainer != null) {
            appsContainer.removeAllViews();
        }
        addMenuItems();
    }

    /**
     * State 1 plays the key sound and state 2 the other sample; any other value is ignored.
     * SoundPool.play takes left volume 0 and right volume 0.1 here, with priority 1, no loop and
     * normal rate.
     */
    private static void playSound(int state) {
        if (soundLoaded) {
            if (state == 1) {
                soundPool.play(typeKeySoundId, 0, 0.1f, 1, 0, 1);
            } else if (state == 2) {
                soundPool.play(devilSoundId, 0, 0.1f, 1, 0, 1);
            }
        }
    }

    /**
     * Puts the log back to its starting text and clears the search field. Clearing the field fires
     * the text watcher once buildContent has attached it, so the app strip is filtered again with
     * an empty query.
     */
    private void resetConsole() {

        consoleView.setText(Html.fromHtml(defaultLog));
        consoleLog = defaultLog;
        searchEditText.setText("");
    }

    /**
     * Resets the log, then starts SplashActivity. FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * when appContext is not an Activity context.
     */
    private void restartApp() {

        playSound(1);
        resetConsole();
        Intent intent = new Intent(appContext, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
    
    /**
     * Builds one home-panel button at (posX, posY): a square icon buttonWidth wide, tinted with
     * textColor, and a label pinned to the bottom. A tap is dispatched on the action string,
     * compared without regard to case. The strings checked here must match the ones addAppIcons
     * passes, for example "Wallpaper" and not "Wallpapers".
     */
    private RelativeLayout createMenuButton(int buttonWidth, int buttonHeight, int posX, int posY, int iconPadding, int textColor, 
                                            String action, String label, int iconRes) {
        RelativeLayout buttonLayout = new RelativeLayout(appContext);
        buttonLayout.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
        buttonLayout.setX(posX);
        buttonLayout.setY(posY);
        ImageView iconView = new ImageView(appContext);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(buttonWidth, buttonWidth);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(iconRes);
        // A textColor of -1 is 0xFFFFFFFF, opaque white, which is what addAppIcons passes for the
        // Apps button.
        iconView.setColorFilter(textColor);
        buttonLayout.addView(iconView);
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        TextView labelView = new TextView(appContext);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelView.setText(label);
        labelView.setGravity(Gravity.CENTER);
        buttonLayout.addView(labelView);
        LauncherHelper.styleTextView(labelView, 8, screenConfig.getLabelFontSize(), themeColor, typeface, 0);
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch plays the key sound, performs the action and appends a
                // pseudo-command to the log. Clear does not log, because it empties the log, and
                // Restart plays its sound inside restartApp.
                if (action.equalsIgnoreCase("Apps")) {
                    playSound(1);
                    if (screenConfig.getViewPager() != null) {
                        // Page 1 of the host pager is selected only when a pager is present; the
                        // log entry is written either way.
                        screenConfig.getViewPager().setCurrentItem(1);
                    }
                    logCommand("com.lw.apps");
                } else if (action.equalsIgnoreCase("Config")) {
                    playSound(1);
                    LauncherHelper.openSettings(appContext);
                    logCommand("com.lw.config");
                } else if (action.equalsIgnoreCase("Themes")) {
                    playSound(1);
                    appContext.startActivity(new Intent(appContext, ThemeActivity.class));
                    logCommand("com.lw.newthemes");
                } else if (action.equalsIgnoreCase("Keyboard")) {
                    playSound(1);
                    showMainMenu();
                    logCommand("com.lw.keyboard");
                } else if (action.equalsIgnoreCase("Wallpaper")) {
                    playSound(1);
                    appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
                    logCommand("com.lw.simplewallpaper");
                } else if (action.equalsIgnoreCase("Clear")) {
                    playSound(1);
                    resetConsole();
                } else if (action.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });
        return buttonLayout;
    }

    /**
     * Sizes the search row to unitSize * 4 (72 px at unitSize 18) and shows the prompt as the
     * guest string followed by ":~ ". The editable field, its hint and the tap overlay are set up
     * only outside preview.
     */
    private void setupSearchBar(View rootView) {

        int barHeight = screenConfig.getUnitSize() * 4;
        RelativeLayout searchBase = rootView.findViewById(R.id.searchETBase);
        searchBase.getLayoutParams().height = barHeight;
        TextView prompt = rootView.findViewById(R.id.guest_TV);
        prompt.getLayoutParams().height = barHeight;
        prompt.setText((appContext.getResources().getString(R.string.guest)) + ":~ ");
        prompt.setTextColor(Color.parseColor("#" + themeColor));
        prompt.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(prompt, 12, screenConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
        if (!screenConfig.isPreview()) {
            searchEditText = rootView.findViewById(R.id.searchEt1);
            searchEditText.getLayoutParams().height = barHeight;
            searchEditText.requestFocus();
            searchEditText.setClickable(false);
            // The soft keyboard is forced to stay hidden once the field takes focus, so input
            // comes from the in-screen keyboard view that buildContent creates with this field.
            if (searchEditText.requestFocus()) {
                hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            searchEditText.setText("");
            searchEditText.setHint(appContext.getResources().getString(R.string.search));
            searchEditText.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchEditText, 12, screenConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
            RelativeLayout overlay = rootView.findViewById(R.id.editTextForeHead);
            overlay.getLayoutParams().height = barHeight;
            // A tap on this overlay opens the app strip and keyboard instead of the system
            // keyboard.
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMainMenu();
                }
            });
        }
    }
    
    /**
     * Lays out the app-strip row. At a width of 1080 px the arrow and row height are 72 px, and
     * the scroll view is 1080 - 72 - 36 = 972 px wide, moved right by the arrow's width so the two
     * sit side by side.
     */
    private void setupAppList(View rootView) {

        int arrowSize = (screenWidth / 15);
        appListLayout = rootView.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = arrowSize;
        ImageView arrowIcon = rootView.findViewById(R.id.back_Arrow);
        arrowIcon.getLayoutParams().width = arrowSize;
        arrowIcon.getLayoutParams().height = arrowSize;
        arrowIcon.setImageResource(R.drawable.arrow);
        // The arrow drawable is turned 180 degrees to point the other way; tapping it returns to
        // the home panel.
        arrowIcon.setRotation(180.0F);
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHomePanel();
            }
        });
        appScrollView = rootView.findViewById(R.id.horizontal_appView);
        appScrollView.getLayoutParams().width = screenWidth - arrowSize - (unitSize * 2);
        appScrollView.setX(arrowSize);
        appsContainer = new LinearLayout(appContext);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appsContainer.setLayoutParams(scrollParams);
        appScrollView.addView(appsContainer);
    }

    /**
     * Appends one formatted block to the shared log: a prompt line with the current time in red, a
     * few fixed pseudo-execution lines, and a line with the seconds value and the action name. The
     * whole log is then parsed again and shown. Needs consoleView and scrollView, so buildContent
     * must have run, and new Handler() needs a thread with a Looper, normally the main thread.
     */
    public static void logCommand(String action) {


        String formattedCommand = "<font COLOR='#FFFFFF'><br>>_  </font>" +
                "<font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
                "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " +
                LauncherHelper.formatCurrentDate("ss") + "/exe= " + action + "</font>" +
                "<font COLOR='#FFFFFF'>&ensp; } ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
        // Every call makes the log longer; only resetConsole puts it back to the short starting
        // text.
        ConsoleHomePage4.consoleLog = ConsoleHomePage4.consoleLog + formattedCommand;

        consoleView.setText(Html.fromHtml(ConsoleHomePage4.consoleLog));
        // Scrolling is posted 180 ms later so the taller text has been laid out before fullScroll
        // moves to the bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 180);
    }

    /**
     * Rebuilds the strip from appList: one item per app, with the activity name kept as the view
     * tag for launching, followed by the seven menu items. When appList is empty the strip is left
     * empty, with no menu items either. Any exception is printed and swallowed, so a failed
     * rebuild can leave the strip only partly filled.
     */
    private void refreshAppList() {
        try {
            int arrowSize = (screenWidth / 15);
            if (appsContainer != null) {
                appsContainer.removeAllViews();
                appScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                if (appList.size() != 0) {
                    for (AppInfo info : appList) {
                        String appName = info.getAppName();
                        String appPackage = info.getPackageName();
                        TextView appItem = createAppItem(appName, appPackage, 0);
                        // The click handler in createAppItem reads this tag back as the activity
                        // to start.
                        appItem.setTag(info.getActivityName());
                        appsContainer.addView(appItem);
                    }
                    addMenuItems();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the fixed menu items with action codes 1 to 7, which must stay in step with the
     * switch in createAppItem; it does nothing when the strip was never created, as in preview.
     */
    private void addMenuItems() {
        
        int arrowSize = (screenWidth / 15);
        if (appsContainer != null) {
            appScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            appsContainer.addView(createAppItem("Apps", "", 1));
            appsContainer.addView(createAppItem("Config", "", 2));
            appsContainer.addView(createAppItem("Themes", "", 3));
            appsContainer.addView(createAppItem("Keyboard", "", 4));
            appsContainer.addView(createAppItem("Wallpapers", "", 5));
            appsContainer.addView(createAppItem("Clear", "", 6));
            appsContainer.addView(createAppItem("Restart", "", 7));
        }
    }

    /**
     * Creates one strip entry styled with the theme color and a rounded outline. Code 0 launches
     * the app given by packageName and the view's tag; codes 1 to 7 repeat the home-panel actions
     * without sounds; any other code does nothing on a tap.
     */
    private TextView createAppItem(String appName, String packageName, int actionType) {
        TextView appItem = new TextView(appContext);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appItem.setLayoutParams(itemParams);
        // The margin is added after setLayoutParams and still takes effect, because the TextView
        // holds this same params object.
        itemParams.setMargins(unitSize, 0, 0, 0);
        appItem.setText(appName);
        appItem.setGravity(Gravity.CENTER_VERTICAL);
        appItem.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(appItem, 14, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
        LauncherHelper.setRoundedViewBackground(appItem, "00000000", themeColor, unitSize / 4, 0);
        appItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (actionType) {
                    case 0:
                        LauncherHelper.launchAppChecked(appContext, hostActivity, packageName, (String) view.getTag(), null);
                        logCommand("com.lw.apps");
                        break;
                    case 1:
                        if (screenConfig.getViewPager() != null) {
                            screenConfig.getViewPager().setCurrentItem(1);
                        }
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
                        showMainMenu();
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
                        restartApp();
                        break;
                    default:
                        break;
                }
            }
        });
        return appItem;
    }

    /**
     * Reverse of showMainMenu: hides the strip and keyboard, shows the home panel and empties the
     * strip so it can be rebuilt on the next open.
     */
    private void showHomePanel() {
        
        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingsAppsLayout.setVisibility(View.VISIBLE);
        if (appsContainer != null) {
            appsContainer.removeAllViews();
        }
    }

    /**
     * Builds the framed location widget, centered horizontally. For a viewWidth of 1080 and
     * unitSize 18: innerSize 360, outer box 396 x 270, glyph 360 x 378 placed at x 27 and y 49,
     * and a 72 px location icon in the top-left corner over a grid of lines.
     */
    private RelativeLayout createLocationButton(int viewWidth, Context context1, String colorHex, int unitSize) {

        int innerSize = viewWidth / 3;
        int outerWidth = innerSize + (unitSize * 2);
        int outerHeight = viewWidth / 4;
        RelativeLayout rootLayout = new RelativeLayout(context1);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(outerWidth, outerHeight);
        rootLayout.setLayoutParams(rootParams);
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.setBackgroundColor(Color.DKGRAY);
        rootLayout.setX(0);
        RelativeLayout gridLayout = new GridLinesView(context1, outerWidth, outerHeight, colorHex);
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(outerWidth, outerHeight);
        gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        gridLayout.setLayoutParams(gridParams);
        gridLayout.setBackgroundColor(Color.parseColor("#00FF00FF"));
        rootLayout.addView(gridLayout);
        LauncherHelper.setRoundedGroupBackground(rootLayout, "00000000", screenConfig.getThemeColor(), unitSize / 8, 0);
        int glyphWidth = outerWidth - (unitSize * 2);
        int glyphHeight = outerWidth - unitSize;
        GlyphView glyphView = new GlyphView(context1, hostActivity, glyphWidth, glyphHeight, themeColor);
        RelativeLayout.LayoutParams glyphParams = new RelativeLayout.LayoutParams(glyphWidth, glyphHeight);
        glyphParams.addRule(RelativeLayout.CENTER_VERTICAL);
        glyphView.setLayoutParams(glyphParams);
        glyphView.setY(outerWidth / 8);
        glyphView.setX((unitSize * 3) / 2);
        glyphView.setBackgroundColor(Color.TRANSPARENT);
        gridLayout.addView(glyphView);
        ImageView iconView = new ImageView(context1);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(viewWidth / 15, viewWidth / 15);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(R.drawable.location);
        rootLayout.addView(iconView);
        Animation animation = AnimationUtils.loadAnimation(context1, R.anim.location_translate);
        // The preference defaults to true, so the icon animates unless animation has been turned
        // off.
        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            iconView.startAnimation(animation);
        } else {
            iconView.clearAnimation();
        }
        // Starting the same animation again when it ends makes it loop for as long as it was
        // started; when the preference disables it, it never starts and this listener never fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation1) {
            }

            @Override
            public void onAnimationEnd(Animation animation1) {
                iconView.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation1) {
            }
        });
        return rootLayout;
    }
    
    /**
     * Chooses the icon source. Preview uses the list captured in setCallback; a live screen uses
     * the cached AppConstants.wallpaperList, or, when that is still null, loads it with
     * AppLoadTask and adds the icons once loading ends.
     */
    private void loadApps() {
        if (screenConfig.isPreview()) {
            addAppIcons(apps);
        } else if (AppConstants.wallpaperList == null) {
            new AppLoadTask().execute();
        } else {
            addAppIcons(AppConstants.wallpaperList);
        }
    }

    /**
     * Places two rows of seven across the home panel. At a width of 1080: pane 540 - 72 = 468, gap
     * 21, column width (1080 - 168) / 7 = 130, button height 162, row-one y 468 / 8 = 58. Column n
     * (1 to 7) starts at 21 * n + 130 * (n - 1). Row two uses icons 188 tall at y 78 + 188 = 266.
     * appInfos needs at least seven entries, or List.get throws IndexOutOfBoundsException.
     */
    private void addAppIcons(List<MenuNode> appInfos) {
        
        int paneHeight = (screenWidth / 2) - (screenWidth / 15);
        int cellWidth = screenWidth * 2 / 100;
        // Despite its name, this counts the eight gaps around and between the seven columns, which
        // sets the column width and divides the pane height for the first row's top.
        int rowCount = 8;
        int containerWidth = (screenWidth - (cellWidth * rowCount)) / 7;
        int containerHeight = (containerWidth * 125) / 100;
        float verticalOffset = (paneHeight / rowCount);
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, cellWidth, (int) verticalOffset, unitSize, -1, "Apps", appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, (cellWidth * 2) + containerWidth, (int) verticalOffset, unitSize, Color.parseColor("#" + themeColor), "Config", appContext.getResources().getString(R.string.config), R.drawable.settings));
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, (cellWidth * 3) + (containerWidth * 2), (int) verticalOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Themes", appContext.getResources().getString(R.string.themes), R.drawable.set_theme));
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, (cellWidth * 4) + (containerWidth * 3), (int) verticalOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Keyboard", appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, (cellWidth * 5) + (containerWidth * 4), (int) verticalOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Wallpaper", appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, (cellWidth * 6) + (containerWidth * 5), (int) verticalOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Clear", appContext.getResources().getString(R.string.clear), R.drawable.clear));
        settingsAppsLayout.addView(createMenuButton(containerWidth, containerHeight, (cellWidth * 7) + (containerWidth * 6), (int) verticalOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Restart", appContext.getResources().getString(R.string.restart), R.drawable.restart));
        // An empty rules array, so no extra RelativeLayout rules are applied to the icon layouts.
        int[] extras = new int[0];
        int iconHeight = (containerWidth * 145) / 100;
        int iconTop = (paneHeight / 6) + iconHeight;
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(0), createIconConfig(containerWidth, iconHeight, cellWidth, iconTop, extras)));
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(1), createIconConfig(containerWidth, iconHeight, (cellWidth * 2) + containerWidth, iconTop, extras)));
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(2), createIconConfig(containerWidth, iconHeight, (cellWidth * 3) + (containerWidth * 2), iconTop, extras)));
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(3), createIconConfig(containerWidth, iconHeight, (cellWidth * 4) + (containerWidth * 3), iconTop, extras)));
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(4), createIconConfig(containerWidth, iconHeight, (cellWidth * 5) + (containerWidth * 4), iconTop, extras)));
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(5), createIconConfig(containerWidth, iconHeight, (cellWidth * 6) + (containerWidth * 5), iconTop, extras)));
        settingsAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, appInfos.get(6), createIconConfig(containerWidth, iconHeight, (cellWidth * 7) + (containerWidth * 6), iconTop, extras)));
    }

    /**
     * Packs the size and position of one icon with fixed shape and percentage settings, and the
     * theme color, typeface and font size from the screen configuration, for
     * LauncherHelper.createIconLayout.
     */
    private IconConfig createIconConfig(int width, int height, int offsetX, int offsetY, int[] extras) {

        IconConfig config = new IconConfig();
        config.setWidth(width);
        config.setHeight(height);
        config.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        config.setSpacing(screenConfig.getUnitSize());
        config.setBaseWidthPercent(90);
        config.setBaseHeightPercent(90);
        config.setImageWidthPercent(70);
        config.setImageHeightPercent(70);
        config.setFontSize(screenConfig.getLabelFontSize());
        config.setFontColor(screenConfig.getThemeColor());
        config.setTypeface(screenConfig.getTypeface());
        config.setShapeNumber(2);
        config.setShapeColor(screenConfig.getThemeColor());
        config.setPreview(screenConfig.isPreview());
        config.setLabelVisible(true);
        config.setX(offsetX);
        config.setY(offsetY);
        config.setBorderWidth(70);
        config.setRules(extras);
        return config;
    }

    /**
     * Loads installed apps into the static appList off the main thread, then, back on the main
     * thread, builds the search filter that the text watcher waits for. Started only outside
     * preview.
     */
    public class ThemeIndexTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            LauncherHelper.loadAllApps(appContext, appList);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            appSearchFilter = new AppSearchAdapter(appContext, appList, themeColor);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Reads the icon list from the app database and falls back to AppListLoader when the result is
     * null or empty. The list is cached in AppConstants.wallpaperList, so later builds skip
     * loading, and onPostExecute adds the icons on the main thread.
     */
    private final class AppLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            AppDatabase db = new AppDatabase(appContext);
            db.open();
            AppConstants.wallpaperList = db.getAppInfos(appContext);
            db.close();
            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader().loadAll(appContext);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            addAppIcons(AppConstants.wallpaperList);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return headerWidget;
    }

    @Override
    public MeterBase getIconSet() {
        return backgroundWidget;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return widgets;
    }

    /**
     * Steps back one level: an open keyboard returns to the home panel; otherwise a non-empty
     * search field is cleared. When keyboardLayout is null or hidden it reads searchEditText, so
     * that field must have been set by a live build.
     */
    @Override
    public void reset() {

        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            showHomePanel();
        } else if (searchEditText.getText().length() != 0) {
            searchEditText.setText("");
        }
    }

    /**
     * Only closes the keyboard and strip view, if open, without touching the search text.
     */
    @Override
    public void apply() {

        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            showHomePanel();
        }
    }

    /**
     * Must be called before buildContent. In preview the icon list is taken from the cache at this
     * moment, so it has to be filled by then.
     */
    @Override
    public void setCallback(WeatherViewState callback) {
        this.screenConfig = callback;
        if (callback.isPreview()) {
            apps = AppConstants.wallpaperList;
        }
    }

    @Override
    public BaseGauge getMeta() {
        return batteryWidget;
    }

    @Override
    public GaugeView getBackdrop() {
        return progressWidget;
    }

    @Override
    public BaseClockView getRenderer() {
        return clockWidget;
    }

    @Override
    public BaseWidget getAnimator() {
        return avatarWidget;
    }

    /**
     * Builds the whole screen in a fixed order. Sizes come first, then root, inflation, canvas
     * widgets, log view, search bar, app strip and keyboard, then the home panel and its icons,
     * and last the watchers. Later steps rely on fields set by earlier ones, such as unitSize,
     * themeColor and settingsAppsLayout.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public RelativeLayout buildContent(RelativeLayout backgroundLayout) {
        screenWidth = screenConfig.getScreenWidth();
        int screenHeight = screenConfig.getScreenHeight();
        // With a 1080 px wide screen unitSize is 18, and most paddings, margins and offsets in
        // this class are multiples of it.
        unitSize = screenWidth / 60;
        themeColor = screenConfig.getThemeColor();
        typeface = screenConfig.getTypeface();
        int statusHeight = screenConfig.getScreenHeight() / 20;
        if (!screenConfig.isPreview()) {
            loadSounds(appContext);
        }
        // The root has to exist first because the layout is inflated into it. With a non-null
        // root, inflate attaches the content and returns the root itself, so contentLayout and
        // rootLayout are the same view.
        setupRootLayout(backgroundLayout);
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentLayout = null;
        if (inflater != null) {
            contentLayout = inflater.inflate(R.layout.main_page_layout, rootLayout);
        }
        canvasLayout = contentLayout.findViewById(R.id.canvasLayout);
        canvasLayout.getLayoutParams().height = screenWidth / 2;
        if (!screenConfig.isPreview()) {
            Animation fadeAnim = AnimationUtils.loadAnimation(appContext, R.anim.fade);
            canvasLayout.startAnimation(fadeAnim);
        }
        // Both panels are screenWidth / 2 squares; the right panel is aligned right and the widget
        // panel stays at the left, filling the canvas together.
        canvasLayout.addView(createRightPanel(appContext, screenWidth / 2, themeColor));
        canvasLayout.addView(createWidgetPanel(appContext, screenWidth / 2, themeColor));
        TextView statusText = contentLayout.findViewById(R.id.homeText);
        statusText.setTextColor(Color.WHITE);
        statusText.setBackgroundColor(Color.parseColor("#" + themeColor));
        statusText.setPadding(unitSize, unitSize, unitSize, unitSize);
        statusText.setTypeface(this.typeface);
        middleLayout = contentLayout.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, unitSize / 4, 0);
        middleLayout.setPadding(unitSize, unitSize, unitSize, unitSize);
        if (!screenConfig.isPreview()) {
            middleLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.box_scale));
        }
        // Plays the second sound 700 ms after a live build, and only when the stored preference is
        // false; when the key is missing the default true means no sound.
        if (!screenConfig.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(2);
                }
            }, 700);
        }
        scrollView = contentLayout.findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_DOWN);
        consoleView = contentLayout.findViewById(R.id.textView);
        // Shows whatever the static log holds so far, including entries logged by earlier
        // instances; outside preview resetConsole at the end replaces it with the starting text.
        consoleView.setText(Html.fromHtml(consoleLog));
        LauncherHelper.styleTextView(consoleView, 14, screenConfig.getLabelFontSize(), "FFFFFF", this.typeface, Typeface.NORMAL);
        // Adds 10 dp of extra line spacing, converted to pixels, with a 0.8 line-height
        // multiplier.
        consoleView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.appContext.getResources().getDisplayMetrics()), 0.8F);
        consoleView.setMaxLines(Integer.MAX_VALUE);
        consoleView.setBackgroundColor(Color.TRANSPARENT);
        setupSearchBar(contentLayout);
        if (!screenConfig.isPreview()) {
            setupAppList(contentLayout);
        }
        if (!screenConfig.isPreview()) {
            int keyboardWidth = screenConfig.getScreenWidth();
            // The keyboard is 55% of the screen width tall, so 594 px at a width of 1080; the view
            // gets searchEditText, which setupSearchBar assigned just above.
            int keyboardHeight = (keyboardWidth * 55) / 100;
            keyboardLayout = contentLayout.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = keyboardWidth;
            keyboardLayout.getLayoutParams().height = keyboardHeight + 0;
            RelativeLayout keyboardView = new ThemeKeyboardView(appContext, keyboardWidth, keyboardHeight, 0, screenConfig.getThemeColor(), screenConfig.getTypeface(), searchEditText);
            RelativeLayout.LayoutParams keyboardParams = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight + 0);
            keyboardView.setLayoutParams(keyboardParams);
            keyboardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyboardView.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(keyboardView);
        }
        // Same height formula as the pane in addAppIcons, 468 px at a width of 1080, so labels,
        // divider and icon rows line up. Each label row is 468 / 9 = 52 px.
        int settingsHeight = (screenWidth / 2) - (screenWidth / 15);
        settingsAppsLayout = contentLayout.findViewById(R.id.setting_apps_Layout);
        settingsAppsLayout.getLayoutParams().height = settingsHeight;
        TextView fsLabel = new TextView(appContext);
        int labelHeight = (settingsHeight / 9);
        fsLabel.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, labelHeight));
        fsLabel.setText((appContext.getResources().getString(R.string.filesystem)));
        fsLabel.setGravity(Gravity.CENTER_VERTICAL);
        fsLabel.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(fsLabel, screenWidth / 100, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
        settingsAppsLayout.addView(fsLabel);
        TextView locationLabel = new TextView(appContext);
        RelativeLayout.LayoutParams locationParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, labelHeight);
        locationLabel.setLayoutParams(locationParams);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        locationLabel.setText((appContext.getResources().getString(R.string.files_location_demo)));
        locationLabel.setGravity(Gravity.CENTER_VERTICAL);
        locationLabel.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(locationLabel, screenWidth / 100, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
        settingsAppsLayout.addView(locationLabel);
        RelativeLayout fsLine = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(screenWidth - unitSize, 1);
        fsLine.setLayoutParams(lineParams);
        lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingsAppsLayout.addView(fsLine);
        fsLine.setBackgroundColor(Color.parseColor("#" + themeColor));
        // The 1 px divider is placed right under the two label rows, at a ninth of the panel
        // height.
        fsLine.setY(settingsHeight / 9.0F);
        fsLine.setPadding(unitSize, 0, 0, unitSize);
        if (!screenConfig.isPreview()) {
            // Grows the divider horizontally from 30% to full width around its own center over one
            // second; the value 1 for both pivot types is Animation.RELATIVE_TO_SELF, and
            // fillAfter keeps the final full width.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, 1, 0.5f, 1, 1.0f);
            scaleAnim.setFillAfter(true);
            scaleAnim.setDuration(1000);
            fsLine.startAnimation(scaleAnim);
        }
        // Runs after settingsAppsLayout is assigned, because addAppIcons adds its buttons and
        // icons to it.
        loadApps();
        if (!screenConfig.isPreview()) {
            new ThemeIndexTask().execute();
        }
        if (!screenConfig.isPreview()) {
            // Every change to the search text filters the app list and then rebuilds the strip,
            // but only after ThemeIndexTask has created the filter.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (appList != null && appSearchFilter != null) {
                        appSearchFilter.filter(s.toString());
                        refreshAppList();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // A left swipe on the log opens the app strip and keyboard; up and down swipes keep
            // the listener's base behavior.
            scrollView.setOnTouchListener(new SwipeTouchListener(appContext) {
                @Override
                public void onSwipeLeft() {
                    showMainMenu();
                }

                @Override
                public void onSwipeUp() {
                    super.onSwipeUp();
                }

                @Override
                public void onSwipeDown() {
                    super.onSwipeDown();
                }
            });
            // Clears the log to its starting text and the search field. This is the last step, so
            // the watcher attached above also sees the cleared text.
            resetConsole();
        }
        return rootLayout;
    }

    @Override
    public String getThemeColor() {
        // Fixed theme color used by createRightPanel, createWidgetPanel and getShapeColor; the
        // views otherwise use the configured theme color from screenConfig.
        return "fa1b7c";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getPosition() {
        return 5;
    }

    @Override
    public int getIconRes() {
        return 1;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getFontSize() {
        return 0;
    }

    @Override
    public int getIconBaseHeightPercent() {
        return 20;
    }

    @Override
    public int getIconBaseWidthPercent() {
        return 16;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public int getIconShapeNumber() {
        return 1;
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public int getWallpaperNumber() {
        return 14;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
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
    public ColorScheme getColorScheme() {
        return null;
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public String getFontPath() {
        // Asset path of the font file for this theme.
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public int getIconImageWidthPercent() {
        return 60;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public String getShapeColor() {
        // Icon shape color follows this screen's fixed theme color.
        return getThemeColor();
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public void setPosition(int position) {
    }

    /**
     * Returns null; the whole view tree comes from buildContent instead of header, body and footer
     * parts.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout backgroundLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout backgroundLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout backgroundLayout) {
        return null;
    }
}
