package com.misaza.audiocutter.splash.di.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionsModule {
  // The splash view is expected to be a FragmentActivity.
  static RxPermissions provideRxPermissions(SplashViewContract view) {
    // A view that is not a FragmentActivity fails here with ClassCastException.
    return new RxPermissions((FragmentActivity)view);
  }
}
