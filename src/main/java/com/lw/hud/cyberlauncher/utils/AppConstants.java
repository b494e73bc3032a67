/*
 * Holds process-wide mutable state and fixed names. It has static references to shared layouts,
 * views and lists; boolean flags that screens set and read to coordinate with each other;
 * animation timings; preference key names; and default values. Every member is static and lives as
 * long as the process. Nothing here synchronises access or resets the fields, so whoever sets a
 * flag is responsible for clearing it.
 */
package com.lw.hud.cyberlauncher.utils;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.notes.Note;
import com.lw.hud.cyberlauncher.quotes.QuoteItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The class has static members only and is final, so it is never extended.
 */
public final class AppConstants {

    // shared objects
    public static WeatherViewState weatherHelper;
    /**
     * IconClickListener empties this layout, adds a folder panel or popup to it and makes it
     * visible.
     */
    public static RelativeLayout dockLayout;
    public static RelativeLayout overlayLayout;
    public static RelativeLayout homeLayout;
    /**
     * IconClickListener stores the tapped folder icon, or any long-pressed icon, here before
     * opening a panel.
     */
    public static View backgroundView;
    public static List<MenuNode> wallpaperList;
    /**
     * Like the other references above, this stays null until some other code assigns it.
     */
    public static HashSet<String> selectedIds;
    public static ArrayList<QuoteItem> widgetList;
    public static ArrayList<Note> shortcutList;

    // flags
    public static boolean themeChanged = false;
    /**
     * All flags start false except homeResetEnabled.
     */
    public static boolean isAnimating = false;
    public static boolean weatherCallPending = false;
    public static boolean fontChanged = false;
    public static boolean settingsChanged = false;
    public static boolean widgetsChanged = false;
    public static boolean layoutChanged = false;
    public static boolean iconSettingsChanged = false;
    public static boolean resetRequested = false;
    public static boolean skipAppLockCheck = false;
    public static boolean searchOpen = false;
    public static boolean keyboardVisible = false;
    public static boolean folderSelectionActive = false;
    public static boolean widgetSettingsShown = false;
    public static boolean darkModeChanged = false;
    public static boolean iconPackChanged = false;
    public static boolean pagerAnimationChanged = false;
    public static boolean isFirstRun = false;
    public static boolean skipAuthentication = false;
    public static boolean locationGranted = false;
    public static boolean editingExistingNote = false;
    public static boolean selectedIdsChanged = false;
    /**
     * homeResetEnabled is the only flag that starts true.
     */
    public static boolean homeResetEnabled = true;
    public static boolean swipeDisabled = false;
    public static boolean settingsExitPending = false;
    public static boolean iconsLoaded = false;
    public static boolean isLoading = false;

    // delays (ms)
    public static int animationDurationMs = 350;
    /**
     * Despite the constant-style name, this field is neither final nor tied to
     * animationDurationMs, so each can change on its own.
     */
    public static int PIE_ANIMATION_MS = 350;

    // preference keys
    public static final String darkModePrefKey = "IS_DARK_MODE";
    /**
     * Key names are stored strings; renaming one makes any value already saved under the old name
     * unreachable.
     */
    public static final String animationStatusPrefKey = "IS_ANIMATION_ON";
    public static final String quoteSeqPrefKey = "QUOTE_SEQ";
    public static final String cityPrefKey = "WEATHER_CITY";
    public static final String conditionPrefKey = "WEATHER_CONDITION";
    public static final String currentTempPrefKey = "WEATHER_TEMP";
    public static final String minTempPrefKey = "WEATHER_MIN";
    public static final String maxTempPrefKey = "WEATHER_MAX";
    public static final String lastRefreshPrefKey = "WEATHER_LAST_REFRESH";
    public static final String lastNetworkCallPrefKey = "WEATHER_LAST_CALL";
    public static final String unitPrefKey = "WEATHER_UNIT";
    public static final String weatherChangedPrefKey = "WEATHER_CHANGED";
    public static final String TIME_FORMAT_KEY = "TIME_FORMAT";
    public static final String WALLPAPER_NAME_KEY = "WALLPAPER_NAME";
    // guess: the only terms pref
    public static final String TERM_CONDITION = "IS_TERM_CONDITION_DIALOG_OPEN";

    // weather defaults
    public static final String defaultUnit = "C";
    public static final String defaultCity = "London";
    public static final String defaultCondition = "Clear";
    public static final String defaultRefreshTime = "01-01-2000 12:00:00 AM";
    public static final int maxDisplayDays = 25;
    public static final int visibleDays = 20;
    public static final int refreshIntervalMin = 30;
    // guess: no key in the tree
    public static final String weatherApiKey = "";

    // home tile types
    public static final String iconPrefKey = "ICON";
    /**
     * IconClickListener compares an icon view's TAG_ICON_TYPE tag with these two values to choose
     * between launching an app and opening a folder.
     */
    public static final String folderPrefKey = "Folder";

    // lock preferences (reset only)
    public static final String FREE_ZERO_SHELL_FORM = "FREE_ZERO_SHELL_FORM";
    public static final String LOCK_TYPE = "LOCK_TYPE";
    public static final String PASSWORD = "PASSWORD";
    public static final String PASSWORD_LENGTH = "PASSWORD_LENGTH";
    public static final String PASSWORD_BUTTONS = "PASSWORD_BUTTONS";
    public static final String PASSWORD_SHAPE_SIZE = "PASSWORD_SHAPE_SIZE";
    public static final String PASSWORD_SHAPE_NUMBER = "PASSWORD_SHAPE_NUMBER";
    public static final String PASSWORD_RANDOM = "PASSWORD_RANDOM";
    public static final String SECURITY_COUNT = "SECURITY_COUNT";
    public static final String APP_LOCK_ON = "APP_LOCK_ON";
    public static final String APP_LOCK_CONF = "APP_LOCK_CONF";
    public static final String DEFAULT_LOCK_TYPE = "PIN";
    public static final String DEFAULT_PASSWORD = "";
    public static final int DEFAULT_PASSWORD_LENGTH = 4;
    /**
     * The default button set is the ten digits in order.
     */
    public static final String DEFAULT_PASSWORD_BUTTONS = "0123456789";
    public static final int DEFAULT_PASSWORD_SHAPE_SIZE = 0;
    public static final int DEFAULT_PASSWORD_SHAPE_NUMBER = 1;
    /**
     * This boolean default is stored as the string "false", not as a boolean.
     */
    public static final String DEFAULT_PASSWORD_RANDOM = "false";
}
