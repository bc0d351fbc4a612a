/*
 * Fade model type bound by the module; it adds nothing beyond IModel.
 */
package com.misaza.audiocutter.fade.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface FadeModelContract extends IModel {

}
