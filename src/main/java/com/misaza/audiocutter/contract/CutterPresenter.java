package com.misaza.audiocutter.contract;

import com.jess.arms.mvp.IModel;

/**
 * Model-side contract; it declares nothing of its own and inherits everything from IModel.
 */
public interface CutterPresenter extends IModel {
}
