package com.misaza.audiocutter.fade.mvp.contract;

import com.jess.arms.mvp.a_2;

/**
 * Model contract for fade; it adds nothing to the base model type.
 */
public interface FadeModelContract extends a_2 {

}
