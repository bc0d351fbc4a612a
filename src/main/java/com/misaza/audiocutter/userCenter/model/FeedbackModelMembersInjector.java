package com.misaza.audiocutter.userCenter.model;

import android.app.Application;

import com.google.gson.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackModelMembersInjector implements b.b_2<FeedbackModel> {
  public FeedbackModelMembersInjector() {
  }

  public static void injectGson(FeedbackModel instance, e_2 gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedbackModel instance, Application application) {
    instance.application = application;
  }
}
