/*
 * Static setters that write FeedbackModel's package-private gson and application fields; this
 * class must stay in FeedbackModel's package for these direct assignments to compile, and
 * FeedbackModelFactory calls them after construction.
 */
package com.misaza.audiocutter.userCenter.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackModelMembersInjector implements dagger.MembersInjector<FeedbackModel> {
  /** Nothing to inject here: the factory calls the static methods below. */
  @Override
  public void injectMembers(FeedbackModel instance) {
  }

  public FeedbackModelMembersInjector() {
  }

  public static void injectGson(FeedbackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedbackModel instance, Application application) {
    instance.application = application;
  }
}
