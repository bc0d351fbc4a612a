/*
 * Adapts the concrete list model into its contract type for the component's provider chain. get
 * resolves the model provider, and proxyBindModel passes the model through the module's bindModel
 * and returns it after a null check.
 */
package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioListModel;
import com.misaza.audiocutter.contract.AudioListModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AudioListModelContract binding by returning the AudioListModel given to it.
 */
public final class AudioListModelFactory implements Factory<AudioListModelContract> {
  private final AudioListModule module;

  private final Provider<AudioListModel> audioListModelProvider;

  public AudioListModelFactory(AudioListModule module, Provider<AudioListModel> audioListModelProvider) {
    this.module = module;
    this.audioListModelProvider = audioListModelProvider;
  }

  @Override
  public AudioListModelContract get() {
    return provideInstance(module, audioListModelProvider);
  }

  public static AudioListModelFactory create(
      AudioListModule module, Provider<AudioListModel> audioListModelProvider) {
    return new AudioListModelFactory(module, audioListModelProvider);
  }

  public static AudioListModelContract provideInstance(
      AudioListModule module, Provider<AudioListModel> audioListModelProvider) {
    // Calls get on every use, so any caching comes from the given provider; the component wraps
    // both this factory and the model provider in DoubleCheck.
    return proxyBindModel(module, audioListModelProvider.get());
  }

  /**
   * A null model still reaches bindModel first; only then does the check throw
   * NullPointerException with the message below.
   */
  public static AudioListModelContract proxyBindModel(AudioListModule module, AudioListModel model) {
    // the module binds the model itself, so the model is what gets returned
    module.bindModel(model);
    return Preconditions.checkNotNull(
        model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
