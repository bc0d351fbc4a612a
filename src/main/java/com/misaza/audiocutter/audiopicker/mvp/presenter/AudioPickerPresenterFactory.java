/*
 * Builds AudioPickerPresenter for Dagger. get() constructs the presenter through newInstance with
 * the current model and view, then sets BasePresenter's error handler and the presenter's
 * errorHandler, rxPermissions and application fields. Unlike the list presenter factory,
 * newInstance here takes plain values and injects no fields, so a presenter made by newInstance
 * alone has null rxPermissions and errorHandler.
 */
package com.misaza.audiocutter.audiopicker.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.contract.AudioPickerModelContract;
import com.misaza.audiocutter.contract.AudioPickerViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioPickerPresenterFactory implements Factory<AudioPickerPresenter> {
  private final Provider<AudioPickerModelContract> modelProvider;

  private final Provider<AudioPickerViewContract> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Application> applicationProvider;

  public AudioPickerPresenterFactory(
      Provider<AudioPickerModelContract> modelProvider,
      Provider<AudioPickerViewContract> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioPickerPresenter get() {
    // Injection must follow construction and finish before return, because requestPermissions
    // hands rxPermissions and errorHandler directly to PermissionUtil.
    AudioPickerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    AudioPickerPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AudioPickerPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    AudioPickerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Plain construction only; callers using this directly must set the fields themselves.
   */
  public static AudioPickerPresenter newInstance(
      AudioPickerModelContract model,
      AudioPickerViewContract rootView) {
    return new AudioPickerPresenter(model, rootView);
  }
}
