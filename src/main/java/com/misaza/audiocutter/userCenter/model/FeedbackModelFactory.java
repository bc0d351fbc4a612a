/*
 * Dagger factory that builds a fresh FeedbackModel on each get(). It passes the repository manager
 * to the constructor, then sets the Gson and Application fields through
 * FeedbackModelMembersInjector, so both fields are filled before the instance is returned.
 */
package com.misaza.audiocutter.userCenter.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackModelFactory implements dagger.internal.Factory<FeedbackModel> {
  // Providers are kept, not their values, so nothing is resolved until get() runs.
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public FeedbackModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  // Static entry point equivalent to calling the constructor with the same three providers.
  public static FeedbackModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new FeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static FeedbackModel newInstance(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    // Each provider is read exactly once per instance, in the order repository manager, Gson,
    // Application.
    FeedbackModel instance = new FeedbackModel(repositoryManagerProvider.get());
    FeedbackModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedbackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
