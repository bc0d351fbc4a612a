/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9: a row that names its own layout type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
