/*
 * Assigns SplashPresenter's five package-private fields from outside the class, with one static
 * setter per field. injectMembers is empty, so callers such as SplashPresenter_Factory must call
 * the setters themselves. Skipping one leaves that field null, and the presenter methods that read
 * it would then dereference null.
 */
package com.misaza.audiocutter.splash.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements dagger.MembersInjector<SplashPresenter> {
  @Override
  public void injectMembers(SplashPresenter instance) {
  }

  public static void injectRxPermissions(SplashPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The presenter casts this value to MyApplication, so it must be that subclass.
   */
  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SplashPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SplashPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
