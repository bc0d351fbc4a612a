package com.misaza.audiocutter.j.a.b;

import b.c.d_2;

import com.misaza.audiocutter.joint.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;

/**
 * Adapts SpeedModule.bindModel to a provider, pulling the model from modelProvider on each get.
 */
public final class SpeedModelContractFactory implements b.c.b_2<SpeedModelContract> {
  private final SpeedModule module;

  private final c.a.a_2<SpeedModel> modelProvider;

  public SpeedModelContractFactory(SpeedModule module, c.a.a_2<SpeedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SpeedModelContractFactory create(SpeedModule module, c.a.a_2<SpeedModel> modelProvider) {
    return new SpeedModelContractFactory(module, modelProvider);
  }

  public static SpeedModelContract provideModelContract(SpeedModule instance, c.a.a_2<SpeedModel> modelProvider) {
    // Calls modelProvider.get() every time; reuse depends on that provider being wrapped by the
    // caller.
    return proxyProvideModelContract(instance, modelProvider.get());
  }

  public static SpeedModelContract proxyProvideModelContract(
      SpeedModule instance, SpeedModel model) {
    SpeedModelContract result = instance.bindModel(model);
    // bindModel passing a null model through would fail here with this message.
    d_2.c(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public SpeedModelContract get() {
    return provideModelContract(module, modelProvider);
  }
}
