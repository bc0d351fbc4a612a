package com.misaza.audiocutter.joint.mvp.presenter;

import b.c.b_2;

import c.a.a_2;

import com.misaza.audiocutter.merge.mvp.contract.MergeModelContract;
import com.misaza.audiocutter.merge.mvp.contract.MergeViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new JointPresenter on every get(), wired to the merge contracts rather than the joint
 * ones.
 */
public final class JointPresenterFactory implements b_2<JointPresenter> {
    private final a_2<MergeModelContract> modelProvider;
    private final a_2<MergeViewContract> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public JointPresenterFactory(a_2<MergeModelContract> modelProvider,
                                 a_2<MergeViewContract> viewProvider,
                                 a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static JointPresenterFactory create(a_2<MergeModelContract> modelProvider,
                                               a_2<MergeViewContract> viewProvider,
                                               a_2<RxErrorHandler> errorHandlerProvider) {
        return new JointPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static JointPresenter newPresenter(a_2<MergeModelContract> modelProvider,
                                              a_2<MergeViewContract> viewProvider,
                                              a_2<RxErrorHandler> errorHandlerProvider) {
        JointPresenter presenter = new JointPresenter(modelProvider.get(), viewProvider.get());
        // The error handler is injected after construction because the subscribers in
        // JointPresenter need mRxErrorHandler. It must be set before any cut or merge call is
        // made.
        BasePresenter_MembersInjector.injectMRxErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public JointPresenter get() {
        return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
