package com.misaza.audiocutter.feedback.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

public interface MyProductView extends BaseView {
    /**
     * Must return a FragmentActivity, since MyProductModule casts it to build RxPermissions.
     */
    Activity getActivity();
}
