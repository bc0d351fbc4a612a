/*
 * Builds AudioListPresenter instances for Dagger. Each get() constructs a presenter from the model
 * and view providers, then sets BasePresenter's error handler and the presenter's own
 * rxPermissions, errorHandler and application fields through the static injector helpers. Nothing
 * is cached, so every call yields a new presenter and queries every provider again.
 */
package com.misaza.audiocutter.audiopicker.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.contract.AudioListViewContract;
import com.misaza.audiocutter.contract.AudioListModelContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioListPresenterFactory implements Factory<AudioListPresenter> {
  private final Provider<AudioListModelContract> modelProvider;

  private final Provider<AudioListViewContract> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; none is read until get() or newInstance runs.
   */
  public AudioListPresenterFactory(
      Provider<AudioListModelContract> modelProvider,
      Provider<AudioListViewContract> rootViewProvider,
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
  public AudioListPresenter get() {
    return newInstance(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        rxPermissionsProvider,
        applicationProvider);
  }

  /**
   * Static counterpart of the constructor; it wraps the providers without reading them.
   */
  public static AudioListPresenterFactory create(
      Provider<AudioListModelContract> modelProvider,
      Provider<AudioListViewContract> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Application> applicationProvider) {
    return new AudioListPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        rxPermissionsProvider,
        applicationProvider);
  }

  /**
   * Field injection happens right after construction and before the instance is returned, so a
   * presenter from here already has application set when getLocalAudios runs.
   * errorHandlerProvider.get() is called twice, once for BasePresenter's mRxErrorHandler and once
   * for the subclass field, so both hold the same object only if that provider returns a shared
   * one.
   */
  public static AudioListPresenter newInstance(
      Provider<AudioListModelContract> modelProvider,
      Provider<AudioListViewContract> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Application> applicationProvider) {
    AudioListPresenter instance = new AudioListPresenter(modelProvider.get(), rootViewProvider.get());
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    AudioListPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    AudioListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AudioListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
