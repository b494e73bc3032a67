/*
 * Holds a label and an integer level for one theme setting, with plain accessors.
 */
package com.lw.hud.cyberlauncher.themesui;

public class ThemeSetting {

    String label;
    /**
     * Both fields are package-private, so classes in this package can read them without the
     * getters.
     */
    int level;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTint(int transiColor) {
        // No-op.
    }
}
