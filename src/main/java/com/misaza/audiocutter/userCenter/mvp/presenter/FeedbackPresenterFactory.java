package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.feedback.contract.FeedbackModel2;
import com.misaza.audiocutter.feedback.contract.FeedbackPresenter2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.f;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenterFactory implements b.c.b_2<FeedbackPresenter> {
  private final c.a.a_2<FeedbackModel2> modelProvider;

  private final c.a.a_2<FeedbackPresenter2> viewProvider;

  private final c.a.a_2<RxErrorHandler> errorHandlerProvider;

  private final c.a.a_2<Application> applicationProvider;

  private final c.a.a_2<c_2> imageLoaderProvider;

  private final c.a.a_2<f> appManagerProvider;

  public FeedbackPresenterFactory(c.a.a_2<FeedbackModel2> modelProvider,
      c.a.a_2<FeedbackPresenter2> viewProvider,
      c.a.a_2<RxErrorHandler> errorHandlerProvider, c.a.a_2<Application> applicationProvider,
      c.a.a_2<c_2> imageLoaderProvider, c.a.a_2<f> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Every call builds a new presenter with fresh values from all six providers.
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static FeedbackPresenterFactory create(c.a.a_2<FeedbackModel2> modelProvider,
      c.a.a_2<FeedbackPresenter2> viewProvider,
      c.a.a_2<RxErrorHandler> errorHandlerProvider, c.a.a_2<Application> applicationProvider,
      c.a.a_2<c_2> imageLoaderProvider, c.a.a_2<f> appManagerProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static FeedbackPresenter newInstance(c.a.a_2<FeedbackModel2> modelProvider,
      c.a.a_2<FeedbackPresenter2> viewProvider,
      c.a.a_2<RxErrorHandler> errorHandlerProvider, c.a.a_2<Application> applicationProvider,
      c.a.a_2<c_2> imageLoaderProvider, c.a.a_2<f> appManagerProvider) {
    // The model and view go through the constructor because the base presenter takes them there;
    // the other four values are injected afterwards.
    FeedbackPresenter instance = new FeedbackPresenter(modelProvider.get(), viewProvider.get());
    // Each inject call assigns one field, so the order of these calls does not matter, but all
    // must run before submitFeedback.
    FeedbackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedbackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedbackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedbackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
