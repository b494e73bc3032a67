package com.lw.hud.cyberlauncher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.themesui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

/** Drives the program as a phone would: apps installed, Launcher started as HOME, the terms accepted. */
public final class Home {
    /**
     * Labels fix the section letters and the search results the tests expect. The package name
     * also builds each activity name.
     */
    public static final String[][] APPS = {
            {"com.example.browser", "Browser"}, {"com.example.camera", "Camera"}, {"com.example.clock", "Clock"},
            {"com.example.contacts", "Contacts"}, {"com.example.gallery", "Gallery"}, {"com.example.maps", "Maps"},
            {"com.example.music", "Music"}, {"com.example.phone", "Phone"}, {"com.example.settings", "Settings"}};

    /**
     * Kept so the next start can close it first.
     */
    private static ActivityController<Launcher> started;

    private Home() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        // This is the app's own preference file: the tests seed the theme there and read back the
        // PIN and flags the app writes.
        return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE);
    }

    /** Registers a launchable app with the package manager. */
    public static void install(String packageName, String label) {
        // Tests build keys such as "com.example.maps.MainActivity##com.example.maps" from this
        // activity name.
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo activity = shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
        // Both the activity and the application get the label, so either lookup yields it.
        activity.nonLocalizedLabel = label;
        activity.applicationInfo.nonLocalizedLabel = label;
        // The MAIN/LAUNCHER filter makes the app show up in a launchable-apps query.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** A fresh install with APPS, theme {@code theme}: starts Launcher, accepts the terms, runs the splash. */
    public static ActivityController<Launcher> start(int theme) {
        if (started != null) {
            // the Launcher of an earlier test: its pager counts the pages of the static theme, now another one
            try {
                started.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // closed by its test
            }
        }
        for (String[] app : APPS) {
            install(app[0], app[1]);
        }
        // The theme must be in preferences before Launcher is built, since its pager pages depend
        // on it.
        prefs().edit().putInt("THEME_NUMBER", theme).apply();
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle(1);
        // This is the terms screen's continue button. Accepting starts the splash, recorded but
        // not run.
        View accept = find(launcher.get().getWindow().getDecorView(), app().getString(R.string.continu));
        accept.performClick();
        Intent splash = shadowOf(app()).getNextStartedActivity();
        // The steps follow a real switch: Launcher stops while the splash runs, then restarts as
        // if returned to.
        launcher.pause().stop();
        ActivityController<SplashActivity> boot = Robolectric.buildActivity(SplashActivity.class, splash).setup();
        idle(6);
        boot.pause().stop().destroy();
        launcher.restart().start().resume();
        idle(3);
        started = launcher;
        return launcher;
    }

    /** Lets the main looper (and the tasks it waits for) run for that many seconds of clock time. */
    public static void idle(int seconds) {
        // The app's AsyncTasks work on real threads: wait (up to 20 s of real time in all) for them at each step,
        // so that a slow or loaded machine sees what a fast one does.
        long end = System.currentTimeMillis() + 20_000;
        // The cast exposes the active count and queue, which show whether any AsyncTask is still
        // pending.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // There are ten 100 ms steps per second. For example, idle(3) advances the looper 3000 ms
        // over 30 steps.
        for (int i = 0; i < seconds * 10; i++) {
            do {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } while ((tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) && System.currentTimeMillis() < end);
            // This advances the main looper's clock, running posted and delayed messages that fall
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Every view under root (root first, then its children in order) that matches. */
    public static List<View> all(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    /** The first view under root that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> match) {
        List<View> found = all(root, match);
        return found.isEmpty() ? null : (T) found.get(0);
    }

    /** The first view under root that is a TextView showing text. */
    public static View find(View root, String text) {
        // contentEquals compares any CharSequence, including styled text from getText.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Clicks the clickable view holding that text, then lets the looper run. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // The text must sit inside a view with a click listener. Plain labels usually have none,
        // so the search climbs.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(1);
    }

    /** Long-clicks the long-clickable view holding that text, then lets the looper run. */
    public static void longTap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        idle(1);
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out: createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
