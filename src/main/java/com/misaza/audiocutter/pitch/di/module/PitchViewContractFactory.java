/*
 * Supplies the PitchViewContract stored in a PitchModule. Each get calls module.provideView and
 * throws NullPointerException with a message if the view is null. This means a module built with a
 * null view fails on first request, not when it is constructed. The static methods run the same
 * check without a factory instance.
 */
package com.misaza.audiocutter.pitch.di.module;

import dagger.internal.Preconditions;

import com.misaza.audiocutter.pitch.mvp.contract.PitchViewContract;

public final class PitchViewContractFactory implements dagger.internal.Factory<PitchViewContract> {
  private final PitchModule module;

  public PitchViewContractFactory(PitchModule module) {
    this.module = module;
  }

  public static PitchViewContractFactory create(PitchModule module) {
    return new PitchViewContractFactory(module);
  }

  public static PitchViewContract provideViewContract(PitchModule instance) {
    return proxyProvideViewContract(instance);
  }

  public static PitchViewContract proxyProvideViewContract(PitchModule instance) {
    PitchViewContract result = instance.provideView();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public PitchViewContract get() {
    return provideViewContract(module);
  }
}
