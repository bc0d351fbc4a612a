package com.misaza.audiocutter.speed.di.component;

import com.misaza.audiocutter.speed.mvp.view.activity.SpeedActivity;

/**
 * Entry point for filling a SpeedActivity with its presenter.
 */
public interface SpeedInjector {
    /**
     * Injects dependencies into the given activity.
     */
    void inject(SpeedActivity activity);

}
