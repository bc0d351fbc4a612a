package com.misaza.audiocutter.main.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.h.b.a.CutPresenterContract;
import com.misaza.audiocutter.h.b.a.CutView;
import com.misaza.audiocutter.main.mvp.model.MainModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the model and view contracts and the permission helper used by the main screen's presenter.
 */

public class MainModule {
  private CutView view;

  public MainModule(CutView view) {
    this.view = view;
  }

  /**
   * Returns the MainModel typed as CutPresenterContract.
   */
  CutPresenterContract provideMainModel(MainModel model) {
    return model;
  }

  CutView getView()
  {
    return view;
  }

  /**
   * The cast throws ClassCastException unless view.getActivity() is a FragmentActivity;
   * RxPermissions is bound to that activity.
   */
  static RxPermissions provideRxPermissions(CutView view) {
    return new RxPermissions((FragmentActivity) view.getActivity());
  }
}
