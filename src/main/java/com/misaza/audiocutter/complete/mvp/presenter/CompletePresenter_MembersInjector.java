/*
 * Static setters that fill CompletePresenter's package-private fields after construction; each
 * writes its value without any check, so all three must run before the presenter requests
 * permissions or reads strings.
 */
package com.misaza.audiocutter.complete.mvp.presenter;

import android.app.Application;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompletePresenter_MembersInjector {
  public static void injectApplication(CompletePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(CompletePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRxPermissions(CompletePresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
