/*
 * Contract for a helper attached to a BaseRefreshView under a root view, then told each refresh
 * and load-more outcome.
 */
package com.misaza.baseproject.mvp;

import android.view.View;

import com.misaza.baseproject.mvp.view.BaseRefreshView;

public interface IRefresh {

    void attachViewFromRoot(View root, BaseRefreshView view, boolean autoLoadData);

    void refreshComplete();

    void refreshError();

    void loadMoreComplete();

    void loadMoreEnd();

    void loadMoreError();

    void onDataActionComplete(boolean emptyVisible, boolean clearNow);

}
