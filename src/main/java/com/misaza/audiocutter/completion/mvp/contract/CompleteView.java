/*
 * View contract for the completion screen, adding a permission dialog and access to the hosting
 * activity.
 */
package com.misaza.audiocutter.completion.mvp.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

public interface CompleteView extends BaseView {
    /**
     * 显示权限不足对话框
     */
    void showNoPermissonDialog(String title, String content);

    /**
     * Must return a FragmentActivity for RxPermissions creation to succeed.
     */
    Activity getActivity();
}
