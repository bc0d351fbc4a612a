/*
 * Static setters that assign FeedbackPresenter's four package-private fields directly, which
 * requires this class to stay in the presenter's package. FeedbackPresenterFactory calls all four
 * right after the constructor, and each setter overwrites its field with whatever value it
 * receives, null included.
 */
package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenterMembersInjector implements dagger.MembersInjector<FeedbackPresenter> {
  /** Nothing to inject here: the factory calls the static methods below. */
  @Override
  public void injectMembers(FeedbackPresenter instance) {
  }

  public static void injectErrorHandler(FeedbackPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  // This is the field that onError reads to look up its message string.
  public static void injectApplication(FeedbackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FeedbackPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FeedbackPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
