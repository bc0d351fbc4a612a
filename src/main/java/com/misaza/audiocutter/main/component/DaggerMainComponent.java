/*
 * Builds the object graph for the main screen and gives MainActivity a presenter with its fields
 * filled in. The Builder requires a MainModule and an AppComponent, and initialize wires cached
 * providers for the model, the view contract and RxPermissions. The presenter itself is not
 * cached. Each inject call constructs a new one through MainPresenterFactory and then sets its
 * error handler, permission helper and application from this component.
 */
package com.misaza.audiocutter.main.component;

import com.misaza.audiocutter.main.module.MainModule;
import com.misaza.audiocutter.main.module.ProvideMainModelFactory;
import com.misaza.audiocutter.main.module.ProvideMainViewFactory;
import com.misaza.audiocutter.main.module.RxPermissionsFactory;
import com.misaza.audiocutter.main.mvp.contract.MainModelContract;
import com.misaza.audiocutter.main.mvp.contract.MainViewContract;
import com.misaza.audiocutter.main.mvp.model.MainModel;
import com.misaza.audiocutter.main.mvp.model.MainModelFactory;
import com.misaza.audiocutter.main.mvp.presenter.MainPresenter;
import com.misaza.audiocutter.main.mvp.presenter.MainPresenterFactory;
import com.misaza.audiocutter.main.mvp.presenter.MainPresenterMembersInjector;
import com.misaza.audiocutter.main.mvp.view.MainActivity;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component implementation that injects a fresh presenter into {@link MainActivity}.
 */

public final class DaggerMainComponent implements MainComponent {
  /**
   * Kept so presenter field injection can read the error handler and application straight from the
   * AppComponent on every inject.
   */
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainModelContract> mainModelContractProvider;

  private Provider<MainViewContract> mainViewContractProvider;

  /**
   * Cached, so every presenter built by this component shares one RxPermissions made from the
   * activity of the first view contract lookup.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerMainComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields assigned above it. RxPermissions must therefore
   * follow the view contract provider, and the model contract must follow the model provider.
   * Reversing either pair would leave a factory holding a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.mainModelProvider = DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider));
    this.mainModelContractProvider =
        DoubleCheck.provider(ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.mainViewContractProvider = DoubleCheck.provider(ProvideMainViewFactory.create(builder.mainModule));
    this.appComponent = builder.appComponent;
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(mainViewContractProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectActivity(mainActivity);
  }

  /**
   * Sets the base presenter's field first, then MainPresenter's fields. The error handler is
   * fetched from the AppComponent twice because both classes receive it through separate
   * injectors. A null from any AppComponent method becomes a NullPointerException with the given
   * message.
   */
  private MainPresenter injectPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    MainPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    MainPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    MainPresenterMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainActivity injectActivity(MainActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Constructs the presenter with the cached model and view contracts, then runs field injection,
   * so the fields are set before injectActivity stores it.
   */
  private MainPresenter createPresenter() {
    return injectPresenter(MainPresenterFactory.create(mainModelContractProvider.get(), mainViewContractProvider.get()));
  }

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

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. The setters already reject null, so these checks catch a setter
     * that was never called.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
