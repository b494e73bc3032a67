/*
 * Holds one app row for the folder selection list: its identifiers, label and icon, plus a
 * selected flag that FolderScreen.confirmSelection reads to decide which rows become folder
 * members.
 */
package com.lw.hud.cyberlauncher.apps;

import android.graphics.drawable.Drawable;

/**
 * Represents a single application row in the
 * folder management list, tracking selection state.
 */
public class FolderEntry {
    private String packageName, folderId, label, className;
    private Drawable icon;
    /**
     * Only rows with this flag set are turned into new entries when the Update bar is pressed;
     * unselected rows are ignored.
     */
    private boolean selected;

    public String getClassName() {
        return className;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFolderId() {
        return folderId;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
