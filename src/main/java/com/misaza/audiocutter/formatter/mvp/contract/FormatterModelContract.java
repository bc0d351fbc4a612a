/*
 * Formatter model type bound by the module; it adds nothing beyond IModel.
 */
package com.misaza.audiocutter.formatter.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface FormatterModelContract extends IModel {

}
