package com.misaza.audiocutter.feedback.contract;

public interface FeedbackPresenter2 extends com.jess.arms.mvp.c_2 {
    /**
     * Entry point for the permission request. The behaviour lives in the implementation.
     */
    void requestPermissions();
}
