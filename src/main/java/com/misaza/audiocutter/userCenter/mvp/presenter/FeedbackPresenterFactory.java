/*
 * Dagger factory that builds a new FeedbackPresenter on each get(). It stores six providers and
 * resolves none of them until newInstance runs. There the model and view go to the constructor,
 * and the error handler, Application, image loader and app manager are then written into the
 * presenter's fields through FeedbackPresenterMembersInjector. The returned presenter therefore
 * has all four fields set before any caller sees it.
 */
package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.feedback.contract.FeedbackModelContract;
import com.misaza.audiocutter.feedback.contract.FeedbackViewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenterFactory implements dagger.internal.Factory<FeedbackPresenter> {
  // Model and view are constructor arguments; the other four providers feed field injection.
  private final javax.inject.Provider<FeedbackModelContract> modelProvider;

  private final javax.inject.Provider<FeedbackViewContract> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public FeedbackPresenterFactory(javax.inject.Provider<FeedbackModelContract> modelProvider,
      javax.inject.Provider<FeedbackViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Because newInstance always constructs afresh, two get() calls give two distinct presenters,
  // though they may share whatever instances the providers return.
  @Override
  public FeedbackPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Static shortcut for the constructor, taking the same six providers in the same order.
  public static FeedbackPresenterFactory create(javax.inject.Provider<FeedbackModelContract> modelProvider,
      javax.inject.Provider<FeedbackViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static FeedbackPresenter newInstance(javax.inject.Provider<FeedbackModelContract> modelProvider,
      javax.inject.Provider<FeedbackViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    // Each provider is read once per presenter: model and view first, then error handler,
    // Application, image loader and app manager.
    FeedbackPresenter instance = new FeedbackPresenter(modelProvider.get(), viewProvider.get());
    FeedbackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedbackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedbackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedbackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
