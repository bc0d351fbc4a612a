package com.misaza.audiocutter.feedback.di;

import com.misaza.audiocutter.feedback.contract.FeedbackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Always returns the single view passed to FeedbackModule's constructor.
 */
public final class FeedbackViewFactory implements Factory<FeedbackView> {
  private final FeedbackModule module;

  public FeedbackViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackView get() {
    return provideInstance(module);
  }

  public static FeedbackViewFactory create(FeedbackModule module) {
    return new FeedbackViewFactory(module);
  }

  public static FeedbackView provideInstance(FeedbackModule module) {
    return provideView(module);
  }

  public static FeedbackView provideView(FeedbackModule instance) {
    // Fails fast when the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
