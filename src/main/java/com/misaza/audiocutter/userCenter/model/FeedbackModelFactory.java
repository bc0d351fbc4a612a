package com.misaza.audiocutter.userCenter.model;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.d.k;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackModelFactory implements b.c.b_2<FeedbackModel> {
  private final c.a.a_2<k> repositoryManagerProvider;

  private final c.a.a_2<e_2> gsonProvider;

  private final c.a.a_2<Application> applicationProvider;

  public FeedbackModelFactory(c.a.a_2<k> repositoryManagerProvider,
      c.a.a_2<e_2> gsonProvider, c.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackModel get() {
    // Every call makes a new FeedbackModel; no instance is cached here.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static FeedbackModelFactory create(c.a.a_2<k> repositoryManagerProvider,
      c.a.a_2<e_2> gsonProvider, c.a.a_2<Application> applicationProvider) {
    return new FeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static FeedbackModel newInstance(c.a.a_2<k> repositoryManagerProvider,
      c.a.a_2<e_2> gsonProvider, c.a.a_2<Application> applicationProvider) {
    // The repository manager must go through the constructor, because the base model needs it
    // before any field injection.
    FeedbackModel instance = new FeedbackModel(repositoryManagerProvider.get());
    // Field injection runs only after construction, so the constructor must not read gson or
    // application.
    FeedbackModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedbackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
