/*
 * Contract for injecting the main screen's presenter into MainActivity.
 */
package com.misaza.audiocutter.main.component;

import com.misaza.audiocutter.main.mvp.view.MainActivity;

public interface MainComponent {
  void inject(MainActivity activity);

}
