package com.misaza.audiocutter.audiopicker.mvp.model;

import com.jess.arms.d.k;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a fresh AudioPickerModel on every get() call.
 */
public final class AudioPickerModelFactory implements Factory<AudioPickerModel> {
  private final Provider<k> repositoryManagerProvider;

  public AudioPickerModelFactory(Provider<k> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AudioPickerModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static AudioPickerModelFactory create(
      Provider<k> repositoryManagerProvider) {
    return new AudioPickerModelFactory(repositoryManagerProvider);
  }

  /**
   * Pulls the repository manager from the provider at build time, not when the factory is made.
   */
  public static AudioPickerModel newInstance(Provider<k> repositoryManagerProvider) {
    return new AudioPickerModel(repositoryManagerProvider.get());
  }
}
