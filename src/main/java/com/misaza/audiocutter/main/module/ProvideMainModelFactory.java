/*
 * Builds the main model contract on demand from a MainModule and a MainModel provider, with no
 * caching of its own.
 */
package com.misaza.audiocutter.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.misaza.audiocutter.main.mvp.contract.MainModelContract;
import com.misaza.audiocutter.main.mvp.model.MainModel;

/**
 * Supplies the MainModelContract by passing a MainModel through MainModule.provideMainModel.
 */
public final class ProvideMainModelFactory implements Factory<MainModelContract> {
  private final MainModule module;

  private final Provider<MainModel> mainModelProvider;

  public ProvideMainModelFactory(MainModule module, Provider<MainModel> mainModelProvider) {
    this.module = module;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public MainModelContract get() {
    return provideInstance(module, mainModelProvider);
  }

  public static ProvideMainModelFactory create(MainModule module,
      Provider<MainModel> mainModelProvider) {
    return new ProvideMainModelFactory(module, mainModelProvider);
  }

  /**
   * Asks the model provider for a value on every call. The single-instance behaviour in
   * DaggerMainComponent comes from the DoubleCheck wrappers around this factory and around the
   * model provider.
   */
  public static MainModelContract provideInstance(MainModule module,
      Provider<MainModel> mainModelProvider) {
    return proxyProvideMainModel(module, mainModelProvider.get());
  }

  public static MainModelContract proxyProvideMainModel(MainModule instance,
      MainModel mainModel) {
    // provideMainModel returns its argument, so a NullPointerException here means the model
    // provider produced null.
    return Preconditions.checkNotNull(
        instance.provideMainModel(mainModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
