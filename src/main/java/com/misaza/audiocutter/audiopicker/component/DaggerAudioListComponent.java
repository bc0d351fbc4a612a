/*
 * Builds the object graph for the audio list screen and injects a presenter into an
 * AudioListFragment. The builder collects an AudioListModule and an AppComponent. initialize then
 * chains the providers: the repository manager feeds the model, the model feeds the model
 * contract, the module feeds the view, and the view feeds the permission helper. All of these,
 * plus the error handler and Application, feed the presenter. A DoubleCheck-wrapped provider
 * creates its object on the first get and returns that same object afterwards, so repeated inject
 * calls on one component give every fragment the same presenter.
 */
package com.misaza.audiocutter.audiopicker.component;

import android.app.Application;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioListModel;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioListPresenter;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioListPresenterFactory;
import com.misaza.audiocutter.audiopicker.mvp.view.AudioListFragment;
import com.misaza.audiocutter.audiopicker.module.AudioListModelFactory;
import com.misaza.audiocutter.audiopicker.module.AudioListModule;
import com.misaza.audiocutter.audiopicker.module.AudioListRxPermissionsFactory;
import com.misaza.audiocutter.audiopicker.module.AudioListViewFactory;
import com.misaza.audiocutter.contract.AudioListViewContract;
import com.misaza.audiocutter.contract.AudioListModelContract;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the audio list screen: one model, view, permission helper and presenter per component
 * instance, taken from the module and the app-level AppComponent.
 */
public final class DaggerAudioListComponent implements AudioListComponent {
  private Provider<AudioListModel> audioListModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AudioListModelContract> audioListModelContractProvider;

  private Provider<AudioListViewContract> audioListViewContractProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<AudioListPresenter> presenterProvider;

  private DaggerAudioListComponent(AudioListComponentBuilder builder) {
    initialize(builder);
  }

  public static AudioListComponentBuilder builder() {
    return new AudioListComponentBuilder();
  }

  /**
   * Each provider is assigned before any later provider that takes it as an argument; a provider
   * passed while still null would be stored as null and fail with NullPointerException on its
   * first get.
   */
  private void initialize(final AudioListComponentBuilder builder) {

    // The repository manager adapter is created and stored in its field inside the same expression
    // that hands it to the model factory.
    this.audioListModelProvider =
        DoubleCheck.provider(com.misaza.audiocutter.audiopicker.mvp.model.AudioListModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    // Turns the model into its contract type; DoubleCheck keeps the first reference it gets, so
    // the model and the contract stay the same object for this component.
    this.audioListModelContractProvider =
        DoubleCheck.provider(
            AudioListModelFactory.create(
                builder.audioListModule, audioListModelProvider));

    // Returns the view the module was built with; if that view was null, the first get throws
    // NullPointerException.
    this.audioListViewContractProvider =
        DoubleCheck.provider(AudioListViewFactory.create(builder.audioListModule));

    // Not wrapped in DoubleCheck, so each get asks AppComponent again; any caching is up to AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Built on the first get from the view's host activity, so the view must be able to supply
    // that activity by the first inject call.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            AudioListRxPermissionsFactory.create(audioListViewContractProvider));

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck defers building the presenter until the first presenterProvider.get, which
    // happens inside inject rather than here.
    this.presenterProvider =
        DoubleCheck.provider(
            AudioListPresenterFactory.create(
                audioListModelContractProvider,
                audioListViewContractProvider,
                rxErrorHandlerProvider,
                rxPermissionsProvider,
                applicationProvider));
  }

  /**
   * The first call here triggers creation of the presenter and whatever its providers build; later
   * calls reuse the cached presenter.
   */
  private AudioListFragment injectAudioListFragment(AudioListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AudioListFragment fragment) {
    injectAudioListFragment(fragment);
  }

  /**
   * Both the module and AppComponent are required; build fails fast with IllegalStateException rather than
   * failing later on first injection.
   */
  public static final class AudioListComponentBuilder {
    private AudioListModule audioListModule;

    private AppComponent appComponent;

    private AudioListComponentBuilder() {}

    /**
     * The module is checked first, so a builder with neither value set reports the module as
     * missing.
     */
    public AudioListComponent build() {
      if (audioListModule == null) {
        throw new IllegalStateException(AudioListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAudioListComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the module set
     * earlier.
     */
    public AudioListComponentBuilder audioListModule(AudioListModule audioListModule) {
      this.audioListModule = Preconditions.checkNotNull(audioListModule);
      return this;
    }

    /**
     * Rejects null at once; the component keeps this reference and reads from it each time an
     * adapter's get runs.
     */
    public AudioListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapters that read from AppComponent on each get and throw NullPointerException with the message below
   * if it returns null.
   */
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

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Reads the repository manager from AppComponent when get runs, not when the component is
      // built.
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
}
