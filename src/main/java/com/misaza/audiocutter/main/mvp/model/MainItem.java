package com.misaza.audiocutter.main.mvp.model;

/**
 * One tool in the home grid: what it opens, its label, icon and colour.
 */
public class MainItem {
    public MainItemType type;
    public String title;
    public int iconResId;
    public int backgroundColor;

    public MainItem(MainItemType type, String title, int iconResId, int backgroundColor) {
        this.type = type;
        this.title = title;
        this.iconResId = iconResId;
        this.backgroundColor = backgroundColor;
    }
}
