/*
 * Contract for injecting the joint screen's presenter into JointActivity.
 */
package com.misaza.audiocutter.joint.component;

import com.misaza.audiocutter.joint.mvp.view.activity.JointActivity;

public interface JointComponent {
  void inject(JointActivity activity);

}
