/*
 * Declares the one entry point that fills a FadeActivity's dependencies.
 */
package com.misaza.audiocutter.fade.di.component;

import com.misaza.audiocutter.fade.mvp.view.activity.FadeActivity;

public interface FadeComponent {
    void inject(FadeActivity activity);
}
