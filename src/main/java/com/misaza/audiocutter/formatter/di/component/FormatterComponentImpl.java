/*
 * Wires the formatter screen's object graph and injects its presenter into a FormatterActivity. A
 * builder collects a FormatterModule and an AppComponent, and initialize then links lazy
 * providers. The repository manager feeds the FormatterModel, the module exposes that model as
 * FormatterModelContract and supplies the view, and the AppComponent's error handler joins them in
 * the FormatterPresenter. Nothing is built until inject asks the presenter provider for an
 * instance. The DoubleCheck wrappers cache their first result, so repeated inject calls on one
 * component share one presenter, model and view.
 */
package com.misaza.audiocutter.formatter.di.component;

import com.misaza.audiocutter.formatter.di.module.FormatterModelFactory;
import com.misaza.audiocutter.formatter.di.module.FormatterModule;
import com.misaza.audiocutter.formatter.di.module.FormatterViewFactory;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterModelContract;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterViewContract;
import com.misaza.audiocutter.formatter.mvp.model.FormatterModel;
import com.misaza.audiocutter.formatter.mvp.presenter.FormatterPresenter;
import com.misaza.audiocutter.formatter.mvp.presenter.FormatterPresenterFactory;
import com.misaza.audiocutter.formatter.mvp.view.activity.FormatterActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FormatterComponentImpl implements FormatterComponent {
  private Provider<FormatterModel> formatterModelProvider;

  private Provider<FormatterModelContract> modelProvider;

  private Provider<FormatterViewContract> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FormatterPresenter> presenterProvider;

  /**
   * Reachable only from FormatterComponentBuilder.build, after both dependencies have been
   * checked.
   */
  private FormatterComponentImpl(FormatterComponentBuilder builder) {

    initialize(builder);
  }

  public static FormatterComponentBuilder builder() {
    return new FormatterComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FormatterComponentBuilder builder) {
    // The fully qualified name selects the model-package FormatterModelFactory, which takes the
    // repository manager provider. It is a different class from the imported module-package
    // FormatterModelFactory used in the next statement. Each provider is assigned before any
    // provider that takes it as input.
    this.formatterModelProvider =
        DoubleCheck.provider(
            com.misaza.audiocutter.formatter.mvp.model.FormatterModelFactory.create(
                this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.modelProvider =
        DoubleCheck.provider(FormatterModelFactory.create(builder.formatterModule, formatterModelProvider));
    this.viewProvider = DoubleCheck.provider(FormatterViewFactory.create(builder.formatterModule));
    // Not cached, so each get asks the AppComponent for the handler again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            FormatterPresenterFactory.create(
                modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private FormatterActivity injectActivity(FormatterActivity instance) {
    // The first call builds the presenter and, through it, the model and view; later calls on this
    // component reuse that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FormatterActivity formatterActivity) {
    injectActivity(formatterActivity);
  }

  public static final class FormatterComponentBuilder {
    private FormatterModule formatterModule;

    private AppComponent appComponent;

    private FormatterComponentBuilder() {}

    public FormatterComponentBuilder formatterModule(FormatterModule formatterModule) {
      this.formatterModule = Preconditions.checkNotNull(formatterModule);
      return this;
    }

    public FormatterComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FormatterComponent build() {
      // The setters reject null at once with a NullPointerException, so these checks only catch a
      // dependency that was never set, naming the missing type.
      if (formatterModule == null) {
        throw new IllegalStateException(FormatterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FormatterComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager from the AppComponent into an immediate
      // NullPointerException instead of passing it to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
