/*
 * Dagger factory for MainModel: get() asks the stored provider for an IRepositoryManager and wraps
 * it in a new MainModel, so each call yields a fresh model instance, and create builds a factory
 * around a provider.
 */
package com.misaza.audiocutter.main.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

public final class MainModelFactory implements dagger.internal.Factory<MainModel> {
  private final javax.inject.Provider<IRepositoryManager> provider;

  public MainModelFactory(javax.inject.Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MainModel get() {
    return newInstance(provider);
  }

  public static MainModelFactory create(javax.inject.Provider<IRepositoryManager> provider) {
    return new MainModelFactory(provider);
  }

  public static MainModel newInstance(javax.inject.Provider<IRepositoryManager> repositoryManager) {
    return new MainModel(repositoryManager.get());
  }
}
