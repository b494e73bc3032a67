/*
 * Builds a console-styled home page theme with three stacked dial and gauge layers, an HTML log
 * that grows with each command run, and a grid of seven menu buttons above seven app icons.
 * Outside preview it also adds sounds, animations, a search field typed through a custom on-screen
 * keyboard, and a sideways-scrolling row of matching apps plus text menu entries. setCallback must
 * supply the WeatherViewState before buildContent runs, because buildContent reads every size,
 * color, typeface and the preview flag from it. The log text, log views, search field, app list
 * and sound pool are static, so every instance and the static logCommand share them. Two
 * background tasks fill the app lists, and their results reach the views on the main thread in
 * onPostExecute.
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
import com.lw.hud.cyberlauncher.themesui.dial.DialView;
import com.lw.hud.cyberlauncher.themesui.dial.TouchDialView;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.dial.WidgetFactory;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

public class HomeConsolePage extends ThemeScreen
{

    /**
     * Stays null until PrepareSearchTask finishes, and the search TextWatcher ignores typing until
     * then.
     */
    private AppSearchAdapter appSearchFilter;
    /**
     * Static, so it keeps whatever the most recent non-preview buildContent assigned; preview
     * builds never set it.
     */
    static EditText searchInput;
    private HorizontalScrollView appScrollView;
    private RelativeLayout appListView, middleView,canvasLayout;
    private LinearLayout keyboardView,appRow;
    /**
     * Static so the static logCommand can scroll it; assigned in buildContent.
     */
    private static ScrollView logScroll;
    private static TextView logView;
    private RelativeLayout settingAppsLayout;
    /**
     * Shared app list filled on a background thread by PrepareSearchTask; refreshAppList turns
     * each entry into one launch button.
     */
    private static ArrayList<AppInfo> appItems = new ArrayList<>();
    /**
     * Turned on by the first load-complete callback of any sample, whatever its status, and never
     * turned off.
     */
    private static boolean soundLoaded;
    private static SoundPool soundPool;
    private static int typeKeySoundId, devilSoundId;
    private RelativeLayout contentLayout;
    private WeatherViewState themeConfig;
    /**
     * unitMargin is screenWidth / 60, the base spacing for padding, margins and corner radii; a
     * 1080-pixel screen gives 18.
     */
    private int unitMargin, screenWidth;
    private String themeColor;
    private Typeface typeface;
    private BaseClockView iconView = null;
    private BaseWidget smallOrbitView = null;
    private GaugeView ringView = null;
    private BaseGauge orbitView = null;
    private SwitchPanel headerView;
    private MeterBase footerView = null;
    private List<WeatherWidgetBase> themeItems = new ArrayList<>();
    /**
     * Filled only in preview mode, from the shared list as it stood when setCallback ran.
     */
    private List<MenuNode> appList;

    /**
     * The text resetLog restores; it matches the starting value of logHtml.
     */
    private String defaultLogHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Every logCommand call appends its HTML here and the whole string is parsed again for the log
     * view.
     */
    static String logHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
            "<font COLOR='#FFFFFF'><br>user www-data;</font>";
    private Context context;
    private Activity activity;
    private SharedPreferences prefs;

    /**
     * Only stores the context, activity and preferences; themeConfig stays null until setCallback,
     * so buildContent cannot run before that call.
     */
    public HomeConsolePage(Context context, Activity activity) {
        this.context=context;
        this.activity=activity;
        this.prefs = LauncherHelper.getPreferences(context);


    }


    /**
     * Builds the right-aligned square that holds a large gauge and a smaller widget in its
     * bottom-right corner. With dialSide 540 the gauge is 540 square and the small widget 243
     * square, shifted left by 40.
     */
    private RelativeLayout createOrbitLayout(Context context, int dialSide, String themeColor) {

        RelativeLayout orbitLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams orbitLtarget = new RelativeLayout.LayoutParams(dialSide, dialSide);
        orbitLtarget.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        orbitLayout.setLayoutParams(orbitLtarget);

        // An alpha of 00 before the six hex digits makes the theme color fully transparent, so
        // only the child views show.
        orbitLayout.setBackgroundColor(Color.parseColor("#00" + themeColor));

        orbitView = new GaugeFactory().create(8, context, activity, dialSide, dialSide
                , themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams orbitLtarget2 = new RelativeLayout.LayoutParams(dialSide, dialSide);
        orbitView.setLayoutParams(orbitLtarget2);
        // Moves the gauge up by half its side, so its upper half lies above the top edge of its
        // layout.
        orbitView.setY(-dialSide / 2);
        orbitView.setBackgroundColor(Color.parseColor("#00" + themeColor));
        orbitLayout.addView(orbitView);
        // 45 percent of dialSide in integer math: 540 gives 243.
        int smallSide = dialSide * 45 / 100;

        // Uses this page's fixed getThemeColor value rather than the color from themeConfig,
        // unlike the gauge above.
        smallOrbitView = new WidgetFactory().create(4, context, activity, smallSide, smallSide,
                getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams orbitLtarget3 = new RelativeLayout.LayoutParams(smallSide, smallSide);
        smallOrbitView.setLayoutParams(orbitLtarget3);
        // The rules go onto the same params object that the view already holds, and the view is
        // added afterwards, so they still take effect.
        orbitLtarget3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        orbitLtarget3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallOrbitView.setX(-smallSide / 6);
        smallOrbitView.setBackgroundColor(Color.parseColor("#00" + themeColor));

        orbitLayout.addView(smallOrbitView);

        return orbitLayout;


    }

    /**
     * In preview the page sits inside a wallpaper style layout sized to the full screen, and any
     * given layout is nested inside it. Otherwise the given layout is not used and a plain layout
     * of screen width is created.
     */
    private void setupContentLayout(RelativeLayout contentLayout1) {
        if (themeConfig.isPreview()) {
            {

                this.contentLayout = StyleFactory.createStyle(themeConfig.getWallpaperNumber(), context,
                        themeConfig.getScreenWidth(), themeConfig.getScreenHeight(),
                        themeConfig.getThemeColor(), activity, themeConfig.getWallpaperColorIndex());
            }
            // Sets a screen-sized size on the style layout and clears its background so only its
            // children draw.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(), themeConfig.getScreenHeight());
            this.contentLayout.setLayoutParams(params);
            this.contentLayout.setBackgroundColor(Color.TRANSPARENT);
            if (contentLayout1 != null) {
                this.contentLayout.addView(contentLayout1);
            }
        } else {
            this.contentLayout = new RelativeLayout(context);
            // The height of -1 is the layout-params constant for filling the parent.
            this.contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(), -1));
        }
    }

    /**
     * Creates a pool that can play up to five streams and starts loading the key-click and second
     * sound. Loading is asynchronous, so playSound does nothing until the completion callback sets
     * soundLoaded.
     */
    private void loadSounds(Context context) {
        soundPool = new SoundPool(5, 3, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                soundLoaded = true;

            }
        });
        // The returned ids are kept in static fields so the static playSound can reach them.
        typeKeySoundId = soundPool.load(context, R.raw.typekey, 1);
        devilSoundId = soundPool.load(context, R.raw.devil, 1);
    }

    /**
     * Hides the icon grid and shows the app row and on-screen keyboard. It needs appListView and
     * keyboardView, which only a non-preview build assigns.
     */
    private void showAppList() {
        settingAppsLayout.setVisibility(View.GONE);
        appListView.setVisibility(View.VISIBLE);

        keyboardView.setVisibility(View.VISIBLE);

        // Empties the row before addMenuItems, so after this call it holds only the seven text
        // menu entries and no app entries.
        if (appRow != null) {
            appRow.removeAllViews();
        }
        addMenuItems();
    }




    /**
     * Code 1 plays the key click and code 2 the second sound; any other code, or a call before
     * loading ends, plays nothing.
     */
    private static void playSound(int condition) {
        if (soundLoaded) {
            if (condition == 1) {
                // Arguments: left volume 0, right volume 0.1, priority 1, no loop, normal rate.
                soundPool.play(typeKeySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            } else if (condition == 2) {
                soundPool.play(devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
            }
        }
    }




    /**
     * Restores the default log and clears the search field. Clearing the field fires the search
     * TextWatcher when one is attached, which filters with an empty string and rebuilds the app
     * row if the adapter is ready.
     */
    private void resetLog() {
        logView.setText(Html.fromHtml(defaultLogHtml));
        logHtml = defaultLogHtml;
        searchInput.setText("");
    }

    /**
     * Clicks, clears the log and search, then starts SplashActivity from the stored context with
     * an intent flag added.
     */
    private void restartLauncher() {
        playSound(1);
        resetLog();
        Intent intent = new Intent(this.context, SplashActivity.class);
        intent.addFlags(268435456);
        this.context.startActivity(intent);
    }

    /**
     * Builds one grid button: a square icon of itemWidth tinted labelColor, with the label pinned
     * to the bottom, placed at (xOF, marginTop). The tag, compared without case, picks what a
     * click does; any tag not listed does nothing.
     */
    private RelativeLayout createMenuButton(int itemWidth, int heightItem,  int xOF, int marginTop,
                                            int LogoPadding, int labelColor,
                                            final String tag, String label, int imageId) {
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, heightItem));
        rl.setX(xOF);
        rl.setY(marginTop);


        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        imgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(imgLayoutParams);
        imageView.setImageResource(imageId);
        // The grid caller passes -1 for the Apps button, which as an ARGB int is opaque white; the
        // other buttons get the theme color.
        imageView.setColorFilter(labelColor);
        rl.addView(imageView);
        imageView.setPadding(LogoPadding,LogoPadding,LogoPadding,LogoPadding);


        TextView requestName = new TextView(context);
        RelativeLayout.LayoutParams consoleLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A quarter of unitMargin above and below the label: 18 gives 4 pixels.
        consoleLayoutParam.setMargins(0,unitMargin/4,0, unitMargin/4);
        requestName.setLayoutParams(consoleLayoutParam);
        consoleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        requestName.setText(label);
        requestName.setGravity(Gravity.CENTER);
        rl.addView(requestName);
        LauncherHelper.styleTextView(requestName, 8, themeConfig.getLabelFontSize(), themeColor, typeface, 0);

        rl.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                  // Every listed tag except Clear and Restart logs a command trace; Restart plays
                  // its sound inside restartLauncher.
                  if(tag.equalsIgnoreCase("Apps"))
                {
                    playSound(1);
                    // The view pager may be absent, for instance in preview, so the page switch is
                    // skipped then while the command is still logged.
                    if(themeConfig.getViewPager()!=null) {
                        themeConfig.getViewPager().setCurrentItem(1);
                    }
                    logCommand("com.lw.apps");
                }
                else if(tag.equalsIgnoreCase("Config"))
                {
                    playSound(1);
                    LauncherHelper.openSettings(context);
                    logCommand("com.lw.config");
                }
                 else if(tag.equalsIgnoreCase("Themes"))
                {
                    playSound(1);
                    context.startActivity(new Intent(context, ThemeActivity.class));
                    logCommand("com.lw.newthemes");
                }
                 else if(tag.equalsIgnoreCase("Keyboard"))
                {
                    playSound(1);
                    showAppList();
                    logCommand("com.lw.keyboard");
                }
                 else if(tag.equalsIgnoreCase("Wallpaper"))
                {
                    playSound(1);
                    context.startActivity(new Intent(context, WallpaperActivity.class));
                    logCommand("com.lw.simplewallpaper");
                }
                 else if(tag.equalsIgnoreCase("Clear"))
                {
                    playSound(1);
                    resetLog();
                }
                 else if(tag.equalsIgnoreCase("Restart"))
                 restartLauncher();



            }
        });

        return rl;
    }

    /**
     * Sets the prompt and search rows to four theme units tall. Only outside preview does it bind
     * the static searchInput, focus it and hide the system keyboard, since typing goes through the
     * ThemeKeyboardView built in buildContent.
     */
    private void setupSearchBar(View rootView) {
        int h = themeConfig.getUnitSize() * 4;

        RelativeLayout editTextRLBase = rootView.findViewById(R.id.searchETBase);
        editTextRLBase.getLayoutParams().height = h;


        TextView guest = rootView.findViewById(R.id.guest_TV);
        guest.getLayoutParams().height = h;
        // The prompt reads the guest string followed by ":~ ", in the theme color.
        guest.setText(context.getResources().getString(R.string.guest) + ":~ ");
        guest.setTextColor(Color.parseColor("#" + themeColor));
        guest.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(guest, 12, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);

        if (!themeConfig.isPreview()) {

            searchInput = rootView.findViewById(R.id.searchEt1);
            searchInput.getLayoutParams().height = h;
            searchInput.requestFocus();
            searchInput.setClickable(false);
            // Focus is requested twice; the soft-input mode is set only when this second request
            // succeeds.
            if (searchInput.requestFocus()) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            searchInput.setText("");
            searchInput.setHint(context.getResources().getString(R.string.search));
            // Hint text is white at alpha 4D, about 30 percent opacity.
            searchInput.setHintTextColor(Color.parseColor("#4Dffffff"));
            LauncherHelper.styleTextView(searchInput, 12, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);

            // A tap on this area opens the app row and keyboard instead of the system keyboard.
            RelativeLayout editTextRL = rootView.findViewById(R.id.editTextForeHead);
            editTextRL.getLayoutParams().height = h;
            editTextRL.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showAppList();
                }
            });
        }
    }

    /**
     * Sizes the app row bar to screenWidth / 15 and puts a square back arrow at its left. The
     * horizontal scroller fills the rest: on a 1080 screen the arrow is 72, and the scroller is
     * 1080 - 72 - 36 = 972 wide, placed at x = 72.
     */
    private void setupAppListView(View rootView) {
        int height = screenWidth / 15;
        appListView = rootView.findViewById(R.id.appListViewBase);
        appListView.setBackgroundColor(Color.parseColor("#00000000"));
        appListView.getLayoutParams().height = height;

        ImageView backArrow = rootView.findViewById(R.id.back_Arrow);
        backArrow.getLayoutParams().width = height;
        backArrow.getLayoutParams().height = height;
        backArrow.setImageResource(R.drawable.arrow);
        // The same arrow image is turned 180 degrees to point the other way.
        backArrow.setRotation(180.0f);
        backArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showHomeGrid();
            }
        });

        appScrollView = rootView.findViewById(R.id.horizontal_appView);
        appScrollView.getLayoutParams().width = screenWidth - height - unitMargin * 2;
        appScrollView.setX((float) height);
        // The one child of the scroller; refreshAppList and addMenuItems add all entries to it.
        appRow = new LinearLayout(context);
        LinearLayout.LayoutParams quoteLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        appRow.setLayoutParams(quoteLayoutParams);
        appScrollView.addView(appRow);
    }

    // Appends a command trace to the console log and scrolls to its end.
    public static void logCommand(String command) {
        // The first timestamp is hours, minutes and seconds, and the pipe id is only the current
        // seconds, so two commands in the same second share an id.
        String newLine = "<font COLOR='#FFFFFF'><br>>_  </font>" +
                "<font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
                "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " +
                LauncherHelper.formatCurrentDate("ss") + "/exe= " + command + "</font><font COLOR='#FFFFFF'>&ensp; } ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
        logHtml += newLine;
        // Relies on logView and logScroll from buildContent, so calling this before any build is
        // not possible without them.
        logView.setText(Html.fromHtml(logHtml));
        // The scroll is delayed 180 ms so it runs after the new text has been laid out and reaches
        // the real bottom.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                logScroll.fullScroll(130);
            }
        }, 180);
    }

    /**
     * Rebuilds the row as one launch entry per item in appItems, with the activity name stored in
     * the view tag, followed by the seven menu entries. If appItems is empty the row is left empty
     * with no menu entries. Any exception is printed and swallowed.
     */
    private void refreshAppList() {
        try {

            int itemHeight = screenWidth / 15;


            if (appRow != null) {
                appRow.removeAllViews();
                appScrollView.fullScroll(17);


                if (appItems.size() != 0) {
                    for (AppInfo app : appItems) {
                        TextView appView = createAppItem(app.getAppName(), app.getPackageName(),
                                0);
                        // createAppItem's action 0 reads this tag at click time as the activity
                        // name to launch.
                        appView.setTag(app.getActivityName());
                        appRow.addView(appView);
                    }
                    addMenuItems();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Appends the seven text menu entries with action codes 1 to 7; createAppItem maps each code
     * to the same behavior as the grid button of matching name.
     */
    private void addMenuItems() {
        int itemHeight = screenWidth / 15;
        if (appRow != null) {

            appScrollView.fullScroll(17);
            appRow.addView(createAppItem("Apps", "",
                    1));
            appRow.addView(createAppItem("Config", "",
                    2));
            appRow.addView(createAppItem("Themes", "",
                    3));
            appRow.addView(createAppItem("Keyboard", "",
                    4));
            appRow.addView(createAppItem("Wallpapers", "",
                    5));
            appRow.addView(createAppItem("Clear", "",
                    6));
            appRow.addView(createAppItem("Restart", "", 7));

        }
    }

    /**
     * Builds one row entry; action 0 launches packageName with the activity name from its tag, 1
     * to 7 are menu actions, and any other value does nothing. Unlike the grid buttons, only
     * Restart plays a sound.
     */
    private TextView createAppItem(String appName, final String packageName,
                                   final int action) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams searchLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(searchLayoutParams);
        // Margins are set on the params object after it was assigned; the view is not laid out
        // until added, so they still apply.
        searchLayoutParams.setMargins(unitMargin, 0, 0, 0);
        textView.setText(appName);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(unitMargin, 0, unitMargin, 0);
        LauncherHelper.styleTextView(textView, 14, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        // Transparent fill with a theme-colored outline and a corner radius of a quarter
        // unitMargin.
        LauncherHelper.setRoundedViewBackground(textView, "00000000", themeColor, unitMargin / 4, 0);


        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                switch (action) {
                    case 0:
                        LauncherHelper.launchAppChecked(context, activity, packageName, (String) view.getTag(), null);
                        logCommand("com.lw.apps");
                        return;
                    case 1:
                        if (themeConfig.getViewPager() != null) {
                            themeConfig.getViewPager().setCurrentItem(1);
                        }
                        logCommand("com.lw.apps");
                        return;
                    case 2:
                        LauncherHelper.openSettings(context);
                        logCommand("com.lw.config");
                        return;
                    case 3:
                        context.startActivity(new Intent(context, ThemeActivity.class));
                        logCommand("com.lw.newthemes");
                        return;
                    case 4:
                        showAppList();
                        logCommand("com.lw.keyboard");
                        return;
                    case 5:
                        context.startActivity(new Intent(context, WallpaperActivity.class));
                        logCommand("com.lw.simplewallpaper");
                        return;
                    case 6:
                        resetLog();
                        return;
                    case 7:
                      restartLauncher();
                        return;
                    default:
                        return;
                }
            }
        });
        return textView;
    }



    /**
     * Loads every installed app into the shared appItems on a worker thread, then builds the
     * search adapter on the main thread. Until it finishes, typing in the search field does
     * nothing.
     */
    public class PrepareSearchTask extends AsyncTask<String, Void, String> {
        protected void onProgressUpdate(Void... progress) {
        }

        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... names) {
            LauncherHelper.loadAllApps(context, appItems);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            appSearchFilter = new AppSearchAdapter(context, appItems,
                    themeColor);

        }
    }

    /**
     * Reverses showAppList: hides the app row and keyboard, shows the icon grid and empties the
     * row. It needs a non-preview build for its views.
     */
    private void showHomeGrid() {
        appListView.setVisibility(View.GONE);
        keyboardView.setVisibility(View.GONE);


        settingAppsLayout.setVisibility(View.VISIBLE);


        if (appRow != null) {
            appRow.removeAllViews();
        }



    }


    /**
     * Preview uses the list captured in setCallback. Otherwise a cached shared list is used at
     * once, and when none exists LoadAppsTask fills it and adds the icons later.
     */
    private void loadAppIcons() {
        if (themeConfig.isPreview()) {
            addAppIcons(appList);
        } else if (AppConstants.wallpaperList == null) {
            new LoadAppsTask().execute();
        } else {
            addAppIcons(AppConstants.wallpaperList);
        }
    }

    /**
     * Lays out two rows of seven across the screen. With screenWidth 1080: menuSide 468, marginH
     * 21, width (1080 - 168) / 7 = 130, height 162, first-row top 58. Button k sits at x = marginH
     * * k + width * (k - 1), so the seventh is at 927 and ends at 1057. The list needs at least
     * seven entries, since indices 0 to 6 are read.
     */
    private void addAppIcons(List<MenuNode> informationList) {
        List<MenuNode> applications=informationList;
        int i = this.screenWidth;
        // Equals the settingAppsLayout height set in buildContent, so both rows are placed against
        // the same height.
        int menuSide = (i / 2) - (i / 15);
        int marginH = (i * 2) / 100;
        int width = (i - (marginH * 8)) / 7;
        int height = (width * 125) / 100;
        int marginTop = menuSide / 8;


        // The Apps button gets padding of unitMargin while the others get unitMargin * 3 / 2,
        // which shrinks their drawn icons more.
        RelativeLayout rl2 = createMenuButton(width, height,marginH, marginTop, unitMargin, -1,
                "Apps", context.getResources().getString(R.string.apps), R.drawable.all_apps);
        settingAppsLayout.addView(rl2);

        RelativeLayout rl3 = createMenuButton(width, height, marginH * 2 + width, marginTop, unitMargin, Color.parseColor("#" + themeColor),
                "Config", context.getResources().getString(R.string.config), R.drawable.settings);
        settingAppsLayout.addView(rl3);

        RelativeLayout rl4 = createMenuButton(width, height, marginH * 3 + width * 2,
                marginTop, unitMargin*3/2,Color.parseColor("#" + themeColor),
                "Themes", context.getResources().getString(R.string.themes), R.drawable.set_theme);
        settingAppsLayout.addView(rl4);

        RelativeLayout rl5 = createMenuButton(width, height, marginH * 4 + width * 3,
                marginTop,  unitMargin*3/2, Color.parseColor("#" + themeColor),
                "Keyboard", context.getResources().getString(R.string.keyboard), R.drawable.keyboard);
        settingAppsLayout.addView(rl5);

        RelativeLayout rl6 = createMenuButton(width, height, marginH * 5 + width * 4,
                marginTop,  unitMargin*3/2, Color.parseColor("#" + themeColor),
                "Wallpaper", context.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper);
        settingAppsLayout.addView(rl6);

        RelativeLayout rl7 = createMenuButton(width, height, marginH * 6 + width * 5,
                marginTop,  unitMargin*3/2, Color.parseColor("#" + themeColor),
                "Clear", context.getResources().getString(R.string.clear), R.drawable.clear);
        settingAppsLayout.addView(rl7);

        RelativeLayout rl8 = createMenuButton(width, height, marginH * 7 + width * 6,
                marginTop,  unitMargin*3/2, Color.parseColor("#" + themeColor),
                "Restart", context.getResources().getString(R.string.restart), R.drawable.restart);
        settingAppsLayout.addView(rl8);
        // An empty rule array, so the icon layouts get no extra position rules and rely on the x
        // and y set in the config.
        int[] segments = new int[0];
        // Icon cells are 145 percent of the button width: 130 gives 188.
        int imageHeight = (width * 145) / 100;

        // The second row starts one sixth of menuSide plus one icon height down: 468 / 6 + 188 =
        // 266.
        marginTop = (menuSide / 6) + imageHeight;
        IconConfig config = createIconConfig(width, imageHeight, marginH, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(0), config));

        config = createIconConfig(width, imageHeight, marginH * 2 + width, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(1), config));

        config = createIconConfig(width, imageHeight, marginH * 3 + width * 2, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(2), config));

        config = createIconConfig(width, imageHeight, marginH * 4 + width * 3, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(3), config));

        config = createIconConfig(width, imageHeight, marginH * 5 + width * 4, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(4), config));

        config = createIconConfig(width, imageHeight, marginH * 6 + width * 5, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(5), config));

        config = createIconConfig(width, imageHeight, marginH * 7 + width * 6, marginTop, segments);
        settingAppsLayout.addView(LauncherHelper.createIconLayout(context, activity, applications.get(6), config));
    }

    /**
     * Fills an icon config with fixed percentages (base 90, image 70, border 70), shape 2 and the
     * theme's color, font and typeface, placed at the given x and y.
     */
    private IconConfig createIconConfig(int width, int height, int marginH, int marginTop, int[] segments) {

        IconConfig config = new IconConfig();
        config.setWidth(width);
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
        config.setX(marginH);
        config.setY(marginTop);
        config.setBorderWidth(70);
        config.setRules(segments);

        return config;
    }








    /**
     * Reads the saved app list from the database and falls back to AppListLoader when that gives
     * null or nothing. The result goes into the shared AppConstants list so later builds skip this
     * load, and the icons are added on the main thread.
     */
    private final class LoadAppsTask extends AsyncTask<String, Void, String> {
        protected void onProgressUpdate(Void... progress) {
        }

        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... names) {
            AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            AppConstants.wallpaperList = appDatabase.getAppInfos(context);
            appDatabase.close();
            if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0) {
                AppConstants.wallpaperList = new AppListLoader().loadAll(context);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            addAppIcons(AppConstants.wallpaperList);
        }


    }


    /**
     * Builds a dialSide square with a widget shifted down by half its side and a clock strip on
     * top. With dialSide 540 the clock is 270 by 90 and sits 67 pixels down.
     */
    private RelativeLayout createRingLayout(Context context, int dialSide, String themeColor) {
        RelativeLayout ringLayout = new RelativeLayout(this.context);
        ringLayout.setLayoutParams(new RelativeLayout.LayoutParams(dialSide, dialSide));
        ringLayout.setBackgroundColor(Color.parseColor("#00" + themeColor));

        ringView = new com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory().createWidget(10, this.context, activity, dialSide, dialSide, getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams orbitLtarget2 = new RelativeLayout.LayoutParams(dialSide, dialSide);
        ringView.setLayoutParams(orbitLtarget2);
        ringView.setY(dialSide / 2);

        ringView.setBackgroundColor(Color.parseColor("#00" + themeColor));
        ringLayout.addView(ringView);

        ClockViewFactory viewFactory = new ClockViewFactory();
        // The clock gets half the dial's width and one third of that as its height.
        iconView = viewFactory.createView(6, this.context, activity, dialSide / 2, dialSide / 2 / 3, themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams orbitLtarget3 = new RelativeLayout.LayoutParams(dialSide / 2, dialSide / 2 / 3);
        iconView.setLayoutParams(orbitLtarget3);

        // Alpha 4D gives the theme color at about 30 percent behind the clock.
        iconView.setBackgroundColor(Color.parseColor("#4D" + themeColor));
        iconView.setY(dialSide / 2 / 4);
        ringLayout.addView(iconView);
        // Applied after the color above, so this transparent fill with a theme outline replaces
        // that background.
        LauncherHelper.setRoundedGroupBackground(iconView,"00"+themeColor, themeColor, unitMargin/5, 0);
        // Built but never attached to the layout
        RelativeLayout divider = new RelativeLayout(this.context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(dialSide / 2, unitMargin/4));
        divider.setBackgroundColor(Color.parseColor("#" + themeColor));
        divider.setY((float) (dialSide / 2 / 4));
        return ringLayout;
    }




    /**
     * Stacks a dial, a touch dial inside it, and a centered Config title, all of the given size.
     * With size 540 the title is 405 by 54 with 18 pixels of side padding.
     */
    private RelativeLayout createCenterLayout(Context context, int size, String themeColor) {
        RelativeLayout centerLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(size, size);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerLayout.setLayoutParams(centerParams);
        centerLayout.setBackgroundColor(Color.parseColor("#00" + themeColor));
        RelativeLayout dialView = new DialView(context, themeColor, size, size);
        RelativeLayout.LayoutParams orbitLtarget = new RelativeLayout.LayoutParams(size, size);
        dialView.setLayoutParams(orbitLtarget);
        orbitLtarget.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialView.setBackgroundColor(Color.TRANSPARENT);
        centerLayout.addView(dialView);
        // Added inside the dial view, so it draws above the dial and receives touches first.
        RelativeLayout touchView = new TouchDialView(context, themeColor, size, size, themeConfig.isPreview());
        touchView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        touchView.setBackgroundColor(Color.TRANSPARENT);
        dialView.addView(touchView);
        // Pivot at the center; the touch layer turns once every 10 seconds and repeats without
        // end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, ((float) size) / 2.0f, ((float) size) / 2.0f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(10000);
        // Animation is on unless the stored preference is false; a missing key counts as on.
        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            touchView.startAnimation(rotateAnimation);
        } else {
            touchView.clearAnimation();
        }
        TextView title = new TextView(this.context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(size - (size / 4), (size * 10) / 100);
        title.setLayoutParams(titleParams);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                title.setTextColor(Color.RED);
        title.setBackgroundColor(Color.parseColor("#00" + themeColor));
        int padding = size / 30;
        title.setPadding(padding, 0, padding, 0);
        title.setTypeface(this.typeface);
        title.setGravity(Gravity.CENTER);
        title.setText(this.context.getResources().getString(R.string.config));
        title.setMaxLines(1);
        // A long title is cut to one line with an ellipsis at the end.
        title.setEllipsize(TextUtils.TruncateAt.END);
        centerLayout.addView(title);

        return centerLayout;
    }

    /**
     * These getters hand the built widgets to the caller; the dial, gauge and clock fields are
     * null until buildContent has run.
     */
    @Override
    public SwitchPanel getTogglesWidget() {
        return this.headerView;
    }

    @Override
    public MeterBase getIconSet() {
        return this.footerView;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return this.themeItems;
    }

    /**
     * Back handling: when the keyboard is showing it returns to the icon grid; otherwise it only
     * clears any text in the search field.
     */
    @Override
    public void reset() {
        if (this.keyboardView == null || this.keyboardView.getVisibility() != View.VISIBLE) {
            if (searchInput.getText().length() != 0) {
                searchInput.setText("");
            }
        } else {
            showHomeGrid();
        }
    }

    /**
     * Returns to the icon grid only when the keyboard is showing; otherwise nothing changes.
     */
    @Override
    public void apply() {
        if (this.keyboardView != null && this.keyboardView.getVisibility() == View.VISIBLE) {
            showHomeGrid();
        }
    }

    /**
     * Must run before buildContent. In preview it also takes the shared app list as it stands now
     * for loadAppIcons.
     */
    @Override
    public void setCallback(WeatherViewState metricsCallback) {
        this.themeConfig = metricsCallback;
        if(metricsCallback.isPreview())
            appList=AppConstants.wallpaperList;



    }

    @Override
    public GaugeView getBackdrop() {
        return ringView;
    }


    @Override
    public BaseClockView getRenderer() {
        return iconView;
    }


    @Override
    public BaseWidget getAnimator() {
        return smallOrbitView;
    }

    @Override
    public BaseGauge getMeta() {
        return orbitView;
    }

    /**
     * Builds the whole page in a fixed order: sizes and sounds, the content layout, the inflated
     * page, the three canvas layers, the log, search and app row, keyboard, grid header, icons,
     * then listeners. Later steps read views the earlier ones assign, so the order cannot be
     * changed freely.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public RelativeLayout buildContent(RelativeLayout contentLayout1) {
        this.screenWidth = this.themeConfig.getScreenWidth();
        this.themeConfig.getScreenHeight();
        // 1080 gives a unitMargin of 18.
        this.unitMargin = this.screenWidth / 60;
        this.themeColor = this.themeConfig.getThemeColor();
        this.typeface = this.themeConfig.getTypeface();
        int rowHeight = this.themeConfig.getScreenHeight() / 20;
        if (!this.themeConfig.isPreview()) {
            loadSounds(context);
        }
        setupContentLayout(contentLayout1);


        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = null;
        if (inflater != null) {
            // With a root given, inflate attaches the layout to contentLayout and returns that
            // root, so rootView is contentLayout.
            rootView = inflater.inflate(R.layout.main_page_layout, this.contentLayout);
        }
        this.canvasLayout = rootView.findViewById(R.id.canvasLayout);
        // The canvas is half the screen width tall, matching the square side given to all three
        // layers.
        canvasLayout .getLayoutParams().height =screenWidth / 2;
        if (!this.themeConfig.isPreview()) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade);

            canvasLayout.startAnimation(animation);

        }

        // Added in order orbit, ring, center, so each later layer draws above the earlier ones.
        RelativeLayout orbitLayout = createOrbitLayout(context, screenWidth / 2, themeColor);
        canvasLayout.addView(orbitLayout);

        RelativeLayout ringLayout = createRingLayout(context, screenWidth / 2, themeColor);
        canvasLayout.addView(ringLayout);

        RelativeLayout centerLayout = createCenterLayout(context, screenWidth / 2, themeColor);
        canvasLayout.addView(centerLayout);

        TextView homeText = rootView.findViewById(R.id.homeText);
       homeText.setTextColor(Color.WHITE);
       homeText.setBackgroundColor(Color.parseColor("#" + themeColor));
        homeText.setPadding(unitMargin,unitMargin,unitMargin,unitMargin);
        homeText.setTypeface(typeface);

        middleView = rootView.findViewById(R.id.middleViewBase);
        LauncherHelper.setRoundedGroupBackground(middleView, "00000000", themeColor, unitMargin / 4, 0);
        middleView.setPadding(unitMargin,unitMargin,unitMargin,unitMargin);

        if (!this.themeConfig.isPreview()) {
            Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.box_scale);
            middleView.startAnimation(animation2);
        }



        // Plays the second sound 700 ms after building, outside preview, only when the stored flag
        // is false; a missing flag counts as true and stops it. If the sounds are still loading
        // then, playSound does nothing.
        if (!this.themeConfig.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(2);
                }
            }, 700);
        }







        logScroll = rootView.findViewById(R.id.scrollView);
        // Scrolls right away, before the text below is set; logCommand scrolls again after each
        // later append.
        logScroll.fullScroll(130);
        logView = rootView.findViewById(R.id.textView);
        logView.setText(Html.fromHtml(logHtml));
        LauncherHelper.styleTextView(logView, 14, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        // Adds 10 dp of extra line spacing on top of a 0.8 line-height factor.
        logView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()), 0.8f);
        logView.setMaxLines(Integer.MAX_VALUE);
        logView.setBackgroundColor(Color.TRANSPARENT);
        setupSearchBar(rootView);
        if (!this.themeConfig.isPreview()) {
            setupAppListView(rootView);
        }


        // The keyboard is as wide as the screen and 55 percent as tall: 1080 gives 594. It is
        // given searchInput, so its keys type into the static field.
        if (!this.themeConfig.isPreview()) {
            int keyWidth = this.themeConfig.getScreenWidth();
            int keyHeight = (keyWidth * 55) / 100;
            keyboardView = rootView.findViewById(R.id.keyboard);
            keyboardView.getLayoutParams().width = keyWidth;
            keyboardView.getLayoutParams().height = keyHeight + 0;
            RelativeLayout keyLayout = new ThemeKeyboardView(this.context, keyWidth, keyHeight, 0,
                    this.themeConfig.getThemeColor(), this.themeConfig.getTypeface(), searchInput);
            RelativeLayout.LayoutParams keyLayout2 = new RelativeLayout.LayoutParams(keyWidth, keyboardView.getLayoutParams().height);
            keyLayout.setLayoutParams(keyLayout2);
            keyLayout2.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyLayout.setBackgroundColor(Color.TRANSPARENT);
            keyboardView.addView(keyLayout);
        }

        // Same value as menuSide in addAppIcons: 540 - 72 = 468 on a 1080 screen.
        int setting_appsHeight = this.screenWidth / 2 - (this.screenWidth / 15);
        this.settingAppsLayout = rootView.findViewById(R.id.setting_apps_Layout);
        this.settingAppsLayout.getLayoutParams().height = setting_appsHeight;
        TextView fileTV = new TextView(this.context);
        // The header row takes one ninth of the grid height: 468 / 9 = 52.
        RelativeLayout.LayoutParams fileTVLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, setting_appsHeight / 9);
        fileTV.setLayoutParams(fileTVLayoutParams);
        fileTV.setText(context.getResources().getString(R.string.filesystem));
        fileTV.setGravity(Gravity.CENTER_VERTICAL);
        fileTV.setPadding(unitMargin, 0, unitMargin, 0);
        LauncherHelper.styleTextView(fileTV, this.screenWidth / 100, this.themeConfig.getLabelFontSize(), themeColor, this.typeface, 0);

        this.settingAppsLayout.addView(fileTV);


        TextView filesLocationTV = new TextView(this.context);
        RelativeLayout.LayoutParams filesLocationTVLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, setting_appsHeight / 9);
        filesLocationTV.setLayoutParams(filesLocationTVLayoutParams);
        filesLocationTVLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        filesLocationTV.setText(context.getResources().getString(R.string.files_location_demo));
        filesLocationTV.setGravity(Gravity.CENTER_VERTICAL);
        filesLocationTV.setPadding(unitMargin, 0, unitMargin, 0);
        LauncherHelper.styleTextView(filesLocationTV, this.screenWidth / 100, this.themeConfig.getLabelFontSize(), themeColor, this.typeface, 0);
        this.settingAppsLayout.addView(filesLocationTV);
        RelativeLayout viewLine = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams viewLineLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth - this.unitMargin, 1);
        viewLine.setLayoutParams(viewLineLayoutParams);
        viewLineLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.settingAppsLayout.addView(viewLine);
        viewLine.setBackgroundColor(Color.parseColor("#" + themeColor));
        // The one-pixel line sits right under the header row, at one ninth of the grid height.
        viewLine.setY(setting_appsHeight / 9.0f);
        viewLine.setPadding(unitMargin, 0, 0, unitMargin);
        if (!this.themeConfig.isPreview()) {
            // Grows the line sideways from 30 percent to full width over one second, keeping its
            // height, and holds the end state.
            Animation animation = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, 1, 0.5f, 1, 1.0f);
            animation.setFillAfter(true);
            animation.setDuration(1000);
            viewLine.startAnimation(animation);
        }



        // Needs settingAppsLayout and the sizes above to be set already.
        loadAppIcons();

        if (!this.themeConfig.isPreview()) {
            new PrepareSearchTask().execute();

        }
        if (!this.themeConfig.isPreview()) {
            // Each change filters the search adapter and then rebuilds the app row from the shared
            // appItems.
            searchInput.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (appItems != null && appSearchFilter != null) {
                        appSearchFilter.filter(charSequence.toString());
                        refreshAppList();
                    }
                }

                public void afterTextChanged(Editable editable) {

                }
            });
            // A left swipe on the log opens the app row and keyboard; right and down swipes keep
            // the base behavior.
            logScroll.setOnTouchListener(new SwipeTouchListener(this.context) {
                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                }

                @Override
                public void onSwipeLeft() {
                    showAppList();
                }

                @Override
                public void onSwipeDown() {
                    super.onSwipeDown();
                }
            });
            // Runs after the watcher is attached, so the field clearing here also passes through
            // onTextChanged.
            this.resetLog();
        }

        return this.contentLayout;
    }
    /**
     * A fixed hex color, also used for the small orbit widget and the ring widget in place of the
     * color from themeConfig.
     */
    @Override
    public String getThemeColor() {
        return "E6BC5C";
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getIconShapeNumber() {
        return 1;
    }

    /**
     * These fixed values describe this theme to the caller; none of them is read by the layout
     * code above, which takes its values from themeConfig.
     */
    @Override
    public boolean load() {
        return true;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public String getShapeColor() {
        // Shapes use the same fixed color as getThemeColor.
        return getThemeColor();
    }

    @Override
    public boolean isEnabled() {
        return true;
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
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isExpanded() {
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
    public boolean isDark() {
        return false;
    }

    @Override
    public int getWallpaperNumber() {
        // Fixed wallpaper number reported for this theme; the preview wallpaper itself comes from
        // themeConfig in setupContentLayout.
        return 10;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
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
    public int getIconImageWidthPercent() {
        return 60;
    }

    @Override
    public int getIconImageHeightPercent() {
        return 60;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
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
    public int getPosition() {
        return 12;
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
        // Returns null, while createIconConfig sets its own design type string on each icon.
        return null;
    }

    @Override
    public int getIconRes() {
        return 1;
    }

    /**
     * Does nothing; getPosition always returns 12.
     */
    @Override
    public void setPosition(int position) {
    }

    /**
     * These three return null; the whole page is built in buildContent instead.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout layout) {
        return null;
    }

    @Override
    public RelativeLayout buildBody(RelativeLayout layout) {
        return null;
    }

    @Override
    public RelativeLayout buildFooter(RelativeLayout layout) {
        return null;
    }

    @Override
    public String getSummary() {
        // Returns the app's package name as a plain string.
        return "com.lw.hud.cyberlauncher";
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
    }


}
