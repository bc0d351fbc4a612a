/*
 * Turns FormatterModule.bindModel into a provider of FormatterModelContract. Each get goes through
 * the static provideInstance, which pulls a FormatterModel from the given provider, and then
 * through proxyProvideModel, which passes that model through the module. If the module returns
 * null, a NullPointerException with a fixed message is thrown instead of handing null on.
 */
package com.misaza.audiocutter.formatter.di.module;

import com.misaza.audiocutter.formatter.mvp.contract.FormatterModelContract;
import com.misaza.audiocutter.formatter.mvp.model.FormatterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterModelFactory implements Factory<FormatterModelContract> {
  private final FormatterModule module;

  private final Provider<FormatterModel> modelProvider;

  public FormatterModelFactory(FormatterModule module, Provider<FormatterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FormatterModelContract get() {
    return provideInstance(module, modelProvider);
  }

  public static FormatterModelFactory create(FormatterModule module,
      Provider<FormatterModel> modelProvider) {
    return new FormatterModelFactory(module, modelProvider);
  }

  public static FormatterModelContract provideInstance(FormatterModule module,
      Provider<FormatterModel> modelProvider) {
    // The model provider is called on every get; the single shared instance comes from the
    // DoubleCheck wrapper that FormatterComponentImpl passes in.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static FormatterModelContract proxyProvideModel(FormatterModule instance,
      FormatterModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
