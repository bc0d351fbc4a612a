package com.misaza.audiocutter.j.a.b;

import dagger.internal.Preconditions;

import com.misaza.audiocutter.joint.mvp.contract.JointViewContract;

/**
 * Adapts SpeedModule.provideView to a provider; no caching happens in this class.
 */
public final class SpeedViewContractFactory implements dagger.internal.Factory<JointViewContract> {
  private final SpeedModule module;

  public SpeedViewContractFactory(SpeedModule module) {
    this.module = module;
  }

  public static SpeedViewContractFactory create(SpeedModule module) {
    return new SpeedViewContractFactory(module);
  }

  public static JointViewContract provideViewContract(SpeedModule instance) {
    return proxyProvideViewContract(instance);
  }

  public static JointViewContract proxyProvideViewContract(SpeedModule instance) {
    JointViewContract result = instance.provideView();
    // A module built with a null view fails here on first get, not at construction.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public JointViewContract get() {
    return provideViewContract(module);
  }
}
