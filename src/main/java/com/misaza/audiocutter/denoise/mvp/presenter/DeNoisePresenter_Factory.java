/*
 * Dagger factory that builds a DeNoisePresenter on each get call. The model and view go to the
 * constructor; the error handler, Application and RxPermissions are injected afterwards as fields,
 * so none of them is available while the constructor runs.
 */
package com.misaza.audiocutter.denoise.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseModelContract;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeNoisePresenter_Factory implements Factory<DeNoisePresenter> {
  private final Provider<DeNoiseModelContract> denoiseModelProvider;

  private final Provider<DeNoiseViewContract> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public DeNoisePresenter_Factory(Provider<DeNoiseModelContract> denoiseModelProvider,
      Provider<DeNoiseViewContract> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.denoiseModelProvider = denoiseModelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public DeNoisePresenter get() {
    // Nothing is cached: each call constructs and injects a fresh presenter from the providers'
    // current values.
    return newInstance(denoiseModelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, rxPermissionsProvider);
  }

  /**
   * create only stores the providers; nothing is read from them until get.
   */
  public static DeNoisePresenter_Factory create(
      Provider<DeNoiseModelContract> denoiseModelProvider,
      Provider<DeNoiseViewContract> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new DeNoisePresenter_Factory(denoiseModelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, rxPermissionsProvider);
  }

  public static DeNoisePresenter newInstance(Provider<DeNoiseModelContract> denoiseModelProvider,
      Provider<DeNoiseViewContract> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    // Field injection must follow construction; the base class's mRxErrorHandler is set first,
    // then the presenter's own fields.
    DeNoisePresenter instance = new DeNoisePresenter(denoiseModelProvider.get(), rootViewProvider.get());
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    DeNoisePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeNoisePresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // errorHandlerProvider is read a second time here, so mRxErrorHandler and rxErrorHandler hold
    // the same object only if that provider returns one shared instance.
    DeNoisePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
