/*
 * Sets SplashModel's package-private fields from outside the class. injectMembers does nothing, so
 * the factory calls the two static setters directly.
 */
package com.misaza.audiocutter.splash.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class SplashModel_MembersInjector implements dagger.MembersInjector<SplashModel> {
  @Override
  public void injectMembers(SplashModel instance) {
  }

  public static void injectGson(SplashModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SplashModel instance, Application application) {
    instance.application = application;
  }
}
