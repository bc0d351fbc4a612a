package com.misaza.audiocutter.audiopicker.mvp.model;

import com.jess.arms.d.k;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a fresh AudioListModel on every get() call.
 */
public final class AudioListModelFactory implements Factory<AudioListModel> {
  private final Provider<k> repositoryManagerProvider;

  public AudioListModelFactory(Provider<k> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AudioListModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static AudioListModelFactory create(
      Provider<k> repositoryManagerProvider) {
    return new AudioListModelFactory(repositoryManagerProvider);
  }

  /**
   * Pulls the repository manager from the provider at build time, not when the factory is made.
   */
  public static AudioListModel newInstance(Provider<k> repositoryManagerProvider) {
    return new AudioListModel(repositoryManagerProvider.get());
  }
}
