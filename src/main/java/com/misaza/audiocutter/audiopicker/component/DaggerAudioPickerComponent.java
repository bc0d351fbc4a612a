/*
 * Builds the object graph for the audio picker screen and injects a presenter into an
 * AudioPickerActivity. The builder collects an AudioPickerModule and an AppComponent. initialize
 * chains DoubleCheck providers for the model, its contract, the view and the permission helper,
 * and keeps the AppComponent for later reads. The presenter itself is not cached: each inject
 * builds a new one from the cached model and view contracts, then fills its error handler,
 * permission helper and Application fields. Several activities injected through one component
 * therefore get separate presenters that share one model, view and RxPermissions.
 */
package com.misaza.audiocutter.audiopicker.component;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioPickerModel;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioPickerPresenter;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioPickerPresenterFactory;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioPickerPresenterMembersInjector;
import com.misaza.audiocutter.audiopicker.mvp.view.AudioPickerActivity;
import com.misaza.audiocutter.audiopicker.module.AudioPickerModelFactory;
import com.misaza.audiocutter.audiopicker.module.AudioPickerModule;
import com.misaza.audiocutter.audiopicker.module.AudioPickerRxPermissionsFactory;
import com.misaza.audiocutter.audiopicker.module.AudioPickerViewFactory;
import com.misaza.audiocutter.contract.AudioPickerModelContract;
import com.misaza.audiocutter.contract.AudioPickerViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAudioPickerComponent implements AudioPickerComponent {
  /**
   * injectAudioPickerPresenter reads the error handler and Application from this field each time
   * it builds a presenter.
   */
  private AppComponent appComponent;

  private AudioPickerRepositoryManagerProvider repositoryManagerProvider;

  private Provider<AudioPickerModel> audioPickerModelProvider;

  private Provider<AudioPickerModelContract> audioPickerModelContractProvider;

  private Provider<AudioPickerViewContract> audioPickerViewContractProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerAudioPickerComponent(AudioPickerComponentBuilder builder) {
    initialize(builder);
  }

  public static AudioPickerComponentBuilder builder() {
    return new AudioPickerComponentBuilder();
  }

  /**
   * Creates a new presenter on every call and then runs field injection on it; the constructor
   * arguments come from cached providers, so they are the same objects across calls.
   */
  private AudioPickerPresenter getAudioPickerPresenter() {
    return injectAudioPickerPresenter(
        AudioPickerPresenterFactory.newInstance(
            audioPickerModelContractProvider.get(), audioPickerViewContractProvider.get()));
  }

  /**
   * Each provider is assigned before the provider that consumes it; the model contract needs the
   * model provider, and the permission helper needs the view provider.
   */
  private void initialize(final AudioPickerComponentBuilder builder) {

    // The repository manager adapter is stored in its field in the same expression that passes it
    // to the model factory.
    this.audioPickerModelProvider =
        DoubleCheck.provider(com.misaza.audiocutter.audiopicker.mvp.model.AudioPickerModelFactory.create(
            this.repositoryManagerProvider =
                new AudioPickerRepositoryManagerProvider(builder.appComponent)));

    // Returns the model under its contract type; DoubleCheck keeps that first reference for the
    // life of the component.
    this.audioPickerModelContractProvider =
        DoubleCheck.provider(AudioPickerModelFactory.create(
            builder.audioPickerModule, audioPickerModelProvider));

    this.audioPickerViewContractProvider =
        DoubleCheck.provider(AudioPickerViewFactory.create(builder.audioPickerModule));

    // Must be set before any inject call because injectAudioPickerPresenter reads it; the
    // constructor runs initialize before the instance is returned, so that holds.
    this.appComponent = builder.appComponent;
    // Lazy: the view's activity is cast to FragmentActivity only on the first get, during the
    // first inject.
    this.rxPermissionsProvider = DoubleCheck.provider(
            AudioPickerRxPermissionsFactory.create(audioPickerViewContractProvider));
  }


  /**
   * The presenter is built and fully field-injected before the activity's presenter field is set.
   */
  private AudioPickerActivity injectAudioPickerActivity(AudioPickerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAudioPickerPresenter());
    return instance;
  }

  private AudioPickerPresenter injectAudioPickerPresenter(AudioPickerPresenter instance) {
    // The error handler goes into both the BasePresenter field and the picker's own field; each
    // call asks AppComponent again and they may be separate objects if AppComponent does not cache.
    BasePresenter_MembersInjector.injectMRxErrorHandler(
            instance,
            Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));

    // Every presenter built by this component receives the same RxPermissions instance.
    AudioPickerPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());

    AudioPickerPresenterMembersInjector.injectErrorHandler(
            instance,
            Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));

    // Throws NullPointerException if AppComponent yields no Application.
    AudioPickerPresenterMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AudioPickerActivity activity) {
    injectAudioPickerActivity(activity);
  }

  /**
   * Both the module and AppComponent must be set before build; setters reject null immediately.
   */
  public static final class AudioPickerComponentBuilder {
    private AudioPickerModule audioPickerModule;

    private AppComponent appComponent;

    private AudioPickerComponentBuilder() {}

    /**
     * The module is checked first, so a builder with neither value set reports the module.
     */
    public AudioPickerComponent build() {
      if (audioPickerModule == null) {
        throw new IllegalStateException(
            AudioPickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAudioPickerComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the module set
     * earlier.
     */
    public AudioPickerComponentBuilder audioPickerModule(AudioPickerModule audioPickerModule) {
      this.audioPickerModule = Preconditions.checkNotNull(audioPickerModule);
      return this;
    }

    /**
     * Rejects null at once; the component stores this reference in its own field during
     * initialize.
     */
    public AudioPickerComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads the repository manager from AppComponent on each get and throws NullPointerException
   * with the message below if the result is null.
   */
  private static class AudioPickerRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AudioPickerRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
