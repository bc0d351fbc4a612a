/*
 * Builds the feedback screen's object graph from an AppComponent and a view instance. The Builder
 * collects both, and build() refuses to continue if either was never set. initialize then creates
 * the providers in dependency order. Each provider backed by AppComponent asks the parent
 * component again on every get. The model and presenter are wrapped in DoubleCheck, so each
 * component instance creates at most one of each. inject hands that presenter to the activity's
 * mPresenter field.
 */
package com.misaza.audiocutter.userCenter.di;

import android.app.Application;

import com.google.gson.Gson;
import com.misaza.audiocutter.userCenter.model.FeedbackModel;
import com.misaza.audiocutter.userCenter.model.FeedbackModelFactory;
import com.misaza.audiocutter.feedback.contract.FeedbackViewContract;
import com.misaza.audiocutter.userCenter.mvp.presenter.FeedbackPresenter;
import com.misaza.audiocutter.userCenter.mvp.presenter.FeedbackPresenterFactory;
import com.misaza.audiocutter.userCenter.mvp.view.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires FeedbackActivity's presenter from the app-level component plus a caller-supplied
 * FeedbackViewContract instance.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  /**
   * Each field is assigned once in initialize and then only read by later providers and by inject.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<FeedbackModel> feedbackModelProvider;
  private Provider<FeedbackViewContract> feedbackView;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the private Builder through the FeedbackComponent.Builder interface, so callers can
   * only reach the three interface methods.
   */
  public static FeedbackComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are created before the factories that receive them; reordering these assignments
    // would pass null providers into FeedbackModelFactory or FeedbackPresenterFactory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the model lazily on the first get and returns that same instance
    // afterwards, including to the presenter factory.
    this.feedbackModelProvider =
        DoubleCheck.provider(
            FeedbackModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view supplied through the Builder is wrapped so every get returns that exact object.
    this.feedbackView = InstanceFactory.create(builder.feedbackView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The model provider is passed as a raw Provider, which is why initialize carries the
    // unchecked suppression. The presenter is scoped like the model, so repeated inject calls on
    // this component reuse one presenter.
    this.feedbackPresenterProvider =
        DoubleCheck.provider(
            FeedbackPresenterFactory.create(
                (Provider) feedbackModelProvider,
                feedbackView,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  /**
   * The first inject call triggers creation of the presenter and, through it, the model.
   */
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, feedbackPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FeedbackComponent.Builder {
    private FeedbackViewContract feedbackView;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder setFeedbackView(FeedbackViewContract feedbackView) {
      // Passing null fails right away with NullPointerException, while build() catches a setter
      // that was never called.
      this.feedbackView = Preconditions.checkNotNull(feedbackView);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FeedbackComponent build() {
      // appComponent is validated before feedbackView, so when both are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedbackView == null) {
        throw new IllegalStateException(FeedbackViewContract.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }
  }

  /**
   * Delegates to the parent component on each call without caching, and turns a null result into a
   * NullPointerException with the given message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application is the one parent binding used by both the model factory and the presenter
   * factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Error handler, image loader and app manager providers feed only the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
