/*
 * Model for the speed and pitch screen; it adds nothing to BaseModel beyond handing it the
 * repository manager.
 */
package com.misaza.audiocutter.pitch.mvp.model;

import com.misaza.audiocutter.pitch.mvp.contract.PitchModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

public class PitchModel extends BaseModel implements PitchModelContract {

    public PitchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
