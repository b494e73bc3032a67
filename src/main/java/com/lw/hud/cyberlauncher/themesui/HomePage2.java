/*
 * Builds a launcher home page laid out as a terminal console: a compass gauge with a clock, an
 * animated map dial, an HTML command log, a prompt with a theme keyboard, a row of apps and
 * commands, and a grid of seven command tiles over seven app shortcuts. The host passes a screen
 * config through setCallback, then calls buildContent, which reads sizes and styles from it,
 * inflates the layout and wires every part. Grid tiles and row entries run the same commands, and
 * most of them append a trace through the static logCommand. Static fields hold the console,
 * search field, sound pool and app list, so every instance shares them. In preview mode, sounds,
 * animations, the keyboard, the apps row, listeners and the background app loaders are all
 * skipped.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.tick.GlyphView;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.clock.ClockDialView;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.themesui.spinner.SpinningIconView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;

import java.util.ArrayList;
import java.util.List;

/**
 * Instance fields hold views made during buildContent. Static fields are shared by all instances
 * and by logCommand, so the page built last owns the console, the search field and the sound pool.
 */
public class HomePage2 extends ThemeScreen {

    private Context appContext;
    private Activity hostActivity;
    /**
     * Screen description passed in through setCallback. Nearly every builder reads sizes, colors,
     * typeface and the preview flag from it, so setCallback must run before buildContent.
     */
    private WeatherViewState screenConfig;

    /**
     * Copied from the screen config at the start of buildContent; the builders below size their
     * views from it.
     */
    private int screenWidth;
    /**
     * One sixtieth of the screen width, for example 18 px on a 1080 px screen; it scales paddings,
     * gaps and corner radii throughout.
     */
    private int margin;

    private String themeColor;
    private Typeface typeface;

    /**
     * Set by the pool's load-complete callback; playSound stays silent until then.
     */
    private static boolean soundLoaded;

    /**
     * Sound IDs returned by SoundPool.load in loadSounds and passed to play in playSound.
     */
    private static int devilSoundId;

    private static int typeKeySoundId;

    private static SoundPool soundPool;

    private RelativeLayout rootLayout;

    /**
     * Filled by createSideLayout and handed to the host through getRenderer and getBackdrop.
     */
    private BaseClockView clockView = null;
    private BaseWidget weatherView = null;
    private GaugeView compassView = null;
    private BaseGauge mapView = null;
    private MeterBase statusView = null;
    private List<WeatherWidgetBase> widgetList = new ArrayList<>();

    /**
     * Snapshot of the shared app node list taken in setCallback for preview; populateApps reads
     * its first seven entries.
     */
    private List<MenuNode> cachedApps;
    private RelativeLayout canvasLayout, middleLayout;
    private RelativeLayout appListBase, settingAppsLayout;
    private HorizontalScrollView appScrollView;
    private LinearLayout keyboardLayout;
    private LinearLayout appsContainer;

    /**
     * Static console markup: logCommand appends to it and clearConsole resets it, so the log
     * outlives page rebuilds until it is cleared.
     */
    static String consoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
    private static ScrollView consoleScrollView;
    private static TextView consoleTextView;
    /**
     * Starting console markup that clearConsole restores.
     */
    private String defaultConsoleHtml =
            "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";

    /**
     * Created on the main thread when ThemeIconLoadTask finishes; while it is null, the search
     * watcher does nothing.
     */
    private AppSearchAdapter appsAdapter;

    private SwitchPanel headerComponent;

    /**
     * Static search field bound in setupSearchBar outside preview; it is also handed to
     * ThemeKeyboardView and cleared by clearConsole and reset.
     */
    static EditText searchEditText;

    /**
     * Static list of installed apps, filled in the background by ThemeIconLoadTask and rendered as
     * row entries by refreshAppList.
     */
    private static ArrayList<AppInfo> appList = new ArrayList<>();

    private SharedPreferences preferences;

    /**
     * Stores both contexts and reads shared preferences, which are later checked for the animation
     * toggle and a dialog flag; no views are built until buildContent.
     */
    public HomePage2(Context context, Activity activity) {
        this.appContext = context;
        this.hostActivity = activity;
        preferences = LauncherHelper.getPreferences(context);
    }

    /**
     * Builds a square of side width aligned to the parent's right edge. The compass gauge fills
     * it, and a clock half as wide and a quarter of that tall sits centered at the top, pushed
     * down by one margin. With width 540 the clock is 270 by 67 px. Backgrounds use "#00" plus the
     * color, a zero alpha, so they are transparent. The gauge takes the fixed getThemeColor value,
     * while the clock takes the configured color.
     */
    private RelativeLayout createSideLayout(Context context, int width, String str) {
        int height = width;
        RelativeLayout relativeLayout = new RelativeLayout(this.appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.parseColor("#00" + str));
        this.compassView = new WidgetFactory().createWidget(4, this.appContext, this.hostActivity, width, height, getThemeColor(), this.screenConfig.getTypeface(), this.screenConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
        this.compassView.setLayoutParams(layoutParams2);
        this.compassView.setBackgroundColor(Color.parseColor("#00" + str));
        relativeLayout.addView(this.compassView);
        int i = width / 2;
        ClockViewFactory clockViewFactory = new ClockViewFactory();
        Context context2 = this.appContext;
        Activity activity = this.hostActivity;
        this.clockView = clockViewFactory.createView(4, context2, activity, i, i / 4, this.screenConfig.getThemeColor(), this.screenConfig.getTypeface(), this.screenConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i, i / 4);
        this.clockView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.clockView.setBackgroundColor(Color.parseColor("#00" + str));
        this.clockView.setY((float) this.margin);
        relativeLayout.addView(this.clockView);
        return relativeLayout;
    }

    /**
     * In preview, the root is a wallpaper style layout sized to the full screen, and the passed
     * layout is added into it if it is not null. Otherwise the root is a bare layout as wide as
     * the screen, and the passed layout is not attached. buildContent inflates the page into this
     * root, so it must exist first.
     */
    private void setupRootLayout(RelativeLayout relativeLayout) {
        if (this.screenConfig.isPreview()) {
            this.rootLayout = StyleFactory.createStyle(this.screenConfig.getWallpaperNumber(), this.appContext, this.screenConfig.getScreenWidth(), this.screenConfig.getScreenHeight(), this.screenConfig.getThemeColor(), this.hostActivity, this.screenConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenConfig.getScreenWidth(), this.screenConfig.getScreenHeight());
            this.rootLayout.setLayoutParams(layoutParams);
            this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout relativeLayout2 = this.rootLayout;
            if (relativeLayout != null) {
                relativeLayout2.addView(relativeLayout);
                return;
            }
            return;
        }
        this.rootLayout = new RelativeLayout(this.appContext);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenConfig.getScreenWidth(), -1));
    }

    /**
     * Creates the static pool and starts loading two raw sounds. Loading is asynchronous: the IDs
     * exist at once, but playback waits for soundLoaded. Only called outside preview.
     */
    private void loadSounds(Context context) {
        soundPool = new SoundPool(5, 3, 0);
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
     * Switches from the tile grid to the apps row and keyboard. The row is emptied and refilled
     * with the seven command entries only; app entries appear once typing triggers refreshAppList.
     */
    private void showKeyboard() {
        this.settingAppsLayout.setVisibility(View.GONE);
        this.appListBase.setVisibility(View.VISIBLE);
        this.keyboardLayout.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = this.appsContainer;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        addMenuItems();
    }

    /**
     * Code 1 plays the key sound and code 2 the other sound. Any other code, or a call before a
     * load has completed, plays nothing. The call uses left volume 0, right volume 0.1, priority
     * 1, no loop and normal rate.
     */
    private static void playSound(int i) {
        if (soundLoaded) {
            if (i == 1) {
                soundPool.play(typeKeySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            } else if (i == 2) {
                soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Restores both the shown text and the static markup, so the next logCommand appends to the
     * short default. It then empties the search field, which also fires any attached text watcher.
     */
    private void clearConsole() {
        consoleTextView.setText(Html.fromHtml(this.defaultConsoleHtml));
        consoleHtml = this.defaultConsoleHtml;
        searchEditText.setText("");
    }

    /**
     * Plays the key sound and clears the console and search text, then starts the splash activity
     * from the app context.
     */
    private void restartApp() {
        playSound(1);
        clearConsole();
        Intent launchIntentForPackage = new Intent(this.appContext, SplashActivity.class);
        launchIntentForPackage.addFlags(268435456);
        this.appContext.startActivity(launchIntentForPackage);
    }

    /**
     * Builds one tile of the command grid: a box i wide and i2 tall at x i3 and y i4. The box
     * holds a square icon i wide, tinted with i6 and padded by i5, with the label str2 at its
     * bottom. str is a fixed key compared case-insensitively on click, and unknown keys do
     * nothing. Every key except Clear and Restart logs a command trace after acting.
     */
    private RelativeLayout createMenuButton(int i, int i2, int i3, int i4, int i5, int i6, final String str, String str2, int i7) {
        int i8 = i;
        RelativeLayout relativeLayout = new RelativeLayout(this.appContext);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(i8, i2));
        float f = (float) i3;
        relativeLayout.setX(f);
        float f2 = (float) i4;
        relativeLayout.setY(f2);
        ImageView imageView = new ImageView(this.appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i8, i8);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(i7);
        imageView.setColorFilter(i6);
        relativeLayout.addView(imageView);
        imageView.setPadding(i5, i5, i5, i5);
        TextView textView = new TextView(this.appContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, this.margin / 4, 0, this.margin / 4);
        textView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setText(str2);
        textView.setGravity(Gravity.CENTER);
        relativeLayout.addView(textView);
        LauncherHelper.styleTextView(textView, 8, this.screenConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (str.equalsIgnoreCase("Apps")) {
                    HomePage2.playSound(1);
                    // The view pager may be absent; the page switch is then skipped, but the
                    // command is still logged.
                    if (HomePage2.this.screenConfig.getViewPager() != null) {
                        HomePage2.this.screenConfig.getViewPager().setCurrentItem(1);
                    }
                    HomePage2.logCommand("com.lw.apps");
                } else if (str.equalsIgnoreCase("Config")) {
                    HomePage2.playSound(1);
                    LauncherHelper.openSettings(HomePage2.this.appContext);
                    HomePage2.logCommand("com.lw.config");
                } else if (str.equalsIgnoreCase("Themes")) {
                    HomePage2.playSound(1);
                    HomePage2.this.appContext.startActivity(new Intent(HomePage2.this.appContext, ThemeActivity.class));
                    HomePage2.logCommand("com.lw.newthemes");
                } else if (str.equalsIgnoreCase("Keyboard")) {
                    HomePage2.playSound(1);
                    HomePage2.this.showKeyboard();
                    HomePage2.logCommand("com.lw.keyboard");
                } else if (str.equalsIgnoreCase("Wallpaper")) {
                    HomePage2.playSound(1);
                    HomePage2.this.appContext.startActivity(new Intent(HomePage2.this.appContext, WallpaperActivity.class));
                    HomePage2.logCommand("com.lw.simplewallpaper");
                } else if (str.equalsIgnoreCase("Clear")) {
                    HomePage2.playSound(1);
                    HomePage2.this.clearConsole();
                } else if (str.equalsIgnoreCase("Restart")) {
                    // restartApp plays its own sound, so none is played here.
                    HomePage2.this.restartApp();
                }
            }
        });
        return relativeLayout;
    }

    /**
     * Sizes the prompt row to four unit sizes, for example 40 px when the unit is 10, and labels
     * it with the guest string plus ":~ ". Outside preview it binds the static search field,
     * focuses it with empty text and a faded hint, and makes the overlay above it open the theme
     * keyboard on tap. In preview none of the field setup runs.
     */
    private void setupSearchBar(View view) {
        View view2 = view;
        RelativeLayout relativeLayout = (RelativeLayout) view2.findViewById(R.id.searchETBase);
        int pageWidth = this.screenConfig.getUnitSize() * 4;
        relativeLayout.getLayoutParams().height = pageWidth;
        TextView textView = (TextView) view2.findViewById(R.id.guest_TV);
        textView.getLayoutParams().height = pageWidth;
        textView.setText(this.appContext.getResources().getString(R.string.guest) + ":~ ");
        textView.setTextColor(Color.parseColor("#" + this.themeColor));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(textView, 12, this.screenConfig.getLabelFontSize(), "FFFFFF", this.typeface, 0);
        if (!this.screenConfig.isPreview()) {
            EditText editText = (EditText) view2.findViewById(R.id.searchEt1);
            searchEditText = editText;
            editText.getLayoutParams().height = pageWidth;
            searchEditText.requestFocus();
            searchEditText.setClickable(false);
            // The second requestFocus call decides whether the window's soft input mode is
            // changed.
            if (searchEditText.requestFocus()) {
                this.hostActivity.getWindow().setSoftInputMode(3);
            }
            searchEditText.setText("");
            searchEditText.setHint(this.appContext.getResources().getString(R.string.search));
            searchEditText.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchEditText, 12, this.screenConfig.getLabelFontSize(), "FFFFFF", this.typeface, 0);
            RelativeLayout relativeLayout2 = (RelativeLayout) view2.findViewById(R.id.editTextForeHead);
            relativeLayout2.getLayoutParams().height = pageWidth;
            relativeLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomePage2.this.showKeyboard();
                }
            });
        }
    }

    /**
     * Sizes the apps row to one fifteenth of the width, 72 px on a 1080 px screen. A back arrow,
     * turned half a circle, fills the left square and closes the panel. The scroller starts right
     * after it and spans the rest minus two margins: 1080 - 72 - 36 = 972 px. The scroller gets
     * the horizontal container that refreshAppList and addMenuItems fill. This runs only outside
     * preview, so appsContainer stays null in preview.
     */
    private void setupAppsBar(View view) {
        int i = this.screenWidth / 15;
        this.appListBase = (RelativeLayout) view.findViewById(R.id.appListViewBase);
        this.appListBase.setBackgroundColor(Color.parseColor("#00000000"));
        this.appListBase.getLayoutParams().height = i;
        ImageView imageView = (ImageView) view.findViewById(R.id.back_Arrow);
        imageView.getLayoutParams().width = i;
        imageView.getLayoutParams().height = i;
        imageView.setImageResource(R.drawable.arrow);
        imageView.setRotation(180.0f);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePage2.this.hideAppsPanel();
            }
        });
        this.appScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_appView);
        this.appScrollView.getLayoutParams().width = (this.screenWidth - i) - (this.margin * 2);
        this.appScrollView.setX((float) i);
        this.appsContainer = new LinearLayout(this.appContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.appsContainer.setLayoutParams(layoutParams);
        this.appScrollView.addView(this.appsContainer);
    }

    // Appends a styled command trace to the console and scrolls it to the bottom.
    public static void logCommand(String str) {
        // The block shows the time as HH:mm:ss, the current seconds as an id and the passed
        // command name. consoleHtml grows with each call until clearConsole resets it. This needs
        // buildContent to have bound the static console views first.
        consoleHtml += "<font COLOR='#FFFFFF'><br>>_  </font><font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" + "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font><font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " + LauncherHelper.formatCurrentDate("ss") + "/exe= " + str + "</font>" + "<font COLOR='#FFFFFF'>&ensp; } ]</font>" + "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
        consoleTextView.setText(Html.fromHtml(consoleHtml));
        // The scroll is posted 180 ms later so it runs after the new text has been laid out;
        // scrolling at once would measure the old height.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomePage2.consoleScrollView.fullScroll(130);
            }
        }, 180);
    }

    /**
     * Rebuilds the row from the static appList: one entry per app, tagged with its activity name,
     * which the click handler reads back to launch it, followed by the seven command entries. With
     * an empty list the row stays empty, without commands. It does nothing until setupAppsBar has
     * made the container. Any exception is printed and dropped, leaving the row as far as it got.
     */
    private void refreshAppList() {
        try {
            int i = this.screenWidth / 15;
            LinearLayout linearLayout = this.appsContainer;
            if (linearLayout != null) {
                linearLayout.removeAllViews();
                this.appScrollView.fullScroll(17);
                if (appList.size() != 0) {
                    for (AppInfo appInfo : appList) {
                        TextView appItem = createMenuItem(appInfo.getAppName(), appInfo.getPackageName(), 0);
                        appItem.setTag(appInfo.getActivityName());
                        this.appsContainer.addView(appItem);
                    }
                    addMenuItems();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the command entries Apps, Config, Themes, Keyboard, Wallpapers, Clear and Restart
     * with codes 1 to 7, which the click switch in createMenuItem maps to actions. It scrolls the
     * row back but does not clear it, so callers empty the container first.
     */
    private void addMenuItems() {
        int i = this.screenWidth / 15;
        if (this.appsContainer != null) {
            this.appScrollView.fullScroll(17);
            this.appsContainer.addView(createMenuItem("Apps", "", 1));
            this.appsContainer.addView(createMenuItem("Config", "", 2));
            this.appsContainer.addView(createMenuItem("Themes", "", 3));
            this.appsContainer.addView(createMenuItem("Keyboard", "", 4));
            this.appsContainer.addView(createMenuItem("Wallpapers", "", 5));
            this.appsContainer.addView(createMenuItem("Clear", "", 6));
            this.appsContainer.addView(createMenuItem("Restart", "", 7));
        }
    }

    /**
     * Builds a rounded, outlined label for the apps row. Code 0 means an installed app: str2 is
     * its package and the view tag its activity, and both go to the launcher helper. Codes 1 to 7
     * run the same commands as the grid tiles but play no sound, except through restartApp.
     * Unknown codes do nothing.
     */
    private TextView createMenuItem(String str, final String str2, final int i) {
        TextView textView = new TextView(this.appContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        // Margins are set after setLayoutParams, but it is the same params object, so they still
        // apply at layout.
        layoutParams.setMargins(this.margin, 0, 0, 0);
        textView.setText(str);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(this.margin, 0, this.margin, 0);
        LauncherHelper.styleTextView(textView, 14, this.screenConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        LauncherHelper.setRoundedViewBackground(textView, "00000000", this.themeColor, this.margin / 4, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (i) {
                    case 0:
                        LauncherHelper.launchAppChecked(HomePage2.this.appContext, HomePage2.this.hostActivity, str2, (String) view.getTag(), null);
                        HomePage2.logCommand("com.lw.apps");
                        return;
                    case 1:
                        if (HomePage2.this.screenConfig.getViewPager() != null) {
                            HomePage2.this.screenConfig.getViewPager().setCurrentItem(1);
                        }
                        HomePage2.logCommand("com.lw.apps");
                        return;
                    case 2:
                        LauncherHelper.openSettings(HomePage2.this.appContext);
                        HomePage2.logCommand("com.lw.config");
                        return;
                    case 3:
                        HomePage2.this.appContext.startActivity(new Intent(HomePage2.this.appContext, ThemeActivity.class));
                        HomePage2.logCommand("com.lw.newthemes");
                        return;
                    case 4:
                        HomePage2.this.showKeyboard();
                        HomePage2.logCommand("com.lw.keyboard");
                        return;
                    case 5:
                        HomePage2.this.appContext.startActivity(new Intent(HomePage2.this.appContext, WallpaperActivity.class));
                        HomePage2.logCommand("com.lw.simplewallpaper");
                        return;
                    case 6:
                        HomePage2.this.clearConsole();
                        return;
                    case 7:
                        HomePage2.this.restartApp();
                        return;
                    default:
                        return;
                }
            }
        });
        return textView;
    }

    /**
     * Builds the square map dial of side i. It stacks a clock dial filling the square, a glyph
     * panel inset by the unit i2 and half as tall, a spinning icon layer, a box holding a bouncing
     * marker, and a one-line map label near the top. With i = 540 and i2 = 10: the glyph panel is
     * 520 by 260, the marker box 432 by 270, the marker 54 px square and the label 405 by 67.
     */
    private RelativeLayout createMapLayout(Context context, int i, String str, int i2) {
        final Context context2 = context;
        final int i3 = i;
        RelativeLayout relativeLayout = new RelativeLayout(context2);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(i3, i3));
        relativeLayout.setBackgroundColor(Color.parseColor("#00" + this.themeColor));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i3);
        RelativeLayout clockDialView = new ClockDialView(context2, this.themeColor, i, i);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockDialView.setLayoutParams(layoutParams);
        clockDialView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(clockDialView);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i3 - (i2 * 2), (i3 / 2) - i2);
        RelativeLayout glyphView = new GlyphView(context2, this.hostActivity, i3 - (i2 * 2), (i3 / 2) - i2, this.themeColor);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        glyphView.setLayoutParams(layoutParams2);
        glyphView.setX((float) i2);
        glyphView.setY((float) i2);
        glyphView.setBackgroundColor(Color.TRANSPARENT);
        clockDialView.addView(glyphView);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i3, i3);
        RelativeLayout spinningIconView = new SpinningIconView(this.appContext, i, i, this.themeColor);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        spinningIconView.setLayoutParams(layoutParams3);
        spinningIconView.setBackgroundColor(Color.TRANSPARENT);
        clockDialView.addView(spinningIconView);
        // The rotation pivots on the center, i3 / 2 on both axes, and repeats forever at ten
        // seconds per turn; the linear interpolator keeps the speed even.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, (float) (i3 / 2), (float) (i3 / 2));
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // The animation preference defaults to true, so the layer spins unless animations were
        // turned off.
        if (this.preferences.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            spinningIconView.startAnimation(rotateAnimation);
        } else {
            spinningIconView.clearAnimation();
        }
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i3 - (i3 / 5), i3 / 2);
        RelativeLayout relativeLayout2 = new RelativeLayout(context2);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout2.setLayoutParams(layoutParams4);
        relativeLayout2.setBackgroundColor(Color.parseColor("#00" + this.themeColor));
        relativeLayout.addView(relativeLayout2);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i3 / 10, i3 / 10);
        final ImageView imageView = new ImageView(context2);
        imageView.setLayoutParams(layoutParams5);
        imageView.setImageResource(R.drawable.location);
        relativeLayout2.addView(imageView);
        final Animation loadAnimation = AnimationUtils.loadAnimation(context2, R.anim.location_translate);
        if (this.preferences.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            imageView.startAnimation(loadAnimation);
        } else {
            imageView.clearAnimation();
        }
        // Restart the location marker animation each time it ends.
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting from the end callback makes the marker loop. The callback only fires
                // after a first start, so with animations off the marker stays still.
                imageView.startAnimation(loadAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        TextView textView = new TextView(this.appContext);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(i3 - (i3 / 4), i3 / 8);
        textView.setLayoutParams(layoutParams6);
        layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setTextColor(-1);
        textView.setBackgroundColor(Color.parseColor("#00" + this.themeColor));
        textView.setPadding(i2, 0, i2, 0);
        textView.setTypeface(this.typeface);
        textView.setGravity(Gravity.CENTER);
        textView.setText(this.appContext.getResources().getString(R.string.map));
        textView.setMaxLines(1);
        // The label sits three units below the top of the square and is centered horizontally;
        // long text is cut with an ellipsis.
        textView.setY((float) (i2 * 3));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    /**
     * Reverses showKeyboard: hides the row and keyboard, shows the tile grid again and empties the
     * row. It needs the views that only non-preview builds create.
     */
    private void hideAppsPanel() {
        this.appListBase.setVisibility(View.GONE);
        this.keyboardLayout.setVisibility(View.GONE);
        this.settingAppsLayout.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = this.appsContainer;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
    }

    /**
     * Chooses the source for the seven shortcut icons. Preview uses the snapshot from setCallback.
     * Otherwise, an already loaded shared list is used at once, and a null one is loaded by
     * AppListLoadTask, which calls populateApps when it is done.
     */
    private void loadAppIcons() {
        if (this.screenConfig.isPreview()) {
            populateApps(this.cachedApps);
        } else if (AppConstants.wallpaperList == null) {
            new AppListLoadTask().execute(new String[0]);
        } else {
            populateApps(AppConstants.wallpaperList);
        }
    }

    /**
     * Lays out two rows of seven columns in settingAppsLayout: command tiles on top, and shortcuts
     * for list entries 0 to 6 below, so the list must hold at least seven nodes. The gap i3 is 2%
     * of the width, and the column width i4 splits what remains after eight gaps. For 1080 px: gap
     * 21, width (1080 - 168) / 7 = 130, tile height 162, top offset 468 / 8 = 58.
     */
    private void populateApps(List<MenuNode> list) {
        int i = this.screenWidth;
        int i2 = (i / 2) - (i / 15);
        int i3 = (i * 2) / 100;
        int i4 = (i - (i3 * 8)) / 7;
        int i6 = (i4 * 125) / 100;
        int i7 = i2 / 8;

        this.settingAppsLayout.addView(createMenuButton(i4, i6, i3, i7, this.margin, -1, "Apps", this.appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
        // Column k starts at (k + 1) gaps plus k widths: 172 for the second column, 323 for the
        // third, up to 21 * 7 + 130 * 6 = 927 for the seventh, which ends at 1057.
        int i8 = (i3 * 2) + i4;
        this.settingAppsLayout.addView(createMenuButton(i4, i6, i8, i7, this.margin, Color.parseColor("#" + this.themeColor), "Config", this.appContext.getResources().getString(R.string.config), R.drawable.settings));
        int i9 = (i3 * 3) + (i4 * 2);
        // From Themes onward the icon padding is one and a half margins instead of one, for
        // example 27 px instead of 18.
        this.settingAppsLayout.addView(createMenuButton(i4, i6, i9, i7, (this.margin * 3) / 2, Color.parseColor("#" + this.themeColor), "Themes", this.appContext.getResources().getString(R.string.themes), R.drawable.set_theme));
        int i10 = (i3 * 4) + (i4 * 3);
        this.settingAppsLayout.addView(createMenuButton(i4, i6, i10, i7, (this.margin * 3) / 2, Color.parseColor("#" + this.themeColor), "Keyboard", this.appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));
        int i11 = (i3 * 5) + (i4 * 4);
        this.settingAppsLayout.addView(createMenuButton(i4, i6, i11, i7, (this.margin * 3) / 2, Color.parseColor("#" + this.themeColor), "Wallpaper", this.appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
        int i12 = (i3 * 6) + (i4 * 5);
        this.settingAppsLayout.addView(createMenuButton(i4, i6, i12, i7, (this.margin * 3) / 2, Color.parseColor("#" + this.themeColor), "Clear", this.appContext.getResources().getString(R.string.clear), R.drawable.clear));
        int i13 = (i3 * 7) + (i4 * 6);
        this.settingAppsLayout.addView(createMenuButton(i4, i6, i13, i7, (this.margin * 3) / 2, Color.parseColor("#" + this.themeColor), "Restart", this.appContext.getResources().getString(R.string.restart), R.drawable.restart));
        int[] extras = new int[0];
        // Shortcuts are 145% of the column width tall, 188 px for width 130. They sit at a sixth
        // of the grid height plus that height: 78 + 188 = 266 for a 468 px grid, so they end at
        // 454, inside the grid.
        int i14 = (i4 * 145) / 100;
        int i15 = (i2 / 6) + i14;
        IconConfig iconConfig = createIconParams(i4, i14, i3, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(0), iconConfig));
        IconConfig iconConfig2 = createIconParams(i4, i14, i8, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(1), iconConfig2));
        IconConfig iconConfig3 = createIconParams(i4, i14, i9, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(2), iconConfig3));
        IconConfig iconConfig4 = createIconParams(i4, i14, i10, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(3), iconConfig4));
        IconConfig iconConfig5 = createIconParams(i4, i14, i11, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(4), iconConfig5));
        IconConfig iconConfig6 = createIconParams(i4, i14, i12, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(5), iconConfig6));
        IconConfig iconConfig7 = createIconParams(i4, i14, i13, i15, extras);
        this.settingAppsLayout.addView(LauncherHelper.createIconLayout(this.appContext, this.hostActivity, list.get(6), iconConfig7));
    }

    /**
     * Bundles the fixed look used for every shortcut: 90% base, 70% image, shape 2 in the
     * configured color, label shown and the unit size as spacing. It adds the size, position and
     * layout rules it is given.
     */
    private IconConfig createIconParams(int i, int i2, int i3, int i4, int[] iArr) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.setWidth(i);
        iconConfig.setHeight(i2);
        iconConfig.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconConfig.setSpacing(this.screenConfig.getUnitSize());
        iconConfig.setBaseWidthPercent(90);
        iconConfig.setBaseHeightPercent(90);
        iconConfig.setImageWidthPercent(70);
        iconConfig.setImageHeightPercent(70);
        iconConfig.setFontSize(this.screenConfig.getLabelFontSize());
        iconConfig.setFontColor(this.screenConfig.getThemeColor());
        iconConfig.setTypeface(this.screenConfig.getTypeface());
        iconConfig.setShapeNumber(2);
        iconConfig.setShapeColor(this.screenConfig.getThemeColor());
        iconConfig.setPreview(this.screenConfig.isPreview());
        iconConfig.setLabelVisible(true);
        iconConfig.setX(i3);
        iconConfig.setY(i4);
        iconConfig.setBorderWidth(70);
        iconConfig.setRules(iArr);
        return iconConfig;
    }

    /**
     * Wraps the map dial in a transparent square of side i; the dial itself colors its parts from
     * the themeColor field.
     */
    private RelativeLayout createMapPanel(Context context, int i, String str) {
        RelativeLayout relativeLayout = new RelativeLayout(this.appContext);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(i, i));
        relativeLayout.setBackgroundColor(Color.parseColor("#00" + str));
        relativeLayout.addView(createMapLayout(this.appContext, i, this.screenConfig.getThemeColor(), this.screenConfig.getUnitSize()));
        return relativeLayout;
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return this.headerComponent;
    }

    @Override
    public MeterBase getIconSet() {
        return this.statusView;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return this.widgetList;
    }

    /**
     * If the keyboard layout exists and is showing, it closes the apps panel. Otherwise it clears
     * the search text when that is not already empty, which reads the static field that
     * setupSearchBar binds outside preview.
     */
    @Override
    public void reset() {
        LinearLayout linearLayout = this.keyboardLayout;
        if (linearLayout == null || linearLayout.getVisibility() != 0) {
            if (searchEditText.getText().length() != 0) {
                searchEditText.setText("");
            }
        } else {
            hideAppsPanel();
        }
    }

    /**
     * Only closes the apps panel when the keyboard is showing; otherwise it does nothing.
     */
    @Override
    public void apply() {
        LinearLayout linearLayout = this.keyboardLayout;
        if (linearLayout != null && linearLayout.getVisibility() == 0) {
            hideAppsPanel();
        }
    }

    /**
     * Stores the config that buildContent and every builder read. In preview it also snapshots the
     * shared app node list, which is still null if nothing has loaded it yet.
     */
    @Override
    public void setCallback(WeatherViewState weatherViewState) {
        this.screenConfig = weatherViewState;
        if (weatherViewState.isPreview()) {
            this.cachedApps = AppConstants.wallpaperList;
        }
    }

    @Override
    public GaugeView getBackdrop() {
        return this.compassView;
    }

    @Override
    public BaseClockView getRenderer() {
        return this.clockView;
    }

    @Override
    public BaseWidget getAnimator() {
        return this.weatherView;
    }

    /**
     * Same fixed value as getThemeColor.
     */
    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public BaseGauge getMeta() {
        return this.mapView;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public int getIconShapeNumber() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * A hex string without "#". Callers prefix "#" for an opaque color or "#00" for a fully
     * transparent one, since parseColor reads eight digits with the alpha first.
     */
    @Override
    public String getThemeColor() {
        return "fcff02";
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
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
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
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
    public String getIconDesignType() {
        return null;
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    /**
     * Fixed slot; setPosition ignores its argument, so this value does not change.
     */
    @Override
    public int getPosition() {
        return 6;
    }

    @Override
    public void setPosition(int i) {
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public int getWallpaperNumber() {
        return 12;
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
    public int getIconImageWidthPercent() {
        return 60;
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
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
    }

    @Override
    public boolean isSelected() {
        return true;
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
    public boolean isFocusable() {
        return false;
    }

    @Override
    public boolean isAnimated() {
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
    public boolean load() {
        return true;
    }

    /**
     * Builds the page in a fixed order. It reads sizes and styles from the config, makes the root
     * and inflates the layout into it. It then fills the dial strip, console, prompt, apps row,
     * keyboard and tile grid, and finally starts the loaders and listeners. Returns the root.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public RelativeLayout buildContent(RelativeLayout relativeLayout) {
        this.screenWidth = this.screenConfig.getScreenWidth();
        int cityIndex = this.screenConfig.getScreenHeight();
        // The builders below read margin, themeColor and typeface from fields, so these
        // assignments must come first.
        this.margin = this.screenWidth / 60;
        this.themeColor = this.screenConfig.getThemeColor();
        this.typeface = this.screenConfig.getTypeface();
        int i = cityIndex / 20;
        if (!this.screenConfig.isPreview()) {
            loadSounds(this.appContext);
        }
        setupRootLayout(relativeLayout);
        LayoutInflater layoutInflater = (LayoutInflater) this.appContext.getSystemService("layout_inflater");
        // Inflating with the root as parent attaches the layout to rootLayout and returns that
        // root, so the findViewById calls below search the whole page.
        View view = layoutInflater != null ? layoutInflater.inflate(R.layout.main_page_layout, this.rootLayout) : null;
        this.canvasLayout = (RelativeLayout) view.findViewById(R.id.canvasLayout);
        // The dial strip is half the screen width tall; the side layout and the map panel are
        // squares of that size, and the side one is aligned right.
        this.canvasLayout.getLayoutParams().height = this.screenWidth / 2;
        if (!this.screenConfig.isPreview()) {
            this.canvasLayout.startAnimation(AnimationUtils.loadAnimation(this.appContext, R.anim.fade));
        }
        this.canvasLayout.addView(createSideLayout(this.appContext, this.screenWidth / 2, this.themeColor));
        this.canvasLayout.addView(createMapPanel(this.appContext, this.screenWidth / 2, this.themeColor));
        TextView textView = (TextView) view.findViewById(R.id.homeText);
        textView.setTextColor(-1);
        textView.setBackgroundColor(Color.parseColor("#" + this.themeColor));
        textView.setPadding(this.margin, this.margin, this.margin, this.margin);
        textView.setTypeface(this.typeface);
        this.middleLayout = (RelativeLayout) view.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(this.middleLayout, "00000000", this.themeColor, this.margin / 4, 0);
        this.middleLayout.setPadding(this.margin, this.margin, this.margin, this.margin);
        if (!this.screenConfig.isPreview()) {
            this.middleLayout.startAnimation(AnimationUtils.loadAnimation(this.appContext, R.anim.box_scale));
        }
        if (!this.screenConfig.isPreview()) {
            // The second sound plays 700 ms after the build, only when the stored flag is false; a
            // missing flag counts as true and skips it.
            if (!this.preferences.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HomePage2.playSound(2);
                    }
                }, 700);
            }
        }
        // The static console views are rebound on every build, so logCommand writes to the page
        // built last, and the existing static markup is shown again.
        consoleScrollView = (ScrollView) view.findViewById(R.id.scrollView);
        consoleScrollView.fullScroll(130);
        consoleTextView = (TextView) view.findViewById(R.id.textView);
        consoleTextView.setText(Html.fromHtml(consoleHtml));
        LauncherHelper.styleTextView(consoleTextView, 14, this.screenConfig.getLabelFontSize(), "FFFFFF", this.typeface, 0);
        consoleTextView.setLineSpacing(TypedValue.applyDimension(1, 10.0f, this.appContext.getResources().getDisplayMetrics()), 0.8f);
        consoleTextView.setMaxLines(Integer.MAX_VALUE);
        consoleTextView.setBackgroundColor(Color.TRANSPARENT);
        // setupSearchBar must run before the keyboard is made, since ThemeKeyboardView is handed
        // the static search field it binds.
        setupSearchBar(view);
        if (!this.screenConfig.isPreview()) {
            setupAppsBar(view);
        }
        if (!this.screenConfig.isPreview()) {
            int tabIndex = this.screenConfig.getScreenWidth();
            // The keyboard is the full width and 55% of it tall, 594 px on a 1080 px screen.
            int charSequenceIndex = (tabIndex * 55) / 100;
            this.keyboardLayout = (LinearLayout) view.findViewById(R.id.keyboard);
            this.keyboardLayout.getLayoutParams().width = tabIndex;
            this.keyboardLayout.getLayoutParams().height = charSequenceIndex + 0;
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(tabIndex, charSequenceIndex);
            RelativeLayout themeKeyboardView = new ThemeKeyboardView(this.appContext, tabIndex, charSequenceIndex, 0, this.screenConfig.getThemeColor(), this.screenConfig.getTypeface(), searchEditText);
            themeKeyboardView.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            themeKeyboardView.setBackgroundColor(Color.TRANSPARENT);
            this.keyboardLayout.addView(themeKeyboardView);
        }
        int i2 = this.screenWidth;
        // The grid height is half the width minus a fifteenth, 540 - 72 = 468 on 1080.
        // populateApps repeats this figure for its spacing, and a ninth of it, 52 px, sizes the
        // two title lines and places the divider.
        int i3 = (i2 / 2) - (i2 / 15);
        this.settingAppsLayout = (RelativeLayout) view.findViewById(R.id.setting_apps_Layout);
        this.settingAppsLayout.getLayoutParams().height = i3;
        int i4 = 1;
        TextView textView2 = new TextView(this.appContext);
        textView2.setLayoutParams(new RelativeLayout.LayoutParams(-2, i3 / 9));
        textView2.setText(this.appContext.getResources().getString(R.string.filesystem));
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        textView2.setPadding(this.margin, 0, this.margin, 0);
        LauncherHelper.styleTextView(textView2, i2 / 100, this.screenConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        this.settingAppsLayout.addView(textView2);
        TextView textView3 = new TextView(this.appContext);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, i3 / 9);
        textView3.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END);
        textView3.setText(this.appContext.getResources().getString(R.string.files_location_demo));
        textView3.setGravity(Gravity.CENTER_VERTICAL);
        textView3.setPadding(this.margin, 0, this.margin, 0);
        LauncherHelper.styleTextView(textView3, this.screenWidth / 100, this.screenConfig.getLabelFontSize(), this.themeColor, this.typeface, 0);
        this.settingAppsLayout.addView(textView3);
        // One-pixel divider, the screen width minus one margin wide, set just below the titles.
        RelativeLayout relativeLayout2 = new RelativeLayout(this.appContext);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(this.screenWidth - this.margin, 1);
        relativeLayout2.setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.settingAppsLayout.addView(relativeLayout2);
        relativeLayout2.setBackgroundColor(Color.parseColor("#" + this.themeColor));
        relativeLayout2.setY(i3 / 9.0f);
        relativeLayout2.setPadding(this.margin, 0, 0, this.margin);
        if (!this.screenConfig.isPreview()) {
            // Outside preview the divider grows sideways from 30% to full width over one second
            // and keeps its final size.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, i4, 0.5f, i4, 1.0f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(1000);
            relativeLayout2.startAnimation(scaleAnimation);
        }
        // settingAppsLayout must be assigned before this call, because populateApps adds into it,
        // possibly later from a background task's completion.
        loadAppIcons();
        if (!this.screenConfig.isPreview()) {
            // Fills the static app list and creates the search adapter; until it finishes, typing
            // does not refresh the row.
            new ThemeIconLoadTask().execute(new String[0]);
        }
        if (!this.screenConfig.isPreview()) {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Filters through the adapter with the full current text, then rebuilds the
                    // row; nothing happens before ThemeIconLoadTask has created the adapter.
                    if (HomePage2.appList != null && HomePage2.this.appsAdapter != null) {
                        HomePage2.this.appsAdapter.filter(charSequence.toString());
                        HomePage2.this.refreshAppList();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // A left swipe on the console opens the keyboard; taps and right swipes keep the
            // listener's default behaviour.
            consoleScrollView.setOnTouchListener(new SwipeTouchListener(this.appContext) {
                @Override
                public void onSingleTap() {
                    super.onSingleTap();
                }

                @Override
                public void onSwipeLeft() {
                    HomePage2.this.showKeyboard();
                }

                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                }
            });
            // Runs after the watcher is attached, so the console and search text start from the
            // defaults on each non-preview build.
            clearConsole();
        }
        return this.rootLayout;
    }

    /**
     * Returns null; every view of this screen comes from buildContent.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout relativeLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout relativeLayout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout relativeLayout) {
        return null;
    }

    /**
     * Loads installed apps into the static list off the main thread, then builds the search
     * adapter over that list on the main thread. Started only outside preview.
     */
    public class ThemeIconLoadTask extends AsyncTask<String, Void, String> {
        public ThemeIconLoadTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strArr) {
            LauncherHelper.loadAllApps(HomePage2.this.appContext, HomePage2.appList);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... voidArr) {
        }

        @Override
        protected void onPostExecute(String str) {
            HomePage2.this.appsAdapter = new AppSearchAdapter(HomePage2.this.appContext, HomePage2.appList, HomePage2.this.themeColor);
        }
    }

    /**
     * Fills the shared app node list off the main thread. It reads the database first and does a
     * full load through AppListLoader when that gives null or nothing. The result is kept in the
     * shared static so later builds skip the load, and populateApps runs on the main thread when
     * done.
     */
    private final class AppListLoadTask extends AsyncTask<String, Void, String> {
        private AppListLoadTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strArr) {
            AppDatabase appDatabase = new AppDatabase(HomePage2.this.appContext);
            // The database is opened for this single read and closed before any fallback load.
            appDatabase.open();
            AppConstants.wallpaperList = appDatabase.getAppInfos(HomePage2.this.appContext);
            appDatabase.close();
            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader().loadAll(HomePage2.this.appContext);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... voidArr) {
        }

        @Override
        protected void onPostExecute(String str) {
            HomePage2.this.populateApps(AppConstants.wallpaperList);
        }
    }
}
