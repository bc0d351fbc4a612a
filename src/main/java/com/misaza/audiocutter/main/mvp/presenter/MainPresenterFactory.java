package com.misaza.audiocutter.main.mvp.presenter;

import com.misaza.audiocutter.h.b.a.CutPresenterContract;
import com.misaza.audiocutter.h.b.a.CutView;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
  private final javax.inject.Provider<CutPresenterContract> modelProvider;

  private final javax.inject.Provider<CutView> rootViewProvider;

  public MainPresenterFactory(javax.inject.Provider<CutPresenterContract> modelProvider,
      javax.inject.Provider<CutView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MainPresenter get() {
    return create(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Creates the presenter without members; injection of application, permissions and error handler
   * must follow before use.
   */
  public static MainPresenter create(CutPresenterContract model, CutView rootView) {
    return new MainPresenter(model, rootView);
  }
}
