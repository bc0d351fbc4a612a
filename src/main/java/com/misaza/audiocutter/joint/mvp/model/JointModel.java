package com.misaza.audiocutter.joint.mvp.model;

import com.misaza.audiocutter.merge.mvp.contract.MergeModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Implements the merge model contract, not JointModelContract, so it can be injected wherever
 * MergeModelContract is expected.
 */
public class JointModel extends BaseModel implements MergeModelContract {

    public JointModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
