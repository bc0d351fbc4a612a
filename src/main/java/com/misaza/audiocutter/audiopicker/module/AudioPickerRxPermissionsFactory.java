/*
 * Creates the RxPermissions helper for the picker screen. get resolves the view provider, passes
 * the view to AudioPickerModule.provideRxPermissions, and checks that the result is not null
 * before returning it.
 */
package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.contract.AudioPickerViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioPickerRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final Provider<AudioPickerViewContract> viewProvider;

  public AudioPickerRxPermissionsFactory(
          Provider<AudioPickerViewContract> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Builds a new RxPermissions on every call; the picker component wraps this factory in
    // DoubleCheck, so all its presenters share one instance.
    return provideInstance(viewProvider);
  }

  public static AudioPickerRxPermissionsFactory create(
          Provider<AudioPickerViewContract> viewProvider) {
    return new AudioPickerRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<AudioPickerViewContract> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static RxPermissions proxyProvideRxPermissions(AudioPickerViewContract view) {
    return Preconditions.checkNotNull(
            AudioPickerModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
