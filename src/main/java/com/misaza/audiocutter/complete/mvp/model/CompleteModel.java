/*
 * Model for the completion screen; it adds no behaviour to BaseModel and only hands the repository
 * manager up to it.
 */
package com.misaza.audiocutter.complete.mvp.model;

import com.misaza.audiocutter.completion.mvp.contract.CompleteModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

public class CompleteModel extends BaseModel implements CompleteModelContract {

    public CompleteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
