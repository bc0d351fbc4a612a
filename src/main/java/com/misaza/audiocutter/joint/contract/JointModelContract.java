package com.misaza.audiocutter.joint.contract;

import com.jess.arms.mvp.IModel;

/**
 * Model layer contract of the joint screen.
 */
public interface JointModelContract extends IModel {
}
