/*
 * Dagger factory for MyProductPresenter: get() resolves the model and view providers and hands the
 * values to newInstance. newInstance only calls the constructor, so rxPermissions, errorHandler
 * and application are not set here.
 */
package com.misaza.audiocutter.userCenter.mvp.presenter;

import com.misaza.audiocutter.feedback.contract.MyProductView;
import com.misaza.audiocutter.feedback.contract.ProductModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProductPresenterFactory implements dagger.internal.Factory<MyProductPresenter> {
  private final javax.inject.Provider<ProductModel> modelProvider;

  private final javax.inject.Provider<MyProductView> rootViewProvider;

  public MyProductPresenterFactory(javax.inject.Provider<ProductModel> modelProvider,
      javax.inject.Provider<MyProductView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MyProductPresenter get() {
    // Unlike the feedback factories, newInstance takes resolved values rather than providers.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static MyProductPresenter newInstance(ProductModel model, MyProductView rootView) {
    return new MyProductPresenter(model, rootView);
  }
}
