/*
 * Model for the denoise screen that adds no behaviour of its own and only passes the repository
 * manager to BaseModel.
 */
package com.misaza.audiocutter.denoise.mvp.model;

import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

public class DeNoiseModel extends BaseModel implements DeNoiseModelContract{
    public DeNoiseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
