/*
 * Creates FormatterPresenter instances from three providers: newInstance pulls a model and a view,
 * builds the presenter with them, then hands it an RxErrorHandler in a separate step after
 * construction. get delegates to newInstance, so each call yields a new presenter and queries
 * every provider again.
 */
package com.misaza.audiocutter.formatter.mvp.presenter;

import dagger.internal.Factory;

import com.misaza.audiocutter.formatter.mvp.contract.FormatterModelContract;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FormatterPresenterFactory implements Factory<FormatterPresenter> {
    /**
     * The providers are kept instead of their values, so nothing is resolved until get or
     * newInstance runs.
     */
    private final javax.inject.Provider<FormatterModelContract> modelProvider;
    private final javax.inject.Provider<FormatterViewContract> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    public FormatterPresenterFactory(javax.inject.Provider<FormatterModelContract> modelProvider,
                                     javax.inject.Provider<FormatterViewContract> viewProvider,
                                     javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static FormatterPresenterFactory create(javax.inject.Provider<FormatterModelContract> modelProvider,
                                                   javax.inject.Provider<FormatterViewContract> viewProvider,
                                                   javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider) {
        // This only wraps the providers; no presenter is built until get is called.
        return new FormatterPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    public static FormatterPresenter newInstance(javax.inject.Provider<FormatterModelContract> modelProvider,
                                                 javax.inject.Provider<FormatterViewContract> viewProvider,
                                                 javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider) {
        FormatterPresenter result = new FormatterPresenter(modelProvider.get(), viewProvider.get());
        // The error handler is set only after the constructor returns, so the presenter's
        // constructor cannot rely on it.
        BasePresenter_MembersInjector.injectMRxErrorHandler(result, rxErrorHandlerProvider.get());
        return result;
    }

    @Override
    public FormatterPresenter get() {
        return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider);
    }
}
