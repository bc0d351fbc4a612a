/*
 * Presenter for the feedback screen: submitFeedback subscribes to the model's request and drives
 * the view through a loading indicator. It then either requests permissions when a response
 * arrives or shows an error message on failure. The four package-private fields are filled by
 * FeedbackPresenterMembersInjector after construction, and onDestroy clears application.
 */
package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.R;
import com.misaza.audiocutter.feedback.contract.FeedbackModelContract;
import com.misaza.audiocutter.feedback.contract.FeedbackViewContract;
import com.misaza.baseproject.BaseResponse;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FeedbackPresenter extends BasePresenter<FeedbackModelContract, FeedbackViewContract> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public FeedbackPresenter(FeedbackModelContract model, FeedbackViewContract rootView) {
        super(model, rootView);
    }

    /**
     * The request runs on the io scheduler and callbacks come on the main thread. RxLifecycleUtils.b ties the
     * subscription to the view's lifecycle.
     */
    public void submitFeedback(String content, String phone, String picList) {
        mModel.submitFeedback(content, phone, picList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs synchronously on the thread that called submitFeedback,
                        // before the io work is scheduled, so the loading indicator appears at
                        // once.
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The response body is not inspected: any emitted response leads to
                        // requestPermissions, and the indicator stays up until onComplete follows.
                        mRootView.requestPermissions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every kind of failure gets the same respond_null text, read through
                        // application.
                        mRootView.hideLoading();
                        mRootView.showMessage(application.getString(R.string.respond_null));
                    }

                    @Override
                    public void onComplete() {
                        mRootView.hideLoading();
                    }


                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the Application reference is not held past this
        // presenter's life.
        this.application = null;
    }
}
