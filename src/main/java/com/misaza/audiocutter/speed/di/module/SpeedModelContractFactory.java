/*
 * Turns a SpeedModule and a SpeedModel provider into a SpeedModelContract factory. get pulls a
 * model from the provider, passes it through module.bindModel, and throws NullPointerException if
 * the result is null. Two static methods repeat the path without an instance: provideModelContract
 * takes a provider, and proxyProvideModelContract takes a model directly.
 */
package com.misaza.audiocutter.speed.di.module;

import dagger.internal.Preconditions;

import com.misaza.audiocutter.speed.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;

public final class SpeedModelContractFactory implements dagger.internal.Factory<SpeedModelContract> {
  private final SpeedModule module;

  private final javax.inject.Provider<SpeedModel> modelProvider;

  public SpeedModelContractFactory(SpeedModule module, javax.inject.Provider<SpeedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SpeedModelContractFactory create(SpeedModule module, javax.inject.Provider<SpeedModel> modelProvider) {
    return new SpeedModelContractFactory(module, modelProvider);
  }

  public static SpeedModelContract provideModelContract(SpeedModule instance, javax.inject.Provider<SpeedModel> modelProvider) {
    // The provider is queried on each call, so whether one model is shared is up to that provider.
    return proxyProvideModelContract(instance, modelProvider.get());
  }

  public static SpeedModelContract proxyProvideModelContract(
      SpeedModule instance, SpeedModel model) {
    SpeedModelContract result = instance.bindModel(model);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public SpeedModelContract get() {
    return provideModelContract(module, modelProvider);
  }
}
