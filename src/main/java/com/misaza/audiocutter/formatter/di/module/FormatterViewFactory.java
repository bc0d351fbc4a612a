/*
 * Provides the FormatterViewContract stored in a FormatterModule and asks the module again on
 * every get. The call runs from get through provideInstance to proxyProvideView. The last step
 * throws a NullPointerException when the module holds no view, so a module built with null fails
 * only when the view is first requested.
 */
package com.misaza.audiocutter.formatter.di.module;

import com.misaza.audiocutter.formatter.mvp.contract.FormatterViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterViewFactory implements Factory<FormatterViewContract> {
  private final FormatterModule module;

  public FormatterViewFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public FormatterViewContract get() {
    return provideInstance(module);
  }

  public static FormatterViewFactory create(FormatterModule module) {
    return new FormatterViewFactory(module);
  }

  public static FormatterViewContract provideInstance(FormatterModule module) {
    return proxyProvideView(module);
  }

  public static FormatterViewContract proxyProvideView(FormatterModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
