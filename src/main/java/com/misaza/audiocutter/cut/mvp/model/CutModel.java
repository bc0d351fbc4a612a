package com.misaza.audiocutter.cut.mvp.model;

import com.misaza.baseproject.mvp.model.BaseModel;
import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.jess.arms.d.k;

public class CutModel extends BaseModel implements CutModelContract {

    public CutModel(k repositoryManager) {
        super(repositoryManager);
    }


}
