/*
 * A static toolbox for a home-screen launcher with no state of its own. It reads device state
 * (memory, storage, battery, radios, screen size), styles views, and builds icon cells and loading
 * screens. It lists launchable activities filtered through AppDatabase's hidden and locked sets,
 * and launches or uninstalls apps after checking the lock list. It also persists theme choices and
 * renders a wallpaper from a generated layout. Several methods rely on shared static state in
 * AppConstants (backgroundView, selectedIds, dockLayout, themeChanged) and on the
 * SharedPreferences file opened by getPreferences. Apps are identified throughout by the key
 * activityName + "##" + packageName.
 */
package com.lw.hud.cyberlauncher.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.apps.FolderEntry;
import com.lw.hud.cyberlauncher.apps.IconArranger;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.frame.BorderGridView;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockScreenActivity;
import com.lw.hud.cyberlauncher.themesui.ThemeFactory;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo;
import com.lw.hud.cyberlauncher.themesui.ThemeScreen;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weatheractivity.WeatherActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class LauncherHelper {
    /**
     * Orders AppInfo entries by display label using a Collator for the default locale at
     * class-load time, so accents and case follow that locale's rules rather than raw char codes.
     * The single Collator instance is shared by every sort done with this comparator.
     */
    private static final Comparator<AppInfo> appComparator = new Comparator<AppInfo>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(AppInfo o1, AppInfo o2) {
            return collator.compare(o1.getAppName(), o2.getAppName());
        }
    };

    /**
     * Orders FolderEntry items by the value returned from getPackageName. In loadSelectableApps
     * that field is filled with the app label, so the folder picker list ends up in label order.
     */
    private static final Comparator<FolderEntry> itemComparator = new Comparator<FolderEntry>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(FolderEntry o1, FolderEntry o2) {
            return collator.compare(o1.getPackageName(), o2.getPackageName());
        }
    };

    /**
     * Opens the app's private preferences file under a fixed name. launchActivity writes to the
     * same file name directly when Launcher.prefs is null, so both paths share one store.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name at runtime. getIdentifier
     * returns 0 when the resource doesn't exist, and in that case the height reported is 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the display height in pixels from the resources' DisplayMetrics. On many devices
     * this excludes system bars, unlike the getRealMetrics call used in saveThemeAndSetWallpaper.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Shows a long-duration snackbar whose background is the given colour at partial opacity.
     * bottomBarColor must be six hex digits with no leading '#', because "#BF" is prepended as the
     * alpha byte (about 75 percent opaque); any other length makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public static void showSnackbar(Context context, View view, String message, String bottomBarColor) {
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // -1 is 0xFFFFFFFF as an int, which is opaque white in ARGB.
        snackbar.setActionTextColor(-1);
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF" + bottomBarColor));
        // The listener captures the final snackbar reference so the Dismiss action can close this
        // same instance.
        snackbar.setAction(context.getResources().getString(R.string.dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Both colours are hex strings without '#' (six or eight digits). The code runs only on
     * Lollipop and later, because Window.setStatusBarColor and setNavigationBarColor first exist
     * there; older devices keep their default bars.
     */
    public static void setStatusAndNavBarColors(Activity activity, String statusBarColor, String navigationBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the bar
            // colours set below.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + statusBarColor));
            window.setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
        }
    }

    /**
     * Formats "now" with pattern "MMM", giving the abbreviated month name in the current default
     * locale. Because applyLanguage calls Locale.setDefault, the result follows the user's chosen
     * language once that has run.
     */
    public static String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(nowDate.getTime());
    }

    /**
     * Pattern "dd" always yields two digits, e.g. "07" on the seventh.
     */
    public static String getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();
        return new SimpleDateFormat("dd", Locale.getDefault()).format(nowDate.getTime());
    }

    /**
     * Formats the current time with a caller-supplied SimpleDateFormat pattern; an invalid pattern
     * throws IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String formatCurrentDate(String patten) {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = calendar.getTime();
        return new SimpleDateFormat(patten, Locale.getDefault()).format(nowDate.getTime());
    }

    /**
     * Maps a stored effect number to a page transformer instance, one new object per call. Values
     * 1 through 8 select an effect; 0 and any other value return null, so the caller gets no
     * transformer.
     */
    public static ViewPager.PageTransformer getPageTransformer(int effect) {
        switch (effect) {
            case 1:
                return new EffectOneTransformer();
            case 2:
                return new EffectTwoTransformer();
            case 3:
                return new EffectThreeTransformer();
            case 4:
                return new EffectFourTransformer();
            case 5:
                return new EffectFiveTransformer();
            case 6:
                return new EffectSixTransformer();
            case 7:
                return new EffectSevenTransformer();
            case 8:
                return new EffectEightTransformer();
            default:
                return null;
        }
    }

    /**
     * Advances the rating-prompt counters in prefs according to state. State 0 stores value as the
     * running index. States 1 and 4 set the target to 20 and restart the running index at 0, state
     * 2 sets the target to 40 and restarts it, and state 3 marks rating as done. Any other state
     * writes nothing. Each put uses its own editor and asynchronous apply.
     */
    public static void updateAppRaterState(int value, int state, SharedPreferences prefs) {
        if (state == 0) {
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", value).apply();
        } else if (state == 1) {
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 20).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        } else if (state == 2) {
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 40).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        } else if (state == 3) {
            prefs.edit().putBoolean("IS_RATING_DONE", true).apply();
        } else if (state == 4) {
            prefs.edit().putInt("APP_RATER_TARGET_INDEX", 20).apply();
            prefs.edit().putInt("APP_RATER_RUNNING_INDEX", 0).apply();
        }
    }

    /**
     * Hides the soft keyboard for the activity. If nothing has focus, a fresh View that is not
     * attached to any window is used; its getWindowToken() is null, and that null is what
     * hideSoftInputFromWindow receives in that case.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads versionCode for the hard-coded package name rather than context.getPackageName(). It
     * returns 0 when that package is not found.
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo("com.lw.hud.cyberlauncher", 0);
            version = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Scales a byte count down by powers of 1024 and returns only the mantissa, rounded to at most
     * one decimal; the unit is not returned. The power is floor(log10(n) / log10(1024)). Example:
     * 1536 gives 1.058, floored to 1, then 1536 / 1024 = 1.5, formatted "1.5" and parsed back to
     * 1.5f. Values of 0 or below return 0.
     */
    public static float getReadableSize(long actualVal) {
        if (actualVal <= 0) {
            return 0f;
        }
        int digitGroups = (int) (Math.log10(actualVal) / Math.log10(1024));
        NumberFormat v = NumberFormat.getInstance();
        DecimalFormat df = null;
        try {
            df = new DecimalFormat("##0.#");
            double x = Math.pow(1024, digitGroups);
            double y = actualVal / x;
            // Formatting and parsing both use default-locale number formats, so a decimal comma
            // produced by DecimalFormat is read back correctly by NumberFormat. If parsing fails,
            // the method falls through to the 50f return below.
            Number n = v.parse(df.format(y));
            return n.floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 50f;
    }

    /**
     * Total device RAM from ActivityManager.MemoryInfo, converted from bytes to MiB by dividing by
     * 1048576 (1024 * 1024); integer division drops any remainder.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.totalMem / 1048576L;
    }

    /**
     * Currently available RAM in MiB, using the same MemoryInfo snapshot approach and the same
     * 1048576 divisor as getTotalMemory.
     */
    public static long getAvailableMemoryMb(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.availMem / 1048576L;
    }

    /**
     * Total size in bytes of the filesystem holding the data directory, computed as block count
     * times block size. The multiplication happens in long, so large volumes don't overflow int.
     */
    public static long getTotalStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Bytes available to apps on the data partition, computed as available blocks times block size
     * in long arithmetic.
     */
    public static long getAvailableStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Gives the group an oval background filled and outlined with the given hex colours, written
     * without '#'. The stroke width goes to setStroke unchanged, and setStroke takes pixels.
     */
    public static void setCircleBackground(ViewGroup group, String fillColor, String strokeColor, int strokeWidthDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + fillColor));
        shape.setStroke(strokeWidthDp, Color.parseColor("#" + strokeColor));
        group.setBackground(shape);
    }

    /**
     * Rectangular background with rounded corners of radiusPx. It uses setBackground from Jelly
     * Bean on and the older setBackgroundDrawable before that, since setBackground does not exist
     * on earlier APIs.
     */
    public static void setRoundedViewBackground(View v, String fillColor, String strokeColor, int strokeWidthDp, int radiusPx) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + fillColor));
        shape.setStroke(strokeWidthDp, Color.parseColor("#" + strokeColor));
        shape.setCornerRadius(radiusPx);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(shape);
        } else {
            v.setBackgroundDrawable(shape);
        }
    }

    /**
     * Same oval fill and stroke as setCircleBackground, applied to a TextView instead of a
     * ViewGroup.
     */
    public static void setTextViewCircleStyle(TextView v, String fillColor, String strokeColor, int strokeWidthDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + fillColor));
        shape.setStroke(strokeWidthDp, Color.parseColor("#" + strokeColor));
        v.setBackground(shape);
    }

    /**
     * Rounded-rectangle background for a ViewGroup, calling setBackground directly with no
     * API-level branch.
     */
    public static void setRoundedGroupBackground(ViewGroup group, String fillColor, String strokeColor, int strokeWidthDp, int radiusPx) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor("#" + fillColor));
        shape.setStroke(strokeWidthDp, Color.parseColor("#" + strokeColor));
        shape.setCornerRadius(radiusPx);
        group.setBackground(shape);
    }

    /**
     * Styles a label as a single ellipsized line. The size in sp is fallbackSize + extraOffset,
     * e.g. 9 + 3 = 12sp as used by populateIconLayout. colorHex has no '#'. A null typeface falls
     * back to Typeface.DEFAULT and the style argument is then not applied. A null TextView is
     * ignored.
     */
    public static void styleTextView(TextView textView, int fallbackSize, int extraOffset, String colorHex,
                                     Typeface typeface, int style) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fallbackSize + extraOffset);
            textView.setTextColor(Color.parseColor("#" + colorHex));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (typeface != null) {
                textView.setTypeface(typeface, style);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Returns true as soon as getActiveNetworkInfo returns an entry; that entry's connection state
     * is not examined. Any exception, including a missing service, yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True only when the Wi-Fi radio reports WIFI_STATE_ENABLED. The transitional states ENABLING
     * and DISABLING, as well as any exception, count as false.
     */
    public static boolean isWifiEnabled(Context context) {
        boolean result = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int state = wifiManager.getWifiState();
            if (WifiManager.WIFI_STATE_ENABLED == state) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reads mobile-data state through reflection on a getMobileDataEnabled method declared on the
     * runtime ConnectivityManager class. If the method is missing, inaccessible or throws, the
     * result stays false.
     */
    public static boolean isMobileDataEnabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobileDataEnabled = false;
        try {
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
        }
        return mobileDataEnabled;
    }

    /**
     * Reads the AIRPLANE_MODE_ON key through the Settings.System resolver call, treating any
     * nonzero value as on; a missing setting defaults to 0, meaning off.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * A null default adapter means the device has no Bluetooth hardware, reported as false;
     * otherwise the adapter's enabled flag is returned.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * True only for the fully mounted read/write state; states such as MEDIA_MOUNTED_READ_ONLY or
     * MEDIA_SHARED return false.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Opens the in-app weather screen. No FLAG_ACTIVITY_NEW_TASK is added, unlike the settings
     * shortcuts further down.
     */
    public static void openWeather(Context context) {
        Intent weatherIntent = new Intent(context, WeatherActivity.class);
        context.startActivity(weatherIntent);
    }

    /**
     * Reads the battery's design capacity through reflection on the internal PowerProfile class
     * and its getAveragePower("battery.capacity") method. On success the value is truncated to an
     * int and suffixed, e.g. 4000.0 becomes "4000 mah". If the class can't be constructed, or the
     * call fails, the empty string is returned.
     */
    public static String getBatteryCapacity(Context context) {
        Object mPowerProfile_ = null;
        String result = "";
        final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
        try {
            mPowerProfile_ = Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        try {
            double batteryCapacity = (Double) Class
                    .forName(POWER_PROFILE_CLASS).getMethod("getAveragePower", java.lang
                            .String.class)
                    .invoke(mPowerProfile_, "battery.capacity");
            int batteryCapacityInt = (int) batteryCapacity;
            result = batteryCapacityInt + " mah";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Battery charge as a percentage, read from the sticky ACTION_BATTERY_CHANGED broadcast.
     * Registering a null receiver only returns the last sticky intent and registers nothing.
     * Example: level 45 with scale 100 gives 45.0. It returns 50 when context is null, when no
     * sticky intent exists, when either extra is missing (-1), or when any exception occurs.
     */
    public static float getBatteryLevel(Context context) {
        if (context == null) {
            return 50f;
        }
        float progress = 50f;
        try {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = -1;
            int scale = -1;
            if (batteryIntent != null) {
                level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            }
            if (level != -1 && scale != -1) {
                progress = ((float) level / (float) scale) * 100.0f;
            }
        } catch (Exception e) {
        }
        return progress;
    }

    /**
     * Uses getPackageInfo as an existence probe; NameNotFoundException means the package is not
     * installed.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Resolves an icon in three steps. First it asks the icon-pack loader. If that returns null,
     * it loads the activity's own icon from resolveInfo, resolving the component when resolveInfo
     * is null. Any exception, including a component that does not resolve (resolveActivity
     * returning null, then an NPE), yields the platform default app icon. packageManager may be
     * passed as null and is then fetched from context.
     */
    public static Drawable loadAppIcon(Context context, String activityName, String pkgName, PackageManager packageManager,
                                       ResolveInfo resolveInfo) {
        Drawable resultDrawable = null;
        try {
            resultDrawable = ThemeRepository.IconPackLoader.loadIcon(context, pkgName, activityName);
            if (resultDrawable == null) {
                if (packageManager == null) {
                    packageManager = context.getPackageManager();
                }
                if (resolveInfo == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(pkgName, activityName));
                    resolveInfo = packageManager.resolveActivity(intent, 0);
                    resultDrawable = resolveInfo.activityInfo.loadIcon(packageManager);
                } else {
                    resultDrawable = resolveInfo.activityInfo.loadIcon(packageManager);
                }
            }
        } catch (Exception e) {
            resultDrawable = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return resultDrawable;
    }

    /**
     * Stores icon metadata as view tags keyed by string resource ids, for IconClickListener and
     * refresh code to read back. Only non-null values, and a depth other than -1, are written, so
     * an omitted argument leaves any earlier tag on the layout in place rather than clearing it.
     */
    public static void setIconTags(RelativeLayout iconLayout, String appName, String packageName, String activityName,
                                   int depth, String iconPath, String id, List<MenuNode> folderItems, IconConfig iconSpec) {
        if (appName != null) {
            iconLayout.setTag(R.string.TAG_APP_NAME, appName);
        }
        if (packageName != null) {
            iconLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
        }
        if (activityName != null) {
            iconLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
        }
        if (-1 != depth) {
            iconLayout.setTag(R.string.TAG_ICON_NUM, depth);
        }
        if (iconPath != null) {
            iconLayout.setTag(R.string.TAG_ICON_TYPE, iconPath);
        }
        if (id != null) {
            iconLayout.setTag(R.string.TAG_FOLDER_ID, id);
        }
        if (folderItems != null) {
            iconLayout.setTag(R.string.TAG_FOLDER_LIST, folderItems);
        }
        if (iconSpec != null) {
            iconLayout.setTag(R.string.TAG_ICON_SPEC, iconSpec);
        }
    }

    /**
     * Refreshes an icon cell in place. Child 0, when it is an ImageView, gets a newly loaded icon,
     * and child 1, when it is a TextView, gets the name. The name, package, activity and position
     * tags are rewritten when child 1 is a TextView, when there is no child 1 (getChildAt returns
     * null past the end), or when the layout has no children. If child 1 exists but is not a
     * TextView, no tags are updated.
     */
    public static void bindIconView(Context context, RelativeLayout iconLayout, String appName, String packageName, String activityName, int depth) {
        if (iconLayout != null && iconLayout.getChildCount() > 0) {
            if (iconLayout.getChildAt(0) instanceof ImageView) {
                ImageView iv = (ImageView) iconLayout.getChildAt(0);
                iv.setImageDrawable(loadAppIcon(context, activityName, packageName, context.getPackageManager(), null));
            }
            if (iconLayout.getChildAt(1) != null) {
                if (iconLayout.getChildAt(1) instanceof TextView) {
                    TextView tv = (TextView) iconLayout.getChildAt(1);
                    tv.setText(appName);
                    iconLayout.setTag(R.string.TAG_APP_NAME, appName);
                    iconLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
                    iconLayout.setTag(R.string.TAG_ICON_NUM, depth);
                    iconLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
                }
            } else {
                iconLayout.setTag(R.string.TAG_APP_NAME, appName);
                iconLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
                iconLayout.setTag(R.string.TAG_ICON_NUM, depth);
                iconLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
            }
        } else if (iconLayout != null && iconLayout.getChildCount() == 0) {
            iconLayout.setTag(R.string.TAG_APP_NAME, appName);
            iconLayout.setTag(R.string.TAG_APP_PACKAGE_NAME, packageName);
            iconLayout.setTag(R.string.TAG_ICON_NUM, depth);
            iconLayout.setTag(R.string.TAG_APP_ACTIVITY_NAME, activityName);
        }
    }

    public static void openSettings(Context context) {
        final Intent i = new Intent(context, SettingActivity.class);
        context.startActivity(i);
    }

    /**
     * Rebinds the cell saved in AppConstants.backgroundView to a newly chosen app and persists the
     * change. That view must carry an Integer TAG_ICON_NUM, or the unboxing throws. Its icon image
     * lives one level down, in the first child RelativeLayout. The database row at that index is
     * then updated with the new name, package and activity.
     */
    public static void refreshPendingIcon(Context context, Activity activity, String packageName, String appName, String activityName) {
        if (AppConstants.backgroundView != null) {
            int index = (Integer) AppConstants.backgroundView.getTag(R.string.TAG_ICON_NUM);
            RelativeLayout iconLayout = (RelativeLayout) AppConstants.backgroundView;
            if (iconLayout.getChildCount() > 0) {
                if (iconLayout.getChildAt(0) instanceof RelativeLayout) {
                    RelativeLayout iconContainer = (RelativeLayout) iconLayout.getChildAt(0);
                    if (iconContainer.getChildCount() > 0) {
                        if (iconContainer.getChildAt(0) instanceof ImageView) {
                            ImageView iv = (ImageView) iconContainer.getChildAt(0);
                            iv.setImageDrawable(loadAppIcon(context, activityName, packageName, null, null));
                        }
                    }
                }
            }
            // Here child 0 is a RelativeLayout rather than an ImageView, so bindIconView only
            // rewrites the tags (and the label when child 1 is a TextView); the image was already
            // set just above.
            bindIconView(context, iconLayout, appName, packageName, activityName, index);
            AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            appDatabase.updateAppInfo(context, index, appName, packageName, activityName);
            appDatabase.close();
        }
        // The pending view is cleared whether or not it was set, so a later call with no new
        // selection does nothing.
        AppConstants.backgroundView = null;
    }

    /**
     * Apps whose key appears in AppConstants.selectedIds must pass the lock screen first. That
     * screen is started with request code 1003 and receives the package and activity as extras.
     * Otherwise the system uninstall flow starts immediately.
     */
    public static void uninstallAppChecked(final Context context, Activity activity, String pkgName, String activityName) {
        if (AppConstants.selectedIds != null && AppConstants.selectedIds.size() > 0) {
            if (AppConstants.selectedIds.contains(activityName + "##" + pkgName)) {
                Intent intent = new Intent(context, LockScreenActivity.class);
                intent.putExtra("pkgName", pkgName);
                intent.putExtra("activityName", activityName);
                activity.startActivityForResult(intent, 1003);
            } else {
                uninstallApp(context, activity, pkgName, activityName);
            }
        } else {
            uninstallApp(context, activity, pkgName, activityName);
        }
    }

    /**
     * Same lock check as uninstallAppChecked, but a locked app opens the lock screen with request
     * code 1002 instead of launching. The optional view pager is made visible again only on the
     * direct-launch path, before the activity is started.
     */
    public static void launchAppChecked(Context context, Activity activity, String packageName, String activityName, final TabViewPager viewPager) {
        if (AppConstants.selectedIds != null && AppConstants.selectedIds.size() > 0) {
            if (AppConstants.selectedIds.contains(activityName + "##" + packageName)) {
                Intent intent = new Intent(context, LockScreenActivity.class);
                intent.putExtra("pkgName", packageName);
                intent.putExtra("activityName", activityName);
                activity.startActivityForResult(intent, 1002);
            } else {
                if (viewPager != null) {
                    viewPager.setVisibility(View.VISIBLE);
                }
                launchActivity(context, packageName, activityName);
            }
        } else {
            if (viewPager != null) {
                viewPager.setVisibility(View.VISIBLE);
            }
            launchActivity(context, packageName, activityName);
        }
    }

    /**
     * Starts the system uninstall dialog with request code 1004. EXTRA_RETURN_RESULT makes the
     * installer report success or failure back to the calling activity. IS_PACKAGE_REMOVED is set
     * in prefs and the dock is hidden as soon as the dialog is requested, before the user has
     * confirmed anything.
     */
    public static void uninstallApp(Context context, Activity activity, String pkgName, String activityName) {
        Uri packageURI = Uri.parse("package:" + pkgName);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("pkgName", pkgName);
        uninstallIntent.putExtra("activityName", activityName);
        activity.startActivityForResult(uninstallIntent, 1004);
        getPreferences(context).edit().putBoolean("IS_PACKAGE_REMOVED", true).apply();
        if (AppConstants.dockLayout != null) {
            AppConstants.dockLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the given list, in place, with every launcher-category activity except those whose
     * "activity##package" key is in the database's hidden set, then sorts it by label. The list is
     * cleared first, so results reach the caller only through that list. An exception while
     * building one entry skips that entry only.
     */
    public static void loadAllApps(Context context, ArrayList<AppInfo> installedPackages) {
        long ms = System.currentTimeMillis();
        if (installedPackages == null) {
            installedPackages = new ArrayList<>();
        } else {
            installedPackages.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(mainIntent, 0);
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        HashSet<String> hiddenApps = appDatabase.getHiddenApps();
        appDatabase.close();
        for (ResolveInfo ri : availableActivities) {
            try {
                String pkg = ri.activityInfo.packageName;
                String activity = ri.activityInfo.name;
                // Hidden entries are skipped before their label and icon are loaded, so hiding
                // apps also shortens the load.
                if (hiddenApps != null && hiddenApps.contains(activity + "##" + pkg)) {
                    continue;
                } else {
                    String label = ri.activityInfo.loadLabel(packageManager).toString();
                    // apps without a label get a placeholder that sorts to the end of the list
                    if (label.isEmpty()) {
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(label);
                    appInfo.setPackageName(pkg);
                    appInfo.setActivityName(activity);
                    appInfo.setIcon(loadAppIcon(context, activity, pkg, packageManager, ri));
                    installedPackages.add(appInfo);
                }
            } catch (Exception e) {
            }
        }
        Collections.sort(installedPackages, appComparator);
        // Logs elapsed milliseconds since the method started, as a rough measure of how long the
        // icon loading took.
        Log.d("AllAppsLoadingTime", "" + (System.currentTimeMillis() - ms));
    }

    /**
     * Same scan as loadAllApps, but hidden apps stay in the list and carry a hidden flag. This
     * gives a settings screen the full set with each app's current state, sorted by label.
     */
    public static void loadAppsWithHiddenFlag(Context context, ArrayList<AppInfo> installedPackages) {
        long ms = System.currentTimeMillis();
        if (installedPackages == null) {
            installedPackages = new ArrayList<>();
        } else {
            installedPackages.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(mainIntent, 0);
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        HashSet<String> hiddenApps = appDatabase.getHiddenApps();
        appDatabase.close();
        for (ResolveInfo ri : availableActivities) {
            try {
                String pkg = ri.activityInfo.packageName;
                String activity = ri.activityInfo.name;
                String label = ri.activityInfo.loadLabel(packageManager).toString();
                if (label.isEmpty()) {
                    label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppInfo appInfo = new AppInfo();
                appInfo.setAppName(label);
                appInfo.setPackageName(pkg);
                appInfo.setActivityName(activity);
                appInfo.setIcon(loadAppIcon(context, activity, pkg, packageManager, ri));
                if (hiddenApps != null && hiddenApps.contains(activity + "##" + pkg)) {
                    appInfo.setHidden(true);
                } else {
                    appInfo.setHidden(false);
                }
                installedPackages.add(appInfo);
            } catch (Exception e) {
            }
        }
        Collections.sort(installedPackages, appComparator);
        Log.d("AllAppsLoadingTime", "" + (System.currentTimeMillis() - ms));
    }

    /**
     * Lists every launchable activity with its pinned flag set from the database's locked-app set,
     * keyed "activity##package", and sorts the result by label. No hidden-app filtering is
     * applied.
     */
    public static void loadAppsWithVisibility(Context context, ArrayList<AppInfo> installedPackages) {
        long ms = System.currentTimeMillis();
        if (installedPackages == null) {
            installedPackages = new ArrayList<>();
        } else {
            installedPackages.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(mainIntent, 0);
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        HashSet<String> lockedIds = appDatabase.getLockedApps();
        appDatabase.close();
        for (ResolveInfo ri : availableActivities) {
            try {
                String pkg = ri.activityInfo.packageName;
                String activity = ri.activityInfo.name;
                String label = ri.activityInfo.loadLabel(packageManager).toString();
                if (label.isEmpty()) {
                    label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                AppInfo appInfo = new AppInfo();
                appInfo.setAppName(label);
                appInfo.setPackageName(pkg);
                appInfo.setActivityName(activity);
                appInfo.setIcon(loadAppIcon(context, activity, pkg, packageManager, ri));
                if (lockedIds != null && lockedIds.contains(activity + "##" + pkg)) {
                    appInfo.setPinned(true);
                } else {
                    appInfo.setPinned(false);
                }
                installedPackages.add(appInfo);
            } catch (Exception e) {
            }
        }
        Collections.sort(installedPackages, appComparator);
    }

    /**
     * Builds the candidate list for a folder editor. Each launchable app becomes a FolderEntry
     * marked selected when its "activity##package" key matches the key of one of the folder's
     * current children. The label is stored through setPackageName and the package name through
     * setLabel, and the folder id comes from the first child's summary. If children is empty,
     * children.get(0) throws inside the per-entry try, so every entry is skipped and the list
     * stays empty.
     */
    public static void loadSelectableApps(Context context, List<FolderEntry> installedPackages, List<MenuNode> children) {
        long ms = System.currentTimeMillis();
        if (installedPackages == null) {
            installedPackages = new ArrayList<>();
        } else {
            installedPackages.clear();
        }
        HashSet<String> ids = new HashSet<>();
        for (int i = 0; i < children.size(); i++) {
            MenuNode menuNode = children.get(i);
            ids.add(menuNode.getKey());
        }
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(mainIntent, 0);
        for (ResolveInfo ri : availableActivities) {
            try {
                String pkg = ri.activityInfo.packageName;
                String activity = ri.activityInfo.name;
                String id = activity + "##" + pkg;
                String label = ri.activityInfo.loadLabel(packageManager).toString();
                if (label.isEmpty()) {
                    label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                }
                FolderEntry appInfo = new FolderEntry();
                appInfo.setPackageName(label);
                appInfo.setLabel(pkg);
                appInfo.setClassName(activity);
                appInfo.setFolderId(children.get(0).getSummary());
                appInfo.setIcon(loadAppIcon(context, activity, pkg, packageManager, ri));
                if (ids.contains(id)) {
                    appInfo.setSelected(true);
                } else {
                    appInfo.setSelected(false);
                }

                installedPackages.add(appInfo);
            } catch (Exception e) {
            }
        }
        Collections.sort(installedPackages, itemComparator);
        // The id set is local and used only for lookups during this call, so clearing it just
        // releases its contents.
        ids.clear();
    }

    /**
     * Refills installedPackages with the non-hidden apps, sorted by label. It also refills ids
     * with the key of every launchable activity, hidden ones included. A key is recorded before
     * its label is loaded, so it is present even when building that app's entry fails. Both
     * collections are cleared in place first.
     */
    public static void loadAppsExcluding(Context context, ArrayList<AppInfo> installedPackages, HashSet<String> ids) {
        long ms = System.currentTimeMillis();
        if (installedPackages == null) {
            installedPackages = new ArrayList<>();
        } else {
            installedPackages.clear();
        }
        if (ids == null) {
            ids = new HashSet<>();
        } else {
            ids.clear();
        }
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(mainIntent, 0);
        AppDatabase appDatabase = new AppDatabase(context);
        appDatabase.open();
        HashSet<String> hiddenApps = appDatabase.getHiddenApps();
        appDatabase.close();
        for (ResolveInfo ri : availableActivities) {
            try {
                String pkg = ri.activityInfo.packageName;
                String activity = ri.activityInfo.name;
                ids.add(activity + "##" + pkg);
                if (hiddenApps != null && hiddenApps.contains(activity + "##" + pkg)) {
                    continue;
                } else {
                    String label = ri.activityInfo.loadLabel(packageManager).toString();
                    if (label.isEmpty()) {
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(label);
                    appInfo.setPackageName(pkg);
                    appInfo.setActivityName(activity);
                    appInfo.setIcon(loadAppIcon(context, activity, pkg, packageManager, ri));
                    installedPackages.add(appInfo);
                }
            } catch (Exception e) {
            }
        }
        Collections.sort(installedPackages, appComparator);
    }

    /**
     * Launches an explicit component in a new task. It records the launch in the recent-apps table
     * first, and that step sits inside the try, so a database failure also sends control to the
     * fallback. The fallback uses the package's default launch intent. getLaunchIntentForPackage
     * may return null, which is caught, and then nothing starts.
     */
    public static void launchActivity(Context context, String packageName, String activityName) {
        boolean success = false;
        try {
            recordLaunch(context, packageName, activityName);
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setComponent(new ComponentName(packageName, activityName));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            success = true;
        } catch (Exception e) {
            try {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
                success = true;
            } catch (Exception e1) {
            }
        }
        // A successful start sets CAN_SHOW_ADS, through Launcher.prefs when it exists, otherwise
        // directly in the same-named preferences file; mode 0 is MODE_PRIVATE.
        if (success) {
            if (Launcher.prefs != null) {
                Launcher.prefs.edit().putBoolean("CAN_SHOW_ADS", true).apply();
            } else {
                context.getSharedPreferences("com.lw.hud.cyberlauncher", 0).edit().putBoolean("CAN_SHOW_ADS", true).apply();
            }
        }
    }

    /**
     * Inserts a recent-use row with the application label, not the activity label, so apps with
     * several launcher activities share one name. The database is opened and closed around the
     * single insert.
     */
    private static void recordLaunch(Context context, String packageName, String activityName) {
        String appName = getAppLabel(packageName, context);
        AppDatabase mAppDatabase = new AppDatabase(context);
        mAppDatabase.open();
        mAppDatabase.insertRecentUsed(context, appName, packageName, activityName);
        mAppDatabase.close();
    }

    /**
     * Returns the application's label, or "Unknown" when the package is not installed.
     */
    public static String getAppLabel(String packageName, Context context) {
        String appName = "Unknown";
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName, 0);
            appName = context.getPackageManager().getApplicationLabel(app).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Opens the app's system details page. If no activity handles that intent, the general
     * application list in settings is opened instead; that second start has no guard of its own.
     */
    public static void openAppDetails(Context context, String pkg) {
        try {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.parse("package:" + pkg));
            context.startActivity(i);
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }

    /**
     * The resolveActivity check skips devices with no battery-usage screen, where startActivity
     * would otherwise throw ActivityNotFoundException. On such devices the call does nothing.
     */
    public static void openPowerUsage(Context context) {
        Intent powerIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        powerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(powerIntent, 0) != null) {
            context.startActivity(powerIntent);
        }
    }

    /**
     * Opens internal storage settings only when some activity can handle the action; otherwise the
     * call does nothing.
     */
    public static void openStorageSettings(Context context) {
        Intent usbSettingsIntent = new Intent();
        usbSettingsIntent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        usbSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(usbSettingsIntent, 0) != null) {
            context.startActivity(usbSettingsIntent);
        }
    }

    /**
     * Opens date and time settings only if resolvable. Any other exception is swallowed, so a
     * failure has no visible effect.
     */
    public static void openDateSettings(Context context) {
        try {
            Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(i, 0) != null) {
                context.startActivity(i);
            }
        } catch (Exception e) {
        }
    }

    /**
     * KitKat and later get the alarm list; earlier versions fall back to the set-alarm screen,
     * since ACTION_SHOW_ALARMS first exists in KitKat.
     */
    public static void openAlarms(Context context) {
        Intent alarmIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        } else {
            alarmIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
        }
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(alarmIntent, 0) != null) {
            context.startActivity(alarmIntent);
        }
    }

    /**
     * Tries known calendar packages in map insertion order (LinkedHashMap keeps it) and launches
     * only the first one installed. The empty activity name makes launchAppChecked's lock key
     * "##package". It also means launchActivity relies on its package-launch-intent fallback
     * whenever the explicit empty component can't be started.
     */
    public static void openCalendarApps(Context context, Activity activity) {
        Map<String, String> calendarappMap = new LinkedHashMap<>();
        calendarappMap.put("com.google.android.calendar", "Calendar");
        calendarappMap.put("com.android.calendar", "Calendar");
        calendarappMap.put("com.samsung.android.calendar", "Calendar");
        calendarappMap.put("com.bbk.calendar", "Calendar");
        try {
            PackageManager packageManager = context.getPackageManager();

            Set<String> cAppsSet = calendarappMap.keySet();
            Iterator<String> cAppsIterator = cAppsSet.iterator();
            while (cAppsIterator.hasNext()) {
                String c_pkg = cAppsIterator.next();
                if (isPackageInstalled(c_pkg, packageManager)) {
                    launchAppChecked(context, activity, c_pkg, "", null);
                    break;
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Renders the layout to a bitmap of the given size and installs it as the system wallpaper.
     * The bitmap is recycled only after setBitmap succeeds; on failure the stack trace is printed
     * and the bitmap is left to garbage collection.
     */
    public static void setWallpaperFromLayout(RelativeLayout mainRL, Context context, int width, int height) {
        Bitmap bitmap = captureViewBitmap(mainRL, context, width, height);
        WallpaperManager myWallpaperManager = WallpaperManager
                .getInstance(context);
        try {
            myWallpaperManager.setBitmap(bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view onto a black-filled ARGB_4444 bitmap of the requested size, so any
     * transparent areas of the view come out black. ARGB_4444 uses half the memory of ARGB_8888 at
     * lower colour depth.
     */
    public static Bitmap captureViewBitmap(View view, Context context, int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.BLACK);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Applies a stored language code when one is set. "zh-rTW" and "zh-rCN" map to the Traditional
     * and Simplified Chinese locales, and any other code is used as a plain language tag. The
     * process-wide default Locale is also changed, which affects later default-locale formatting
     * such as getCurrentMonth. The new Configuration carries only the locale.
     */
    public static void applyLanguage(Activity activity, SharedPreferences prefs) {
        if (!"NOT_FOUND".equals(prefs.getString("LANGUAGE_CODE", "NOT_FOUND"))) {
            String languageCode = prefs.getString("LANGUAGE_CODE", "NOT_FOUND");
            Locale locale = new Locale(languageCode);
            if (languageCode != null) {
                if (languageCode.equals("zh-rTW")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else if (languageCode.equals("zh-rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        }
    }

    /**
     * Creates an icon cell sized and positioned from the spec. Each layout rule in the spec is
     * added to the params, and setX/setY place the cell before its contents are built by
     * populateIconLayout.
     */
    public static RelativeLayout createIconLayout(Context context, Activity activity, MenuNode menuNode, IconConfig iconSpec) {
        RelativeLayout iconLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSpec.getWidth(), iconSpec.getHeight());
        if (iconSpec.getRules() != null) {
            for (int i = 0; i < iconSpec.getRules().length; i++) {
                layoutParams.addRule(iconSpec.getRules()[i]);
            }
        }
        iconLayout.setLayoutParams(layoutParams);
        iconLayout.setX(iconSpec.getX());
        iconLayout.setY(iconSpec.getY());
        populateIconLayout(context, activity, menuNode, iconSpec, iconLayout);
        return iconLayout;
    }

    /**
     * Rebuilds a cell's children from scratch for one of two design types; any other design type
     * leaves the cell empty. In normal style both base dimensions derive from the spec width.
     * Example: width 200 with 80 percent base gives 160x160, and a 60 percent image gives 96x96. A
     * folder node, whose icon equals folderPrefKey, gets its children arranged inside the base
     * instead of a single image. Unless the spec is a preview, click listeners and tags are
     * attached last.
     */
    public static void populateIconLayout(Context context, Activity activity, MenuNode node, IconConfig iconSpec, RelativeLayout layout) {
        layout.removeAllViews();
        if ("ICON_DESIGN_NORMAL_STYLE".equals(iconSpec.getDesignType())) {
            int iconBaseLayoutWidth = iconSpec.getWidth() * iconSpec.getBaseWidthPercent() / 100;
            int iconBaseLayoutHeight = iconSpec.getWidth() * iconSpec.getBaseHeightPercent() / 100;
            int imageWidth = iconSpec.getImageWidthPercent() * iconBaseLayoutWidth / 100;
            int imageHeight = iconSpec.getImageHeightPercent() * iconBaseLayoutHeight / 100;
            RelativeLayout iconBaseLayout = ThemeInfo.AppCatalog.createShapeLayout(context, iconSpec.getShapeNumber(), iconBaseLayoutWidth, iconBaseLayoutHeight, iconSpec.getSpacing(), iconSpec.getShapeColor(), iconSpec.getShapeColor());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconBaseLayoutWidth, iconBaseLayoutHeight);
            // With a label the base is only centred horizontally, leaving room for the label
            // beneath; without one it sits in the exact centre.
            if (iconSpec.isLabelVisible()) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            iconBaseLayout.setLayoutParams(layoutParams);
            layout.addView(iconBaseLayout);
            if (node.getIcon().equals(AppConstants.folderPrefKey)) {
                IconArranger.arrangeIcons(context, activity, iconBaseLayout, node.getChildren(), node, iconSpec);
            } else {
                ImageView iconImageView = new ImageView(context);
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                iconImageView.setLayoutParams(imageLayoutParams);
                iconBaseLayout.addView(iconImageView);
                // load the icon off the UI thread, then apply it on the UI thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The node's group is passed as the activity name and its path as the
                        // package name, matching how setIconTags stores them below.
                        final Drawable drawable = LauncherHelper.loadAppIcon(context, node.getGroup(), node.getPath(), null, null);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iconImageView.setImageDrawable(drawable);
                            }
                        });
                    }
                }).start();
            }

            if (iconSpec.isLabelVisible()) {
                TextView label = new TextView(context);
                RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // A top margin of base width plus spacing places the label just under the square
                // base, which in this style is base-width tall.
                labelLayoutParams.setMargins(0, iconBaseLayoutWidth + iconSpec.getSpacing(), 0, 0);
                label.setLayoutParams(labelLayoutParams);
                label.setText(node.getLabel());
                label.setGravity(Gravity.CENTER);
                styleTextView(label, 9, iconSpec.getFontSize(), iconSpec.getFontColor(), iconSpec.getTypeface(), Typeface.NORMAL);
                layout.addView(label);
            }
        } else if ("ICON_DESIGN_WINDOW_STYLE".equals(iconSpec.getDesignType())) {
            // Window style sizes the image from the border's shorter side, so it fits both
            // dimensions. Example: a 200x240 cell at 90 percent gives a 180x216 border; 216 > 180,
            // so the width of 180 is used, and a 50 percent image is 90x90. The border thickness
            // and spacing passed to BorderGridView are halved.
            int borderWidth = iconSpec.getWidth() * iconSpec.getBaseWidthPercent() / 100;
            int borderHeight = iconSpec.getHeight() * iconSpec.getBaseHeightPercent() / 100;
            int imageWidth;
            int imageHeight;
            if (borderHeight <= borderWidth) {
                imageWidth = iconSpec.getImageWidthPercent() * borderHeight / 100;
                imageHeight = iconSpec.getImageHeightPercent() * borderHeight / 100;
            } else {
                imageWidth = iconSpec.getImageWidthPercent() * borderWidth / 100;
                imageHeight = iconSpec.getImageHeightPercent() * borderWidth / 100;
            }
            RelativeLayout borderLayout;
            if (node.getIcon().equals(AppConstants.folderPrefKey)) {
                borderLayout = new BorderGridView(context, borderWidth, borderHeight, iconSpec.getBorderWidth() / 2, true, iconSpec.getShapeColor(), iconSpec.getSpacing() / 2, iconSpec.getBorderColor());
                RelativeLayout.LayoutParams borderLayoutParams = new RelativeLayout.LayoutParams(borderWidth, borderHeight);
                borderLayout.setLayoutParams(borderLayoutParams);
                // The rule is added after setLayoutParams, but it goes onto the same params
                // object, so it still applies at layout time.
                borderLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                borderLayout.setBackgroundColor(Color.TRANSPARENT);
                IconArranger.arrangeIcons(context, activity, borderLayout, node.getChildren(), node, iconSpec);
            } else {
                borderLayout = new BorderGridView(context, borderWidth, borderHeight, iconSpec.getBorderWidth() / 2, false, iconSpec.getShapeColor(), iconSpec.getSpacing() / 2, iconSpec.getBorderColor());
                RelativeLayout.LayoutParams borderLayoutParams = new RelativeLayout.LayoutParams(borderWidth, borderHeight);
                borderLayout.setLayoutParams(borderLayoutParams);
                borderLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                borderLayout.setBackgroundColor(Color.TRANSPARENT);
                ImageView iconImageView = new ImageView(context);
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                iconImageView.setLayoutParams(imageLayoutParams);

                borderLayout.addView(iconImageView);
            }
            layout.addView(borderLayout);
            if (iconSpec.isLabelVisible()) {
                TextView label = new TextView(context);
                RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                labelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                labelLayoutParams.setMargins(0, 0, 0, iconSpec.getSpacing());
                label.setLayoutParams(labelLayoutParams);
                label.setText(node.getLabel());
                label.setGravity(Gravity.CENTER);
                styleTextView(label, 9, iconSpec.getFontSize(), iconSpec.getFontColor(), iconSpec.getTypeface(), Typeface.NORMAL);
                layout.addView(label);
            }
        }
        // Preview cells stay non-interactive and untagged. Live cells share one listener type for
        // click and long click and carry all node data in tags for it to read.
        if (!iconSpec.isPreview()) {
            layout.setOnClickListener(new IconClickListener(context, activity));
            layout.setOnLongClickListener(new IconClickListener(context, activity));
            setIconTags(layout, node.getLabel(), node.getPath(), node.getGroup(), node.getDepth(), node.getIcon(), node.getSummary(), node.getChildren(), iconSpec);
        }
    }

    /**
     * Stores the chosen theme number, raises AppConstants.themeChanged for other screens to
     * notice, builds the theme object, and then saves its settings and wallpaper.
     */
    public static void openSelParticularTheme(Context context, Activity activity, int themeNumber, SharedPreferences prefs) {
        prefs.edit().putInt("THEME_NUMBER", themeNumber).apply();
        AppConstants.themeChanged = true;
        ThemeScreen screen = new ThemeFactory().createTheme(themeNumber, context, activity);
        saveThemeAndSetWallpaper(context, activity, screen, prefs);
    }

    /**
     * Copies every theme field into prefs (each through its own editor and asynchronous apply),
     * then renders the theme's wallpaper style at full display size. If creating or applying the
     * chosen style throws, the catch rebuilds with style 1 and colour index 0. An exception inside
     * the fallback propagates to the caller.
     */
    public static void saveThemeAndSetWallpaper(Context context, Activity activity, ThemeScreen themeScreen, SharedPreferences prefs) {
        prefs.edit().putInt("ICON_BASE_WIDTH_PER", themeScreen.iconBaseWidthPercent).apply();
        prefs.edit().putInt("ICON_BASE_HEIGHT_PER", themeScreen.iconBaseHeightPercent).apply();
        prefs.edit().putString("ICON_DESIGN_TYPE", themeScreen.iconDesignType).apply();

        prefs.edit().putInt("ICON_SHAPE_WIDTH_PER", themeScreen.iconShapeWidthPercent).apply();
        prefs.edit().putInt("ICON_SHAPE_HEIGHT_PER", themeScreen.iconShapeHeightPercent).apply();
        prefs.edit().putInt("ICON_IMG_WIDTH_PER", themeScreen.iconImageWidthPercent).apply();
        prefs.edit().putInt("ICON_IMG_HEIGHT_PER", themeScreen.iconImageHeightPercent).apply();
        prefs.edit().putInt("ICON_FOLDER_SIZE_PER", themeScreen.folderIconSizePercent).apply();
        prefs.edit().putInt("ICON_SHAPE_NUMBER", themeScreen.iconShapeNumber).apply();
        prefs.edit().putString("ICON_SHAPE_COLOR", themeScreen.shapeColor).apply();
        prefs.edit().putString("ICON_PACKAGE", themeScreen.summary).apply();

        prefs.edit().putString("FONT_COLOR", themeScreen.fontColor).apply();
        prefs.edit().putInt("FONT_SIZE", themeScreen.fontSize).apply();
        prefs.edit().putString("SELECTED_TYPEFACE", themeScreen.fontPath).apply();

        prefs.edit().putString("THEME_COLOR", themeScreen.themeColor).apply();
        prefs.edit().putInt("WALLPAPER_NUMBER", themeScreen.wallpaperNumber).apply();
        prefs.edit().putInt("WALLPAPER_COLOR_INDEX", themeScreen.wallpaperColorIndex).apply();

        prefs.edit().putString("THEME_NAME", themeScreen.title).apply();
        RelativeLayout backLayout = null;
        int defaultWallpaper = 1;

        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int deviceWidth = dm.widthPixels;
            int deviceHeight = dm.heightPixels;
            // Integer division: a portrait display such as 1080x2340 gives ratio 0, so only the
            // height grows by the status bar (to 2403 with a 63px bar). A 2400x1080 landscape
            // display gives 2 and widens by twice the bar height.
            int ratio = deviceWidth / deviceHeight;
            deviceHeight = deviceHeight + getStatusBarHeight(context);
            deviceWidth = deviceWidth + (ratio * getStatusBarHeight(context));

            backLayout = StyleFactory.createStyle(themeScreen.wallpaperNumber, context, deviceWidth, deviceHeight, themeScreen.themeColor, activity, themeScreen.wallpaperColorIndex);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth, deviceHeight);
            backLayout.setLayoutParams(params);
            backLayout.setBackgroundColor(Color.TRANSPARENT);
            LauncherHelper.setWallpaperFromLayout(backLayout, context, deviceWidth, deviceHeight);
        } catch (Exception e) {
            // fall back to the default wallpaper style
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int deviceWidth = dm.widthPixels;
            int deviceHeight = dm.heightPixels;
            int ratio = deviceWidth / deviceHeight;
            deviceHeight = deviceHeight + getStatusBarHeight(context);
            deviceWidth = deviceWidth + (ratio * getStatusBarHeight(context));

            backLayout = StyleFactory.createStyle(defaultWallpaper, context, deviceWidth, deviceHeight, themeScreen.themeColor, activity, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth, deviceHeight);
            backLayout.setLayoutParams(params);
            backLayout.setBackgroundColor(Color.TRANSPARENT);
            LauncherHelper.setWallpaperFromLayout(backLayout, context, deviceWidth, deviceHeight);
        }

    }

    /**
     * Percentage of playback, computed after truncating both times to whole seconds. Example:
     * 90500 ms of 181000 ms gives 90 / 181 * 100 = 49.7, truncated to 49. A duration under one
     * second makes the divisor 0; the double division then gives NaN (returned as 0) or Infinity
     * (returned as Integer.MAX_VALUE).
     */
    public static int getPercent(long currentPosition, long duration) {
        long l1 = (int) (currentPosition / 1000);
        long l2 = (int) (duration / 1000);
        return Double.valueOf((double) l1 / (double) l2 * 100.0).intValue();
    }

    /**
     * Formats milliseconds as h:m:ss, or m:ss under an hour. Only the seconds are zero-padded.
     * Example: 3725000 ms gives h = 1, a remainder of 125000, m = 2 and s = 5, producing "1:2:05".
     */
    public static String formatDuration(long duration) {
        String durationFormat;
        long h = duration / 3600000;
        long i = duration % 3600000;
        long m = i / 60000;
        long s = i % 60000 / 1000;

        if (h > 0) {
            durationFormat = h + ":" + m + ":";
        } else {
            durationFormat = m + ":";
        }

        if (s < 10) {
            durationFormat += ("0" + s);
        } else {
            durationFormat += ("" + s);
        }
        return durationFormat;
    }

    /**
     * Returns a value from 0 to end - 1; Random.nextInt throws IllegalArgumentException when end
     * is 0 or negative. A new Random is created on every call.
     */
    public static int randomInt(int end) {
        Random rand = new Random();
        return rand.nextInt(end);
    }

    /**
     * Builds a full-screen, click-absorbing overlay with a tinted spinner and a message. bgHex and
     * fgHex are passed to parseColor as given, so here they must include the leading '#', unlike
     * the other colour helpers in this class. The spinner is one sixth of the device width square,
     * e.g. 180px on a 1080px-wide screen.
     */
    public static RelativeLayout createLoadingLayout(Context context, int deviceWidth, int deviceHeight, String message, String bgHex, String fgHex) {
        RelativeLayout backLayout = new RelativeLayout(context);
        backLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backLayout.setBackgroundColor(Color.parseColor(bgHex));
        // Being clickable lets the overlay consume touches, so views underneath don't react while
        // it is shown.
        backLayout.setClickable(true);

        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the indeterminate drawable toward fgHex; the drawable may be shared by
        // other progress bars using the same resource.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(fgHex), android.graphics.PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(params1);
        progressBar.setY(0 - deviceWidth / 12);
        backLayout.addView(progressBar);

        TextView messageTextView = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        messageTextView.setLayoutParams(params2);
        messageTextView.setText(message);
        messageTextView.setTextColor(Color.parseColor(fgHex));
        messageTextView.setGravity(Gravity.CENTER);
        messageTextView.setTextSize(16);
        messageTextView.setY(deviceWidth / 12 + deviceHeight);
        backLayout.addView(messageTextView);

        return backLayout;
    }

    /**
     * Subtracts 2 plus a random 0 to 5, so the result falls between num - 7 and num - 2 inclusive.
     */
    public static int subtractRandomOffset(int num) {
        return num - 2 - new Random().nextInt(6);
    }

    /**
     * Adds 3 plus a random 0 to 5, so the result falls between num + 3 and num + 8 inclusive.
     */
    public static int addRandomOffset(int num) {
        return num + 3 + new Random().nextInt(6);
    }

    /**
     * Takes a percentage of num at thousand granularity: num is first reduced to whole thousands,
     * and the scaled result is truncated and multiplied back by 1000. Example: per 50 with num
     * 2500 gives uno = 2, then 0.5 * 2 = 1.0, and the result is 1000.
     */
    public static int scaleByPercent(int per, int num) {
        int uno = num / 1000;
        return (int) ((per / 100.0) * uno) * 1000;
    }

    /**
     * Celsius to Fahrenheit in integer arithmetic, with the fraction truncated toward zero.
     * Example: 25 gives 225 / 5 = 45, plus 32, so 77. For -3, -27 / 5 = -5, giving 27.
     */
    public static int toFahrenheit(int temprature) {
        int des = temprature * 9 / 5;
        return 32 + des;
    }
}
