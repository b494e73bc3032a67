/*
 * Node of a menu tree: each node carries a depth, display text, an icon name, a group and a path,
 * plus its own child list, and every field can be replaced through a setter.
 */
package com.lw.hud.cyberlauncher.model;

import java.util.List;

public class MenuNode {
    /**
     * Stored as given; the node never copies or checks it, so a null list stays null.
     */
    private List<MenuNode> children;
    private int depth;
    private String group;
    private String icon;
    private String label;
    private String path;
    private String summary;

    public MenuNode(int depth, String label, String path, String group, String icon, String summary, List<MenuNode> children) {
        this.depth = depth;
        this.label = label;
        this.path = path;
        this.group = group;
        this.icon = icon;
        this.summary = summary;
        this.children = children;
    }

    // Combines group and path into a single key.
    public String getKey() {
        // E.g. group "display" and path "brightness" give "display##brightness"; a null field
        // becomes the text "null" through string concatenation.
        return this.group + "##" + this.path;
    }

    public String getGroup() {
        return this.group;
    }

    public String getLabel() {
        return this.label;
    }

    public String getSummary() {
        return this.summary;
    }

    public List<MenuNode> getChildren() {
        return this.children;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getPath() {
        return this.path;
    }

    public int getDepth() {
        return this.depth;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setChildren(List<MenuNode> children) {
        this.children = children;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
