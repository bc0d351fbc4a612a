package com.misaza.audiocutter.denoise.mvp.model;

import b.c.b_2;

import c.a.a_2;

import com.jess.arms.d.k;

public final class DeNoiseModel_Factory implements b_2<DeNoiseModel> {
  private final a_2<k> provider;

  public DeNoiseModel_Factory(a_2<k> provider) {
    this.provider = provider;
  }

  @Override
  public DeNoiseModel get() {
    return provideInstance(provider);
  }

  public static DeNoiseModel_Factory create(a_2<k> provider) {
    return new DeNoiseModel_Factory(provider);
  }

  public static DeNoiseModel provideInstance(a_2<k> provider) {
    return new DeNoiseModel(provider.get());
  }
}
