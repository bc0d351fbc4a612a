package com.misaza.audiocutter.splash.di.module;

import b.c.b_2;
import b.c.d_2;

import c.a.a_2;

import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Creates RxPermissions from whatever view the provider holds when get() is called.
 */
public final class RxPermissionsFactory implements b_2<RxPermissions> {
  private final a_2<SplashViewContract> splashViewProvider;
  
  public RxPermissionsFactory(a_2<SplashViewContract> splashViewProvider) {
    this.splashViewProvider = splashViewProvider;
  }
  
  @Override
  public RxPermissions get() {
    return provideInstance(this.splashViewProvider);
  }
  
  public static RxPermissionsFactory create(a_2<SplashViewContract> splashViewProvider) {
    return new RxPermissionsFactory(splashViewProvider);
  }
  
  /**
   * The view is read from its provider only now, not when the factory is created.
   */
  public static RxPermissions provideInstance(a_2<SplashViewContract> splashViewProvider) {
    return provideRxPermissions(splashViewProvider.get());
  }
  
  public static RxPermissions provideRxPermissions(SplashViewContract view) {
    // The module's result passes through d_2.c with a non-@Nullable @Provides message.
    return (RxPermissions)d_2.c(RxPermissionsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
