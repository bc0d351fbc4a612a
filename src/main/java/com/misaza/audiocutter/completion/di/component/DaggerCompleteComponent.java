package com.misaza.audiocutter.completion.di.component;

import android.app.Application;

import com.misaza.audiocutter.completion.di.module.CompleteModelViewProvider;
import com.misaza.audiocutter.completion.di.module.CompleteModule;
import com.misaza.audiocutter.completion.di.module.CompleteViewProvider;
import com.misaza.audiocutter.completion.di.module.RxPermissionsProvider;
import com.misaza.audiocutter.completion.mvp.contract.CompleteMvpView;
import com.misaza.audiocutter.completion.mvp.contract.CompleteView;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel_Factory;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter_Factory;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter_MembersInjector;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.d.k;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the objects for the completion screen; every provider is created once in initialize and
 * kept for the component's lifetime.
 */
public final class DaggerCompleteComponent implements CompleteComponent {
  private c.a.a_2<CompleteModel> completeModelProvider;

  private c.a.a_2<CompleteMvpView> completeViewProvider;

  private c.a.a_2<CompleteView> completeActivityProvider;

  private com.jess.arms.b.a.a_2 appComponent;

  private AppManagerProvider appManagerProvider;

  private c.a.a_2<RxPermissions> rxPermissionsProvider;

  private DaggerCompleteComponent(CompleteComponentBuilder builder) {
    initialize(builder);
  }

  public static CompleteComponentBuilder builder() {
    return new CompleteComponentBuilder();
  }

  /**
   * Each call makes a new presenter from the cached view and activity providers, then fills its
   * fields.
   */
  private CompletePresenter createPresenter() {
    CompletePresenter completePresenter =
        CompletePresenter_Factory.newInstance(
            completeViewProvider.get(), completeActivityProvider.get());
    return injectPresenter(completePresenter);
  }

  private void initialize(final CompleteComponentBuilder builder) {
    // The app manager provider is assigned inside this expression, so it exists before the model
    // factory that reads from it.
    this.completeModelProvider =
        b.c.a_2.b(
            CompleteModel_Factory.create(
                this.appManagerProvider = new AppManagerProvider(builder.appComponent)));
    this.completeViewProvider =
        b.c.a_2.b(CompleteModelViewProvider.create(builder.module, completeModelProvider));
    // The activity provider must be set before the permissions provider on the next lines, which
    // reads it.
    this.completeActivityProvider = b.c.a_2.b(CompleteViewProvider.create(builder.module));
    // Kept for presenter field injection, which reads the error handler and application at inject
    // time.
    this.appComponent = builder.appComponent;
    this.rxPermissionsProvider =
        b.c.a_2.b(RxPermissionsProvider.create(completeActivityProvider));
  }

  private CompleteActivity injectActivity(CompleteActivity instance) {
    // A new presenter is built on every inject call; nothing caches it here.
    com.jess.arms.a.c_2.a(instance, createPresenter());
    return instance;
  }

  /**
   * Each value from the app component is checked for null before it is stored, so a missing
   * binding fails here with a clear message.
   */
  private CompletePresenter injectPresenter(CompletePresenter instance) {
    RxErrorHandler rxErrorHandler = appComponent.c();
    b.c.d_2.c(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, rxErrorHandler);
    Application application = appComponent.a();
    b.c.d_2.c(application, "Cannot return null from a non-@Nullable component method");
    CompletePresenter_MembersInjector.injectMApplication(instance, application);
    CompletePresenter_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
    // The error handler is read a second time for a second field, so both fields get whatever the
    // app component returns on each call.
    RxErrorHandler errorHandler = appComponent.c();
    b.c.d_2.c(errorHandler, "Cannot return null from a non-@Nullable component method");
    CompletePresenter_MembersInjector.injectMErrorHandler(instance, errorHandler);
    return instance;
  }

  @Override
  public void inject(CompleteActivity activity) {
    injectActivity(activity);
  }

  /**
   * Reads the repository manager from the app component on every get call and rejects null.
   */
  private static class AppManagerProvider implements c.a.a_2<k> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      k repositoryManager = appComponent.h();
      b.c.d_2.c(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  public static final class CompleteComponentBuilder {
    private CompleteModule module;

    private com.jess.arms.b.a.a_2 appComponent;

    private CompleteComponentBuilder() {}

    public CompleteComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      // A null argument is rejected here, so build sees null only when this setter was never
      // called.
      b.c.d_2.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Both module and app component must be set, or build throws and names the missing type.
     */
    public CompleteComponent build() {
      if (module == null) {
        throw new IllegalStateException(CompleteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteComponent(this);
    }

    public CompleteComponentBuilder module(CompleteModule module) {
      b.c.d_2.b(module);
      this.module = module;
      return this;
    }
  }
}
