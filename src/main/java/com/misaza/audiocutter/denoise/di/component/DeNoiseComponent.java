/*
 * Declares the one injection entry point for the denoise activity, which DaggerDeNoiseComponent
 * implements.
 */
package com.misaza.audiocutter.denoise.di.component;

import com.misaza.audiocutter.denoise.mvp.view.activity.DeNoiseActivity;

public interface DeNoiseComponent {

    void inject(DeNoiseActivity activity);

}
