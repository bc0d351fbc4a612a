package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.R;
import com.misaza.audiocutter.feedback.contract.FeedbackModel2;
import com.misaza.audiocutter.feedback.contract.FeedbackPresenter2;
import com.misaza.baseproject.BaseResponse;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.f;
import com.jess.arms.e.g;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The injected fields are set only after construction, so none of them may be used from the
 * constructor.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackModel2, FeedbackPresenter2> {
    RxErrorHandler errorHandler;
    Application application;
    c_2 imageLoader;
    f appManager;

    public FeedbackPresenter(FeedbackModel2 model, FeedbackPresenter2 rootView) {
        super(model, rootView);
    }

    /**
     * The request runs on the io scheduler and callbacks come on the main thread. g.b ties the
     * subscription to the view's lifecycle.
     */
    public void submitFeedback(String content, String phone, String picList) {
        mModel.submitFeedback(content, phone, picList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(g.b(mRootView))
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // A reply calls requestPermissions on the view, whatever the body of the
                        // response.
                        mRootView.requestPermissions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden on both the error and complete paths, because only one
                        // of them ever runs.
                        mRootView.hideLoading();
                        // Reads application, so this callback must not run after onDestroy has
                        // cleared it.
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
        this.application = null;
    }
}
