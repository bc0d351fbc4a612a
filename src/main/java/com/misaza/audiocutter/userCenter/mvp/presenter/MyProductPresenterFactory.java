package com.misaza.audiocutter.userCenter.mvp.presenter;

import com.misaza.audiocutter.feedback.contract.FeedbackView;
import com.misaza.audiocutter.feedback.contract.ProductModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProductPresenterFactory implements dagger.internal.Factory<MyProductPresenter> {
  // Takes the model and view directly, with no providers, and injects no fields.
  public static MyProductPresenter newInstance(ProductModel model, FeedbackView rootView) {
    return new MyProductPresenter(model, rootView);
  }
}
