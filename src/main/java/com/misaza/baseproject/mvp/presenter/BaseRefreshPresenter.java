/*
 * Adds paging on top of BasePresenter, with one QueryParams object tracking the page.
 * requestRefreshData and requestLoadMoreData move the page and then call the subclass's
 * getAdapterData to start the request. Results return through the BasePresenter hooks:
 * onDataSuccess commits the page, onDataOOrLSuccess replaces or appends adapter data by refresh
 * mode, and onErrorData rolls the page back. Each outcome ends with onDataActionComplete on the
 * view. Other request codes get no paging handling here.
 */
package com.misaza.baseproject.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.baseproject.BaseResponse;
import com.misaza.baseproject.Constants;
import com.misaza.baseproject.mvp.QueryParams;
import com.misaza.baseproject.mvp.view.BaseRefreshView;
import com.misaza.baseproject.network.exception.ApiException;
import com.jess.arms.mvp.IModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for paged lists: drives refresh and load more through query and routes results for
 * request code Constants.NetRequetFlag.DATA_REFRESH to the list view.
 */
public abstract class BaseRefreshPresenter<M extends IModel, V extends BaseRefreshView> extends BasePresenter<M, V> {
    /**
     * The initializer calls getQuery while query is still null, so the first QueryParams is
     * created there.
     */
    protected QueryParams query = getQuery();

    public BaseRefreshPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Subclasses issue the request for the given query and must use DATA_REFRESH as the request
     * code for the paging hooks to apply.
     */
    protected abstract void getAdapterData(QueryParams query);

    public QueryParams getQuery() {
        if (query == null)
            query = new QueryParams();
        return query;
    }

    protected void loadMoreDataFailed() {
        if (null != mRootView)
            mRootView.loadMoreError();
    }

    /**
     * Appends the page and uses its size to decide whether more pages exist. With a page size of
     * 10, a page of 10 calls loadMoreComplete and a page of 7 calls loadMoreEnd.
     */
    protected void loadMoreDataSuccess(List list) {
        if (null == mRootView) return;
        mRootView.getRecyclerAdapter().addData(list);
        if (list.size() < query.getSizePerPage()) {
            mRootView.loadMoreEnd();
        } else {
            mRootView.loadMoreComplete();
        }
    }

    @Override
    public void onDataOOrLSuccess(int requestCode, Object list) {
        // Null data is treated as an empty list, so a refresh that returns no data clears the
        // adapter.
        List result = new ArrayList();
        if (null != list) result = (List) list;
        switch (requestCode) {
            case Constants.NetRequetFlag.DATA_REFRESH:
                if (query.isRefreshMode()) {
                    refreshDataSuccess(result);
                } else {
                    loadMoreDataSuccess(result);
                }
                // The second argument is true only for a refresh shorter than one page, for
                // example 4 items with a page size of 10; load-more always passes false.
                if (null != mRootView)
                    mRootView.onDataActionComplete(true, query.isRefreshMode() && result.size() < query.getSizePerPage());
                break;
        }
    }

    @Override
    public void onDataSuccess(int requestCode, BaseResponse response) {
        super.onDataSuccess(requestCode, response);
        switch (requestCode) {
            case Constants.NetRequetFlag.DATA_REFRESH:
                // In the base request flow this runs before onDataOOrLSuccess, so the page is
                // committed before the data is applied.
                query.commitPage();
                break;
        }
    }

    @Override
    public void onErrorData(int requestCode, ApiException e) {
        super.onErrorData(requestCode, e);
        switch (requestCode) {
            case Constants.NetRequetFlag.DATA_REFRESH:
                // Undoes the pending page change before choosing which view error to show; the
                // mode is read after the rollback.
                query.rollbackPage();
                if (query.isRefreshMode()) {
                    refreshDataFailed();
                } else {
                    loadMoreDataFailed();
                }
                if (null != mRootView)
                    mRootView.onDataActionComplete(false, query.isRefreshMode());
                break;
        }
    }

    protected void refreshDataFailed() {
        if (null != mRootView)
            mRootView.refreshError();
    }


    List temp = new ArrayList();

    protected void refreshDataSuccess(List list) {
        if (null == mRootView) return;
        BaseQuickAdapter adapter = mRootView.getRecyclerAdapter();
        // Copies into a new list so the adapter does not hold the list it was given.
        temp = new ArrayList();
        temp.clear();
        temp.addAll(list);
        adapter.setNewData(temp);
        mRootView.refreshComplete();
    }

    public void requestLoadMoreData() {
        // Advances the page before the request; onDataSuccess then commits it or onErrorData rolls
        // it back.
        query.nextPage();
        getAdapterData(query);
    }

    public void requestRefreshData() {
        // Resets to the first page, which switches the query to refresh behaviour for the result
        // hooks.
        query.firstPage();
        getAdapterData(query);
    }
}
