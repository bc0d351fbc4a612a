package com.misaza.audiocutter.speed.mvp.model;

import com.misaza.audiocutter.joint.mvp.contract.JointModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model for the speed screen; it adds nothing to BaseModel and serves the shared joint contract.
 */
public class SpeedModel extends BaseModel implements JointModelContract {

    public SpeedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
