package com.misaza.audiocutter.contract;

import com.jess.arms.mvp.IModel;

/**
 * Model-side contract of the audio list; it declares nothing of its own and inherits everything from IModel.
 */
public interface AudioListModelContract extends IModel {
}
