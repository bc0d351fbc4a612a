package com.misaza.audiocutter.cut.mvp.model;

import b.c.b_2;

import c.a.a_2;

import com.jess.arms.d.k;

/**
 * Factory that builds a CutModel from a provided repository manager.
 */
public final class CutModel_Factory implements b_2<CutModel> {
  private final a_2<k> repositoryManagerProvider;

  public CutModel_Factory(a_2<k> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CutModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static CutModel_Factory create(a_2<k> repositoryManagerProvider) {
    return new CutModel_Factory(repositoryManagerProvider);
  }

  /**
   * Reads the provider on every call, so each CutModel gets whatever the provider returns at that
   * moment.
   */
  public static CutModel newInstance(a_2<k> repositoryManagerProvider) {
    return new CutModel(repositoryManagerProvider.get());
  }
}
