package com.misaza.audiocutter.formatter.mvp.model;

import com.misaza.audiocutter.fade.mvp.contract2.FadeModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Adds no behaviour; it only joins the base model to FadeModelContract.
 */
public class FormatterModel extends BaseModel implements FadeModelContract {

    public FormatterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
