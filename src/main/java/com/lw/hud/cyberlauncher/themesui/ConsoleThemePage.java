/*
 * Builds a console-styled launcher home page with five parts: a strip of five widgets, a scrolling
 * HTML log, a prompt line with a search field, and a panel of seven menu buttons above seven app
 * shortcuts. setCallback must store the view state first, because buildContent reads it to inflate
 * the layout and size every part from the screen width. On non-preview pages, buildContent also
 * loads sounds, starts two background tasks and wires the touch and text listeners. Tapping the
 * log or the prompt replaces the button panel with a horizontal strip and an on-screen keyboard,
 * and showMainPanel switches back. The log text, its views, the search field and the sound pool
 * are static, so the static logLaunch can append to whichever page was built last.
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
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

import static com.lw.hud.cyberlauncher.utils.LauncherHelper.createIconLayout;
import static com.lw.hud.cyberlauncher.utils.LauncherHelper.launchAppChecked;
import static com.lw.hud.cyberlauncher.utils.LauncherHelper.setRoundedGroupBackground;
import static com.lw.hud.cyberlauncher.utils.LauncherHelper.setRoundedViewBackground;
import static com.lw.hud.cyberlauncher.utils.LauncherHelper.styleTextView;

public class ConsoleThemePage extends ThemeScreen  {
    /**
     * These codes are passed to playSound to choose a sample. They are not SoundPool sample ids.
     */
    private static final int TYPING_SOUND = 1;
    private static final int DEVIL_SOUND = 2;
    private Context appContext;
    private Activity hostActivity;
    /**
     * Static HTML log shown in consoleView. logLaunch appends to it and resetConsole sets it back
     * to defaultConsoleText, so it outlives a single page instance and is shown again by the next
     * build.
     */
    static String consoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font><font COLOR='#FFFFFF'><br>user www-data;</font>";
    /**
     * Static list that AppFilterTask fills in the background and refreshAppList reads to build the
     * app strip.
     */
    private static final ArrayList<AppInfo> appItems = new ArrayList<>();
    private List<WeatherWidgetBase> widgetList = new ArrayList<>();
    private RelativeLayout rootLayout;
    private RelativeLayout canvasLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout appListLayout;
    private RelativeLayout settingAppsLayout;
    private LinearLayout keyboardLayout;
    /**
     * These are static so the static logLaunch can reach them. They always point at the views of
     * the most recently built page.
     */
    private static ScrollView consoleScroll;
    private static TextView consoleView;
    private SharedPreferences prefs;
    private String themeColor;
    private int screenWidth;
    private int unitSize;
    private Typeface typeface;
    static EditText searchEdit;
    private LinearLayout appContainer;
    private HorizontalScrollView appScroll;
    private AppSearchAdapter appSearchAdapter;
    /**
     * Created only by loadSounds, which runs only on non-preview pages. playSound checks
     * soundLoaded before using it.
     */
    private static SoundPool soundPool;
    private static int typeKeySoundId;
    private static int devilSoundId;
    /**
     * Set by the load-complete listener for whichever of the two samples finishes first. Nothing
     * resets it.
     */
    private static boolean soundLoaded;
    private WeatherViewState themeConfig;
    private SwitchPanel headerWidget;
    /**
     * The five widget fields stay null until the build*Widget helpers run inside buildContent. The
     * getters return them as they stand.
     */
    private BaseClockView clockWidget = null;
    private BaseWidget gaugeWidget = null;
    private GaugeView barWidget = null;
    private BaseGauge orbWidget = null;
    private MeterBase sideWidget = null;
    /**
     * Set only by setCallback on preview pages. loadApps then builds the grid from it.
     */
    private List<MenuNode> installedApps;
    /**
     * Same markup as the initial consoleText. resetConsole copies it back into the static log.
     */
    private String defaultConsoleText =
            "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
                    "<font COLOR='#FFFFFF'><br>user www-data;</font>";

    /**
     * Stores only the context, host activity and preferences. No views exist until setCallback and
     * buildContent have run.
     */
    public ConsoleThemePage(Context context, Activity activity) {
        this.appContext = context;
        this.hostActivity = activity;
        this.prefs = LauncherHelper.getPreferences(context) ;

    }

    @Override
    public SwitchPanel getTogglesWidget() {
        return headerWidget;
    }

    @Override
    public MeterBase getIconSet() {
        return sideWidget;
    }

    @Override
    public List<WeatherWidgetBase> getWeatherWidgets() {
        return widgetList;
    }



    /**
     * The shape colour follows the fixed getThemeColor value, not the colour held in themeConfig.
     */
    @Override
    public String getShapeColor() {
        return getThemeColor();
    }

    @Override
    public boolean load() {
        return true;
    }

    /**
     * Fixed hex colour with no leading hash. It is also passed to the bar and dial widgets.
     */
    @Override
    public String getThemeColor() {
        return "FF8833";
    }

    @Override
    public String getTitle() {
        return "";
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
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public int getIconRes() {
        return  1;
    }

    /**
     * Works as a two-step back action. If the keyboard panel is showing, it returns to the button
     * panel. Otherwise it clears any search text.
     */
    @Override
    public void reset() {
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            showMainPanel();
        } else if (searchEdit.getText().length() != 0) {
            searchEdit.setText("");
        }
    }

    @Override
    public int getPosition() {
        return 16;
    }

    /**
     * Ignored, so getPosition keeps returning 16.
     */
    @Override
    public void setPosition(int position) {

    }

    /**
     * Unlike reset, this never touches the search text.
     */
    @Override
    public void apply() {
        // Проверяем, видим ли сейчас экран клавиатуры
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            // Если да — возвращаем главное меню
            showMainPanel();
        }
    }

    @Override
    public String getFontPath() {
        return "fonts/Metropolis-Light.otf";
    }

    @Override
    public String getSummary() {
        return  "com.lw.hud.cyberlauncher";
    }

    @Override
    public String getAppListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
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
    public int getIconBaseHeightPercent() {
        return 20;
    }

    @Override
    public int getIconBaseWidthPercent() {
        return 16;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return  true ;
    }

    @Override
    public String getIconDesignType() {
        return null;
    }

    @Override
    public int getFolderIconSizePercent() {
        return 100;
    }

    @Override
    public ColorScheme getColorScheme() {
        return null;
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
    public int getIconShapeHeightPercent() {
        return 90;
    }

    @Override
    public int getIconShapeWidthPercent() {
        return 90;
    }

    @Override
    public int getWallpaperNumber() {
        return 8;
    }

    @Override
    public int getWallpaperColorIndex() {
        return -1;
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public int getRowCount() {
        return 2;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    /**
     * Must run before buildContent, which reads screen size, colours, typeface, label size and the
     * preview flag from themeConfig. In preview mode it also captures the shared app list, so
     * loadApps can build the grid without a background task.
     */
    @Override
    public void setCallback(WeatherViewState config) {
        this.themeConfig = config;
        if (themeConfig.isPreview()) {
            this.installedApps = AppConstants.wallpaperList;
        }
    }

    @Override
    public GaugeView getBackdrop() { return barWidget; }
    @Override
    public BaseClockView getRenderer() { return clockWidget; }
    @Override
    public BaseWidget getAnimator() { return gaugeWidget; }
    @Override
    public BaseGauge getMeta() { return orbWidget; }


    /**
     * The header, body and footer builders return null. The whole page comes from buildContent.
     */
    @Override
    public RelativeLayout buildHeader(RelativeLayout pageHost) {
        return null;
    }
    @Override
    public RelativeLayout buildBody(RelativeLayout pageHost) {
        return null;
    }
    @Override
    public RelativeLayout buildFooter(RelativeLayout pageHost) {
        return null;
    }
    /**
     * Order matters here. The root layout must exist before inflation attaches to it. searchEdit
     * must be found before the keyboard view receives it. settingAppsLayout must be found before
     * loadApps adds the grid to it. In preview mode, sounds, the apps strip, the keyboard, the
     * listeners and both background tasks are skipped.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RelativeLayout buildContent(RelativeLayout pageHost) {
        this.screenWidth = themeConfig.getScreenWidth();
        int fullHeight = themeConfig.getScreenHeight();
        // Base spacing unit for paddings and margins, e.g. 1080 / 60 = 18 px.
        unitSize = screenWidth / 60;
        themeColor = themeConfig.getThemeColor();
        this.typeface = themeConfig.getTypeface();
        int headerHeight = themeConfig.getScreenHeight() / 20;


        if(!themeConfig.isPreview()) {
        loadSounds(appContext);
        }

        setupRootLayout(pageHost);
        LayoutInflater root = (LayoutInflater)
                this.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView = null;
        if (root != null) {
            // Inflating with rootLayout as parent attaches the layout to it and returns
            // rootLayout, so the findViewById calls below search the whole page.
            rootView = root.inflate(R.layout.main_page_layout, rootLayout);
        }

        canvasLayout = rootView.findViewById(R.id.canvasLayout);
        // The widget strip is half the screen width tall, e.g. 540 px for a 1080 px screen. Each
        // widget below is sized from that same half width.
        canvasLayout.getLayoutParams().height = screenWidth / 2;
        if(!themeConfig.isPreview()) {
            Animation fadeAnim = AnimationUtils.loadAnimation(appContext, R.anim.fade);
            canvasLayout.startAnimation(fadeAnim);
        }

        // Add order sets drawing order, so later widgets draw over earlier ones where they
        // overlap. The orb and bar stay at x 0, while the clock, side meter and dial start at x =
        // half width.
        canvasLayout.addView(buildOrbWidget(appContext, screenWidth / 2, themeColor));
        canvasLayout.addView(buildBarWidget(appContext, screenWidth / 2, themeColor));
        canvasLayout.addView(buildClockWidget(appContext, screenWidth / 2, themeColor));
        canvasLayout.addView(buildSideWidget(appContext, screenWidth / 2, themeColor));
        canvasLayout.addView(buildGaugeWidget(appContext, screenWidth / 2, themeColor));

        TextView consoleIap = rootView.findViewById(R.id.homeText);
        consoleIap.setTextColor(Color.WHITE);
        // themeColor comes from themeConfig and must be six or eight hex digits for
        // Color.parseColor to accept "#" plus it.
        consoleIap.setBackgroundColor(Color.parseColor("#"+themeColor));
        consoleIap.setPadding(unitSize, unitSize, unitSize, unitSize);
        consoleIap.setTypeface(this.typeface);

        middleLayout = rootView.findViewById(R.id.middleViewBase);

        setRoundedGroupBackground(middleLayout, "00000000", themeColor, unitSize / 4, 0);
        middleLayout.setPadding(unitSize, unitSize, unitSize, unitSize);

        if(!themeConfig.isPreview()) {
            Animation AlphaAnim = AnimationUtils.loadAnimation(appContext, R.anim.box_scale);
            middleLayout.startAnimation(AlphaAnim);
        }
        if(!themeConfig.isPreview()) {
            // The preference defaults to true, so the sound plays only after the key has been
            // stored as false. If soundLoaded is still false when the 700 ms delay ends, playSound
            // does nothing.
            if (!prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playSound(DEVIL_SOUND);
                    }
                }, 700);
            }
        }

        consoleScroll = rootView.findViewById(R.id.scrollView);
        consoleScroll.fullScroll(View.FOCUS_DOWN);

        consoleView = rootView.findViewById(R.id.textView);
        // Shows whatever the static log holds at this point. On non-preview pages, resetConsole at
        // the end of this method replaces it with the default text.
        consoleView.setText(Html.fromHtml(consoleText));
        styleTextView(consoleView, 14, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        // Adds 10 dp of extra line spacing, converted to pixels for the current display, with a
        // 0.8 multiplier.
        consoleView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                appContext.getResources().getDisplayMetrics()), 0.8f);

        consoleView.setMaxLines(Integer.MAX_VALUE);
        consoleView.setBackgroundColor(Color.TRANSPARENT);
        // Must come before the keyboard setup below, which is handed searchEdit.
        setupSearchBar(rootView);
        if(!themeConfig.isPreview()) {
            setupAppsPanel(rootView);
        }
        if(!themeConfig.isPreview()) {
            int keyWidth = themeConfig.getScreenWidth();
            // The keyboard is 55% of the screen width tall, e.g. 1080 * 55 / 100 = 594 px.
            int keyHeight = keyWidth * 55 /100;
            keyboardLayout = rootView.findViewById(R.id.keyboard);
            keyboardLayout.getLayoutParams().width = keyWidth;
            keyboardLayout.getLayoutParams().height = 0 + keyHeight;

            // The keyboard view receives the page size, theme colour, typeface and the searchEdit
            // field found in setupSearchBar.
            RelativeLayout keysHVie = new ThemeKeyboardView(appContext, keyWidth, keyHeight, 0,
                    themeConfig.getThemeColor(),
                    themeConfig.getTypeface(),
                    searchEdit);

            RelativeLayout.LayoutParams kPara = new RelativeLayout.LayoutParams(keyWidth, 0 + keyHeight);
            keysHVie.setLayoutParams(kPara);
            // The rule is added after setLayoutParams. It still applies because the view holds
            // this same params object and is laid out only after being added.
            kPara.addRule(RelativeLayout.CENTER_IN_PARENT);
            keysHVie.setBackgroundColor(Color.TRANSPARENT);
            keyboardLayout.addView(keysHVie);
        }
        // Panel height is half the width minus one fifteenth, e.g. 540 - 72 = 468 px for 1080 px.
        // buildAppGrid repeats this formula as panelHeight, so the two must change together.
        int aHeight = screenWidth /2 - screenWidth / 15;
        settingAppsLayout = rootView.findViewById(R.id.setting_apps_Layout);
        settingAppsLayout.getLayoutParams().height = aHeight;
        TextView iconTxt = new TextView(appContext);
        // Each header label is a ninth of the panel height tall, e.g. 468 / 9 = 52 px. The rule
        // line below is placed at that same y.
        RelativeLayout.LayoutParams txtPara = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, aHeight/9);
        iconTxt.setLayoutParams(txtPara);
        iconTxt.setText(appContext.getResources().getString(R.string.filesystem));
        iconTxt.setGravity(Gravity.CENTER_VERTICAL);
        iconTxt.setPadding(unitSize, 0, unitSize, 0);
        styleTextView(iconTxt, screenWidth / 100, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(iconTxt);

        TextView iconDemo = new TextView(appContext);
        RelativeLayout.LayoutParams iPara = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, aHeight/9);
        iconDemo.setLayoutParams(iPara);
        // Aligned to the end so the second label sits opposite the first.
        iPara.addRule(RelativeLayout.ALIGN_PARENT_END);
        iconDemo.setText(appContext.getResources().getString(R.string.files_location_demo));
        iconDemo.setGravity(Gravity.CENTER_VERTICAL);
        iconDemo.setPadding(unitSize, 0, unitSize, 0);
        styleTextView(iconDemo, screenWidth / 100, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        settingAppsLayout.addView(iconDemo);

        RelativeLayout h1View = new RelativeLayout(appContext);
        // One pixel tall and screenWidth - unitSize wide, centred horizontally, forming a line
        // under the two labels.
        RelativeLayout.LayoutParams p1Params = new RelativeLayout.LayoutParams(
                screenWidth -unitSize, 1);
        h1View.setLayoutParams(p1Params);
        p1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingAppsLayout.addView(h1View);
        h1View.setBackgroundColor(Color.parseColor("#"+themeColor));
        h1View.setY((float) aHeight /9);
        h1View.setPadding(unitSize, 0, 0, unitSize);
        if(!themeConfig.isPreview()) {
            // Grows the line from 30% to full width around its horizontal centre, keeping its
            // height. setFillAfter keeps the full-width end state after the 1000 ms run.
            Animation animation = new ScaleAnimation(
                    0.3f, 1f, // X scale
                    1f, 1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f
            );
            animation.setFillAfter(true);
            animation.setDuration(1000);
            h1View.startAnimation(animation);
        }
        // Builds the button and shortcut grid now if an app list is available, or later when
        // LoadInstalledAppsTask finishes.
        this.loadApps();
        if(!themeConfig.isPreview()) {
            // Fills appItems off the main thread. The search adapter exists only after this task
            // completes.
            new AppFilterTask().execute();
        }
        if(!themeConfig.isPreview()) {
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (appItems != null) {
                        // Until AppFilterTask has created appSearchAdapter, typing leaves the app
                        // strip unchanged.
                        if (appSearchAdapter != null) {
                            appSearchAdapter.filter(s.toString());
                            refreshAppList();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // A single tap on the log opens the keyboard panel. Swipes fall through to the base
            // listener's behaviour.
            consoleScroll.setOnTouchListener(new SwipeTouchListener(appContext) {
                @Override
                public void onSingleTap() {
                    showKeyboardPanel();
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
            // On each non-preview build, this returns the log to its default text and empties the
            // search field, discarding entries appended earlier.
            this.resetConsole();
        }

        return rootLayout;
    }

    /**
     * In preview mode, the root is the wallpaper style for the configured wallpaper number, sized
     * to the full screen, with pageHost placed inside it. Otherwise, the root is a plain layout
     * the width of the screen and as tall as its parent, and pageHost is not used.
     */
    private void setupRootLayout(RelativeLayout pageHost) {
        if(themeConfig.isPreview()) {
            rootLayout = StyleFactory.createStyle(
                    themeConfig.getWallpaperNumber(), appContext, themeConfig.getScreenWidth(),
                    themeConfig.getScreenHeight(), themeConfig.getThemeColor(), hostActivity, themeConfig.getWallpaperColorIndex());
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                    themeConfig.getScreenWidth(), themeConfig.getScreenHeight());
            rootLayout.setLayoutParams(lParams);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            if (pageHost != null) {
                rootLayout.addView(pageHost);
            }
        } else {
            rootLayout = new RelativeLayout(appContext);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(), RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A square of the given diameter at x 0, one unit below the top, with a transparent
     * background.
     */
    private RelativeLayout buildOrbWidget(Context context, int diameter, String color) {
        this.orbWidget = new GaugeFactory().create(11, appContext,
                hostActivity, diameter, diameter, themeConfig.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(diameter, diameter);
        orbWidget.setLayoutParams(layoutParams);
        orbWidget.setY(unitSize);
        orbWidget.setBackgroundColor(Color.TRANSPARENT);
        return orbWidget;
    }

    /**
     * A narrow meter, 37% of the diameter wide and the full diameter tall, e.g. 199 x 540 for a
     * 540 px half width. It is placed at x = diameter, so it starts on the right half. The
     * background is the colour with alpha 00, e.g. "FF8833" becomes "#00FF8833", which is fully
     * transparent.
     */
    private RelativeLayout buildSideWidget(Context context, int diameter, String color) {
        this.sideWidget = new com.lw.hud.cyberlauncher.meter.GaugeFactory().create(4, appContext,
                hostActivity, diameter, diameter, themeConfig.getTypeface(), color, themeConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(diameter * 37/100, diameter);
        sideWidget.setLayoutParams(layoutParams);
        sideWidget.setX(diameter);
        sideWidget.setY(unitSize);
        sideWidget.setBackgroundColor(Color.parseColor("#00"+color));
        return sideWidget;
    }

    /**
     * A square of the half width placed at x = width, so it covers the right half of the strip.
     */
    private RelativeLayout buildClockWidget(Context context, int width, String color) {
        this.clockWidget = new ClockViewFactory().createView(9,
                appContext, hostActivity, width, width, themeConfig.getThemeColor(),
                themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        clockWidget.setLayoutParams(layoutParams);
        clockWidget.setX(width);
        clockWidget.setY(unitSize);
        clockWidget.setBackgroundColor(Color.TRANSPARENT);
        return clockWidget;
    }

    /**
     * The full half width but only half as tall, e.g. 540 x 270, at the left edge. It is given the
     * fixed getThemeColor value rather than the colour in themeConfig.
     */
    private RelativeLayout buildBarWidget(Context context, int width, String color) {
         this.barWidget= new WidgetFactory().createWidget(11,
                appContext, hostActivity, width, width, this.getThemeColor(),
                themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width/2);
        barWidget.setLayoutParams(layoutParams);
        barWidget.setY(unitSize);
        barWidget.setBackgroundColor(Color.TRANSPARENT);
        return barWidget;
    }


    /**
     * The factory receives the full width, but the layout params shrink the view to a 45% square,
     * e.g. 540 * 45 / 100 = 243 px, placed at x = width.
     */
    private RelativeLayout buildGaugeWidget(Context context, int width, String color) {
        int cw = width * 45 /100;
        this.gaugeWidget = new com.lw.hud.cyberlauncher.dial.WidgetFactory().create(7,
                appContext, hostActivity, width, width, this.getThemeColor(), themeConfig.getTypeface(), themeConfig.isPreview());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cw, cw);
        gaugeWidget.setLayoutParams(layoutParams);
        gaugeWidget.setX(width);
        gaugeWidget.setY(unitSize);
        gaugeWidget.setBackgroundColor(Color.TRANSPARENT);
        return gaugeWidget;
    }
    /**
     * Allows up to five simultaneous streams on the music stream. Both samples load
     * asynchronously, and their ids go into the static fields that playSound reads.
     */
    private void loadSounds(Context context) {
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
     * Brings back the button panel, hides the strip and keyboard, and empties the strip so the
     * next panel switch starts from nothing. It needs appListLayout and keyboardLayout, which only
     * non-preview builds set.
     */
    private void showMainPanel() {
        appListLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingAppsLayout.setVisibility(View.VISIBLE);
        if (appContainer != null) {
            appContainer.removeAllViews();
        }
    }

    /**
     * Clears the strip and refills it with the seven fixed menu items only. App results are added
     * later by refreshAppList when the search text changes.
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
     * The prompt label and search row share one height of four units from themeConfig. The label
     * is set up in every mode. The editable field and its tap overlay are set up only outside
     * preview, so in preview the static searchEdit keeps whatever an earlier build set.
     */
    private void setupSearchBar(View rootView) {
        int textHeight = themeConfig.getUnitSize()*4;
        RelativeLayout searchETBase = rootView.findViewById(R.id.searchETBase);
        searchETBase.getLayoutParams().height = textHeight;
        final TextView guestTxt = rootView.findViewById(R.id.guest_TV);
        guestTxt.getLayoutParams().height = textHeight;
        guestTxt.setText(appContext.getResources().getString(R.string.guest) + ":~ ");
        guestTxt.setTextColor(Color.parseColor("#"+themeColor));
        guestTxt.setGravity(Gravity.CENTER_VERTICAL);
        styleTextView(guestTxt, 12, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
        if(!themeConfig.isPreview()) {
            searchEdit = rootView.findViewById(R.id.searchEt1);
            searchEdit.getLayoutParams().height = textHeight;
            searchEdit.requestFocus();
            searchEdit.setClickable(false);
            if (searchEdit.requestFocus()) {
                this.hostActivity.getWindow().setSoftInputMode(3);
            }
            searchEdit.setText("");
            searchEdit.setHint(appContext.getResources().getString(R.string.search));
            searchEdit.setHintTextColor(Color.parseColor("#4Dffffff"));
            styleTextView(searchEdit, 12, themeConfig.getLabelFontSize(), "FFFFFF", typeface, 0);
            RelativeLayout edView = rootView.findViewById(R.id.editTextForeHead);
            edView.getLayoutParams().height = textHeight;
            // Taps on the overlay above the field open the keyboard panel. The field itself is
            // made not clickable.
            edView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showKeyboardPanel();
                }

            });

        }
    }

    /**
     * The strip is one icon tall, screenWidth / 15, e.g. 72 px for 1080 px. The back arrow takes
     * the left square, and the scroll view starts right after it, 1080 - 72 - 36 = 972 px wide.
     * appContainer is the scroll view's single child, which refreshAppList and addMenuItems fill.
     */
    private void setupAppsPanel(View rootView) {
        int iconSize = screenWidth / 15;
        appListLayout = rootView.findViewById(R.id.appListViewBase);
        appListLayout.setBackgroundColor(Color.parseColor("#00000000"));
        appListLayout.getLayoutParams().height = iconSize;
        final ImageView backIcon = rootView.findViewById(R.id.back_Arrow);
        backIcon.getLayoutParams().width = iconSize;
        backIcon.getLayoutParams().height = iconSize;
        backIcon.setImageResource(R.drawable.arrow);
        // The arrow drawable is turned half a circle so it points the other way.
        backIcon.setRotation(180);

        backIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showMainPanel();
            }
        });

        appScroll = rootView.findViewById(R.id.horizontal_appView);
        appScroll.getLayoutParams().width = screenWidth - iconSize - unitSize * 2;
        appScroll.setX(iconSize);

        appContainer = new LinearLayout(this.appContext);
        LinearLayout.LayoutParams iLItem = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        appContainer.setLayoutParams(iLItem);
        appScroll.addView(appContainer);
    }

    /**
     * Builds one grid button at an absolute x and y. It holds a square icon, width by width,
     * tinted with iconColor, and a label pinned to the bottom of a box of the given height. The
     * click handler dispatches on the type string without regard to case.
     */
    private RelativeLayout createMenuButton(int width, int height, int xPos, int yPos, int padding, int iconColor, final String type, String text, int iconRes) {
        RelativeLayout baseView = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(width, height);
        baseView.setLayoutParams(bParams);
        baseView.setX(xPos);
        baseView.setY(yPos);

        ImageView iconView = new ImageView(appContext);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width, width);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(iconRes);
        iconView.setColorFilter(iconColor);
        baseView.addView(iconView);
        iconView.setPadding(padding, padding, padding, padding);

        TextView labelView = new TextView(appContext);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
        labelView.setLayoutParams(labelParams);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelView.setText(text);
        labelView.setGravity(Gravity.CENTER);
        baseView.addView(labelView);
        styleTextView(labelView, 8, themeConfig.getLabelFontSize(), themeColor, typeface, 0);

        baseView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Type strings must match those passed from buildAppGrid, and an unmatched type
                // does nothing. Every branch except Restart plays the typing sound here, and
                // Restart gets it from restartApp.
                if (type.equalsIgnoreCase("Apps")) {
                    playSound(TYPING_SOUND);
                    // Moves the host pager to index 1 when a pager is available.
                    if (themeConfig.getViewPager() != null) {
                        themeConfig.getViewPager().setCurrentItem(1);
                    }
                    logLaunch( "com.lw.apps");
                } else if (type.equalsIgnoreCase("Config")) {
                    playSound(TYPING_SOUND);
                    LauncherHelper.openSettings(appContext);
                    logLaunch( "com.lw.config");
                } else if (type.equalsIgnoreCase("Themes")) {
                    playSound(TYPING_SOUND);
                    appContext.startActivity(new Intent(appContext, ThemeActivity.class));
                    logLaunch( "com.lw.newthemes");
                } else if (type.equalsIgnoreCase("Keyboard")) {
                    playSound(TYPING_SOUND);
                    showKeyboardPanel();
                    logLaunch( "com.lw.keyboard");
                } else if (type.equalsIgnoreCase("Wallpaper")) {
                    playSound(TYPING_SOUND);
                    appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
                    logLaunch( "com.lw.simplewallpaper");
                } else if (type.equalsIgnoreCase("Clear")) {
                    playSound(TYPING_SOUND);
                    resetConsole();
                } else if (type.equalsIgnoreCase("Restart")) {
                    restartApp();
                }
            }
        });
        return baseView;
    }

    /**
     * Does nothing until soundLoaded is set, or for any type other than the two codes. Plays at
     * volume 0 on the left channel and 0.1 on the right, priority 1, no loop, normal rate.
     */
    private static void playSound(int type) {
        if (soundLoaded) {
            if (type == TYPING_SOUND) {
                soundPool.play(typeKeySoundId, 0, 0.1f, 1, 0, 1.0F);
            } else if (type == DEVIL_SOUND) {
                soundPool.play(devilSoundId, 0, 0.1f, 1, 0, 1.0F);
            }
        }
    }

    /**
     * Restores both the visible log and the static consoleText to the default. Emptying the search
     * field also fires the text watcher when one is attached.
     */
    private void resetConsole() {
        consoleView.setText(Html.fromHtml(defaultConsoleText));
        consoleText = defaultConsoleText;
        searchEdit.setText("");
    }

    /**
     * Plays the typing sound and clears the console, then starts SplashActivity.
     * FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an activity.
     */
    private void restartApp() {
        playSound(TYPING_SOUND);
        resetConsole();
        Intent intent = new Intent(appContext, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Loads apps into the static appItems through LauncherHelper.loadAllApps in the background,
     * then builds the search adapter on the main thread in onPostExecute.
     */
    public class AppFilterTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
           LauncherHelper.loadAllApps(appContext, appItems);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String s) {
            appSearchAdapter = new AppSearchAdapter(appContext, appItems, themeColor);
        }
    }

    /**
     * Rebuilds the strip from appItems: one item per app, followed by the seven fixed menu items.
     * If appItems is empty, the strip stays cleared, without even the menu items. Any exception is
     * printed and swallowed, leaving whatever was added before it.
     */
    private void refreshAppList() {
        try {
            int iconSize = screenWidth/15;
            if (appContainer != null) {
                appContainer.removeAllViews();
                // Scrolls back to the start so the first result is in view.
                appScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                if (appItems.size() != 0) {
                    for (AppInfo item : appItems) {
                        TextView appItem = createMenuItem(item.getAppName(), item.getPackageName(), 0);
                        // The activity name travels in the tag because createMenuItem's action 0
                        // reads it from there when launching.
                        appItem.setTag(item.getActivityName());
                        appContainer.addView(appItem);
                    }
                    // Adding the menu items after the apps keeps them at the end of the strip.
                    addMenuItems();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one HTML block to the static log: a prompt, the current time in red, fixed status
     * lines, and a line carrying the seconds value and appName. It then re-renders the whole log.
     * Requires consoleView and consoleScroll from a built page.
     */
    public static void logLaunch(String appName) {
        String logEntry = "<font COLOR='#FFFFFF'><br>>_  </font>" +

                "<font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
                "<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " + LauncherHelper.formatCurrentDate("ss") + "/exe= " + appName + "</font>" +
                "<font COLOR='#FFFFFF'>&ensp; } ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";

        consoleText = consoleText + logEntry;
        consoleView.setText(Html.fromHtml(consoleText));
        Handler handler = new Handler();
        // The scroll to the bottom is posted 180 ms later rather than run at once, so the text
        // view has updated before scrolling.
        handler.postDelayed(new Runnable() {
            public void run() {
                consoleScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 180);
    }

    /**
     * Builds one outlined text item for the strip. Action 0 launches packageName with the activity
     * name read from the view's tag, so callers must set that tag. Actions 1 to 7 repeat the grid
     * buttons in the order Apps, Config, Themes, Keyboard, Wallpaper, Clear, Restart, but only
     * Restart plays a sound. Any other action does nothing.
     */
    private TextView createMenuItem(String name, final String packageName, final int action) {
        TextView appView = new TextView(appContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        appView.setLayoutParams(params);
        params.setMargins(unitSize, 0, 0, 0);
        appView.setText(name);
        appView.setGravity(Gravity.CENTER_VERTICAL);
        appView.setPadding(unitSize, 0, unitSize, 0);
        styleTextView(appView, 14, themeConfig.getLabelFontSize(), themeColor, typeface, 0);
        setRoundedViewBackground(appView, "00000000", themeColor, unitSize / 4, 0);

        appView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (action) {
                    case 0:
                        launchAppChecked(appContext, hostActivity, packageName, (String) v.getTag(), null);
                        logLaunch( "com.lw.apps");
                        break;
                    case 1:
                        if (themeConfig.getViewPager() != null) {
                            themeConfig.getViewPager().setCurrentItem(1);
                        }
                        logLaunch( "com.lw.apps");
                        break;
                    case 2:
                        LauncherHelper.openSettings(appContext);
                        logLaunch( "com.lw.config");
                        break;
                    case 3:
                        appContext.startActivity(new Intent(appContext, ThemeActivity.class));
                        logLaunch( "com.lw.newthemes");
                        break;
                    case 4:
                        showKeyboardPanel();
                        logLaunch( "com.lw.keyboard");
                        break;
                    case 5:
                        appContext.startActivity(new Intent(appContext, WallpaperActivity.class));
                        logLaunch( "com.lw.simplewallpaper");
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
        return appView;
    }

    /**
     * Appends the seven fixed items with action codes 1 to 7, which must match the switch in
     * createMenuItem. It does not clear the strip first; callers do that.
     */
    private void addMenuItems() {
        int iconSize = screenWidth/15;
        if (appContainer != null) {
            appScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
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
     * In preview, it uses the list captured by setCallback. Otherwise it uses the shared
     * AppConstants.wallpaperList if that is already loaded. If not, LoadInstalledAppsTask loads
     * the list and builds the grid when done.
     */
    private void loadApps() {
        if (themeConfig.isPreview()) {
            buildAppGrid(installedApps);
        }else {
            if (AppConstants.wallpaperList == null) {
                new LoadInstalledAppsTask().execute();
            } else {
                buildAppGrid(AppConstants.wallpaperList);
            }
        }
    }

    /**
     * Places seven buttons in one row and seven app shortcuts under them, all at absolute
     * positions. For a 1080 px width: marginStep is 21, buttonSize is (1080 - 168) / 7 = 130,
     * buttonHeight is 162 and the row's y is 468 / 8 = 58. Button i sits at x = 21 * (i + 1) + 130
     * * i, so the last one spans 927 to 1057.
     */
    private void buildAppGrid(List<MenuNode> apps) {
        int panelHeight = screenWidth /2 - screenWidth / 15;
        int marginStep = screenWidth * 2 / 100;
        int buttonSize = (screenWidth - marginStep * 8) / 7;
        int buttonHeight = buttonSize * 125 / 100;
        int rowSpacing = panelHeight / 8;

        settingAppsLayout.addView(createMenuButton(buttonSize, buttonHeight, marginStep, rowSpacing, unitSize, Color.WHITE, "Apps",
                appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
        // IconWidth and iconSize both equal buttonSize, so the button and shortcut columns line
        // up.
        int IconWidth = buttonSize;
        int iconSize = IconWidth;
        settingAppsLayout.addView(createMenuButton(IconWidth, buttonHeight, marginStep * 2 + iconSize, rowSpacing, unitSize, Color.parseColor("#"+themeColor), "Config",
                appContext.getResources().getString(R.string.config), R.drawable.settings));

        // The last five buttons get 1.5 units of icon padding, e.g. 27 px, against one unit for
        // the first two, so their icons are drawn smaller.
        settingAppsLayout.addView(createMenuButton(IconWidth, buttonHeight, marginStep * 3 + iconSize * 2, rowSpacing, unitSize * 3 /2, Color.parseColor("#"+themeColor), "Themes",
                appContext.getResources().getString(R.string.themes), R.drawable.set_theme));

        settingAppsLayout.addView(createMenuButton(IconWidth, buttonHeight, marginStep * 4 + iconSize * 3, rowSpacing, unitSize * 3 /2, Color.parseColor("#"+themeColor), "Keyboard",
                appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));

        settingAppsLayout.addView(createMenuButton(IconWidth, buttonHeight, marginStep * 5 + iconSize * 4, rowSpacing, unitSize * 3 /2, Color.parseColor("#"+themeColor), "Wallpaper",
                appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));

        settingAppsLayout.addView(createMenuButton(IconWidth, buttonHeight, marginStep * 6 + iconSize * 5, rowSpacing, unitSize * 3 /2, Color.parseColor("#"+themeColor), "Clear",
                appContext.getResources().getString(R.string.clear), R.drawable.clear));

        settingAppsLayout.addView(createMenuButton(IconWidth, buttonHeight, marginStep * 7 + iconSize * 6, rowSpacing, unitSize * 3 /2, Color.parseColor("#"+themeColor), "Restart",
                appContext.getResources().getString(R.string.restart), R.drawable.restart));


        int[] dummyIds = {};
        // Shortcuts are 145% of the button width tall, e.g. 188 px, and start at panelHeight / 6
        // plus that height, e.g. 78 + 188 = 266 px.
        int ctS = buttonSize * 145 /100;
        int cTop = panelHeight /6 + ctS;
        // one app icon under each of the seven menu buttons
        for (int i = 0; i < 7; i++) {
            // Uses the same x formula as the buttons, so each shortcut sits under one button. apps
            // must hold at least seven entries, or get(i) throws.
            int x = marginStep * (i + 1) + iconSize * i;
            IconConfig iconConfig = createAppIconConfig(iconSize, ctS, x, cTop, dummyIds);
            settingAppsLayout.addView(createIconLayout(appContext, hostActivity, apps.get(i), iconConfig));
        }
    }

    /**
     * Fills an IconConfig with the given size and position plus the page's theme colour, typeface,
     * label size and preview flag. The percentages, shape number, design type and border value are
     * fixed for this page.
     */
    private IconConfig createAppIconConfig(int iconSize, int iconHeight, int x, int y, int[] idsToSet) {
        IconConfig iconConfig = new IconConfig();
        iconConfig.setWidth(iconSize);
        iconConfig.setHeight(iconHeight);
        iconConfig.setDesignType("ICON_DESIGN_NORMAL_STYLE");
        iconConfig.setSpacing(themeConfig.getUnitSize());
        iconConfig.setBaseWidthPercent(90);
        iconConfig.setBaseHeightPercent(90);
        iconConfig.setImageWidthPercent(70);
        iconConfig.setImageHeightPercent(70);
        iconConfig.setFontSize(themeConfig.getLabelFontSize());
        iconConfig.setFontColor(themeConfig.getThemeColor());
        iconConfig.setTypeface(themeConfig.getTypeface());
        iconConfig.setShapeNumber(2);
        iconConfig.setShapeColor(themeConfig.getThemeColor());
        iconConfig.setPreview(themeConfig.isPreview());
        iconConfig.setLabelVisible(true);
        iconConfig.setX(x);
        iconConfig.setY(y);
        iconConfig.setBorderWidth(70);
        iconConfig.setRules(idsToSet);
        return iconConfig;
    }


    /**
     * Reads the saved app list from AppDatabase off the main thread. If that returns null or an
     * empty list, it loads the full list with AppListLoader instead. The result goes into the
     * static AppConstants.wallpaperList, so later builds skip this task, and onPostExecute builds
     * the grid on the main thread.
     */
    private final class LoadInstalledAppsTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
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
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }


        @Override
        protected void onPostExecute(String s) {
            buildAppGrid(AppConstants.wallpaperList);
        }
    }

}
