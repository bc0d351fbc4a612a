/*
 * Dagger factory for DeNoiseModel: get builds a new model on every call through provideInstance,
 * reading the repository manager from the stored provider at that moment; create only wraps the
 * provider.
 */
package com.misaza.audiocutter.denoise.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class DeNoiseModel_Factory implements Factory<DeNoiseModel> {
  private final Provider<IRepositoryManager> provider;

  public DeNoiseModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public DeNoiseModel get() {
    return provideInstance(provider);
  }

  public static DeNoiseModel_Factory create(Provider<IRepositoryManager> provider) {
    return new DeNoiseModel_Factory(provider);
  }

  public static DeNoiseModel provideInstance(Provider<IRepositoryManager> provider) {
    return new DeNoiseModel(provider.get());
  }
}
