/*
 * Drives the launcher through a fresh-install start and then through several home-screen jobs on
 * theme 1, using the shared helpers in ThemePagesTest and Home. The start test carries one
 * Launcher controller through three stages: it accepts the terms, runs the splash to its end, and
 * then brings the same controller back to the foreground. The other tests each get a started
 * Launcher from ThemePagesTest.start(1) and act on it only through real touches, clicks, Back,
 * HOME intents and broadcasts. freshPhone runs before every test, so no controller, preference or
 * static from an earlier test carries over.
 */
package com.lw.hud.cyberlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The start: `mvn -q test -Dtest=StartTest [-Dtheme=N]` installs a few apps, starts Launcher as HOME on a fresh
 * install, accepts the terms, watches the splash and writes a picture of the home screen. The other tests are the
 * home screen's jobs, on theme 1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Resets the shared running controller, the memory figures, the animation preference and the
     * AppConstants lists before each test.
     */
    @Before
    public void freshPhone() {
        ThemePagesTest.phone();
    }

    @Test
    public void startShowsTheThemeHomePage() throws Exception {
        // Reads the JVM system property "theme", so `-Dtheme=5` screenshots theme 5; with no
        // property the test uses theme 1.
        int theme = Integer.getInteger("theme", 1);
        for (String[] app : Home.APPS) {
            Home.install(app[0], app[1]);
        }
        // The theme must be in the preferences before the activity is built, because setup() runs
        // onCreate at once.
        Home.prefs().edit().putInt("THEME_NUMBER", theme).apply();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Home.idle(1);
        Launcher first = controller.get();
        // On a fresh install the terms dialog has to be visible; Continue is then found by its
        // label text, not by an id.
        View terms = first.findViewById(R.id.launcherActivityDialogLayout);
        assertEquals("terms dialog", View.VISIBLE, terms.getVisibility());
        Home.find(terms, Home.app().getString(R.string.continu)).performClick();
        // Robolectric records activity starts without running them, so the splash intent is taken
        // from the queue and then built by hand below.
        Intent splash = shadowOf(Home.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // Pausing and stopping the launcher moves it to the background while the splash owns the
        // screen, as it would on a phone.
        controller.pause().stop();
        ActivityController<SplashActivity> boot = Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertTrue("boot text", ((TextView) boot.get().findViewById(R.id.animatedTextView)).getText().length() > 0);
        // After this idle the splash must have called finish(); otherwise the assertion below
        // fails.
        Home.idle(6);
        assertTrue("splash ends", boot.get().isFinishing());
        boot.pause().stop().destroy();
        // Brings the launcher back through the restart path. The next assertion requires the
        // controller to hold a new Launcher instance afterwards, not the first one.
        controller.restart().start().resume();
        Home.idle(3);

        Launcher launcher = controller.get();
        assertNotSame("recreated", first, launcher);
        assertEquals(View.GONE, launcher.findViewById(R.id.launcherActivityDialogLayout).getVisibility());
        ViewGroup canvas = launcher.findViewById(R.id.canvasLayout);
        assertTrue("theme page shown", canvas.isShown() && canvas.getChildCount() > 0);
        // Saves a picture named after the theme, for example "home-theme-1", and prints where it
        // went.
        File picture = Home.screenshot(launcher, "home-theme-" + theme);
        System.out.println("Home screen picture: " + picture);
    }

    @Test
    public void homeIsPageZeroAppListPageOneSwipeBackAndHomeReturn() {
        Launcher launcher = ThemePagesTest.start(1);
        TabViewPager pager = launcher.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((ViewGroup) launcher.findViewById(R.id.canvasLayout)).getChildCount() > 0);
        // Seven tiles are counted by their package-name tag in the menu.
        assertEquals(7, ThemePagesTest.tiles(launcher.findViewById(R.id.setting_apps_Layout)));
        RecyclerView appList = launcher.findViewById(R.id.app_list_recycler_view);
        assertTrue("app list holds the apps", Home.find(appList, "Browser") != null);

        // A drag from 90% to 10% of the width moves the finger right to left, so it should bring
        // up page 1, the app list.
        swipe(pager, 0.9f, 0.1f);
        assertEquals("swiped to the app list", 1, pager.getCurrentItem());
        // Back on page 1 returns to page 0. The keyboard step below shows that Back closes an open
        // keyboard as well.
        launcher.onBackPressed();
        Home.idle(1);
        assertEquals("Back", 0, pager.getCurrentItem());

        View menu = launcher.findViewById(R.id.setting_apps_Layout);
        ((View) ThemePagesTest.labelIn(menu, R.string.keyboard).getParent()).performClick();
        assertTrue(launcher.findViewById(R.id.keyboard).isShown());
        launcher.onBackPressed();
        assertTrue("Back closes the keyboard", !launcher.findViewById(R.id.keyboard).isShown());

        // Returns to the app list and opens the keyboard again, so the HOME intent has both a page
        // and a keyboard to reset.
        swipe(pager, 0.9f, 0.1f);
        ((View) ThemePagesTest.labelIn(menu, R.string.keyboard).getParent()).performClick();
        // A HOME intent delivered to the running launcher goes through onNewIntent, the same path
        // the system uses when Home is pressed while the launcher is already in front.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        Home.idle(1);
        assertEquals("Home", 0, pager.getCurrentItem());
        assertTrue("Home closes the keyboard", !launcher.findViewById(R.id.keyboard).isShown());
    }

    @Test
    public void longPressOnHomeShowsTheStripWhoseButtonsOpenTheirScreens() {
        Launcher launcher = ThemePagesTest.start(1);
        View strip = launcher.findViewById(R.id.backgroundSetting);
        // buttons and screens are matched by index: theme button to ThemeActivity, wallpaper
        // button to WallpaperActivity, back button to SettingActivity.
        int[] buttons = {R.id.themeSetting, R.id.wallpaperSetting, R.id.backSetting};
        Class<?>[] screens = {ThemeActivity.class, WallpaperActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Tapping the strip hides it, so each pass long-presses again before using the next
            // button.
            homeFragmentView(launcher).performLongClick();
            Home.idle(1);
            assertEquals(View.VISIBLE, strip.getVisibility());
            launcher.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), ThemePagesTest.screen(ThemePagesTest.started()));
            strip.performClick();
            Home.idle(1);
            assertEquals("tap restores home", View.GONE, strip.getVisibility());
        }
    }

    @Test
    public void clockTickerAndReceiversRefreshThePageWidgets() {
        Launcher launcher = ThemePagesTest.start(1);
        // On theme 1 the backdrop slot holds the battery widget and the animator slot holds the
        // date widget, going by the assertions below.
        View battery = Launcher.themeConfig.getBackdrop();
        View date = Launcher.themeConfig.getAnimator();
        TimeZone zone = TimeZone.getDefault();
        try {
            // Puts a sticky battery level of 80 out of 100 in place before the power-connected
            // broadcast, so the receiver can read "80%".
            battery(80);
            launcher.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            Home.idle(1);
            assertTrue("power receiver", drawnText(battery).contains("80%"));

            // Kiritimati (UTC+14) and Etc/GMT+12 (UTC-12) are 26 hours apart, so their calendar
            // dates always differ. The two date broadcasts must therefore draw different text.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
            launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            Home.idle(1);
            String day = drawnText(date);
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            launcher.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            Home.idle(1);
            assertNotEquals("date receiver", day, drawnText(date));

            // No broadcast is sent here. Only the clock ticker can pick up the new 30% level, and
            // per the assertion message it needs the minute to change.
            battery(30);
            // Kolkata is UTC+05:30, so moving to it from a whole-hour zone shifts the local minute
            // by 30.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            Home.idle(2);
            assertTrue("clock ticker, the minute having changed", drawnText(battery).contains("30%"));
        } finally {
            // The default time zone is shared by the whole JVM, so it is put back even when an
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    private static void battery(int level) {
        // With a scale of 100 the level is already a percentage, for example 80/100 gives "80%".
        Home.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The text a widget draws. */
    private static String drawnText(View widget) {
        // Collects every String passed to the two overridden text calls. Text drawn through any
        // other drawText overload is not collected.
        List<String> texts = new ArrayList<>();
        // Bitmap.createBitmap throws on a zero width or height, so the widget must already be laid
        // out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawTextOnPath(String text, Path path, float h, float v, android.graphics.Paint paint) {
                texts.add(text);
            }
        };
        widget.draw(canvas);
        // Returns the list's toString, for example "[80%, MON]", so callers test for pieces of
        // text with contains.
        return texts.toString();
    }

    /**
     * Returns the view of the first fragment that contains canvasLayout, because that fragment is
     * the home page. Long presses go to this view, not to the canvas.
     */
    private static View homeFragmentView(Launcher launcher) {
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.canvasLayout) != null) {
                return fragment.getView();
            }
        }
        // Fails the test if no fragment's view contains the home canvas.
        throw new AssertionError("no home page");
    }

    /** Drags a finger across the pager from one fraction of its width to another. */
    private static void swipe(View pager, float from, float to) {
        // Every event in one gesture shares the same down time, and each later event is stamped
        // relative to it.
        long down = android.os.SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The touch runs along the vertical middle of the pager.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten even steps; for example, with from 0.9 and to 0.1, step 5 is at 0.9 - 0.8 × 0.5
            // = 0.5 of the width.
            float x = pager.getWidth() * (from + (to - from) * i / 10);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at the end point 110 ms after going down, 10 ms after the last move, so
        // the pager sees a quick fling.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, pager.getWidth() * to, y, 0));
        Home.idle(1);
    }
}
