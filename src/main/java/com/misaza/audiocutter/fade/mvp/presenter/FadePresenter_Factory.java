/*
 * Supplies FadePresenter instances through Dagger's Factory interface. Each get() asks the three
 * providers for a model, a view and an RxErrorHandler, and constructs the presenter with the model
 * and the view. It then sets the error handler through BasePresenter_MembersInjector. The handler
 * is therefore in place before the instance is returned and before applyFade subscribes with it.
 */
package com.misaza.audiocutter.fade.mvp.presenter;

import com.misaza.audiocutter.fade.mvp.contract.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.contract.FadeViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FadePresenter_Factory implements Factory<FadePresenter> {
    /**
     * Each of the three providers is queried once per get(), so each presenter receives whatever
     * its provider returns at that moment.
     */
    private final Provider<FadeModelContract> modelProvider;

    private final Provider<FadeViewContract> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public FadePresenter_Factory(
            Provider<FadeModelContract> modelProvider, Provider<FadeViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static FadePresenter_Factory create(
            Provider<FadeModelContract> modelProvider, Provider<FadeViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new FadePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    public static FadePresenter provideInstance(
            Provider<FadeModelContract> modelProvider, Provider<FadeViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        FadePresenter instance = new FadePresenter(modelProvider.get(), viewProvider.get());
        // The handler is injected after construction, so mRxErrorHandler is not yet set while the
        // constructor runs.
        BasePresenter_MembersInjector.injectMRxErrorHandler(instance, rxErrorHandlerProvider.get());
        return instance;
    }

    @Override
    public FadePresenter get() {
        // Each call builds a new presenter; nothing is cached here.
        return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider);
    }
}
