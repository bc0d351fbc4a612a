package com.misaza.audiocutter.userCenter.model;

import com.misaza.audiocutter.feedback.contract.ProductModel;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model for the product list; it adds nothing to the base model beyond the repository manager.
 */
public class MyProductModel extends BaseModel implements ProductModel {

    /**
     * Constructs a {@code BaseModel} that uses the given repository manager to manage the data.
     *
     * @param repositoryManager the repository manager
     */
    public MyProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
