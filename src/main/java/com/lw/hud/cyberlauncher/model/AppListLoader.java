/*
 * Builds the seven default home tiles from the launchable activities the package manager reports,
 * sorted by display label, and hands them to AppDatabase before returning them. With fewer than
 * seven apps the list wraps around, and with none at all every tile points back at this launcher
 * itself.
 */
package com.lw.hud.cyberlauncher.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.utils.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListLoader {

    private static final int DEFAULT_TILES = 7;

    // the default home tiles (installed launchable apps), saved as the home icons
    public List<MenuNode> loadAll(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));

        List<MenuNode> list = new ArrayList<>();
        // The index wraps modulo the app count: with three apps, tiles 0 to 6 take apps 0, 1, 2,
        // 0, 1, 2, 0, so exactly seven tiles are always produced.
        for (int i = 0; i < DEFAULT_TILES; i++) {
            if (apps.size() > 0) {
                ResolveInfo ri = apps.get(i % apps.size());
                list.add(new MenuNode(i, ri.loadLabel(packageManager).toString(), ri.activityInfo.packageName,
                        ri.activityInfo.name, AppConstants.iconPrefKey, null, null));
            } else {
                list.add(new MenuNode(i, context.getApplicationInfo().loadLabel(packageManager).toString(),
                        context.getPackageName(), Launcher.class.getName(), AppConstants.iconPrefKey, null, null));
            }
        }

        // The database is opened, written through saveAppInfos and closed within this call, before
        // the list is returned.
        AppDatabase db = new AppDatabase(context);
        db.open();
        db.saveAppInfos(list);
        db.close();
        return list;
    }
}
