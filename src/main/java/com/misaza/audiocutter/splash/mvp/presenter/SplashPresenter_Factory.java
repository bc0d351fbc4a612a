/*
 * Builds a SplashPresenter for Dagger. It constructs the presenter with a model and a view, then
 * fills its fields in a fixed order through BasePresenter_MembersInjector and
 * SplashPresenter_MembersInjector. The error-handler provider is queried twice: once for the base
 * class's handler and once for the presenter's own errorHandler field. Whether both receive the
 * same object therefore depends on how that provider is scoped. Each get() queries every provider
 * anew and returns a new presenter.
 */
package com.misaza.audiocutter.splash.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.splash.contract.SplashModelContract;
import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * There is one provider per constructor argument or injected field. They are only stored here
   * and are first queried in get().
   */
  private final Provider<SplashModelContract> modelProvider;

  private final Provider<SplashViewContract> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SplashPresenter_Factory(Provider<SplashModelContract> modelProvider,
      Provider<SplashViewContract> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Passes the providers rather than their values, so each presenter gets fresh lookups.
    return newInstance(modelProvider, rootViewProvider, errorHandlerProvider, rxPermissionsProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SplashPresenter_Factory create(Provider<SplashModelContract> modelProvider,
      Provider<SplashViewContract> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static entry point equivalent to calling the constructor.
    return new SplashPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, rxPermissionsProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SplashPresenter newInstance(Provider<SplashModelContract> modelProvider,
      Provider<SplashViewContract> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Constructor arguments come first, because the field setters need an existing instance.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), rootViewProvider.get());
    // The base class field is set before the subclass fields, matching the parent-first order of
    // field injection.
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    SplashPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
