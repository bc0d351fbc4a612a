package com.misaza.audiocutter.pitch.di.component;

import com.misaza.audiocutter.pitch.mvp.view.activity.PitchActivity;

/**
 * Entry point for filling a PitchActivity with its presenter.
 */
public interface PitchInjector {
    /**
     * Injects dependencies into the given activity.
     */
    void inject(PitchActivity activity);

}
