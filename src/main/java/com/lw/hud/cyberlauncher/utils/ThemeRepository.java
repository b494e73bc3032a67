/*
 * Finds installed icon packs and maps app components to icon pack drawables. loadThemes asks the
 * PackageManager for activities answering either icon pack action and returns one loader entry per
 * package. IconPackLoader keeps process-wide static state: the chosen pack's package and a
 * component-to-drawable filter. That filter is read from the pack's appfilter XML on the first
 * loadIcon call, or whenever loadAppFilter is called.
 */
package com.lw.hud.cyberlauncher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ThemeRepository {

    /**
     * Actions are queried in this order, so for a package answering both, the activity found under
     * the first action is the one kept.
     */
    private static final String[] ICON_PACK_INTENTS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};

    // installed icon packs, keyed "<pack package>##<pack activity>"
    public HashMap<String, IconPackLoader> loadThemes(Context context, boolean forceReload) {
        HashMap<String, IconPackLoader> iconPacks = new HashMap<>();
        HashSet<String> seenPackages = new HashSet<>();
        PackageManager packageManager = context.getPackageManager();
        for (String action : ICON_PACK_INTENTS) {
            List<ResolveInfo> list = packageManager.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA);
            for (ResolveInfo info : list) {
                String packageName = info.activityInfo.packageName;
                // HashSet.add returns false for a package already seen, so a pack with several
                // matching activities gets only one entry.
                if (seenPackages.add(packageName)) {
                    // Each entry holds a new IconPackLoader, yet all of that class's members are
                    // static, so the values share one state.
                    iconPacks.put(packageName + "##" + info.activityInfo.name, new IconPackLoader());
                }
            }
        }
        return iconPacks;
    }

    public static class IconPackLoader {
        public static boolean isLoaded = false;
        public static String iconPackPackage;
        /**
         * Keys are component strings as written in the pack's XML, and values are drawable
         * resource names; the whole map is swapped in at once rather than edited.
         */
        private static volatile HashMap<String, String> appFilter = new HashMap<>();

        // reads the "appfilter" xml of the icon pack chosen in the preferences
        public static synchronized void loadAppFilter(Context context) {
            // "SYSTEM" selects no pack and leaves the filter empty, so every loadIcon call then
            // returns null.
            String packageName = LauncherHelper.getPreferences(context).getString("ICON_PACKAGE", "com.lw.hud.cyberlauncher");
            HashMap<String, String> filter = new HashMap<>();
            if (!"SYSTEM".equals(packageName)) {
                try {
                    Resources res = context.getPackageManager().getResourcesForApplication(packageName);
                    int id = res.getIdentifier("appfilter", "xml", packageName);
                    // getIdentifier returns 0 when the pack has no appfilter XML, which also
                    // leaves the filter empty.
                    if (id > 0) {
                        XmlPullParser parser = res.getXml(id);
                        int eventType = parser.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            // Only item tags with both a component and a drawable attribute count;
                            // a repeated component keeps its last drawable.
                            if (eventType == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                                String component = parser.getAttributeValue(null, "component");
                                String drawable = parser.getAttributeValue(null, "drawable");
                                if (component != null && drawable != null) {
                                    filter.put(component, drawable);
                                }
                            }
                            eventType = parser.next();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The map is filled locally first and published only at the end, so loadIcon never
            // reads a half-built filter.
            appFilter = filter;
            iconPackPackage = packageName;
            isLoaded = true;
        }

        // the icon pack's drawable for this component, or null
        public static Drawable loadIcon(Context context, String packageName, String activityName) {
            if (!isLoaded) {
                loadAppFilter(context);
            }
            // Example lookup key:
            // ComponentInfo{com.example.camera/com.example.camera.MainActivity}.
            String drawableName = appFilter.get("ComponentInfo{" + packageName + "/" + activityName + "}");
            if (drawableName == null) {
                return null;
            }
            try {
                Resources res = context.getPackageManager().getResourcesForApplication(iconPackPackage);
                int id = res.getIdentifier(drawableName, "drawable", iconPackPackage);
                // A drawable name missing from the pack's resources gives id 0 and a null result,
                // as does any failure while fetching the pack's resources.
                if (id > 0) {
                    return res.getDrawable(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
