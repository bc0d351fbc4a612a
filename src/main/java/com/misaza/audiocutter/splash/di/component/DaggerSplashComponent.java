package com.misaza.audiocutter.splash.di.component;

import android.app.Application;

import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.misaza.audiocutter.splash.di.module.RxPermissionsFactory;
import com.misaza.audiocutter.splash.mvp.model.SplashModel;
import com.misaza.audiocutter.splash.mvp.model.SplashModel_Factory;
import com.misaza.audiocutter.splash.mvp.presenter.SplashPresenter;
import com.misaza.audiocutter.splash.mvp.presenter.SplashPresenter_Factory;
import com.misaza.audiocutter.splash.mvp.view.SplashActivity;
import com.jess.arms.b.a.a_2;
import com.jess.arms.d.k;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the splash screen's object graph from an app component and a splash view, then hands the
 * presenter to SplashActivity through inject().
 */
public final class DaggerSplashComponent implements SplashComponent {
  private c.a.a_2<SplashModel> splashModelProvider;
  
  private RepositoryManagerProvider repositoryManagerProvider;
  
  private GsonProvider gsonProvider;
  
  private ApplicationProvider applicationProvider;
  
  private c.a.a_2<SplashViewContract> splashViewProvider;
  
  private RxErrorHandlerProvider errorHandlerProvider;
  
  private c.a.a_2<RxPermissions> rxPermissionsProvider;
  
  private ServiceProvider serviceProvider;
  
  private ImageLoaderProvider imageLoaderProvider;
  
  private c.a.a_2<SplashPresenter> splashPresenterProvider;
  
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }
  
  public static SplashComponent.Builder builder() {
    return new Builder();
  }
  
  /**
   * Order matters: each provider must exist before a factory that takes it. The model needs the
   * repository manager, Gson and application providers; RxPermissions needs the view provider; the
   * presenter comes last because it consumes all of them.
   */
  private void initialize(final Builder builder) {
    // These wrappers only keep the app component. Nothing is fetched from it until get() is
    // called.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory is wrapped again here, and the same wrapping is used for the RxPermissions
    // and presenter providers.
    this.splashModelProvider = b.c.a_2.b(SplashModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
    this.splashViewProvider = b.c.c_2.a(builder.splashView);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Depends on splashViewProvider from above, so the view must be wrapped first.
    this.rxPermissionsProvider = b.c.a_2.b(RxPermissionsFactory.create(this.splashViewProvider));
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this
      
      .imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // The presenter takes the application provider that the model also uses, plus the error
    // handler, service and image loader providers, which only the presenter uses.
    this.splashPresenterProvider = b.c.a_2.b(SplashPresenter_Factory.create((c.a.a_2)this.splashModelProvider, this.splashViewProvider, this.errorHandlerProvider, this.rxPermissionsProvider, this.applicationProvider, this.serviceProvider, this.imageLoaderProvider));
  }
  
  /**
   * The presenter is fetched at injection time, after initialize() has set every provider.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    com.jess.arms.a.c_2.a(instance, this.splashPresenterProvider.get());
    return instance;
  }
  
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }
  
  /**
   * Both values are required; build() rejects a builder where either is still unset.
   */
  private static final class Builder implements SplashComponent.Builder {
    private a_2 appComponent;
    
    private SplashViewContract splashView;
    
    @Override
    public SplashComponent.Builder appComponent(a_2 appComponent) {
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
      // Throws IllegalStateException naming the missing type, so a caller that skips
      // appComponent() fails at build time, not later during injection.
      if (this.appComponent == null)
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set"); 
      if (this.splashView == null)
        throw new IllegalStateException(SplashViewContract.class.getCanonicalName() + " must be set"); 
      return new DaggerSplashComponent(this);
    }
    
    public Builder setAppComponent(a_2 appComponent) {
      // Every value goes through d_2.b before it is stored, whether set through appComponent() or
      // directly.
      this.appComponent = (a_2)b.c.d_2.b(appComponent);
      return this;
    }
    
    public Builder setSplashView(SplashViewContract view) {
      this.splashView = (SplashViewContract)b.c.d_2.b(view);
      return this;
    }
  }
  
  /**
   * Reads the Application from the app component on each get(), not at construction.
   */
  private static class ApplicationProvider implements c.a.a_2<Application> {
    private final a_2 appComponent;
    
    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Application get() {
      // The message marks this component method as non-@Nullable, so a null from it is not an
      // expected result.
      return (Application)b.c.d_2.c(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class GsonProvider implements c.a.a_2<com.google.gson.e_2> {
    private final a_2 appComponent;
    
    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public com.google.gson.e_2 get() {
      return (com.google.gson.e_2)b.c.d_2.c(this.appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ImageLoaderProvider implements c.a.a_2<com.jess.arms.d.f> {
    private final a_2 appComponent;
    
    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public com.jess.arms.d.f get() {
      return (com.jess.arms.d.f)b.c.d_2.c(this.appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RepositoryManagerProvider implements c.a.a_2<k> {
    private final a_2 appComponent;
    
    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public k get() {
      return (k)b.c.d_2.c(this.appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RxErrorHandlerProvider implements c.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;
    
    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler)b.c.d_2.c(this.appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ServiceProvider implements c.a.a_2<com.jess.arms.c.e.c_2> {
    private final a_2 appComponent;
    
    ServiceProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public com.jess.arms.c.e.c_2 get() {
      return (com.jess.arms.c.e.c_2)b.c.d_2.c(this.appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
