/*
 * Supplies the SpeedViewContract held by a SpeedModule. Each get calls module.provideView and
 * throws NullPointerException with a message when the view is null. As a result, a module built
 * with a null view fails only when the view is first requested. The static methods apply the same
 * check without a factory instance.
 */
package com.misaza.audiocutter.speed.di.module;

import dagger.internal.Preconditions;

import com.misaza.audiocutter.speed.mvp.contract.SpeedViewContract;

public final class SpeedViewContractFactory implements dagger.internal.Factory<SpeedViewContract> {
  private final SpeedModule module;

  public SpeedViewContractFactory(SpeedModule module) {
    this.module = module;
  }

  public static SpeedViewContractFactory create(SpeedModule module) {
    return new SpeedViewContractFactory(module);
  }

  public static SpeedViewContract provideViewContract(SpeedModule instance) {
    return proxyProvideViewContract(instance);
  }

  public static SpeedViewContract proxyProvideViewContract(SpeedModule instance) {
    SpeedViewContract result = instance.provideView();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public SpeedViewContract get() {
    return provideViewContract(module);
  }
}
