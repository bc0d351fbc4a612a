/*
 * Model for the audio picker screen; it only hands the repository manager to BaseModel and adds no
 * data access of its own.
 */
package com.misaza.audiocutter.audiopicker.mvp.model;

import com.misaza.audiocutter.contract.AudioPickerModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

public class AudioPickerModel extends BaseModel implements AudioPickerModelContract {


    public AudioPickerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
