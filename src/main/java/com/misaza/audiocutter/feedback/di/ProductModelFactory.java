/*
 * Dagger factory that supplies the screen's ProductModel. Each get call asks the provider for a
 * MyProductModel and passes it through MyProductModule.bindProduct, which returns it unchanged; a
 * null result throws from the not-null check. The static create and provide methods let callers
 * build the factory or resolve a value without holding an instance.
 */
package com.misaza.audiocutter.feedback.di;

import com.misaza.audiocutter.feedback.contract.ProductModel;
import com.misaza.audiocutter.userCenter.model.MyProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModelFactory implements Factory<ProductModel> {
  private final MyProductModule module;

  private final Provider<MyProductModel> modelProvider;

  public ProductModelFactory(MyProductModule module, Provider<MyProductModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ProductModelFactory create(MyProductModule module,
      Provider<MyProductModel> modelProvider) {
    return new ProductModelFactory(module, modelProvider);
  }

  public static ProductModel provideInstance(MyProductModule module,
      Provider<MyProductModel> modelProvider) {
    // The provider is queried on every call; whether that yields a new object depends on the
    // provider's own scope.
    return provideProduct(module, modelProvider.get());
  }

  public static ProductModel provideProduct(MyProductModule instance, MyProductModel model) {
    return Preconditions.checkNotNull(instance.bindProduct(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
