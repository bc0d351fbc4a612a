/*
 * List activity that implements BaseRefreshView by handing UI updates to a RefreshHelpUtil and
 * data requests to its BaseRefreshPresenter. initData attaches the helper to the content frame.
 * From then on the onRequest callbacks call the presenter, and the outcome calls such as
 * refreshComplete or loadMoreEnd go back to the helper. The default layout must provide
 * global_refresh_frame and global_refresh_view.
 */
package com.misaza.baseproject.mvp.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.degal.baseproject.R;
import com.misaza.baseproject.mvp.QueryParams;
import com.misaza.baseproject.mvp.adapter.AdapterEmpty;
import com.misaza.baseproject.mvp.presenter.BaseRefreshPresenter;
import com.misaza.baseproject.mvp.util.RefreshHelpUtil;
import com.misaza.baseproject.mvp.view.BaseRefreshView;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshActivity<P extends BaseRefreshPresenter> extends BaseExtendableActivity<P> implements BaseRefreshView {
    /**
     * Created lazily by getRecyclerAdapter and kept for the activity's life.
     */
    BaseQuickAdapter baseRecyclerAdapter;
    RefreshHelpUtil defaultEvent = new RefreshHelpUtil();

    /**
     * By default both refresh and load more are allowed; subclasses override either method to turn
     * it off.
     */
    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean fakeLoadMoreEndVisible() {
        return false;
    }

    /**
     * Returns a new LinearLayoutManager on every call; a LinearLayoutManager defaults to vertical
     * orientation.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Reads the presenter's query, so the presenter must be injected first.
     */
    public QueryParams getQueryParams() {
        return this.mPresenter.getQuery();
    }

    /**
     * Creates the adapter on first use, binds it to global_refresh_view and lets the helper set it
     * up. If createAdapterIfNoExist returns null, nothing is stored and the next call tries again.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        if (this.baseRecyclerAdapter == null) {
            this.baseRecyclerAdapter = createAdapterIfNoExist();
            BaseQuickAdapter baseQuickAdapter = this.baseRecyclerAdapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.bindToRecyclerView(getRefreshView());
                this.defaultEvent.doSomethingWhenInitAdapter(this.baseRecyclerAdapter);
            }
        }
        return this.baseRecyclerAdapter;
    }

    protected SmartRefreshLayout getRefreshFrame() {
        return findViewById(R.id.global_refresh_frame);
    }

    protected RecyclerView getRefreshView() {
        return findViewById(R.id.global_refresh_view);
    }

    @Override
    public void iWant2SetupAdapterEmptyView(AdapterEmpty adapterEmpty) {
    }

    /**
     * Attaches the helper under the android.R.id.content frame, passing this activity as the view
     * and isAutoLoadata() as the autoLoadData flag.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.defaultEvent.attachViewFromRoot(getContentParent(), this, isAutoLoadata());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.default_refresh_layout;
    }

    public boolean isAutoLoadata() {
        return true;
    }

    @Override
    public void itemClick(int position) {
    }

    @Override
    public <T> void itemClick(T t) {
    }

    @Override
    public void loadMoreComplete() {
        this.defaultEvent.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        this.defaultEvent.loadMoreEnd();
    }

    @Override
    public void loadMoreError() {
        this.defaultEvent.loadMoreError();
    }

    @Override
    public void onDataActionComplete(boolean emptyVisible, boolean clearNow) {
        this.defaultEvent.onDataActionComplete(emptyVisible, clearNow);
    }

    /**
     * Both request callbacks delegate to the presenter without touching the adapter.
     */
    @Override
    public void onRequestLoadMoreData() {
        this.mPresenter.requestLoadMoreData();
    }

    @Override
    public void onRequestRefreshData() {
        this.mPresenter.requestRefreshData();
    }

    @Override
    public void refreshComplete() {
        this.defaultEvent.refreshComplete();
    }

    @Override
    public void refreshError() {
        this.defaultEvent.refreshError();
    }

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    @Override
    public abstract void showMessage(@NonNull String message);

    /**
     * Returns true by default, unlike fakeLoadMoreEndVisible, which returns false.
     */
    @Override
    public boolean visibleLoadMoreEnd() {
        return true;
    }
}
