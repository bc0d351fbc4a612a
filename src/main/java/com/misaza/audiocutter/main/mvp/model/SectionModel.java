/*
 * Wraps one grid entry: the two-argument constructor makes a header carrying label text, and the
 * one-argument constructor makes an item row carrying a MainItem.
 */
package com.misaza.audiocutter.main.mvp.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * RecyclerView 实体类，继承SectionEntity实现分组
 */

public class SectionModel extends SectionEntity<MainItem> {

    /**
     * 头布局
     */
    public SectionModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * 列表项
     */
    public SectionModel(MainItem t) {
        super(t);
    }
}
