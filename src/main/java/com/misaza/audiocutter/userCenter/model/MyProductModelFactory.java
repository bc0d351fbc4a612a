package com.misaza.audiocutter.userCenter.model;

import com.jess.arms.d.k;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProductModelFactory implements b.c.b_2<MyProductModel> {
  private final c.a.a_2<k> repositoryManagerProvider;

  public MyProductModelFactory(c.a.a_2<k> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyProductModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static MyProductModelFactory create(
      c.a.a_2<k> repositoryManagerProvider) {
    return new MyProductModelFactory(repositoryManagerProvider);
  }

  public static MyProductModel newInstance(c.a.a_2<k> repositoryManagerProvider) {
    // The provider is resolved on each call, so each get yields a fresh model.
    return new MyProductModel(repositoryManagerProvider.get());
  }
}
