/*
 * Builds a console-styled launcher home page and reports this theme's fixed settings to the host.
 * `setCallback` must run before `buildContent`, because every size, color, typeface and the
 * preview flag come from the `WeatherViewState` it stores. `buildContent` inflates the main layout
 * into a root view. It adds a rotating ring logo, a stack of dial, gauge and clock views, and a
 * scrolling HTML console. It also adds a prompt field, a home grid of seven action tiles over
 * seven app icons, and a hidden horizontal label row with an on-screen keyboard. Taps run an
 * action and append a trace through the static `appendConsoleLog`, whose text and views live in
 * static fields shared by every instance. Two background tasks load app data for the grid and the
 * search adapter; preview builds skip sounds, animations, keyboard, label row and both loaders.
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
import com.lw.hud.cyberlauncher.themesui.dashring.DashRingButton;
import com.lw.hud.cyberlauncher.themesui.dashring.RadialHudView;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme page with hard-coded metadata getters and a single builder, `buildContent`; `buildHeader`,
 * `buildFooter` and `buildBody` return null here.
 */
public class ConsoleHomePage6 extends ThemeScreen {

    /**
     * Static list that `ThemeDataLoadTask` fills in the background through
     * `LauncherHelper.loadAllApps`. It is then handed to `AppSearchAdapter` and walked by
     * `refreshAppList`, so every instance of this page sees the same contents.
     */
    private static ArrayList<AppInfo> installedApps = new ArrayList<>();

    /**
     * Set to true by the load-complete listener on its first callback, whatever the status
     * argument is; until then `playSound` does nothing.
     */
    private static boolean soundReady;
    /**
     * Sample id returned by `SoundPool.load` for the devil clip; `playSound(2)` plays it and it is
     * only valid with the pool that loaded it.
     */
    private static int devilSoundId;
    /**
     * Sample id for the key-click clip, played by `playSound(1)` from tile and label taps.
     */
    private static int typeKeySoundId;
    /**
     * Static pool that `initSounds` replaces on each live build, so the ids above always refer to
     * the most recent pool.
     */
    private static SoundPool soundPool;

    private Context appContext;
    private Activity hostActivity;

    /**
     * Root view that `buildContent` returns; the main layout is inflated into it, so all
     * `findViewById` calls search inside it.
     */
    private RelativeLayout pageLayout;
    /**
     * Home grid holding the two header labels, the divider, seven action tiles and seven app
     * icons. `showAppList` hides it and `showHomeGrid` shows it again.
     */
    private RelativeLayout settingsAppsLayout;

    /**
     * Static so the static `appendConsoleLog` can reach the scroll view of the page built most
     * recently.
     */
    private static ScrollView consoleScroll;
    /**
     * Static for the same reason as `consoleScroll`; `appendConsoleLog` writes the whole
     * accumulated HTML into it.
     */
    private static TextView consoleText;

    /**
     * Static and package-visible. `buildContent` passes it to `ThemeKeyboardView` as the field to
     * type into, and its text changes drive the app filter. Only a live build assigns it.
     */
    static EditText searchEditText;

    private RelativeLayout middleLayout;
    private RelativeLayout canvasLayout;

    private SharedPreferences prefs;

    private String themeColor;
    private Typeface typeface;

    private int screenWidth;
    /**
     * One sixtieth of the screen width, used for paddings, margins and border widths; for a 1080
     * px wide screen it is 18 px.
     */
    private int unitSize;

    /**
     * Stays null until `ThemeDataLoadTask` finishes, which is why the text watcher checks it
     * before filtering.
     */
    private AppSearchAdapter themeAdapter;

    /**
     * Assigned only on a live build, so `reset` and `apply` check it for null before reading its
     * visibility.
     */
    private LinearLayout keyboardLayout;
    private HorizontalScrollView horizontalAppScroll;

    /**
     * Holds the clock view that `ClockViewFactory` creates with type 5; `getRenderer` returns it.
     */
    private BaseClockView keyboardView = null;
    private BaseWidget extraPanel = null;
    /**
     * Widget made by `WidgetFactory` with type 6, placed in the upper quarter of the dial block;
     * `getBackdrop` returns it.
     */
    private GaugeView dialView = null;
    /**
     * Gauge made by `GaugeFactory` with type 4, placed in the lower quarter of the dial block;
     * `getMeta` returns it.
     */
    private BaseGauge bottomDialView = null;

    /**
     * This field, `headerView` and `extraItems` are returned by their getters as they stand.
     * Nothing in this class assigns them, so they stay null or an empty list.
     */
    private MeterBase footerView = null;
    private SwitchPanel headerView;
    private List<WeatherWidgetBase> extraItems = new ArrayList<>();

    private RelativeLayout appListLayout;
    private LinearLayout appsContainer;

    /**
     * Set only in preview mode, from `AppConstants.wallpaperList` at `setCallback` time;
     * `populateAppGrid` lays out icons from it.
     */
    private List<MenuNode> allApps;
    /**
     * Source of screen sizes, colors, typeface, label font size, the preview flag and the view
     * pager. `buildContent` reads it throughout, so `setCallback` has to come first.
     */
    private WeatherViewState displayConfig;
    /**
     * Banner that `resetConsole` writes back into both the view and the static `consoleHtml`.
     */
    private String initialConsoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Static log that `appendConsoleLog` grows with one entry per action. Because it outlives
     * instances, `buildContent` first shows the previous log and then clears it through
     * `resetConsole` on live builds.
     */
    static String consoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";

    @Override
    public int getPosition() {
        // Constant slot value; `setPosition` ignores its argument, so this never changes.
        return 8;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public String getThemeColor() {
        return "FFAA1D";
    }

    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public int getIconRes() {
        // Besides the icon value, the Apps tile and Apps label use this return as the view pager
        // index, so they move the pager to page 1.
        return 1;
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public int getFontSize() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public int getIconShapeNumber() {
        return 1;
    }

    @Override
    public boolean isSelected() {
        return true;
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
    public String getIconDesignType() {
        return null;
    }

    @Override
    public int getIconImageWidthPercent() {
        return 60;
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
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
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public int getWallpaperNumber() {
        return 32;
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
    public boolean isExpanded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    /**
     * Does nothing; the page keeps the fixed position returned by `getPosition`.
     */
    @Override
    public void setPosition(int index) {
    }

    /**
     * Only stores the two contexts and the shared preferences; no views are created until
     * `setCallback` and then `buildContent` run.
     */
    public ConsoleHomePage6(Context applicationContext, Activity activity) {
        this.appContext = applicationContext;
        this.hostActivity = activity;
        // Read later for the animation toggle in `createRotatingLogo` and the dialog flag that
        // gates the startup sound in `buildContent`.
        this.prefs = LauncherHelper.getPreferences(applicationContext);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Assembles the whole page and returns `pageLayout`. It sizes everything from `displayConfig`,
     * creates the root, inflates the main layout and adds the logo and dial blocks. It then styles
     * the console, sets up the prompt, keyboard and label row, and builds the home grid before
     * starting the loaders. Live-only steps are each guarded by `isPreview`, and listeners are
     * attached only after `searchEditText` exists.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RelativeLayout buildContent(RelativeLayout parent) {
        screenWidth = displayConfig.getScreenWidth();
        displayConfig.getScreenHeight();
        // Width in 60 parts; e.g. 1080 / 60 = 18 px per unit, with integer division dropping any
        // remainder.
        unitSize = screenWidth / 60;
        themeColor = displayConfig.getThemeColor();
        typeface = displayConfig.getTypeface();
        int eighth = displayConfig.getScreenHeight() / 20;
        // Sounds are loaded only for the live page, so preview builds make no `SoundPool`.
        if (!this.displayConfig.isPreview()) {
            initSounds(this.appContext);
        }
        // The root must exist first, because the next step inflates the layout into it.
        createRootLayout(parent);
        View frame = null;
        LayoutInflater layoutInflater = (LayoutInflater) this.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Inflating with a non-null root attaches the layout and returns the root itself, so
            // `frame` is `pageLayout` and its lookups reach the inflated children.
            frame = layoutInflater.inflate(R.layout.main_page_layout, this.pageLayout);
        }
        canvasLayout = frame.findViewById(R.id.canvasLayout);
        // Half the screen width, e.g. 540 px on a 1080 px screen, matching the two square blocks
        // of side `screenWidth / 2` added next.
        canvasLayout.getLayoutParams().height = screenWidth / 2;
        if (!this.displayConfig.isPreview()) {
            canvasLayout.startAnimation(AnimationUtils.loadAnimation(this.appContext, R.anim.fade));
        }
        // Both blocks are `screenWidth / 2` squares. The logo carries `ALIGN_PARENT_RIGHT` and the
        // dial block has no rule, so they sit side by side with the dial block at the left.
        canvasLayout.addView(createRotatingLogo(this.appContext, screenWidth / 2, this.themeColor));
        canvasLayout.addView(createDialLayout(this.appContext, screenWidth / 2, this.themeColor));
        TextView homeText = frame.findViewById(R.id.homeText);
        // -1 is the ARGB value 0xFFFFFFFF, opaque white text on the theme-colored bar.
        homeText.setTextColor(-1);
        homeText.setBackgroundColor(Color.parseColor("#" + this.themeColor));
        homeText.setPadding(this.unitSize, this.unitSize, this.unitSize, this.unitSize);
        homeText.setTypeface(this.typeface);
        middleLayout = frame.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", this.themeColor, this.unitSize / 4, 0);
        middleLayout.setPadding(this.unitSize, this.unitSize, this.unitSize, this.unitSize);
        if (!this.displayConfig.isPreview()) {
            middleLayout.startAnimation(AnimationUtils.loadAnimation(this.appContext, R.anim.box_scale));
        }
        // Plays clip 2 after 700 ms on live builds. This happens only when the stored
        // `IS_TERM_CONDITION_DIALOG_OPEN` flag is false; its default is true, so there is no sound
        // until that key has been written false.
        if (!this.displayConfig.isPreview() && !this.prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConsoleHomePage6.playSound(2);
                }
            }, 700);
        }
        // Stored in the static field so `appendConsoleLog` can scroll this view later.
        ConsoleHomePage6.consoleScroll = frame.findViewById(R.id.scrollView);
        // 130 is `View.FOCUS_DOWN`, so this scrolls to the bottom of whatever content the view has
        // at this point.
        consoleScroll.fullScroll(130);
        consoleText = frame.findViewById(R.id.textView);
        // Shows the accumulated static log, so a rebuilt page starts with earlier entries until
        // `resetConsole` runs.
        consoleText.setText(Html.fromHtml(consoleHtml));
        LauncherHelper.styleTextView(consoleText, 14, this.displayConfig.getLabelFontSize(), "FFFFFF", this.typeface, 0);
        // Unit 1 of `applyDimension` is dp, so lines get 10 dp of extra spacing, converted to
        // pixels for this display, plus a 0.8 multiplier.
        consoleText.setLineSpacing(TypedValue.applyDimension(1, 10.0f, this.appContext.getResources().getDisplayMetrics()), 0.8f);
        consoleText.setMaxLines(Integer.MAX_VALUE);
        consoleText.setBackgroundColor(Color.TRANSPARENT);
        // Must run before the keyboard is built, because that step passes `searchEditText`, which
        // this call assigns on live builds.
        setupSearchBar(frame);
        if (!this.displayConfig.isPreview()) {
            // Creates the horizontal label row that `showAppList` and `refreshAppList` fill;
            // preview builds leave `appListLayout` and `appsContainer` null.
            setupAppListView(frame);
        }
        if (!this.displayConfig.isPreview()) {
            int keyboardWidth = this.displayConfig.getScreenWidth();
            // Keyboard height is 55% of its width; e.g. 1080 * 55 / 100 = 594 px.
            int keyboardHeight = (keyboardWidth * 55) / 100;
            keyboardLayout = frame.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = keyboardWidth;
            keyboardLayout.getLayoutParams().height = keyboardHeight + 0;
            // The custom keyboard gets `searchEditText` as its target, so key presses land in the
            // prompt field that drives filtering.
            RelativeLayout frame2 = new ThemeKeyboardView(this.appContext, keyboardWidth, keyboardHeight, 0, this.displayConfig.getThemeColor(), this.displayConfig.getTypeface(), searchEditText);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight + 0);
            frame2.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            frame2.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(frame2);
        }
        // Grid height: half the width minus one fifteenth; e.g. 540 - 72 = 468 px for a 1080 px
        // screen. `layoutAppIcons` uses the same formula.
        int side = (this.screenWidth / 2) - (this.screenWidth / 15);
        settingsAppsLayout = frame.findViewById(R.id.setting_apps_Layout);
        settingsAppsLayout.getLayoutParams().height = side;
        TextView textView = new TextView(this.appContext);
        // -2 is `WRAP_CONTENT` width; the height is one ninth of the grid, e.g. 468 / 9 = 52 px,
        // the header band.
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-2, side / 9));
        textView.setText(this.appContext.getResources().getString(R.string.filesystem));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(this.unitSize, 0, this.unitSize, 0);
        LauncherHelper.styleTextView(textView, this.screenWidth / 100, this.displayConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        this.settingsAppsLayout.addView(textView);
        TextView locationText = new TextView(this.appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, side / 9);
        locationText.setLayoutParams(layoutParams);
        // `ALIGN_PARENT_END` pushes the location label to the far side of the same header band as
        // the filesystem label.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        locationText.setText(this.appContext.getResources().getString(R.string.files_location_demo));
        locationText.setGravity(Gravity.CENTER_VERTICAL);
        locationText.setPadding(this.unitSize, 0, this.unitSize, 0);
        LauncherHelper.styleTextView(locationText, this.screenWidth / 100, this.displayConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        this.settingsAppsLayout.addView(locationText);
        RelativeLayout divider = new RelativeLayout(this.appContext);
        // A 1 px line as wide as the screen minus one unit, centered, then moved to y = side / 9
        // so it sits just under the header labels.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(this.screenWidth - this.unitSize, 1);
        divider.setLayoutParams(dividerParams);
        dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.settingsAppsLayout.addView(divider);
        divider.setBackgroundColor(Color.parseColor("#" + this.themeColor));
        divider.setY(side / 9.0f);
        divider.setPadding(this.unitSize, 0, 0, this.unitSize);
        if (!this.displayConfig.isPreview()) {
            // Scales X from 0.3 to 1 while Y stays at 1. Pivot type 1 is relative-to-self at x 0.5
            // and y 1.0, so the line grows outward from its center over 1 s, and `fillAfter` keeps
            // the final size.
            Animation scale = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, 1, 0.5f, 1, 1.0f);
            scale.setFillAfter(true);
            scale.setDuration(1000);
            divider.startAnimation(scale);
        }
        // Adds tiles and icons now if the app list is available; otherwise a background load adds
        // them when it finishes.
        populateAppGrid();
        if (!this.displayConfig.isPreview()) {
            // Fills `installedApps` in the background; filtering stays inactive until its
            // `onPostExecute` creates the adapter.
            new ThemeDataLoadTask().execute(new String[0]);
        }
        if (!this.displayConfig.isPreview()) {
            // Each edit filters the adapter and then has `refreshAppList` rebuild the label row
            // from `installedApps`. Both null checks keep this from running before the loader
            // finishes.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (ConsoleHomePage6.installedApps != null && ConsoleHomePage6.this.themeAdapter != null) {
                        ConsoleHomePage6.this.themeAdapter.filter(s.toString());
                        ConsoleHomePage6.this.refreshAppList();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // A left swipe on the console opens the label row and keyboard; up and down swipes
            // only run the base listener's behavior.
            consoleScroll.setOnTouchListener(new SwipeTouchListener(this.appContext) {
                @Override
                public void onSwipeLeft() {
                    ConsoleHomePage6.this.showAppList();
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
            // Clears the log and the prompt field on every live build; clearing the field also
            // fires the text watcher registered just above.
            resetConsole();
        }
        return this.pageLayout;
    }

    /**
     * In preview, the root is a wallpaper style view sized to the full screen with a transparent
     * background, and the extra layout is added inside it. On a live build, it is a plain layout
     * of screen width and height -1 (`MATCH_PARENT`), and the extra layout is not used.
     */
    private void createRootLayout(RelativeLayout extraLayout) {
        if (this.displayConfig.isPreview()) {
            this.pageLayout = StyleFactory.createStyle(this.displayConfig.getWallpaperNumber(), this.appContext, this.displayConfig.getScreenWidth(), this.displayConfig.getScreenHeight(), this.displayConfig.getThemeColor(), this.hostActivity, this.displayConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.displayConfig.getScreenWidth(), this.displayConfig.getScreenHeight());
            pageLayout.setLayoutParams(params);
            pageLayout.setBackgroundColor(Color.TRANSPARENT);
            if (extraLayout != null) {
                this.pageLayout.addView(extraLayout);
            }
        } else {
            this.pageLayout = new RelativeLayout(this.appContext);
            this.pageLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.displayConfig.getScreenWidth(), -1));
        }
    }

    private void initSounds(Context context) {
        // Up to 5 simultaneous streams, stream type 3 (`STREAM_MUSIC`) and quality 0.
        soundPool = new SoundPool(5, 3, 0);
        // The listener must be registered before the loads start so their completion reaches it;
        // it only flips the static ready flag.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                ConsoleHomePage6.soundReady = true;
            }
        });
        typeKeySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    /**
     * Builds a square of side `size` whose top half holds the clock and whose bottom half stacks
     * the widget above the gauge. For size 540, `halfSize` is 270 and each quarter view is 540 by
     * 135. The bottom half is raised by one unit so it overlaps the clock slightly.
     */
    private RelativeLayout createDialLayout(Context context, int size, String hex) {
        RelativeLayout outerContainer = new RelativeLayout(this.appContext);
        outerContainer.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        // Prefixing "00" as the alpha byte turns the six-digit theme hex into a fully transparent
        // color, so the container shows what is behind it; this assumes `hex` has exactly six
        // digits.
        outerContainer.setBackgroundColor(Color.parseColor("#00" + hex));

        int halfSize = size / 2;
        RelativeLayout bottomHalf = new RelativeLayout(this.appContext);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(size, halfSize);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomHalf.setLayoutParams(bottomParams);
        // Shifts the bottom half up by one unit, e.g. 18 px, from its bottom-aligned position.
        bottomHalf.setY(-unitSize);
        bottomHalf.setBackgroundColor(Color.parseColor("#00" + hex));
        outerContainer.addView(bottomHalf);

        WidgetFactory widgetFactory = new WidgetFactory();
        Context context1 = this.appContext;
        Activity activity = this.hostActivity;
        int quarterSize = halfSize / 2;
        // This widget gets this page's fixed `getThemeColor()` value, while the gauge and clock
        // below take the display's theme color.
        this.dialView = widgetFactory.createWidget(6, context1, activity, size, quarterSize, getThemeColor(), this.displayConfig.getTypeface(), this.displayConfig.isPreview());
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(size, quarterSize);
        this.dialView.setLayoutParams(dialParams);
        this.dialView.setBackgroundColor(Color.parseColor("#00" + hex));
        bottomHalf.addView(this.dialView);

        this.bottomDialView = new GaugeFactory().create(4, this.appContext, this.hostActivity, size, quarterSize, this.displayConfig.getThemeColor(), this.displayConfig.getTypeface(), this.displayConfig.isPreview());
        RelativeLayout.LayoutParams bottomDialParams = new RelativeLayout.LayoutParams(size, quarterSize);
        // Bottom alignment drops the gauge into the lower quarter, while the widget above keeps
        // the upper quarter of the bottom half.
        bottomDialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.bottomDialView.setLayoutParams(bottomDialParams);
        this.bottomDialView.setBackgroundColor(Color.parseColor("#00" + hex));
        bottomHalf.addView(this.bottomDialView);

        ClockViewFactory clockFactory = new ClockViewFactory();
        // With no alignment rule, the clock sits at the top of the container, filling the upper
        // half.
        this.keyboardView = clockFactory.createView(5, this.appContext, this.hostActivity, size, halfSize, this.displayConfig.getThemeColor(), this.displayConfig.getTypeface(), this.displayConfig.isPreview());
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(size, halfSize);
        this.keyboardView.setLayoutParams(clockParams);
        this.keyboardView.setBackgroundColor(Color.parseColor("#00" + hex));
        outerContainer.addView(this.keyboardView);

        return outerContainer;
    }

    /**
     * Package-visible factory for the outer radial view, square of side `size` in the given color.
     */
    RelativeLayout createRadial(Context context, String hex, int size) {
        return new RadialHudView(context, hex, size, size);
    }

    /**
     * Package-visible factory for the ring that `createRotatingLogo` spins.
     */
    RelativeLayout createDashRing(Context context, String hex, int size) {
        return new DashRingButton(context, hex, size, size);
    }

    /**
     * Builds a right-aligned square holding a radial view, a dash ring nested inside it that can
     * spin, and a centered one-line label. Both ring views get transparent oval backgrounds.
     */
    private RelativeLayout createRotatingLogo(Context context, int size, String hex) {
        RelativeLayout container = new RelativeLayout(this.appContext);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(size, size);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.parseColor("#00" + hex));

        RelativeLayout radialView = createRadial(this.appContext, this.displayConfig.getThemeColor(), size);
        RelativeLayout.LayoutParams radialParams = new RelativeLayout.LayoutParams(size, size);
        radialView.setLayoutParams(radialParams);
        radialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(radialView);

        GradientDrawable circleBg = new GradientDrawable();
        circleBg.setShape(GradientDrawable.OVAL);
        circleBg.setColor(0);
        radialView.setBackground(circleBg);

        RelativeLayout dashRing = createDashRing(this.appContext, this.displayConfig.getThemeColor(), size);
        dashRing.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        radialView.addView(dashRing);

        GradientDrawable dashBg = new GradientDrawable();
        dashBg.setShape(GradientDrawable.OVAL);
        dashBg.setColor(0);
        dashRing.setBackground(dashBg);

        // Pivot at the center (size / 2 on both axes), a linear interpolator for steady speed, and
        // a repeat count of -1 for endless repetition, at 10 s per full turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, size / 2.0f, size / 2.0f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(10000);

        // The animation preference defaults to true, so the ring spins unless the user has
        // switched animations off.
        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            dashRing.startAnimation(rotateAnimation);
        } else {
            dashRing.clearAnimation();
        }

        TextView titleText = new TextView(this.appContext);
        // Label box is three quarters of the width and 10% of the height; e.g. size 540 gives 405
        // by 54 px.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(size - (size / 4), (size * 10) / 100);
        titleText.setLayoutParams(titleParams);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // -65536 is 0xFFFF0000, opaque red.
        titleText.setTextColor(-65536);
        titleText.setBackgroundColor(Color.parseColor("#00" + hex));
        titleText.setPadding(size / 30, 0, size / 30, 0);
        titleText.setTypeface(this.typeface);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(this.appContext.getResources().getString(R.string.config));
        // One line with an end ellipsis, so longer translations of the label are cut rather than
        // wrapped.
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        container.addView(titleText);

        return container;
    }

    /**
     * Type 1 plays the key click and type 2 the devil clip; any other value does nothing, and
     * nothing plays before `soundReady`. Left volume 0 and right volume 0.1 put the sound on the
     * right channel only, at priority 1, with no loop and normal rate.
     */
    private static void playSound(int soundType) {
        if (soundReady) {
            if (soundType == 1) {
                soundPool.play(typeKeySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            } else if (soundType == 2) {
                soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Swaps the home grid for the label row and keyboard. It empties the row first and then adds
     * the seven menu labels, so repeated calls never stack duplicates. It reads
     * `settingsAppsLayout`, `appListLayout` and `keyboardLayout`, which a live build sets.
     */
    private void showAppList() {
        settingsAppsLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        if (appsContainer != null) {
            appsContainer.removeAllViews();
        }
        populateMenu();
    }

    /**
     * Resets both the view and the static log to the banner, then clears the prompt, which also
     * triggers the text watcher on live builds.
     */
    private void resetConsole() {
        consoleText.setText(Html.fromHtml(initialConsoleHtml));
        consoleHtml = initialConsoleHtml;
        searchEditText.setText("");
    }

    /**
     * Clicks, clears the console and opens `SplashActivity`. 268435456 is
     * `Intent.FLAG_ACTIVITY_NEW_TASK`, which Android requires when starting an activity from a
     * non-Activity context such as `appContext`.
     */
    private void restartSplash() {
        playSound(1);
        resetConsole();
        Intent splashIntent = new Intent(this.appContext, SplashActivity.class);
        splashIntent.addFlags(268435456);
        this.appContext.startActivity(splashIntent);
    }

    /**
     * Makes an absolutely positioned tile at (x, y): a square image of side `width` at the top,
     * tinted and inset by `padding`, and a label at the bottom. The click handler dispatches on
     * `action` without regard to case; unknown actions do nothing.
     */
    private RelativeLayout createMenuItem(int width, int height, int x, int y, int padding, int tintColor, String action, String label, int drawableId) {
        RelativeLayout frame = new RelativeLayout(this.appContext);
        frame.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        frame.setX((float) x);
        frame.setY((float) y);

        ImageView startImage = new ImageView(this.appContext);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, width);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        startImage.setLayoutParams(imageParams);
        startImage.setImageResource(drawableId);
        // A tint of -1 is opaque white, which the Apps tile uses; the other tiles pass the theme
        // color.
        startImage.setColorFilter(tintColor);
        frame.addView(startImage);

        // Padding insets the drawable inside its square, so a larger value gives a smaller icon;
        // the caller passes 1 or 1.5 units.
        startImage.setPadding(padding, padding, padding, padding);

        TextView labelView = new TextView(this.appContext);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, this.unitSize / 4, 0, this.unitSize / 4);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelView.setText(label);
        labelView.setGravity(Gravity.CENTER);
        frame.addView(labelView);

        LauncherHelper.styleTextView(labelView, 8, this.displayConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch clicks, acts and logs a command name. Clear only resets without
                // logging, and Restart leaves the sound to `restartSplash`.
                if (action.equalsIgnoreCase("Apps")) {
                    ConsoleHomePage6.playSound(1);
                    if (ConsoleHomePage6.this.displayConfig.getViewPager() != null) {
                        ConsoleHomePage6.this.displayConfig.getViewPager().setCurrentItem(getIconRes());
                    }
                    ConsoleHomePage6.appendConsoleLog("com.lw.apps");
                } else if (action.equalsIgnoreCase("Config")) {
                    ConsoleHomePage6.playSound(1);
                    LauncherHelper.openSettings(ConsoleHomePage6.this.appContext);
                    ConsoleHomePage6.appendConsoleLog("com.lw.config");
                } else if (action.equalsIgnoreCase("Themes")) {
                    ConsoleHomePage6.playSound(1);
                    ConsoleHomePage6.this.appContext.startActivity(new Intent(ConsoleHomePage6.this.appContext, ThemeActivity.class));
                    ConsoleHomePage6.appendConsoleLog("com.lw.newthemes");
                } else if (action.equalsIgnoreCase("Keyboard")) {
                    ConsoleHomePage6.playSound(1);
                    ConsoleHomePage6.this.showAppList();
                    ConsoleHomePage6.appendConsoleLog("com.lw.keyboard");
                } else if (action.equalsIgnoreCase("Wallpaper")) {
                    ConsoleHomePage6.playSound(1);
                    ConsoleHomePage6.this.appContext.startActivity(new Intent(ConsoleHomePage6.this.appContext, WallpaperActivity.class));
                    ConsoleHomePage6.appendConsoleLog("com.lw.simplewallpaper");
                } else if (action.equalsIgnoreCase("Clear")) {
                    ConsoleHomePage6.playSound(1);
                    ConsoleHomePage6.this.resetConsole();
                } else if (action.equalsIgnoreCase("Restart")) {
                    ConsoleHomePage6.this.restartSplash();
                }
            }
        });
        return frame;
    }

    /**
     * Sets the prompt row height to four display units. It always styles the theme-colored
     * "guest:~ " prompt, but only a live build wires up the edit field and its tap overlay.
     */
    private void setupSearchBar(View frame) {
        int headerHeight = this.displayConfig.getUnitSize() * 4;

        RelativeLayout searchBase = frame.findViewById(R.id.searchETBase);
        searchBase.getLayoutParams().height = headerHeight;

        TextView guestText = frame.findViewById(R.id.guest_TV);
        guestText.getLayoutParams().height = headerHeight;
        guestText.setText(this.appContext.getResources().getString(R.string.guest) + ":~ ");
        guestText.setTextColor(Color.parseColor("#" + this.themeColor));
        guestText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(guestText, 12, this.displayConfig.getLabelFontSize(), "FFFFFF", this.typeface, 0);

        if (!this.displayConfig.isPreview()) {
            searchEditText = frame.findViewById(R.id.searchEt1);
            searchEditText.getLayoutParams().height = headerHeight;
            searchEditText.requestFocus();
            searchEditText.setClickable(false);
            // Mode 3 is `SOFT_INPUT_STATE_ALWAYS_HIDDEN`, keeping the system keyboard closed while
            // the field has focus; text comes from `ThemeKeyboardView` instead.
            if (searchEditText.requestFocus()) {
                this.hostActivity.getWindow().setSoftInputMode(3);
            }
            searchEditText.setText("");
            searchEditText.setHint(this.appContext.getResources().getString(R.string.search));
            searchEditText.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchEditText, 12, this.displayConfig.getLabelFontSize(), "FFFFFF", this.typeface, 0);

            // Transparent overlay above the edit text: tapping it opens the on-screen keyboard panel
            RelativeLayout editTextContainer = frame.findViewById(R.id.editTextForeHead);
            editTextContainer.getLayoutParams().height = headerHeight;
            editTextContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConsoleHomePage6.this.showAppList();
                }
            });
        }
    }

    /**
     * Builds the label row, one fifteenth of the width high, e.g. 72 px on a 1080 px screen. A
     * back arrow sits at the left, turned 180 degrees, and returns to the grid. The scroll view
     * starts right after the arrow and is W - item - 2 units wide, e.g. 1080 - 72 - 36 = 972 px.
     * The wrap-width container added to it is what the other methods fill and clear.
     */
    private void setupAppListView(View frame) {
        int itemSize = this.screenWidth / 15;
        appListLayout = frame.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = itemSize;

        ImageView backArrow = frame.findViewById(R.id.back_Arrow);
        backArrow.getLayoutParams().width = itemSize;
        backArrow.getLayoutParams().height = itemSize;
        backArrow.setImageResource(R.drawable.arrow);
        backArrow.setRotation(180.0f);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsoleHomePage6.this.showHomeGrid();
            }
        });
        horizontalAppScroll = frame.findViewById(R.id.horizontal_appView);
        horizontalAppScroll.getLayoutParams().width = (this.screenWidth - itemSize) - (this.unitSize * 2);
        horizontalAppScroll.setX((float) itemSize);
        appsContainer = new LinearLayout(this.appContext);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appsContainer.setLayoutParams(containerParams);
        horizontalAppScroll.addView(appsContainer);
    }

    // Appends a simulated execution trace for the given command and scrolls the console to the bottom
    public static void appendConsoleLog(String command) {
        // One entry: a prompt line, the current time as HH:mm:ss in red, and indented trace lines.
        // A blue line carries the current seconds as the id and the given command. It relies on
        // `consoleText` and `consoleScroll` already being set by a live `buildContent`.
        String entry = "<font COLOR='#FFFFFF'><br>>_  </font>" +
                "<font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
                "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " +
                LauncherHelper.formatCurrentDate("ss") + "/exe= " + command +
                "</font><font COLOR='#FFFFFF'>&ensp; } ]</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";

        // The whole accumulated HTML is parsed again on every call, so the cost grows with the
        // length of the log until `resetConsole` trims it.
        consoleHtml = consoleHtml + entry;
        consoleText.setText(Html.fromHtml(consoleHtml));
        // Waiting 180 ms lets the new text lay out first, so scrolling to the bottom (130,
        // `FOCUS_DOWN`) reaches the new entry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consoleScroll.fullScroll(130);
            }
        }, 180);
    }

    /**
     * Empties the row and scrolls it back to the start (17 is `FOCUS_LEFT`). It adds one type 0
     * label per installed app, tagged with its activity name for the click handler, then the seven
     * menu labels. If `installedApps` is empty the row stays empty, and any exception is printed
     * and swallowed.
     */
    private void refreshAppList() {
        try {
            int itemHeight = this.screenWidth / 15;
            if (this.appsContainer != null) {
                this.appsContainer.removeAllViews();
                this.horizontalAppScroll.fullScroll(17);
                if (installedApps.size() != 0) {
                    for (AppInfo app : installedApps) {
                        TextView appLabel = createMenuLabel(app.getAppName(), app.getPackageName(), 0);
                        appLabel.setTag(app.getActivityName());
                        this.appsContainer.addView(appLabel);
                    }
                    populateMenu();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the seven fixed labels with types 1 to 7 after scrolling to the start. It does not
     * clear first, so callers empty `appsContainer` before calling it.
     */
    private void populateMenu() {
        int itemHeight = this.screenWidth / 15;
        if (this.appsContainer != null) {
            this.horizontalAppScroll.fullScroll(17);
            this.appsContainer.addView(createMenuLabel("Apps", "", 1));
            this.appsContainer.addView(createMenuLabel("Config", "", 2));
            this.appsContainer.addView(createMenuLabel("Themes", "", 3));
            this.appsContainer.addView(createMenuLabel("Keyboard", "", 4));
            this.appsContainer.addView(createMenuLabel("Wallpapers", "", 5));
            this.appsContainer.addView(createMenuLabel("Clear", "", 6));
            this.appsContainer.addView(createMenuLabel("Restart", "", 7));
        }
    }

    // Type 0 launches the given package; types 1..7 are the fixed menu entries
    private TextView createMenuLabel(String label, String packageName, int type) {
        TextView labelView = new TextView(this.appContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelView.setLayoutParams(layoutParams);
        // A left margin of one unit between labels, with padding of one unit on both sides of the
        // text.
        layoutParams.setMargins(this.unitSize, 0, 0, 0);
        labelView.setText(label);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        labelView.setPadding(this.unitSize, 0, this.unitSize, 0);
        LauncherHelper.styleTextView(labelView, 14, this.displayConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        LauncherHelper.setRoundedViewBackground(labelView, "00000000", this.themeColor, this.unitSize / 4, 0);
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 launches the tapped app using the package captured here and the activity
                // name from the view tag that `refreshAppList` set. Types 1 to 7 mirror the tile
                // actions in `createMenuItem` but play no click sound, except `restartSplash`.
                switch (type) {
                    case 0:
                        LauncherHelper.launchAppChecked(ConsoleHomePage6.this.appContext, ConsoleHomePage6.this.hostActivity, packageName, (String) view.getTag(), null);
                        ConsoleHomePage6.appendConsoleLog("com.lw.apps");

                        break;
                    case 1:
                        if (ConsoleHomePage6.this.displayConfig.getViewPager() != null) {
                            ConsoleHomePage6.this.displayConfig.getViewPager().setCurrentItem(getIconRes());
                        }
                        ConsoleHomePage6.appendConsoleLog("com.lw.apps");

                        break;
                    case 2:
                        LauncherHelper.openSettings(ConsoleHomePage6.this.appContext);
                        ConsoleHomePage6.appendConsoleLog("com.lw.config");

                        break;
                    case 3:
                        ConsoleHomePage6.this.appContext.startActivity(new Intent(ConsoleHomePage6.this.appContext, ThemeActivity.class));
                        ConsoleHomePage6.appendConsoleLog("com.lw.newthemes");

                        break;
                    case 4:
                        ConsoleHomePage6.this.showAppList();
                        ConsoleHomePage6.appendConsoleLog("com.lw.keyboard");

                        break;
                    case 5:
                        ConsoleHomePage6.this.appContext.startActivity(new Intent(ConsoleHomePage6.this.appContext, WallpaperActivity.class));
                        ConsoleHomePage6.appendConsoleLog("com.lw.simplewallpaper");

                        break;
                    case 6:
                        ConsoleHomePage6.this.resetConsole();
                        break;
                    case 7:
                        ConsoleHomePage6.this.restartSplash();
                        break;
                }
            }
        });
        return labelView;
    }

    /**
     * Reverses `showAppList`: it hides the row and keyboard, shows the grid, and empties the row
     * so the next open starts fresh.
     */
    private void showHomeGrid() {
        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingsAppsLayout.setVisibility(View.VISIBLE);
        if (appsContainer != null) {
            appsContainer.removeAllViews();
        }
    }

    /**
     * Preview uses the list captured in `setCallback`. A live build uses the cached static list
     * when present, or else starts `InstalledAppsLoadTask`, whose `onPostExecute` adds the grid
     * later.
     */
    private void populateAppGrid() {
        if (this.displayConfig.isPreview()) {
            layoutAppIcons(this.allApps);
        } else if (AppConstants.wallpaperList == null) {
            new InstalledAppsLoadTask().execute(new String[0]);
        } else {
            layoutAppIcons(AppConstants.wallpaperList);
        }
    }

    /**
     * Lays out seven columns. `side` is 2% of the width and `itemWidth` = (W - 8 * side) / 7; for
     * W = 1080, that gives side 21, item 130, tile height 162 and top 468 / 8 = 58. Column k
     * starts at side + k * (side + item): 21, 172, 323, and so on up to 927. Icons share these
     * columns at y = 468 / 6 + 188 = 266. The list must hold at least seven entries.
     */
    private void layoutAppIcons(List<MenuNode> apps) {
        int containerHeight = (this.screenWidth / 2) - (this.screenWidth / 15);
        int side = (this.screenWidth * 2) / 100;
        int itemWidth = ((this.screenWidth - (side * 8)) / 7);
        int itemHeight = (itemWidth * 125) / 100;
        int topMargin = containerHeight / 8;

        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, side, topMargin, this.unitSize, -1, "Apps", this.appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
        int settingsLeft = (side * 2) + itemWidth;
        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, settingsLeft, topMargin, this.unitSize, Color.parseColor("#" + this.themeColor), "Config", this.appContext.getResources().getString(R.string.config), R.drawable.settings));
        int themesLeft = (side * 3) + (itemWidth * 2);
        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, themesLeft, topMargin, (this.unitSize * 3) / 2, Color.parseColor("#" + this.themeColor), "Themes", this.appContext.getResources().getString(R.string.themes), R.drawable.set_theme));
        int keyboardLeft = (side * 4) + (itemWidth * 3);
        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, keyboardLeft, topMargin, (this.unitSize * 3) / 2, Color.parseColor("#" + this.themeColor), "Keyboard", this.appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));
        int wallpaperLeft = (side * 5) + (itemWidth * 4);
        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, wallpaperLeft, topMargin, (this.unitSize * 3) / 2, Color.parseColor("#" + this.themeColor), "Wallpaper", this.appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
        int clearLeft = (side * 6) + (itemWidth * 5);
        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, clearLeft, topMargin, (this.unitSize * 3) / 2, Color.parseColor("#" + this.themeColor), "Clear", this.appContext.getResources().getString(R.string.clear), R.drawable.clear));
        int restartLeft = (side * 7) + (itemWidth * 6);
        this.settingsAppsLayout.addView(createMenuItem(itemWidth, itemHeight, restartLeft, topMargin, (this.unitSize * 3) / 2, Color.parseColor("#" + this.themeColor), "Restart", this.appContext.getResources().getString(R.string.restart), R.drawable.restart));

        int[] emptyList = new int[0];
        int iconHeight = (itemWidth * 145) / 100;
        int appSpacing = (containerHeight / 6) + iconHeight;
        // Each icon reuses the x position of the tile above it, at width `itemWidth` and height
        // 145% of it, with an empty rules array.
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(0), createIconConfig(itemWidth, iconHeight, side, appSpacing, emptyList)));
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(1), createIconConfig(itemWidth, iconHeight, settingsLeft, appSpacing, emptyList)));
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(2), createIconConfig(itemWidth, iconHeight, themesLeft, appSpacing, emptyList)));
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(3), createIconConfig(itemWidth, iconHeight, keyboardLeft, appSpacing, emptyList)));
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(4), createIconConfig(itemWidth, iconHeight, wallpaperLeft, appSpacing, emptyList)));
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(5), createIconConfig(itemWidth, iconHeight, clearLeft, appSpacing, emptyList)));
        this.settingsAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, apps.get(6), createIconConfig(itemWidth, iconHeight, restartLeft, appSpacing, emptyList)));
    }

    /**
     * Fills an `IconConfig` with this page's fixed style: normal design, 90% base, 70% image,
     * shape 2, label shown, border 70. Sizes and colors come from `displayConfig`, and the given
     * position, size and rules array are applied last.
     */
    private IconConfig createIconConfig(int width, int height, int left, int top, int[] customBitmap) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.setWidth(width);
        iconConfig.setHeight(height);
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
        iconConfig.setX(left);
        iconConfig.setY(top);
        iconConfig.setBorderWidth(70);
        iconConfig.setRules(customBitmap);
        return iconConfig;
    }

    @Override
    public void setCallback(WeatherViewState config) {
        this.displayConfig = config;
        if (this.displayConfig.isPreview()) {
            this.allApps = AppConstants.wallpaperList;
        }
    }

    @Override
    public void reset() {
        // If the keyboard panel is open it goes back to the grid; otherwise it clears a non-empty
        // prompt, which refilters through the text watcher.
        if (this.keyboardLayout != null && this.keyboardLayout.getVisibility() == View.VISIBLE) {
            showHomeGrid();
        } else if (searchEditText.getText().length() != 0) {
            searchEditText.setText("");
        }
    }

    @Override
    public void apply() {
        // Only closes an open label row and keyboard; unlike `reset`, it leaves the prompt text
        // alone.
        if (this.keyboardLayout != null && this.keyboardLayout.getVisibility() == View.VISIBLE) {
            showHomeGrid();
        }
    }

    @Override
    public BaseGauge getMeta() {
        return this.bottomDialView;
    }

    @Override
    public GaugeView getBackdrop() {
        return this.dialView;
    }

    @Override
    public BaseClockView getRenderer() {
        return this.keyboardView;
    }

    @Override
    public BaseWidget getAnimator() {
        return this.extraPanel;
    }

    @Override
    public MeterBase getIconSet() {
        return this.footerView;
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return this.headerView;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return this.extraItems;
    }

    /**
     * Header, footer and body builders return null; this page builds everything in `buildContent`.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout headerLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout footerLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout overlayLayout) {
        return null;
    }

    /**
     * Loads the grid's app list off the main thread into the static `AppConstants.wallpaperList`,
     * then lays out the icons on the main thread in `onPostExecute`.
     */
    private final class InstalledAppsLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            AppDatabase db = new AppDatabase(ConsoleHomePage6.this.appContext);
            // The database is opened before the query and closed right after, inside the
            // background thread.
            db.open();
            AppConstants.wallpaperList = db.getAppInfos(ConsoleHomePage6.this.appContext);
            db.close();
            // Falls back to scanning installed apps with `AppListLoader` when the database gives
            // null or no rows.
            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader().loadAll(ConsoleHomePage6.this.appContext);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ConsoleHomePage6.this.layoutAppIcons(AppConstants.wallpaperList);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Fills the static `installedApps` in the background, then builds the search adapter on the
     * main thread. Filtering starts working only after `onPostExecute` runs.
     */
    public class ThemeDataLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            LauncherHelper.loadAllApps(ConsoleHomePage6.this.appContext, ConsoleHomePage6.installedApps);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ConsoleHomePage6.this.themeAdapter = new AppSearchAdapter(ConsoleHomePage6.this.appContext, ConsoleHomePage6.installedApps, ConsoleHomePage6.this.themeColor);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
