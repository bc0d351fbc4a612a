package com.misaza.audiocutter.joint.module;

import com.misaza.audiocutter.joint.contract.JointModelContract;
import com.misaza.audiocutter.joint.contract.JointViewContract;
import com.misaza.audiocutter.joint.mvp.model.JointModel;

/**
 * Supplies the model and view contracts used by the joint screen's presenter.
 */

public class JointModule {
  private JointViewContract view;

  /**
   * The view may be null here; the check happens only when the view is first provided.
   */
  public JointModule(JointViewContract view) {
    this.view = view;
  }

  /**
   * Returns the model as its contract, so the model is only reachable through JointModelContract.
   */
  public JointModelContract provideJointModel(JointModel model) {
    return model;
  }

  public JointViewContract getView()
  {
    return view;
  }
}
