/*
 * Provides the FadeViewContract held by a FadeModule and reads it from the module again on every
 * get. The calls get, provideInstance and proxyProvideView form a straight chain. The last one
 * throws a NullPointerException if the module holds no view, so a FadeModule built with null fails
 * only when the view is first requested.
 */
package com.misaza.audiocutter.fade.di.module;

import com.misaza.audiocutter.fade.mvp.contract.FadeViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FadeViewFactory implements Factory<FadeViewContract> {
  private final FadeModule module;

  public FadeViewFactory(FadeModule module) {
    this.module = module;
  }

  @Override
  public FadeViewContract get() {
    return provideInstance(module);
  }

  public static FadeViewFactory create(FadeModule module) {
    return new FadeViewFactory(module);
  }

  public static FadeViewContract provideInstance(FadeModule module) {
    return proxyProvideView(module);
  }

  public static FadeViewContract proxyProvideView(FadeModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
