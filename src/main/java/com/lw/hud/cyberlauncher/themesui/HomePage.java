/*
 * Builds a terminal-styled launcher home screen: a canvas of animated gauges, an HTML console log,
 * a search prompt with an in-app keyboard, a horizontal bar of app and menu buttons, and a grid of
 * seven menu tiles over seven app shortcuts. setCallback must run before buildContent, because
 * nearly every build step reads the settings it stores. In preview mode the build skips sounds,
 * animations, the search field, the keyboard and all listeners, so only the static look is
 * produced. Taps, swipes and search edits all route through showMainMenu, hideAppList,
 * refreshAppList and the static appendConsoleLog. That last method shares the console view, scroll
 * view and accumulated log text with every instance through static fields.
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
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.gauge.CircleView;
import com.lw.hud.cyberlauncher.themesui.gauge.CompassView;
import com.lw.hud.cyberlauncher.themesui.gauge.RingView;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.tick.GridLinesView;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A ThemeScreen whose buildContent inflates the home layout into a root view and wires it up. Most
 * other overrides return fixed theme descriptors or the gauge views created during the build.
 */
public class HomePage extends ThemeScreen {
    /**
     * Becomes true in the SoundPool load-complete callback, that is, once either sample has
     * finished loading. It is static because the static playSound checks it, and every sound
     * request is ignored until it is set.
     */
    private static boolean soundReady;
    private SwitchPanel palette;
    private BaseClockView clockView = null;
    private BaseWidget dialWidget = null;
    /**
     * circleLayer, boxLayer and devilLayer are assigned by createLeftTile, createBoxPanel and
     * createDevilPanel during buildContent. They stay null until then, and the getBackdrop,
     * getMeta and getIconSet overrides hand them out.
     */
    private GaugeView circleLayer = null;
    private BaseGauge boxLayer = null;
    private MeterBase devilLayer = null;
    /**
     * Starts empty and is returned as-is by getWeatherWidgets.
     */
    private List<WeatherWidgetBase> extraItems = new ArrayList<>();
    /**
     * Supplied by setCallback. Every size, colour, typeface and preview check in the build reads
     * from it, so it must be set before buildContent.
     */
    private WeatherViewState settings;
    private Context context;
    private RelativeLayout rootLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout appListLayout;
    private RelativeLayout menuLayout;
    private HorizontalScrollView appScroll;
    private LinearLayout keyboardLayout;
    private LinearLayout appRow;
    private String themeColor;
    private int screenWidth;
    /**
     * Base spacing unit equal to screenWidth / 60. On a 1080-pixel-wide screen it is 18, which
     * gives paddings of 18 and corner radii of 4.
     */
    private int unitSize;
    private Activity activity;
    private Typeface typeface;
    private SharedPreferences prefs;
    /**
     * Created only by loadSounds, which runs only outside preview. The two sample ids below come
     * from this pool.
     */
    private static SoundPool soundPool;
    private static int typeKeySoundId;
    private static int devilSoundId;

    /**
     * Static so that the static appendConsoleLog can scroll it to the bottom. It is rebound by
     * each non-preview or preview buildContent.
     */
    private static ScrollView consoleScroll;

    /**
     * Banner HTML that resetConsole writes back into both the view and consoleText.
     */
    private String defaultText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Accumulated console HTML. appendConsoleLog only appends to it, and resetConsole replaces it
     * with defaultText. Because it is static, the log outlives a single HomePage instance until
     * something resets it.
     */
    static String consoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";

    private static TextView consoleView;
    /**
     * Assigned only by setupSearchBar outside preview. reset, resetConsole and the keyboard all
     * read it.
     */
    static EditText searchField;
    /**
     * Static list filled on a background thread by HintLoadTask and then given to
     * AppSearchAdapter. refreshAppList draws one button per entry right after appIndexer.filter is
     * called with the current search text.
     */
    private static ArrayList<AppInfo> appInfoList = new ArrayList<>();
    /**
     * Null until HintLoadTask finishes. The text watcher checks for null, so typing before then
     * filters nothing.
     */
    private AppSearchAdapter appIndexer;
    private RelativeLayout canvasLayout;

    @Override
    public SwitchPanel getTogglesWidget() {
        return palette;
    }

    @Override
    public MeterBase getIconSet() {
        return devilLayer;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return extraItems;
    }

    /**
     * Handles a back or reset request in two stages. If the app bar and keyboard are showing, they
     * are closed. Otherwise any search text is cleared. A second call therefore clears the text
     * that the first call left in place.
     */
    @Override
    public void reset() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hideAppList();
        } else if (searchField.getText().length() != 0) {
            searchField.setText("");
        }
    }

    /**
     * Closes the app bar and keyboard if they are open. Unlike reset, it leaves the search text
     * alone.
     */
    @Override
    public void apply() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hideAppList();
        }
    }

    /**
     * Only stores the context, the activity and the launcher preferences. No views exist until
     * setCallback and buildContent run.
     */
    public HomePage(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.prefs = LauncherHelper.getPreferences(context);
    }

    /**
     * In preview mode the shortcut grid is fed from the shared AppConstants.wallpaperList. This
     * lets loadApps build it at once instead of starting a database task.
     */
    @Override
    public void setCallback(WeatherViewState callback) {
        settings = callback;

        if (settings.isPreview()) {
            cachedApps = AppConstants.wallpaperList;
        }
    }

    /**
     * Only assigned in preview by setCallback, and read only by loadApps in preview.
     */
    private List<MenuNode> cachedApps;

    @Override
    public GaugeView getBackdrop() {
        return circleLayer;
    }

    @Override
    public BaseClockView getRenderer() {
        return clockView;
    }

    @Override
    public BaseWidget getAnimator() {
        return dialWidget;
    }

    /**
     * Builds the page in an order that later steps depend on. The root must exist before
     * inflation, the search field before the keyboard that types into it, and menuLayout before
     * loadApps adds tiles to it. Listeners are attached last and only outside preview. The
     * returned view is rootLayout, which in preview is a wallpaper style view wrapping the
     * caller's layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RelativeLayout buildContent(RelativeLayout layout) {
        screenWidth = settings.getScreenWidth();
        int screenHeight = settings.getScreenHeight();
        // For example, screenWidth 1080 gives unitSize 18.
        unitSize = screenWidth / 60;

        themeColor = settings.getThemeColor();

        typeface = settings.getTypeface();

        int videoHeight = settings.getScreenHeight() / 20;

        // No SoundPool is created in preview, so soundReady stays false there and playSound does
        // nothing.
        if (!settings.isPreview()) {
            loadSounds(context);
        }

        // The layout is inflated directly into rootLayout, so rootLayout has to be created first.
        initRootLayout(layout);

        View page = null;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // Inflating with a root attaches the content and returns that root, so page is
            // rootLayout and the findViewById calls below search the inflated hierarchy.
            page = inflater
                    .inflate(R.layout.main_page_layout, rootLayout);
        }

        canvasLayout = page.findViewById(R.id.canvasLayout);
        // The gauge canvas is half the screen width tall, for example 540 pixels on a 1080-wide
        // screen, and both tiles added below are squares of that size.
        canvasLayout.getLayoutParams().height = screenWidth / 2;

        if (!settings.isPreview()) {
            Animation canvasAnim = AnimationUtils.loadAnimation(context, R.anim.fade);
            canvasLayout.startAnimation(canvasAnim);
        }

        // The config tile aligns to the right edge, and the gauge tile keeps the default top-left
        // position. Together they fill the canvas width. The gauge tile is added second, so it
        // draws above the config tile.
        canvasLayout.addView(createConfigTile(context, screenWidth / 2, themeColor));
        canvasLayout.addView(createTileLayout(context, screenWidth / 2, themeColor));

        TextView basePageText = page.findViewById(R.id.homeText);
        basePageText.setTextColor(Color.WHITE);
        basePageText.setBackgroundColor(Color.parseColor("#" + themeColor));
        basePageText.setPadding(unitSize, unitSize, unitSize, unitSize);
        basePageText.setTypeface(typeface);

        middleLayout = page.findViewById(R.id.middleViewBase);

        // Gives a transparent fill with a theme-coloured outline and a corner radius of a quarter
        // unit.
        LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, unitSize / 4, 0);
        middleLayout.setPadding(unitSize, unitSize, unitSize, unitSize);

        if (!settings.isPreview()) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.box_scale);
            middleLayout.startAnimation(anim);
        }

        // The preference defaults to true, so this sound plays only after something has stored
        // false under that key. If the samples have not finished loading within 700 ms, playSound
        // simply skips it.
        if (!settings.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(2);
                }
            }, 700);

        }

        consoleScroll = page.findViewById(R.id.scrollView);
        consoleScroll.fullScroll(View.FOCUS_DOWN);

        consoleView = page.findViewById(R.id.textView);
        // At this point the view shows whatever consoleText holds, including entries logged by an
        // earlier instance. Outside preview, resetConsole at the end of the build replaces that
        // text with the banner.
        consoleView.setText(Html.fromHtml(consoleText));

        LauncherHelper.styleTextView(consoleView, 14, settings.getLabelFontSize(), "FFFFFF", typeface, 0);

        // Adds 10dp of extra line spacing, converted to pixels for the current display, and a 0.8
        // line-height multiplier.
        consoleView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        // There is no line limit, so the log grows inside the ScrollView until it is reset.
        consoleView.setMaxLines(Integer.MAX_VALUE);
        consoleView.setBackgroundColor(Color.TRANSPARENT);

        setupSearchBar(page);

        // In preview the app bar is never set up, so appListLayout, appRow and appScroll stay
        // null.
        if (!settings.isPreview()) {
            setupAppBar(page);
        }

        if (!settings.isPreview()) {
            int keyboardWidth = settings.getScreenWidth();
            // The keyboard is full width and 55% as tall as it is wide, for example 1080 by 594.
            int keyboardHeight = keyboardWidth * 55 / 100;

            keyboardLayout = page.findViewById(R.id.keyboard);

            keyboardLayout.getLayoutParams().width = keyboardWidth;
            keyboardLayout.getLayoutParams().height = keyboardHeight;

            // The keyboard is handed searchField, so this must follow setupSearchBar, which
            // assigns it.
            RelativeLayout keyboardPanel =
                    new ThemeKeyboardView(context, keyboardWidth, keyboardHeight, 0, settings.getThemeColor(), settings.getTypeface(), searchField);

            RelativeLayout.LayoutParams keyboardParams = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight);
            keyboardPanel.setLayoutParams(keyboardParams);
            // The rule is added after setLayoutParams, but on the same params object. It is still
            // in place when layout reads the params.
            keyboardParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            keyboardPanel.setBackgroundColor(Color.TRANSPARENT);

            keyboardLayout.addView(keyboardPanel);
        }

        int menuPadding = screenWidth / 15;
        // For example, with screenWidth 1080, menuPadding is 72 and the menu panel is 540 - 72 =
        // 468 pixels tall.
        int menuHeight = screenWidth / 2 - menuPadding;
        menuLayout = page.findViewById(R.id.setting_apps_Layout);
        menuLayout.getLayoutParams().height = menuHeight;

        TextView menuTitle = new TextView(context);
        // The header row is one ninth of the menu height, 52 pixels in the example. The title sits
        // at the start and the path label at the end of the same row.
        RelativeLayout.LayoutParams menuTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, menuHeight / 9);
        menuTitle.setLayoutParams(menuTitleParams);
        menuTitle.setText(this.context.getResources().getString(R.string.filesystem));
        menuTitle.setGravity(Gravity.CENTER_VERTICAL);
        menuTitle.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(menuTitle, screenWidth / 100, settings.getLabelFontSize(), themeColor, typeface, 0);
        menuLayout.addView(menuTitle);

        TextView menuPath = new TextView(context);
        RelativeLayout.LayoutParams menuPathParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, menuHeight / 9);
        menuPath.setLayoutParams(menuPathParams);
        menuPathParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        menuPath.setText(this.context.getResources().getString(R.string.files_location_demo));
        menuPath.setGravity(Gravity.CENTER_VERTICAL);
        menuPath.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(menuPath, screenWidth / 100, settings.getLabelFontSize(), themeColor, typeface, 0);
        menuLayout.addView(menuPath);

        RelativeLayout menuDivider = new RelativeLayout(context);
        // A 1-pixel theme-coloured rule spanning the width minus one unit. setY runs before layout
        // while the view's top is still 0, so it lands exactly one header row down, at 52 in the
        // example.
        RelativeLayout.LayoutParams menuDividerParams = new RelativeLayout.LayoutParams(screenWidth - unitSize, 1);
        menuDivider.setLayoutParams(menuDividerParams);
        menuDividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        menuLayout.addView(menuDivider);
        menuDivider.setBackgroundColor(Color.parseColor("#" + themeColor));
        menuDivider.setY(menuHeight / 9f);
        menuDivider.setPadding(unitSize, 0, 0, unitSize);

        if (!settings.isPreview()) {
            // Grows the divider horizontally from 30% to full width over one second. The pivot is
            // at its horizontal centre and bottom edge, and fillAfter keeps the final full-width
            // state.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1f, 1f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 1f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(1000);
            menuDivider.startAnimation(scaleAnimation);
        }

        // Adds the seven menu tiles and seven app shortcuts to menuLayout. Outside preview this
        // may happen later, when AppLoadTask completes.
        loadApps();

        if (!settings.isPreview()) {
            new HintLoadTask().execute();
        }

        if (!settings.isPreview()) {
            // Each keystroke from the in-app keyboard triggers a filter and a redraw of the app
            // bar, which replaces any menu buttons currently shown.
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (appInfoList != null && appIndexer != null) {
                        appIndexer.filter(s.toString());
                        refreshAppList();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // A left swipe on the console opens the app bar and keyboard. Up and down swipes defer
            // to SwipeTouchListener's own handling.
            consoleScroll.setOnTouchListener(new SwipeTouchListener(context) {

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

            // Clears any log carried over in the static consoleText and empties the search field,
            // so the live page starts from the banner.
            resetConsole();
        }

        return rootLayout;
    }

    /**
     * Fills the shared AppConstants.wallpaperList off the main thread. It reads the app database
     * first and falls back to AppListLoader when that yields null or nothing. Because the result
     * is stored in the shared field, later loadApps calls build the grid directly without starting
     * this task again.
     */
    private final class AppLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            AppDatabase dbAdapter = new AppDatabase(context);
            dbAdapter.open();

            // The database is opened, read and closed within this call, so no connection outlives
            // the task.
            AppConstants.wallpaperList = dbAdapter.getAppInfos(context);
            dbAdapter.close();

            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppListLoader appUtils = new AppListLoader();
                AppConstants.wallpaperList = appUtils.loadAll(context);
            }
            return null;
        }

        protected void onProgressUpdate(Void... voids) {
        }

        @Override
        protected void onPostExecute(String userId) {
            // Runs on the main thread after doInBackground, which is what allows it to add views
            // to menuLayout.
            buildAppGrid(AppConstants.wallpaperList);
        }
    }

    /**
     * Fills the static appInfoList on a worker thread, then creates the search indexer on the main
     * thread. Until onPostExecute runs, appIndexer stays null and search edits are ignored.
     */
    public class HintLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            LauncherHelper.loadAllApps(context, appInfoList);
            return null;
        }

        protected void onProgressUpdate(Void... voids) {
        }

        @Override
        protected void onPostExecute(String userId) {
            appIndexer = new AppSearchAdapter(context, appInfoList, themeColor);
        }
    }

    /**
     * A transparent square of side tile holding three panels, each two thirds of tile wide and one
     * third tall. The box and meter panels are shifted one panel height above and below the
     * centred gauge. With tile 540, each panel is 360 by 180, and they sit at y 0, 180 and 360.
     */
    private RelativeLayout createTileLayout(Context context, int tile, String color) {
        RelativeLayout palette = new RelativeLayout(context);
        RelativeLayout.LayoutParams lphtl = new RelativeLayout.LayoutParams(tile, tile);
        palette.setLayoutParams(lphtl);
        // Prefixing "#00" turns the six-digit theme colour into an ARGB value with zero alpha, so
        // the background is fully transparent. The colour string must be six hex digits without
        // '#', or parseColor throws.
        palette.setBackgroundColor(Color.parseColor("#00" + color));

        palette.addView(createLeftTile(context, tile / 3, color));
        palette.addView(createBoxPanel(context, tile / 3, color));
        palette.addView(createDevilPanel(context, tile / 3, color));

        return palette;
    }

    /**
     * Asks GaugeFactory for variant 1 at two panels wide by one tall. It stores the result in
     * boxLayer so getMeta can return it.
     */
    private RelativeLayout createBoxPanel(Context context, int tile, String color) {
        GaugeFactory widgetFactory = new GaugeFactory();
        boxLayer = widgetFactory.create(1, this.context, activity, tile * 2, tile, settings.getThemeColor(), settings.getTypeface(), settings.isPreview());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tile * 2, tile);
        boxLayer.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // setY runs before layout, while the top is still 0, so it acts as a translation. The
        // panel ends up one panel height above its centred position.
        boxLayer.setY(-tile);
        boxLayer.setBackgroundColor(Color.parseColor("#00" + color));

        return boxLayer;
    }

    /**
     * Uses the meter package's GaugeFactory, which shares its simple name with the imported one,
     * hence the qualified name. Its create takes the typeface before the colour, the reverse of
     * the other factory.
     */
    private RelativeLayout createDevilPanel(Context context, int tile, String color) {
        com.lw.hud.cyberlauncher.meter.GaugeFactory widgetFactory = new com.lw.hud.cyberlauncher.meter.GaugeFactory();
        devilLayer = widgetFactory.create(1, this.context, activity, tile * 2, tile, settings.getTypeface(), color, settings.isPreview());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tile * 2, tile);
        devilLayer.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Mirrors createBoxPanel: one panel height below centre, giving the bottom row of the
        // stack.
        devilLayer.setY(tile);
        devilLayer.setBackgroundColor(Color.parseColor("#00" + color));

        return devilLayer;
    }

    /**
     * In preview the root is a wallpaper style view at full screen size with a transparent
     * background, and the caller's layout is added inside it when one is given. Live mode ignores
     * the argument and uses a plain full-width layout that matches its parent's height.
     */
    private void initRootLayout(RelativeLayout layout) {
        if (settings.isPreview()) {
            rootLayout = StyleFactory.createStyle(settings.getWallpaperNumber(), context,
                    settings.getScreenWidth(), settings.getScreenHeight(), settings.getThemeColor(), activity, settings.getWallpaperColorIndex());

            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(settings.getScreenWidth(), settings.getScreenHeight());
            rootLayout.setLayoutParams(rootParams);

            rootLayout.setBackgroundColor(Color.TRANSPARENT);

            if (layout != null) {
                rootLayout.addView(layout);
            }

        } else {
            rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(settings.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    //资源加载
    private void loadSounds(Context context) {

        // Allows up to five simultaneous streams on the music stream. Each load call returns its
        // sample id immediately, but playback has to wait for the completion callback that sets
        // soundReady.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundReady = true;
            }
        });

        typeKeySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    /**
     * Swaps the menu grid for the app bar and in-app keyboard, then refills the bar with only the
     * seven menu buttons. It is reached only from listeners installed outside preview, where
     * appListLayout and keyboardLayout exist.
     */
    private void showMainMenu() {

        //隐藏应用菜单
        menuLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);

        if (appRow != null) {
            appRow.removeAllViews();
        }

        addMenuEntries();
    }

    /**
     * Type 1 plays the typekey sample and type 2 the devil sample, each once at normal rate. Other
     * values, or any call before a sample has loaded, do nothing.
     */
    private static void playSound(int type) {

        if (soundReady) {

            if (type == 1) {
                soundPool.play(typeKeySoundId, 0, 0.1f, 1, 0, 1f);

            } else if (type == 2) {
                soundPool.play(devilSoundId, 0, 0.1f, 1, 0, 1f);
            }
        }
    }

    /**
     * Builds one tile of the menu grid: a square icon at the top and a caption at the bottom,
     * inside a container that is 1.25 times the width tall. textResId is passed to setColorFilter,
     * so callers pass a colour int such as Color.WHITE. xPos and yPos are applied before layout,
     * so they become the tile's position within menuLayout.
     */
    private RelativeLayout createMenuItem(int itemWidth, int itemHeight, int xPos, int yPos,
                                          int padding, int textResId, final String action, String title, int iconRes) {
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        container.setX(xPos);
        container.setY(yPos);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        icon.setColorFilter(textResId);
        container.addView(icon);
        icon.setPadding(padding, padding, padding, padding);

        TextView label = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
        label.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        container.addView(label);
        LauncherHelper.styleTextView(label, 8, settings.getLabelFontSize(), themeColor, typeface, 0);

        // The action string is compared case-insensitively against the names that buildAppGrid
        // passes in. An unmatched action does nothing. Restart plays its sound inside restartApp
        // rather than here.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (action.equalsIgnoreCase("Apps")) {

                    playSound(1);
                    // The view pager is optional in the settings, so switching to page 1 is
                    // skipped when there is none.
                    if (settings.getViewPager() != null) {
                        settings.getViewPager().setCurrentItem(1);
                    }

                    appendConsoleLog("com.lw.apps");

                } else if (action.equalsIgnoreCase("Config")) {

                    playSound(1);

                    LauncherHelper.openSettings(context);
                    appendConsoleLog("com.lw.config");

                } else if (action.equalsIgnoreCase("Themes")) {

                    playSound(1);
                    context.startActivity(new Intent(context, ThemeActivity.class));
                    appendConsoleLog("com.lw.newthemes");

                } else if (action.equalsIgnoreCase("Keyboard")) {

                    playSound(1);
                    showMainMenu();
                    appendConsoleLog("com.lw.keyboard");

                } else if (action.equalsIgnoreCase("Wallpaper")) {

                    playSound(1);
                    context.startActivity(new Intent(context, WallpaperActivity.class));
                    appendConsoleLog("com.lw.simplewallpaper");

                } else if (action.equalsIgnoreCase("Clear")) {

                    playSound(1);
                    resetConsole();

                } else if (action.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });

        return container;
    }

    /**
     * The prompt label is styled in both modes. The editable search field and its tap target are
     * configured only outside preview. The bar is four settings units tall.
     */
    private void setupSearchBar(View page) {
        int barHeight = settings.getUnitSize() * 4;

        RelativeLayout searchBar = page.findViewById(R.id.searchETBase);
        searchBar.getLayoutParams().height = barHeight;

        TextView promptText = page.findViewById(R.id.guest_TV);
        promptText.getLayoutParams().height = barHeight;
        promptText.setText(this.context.getResources().getString(R.string.guest) + ":~ ");
        promptText.setTextColor(Color.parseColor("#" + themeColor));
        promptText.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(promptText, 12, settings.getLabelFontSize(), "FFFFFF", typeface, 0);

        if (!settings.isPreview()) {
            searchField = page.findViewById(R.id.searchEt1);
            searchField.getLayoutParams().height = barHeight;
            searchField.requestFocus();
            searchField.setClickable(false);
            // The field takes focus while the system soft keyboard is kept hidden, so input comes
            // from the ThemeKeyboardView built in buildContent. Making the field non-clickable
            // supports that.
            if (searchField.requestFocus()) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            searchField.setText("");
            searchField.setHint(this.context.getResources().getString(R.string.search));
            searchField.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchField, 12, settings.getLabelFontSize(), "FFFFFF", typeface, 0);

            RelativeLayout searchHead = page.findViewById(R.id.editTextForeHead);
            searchHead.getLayoutParams().height = barHeight;
            // Tapping the area in front of the field opens the app bar and keyboard, just as a
            // left swipe on the console does.
            searchHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMainMenu();
                }
            });
        }
    }

    /**
     * The bar is screenWidth / 15 tall, for example 72. A square back arrow, rotated 180 degrees,
     * closes the bar. The scroll area is shifted right by the arrow width and is narrower by that
     * width plus two units: 1080 - 72 - 36 = 972.
     */
    private void setupAppBar(View page) {
        int listHeight = screenWidth / 15;

        appListLayout = page.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = listHeight;

        ImageView backArrow = page.findViewById(R.id.back_Arrow);
        backArrow.getLayoutParams().width = listHeight;
        backArrow.getLayoutParams().height = listHeight;
        backArrow.setImageResource(R.drawable.arrow);
        backArrow.setRotation(180);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAppList();
            }
        });

        appScroll = page.findViewById(R.id.horizontal_appView);
        appScroll.getLayoutParams().width = screenWidth - listHeight - unitSize * 2;
        appScroll.setX(listHeight);

        // appRow is the scroll view's single child. refreshAppList and addMenuEntries fill it with
        // buttons.
        appRow = new LinearLayout(context); // Initializing linear layout
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appRow.setLayoutParams(linearParams);
        appScroll.addView(appRow);
    }

    /**
     * Static so other code can log a launch without a HomePage reference. It needs consoleView and
     * consoleScroll to be bound by an earlier buildContent. Each entry shows the time as HH:mm:ss
     * and an id taken from the current seconds, so entries made within the same second share an
     * id.
     */
    public static void appendConsoleLog(String appName) {

        String timeLine = LauncherHelper.formatCurrentDate("HH:mm:ss");
        String timeNow = LauncherHelper.formatCurrentDate("ss");

        String newEntry = "<font COLOR='#FFFFFF'><br>" +
                ">_  </font><font COLOR='#FF0000'>" + timeLine + "</font>" +
                "<font COLOR='#FFFFFF'><br>" +
                "&emsp;&emsp;{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>" +
                "&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>" +
                "&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
                "<font COLOR='#36648B'><br>" +
                "&emsp;&emsp;&emsp;&emsp;pipe://id= " + timeNow + "/exe= " + appName + "</font>" +
                "<font COLOR='#FFFFFF'>&ensp; } ]</font>" +
                "<font COLOR='#FFFFFF'><br>" +
                "&emsp;&emsp;Done.</font>";

        // The whole accumulated HTML is parsed again on every call. The log only shrinks when
        // resetConsole replaces it.
        consoleText = consoleText + newEntry;
        consoleView.setText(Html.fromHtml(consoleText));

        // Scrolling is delayed 180 ms so the view can re-measure the longer text first. Scrolling
        // immediately would stop at the old bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consoleScroll.fullScroll(View.FOCUS_DOWN);
            }
        }, 180);
    }

    /**
     * Rebuilds the bar from appInfoList and puts the seven menu buttons after the app buttons.
     * When the list is empty, the row stays empty, with no menu buttons either. Any exception
     * during the rebuild is printed and swallowed, leaving the row as far as it got.
     */
    private void refreshAppList() {
        try {
            int listHeight = screenWidth / 15;

            if (appRow != null) {
                appRow.removeAllViews();

                appScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);

                if (appInfoList.size() != 0) {

                    for (AppInfo item : appInfoList) {
                        TextView appButton = createMenuButton(item.getAppName(), item.getPackageName(), 0);
                        // The activity name travels as the view tag, and case 0 of the click
                        // handler reads it back at tap time.
                        appButton.setTag(item.getActivityName());
                        appRow.addView(appButton);
                    }

                    addMenuEntries();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends buttons with action codes 1 to 7 to whatever the row already holds. The codes must
     * match the switch in createMenuButton.
     */
    private void addMenuEntries() {
        int listHeight = screenWidth / 15;

        if (appRow != null) {

            appScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);

            appRow.addView(createMenuButton("Apps", "", 1));
            appRow.addView(createMenuButton("Config", "", 2));
            appRow.addView(createMenuButton("Themes", "", 3));
            appRow.addView(createMenuButton("Keyboard", "", 4));
            appRow.addView(createMenuButton("Wallpapers", "", 5));
            appRow.addView(createMenuButton("Clear", "", 6));
            appRow.addView(createMenuButton("Restart", "", 7));
        }
    }

    /**
     * Action 0 launches packageName, using the activity name stored as the button's tag. Actions 1
     * to 7 mirror the menu-tile actions of createMenuItem, but without the click sound, except
     * that Restart plays one inside restartApp. Codes outside 0 to 7 do nothing.
     */
    private TextView createMenuButton(String label, final String packageName, final int action) {
        TextView button = new TextView(context); //设置text属性
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        button.setLayoutParams(params);
        params.setMargins(unitSize, 0, 0, 0);
        button.setText(label);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(button, 14, settings.getLabelFontSize(), themeColor, typeface, 0);
        LauncherHelper.setRoundedViewBackground(button, "00000000", themeColor, unitSize / 4, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (action) {
                    case 0:
                        LauncherHelper.launchAppChecked(HomePage.this.context, activity, packageName, (String) v.getTag(), null);
                        appendConsoleLog("com.lw.apps");
                        break;
                    case 1:
                        if (settings.getViewPager() != null) {
                            settings.getViewPager().setCurrentItem(1);
                        }

                        appendConsoleLog("com.lw.apps");
                        break;
                    case 2:
                        LauncherHelper.openSettings(context);
                        appendConsoleLog("com.lw.config");
                        break;
                    case 3:
                        context.startActivity(new Intent(context, ThemeActivity.class));
                        appendConsoleLog("com.lw.newthemes");
                        break;
                    case 4:
                        showMainMenu();
                        appendConsoleLog("com.lw.keyboard");
                        break;
                    case 5:
                        context.startActivity(new Intent(context, WallpaperActivity.class));
                        appendConsoleLog("com.lw.simplewallpaper");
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

        return button;
    }

    /**
     * Writes the banner back to both the view and the static log. Clearing the search field fires
     * the text watcher outside preview, which filters with an empty string and redraws the bar.
     */
    private void resetConsole() {
        consoleView.setText(Html.fromHtml(defaultText));
        consoleText = defaultText;
        searchField.setText("");
    }

    /**
     * Clears the console, then starts SplashActivity. FLAG_ACTIVITY_NEW_TASK lets the start work
     * from a context that is not an Activity.
     */
    private void restartApp() {
        playSound(1);

        resetConsole();

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The inverse of showMainMenu: hides the bar and keyboard, shows the menu grid again, and
     * empties the button row.
     */
    private void hideAppList() {

        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);

        menuLayout.setVisibility(View.VISIBLE);

        if (appRow != null) {
            appRow.removeAllViews();
        }
    }

    /**
     * Preview builds from cachedApps at once. Live mode builds at once when the shared list is
     * already loaded. Otherwise it starts AppLoadTask, and the grid appears when that task
     * finishes.
     */
    private void loadApps() {
        if (settings.isPreview()) {
            buildAppGrid(this.cachedApps);

        } else {

            if (AppConstants.wallpaperList == null) {
                new AppLoadTask().execute();

            } else {
                buildAppGrid(AppConstants.wallpaperList);
            }
        }
    }

    /**
     * Lays out two rows of seven columns with eight equal gaps, for menu tiles and then app
     * shortcuts. At 1080 wide, the gap is 21, items are (1080 - 168) / 7 = 130 wide, and column k
     * starts at 21 × (k + 1) + 130 × k, giving 21, 172, 323 and so on. The list must hold at least
     * seven entries, because indices 0 to 6 are read.
     */
    private void buildAppGrid(List<MenuNode> appList) {
        int homePadding = screenWidth / 15;
        int menuHeight = screenWidth / 2 - homePadding;

        int marginValue = screenWidth * 2 / 100;
        int itemWidth = (screenWidth - (marginValue * 8)) / 7;
        int itemHeight = itemWidth * 125 / 100;

        // The first row starts one eighth of the menu height down, 468 / 8 = 58 in the example,
        // below the header and divider.
        int textMargin = menuHeight / 8;

        int step1 = marginValue * 2 + itemWidth;
        int step2 = marginValue * 3 + itemWidth * 2;
        int step3 = marginValue * 4 + itemWidth * 3;
        int step4 = marginValue * 5 + itemWidth * 4;
        int step5 = marginValue * 6 + itemWidth * 5;
        int step6 = marginValue * 7 + itemWidth * 6;

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, marginValue, textMargin, unitSize, Color.WHITE,
                "Apps", context.getResources().getString(R.string.apps), R.drawable.all_apps));

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, step1, textMargin, unitSize,
                Color.parseColor("#" + themeColor), "Config", context.getResources().getString(R.string.config), R.drawable.settings));

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, step2, textMargin, unitSize * 3 / 2,
                Color.parseColor("#" + themeColor), "Themes", context.getResources().getString(R.string.themes), R.drawable.set_theme));

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, step3, textMargin, unitSize * 3 / 2,
                Color.parseColor("#" + themeColor), "Keyboard", context.getResources().getString(R.string.keyboard), R.drawable.keyboard));

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, step4, textMargin, unitSize * 3 / 2,
                Color.parseColor("#" + themeColor), "Wallpaper", context.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, step5, textMargin, unitSize * 3 / 2,
                Color.parseColor("#" + themeColor), "Clear", context.getResources().getString(R.string.clear), R.drawable.clear));

        menuLayout.addView(createMenuItem(itemWidth, itemHeight, step6, textMargin, unitSize * 3 / 2,
                Color.parseColor("#" + themeColor), "Restart", context.getResources().getString(R.string.restart), R.drawable.restart));

        // Shortcut cells are 1.45 widths tall, 188 in the example. The second row starts at 468 /
        // 6 + 188 = 266.
        int height2 = itemWidth * 145 / 100;
        int margin2 = menuHeight / 6 + height2;

        // An empty rules array, shared by all seven shortcut configs.
        int[] colors = new int[]{};

        IconConfig menuItem0 = createIconParams(itemWidth, height2, marginValue, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(0), menuItem0));

        IconConfig menuItem1 = createIconParams(itemWidth, height2, step1, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(1), menuItem1));

        IconConfig menuItem2 = createIconParams(itemWidth, height2, step2, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(2), menuItem2));

        IconConfig menuItem3 = createIconParams(itemWidth, height2, step3, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(3), menuItem3));

        IconConfig menuItem4 = createIconParams(itemWidth, height2, step4, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(4), menuItem4));

        IconConfig menuItem5 = createIconParams(itemWidth, height2, step5, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(5), menuItem5));

        IconConfig menuItem6 = createIconParams(itemWidth, height2, step6, margin2, colors);
        menuLayout.addView(LauncherHelper.createIconLayout(context, activity, appList.get(6), menuItem6));
    }

    /**
     * Creates widget variant 2 at two panels wide by one tall. It is coloured with this theme's
     * own getThemeColor value rather than the settings colour. It keeps its centred position and
     * forms the middle of the stack.
     */
    private RelativeLayout createLeftTile(Context context, int tile, String color) {
        WidgetFactory widgetFactory = new WidgetFactory();
        circleLayer = widgetFactory.createWidget(2, this.context, activity, tile * 2, tile, getThemeColor(), settings.getTypeface(), settings.isPreview());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tile * 2, tile);
        circleLayer.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        circleLayer.setBackgroundColor(Color.parseColor("#00" + color));

        return circleLayer;
    }

    /**
     * A right-aligned transparent square holding, from bottom to top: a full-size grid of lines,
     * the animated compass, pulse and ring layers, a one-line caption, and a theme-coloured rule
     * three units down. At width 540 with unit 18, the rule is 540 - 144 = 396 wide and 4 pixels
     * thick.
     */
    private RelativeLayout createConfigTile(Context context, int width, String color) {
        RelativeLayout configTile = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams configParams = new RelativeLayout.LayoutParams(width, width);
        configParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        configTile.setLayoutParams(configParams);
        configTile.setBackgroundColor(Color.parseColor("#00" + color));

        int canvasSize = width;
        RelativeLayout meshLines = new GridLinesView(context, canvasSize, canvasSize, color);
        RelativeLayout.LayoutParams lpMesh = new RelativeLayout.LayoutParams(canvasSize, canvasSize);
        lpMesh.addRule(RelativeLayout.CENTER_IN_PARENT);
        meshLines.setLayoutParams(lpMesh);
        meshLines.setBackgroundColor(Color.TRANSPARENT);
        configTile.addView(meshLines);

        addAnimatedLayers(configTile, width);

        TextView iconLabel = new TextView(this.context);
        RelativeLayout.LayoutParams lbParams = new RelativeLayout.LayoutParams(width, unitSize * 4);
        iconLabel.setLayoutParams(lbParams);
        iconLabel.setTextColor(Color.WHITE);
        iconLabel.setBackgroundColor(Color.parseColor("#00" + color));
        iconLabel.setPadding(unitSize, 0, unitSize, 0);
        iconLabel.setTypeface(typeface);
        iconLabel.setGravity(Gravity.CENTER_HORIZONTAL);
        iconLabel.setText(this.context.getResources().getString(R.string.config));
        iconLabel.setMaxLines(1);
        iconLabel.setEllipsize(TextUtils.TruncateAt.END);
        configTile.addView(iconLabel);

        RelativeLayout dividerLine = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(width - unitSize * 8, unitSize / 4);
        dividerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dividerLine.setLayoutParams(dividerParams);
        dividerLine.setBackgroundColor(Color.parseColor("#" + color));
        dividerLine.setY(unitSize * 3);
        configTile.addView(dividerLine);

        return configTile;
    }

    /**
     * The circleLayer parameter here is the config tile passed in, not the field of the same name.
     * Layers are size = height - 4 units square; the compass sits at the bottom, and the pulse and
     * ring are centred inside it. Both animations start only when the animation preference is
     * true, which is its default. Otherwise any running animation is cleared.
     */
    private void addAnimatedLayers(RelativeLayout circleLayer, int height) {
        int padding = settings.getUnitSize();

        String color = settings.getThemeColor();

        int size = height - (padding * 4);
        RelativeLayout compassLayer = new CompassView(this.context, color, size, size);
        RelativeLayout.LayoutParams lpVert = new RelativeLayout.LayoutParams(size, size);
        compassLayer.setLayoutParams(lpVert);
        lpVert.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        compassLayer.setBackgroundColor(Color.TRANSPARENT);
        circleLayer.addView(compassLayer);

        RelativeLayout pulseLayer = new CircleView(this.context, color, size, size);
        RelativeLayout.LayoutParams hLayParams = new RelativeLayout.LayoutParams(size, size);
        pulseLayer.setLayoutParams(hLayParams);
        hLayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pulseLayer.setBackgroundColor(Color.TRANSPARENT);
        compassLayer.addView(pulseLayer);

        // Scales from 20% to 115% about the centre over one second, then reverses, repeating
        // forever with linear timing.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.15f, 0.2f, 1.15f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(1000);

        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            pulseLayer.startAnimation(scaleAnimation);
        } else {
            pulseLayer.clearAnimation();
        }

        RelativeLayout ringLayer = new RingView(this.context, color, size, size);
        RelativeLayout.LayoutParams llpRing = new RelativeLayout.LayoutParams(size, size);
        ringLayer.setLayoutParams(llpRing);
        llpRing.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringLayer.setBackgroundColor(Color.TRANSPARENT);
        compassLayer.addView(ringLayer);

        // Pivot given in absolute pixels at the centre of the ring
        float pivot = size / 2;
        RotateAnimation orbitAnimation = new RotateAnimation(0f, 360f, pivot, pivot);

        orbitAnimation.setInterpolator(new LinearInterpolator());
        orbitAnimation.setRepeatCount(Animation.INFINITE);
        // One full turn every 30 seconds, repeating forever at a constant speed.
        orbitAnimation.setDuration(30000);

        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            ringLayer.startAnimation(orbitAnimation);
        } else {
            ringLayer.clearAnimation();

        }
    }

    /**
     * Bundles the fixed shortcut style (normal design, shape 2, 90% base, 70% image, border 70)
     * with the settings colour, font and preview flag. margin and top become the cell's x and y
     * within menuLayout.
     */
    private IconConfig createIconParams(int width, int height, int margin, int top, int[] colors) {
        IconConfig model = new IconConfig();
        model.setWidth(width);
        model.setHeight(height);
        model.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        model.setSpacing(settings.getUnitSize());
        model.setBaseWidthPercent(90);
        model.setBaseHeightPercent(90);
        model.setImageWidthPercent(70);
        model.setImageHeightPercent(70);
        model.setFontSize(settings.getLabelFontSize());
        model.setFontColor(settings.getThemeColor());
        model.setTypeface(settings.getTypeface());
        model.setShapeNumber(2);
        model.setShapeColor(settings.getThemeColor());
        model.setPreview(settings.isPreview());
        model.setLabelVisible(true);
        model.setX(margin);
        model.setY(top);
        model.setBorderWidth(70);
        model.setRules(colors);

        return model;
    }

    /**
     * Delegates to getThemeColor, so the shape colour and theme colour are the same fixed string.
     */
    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public int getWallpaperNumber() {
        return 11;
    }

    @Override
    public BaseGauge getMeta() {
        return boxLayer;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    /**
     * A fixed six-digit hex string without '#'. createLeftTile colours its widget with it, and
     * getShapeColor returns it.
     */
    @Override
    public String getThemeColor() {
        return "ff3810";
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
    public String getIconDesignType() {
        return null;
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
    public int getIconBaseWidthPercent() {
        return 16;
    }

    @Override
    public int getIconBaseHeightPercent() {
        return 20;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public int getIconImageWidthPercent() {
        return 60;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
    }

    /**
     * Returns 3 no matter what setPosition was given, since setPosition stores nothing.
     */
    @Override
    public int getPosition() {
        return 3;
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public boolean isSelected() {
        return true;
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
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    /**
     * The three section builders return null. All of this theme's views come from buildContent.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout header) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout body) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout footer) {
        return null;
    }

    @Override
    public int getRowCount() {
        return 2;
    }
}
