/*
 * Robolectric tests that go from a home-screen widget into Settings, the theme list, the wallpaper
 * tabs and the gallery crop screen, then check what each screen stores and how home looks
 * afterwards. Each flow starts home with Home.start, calls strip() to long-press a widget and
 * press one of the buttons it shows, reads the launched intent with started(), and builds that
 * activity with open() or Robolectric directly. Results are checked through the preferences, the
 * shadow WallpaperManager's system bitmap and the Launcher that backHome() returns. The static
 * AppConstants flags and Launcher.activity are shared across tests, so reset() clears the flags
 * first and strip() must run only after home has started.
 */
package com.lw.hud.cyberlauncher;

import static com.lw.hud.cyberlauncher.Home.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.theme.ApplyThemeActivity;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.ApplyWallpaperActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.wallpaper.CircuitView;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.wallpaper.WallpaperBase;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/** Settings, the theme chooser, the wallpapers and the gallery crop, each reached from home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Controller of the home Launcher for the running test; backHome() pauses and resumes it to
     * make the Launcher react to a changed setting.
     */
    private ActivityController<Launcher> home;

    @Before
    public void reset() {
        // The AppConstants fields are static and outlive a single test in the same JVM, so each
        // one is put back to a known value before every test.
        AppConstants.themeChanged = false;
        AppConstants.isAnimating = false;
        AppConstants.widgetSettingsShown = false;
        AppConstants.wallpaperList = null;
        AppConstants.isFirstRun = false;
        AppConstants.darkModeChanged = false;
        // Gives the shadow ConnectivityManager an active, connected Wi-Fi network, so code that
        // asks for the active network gets a connected one instead of none.
        ConnectivityManager cm = Home.app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The Animations setting off: the map pins of themes 4, 5 and 8 bounce for ever, and Robolectric plays
        // view animations within one looper idle.
        Home.prefs().edit().putBoolean(AppConstants.animationStatusPrefKey, false).apply();
    }

    @Test
    public void settingsOpensWithItsRows() throws Exception {
        home = Home.start(1);
        Activity settings = open(strip(R.id.backSetting), SettingActivity.class);
        assertFalse(settings.isFinishing());
        RecyclerView rows = find(root(settings), RecyclerView.class);
        // The settings list is expected to hold exactly 22 rows; the five titles below are checked
        // among the rows currently laid out.
        assertEquals(22, rows.getAdapter().getItemCount());
        for (String row : new String[]{"Theme", "Theme Color", "Wallpaper", "Choose from Gallery", "Icon Pack"}) {
            assertNotNull(row, Home.find(rows, row));
        }
        // Each row icon is drawn into a fresh transparent 24x24 bitmap and compared with an
        // untouched one; a drawable that paints nothing leaves the two equal and fails the check.
        for (View icon : Home.all(rows, v -> v instanceof ImageView)) {
            Bitmap drawn = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            ((ImageView) icon).getDrawable().setBounds(0, 0, 24, 24);
            ((ImageView) icon).getDrawable().draw(new Canvas(drawn));
            assertFalse("row icons draw a shape", drawn.sameAs(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)));
        }
        // Launcher is the default HOME app, so no "make default" prompt
        assertNull(Home.find(root(settings), "Make Default Launcher"));
        Home.screenshot(settings, "settings-rows");
    }

    @Test
    public void themeAppliedFromTheListShowsOnHome() throws Exception {
        home = Home.start(1);
        Activity themes = open(strip(R.id.themeSetting), ThemeActivity.class);
        Home.idle(5);
        RecyclerView list = find(root(themes), RecyclerView.class);
        // Sixteen themes are expected; the next check guards against a second RecyclerView being
        // added to the same window.
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("the list is built once", 1, Home.all(root(themes), v -> v instanceof RecyclerView).size());
        assertTrue("thumbnails drawn", thumbnails(list) >= 2);
        Home.screenshot(themes, "settings-theme-list");
        // Position 4 is the fifth row, "Themes 5"; scrolling there and idling lays that row out so
        // tap() can find it by text.
        list.scrollToPosition(4);
        Home.idle(2);
        tap(list, "Themes 5");
        Activity preview = open(started(), ApplyThemeActivity.class);
        Home.idle(3);
        Home.screenshot(preview, "settings-theme-preview");
        tap(root(preview), "Apply");
        Home.idle(5);
        // A default of 0 makes a missing THEME_NUMBER key fail rather than pass.
        assertEquals(5, Home.prefs().getInt("THEME_NUMBER", 0));
        assertNotNull("theme's wallpaper set", systemWallpaper());
        Launcher before = home.get();
        Launcher now = backHome();
        // backHome() returns whatever Launcher.activity holds after resume, so a different
        // instance shows the Launcher recreated itself for the new theme.
        assertNotSame(before, now);
        // The theme config's position is one more than the theme number: position 6 for "Themes
        // 5".
        assertEquals(5, Launcher.themeConfig.getPosition() - 1);
        Home.screenshot(now, "settings-home-theme-5");
    }

    @Test
    public void wallpaperAppliedFromItsTabAndSettingsStillOpenAfter() throws Exception {
        home = Home.start(1);
        Activity wallpapers = open(strip(R.id.wallpaperSetting), WallpaperActivity.class);
        Home.idle(5);
        TabLayout tabs = find(root(wallpapers), TabLayout.class);
        assertEquals(2, tabs.getTabCount());
        RecyclerView grid = find(root(wallpapers), RecyclerView.class);
        // The first tab alone is expected to offer 40 wallpapers.
        assertEquals(40, grid.getAdapter().getItemCount());
        assertTrue("thumbnails drawn", thumbnails(grid) >= 3);
        Home.screenshot(wallpapers, "settings-wallpaper-hitech");
        tabs.getTabAt(1).select();
        Home.idle(5);
        Home.screenshot(wallpapers, "settings-wallpaper-simple");
        tabs.getTabAt(0).select();
        Home.idle(2);
        tap(root(wallpapers), "Wallpaper 2");
        // Built straight from the started intent, without the component-class check that open()
        // makes.
        ActivityController<ApplyWallpaperActivity> apply =
                Robolectric.buildActivity(ApplyWallpaperActivity.class, started()).setup();
        Home.idle(3);
        Home.screenshot(apply.get(), "settings-wallpaper-preview");
        tap(root(apply.get()), "Apply");
        Home.idle(5);
        // "Wallpaper 2" in the first tab is stored as WALLPAPER_NUMBER 2.
        assertEquals(2, Home.prefs().getInt("WALLPAPER_NUMBER", 0));
        assertNotNull("system wallpaper set", systemWallpaper());
        Launcher before = home.get();
        Launcher now = backHome();
        assertNotSame("home rebuilt with the wallpaper", before, now);
        // The window must carry FLAG_SHOW_WALLPAPER, and its background must not be opaque, or the
        // system wallpaper would be hidden behind it.
        assertTrue("home's window shows the wallpaper",
                (now.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        assertNotEquals("no opaque background", PixelFormat.OPAQUE,
                now.getWindow().getDecorView().getBackground().getOpacity());
        // Home.screenshot returns the written image file, which is decoded again to read its
        // pixels.
        Bitmap screen = BitmapFactory.decodeFile(Home.screenshot(now, "settings-home-wallpaper").getPath());
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        int clear = 0;
        for (int pixel : pixels) {
            clear += Color.alpha(pixel) == 0 ? 1 : 0;
        }
        // Transparent pixels must exceed a quarter of the screen yet not fill all of it: on a
        // 1080x1920 capture, more than 518400 of 2073600 pixels, with at least one painted.
        assertTrue("the pages draw over transparency: " + clear, clear > pixels.length / 4 && clear < pixels.length);
        assertFalse(AppConstants.isAnimating);
        // The strip is found through Launcher.activity, which now points at the recreated
        // Launcher, so this second visit exercises the new instance.
        Activity settings = open(strip(R.id.backSetting), SettingActivity.class);
        assertFalse("Settings stays open on a later visit", settings.isFinishing());
        Activity again = open(strip(R.id.wallpaperSetting), WallpaperActivity.class);
        assertFalse("the wallpaper screen stays open too", again.isFinishing());
    }

    @Test
    public void galleryPictureCroppedToTheScreenBecomesTheWallpaper() throws Exception {
        home = Home.start(1);
        ActivityController<SettingActivity> settings = settings();
        ShadowActivity.IntentForResult crop = galleryRow(settings.get());
        // A wide 1200x600 picture, so the check below only passes if the crop reshapes it to the
        // screen's proportions.
        Uri picture = picture(1200, 600);
        Instrumentation.ActivityResult result = pick(crop.intent, new Intent().setData(picture));
        // Robolectric does not route the crop screen's result back by itself, so it is passed to
        // onActivityResult by hand with the original request code.
        settings.get().onActivityResult(crop.requestCode, result.getResultCode(), result.getResultData());
        Bitmap wall = systemWallpaper();
        assertNotNull("gallery picture set as the wallpaper", wall);
        DisplayMetrics screen = Home.app().getResources().getDisplayMetrics();
        assertEquals("cropped to the screen's shape", (float) screen.widthPixels / screen.heightPixels,
                (float) wall.getWidth() / wall.getHeight(), 0.01f);
        // A gallery wallpaper is recorded as WALLPAPER_NUMBER -1, distinct from every built-in
        // number.
        assertEquals(-1, Home.prefs().getInt("WALLPAPER_NUMBER", 0));
        assertTrue("Settings closes", settings.get().isFinishing());
    }

    // ---- rules

    @Test
    public void everyOfferedWallpaperNumberMapsToItsViewAndDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Set<Class<?>> seen = new HashSet<>();
        // Numbers 1 to 141 are each turned into a view; adding its class to the set fails if two
        // numbers map to the same view class.
        for (int n = 1; n <= 141; n++) {
            WallpaperBase view = StyleFactory.createStyle(n, activity, 360, 640, "00FFFF", activity, 0);
            assertTrue("wallpaper " + n + " has its own view, got " + view.getClass().getSimpleName(),
                    seen.add(view.getClass()));
            // The view is measured and laid out at exactly 360x640 before drawing, so
            // size-dependent drawing has real dimensions.
            view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 360, 640);
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            assertTrue("wallpaper " + n + " draws something", drawn(bitmap));
            // For wallpaper 53 the red channel at (36, 96) must exceed the one at (54, 96) by more
            // than 5, which distinguishes its grid lines from the background at those two points.
            if (n == 53) {
                assertTrue("wallpaper 53's grid shows over its sky",
                        Color.red(bitmap.getPixel(36, 96)) - Color.red(bitmap.getPixel(54, 96)) > 5);
            }
        }
        // Even at 10x10, number 1 still produces a CircuitView.
        assertSame(CircuitView.class, StyleFactory.createStyle(1, activity, 10, 10, "00FFFF", activity, 0).getClass());
    }

    @Test
    public void cancelledPickLeavesTheWallpaperAndACropKeepsItsShape() throws Exception {
        home = Home.start(1);
        // May be null when no wallpaper has been set; the assertSame below then checks it stays
        // null.
        Bitmap before = systemWallpaper();
        ActivityController<SettingActivity> settings = settings();
        ShadowActivity.IntentForResult crop = galleryRow(settings.get());
        // A null pick makes the picker answer RESULT_CANCELED, and the crop screen passes that on.
        Instrumentation.ActivityResult result = pick(crop.intent, null);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        settings.get().onActivityResult(crop.requestCode, result.getResultCode(), result.getResultData());
        assertSame("wallpaper as it was", before, systemWallpaper());
        assertFalse(settings.get().isFinishing());

        // a square request on a tall picture gives a square
        Intent square = new Intent(crop.intent).putExtra("ASPECT_RATIO_X", 1).putExtra("ASPECT_RATIO_Y", 1);
        result = pick(square, new Intent().setData(picture(300, 900)));
        settings.get().onActivityResult(crop.requestCode, result.getResultCode(), result.getResultData());
        assertEquals(systemWallpaper().getWidth(), systemWallpaper().getHeight());
    }

    // ---- helpers

    /** Long-presses a widget on home (Launcher.dimBackground), then taps a button of the strip it shows. */
    static Intent strip(int button) {
        // Launcher.activity is the current home instance, so this needs Home.start (or backHome)
        // to have run first.
        Launcher launcher = (Launcher) Launcher.activity;
        View widget = longClickable(launcher.findViewById(R.id.canvasLayout));
        assertNotNull("a long-clickable widget on home", widget);
        widget.performLongClick();
        Home.idle(1);
        // The strip's buttons sit in the weather helper's container, which must be visible before
        // one of them can be clicked.
        assertTrue("the strip is shown", AppConstants.weatherHelper.getContainer().isShown());
        launcher.findViewById(button).performClick();
        // The button's click starts an activity whose intent is returned; it is consumed from the
        // queue, so callers must not call started() for it again.
        return started();
    }

    /**
     * Builds Settings from the strip's intent without open()'s component check, and keeps the
     * controller so tests can reach the activity later.
     */
    static ActivityController<SettingActivity> settings() {
        Intent intent = strip(R.id.backSetting);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        Home.idle(2);
        return settings;
    }

    /** Taps Choose from Gallery: returns the crop screen asked for. */
    private static ShadowActivity.IntentForResult galleryRow(SettingActivity settings) {
        // The row launches the crop screen for a result, which is read from the activity's own
        // shadow rather than the application's queue.
        tap(root(settings), "Choose from Gallery");
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop result must come back under request code 203 for Settings to handle it in
        // onActivityResult.
        assertEquals(203, crop.requestCode);
        return crop;
    }

    /** Runs the crop screen; its picker answers with {@code picked} (null: cancelled). Returns its result. */
    private static Instrumentation.ActivityResult pick(Intent crop, Intent picked) {
        // setup() runs the crop screen up to resume, which is where it asks for an image picker.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(cropper).getNextStartedActivityForResult();
        assertNotNull("the image picker", picker);
        assertEquals("image/*", picker.intent.getType());
        // A null pick becomes RESULT_CANCELED with no data, anything else RESULT_OK with the given
        // data intent.
        shadowOf(cropper).receiveResult(picker.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked);
        assertTrue(cropper.isFinishing());
        // The finished crop screen's code and data are wrapped so callers can feed them to
        // onActivityResult.
        return new Instrumentation.ActivityResult(shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A picture in the gallery. */
    private static Uri picture(int width, int height) throws Exception {
        // Solid magenta so the picture is not blank; the size in the file name keeps pictures of
        // different sizes apart.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File file = new File(Home.app().getFilesDir(), "picture-" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Bitmap systemWallpaper() {
        // Reads the bitmap last set for the system screen on the shadow WallpaperManager; null
        // before any is set.
        return shadowOf(WallpaperManager.getInstance(Home.app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private Launcher backHome() {
        return backHome(home);
    }

    /** Back on the home screen: Launcher resumes, recreating itself if a setting says so. */
    static Launcher backHome(ActivityController<Launcher> home) {
        // Pausing then resuming mimics returning to home, giving the Launcher its resume-time
        // check for changed settings; three idles let any recreation finish.
        home.pause().resume();
        Home.idle(3);
        return (Launcher) Launcher.activity;
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails early with a clear message when the intent targets a different screen than the
        // test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Home.idle(2);
        return activity;
    }

    static Intent started() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each launch can be
        // read only once.
        Intent intent = shadowOf(Home.app()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    static View root(Activity activity) {
        // Searching from the decor view covers the whole window, including views outside the
        // content area.
        return activity.getWindow().getDecorView();
    }

    /** How many ImageViews in the list show a bitmap (a drawn thumbnail). */
    static int thumbnails(View root) {
        // Only BitmapDrawable counts, so placeholder, vector or color drawables are not taken for
        // drawn thumbnails.
        return Home.all(root, v -> v instanceof android.widget.ImageView
                && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable).size();
    }

    /** Something was painted on the transparent bitmap. */
    static boolean drawn(Bitmap bitmap) {
        // Samples every seventh pixel in both directions: 52 by 92 points on a 360x640 bitmap;
        // painting that misses every sampled point counts as nothing drawn.
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static View longClickable(View root) {
        // Returns the first visible long-clickable view that Home.find reaches under root, or
        // null.
        return Home.find(root, v -> v.isLongClickable() && v.isShown());
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Matches with isInstance, so subclasses of the given type count too.
        return Home.find(root, type::isInstance);
    }

    /** Taps a row of the Settings list, scrolling to it. */
    static void row(Activity settings, String title) {
        RecyclerView rows = find(root(settings), RecyclerView.class);
        // Scrolls one position at a time until a row with the title is laid out or every position
        // has been tried, idling the main looper after each scroll so the list lays out.
        for (int i = 0; i < rows.getAdapter().getItemCount() && Home.find(rows, title) == null; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Home.tap(rows, title);
    }
}
