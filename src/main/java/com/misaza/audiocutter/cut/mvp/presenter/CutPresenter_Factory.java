/*
 * Builds CutPresenter instances for dependency injection from providers of the model, the view and
 * the error handler. get delegates to newInstance, which constructs the presenter from the model
 * and view, then sets its RxErrorHandler through BasePresenter_MembersInjector before returning
 * it.
 */
package com.misaza.audiocutter.cut.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CutPresenter_Factory implements Factory<CutPresenter> {
  private final Provider<CutModelContract> modelProvider;

  private final Provider<CutViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CutPresenter_Factory(Provider<CutModelContract> modelProvider,
      Provider<CutViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CutPresenter get() {
    // Each call queries every provider again and returns a new presenter.
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CutPresenter_Factory create(Provider<CutModelContract> modelProvider,
      Provider<CutViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new CutPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CutPresenter newInstance(Provider<CutModelContract> modelProvider,
      Provider<CutViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    CutPresenter instance = new CutPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set after the constructor runs, so it is absent during construction.
    // cut passes mRxErrorHandler to its subscriber, so this step must happen before cut is called.
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
