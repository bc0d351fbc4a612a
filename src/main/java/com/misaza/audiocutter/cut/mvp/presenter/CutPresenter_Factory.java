package com.misaza.audiocutter.cut.mvp.presenter;

import b.c.b_2;

import c.a.a_2;

import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CutPresenter_Factory implements b_2<CutPresenter> {
  private final a_2<CutModelContract> modelProvider;

  private final a_2<CutViewContract> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public CutPresenter_Factory(a_2<CutModelContract> modelProvider,
      a_2<CutViewContract> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CutPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CutPresenter_Factory create(a_2<CutModelContract> modelProvider,
      a_2<CutViewContract> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new CutPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter with the given model and view, then injects the RxErrorHandler. The
   * subscriber in cut reads that handler, so it must be set before cut runs.
   */
  public static CutPresenter newInstance(a_2<CutModelContract> modelProvider,
      a_2<CutViewContract> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    CutPresenter instance = new CutPresenter(modelProvider.get(), viewProvider.get());
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
