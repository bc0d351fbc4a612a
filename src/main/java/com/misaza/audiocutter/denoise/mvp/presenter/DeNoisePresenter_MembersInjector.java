/*
 * Static setters that write the presenter's package-private Application, RxPermissions and
 * rxErrorHandler fields directly, which works only because this class shares the presenter's
 * package; DeNoisePresenter_Factory calls them right after construction.
 */
package com.misaza.audiocutter.denoise.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeNoisePresenter_MembersInjector implements MembersInjector<DeNoisePresenter> {
  /** Nothing to inject here: DeNoisePresenter_Factory calls the static methods below. */
  @Override
  public void injectMembers(DeNoisePresenter instance) {
  }

  public static void injectApplication(DeNoisePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectRxPermissions(DeNoisePresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Sets only the presenter's own handler; the base mRxErrorHandler is set by
   * BasePresenter_MembersInjector.
   */
  public static void injectErrorHandler(DeNoisePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
