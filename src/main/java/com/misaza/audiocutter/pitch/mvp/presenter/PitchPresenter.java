/*
 * Presenter for the speed and pitch screen that only passes its model and view to BasePresenter
 * and declares no behaviour of its own.
 */
package com.misaza.audiocutter.pitch.mvp.presenter;

import com.misaza.audiocutter.pitch.mvp.contract.PitchModelContract;
import com.misaza.audiocutter.pitch.mvp.contract.PitchViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter;

public class PitchPresenter extends BasePresenter<PitchModelContract, PitchViewContract> {

    public PitchPresenter(PitchModelContract model, PitchViewContract rootView) {
        super(model, rootView);
    }


}
