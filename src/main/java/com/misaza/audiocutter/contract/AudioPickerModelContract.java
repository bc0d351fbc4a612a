/*
 * Model contract for the audio picker; adds nothing to IModel.
 */
package com.misaza.audiocutter.contract;

import com.jess.arms.mvp.IModel;

public interface AudioPickerModelContract extends IModel {
}
