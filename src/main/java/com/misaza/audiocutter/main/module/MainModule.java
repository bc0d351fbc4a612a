package com.misaza.audiocutter.main.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.main.mvp.contract.MainModelContract;
import com.misaza.audiocutter.main.mvp.contract.MainViewContract;
import com.misaza.audiocutter.main.mvp.model.MainModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the model and view contracts and the permission helper used by the main screen's presenter.
 */

public class MainModule {
  private MainViewContract view;

  public MainModule(MainViewContract view) {
    this.view = view;
  }

  /**
   * Returns the MainModel typed as MainModelContract.
   */
  MainModelContract provideMainModel(MainModel model) {
    return model;
  }

  MainViewContract getView()
  {
    return view;
  }

  /**
   * The cast throws ClassCastException unless view.getActivity() is a FragmentActivity;
   * RxPermissions is bound to that activity.
   */
  static RxPermissions provideRxPermissions(MainViewContract view) {
    return new RxPermissions((FragmentActivity) view.getActivity());
  }
}
