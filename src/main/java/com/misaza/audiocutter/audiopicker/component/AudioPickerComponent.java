/*
 * Declares the one injection entry point that fills an AudioPickerActivity's dependencies.
 */
package com.misaza.audiocutter.audiopicker.component;

import com.misaza.audiocutter.audiopicker.mvp.view.AudioPickerActivity;

public interface AudioPickerComponent {
    void inject(AudioPickerActivity activity);
}
