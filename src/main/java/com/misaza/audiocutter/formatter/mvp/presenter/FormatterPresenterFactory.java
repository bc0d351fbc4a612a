package com.misaza.audiocutter.formatter.mvp.presenter;

import b.c.b_2;

import com.misaza.audiocutter.fade.mvp.contract2.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.contract2.FadeViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new presenter, pulling fresh values from all three providers.
 */
public final class FormatterPresenterFactory implements b_2<FormatterPresenter> {
    private final c.a.a_2<FadeModelContract> modelProvider;
    private final c.a.a_2<FadeViewContract> viewProvider;
    private final c.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

    public FormatterPresenterFactory(c.a.a_2<FadeModelContract> modelProvider,
                                     c.a.a_2<FadeViewContract> viewProvider,
                                     c.a.a_2<RxErrorHandler> rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static FormatterPresenterFactory create(c.a.a_2<FadeModelContract> modelProvider,
                                                   c.a.a_2<FadeViewContract> viewProvider,
                                                   c.a.a_2<RxErrorHandler> rxErrorHandlerProvider) {
        // create only stores the providers; no presenter is built until get() or newInstance runs.
        return new FormatterPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
    }

    public static FormatterPresenter newInstance(c.a.a_2<FadeModelContract> modelProvider,
                                                 c.a.a_2<FadeViewContract> viewProvider,
                                                 c.a.a_2<RxErrorHandler> rxErrorHandlerProvider) {
        // The error handler is injected as a member after construction, so it is not yet set while
        // the constructor runs.
        FormatterPresenter result = new FormatterPresenter(modelProvider.get(), viewProvider.get());
        BasePresenter_MembersInjector.injectMRxErrorHandler(result, rxErrorHandlerProvider.get());
        return result;
    }

    @Override
    public FormatterPresenter get() {
        // Delegates to newInstance so both paths build and inject the presenter the same way.
        return newInstance(modelProvider, viewProvider, rxErrorHandlerProvider);
    }
}
