/*
 * Factory that resolves CutModelContract by taking a CutModel from its provider on each get and
 * passing it through CutModule.bindModel.
 */
package com.misaza.audiocutter.cut.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cut.mvp.model.CutModel;

import javax.inject.Provider;

public final class CutModule_BindModelFactory implements Factory<CutModelContract> {
  private final CutModule module;

  private final Provider<CutModel> modelProvider;

  public CutModule_BindModelFactory(CutModule module, Provider<CutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CutModelContract get() {
    return provideInstance(module, modelProvider);
  }

  public static CutModule_BindModelFactory create(
      CutModule module, Provider<CutModel> modelProvider) {
    return new CutModule_BindModelFactory(module, modelProvider);
  }

  public static CutModelContract provideInstance(
      CutModule module, Provider<CutModel> modelProvider) {
    // The provider's get runs once per call, so the provider's own scope decides whether callers
    // share one CutModel.
    return proxyBindModel(module, modelProvider.get());
  }

  /** Proxies {@link CutModule#bindModel(CutModel)}. */
  public static CutModelContract proxyBindModel(
      CutModule instance, CutModel model) {
    // A null result throws NullPointerException with this message; since bindModel returns its
    // argument unchanged, that happens only when the provider yields null.
    return Preconditions.checkNotNull(
        instance.bindModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
