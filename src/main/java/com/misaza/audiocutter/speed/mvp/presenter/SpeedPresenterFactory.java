/*
 * Builds SpeedPresenter instances: newInstance pulls the model and view from their providers,
 * constructs the presenter, then sets its RxErrorHandler through BasePresenter_MembersInjector,
 * because the handler is not a constructor argument. get() simply calls newInstance, so every
 * request yields a fresh presenter and re-queries all three providers.
 */
package com.misaza.audiocutter.speed.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.misaza.audiocutter.speed.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.speed.mvp.contract.SpeedViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeedPresenterFactory implements Factory<SpeedPresenter> {
    private final Provider<SpeedModelContract> modelProvider;

    private final Provider<SpeedViewContract> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public SpeedPresenterFactory(Provider<SpeedModelContract> modelProvider, Provider<SpeedViewContract> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static SpeedPresenterFactory create(Provider<SpeedModelContract> modelProvider, Provider<SpeedViewContract> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new SpeedPresenterFactory(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }

    /**
     * Construction and injection must happen in this order; changeSpeed subscribes an
     * ErrorHandleSubscriber built from mRxErrorHandler, so the handler has to be set before the
     * presenter is used.
     */
    public static SpeedPresenter newInstance(Provider<SpeedModelContract> modelProvider, Provider<SpeedViewContract> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        SpeedPresenter instance = new SpeedPresenter(modelProvider.get(), rootViewProvider.get());
        BasePresenter_MembersInjector.injectMRxErrorHandler(instance, mErrorHandlerProvider.get());
        return instance;
    }

    @Override
    public SpeedPresenter get() {
        // Returns a new presenter on each call with no caching.
        return newInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
    }
}
