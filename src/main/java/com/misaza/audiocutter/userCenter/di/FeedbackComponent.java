package com.misaza.audiocutter.userCenter.di;

import com.misaza.audiocutter.feedback.contract.FeedbackPresenter2;
import com.misaza.audiocutter.userCenter.mvp.view.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Its builder demands both the presenter module and the parent component before build().
 */
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    interface Builder {

        Builder setFeedbackModule(FeedbackPresenter2 feedbackModule);

        Builder setAppComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
