/*
 * Supplies the picker view contract by reading it back from AudioPickerModule, and fails with
 * NullPointerException when the module was built with a null view.
 */
package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.contract.AudioPickerViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPickerViewFactory implements Factory<AudioPickerViewContract> {
  private final AudioPickerModule module;

  public AudioPickerViewFactory(AudioPickerModule module) {
    this.module = module;
  }

  @Override
  public AudioPickerViewContract get() {
    // Reads the module on every call with no caching here; the picker component adds caching
    // through DoubleCheck.
    return provideInstance(module);
  }

  public static AudioPickerViewFactory create(AudioPickerModule module) {
    return new AudioPickerViewFactory(module);
  }

  public static AudioPickerViewContract provideInstance(AudioPickerModule module) {
    return proxyGetView(module);
  }

  public static AudioPickerViewContract proxyGetView(AudioPickerModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
