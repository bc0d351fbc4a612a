/*
 * Base fragment for a pull-to-refresh list. It inflates default_refresh_layout, hands the root
 * view and itself to a RefreshHelpUtil, and forwards refresh and load-more requests to the
 * presenter. The presenter reports back through the BaseRefreshView callbacks, which this class
 * passes on to the same helper. The adapter is created lazily and bound to the RecyclerView on
 * first use, and it can be rebuilt on demand.
 */
package com.misaza.baseproject.mvp.fragment;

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

public abstract class BaseRefreshFragment<P extends BaseRefreshPresenter> extends BaseExtendableFragment<P> implements BaseRefreshView {

	RefreshHelpUtil defaultEvent = new RefreshHelpUtil();
	BaseQuickAdapter baseRecyclerAdapter;
	/**
	 * Set by reSetAdapter and cleared by the next getRecyclerAdapter call once that call has
	 * rebuilt the adapter.
	 */
	boolean isResetAdapter = false;

	@Override
	protected int getContentView() {
		return R.layout.default_refresh_layout;
	}

	protected RecyclerView getRefreshView() {
		// Looks up a fixed id in mRootView on each call, so it only works while the root view
		// exists.
		return mRootView.findViewById(R.id.global_refresh_view);
	}

	protected SmartRefreshLayout getRefreshFrame() {
		return mRootView.findViewById(R.id.global_refresh_frame);
	}

	public boolean isAutoLoadata() {
		return true;
	}

	@Override
	protected final void afterViewInflate(Bundle savedInstanceState) {
		// Final, so every subclass gets the helper wired to this root view; subclasses steer it
		// through isAutoLoadata and the BaseRefreshView overrides.
		defaultEvent.attachViewFromRoot(mRootView, this, isAutoLoadata());
	}

	@Override
	public boolean canRefresh() {
		return true;
	}

	@Override
	public void onRequestRefreshData() {
		mPresenter.requestRefreshData();

	}

	@Override
	public boolean canLoadMore() {
		return true;
	}

	@Override
	public abstract void initData(@Nullable Bundle savedInstanceState);

	@Override
	public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

	@Override
	public abstract void setData(@Nullable Object data);

	@Override
	public abstract void showMessage(@NonNull String message);

	@Override
	public void onRequestLoadMoreData() {
		mPresenter.requestLoadMoreData();
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(getContext());
	}


	public QueryParams getQueryParams() {
		return mPresenter.getQuery();
	}


	@Override
	public BaseQuickAdapter getRecyclerAdapter() {
		// The first call creates the adapter, binds it and lets the helper set it up. A null
		// result leaves the cache empty, so the next call tries again.
		if (baseRecyclerAdapter == null) {
			baseRecyclerAdapter = createAdapterIfNoExist();
			if (baseRecyclerAdapter != null) {
				baseRecyclerAdapter.bindToRecyclerView(getRefreshView());
				defaultEvent.doSomethingWhenInitAdapter(baseRecyclerAdapter);
			}
		}
		// After reSetAdapter the adapter is built and bound once more, even if the block above
		// just made one, and then the flag is cleared.
		if (isResetAdapter) {
			baseRecyclerAdapter = createAdapterIfNoExist();
			if (baseRecyclerAdapter != null) {
				baseRecyclerAdapter.bindToRecyclerView(getRefreshView());
				defaultEvent.doSomethingWhenInitAdapter(baseRecyclerAdapter);
			}
			isResetAdapter = false;
		}
		return baseRecyclerAdapter;
	}

	@Override
	public <T> void itemClick(T data) {

	}

	@Override
	public void iWant2SetupAdapterEmptyView(AdapterEmpty empty) {

	}

	@Override
	public void itemClick(int position) {

	}

	@Override
	public void longClick(long position) {

	}

	public void reSetAdapter(){
		// The new adapter appears only on the next getRecyclerAdapter call.
		isResetAdapter = true;
		defaultEvent.resetAdapter();
	}

	@Override
	public void refreshError() {
		defaultEvent.refreshError();
	}

	@Override
	public void loadMoreError() {
		defaultEvent.loadMoreError();
	}

	@Override
	public void refreshComplete() {
		defaultEvent.refreshComplete();
	}

	@Override
	public void loadMoreComplete() {
		defaultEvent.loadMoreComplete();
	}

	@Override
	public void loadMoreEnd() {
		defaultEvent.loadMoreEnd();
	}


	@Override
	public void onDataActionComplete(boolean hasMore, boolean isDropMode) {
		defaultEvent.onDataActionComplete(hasMore, isDropMode);
	}

	//子类重写是否显示加载结束
	@Override
	public boolean visibleLoadMoreEnd() {
		return true;
	}

	@Override
	public boolean fakeLoadMoreEndVisible() {
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared after super, so a recreated view builds and binds a fresh adapter instead of
		// reusing the one tied to the old RecyclerView.
		baseRecyclerAdapter = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
