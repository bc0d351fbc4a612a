/*
 * Model for the cut screen; it passes the repository manager to the base model and adds no
 * behaviour of its own.
 */
package com.misaza.audiocutter.cut.mvp.model;

import com.misaza.baseproject.mvp.model.BaseModel;
import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.jess.arms.integration.IRepositoryManager;

public class CutModel extends BaseModel implements CutModelContract {

    public CutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
