/*
 * View contract for the feedback screen, adding a permission request.
 */
package com.misaza.audiocutter.feedback.contract;

public interface FeedbackViewContract extends com.jess.arms.mvp.IView {
    void requestPermissions();
}
