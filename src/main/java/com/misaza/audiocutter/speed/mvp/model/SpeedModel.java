package com.misaza.audiocutter.speed.mvp.model;

import com.misaza.audiocutter.speed.mvp.contract.SpeedModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model for the speed screen; it adds nothing to BaseModel and serves the speed contract.
 */
public class SpeedModel extends BaseModel implements SpeedModelContract {

    public SpeedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
