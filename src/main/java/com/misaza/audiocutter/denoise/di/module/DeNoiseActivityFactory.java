/*
 * Supplies the DeNoiseViewContract held by a DeNoiseModule, even though its name says Activity.
 * get, provideInstance and proxyProvideActivity all end in module.provideView().
 */
package com.misaza.audiocutter.denoise.di.module;

import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeNoiseActivityFactory implements Factory<DeNoiseViewContract> {
  private final DeNoiseModule module;

  public DeNoiseActivityFactory(DeNoiseModule module) {
    this.module = module;
  }

  @Override
  public DeNoiseViewContract get() {
    return proxyProvideActivity(module);
  }

  public static DeNoiseActivityFactory create(DeNoiseModule module) {
    return new DeNoiseActivityFactory(module);
  }

  public static DeNoiseViewContract provideInstance(DeNoiseModule module) {
    return proxyProvideActivity(module);
  }

  // Throws NullPointerException when the module was built with a null view, because this binding
  // is not nullable.
  public static DeNoiseViewContract proxyProvideActivity(DeNoiseModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
