package com.misaza.audiocutter.audiopicker.mvp.model;

import com.misaza.audiocutter.contract.CutterModel;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.d.k;

/**
 * Model for the picker screen; it adds nothing beyond BaseModel.
 */
public class AudioPickerModel extends BaseModel implements CutterModel {


    public AudioPickerModel(k repositoryManager) {
        super(repositoryManager);
    }
}
