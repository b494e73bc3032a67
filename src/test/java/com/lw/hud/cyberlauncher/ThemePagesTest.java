/*
 * Checks each of the sixteen theme pages and holds the helpers that StartTest also uses. The
 * Enclosed runner runs the two nested classes: EachTheme is parameterised with one run per theme,
 * while each Jobs test loops over themes itself. All tests share one static controller through
 * start(), which destroys the previous Launcher and clears its preferences before building the
 * next. phone() must run first in every test, because it nulls that controller and resets the
 * memory, animation and AppConstants state. Screens opened by taps are read back from
 * Robolectric's queue of started intents through started() and named by screen().
 */
package com.lw.hud.cyberlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockScreenActivity;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.SplashActivity;
import com.lw.hud.cyberlauncher.themesui.ThemeKeyboardView;
import com.lw.hud.cyberlauncher.themesui.ThemeScreen;
import com.lw.hud.cyberlauncher.themesui.clock.ClockDialView;
import com.lw.hud.cyberlauncher.themesui.dashring.DashRingButton;
import com.lw.hud.cyberlauncher.themesui.dashringalt.DashRingButtonAlt;
import com.lw.hud.cyberlauncher.themesui.dial2.TriangleGlowView;
import com.lw.hud.cyberlauncher.themesui.dials.TickDialView;
import com.lw.hud.cyberlauncher.themesui.effects.SparkleView;
import com.lw.hud.cyberlauncher.themesui.gauge.RingView;
import com.lw.hud.cyberlauncher.themesui.gauges.TriangleDialView;
import com.lw.hud.cyberlauncher.themesui.ring.RingTouchView;
import com.lw.hud.cyberlauncher.themesui.spinner.SpinningIconView;
import com.lw.hud.cyberlauncher.tick.GlyphView;
import com.lw.hud.cyberlauncher.tick.RadialTickView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.weatheractivity.WeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/** The sixteen theme pages, each started from Launcher with THEME_NUMBER set. */
@RunWith(Enclosed.class)
public class ThemePagesTest {
    /**
     * The Launcher controller built by the last start() call. phone() sets it to null so a new
     * test never tears down a controller from an earlier one.
     */
    private static ActivityController<Launcher> running;

    /**
     * A fresh phone (the statics a test relies on reset), its memory, and the Animations setting off: Robolectric plays view animations by moving its clock
     * within one looper idle, so a map pin whose bounce restarts from its own end (themes 4, 5, 8) never lets the
     * idle finish.
     */
    static void phone() {
        running = null;
        phoneMemory();
        // Turns off the Animations setting; the reason is in the comment above phone().
        Home.prefs().edit().putBoolean(AppConstants.animationStatusPrefKey, false).apply();
        AppConstants.wallpaperList = null;
        AppConstants.selectedIds = null;
    }

    /** RAM and storage as a phone reports them (the RAM and storage gauges divide by the totals). */
    static void phoneMemory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB of total RAM.
        memory.totalMem = 4L << 30;
        // 3L << 29 is 1.5 GiB available, so the RAM gauge sees a non-zero total and a fraction
        // below one.
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) Home.app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Registers 2^20 blocks with 2^18 free and 2^18 available, so the data partition reads as
        // one quarter free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 18, 1 << 18);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Starts Launcher with the theme on a fresh install (the one started before is closed). */
    static Launcher start(int theme) {
        // A controller from an earlier start in the same test is closed, and its preferences are
        // wiped, so the next theme starts as a fresh install.
        if (running != null) {
            running.pause().stop().destroy();
            // clear() also removes the Animations setting that phone() stored, so it is put back
            // in the same edit.
            Home.prefs().edit().clear().putBoolean(AppConstants.animationStatusPrefKey, false).apply();
            AppConstants.wallpaperList = null;
        }
        running = Home.start(theme);
        Home.idle(1);
        // Empties the queue of intents started during startup, so the first later call to
        // started() sees only what the test itself caused.
        while (started() != null) {
            // the start's own screens
        }
        return running.get();
    }

    /**
     * Takes the next recorded activity start off Robolectric's queue, or null if there is none.
     * Each call consumes one entry.
     */
    static Intent started() {
        return shadowOf(Home.app()).getNextStartedActivity();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the view on a 7x7 grid of points until one tap starts a screen; returns that screen's intent. */
    static Intent tapUntilStarted(View view) {
        // Taps 49 cell centres in row order and stops at the first tap that starts an activity.
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 7; col++) {
                // Cell centres sit at (col + 0.5)/7 of the width, so column 0 is at 1/14 and
                // column 6 at 13/14.
                float x = view.getWidth() * (col + 0.5f) / 7, y = view.getHeight() * (row + 0.5f) / 7;
                touch(view, MotionEvent.ACTION_DOWN, x, y);
                touch(view, MotionEvent.ACTION_UP, x, y);
                Intent intent = started();
                if (intent != null) {
                    return intent;
                }
            }
        }
        // Returns null when none of the 49 taps started anything, and screen(null) is then null
        // too.
        return null;
    }

    /** Which screen an intent opens: its action, else its class, else its package. */
    static String screen(Intent intent) {
        if (intent == null) {
            return null;
        }
        // An ACTION_MAIN launch is named by its class, for example
        // "com.example.maps.MainActivity". Any other action is returned as the action itself.
        if (intent.getAction() != null && !Intent.ACTION_MAIN.equals(intent.getAction())) {
            return intent.getAction();
        }
        String className = intent.getComponent().getClassName();
        // If the component's class name is empty, the package name is returned instead, which is
        // why the calendar is expected as "com.android.calendar".
        return className.isEmpty() ? intent.getComponent().getPackageName() : className;
    }

    /** The alarms, power usage and storage screens and a calendar app, as a phone has them. */
    static void systemScreens() {
        // One settings activity is registered to answer the alarms, power usage and storage
        // actions, so those implicit intents resolve.
        ComponentName screens = new ComponentName("com.android.settings", "com.android.settings.Screens");
        shadowOf(Home.app().getPackageManager()).addActivityIfNotPresent(screens);
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{AlarmClock.ACTION_SHOW_ALARMS, Intent.ACTION_POWER_USAGE_SUMMARY,
                Settings.ACTION_INTERNAL_STORAGE_SETTINGS}) {
            filter.addAction(action);
        }
        // Implicit startActivity calls only resolve to activities whose filter has
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Home.app().getPackageManager()).addIntentFilterForActivity(screens, filter);
        Home.install("com.android.calendar", "Calendar");
    }

    static View labelIn(View root, int text) {
        View label = Home.find(root, Home.app().getString(text));
        assertNotNull(Home.app().getString(text), label);
        return label;
    }

    static List<View> all(View root, Class<?> type) {
        return Home.all(root, type::isInstance);
    }

    static int tiles(View root) {
        // A tile is any view tagged with a package name under TAG_APP_PACKAGE_NAME.
        return Home.all(root, v -> v.getTag(R.string.TAG_APP_PACKAGE_NAME) != null).size();
    }

    static String console(Launcher launcher) {
        // The console TextView, where menu actions write lines such as "com.lw.config".
        return ((TextView) launcher.findViewById(R.id.textView)).getText().toString();
    }

    @RunWith(ParameterizedRobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class EachTheme {
        private final int theme;

        public EachTheme(int theme) {
            this.theme = theme;
        }

        /**
         * Names each run "theme N" so a failure shows which page broke.
         */
        @ParameterizedRobolectricTestRunner.Parameters(name = "theme {0}")
        public static Collection<Object[]> themes() {
            List<Object[]> themes = new ArrayList<>();
            // Themes are numbered 1 to 16 inclusive.
            for (int i = 1; i <= 16; i++) {
                themes.add(new Object[]{i});
            }
            return themes;
        }

        @Before
        public void freshPhone() {
            phone();
        }

        @Test
        public void homePageShowsItsWidgetsConsoleTilesAndMenu() throws Exception {
            Launcher launcher = start(theme);
            ThemeScreen page = Launcher.themeConfig;
            // Five slots may each be null, depending on the page; weather widgets are added after
            // them.
            List<View> widgets = new ArrayList<>(Arrays.asList(page.getRenderer(), page.getAnimator(),
                    page.getBackdrop(), page.getMeta(), page.getIconSet()));
            widgets.addAll(page.getWeatherWidgets());
            // removeAll with a list holding null removes every null slot, not just the first.
            widgets.removeAll(Arrays.asList((View) null));
            assertTrue("at least two widgets", widgets.size() >= 2);
            ViewGroup canvas = launcher.findViewById(R.id.canvasLayout);
            for (View widget : widgets) {
                // A widget counts only if it is attached and the very same instance appears among
                // the canvas views of its class.
                assertTrue(widget.getClass().getSimpleName() + " on the canvas", widget.isAttachedToWindow()
                        && all(canvas, widget.getClass()).contains(widget));
            }
            assertTrue(console(launcher).contains("Lw Console"));
            View menu = launcher.findViewById(R.id.setting_apps_Layout);
            // Every theme has the same seven menu tiles whose labels are checked below.
            assertEquals(7, tiles(menu));
            for (int label : new int[]{R.string.apps, R.string.config, R.string.themes, R.string.keyboard,
                    R.string.wallpaper, R.string.clear, R.string.restart}) {
                assertTrue(labelIn(menu, label).isShown());
            }
            System.out.println("Theme " + theme + " page: " + Home.screenshot(launcher, "theme-" + theme));
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Jobs {

        @Before
        public void freshPhone() {
            phone();
        }

        @Test
        public void widgetTapOpensItsSystemScreenAndLongPressOpensTheStrip() {
            systemScreens();
            // systemScreens is called once, before the loop; start() clears preferences between
            // themes but leaves the registered activities in place.
            for (int theme = 1; theme <= 16; theme++) {
                Launcher launcher = start(theme);
                ThemeScreen page = Launcher.themeConfig;
                List<View> widgets = new ArrayList<>();
                List<String> screens = new ArrayList<>();
                View[] slots = {page.getRenderer(), page.getAnimator(), page.getBackdrop(), page.getMeta(),
                        page.getIconSet()};
                // Matched to the slots by index: renderer to alarms, animator to the calendar
                // package, backdrop to power usage, and meta and icon set to storage settings.
                String[] slotScreens = {AlarmClock.ACTION_SHOW_ALARMS, "com.android.calendar",
                        Intent.ACTION_POWER_USAGE_SUMMARY, Settings.ACTION_INTERNAL_STORAGE_SETTINGS,
                        Settings.ACTION_INTERNAL_STORAGE_SETTINGS};
                // Null slots are skipped in both lists at once, so widgets and screens stay
                // aligned by index.
                for (int i = 0; i < slots.length; i++) {
                    if (slots[i] != null) {
                        widgets.add(slots[i]);
                        screens.add(slotScreens[i]);
                    }
                }
                // Every weather widget is expected to open WeatherActivity.
                for (View weather : page.getWeatherWidgets()) {
                    widgets.add(weather);
                    screens.add(WeatherActivity.class.getName());
                }
                for (int i = 0; i < widgets.size(); i++) {
                    String name = "theme " + theme + " " + widgets.get(i).getClass().getSimpleName();
                    assertEquals(name, screens.get(i), screen(tapUntilStarted(widgets.get(i))));
                    widgets.get(i).performLongClick();
                    // The long press has to set widgetSettingsShown at once, before any idle.
                    assertTrue(name + " long-press", AppConstants.widgetSettingsShown);
                    Home.idle(1);
                    assertEquals(name, View.VISIBLE, launcher.findViewById(R.id.backgroundSetting).getVisibility());
                    // Tapping the strip hides it before the next widget is tested.
                    launcher.findViewById(R.id.backgroundSetting).performClick();
                    Home.idle(1);
                }
            }
        }

        @Test
        public void menuButtonsOpenTheirScreens() {
            for (int theme = 1; theme <= 16; theme++) {
                Launcher launcher = start(theme);
                ThemeScreen page = Launcher.themeConfig;
                View menu = launcher.findViewById(R.id.setting_apps_Layout);
                TabViewPager pager = launcher.findViewById(R.id.pager);
                String name = "theme " + theme;

                ((View) labelIn(menu, R.string.apps).getParent()).performClick();
                // The Apps button moves the pager to the item returned by getIconRes. After Back
                // it must be at the item returned by getColumnCount.
                assertEquals(name, page.getIconRes(), pager.getCurrentItem());
                launcher.onBackPressed();
                assertEquals(name, page.getColumnCount(), pager.getCurrentItem());

                int[] labels = {R.string.config, R.string.themes, R.string.wallpaper};
                Class<?>[] screens = {SettingActivity.class, ThemeActivity.class, WallpaperActivity.class};
                for (int i = 0; i < labels.length; i++) {
                    ((View) labelIn(menu, labels[i]).getParent()).performClick();
                    assertEquals(name, screens[i].getName(), screen(started()));
                    // Only the config button (index 0) is checked for a console entry; the clear
                    // button must then remove that entry.
                    if (i == 0) {
                        assertTrue(name + " logged", console(launcher).contains("com.lw.config"));
                    }
                }
                ((View) labelIn(menu, R.string.clear).getParent()).performClick();
                assertFalse(name + " cleared", console(launcher).contains("com.lw.config"));
                ((View) labelIn(menu, R.string.restart).getParent()).performClick();
                // Restart starts SplashActivity again.
                assertEquals(name, SplashActivity.class.getName(), screen(started()));

                ((View) labelIn(menu, R.string.keyboard).getParent()).performClick();
                assertTrue(name + " keyboard", launcher.findViewById(R.id.keyboard).isShown());
            }
        }

        @Test
        public void searchWithTheThemeKeyboardNarrowsTheStripAndLaunchesThroughTheAppLock() {
            for (int theme = 1; theme <= 16; theme++) {
                Launcher launcher = start(theme);
                String name = "theme " + theme;
                // Entries have the form "activity##package"; only the camera is listed, so only
                // the camera launch must go through the lock screen.
                AppConstants.selectedIds = new HashSet<>(Arrays.asList(
                        "com.example.camera.MainActivity##com.example.camera"));
                View menu = launcher.findViewById(R.id.setting_apps_Layout);
                ((View) labelIn(menu, R.string.keyboard).getParent()).performClick();
                Home.idle(1);
                View keyboard = all(launcher.findViewById(R.id.keyboard), ThemeKeyboardView.class).get(0);
                // A single "a" must keep Camera in the strip and drop Browser.
                type(keyboard, "a");
                View strip = launcher.findViewById(R.id.horizontal_appView);
                assertNotNull(name, Home.find(strip, "Camera"));
                assertNull(name + " narrowed", Home.find(strip, "Browser"));

                Home.find(strip, "Camera").performClick();
                // The lock screen intent carries the target class in its activityName extra.
                Intent lock = started();
                assertEquals(name, LockScreenActivity.class.getName(), screen(lock));
                assertEquals(name, "com.example.camera.MainActivity", lock.getStringExtra("activityName"));
                assertTrue(name + " logged", console(launcher).contains("com.lw.apps"));

                // Maps is not in selectedIds, so its own activity is started directly.
                Home.find(strip, "Maps").performClick();
                assertEquals(name, "com.example.maps.MainActivity", screen(started()));

                // Two Back presses must both happen before the search field is empty and the strip
                // again lists every app.
                launcher.onBackPressed();
                launcher.onBackPressed();
                assertEquals(name + " Back clears", "", ((TextView) launcher.findViewById(R.id.searchEt1)).getText().toString());
                assertNotNull(name + " cleared search shows every app", Home.find(strip, "Browser"));
                ((View) labelIn(menu, R.string.keyboard).getParent()).performClick();
                Home.idle(1);
                assertTrue(name, launcher.findViewById(R.id.keyboard).isShown());
                // With the keyboard open again, a HOME intent must close it.
                launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                assertFalse(name + " Home closes", launcher.findViewById(R.id.keyboard).isShown());
            }
        }

        @Test
        public void themeDialsAndLabelsOpenTheirScreens() {
            systemScreens();
            String settings = SettingActivity.class.getName();
            // Each row holds a theme, a view class on its canvas and the screen a tap on that view
            // must open. Theme 14 has two rows.
            Object[][] dials = {{2, RingView.class, settings}, {3, RingTouchView.class, AlarmClock.ACTION_SHOW_ALARMS},
                    {7, DashRingButton.class, settings}, {9, TriangleDialView.class, settings},
                    {11, com.lw.hud.cyberlauncher.themesui.dial.TouchDialView.class, settings},
                    {13, TriangleGlowView.class, settings}, {14, TickDialView.class, AlarmClock.ACTION_SHOW_ALARMS},
                    {14, com.lw.hud.cyberlauncher.themesui.dials.TouchDialView.class,
                            Settings.ACTION_INTERNAL_STORAGE_SETTINGS}, {15, DashRingButtonAlt.class, settings}};
            Launcher launcher = null;
            int theme = 0;
            for (Object[] dial : dials) {
                // The Launcher is started again only when the theme changes, so rows for the same
                // theme must stay next to each other.
                if ((int) dial[0] != theme) {
                    theme = (int) dial[0];
                    launcher = start(theme);
                }
                String name = "theme " + dial[0] + " " + ((Class<?>) dial[1]).getSimpleName();
                List<View> views = all(launcher.findViewById(R.id.canvasLayout), (Class<?>) dial[1]);
                // Only the first view of the class is tapped.
                assertEquals(name, dial[2], screen(tapUntilStarted(views.get(0))));
                views.get(0).performLongClick();
                assertTrue(name + " long-press", AppConstants.widgetSettingsShown);
                // Tapping the strip hides it before the next row; unlike the Jobs widget test, no
                // idle follows.
                launcher.findViewById(R.id.backgroundSetting).performClick();
            }

            launcher = start(1);
            View canvas = launcher.findViewById(R.id.canvasLayout);
            labelIn(canvas, R.string.map).performClick();
            assertEquals("com.google.android.apps.maps", screen(started()));
            labelIn(canvas, R.string.battery).performClick();
            assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, screen(started()));
            // Each row holds a theme followed by view classes that must each appear exactly once,
            // be shown and have a non-zero width.
            Object[][] glyphs = {{1, RadialTickView.class, GlyphView.class, SpinningIconView.class}, {4, GlyphView.class},
                    {5, ClockDialView.class, GlyphView.class, SpinningIconView.class}, {8, GlyphView.class},
                    {10, GlyphView.class}, {12, SparkleView.class, GlyphView.class}};
            for (Object[] map : glyphs) {
                canvas = start((int) map[0]).findViewById(R.id.canvasLayout);
                for (int i = 1; i < map.length; i++) {
                    List<View> views = all(canvas, (Class<?>) map[i]);
                    // Exactly one instance per class is required, so a duplicate view fails as
                    // surely as a missing one.
                    assertTrue("theme " + map[0] + " " + map[i], views.size() == 1 && views.get(0).isShown()
                            && views.get(0).getWidth() > 0);
                }
            }
        }

        /** Types a word on the theme keyboard (rows QWERTYUIOP, ASDFGHJKL, ZXCVBNM). */
        private static void type(View keyboard, String word) {
            float w = keyboard.getWidth(), h = keyboard.getHeight();
            for (char c : word.toUpperCase().toCharArray()) {
                float x, y;
                if ("QWERTYUIOP".indexOf(c) >= 0) {
                    // Top row key centres are at (index + 0.5)/10 of the width, for example Q at
                    // 0.05 and P at 0.95.
                    x = -w / 20 + ("QWERTYUIOP".indexOf(c) + 1) * w / 10;
                    // -h/10 + 2h/5 is 0.3 of the height; the next two rows are at 0.5 and 0.7.
                    y = -h / 10 + 2 * h / 5;
                } else if ("ASDFGHJKL".indexOf(c) >= 0) {
                    // The middle row sits half a key to the right, so A is at 0.1 and L at 0.9 of
                    // the width.
                    x = ("ASDFGHJKL".indexOf(c) + 1) * w / 10;
                    y = -h / 10 + 3 * h / 5;
                } else {
                    // The bottom row starts one key further in, so Z is at 0.2 and M at 0.8. A
                    // character found in no row gets index -1 and lands at 0.1.
                    x = ("ZXCVBNM".indexOf(c) + 2) * w / 10;
                    y = -h / 10 + 4 * h / 5;
                }
                // A down and up at the same point make one tap per key.
                touch(keyboard, MotionEvent.ACTION_DOWN, x, y);
                touch(keyboard, MotionEvent.ACTION_UP, x, y);
            }
        }
    }
}
