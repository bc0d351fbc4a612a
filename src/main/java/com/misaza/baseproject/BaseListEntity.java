package com.misaza.baseproject;

import java.util.List;

/**
 * A page of a list response; its rows are in records.
 */
public class BaseListEntity<T> {
    /**
     * There is no setter or constructor, so records stays null unless set by reflection.
     */
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
