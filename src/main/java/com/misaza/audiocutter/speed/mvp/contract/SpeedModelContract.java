package com.misaza.audiocutter.speed.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model contract for the speed screen; it adds nothing to IModel.
 */
public interface SpeedModelContract extends IModel {

}
