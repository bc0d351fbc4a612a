/*
 * Static setters that write MyProductPresenter's package-private rxPermissions, errorHandler and
 * application fields directly, so this class must share the presenter's package.
 * MyProductPresenterFactory does not call them.
 */
package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProductPresenterMembersInjector implements dagger.MembersInjector<MyProductPresenter> {
  /** Nothing to inject here: the factory calls the static methods below. */
  @Override
  public void injectMembers(MyProductPresenter instance) {
  }

  // Each setter only assigns; calling one twice keeps the last value.
  public static void injectRxPermissions(MyProductPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectErrorHandler(MyProductPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MyProductPresenter instance, Application application) {
    instance.application = application;
  }
}
