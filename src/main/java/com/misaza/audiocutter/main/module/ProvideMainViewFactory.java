/*
 * Supplies the main screen's view contract by reading it from MainModule, rejecting null.
 */
package com.misaza.audiocutter.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.misaza.audiocutter.main.mvp.contract.MainViewContract;

public final class ProvideMainViewFactory implements Factory<MainViewContract> {
  private final MainModule module;

  public ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainViewContract get() {
    return provideInstance(module);
  }

  public static ProvideMainViewFactory create(MainModule module) {
    return new ProvideMainViewFactory(module);
  }

  public static MainViewContract provideInstance(MainModule module) {
    return proxyProvideMainView(module);
  }

  /**
   * getView returns the view passed to the MainModule constructor, so a module built with null
   * throws NullPointerException here on every get.
   */
  public static MainViewContract proxyProvideMainView(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
