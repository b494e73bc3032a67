/*
 * Robolectric tests that drive the launcher's app drawer as a user would. openDrawer starts a
 * fresh install with theme 1 through Home.start, moves the pager to the drawer page and discards
 * the intents started during setup. Tests then tap views found by their text, let the looper run
 * with Home.idle, and check visible labels, the intents the launcher started, and the tiles and
 * folders stored in AppDatabase. The static AppConstants fields are cleared before each test
 * because the launcher keeps state there.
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
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.apps.FolderEntry;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.bindappactivity.BindAppActivity;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockScreenActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The app drawer, its search, launching, the drawer popup, home tiles, bind app and folders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDrawerTest {
    /**
     * Set by openDrawer; the controller drives lifecycle steps such as pause and resume.
     */
    private ActivityController<Launcher> home;
    private Launcher launcher;

    @Before
    public void reset() {
        // One test fills selectedIds to lock Phone; a leftover set would send later Phone launches
        // to the lock screen.
        AppConstants.selectedIds = null;
        AppConstants.searchOpen = false;
        AppConstants.folderSelectionActive = false;
        AppConstants.backgroundView = null;
        AppConstants.widgetSettingsShown = false;
        AppConstants.wallpaperList = null;
    }

    @Test
    public void drawerShowsSectionsSideIndexGridListAndRefresh() throws Exception {
        RecyclerView list = openDrawer();
        Home.screenshot(launcher, "apps-drawer");
        // There is one section per distinct first letter of the installed labels: Browser, Camera,
        // Clock, Contacts, Gallery, Maps, Music, Phone and Settings give B C G M P S, matching six
        // side index entries.
        assertEquals("B C G M P S", sectionLetters(list));
        ViewGroup index = launcher.findViewById(R.id.sideIndex);
        assertEquals(6, index.getChildCount());
        // The span is read from the first section's inner grid: 4 columns in grid mode, and 1
        // after switching to list mode.
        assertEquals(4, sectionSpan(list));
        for (String word : new String[]{"Grid", "List", "Refresh"}) {
            assertNotNull("the drawer's image buttons carry a word", Home.find(launcher.findViewById(R.id.settingBgLay), word));
        }
        launcher.findViewById(R.id.list_icon_iv).performClick();
        Home.idle(1);
        assertEquals(1, sectionSpan(list));
        assertNotNull(Home.find(list, "Camera"));
        Home.screenshot(launcher, "apps-drawer-list");
        launcher.findViewById(R.id.grid_icon_iv).performClick();
        // Grid is chosen again before Refresh; after the reload the sections use 4 columns and the
        // list still holds every app, which is checked through Settings.
        launcher.findViewById(R.id.setting_icon_iv).performClick();
        Home.idle(3);
        assertEquals(4, sectionSpan(list));
        assertNotNull(Home.find(list, "Settings"));
    }

    @Test
    public void searchShowsRecentFirstFiltersAndBackCloses() throws Exception {
        RecyclerView list = openDrawer();
        // Launching two apps records them as recently used, with Camera launched last.
        tap(list, "Maps");
        tap(list, "Camera");
        launcher.findViewById(R.id.searchViewBack).performClick();
        Home.idle(1);
        View recent = launcher.findViewById(R.id.recentApps);
        assertEquals(View.VISIBLE, recent.getVisibility());
        // Newest first: Camera, launched last, leads the recent row.
        assertTrue(labels(recent), labels(recent).startsWith("Camera Maps "));
        EditText search = launcher.findViewById(R.id.appsearchEt);
        search.setText("MA");
        Home.idle(1);
        Home.screenshot(launcher, "apps-search");
        // "MA" matching Maps shows that letter case is ignored.
        assertEquals("Maps", labels(list));
        search.setText("c");
        Home.idle(1);
        // "c" also matches Music through its last letter, so filtering finds the text anywhere in
        // a label, not only at its start.
        assertEquals("Camera Clock Contacts Cyber Launcher Music", labels(list));
        launcher.onBackPressed();
        Home.idle(1);
        // Back closes the search, hides its field and brings the sections back.
        assertFalse(AppConstants.searchOpen);
        assertEquals(View.GONE, search.getVisibility());
        assertEquals("B C G M P S", sectionLetters(list));
    }

    @Test
    public void launchFromDrawerTileAndFolderPassesTheAppLock() throws Exception {
        RecyclerView list = openDrawer();
        tap(list, "Phone");
        assertEquals("com.example.phone", started().getComponent().getPackageName());
        // Tile 0 holds Browser, so a tap on a home tile launches its app directly.
        tile(0).performClick();
        assertEquals("com.example.browser", started().getComponent().getPackageName());
        // Tile 1, Camera, becomes a folder; opening it lists its app in dockLayout, and launching
        // from there works too.
        makeFolder(1);
        tile(1).performClick();
        Home.idle(1);
        tap(AppConstants.dockLayout, "Camera");
        assertEquals("com.example.camera", started().getComponent().getPackageName());

        AppConstants.selectedIds = new HashSet<>();
        // Locked apps are keyed as the activity class, then ##, then the package.
        AppConstants.selectedIds.add("com.example.phone.MainActivity##com.example.phone");
        tap(list, "Phone");
        // A locked app starts LockScreenActivity for result with request code 1002, rather than
        // starting the app itself.
        ShadowActivity.IntentForResult lock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(LockScreenActivity.class.getName(), lock.intent.getComponent().getClassName());
        assertEquals(1002, lock.requestCode);
        assertEquals(LockScreenActivity.class.getName(), started().getComponent().getClassName());
        // Phone itself was not started.
        assertNull(shadowOf(Home.app()).getNextStartedActivity());
    }

    @Test
    public void drawerLongPressUninstallsAndShowsAppInfo() throws Exception {
        RecyclerView list = openDrawer();
        longTap(list, "Phone");
        Home.screenshot(launcher, "apps-drawer-popup");
        // Uninstall goes through startActivityForResult with request code 1004 and a package: URI.
        tap(AppConstants.dockLayout, "Uninstall");
        ShadowActivity.IntentForResult uninstall = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:com.example.phone", uninstall.intent.getDataString());
        assertEquals(1004, uninstall.requestCode);

        // Pausing first lets the package be removed as if the system had uninstalled it;
        // delivering RESULT_OK and resuming makes the drawer reload without Phone, while Maps
        // stays.
        home.pause();
        ComponentName phone = new ComponentName("com.example.phone", "com.example.phone.MainActivity");
        shadowOf(Home.app().getPackageManager()).clearIntentFilterForActivity(phone);
        shadowOf(Home.app().getPackageManager()).removePackage("com.example.phone");
        shadowOf(launcher).receiveResult(uninstall.intent, Activity.RESULT_OK, new Intent());
        home.resume();
        Home.idle(3);
        assertNull(Home.find(list, "Phone"));
        assertNotNull(Home.find(list, "Maps"));

        longTap(list, "Maps");
        // App info opens the system details settings page for the long-pressed package.
        tap(AppConstants.dockLayout, "App info");
        Intent info = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.maps", info.getDataString());
    }

    @Test
    public void changeAppBindsTheChosenAppToTheTile() throws Exception {
        openDrawer();
        // Long-pressing a home tile opens its menu; Change App starts BindAppActivity with an
        // intent that the test turns into a real activity.
        tile(0).performLongClick();
        Home.idle(1);
        tap(AppConstants.dockLayout, "Change App");
        ActivityController<BindAppActivity> bind = Robolectric.buildActivity(BindAppActivity.class, started()).setup();
        Home.idle(3);
        Home.screenshot(bind.get(), "apps-bindapp");
        RecyclerView apps = bind.get().findViewById(R.id.app_list_recycler_view);
        bind.get().findViewById(R.id.searchViewBack).performClick();
        ((EditText) bind.get().findViewById(R.id.appsearchEt)).setText("ph");
        Home.idle(1);
        assertEquals("Phone", labels(apps));
        tap(apps, "Phone");
        // Choosing an app closes BindAppActivity and rebinds tile 0, both on screen, where child 1
        // of the tile holds the label, and in the database.
        assertTrue(bind.get().isFinishing());
        assertEquals("Phone", ((TextView) ((ViewGroup) tile(0)).getChildAt(1)).getText().toString());
        assertEquals("com.example.phone", tile(0).getTag(R.string.TAG_APP_PACKAGE_NAME));
        MenuNode saved = homeTiles().get(0);
        assertEquals("Phone", saved.getLabel());
        assertEquals("com.example.phone", saved.getPath());
    }

    @Test
    public void folderCreateOpenAddRenameRemoveAndDelete() throws Exception {
        openDrawer();
        makeFolder(1);
        // makeFolder turns tile 1 into a folder, marked by its icon type tag, and Camera, the app
        // it held, becomes the folder's first entry.
        assertEquals(AppConstants.folderPrefKey, tile(1).getTag(R.string.TAG_ICON_TYPE));
        tile(1).performClick();
        Home.idle(1);
        assertEquals("Camera", labels(AppConstants.dockLayout));

        // The opened folder's app grid is the overlay's second child.
        RecyclerView grid = (RecyclerView) AppConstants.overlayLayout.getChildAt(1);
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick();  // the "+" tile
        Home.idle(3);
        Home.screenshot(launcher, "apps-folder-add");
        // Picking Music and pressing Update adds it after Camera, both on screen and in the saved
        // children.
        tap(AppConstants.dockLayout, "Music");
        tap(AppConstants.dockLayout, "Update");
        Home.screenshot(launcher, "apps-folder");
        assertEquals("Camera Music", labels(AppConstants.dockLayout));
        List<MenuNode> inFolder = homeTiles().get(1).getChildren();
        assertEquals("Music", inFolder.get(1).getLabel());
        assertEquals("com.example.music", inFolder.get(1).getPath());

        EditText title = (EditText) Home.find(AppConstants.dockLayout, AppConstants.folderPrefKey);
        title.setText("Media");
        // The new name is stored when the keyboard's Done action fires on the title field.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Media", homeTiles().get(1).getLabel());

        longTap(AppConstants.dockLayout, "Music");
        tap(AppConstants.dockLayout, "Remove from folder");
        // Removing one of two apps leaves the folder holding Camera only.
        assertEquals("Camera", labels(AppConstants.dockLayout));
        assertEquals(1, homeTiles().get(1).getChildren().size());

        longTap(AppConstants.dockLayout, "Camera");
        tap(AppConstants.dockLayout, "Remove from folder");  // the last app: the tile turns back into it
        // Once the last app is removed, the tile reverts to a plain icon for Camera, both in its
        // tag and in the saved path.
        assertEquals(AppConstants.iconPrefKey, tile(1).getTag(R.string.TAG_ICON_TYPE));
        assertEquals("com.example.camera", homeTiles().get(1).getPath());

        // Back closes the folder overlay so that tile 2 can be reached.
        launcher.onBackPressed();
        makeFolder(2);
        tile(2).performLongClick();
        Home.idle(1);
        // Long-pressing a folder tile asks whether to delete it; Yes turns the tile back into its
        // app, Clock.
        assertNotNull(Home.find(AppConstants.dockLayout, "Delete this folder?"));
        tap(AppConstants.dockLayout, "Yes");
        assertEquals(AppConstants.iconPrefKey, tile(2).getTag(R.string.TAG_ICON_TYPE));
        assertEquals("com.example.clock", homeTiles().get(2).getPath());
    }

    @Test
    public void foldersSaveAndLoadBackAndRecentAppsAreNewestFirst() {
        // Works on the database directly, without starting the launcher.
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        List<MenuNode> children = new ArrayList<>();
        children.add(new MenuNode(0, "Camera", "com.example.camera", "com.example.camera.MainActivity", AppConstants.iconPrefKey, "f1", null));
        List<MenuNode> tiles = new ArrayList<>();
        tiles.add(new MenuNode(0, "Browser", "com.example.browser", "com.example.browser.MainActivity", AppConstants.iconPrefKey, null, null));
        tiles.add(new MenuNode(1, "Media", "", "", AppConstants.folderPrefKey, "f1", children));
        db.saveAppInfos(tiles);
        FolderEntry music = new FolderEntry();
        music.setFolderId("f1");
        music.setLabel("Music");
        music.setPackageName("com.example.music");
        music.setClassName("com.example.music.MainActivity");
        // deleteFolder followed by saveFolders replaces the folder's children: after reloading,
        // the Media folder at index 1 holds Music in place of Camera.
        db.deleteFolder("f1");
        db.saveFolders(Collections.singletonList(music));
        MenuNode folder = db.getAppInfos(Home.app()).get(1);
        assertEquals("Media", folder.getLabel());
        assertEquals("Music", folder.getChildren().get(0).getLabel());
        assertEquals("com.example.music", folder.getChildren().get(0).getPath());
        // A child's key joins the class name and the package with ##, the same form as the lock
        // list.
        assertEquals("com.example.music.MainActivity##com.example.music", folder.getChildren().get(0).getKey());

        db.clearRecentUsed();
        db.insertRecentUsed(Home.app(), "Camera", "com.example.camera", "com.example.camera.MainActivity");
        db.insertRecentUsed(Home.app(), "Maps", "com.example.maps", "com.example.maps.MainActivity");
        // Camera is recorded twice, yet the list has two entries with Camera first, so a repeat
        // moves the app to the front rather than adding a row.
        db.insertRecentUsed(Home.app(), "Camera", "com.example.camera", "com.example.camera.MainActivity");
        List<AppInfo> recent = db.getRecentUsed(Home.app());
        db.close();
        assertEquals(2, recent.size());
        assertEquals("Camera", recent.get(0).getAppName());
        assertEquals("Maps", recent.get(1).getAppName());
    }

    // ---- helpers ----

    private static List<MenuNode> homeTiles() {
        // Opens its own connection on each call to read what the launcher has saved.
        AppDatabase db = new AppDatabase(Home.app());
        db.open();
        List<MenuNode> tiles = db.getAppInfos(Home.app());
        db.close();
        return tiles;
    }

    private RecyclerView openDrawer() {
        home = Home.start(1);
        launcher = home.get();
        // Pager page 1 holds the drawer, and Home.idle gives it time to load.
        AppConstants.weatherHelper.getViewPager().setCurrentItem(1);
        Home.idle(3);
        // Discards the intents started during startup, so started() sees only those the test
        // triggers.
        drainStarted();
        return launcher.findViewById(R.id.app_list_recycler_view);
    }

    private void makeFolder(int n) {
        tile(n).performLongClick();
        Home.idle(1);
        tap(AppConstants.dockLayout, "Create Folder");
        Home.idle(1);
    }

    private View tile(int n) {
        // Matches views that carry an icon type tag and whose icon number tag equals n;
        // Integer.equals also copes with a missing number tag.
        return Home.find(launcher.getWindow().getDecorView(),
                v -> v.getTag(R.string.TAG_ICON_TYPE) != null && Integer.valueOf(n).equals(v.getTag(R.string.TAG_ICON_NUM)));
    }


    private static Intent started() {
        // Takes the next intent from the application's queue of started activities, and fails if
        // there is none.
        Intent intent = shadowOf(Home.app()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    private void drainStarted() {
        // Both queues are drained: plain starts seen by the application, and starts for result
        // seen by the launcher.
        while (shadowOf(Home.app()).getNextStartedActivity() != null) {
        }
        while (shadowOf(launcher).getNextStartedActivityForResult() != null) {
        }
    }

    /** Section titles of the drawer, in order. */
    private static String sectionLetters(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only attached rows count, so the result lists the sections laid out on screen; each
        // row's child 0 is its title.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            out.append(out.length() > 0 ? " " : "").append(title.getText());
        }
        return out.toString();
    }

    private static int sectionSpan(RecyclerView list) {
        // Child 1 of the first section is its inner RecyclerView, and its GridLayoutManager span
        // tells grid mode from list mode.
        RecyclerView inner = (RecyclerView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        return ((GridLayoutManager) inner.getLayoutManager()).getSpanCount();
    }

    /** The app labels shown under root, in order. */
    private static String labels(View root) {
        List<String> out = new ArrayList<>();
        // Picks TextViews that lack the app name tag but whose parent has it, which is the label
        // inside each app cell, in depth-first order.
        for (View v : Home.all(root, v -> v instanceof TextView && v.getTag(R.string.TAG_APP_NAME) == null
                && v.getParent() instanceof View && ((View) v.getParent()).getTag(R.string.TAG_APP_NAME) != null)) {
            out.add(((TextView) v).getText().toString());
        }
        return String.join(" ", out);
    }
}
