package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.f;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenterMembersInjector implements b.b_2<FeedbackPresenter> {
  public static void injectErrorHandler(FeedbackPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FeedbackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FeedbackPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FeedbackPresenter instance, f appManager) {
    instance.appManager = appManager;
  }
}
