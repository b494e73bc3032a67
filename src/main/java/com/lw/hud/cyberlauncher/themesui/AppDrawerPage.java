/*
 * Builds a terminal-style home page theme. It has a canvas with a rotating ring clock and a side
 * widget, and a console that accumulates HTML command traces. A search bar is fed by an on-screen
 * keyboard, and a horizontal strip shows installed apps and menu shortcuts, above a row of seven
 * menu tiles with home icons beneath. setCallback must supply the WeatherViewState before
 * buildContent, which reads every size, colour and the preview flag from it. Preview mode skips
 * the sounds, entry animations, app strip, keyboard and search listeners. The console views, text
 * buffer, search field, sounds and installed-app list are static, so logCommand and playSound
 * reach them from anywhere and each newly built page takes them over, while two background tasks
 * fill installedApps and the home icon list.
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
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.ring.RingTouchView;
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
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.weather.WidgetFactory;

import java.util.ArrayList;
import java.util.List;

public class AppDrawerPage extends ThemeScreen {
    /**
     * The console HTML shared by all instances: logCommand appends to it, and clearConsole resets
     * it to defaultConsoleText, which holds the same opening content.
     */
    static String consoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";

    /**
     * Static so that the static logCommand can write to the console; these point at the views of
     * the most recently built page.
     */
    private static ScrollView consoleScrollView;
    private static TextView consoleTextView;
    /**
     * Also passed to ThemeKeyboardView as its typing target; only assigned when a non-preview page
     * is built.
     */
    static EditText searchEditText;
    /**
     * Filled by ThemeIconLoadTask and given to the AppSearchAdapter built from it; refreshAppList
     * draws one label per entry.
     */
    private static ArrayList<AppInfo> installedApps = new ArrayList<>();
    private static SoundPool soundPool;
    private static int typeKeySoundId;
    private static int devilSoundId;
    /**
     * Set by the load listener once any sample finishes loading; playSound stays silent until
     * then.
     */
    private static boolean soundLoaded;
    private BaseClockView leftWidget = null;
    private BaseWidget clockWidget = null;
    private GaugeView statsWidget = null;
    private BaseGauge extraWidget = null;
    private MeterBase extraPanel = null;
    private SwitchPanel topBar;
    /**
     * Collects the side widget from createSideWidget so that getWeatherWidgets can expose it.
     */
    private List<WeatherWidgetBase> widgetList = new ArrayList<>();
    private RelativeLayout canvasLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout appListLayout;
    private RelativeLayout settingAppsLayout;
    private RelativeLayout rootLayout;
    private HorizontalScrollView appScrollView;
    private AppSearchAdapter themeAdapter;
    private LinearLayout keyboardLayout;
    private LinearLayout appContainer;
    private int screenWidth;
    private int margin;
    private String themeColor;
    private Typeface typeface;
    private WeatherViewState displayConfig;
    /**
     * Set in setCallback from AppConstants.wallpaperList, only in preview mode.
     */
    private List < MenuNode > appInfoList;
    private SharedPreferences prefs;
    private Activity activity;
    private Context context;
    private String defaultConsoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";

    /**
     * Only captures the context, activity and preferences; views are created in buildContent after
     * setCallback.
     */
    public AppDrawerPage(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        prefs = LauncherHelper.getPreferences(context);
    }

    private void createBackgroundLayer(RelativeLayout content) {
        // Preview mode draws the theme's wallpaper style at full screen size and puts the caller's
        // content inside it; otherwise a bare layout of screen width is used and content is not
        // attached.
        if (this.displayConfig.isPreview()) {
            this.rootLayout = StyleFactory.createStyle(this.displayConfig.getWallpaperNumber(), this.context, this.displayConfig.getScreenWidth(),
                    this.displayConfig.getScreenHeight(), this.displayConfig.getThemeColor(), this.activity,
                    this.displayConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(this.displayConfig.getScreenWidth(), this.displayConfig.getScreenHeight());
            this.rootLayout.setLayoutParams(frameParams);
            this.rootLayout.setBackgroundColor(Color.TRANSPARENT);

            if (content != null) {
                this.rootLayout.addView(content);
            }
        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(displayConfig.getScreenWidth(), RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void initSounds(Context context) {
        // Up to five simultaneous streams on the music stream; both samples load asynchronously.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = true;
            }
        });
        typeKeySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    /**
     * Swaps the tile row for the app strip and keyboard, and refills the strip with only the menu
     * shortcuts; installed apps reappear once the search text changes and refreshAppList runs.
     */
    private void showMainMenu() {
        settingAppsLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);

        if (this.appContainer != null)
            appContainer.removeAllViews();

        addMenuItems();
    }

    /**
     * Index 1 plays the typing-key sample and 2 the other sample, at left volume 0, right volume
     * 0.1, no loop and normal rate; any other index does nothing.
     */
    private static void playSound(int soundIndex) {
        if (soundLoaded) {
            if (soundIndex == 1)
                soundPool.play(typeKeySoundId, 0, 0.1f, 1, 0, 1f);
            else if (soundIndex == 2)
                soundPool.play(devilSoundId, 0, 0.1f, 1, 0, 1f);
        }
    }

    /**
     * Resets both the shown text and the static buffer, so later logCommand entries start from the
     * default header, and empties the search field.
     */
    private void clearConsole() {
        consoleTextView.setText(Html.fromHtml(defaultConsoleText));
        consoleText = defaultConsoleText;
        searchEditText.setText("");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the splash activity start from a Context that may not be an
     * Activity.
     */
    private void restartApp() {
        playSound(1);
        clearConsole();

        Intent i = new Intent(context, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Builds one tile at (positionX, positionY): a square icon of iconWidth centred at the top and
     * a label pinned to the bottom. The click matches actionCommand case-insensitively, plays the
     * key sound and, for most commands, logs a trace. Clear leaves the console at its default
     * text, and Restart does its own sound and clearing.
     */
    private RelativeLayout createMenuButton(int iconWidth, int iconHeight, int positionX, int positionY,
                                            int iconPadding, int colorFilter, String actionCommand, String itemTitle, int drawableRes) {
        RelativeLayout buttonLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        buttonLayout.setLayoutParams(layoutParams);
        buttonLayout.setX(positionX);
        buttonLayout.setY(positionY);

        ImageView iconImage = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconWidth, iconWidth);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconImage.setLayoutParams(imageParams);
        iconImage.setImageResource(drawableRes);
        iconImage.setColorFilter(colorFilter);
        buttonLayout.addView(iconImage);
        iconImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        TextView labelView = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, margin / 4, 0, margin / 4);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelView.setText(itemTitle);
        labelView.setGravity(Gravity.CENTER);
        buttonLayout.addView(labelView);

        LauncherHelper.styleTextView(labelView, 8, displayConfig.getLabelFontSize(), themeColor,
                this.typeface, 0);

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionCommand.equalsIgnoreCase("Apps")) {
                    playSound(1);
                    if (displayConfig.getViewPager() != null)
                        displayConfig.getViewPager().setCurrentItem(1);
                    logCommand("com.lw.apps");
                } else if (actionCommand.equalsIgnoreCase("Config")) {
                    playSound(1);
                    LauncherHelper.openSettings(context);
                    logCommand("com.lw.config");
                } else if (actionCommand.equalsIgnoreCase("Themes")) {
                    playSound(1);
                    context.startActivity(new Intent(context, ThemeActivity.class));
                    logCommand("com.lw.newthemes");
                } else if (actionCommand.equalsIgnoreCase("Keyboard")) {
                    playSound(1);
                    showMainMenu();
                    logCommand("com.lw.keyboard");
                } else if (actionCommand.equalsIgnoreCase("Wallpaper")) {
                    playSound(1);
                    context.startActivity(new Intent(context, WallpaperActivity.class));
                    logCommand("com.lw.simplewallpaper");
                } else if (actionCommand.equalsIgnoreCase("Clear")) {
                    playSound(1);
                    clearConsole();
                } else if (actionCommand.equalsIgnoreCase("Restart"))
                    restartApp();
            }
        });

        return buttonLayout;
    }

    private void setupSearchBar(View parentView) {
        // The bar is four unit sizes tall. The guest prompt is set up in every mode, but the
        // editable field and its tap overlay are wired only outside preview.
        int barHeight = this.displayConfig.getUnitSize() * 4;

        RelativeLayout searchContainer = parentView.findViewById(R.id.searchETBase);
        searchContainer.getLayoutParams().height = barHeight;

        TextView guestLabel = parentView.findViewById(R.id.guest_TV);
        guestLabel.getLayoutParams().height = barHeight;
        guestLabel.setText(context.getResources().getString(R.string.guest) + ":~ ");
        guestLabel.setTextColor(Color.parseColor("#" + themeColor));
        guestLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(guestLabel, 12, this.displayConfig.getLabelFontSize(), "FFFFFF",
                this.typeface, 0);

        if (!this.displayConfig.isPreview()) {
            searchEditText = parentView.findViewById(R.id.searchEt1);
            searchEditText.getLayoutParams().height = barHeight;
            searchEditText.requestFocus();
            // The field itself ignores taps; the overlay above it catches them and opens the app
            // strip and keyboard instead.
            searchEditText.setClickable(false);

            if (searchEditText.requestFocus()) {
                // The system soft keyboard is kept hidden because ThemeKeyboardView types into
                // this field.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            searchEditText.setText("");
            searchEditText.setHint(context.getResources().getString(R.string.search));
            searchEditText.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchEditText, 12, this.displayConfig.getLabelFontSize(), "FFFFFF",
                    this.typeface, 0);
            RelativeLayout searchOverlay = parentView.findViewById(R.id.editTextForeHead);
            searchOverlay.getLayoutParams().height = barHeight;

            searchOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMainMenu();
                }
            });
        }
    }

    private void setupAppDrawer(View parentView) {
        // The strip is screenWidth/15 tall, the back arrow is a square of that size, and the
        // scroll view fills the rest less two margins; width 1080 gives 72, a margin of 18 and a
        // scroll width of 972.
        int drawerHeight = this.screenWidth / 15;

        appListLayout = parentView.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = drawerHeight;

        ImageView backButton = parentView.findViewById(R.id.back_Arrow);
        backButton.getLayoutParams().width = drawerHeight;
        backButton.getLayoutParams().height = drawerHeight;
        backButton.setImageResource(R.drawable.arrow);
        // Rotated half a turn so the arrow artwork points the other way.
        backButton.setRotation(180f);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAppsPanel();
            }
        });

        appScrollView = parentView.findViewById(R.id.horizontal_appView);
        appScrollView.getLayoutParams().width = this.screenWidth - drawerHeight - margin * 2;
        appScrollView.setX(drawerHeight);

        appContainer = new LinearLayout(this.context);
        // WRAP_CONTENT width lets the row grow past the scroll view so it can scroll horizontally.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appContainer.setLayoutParams(containerParams);
        appScrollView.addView(appContainer);
    }

    // Appends a simulated command trace for the given label to the console output.
    public static void logCommand(String commandLabel) {
        // Each entry stamps the current time as HH:mm:ss, reuses the seconds as the pipe id and
        // names the command label.
        String logEntry = "<font COLOR='#FFFFFF'><br>>_  " + "</font>" +
                "<font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;" + "{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
                "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " + LauncherHelper.formatCurrentDate("ss") + "/exe= " + commandLabel + "</font>" +
                "<font COLOR='#FFFFFF'>&ensp; } ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";

        // The whole buffer is reparsed and set each time, so the console keeps growing until
        // clearConsole resets it; buildContent must already have set the static console views.
        consoleText = consoleText + logEntry;
        consoleTextView.setText(Html.fromHtml(consoleText));

        // The scroll is delayed 180 ms so it happens after the new text has been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consoleScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 180);
    }

    /**
     * Rebuilds the strip from scratch: one label per entry in installedApps, tagged with its
     * activity name for launching, followed by the seven shortcuts. With an empty list nothing is
     * added and the strip stays blank; errors are only printed.
     */
    private void refreshAppList() {
        try {
            int itemSize = this.screenWidth / 15;

            if (this.appContainer != null) {
                this.appContainer.removeAllViews();
                this.appScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);

                if (installedApps.size() != 0) {
                    for (AppInfo appInfo : installedApps) {
                        TextView appLabel = createAppItem(appInfo.getAppName(), appInfo.getPackageName(), 0);
                        appLabel.setTag(appInfo.getActivityName());
                        this.appContainer.addView(appLabel);
                    }
                    addMenuItems();
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Appends the seven shortcuts after whatever the strip already holds. Their action types 1 to
     * 7 match the switch in createAppItem, and the package name is empty because only type 0 uses
     * it.
     */
    private void addMenuItems() {
        int itemWidth = this.screenWidth / 15;

        if (appContainer != null) {
            appScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);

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
     * Action type 0 launches the app by packageName and the activity name kept in the view tag, so
     * callers must set that tag. Types 1 to 7 mirror the tile actions in createMenuButton, without
     * the key sound.
     */
    private TextView createAppItem(String appLabel, final String packageName, final int actionType) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textParams);
        // The margins are set on the params object after it is attached; the view holds that same
        // object, so they still apply.
        textParams.setMargins(margin, 0, 0, 0);
        textView.setText(appLabel);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(margin, 0, margin, 0);

        LauncherHelper.styleTextView(textView, 14, this.displayConfig.getLabelFontSize(), themeColor,
                this.typeface, 0);
        LauncherHelper.setRoundedViewBackground(textView, "00000000", themeColor, margin / 4, Color.TRANSPARENT);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (actionType) {
                    case 0:
                        LauncherHelper.launchAppChecked(context, activity, packageName, (String) view.getTag(), null);
                        logCommand("com.lw.apps");
                        break;
                    case 1:
                        if (displayConfig.getViewPager() != null)
                            displayConfig.getViewPager().setCurrentItem(1);
                        logCommand("com.lw.apps");
                        break;
                    case 2:
                        LauncherHelper.openSettings(context);
                        logCommand("com.lw.config");
                        break;
                    case 3:
                        context.startActivity(new Intent(context, ThemeActivity.class));
                        logCommand("com.lw.newthemes");
                        break;
                    case 4:
                        showMainMenu();
                        logCommand("com.lw.keyboard");
                        break;
                    case 5:
                        context.startActivity(new Intent(context, WallpaperActivity.class));
                        logCommand("com.lw.simplewallpaper");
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

        return textView;
    }

    /**
     * The reverse of showMainMenu: shows the tile row again and empties the strip.
     */
    private void hideAppsPanel() {
        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingAppsLayout.setVisibility(View.VISIBLE);

        if (appContainer != null)
            appContainer.removeAllViews();
    }

    private void loadApps() {
        // Preview uses the list captured in setCallback. Otherwise the static cached list is used
        // if present, or AppListLoadTask fetches it and fills the grid when it is done.
        if (this.displayConfig.isPreview()) {
            populateHomeGrid(this.appInfoList);
        } else {
            if (AppConstants.wallpaperList == null) {
                new AppListLoadTask().execute(new String[0]);
            } else {
                populateHomeGrid(AppConstants.wallpaperList);
            }
        }
    }

    /**
     * Lays seven menu tiles in a row and the seven home icons under them in the same columns. For
     * screenWidth 1080: containerSize 21, cellWidth (1080 - 168) / 7 = 130, cellHeight 162,
     * gridHeight 468 and spacing 58. Column i (1 to 7) starts at 21 * i + 130 * (i - 1).
     */
    private void populateHomeGrid(List<MenuNode> appInfoList) {
        int columnCount = 7;
        int gridHeight = this.screenWidth / 2 - this.screenWidth / 15;
        int containerSize = this.screenWidth * 2 / 100;
        int cellWidth = (this.screenWidth - containerSize * (columnCount + 1)) / columnCount;
        int cellHeight = cellWidth * 125 / 100;
        int spacing = gridHeight / 8;

        // The first tile is tinted white and the rest with the theme colour; the first two pad
        // their icons by one margin and the others by 1.5 margins.
        RelativeLayout configButton = createMenuButton(cellWidth, cellHeight, containerSize, spacing, margin, Color.WHITE,
                "Apps", context.getResources().getString(R.string.apps), R.drawable.all_apps);
        settingAppsLayout.addView(configButton);

        RelativeLayout settingButton = createMenuButton(cellWidth, cellHeight, containerSize * 2 + cellWidth, spacing, margin,
                Color.parseColor("#" + themeColor), "Config", context.getResources().getString(R.string.config), R.drawable.settings);
        settingAppsLayout.addView(settingButton);

        RelativeLayout themeButton = createMenuButton(cellWidth, cellHeight, containerSize * 3 + cellWidth * 2, spacing,
                margin * 3 / 2, Color.parseColor("#" + themeColor), "Themes", context.getResources().getString(R.string.themes),
                R.drawable.set_theme);
        settingAppsLayout.addView(themeButton);

        RelativeLayout keyboardButton = createMenuButton(cellWidth, cellHeight, containerSize * 4 + cellWidth * 3, spacing,
                margin * 3 / 2, Color.parseColor("#" + themeColor), "Keyboard", context.getResources().getString(R.string.keyboard),
                R.drawable.keyboard);
        settingAppsLayout.addView(keyboardButton);

        RelativeLayout wallpaperButton = createMenuButton(cellWidth, cellHeight, containerSize * 5 + cellWidth * 4, spacing,
                margin * 3 / 2, Color.parseColor("#" + themeColor), "Wallpaper", context.getResources().getString(R.string.wallpaper),
                R.drawable.set_wallpaper);
        settingAppsLayout.addView(wallpaperButton);

        RelativeLayout clearButton = createMenuButton(cellWidth, cellHeight, containerSize * 6 + cellWidth * 5, spacing,
                margin * 3 / 2, Color.parseColor("#" + themeColor), "Clear", context.getResources().getString(R.string.clear),
                R.drawable.clear);
        settingAppsLayout.addView(clearButton);

        RelativeLayout restartButton = createMenuButton(cellWidth, cellHeight, containerSize * 7 + cellWidth * 6, spacing,
                margin * 3 / 2, Color.parseColor("#" + themeColor), "Restart", context.getResources().getString(R.string.restart),
                R.drawable.restart);
        settingAppsLayout.addView(restartButton);

        // Icons sit at y = gridHeight/6 plus 145% of cellWidth; with the numbers above that is 78
        // + 188 = 266. The rule array stays empty.
        int[] labelOffsets = new int[0];
        int iconContainerSize = cellWidth * 145 / 100;
        int labelOffset = gridHeight / 6 + iconContainerSize;

        IconConfig configIcon = createIconConfig(cellWidth, iconContainerSize, containerSize, labelOffset, labelOffsets);
        // get(0) to get(6) need at least seven entries; AppListLoader.loadAll always supplies
        // exactly seven.
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(0), configIcon));

        IconConfig settingIcon = createIconConfig(cellWidth, iconContainerSize, containerSize * 2 + cellWidth, labelOffset, labelOffsets);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(1), settingIcon));

        IconConfig themeIcon = createIconConfig(cellWidth, iconContainerSize, containerSize * 3 + cellWidth * 2, labelOffset, labelOffsets);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(2), themeIcon));

        IconConfig keyboardIcon = createIconConfig(cellWidth, iconContainerSize, containerSize * 4 + cellWidth * 3, labelOffset, labelOffsets);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(3), keyboardIcon));

        IconConfig wallpaperIcon = createIconConfig(cellWidth, iconContainerSize, containerSize * 5 + cellWidth * 4, labelOffset, labelOffsets);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(4), wallpaperIcon));

        IconConfig clearIcon = createIconConfig(cellWidth, iconContainerSize, containerSize * 6 + cellWidth * 5, labelOffset, labelOffsets);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(5), clearIcon));

        IconConfig restartIcon = createIconConfig(cellWidth, iconContainerSize, containerSize * 7 + cellWidth * 6, labelOffset, labelOffsets);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, appInfoList.get(6), restartIcon));
    }

    /**
     * marginStart becomes the icon's x, paddingTop its y and paddingValues its layout rules; every
     * other setting is either fixed here or taken from displayConfig.
     */
    private IconConfig createIconConfig(int containerWidth, int containerHeight, int marginStart, int paddingTop, int[] paddingValues) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.setWidth(containerWidth);
        iconConfig.setHeight(containerHeight);
        iconConfig.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconConfig.setSpacing(this.displayConfig.getUnitSize());
        iconConfig.setBaseWidthPercent(90);
        iconConfig.setBaseHeightPercent(90);
        iconConfig.setImageWidthPercent(70);
        iconConfig.setImageHeightPercent(70);
        iconConfig.setFontSize(this.displayConfig.getLabelFontSize());
        iconConfig.setFontColor(this.displayConfig.getThemeColor());
        iconConfig.setTypeface(this.displayConfig.getTypeface());
        iconConfig.setShapeNumber(2);
        iconConfig.setShapeColor(this.displayConfig.getThemeColor());
        iconConfig.setPreview(this.displayConfig.isPreview());
        iconConfig.setLabelVisible(true);
        iconConfig.setX(marginStart);
        iconConfig.setY(paddingTop);
        iconConfig.setBorderWidth(70);
        iconConfig.setRules(paddingValues);
        return iconConfig;
    }

    /**
     * A size-square layout holding a ring that spins once every 30 seconds at constant speed,
     * without end, when the animation preference is on (on by default). A type-2 clock view, half
     * as wide and an eighth as tall, is centred on the ring and nudged left by 1.5 margins.
     */
    private RelativeLayout createClockLayout(Context context, int size, String backgroundColor) {
        RelativeLayout clockLayout = new RelativeLayout(context);
        clockLayout.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        // The #00 prefix gives zero alpha, so the colour stays invisible.
        clockLayout.setBackgroundColor(Color.parseColor("#00" + backgroundColor));

        RingTouchView ringView = new RingTouchView(context, backgroundColor, size, size);
        RelativeLayout.LayoutParams ringParams = new RelativeLayout.LayoutParams(size, size);
        ringView.setLayoutParams(ringParams);
        ringParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringView.setBackgroundColor(0x0);
        clockLayout.addView(ringView);

        // The pivot is in absolute pixels, at the centre of the size-square ring.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, size / 2, size / 2);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(30000);

        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            ringView.startAnimation(rotateAnimation);
        } else {
            ringView.clearAnimation();
        }

        ClockViewFactory clockViewFactory = new ClockViewFactory();
        this.leftWidget = clockViewFactory.createView(2, context, this.activity,
                size / 2, size / 8, this.displayConfig.getThemeColor(), this.displayConfig.getTypeface(), this.displayConfig.isPreview());

        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(size / 2, size / 8);
        this.leftWidget.setLayoutParams(clockParams);
        clockParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.leftWidget.setBackgroundColor(Color.TRANSPARENT);
        this.leftWidget.setX(-margin * 3 / 2);

        clockLayout.addView(this.leftWidget);
        return clockLayout;
    }

    /**
     * A size-square layout aligned to the parent's right edge, holding a type-1 widget from
     * WidgetFactory that is centred and transparent.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RelativeLayout createSideWidget(Context context, int size, String backgroundColor) {
        RelativeLayout sideLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams sideParams = new RelativeLayout.LayoutParams(size, size);
        sideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sideLayout.setLayoutParams(sideParams);
        sideLayout.setBackgroundColor(Color.parseColor("#00" + backgroundColor));

        WidgetFactory widgetFactory = new WidgetFactory();
        RelativeLayout widgetLayout = widgetFactory.createWidget(1, this.context, this.activity,
                size, size, this.displayConfig.getThemeColor(), this.displayConfig.getTypeface(), this.displayConfig.isPreview());

        RelativeLayout.LayoutParams widgetParams = new RelativeLayout.LayoutParams(size, size);
        widgetLayout.setLayoutParams(widgetParams);
        widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        widgetLayout.setBackgroundColor(Color.TRANSPARENT);
        sideLayout.addView(widgetLayout);
        // The factory hands back a plain layout, so it goes into the widget list unchecked.
        ((List) this.widgetList).add(widgetLayout);
        return sideLayout;
    }

    /**
     * Returns the clock view made in createClockLayout, or null before buildContent has run.
     */
    @Override
    public BaseClockView getRenderer() {
        return this.leftWidget;
    }

    @Override
    public BaseWidget getAnimator() {
        return this.clockWidget;
    }

    @Override
    public GaugeView getBackdrop() {
        return this.statsWidget;
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
    }

    @Override
    public BaseGauge getMeta() {
        return this.extraWidget;
    }

    @Override
    public MeterBase getIconSet() {
        return this.extraPanel;
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return this.topBar;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return this.widgetList;
    }

    /**
     * Closes the app strip and keyboard if they are open; otherwise empties a non-empty search
     * field, which fires the search watcher.
     */
    @Override
    public void reset() {
        if (this.keyboardLayout != null && this.keyboardLayout.getVisibility() == View.VISIBLE) {
            hideAppsPanel();
        } else {
            if (searchEditText.getText().length() != 0)
                searchEditText.setText("");
        }
    }

    /**
     * Only closes the strip and keyboard; the search text is left as it is.
     */
    @Override
    public void apply() {
        if (this.keyboardLayout != null && this.keyboardLayout.getVisibility() == View.VISIBLE)
            hideAppsPanel();
    }

    /**
     * Must precede buildContent, which reads every dimension, colour and the preview flag from
     * this state.
     */
    @Override
    public void setCallback(WeatherViewState state) {
        this.displayConfig = state;

        if (this.displayConfig.isPreview())
            this.appInfoList = AppConstants.wallpaperList;
    }

    /**
     * Order matters here: the background layer must exist before inflating into it, setupSearchBar
     * assigns searchEditText before ThemeKeyboardView receives it, and settingAppsLayout is looked
     * up before loadApps fills it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RelativeLayout buildContent(RelativeLayout parentLayout) {
        this.screenWidth = this.displayConfig.getScreenWidth();
        int screenHeight = this.displayConfig.getScreenHeight();
        // Most sizes derive from screenWidth; the margin is 1/60 of it, e.g. 18 for 1080.
        this.margin = this.screenWidth / 60;
        this.themeColor = this.displayConfig.getThemeColor();
        this.typeface = this.displayConfig.getTypeface();
        int lowResolution = this.displayConfig.getScreenHeight() / 20;

        if (!this.displayConfig.isPreview()) {
            initSounds(context);
        }

        createBackgroundLayer(parentLayout);

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = null;

        // Inflating with rootLayout as the root attaches the layout to it, so rootView and
        // rootLayout are the same view.
        if (inflater != null)
            rootView = inflater.inflate(R.layout.main_page_layout, this.rootLayout);

        this.canvasLayout = rootView.findViewById(R.id.canvasLayout);
        // The canvas is half the screen width tall, matching the two half-width square widgets
        // placed in it: the side widget on the right and the clock at the left.
        this.canvasLayout.getLayoutParams().height = this.screenWidth / 2;

        if (!this.displayConfig.isPreview()) {
            Animation fadeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fade);
            this.canvasLayout.startAnimation(fadeAnimation);
        }

        this.canvasLayout.addView(createSideWidget(context, this.screenWidth / 2, this.themeColor));
        this.canvasLayout.addView(createClockLayout(context, this.screenWidth / 2, this.themeColor));

        TextView headerTextView = rootView.findViewById(R.id.homeText);
        headerTextView.setTextColor(Color.WHITE);
        headerTextView.setBackgroundColor(Color.parseColor("#" + themeColor));
        headerTextView.setPadding(margin, margin, margin, margin);
        headerTextView.setTypeface(this.typeface);

        middleLayout = rootView.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, margin / 4, 0);
        middleLayout.setPadding(margin, margin, margin, margin);

        if (!this.displayConfig.isPreview()) {
            Animation scaleAnimation = AnimationUtils.loadAnimation(this.context, R.anim.box_scale);
            middleLayout.startAnimation(scaleAnimation);
        }

        // The second sample plays 700 ms after the build only when the stored flag is false; with
        // no stored value the default is true and nothing plays.
        if (!this.displayConfig.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(2);
                }
            }, 700);
        }

        consoleScrollView = rootView.findViewById(R.id.scrollView);
        consoleScrollView.fullScroll(ScrollView.FOCUS_DOWN);

        consoleTextView = rootView.findViewById(R.id.textView);
        consoleTextView.setText(Html.fromHtml(consoleText));

        LauncherHelper.styleTextView(consoleTextView, 14, this.displayConfig.getLabelFontSize(), "FFFFFF",
                this.typeface, 0);
        // Adds 10 dp of extra spacing and a 0.8 multiplier to the line height.
        consoleTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.context.getResources().getDisplayMetrics()), 0.8f);
        consoleTextView.setMaxLines(Integer.MAX_VALUE);
        consoleTextView.setBackgroundColor(Color.TRANSPARENT);

        setupSearchBar(rootView);

        if (!this.displayConfig.isPreview()) {
            setupAppDrawer(rootView);
        }

        if (!this.displayConfig.isPreview()) {
            int keyboardWidth = this.displayConfig.getScreenWidth();
            // The keyboard is 55% of the width tall, e.g. 594 for 1080.
            int keyboardHeight = (keyboardWidth * 55 / 100) + 0;
            keyboardLayout = rootView.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = keyboardWidth;
            keyboardLayout.getLayoutParams().height = keyboardHeight;

            // The keyboard gets searchEditText as its target, so setupSearchBar must have run
            // first.
            RelativeLayout themeKeyboard = new ThemeKeyboardView(context, keyboardWidth, keyboardHeight, 0,
                    this.displayConfig.getThemeColor(), this.displayConfig.getTypeface(), searchEditText);
            RelativeLayout.LayoutParams keyboardParams = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight);
            themeKeyboard.setLayoutParams(keyboardParams);
            keyboardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            themeKeyboard.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(themeKeyboard);
        }

        // The same height as gridHeight in populateHomeGrid, which places its tiles inside this
        // layout.
        int menuHeight = this.screenWidth / 2 - this.screenWidth / 15;
        settingAppsLayout = rootView.findViewById(R.id.setting_apps_Layout);
        settingAppsLayout.getLayoutParams().height = menuHeight;

        TextView folderTitle = new TextView(context);
        // The header strip is a ninth of the menu height, and the one-pixel accent bar below sits
        // right at its lower edge.
        int titleHeight = menuHeight / 9;
        folderTitle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, titleHeight));
        folderTitle.setText(context.getResources().getString(R.string.filesystem));
        folderTitle.setGravity(Gravity.CENTER_VERTICAL);
        folderTitle.setPadding(margin, 0, margin, 0);
        LauncherHelper.styleTextView(folderTitle, this.screenWidth / 100, this.displayConfig.getLabelFontSize(),
                themeColor, this.typeface, 0);
        settingAppsLayout.addView(folderTitle);

        TextView folderLocation = new TextView(context);
        RelativeLayout.LayoutParams locationParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, titleHeight);
        folderLocation.setLayoutParams(locationParams);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        folderLocation.setText(context.getResources().getString(R.string.files_location_demo));
        folderLocation.setGravity(Gravity.CENTER_VERTICAL);
        folderLocation.setPadding(margin, 0, margin, 0);
        LauncherHelper.styleTextView(folderLocation, this.screenWidth / 100, this.displayConfig.getLabelFontSize(),
                themeColor, this.typeface, 0);
        settingAppsLayout.addView(folderLocation);

        RelativeLayout accentBar = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams accentParams = new RelativeLayout.LayoutParams(this.screenWidth - margin, 1);
        accentBar.setLayoutParams(accentParams);
        accentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingAppsLayout.addView(accentBar);
        accentBar.setBackgroundColor(Color.parseColor("#" + themeColor));
        accentBar.setY(menuHeight / 9f);
        accentBar.setPadding(margin, 0, 0, margin);

        if (!this.displayConfig.isPreview()) {
            // Grows horizontally from 30% to full width around its centre over one second, and
            // keeps the end state.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(1000);
            accentBar.startAnimation(scaleAnimation);
        }

        // Runs after settingAppsLayout is assigned because populateHomeGrid adds tiles to it,
        // either now or when AppListLoadTask finishes.
        loadApps();

        if (!this.displayConfig.isPreview()) {
            new ThemeIconLoadTask().execute(new String[0]);
        }

        if (!this.displayConfig.isPreview()) {
            // Search filters only once ThemeIconLoadTask has built themeAdapter; before that,
            // keystrokes leave the strip unchanged. After that, each change filters and then
            // redraws the strip.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int position, int before, int count) {
                    if (installedApps != null && themeAdapter != null) {
                        themeAdapter.filter(sequence.toString());
                        refreshAppList();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int position, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable sequence) {
                }
            });

            // A swipe up on the console opens the app strip and keyboard; left and right swipes
            // keep the base behaviour.
            consoleScrollView.setOnTouchListener(new SwipeTouchListener(this.context) {
                @Override
                public void onSwipeUp() {
                    showMainMenu();
                }

                @Override
                public void onSwipeLeft() {
                    super.onSwipeLeft();
                }

                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                }
            });

            // Resets the console to its default text on every non-preview build, discarding
            // earlier log entries.
            clearConsole();
        }

        return this.rootLayout;
    }

    /**
     * This theme builds the whole page in buildContent and returns null for the header, body and
     * footer.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout parentLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout parentLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout parentLayout) {
        return null;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public int getIconShapeNumber() {
        return 1;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Given as six hex digits with no leading '#'.
     */
    @Override
    public String getThemeColor() {
        return "1bfa4b";
    }

    @Override
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public int getIconRes() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public int getPosition() {
        return 4;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getWallpaperNumber() {
        return 8;
    }

    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    /**
     * Returns the MATCH_PARENT constant, -1, as the colour index.
     */
    @Override
    public int getWallpaperColorIndex() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void setPosition(int i2) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public int getFontSize() {
        return 0;
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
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
    public int getIconBaseWidthPercent() {
        return 16;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public int getIconBaseHeightPercent() {
        return 20;
    }

    /**
     * Fills the static installedApps off the UI thread, then builds the search adapter on the UI
     * thread; until then the search watcher does nothing.
     */
    public class ThemeIconLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... args) {
            LauncherHelper.loadAllApps(context, installedApps);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            themeAdapter = new AppSearchAdapter(context, installedApps, themeColor);
        }

        @Override
        protected void onProgressUpdate(Void... update) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Reads the saved home icons from the database; if none are stored, loadAll builds and saves
     * the default seven. The result is cached in AppConstants.wallpaperList so later builds skip
     * this task, and the grid is filled on the UI thread.
     */
    private final class AppListLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... args) {
            AppDatabase appDb = new AppDatabase(context);
            appDb.open();
            AppConstants.wallpaperList = appDb.getAppInfos(context);
            appDb.close();

            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader().loadAll(context);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            populateHomeGrid(AppConstants.wallpaperList);
        }

        @Override
        protected void onProgressUpdate(Void... update) {
        }

        @Override
        protected void onPreExecute() {
        }
    }
}
