package com.misaza.audiocutter.feedback.di;

import com.misaza.audiocutter.feedback.contract.MyProductView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Always returns the single view passed to MyProductModule's constructor.
 */
public final class MyProductViewFactory implements Factory<MyProductView> {
  private final MyProductModule module;

  public MyProductViewFactory(MyProductModule module) {
    this.module = module;
  }

  @Override
  public MyProductView get() {
    return provideInstance(module);
  }

  public static MyProductViewFactory create(MyProductModule module) {
    return new MyProductViewFactory(module);
  }

  public static MyProductView provideInstance(MyProductModule module) {
    return provideView(module);
  }

  public static MyProductView provideView(MyProductModule instance) {
    // Fails fast when the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideMyProductView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
