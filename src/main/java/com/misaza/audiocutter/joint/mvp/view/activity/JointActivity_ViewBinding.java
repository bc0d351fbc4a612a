/*
 * Binds the three views that the activity marks with @BindView. Each one is looked up by id in the
 * given root view and stored in the matching activity field, and unbind clears those fields again.
 */
package com.misaza.audiocutter.joint.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.audiocutter.R;

public class JointActivity_ViewBinding implements Unbinder {
  private JointActivity target;

  @UiThread
  public JointActivity_ViewBinding(JointActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or is not of the given type.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvJoint = Utils.findRequiredViewAsType(source, R.id.tv_joint, "field 'tvJoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JointActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.tvTip = null;
    target.tvJoint = null;
  }
}
