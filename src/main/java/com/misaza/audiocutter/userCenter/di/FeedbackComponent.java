/*
 * Declares how the feedback graph is built: a view contract and the app-level component, then
 * injection into FeedbackActivity.
 */
package com.misaza.audiocutter.userCenter.di;

import com.misaza.audiocutter.feedback.contract.FeedbackViewContract;
import com.misaza.audiocutter.userCenter.mvp.view.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;

public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    interface Builder {

        Builder setFeedbackView(FeedbackViewContract feedbackView);

        Builder setAppComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
