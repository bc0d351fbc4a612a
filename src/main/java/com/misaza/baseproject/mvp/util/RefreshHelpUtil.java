/*
 * Connects a SmartRefreshLayout pull-to-refresh frame and a BaseQuickAdapter load-more footer to a
 * BaseRefreshView, which supplies the adapter, layout manager, permission flags and the actual
 * data requests. attachViewFromRoot must run first: it finds the frame and RecyclerView by fixed
 * ids and caches them with the view and adapter, and the other methods read these through the
 * private getters. The refresh and load-more callbacks disable the other gesture and forward the
 * request to the view. onDataActionComplete then restores both gestures from the view's flags. The
 * empty view's loading and failed states are switched through AdapterHelpUtil.
 */
package com.misaza.baseproject.mvp.util;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.degal.baseproject.R;
import com.misaza.baseproject.mvp.IRefresh;
import com.misaza.baseproject.mvp.adapter.AdapterEmpty;
import com.misaza.baseproject.mvp.view.BaseRefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshHelpUtil implements IRefresh,OnRefreshListener, ScrollBoundaryDecider, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These markers name the gesture that fakeDisableFrame should leave alone; fake_manual matches
     * neither check, so it turns both off.
     */
    private int fake_manual = 0;
    private int fake_refresh = 1;
    private int fake_load = 2;
    private void fakeDisableFrame(int ignore) {// 手動刷新|加載數據自帶Loading動畫，不必顯示刷新動畫
        // With fake_refresh only load-more is turned off, with fake_load only refresh is turned
        // off, and with fake_manual both are.
        if(ignore != fake_refresh && getFrame() != null)
            getFrame().setEnableRefresh(false);
        if(ignore != fake_load && getAdapter() != null)
            getAdapter().setEnableLoadMore(false);
    }

    private SmartRefreshLayout refreshFrame = null;
    private RecyclerView refreshView = null;
    private BaseRefreshView refreshInteract = null;
    private BaseQuickAdapter refreshAdapter = null;
    private SmartRefreshLayout getFrame() {
        return refreshFrame;
    }
    private BaseQuickAdapter getAdapter() {
        return refreshAdapter;
    }
    private RecyclerView getView() {
        return refreshView;
    }
    private BaseRefreshView getInteract() {
        return refreshInteract;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        fakeDisableFrame(fake_refresh);// 手動刷新|加載數據自帶Loading動畫，不必顯示刷新動畫
        if(getInteract() != null) {
            getInteract().onRequestRefreshData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if(getInteract() != null) {
            getInteract().onRequestLoadMoreData();
        }
        fakeDisableFrame(fake_load);// 手動刷新|加載數據自帶Loading動畫，不必顯示刷新動畫
    }


    @Override
    public void onDataActionComplete(boolean success, boolean empty) {

        // Each gesture is restored from the view's flags, and load-more stays off after an empty
        // result. getInteract and getAdapter are dereferenced here, so attachViewFromRoot must
        // have run.
        if (getFrame() != null)
            getFrame().setEnableRefresh(getInteract().canRefresh());

        getAdapter().setEnableLoadMore(getInteract().canLoadMore() && !empty);
        // With canLoadMore true, fakeLoadMoreEndVisible true and an empty result, load-more is
        // switched back on only so that loadMoreEnd can show the end footer.
        if(getInteract().canLoadMore() && getInteract().fakeLoadMoreEndVisible() && empty) {
            // 重新啟用加載更多，以顯示加載完畢的尾欄
            getAdapter().setEnableLoadMore(true);
            getAdapter().loadMoreEnd();
        }

    }


    @Override
    public boolean canRefresh(View subject) {
        // This returns false for every subject view, and canLoadMore below does the same.
        return false;
    }

    @Override
    public boolean canLoadMore(View subject) {
        return false;
    }

    public void setRefreshFrameBackgroundRes(int val) {
        if(getFrame() != null)
            getFrame().setBackgroundResource(val);
    }

    @Override
    public void attachViewFromRoot(View root, BaseRefreshView baseRefreshInteract, boolean autoRefresh) {

        refreshFrame = root.findViewById(R.id.global_refresh_frame);
        refreshView = root.findViewById(R.id.global_refresh_view);
        refreshInteract = baseRefreshInteract;
        refreshAdapter = refreshInteract.getRecyclerAdapter();
        getView().setLayoutManager(getInteract().getLayoutManager());


        getFrame().setOnRefreshListener(this);
        // The frame's own load-more is kept off; paging uses the adapter footer, which is
        // registered only when the view allows load-more.
        getFrame().setEnableLoadMore(false);

        if(getInteract().canLoadMore())
            getAdapter().setOnLoadMoreListener(this, getView());

        if(autoRefresh)
            manualRefresh();
    }

    private void manualRefresh() {
        // Both gestures are disabled, the empty view shows its loading layout, and the view is
        // asked for fresh data; the retry button also comes here.
        fakeDisableFrame(fake_manual);// 手動刷新|加載數據自帶Loading動畫，不必顯示刷新動畫
        toggleEmptyStatus(1);
        getInteract().onRequestRefreshData();
    }

    private void toggleEmptyStatus(int status) {
        if(getAdapter() != null)
            AdapterHelpUtil.toggleEmptyStatus(getAdapter(), status);
    }

    public void doSomethingWhenInitAdapter(BaseQuickAdapter adapter) {

        // The layout is inflated without a parent, so its root layout params take effect only once
        // the adapter attaches it.
        View mEmptyView = LayoutInflater.from(getInteract().getContext()).inflate(R.layout.brvah_quick_view_empty, null);
        mEmptyView.findViewById(R.id.tv_failed_retry).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 試一試 的事件

                manualRefresh();
            }
        });

        // The view may adjust the empty view before the adapter receives it.
        getInteract().iWant2SetupAdapterEmptyView(new AdapterEmpty(mEmptyView));

        adapter.setEmptyView(mEmptyView);
    }
    @Override
    public void refreshComplete() {
        if (getFrame() != null)
            getFrame().finishRefresh();
    }

    @Override
    public void loadMoreComplete() {
        getAdapter().loadMoreComplete();
    }

    @Override
    public void refreshError() {
        if (getFrame() != null)
            getFrame().finishRefresh();
        // The empty view switches to its failed layout, whose retry button calls manualRefresh.
        toggleEmptyStatus(2);
    }

    @Override
    public void loadMoreError() {
        getAdapter().loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        getAdapter().loadMoreEnd();
    }

    public void resetAdapter() {
        // This repeats attach's wiring for the view's current adapter while reusing the frame and
        // RecyclerView found earlier.
        refreshAdapter = refreshInteract.getRecyclerAdapter();
        getView().setLayoutManager(getInteract().getLayoutManager());


        getFrame().setOnRefreshListener(this);
        getFrame().setEnableLoadMore(false);

        if(getInteract().canLoadMore())
            getAdapter().setOnLoadMoreListener(this, getView());

        if(isAutoLoadData)
            manualRefresh();
    }

    /**
     * Only resetAdapter reads this flag, and it defaults to true, so a reset reloads data unless
     * it is cleared.
     */
    boolean isAutoLoadData = true;
}
