/*
 * Stores the speed view passed to the constructor and returns it as is. bindModel hands the
 * SpeedModel back typed as its contract.
 */
package com.misaza.audiocutter.speed.di.module;

import com.misaza.audiocutter.speed.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.speed.mvp.contract.SpeedViewContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;

public class SpeedModule {
    /**
     * This can be null; SpeedViewContractFactory throws when the view is first requested.
     */
    private SpeedViewContract view;

    public SpeedModule(SpeedViewContract view) {
        this.view = view;
    }

    public SpeedModelContract bindModel(SpeedModel model) {
        return model;
    }

    public SpeedViewContract provideView() {
        return view;
    }
}
