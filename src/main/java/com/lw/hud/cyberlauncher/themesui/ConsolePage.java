/*
 * Builds a terminal-style launcher home page: a decorative widget canvas, a scrolling console log
 * rendered from HTML, a search prompt with an on-screen keyboard, a horizontal app bar, and a grid
 * of seven shortcut buttons above seven app icons. setCallback must supply the shared view state
 * before buildContent runs, because every size, colour and typeface comes from it. Preview mode
 * builds only the static parts and skips sounds, animations, the keyboard, the app bar and
 * background loading. Buttons and app-bar items run their action and then call appendLog, which
 * adds an entry to a static log string and re-renders it into a static text view. Two AsyncTasks
 * fill the app lists off the UI thread, then build the icon grid or the search adapter back on it.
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
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Console theme with a terminal-style interface.
 */
public class ConsolePage extends ThemeScreen {

    /**
     * Root layout returned by buildContent. setupMainLayout creates it and the inflated page is
     * attached under it.
     */
    private RelativeLayout mainLayout;
    private SwitchPanel sideWidget;
    private BaseClockView settingsWidget = null;
    private BaseWidget weatherWidget = null;
    private GaugeView musicWidget = null;
    /**
     * Gauge built in createCenterWidget. getMeta returns it, so it is null until buildContent has
     * run.
     */
    private BaseGauge clockWidget = null;
    private MeterBase widgetState = null;

    /**
     * List returned by getWeatherWidgets. createCenterWidget adds one weather layout to it on each
     * build.
     */
    private List<WeatherWidgetBase> widgetList = new ArrayList<>();

    private Context appContext;
    /**
     * Static so the accumulated console text outlives any single page instance. appendLog appends
     * to it, and resetConsole sets it back to the default text.
     */
    static String consoleLog = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Starting console text. resetConsole copies it into both the view and the static log.
     */
    private String defaultConsoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";

    /**
     * Set by the SoundPool load listener. Until then playSound does nothing, so taps made before
     * loading finishes are silent.
     */
    private static boolean soundReady;
    /**
     * Static pool shared by every instance. initSounds replaces it each time a non-preview page is
     * built.
     */
    private static SoundPool soundPool;
    private static int keySoundId;
    private static int devilSoundId;

    /**
     * Static console views are overwritten by the most recent buildContent. The static appendLog
     * writes to them, so it needs a page to have been built first.
     */
    private static ScrollView consoleScroll;
    private static TextView consoleView;
    /**
     * Static search field. Only non-preview builds assign it, and resetConsole, reset and the
     * keyboard view all use it.
     */
    static EditText searchEdit;
    /**
     * Static list of installed apps that ThemeDataLoader fills in the background. refreshAppList
     * reads it to build the app bar.
     */
    private static ArrayList<AppInfo> appItems = new ArrayList<>();
    /**
     * Stays null until ThemeDataLoader finishes, so the search watcher ignores typing that happens
     * before then.
     */
    private com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter searchAdapter;

    private HorizontalScrollView appScrollView;
    private RelativeLayout canvasLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout appListLayout;
    private RelativeLayout settingAppsLayout;
    private LinearLayout keyboardPanel;
    private LinearLayout appContainer;
    private Activity hostActivity;
    private SharedPreferences prefs;
    private Typeface fontFace;
    private String themeColor;
    private WeatherViewState themeConfig;

    /**
     * Width in pixels taken from the view state. Most sizes on the page are fractions of it.
     */
    private int screenWidth;
    /**
     * One sixtieth of the screen width, used for padding and offsets. For example, 1080 px gives
     * 18 px.
     */
    private int unitSize;
    /**
     * In preview mode, setCallback fills this from the shared app list, and loadAppList then
     * passes it straight to populateAppGrid.
     */
    private List<MenuNode> appInfos;

    /**
     * Stores the context, the host activity and the launcher preferences. The layout itself is not
     * built until buildContent.
     */
    public ConsolePage(Context context, Activity activity) {
        appContext = context;
        hostActivity = activity;
        prefs = LauncherHelper.getPreferences(context);
    }

    /**
     * Builds the whole page in a fixed order: canvas widgets, console, search bar, app bar,
     * keyboard, then the shortcut and icon grid. In non-preview mode it then starts app loading,
     * wires search and swipe, and clears the console. themeConfig must already be set, and in
     * non-preview mode the search bar must be set up before the keyboard view, which receives
     * searchEdit. The page is returned inside mainLayout.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RelativeLayout buildContent(RelativeLayout contentView) {
        screenWidth = themeConfig.getScreenWidth();
        themeConfig.getScreenHeight();
        // Integer division, so 1080 px gives a unit of 18 px.
        unitSize = screenWidth / 60;
        themeColor = themeConfig.getThemeColor();
        fontFace = themeConfig.getTypeface();
        int viewHeight = themeConfig.getScreenHeight() / 20;
        
        // Preview builds never load sounds, so soundReady stays false for them unless a full build
        // loaded them earlier.
        if (!themeConfig.isPreview()) {
            initSounds(appContext);
        }
        
        // mainLayout must exist before inflating, because the page layout is inflated straight
        // into it as the parent.
        setupMainLayout(contentView);
        
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseView = null;
        if (inflater != null) {
            // With a non-null root, inflate attaches the page and returns that root. The later
            // findViewById calls therefore search mainLayout.
            baseView = inflater.inflate(R.layout.main_page_layout, mainLayout);
        }

        canvasLayout = baseView.findViewById(R.id.canvasLayout);
        // The widget canvas is half the screen width tall. For example, 1080 px gives 540 px.
        canvasLayout.getLayoutParams().height = screenWidth / 2;
        
        if (!themeConfig.isPreview()) {
            Animation fadeAnim = AnimationUtils.loadAnimation(appContext, R.anim.fade);
            canvasLayout.startAnimation(fadeAnim);
        }
        
        // createCenterWidget is sized by the full screen width, and the canvas centres it.
        RelativeLayout backgroundLayer = createCenterWidget(appContext, screenWidth, themeColor);
        canvasLayout.addView(backgroundLayer);

        TextView homeLabel = baseView.findViewById(R.id.homeText);
        homeLabel.setTextColor(Color.WHITE);
        homeLabel.setBackgroundColor(Color.parseColor("#" + themeColor));
        homeLabel.setPadding(unitSize, unitSize, unitSize, unitSize);
        homeLabel.setTypeface(fontFace);

        middleLayout = baseView.findViewById(R.id.middleViewBase);
        // Gives the middle box a transparent fill and a theme-colour rounded border with a radius
        // of a quarter unit.
        LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, unitSize / 4, 0);
        middleLayout.setPadding(unitSize, unitSize, unitSize, unitSize);
        
        if (!themeConfig.isPreview()) {
            Animation scaleAnim = AnimationUtils.loadAnimation(appContext, R.anim.box_scale);
            middleLayout.startAnimation(scaleAnim);
        }
        
        // The startup sound plays only when the stored flag is explicitly false. A missing key
        // defaults to true, which suppresses it. The 700 ms delay lets the fade and scale
        // animations begin first.
        if (!themeConfig.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(2);
                }
            }, 700L);
        }

        consoleScroll = baseView.findViewById(R.id.scrollView);
        consoleScroll.fullScroll(View.FOCUS_DOWN);
        
        consoleView = baseView.findViewById(R.id.textView);
        // Shows the static log as it stands. A non-preview build later replaces it through
        // resetConsole, so only preview shows text carried over from earlier.
        consoleView.setText(Html.fromHtml(consoleLog));
        LauncherHelper.styleTextView(consoleView, 14, themeConfig.getLabelFontSize(), "FFFFFF", fontFace, 0);
        
        // Converts 10 dp to pixels for the current density. setLineSpacing then adds that many
        // pixels to each line and scales line height by 0.8.
        float lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, appContext.getResources().getDisplayMetrics());
        consoleView.setLineSpacing(lineSpacing, 0.8f);
        consoleView.setMaxLines(Integer.MAX_VALUE);
        consoleView.setBackgroundColor(Color.TRANSPARENT);
        
        // Must run before the keyboard block below, because setupSearchBar assigns searchEdit,
        // which the keyboard view is given.
        setupSearchBar(baseView);
        
        if (!themeConfig.isPreview()) {
            setupAppBar(baseView);
        }

        if (!themeConfig.isPreview()) {
            int keyboardWidth = themeConfig.getScreenWidth();
            // The keyboard is 55% as tall as it is wide. For example, 1080 px wide gives 594 px
            // tall.
            int keyboardHeight = keyboardWidth * 55 / 100;
            keyboardPanel = baseView.findViewById(R.id.keyboard);
            keyboardPanel.getLayoutParams().width = keyboardWidth;
            keyboardPanel.getLayoutParams().height = keyboardHeight + 0;
            
            RelativeLayout keyboardLayer = new ThemeKeyboardView(
                appContext, keyboardWidth, keyboardHeight, 0, 
                themeConfig.getThemeColor(), themeConfig.getTypeface(), searchEdit);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight + 0);
            keyboardLayer.setLayoutParams(params);
            // The rule is added after setLayoutParams but still applies, because the view holds
            // this same params object.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyboardLayer.setBackgroundColor(Color.TRANSPARENT);
            keyboardPanel.addView(keyboardLayer);
        }
        
        // The shortcut area is half the screen width minus one fifteenth of it, the app bar
        // height. For example, 540 − 72 gives 468 px.
        int menuHeight = screenWidth / 2 - (screenWidth / 15);
        settingAppsLayout = baseView.findViewById(R.id.setting_apps_Layout);
        settingAppsLayout.getLayoutParams().height = menuHeight;
        
        TextView systemLabel = new TextView(appContext);
        // The header labels take a ninth of the menu height. For example, 468 / 9 gives 52 px.
        int labelHeight = menuHeight / 9;
        systemLabel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, labelHeight));
        systemLabel.setText(appContext.getResources().getString(R.string.filesystem));
        systemLabel.setGravity(Gravity.CENTER_VERTICAL);
        systemLabel.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(systemLabel, screenWidth / 100, themeConfig.getLabelFontSize(), themeColor, fontFace, 0);
        settingAppsLayout.addView(systemLabel);
        
        TextView fileLabel = new TextView(appContext);
        RelativeLayout.LayoutParams fileParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, labelHeight);
        fileLabel.setLayoutParams(fileParams);
        // Pins the location label to the end edge, opposite the filesystem label at the start.
        fileParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        fileLabel.setText(appContext.getResources().getString(R.string.files_location_demo));
        fileLabel.setGravity(Gravity.CENTER_VERTICAL);
        fileLabel.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(fileLabel, screenWidth / 100, themeConfig.getLabelFontSize(), themeColor, fontFace, 0);
        settingAppsLayout.addView(fileLabel);

        RelativeLayout headerLine = new RelativeLayout(appContext);
        // A 1 px rule spanning the width minus one unit, centred horizontally.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(screenWidth - unitSize, 1);
        headerLine.setLayoutParams(lineParams);
        lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingAppsLayout.addView(headerLine);
        headerLine.setBackgroundColor(Color.parseColor("#" + themeColor));
        // Puts the rule just under the label row. For example, 468 / 9.0 gives y = 52.
        headerLine.setY(menuHeight / 9.0f);
        int lineOffset = unitSize;
        headerLine.setPadding(lineOffset, 0, 0, lineOffset);

        if (!themeConfig.isPreview()) {
            // Grows the rule horizontally from 30% to full width about its centre, anchored at its
            // bottom edge, with height unchanged. setFillAfter keeps the final state after the
            // one-second animation.
            Animation scaleAnim = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnim.setFillAfter(true);
            scaleAnim.setDuration(1000L);
            headerLine.startAnimation(scaleAnim);
        }
        
        // Needs settingAppsLayout and the measurements above, because populateAppGrid adds its
        // views there.
        loadAppList();
        
        if (!themeConfig.isPreview()) {
            // Fills appItems in the background and creates searchAdapter when done. The search
            // watcher depends on that adapter.
            new ThemeDataLoader().execute();
        }
        
        if (!themeConfig.isPreview()) {
            // Each text change filters the adapter and rebuilds the app bar. Nothing happens until
            // ThemeDataLoader has created the adapter.
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (appItems != null && searchAdapter != null) {
                        searchAdapter.filter(s.toString());
                        refreshAppList();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
            
            // Swiping up on the console opens the keyboard and app bar. Down and right keep the
            // base listener's behaviour.
            consoleScroll.setOnTouchListener(new SwipeTouchListener(appContext) {
                @Override
                public void onSwipeUp() {
                    showKeyboardPanel();
                }

                @Override
                public void onSwipeDown() {
                    super.onSwipeDown();
                }

                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                }
            });
            
            // Runs last so the console starts from the default text and the search field starts
            // empty.
            resetConsole();
        }
        
        return mainLayout;
    }

    /**
     * Sizes the prompt row to four view-state units, labels it with the guest prompt, and in
     * non-preview mode prepares the search field. Taps on the field go to its overlay container,
     * which opens the keyboard panel.
     */
    private void setupSearchBar(View baseView) {
        int searchHeight = themeConfig.getUnitSize() * 4;
        RelativeLayout searchContainer = baseView.findViewById(R.id.searchETBase);
        searchContainer.getLayoutParams().height = searchHeight;
        
        TextView greetLabel = baseView.findViewById(R.id.guest_TV);
        greetLabel.getLayoutParams().height = searchHeight;
        greetLabel.setText(appContext.getResources().getString(R.string.guest) + ":~ ");
        greetLabel.setTextColor(Color.parseColor("#" + themeColor));
        greetLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(greetLabel, 12, themeConfig.getLabelFontSize(), "FFFFFF", fontFace, 0);
        
        // In preview mode searchEdit is not assigned, so it keeps whatever an earlier full build
        // stored in the static field.
        if (!themeConfig.isPreview()) {
            searchEdit = baseView.findViewById(R.id.searchEt1);
            searchEdit.getLayoutParams().height = searchHeight;
            searchEdit.requestFocus();
            // The field itself is not clickable, so taps reach the container below, which opens
            // the in-app keyboard panel.
            searchEdit.setClickable(false);
            
            // The soft input mode changes only when the field actually takes focus.
            if (searchEdit.requestFocus()) {
                hostActivity.getWindow().setSoftInputMode(3);
            }
            
            // Starts empty and shows the localized search hint in translucent white.
            searchEdit.setText("");
            searchEdit.setHint(appContext.getResources().getString(R.string.search));
            searchEdit.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchEdit, 12, themeConfig.getLabelFontSize(), "FFFFFF", fontFace, 0);
            
            RelativeLayout editContainer = baseView.findViewById(R.id.editTextForeHead);
            editContainer.getLayoutParams().height = searchHeight;
            // This container sits over the field and opens the keyboard panel with the app bar.
            editContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboardPanel();
                }
            });
        }
    }

    /**
     * Builds the horizontal app bar: a square back arrow on the left and a scroll view to its
     * right holding a wrap-width row. refreshAppList and addSystemButtons fill that row.
     */
    private void setupAppBar(View baseView) {
        // One fifteenth of the screen width. For example, 1080 px gives a 72 px bar.
        int barHeight = screenWidth / 15;
        appListLayout = baseView.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = barHeight;
        
        ImageView backArrow = baseView.findViewById(R.id.back_Arrow);
        backArrow.getLayoutParams().width = barHeight;
        backArrow.getLayoutParams().height = barHeight;
        backArrow.setImageResource(R.drawable.arrow);
        // Turned 180 degrees from the drawable. Tapping it returns to the shortcut grid.
        backArrow.setRotation(180.0f);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHomePanel();
            }
        });
        
        appScrollView = baseView.findViewById(R.id.horizontal_appView);
        // The scroll view fills the width left after the arrow and two units. For example, 1080 −
        // 72 − 36 gives 972 px. It is shifted right by the arrow width.
        appScrollView.getLayoutParams().width = screenWidth - barHeight - unitSize * 2;
        appScrollView.setX(barHeight);
        
        // Wrap-width row, so it grows past the scroll view and scrolls horizontally.
        appContainer = new LinearLayout(appContext);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appContainer.setLayoutParams(containerParams);
        appScrollView.addView(appContainer);
    }

    /**
     * Hides the app bar and keyboard, shows the shortcut grid again, and empties the app row. Its
     * callers reach it only after a non-preview build has set these views.
     */
    private void showHomePanel() {
        appListLayout.setVisibility(View.GONE);
        keyboardPanel.setVisibility(View.GONE);
        settingAppsLayout.setVisibility(View.VISIBLE);
        if (appContainer != null) {
            appContainer.removeAllViews();
        }
    }

    /**
     * Hides the shortcut grid, shows the app bar and keyboard, and resets the app row to only the
     * seven system items.
     */
    private void showKeyboardPanel() {
        // Both views are set only in non-preview builds, so in preview this does nothing.
        if (appListLayout == null || keyboardPanel == null) {
            return;
        }
        settingAppsLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardPanel.setVisibility(View.VISIBLE);
        if (appContainer != null) {
            appContainer.removeAllViews();
        }
        addSystemButtons();
    }

    /**
     * Chooses where the grid's app list comes from. Preview uses the list captured in setCallback.
     * A full build uses the shared static list if it is already loaded, and otherwise loads it
     * asynchronously and builds the grid when loading finishes.
     */
    private void loadAppList() {
        if (themeConfig.isPreview()) {
            populateAppGrid(appInfos);
        } else {
            List<MenuNode> existingList = AppConstants.wallpaperList;
            if (existingList == null) {
                // AppListLoader fills AppConstants.wallpaperList and calls populateAppGrid on the
                // UI thread.
                new AppListLoader().execute();
            } else {
                populateAppGrid(existingList);
            }
        }
    }

    /**
     * Lays out two rows of seven equal columns in settingAppsLayout: seven action buttons on top
     * and icons for the first seven entries of apps below. The list must hold at least seven
     * entries, because each one is read by fixed index.
     */
    private void populateAppGrid(List<MenuNode> apps) {
        int gridHeight = screenWidth / 2 - (screenWidth / 15);
        // Margin is 2% of the width. For example, 1080 × 2 / 100 gives 21 px.
        int margin = screenWidth * 2 / 100;
        // Seven buttons share the width left after eight margins. For example, (1080 − 168) / 7
        // gives 130 px.
        int btnWidth = (screenWidth - margin * 8) / 7;
        int btnHeight = btnWidth * 125 / 100;
        // Both rows are positioned from the grid height. For example, 468 / 8 puts the buttons at
        // y = 58.
        int startY = gridHeight / 8;
        
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, margin, startY, unitSize,
            Color.WHITE, "Apps", appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
        
        // Column n starts at n margins plus (n − 1) button widths. For example, column 2 starts at
        // 21 + 130 + 21 = 172, and column 7 at 147 + 780 = 927, which ends 23 px from the edge.
        int x2 = margin + btnWidth + margin;
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, x2, startY, unitSize,
            Color.parseColor("#" + themeColor), "Config", appContext.getResources().getString(R.string.config), R.drawable.settings));
        
        // From the third column onward, icons are padded by 1.5 units instead of one. The first
        // button is also tinted white instead of the theme colour.
        int x3 = margin * 3 + btnWidth * 2;
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, x3, startY, unitSize * 3 / 2,
            Color.parseColor("#" + themeColor), "Themes", appContext.getResources().getString(R.string.themes), R.drawable.set_theme));
        
        int x4 = margin * 4 + btnWidth * 3;
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, x4, startY, unitSize * 3 / 2,
            Color.parseColor("#" + themeColor), "Keyboard", appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));
        
        int x5 = margin * 5 + btnWidth * 4;
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, x5, startY, unitSize * 3 / 2,
            Color.parseColor("#" + themeColor), "Wallpaper", appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
        
        int x6 = margin * 6 + btnWidth * 5;
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, x6, startY, unitSize * 3 / 2,
            Color.parseColor("#" + themeColor), "Clear", appContext.getResources().getString(R.string.clear), R.drawable.clear));
        
        int x7 = margin * 7 + btnWidth * 6;
        settingAppsLayout.addView(createMenuButton(btnWidth, btnHeight, x7, startY, unitSize * 3 / 2,
            Color.parseColor("#" + themeColor), "Restart", appContext.getResources().getString(R.string.restart), R.drawable.restart));
        
        // An empty array passed as the icon rules for every grid icon.
        int[] defaultIds = new int[0];
        // Icons are 145% as tall as the column is wide, and the row sits that height plus a sixth
        // of the grid below the top. For example, 130 gives 188, and y = 188 + 78 = 266.
        int iconHeight = btnWidth * 145 / 100;
        int y = iconHeight + gridHeight / 6;
        
        IconConfig config1 = buildIconConfig(btnWidth, iconHeight, margin, y, defaultIds);
        // Each icon takes its MenuNode by fixed index, so the list order decides which app fills
        // each column.
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(0), config1));
        
        IconConfig config2 = buildIconConfig(btnWidth, iconHeight, x2, y, defaultIds);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(1), config2));
        
        IconConfig config3 = buildIconConfig(btnWidth, iconHeight, x3, y, defaultIds);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(2), config3));
        
        IconConfig config4 = buildIconConfig(btnWidth, iconHeight, x4, y, defaultIds);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(3), config4));
        
        IconConfig config5 = buildIconConfig(btnWidth, iconHeight, x5, y, defaultIds);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(4), config5));
        
        IconConfig config6 = buildIconConfig(btnWidth, iconHeight, x6, y, defaultIds);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(5), config6));
        
        IconConfig config7 = buildIconConfig(btnWidth, iconHeight, x7, y, defaultIds);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, apps.get(6), config7));
    }

    /**
     * Builds one shortcut button: a square tinted icon above a bottom-aligned label, placed
     * absolutely by X and Y. The callback string selects the tap action, independently of the
     * localized label that is shown.
     */
    private RelativeLayout createMenuButton(int width, int height, int marginX, int marginY,
                                            int padding, int iconColor, String callback, String label, int iconRes) {
        RelativeLayout container = new RelativeLayout(appContext);
        container.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        container.setX(marginX);
        container.setY(marginY);
        
        ImageView iconView = new ImageView(appContext);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width, width);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(iconRes);
        // The colour filter tints the whole drawable with iconColor.
        iconView.setColorFilter(iconColor);
        container.addView(iconView);
        iconView.setPadding(padding, padding, padding, padding);
        
        TextView labelView = new TextView(appContext);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelView.setText(label);
        labelView.setGravity(Gravity.CENTER);
        container.addView(labelView);
        LauncherHelper.styleTextView(labelView, 8, themeConfig.getLabelFontSize(), themeColor, fontFace, 0);
        
        // Matches callback without regard to case. Every branch except Restart plays the key sound
        // here, and restartApp plays it itself. All branches except Clear and Restart also append
        // a log entry naming the action.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback.equalsIgnoreCase("Apps")) {
                    playSound(1);
                    // Page 1 of the host pager is shown only when the view state has a pager.
                    if (themeConfig.getViewPager() != null) {
                        themeConfig.getViewPager().setCurrentItem(1);
                    }
                    appendLog("com.lw.apps");
                } else if (callback.equalsIgnoreCase("Config")) {
                    playSound(1);
                    LauncherHelper.openSettings(appContext);
                    appendLog("com.lw.config");
                } else if (callback.equalsIgnoreCase("Themes")) {
                    playSound(1);
                    appContext.startActivity(new Intent(appContext, ThemeActivity.class));
                    appendLog("com.lw.newthemes");
                } else if (callback.equalsIgnoreCase("Keyboard")) {
                    playSound(1);
                    showKeyboardPanel();
                    appendLog("com.lw.keyboard");
                } else if (callback.equalsIgnoreCase("Wallpaper")) {
                    playSound(1);
                    appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
                    appendLog("com.lw.simplewallpaper");
                } else if (callback.equalsIgnoreCase("Clear")) {
                    playSound(1);
                    // Clear resets the log instead of appending to it.
                    resetConsole();
                } else if (callback.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });
        return container;
    }

    /**
     * Restores the default console text in both the view and the static log, and empties the
     * search field. searchEdit must already have been assigned by a full build.
     */
    private void resetConsole() {
        consoleView.setText(Html.fromHtml(defaultConsoleText));
        consoleLog = defaultConsoleText;
        searchEdit.setText("");
    }

    /**
     * Plays the key sound, clears the console, then starts the splash activity.
     */
    private void restartApp() {
        playSound(1);
        resetConsole();
        Intent intent = new Intent(appContext, SplashActivity.class);
        // The launch comes from a Context that may not be an Activity, which on Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Builds the square canvas of decorative widgets. A glyph layer sits at the back, and a
     * translucent dark overlay on top holds a weather widget, two gauges and a clock view, placed
     * at fractions of size. It also assigns the fields that the getters return.
     */
    private RelativeLayout createCenterWidget(Context context, int size, String color) {
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(params);
        container.setBackgroundColor(Color.TRANSPARENT);
        
        // The glyph layer is four fifths of size wide and one unit short of size tall. For
        // example, 1080 gives 864 × 1062, nudged right by 2% (21 px).
        int glyphSize = size - size / 5;
        RelativeLayout glyphLayer = new com.lw.hud.cyberlauncher.tick.GlyphView(
            context, hostActivity, glyphSize, size - unitSize, color);
        RelativeLayout.LayoutParams glyphParams = new RelativeLayout.LayoutParams(glyphSize, size - unitSize);
        glyphParams.addRule(RelativeLayout.CENTER_VERTICAL);
        glyphLayer.setLayoutParams(glyphParams);
        glyphLayer.setBackgroundColor(Color.TRANSPARENT);
        container.addView(glyphLayer);
        
        RelativeLayout overlayLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(size, size);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlayLayer.setLayoutParams(overlayParams);
        overlayLayer.setBackgroundColor(Color.parseColor("#4D000000"));
        glyphLayer.setX(size * 2 / 100);
        container.addView(overlayLayer);
        
        // A quarter of size, bottom-left in the overlay. For example, 1080 gives 270 px.
        int weatherSize = size / 4;
        RelativeLayout weatherLayer = new com.lw.hud.cyberlauncher.weather.WidgetFactory().createWidget(
            3, context, hostActivity, weatherSize, weatherSize,
            themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(weatherSize, weatherSize);
        weatherLayer.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Adding alpha 00 in front of the theme colour gives a fully transparent background of
        // that hue.
        weatherLayer.setBackgroundColor(Color.parseColor("#00" + color));
        // The factory hands back a plain layout, so it goes into the widget list untyped
        ((List) widgetList).add(weatherLayer);
        overlayLayer.addView(weatherLayer);
        
        // One sixth of size. For example, 1080 gives 180 px. Both right-side gauges use this size
        // and are pulled in by size / 13 (83 px).
        int gaugeSize = size / 2 / 3;
        // This widget uses this page's fixed getThemeColor value, while the other widgets use the
        // view state's colour.
        musicWidget = new WidgetFactory().createWidget(
            9, context, hostActivity, gaugeSize, gaugeSize,
            getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams musicParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
        musicParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        musicWidget.setLayoutParams(musicParams);
        // The top gauge is moved down three units, and the bottom one below is moved up three
        // units, so they sit inside the corners.
        musicWidget.setX(-size / 13);
        musicWidget.setY(unitSize * 3);
        musicWidget.setBackgroundColor(Color.parseColor("#00" + color));
        overlayLayer.addView(musicWidget);
        
        clockWidget = new GaugeFactory().create(
            7, context, hostActivity, gaugeSize, gaugeSize,
            themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(gaugeSize, gaugeSize);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clockParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        clockWidget.setLayoutParams(clockParams);
        clockWidget.setX(-size / 13);
        clockWidget.setY(-unitSize * 3);
        clockWidget.setBackgroundColor(Color.parseColor("#00" + color));
        overlayLayer.addView(clockWidget);
        
        ClockViewFactory clockFactory = new ClockViewFactory();
        int clockWidth = size / 2;
        // The clock view is half of size wide and a quarter of that tall. For example, 1080 gives
        // 540 × 135, centred at the bottom.
        int clockHeight = clockWidth / 4;
        settingsWidget = clockFactory.createView(4, context, hostActivity,
            clockWidth, clockHeight, themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        settingsWidget.setLayoutParams(settingsParams);
        settingsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        settingsWidget.setBackgroundColor(Color.parseColor("#00" + color));
        overlayLayer.addView(settingsWidget);
        
        return container;
    }

    /**
     * In preview mode the root is a wallpaper style view sized to the screen, with the passed
     * content view added to it. Otherwise the root is a plain layout the width of the screen that
     * matches its parent's height.
     */
    private void setupMainLayout(RelativeLayout contentView) {
        if (themeConfig.isPreview()) {
            mainLayout = StyleFactory.createStyle(themeConfig.getWallpaperNumber(), appContext,
                themeConfig.getScreenWidth(), themeConfig.getScreenHeight(), themeConfig.getThemeColor(),
                hostActivity, themeConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(), themeConfig.getScreenHeight());
            mainLayout.setLayoutParams(params);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
            // A null content view is skipped and leaves the preview root empty.
            if (contentView != null) {
                mainLayout.addView(contentView);
            }
        } else {
            mainLayout = new RelativeLayout(appContext);
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(), RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Creates a five-stream music pool and loads two sounds. The first load to complete marks the
     * pool ready.
     */
    private void initSounds(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // Fires once for each load, ignoring status, so soundReady becomes true as soon as either
        // sample finishes.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                soundReady = true;
            }
        });
        keySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    private static void playSound(int type) {
        // Type 1 is the key sound, type 2 the startup sound, and any other value does nothing.
        // Both play once at left volume 0 and right volume 0.1, priority 1, no loop, normal rate.
        if (soundReady) {
            if (type == 1) {
                soundPool.play(keySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            } else if (type == 2) {
                soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Rebuilds the app bar row from appItems, one item per app that launches it, followed by the
     * seven system items. Any exception is printed and swallowed, so a failed rebuild leaves the
     * row partly filled.
     */
    private void refreshAppList() {
        try {
            int height = screenWidth / 15;
            if (appContainer != null) {
                appContainer.removeAllViews();
                appScrollView.fullScroll(View.FOCUS_LEFT);
                // With an empty appItems the row stays cleared and the system items are not
                // re-added.
                if (appItems.size() != 0) {
                    // Each item stores the activity name as its tag. The type-0 click handler
                    // reads it back for the launch call.
                    for (AppInfo app : appItems) {
                        TextView menuItem = createMenuItem(app.getAppName(), app.getPackageName(), 0);
                        menuItem.setTag(app.getActivityName());
                        appContainer.addView(menuItem);
                    }
                    addSystemButtons();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the seven system items with types 1 to 7, matching the cases in createMenuItem, and
     * scrolls the row back to the start.
     */
    private void addSystemButtons() {
        int height = screenWidth / 15;
        if (appContainer != null) {
            appScrollView.fullScroll(View.FOCUS_LEFT);
            appContainer.addView(createMenuItem("Apps", "", 1));
            appContainer.addView(createMenuItem("Config", "", 2));
            appContainer.addView(createMenuItem("Themes", "", 3));
            appContainer.addView(createMenuItem("Keyboard", "", 4));
            appContainer.addView(createMenuItem("Wallpapers", "", 5));
            appContainer.addView(createMenuItem("Clear", "", 6));
            appContainer.addView(createMenuItem("Restart", "", 7));
        }
    }

    /**
     * Builds one bordered app-bar item. type selects the action: 0 launches packageName with the
     * activity name from the tag, and 1 to 7 repeat the shortcut-grid actions. Unlike the grid
     * buttons, these items play no sound.
     */
    private TextView createMenuItem(String label, String packageName, int type) {
        TextView textView = new TextView(appContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        params.setMargins(unitSize, 0, 0, 0);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(textView, 14, themeConfig.getLabelFontSize(), themeColor, fontFace, 0);
        // Gives a transparent fill, a theme-colour rounded border, and a radius of a quarter unit.
        LauncherHelper.setRoundedViewBackground(textView, "00000000", themeColor, unitSize / 4, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        // Uses the tag set in refreshAppList, so a type-0 item built without a tag
                        // passes null.
                        LauncherHelper.launchAppChecked(appContext, hostActivity, packageName, (String) v.getTag(), null);
                        appendLog("com.lw.apps");
                        break;
                    case 1:
                        if (themeConfig.getViewPager() != null) {
                            themeConfig.getViewPager().setCurrentItem(1);
                        }
                        appendLog("com.lw.apps");
                        break;
                    case 2:
                        LauncherHelper.openSettings(appContext);
                        appendLog("com.lw.config");
                        break;
                    case 3:
                        appContext.startActivity(new Intent(appContext, ThemeActivity.class));
                        appendLog("com.lw.newthemes");
                        break;
                    case 4:
                        showKeyboardPanel();
                        appendLog("com.lw.keyboard");
                        break;
                    case 5:
                        appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
                        appendLog("com.lw.simplewallpaper");
                        break;
                    case 6:
                        resetConsole();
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
     * Appends one multi-line HTML entry to the static log, re-renders the whole log, and scrolls
     * to the bottom. The log keeps growing until resetConsole replaces it. A page must have been
     * built first, because this uses the static console views.
     */
    public static void appendLog(String command) {
        // The entry shows the current time as HH:mm:ss in red. Its pipe line combines the current
        // seconds value with the command string, and &emsp; and &ensp; provide the indentation.
        String logEntry = "<font COLOR='#FFFFFF'><br>>_  </font>" +
            "<font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
            "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font>" +
            "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
            "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
            "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " + 
            LauncherHelper.formatCurrentDate("ss") + 
            "/exe= " + command + "</font>" +
            "<font COLOR='#FFFFFF'>&ensp; } ]</font>" +
            "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
        
        // The whole string is parsed again on each call, so rendering cost grows with the log
        // length.
        consoleLog = consoleLog + logEntry;
        consoleView.setText(Html.fromHtml(consoleLog));
        // Scrolls after 180 ms, once the text view has laid out the longer text, so the scroll
        // reaches the new bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consoleScroll.fullScroll(View.FOCUS_DOWN);
            }
        }, 180L);
    }

    /**
     * Fills the static appItems off the UI thread. It then builds the search adapter on the UI
     * thread, which enables filtering in the text watcher.
     */
    public class ThemeDataLoader extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Fills the shared static list directly, so a rebuild in progress sees the same list
            // object.
            LauncherHelper.loadAllApps(appContext, appItems);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            // Created after loading so the adapter starts with the full app list and the current
            // theme colour.
            searchAdapter = new com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter(appContext, appItems, themeColor);
        }
    }

    /**
     * Loads the grid's app list into the shared static field when it is not cached yet. The
     * database is tried first, with a full load as fallback, and then the grid is built on the UI
     * thread.
     */
    private final class AppListLoader extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // Opens the database, reads, then closes it. An exception between open and close would
            // skip the close.
            AppDatabase database = new AppDatabase(appContext);
            database.open();
            AppConstants.wallpaperList = database.getAppInfos(appContext);
            database.close();
            List<MenuNode> list = AppConstants.wallpaperList;
            // A null or empty database result falls back to the model loader, so the grid gets a
            // list either way.
            if (list == null || list.size() <= 0) {
                AppConstants.wallpaperList = new com.lw.hud.cyberlauncher.model.AppListLoader().loadAll(appContext);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so adding views to settingAppsLayout here is allowed.
            populateAppGrid(AppConstants.wallpaperList);
        }
    }

    /**
     * Builds a normal-style icon config at the given position with fixed percentages. Colour,
     * font, typeface and preview flag come from the view state. activeDays becomes the config's
     * rules.
     */
    private IconConfig buildIconConfig(int size, int height, int marginX, int marginY, int[] activeDays) {
        IconConfig config = new IconConfig();
        config.setWidth(size);
        config.setHeight(height);
        config.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        config.setSpacing(themeConfig.getUnitSize());
        config.setBaseWidthPercent(90);
        config.setBaseHeightPercent(90);
        config.setImageWidthPercent(70);
        config.setImageHeightPercent(70);
        config.setFontSize(themeConfig.getLabelFontSize());
        config.setFontColor(themeConfig.getThemeColor());
        config.setTypeface(themeConfig.getTypeface());
        config.setShapeNumber(2);
        config.setShapeColor(themeConfig.getThemeColor());
        config.setPreview(themeConfig.isPreview());
        config.setLabelVisible(true);
        config.setX(marginX);
        config.setY(marginY);
        config.setBorderWidth(70);
        config.setRules(activeDays);
        return config;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public RelativeLayout buildHeader(RelativeLayout contentView) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout contentView) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout contentView) {
        return null;
    }

    /**
     * A fixed value this theme reports to its host, as do the other constant getters below.
     */
    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    /**
     * sideWidget is not assigned anywhere in this class, so this returns the field's current value
     * unchanged.
     */
    @Override
    public SwitchPanel getTogglesWidget() {
        return sideWidget;
    }

    /**
     * Null until createCenterWidget has run, and replaced on each build.
     */
    @Override
    public BaseGauge getMeta() {
        return clockWidget;
    }

    @Override
    public MeterBase getIconSet() {
        return widgetState;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return widgetList;
    }

    @Override
    public int getIconShapeNumber() {
        return 1;
    }

    /**
     * Returns the same fixed colour as getThemeColor, not the view state's colour.
     */
    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    /**
     * Handles a reset from the host in two steps. If the keyboard panel is open it returns to the
     * grid. Otherwise it clears a non-empty search. This needs searchEdit to have been set by a
     * full build.
     */
    @Override
    public void reset() {
        if (keyboardPanel != null && keyboardPanel.getVisibility() == View.VISIBLE) {
            showHomePanel();
        } else if (searchEdit.getText().length() != 0) {
            searchEdit.setText("");
        }
    }

    /**
     * Only closes the keyboard panel. The search text is left as it is.
     */
    @Override
    public void apply() {
        if (keyboardPanel != null && keyboardPanel.getVisibility() == View.VISIBLE) {
            showHomePanel();
        }
    }

    /**
     * A fixed colour that this page reports. Only the music widget and getShapeColor use it, while
     * layout colouring comes from the view state.
     */
    @Override
    public String getThemeColor() {
        return "FFA6C9";
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Must be called before buildContent, which reads themeConfig on its first line.
     */
    @Override
    public void setCallback(WeatherViewState state) {
        themeConfig = state;
        // Preview captures the shared list now, and loadAppList later uses this captured reference
        // instead of loading.
        if (state.isPreview()) {
            appInfos = AppConstants.wallpaperList;
        }
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public int getPosition() {
        return 11;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getFontSize() {
        return 0;
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public int getIconRes() {
        return 1;
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public int getWallpaperNumber() {
        return 26;
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public int getIconBaseWidthPercent() {
        return 16;
    }

    @Override
    public int getIconBaseHeightPercent() {
        return 20;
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
    public int getIconImageWidthPercent() {
        return 60;
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
    }

    @Override
    public BaseWidget getAnimator() {
        return weatherWidget;
    }

    @Override
    public GaugeView getBackdrop() {
        return musicWidget;
    }

    @Override
    public BaseClockView getRenderer() {
        return settingsWidget;
    }
}
