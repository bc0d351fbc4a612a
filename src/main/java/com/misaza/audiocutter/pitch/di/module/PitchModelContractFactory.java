/*
 * Builds a PitchModelContract from a PitchModule and a PitchModel provider. get takes a model from
 * the provider, passes it through module.bindModel, and throws NullPointerException if the result
 * is null. Two static methods run the same path without a factory instance: provideModelContract
 * takes a provider, and proxyProvideModelContract takes a model already in hand.
 */
package com.misaza.audiocutter.pitch.di.module;

import dagger.internal.Preconditions;

import com.misaza.audiocutter.pitch.mvp.contract.PitchModelContract;
import com.misaza.audiocutter.pitch.mvp.model.PitchModel;

public final class PitchModelContractFactory implements dagger.internal.Factory<PitchModelContract> {
  private final PitchModule module;

  private final javax.inject.Provider<PitchModel> modelProvider;

  public PitchModelContractFactory(PitchModule module, javax.inject.Provider<PitchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PitchModelContractFactory create(PitchModule module, javax.inject.Provider<PitchModel> modelProvider) {
    return new PitchModelContractFactory(module, modelProvider);
  }

  public static PitchModelContract provideModelContract(PitchModule instance, javax.inject.Provider<PitchModel> modelProvider) {
    // modelProvider.get() runs on every call, so any reuse of one model depends on the provider
    // passed in.
    return proxyProvideModelContract(instance, modelProvider.get());
  }

  public static PitchModelContract proxyProvideModelContract(
      PitchModule instance, PitchModel model) {
    PitchModelContract result = instance.bindModel(model);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public PitchModelContract get() {
    return provideModelContract(module, modelProvider);
  }
}
