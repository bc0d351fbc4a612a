package com.misaza.baseproject.mvp.model;

import com.jess.arms.d.k;

/**
 * Project-level base for models, so subclasses depend on this package rather than the framework
 * class.
 */
public abstract class BaseModel extends com.jess.arms.mvp.BaseModel {
    public BaseModel(k repositoryManager) {
        super(repositoryManager);
    }
}
