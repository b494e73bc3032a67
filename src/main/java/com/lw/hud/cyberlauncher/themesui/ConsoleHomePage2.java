/*
 * Builds a terminal-styled launcher home page: a canvas of gauges and a sparkle and glyph centre
 * tile, an HTML console log, a search field driven by an in-app keyboard, a horizontal strip of
 * commands and matching apps, and a panel of seven command tiles above seven app icons.
 * setCallback must run before buildContent, because buildContent and every helper read sizes,
 * colours, typeface and the preview flag from displayInfo. In live mode buildContent also loads
 * sounds and wires the keyboard and the strip. It starts two AsyncTasks: one lays out the icon row
 * from a database or loader list, and the other fills appItems and then creates the search filter.
 * After that, typing filters appItems and rebuilds the strip. The console text, sound pool, scroll
 * view, text view and search field are static, so logCommand works without an instance but only
 * after a live buildContent has assigned them.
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
import android.view.animation.LinearInterpolator;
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
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.tick.GlyphView;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.weather.WidgetFactory;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.themesui.effects.SparkleView;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsoleHomePage2 extends ThemeScreen {
    /**
     * Static HTML log that logCommand appends to and resetConsole sets back to defaultText;
     * because it is static it outlives any one instance of the page.
     */
    static String consoleContent = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>"+
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Set by the load listener when any sample finishes loading, whatever its status; playSound
     * does nothing while it is false, and it never returns to false here.
     */
    private static boolean soundReady;
    /**
     * Sample ids returned by SoundPool.load; playSound maps type 1 to typeSoundId and type 2 to
     * devilSoundId.
     */
    private static int typeSoundId;
    private static int devilSoundId;
    /**
     * Recreated by loadSounds on every live buildContent; it stays null in preview mode, where
     * playSound's soundReady guard keeps it untouched if no sounds were ever loaded.
     */
    private static SoundPool soundPool;
    /**
     * Static so the static logCommand can scroll the console; it is assigned in buildContent.
     */
    private static ScrollView consoleScroll;
    /**
     * Shared app list that LoadPreviewTask fills in the background and hands to AppSearchAdapter;
     * refreshAppList builds one strip entry per element as it stands after each filter call.
     */
    private static ArrayList<AppInfo> appItems = new ArrayList<>();
    private static android.widget.TextView consoleView;
    /**
     * Assigned only in live mode by setupSearchBar; ThemeKeyboardView receives it as its input
     * target, and resetConsole and reset() write to it.
     */
    static EditText searchEdit;
    private Context context;
    private Activity activity;
    private RelativeLayout canvasView, middleView, appListBase, settingAppsLayout, homeLayout;
    private HorizontalScrollView appScroll;
    private android.widget.LinearLayout keyboardLayout, appContainer;
    /**
     * Stays null until LoadPreviewTask's onPostExecute runs, so the text watcher ignores typing
     * before the app list has loaded.
     */
    private AppSearchAdapter appFilter;
    /**
     * Set only in preview mode by setCallback, and read by loadAppIcons for the icon row.
     */
    private List<MenuNode> appList;
    /**
     * Source of every size, colour, typeface and preview flag used in layout; it must be supplied
     * through setCallback before buildContent.
     */
    private WeatherViewState displayInfo;
    private String themeColor;
    private Typeface typeface;
    private SharedPreferences prefs;
    private SwitchPanel switchPanel;
    /**
     * The widgets in this group back the getter overrides below; the clock, toggles and icon set
     * fields are never assigned in this class, so their getters return null.
     */
    private BaseClockView clockWidget = null;
    private BaseWidget dialWidget = null;
    private GaugeView gauge = null;
    private BaseGauge meta = null;
    private MeterBase iconSet = null;
    private List<WeatherWidgetBase> weatherWidgets = new ArrayList<>();
    /**
     * Same banner as the initial consoleContent; resetConsole copies it back into the shared log.
     */
    private String defaultText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>"+
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Set at the start of buildContent, where unitSize is screenWidth / 60, for example 1080 / 60
     * = 18 pixels, the spacing unit for most margins and padding.
     */
    private int screenWidth, unitSize;

    /**
     * Only stores the context, activity and preferences; layout values stay unset until
     * setCallback and buildContent.
     */
    public ConsoleHomePage2(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        prefs = LauncherHelper.getPreferences(context);
    }

    /**
     * Creates gauge kind 11 as a width-by-width square, aligns it to the parent's right edge and
     * moves it down by one unit; the instance is kept in meta so getMeta can return it.
     */
    private RelativeLayout createTopRightTile(Context context, int width, String color) {
        meta = new GaugeFactory().create(11, this.context, activity, width, width, displayInfo.getThemeColor(), displayInfo.getTypeface(), displayInfo.isPreview());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        meta.setLayoutParams(params);
        // The rule is added to the params object already attached to the view, so it still applies
        // at the next layout pass.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        meta.setY(unitSize);
        meta.setBackgroundColor(Color.TRANSPARENT);
        return meta;
    }

    /**
     * In preview mode the page sits on a full-screen StyleFactory wallpaper with presetLayout laid
     * over it; in live mode it is a bare RelativeLayout, full screen width and parent height, into
     * which buildContent later inflates the main layout.
     */
    private void setupHomeLayout(RelativeLayout presetLayout) {
        if (displayInfo.isPreview()) {
            homeLayout = StyleFactory.createStyle(displayInfo.getWallpaperNumber(), context, displayInfo.getScreenWidth(), displayInfo.getScreenHeight(), displayInfo.getThemeColor(), activity, displayInfo.getWallpaperColorIndex());
            RelativeLayout.LayoutParams screenParams = new RelativeLayout.LayoutParams(displayInfo.getScreenWidth(), displayInfo.getScreenHeight());
            homeLayout.setLayoutParams(screenParams);
            homeLayout.setBackgroundColor(Color.TRANSPARENT);
            if (presetLayout != null) {
                homeLayout.addView(presetLayout);
            }
        } else {
            homeLayout = new RelativeLayout(context);
            homeLayout.setLayoutParams(new RelativeLayout.LayoutParams(displayInfo.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The pool plays at most five streams at once; both samples load asynchronously, and the
     * listener raises soundReady as each one completes.
     */
    private void loadSounds(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundReady = true;
            }
        });
        typeSoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    private void showMainMenu() {
        settingAppsLayout.setVisibility(View.GONE);
        appListBase.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        if (appContainer != null) { appContainer.removeAllViews(); }
        addMenuItems();
    }

    /**
     * Type 1 plays the key sound and type 2 the other sample, with left volume 0 and right volume
     * 0.1, priority 1, no loop and normal rate; any other type, or any call before a sample has
     * loaded, plays nothing.
     */
    private static void playSound(int soundType) {
        if (soundReady) {
            if (soundType == 1) { soundPool.play(typeSoundId, 0.0f, 0.1f, 1, 0, 1.0f); }
            else if (soundType == 2) { soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f); }
        }
    }

    /**
     * Needs consoleView and searchEdit from a live buildContent; clearing searchEdit also fires
     * the text watcher, which re-filters with an empty query once appFilter exists.
     */
    private void resetConsole() {
        consoleView.setText(Html.fromHtml(defaultText));
        consoleContent = defaultText;
        searchEdit.setText("");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity; the
     * console is cleared before the splash screen starts.
     */
    private void restartApp() {
        playSound(1);
        resetConsole();
        Intent restartIntent = new Intent(context, SplashActivity.class);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(restartIntent);
    }

    /**
     * Builds one panel tile placed at absolute coordinates: a square icon of the tile's width,
     * tinted with color, at the top centre, and a centred label at the bottom. Clicks are
     * dispatched by a case-insensitive compare on command, and each branch plays the key sound,
     * acts and logs a pseudo-command. Clear logs nothing, and Restart gets its sound from
     * restartApp.
     */
    private RelativeLayout createMenuTile(int width, int height, int startX, int startY, int padding, int color, String command, String label, int drawableRes) {
        RelativeLayout tile = new RelativeLayout(context);
        tile.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        tile.setX((float) startX);
        tile.setY((float) startY);
        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width, width);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(drawableRes);
        icon.setColorFilter(color);
        tile.addView(icon);
        icon.setPadding(padding, padding, padding, padding);
        TextView textLabel = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A quarter-unit margin above and below keeps the label off the icon and the tile edge,
        // for example 18 / 4 = 4 pixels.
        labelParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
        textLabel.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textLabel.setText(label);
        textLabel.setGravity(Gravity.CENTER);
        tile.addView(textLabel);
        LauncherHelper.styleTextView(textLabel, 8, displayInfo.getLabelFontSize(), themeColor, typeface, 0);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (command.equalsIgnoreCase("Apps")) {
                    playSound(1);
                    // Jumps the host pager to page index 1 only when a pager was provided, so
                    // tapping the tile in a pager-less host just logs the command.
                    if (displayInfo.getViewPager() != null) { displayInfo.getViewPager().setCurrentItem(1); }
                    logCommand("com.lw.apps");
                } else if (command.equalsIgnoreCase("Config")) {
                    playSound(1);
                    LauncherHelper.openSettings(context);
                    logCommand("com.lw.config");
                } else if (command.equalsIgnoreCase("Themes")) {
                    playSound(1);
                    context.startActivity(new Intent(context, com.lw.hud.cyberlauncher.setting.theme.ThemeActivity.class));
                    logCommand("com.lw.newthemes");
                } else if (command.equalsIgnoreCase("Keyboard")) {
                    playSound(1);
                    showMainMenu();
                    logCommand("com.lw.keyboard");
                } else if (command.equalsIgnoreCase("Wallpaper")) {
                    playSound(1);
                    context.startActivity(new Intent(context, com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity.class));
                    logCommand("com.lw.simplewallpaper");
                } else if (command.equalsIgnoreCase("Clear")) {
                    playSound(1);
                    resetConsole();
                } else if (command.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });
        return tile;
    }

    private void setupSearchBar(View rootView) {
        // Uses displayInfo's own unit size rather than the unitSize field, times four; with a unit
        // of 18 the bar, label, field and overlay are all 72 pixels high.
        int searchBarHeight = displayInfo.getUnitSize() * 4;
        RelativeLayout searchBase = (RelativeLayout) rootView.findViewById(R.id.searchETBase);
        searchBase.getLayoutParams().height = searchBarHeight;
        TextView guestLabel = (TextView) rootView.findViewById(R.id.guest_TV);
        guestLabel.getLayoutParams().height = searchBarHeight;
        guestLabel.setText(context.getResources().getString(R.string.guest) + ":~ ");
        guestLabel.setTextColor(Color.parseColor("#" + themeColor));
        guestLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(guestLabel, 12, displayInfo.getLabelFontSize(), "FFFFFF", typeface, 0);
        // The editable field is wired only in live mode, so searchEdit stays null in previews.
        if (!displayInfo.isPreview()) {
            searchEdit = (EditText) rootView.findViewById(R.id.searchEt1);
            searchEdit.getLayoutParams().height = searchBarHeight;
            // Focus puts typed characters into this field, while the soft input mode keeps the
            // system keyboard hidden, because input comes from ThemeKeyboardView instead.
            searchEdit.requestFocus();
            searchEdit.setClickable(false);
            if (searchEdit.requestFocus()) { activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); }
            searchEdit.setText("");
            searchEdit.setHint(context.getResources().getString(R.string.search));
            searchEdit.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchEdit, 12, displayInfo.getLabelFontSize(), "FFFFFF", typeface, 0);
            RelativeLayout searchContainer = (RelativeLayout) rootView.findViewById(R.id.editTextForeHead);
            searchContainer.getLayoutParams().height = searchBarHeight;
            // A tap on the overlay above the field shows the keyboard and rebuilds the command
            // strip.
            searchContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMainMenu();
                }
            });
        }
    }

    /**
     * Sizes the strip to screenWidth / 15, for example 1080 / 15 = 72 pixels. The back arrow is a
     * 72-pixel square turned 180 degrees, and the scroll view is 1080 - 72 - 36 = 972 pixels wide,
     * shifted right by 72 so it starts after the arrow. The default-orientation LinearLayout
     * inside lays entries out horizontally.
     */
    private void setupAppStrip(View rootView) {
        int topBarHeight = screenWidth / 15;
        appListBase = (RelativeLayout) rootView.findViewById(R.id.appListViewBase);
        appListBase.setBackgroundColor(Color.parseColor("#00000000"));
        appListBase.getLayoutParams().height = topBarHeight;
        ImageView backButton = (ImageView) rootView.findViewById(R.id.back_Arrow);
        backButton.getLayoutParams().width = topBarHeight;
        backButton.getLayoutParams().height = topBarHeight;
        backButton.setImageResource(R.drawable.arrow);
        backButton.setRotation(180.0f);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back hides the strip and keyboard and shows the tile panel, which is the
                // reverse of showMainMenu.
                showAppsPanel();
            }
        });
        appScroll = (HorizontalScrollView) rootView.findViewById(R.id.horizontal_appView);
        appScroll.getLayoutParams().width = screenWidth - topBarHeight - (unitSize * 2);
        appScroll.setX((float) topBarHeight);
        appContainer = new android.widget.LinearLayout(context);
        android.widget.LinearLayout.LayoutParams appListParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appContainer.setLayoutParams(appListParams);
        appScroll.addView(appContainer);
    }

    // Appends a simulated command trace to the console log and scrolls it to the bottom.
    public static void logCommand(String command) {
        // Each call appends one block: a prompt, the current time in red, indented
        // pseudo-execution lines, and a pipe line built from the current seconds and the command
        // name. The whole accumulated HTML is then re-parsed into consoleView. The method is
        // static and relies on consoleView and consoleScroll from a live buildContent.
        consoleContent = consoleContent + "<font COLOR='#FFFFFF'><br>"+">_  </font>"+
                "<font COLOR='#FF0000'>"+ LauncherHelper.formatCurrentDate("HH:mm:ss")+"</font>"+
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font>"+
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>"+
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;"+">_&ensp; Intent [&ensp;{&ensp;</font>"+
                "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= "+
                LauncherHelper.formatCurrentDate("ss")+"/exe= "+command+"</font>"+
                "<font COLOR='#FFFFFF'>&ensp; } ]</font>"+
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done."+"</font>";
        consoleView.setText(Html.fromHtml(consoleContent));
        // The scroll is posted 180 ms later so the text view has a chance to lay out the new lines
        // first; scrolling at once could stop at the old bottom. The no-argument Handler needs a
        // looper on the calling thread, as the UI thread has.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                consoleScroll.fullScroll(android.view.View.FOCUS_DOWN);
            }
        }, 180);
    }

    /**
     * Rebuilds the strip as one entry per element of appItems, each tagged with its activity name,
     * followed by the seven commands. When appItems is empty the strip is left completely empty,
     * without even the commands. Any exception is printed and swallowed, which can leave the strip
     * partly filled.
     */
    private void refreshAppList() {
        try {
            int topBarHeight = screenWidth / 15;
            if (appContainer != null) {
                appContainer.removeAllViews();
                appScroll.fullScroll(17);
                if (appItems.size() != 0) {
                    for (AppInfo appInfo : appItems) {
                        TextView appItem = createMenuItem(appInfo.getAppName(), appInfo.getPackageName(), 0);
                        appItem.setTag(appInfo.getActivityName());
                        appContainer.addView(appItem);
                    }
                    addMenuItems();
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Appends command entries 1 to 7 after whatever the strip holds; the displayed labels are only
     * text, and each entry's action comes from its number.
     */
    private void addMenuItems() {
        int topBarHeight = screenWidth / 15;
        if (appContainer != null) {
            appScroll.fullScroll(17);
            appContainer.addView(createMenuItem("Apps", "", 1));
            appContainer.addView(createMenuItem("Config", "", 2));
            appContainer.addView(createMenuItem("Themes", "", 3));
            appContainer.addView(createMenuItem("Keyboard", "", 4));
            appContainer.addView(createMenuItem("Wallpapers", "", 5));
            appContainer.addView(createMenuItem("Clear", "", 6));
            appContainer.addView(createMenuItem("Restart", "", 7));
        }
    }

    // Command 0 launches the app named by target; 1 to 7 are the built-in menu entries.
    private TextView createMenuItem(String label, String target, int command) {
        TextView textItem = new TextView(context);
        android.widget.LinearLayout.LayoutParams textParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textItem.setLayoutParams(textParams);
        // The left margin of one unit separates neighbouring entries; it is set on the params
        // object already attached to the view.
        textParams.setMargins(unitSize, 0, 0, 0);
        textItem.setText(label);
        textItem.setGravity(Gravity.CENTER_VERTICAL);
        textItem.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(textItem, 14, displayInfo.getLabelFontSize(), themeColor, typeface, 0);
        LauncherHelper.setRoundedViewBackground(textItem, "00000000", themeColor, unitSize / 4, 0);
        textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the panel tiles, strip entries play no sound of their own; only case 7
                // makes a sound, through restartApp.
                switch (command) {
                    case 0:
                        // Launches using the package name passed as target and the activity name
                        // stored in the tag by refreshAppList; only app entries use case 0.
                        LauncherHelper.launchAppChecked(context, activity, target, (String) v.getTag(), null);
                        logCommand("com.lw.apps");
                        break;
                    case 1:
                        if (displayInfo.getViewPager() != null) { displayInfo.getViewPager().setCurrentItem(1); }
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
                        resetConsole();
                        break;
                    case 7:
                        restartApp();
                        break;
                }
            }
        });
        return textItem;
    }

    /**
     * Clearing the strip here means the next showMainMenu starts from an empty container, so
     * command entries are not added twice.
     */
    private void showAppsPanel() {
        appListBase.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingAppsLayout.setVisibility(View.VISIBLE);
        if (appContainer != null) { appContainer.removeAllViews(); }
    }

    /**
     * Preview uses the list given in setCallback. A live page reuses the cached static list when
     * present, otherwise LoadAppsTask fills it off the UI thread and lays out the icons in
     * onPostExecute.
     */
    private void loadAppIcons() {
        if (displayInfo.isPreview()) {
            layoutAppTiles(appList);
        } else if (AppConstants.wallpaperList == null) {
            new LoadAppsTask().execute();
        } else {
            layoutAppTiles(AppConstants.wallpaperList);
        }
    }

    /**
     * Lays out seven command tiles and, below them, icons for the first seven entries of mContent.
     * With a width of 1080: the section is 540 - 72 = 468, the gap is 2160 / 100 = 21, and each
     * tile is (1080 - 168) / 7 = 130 wide and 162 high at y = 468 / 8 = 58. Tile k starts at x =
     * 21 + k * 151, so 21, 172, 323 and so on. mContent must hold at least seven entries, or get
     * throws IndexOutOfBoundsException.
     */
    private void layoutAppTiles(List<MenuNode> mContent) {
        int topExtent = screenWidth / 2;
        int bottomExtent = screenWidth / 15;
        int sectionHeight = topExtent - bottomExtent;
        int horizontalGap = (2 * screenWidth) / 100;
        int tileWidth = ((screenWidth - (horizontalGap * 8))) / 7;
        int tileHeight = (tileWidth * 125) / 100;
        int yOffset = sectionHeight / 8;
        // A tint of -1 has every ARGB bit set, which is opaque white, so the Apps icon is white
        // while the others take the theme colour; it also gets one unit of padding instead of one
        // and a half.
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, horizontalGap, yOffset, unitSize, -1, "Apps", context.getResources().getString(R.string.apps), R.drawable.all_apps));
        int xStep1 = horizontalGap * 2 + tileWidth;
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, xStep1, yOffset, unitSize, Color.parseColor("#" + themeColor), "Config", context.getResources().getString(R.string.config), R.drawable.settings));
        int xStep2 = horizontalGap * 3 + tileWidth * 2;
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, xStep2, yOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Themes", context.getResources().getString(R.string.themes), R.drawable.set_theme));
        int xStep3 = horizontalGap * 4 + tileWidth * 3;
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, xStep3, yOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Keyboard", context.getResources().getString(R.string.keyboard), R.drawable.keyboard));
        int xStep4 = horizontalGap * 5 + tileWidth * 4;
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, xStep4, yOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Wallpaper", context.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
        int xStep5 = horizontalGap * 6 + tileWidth * 5;
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, xStep5, yOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Clear", context.getResources().getString(R.string.clear), R.drawable.clear));
        int xStep6 = horizontalGap * 7 + tileWidth * 6;
        settingAppsLayout.addView(createMenuTile(tileWidth, tileHeight, xStep6, yOffset, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Restart", context.getResources().getString(R.string.restart), R.drawable.restart));
        int bgColorList[] = new int[0];
        // Icons reuse each tile's x. Their height is 145% of the tile width and they start below
        // the tiles, for example 130 * 145 / 100 = 188 high at y = 188 + 468 / 6 = 266.
        int tvTop = (tileWidth * 145) / 100;
        int icY = tvTop + (sectionHeight / 6);
        IconConfig iconStyle1 = createIconStyle(tileWidth, tvTop, horizontalGap, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(0), iconStyle1));
        IconConfig iconStyle2 = createIconStyle(tileWidth, tvTop, xStep1, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(1), iconStyle2));
        IconConfig iconStyle3 = createIconStyle(tileWidth, tvTop, xStep2, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(2), iconStyle3));
        IconConfig iconStyle4 = createIconStyle(tileWidth, tvTop, xStep3, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(3), iconStyle4));
        IconConfig iconStyle5 = createIconStyle(tileWidth, tvTop, xStep4, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(4), iconStyle5));
        IconConfig iconStyle6 = createIconStyle(tileWidth, tvTop, xStep5, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(5), iconStyle6));
        IconConfig iconStyle7 = createIconStyle(tileWidth, tvTop, xStep6, icY, bgColorList);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, mContent.get(6), iconStyle7));
    }

    /**
     * Creates widget kind 11, half as tall as it is wide, aligned right and one unit down. It is
     * tinted with this theme's fixed colour from getThemeColor rather than displayInfo's colour,
     * and getBackdrop returns it.
     */
    private RelativeLayout createSideTile(Context context, int width, String color) {
        gauge = new com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory().createWidget(11, this.context, activity, width, width, getThemeColor(), displayInfo.getTypeface(), displayInfo.isPreview());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width / 2);
        gauge.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        gauge.setY(unitSize);
        gauge.setBackgroundColor(Color.TRANSPARENT);
        return gauge;
    }

    /**
     * Every icon shares one style: normal design, base at 90% and image at 70% of the cell, shape
     * 2, a visible label and a border value of 70. Only the size and position differ between
     * icons.
     */
    private IconConfig createIconStyle(int width, int height, int x, int y, int[] bgColorList) {
        IconConfig iconStyle = new IconConfig();
        iconStyle.setWidth(width);
        iconStyle.setHeight(height);
        iconStyle.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconStyle.setSpacing(displayInfo.getUnitSize());
        iconStyle.setBaseWidthPercent(90);
        iconStyle.setBaseHeightPercent(90);
        iconStyle.setImageWidthPercent(70);
        iconStyle.setImageHeightPercent(70);
        iconStyle.setFontSize(displayInfo.getLabelFontSize());
        iconStyle.setFontColor(displayInfo.getThemeColor());
        iconStyle.setTypeface(displayInfo.getTypeface());
        iconStyle.setShapeNumber(2);
        iconStyle.setShapeColor(displayInfo.getThemeColor());
        iconStyle.setPreview(displayInfo.isPreview());
        iconStyle.setLabelVisible(true);
        iconStyle.setX(x);
        iconStyle.setY(y);
        iconStyle.setBorderWidth(70);
        iconStyle.setRules(bgColorList);
        return iconStyle;
    }

    /**
     * Builds a square centre tile from four layers: a pulsing sparkle, an inset glyph view, a
     * weather widget of kind 4 at the top and a dial of kind 6 at the bottom. The weather and dial
     * widgets are screenHeight / 12 high, for example 1920 / 4 / 3 = 160. Prefixing the colour
     * with 00 gives it zero alpha, so each background is fully transparent.
     */
    private RelativeLayout createCenterWidget(Context context, int width, String color) {
        RelativeLayout centerTile = new RelativeLayout(context);
        centerTile.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        centerTile.setBackgroundColor(Color.parseColor("#00" + color));
        RelativeLayout sparkleLayer = new SparkleView(context, color, width, width);
        RelativeLayout.LayoutParams sparkleParams = new RelativeLayout.LayoutParams(width, width);
        sparkleLayer.setLayoutParams(sparkleParams);
        sparkleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sparkleLayer.setBackgroundColor(Color.TRANSPARENT);
        centerTile.addView(sparkleLayer);
        // The sparkle grows from 0 to twice its size around its centre over 1 s, then reverses,
        // and repeats forever; it runs only while the animation preference is true, which is the
        // default when the preference is unset.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 2.0f, 0.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setFillAfter(true);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setDuration(1000);
        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            sparkleLayer.startAnimation(scaleAnim);
        } else {
            sparkleLayer.clearAnimation();
        }
        RelativeLayout glyphLayer = new GlyphView(context, activity, width - (unitSize * 2), (width / 2) - unitSize, color);
        RelativeLayout.LayoutParams glyphParams = new RelativeLayout.LayoutParams(width - (unitSize * 2), (width / 2) - unitSize);
        glyphParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        glyphLayer.setLayoutParams(glyphParams);
        // setX and setY place the glyph view's left and top edges at one unit from the tile,
        // overriding the position that centring would give.
        glyphLayer.setX(unitSize);
        glyphLayer.setY(unitSize);
        glyphLayer.setBackgroundColor(Color.TRANSPARENT);
        centerTile.addView(glyphLayer);
        int secondaryHeight = (displayInfo.getScreenHeight() / 4) / 3;
        WidgetFactory widgetFactory = new WidgetFactory();
        RelativeLayout ringWidget = widgetFactory.createWidget(4, context, activity, width, secondaryHeight, displayInfo.getThemeColor(), displayInfo.getTypeface(), displayInfo.isPreview());
        ringWidget.setLayoutParams(new RelativeLayout.LayoutParams(width, secondaryHeight));
        ringWidget.setBackgroundColor(Color.parseColor("#00" + color));
        ((List) weatherWidgets).add(ringWidget);
        centerTile.addView(ringWidget);
        com.lw.hud.cyberlauncher.dial.WidgetFactory dialFactory = new com.lw.hud.cyberlauncher.dial.WidgetFactory();
        // Tinted with this theme's fixed colour; it is kept in dialWidget so getAnimator can
        // return it.
        dialWidget = dialFactory.create(6, context, activity, width, secondaryHeight, getThemeColor(), displayInfo.getTypeface(), displayInfo.isPreview());
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(width, secondaryHeight);
        dialWidget.setLayoutParams(dialParams);
        dialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialWidget.setBackgroundColor(Color.parseColor("#00" + color));
        centerTile.addView(dialWidget);
        return centerTile;
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return switchPanel;
    }

    @Override
    public MeterBase getIconSet() {
        return iconSet;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return weatherWidgets;
    }

    @Override
    public BaseClockView getRenderer() {
        return clockWidget;
    }

    @Override
    public GaugeView getBackdrop() {
        return gauge;
    }

    @Override
    public BaseWidget getAnimator() {
        return dialWidget;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public RelativeLayout buildContent(RelativeLayout presetLayout) {
        screenWidth = displayInfo.getScreenWidth();
        int screenHeight = displayInfo.getScreenHeight();
        // With a width of 1080 this gives a unit of 18, from which margins, paddings and tile
        // offsets are derived.
        unitSize = screenWidth / 60;
        themeColor = displayInfo.getThemeColor();
        typeface = displayInfo.getTypeface();
        int paddingUnit = screenHeight / 20;
        if (!displayInfo.isPreview()) { loadSounds(context); }
        setupHomeLayout(presetLayout);
        View mainView = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Passing homeLayout as the root attaches the inflated views to it and returns the
            // root, so the lookups below search within homeLayout; if no inflater is available,
            // mainView stays null.
            mainView = inflater.inflate(R.layout.main_page_layout, homeLayout);
        }
        canvasView = (RelativeLayout) mainView.findViewById(R.id.canvasLayout);
        canvasView.getLayoutParams().height = screenWidth / 2;
        if (!displayInfo.isPreview()) {
            Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade);
            canvasView.startAnimation(fadeIn);
        }
        // The three canvas widgets are added in this order, so later ones draw over earlier ones:
        // the centre tile, the top-right gauge, then the half-height side widget, all screenWidth
        // / 2 wide.
        canvasView.addView(createCenterWidget(context, screenWidth / 2, themeColor));
        canvasView.addView(createTopRightTile(context, screenWidth / 2, themeColor));
        canvasView.addView(createSideTile(context, screenWidth / 2, themeColor));
        TextView adverLabel = (TextView) mainView.findViewById(R.id.homeText);
        adverLabel.setTextColor(Color.WHITE);
        adverLabel.setBackgroundColor(Color.parseColor("#" + themeColor));
        adverLabel.setPadding(unitSize, unitSize, unitSize, unitSize);
        adverLabel.setTypeface(typeface);
        middleView = (RelativeLayout) mainView.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(middleView, "00000000", themeColor, unitSize / 4, 0);
        middleView.setPadding(unitSize, unitSize, unitSize, unitSize);
        if (!displayInfo.isPreview()) { middleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.box_scale)); }
        // Plays the second sample 700 ms after the build, only in live mode and only when the
        // stored flag is false; the flag defaults to true, and if the samples have not loaded by
        // then, nothing plays.
        if (!displayInfo.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(2);
                }
            }, 700);
        }
        consoleScroll = (ScrollView) mainView.findViewById(R.id.scrollView);
        consoleScroll.fullScroll(android.view.View.FOCUS_DOWN);
        consoleView = (android.widget.TextView) mainView.findViewById(R.id.textView);
        consoleView.setText(Html.fromHtml(consoleContent));
        LauncherHelper.styleTextView(consoleView, 14, displayInfo.getLabelFontSize(), "FFFFFF", typeface, 0);
        // Adds 10 dp of extra spacing and applies a 0.8 multiplier to every console line.
        consoleView.setLineSpacing(TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        consoleView.setMaxLines(Integer.MAX_VALUE);
        consoleView.setBackgroundColor(Color.TRANSPARENT);
        setupSearchBar(mainView);
        if (!displayInfo.isPreview()) { setupAppStrip(mainView); }
        if (!displayInfo.isPreview()) {
            // The keyboard is 55% of the screen width tall, for example 1080 * 55 / 100 = 594
            // pixels, and receives searchEdit as its input target.
            int screenW = displayInfo.getScreenWidth();
            int intH = 55;
            int rowHeight = (screenW * intH) / 100;
            int cardHeight = rowHeight + 0;
            keyboardLayout = (android.widget.LinearLayout) mainView.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = screenW;
            keyboardLayout.getLayoutParams().height = cardHeight;
            RelativeLayout keyboardWrapper = new ThemeKeyboardView(context, screenW, rowHeight, 0, displayInfo.getThemeColor(), displayInfo.getTypeface(), searchEdit);
            RelativeLayout.LayoutParams keyboardParams = new RelativeLayout.LayoutParams(screenW, cardHeight);
            keyboardWrapper.setLayoutParams(keyboardParams);
            keyboardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyboardWrapper.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(keyboardWrapper);
        }
        // Matches layoutAppTiles' section height, for example 540 - 72 = 468, so the panel fits
        // the tile and icon rows computed there.
        int panelHeight = (screenWidth / 2) - (screenWidth / 15);
        settingAppsLayout = (RelativeLayout) mainView.findViewById(R.id.setting_apps_Layout);
        settingAppsLayout.getLayoutParams().height = panelHeight;
        TextView fileSystemTV = new TextView(context);
        // The two header labels are a ninth of the panel tall, about 52 pixels, at the left and
        // right ends, and their text size is screenWidth / 100.
        fileSystemTV.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, panelHeight / 9));
        fileSystemTV.setText(context.getResources().getString(R.string.filesystem));
        fileSystemTV.setGravity(Gravity.CENTER_VERTICAL);
        fileSystemTV.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(fileSystemTV, screenWidth / 100, displayInfo.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(fileSystemTV);
        TextView fileDemoTV = new TextView(context);
        RelativeLayout.LayoutParams demoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, panelHeight / 9);
        fileDemoTV.setLayoutParams(demoParams);
        demoParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        fileDemoTV.setText(context.getResources().getString(R.string.files_location_demo));
        fileDemoTV.setGravity(Gravity.CENTER_VERTICAL);
        fileDemoTV.setPadding(unitSize, 0, unitSize, 0);
        LauncherHelper.styleTextView(fileDemoTV, screenWidth / 100, displayInfo.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(fileDemoTV);
        RelativeLayout lineLayout = new RelativeLayout(context);
        // A one-pixel divider in the theme colour, one unit narrower than the screen, placed
        // directly under the header labels.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(screenWidth - unitSize, 1);
        lineLayout.setLayoutParams(lineParams);
        lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingAppsLayout.addView(lineLayout);
        lineLayout.setBackgroundColor(Color.parseColor("#" + themeColor));
        lineLayout.setY(panelHeight / 9.0f);
        lineLayout.setPadding(unitSize, 0, 0, unitSize);
        if (!displayInfo.isPreview()) {
            // The divider grows horizontally from 30% to full width about its centre, once over 1
            // s, and keeps its final size.
            ScaleAnimation lineScaleAnim = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            lineScaleAnim.setFillAfter(true);
            lineScaleAnim.setDuration(1000);
            lineLayout.startAnimation(lineScaleAnim);
        }
        // Runs after settingAppsLayout is assigned, because the tiles and icons are added to it.
        loadAppIcons();
        if (!displayInfo.isPreview()) {
            new LoadPreviewTask().execute();
        }
        if (!displayInfo.isPreview()) {
            // Each edit re-filters and rebuilds the strip, but only once LoadPreviewTask has
            // created appFilter.
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (appItems != null && appFilter != null) {
                        appFilter.filter(charSequence.toString());
                        refreshAppList();
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // A left swipe over the console opens the keyboard and command strip; up and down
            // swipes keep the base listener's behaviour.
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
            // Replaces the shared log with the default banner and clears the search field, so each
            // live build starts with a fresh console.
            resetConsole();
        }
        return homeLayout;
    }

    @Override
    public String getFontColor() {
        // The remaining overrides return fixed values for this theme, apart from getShapeColor,
        // which forwards getThemeColor.
        return "FFFFFF";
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
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public BaseGauge getMeta() {
        return meta;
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
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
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
    public RelativeLayout buildHeader(RelativeLayout presetLayout) {
        // The header, body and footer builders return null; this theme builds its whole page in
        // buildContent.
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout presetLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout presetLayout) {
        return null;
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
    public String getThemeColor() {
        // Fixed theme colour used by createSideTile, the dial widget and getShapeColor, in
        // contrast to displayInfo's colour used elsewhere.
        return "FF5349";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    @Override
    public int getPosition() {
        return 13;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getWallpaperColorIndex() {
        // Returns the value of the MATCH_PARENT constant, which is -1.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWallpaperNumber() {
        return 16;
    }

    /**
     * The position is fixed at 13 by getPosition, so this setter deliberately stores nothing.
     */
    @Override
    public void setPosition(int position) {

    }

    @Override
    public boolean isAnimated() {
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
    public int getFolderIconSizePercent() {
        return 100;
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
    public int getIconImageWidthPercent() {
        return 60;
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
    public com.lw.hud.cyberlauncher.widget.scheme.ColorScheme getColorScheme() {
        return null;
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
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
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    /**
     * If the keyboard is showing, it switches back to the tile panel; otherwise it clears any
     * search text, which also re-runs the filter. It needs searchEdit from a live build.
     */
    @Override
    public void reset() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            showAppsPanel();
        } else if (searchEdit.getText().length() != 0) {
            searchEdit.setText("");
        }
    }

    /**
     * Only collapses the keyboard and strip back to the tile panel; a non-empty search field is
     * left as it is.
     */
    @Override
    public void apply() {
        if (keyboardLayout != null) {
            if (keyboardLayout.getVisibility() == View.VISIBLE) { showAppsPanel(); }
        }
    }

    /**
     * Fills the shared appItems off the UI thread, then builds the search adapter on the UI thread
     * in onPostExecute; typing has no effect until then.
     */
    public class LoadPreviewTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... someParam) {
            LauncherHelper.loadAllApps(context, appItems);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
        }

        @Override
        protected void onPostExecute(String getStickerId) {
            appFilter = new AppSearchAdapter(context, appItems, themeColor);
        }
    }

    /**
     * Must be called before buildContent. Preview pages take the shared static list for their icon
     * row, while live pages load it in loadAppIcons.
     */
    @Override
    public void setCallback(WeatherViewState infoWidget) {
        this.displayInfo = infoWidget;
        if (infoWidget.isPreview()) {
            this.appList = AppConstants.wallpaperList;
        }
    }

    /**
     * These methods override AsyncTask's without annotations because their signatures match
     * exactly.
     */
    private final class LoadAppsTask extends AsyncTask<String, Void, String> {
        private LoadAppsTask() {
        }

        protected void onPreExecute() {
        }

        /**
         * Reads the app list from the database, closing it after the read, and falls back to
         * AppListLoader when the result is null or empty. The list is cached in the static field
         * so later builds skip loading.
         */
        protected String doInBackground(String... someParam) {
            AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            AppConstants.wallpaperList = appDatabase.getAppInfos(context);
            appDatabase.close();
            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader().loadAll(context);
            }
            return null;
        }

        protected void onProgressUpdate(Void... progress) {
        }

        /**
         * Runs on the UI thread, where it is safe to add the tiles and icons to settingAppsLayout.
         */
        protected void onPostExecute(String result) {
            layoutAppTiles(AppConstants.wallpaperList);
        }
    }
}
