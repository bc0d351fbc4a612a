/*
 * Wires the fade screen's object graph and injects its presenter into a FadeActivity. A builder
 * collects a FadeModule and an AppComponent, and initialize then chains lazy providers. The
 * repository manager feeds the FadeModel, the module exposes that model as FadeModelContract and
 * supplies the view, and the AppComponent's error handler joins them in the FadePresenter. Nothing
 * is created until inject asks the presenter provider for an instance, which pulls the whole
 * chain. Providers wrapped in DoubleCheck cache their first result, so repeated inject calls on
 * one component share one presenter, model and view.
 */
package com.misaza.audiocutter.fade.di.component;

import com.misaza.audiocutter.fade.di.module.FadeModelFactory;
import com.misaza.audiocutter.fade.di.module.FadeModule;
import com.misaza.audiocutter.fade.di.module.FadeViewFactory;
import com.misaza.audiocutter.fade.mvp.contract.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.contract.FadeViewContract;
import com.misaza.audiocutter.fade.mvp.model.FadeModel;
import com.misaza.audiocutter.fade.mvp.model.FadeModel_Factory;
import com.misaza.audiocutter.fade.mvp.presenter.FadePresenter;
import com.misaza.audiocutter.fade.mvp.presenter.FadePresenter_Factory;
import com.misaza.audiocutter.fade.mvp.view.activity.FadeActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FadeComponentImpl implements FadeComponent {
  private Provider<FadeModel> fadeModelProvider;

  private Provider<FadeModelContract> modelProvider;

  private Provider<FadeViewContract> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FadePresenter> presenterProvider;

  /**
   * Reachable only through FadeComponentBuilder.build, which has already checked that both
   * dependencies are set.
   */
  private FadeComponentImpl(FadeComponentBuilder builder) {

    initialize(builder);
  }

  public static FadeComponentBuilder builder() {
    return new FadeComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FadeComponentBuilder builder) {
    // Order matters here: each provider must be assigned before the one that takes it as input, so
    // the raw model comes first and the presenter last. The repository manager provider is stored
    // and passed inline, and it is not cached.
    this.fadeModelProvider = DoubleCheck.provider(FadeModel_Factory.create(this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.modelProvider = DoubleCheck.provider(FadeModelFactory.create(builder.fadeModule, fadeModelProvider));
    this.viewProvider = DoubleCheck.provider(FadeViewFactory.create(builder.fadeModule));
    // Not wrapped in DoubleCheck, so each get fetches the handler from the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(FadePresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private FadeActivity injectActivity(FadeActivity instance) {
    // The first call builds the presenter and, through it, the model and view; later calls reuse
    // the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FadeActivity fadeActivity) {
    injectActivity(fadeActivity);
  }

  public static final class FadeComponentBuilder {
    private FadeModule fadeModule;

    private AppComponent appComponent;

    private FadeComponentBuilder() {
    }

    public FadeComponentBuilder fadeModule(FadeModule fadeModule) {
      this.fadeModule = Preconditions.checkNotNull(fadeModule);
      return this;
    }

    public FadeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FadeComponent build() {
      // The setters already reject null with a NullPointerException, so these checks only catch a
      // dependency that was never set.
      if (fadeModule == null) {
        throw new IllegalStateException(FadeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FadeComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with a NullPointerException instead of reaching
      // the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
