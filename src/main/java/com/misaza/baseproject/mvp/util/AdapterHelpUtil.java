/*
 * Sizes and switches the empty-state view of a BaseQuickAdapter. Both resize methods wait for the
 * empty view's next global layout pass, detach their listener through ApiUtil so the work runs
 * once, then set the empty view's height from a caller-given total. toggleEmptyStatus shows one of
 * three child layouts inside the empty view, chosen by a status code. The resize methods need the
 * empty view already set on the adapter, while toggleEmptyStatus returns early when it is null.
 */
package com.misaza.baseproject.mvp.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.degal.baseproject.R;

public class AdapterHelpUtil {


    /**
     * Height becomes screen height minus totalHeight, so a 1920 px screen with totalHeight 200
     * gives 1720 px.
     */
    public static void resizeAdapterEmptyViewUnHead(final BaseQuickAdapter adapter, final int totalHeight) {
        adapter.getEmptyView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so later layout passes, including the one set off
                // by setLayoutParams below, do not run this again.
                ApiUtil.removeGlobalLayoutListener(adapter.getEmptyView().getViewTreeObserver(), this);
                ViewGroup.LayoutParams mLayoutParams = adapter.getEmptyView().getLayoutParams();
                mLayoutParams.height = ScreenUtils.getScreenHeight() - totalHeight;
                adapter.getEmptyView().setLayoutParams(mLayoutParams);
            }
        });
    }
    public static void resizeAdapterEmptyView(final BaseQuickAdapter adapter, final int totalHeight) {
        adapter.getEmptyView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ApiUtil.removeGlobalLayoutListener(adapter.getEmptyView().getViewTreeObserver(),this);
                int height = adapter.getHeaderLayout().getHeight();
                int[] location = {0, 0};
                adapter.getHeaderLayout().getLocationOnScreen(location);
                ViewGroup.LayoutParams mLayoutParams = adapter.getEmptyView().getLayoutParams();
                // The header layout's height is measured after layout, so totalHeight 1500 with a
                // 300 px header gives an empty view of 1200 px.
                mLayoutParams.height = totalHeight - height;
                adapter.getEmptyView().setLayoutParams(mLayoutParams);
            }
        });
    }

    public static void toggleEmptyStatus(BaseQuickAdapter adapter, int status) {
        if (adapter.getEmptyView() == null)
            return;
        View failedLayout = adapter.getEmptyView().findViewById(R.id.ly_empty_failed);
        View loadingLayout = adapter.getEmptyView().findViewById(R.id.ly_empty_loading);
        View nothingLayout = adapter.getEmptyView().findViewById(R.id.ly_empty_noting);
        // Status 2 shows the failed layout, 1 the loading layout and 0 the nothing layout; any
        // other value hides all three. Hidden layouts use INVISIBLE, so they still take up space.
        if (status == 2)
            failedLayout.setVisibility(View.VISIBLE);
        else
            failedLayout.setVisibility(View.INVISIBLE);

        if (status == 1)
            loadingLayout.setVisibility(View.VISIBLE);
        else
            loadingLayout.setVisibility(View.INVISIBLE);

        if (status == 0)
            nothingLayout.setVisibility(View.VISIBLE);
        else
            nothingLayout.setVisibility(View.INVISIBLE);
    }
}
