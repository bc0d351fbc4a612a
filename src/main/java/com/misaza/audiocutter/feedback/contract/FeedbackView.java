package com.misaza.audiocutter.feedback.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

public interface FeedbackView extends BaseView {
    /**
     * Must return a FragmentActivity, since FeedbackModule casts it to build RxPermissions.
     */
    Activity getActivity();
}
