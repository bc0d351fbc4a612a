package com.misaza.audiocutter.cutting.di.component;

import com.misaza.audiocutter.cutting.di.module.CutModule;
import com.misaza.audiocutter.cutting.di.module.CutModelViewProvider;
import com.misaza.audiocutter.cutting.di.module.CutViewProvider;
import com.misaza.audiocutter.cutting.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cutting.mvp.contract.CutViewContract;
import com.misaza.audiocutter.cut.mvp.model.CutModel;
import com.misaza.audiocutter.cut.mvp.model.CutModel_Factory;
import com.misaza.audiocutter.cut.mvp.presenter.CutPresenter;
import com.misaza.audiocutter.cut.mvp.presenter.CutPresenter_Factory;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.jess.arms.d.k;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the objects for the cutting screen; unlike the completion component, the presenter is
 * cached here.
 */
public final class DaggerCutComponent implements CutComponent {
  private c.a.a_2<CutModel> cutModelProvider;

  private c.a.a_2<CutModelContract> cutModelContractProvider;

  private c.a.a_2<CutViewContract> cutViewContractProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private c.a.a_2<CutPresenter> cutPresenterProvider;

  private CutAppManagerProvider appManagerProvider;

  private DaggerCutComponent(CutComponentBuilder builder) {
    initialize(builder);
  }

  public static CutComponentBuilder builder() {
    return new CutComponentBuilder();
  }

  private void initialize(final CutComponentBuilder builder) {
    // The app manager provider is assigned inside this expression, so it exists before the model
    // factory that reads from it.
    this.cutModelProvider =
        b.c.a_2.b(
            CutModel_Factory.create(
                this.appManagerProvider = new CutAppManagerProvider(builder.appComponent)));
    this.cutModelContractProvider =
        b.c.a_2.b(CutModelViewProvider.create(builder.module, cutModelProvider));
    this.cutViewContractProvider = b.c.a_2.b(CutViewProvider.create(builder.module));
    // Not wrapped in a cache, so each get asks the app component again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter is wrapped in a cache, so every inject on this component gets the same
    // presenter instance.
    this.cutPresenterProvider =
        b.c.a_2.b(
            CutPresenter_Factory.create(
                cutModelContractProvider, cutViewContractProvider, errorHandlerProvider));
  }

  private CutActivity injectActivity(CutActivity instance) {
    // Repeated inject calls on one component share the presenter built the first time.
    com.jess.arms.a.c_2.a(instance, cutPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CutActivity activity) {
    injectActivity(activity);
  }

  private static class CutAppManagerProvider implements c.a.a_2<k> {
    private final com.jess.arms.b.a.a_2 appComponent;

    CutAppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      k repositoryManager = appComponent.h();
      b.c.d_2.c(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  /**
   * Reads the error handler from the app component on each get and rejects null.
   */
  private static class RxErrorHandlerProvider implements c.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.c();
      b.c.d_2.c(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  public static final class CutComponentBuilder {
    private CutModule module;

    private com.jess.arms.b.a.a_2 appComponent;

    private CutComponentBuilder() {}

    public CutComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      b.c.d_2.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Both module and app component must be set, or build throws and names the missing type.
     */
    public CutComponent build() {
      if (module == null) {
        throw new IllegalStateException(CutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCutComponent(this);
    }

    public CutComponentBuilder module(CutModule module) {
      b.c.d_2.b(module);
      this.module = module;
      return this;
    }
  }
}
