/*
 * Model for the audio list screen; it only hands the repository manager to BaseModel and adds no
 * data access of its own.
 */
package com.misaza.audiocutter.audiopicker.mvp.model;

import com.misaza.baseproject.mvp.model.BaseModel;
import com.misaza.audiocutter.contract.AudioListModelContract;
import com.jess.arms.integration.IRepositoryManager;

public class AudioListModel extends BaseModel implements AudioListModelContract {

    public AudioListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
