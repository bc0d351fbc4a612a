package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.contract.CutterView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes RxPermissions for the picker view; caching comes only from the DoubleCheck wrapper in the
 * component.
 */
public final class AudioPickerRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final Provider<CutterView> viewProvider;

  public AudioPickerRxPermissionsFactory(
          Provider<CutterView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static AudioPickerRxPermissionsFactory create(
          Provider<CutterView> viewProvider) {
    return new AudioPickerRxPermissionsFactory(viewProvider);
  }

  /**
   * Reads the view provider on each call, so the view must already be set in the module.
   */
  public static RxPermissions provideInstance(Provider<CutterView> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  /**
   * Cast failures from the module propagate out of here unchanged.
   */
  public static RxPermissions proxyProvideRxPermissions(CutterView view) {
    return Preconditions.checkNotNull(
            AudioPickerModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
