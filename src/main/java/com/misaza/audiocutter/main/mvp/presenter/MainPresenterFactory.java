/*
 * Dagger factory for MainPresenter: get() pulls a model and a root view from the two providers on
 * every call and passes them to create, which only runs the constructor. The application, error
 * handler and permissions fields stay unset until MainPresenterMembersInjector's static methods
 * assign them.
 */
package com.misaza.audiocutter.main.mvp.presenter;

import com.misaza.audiocutter.main.mvp.contract.MainModelContract;
import com.misaza.audiocutter.main.mvp.contract.MainViewContract;

public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
  private final javax.inject.Provider<MainModelContract> modelProvider;

  private final javax.inject.Provider<MainViewContract> rootViewProvider;

  public MainPresenterFactory(javax.inject.Provider<MainModelContract> modelProvider,
      javax.inject.Provider<MainViewContract> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MainPresenter get() {
    return create(modelProvider.get(), rootViewProvider.get());
  }

  public static MainPresenter create(MainModelContract model, MainViewContract rootView) {
    return new MainPresenter(model, rootView);
  }
}
