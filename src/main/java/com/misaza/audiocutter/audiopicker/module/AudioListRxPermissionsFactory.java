/*
 * Creates the RxPermissions helper for the list screen from the view contract. get resolves the
 * view provider, hands the view to AudioListModule.provideRxPermissions, and checks that the
 * result is not null.
 */
package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.contract.AudioListViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioListRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<AudioListViewContract> viewProvider;

  public AudioListRxPermissionsFactory(Provider<AudioListViewContract> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Builds a new RxPermissions on every call; the component wraps this factory in DoubleCheck,
    // so it runs once per component.
    return provideInstance(viewProvider);
  }

  public static AudioListRxPermissionsFactory create(Provider<AudioListViewContract> viewProvider) {
    return new AudioListRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<AudioListViewContract> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static RxPermissions proxyProvideRxPermissions(AudioListViewContract view) {
    return Preconditions.checkNotNull(
        AudioListModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
