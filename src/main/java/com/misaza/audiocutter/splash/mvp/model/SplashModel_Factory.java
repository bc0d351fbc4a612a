/*
 * Builds a SplashModel for Dagger. It constructs the model with the repository manager, then sets
 * the gson and application fields through SplashModel_MembersInjector. Each get() asks every
 * provider again and returns a new instance, so nothing is cached here.
 */
package com.misaza.audiocutter.splash.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // Delegates to newInstance, so the construction order is defined in one place.
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SplashModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SplashModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SplashModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Constructor injection comes first, because the field setters need an existing instance.
    SplashModel instance = new SplashModel(repositoryManagerProvider.get());
    SplashModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SplashModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
