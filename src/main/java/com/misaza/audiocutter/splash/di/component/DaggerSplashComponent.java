/*
 * Builds the splash screen's object graph and puts a presenter into SplashActivity. The builder
 * collects an AppComponent and the splash view, and initialize links them into a chain of
 * providers. The nested providers forward each get() to the AppComponent. The model, RxPermissions
 * and presenter are wrapped in DoubleCheck, so each is made once per component. Nothing is created
 * until inject calls the presenter provider's get(), which pulls the model, view and other
 * dependencies through that chain.
 */
package com.misaza.audiocutter.splash.di.component;

import android.app.Application;

import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.misaza.audiocutter.splash.di.module.RxPermissionsFactory;
import com.misaza.audiocutter.splash.mvp.model.SplashModel;
import com.misaza.audiocutter.splash.mvp.model.SplashModel_Factory;
import com.misaza.audiocutter.splash.mvp.presenter.SplashPresenter;
import com.misaza.audiocutter.splash.mvp.presenter.SplashPresenter_Factory;
import com.misaza.audiocutter.splash.mvp.view.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Holds one SplashModel for this component's lifetime, built on first use from the repository
   * manager, Gson and application providers.
   */
  private javax.inject.Provider<SplashModel> splashModelProvider;
  
  /**
   * Like the other nested providers in these fields, this one calls the AppComponent on every
   * get() and keeps no instance of its own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  
  private GsonProvider gsonProvider;
  
  private ApplicationProvider applicationProvider;
  
  /**
   * Wraps the view passed to the builder, so get() always returns that same object.
   */
  private javax.inject.Provider<SplashViewContract> splashViewProvider;
  
  private RxErrorHandlerProvider errorHandlerProvider;
  
  /**
   * Shared once built. RxPermissionsModule casts the view to FragmentActivity, so a view of
   * another type fails with ClassCastException the first time this is read, not at build().
   */
  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;
  
  private ImageLoaderProvider imageLoaderProvider;
  
  private AppManagerProvider appManagerProvider;
  
  /**
   * The presenter is memoized, so repeated inject calls on one component hand every activity the
   * same presenter.
   */
  private javax.inject.Provider<SplashPresenter> splashPresenterProvider;
  
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }
  
  /**
   * Callers must set both appComponent and splashView before build().
   */
  public static SplashComponent.Builder builder() {
    return new Builder();
  }
  
  /**
   * Fields are assigned in dependency order because each factory captures the provider fields as
   * they stand at that moment. Moving a line below its user would hand a null provider to
   * SplashModel_Factory, RxPermissionsFactory or SplashPresenter_Factory. No get() is called here,
   * so the AppComponent is not queried yet.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.splashModelProvider = dagger.internal.DoubleCheck.provider(SplashModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.splashViewProvider = dagger.internal.InstanceFactory.create(builder.splashView);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.rxPermissionsProvider = dagger.internal.DoubleCheck.provider(RxPermissionsFactory.create(this.splashViewProvider));
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter takes the application provider that the model also uses, plus the error
    // handler, image loader and app manager providers, which only the presenter uses.
    this.splashPresenterProvider = dagger.internal.DoubleCheck.provider(SplashPresenter_Factory.create((javax.inject.Provider)this.splashModelProvider, this.splashViewProvider, this.errorHandlerProvider, this.rxPermissionsProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
  }
  
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first get() builds the presenter and with it the model and RxPermissions; DoubleCheck
    // returns that instance on later calls.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, this.splashPresenterProvider.get());
    return instance;
  }
  
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }
  
  /**
   * A null argument fails at once in the setters with NullPointerException, while a value that was
   * never set is reported by build() as IllegalStateException.
   */
  private static final class Builder implements SplashComponent.Builder {
    private AppComponent appComponent;
    
    private SplashViewContract splashView;
    
    @Override
    public SplashComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }
    
    @Override
    public SplashComponent.Builder splashView(SplashViewContract view) {
      setSplashView(view);
      return this;
    }
    
    @Override
    public SplashComponent build() {
      // Example: builder().appComponent(c).build() with no splashView passes this check and throws
      // at the next one, naming SplashViewContract.
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      if (this.splashView == null)
        throw new IllegalStateException(SplashViewContract.class.getCanonicalName() + " must be set"); 
      return new DaggerSplashComponent(this);
    }
    
    public Builder setAppComponent(AppComponent appComponent) {
      // Every value goes through Preconditions.checkNotNull before it is stored, whether set through appComponent() or
      // directly.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    public Builder setSplashView(SplashViewContract view) {
      this.splashView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }
  }
  
  /**
   * Each nested provider below adapts one AppComponent accessor. A null return becomes a
   * NullPointerException with this message instead of flowing into the model or presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;
    
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;
    
    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;
    
    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;
    
    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;
    
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;
    
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
