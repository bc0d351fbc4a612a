package com.misaza.audiocutter.main.mvp.model;

import com.misaza.baseproject.mvp.model.BaseModel;
import com.misaza.audiocutter.main.mvp.contract.MainModelContract;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Empty model; it exists so the presenter gets a MainModelContract with a repository manager.
 */
public class MainModel extends BaseModel implements MainModelContract {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
