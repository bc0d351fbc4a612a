/*
 * Creates an RxPermissions helper for the activity behind the main view contract, which is fetched
 * from the view provider at the moment of the call.
 */
package com.misaza.audiocutter.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.misaza.audiocutter.main.mvp.contract.MainViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MainViewContract> mainViewProvider;

  public RxPermissionsFactory(Provider<MainViewContract> mainViewProvider) {
    this.mainViewProvider = mainViewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(mainViewProvider);
  }

  public static RxPermissionsFactory create(Provider<MainViewContract> mainViewProvider) {
    return new RxPermissionsFactory(mainViewProvider);
  }

  /**
   * No caching here; DaggerMainComponent wraps this factory in DoubleCheck.
   */
  public static RxPermissions provideInstance(Provider<MainViewContract> mainViewProvider) {
    return proxyProvideRxPermissions(mainViewProvider.get());
  }

  /**
   * MainModule.provideRxPermissions casts view.getActivity() to FragmentActivity, so an activity
   * of another type throws ClassCastException before the null check runs.
   */
  public static RxPermissions proxyProvideRxPermissions(MainViewContract view) {
    return Preconditions.checkNotNull(
        MainModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
