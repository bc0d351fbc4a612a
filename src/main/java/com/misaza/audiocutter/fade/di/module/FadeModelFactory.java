/*
 * Turns FadeModule.bindModel into a provider of FadeModelContract. Each get goes through the
 * static provideInstance, which pulls a FadeModel from the given provider, and then through
 * proxyProvideModel, which passes the model through the module. A null result throws a
 * NullPointerException.
 */
package com.misaza.audiocutter.fade.di.module;

import com.misaza.audiocutter.fade.mvp.contract.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.model.FadeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FadeModelFactory implements Factory<FadeModelContract> {
  private final FadeModule module;

  private final Provider<FadeModel> modelProvider;

  public FadeModelFactory(FadeModule module, Provider<FadeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FadeModelContract get() {
    return provideInstance(module, modelProvider);
  }

  public static FadeModelFactory create(FadeModule module, Provider<FadeModel> modelProvider) {
    return new FadeModelFactory(module, modelProvider);
  }

  public static FadeModelContract provideInstance(FadeModule module, Provider<FadeModel> modelProvider) {
    // Calls modelProvider.get on every call; any caching comes from the provider passed in, such
    // as the DoubleCheck wrapper in FadeComponentImpl.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static FadeModelContract proxyProvideModel(FadeModule instance, FadeModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
