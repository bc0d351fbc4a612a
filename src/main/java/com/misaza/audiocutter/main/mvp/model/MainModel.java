package com.misaza.audiocutter.main.mvp.model;

import com.misaza.baseproject.mvp.model.BaseModel;
import com.misaza.audiocutter.h.b.a.CutPresenterContract;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Empty model; it exists so the presenter gets a CutPresenterContract with a repository manager.
 */
public class MainModel extends BaseModel implements CutPresenterContract {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
