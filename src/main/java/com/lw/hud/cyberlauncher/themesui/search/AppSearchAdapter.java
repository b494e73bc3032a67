/*
 * Keeps a snapshot of the starting app list and rewrites the caller's own list in place on each
 * filter call, so every holder of that list sees the narrowed contents.
 */
package com.lw.hud.cyberlauncher.themesui.search;

import android.content.Context;

import com.lw.hud.cyberlauncher.appslistview.AppInfo;

import java.util.ArrayList;

// Narrows the theme's app strip list in place to the apps matching the typed text
public class AppSearchAdapter {

    private final ArrayList<AppInfo> apps;
    private final ArrayList<AppInfo> allApps;

    public AppSearchAdapter(Context context, ArrayList<AppInfo> apps, String colorHex) {
        this.apps = apps;
        // The snapshot is taken once, so apps added to the caller's list afterwards are absent
        // from it and are dropped by the next filter.
        this.allApps = new ArrayList<>(apps);
    }

    public void filter(String query) {
        apps.clear();
        if (query != null && !query.isEmpty()) {
            for (AppInfo app : allApps) {
                // Case-insensitive substring match on the app name using the default locale; "cal"
                // keeps both "Calendar" and "Calculator".
                if (app.getAppName().toLowerCase().contains(query.toLowerCase())) apps.add(app);
            }
        } else {
            // A null or empty query restores the whole snapshot in its original order.
            apps.addAll(allApps);
        }
    }
}
