/*
 * Declares the single injection entry point that fills a CompleteActivity's dependencies.
 */
package com.misaza.audiocutter.completion.di.component;

import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;

public interface CompleteComponent {
    void inject(CompleteActivity activity);
}
