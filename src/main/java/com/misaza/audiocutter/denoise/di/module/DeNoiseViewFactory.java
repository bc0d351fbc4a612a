/*
 * Produces the DeNoiseModelContract, despite its name. It takes a DeNoiseModel from the given
 * provider and passes it through the module's provideModelContract, so the result is the model
 * itself and not a view.
 */
package com.misaza.audiocutter.denoise.di.module;

import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseModelContract;
import com.misaza.audiocutter.denoise.mvp.model.DeNoiseModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeNoiseViewFactory implements Factory<DeNoiseModelContract> {
  private final DeNoiseModule module;

  private final Provider<DeNoiseModel> modelProvider;

  public DeNoiseViewFactory(DeNoiseModule module, Provider<DeNoiseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeNoiseModelContract get() {
    // Each get asks modelProvider again. In DaggerDeNoiseComponent that provider is wrapped in
    // DoubleCheck, so the same model comes back.
    return proxyProvideView(module, modelProvider.get());
  }

  public static DeNoiseViewFactory create(DeNoiseModule module,
      Provider<DeNoiseModel> modelProvider) {
    return new DeNoiseViewFactory(module, modelProvider);
  }

  public static DeNoiseModelContract provideInstance(DeNoiseModule module,
      Provider<DeNoiseModel> modelProvider) {
    return proxyProvideView(module, modelProvider.get());
  }

  // Throws NullPointerException if provideModelContract returns null; as shown it returns its
  // argument, so that happens only when model is null.
  public static DeNoiseModelContract proxyProvideView(DeNoiseModule instance, DeNoiseModel model) {
    return Preconditions.checkNotNull(instance.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
