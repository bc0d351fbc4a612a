package com.misaza.audiocutter.fade.mvp.contract2;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the fade screen; it adds no methods of its own.
 */
public interface FadeModelContract extends IModel {
}
