/*
 * Model-side contract for sending feedback, returning the same Observable shape as
 * FeedbackApi.submitFeedback.
 */
package com.misaza.audiocutter.feedback.contract;

import com.misaza.baseproject.BaseResponse;

import io.reactivex.Observable;

public interface FeedbackModelContract extends com.jess.arms.mvp.IModel {
    Observable<BaseResponse<Object>> submitFeedback(String appName, String feedback, String contact);
}
