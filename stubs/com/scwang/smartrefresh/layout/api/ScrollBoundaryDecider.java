/*
 * Stand-in for SmartRefreshLayout 1.x: decides whether the content is at its top or bottom edge.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
