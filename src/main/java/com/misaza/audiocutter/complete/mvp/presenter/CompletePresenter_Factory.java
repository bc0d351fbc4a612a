/*
 * Static helper that builds a CompletePresenter from its model and view; the presenter's three
 * injected fields stay unset until the members injector runs.
 */
package com.misaza.audiocutter.complete.mvp.presenter;

import com.misaza.audiocutter.completion.mvp.contract.CompleteModelContract;
import com.misaza.audiocutter.completion.mvp.contract.CompleteView;

public final class CompletePresenter_Factory {
  public static CompletePresenter newInstance(CompleteModelContract model, CompleteView rootView) {
    return new CompletePresenter(model, rootView);
  }
}
