package com.misaza.audiocutter.userCenter.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackModelMembersInjector implements dagger.MembersInjector<FeedbackModel> {
  public FeedbackModelMembersInjector() {
  }

  public static void injectGson(FeedbackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedbackModel instance, Application application) {
    instance.application = application;
  }
}
