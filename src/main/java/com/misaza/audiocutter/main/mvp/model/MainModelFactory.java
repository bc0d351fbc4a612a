package com.misaza.audiocutter.main.mvp.model;

import com.jess.arms.d.k;

/**
 * Builds a new MainModel on every get(), pulling the repository manager from the provider each
 * time.
 */
public final class MainModelFactory implements b.c.b_2<MainModel> {
  private final c.a.a_2<k> provider;

  public MainModelFactory(c.a.a_2<k> provider) {
    this.provider = provider;
  }

  @Override
  public MainModel get() {
    return newInstance(provider);
  }

  public static MainModelFactory create(c.a.a_2<k> provider) {
    return new MainModelFactory(provider);
  }

  /**
   * The provider is resolved here, at construction time, not stored in the model.
   */
  public static MainModel newInstance(c.a.a_2<k> repositoryManager) {
    return new MainModel(repositoryManager.get());
  }
}
