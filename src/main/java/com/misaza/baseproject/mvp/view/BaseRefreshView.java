/*
 * Lists what a refreshable list screen provides to RefreshHelpUtil: the layout manager and
 * adapter, whether refresh and load-more are allowed, a chance to adjust the empty view, and the
 * data requests the helper forwards from refresh and load-more gestures. The completion and error
 * methods share their names and signatures with methods that RefreshHelpUtil implements.
 */
package com.misaza.baseproject.mvp.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.baseproject.mvp.adapter.AdapterEmpty;

public interface BaseRefreshView extends BaseView
{
    RecyclerView.LayoutManager getLayoutManager();

    BaseQuickAdapter<?,? extends BaseViewHolder> createAdapterIfNoExist();

    <T> void itemClick(T t);
    void itemClick(int position);

    void longClick(long position);

    // 這幾個方法主要是刷新控件的
    void onDataActionComplete(boolean success, boolean empty);

    void refreshComplete();

    void refreshError();

    void loadMoreComplete();

    void loadMoreError();

    void loadMoreEnd();

    boolean canLoadMore();

    boolean canRefresh();


    boolean visibleLoadMoreEnd();

    /**
     * RefreshHelpUtil.onDataActionComplete reads this; when it and canLoadMore are both true, an
     * empty result shows the end footer.
     */
    boolean fakeLoadMoreEndVisible();// 展示加载完毕时的情况
    // 设置默认的adapter的emptyView
    void iWant2SetupAdapterEmptyView(AdapterEmpty adapterEmpty);

    BaseQuickAdapter<?,? extends BaseViewHolder> getRecyclerAdapter();


    @Override
    void showMessage(@NonNull String message);// 传递后台错误的 Toast 消息
    /**
     * RefreshHelpUtil calls this on pull-to-refresh, on auto refresh and on retry, and calls the
     * load-more request from the adapter footer.
     */
    void onRequestRefreshData();
    void onRequestLoadMoreData();

}
