package com.misaza.audiocutter.joint.mvp.model;

import com.misaza.audiocutter.joint.contract.JointModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Implements the merge model contract, not JointModelContract, so it can be injected wherever
 * JointModelContract is expected.
 */
public class JointModel extends BaseModel implements JointModelContract {

    public JointModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
