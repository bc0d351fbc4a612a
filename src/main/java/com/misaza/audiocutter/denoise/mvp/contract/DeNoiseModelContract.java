package com.misaza.audiocutter.denoise.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker contract of the denoise model, with no members of its own; it only extends IModel.
 */
public interface DeNoiseModelContract extends IModel {

}
