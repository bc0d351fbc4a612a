/*
 * Builds the product screen's graph from a MyProductModule and an AppComponent, both required by
 * the Builder. initialize chains the providers so that each one is created after what it depends
 * on. The repository manager feeds MyProductModel, which the module turns into the ProductModel.
 * The module also supplies the view, and RxPermissions is built from that view. All of these are
 * DoubleCheck-scoped to this component, but each inject call builds a new presenter from the
 * shared model and view and then fills its fields.
 */
package com.misaza.audiocutter.userCenter.di;

import com.misaza.audiocutter.feedback.di.MyProductModule;
import com.misaza.audiocutter.feedback.di.MyProductViewFactory;
import com.misaza.audiocutter.feedback.di.ProductModelFactory;
import com.misaza.audiocutter.feedback.di.RxPermissionsFactory;
import com.misaza.audiocutter.userCenter.model.MyProductModel;
import com.misaza.audiocutter.userCenter.model.MyProductModelFactory;
import com.misaza.audiocutter.feedback.contract.MyProductView;
import com.misaza.audiocutter.feedback.contract.ProductModel;
import com.misaza.audiocutter.userCenter.mvp.presenter.MyProductPresenter;
import com.misaza.audiocutter.userCenter.mvp.presenter.MyProductPresenterFactory;
import com.misaza.audiocutter.userCenter.mvp.presenter.MyProductPresenterMembersInjector;
import com.misaza.audiocutter.userCenter.mvp.view.MyProductActivity;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires MyProductActivity's presenter using a MyProductModule for the model, view and RxPermissions
 * bindings.
 */
public final class DaggerMyProductComponent implements MyProductComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyProductModel> myProductModelProvider;

  private Provider<ProductModel> productModelProvider;

  private Provider<MyProductView> myProductViewProvider;

  private AppComponent appComponent;

  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerMyProductComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Unlike the feedback component, this returns the concrete public Builder, and there is no
   * builder interface.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.myProductModelProvider =
        DoubleCheck.provider(MyProductModelFactory.create(repositoryManagerProvider));
    // The module's ProductModel binding receives the scoped MyProductModel provider, so both share
    // one MyProductModel per component.
    this.productModelProvider =
        DoubleCheck.provider(ProductModelFactory.create(builder.myProductModule, myProductModelProvider));
    this.myProductViewProvider =
        DoubleCheck.provider(MyProductViewFactory.create(builder.myProductModule));
    // The raw parent component is kept because the presenter's members need appComponent.rxErrorHandler() and
    // application() directly, not through providers.
    this.appComponent = builder.appComponent;
    // RxPermissions is derived from the scoped view, so it must be created after
    // myProductViewProvider.
    this.rxPermissionsProvider =
        DoubleCheck.provider(RxPermissionsFactory.create(myProductViewProvider));
  }

  @Override
  public void inject(MyProductActivity activity) {
    injectMyProductActivity(activity);
  }

  private MyProductActivity injectMyProductActivity(MyProductActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, getMyProductPresenter());
    return instance;
  }

  /**
   * The presenter itself is not scoped, so each call produces a fresh instance. Its constructor
   * arguments come from scoped providers and are shared between those instances.
   */
  private MyProductPresenter getMyProductPresenter() {
    return injectMyProductPresenter(
        MyProductPresenterFactory.newInstance(
            productModelProvider.get(), myProductViewProvider.get()));
  }

  /**
   * The base-class error handler is injected first, then the subclass members. The same rxErrorHandler() result
   * is injected twice, into both the base and the subclass fields.
   */
  private MyProductPresenter injectMyProductPresenter(MyProductPresenter instance) {
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    // Every presenter built by this component receives the same RxPermissions instance.
    MyProductPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    MyProductPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    // A null Application from the parent component fails injection with NullPointerException.
    MyProductPresenterMembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MyProductModule myProductModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setMyProductModule(MyProductModule myProductModule) {
      this.myProductModule = Preconditions.checkNotNull(myProductModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyProductComponent build() {
      // The module is validated before appComponent, so when both are missing the error names
      // MyProductModule.
      if (myProductModule == null) {
        throw new IllegalStateException(MyProductModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyProductComponent(this);
    }
  }

  /**
   * Queries the parent component on each get and rejects a null repository manager.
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
}
