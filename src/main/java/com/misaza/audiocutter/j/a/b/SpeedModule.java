package com.misaza.audiocutter.j.a.b;

import com.misaza.audiocutter.joint.mvp.contract.JointModelContract;
import com.misaza.audiocutter.joint.mvp.contract.JointViewContract;
import com.misaza.audiocutter.speed.mvp.model.SpeedModel;

/**
 * Holds the view passed in; provideView returns that same instance, which may be null until
 * checked by the factory.
 */
public class SpeedModule {
    private JointViewContract view;

    public SpeedModule(JointViewContract view) {
        this.view = view;
    }

    /**
     * Exposes the concrete model as its contract type without wrapping or copying.
     */
    public JointModelContract bindModel(SpeedModel model) {
        return model;
    }

    public JointViewContract provideView() {
        return view;
    }
}
