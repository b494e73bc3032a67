/*
 * Drives the launcher's hidden-apps and locked-apps screens end to end under Robolectric. Each
 * test starts Launcher through start(), reaches a screen through settingsRow() or a direct intent,
 * then follows each next screen by taking the intent the last one started and building it with
 * open(). The screens share state through the preference keys SAVED_PASSWORD, SAVED_SECURITY_ANS,
 * IS_APP_LOCK_DONE and IS_CONFIGURATION_DONE, the AppDatabase hidden and locked tables, and
 * AppConstants statics, which reset() clears first. Results of for-result launches are handed back
 * by hand with receiveResult.
 */
package com.lw.hud.cyberlauncher;

import static com.lw.hud.cyberlauncher.Home.longTap;
import static com.lw.hud.cyberlauncher.Home.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockScreenActivity;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockedAppConfigureActivity;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.ResetPassword;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.ResetPasswordLockScreen;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Hidden apps, locked apps, the PIN and its recovery, each reached from Launcher's Settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockedAppsTest {
    /**
     * The locked-set entry that maps() produces: activity name, "##", then package name, as
     * AppDatabase.getLockedApps returns it.
     */
    private static final String MAPS = "com.example.maps.MainActivity##com.example.maps";
    /**
     * Set by start(); backToDrawer pauses and resumes it to make Launcher reload its apps.
     */
    private ActivityController<Launcher> home;
    private Launcher launcher;
    /**
     * Replaced each time settingsRow opens Settings, so it always refers to the most recent
     * Settings screen.
     */
    private ActivityController<SettingActivity> settings;

    /**
     * AppConstants fields are static and outlive both activities and tests in the same process, so
     * each one a test can change is put back before the next test runs.
     */
    @Before
    public void reset() {
        AppConstants.selectedIds = null;
        AppConstants.skipAppLockCheck = false;
        AppConstants.skipAuthentication = false;
        AppConstants.iconSettingsChanged = false;
        AppConstants.isFirstRun = false;
        AppConstants.searchOpen = false;
        AppConstants.backgroundView = null;
        AppConstants.widgetSettingsShown = false;
        AppConstants.wallpaperList = null;
    }

    @Test
    public void hiddenAppsHideUnhideAndProtection() throws Exception {
        start();
        Activity hidden = open(settingsRow("Hidden Apps"));
        assertNotNull(Home.find(root(hidden), "No hidden apps"));
        // Child 2 of the toolbar row, after back (0) and title (1), opens the picker in which Maps
        // is then tapped.
        toolbarButton(hidden, "Hidden Apps", 2).performClick();  // "+"
        Home.idle(1);
        tap(root(hidden), "Maps");
        // Leaving the picker starts a fresh HiddenAppsActivity, which open() builds so the list
        // shows the saved choice.
        hidden.onBackPressed();
        hidden = open(started());
        Home.screenshot(hidden, "apps-hidden-list");
        assertNotNull(Home.find(root(hidden), "Maps"));
        // backToDrawer resumes Launcher so it reloads its list; a hidden app must then be missing
        // from the drawer.
        assertNull("hidden app left the drawer", Home.find(backToDrawer(), "Maps"));

        hidden = open(settingsRow("Hidden Apps"));
        longTap(root(hidden), "Maps");
        tap(root(hidden), "App info");
        // App info starts an intent whose data is the package URI of the long-pressed app.
        assertEquals("package:com.example.maps", started().getDataString());
        longTap(root(hidden), "Maps");
        tap(root(hidden), "Unhide App");
        // Unhiding restarts the hidden list, which must be empty again.
        hidden = open(started());
        assertNotNull(Home.find(root(hidden), "No hidden apps"));
        assertNotNull("unhidden app back in the drawer", Home.find(backToDrawer(), "Maps"));

        hidden = open(settingsRow("Hidden Apps"));
        toolbarButton(hidden, "Hidden Apps", 3).performClick();
        tap(root(hidden), "Set Password");  // no phone lock yet: the prompt asks to set one
        tap(root(hidden), "Cancel");
        assertFalse("Cancel closes the prompt", HiddenAppsActivity.popupOverlay.isShown());

        // From here the keyguard reports secure and an app-lock PIN is saved, so Set Password asks
        // for the device credential instead of showing the set-a-lock prompt.
        shadowOf(Home.app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(Home.app().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        Home.prefs().edit().putString("SAVED_PASSWORD", "1234").apply();
        hidden = open(settingsRow("Hidden Apps"));
        toolbarButton(hidden, "Hidden Apps", 3).performClick();  // the menu
        tap(root(hidden), "Set Password");
        // The credential request must use HiddenAppsActivity.authRequestCode; returning RESULT_OK
        // to it is what sets IS_CONFIGURATION_DONE.
        ShadowActivity.IntentForResult credential = askedFor(hidden);
        assertEquals(HiddenAppsActivity.authRequestCode, credential.requestCode);
        shadowOf(hidden).receiveResult(credential.intent, Activity.RESULT_OK, null);
        assertTrue(Home.prefs().getBoolean("IS_CONFIGURATION_DONE", false));
        hidden.finish();
        // Once IS_CONFIGURATION_DONE is set, opening the hidden list asks for the credential
        // straight away.
        hidden = open(settingsRow("Hidden Apps"));
        assertEquals("asks for the device credential", HiddenAppsActivity.authRequestCode,
                askedFor(hidden).requestCode);
        toolbarButton(hidden, "Hidden Apps", 3).performClick();
        // Remove Password clears only the hidden-apps flag; the locked-apps PIN under
        // SAVED_PASSWORD must stay.
        tap(root(hidden), "Remove Password");
        assertFalse(Home.prefs().getBoolean("IS_CONFIGURATION_DONE", false));
        assertEquals("the app-lock PIN is kept", "1234", Home.prefs().getString("SAVED_PASSWORD", null));
    }

    @Test
    public void lockedAppsFirstUseSetsPinAnswerAndSavesToggles() throws Exception {
        start();
        // With no PIN saved, the locked-apps list finishes itself and starts
        // LockedAppConfigureActivity instead.
        Activity list = open(settingsRow("Locked Apps"));
        assertTrue(list.isFinishing());
        Activity configure = open(started());
        Home.screenshot(configure, "apps-pin-setup");
        // The first PIN asks for confirmation; a matching second one saves SAVED_PASSWORD and
        // turns the pager to page 1, the security answer.
        pin(configure, "1234");
        assertNotNull(Home.find(root(configure), "Enter the password again"));
        pin(configure, "1234");
        assertEquals("1234", Home.prefs().getString("SAVED_PASSWORD", null));
        assertEquals(1, LockedAppConfigureActivity.pager.getCurrentItem());
        answer(configure, "7");
        // Done saves the answer and finishes the setup screen.
        tap(root(configure), "Done");
        assertEquals("7", Home.prefs().getString("SAVED_SECURITY_ANS", null));
        assertTrue(configure.isFinishing());

        // Setup starts the list itself; askedFor returning null shows no lock screen was started
        // for a result.
        list = open(started());
        assertNull("no PIN asked right after setting it", askedFor(list));
        Home.screenshot(list, "apps-locked-list");
        // Tapping Maps toggles its lock; the set is asserted only after Back, when the list has
        // written it to AppDatabase.
        tap(root(list), "Maps");
        list.onBackPressed();
        assertEquals(Collections.singleton(MAPS), lockedApps());
        settings.pause().resume();  // back in Settings: the locked set is reloaded
        Home.idle(1);
        // The resumed Settings has copied the saved set into AppConstants.selectedIds.
        assertEquals(Collections.singleton(MAPS), AppConstants.selectedIds);
    }

    @Test
    public void laterVisitsAskThePinFirst() throws Exception {
        start();
        configured();
        Activity list = open(settingsRow("Locked Apps"));
        // askedFor skips plain starts, so this is the lock-screen request the list made.
        ShadowActivity.IntentForResult ask = askedFor(list);
        assertEquals(LockScreenActivity.class.getName(), ask.intent.getComponent().getClassName());
        Activity lock = open(ask.intent);
        Home.screenshot(lock, "apps-lock-screen");
        pin(lock, "1234");
        // A correct PIN finishes the lock screen with result code 1001; handing that code to the
        // list keeps it open and showing the apps.
        assertEquals(1001, shadowOf(lock).getResultCode());
        shadowOf(list).receiveResult(ask.intent, 1001, shadowOf(lock).getResultIntent());
        assertFalse(list.isFinishing());
        assertNotNull(Home.find(root(list), "Maps"));
    }

    @Test
    public void lockedAppLaunchAndUninstallNeedThePin() throws Exception {
        RecyclerView drawer = start();
        configured();
        // Copies the saved set into selectedIds, where Settings would have put it, so the drawer
        // treats Maps as locked.
        AppConstants.selectedIds = lockedApps();

        // Tapping a locked app asks for the PIN with request code 1002; after unlock() Maps itself
        // is the last activity started.
        tap(drawer, "Maps");
        ShadowActivity.IntentForResult ask = askedFor(launcher);
        assertEquals(1002, ask.requestCode);
        unlock(ask);
        assertEquals("com.example.maps", lastStarted().getComponent().getPackageName());

        tap(drawer, "Maps");
        ask = askedFor(launcher);
        Activity lock = open(ask.intent);
        // Back on the lock screen returns its result unchanged; the last start stays the lock
        // screen, so Maps was not launched.
        lock.onBackPressed();
        shadowOf(launcher).receiveResult(ask.intent, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        assertEquals("Back cancels", LockScreenActivity.class.getName(), lastStarted().getComponent().getClassName());

        // The tile for the same package goes through the same 1002 check as the drawer row.
        tileFor("com.example.maps").performClick();
        assertEquals(1002, askedFor(launcher).requestCode);

        // Uninstall from the long-press menu needs the PIN under 1003; once unlocked, Launcher
        // starts the uninstall action for result under 1004.
        longTap(drawer, "Maps");
        tap(AppConstants.dockLayout, "Uninstall");
        ask = askedFor(launcher);
        assertEquals(1003, ask.requestCode);
        unlock(ask);
        ShadowActivity.IntentForResult uninstall = askedFor(launcher);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals(1004, uninstall.requestCode);
        // Launcher's 1004 handler reads pkgName/activityName from the reply (a system uninstaller's reply lacks them)
        shadowOf(launcher).receiveResult(uninstall.intent, Activity.RESULT_OK, new Intent(uninstall.intent));
        // Handling the 1004 reply removes Maps, and getLockedApps then returns null rather than an
        // empty set.
        assertNull("dropped from the locked list", lockedApps());

        // Locks Maps again and also hides it, so the hidden list is the only place it can be
        // started from.
        configured();
        AppConstants.selectedIds = lockedApps();
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        db.saveHiddenApps(Collections.singletonList(maps()));
        db.close();
        Activity hidden = open(new Intent(Home.app(), HiddenAppsActivity.class));
        // A tap in the hidden list runs the same 1002 PIN check before starting Maps.
        tap(root(hidden), "Maps");
        ask = askedFor(hidden);
        assertEquals(1002, ask.requestCode);
        Activity lock2 = open(ask.intent);
        pin(lock2, "1234");
        shadowOf(hidden).receiveResult(ask.intent, shadowOf(lock2).getResultCode(), shadowOf(lock2).getResultIntent());
        assertEquals("from the hidden list", "com.example.maps", lastStarted().getComponent().getPackageName());
    }

    @Test
    public void changePinAndForgotPin() throws Exception {
        start();
        configured();
        // Set so the list opens without first asking for the PIN, leaving its menu reachable at
        // once.
        AppConstants.skipAppLockCheck = true;
        Activity list = open(settingsRow("Locked Apps"));
        // This toolbar has the menu at child 2, one place earlier than on the hidden-apps screen.
        toolbarButton(list, "Locked Apps", 2).performClick();  // the menu
        tap(root(list), "Change Password");
        // Change Password starts ResetPassword, which checks the security answer before starting
        // the new-PIN screen.
        Activity reset = open(started());
        Home.screenshot(reset, "apps-reset-password");
        assertNotNull(Home.find(root(reset), "Security Question"));
        answer(reset, "7");
        tap(root(reset), "Next");
        Activity newPin = open(started());
        // The new PIN is typed twice and saved only after the two entries match.
        pin(newPin, "5678");
        pin(newPin, "5678");
        assertEquals("5678", Home.prefs().getString("SAVED_PASSWORD", null));
        assertNotNull(Home.find(root(newPin), "Password changed"));

        Activity lock = open(new Intent(Home.app(), LockScreenActivity.class));
        // Forgot password? reaches the same answer check but leads to ResetPasswordLockScreen
        // rather than the screen Change Password opened.
        tap(root(lock), "Forgot password?");
        reset = open(started());
        answer(reset, "7");
        tap(root(reset), "Next");
        newPin = open(started());
        assertEquals(ResetPasswordLockScreen.class, newPin.getClass());
        pin(newPin, "2468");
        pin(newPin, "2468");
        assertEquals("2468", Home.prefs().getString("SAVED_PASSWORD", null));
    }

    @Test
    public void wrongPinMismatchWrongAnswerAreRefusedAndHiddenAppsLeaveTheList() throws Exception {
        start();
        configured();
        Activity lock = open(new Intent(Home.app(), LockScreenActivity.class));
        // A wrong PIN leaves the lock screen open and shows a toast.
        pin(lock, "4321");
        assertFalse("wrong PIN refused", lock.isFinishing());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());

        Activity configure = open(new Intent(Home.app(), LockedAppConfigureActivity.class));
        // Two different entries are refused: the saved PIN stays 1234 and the pager stays on page
        // 0.
        pin(configure, "1111");
        pin(configure, "2222");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", Home.prefs().getString("SAVED_PASSWORD", null));
        assertEquals(0, LockedAppConfigureActivity.pager.getCurrentItem());
        tap(root(configure), "BACK");
        assertTrue("Back leaves the PIN setup", configure.isFinishing());

        Activity reset = open(new Intent(Home.app(), ResetPassword.class));
        // The answer saved by configured() is 7, so 3 is refused and the screen stays open.
        answer(reset, "3");
        tap(root(reset), "Next");
        assertFalse("wrong answer refused", reset.isFinishing());
        assertEquals("Answer does not match", ShadowToast.getTextOfLatestToast());

        // Hides Maps directly in the database, then loads apps as the drawer does; none of the
        // nine left may be Maps.
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        db.saveHiddenApps(Collections.singletonList(maps()));
        db.close();
        ArrayList<AppInfo> drawerApps = new ArrayList<>();
        LauncherHelper.loadAllApps(Home.app(), drawerApps);
        assertEquals(9, drawerApps.size());
        for (AppInfo app : drawerApps) {
            assertFalse(app.getPackageName().equals("com.example.maps"));
        }
    }

    // ---- helpers ----

    /** Starts Launcher and returns the drawer list (pager page 1). */
    private RecyclerView start() {
        // Theme 1 places the drawer on page 1 of the weather helper's pager.
        home = Home.start(1);
        launcher = home.get();
        AppConstants.weatherHelper.getViewPager().setCurrentItem(1);
        Home.idle(3);
        // Empties the queues of activities Launcher started while coming up, so later started()
        // and askedFor() calls see only what the test triggers.
        while (shadowOf(Home.app()).getNextStartedActivity() != null) {
        }
        while (shadowOf(launcher).getNextStartedActivityForResult() != null) {
        }
        return launcher.findViewById(R.id.app_list_recycler_view);
    }

    /** The app lock already set up: PIN 1234, answer 7, Maps locked. */
    private static void configured() {
        // Writes preferences and the locked table directly, giving the state a finished first use
        // leaves, so Locked Apps asks for the PIN on the next visit.
        Home.prefs().edit().putString("SAVED_PASSWORD", "1234").putString("SAVED_SECURITY_ANS", "7")
                .putBoolean("IS_APP_LOCK_DONE", true).apply();
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        db.saveLockedApps(Collections.singletonList(maps()));
        db.close();
    }

    /**
     * Its fields give the MAPS entry once saved as a locked app.
     */
    private static AppInfo maps() {
        AppInfo maps = new AppInfo();
        maps.setAppName("Maps");
        maps.setPackageName("com.example.maps");
        maps.setActivityName("com.example.maps.MainActivity");
        return maps;
    }

    /** Long-press home, Settings, then the row: returns the intent the row starts. */
    private Intent settingsRow(String row) {
        // backSetting starts SettingActivity; Settings is built from that intent, then the named
        // row is tapped and the intent it starts is returned for open().
        launcher.findViewById(R.id.backSetting).performClick();
        settings = Robolectric.buildActivity(SettingActivity.class, started()).setup();
        Home.idle(2);
        tap(root(settings.get()), row);
        return started();
    }

    /** Back on the home screen: Launcher resumes (recreating itself if told to) and shows the drawer. */
    private View backToDrawer() {
        home.pause().resume();
        Home.idle(3);
        // Pausing and resuming can recreate Launcher; Launcher.activity then points at the new
        // instance, and the drawer is taken from it.
        Launcher current = Launcher.activity instanceof Launcher ? (Launcher) Launcher.activity : launcher;
        AppConstants.weatherHelper.getViewPager().setCurrentItem(1);
        Home.idle(2);
        return current.findViewById(R.id.app_list_recycler_view);
    }

    /**
     * Enters 1234 and gives the lock screen's result to launcher, so it serves only requests that
     * Launcher made.
     */
    private void unlock(ShadowActivity.IntentForResult ask) {
        Activity lock = open(ask.intent);
        pin(lock, "1234");
        shadowOf(launcher).receiveResult(ask.intent, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        Home.idle(1);
    }

    private View tileFor(String packageName) {
        // Matches a view that carries an icon-type tag and whose package tag equals packageName.
        return Home.find(launcher.getWindow().getDecorView(),
                v -> v.getTag(R.string.TAG_ICON_TYPE) != null && packageName.equals(v.getTag(R.string.TAG_APP_PACKAGE_NAME)));
    }

    /**
     * Builds the activity the intent names by reflection and runs it to resumed with setup(); a
     * null intent or unknown class fails the test.
     */
    private static Activity open(Intent intent) {
        assertNotNull(intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Home.idle(2);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Removes the oldest queued start, so calls must come in the order the activities were
     * started.
     */
    private static Intent started() {
        Intent intent = shadowOf(Home.app()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    /** The activity started last (the earlier ones are dropped). */
    private static Intent lastStarted() {
        // Takes the next start, then drains the rest so the newest one is returned.
        Intent last = started();
        while (shadowOf(Home.app()).getNextStartedActivity() != null) {
        }
        return last;
    }

    /** The next activity started for a result (plain starts are skipped). */
    private static ShadowActivity.IntentForResult askedFor(Activity activity) {
        // Plain startActivity calls are recorded with a negative request code and are skipped;
        // null means nothing was started for a result.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        while (next != null && next.requestCode < 0) {
            next = shadowOf(activity).getNextStartedActivityForResult();
        }
        return next;
    }

    /**
     * Reads through a fresh database handle; the result can be null, as the uninstall check
     * asserts.
     */
    private static java.util.HashSet<String> lockedApps() {
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        java.util.HashSet<String> locked = db.getLockedApps();
        db.close();
        return locked;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The n-th view of the toolbar holding the title (0 = back, 1 = title). */
    private static View toolbarButton(Activity activity, String title, int n) {
        // Finds the title text and returns child n of its parent; which index is a button depends
        // on each screen's toolbar.
        return ((ViewGroup) Home.find(root(activity), title).getParent()).getChildAt(n);
    }

    /** Types the digits on the keypad on screen. */
    private static void pin(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is tapped by its key label, one at a time.
            tap(root(activity), String.valueOf(c));
        }
    }

    private static void answer(Activity activity, String text) {
        // Only a shown EditText counts; setText fills in the answer without key events.
        EditText field = Home.find(root(activity), v -> v instanceof EditText && v.isShown());
        assertNotNull("answer field", field);
        field.setText(text);
    }
}
