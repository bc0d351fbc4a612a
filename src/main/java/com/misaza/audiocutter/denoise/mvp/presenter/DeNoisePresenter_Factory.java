package com.misaza.audiocutter.denoise.mvp.presenter;

import android.app.Application;

import b.c.b_2;

import c.a.a_2;

import com.misaza.audiocutter.denoise.mvp.contract.PermissionContract;
import com.misaza.audiocutter.denoise.mvp.contract.PermissionView;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds DeNoisePresenter with its constructor arguments and then injects its fields.
 */
public final class DeNoisePresenter_Factory implements b_2<DeNoisePresenter> {
  private final a_2<PermissionContract> denoiseModelProvider;

  private final a_2<PermissionView> rootViewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  public DeNoisePresenter_Factory(a_2<PermissionContract> denoiseModelProvider,
      a_2<PermissionView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<RxPermissions> rxPermissionsProvider) {
    this.denoiseModelProvider = denoiseModelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public DeNoisePresenter get() {
    // A new presenter is created on every get call; nothing is cached.
    return newInstance(denoiseModelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, rxPermissionsProvider);
  }

  public static DeNoisePresenter_Factory create(
      a_2<PermissionContract> denoiseModelProvider,
      a_2<PermissionView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<RxPermissions> rxPermissionsProvider) {
    return new DeNoisePresenter_Factory(denoiseModelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, rxPermissionsProvider);
  }

  public static DeNoisePresenter newInstance(a_2<PermissionContract> denoiseModelProvider,
      a_2<PermissionView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<RxPermissions> rxPermissionsProvider) {
    // Fields are set after construction, so application, rxPermissions and both error handlers are
    // null inside the constructor.
    DeNoisePresenter instance = new DeNoisePresenter(denoiseModelProvider.get(), rootViewProvider.get());
    // The same error handler provider feeds both the base field mRxErrorHandler and this class's
    // rxErrorHandler; denoiseAudio uses the first, the permission requests the second.
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    DeNoisePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DeNoisePresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    DeNoisePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
