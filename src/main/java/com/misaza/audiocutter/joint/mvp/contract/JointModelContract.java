package com.misaza.audiocutter.joint.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model contract for the joint screen; it adds nothing to IModel.
 */
public interface JointModelContract extends IModel {

}
