/*
 * Model for the fade screen; it adds no behavior of its own and only passes the repository manager
 * up to BaseModel.
 */
package com.misaza.audiocutter.fade.mvp.model;

import com.misaza.audiocutter.fade.mvp.contract.FadeModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

public class FadeModel extends BaseModel implements FadeModelContract {


    public FadeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
