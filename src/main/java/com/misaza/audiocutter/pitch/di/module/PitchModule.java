/*
 * Holds the pitch view given at construction and returns it unchanged. bindModel hands the
 * PitchModel back typed as its contract.
 */
package com.misaza.audiocutter.pitch.di.module;

import com.misaza.audiocutter.pitch.mvp.contract.PitchModelContract;
import com.misaza.audiocutter.pitch.mvp.contract.PitchViewContract;
import com.misaza.audiocutter.pitch.mvp.model.PitchModel;

public class PitchModule {
    /**
     * This can be null; PitchViewContractFactory rejects it when the view is first requested.
     */
    private PitchViewContract view;

    public PitchModule(PitchViewContract view) {
        this.view = view;
    }

    public PitchModelContract bindModel(PitchModel model) {
        return model;
    }

    public PitchViewContract provideView() {
        return view;
    }
}
