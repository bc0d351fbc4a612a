package com.misaza.audiocutter.pitch.mvp.model;

import b.c.b_2;

import c.a.a_2;

import com.jess.arms.d.k;

/**
 * 变速变调
 *
 */
public final class PitchModelFactory implements b_2<PitchModel> {
  private final a_2<k> contextProvider;

  public PitchModelFactory(a_2<k> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that builds the factory from a provider.
   */
  public static PitchModelFactory create(a_2<k> contextProvider) {
    return new PitchModelFactory(contextProvider);
  }

  @Override
  public PitchModel get() {
    return provideInstance(contextProvider);
  }

  /** 变速变调  */
  public static PitchModel provideInstance(
      a_2<k> contextProvider) {
    return new PitchModel(contextProvider.get());
  }
}
