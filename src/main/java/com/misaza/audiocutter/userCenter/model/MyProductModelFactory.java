/*
 * Dagger factory producing a new MyProductModel on each get() call, built only from the repository
 * manager. MyProductModel has no further injected fields, so newInstance is just the constructor
 * call.
 */
package com.misaza.audiocutter.userCenter.model;

import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProductModelFactory implements dagger.internal.Factory<MyProductModel> {
  // Resolved lazily: the provider's get() runs inside newInstance, once for each model built.
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public MyProductModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyProductModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static MyProductModelFactory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyProductModelFactory(repositoryManagerProvider);
  }

  public static MyProductModel newInstance(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyProductModel(repositoryManagerProvider.get());
  }
}
