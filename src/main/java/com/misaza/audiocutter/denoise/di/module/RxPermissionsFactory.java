/*
 * Creates an RxPermissions for the activity of the DeNoiseViewContract taken from viewProvider,
 * handing the work to the static DeNoiseModule.provideRxPermissions.
 */
package com.misaza.audiocutter.denoise.di.module;

import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<DeNoiseViewContract> viewProvider;

  public RxPermissionsFactory(Provider<DeNoiseViewContract> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is fetched when get runs, not at construction, so the view's activity must be
    // available by the first request for RxPermissions.
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static RxPermissionsFactory create(Provider<DeNoiseViewContract> viewProvider) {
    return new RxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<DeNoiseViewContract> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static RxPermissions proxyProvideRxPermissions(DeNoiseViewContract view) {
    return Preconditions.checkNotNull(DeNoiseModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
