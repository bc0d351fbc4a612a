package com.misaza.audiocutter.formatter.mvp.model;

import com.misaza.audiocutter.formatter.mvp.contract.FormatterModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Adds no behaviour; it only joins the base model to FormatterModelContract.
 */
public class FormatterModel extends BaseModel implements FormatterModelContract {

    public FormatterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
