/*
 * Assigns MainPresenter's package-visible fields directly, with one static method per field, each
 * overwriting the field on the given instance. buildSectionList, showExitDialog and
 * openVideoPicker read application, so injectApplication has to run before any of them.
 */
package com.misaza.audiocutter.main.mvp.presenter;

import android.app.Application;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector implements dagger.MembersInjector<MainPresenter> {
  /** Nothing to inject here: DaggerMainComponent calls the static methods below. */
  @Override
  public void injectMembers(MainPresenter instance) {
  }

  public static void injectRxPermissions(MainPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
