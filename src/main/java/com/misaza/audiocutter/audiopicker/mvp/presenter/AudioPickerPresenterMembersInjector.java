/*
 * Fills AudioPickerPresenter's package-private errorHandler, application and rxPermissions fields
 * on an existing presenter. injectMembers reads each provider once and assigns through the static
 * helpers, which AudioPickerPresenterFactory also calls directly; the helpers can write those
 * fields because they share the presenter's package.
 */
package com.misaza.audiocutter.audiopicker.mvp.presenter;

import android.app.Application;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioPickerPresenterMembersInjector implements MembersInjector<AudioPickerPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public AudioPickerPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(AudioPickerPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectErrorHandler(AudioPickerPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AudioPickerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxPermissions(AudioPickerPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
