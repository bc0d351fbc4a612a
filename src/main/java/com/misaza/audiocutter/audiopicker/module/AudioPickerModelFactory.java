/*
 * Adapts the concrete picker model into its contract type for the component's provider chain. get
 * resolves the model provider, and proxyBindModel passes the model through the module's bindModel
 * and returns it after a null check.
 */
package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioPickerModel;
import com.misaza.audiocutter.contract.AudioPickerModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AudioPickerModelContract binding by returning the AudioPickerModel it receives.
 */
public final class AudioPickerModelFactory implements Factory<AudioPickerModelContract> {
  private final AudioPickerModule module;

  private final Provider<AudioPickerModel> audioPickerModelProvider;

  public AudioPickerModelFactory(
      AudioPickerModule module, Provider<AudioPickerModel> audioPickerModelProvider) {
    this.module = module;
    this.audioPickerModelProvider = audioPickerModelProvider;
  }

  @Override
  public AudioPickerModelContract get() {
    return provideInstance(module, audioPickerModelProvider);
  }

  public static AudioPickerModelFactory create(
      AudioPickerModule module, Provider<AudioPickerModel> audioPickerModelProvider) {
    return new AudioPickerModelFactory(module, audioPickerModelProvider);
  }

  public static AudioPickerModelContract provideInstance(
      AudioPickerModule module, Provider<AudioPickerModel> audioPickerModelProvider) {
    // Calls get on every use, so any caching comes from the given provider; the picker component
    // wraps both this factory and the model provider in DoubleCheck.
    return proxyBindModel(module, audioPickerModelProvider.get());
  }

  /**
   * A null model still reaches bindModel first; only then does the check throw
   * NullPointerException with the message below.
   */
  public static AudioPickerModelContract proxyBindModel(AudioPickerModule module, AudioPickerModel model) {
    // the module binds the model itself, so the model is what gets returned
    module.bindModel(model);
    return Preconditions.checkNotNull(
        model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
