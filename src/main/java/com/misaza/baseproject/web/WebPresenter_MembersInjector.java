/*
 * Fills a WebPresenter's RxErrorHandler fields after construction: injectMembers sets the base
 * presenter's handler through BasePresenter_MembersInjector, then this class's own mErrorHandler.
 */
package com.misaza.baseproject.web;

import dagger.MembersInjector;

import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.mvp.IModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenter_MembersInjector<M extends IModel, V extends WebBaseView> implements MembersInjector<WebPresenter<M, V>> {
  /**
   * One provider feeds both fields, but get() is called once per field, so the two fields hold the
   * same instance only if the provider returns the same object each time.
   */
  private final javax.inject.Provider<RxErrorHandler> mErrorHandlerAndMRxErrorHandlerProvider;

  public WebPresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> mErrorHandlerAndMRxErrorHandlerProvider) {
    this.mErrorHandlerAndMRxErrorHandlerProvider = mErrorHandlerAndMRxErrorHandlerProvider;
  }

  public static <M extends IModel, V extends WebBaseView> MembersInjector<WebPresenter<M, V>> create(javax.inject.Provider<RxErrorHandler> mErrorHandlerAndMRxErrorHandlerProvider) {
    return new WebPresenter_MembersInjector<>(mErrorHandlerAndMRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WebPresenter<M, V> instance) {
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, mErrorHandlerAndMRxErrorHandlerProvider.get());
    injectMErrorHandler(instance, mErrorHandlerAndMRxErrorHandlerProvider.get());
  }

  public static <M extends IModel, V extends WebBaseView> void injectMErrorHandler(
      WebPresenter<M, V> instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
