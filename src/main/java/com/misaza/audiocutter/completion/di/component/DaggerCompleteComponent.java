/*
 * Builds the object graph for the completion screen and hands a presenter to a CompleteActivity.
 * The builder collects a CompleteModule and an AppComponent. initialize then wires memoizing
 * providers for the model, the model contract, the view and RxPermissions. Each inject call
 * creates a new CompletePresenter from the contract and the view, fills its error handler,
 * application and permissions fields, and sets it on the activity. The providers live as long as
 * the component, so repeated inject calls share their objects but never share a presenter.
 */
package com.misaza.audiocutter.completion.di.component;

import android.app.Application;

import com.misaza.audiocutter.completion.di.module.CompleteModelProvider;
import com.misaza.audiocutter.completion.di.module.CompleteModule;
import com.misaza.audiocutter.completion.di.module.CompleteViewProvider;
import com.misaza.audiocutter.completion.di.module.RxPermissionsProvider;
import com.misaza.audiocutter.completion.mvp.contract.CompleteModelContract;
import com.misaza.audiocutter.completion.mvp.contract.CompleteView;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel_Factory;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter_Factory;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter_MembersInjector;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCompleteComponent implements CompleteComponent {
  /**
   * Wrapped in DoubleCheck, so the CompleteModel is created at most once per component.
   */
  private javax.inject.Provider<CompleteModel> completeModelProvider;

  /**
   * Supplies the CompleteModelContract that becomes the presenter's first constructor argument.
   */
  private javax.inject.Provider<CompleteModelContract> completeViewProvider;

  /**
   * Supplies the CompleteView held by the module; RxPermissions is also derived from it.
   */
  private javax.inject.Provider<CompleteView> completeActivityProvider;

  /**
   * Kept so injectPresenter can read the error handler and application on every injection rather
   * than once at initialization.
   */
  private com.jess.arms.di.component.AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private DaggerCompleteComponent(CompleteComponentBuilder builder) {
    initialize(builder);
  }

  public static CompleteComponentBuilder builder() {
    return new CompleteComponentBuilder();
  }

  /**
   * Not memoized: every call builds a fresh presenter and field-injects it before returning it.
   */
  private CompletePresenter createPresenter() {
    CompletePresenter completePresenter =
        CompletePresenter_Factory.newInstance(
            completeViewProvider.get(), completeActivityProvider.get());
    return injectPresenter(completePresenter);
  }

  private void initialize(final CompleteComponentBuilder builder) {
    // The repository manager provider is created and stored inside this expression, so the model
    // factory receives it immediately.
    this.completeModelProvider =
        dagger.internal.DoubleCheck.provider(
            CompleteModel_Factory.create(
                this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.completeViewProvider =
        dagger.internal.DoubleCheck.provider(CompleteModelProvider.create(builder.module, completeModelProvider));
    this.completeActivityProvider = dagger.internal.DoubleCheck.provider(CompleteViewProvider.create(builder.module));
    this.appComponent = builder.appComponent;
    // Must run after completeActivityProvider is assigned, because the permissions factory
    // captures that provider. DoubleCheck then makes a single RxPermissions per component.
    this.rxPermissionsProvider =
        dagger.internal.DoubleCheck.provider(RxPermissionsProvider.create(completeActivityProvider));
  }

  private CompleteActivity injectActivity(CompleteActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Fills the presenter in a fixed order: the base error handler, the application, RxPermissions,
   * then the presenter's own error handler. Each AppComponent value is null-checked, so a missing
   * one fails with NullPointerException during injection.
   */
  private CompletePresenter injectPresenter(CompletePresenter instance) {
    RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
    dagger.internal.Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, rxErrorHandler);
    Application application = appComponent.application();
    dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    CompletePresenter_MembersInjector.injectApplication(instance, application);
    CompletePresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // Fetched from the AppComponent a second time, for the presenter's own error handler field,
    // which is separate from the base-class field set above.
    RxErrorHandler errorHandler = appComponent.rxErrorHandler();
    dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
    CompletePresenter_MembersInjector.injectErrorHandler(instance, errorHandler);
    return instance;
  }

  @Override
  public void inject(CompleteActivity activity) {
    injectActivity(activity);
  }

  /**
   * Defers the repository manager lookup until each get call and rejects a null result.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager repositoryManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  /**
   * Both module and appComponent are required. The setters reject null immediately, and build
   * reports whichever one is still unset.
   */
  public static final class CompleteComponentBuilder {
    private CompleteModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CompleteComponentBuilder() {}

    public CompleteComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public CompleteComponent build() {
      if (module == null) {
        // Checked before appComponent, so when both are missing the exception names the module.
        throw new IllegalStateException(CompleteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteComponent(this);
    }

    public CompleteComponentBuilder module(CompleteModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }
  }
}
