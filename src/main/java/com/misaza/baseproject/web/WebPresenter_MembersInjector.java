package com.misaza.baseproject.web;

import b.b_2;

import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.mvp.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenter_MembersInjector<M extends a_2, V extends WebBaseView> implements b_2<WebPresenter<M, V>> {
  private final c.a.a_2<RxErrorHandler> mErrorHandlerAndMRxErrorHandlerProvider;

  public WebPresenter_MembersInjector(c.a.a_2<RxErrorHandler> mErrorHandlerAndMRxErrorHandlerProvider) {
    this.mErrorHandlerAndMRxErrorHandlerProvider = mErrorHandlerAndMRxErrorHandlerProvider;
  }

  public static <M extends a_2, V extends WebBaseView> b_2<WebPresenter<M, V>> create(c.a.a_2<RxErrorHandler> mErrorHandlerAndMRxErrorHandlerProvider) {
    return new WebPresenter_MembersInjector<>(mErrorHandlerAndMRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WebPresenter<M, V> instance) {
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, mErrorHandlerAndMRxErrorHandlerProvider.get());
    injectMErrorHandler(instance, mErrorHandlerAndMRxErrorHandlerProvider.get());
  }

  public static <M extends a_2, V extends WebBaseView> void injectMErrorHandler(
      WebPresenter<M, V> instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
