/*
 * Model behind the feedback screen: submitFeedback forwards the three strings unchanged to the
 * Retrofit FeedbackApi service taken from the repository manager and returns its Observable.
 * Threading and subscription are left to FeedbackPresenter.
 */
package com.misaza.audiocutter.userCenter.model;

import android.app.Application;

import com.google.gson.Gson;
import com.misaza.audiocutter.feedback.api.FeedbackApi;
import com.misaza.audiocutter.feedback.contract.FeedbackModelContract;
import com.misaza.baseproject.BaseResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class FeedbackModel extends BaseModel implements FeedbackModelContract {

    /**
     * Package-private, like application below, so FeedbackModelMembersInjector can assign both
     * right after the constructor runs.
     */
    Gson gson;
    Application application;

    /**
     * Constructs a {@code BaseModel} that uses the given repository manager to manage the data.
     *
     * @param repositoryManager the repository manager
     */
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<Object>> submitFeedback(String content, String phone, String picList) {
        // Asks the repository manager for the service on every call.
        return mRepositoryManager.obtainRetrofitService(FeedbackApi.class).submitFeedback(content, phone, picList);
    }

}
