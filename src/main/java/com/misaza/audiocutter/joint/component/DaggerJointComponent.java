/*
 * Builds the object graph for the joint screen and hands its presenter to JointActivity. The
 * Builder collects a JointModule and an AppComponent, initialize wires one provider per
 * dependency, and inject pulls the presenter from the end of that chain. Providers wrapped in
 * DoubleCheck create their value on the first get and return the same instance afterwards, so one
 * component supplies one presenter, one model and one view contract. The model, view contract and
 * presenter are not built until inject first asks for the presenter.
 */
package com.misaza.audiocutter.joint.component;

import com.misaza.audiocutter.joint.module.JointModule;
import com.misaza.audiocutter.joint.module.ProvideJointModelFactory;
import com.misaza.audiocutter.joint.module.ProvideJointViewFactory;
import com.misaza.audiocutter.joint.contract.JointModelContract;
import com.misaza.audiocutter.joint.contract.JointViewContract;
import com.misaza.audiocutter.joint.mvp.model.JointModel;
import com.misaza.audiocutter.joint.mvp.model.JointModelFactory;
import com.misaza.audiocutter.joint.mvp.presenter.JointPresenter;
import com.misaza.audiocutter.joint.mvp.presenter.JointPresenterFactory;
import com.misaza.audiocutter.joint.mvp.view.activity.JointActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component implementation that injects the presenter into {@link JointActivity}.
 */

public final class DaggerJointComponent implements JointComponent {
  /**
   * Not cached: each get asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<JointModel> jointModelProvider;

  private Provider<JointModelContract> jointModelContractProvider;

  private Provider<JointViewContract> jointViewContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached end of the chain; every inject call on this component receives the same presenter from
   * it.
   */
  private Provider<JointPresenter> jointPresenterProvider;

  private DaggerJointComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields assigned before it. Moving a
   * line above its dependency would hand that factory a null provider, which fails on the first
   * get. For example, jointPresenterProvider needs the model contract, view contract and error
   * handler providers, and all three are set earlier.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.jointModelProvider = DoubleCheck.provider(JointModelFactory.create(repositoryManagerProvider));
    this.jointModelContractProvider =
        DoubleCheck.provider(ProvideJointModelFactory.create(builder.jointModule, jointModelProvider));
    this.jointViewContractProvider = DoubleCheck.provider(ProvideJointViewFactory.create(builder.jointModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.jointPresenterProvider =
        DoubleCheck.provider(JointPresenterFactory.create(jointModelContractProvider, jointViewContractProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(JointActivity jointActivity) {
    injectActivity(jointActivity);
  }

  private JointActivity injectActivity(JointActivity instance) {
    // The first call builds the presenter through the provider chain, and later calls reuse it, so
    // injecting a second activity with the same component would share one presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, jointPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException carrying this
      // message, rather than passing null on.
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

  public static final class Builder {
    private JointModule jointModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory. The setters already reject null, so these checks only catch a
     * setter that was never called.
     */
    public JointComponent build() {
      if (jointModule == null) {
        throw new IllegalStateException(JointModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJointComponent(this);
    }

    public Builder jointModule(JointModule jointModule) {
      this.jointModule = Preconditions.checkNotNull(jointModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
