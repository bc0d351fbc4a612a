/*
 * Holds one banner slide: a type code that chooses the click action, and a drawable id.
 */
package com.misaza.audiocutter.main.mvp.model;

public class BannerItem {
    public int type;
    public int imageResId;

    public BannerItem(int type, int imageResId) {
        this.type = type;
        this.imageResId = imageResId;
    }
}
