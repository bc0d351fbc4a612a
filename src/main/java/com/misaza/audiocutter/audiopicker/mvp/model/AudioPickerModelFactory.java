/*
 * Dagger Factory that builds a new AudioPickerModel on every get() call; nothing is cached, and
 * the repository manager is read from its provider at the moment of each build.
 */
package com.misaza.audiocutter.audiopicker.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AudioPickerModelFactory implements Factory<AudioPickerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AudioPickerModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AudioPickerModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static AudioPickerModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AudioPickerModelFactory(repositoryManagerProvider);
  }

  public static AudioPickerModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is queried only here, so each model gets whatever repository manager the
    // provider yields at that call.
    return new AudioPickerModel(repositoryManagerProvider.get());
  }
}
