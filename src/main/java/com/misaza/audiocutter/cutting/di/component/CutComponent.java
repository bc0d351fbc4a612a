/*
 * Declares the single injection entry point that fills a CutActivity's dependencies.
 */
package com.misaza.audiocutter.cutting.di.component;

import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;

public interface CutComponent {
    void inject(CutActivity activity);
}
