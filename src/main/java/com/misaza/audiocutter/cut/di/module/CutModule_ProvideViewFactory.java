/*
 * Factory that returns the view held by a CutModule, the same instance on every get, because the
 * module stores a single reference.
 */
package com.misaza.audiocutter.cut.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;

public final class CutModule_ProvideViewFactory
    implements Factory<CutViewContract> {
  private final CutModule module;

  public CutModule_ProvideViewFactory(CutModule module) {
    this.module = module;
  }

  @Override
  public CutViewContract get() {
    return provideInstance(module);
  }

  public static CutModule_ProvideViewFactory create(CutModule module) {
    return new CutModule_ProvideViewFactory(module);
  }

  public static CutViewContract provideInstance(CutModule module) {
    return proxyProvideView(module);
  }

  /** Proxies {@link CutModule#provideCutView()}. */
  public static CutViewContract proxyProvideView(
      CutModule instance) {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.provideCutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
