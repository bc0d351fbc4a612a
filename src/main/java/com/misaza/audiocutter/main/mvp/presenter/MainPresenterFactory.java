package com.misaza.audiocutter.main.mvp.presenter;

import com.misaza.audiocutter.h.b.a.CutPresenterContract;
import com.misaza.audiocutter.h.b.a.CutView;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
  /**
   * Creates the presenter without members; injection of application, permissions and error handler
   * must follow before use.
   */
  public static MainPresenter create(CutPresenterContract model, CutView rootView) {
    return new MainPresenter(model, rootView);
  }
}
