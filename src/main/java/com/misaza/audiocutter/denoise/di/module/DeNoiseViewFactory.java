package com.misaza.audiocutter.denoise.di.module;

import com.misaza.audiocutter.denoise.mvp.contract.PermissionContract;
import com.misaza.audiocutter.denoise.mvp.model.DeNoiseModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeNoiseViewFactory implements Factory<PermissionContract> {
  private final DeNoiseModule module;

  private final Provider<DeNoiseModel> modelProvider;

  public DeNoiseViewFactory(DeNoiseModule module, Provider<DeNoiseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PermissionContract get() {
    // A new model is taken from the provider on every call. Caching happens only in the
    // DoubleCheck wrapper around this factory.
    return proxyProvideView(module, modelProvider.get());
  }

  public static DeNoiseViewFactory create(DeNoiseModule module,
      Provider<DeNoiseModel> modelProvider) {
    return new DeNoiseViewFactory(module, modelProvider);
  }

  public static PermissionContract provideInstance(DeNoiseModule module,
      Provider<DeNoiseModel> modelProvider) {
    return proxyProvideView(module, modelProvider.get());
  }

  // Throws NullPointerException with the given message if the module returns null, so a null
  // contract never reaches the presenter.
  public static PermissionContract proxyProvideView(DeNoiseModule instance, DeNoiseModel model) {
    return Preconditions.checkNotNull(instance.provideModelContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
