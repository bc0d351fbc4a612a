/*
 * Thin project-level base model that only passes the repository manager to the framework base
 * model.
 */
package com.misaza.baseproject.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

public abstract class BaseModel extends com.jess.arms.mvp.BaseModel {
    public BaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
