/*
 * Dagger factory that builds the speed and pitch model from a repository manager provider. get and
 * the static provideInstance share one path, and each call constructs a new PitchModel with
 * whatever manager the provider returns at that moment.
 */
package com.misaza.audiocutter.pitch.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 变速变调
 *
 */
public final class PitchModelFactory implements Factory<PitchModel> {
  private final Provider<IRepositoryManager> contextProvider;

  public PitchModelFactory(Provider<IRepositoryManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PitchModelFactory create(Provider<IRepositoryManager> contextProvider) {
    return new PitchModelFactory(contextProvider);
  }

  @Override
  public PitchModel get() {
    return provideInstance(contextProvider);
  }

  /** 变速变调  */
  public static PitchModel provideInstance(
      Provider<IRepositoryManager> contextProvider) {
    return new PitchModel(contextProvider.get());
  }
}
