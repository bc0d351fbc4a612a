/*
 * Marker contract for the cut model; it adds nothing to IModel.
 */
package com.misaza.audiocutter.cut.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface CutModelContract extends IModel {

}
