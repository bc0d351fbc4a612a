/*
 * Declares the one entry point that fills a FormatterActivity's dependencies.
 */
package com.misaza.audiocutter.formatter.di.component;

import com.misaza.audiocutter.formatter.mvp.view.activity.FormatterActivity;

public interface FormatterComponent {
    void inject(FormatterActivity activity);
}
