/*
 * Drives the launcher under Robolectric from home into each personalisation screen reached through
 * Settings, makes a choice there, then returns home and checks that the choice shows up in prefs,
 * the database, static loader state or the rebuilt Launcher. Most tests start home with theme 1
 * and open Settings through the long-press strip from SettingsTest. They then tap a row with row()
 * and build the started screen with open(). back() resumes an open Settings before resuming home,
 * so a pending change is acted on in that order. The fields home and settings carry those
 * controllers through each test. The last two tests check page transformers and language codes
 * directly on a bare Activity.
 */
package com.lw.hud.cyberlauncher;

import static com.lw.hud.cyberlauncher.Home.tap;
import static com.lw.hud.cyberlauncher.SettingsTest.backHome;
import static com.lw.hud.cyberlauncher.SettingsTest.find;
import static com.lw.hud.cyberlauncher.SettingsTest.open;
import static com.lw.hud.cyberlauncher.SettingsTest.root;
import static com.lw.hud.cyberlauncher.SettingsTest.row;
import static com.lw.hud.cyberlauncher.SettingsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.notes.Note;
import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.font.FontSettingActivity;
import com.lw.hud.cyberlauncher.setting.icon.IconPackActivity;
import com.lw.hud.cyberlauncher.setting.language.LanguageSetting;
import com.lw.hud.cyberlauncher.setting.pageranimation.PagerAnimationActivity;
import com.lw.hud.cyberlauncher.setting.themecolor.ThemeColorActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.EffectEightTransformer;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.ThemeRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** Font, pager animation, language, icon pack, colour and the Settings toggles, each seen back on home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalizationTest {
    /**
     * Controller for the home Launcher of the current test. A resume can replace the Launcher
     * instance, so tests keep home.get() from before and compare it with what back() returns.
     */
    private ActivityController<Launcher> home;
    /**
     * Controller for Settings. It is null until a test opens Settings, and back() checks for that
     * before resuming it.
     */
    private ActivityController<SettingActivity> settings;

    @Before
    public void reset() {
        // These AppConstants flags are static assignments, so each one is cleared before every
        // test to start with no pending change that could make Settings close or home recreate.
        AppConstants.themeChanged = false;
        AppConstants.isAnimating = false;
        AppConstants.fontChanged = false;
        AppConstants.settingsChanged = false;
        AppConstants.widgetsChanged = false;
        AppConstants.layoutChanged = false;
        AppConstants.resetRequested = false;
        AppConstants.iconPackChanged = false;
        AppConstants.pagerAnimationChanged = false;
        AppConstants.weatherCallPending = false;
        AppConstants.darkModeChanged = false;
        AppConstants.widgetSettingsShown = false;
        AppConstants.wallpaperList = null;
        AppConstants.isFirstRun = false;
        // Fixed English default so captions such as "Font Type" or "Settings 0123" match.
        // applyLanguage also changes the default locale, so this puts it back after the language
        // tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void fontTypeAndSizeReachTheHomeLabels() throws Exception {
        Activity fonts = fromSettings("Font Type", FontSettingActivity.class);
        Home.screenshot(fonts, "personalize-font-type");
        // The font is chosen by its caption on the first tab; the size controls sit on the second
        // tab.
        tap(root(fonts), "Font 8");
        TabLayout tabs = find(root(fonts), TabLayout.class);
        // Selecting the tab and idling lets the size page be laid out before its radio buttons are
        // looked up.
        tabs.getTabAt(1).select();
        Home.idle(1);
        RadioButton large = (RadioButton) Home.find(root(fonts), "Large");
        large.performClick();
        Home.idle(1);
        assertTrue(large.isChecked());
        // Checking that Small is cleared shows the sizes behave as one radio group.
        assertFalse(((RadioButton) Home.find(root(fonts), "Small")).isChecked());
        Home.screenshot(fonts, "personalize-font-size");
        // Finishing the font screen and calling back() resumes Settings and then home, which is
        // where home applies the new font.
        fonts.finish();
        Launcher now = back();
        TextView label = now.findViewById(R.id.enableEditModeSettingTV);
        // Expected size is 16 sp turned into pixels with the display metrics; the message reads it
        // as a base of 12 plus 4 for Large.
        assertEquals("size large: 12 + 4 sp", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                now.getResources().getDisplayMetrics()), label.getTextSize(), 0.01f);
        // A copy of the label's own paint with only the typeface swapped. Equal widths for the
        // same text show that the label draws with that asset font.
        Paint digital = new Paint(label.getPaint());
        digital.setTypeface(Typeface.createFromAsset(now.getAssets(), "fonts/digital.ttf"));
        assertEquals("font 8 on home", digital.measureText("Settings 0123"),
                label.getPaint().measureText("Settings 0123"), 0.01f);
    }

    @Test
    public void pagerAnimationChosenIsHomesPagerAnimation() throws Exception {
        Activity effects = fromSettings("Pager Animation", PagerAnimationActivity.class);
        Home.screenshot(effects, "personalize-pager-animation");
        // Each effect is listed with an " Effect" suffix, while "None" is listed bare.
        for (String effect : new String[]{"Zoom", "Gate", "Depth", "Pop", "Vertical Flip", "Horizontal Flip",
                "Fade Out", "Cube"}) {
            assertNotNull(effect, Home.find(root(effects), effect + " Effect"));
        }
        assertNotNull(Home.find(root(effects), "None"));
        tap(root(effects), "Cube Effect");
        Home.idle(3);
        // Choosing Cube saves 8 under PAGER_ANIMATION_NO. Idling three times gives the save time
        // to land.
        assertEquals(8, Home.prefs().getInt("PAGER_ANIMATION_NO", 0));
        effects.finish();
        Launcher before = home.get();
        // A different Launcher instance after back() shows home was recreated rather than only
        // resumed.
        assertNotSame("home recreated", before, back());
        // The transformer is read through reflection from the pager that home's weatherHelper
        // holds.
        assertTrue(transformer(AppConstants.weatherHelper.getViewPager()) instanceof EffectEightTransformer);
    }

    @Test
    public void languageChosenClosesSettingsAndHomeUsesIt() throws Exception {
        Activity languages = fromSettings("Language", LanguageSetting.class);
        ListView list = find(root(languages), ListView.class);
        list.setSelection(12);  // scroll down to German
        Home.idle(1);
        // The German row is looked up only after scrolling, because the list has views only for
        // the rows it has laid out.
        View german = Home.find(list, "Deutsche (German)");
        int position = list.getPositionForView(german);
        // performItemClick is given the view, its adapter position and its id, as a real tap would
        // pass them to the item click listener.
        list.performItemClick(german, position, list.getItemIdAtPosition(position));
        // Picking a language finishes the language screen at once.
        assertTrue(languages.isFinishing());
        // Pausing and resuming stands in for returning to Settings; Settings must finish on that
        // resume.
        settings.pause().resume();
        assertTrue("Settings closes", settings.get().isFinishing());
        Launcher before = home.get();
        Launcher now = back();
        assertNotSame("home recreated", before, now);
        // The recreated home's configuration carries the chosen language. "Konfiguration" then
        // proves its labels come from the German resources.
        assertEquals("de", now.getResources().getConfiguration().locale.getLanguage());
        assertNotNull("home's labels in German", Home.find(root(now), "Konfiguration"));
        Home.screenshot(now, "language-home-de");
    }

    @Test
    public void iconPackFoundListedAndAppliedToHome() throws Exception {
        // The pack is registered before the screen is opened so that its list includes it.
        installIconPack("com.example.neonicons", "Neon Icons");
        Activity packs = fromSettings("Icon Pack", IconPackActivity.class);
        for (String caption : new String[]{"Default", "System", "Neon Icons"}) {
            assertNotNull(caption, Home.find(root(packs), caption));
        }
        tap(root(packs), "Neon Icons");
        // The chosen pack's package name is stored as soon as it is tapped, before leaving the
        // screen.
        assertEquals("com.example.neonicons", Home.prefs().getString("ICON_PACKAGE", null));
        packs.finish();
        Launcher before = home.get();
        assertNotSame("home's icons redrawn", before, back());
        // Static state of the icon pack loader, set once the recreated home has loaded the chosen
        // pack.
        assertEquals("com.example.neonicons", ThemeRepository.IconPackLoader.iconPackPackage);
        assertTrue(ThemeRepository.IconPackLoader.isLoaded);
    }

    @Test
    public void darkModeRecoloursTheSettingsScreens() throws Exception {
        home = Home.start(1);
        settings = SettingsTest.settings();
        // background() reads the colour of a ColorDrawable nested inside Settings' content. It is
        // white before the switch.
        assertEquals(Color.WHITE, background(settings.get()));
        row(settings.get(), "Dark Mode");
        // find returns the first CompoundButton in the window, and the test relies on that being
        // the Dark Mode switch.
        CompoundButton toggle = find(root(settings.get()), CompoundButton.class);
        toggle.performClick();
        SettingActivity.overlay.performClick();  // tap outside: Settings closes to open again in the new colours
        assertTrue(settings.get().isFinishing());
        // back() skips resuming Settings because it is already finishing, and only resumes home.
        back();
        // A fresh Settings, opened again from home, must be built in the dark colours.
        settings = SettingsTest.settings();
        assertEquals(Color.BLACK, background(settings.get()));
        Home.screenshot(settings.get(), "personalize-settings-dark");
        row(settings.get(), "Pager Animation");
        // open() checks that the started intent targets PagerAnimationActivity before building it,
        // so the dark background is checked on a second screen too.
        Activity effects = open(started(), PagerAnimationActivity.class);
        assertEquals(Color.BLACK, ((ColorDrawable) ((ViewGroup) root(effects).findViewById(android.R.id.content))
                .getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void batterySaverStopsThePageAnimationsOnHome() throws Exception {
        home = Home.start(1);  // theme 1's globe spins while animations are on
        // spinning() counts views with an endlessly repeating animation, so more than zero means
        // the animation is running.
        assertTrue(spinning(home.get().getWindow().getDecorView()) > 0);
        settings = SettingsTest.settings();
        row(settings.get(), "Battery Saver Mode");
        find(root(settings.get()), CompoundButton.class).performClick();
        // The switch stores false at once. The default of true in getBoolean makes a missing key
        // fail the check too.
        assertFalse(Home.prefs().getBoolean(AppConstants.animationStatusPrefKey, true));
        Launcher before = home.get();
        Launcher now = back();
        assertNotSame("home rebuilt", before, now);
        // After the rebuild, no view under the window carries an endlessly repeating animation.
        assertEquals(0, spinning(now.getWindow().getDecorView()));
    }

    @Test
    public void restartRebuildsHome() throws Exception {
        home = Home.start(1);
        settings = SettingsTest.settings();
        row(settings.get(), "Restart");
        // The confirm dialog's Yes is searched for under SettingActivity.overlay, a static view,
        // not under the Settings window.
        tap(SettingActivity.overlay, "Yes");
        assertTrue(settings.get().isFinishing());
        Launcher before = home.get();
        assertNotSame(before, back());
    }

    @Test
    public void resetClearsEachTableAndReappliesTheThemeDefaults() throws Exception {
        home = Home.start(1);
        // FONT_SIZE as theme 1 left it on start, with -1 standing for a missing key. It is read
        // before being overwritten so the reset can be compared with it.
        int themeFontSize = Home.prefs().getInt("FONT_SIZE", -1);
        // Recents of a fresh install, kept to compare with after reset.
        String freshRecents = recents();
        fillTables();
        // Values that differ from the defaults, so that resetting them is visible.
        Home.prefs().edit().putInt("FONT_SIZE", 4).putInt("PAGER_ANIMATION_NO", 3).apply();
        settings = SettingsTest.settings();
        row(settings.get(), "Reset");
        tap(SettingActivity.overlay, "Yes");
        assertTrue(settings.get().isFinishing());
        back();
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        assertNull("hidden apps", db.getHiddenApps());  // null: none
        assertNull("locked apps", db.getLockedApps());
        ArrayList<Note> notes = new ArrayList<>();
        db.loadNotes(notes);
        assertTrue("notes", notes.isEmpty());
        db.close();
        assertEquals("recent apps back to a fresh install's", freshRecents, recents());
        assertEquals(themeFontSize, Home.prefs().getInt("FONT_SIZE", -1));
        // After reset the animation number is 9, which getPageTransformer maps to no transformer,
        // as the None check further down shows.
        assertEquals(9, Home.prefs().getInt("PAGER_ANIMATION_NO", 0));
    }

    @Test
    public void resetConfirmedWithTheDeviceCredentialResetsToo() throws Exception {
        home = Home.start(1);
        fillTables();
        // With the keyguard and the device marked secure, Reset asks for the device credential
        // before acting.
        shadowOf(Home.app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(Home.app().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        settings = SettingsTest.settings();
        row(settings.get(), "Reset");
        tap(SettingActivity.overlay, "Yes");
        // The credential request is started for a result by Settings itself, so it is read from
        // Settings' shadow, not the application's.
        ShadowActivity.IntentForResult ask = shadowOf(settings.get()).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.intent.getAction());
        // Returning RESULT_OK for that same intent lets the reset go ahead, and Settings then
        // finishes as in the plain reset.
        shadowOf(settings.get()).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(settings.get().isFinishing());
        back();
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        // Locked apps filled by fillTables are gone once the confirmed reset runs.
        assertNull("locked apps cleared", db.getLockedApps());
        db.close();
    }

    @Test
    public void timeFormatRateFeedbackPrivacyAndMakeDefaultStartTheirIntents() throws Exception {
        // Gives each intent these rows fire an activity that resolves it, before home and Settings
        // start.
        register(new Intent(Settings.ACTION_DATE_SETTINGS), "com.android.settings", 0);
        register(new Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:")), "com.example.mail", 0);
        register(new Intent(Settings.ACTION_HOME_SETTINGS), "com.android.settings", 0);
        home = Home.start(1);
        settings = SettingsTest.settings();
        row(settings.get(), "Time Format");
        // started() pops the next intent off the application's queue, so each row's intent is
        // checked in order and consumed.
        assertEquals(Settings.ACTION_DATE_SETTINGS, started().getAction());
        row(settings.get(), "Rate Us");
        assertEquals("market://details?id=com.lw.hud.cyberlauncher", started().getDataString());
        row(settings.get(), "Feedback");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getDataString().startsWith("mailto:"));
        row(settings.get(), "Privacy Policy");
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        // another HOME app is the default: Settings offers to make this one the default
        register(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), "com.example.otherhome", 100);
        // Settings is opened again after the other HOME app is registered, so it is built with
        // that app present. Priority 100 ranks that app above this launcher.
        settings = SettingsTest.settings();
        tap(root(settings.get()), "Make Default Launcher");
        assertEquals(Settings.ACTION_HOME_SETTINGS, started().getAction());
    }

    @Test
    public void themeColourFromMoreRecoloursThemeAndWallpaper() throws Exception {
        Activity colours = fromSettings("Theme Color", ThemeColorActivity.class);
        Home.screenshot(colours, "personalize-theme-color");
        tap(root(colours), "More Theme Color");
        // The most recent AlertDialog, taken from Robolectric's shadow, is the colour picker.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("AmbilWarna colour picker", picker.isShowing());
        // The wallpaper object from before the pick, compared by identity after it.
        Object before = SettingsTest.systemWallpaper();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();  // its first colour, green
        waitFor(colours, "OK");  // the colour task holds its "applying" screen for 3 s
        // Theme colour and wallpaper colour are both stored as six hex digits with no leading '#'.
        assertEquals("00FF00", Home.prefs().getString("THEME_COLOR", null));
        assertEquals("00FF00", Home.prefs().getString("WALLPAPER_COLOR", null));
        assertNotSame("wallpaper redrawn", before, SettingsTest.systemWallpaper());
        tap(root(colours), "OK");
        assertTrue(colours.isFinishing());
        Launcher old = home.get();
        assertNotSame("home recreated", old, back());
        // The recreated home reads the new colour through weatherHelper.
        assertEquals("00FF00", AppConstants.weatherHelper.getThemeColor());
    }

    // ---- rules

    @Test
    public void pageTransformersAtPositionsMinusOneZeroAndOne() {
        // A bare Activity only supplies a Context for test views; no launcher screen is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Effects 1 to 8 each return a transformer; 9 returns none.
        for (int effect = 1; effect <= 8; effect++) {
            ViewPager.PageTransformer transformer = LauncherHelper.getPageTransformer(effect);
            // A fresh page for every call, because a transformer leaves its changes on the view it
            // is given.
            View page = page(activity);
            transformer.transformPage(page, 0);
            assertTrue("effect " + effect + " leaves the centred page as it is", plain(page));
            for (float position : new float[]{-1, 1}) {
                page = page(activity);
                transformer.transformPage(page, position);
                // moved is true when alpha, scale, rotation or x translation differs from an
                // untouched view.
                boolean moved = !plain(page);
                // Depth (3) only moves the page coming in from the right
                assertEquals("effect " + effect + " at " + position, effect != 3 || position > 0, moved);
            }
        }
        // Number 9 gives null, which ViewPager treats as no page animation.
        assertNull("None", LauncherHelper.getPageTransformer(9));
        View page = page(activity);
        LauncherHelper.getPageTransformer(8).transformPage(page, 1);  // cube: the next page turned 90 degrees
        assertEquals(90f, page.getRotationY(), 0.01f);
        LauncherHelper.getPageTransformer(1).transformPage(page = page(activity), -1);  // zoom: shrunk
        assertEquals(0.75f, page.getScaleX(), 0.01f);
        LauncherHelper.getPageTransformer(7).transformPage(page = page(activity), 1);  // fade out: gone
        assertEquals(0f, page.getAlpha(), 0.01f);
    }

    @Test
    public void languageCodeApplied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each case holds the stored code, the expected language, the expected country, and the
        // translated settings string. The zh codes are written in resource-qualifier form with "r"
        // before the region, and they must come out as language zh plus country TW or CN.
        String[][] cases = {{"fr", "fr", "", "Paramètres"}, {"zh-rTW", "zh", "TW", "設定"}, {"zh-rCN", "zh", "CN", "设置"},
                {"de", "de", "", "Einstellungen"}, {"ar", "ar", "", "الإعدادات"}, {"fil", "fil", "", "Mga Setting"}};
        for (String[] c : cases) {
            Home.prefs().edit().putString("LANGUAGE_CODE", c[0]).apply();
            LauncherHelper.applyLanguage(activity, Home.prefs());
            Locale locale = activity.getResources().getConfiguration().locale;
            // The stored code is used as the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], locale.getLanguage());
            assertEquals(c[0], c[2], locale.getCountry());
            // applyLanguage also sets the JVM default locale, which is why reset() restores it to
            // US.
            assertEquals(locale, Locale.getDefault());
            // Resolving a string through the activity proves its resources were updated, not only
            // the Locale object.
            assertEquals(c[0], c[3], activity.getString(R.string.settings));
        }
    }

    // ---- helpers

    /** Home (theme 1), long-press, Settings, the row: runs the screen the row starts. */
    private <T extends Activity> T fromSettings(String title, Class<T> screen) {
        // Each call replaces the home and settings fields, so back() later resumes these
        // controllers.
        home = Home.start(1);
        settings = SettingsTest.settings();
        row(settings.get(), title);
        // started() takes the intent the row fired; open() checks it targets screen and builds
        // that screen.
        return open(started(), screen);
    }

    /** Back through Settings (it resumes, and closes if a change says so) to home. */
    private Launcher back() {
        // Skipped when Settings was never opened or is already finishing; an open one is paused
        // and resumed so it can react first.
        if (settings != null && !settings.get().isFinishing()) {
            settings.pause().resume();
        }
        // Returns Launcher.activity from backHome, which after a recreation is a different object
        // from home.get().
        return backHome(home);
    }

    /**
     * Recent apps as package names in list order, each followed by a space. Two equal strings mean
     * the same packages in the same order.
     */
    private static String recents() {
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        StringBuilder recent = new StringBuilder();
        for (AppInfo app : db.getRecentUsed(Home.app())) {
            recent.append(app.getPackageName()).append(' ');
        }
        db.close();
        return recent.toString();
    }

    /**
     * Polls up to 50 times, sleeping 100 ms of real time and idling once each round, so it waits
     * about 5 s at most. It returns without failing if the text never appears, leaving the next
     * assertion to fail.
     */
    private static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 50 && Home.find(root(activity), text) == null; i++) {
            Thread.sleep(100);
            Home.idle(1);
        }
    }

    /**
     * Puts one entry in each of hidden apps, locked apps, notes and recents, and checks each one
     * is there. A later empty result then proves the reset cleared it.
     */
    private static void fillTables() {
        AppInfo maps = new AppInfo();
        maps.setAppName("Maps");
        maps.setPackageName("com.example.maps");
        maps.setActivityName("com.example.maps.MainActivity");
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        db.saveHiddenApps(Collections.singletonList(maps));
        db.saveLockedApps(Collections.singletonList(maps));
        db.saveNote(-1, "Note", "Buy milk");
        db.insertRecentUsed(Home.app(), "Maps", "com.example.maps", "com.example.maps.MainActivity");
        assertFalse(db.getHiddenApps().isEmpty());
        assertFalse(db.getLockedApps().isEmpty());
        // The just-inserted Maps entry must be the first recent app.
        assertTrue(db.getRecentUsed(Home.app()).get(0).getPackageName().equals("com.example.maps"));
        ArrayList<Note> notes = new ArrayList<>();
        db.loadNotes(notes);
        assertFalse(notes.isEmpty());
        db.close();
    }

    /** An icon-pack app: an activity answering the ADW theme intent. */
    private static void installIconPack(String packageName, String label) {
        // The label is set on both the application and the activity info, so either one read by
        // the icon pack screen shows it.
        ActivityInfo activity = register(new Intent("org.adw.launcher.THEMES"), packageName, 0);
        activity.applicationInfo.nonLocalizedLabel = label;
        activity.nonLocalizedLabel = label;
    }

    private static ActivityInfo register(Intent intent, String packageName, int priority) {
        // The class name is derived from the intent's hash, so two intents registered for the same
        // package get separate activities.
        ComponentName component = new ComponentName(packageName, packageName + ".Main" + Math.abs(intent.hashCode()));
        // Returns the ActivityInfo already present if this component was added before.
        ActivityInfo info = shadowOf(Home.app().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(intent.getAction());
        // Implicit intents passed to startActivity only match filters that declare
        // CATEGORY_DEFAULT, so every filter gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (intent.getCategories() != null) {
            for (String category : intent.getCategories()) {
                filter.addCategory(category);
            }
        }
        // Only the scheme is matched, such as mailto for the Feedback intent; no host or path is
        // added.
        if (intent.getScheme() != null) {
            filter.addDataScheme(intent.getScheme());
        }
        // Among several matching activities the higher priority ranks first. 0 is used for plain
        // handlers and 100 for the rival home app.
        filter.setPriority(priority);
        try {
            shadowOf(Home.app().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return info;
    }

    private static int background(Activity settings) {
        // Goes two levels into the content frame: its first child, then that child's first child.
        // The cast below throws if that view's background is not a ColorDrawable.
        View main = ((ViewGroup) ((ViewGroup) root(settings).findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        return ((ColorDrawable) main.getBackground()).getColor();
    }

    /** Views under root running an endless animation. */
    private static int spinning(View root) {
        // Only views with an animation whose repeat count is INFINITE count; finite ones are
        // ignored.
        return Home.all(root, v -> v.getAnimation() != null && v.getAnimation().getRepeatCount() == Animation.INFINITE).size();
    }

    private static Object transformer(ViewPager pager) throws Exception {
        // ViewPager offers no getter for its transformer, so its private field is read by name.
        Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return field.get(pager);
    }

    private static View page(Context context) {
        View page = new View(context);
        // Laid out at 360x640 so that transforms depending on the page's width or height have a
        // real size.
        page.layout(0, 0, 360, 640);
        return page;
    }

    private static boolean plain(View page) {
        // Only the properties these transformers change are compared; translationY and pivots are
        // not checked.
        return page.getAlpha() == 1 && page.getScaleX() == 1 && page.getScaleY() == 1 && page.getRotationX() == 0
                && page.getRotationY() == 0 && page.getTranslationX() == 0;
    }
}
