/*
 * Immutable pair of a list position and whether it is selected, fixed at construction with no
 * setters.
 */
package com.lw.hud.cyberlauncher.model;

public class Selection {
    private int position;
    private boolean selected;

    public Selection(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
