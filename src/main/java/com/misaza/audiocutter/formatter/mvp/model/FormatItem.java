/*
 * Pairs a format with a mutable selected flag that the grid's click handler rewrites and the
 * adapter reads.
 */
package com.misaza.audiocutter.formatter.mvp.model;

public class FormatItem {

    public boolean selected = false;

    public FormatEnum format;

    public FormatItem(FormatEnum format,boolean selected){
        this.format = format;
        this.selected = selected;
    }
}
