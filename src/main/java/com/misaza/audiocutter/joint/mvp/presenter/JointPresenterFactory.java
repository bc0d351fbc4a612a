/*
 * Dagger factory that builds a JointPresenter from the model and view providers. After
 * construction it sets the presenter's RxErrorHandler through BasePresenter_MembersInjector. Every
 * get() draws fresh values from all three providers, so a new presenter is produced on each call.
 */
package com.misaza.audiocutter.joint.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.misaza.audiocutter.joint.contract.JointModelContract;
import com.misaza.audiocutter.joint.contract.JointViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JointPresenterFactory implements Factory<JointPresenter> {
    private final Provider<JointModelContract> modelProvider;
    private final Provider<JointViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public JointPresenterFactory(Provider<JointModelContract> modelProvider,
                                 Provider<JointViewContract> viewProvider,
                                 Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static JointPresenterFactory create(Provider<JointModelContract> modelProvider,
                                               Provider<JointViewContract> viewProvider,
                                               Provider<RxErrorHandler> errorHandlerProvider) {
        return new JointPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Construction and field injection stay in one static method, so a presenter built by any path
     * gets the same two steps in the same order.
     */
    public static JointPresenter newPresenter(Provider<JointModelContract> modelProvider,
                                              Provider<JointViewContract> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider) {
        JointPresenter presenter = new JointPresenter(modelProvider.get(), viewProvider.get());
        // The handler is set only after the constructor returns, so mRxErrorHandler is unset while
        // the constructor runs. The cut and join pipelines read it only when they subscribe, later
        // on.
        BasePresenter_MembersInjector.injectMRxErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public JointPresenter get() {
        // No instance is cached; each call returns a separate presenter.
        return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
