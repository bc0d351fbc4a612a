/*
 * Declares the one injection entry point that fills an AudioListFragment's dependencies.
 */
package com.misaza.audiocutter.audiopicker.component;

import com.misaza.audiocutter.audiopicker.mvp.view.AudioListFragment;

public interface AudioListComponent {
    void inject(AudioListFragment fragment);


}
