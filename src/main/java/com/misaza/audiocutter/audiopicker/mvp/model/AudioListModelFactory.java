/*
 * Dagger Factory that builds a new AudioListModel on every get() call; nothing is cached, and the
 * repository manager is read from its provider at the moment of each build.
 */
package com.misaza.audiocutter.audiopicker.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AudioListModelFactory implements Factory<AudioListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AudioListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AudioListModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static AudioListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AudioListModelFactory(repositoryManagerProvider);
  }

  public static AudioListModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is queried only here, so each model gets whatever repository manager the
    // provider yields at that call.
    return new AudioListModel(repositoryManagerProvider.get());
  }
}
