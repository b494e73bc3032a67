/*
 * Mutable record of one launchable app: the label, icon, package and activity names the adapters
 * bind and launch with, plus hidden and pinned flags.
 */
package com.lw.hud.cyberlauncher.appslistview;

import android.graphics.drawable.Drawable;

public class AppInfo {
    /**
     * Together with packageName, names the component passed to the launch and uninstall helpers.
     */
    private String activityName;
    private String appName;
    private boolean hidden;
    /**
     * Drawn as-is into the item's ImageView at bind time.
     */
    private Drawable icon;
    private String packageName;
    private boolean pinned;

    public String getActivityName() {
        return this.activityName;
    }

    public String getAppName() {
        return this.appName;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
