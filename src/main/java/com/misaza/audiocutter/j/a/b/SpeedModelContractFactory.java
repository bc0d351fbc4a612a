package com.misaza.audiocutter.j.a.b;

import dagger.internal.Preconditions;

import com.misaza.audiocutter.joint.mvp.contract.JointModelContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;

/**
 * Adapts SpeedModule.bindModel to a provider, pulling the model from modelProvider on each get.
 */
public final class SpeedModelContractFactory implements dagger.internal.Factory<JointModelContract> {
  private final SpeedModule module;

  private final javax.inject.Provider<SpeedModel> modelProvider;

  public SpeedModelContractFactory(SpeedModule module, javax.inject.Provider<SpeedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SpeedModelContractFactory create(SpeedModule module, javax.inject.Provider<SpeedModel> modelProvider) {
    return new SpeedModelContractFactory(module, modelProvider);
  }

  public static JointModelContract provideModelContract(SpeedModule instance, javax.inject.Provider<SpeedModel> modelProvider) {
    // Calls modelProvider.get() every time; reuse depends on that provider being wrapped by the
    // caller.
    return proxyProvideModelContract(instance, modelProvider.get());
  }

  public static JointModelContract proxyProvideModelContract(
      SpeedModule instance, SpeedModel model) {
    JointModelContract result = instance.bindModel(model);
    // bindModel passing a null model through would fail here with this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public JointModelContract get() {
    return provideModelContract(module, modelProvider);
  }
}
