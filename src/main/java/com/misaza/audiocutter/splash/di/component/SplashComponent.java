/*
 * Declares the splash injector: its builder takes the AppComponent and splash view, and build()
 * yields a component whose inject fills a SplashActivity.
 */
package com.misaza.audiocutter.splash.di.component;

import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.misaza.audiocutter.splash.mvp.view.SplashActivity;
import com.jess.arms.di.component.AppComponent;

public interface SplashComponent {
  void inject(SplashActivity activity);
  
  public static interface Builder {
    Builder appComponent(AppComponent appComponent);
    
    SplashComponent build();
    
    Builder splashView(SplashViewContract view);
  }
}
