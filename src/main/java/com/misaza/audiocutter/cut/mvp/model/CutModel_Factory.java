/*
 * Builds CutModel instances for dependency injection. Both get and newInstance read a repository
 * manager from the provider at call time and pass it into a new CutModel.
 */
package com.misaza.audiocutter.cut.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class CutModel_Factory implements Factory<CutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CutModel get() {
    // Each call builds a fresh CutModel, since nothing is cached in this factory.
    return newInstance(repositoryManagerProvider);
  }

  public static CutModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CutModel_Factory(repositoryManagerProvider);
  }

  public static CutModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CutModel(repositoryManagerProvider.get());
  }
}
