/*
 * Supplies the list view contract by reading it back from AudioListModule, and fails with
 * NullPointerException when the module was built with a null view.
 */
package com.misaza.audiocutter.audiopicker.module;

import com.misaza.audiocutter.contract.AudioListViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioListViewFactory implements Factory<AudioListViewContract> {
  private final AudioListModule module;

  public AudioListViewFactory(AudioListModule module) {
    this.module = module;
  }

  @Override
  public AudioListViewContract get() {
    // Reads the module on every call with no caching here; the component adds caching through
    // DoubleCheck.
    return provideInstance(module);
  }

  public static AudioListViewFactory create(AudioListModule module) {
    return new AudioListViewFactory(module);
  }

  public static AudioListViewContract provideInstance(AudioListModule module) {
    return proxyGetView(module);
  }

  public static AudioListViewContract proxyGetView(AudioListModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
