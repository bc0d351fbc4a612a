/*
 * Supplies RxPermissions from the splash view. get() reads the current view from its provider and
 * passes it to RxPermissionsModule.provideRxPermissions, then turns a null result into a
 * NullPointerException. Nothing is cached here, so each get() builds a new RxPermissions;
 * DaggerSplashComponent wraps this factory in DoubleCheck so that one instance is shared.
 */
package com.misaza.audiocutter.splash.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SplashViewContract> splashViewProvider;
  
  public RxPermissionsFactory(Provider<SplashViewContract> splashViewProvider) {
    this.splashViewProvider = splashViewProvider;
  }
  
  @Override
  public RxPermissions get() {
    return provideInstance(this.splashViewProvider);
  }
  
  public static RxPermissionsFactory create(Provider<SplashViewContract> splashViewProvider) {
    return new RxPermissionsFactory(splashViewProvider);
  }
  
  public static RxPermissions provideInstance(Provider<SplashViewContract> splashViewProvider) {
    return provideRxPermissions(splashViewProvider.get());
  }
  
  public static RxPermissions provideRxPermissions(SplashViewContract view) {
    // The module's result passes through Preconditions.c with a non-@Nullable @Provides message.
    return Preconditions.checkNotNull(RxPermissionsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
