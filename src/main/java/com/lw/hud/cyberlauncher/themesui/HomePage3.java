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
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.tick.GlyphView;
import com.lw.hud.cyberlauncher.tick.GridLinesView;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.weather.WidgetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Several fields are static and shared with every other instance: the console views and text, the
 * appItems list, and the sound pool and its IDs. Each non-preview build replaces the static view
 * references, so later logConsole calls write into the newest page.
 */
public class HomePage3 extends ThemeScreen {

    private RelativeLayout rootLayout;
    private RelativeLayout canvasLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout appListLayout;
    private RelativeLayout settingAppsLayout;
    private LinearLayout keyboardLayout;
    private HorizontalScrollView appScrollView;
    private LinearLayout appsContainer;
    private Context context;
    private Activity activity;
    private BaseWidget dialWidget = null;
    private BaseClockView clockWidget = null;
    /**
     * Static so that the static logConsole can reach it. It is null until buildContent has run, so
     * logConsole needs at least one build first or it throws NullPointerException.
     */
    private static TextView consoleView;
    private static ScrollView consoleScrollView;
    /**
     * Also handed to ThemeKeyboardView, which types into it. setupSearchBar returns before
     * assigning it in preview mode.
     */
    static EditText searchEditText;
    private int screenWidth, margin;
    private String themeColor;
    private Typeface typeface;
    private SharedPreferences preferences;
    /**
     * Filled in the background by ThemeIconLoader and read by refreshAppList to build one button
     * per entry. The AppSearchAdapter is created over this same list.
     */
    private static ArrayList<AppInfo> appItems = new ArrayList<AppInfo>();
    private AppSearchAdapter searchHelper;
    private GaugeView gaugeView = null;
    private BaseGauge baseGauge = null;
    private MeterBase meterBase = null;
    private SwitchPanel switchPanel;
    /**
     * Receives the weather widget that createWidget builds. Each buildContent call appends one
     * more entry, and nothing in this class removes entries.
     */
    private List<WeatherWidgetBase> widgetList = new ArrayList<>();
    private WeatherViewState themeConfig;
    /**
     * Set by setCallback only in preview mode. loadApps then uses it instead of starting the
     * loader.
     */
    private List<MenuNode> apps;
    /**
     * Raised by the pool's first load-complete callback. Until then playSound does nothing.
     */
    private static boolean soundLoaded;
    private static int typeKeySoundId, devilSoundId;
    private static SoundPool soundPool;
    /**
     * Starting console markup that resetConsole restores. Html.fromHtml treats the newline as
     * whitespace, so the br tag is what breaks the line.
     */
    private String defaultConsoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Accumulated console markup shared by all instances. logConsole appends one block per action,
     * and the string keeps growing until resetConsole puts the default back.
     */
    static String consoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";

    /**
     * Constructor to use when creating HomePage3 from code.
     *
     * @param context     The Context the view is running in, through which it can
     *                    access the current theme, resources, etc.
     */
    public HomePage3(Context context, Activity activity) {
        // Only stores references and reads preferences. No views exist until setCallback and then
        // buildContent are called.
        this.context = context;
        this.activity = activity;
        this.preferences = LauncherHelper.getPreferences(context);
    }

    /**
     * Creates a pool of up to five simultaneous streams on the music stream and queues both
     * samples. load returns an ID at once while decoding runs in the background, which is why
     * playSound checks soundLoaded. Each non-preview build calls this again and replaces the
     * static pool and IDs.
     */
    private void initSounds(Context context) {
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
     * Runs only when no app list is cached. doInBackground reads the saved entries from
     * AppDatabase into the shared AppConstants.wallpaperList. When that result is null or empty,
     * it builds the list with the model AppListLoader instead. onPostExecute runs on the UI thread
     * and passes the result to populateApps.
     */
    private final class AppListLoader extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // The database helper is opened and closed within this call, so no connection outlives
            // the task.
            AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            // Assigns the shared static field that loadApps checks. Later builds therefore find
            // the list and skip this loader.
            AppConstants.wallpaperList = appDatabase.getAppInfos(context);
            appDatabase.close();
            // The null check comes first, so size() is never called on null; size() <= 0 covers
            // the empty list.
            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                com.lw.hud.cyberlauncher.model.AppListLoader appListLoader = new com.lw.hud.cyberlauncher.model.AppListLoader();
                AppConstants.wallpaperList = appListLoader.loadAll(context);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String result) {
            populateApps(AppConstants.wallpaperList);
        }
    }

    /**
     * Switches from the tile grid to the app strip and keyboard. It then clears the strip and adds
     * only the seven system buttons, so earlier search results are dropped until the next text
     * change rebuilds them.
     */
    private void showAppsPanel() {
        settingAppsLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        keyboardLayout.setVisibility(View.VISIBLE);
        if (appsContainer != null)
            appsContainer.removeAllViews();
        addSystemButtons();
    }

    /**
     * Type 1 plays R.raw.typekey, type 2 plays R.raw.devil, and any other value plays nothing.
     * Volumes are left 0.0 and right 0.1, so the sound comes only from the right channel, at
     * priority 1 with no loop and normal rate. Calls made before soundLoaded is true are dropped,
     * not queued.
     */
    private static void playSound(int type) {
        if (soundLoaded) {
            if (type == 1) {
                soundPool.play(typeKeySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            } else if (type == 2) {
                soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Puts the default markup back in both the view and the shared string, then empties the search
     * field. The field's watcher filters on each change, so clearing it also refilters the strip
     * once the search adapter exists.
     */
    private void resetConsole() {
        consoleView.setText(Html.fromHtml(defaultConsoleText));
        consoleHtml = defaultConsoleText;
        searchEditText.setText("");
    }

    /**
     * Clears the console before launching SplashActivity. FLAG_ACTIVITY_NEW_TASK is needed because
     * context may not be an Activity, and starting an activity from a non-Activity context without
     * it throws.
     */
    private void restartApp() {
        playSound(1);
        resetConsole();
        Intent i = new Intent(context, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Builds one tile of the settings row. The tile has a square icon of side relativeLayoutW at
     * the top, tinted with color and inset by iconPad, and a centered label pinned to the bottom.
     * For example, with width 130 and height 162 the icon takes 130 by 130, and the label sits
     * below with margin/4 above and below it. The mode string picks the click action and is
     * matched case-insensitively; a mode that matches none of the seven branches gives a tile that
     * does nothing.
     */
    private RelativeLayout createMenuItem(int relativeLayoutW, int relativeLayoutH, int x0, int y0, int iconPad, int color, String mode, String name,
                                          int resourceId) {
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(relativeLayoutW, relativeLayoutH));
        relativeLayout.setX(x0);
        relativeLayout.setY(y0);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(relativeLayoutW, relativeLayoutW);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resourceId);
        imageView.setColorFilter(color);
        relativeLayout.addView(imageView);
        imageView.setPadding(iconPad, iconPad, iconPad, iconPad);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin / 4, 0, margin / 4);
        textView.setLayoutParams(params);
        // The rule is added after setLayoutParams, but to the same params object, so it still
        // applies on the next layout pass.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        relativeLayout.addView(textView);
        LauncherHelper.styleTextView(textView, 8, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each branch plays the click sound itself, except Restart, which gets it from
                // restartApp.
                if (mode.equalsIgnoreCase("Apps")) {
                    playSound(1);
                    // Moves the pager to page 1 when one is set. Without a pager, only the log
                    // entry is written.
                    if (themeConfig.getViewPager() != null)
                        themeConfig.getViewPager().setCurrentItem(1);
                    HomePage3.logConsole("com.lw.apps");
                } else if (mode.equalsIgnoreCase("Config")) {
                    playSound(1);
                    LauncherHelper.openSettings(context);
                    HomePage3.logConsole("com.lw.config");
                } else if (mode.equalsIgnoreCase("Themes")) {
                    playSound(1);
                    context.startActivity(new Intent(context, ThemeActivity.class));
                    HomePage3.logConsole("com.lw.newthemes");
                } else if (mode.equalsIgnoreCase("Keyboard")) {
                    playSound(1);
                    showAppsPanel();
                    HomePage3.logConsole("com.lw.keyboard");
                } else if (mode.equalsIgnoreCase("Wallpaper")) {
                    playSound(1);
                    context.startActivity(new Intent(context, WallpaperActivity.class));
                    HomePage3.logConsole("com.lw.simplewallpaper");
                } else if (mode.equalsIgnoreCase("Clear")) {
                    playSound(1);
                    resetConsole();
                } else if (mode.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });
        return relativeLayout;
    }

    /**
     * Sizes the prompt row to four units, for example 48 pixels with a unit of 12, and styles the
     * guest prompt. In preview it stops after the prompt, so the edit field, hint and tap handler
     * are not touched.
     */
    private void setupSearchBar(View rootView) {
        int height = 4 * themeConfig.getUnitSize();
        RelativeLayout searchFrameLay = rootView.findViewById(R.id.searchETBase);
        searchFrameLay.getLayoutParams().height = height;
        TextView textView = rootView.findViewById(R.id.guest_TV);
        textView.getLayoutParams().height = height;
        textView.setText(context.getResources().getString(R.string.guest) + ":~ ");
        textView.setTextColor(Color.parseColor("#" + themeColor));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(textView, 12, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        if (themeConfig.isPreview()) {
            return;
        }
        searchEditText = rootView.findViewById(R.id.searchEt1);
        searchEditText.getLayoutParams().height = height;
        searchEditText.requestFocus();
        searchEditText.setClickable(false);
        // Once the field holds focus, the system keyboard is kept hidden for the window. Text
        // input comes instead from the ThemeKeyboardView built in buildContent, which is given
        // this field.
        if (searchEditText.requestFocus()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        searchEditText.setText("");
        searchEditText.setHint(context.getResources().getString(R.string.search));
        searchEditText.setHintTextColor(Color.parseColor("#4Dffffff"));
        LauncherHelper.styleTextView(searchEditText, 12, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        RelativeLayout layout = rootView.findViewById(R.id.editTextForeHead);
        layout.getLayoutParams().height = height;
        // Tapping over the field opens the app strip and in-app keyboard instead of the system
        // keyboard.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAppsPanel();
            }
        });
    }

    /**
     * Builds the horizontal app strip, whose height is one fifteenth of the screen width. With
     * screenWidth 1080, size is 72, the back arrow is 72 by 72, and the scroll view starts at x 72
     * and is 1080 - 72 - 2 * 18 = 972 wide. The buttons live in a new LinearLayout inside the
     * scroll view. This must happen only once per scroll view, because a HorizontalScrollView
     * accepts a single direct child.
     */
    private void setupAppScroll(View rootView) {
        int size = screenWidth / 15;
        appListLayout = rootView.findViewById(R.id.appListViewBase);
        // The 00 alpha makes the strip background fully transparent, so only its buttons show.
        appListLayout.setBackgroundColor(Color.parseColor("#00" + "000000"));
        appListLayout.getLayoutParams().height = size;
        ImageView arrow = rootView.findViewById(R.id.back_Arrow);
        arrow.getLayoutParams().width = size;
        arrow.getLayoutParams().height = size;
        arrow.setImageResource(R.drawable.arrow);
        // The arrow drawable is turned half a turn. Tapping it returns to the tile grid.
        arrow.setRotation(180);
        arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideAppList();
            }
        });
        appScrollView = rootView.findViewById(R.id.horizontal_appView);
        appScrollView.getLayoutParams().width = screenWidth - size - margin * 2;
        appScrollView.setX(size);
        appsContainer = new LinearLayout(context);
        ViewGroup.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        appsContainer.setLayoutParams(listParams);
        appScrollView.addView(appsContainer);
    }

    /**
     * Appends one block to the shared markup: a timestamp in HH:mm:ss, fixed lines of mock system
     * output, and a line carrying the current seconds as the pipe id and task as the exe value.
     * For example, logConsole("com.lw.config") at 14:05:09 adds a line ending in id= 09/exe=
     * com.lw.config. It touches views and creates a Handler, so it must run on a thread with a
     * Looper, normally the main thread.
     */
    public static void logConsole(String task) {
        String consoleText = new StringBuilder()
                .append("<font COLOR='#FFFFFF'><br>>_  </font>")
                .append("<font COLOR='#FF0000'>").append(LauncherHelper.formatCurrentDate("HH:mm:ss")).append("</font>")
                .append("<font COLOR='#FFFFFF'>").append("<br>&emsp;&emsp;{ : [ system.execute() ]").append("</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>")
                .append("<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;")
                .append("</font><font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= ")
                .append(LauncherHelper.formatCurrentDate("ss"))
                .append("/exe= ").append(task).append("</font><font COLOR='#FFFFFF'>&ensp; } ]")
                .append("</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>").toString();
        // The full accumulated markup is parsed again and set on every call, not just the new
        // block.
        consoleHtml += consoleText;
        consoleView.setText(Html.fromHtml(consoleHtml));
        // The scroll waits 180 ms so the TextView has been laid out with the new text; scrolling
        // at once would stop at the old bottom.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                consoleScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 180L);
    }

    /**
     * Rebuilds the strip from appItems: one button per app, with its activity name stored in the
     * tag, followed by the seven system buttons. When appItems is empty, the strip is left cleared
     * and no system buttons are added. In preview, appsContainer is null and nothing happens. Any
     * exception is caught and printed, and the strip keeps whatever was added before it.
     */
    private void refreshAppList() {
        try {
            int size = screenWidth / 15;
            if (appsContainer != null) {
                appsContainer.removeAllViews();
                // Scrolls back to the start so the rebuilt list is shown from its first item.
                appScrollView.fullScroll(View.FOCUS_LEFT);
                if (appItems.size() != 0) {
                    for (AppInfo appInfo : appItems) {
                        TextView textView = createAppButton(appInfo.getAppName(), appInfo.getPackageName(), 0);
                        // The tag is set after the button is created, but createAppButton reads it
                        // at click time, so it still reaches the launch call.
                        textView.setTag(appInfo.getActivityName());
                        appsContainer.addView(textView);
                    }
                    addSystemButtons();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends seven fixed buttons with action codes 1 to 7, in the same order as the tile row. The
     * labels are display text only; behavior follows the code passed to createAppButton. Nothing
     * is added when appsContainer is null, which is the case in preview because setupAppScroll is
     * skipped there.
     */
    private void addSystemButtons() {
        int size = screenWidth / 15;
        if (appsContainer != null) {
            appScrollView.fullScroll(View.FOCUS_LEFT);
            TextView textView = createAppButton("Apps", "", 1);
            appsContainer.addView(textView);
            TextView textView1 = createAppButton("Config", "", 2);
            appsContainer.addView(textView1);
            TextView textView2 = createAppButton("Themes", "", 3);
            appsContainer.addView(textView2);
            TextView textView3 = createAppButton("Keyboard", "", 4);
            appsContainer.addView(textView3);
            TextView textView4 = createAppButton("Wallpapers", "", 5);
            appsContainer.addView(textView4);
            TextView textView5 = createAppButton("Clear", "", 6);
            appsContainer.addView(textView5);
            TextView textView6 = createAppButton("Restart", "", 7);
            appsContainer.addView(textView6);
        }
    }

    /**
     * Makes one button for the strip, with a left margin and side padding of margin and themed
     * text. Its background comes from setRoundedViewBackground with a transparent color and
     * themeColor. The action code picks the click: 0 launches packageName with the activity name
     * from the view tag, 1 to 7 mirror the tile modes Apps, Config, Themes, Keyboard, Wallpaper,
     * Clear and Restart, and any other value does nothing. These clicks play no sound except
     * through restartApp.
     */
    private TextView createAppButton(final String label, final String packageName, final int action) {
        TextView textView = new TextView(context);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        ((LinearLayout.LayoutParams) params).setMargins(margin, 0, 0, 0);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(margin, 0, margin, 0);
        LauncherHelper.styleTextView(textView, 14, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        LauncherHelper.setRoundedViewBackground(textView, "00000000", themeColor, margin / 4, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (action) {
                    case 0:
                        // The tag holds the activity name that refreshAppList stored. Buttons
                        // without a tag would pass null here, but only code 0 reads it.
                        LauncherHelper.launchAppChecked(context, activity, packageName, (String) v.getTag(), null);
                        logConsole("com.lw.apps");
                        break;
                    case 1:
                        if (themeConfig.getViewPager() != null)
                            themeConfig.getViewPager().setCurrentItem(1);
                        logConsole("com.lw.apps");
                        break;
                    case 2:
                        LauncherHelper.openSettings(context);
                        logConsole("com.lw.config");
                        break;
                    case 3:
                        context.startActivity(new Intent(context, ThemeActivity.class));
                        logConsole("com.lw.newthemes");
                        break;
                    case 4:
                        showAppsPanel();
                        logConsole("com.lw.keyboard");
                        break;
                    case 5:
                        context.startActivity(new Intent(context, WallpaperActivity.class));
                        logConsole("com.lw.simplewallpaper");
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
        return textView;
    }

    /**
     * Reverse of showAppsPanel: hides the strip and keyboard, shows the tile grid and empties the
     * strip. It needs appListLayout and keyboardLayout to be set, which buildContent does only
     * outside preview.
     */
    private void hideAppList() {
        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingAppsLayout.setVisibility(View.VISIBLE);
        if (appsContainer != null) appsContainer.removeAllViews();
    }

    /**
     * Builds the top canvas, dim pixels square (buildContent passes the screen width). It holds a
     * grid-lines view containing a glyph view inset to dim - 2*margin by dim - margin, a location
     * marker of dim/15, the weather widget along the bottom, and three gauges stacked on the
     * right. With dim 1080 and margin 18, the glyph view is 1044 by 1062, the marker is 72 square,
     * and each gauge is 216 by 72, placed at y 118, 172 and 226.
     */
    private RelativeLayout createWidget(Context context, int dim, String hexColor) {
        RelativeLayout gridLinesView = new GridLinesView(context, dim, dim, hexColor);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dim, dim);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        gridLinesView.setLayoutParams(params);
        gridLinesView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout glyphView = new GlyphView(context, activity, dim - margin * 2, dim - margin, hexColor);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dim - margin * 2, dim - margin);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        glyphView.setLayoutParams(params1);
        glyphView.setBackgroundColor(Color.TRANSPARENT);
        gridLinesView.addView(glyphView);
        ImageView locationImage = new ImageView(context);
        locationImage.setLayoutParams(new RelativeLayout.LayoutParams(dim / 15, dim / 15));
        locationImage.setImageResource(R.drawable.location);
        gridLinesView.addView(locationImage);
        final Animation translate = AnimationUtils.loadAnimation(context, R.anim.location_translate);
        // The marker animates only when the animation preference is on; a missing key counts as
        // on.
        if (preferences.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            locationImage.startAnimation(translate);
        } else {
            locationImage.clearAnimation();
        }
        // Restart the marker animation every time it finishes.
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                locationImage.startAnimation(translate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The weather widget is dim wide and one third of a quarter of the screen height tall; for
        // example 1920 / 4 / 3 = 160 pixels.
        int availableHeight = themeConfig.getScreenHeight() / 4;
        WidgetFactory weatherWidgetFactory = new WidgetFactory();
        RelativeLayout weatherWidgetView = weatherWidgetFactory.createWidget(2, context, activity, dim,
                availableHeight / 3, themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(dim, availableHeight / 3);
        weatherWidgetView.setLayoutParams(params2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 00 alpha in front of the color gives a fully transparent background; the gauges
        // below use the same pattern.
        weatherWidgetView.setBackgroundColor(Color.parseColor("#" + "00" + hexColor));
        ((List) widgetList).add(weatherWidgetView);

        gridLinesView.addView(weatherWidgetView);
        com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory wf = new com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory();
        // This gauge is colored with getThemeColor, this theme's fixed color, while the other
        // widgets use the configured color from themeConfig or hexColor.
        gaugeView = wf.createWidget(7, context, activity, dim / 5, dim / 5 / 3,
                getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(dim / 5, dim / 5 / 3);
        gaugeView.setLayoutParams(params3);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        gaugeView.setY(dim * 11 / 100);
        gaugeView.setBackgroundColor(Color.parseColor("#" + "00" + hexColor));
        gridLinesView.addView(gaugeView);
        GaugeFactory gaugeFactory = new GaugeFactory();
        baseGauge = gaugeFactory.create(5, context, activity, dim / 5, dim / 5 / 3,
                themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(dim / 5, dim / 5 / 3);
        baseGauge.setLayoutParams(params4);
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Placed dim/5/4 below the first gauge: with dim 1080, 54 + 118 = 172.
        baseGauge.setY(dim / 5 / 4 + dim * 11 / 100);
        baseGauge.setBackgroundColor(Color.parseColor("#" + "00" + hexColor));
        gridLinesView.addView(baseGauge);
        com.lw.hud.cyberlauncher.meter.GaugeFactory plotFactory = new com.lw.hud.cyberlauncher.meter.GaugeFactory();
        meterBase = plotFactory.create(2, context, activity, dim / 5, dim / 5 / 3,
                themeConfig.getTypeface(), hexColor, themeConfig.isPreview());
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(dim / 5, dim / 5 / 3);
        meterBase.setLayoutParams(params5);
        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Placed dim/5/2 below the first gauge: with dim 1080, 108 + 118 = 226.
        meterBase.setY(dim * 11 / 100 + dim / 5 / 2);
        meterBase.setBackgroundColor(Color.parseColor("#" + "00" + hexColor));
        gridLinesView.addView(meterBase);
        return gridLinesView;
    }

    /**
     * Preview uses the list captured in setCallback. Otherwise a cached shared list is used at
     * once, and only a null list starts AppListLoader, which calls populateApps when it finishes.
     * An empty but non-null list goes straight to populateApps.
     */
    private void loadApps() {
        if (themeConfig.isPreview()) {
            populateApps(apps);
        } else {
            if (AppConstants.wallpaperList == null) {
                new AppListLoader().execute();
            } else {
                populateApps(AppConstants.wallpaperList);
            }
        }
    }

    /**
     * Lays out the settings area as two rows of seven equal columns: first the action tiles, then
     * the first seven entries of wallpaperList as icons. With screenWidth 1080, padding is 21,
     * width is (1080 - 168) / 7 = 130, tile height is 162, the tile row sits at y 468 / 8 = 58,
     * and the columns start at x 21, 172, 323 and so on up to 927. The list must hold at least
     * seven entries, or get throws IndexOutOfBoundsException after some views are already added; a
     * null list throws at the first get.
     */
    private void populateApps(List<MenuNode> wallpaperList) {
        int height = screenWidth / 2 - screenWidth / 15;
        int padding = screenWidth * 2 / 100;
        int width = (screenWidth - padding * 8) / 7;
        int itemHeight = width * 125 / 100;
        int y = height / 8;
        int x0 = padding, x1 = padding * 2 + width, x2 = padding * 3 + width * 2, x3 = padding * 4 + width * 3, x4 = padding * 5 + width * 4,
                x5 = padding * 6 + width * 5, x6 = padding * 7 + width * 6;
        // The first tile stays white. The rest are tinted with themeColor and use a larger icon
        // inset of margin * 3 / 2.
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x0, y, margin, Color.WHITE, "Apps",
                context.getResources().getString(R.string.apps), R.drawable.all_apps));
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x1, y, margin, Color.parseColor("#" + themeColor),
                "Config", context.getResources().getString(R.string.config), R.drawable.settings));
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x2, y, margin * 3 / 2,
                Color.parseColor("#" + themeColor), "Themes", context.getResources().getString(R.string.themes),
                R.drawable.set_theme));
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x3, y, margin * 3 / 2,
                Color.parseColor("#" + themeColor), "Keyboard", context.getResources().getString(R.string.keyboard),
                R.drawable.keyboard));
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x4, y, margin * 3 / 2,
                Color.parseColor("#" + themeColor), "Wallpaper", context.getResources().getString(R.string.wallpaper),
                R.drawable.set_wallpaper));
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x5, y, margin * 3 / 2,
                Color.parseColor("#" + themeColor), "Clear", context.getResources().getString(R.string.clear),
                R.drawable.clear));
        settingAppsLayout.addView(createMenuItem(width, itemHeight, x6, y, margin * 3 / 2,
                Color.parseColor("#" + themeColor), "Restart", context.getResources().getString(R.string.restart),
                R.drawable.restart));
        // Icons are taller than the tiles: 130 * 145 / 100 = 188, placed at y 468 / 6 + 188 = 266
        // when screenWidth is 1080. desc is always 0 and only indexes the first entry.
        int desc = 0, iconHeight = width * 145 / 100, y1 = height / 6 + iconHeight;
        // Each icon gets a fresh IconConfig with the same settings. Only the x position and the
        // list index change between the seven blocks.
        IconConfig iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x0);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        // Every icon is given an empty rules array.
        int[] colors = new int[]{};
        iconLayoutInfo.setRules(colors);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(desc), iconLayoutInfo));
        iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x1);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        int[] colors1 = new int[]{};
        iconLayoutInfo.setRules(colors1);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(1), iconLayoutInfo));
        iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x2);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        int[] colors2 = new int[]{};
        iconLayoutInfo.setRules(colors2);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(2), iconLayoutInfo));
        iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x3);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        int[] colors3 = new int[]{};
        iconLayoutInfo.setRules(colors3);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(3), iconLayoutInfo));
        iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x4);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        int[] colors4 = new int[]{};
        iconLayoutInfo.setRules(colors4);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(4), iconLayoutInfo));
        iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x5);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        int[] colors5 = new int[]{};
        iconLayoutInfo.setRules(colors5);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(5), iconLayoutInfo));
        iconLayoutInfo = new IconConfig();
        iconLayoutInfo.setWidth(width);
        iconLayoutInfo.setHeight(iconHeight);
        iconLayoutInfo.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconLayoutInfo.setSpacing(themeConfig.getUnitSize());
        iconLayoutInfo.setBaseWidthPercent(90);
        iconLayoutInfo.setBaseHeightPercent(90);
        iconLayoutInfo.setImageWidthPercent(70);
        iconLayoutInfo.setImageHeightPercent(70);
        iconLayoutInfo.setFontSize(themeConfig.getLabelFontSize());
        iconLayoutInfo.setFontColor(themeConfig.getThemeColor());
        iconLayoutInfo.setTypeface(themeConfig.getTypeface());
        iconLayoutInfo.setShapeNumber(2);
        iconLayoutInfo.setShapeColor(themeConfig.getThemeColor());
        iconLayoutInfo.setPreview(themeConfig.isPreview());
        iconLayoutInfo.setLabelVisible(true);
        iconLayoutInfo.setX(x6);
        iconLayoutInfo.setY(y1);
        iconLayoutInfo.setBorderWidth(70);
        int[] colors6 = new int[]{};
        iconLayoutInfo.setRules(colors6);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, wallpaperList.get(6), iconLayoutInfo));
    }

    /**
     * Fills the static appItems list with installed apps in the background, then creates the
     * search adapter on the UI thread. Until onPostExecute has run, searchHelper is null and the
     * search watcher ignores text changes.
     */
    public class ThemeIconLoader extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            LauncherHelper.loadAllApps(context, appItems);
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

    /**
     * Preview draws the theme's wallpaper style through StyleFactory at full screen size and
     * places the passed gridLinesView on it; a null view is skipped. Outside preview the root is a
     * plain layout of screen width and parent height, and gridLinesView is not used.
     */
    private void setupRootLayout(RelativeLayout gridLinesView) {
        if (themeConfig.isPreview()) {
            rootLayout = StyleFactory.createStyle(themeConfig.getWallpaperNumber(), context, themeConfig.getScreenWidth(),
                    themeConfig.getScreenHeight(), themeConfig.getThemeColor(), activity, themeConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(),
                    themeConfig.getScreenHeight());
            rootLayout.setLayoutParams(layoutParams);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (gridLinesView != null)
                rootLayout.addView(gridLinesView);
        } else {
            rootLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return switchPanel;
    }

    /**
     * The meter built in createWidget; null before buildContent has run.
     */
    @Override
    public MeterBase getIconSet() {
        return meterBase;
    }

    /**
     * Returns the live list, which gains one entry per buildContent call.
     */
    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return widgetList;
    }

    /**
     * Undoes one level per call. It first closes the app strip and keyboard if they are shown;
     * otherwise it clears any search text.
     */
    @Override
    public void reset() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hideAppList();
        } else if (searchEditText.getText().length() != 0) searchEditText.setText("");
    }

    /**
     * Only closes the app strip and keyboard; the search text is kept.
     */
    @Override
    public void apply() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hideAppList();
        }
    }

    /**
     * Must be called before buildContent, which reads everything from this state. In preview it
     * stores a reference to the current AppConstants.wallpaperList for loadApps; if the shared
     * field is later reassigned, this page keeps the older list.
     */
    @Override
    public void setCallback(WeatherViewState callback) {
        themeConfig = callback;
        if (themeConfig.isPreview())
            apps = AppConstants.wallpaperList;
    }

    /**
     * The strip gauge built in createWidget; null before buildContent has run.
     */
    @Override
    public GaugeView getBackdrop() {
        return gaugeView;
    }

    /**
     * The second stacked gauge from createWidget; null before buildContent has run.
     */
    @Override
    public BaseGauge getMeta() {
        return baseGauge;
    }

    @Override
    public BaseClockView getRenderer() {
        return clockWidget;
    }

    @Override
    public BaseWidget getAnimator() {
        return dialWidget;
    }

    /**
     * Builds the whole page into rootLayout and returns it. The order matters: sizes and colors
     * come first, rootLayout must exist before inflation attaches into it, searchEditText must be
     * set by setupSearchBar before the keyboard view and watcher use it, and settingAppsLayout
     * must be found before loadApps fills it. With screenWidth 1080, margin is 18, the canvas is
     * 540 tall, the keyboard 594 and the settings area 468.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RelativeLayout buildContent(RelativeLayout gridLinesView) {
        screenWidth = themeConfig.getScreenWidth();
        themeConfig.getScreenHeight();
        margin = screenWidth / 60;
        themeColor = themeConfig.getThemeColor();
        typeface = themeConfig.getTypeface();
        int cards = themeConfig.getScreenHeight() / 20;
        if (!themeConfig.isPreview()) {
            initSounds(context);
        }
        setupRootLayout(gridLinesView);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = null;
        if (inflater != null) {
            // Passing rootLayout as the parent attaches the inflated layout and returns rootLayout
            // itself, so the findViewById calls below search the whole page.
            rootView = inflater.inflate(R.layout.main_page_layout, rootLayout);
        }
        canvasLayout = rootView.findViewById(R.id.canvasLayout);
        canvasLayout.getLayoutParams().height = screenWidth / 2;
        if (!themeConfig.isPreview()) {
            Animation fade = AnimationUtils.loadAnimation(context, R.anim.fade);
            canvasLayout.startAnimation(fade);
        }
        canvasLayout.addView(createWidget(context, screenWidth, themeColor));
        TextView homeText = rootView.findViewById(R.id.homeText);
        homeText.setTextColor(Color.WHITE);
        homeText.setBackgroundColor(Color.parseColor("#" + themeColor));
        homeText.setPadding(margin, margin, margin, margin);
        homeText.setTypeface(typeface);
        middleLayout = rootView.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, margin / 4, 0);
        middleLayout.setPadding(margin, margin, margin, margin);
        if (!themeConfig.isPreview()) {
            Animation scale = AnimationUtils.loadAnimation(context, R.anim.box_scale);
            middleLayout.startAnimation(scale);
        }
        // The devil sound plays 700 ms after the build only when the stored flag is false. A
        // missing key counts as true, so nothing plays in that case.
        if (!themeConfig.isPreview() && !preferences.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    playSound(2);
                }
            }, 700L);
        }
        consoleScrollView = rootView.findViewById(R.id.scrollView);
        consoleScrollView.fullScroll(View.FOCUS_DOWN);
        consoleView = rootView.findViewById(R.id.textView);
        consoleView.setText(Html.fromHtml(consoleHtml));
        LauncherHelper.styleTextView(consoleView, 14, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        // Adds 10 dp of extra space per line and scales the line height by 0.8.
        consoleView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        consoleView.setMaxLines(Integer.MAX_VALUE);
        consoleView.setBackgroundColor(Color.TRANSPARENT);
        setupSearchBar(rootView);
        if (!themeConfig.isPreview()) {
            setupAppScroll(rootView);
            // The keyboard area is 55 percent of the screen width tall, for example 594 for 1080.
            // The ThemeKeyboardView fills it exactly and is centered.
            int height = screenWidth * 55 / 100;
            keyboardLayout = rootView.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = screenWidth;
            keyboardLayout.getLayoutParams().height = height + 0;
            // The keyboard is given searchEditText, which setupSearchBar has already set because
            // this branch runs only outside preview.
            RelativeLayout keyboardView = new ThemeKeyboardView(context, screenWidth, height, Color.TRANSPARENT,
                    themeConfig.getThemeColor(), themeConfig.getTypeface(), searchEditText);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(screenWidth, height + 0);
            keyboardView.setLayoutParams(params1);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyboardView.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(keyboardView);
        }
        // Uses the same height as populateApps does for its row math: half the width minus one
        // strip height, 540 - 72 = 468 for a width of 1080.
        int height = screenWidth / 2 - screenWidth / 15;
        settingAppsLayout = rootView.findViewById(R.id.setting_apps_Layout);
        settingAppsLayout.getLayoutParams().height = height;
        TextView textView = new TextView(context);
        // Header labels take one ninth of that height, 52 for 468, and the divider below is placed
        // at the same y.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height / 9);
        textView.setLayoutParams(params);
        textView.setText(context.getResources().getString(R.string.filesystem));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(margin, 0, margin, 0);
        // screenWidth / 100 is passed as the size argument, for example 10 for 1080.
        LauncherHelper.styleTextView(textView, screenWidth / 100, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(textView);
        TextView textView1 = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height / 9);
        textView1.setLayoutParams(params2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_END);
        textView1.setText(context.getResources().getString(R.string.files_location_demo));
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        textView1.setPadding(margin, 0, margin, 0);
        LauncherHelper.styleTextView(textView1, screenWidth / 100, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(textView1);
        RelativeLayout layout = new RelativeLayout(context);
        // A one-pixel line, centered under the headers, that spans the width less one margin and
        // is drawn in the theme color.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(screenWidth - margin, 1);
        layout.setLayoutParams(params1);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingAppsLayout.addView(layout);
        layout.setBackgroundColor(Color.parseColor("#" + themeColor));
        layout.setY(height / 9.0F);
        layout.setPadding(margin, 0, 0, margin);
        if (!themeConfig.isPreview()) {
            // Grows the line horizontally from 30 percent to full width around its center while
            // its height stays fixed, over one second. fillAfter keeps the final state.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.3F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                    1.0F);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(1000L);
            layout.startAnimation(scaleAnimation);
        }
        // Runs after settingAppsLayout is found, because populateApps adds to it immediately when
        // a list is cached.
        loadApps();
        if (!themeConfig.isPreview()) {
            new ThemeIconLoader().execute();
        }
        if (!themeConfig.isPreview()) {
            searchEditText.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text typed before ThemeIconLoader finishes is ignored. The strip updates
                    // only from the first change after the adapter exists.
                    if (appItems == null || searchHelper == null) return;
                    // filter receives the full current text on each change, and refreshAppList
                    // then rebuilds the strip from appItems.
                    searchHelper.filter(s.toString());
                    refreshAppList();
                }

                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
            });
            // A left swipe on the console opens the app strip and keyboard; right and up swipes
            // keep the base behavior.
            consoleScrollView.setOnTouchListener(new SwipeTouchListener(context) {
                public void onSwipeLeft() {
                    showAppsPanel();
                }

                public void onSwipeRight() {
                    super.onSwipeRight();
                }

                @Override
                public void onSwipeUp() {
                    super.onSwipeUp();
                }
            });
            // Non-preview pages always start with the default console text, dropping any log kept
            // in the static string. Preview shows whatever the string held.
            resetConsole();
        }

        return rootLayout;
    }

    /**
     * Same fixed hex as getThemeColor. Colors in this class carry no leading #; the code here adds
     * it before Color.parseColor.
     */
    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public String getFontColor() {
        return "FFFFFF";
    }

    /**
     * Used for the strip gauge in createWidget; the rest of the page takes its color from
     * themeConfig.
     */
    @Override
    public String getThemeColor() {
        return "6CDAE7";
    }

    @Override
    public String getSummary() {
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public int getIconRes() {
        return 1;
    }

    @Override
    public boolean isSelected() {
        return true;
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
    public ColorScheme getColorScheme() {
        return null;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
    }

    @Override
    public int getWallpaperNumber() {
        return 28;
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
    public int getPosition() {
        return 9;
    }

    /**
     * The argument is ignored, so getPosition still returns 9.
     */
    @Override
    public void setPosition(int position) {

    }

    @Override
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public boolean isAnimated() {
        return true;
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
    public int getIconShapeNumber() {
        return 1;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * The header, body and footer builders all return null; the whole page comes from
     * buildContent.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout gridLinesView) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout gridLinesView) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout gridLinesView) {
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
    public int getFontSize() {
        return 0;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

}
