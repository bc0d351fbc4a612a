/*
 * Builds the object graph for the cutting screen and injects a presenter into a CutActivity. The
 * builder requires a CutModule and an AppComponent. initialize chains memoizing providers from the
 * repository manager to CutModel and then to the model contract. It passes that contract, the
 * module's view and the app's error handler to CutPresenter. Unlike the completion component, the
 * presenter itself is memoized, so repeated inject calls on one component receive the same
 * presenter.
 */
package com.misaza.audiocutter.cutting.di.component;

import com.misaza.audiocutter.cut.di.module.CutModule;
import com.misaza.audiocutter.cut.di.module.CutModule_BindModelFactory;
import com.misaza.audiocutter.cut.di.module.CutModule_ProvideViewFactory;
import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;
import com.misaza.audiocutter.cut.mvp.model.CutModel;
import com.misaza.audiocutter.cut.mvp.model.CutModel_Factory;
import com.misaza.audiocutter.cut.mvp.presenter.CutPresenter;
import com.misaza.audiocutter.cut.mvp.presenter.CutPresenter_Factory;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCutComponent implements CutComponent {
  /**
   * Memoized, so one CutModel serves the whole component.
   */
  private javax.inject.Provider<CutModel> cutModelProvider;

  private javax.inject.Provider<CutModelContract> cutModelContractProvider;

  private javax.inject.Provider<CutViewContract> cutViewContractProvider;

  /**
   * Not memoized: each get asks the AppComponent again and null-checks the handler.
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and later calls return that same
   * instance.
   */
  private javax.inject.Provider<CutPresenter> cutPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerCutComponent(CutComponentBuilder builder) {
    initialize(builder);
  }

  public static CutComponentBuilder builder() {
    return new CutComponentBuilder();
  }

  private void initialize(final CutComponentBuilder builder) {
    // The repository manager provider is assigned inside this expression, so it exists before the model
    // factory that reads from it.
    this.cutModelProvider =
        dagger.internal.DoubleCheck.provider(
            CutModel_Factory.create(
                this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    // Receives the module and the model provider, so it must be created after cutModelProvider is
    // assigned.
    this.cutModelContractProvider =
        dagger.internal.DoubleCheck.provider(CutModule_BindModelFactory.create(builder.module, cutModelProvider));
    this.cutViewContractProvider = dagger.internal.DoubleCheck.provider(CutModule_ProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Created last because it captures the three providers above; assigning it earlier would pass
    // it null fields.
    this.cutPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            CutPresenter_Factory.create(
                cutModelContractProvider, cutViewContractProvider, errorHandlerProvider));
  }

  private CutActivity injectActivity(CutActivity instance) {
    // The first injection builds the presenter, and with it the model and view. Later injections
    // through the same component reuse that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, cutPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CutActivity activity) {
    injectActivity(activity);
  }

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
   * Looks up the error handler on each get call and fails with NullPointerException if the
   * AppComponent returns null.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Both inputs are required. The setters throw on null, and build throws IllegalStateException
   * naming the first missing one, checking module before appComponent.
   */
  public static final class CutComponentBuilder {
    private CutModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CutComponentBuilder() {}

    public CutComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public CutComponent build() {
      if (module == null) {
        throw new IllegalStateException(CutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCutComponent(this);
    }

    public CutComponentBuilder module(CutModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }
  }
}
