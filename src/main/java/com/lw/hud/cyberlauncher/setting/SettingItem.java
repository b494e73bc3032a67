/*
 * Holds one settings entry for SettingsAdapter: the flags pick the row kind, the icon and title
 * fill the row, and the click tag names the action a tap runs.
 */
package com.lw.hud.cyberlauncher.setting;

public class SettingItem {

    private int iconRes;
    private String title;
    /**
     * This must match one of the case labels in SettingsAdapter.handleAction, or the tap does
     * nothing.
     */
    private String clickTag;
    /**
     * The adapter checks this before toggle, so an entry with both flags is shown as a header with
     * no click action.
     */
    private boolean header;
    private boolean toggle;

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getClickTag() {
        return clickTag;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isToggle() {
        return toggle;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickTag(String clickTag) {
        this.clickTag = clickTag;
    }

}
