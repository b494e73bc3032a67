/*
 * Runs the launcher's home screen as one activity built around a horizontal pager of app panels.
 * initViews reads sizes, fonts and colors from shared preferences, builds the theme object and
 * publishes a shared view-state holder through AppConstants; setupPager, the dialogs and the back
 * and home handling all read that holder. Broadcast receivers and a once-per-second clock ticker
 * push time, power and radio changes into the theme's widgets. Receivers are registered in onStart
 * and removed in onStop, and the ticker runs from onResume until onPause. Settings screens report
 * changes through AppConstants flags, which onResume turns into a delayed recreate.
 */
package com.lw.hud.cyberlauncher;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.hud.cyberlauncher.apps.FolderScreen;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.dialogs.TermsDialog;
import com.lw.hud.cyberlauncher.fragments.AppsPanelFragment;
import com.lw.hud.cyberlauncher.fragments.BaseFragment;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.notes.NotesScreen;
import com.lw.hud.cyberlauncher.notes.NotesViews;
import com.lw.hud.cyberlauncher.player.MusicPlayerViewHolder;
import com.lw.hud.cyberlauncher.player.MusicWidget;
import com.lw.hud.cyberlauncher.quotes.QuoteController;
import com.lw.hud.cyberlauncher.quotes.QuoteLayout;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;
import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.ThemeFactory;
import com.lw.hud.cyberlauncher.themesui.ThemeScreen;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.ThemeRepository;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Calendar;

public class Launcher extends AppCompatActivity {
    /**
     * Static so other classes can reach the same preferences; assigned in initViews, so it is null
     * before the first onCreate.
     */
    public static SharedPreferences prefs;

    /**
     * Created by ThemeFactory in initViews and read by every receiver and the clock ticker without
     * a null check, so none of them may run before initViews.
     */
    public static ThemeScreen themeConfig;
    /**
     * Each filter is built once when the class loads and reused by every activity instance;
     * registerReceivers pairs each one with a single receiver below.
     */
    static IntentFilter timeFilter;
    static IntentFilter powerFilter;
    static IntentFilter bluetoothFilter;
    static IntentFilter wifiFilter;
    static IntentFilter airplaneFilter;
    static IntentFilter connectivityFilter;
    private static Handler handler;
    /**
     * Last seen clock fields, kept static so they survive recreate(). They start at 0, so a first
     * tick that falls in minute 0 reports no change until the minute moves on.
     */
    private static int lastMinute;
    private static int lastHour;
    private static int lastDay;

    static {
        // The clock ticker posts itself on this handler, and onPause removes it from the same
        // handler.
        handler = new Handler();
        timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_DATE_CHANGED);
        powerFilter = new IntentFilter();
        powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        wifiFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        airplaneFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    private RelativeLayout settingsLayout;
    private Context context;

    /**
     * A missing EXTRA_NO_CONNECTIVITY counts as connected because the default passed is false;
     * only the toggles widget is updated.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    context.getResources().getString(R.string.enabled);
                    // Each toggle update is null-checked because a theme may return no toggles
                    // widget.
                    if (themeConfig.getTogglesWidget() != null) {
                        themeConfig.getTogglesWidget().setNetworkState(true);
                    }
                } else {
                    context.getResources().getString(R.string.disabled);
                    if (themeConfig.getTogglesWidget() != null) {
                        themeConfig.getTogglesWidget().setNetworkState(false);
                    }
                }
            }
        }
    };
    /**
     * ACTION_TIME_CHANGED matches both checks below, so a manual clock change refreshes the
     * renderer and each weather widget twice and the animator once. A date change reaches only the
     * first block and a timezone change only the second.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                if (Launcher.themeConfig.getRenderer() != null)
                    Launcher.themeConfig.getRenderer().refresh();
                if (Launcher.themeConfig.getAnimator() != null)
                    Launcher.themeConfig.getAnimator().refresh();
                if (Launcher.themeConfig.getWeatherWidgets() != null) {
                    for (int i = 0; i < Launcher.themeConfig.getWeatherWidgets().size(); i++) {
                        if (Launcher.themeConfig.getWeatherWidgets().get(i) != null) {
                            Launcher.themeConfig.getWeatherWidgets().get(i).refresh();
                        }
                    }
                }
            }
            if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                if (Launcher.themeConfig.getRenderer() != null)
                    Launcher.themeConfig.getRenderer().refresh();
                if (Launcher.themeConfig.getWeatherWidgets() != null) {
                    for (int i = 0; i < Launcher.themeConfig.getWeatherWidgets().size(); i++) {
                        if (Launcher.themeConfig.getWeatherWidgets().get(i) != null) {
                            Launcher.themeConfig.getWeatherWidgets().get(i).refresh();
                        }
                    }
                }
            }
        }
    };
    private RelativeLayout mainBackLayout;
    /**
     * Charger connect and disconnect trigger the same backdrop refresh; the intent carries no
     * state that is passed on.
     */
    private final BroadcastReceiver powerReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                if (Launcher.themeConfig.getBackdrop() != null)
                    Launcher.themeConfig.getBackdrop().refresh();
            }
        }
    };
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Only WIFI_STATE_ENABLED counts as on. Enabling, disabling, disabled and a missing
            // extra (which defaults to unknown) all set the toggle off.
            if (WifiManager.WIFI_STATE_ENABLED == intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                Launcher.this.context.getResources().getString(R.string.enabled);
                if (themeConfig.getTogglesWidget() != null) {
                    themeConfig.getTogglesWidget().setWifiState(true);
                }
            } else {
                Launcher.this.context.getResources().getString(R.string.disabled);
                if (themeConfig.getTogglesWidget() != null) {
                    themeConfig.getTogglesWidget().setWifiState(false);
                }
            }
        }
    };
    static public Activity activity;
    private MusicWidget musicHelper;
    /**
     * Width of one grid cell, set in initViews to a seventh of the screen width; for example, 1080
     * px gives 154.
     */
    public static int cellWidth;

    public static float density;
    public static SlidingUpPanelLayout slidingPanel;
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // Only the settled STATE_OFF and STATE_ON values change the toggle. The turning-on
                // and turning-off states, and the ERROR default, fall through the switch with no
                // effect.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    case BluetoothAdapter.STATE_OFF:
                        context.getResources().getString(R.string.disabled);
                        if (themeConfig.getTogglesWidget() != null) {
                            themeConfig.getTogglesWidget().setBluetoothState(false);
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        context.getResources().getString(R.string.enabled);
                        if (themeConfig.getTogglesWidget() != null) {
                            themeConfig.getTogglesWidget().setBluetoothState(true);
                        }
                        break;
                }
            }
        }
    };
    private final BroadcastReceiver airplaneReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                // Reads the current global setting rather than an intent extra, so the toggle
                // shows the value at delivery time. A missing setting defaults to 0, meaning off,
                // and any exception leaves the toggle as it was.
                boolean isEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                if (themeConfig.getTogglesWidget() != null) {
                    if (isEnabled) {
                        context.getResources().getString(R.string.enabled);
                        themeConfig.getTogglesWidget().setAirplaneMode(true);
                    } else {
                        context.getResources().getString(R.string.disabled);
                        themeConfig.getTogglesWidget().setAirplaneMode(false);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Self-rescheduling tick. Each run compares the wall clock with the static last-seen fields,
     * asks the UI thread to refresh only the widgets whose period has rolled over, then posts
     * itself for the next whole second on the shared handler.
     */
    private Runnable clockTicker = new Runnable() {
        // Fields of this runnable. They are reset at the start of each run and read later by the
        // UI-thread runnable below.
        boolean minuteChanged, dayChanged, hourChanged;

        public void run() {
            Calendar now = Calendar.getInstance();
            long millis = System.currentTimeMillis();
            now.setTimeInMillis(millis);

            int minute = now.get(Calendar.MINUTE);
            int day = now.get(Calendar.DAY_OF_MONTH);

            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;

            // The hour and day checks sit inside the minute check, so they are evaluated only once
            // a minute. For example, going from 23:59 to 00:00 sets all three flags.
            if (minute != Launcher.lastMinute) {
                Launcher.lastMinute = minute;
                minuteChanged = true;
                int hour = now.get(Calendar.HOUR_OF_DAY);
                if (Launcher.lastHour != hour) {
                    Launcher.lastHour = hour;
                    hourChanged = true;
                    day = now.get(Calendar.DAY_OF_MONTH);
                }
                if (Launcher.lastDay != day) {
                    Launcher.lastDay = day;
                    dayChanged = true;
                }
            }

            if (minuteChanged || hourChanged || dayChanged) {
                // Posted to the UI thread because refresh touches views. When onResume calls run()
                // directly it is already on the UI thread, and runOnUiThread then executes the
                // runnable at once.
                Launcher.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (minuteChanged && Launcher.themeConfig.getRenderer() != null) {
                            Launcher.themeConfig.getRenderer().refresh();
                        }
                        // The backdrop refresh has no flag test, so it runs on every tick that saw
                        // any change, which is once a minute.
                        if (Launcher.themeConfig.getBackdrop() != null) {
                            Launcher.themeConfig.getBackdrop().refresh();
                        }
                        if (minuteChanged && Launcher.themeConfig.getIconSet() != null) {
                            Launcher.themeConfig.getIconSet().refresh();
                        }
                        // The color scheme refreshes only on an hour change, and only when a meta
                        // object exists, since its call is nested inside that check.
                        if (hourChanged) {
                            if (Launcher.themeConfig.getMeta() != null) {
                                Launcher.themeConfig.getMeta().refresh();
                                if (Launcher.themeConfig.getColorScheme() != null) {
                                    Launcher.themeConfig.getColorScheme().refresh();
                                }
                            }
                        }
                        // The animator and weather widgets refresh once a day here; the time
                        // receiver covers manual clock and date changes in between.
                        if (dayChanged && Launcher.themeConfig.getAnimator() != null) {
                            Launcher.themeConfig.getAnimator().refresh();
                        }
                        if (dayChanged && Launcher.themeConfig.getWeatherWidgets() != null) {
                            for (int i = 0; i < Launcher.themeConfig.getWeatherWidgets().size(); i++) {
                                if (Launcher.themeConfig.getWeatherWidgets().get(i) != null) {
                                    Launcher.themeConfig.getWeatherWidgets().get(i).refresh();
                                }
                            }
                        }
                    }
                });
            }
            // schedule the next tick at the start of the next full second
            millis = SystemClock.uptimeMillis();
            // Example: at uptime 12345 ms the next run is posted for 13000. At exactly 13000 the
            // remainder is 0, so the post goes to 14000 and never to the same instant.
            Launcher.handler.postAtTime(Launcher.this.clockTicker, millis + (1000 - (millis % 1000)));
        }
    };


    /**
     * Undoes dimBackground by scaling from 0.8 back to full size, but only while widget settings
     * are showing. It clears the flag so a second call does nothing.
     */
    private void restoreBackground(){

        if(AppConstants.widgetSettingsShown){
            animateScale(AppConstants.weatherHelper.getViewPager(), 0.8f,1f,false);
            AppConstants.widgetSettingsShown = false;
        }

    }

    /**
     * Dismisses whichever modal layer is on top. With the overlay visible, the overlay slides down
     * and the dock fades out over 200 ms; otherwise a visible dock is emptied and hidden at once.
     * In both cases the bar colors return to the transparent home values.
     */
    private void hideOverlay() {
        if ((AppConstants.overlayLayout != null)
                && (AppConstants.overlayLayout.getVisibility() == View.VISIBLE)) {
            LauncherHelper.hideKeyboard(Launcher.activity);

            // The pager is made visible before the animations start, so the home page shows behind
            // the closing layer.
            AppConstants.weatherHelper.getViewPager().setVisibility(View.VISIBLE);
            LauncherHelper.setStatusAndNavBarColors(Launcher.activity, "00000000", "02000000");
            Animation slideDown = AnimationUtils.loadAnimation(Launcher.activity, R.anim.bottom_down);
            AppConstants.overlayLayout.startAnimation(slideDown);
            // This listener and the fade listener below do the same teardown. Whichever animation
            // ends first empties the dock and nulls overlayLayout; the other repeats it on an
            // already empty dock.
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (AppConstants.dockLayout != null) {

                        AppConstants.dockLayout.removeAllViews();

                        AppConstants.overlayLayout = null;

                        AppConstants.dockLayout.setVisibility(View.GONE);
                        // Resets the dock's dim backdrop color, because the same layout is reused
                        // as the host for later dialogs.
                        AppConstants.dockLayout
                                .setBackgroundColor(Color.parseColor("#D9000000"));
                    }
                }
            });

            Animation animation = new AlphaAnimation(1,0);
            animation.setDuration(200);
            if (AppConstants.dockLayout != null) {
                AppConstants.dockLayout.startAnimation(animation);
            }
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    if (AppConstants.dockLayout != null) {

                        AppConstants.dockLayout.removeAllViews();
                        AppConstants.overlayLayout = null;
                        AppConstants.dockLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                        AppConstants.dockLayout.setVisibility(View.GONE);
                    }
                }
            });

        } else if ((AppConstants.dockLayout != null) && (AppConstants.dockLayout.getVisibility() == View.VISIBLE)) {

            // Dock visible with no overlay: it is torn down immediately, with no animation.
            LauncherHelper.hideKeyboard(Launcher.activity);
            LauncherHelper.setStatusAndNavBarColors(Launcher.activity, "00000000", "02000000");
            AppConstants.dockLayout.removeAllViews();
            AppConstants.dockLayout.setVisibility(View.GONE);
            AppConstants.dockLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        }

    }

    /**
     * Shrinks the pager to 80% and marks widget settings as shown. The flag guard makes repeated
     * calls do nothing until restoreBackground clears it.
     */
    public static void dimBackground() {
        if(!AppConstants.widgetSettingsShown) {
            animateScale(AppConstants.weatherHelper.getViewPager(), 1f, 0.8f, true);
            AppConstants.widgetSettingsShown = true;
        }
    }

    /**
     * Scales the view from fromValue to toValue over 300 ms, pivoting on the horizontal center of
     * its top edge. flag true is the dimming direction: the pager gets a translucent white tint at
     * the start and the settings container is shown at the end. flag false clears the tint and the
     * flag at the end.
     */
    private static void animateScale(View view, float fromValue, float toValue,boolean flag) {

        Animation moveToMorningAnimation = new ScaleAnimation(
                fromValue, toValue, // Start and end values for the X axis scaling
                fromValue, toValue, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.0f); // Pivot point of Y scaling
        // Fill-after keeps the pager at its end scale after the animation; without it the dimmed
        // pager would snap back to full size.
        moveToMorningAnimation.setFillAfter(true);
        moveToMorningAnimation.setDuration(300);
        view.startAnimation(moveToMorningAnimation);

        moveToMorningAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                if(flag) {
                    AppConstants.weatherHelper.getViewPager().setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    AppConstants.widgetSettingsShown = true;

                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if(flag) {
                    AppConstants.weatherHelper.getContainer().setVisibility(View.VISIBLE);
                }
                if(!flag) {
                    AppConstants.weatherHelper.getViewPager().setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    AppConstants.widgetSettingsShown = false;
                }

                // Once the flag is false the shrunken state is no longer wanted, so clearAnimation
                // drops the fill-after scale and the settings container is hidden.
                if(!AppConstants.widgetSettingsShown) {
                    AppConstants.weatherHelper.getViewPager().clearAnimation();
                    AppConstants.weatherHelper.getContainer().setVisibility(View.GONE);
                }

            }
        });
    }
    /**
     * Writes both ad preferences as true on every onCreate, overwriting any stored value.
     */
    private void enableAds() {

            prefs.edit().putBoolean("SHOW_ADDS", true).apply();
            prefs.edit().putBoolean("SHOW_TEST_ADDS", true).apply();

    }

    /**
     * Must run before showTermsDialog, which does nothing while dockLayout is null. A tap on the
     * dock's backdrop dismisses it through hideOverlay.
     */
    private void initDialogLayout() {
        AppConstants.dockLayout = findViewById(R.id.launcherActivityDialogLayout);
        AppConstants.dockLayout.setOnClickListener(v -> {
            hideOverlay();
        });
        AppConstants.dockLayout.setVisibility(View.GONE);
    }
    /**
     * The adapter has rowCount pages and the offscreen limit is also rowCount, so every page stays
     * attached once created. Opening on columnCount makes that index the home page; back, home and
     * onPostCreate all return to it. This needs AppConstants.weatherHelper, which initViews sets.
     */
    private void setupPager() {

        PagerAdapter pageAdapter = new PagerAdapter(getSupportFragmentManager());

        AppConstants.weatherHelper.getViewPager().setAdapter(pageAdapter);
        AppConstants.weatherHelper.getViewPager().setOffscreenPageLimit(
                themeConfig.rowCount);
        AppConstants.weatherHelper.getViewPager().setCurrentItem(
                themeConfig.columnCount);

        // The transformer index comes from PAGER_ANIMATION_NO and defaults to 9, the same value
        // resetPreferences writes back.
        AppConstants.weatherHelper.getViewPager().setPageTransformer(true, LauncherHelper
                .getPageTransformer(prefs.getInt(
                        "PAGER_ANIMATION_NO",
                        9)));
        AppConstants.weatherHelper.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps the theme's position in step with the page the pager is on.
                themeConfig.setPosition(i);

                // With home reset enabled, a page change closes an open app list. The loop stops
                // at the first BaseFragment that reports it dismissed one.
                if(AppConstants.homeResetEnabled) {
                    for (Object next : Launcher.this.getSupportFragmentManager().getFragments()) {
                        if ((next instanceof BaseFragment)
                                && ((BaseFragment) next).dismissAppList()) {
                            break;
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Shows the terms dialog inside the dock while IS_TERM_CONDITION_DIALOG_OPEN is true, which is
     * its default. This method writes true back and never clears it, so the dialog comes back on
     * each onCreate and onResume until the preference becomes false.
     */
    private void showTermsDialog() {

        if (AppConstants.dockLayout != null && prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN",true)) {
            AppConstants.dockLayout.removeAllViews();
            // The dialog's width, typeface, color and font size come from the shared view-state,
            // so initViews must have run first.
            AppConstants.dockLayout.addView(
                    TermsDialog.buildDialog(context, Launcher.activity,
                            prefs,
                            AppConstants.weatherHelper.getScreenWidth(), AppConstants.weatherHelper.getTypeface(), AppConstants.weatherHelper.getThemeColor(), AppConstants.weatherHelper.getLabelFontSize()));
            AppConstants.dockLayout.setVisibility(View.VISIBLE);
            prefs.edit().putBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)
                    .apply();
        }
    }

    /**
     * Builds all the state the rest of the activity reads. context and activity are set first
     * because the helper calls below take them. The theme number and first-run check come from
     * prefs, so prefs is loaded before the theme is created. The shared view-state is filled only
     * after every derived size is computed, and the theme callback is then attached to it.
     */
    private void initViews() {
        context = this;
        activity = this;
        mainBackLayout = findViewById(R.id.mainBackLauncher);

        int W = LauncherHelper.getScreenWidth(context);
        int H = LauncherHelper.getScreenHeight(context);
        // The layout unit is one sixtieth of the screen width; for example, 1080 px gives 18.
        int unitSize = (W / 60);
        ThemeRepository.IconPackLoader.loadAppFilter(context);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Width in density-independent pixels; for example, 1080 px at density 2.625 gives 411.
        int dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // A full-screen please-wait overlay, added hidden. onResume checks its visibility to
        // choose the bar colors.
        settingsLayout = LauncherHelper.
                createLoadingLayout(context, W, unitSize, context.getResources().getString(R.string.please_wait),
                        "#80000000", "#FFFFFF");
        mainBackLayout.addView(settingsLayout);
        settingsLayout.setVisibility(View.GONE);

        prefs = LauncherHelper.getPreferences(context);
        // Clears change flags that a previous instance left in the static AppConstants, so this
        // fresh build does not schedule another recreate straight away.
        AppConstants.themeChanged = false;
        AppConstants.settingsChanged = false;
        AppConstants.isAnimating = false;
        AppConstants.widgetSettingsShown = false;

        LauncherHelper.setStatusAndNavBarColors(Launcher.activity, "00000000", "02000000");

        LauncherHelper.applyLanguage(activity, prefs);

        int themeNo = prefs.getInt("THEME_NUMBER", 1);
        themeConfig = new ThemeFactory().createTheme(themeNo, context, activity);

        // Runs on first launch, or when the installed version code is higher than the stored one
        // (for example, stored 1 and installed 5). It saves the theme, sets the wallpaper and
        // writes the defaults below, then stores the current version code so the branch does not
        // repeat.
        if (prefs.getBoolean("IS_FIRST_TIME_INITIALIZATION", true) || LauncherHelper.getVersionCode(context) > prefs.getInt("APP_STORE_VERSION_CODE", 1)) {

            LauncherHelper.saveThemeAndSetWallpaper(context, activity,
                    themeConfig, prefs);
            prefs.edit().putBoolean("IS_FIRST_TIME_INITIALIZATION", false).apply();
            prefs.edit().putInt("ADS_COUNT_VALUE_KEY", -10).apply();
            prefs.edit().putBoolean("IS_RATING_DONE", false).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 1).apply();
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 8).apply();
            prefs.edit().putString(AppConstants.TIME_FORMAT_KEY, "12_HOUR").apply();
            prefs.edit().putInt("APP_STORE_VERSION_CODE", LauncherHelper.getVersionCode(Launcher.this)).apply();
            prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
            prefs.edit().putString(AppConstants.WALLPAPER_NAME_KEY, "defaultWall").apply();


        }

String THEME_COLOR = prefs.getString("THEME_COLOR", "000000");
        // read from shared preference

        Typeface typeface = null;
        String typefaceString = prefs.getString("SELECTED_TYPEFACE", "fonts/Alata-Regular.ttf");
        // An asset path that cannot be loaded falls back to the system sans-serif face, so
        // typeface is set whichever branch runs.
        try {
            typeface = Typeface.createFromAsset(activity.getAssets(),
                    typefaceString);
        } catch (Exception e) {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }

        String ACTION_SHAPE_COLOR = prefs.getString("ICON_SHAPE_COLOR", "FF0000");
        String APP_LABEL_COLOR = prefs.getString("FONT_COLOR", "000000");
        int APP_LABEL_FONT_SIZE = prefs.getInt("FONT_SIZE", 10);

        // Icon sizes cascade down from the screen: base from W, shape from the base width, and
        // image and folder icon from the shape width. Each is an integer percentage that defaults
        // to the theme's value, with heights scaled from the same widths. Example: W 1080 at 20%
        // gives a base of 216; 80% of that gives a shape of 172; 60% of the shape gives an image
        // of 103.
        int iconBaseWidth = (prefs.getInt("ICON_BASE_WIDTH_PER", themeConfig.iconBaseWidthPercent) * W) / 100;
        int iconBaseHeight = (prefs.getInt("ICON_BASE_HEIGHT_PER", themeConfig.iconBaseHeightPercent) * W) / 100;
        String iconDesignType = prefs.getString("ICON_DESIGN_TYPE", themeConfig.iconDesignType);
        int iconShapeWidth = (prefs.getInt("ICON_SHAPE_WIDTH_PER", themeConfig.iconShapeWidthPercent) * iconBaseWidth) / 100;
        int iconShapeHeight = (prefs.getInt("ICON_SHAPE_HEIGHT_PER", themeConfig.iconShapeHeightPercent) * iconBaseWidth) / 100;
        int iconImageWidth = (prefs.getInt("ICON_IMG_WIDTH_PER", themeConfig.iconImageWidthPercent) * iconShapeWidth) / 100;
        int iconImageHeight = (prefs.getInt("ICON_IMG_HEIGHT_PER", themeConfig.iconImageHeightPercent) * iconShapeWidth) / 100;

        int folderIconSize = (prefs.getInt("ICON_FOLDER_SIZE_PER", themeConfig.folderIconSizePercent) * iconShapeWidth) / 100;
        int ICON_SHAPE_NUMBER = prefs.getInt("ICON_SHAPE_NUMBER", themeConfig.iconShapeNumber);
        cellWidth = W / 7;

        int WALLPAPER_NUMBER = prefs.getInt("WALLPAPER_NUMBER", 4);


        int WALLPAPER_COLOR_INDEX = prefs.getInt("WALLPAPER_COLOR_INDEX", 0);


        String THEME_NAME = prefs.getString("THEME_NAME", "");
        // The dock height is 18% of the screen height; for example, 2340 px gives 421.
        int dockHeight = H * 18 / 100;
        //////  widget_settings
        RelativeLayout widgetSetting =  findViewById(R.id.backgroundSetting);
        widgetSetting.setVisibility(View.GONE);
        // A tap on the widget settings backdrop undoes the pager dimming.
        widgetSetting.setOnClickListener(v -> {
            restoreBackground();
        });

        /////////  widget_settings end


        LinearLayout theme_setting_iv =  findViewById(R.id.themeSetting);



        // Each of the three settings tiles starts its own settings activity from the activity
        // context.
        theme_setting_iv.setOnClickListener(view -> context.startActivity(new Intent(context, ThemeActivity.class)));



        LinearLayout wallpaper_setting_iv =  findViewById(R.id.wallpaperSetting);

        wallpaper_setting_iv.setOnClickListener(view -> context.startActivity(new Intent(context, WallpaperActivity.class)));


        LinearLayout settings_iv =  findViewById(R.id.backSetting);

        settings_iv.setOnClickListener(view -> context.startActivity(new Intent(context, SettingActivity.class)));

        TextView theme= findViewById(R.id.themeColorSettingTV);
        theme.setText(context.getResources().getString(R.string.theme));

        LauncherHelper.styleTextView(theme,12, APP_LABEL_FONT_SIZE,  "FFFFFF", typeface, 0);

        TextView wallpaper= findViewById(R.id.wallpaperSettingTV);
        wallpaper.setText(context.getResources().getString(R.string.wallpaper));

        LauncherHelper.styleTextView(wallpaper,12, APP_LABEL_FONT_SIZE, "FFFFFF", typeface, 0);


        TextView settings= findViewById(R.id.enableEditModeSettingTV);
        settings.setText(context.getResources().getString(R.string.settings));
        LauncherHelper.styleTextView(settings,12, APP_LABEL_FONT_SIZE, "FFFFFF", typeface, 0);





        // --------------------------------------------------

        TabViewPager  viewPager = (TabViewPager) findViewById(R.id.pager);
        // Pins the pager to the full screen width W, the same width every size above is derived
        // from, and centers it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(W, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);


        viewPager.setLayoutParams(params);

        // A fresh holder is published on every build, replacing the previous instance's. It
        // carries the sizes, colors, typeface and views that the dialogs, pager code and back
        // handling read.
        AppConstants.weatherHelper = new WeatherViewState();
        AppConstants.weatherHelper.setScreenWidth(W);
        AppConstants.weatherHelper.setScreenHeight(H);
        AppConstants.weatherHelper.setUnitSize(unitSize);
        AppConstants.weatherHelper.setIconBaseWidth(iconBaseWidth);
        AppConstants.weatherHelper.setIconBaseHeight(iconBaseHeight);
        AppConstants.weatherHelper.setIconDesignType(iconDesignType);
        AppConstants.weatherHelper.setIconShapeWidth(iconShapeWidth);
        AppConstants.weatherHelper.setIconShapeHeight(iconShapeHeight);
        AppConstants.weatherHelper.setIconImageWidth(iconImageWidth);
        AppConstants.weatherHelper.setIconImageHeight(iconImageHeight);
        AppConstants.weatherHelper.setFolderIconSize(folderIconSize);
        AppConstants.weatherHelper.setIconShapeNumber(ICON_SHAPE_NUMBER);
        AppConstants.weatherHelper.setIconShapeColor(ACTION_SHAPE_COLOR);
        AppConstants.weatherHelper.setLabelColor(APP_LABEL_COLOR);
        AppConstants.weatherHelper.setLabelFontSize(APP_LABEL_FONT_SIZE);
        AppConstants.weatherHelper.setThemeColor(THEME_COLOR);
        AppConstants.weatherHelper.setWallpaperNumber(WALLPAPER_NUMBER);
        AppConstants.weatherHelper.setTypeface(typeface);
        AppConstants.weatherHelper.setPreview(false);
        AppConstants.weatherHelper.setDockHeight(dockHeight);

        AppConstants.weatherHelper.setWallpaperColorIndex(WALLPAPER_COLOR_INDEX);

        AppConstants.weatherHelper.setThemeName(THEME_NAME);
        AppConstants.weatherHelper.setViewPager(viewPager);
        AppConstants.weatherHelper.setContainer(widgetSetting);

        AppConstants.weatherHelper.setScreenWidthDp(dpWidth);

        // Each optional widget is built only when the theme reports the matching capability.
        // Otherwise musicHelper stays null, which is why later uses of it sit behind the same
        // isExpanded check.
        if (themeConfig.isExpanded()) {
            musicHelper = new MusicWidget(context, activity, prefs, THEME_COLOR, W, H, themeConfig.load(), typeface);
            MusicPlayerViewHolder viewHolder = new MusicPlayerViewHolder(context);
            musicHelper.setViewHolder(viewHolder);
            AppConstants.weatherHelper.setMusicPlayer(viewHolder);
        }
        if (themeConfig.isDark()) {
            NotesScreen notesWidget = new NotesScreen(context, activity, prefs, THEME_COLOR, W, H, unitSize, typeface);
            NotesViews notesHolder = new NotesViews(context);
            notesWidget.setupNotesViews(notesHolder);
            AppConstants.weatherHelper.setNotesViews(notesHolder);
        }

        if (themeConfig.isPremium()) {
            QuoteController calendarWidget = new QuoteController(context, activity, prefs, THEME_COLOR, W, H, typeface);
            QuoteLayout calendarHolder = new QuoteLayout(context);
            calendarWidget.buildView(calendarHolder);
            AppConstants.weatherHelper.setQuoteLayout(calendarHolder);
        }

        themeConfig.setCallback(AppConstants.weatherHelper);

        // The locked app list loads on a background thread and nothing here waits for it, so
        // selectedIds can still hold the previous value for a short time.
        loadAppData();
    }

    /**
     * Opens the database on a worker thread, replaces AppConstants.selectedIds with the locked
     * apps and closes the database. onResume calls it again when selectedIdsChanged is set.
     */
    private void loadAppData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = new AppDatabase(context);
                db.open();
                AppConstants.selectedIds = db.getLockedApps();

                db.close();
            }
        }).start();
    }

    /**
     * Recreates the activity from a 5 ms post, which lets the current callback return before
     * recreate runs. Any playing music is stopped first, because the old instance and its player
     * are about to be replaced.
     */
    private void recreateDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (themeConfig.isExpanded() && Launcher.this.musicHelper != null
                        &&  Launcher.this.musicHelper.mediaPlayer != null) {
                    if( Launcher.this.musicHelper.mediaPlayer.isPlaying()) {
                        Launcher.this.musicHelper.stopMusic();
                    }
                }
                Launcher.activity.recreate();
            }
        }, 5);
    }

    /**
     * Each receiver is registered only when the matching theme flag is set, and
     * unregisterReceivers tests the same flags so the two stay paired. A failure is logged and
     * does not stop the remaining registrations.
     */
    private void registerReceivers() {
        if (themeConfig.visible) {
            try {
                registerReceiver(timeReceiver, timeFilter);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.selected) {
            try {
                registerReceiver(powerReceiver, powerFilter);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.focusable) {
            try {
                registerReceiver(bluetoothReceiver, bluetoothFilter);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.animated) {
            try {
                registerReceiver(wifiReceiver, wifiFilter);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.enabled) {
            try {
                registerReceiver(airplaneReceiver, airplaneFilter);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.connectivityEnabled) {
            try {
                registerReceiver(connectivityReceiver, connectivityFilter);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Called from onResume when resetRequested is set; the flag is cleared first so the recreated
     * instance does not reset again. It restores the lock, password and pager defaults, empties
     * the hidden, locked, notes and recent tables, reloads wallpaperList and recreates.
     */
    private void resetPreferences() {
        AppConstants.resetRequested = false;

        LauncherHelper.saveThemeAndSetWallpaper(context, activity, themeConfig, prefs);
        prefs.edit().putBoolean(AppConstants.FREE_ZERO_SHELL_FORM, false).apply();
        prefs.edit().putBoolean(AppConstants.TERM_CONDITION, true).apply();
        prefs.edit().putInt("PAGER_ANIMATION_NO", 9).apply();
        prefs.edit().putString(AppConstants.LOCK_TYPE, AppConstants.DEFAULT_LOCK_TYPE).apply();
        prefs.edit().putString(AppConstants.PASSWORD, AppConstants.DEFAULT_PASSWORD).apply();
        prefs.edit().putInt(AppConstants.PASSWORD_LENGTH, AppConstants.DEFAULT_PASSWORD_LENGTH).apply();
        prefs.edit().putString(AppConstants.PASSWORD_BUTTONS, AppConstants.DEFAULT_PASSWORD_BUTTONS).apply();
        prefs.edit().putInt(AppConstants.PASSWORD_SHAPE_SIZE, AppConstants.DEFAULT_PASSWORD_SHAPE_SIZE).apply();
        prefs.edit().putInt(AppConstants.PASSWORD_SHAPE_NUMBER, AppConstants.DEFAULT_PASSWORD_SHAPE_NUMBER).apply();
        prefs.edit().putString(AppConstants.PASSWORD_RANDOM, AppConstants.DEFAULT_PASSWORD_RANDOM).apply();
        // Putting a null string through SharedPreferences.Editor is treated as removing the key.
        prefs.edit().putString("SAVED_SECURITY_ANS", null).apply();
        prefs.edit().putString("SAVED_PASSWORD", "aaaaa").apply();
        prefs.edit().putBoolean("IS_APP_LOCK_DONE", false).apply();
        prefs.edit().putBoolean("IS_CONFIGURATION_DONE", false).apply();
        prefs.edit().putBoolean(AppConstants.APP_LOCK_ON, false).apply();
        prefs.edit().putBoolean(AppConstants.APP_LOCK_CONF, false).apply();
        prefs.edit().putInt(AppConstants.SECURITY_COUNT, 0).apply();
        AppDatabase db = new AppDatabase(context);
        db.open();
        db.clearHiddenApps();
        db.clearLockedApps();
        db.deleteAllNotes();
        db.clearRecentUsed();

        db.close();
        AppConstants.wallpaperList = new AppListLoader().loadAll(context);
        recreateDelayed();
    }



    /**
     * Mirrors registerReceivers. Unregistering a receiver that is not registered throws
     * IllegalArgumentException, which each catch logs so the remaining receivers are still
     * removed.
     */
    private void unregisterReceivers() {
        if (themeConfig.visible) {
            try {
                unregisterReceiver(timeReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.selected) {
            try {
                unregisterReceiver(powerReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.focusable) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.animated) {
            try {
                unregisterReceiver(wifiReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.enabled) {
            try {
                unregisterReceiver(airplaneReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (themeConfig.connectivityEnabled) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Brings every widget up to date in one pass. onStart calls it after registering receivers, so
     * changes missed while stopped are shown. The toggles read the live radio states from
     * LauncherHelper instead of waiting for broadcasts.
     */
    private void updateAllWidgets() {
        if (themeConfig.getRenderer() != null) {
            themeConfig.getRenderer().refresh();
        }
        if (themeConfig.getAnimator() != null) {
            themeConfig.getAnimator().refresh();
        }
        if (themeConfig.getBackdrop() != null) {
            themeConfig.getBackdrop().refresh();
        }
        if (themeConfig.getIconSet() != null) {
            themeConfig.getIconSet().refresh();
        }

        if (themeConfig.getMeta() != null) {
            themeConfig.getMeta().refresh();
            if (themeConfig.getColorScheme() != null) {
                themeConfig.getColorScheme().refresh();
            }
        }

        if (themeConfig.getWeatherWidgets() != null) {
            for (int i = 0; i < themeConfig.getWeatherWidgets().size(); i++) {
                if (themeConfig.getWeatherWidgets().get(i) != null) {
                    themeConfig.getWeatherWidgets().get(i).refresh();
                }
            }
        }

        if (themeConfig.getTogglesWidget() != null) {
            themeConfig.getTogglesWidget().setWifiState(LauncherHelper.isWifiEnabled(context));
            themeConfig.getTogglesWidget().setAirplaneMode(LauncherHelper.isAirplaneModeOn(context));
            themeConfig.getTogglesWidget().setBluetoothState(LauncherHelper.isBluetoothEnabled(context));
            themeConfig.getTogglesWidget().setNetworkState(LauncherHelper.isNetworkConnected(context));
        }
    }

    /**
     * Request and result codes pair up as follows: 1003 with 1001 uninstalls, 1002 with 1001
     * launches, and 1004 with RESULT_OK unlocks. Any other request, including 1003 or 1002 with a
     * different result, only shows the pager again; 1004 with any other result does nothing.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1003) && (resultCode == 1001)) {
            if (data != null) {
                if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null) {
                    AppConstants.weatherHelper.getViewPager().setVisibility(
                            View.VISIBLE);
                }
                String pkgName = data.getStringExtra("pkgName");
                // On the uninstall path, the activityName extra is passed to the helper as the
                // label.
                String label = data.getStringExtra("activityName");

                AppConstants.locationGranted = true;
                LauncherHelper.uninstallApp(context, activity, pkgName, label);
            }

        } else if ((requestCode == 1002) && (resultCode == 1001)) {
            if (data != null) {
                if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null) {
                    AppConstants.weatherHelper.getViewPager().setVisibility(
                            View.VISIBLE);
                }
                String pkgName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                LauncherHelper.launchActivity(context, pkgName, activityName);
            }

        } else if (requestCode == 1004) {

            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {

                    String pkgName = data.getStringExtra("pkgName");
                    String activityName = data.getStringExtra("activityName");

                    // Locked entries are keyed as activityName + "##" + pkgName; for example,
                    // activity Main in package pkg gives "Main##pkg". After the delete, the list
                    // is reloaded from the database on the main thread.
                    if ((AppConstants.selectedIds != null) &&
                            (AppConstants.selectedIds.size() > 0) &&
                            AppConstants.selectedIds.contains(activityName + "##" + pkgName)) {
                        AppDatabase db = new AppDatabase(context);
                        db.open();

                        db.deleteLockedApp(pkgName, activityName);
                        AppConstants.selectedIds = db.getLockedApps();

                        db.close();
                    }

                }
            }

        } else {

            if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null) {
                AppConstants.weatherHelper.getViewPager().setVisibility(
                        View.VISIBLE);
            }
        }
    }

    /**
     * Back never reaches super.onBackPressed, so the launcher is never finished by back. While the
     * terms preference is true the key does nothing, and during folder selection it confirms the
     * selection. Otherwise the first handler that consumes the press wins, in this order: fragment
     * dialogs or folders, the music song list, the dock, an expanded panel, and last a page other
     * than home.
     */
    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN",true)) {

            LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");

            if (!AppConstants.folderSelectionActive) {
                // The theme is reset on every back press that gets this far, before any fragment
                // is asked.
                themeConfig.reset();
                boolean back_handled = false;
                // Fragments are asked in the manager's order, and the loop stops at the first one
                // that closes a dialog or folder.
                for (Object next : this.getSupportFragmentManager().getFragments()) {
                    if (!(next instanceof BaseFragment)) {

                    } else if (((BaseFragment) next).dismissDialogOrFolder()) {

                        back_handled = true;
                        break;
                    }
                }
                if (!back_handled) {

                    // Reached only when no fragment consumed the press. The background restore and
                    // bar colors run even if a later check returns early.
                    restoreBackground();
                    LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");

                    if (AppConstants.weatherHelper != null &&  AppConstants.weatherHelper.getViewPager() != null) {
                        AppConstants.weatherHelper.getViewPager().setVisibility(View.VISIBLE);
                    }
                    if (themeConfig.isExpanded()) {
                        // getMusicPlayer is set only for themes where isExpanded is true, so the
                        // theme check guards this dereference.
                        if ((AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView() != null) && (AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView().getVisibility() == View.VISIBLE)) {
                            AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView().setVisibility(View.GONE);
                            return;
                        }
                    }
                    // This first collapse does not return, so the dock check below still runs in
                    // the same press.
                    if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {

                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }

                    if (AppConstants.dockLayout != null && AppConstants.dockLayout.getVisibility() == View.VISIBLE) {
                        AppConstants.dockLayout.removeAllViews();
                        AppConstants.dockLayout.setVisibility(View.GONE);
                        return;
                    }

                    if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {

                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        return;
                    }


                    // Last resort: away from home, jump to the home page and consume the press. On
                    // the home page with nothing open, back has no effect.
                    if (AppConstants.weatherHelper.getViewPager() != null && AppConstants.weatherHelper.getViewPager().getCurrentItem() != themeConfig.columnCount) {

                        AppConstants.weatherHelper.getViewPager().setCurrentItem(themeConfig.columnCount);
                        return;
                    }

                }
            } else {
                // Ends folder selection mode and hands off to FolderScreen.confirmSelection.
                AppConstants.folderSelectionActive = false;
                FolderScreen.confirmSelection(context, activity);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. setContentView comes before initViews, which finds views and builds
        // the shared state; initDialogLayout comes before showTermsDialog; and setupPager comes
        // last because it needs weatherHelper and themeConfig.
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_launcher);
        initViews();
        enableAds();

        final View activityRootView = mainBackLayout;

        ViewTreeObserver mViewTreeObserver = mainBackLayout.getViewTreeObserver();
        // Checks on every layout pass how much of the root view lies below the visible frame, to
        // detect the soft keyboard.
        mViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                int rootHeight = activityRootView.getRootView().getHeight();
                // Example: a root height of 2340 and a visible bottom of 1400 give a difference of
                // 940, above the threshold of 351, so the keyboard counts as shown.
                // AppConstants.keyboardVisible makes onKeyboardToggle fire only on a change, not
                // on every layout.
                int heightDiff = rootHeight - r.bottom;
                if (heightDiff > 0.15 * rootHeight) { // if more than 15% of the screen, its probably a keyboard...
                    if (!AppConstants.keyboardVisible) {
                        AppConstants.keyboardVisible = true;
                        onKeyboardToggle( true);
                    }
                }else{
                    if (AppConstants.keyboardVisible) {
                        AppConstants.keyboardVisible = false;
                        onKeyboardToggle( false);
                    }
                 }
            }
        });

        initDialogLayout();
        showTermsDialog();
        // The splash marker is cleared here, so the recreate check in onResume fires only if the
        // marker is set again after this onCreate.
        if(prefs.getBoolean("IS_COMING_FROM_SPLASH_ACTIVITY",false)){
            prefs.edit()
                    .putBoolean("IS_COMING_FROM_SPLASH_ACTIVITY", false).apply();
        }
        setupPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void onKeyboardToggle(boolean z) {
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // home action delivered while the launcher was not just brought to front
        if ("android.intent.action.MAIN".equals(intent.getAction())
                && (intent.getFlags() & 4194304) != 4194304) {

            // Home press handling. Unlike onBackPressed it resets every layer in one pass without
            // returning early, ending on the home page with panels collapsed. Folder selection is
            // dropped without being confirmed.
            AppConstants.folderSelectionActive =  false;

            themeConfig.apply();

            if (AppConstants.homeResetEnabled) {
                for (Object next : getSupportFragmentManager().getFragments()) {
                    if (!(next instanceof BaseFragment)) {
                    } else if (((BaseFragment) next).dismissAppList()) {
                        break;
                    }
                }
            }

            // The overlay is emptied and hidden, but unlike hideOverlay the overlayLayout
            // reference is kept, and the dock below is only hidden, not emptied.
            if (AppConstants.overlayLayout != null) {
                AppConstants.overlayLayout.removeAllViews();
                AppConstants.overlayLayout.setVisibility(View.GONE);

            }
            LauncherHelper.hideKeyboard(activity);

            if (AppConstants.weatherHelper.getViewPager() != null && AppConstants.weatherHelper.getViewPager().getVisibility() != View.VISIBLE) {
                AppConstants.weatherHelper.getViewPager().setVisibility(View.VISIBLE);
            }
            if (themeConfig.isExpanded()) {
                if ((AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView() != null) && (AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView().getVisibility() == View.VISIBLE)) {
                    AppConstants.weatherHelper.getMusicPlayer().getMusicSongListBackView().setVisibility(View.GONE);
                }
            }

            if (AppConstants.dockLayout != null && AppConstants.dockLayout.getVisibility() == View.VISIBLE) {
                AppConstants.dockLayout.setVisibility(View.GONE);

            }
            if (AppConstants.weatherHelper.getViewPager() != null &&  AppConstants.weatherHelper.getViewPager().getCurrentItem() != themeConfig.columnCount) {

                AppConstants.weatherHelper.getViewPager().setCurrentItem(themeConfig.columnCount);

            }

            if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

        }
    }

    @Override
    protected void onPause() {
        // Stops the clock ticker. onResume restarts it by calling run(), which reposts itself, so
        // ticks happen only while the activity is resumed.
        handler.removeCallbacks(clockTicker);
        // Zero animation resources turn off the activity transition animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onRestoreInstanceState, so the pager starts on the home page
        // even if restored state moved it.
        if (AppConstants.weatherHelper.getViewPager() != null) {
            AppConstants.weatherHelper.getViewPager().setCurrentItem(themeConfig.columnCount);
        }
    }

    /**
     * Handles only request code 23. Songs start loading for each granted READ_EXTERNAL_STORAGE
     * entry when the theme has the music widget. The results.length > r test guards against a
     * results array shorter than the permission list, which is empty when the request is
     * cancelled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] results) {
        switch (requestCode) {
            case 23 :
                for (int r = 0; r < permission.length; r++) {
                    switch (permission[r]) {
                         case Manifest.permission.READ_EXTERNAL_STORAGE :
                            if (results.length > r && results[r] == PackageManager.PERMISSION_GRANTED && themeConfig.isExpanded()) {
                                // LoadSongsTask is an inner class of MusicWidget, so it is created
                                // through musicHelper, which initViews builds only when isExpanded
                                // was true.
                                this.musicHelper.new LoadSongsTask(getApplicationContext(), themeConfig.getThemeColor()).execute(new Void[0]);
                            }
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Boxed false, used below to clear two of the change flags.
        Boolean flag = false;
       super.onResume();
Log.d("hii", "Launcher_OnResume");
        // onCreate clears the splash marker, so it is true here only if it was set after this
        // instance was created; recreate then rebuilds the whole activity.
        if(prefs.getBoolean("IS_COMING_FROM_SPLASH_ACTIVITY",false)){
            activity.recreate();
        }
        // The normal resume path runs only once the terms preference is false; otherwise the terms
        // dialog is shown again.
        if (!prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN",true)) {
            restoreBackground();
            LauncherHelper.hideKeyboard(activity);
            if(AppConstants.selectedIdsChanged) {
                AppConstants.selectedIdsChanged = false;
                loadAppData();
            }
            // Bar colors follow the topmost layer: darkest for the loading overlay, a lighter dim
            // for a visible dock, and transparent at home.
            if (settingsLayout.getVisibility() == View.VISIBLE) {
                LauncherHelper.setStatusAndNavBarColors(activity, "80000000", "80000000");
            } else if (AppConstants.dockLayout != null && AppConstants.dockLayout.getVisibility() == View.VISIBLE) {
                LauncherHelper.setStatusAndNavBarColors(activity, "33000000", "33000000");
            } else {
                LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");
            }
            // Each change flag below is cleared before its recreate is scheduled, so the new
            // instance's onResume does not see it again. When several flags are set together, each
            // schedules its own recreate.
            if (prefs != null && prefs.getBoolean("IS_LANGUAGE_CHANGED", false)) {
                prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", false).apply();
                recreateDelayed();
            }
            if (AppConstants.iconSettingsChanged) {
                AppConstants.iconSettingsChanged = false;
                recreateDelayed();
            }
            if (AppConstants.themeChanged) {
                AppConstants.themeChanged = false;
                recreateDelayed();
            }

            if (AppConstants.isAnimating) {
                AppConstants.isAnimating = false;
                recreateDelayed();
            }
            if (AppConstants.fontChanged) {
                AppConstants.fontChanged = false;
                recreateDelayed();
            }
            if (AppConstants.settingsChanged) {
                AppConstants.settingsChanged = false;
                recreateDelayed();
            }
            if (AppConstants.iconPackChanged) {
                AppConstants.iconPackChanged = flag;
                recreateDelayed();
            }
            if (AppConstants.layoutChanged) {
                AppConstants.layoutChanged = false;
                recreateDelayed();
            }
            if (AppConstants.weatherCallPending) {
                AppConstants.weatherCallPending = flag;
                recreateDelayed();
            }
            if (AppConstants.pagerAnimationChanged) {
                AppConstants.pagerAnimationChanged = false;
                recreateDelayed();
            }
            // resetPreferences clears this flag itself and schedules its own recreate.
            if (AppConstants.resetRequested) {
                resetPreferences();
            }
            if (AppConstants.widgetsChanged) {
                AppConstants.widgetsChanged = false;
                recreateDelayed();
            }
            // A weather settings change only refreshes the weather widgets in place, without a
            // recreate.
            if (prefs != null && prefs.getBoolean(AppConstants.weatherChangedPrefKey, false)) {
                prefs.edit().putBoolean(AppConstants.weatherChangedPrefKey, false).apply();
                if (themeConfig.getWeatherWidgets() != null) {
                    for (int i = 0; i < themeConfig.getWeatherWidgets().size(); i++) {
                        if (themeConfig.getWeatherWidgets().get(i) != null) {
                            themeConfig.getWeatherWidgets().get(i).refresh();
                        }
                    }
                }
            }
        }else{
            showTermsDialog();
        }

        // Runs in both branches and starts the per-second tick chain that onPause stops.
        clockTicker.run();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStart() {
        // Receivers are registered and widgets refreshed before super.onStart, so the widgets are
        // current whenever the launcher starts.
        overridePendingTransition(0, 0);
        registerReceivers();
        updateAllWidgets();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Receivers are removed on every stop, so no broadcasts reach the widgets while the
        // launcher is not visible.
        unregisterReceivers();
        super.onStop();

    }

    /**
     * Supplies one AppsPanelFragment per page index. FragmentStatePagerAdapter saves and destroys
     * fragments that leave the retained range.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return AppsPanelFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Reads the theme's rowCount on every call, so the count follows whichever theme is
            // current.
            return Launcher.themeConfig.rowCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is ViewPager's POSITION_NONE, so after notifyDataSetChanged every page is treated
            // as changed and rebuilt.
            return -2;
        }
    }
}
