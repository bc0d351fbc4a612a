/*
 * Builds the object graph for the denoise activity from a DeNoiseModule and an AppComponent, then
 * injects a presenter into the activity. initialize wires two chains: the repository manager leads
 * to the model and then the model contract, and the module leads to the view contract and then
 * RxPermissions. Both chains meet in the presenter, which also gets the error handler and the
 * application. Providers wrapped in DoubleCheck create one instance per component and reuse it.
 * The three AppComponent-backed providers ask AppComponent again on each get.
 */
package com.misaza.audiocutter.denoise.di.component;

import android.app.Application;

import com.misaza.audiocutter.denoise.di.module.DeNoiseActivityFactory;
import com.misaza.audiocutter.denoise.di.module.DeNoiseModule;
import com.misaza.audiocutter.denoise.di.module.DeNoiseViewFactory;
import com.misaza.audiocutter.denoise.di.module.RxPermissionsFactory;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseModelContract;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;
import com.misaza.audiocutter.denoise.mvp.model.DeNoiseModel;
import com.misaza.audiocutter.denoise.mvp.model.DeNoiseModel_Factory;
import com.misaza.audiocutter.denoise.mvp.presenter.DeNoisePresenter;
import com.misaza.audiocutter.denoise.mvp.presenter.DeNoisePresenter_Factory;
import com.misaza.audiocutter.denoise.mvp.view.activity.DeNoiseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeNoiseComponent implements DeNoiseComponent {
  // Not wrapped in DoubleCheck, so each get calls appComponent.repositoryManager() again.
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DeNoiseModel> deNoiseModelProvider;

  private Provider<DeNoiseModelContract> modelContractProvider;

  private Provider<DeNoiseViewContract> viewContractProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<DeNoisePresenter> presenterProvider;

  // Private, so instances come only from Builder.build, after both inputs have been checked as
  // set.
  private DaggerDeNoiseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each provider must be assigned before it is passed to a later factory. For
  // example, if deNoiseModelProvider came after modelContractProvider, the model contract factory
  // would receive null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.deNoiseModelProvider = DoubleCheck.provider(DeNoiseModel_Factory.create(repositoryManagerProvider));
    // DeNoiseViewFactory supplies the DeNoiseModelContract (the model), not the view, despite its
    // name.
    this.modelContractProvider = DoubleCheck.provider(DeNoiseViewFactory.create(builder.deNoiseModule, deNoiseModelProvider));
    this.viewContractProvider = DoubleCheck.provider(DeNoiseActivityFactory.create(builder.deNoiseModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // RxPermissions is built from the view contract's activity, so it is tied to the activity
    // given to the module.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(viewContractProvider));
    // The presenter is scoped, so repeated inject calls on one component all receive the same
    // presenter instance.
    this.presenterProvider = DoubleCheck.provider(DeNoisePresenter_Factory.create(modelContractProvider, viewContractProvider, errorHandlerProvider, applicationProvider, rxPermissionsProvider));
  }

  @Override
  public void inject(DeNoiseActivity activity) {
    injectDeNoiseActivity(activity);
  }

  // Sets the BaseActivity presenter field. The first presenterProvider.get() builds the
  // presenter's whole dependency chain at this point, not in initialize.
  private DeNoiseActivity injectDeNoiseActivity(DeNoiseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message when get is
      // called, not when the component is built.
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

  public static final class Builder {
    private DeNoiseModule deNoiseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder deNoiseModule(DeNoiseModule deNoiseModule) {
      // Null is rejected at once; if this is called twice, the later module replaces the earlier
      // one.
      this.deNoiseModule = Preconditions.checkNotNull(deNoiseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DeNoiseComponent build() {
      // build fails fast with an IllegalStateException that names whichever input is still
      // missing.
      if (deNoiseModule == null) {
        throw new IllegalStateException(DeNoiseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeNoiseComponent(this);
    }
  }
}
