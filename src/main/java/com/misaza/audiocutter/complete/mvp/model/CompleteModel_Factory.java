/*
 * Dagger factory that builds a new CompleteModel on each get call, reading the repository manager
 * from the stored provider at that moment rather than when the factory is constructed.
 */
package com.misaza.audiocutter.complete.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CompleteModel_Factory implements Factory<CompleteModel> {
  private final Provider<IRepositoryManager> modelProvider;

  public CompleteModel_Factory(Provider<IRepositoryManager> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CompleteModel get() {
    return newInstance(modelProvider);
  }

  public static CompleteModel_Factory create(Provider<IRepositoryManager> modelProvider) {
    return new CompleteModel_Factory(modelProvider);
  }

  /**
   * The provider's get runs once per model, so the provider's own scope decides whether several
   * models share one manager.
   */
  public static CompleteModel newInstance(Provider<IRepositoryManager> modelProvider) {
    return new CompleteModel(modelProvider.get());
  }
}
