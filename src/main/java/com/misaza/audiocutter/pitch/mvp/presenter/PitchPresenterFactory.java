/*
 * Dagger factory for the speed and pitch presenter. Each get call builds a fresh PitchPresenter
 * through provideInstance. The model and the view from their providers go into the constructor.
 * The error handler is then set through the base presenter's members injector, so the presenter
 * has it when it is returned.
 */
package com.misaza.audiocutter.pitch.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.misaza.audiocutter.pitch.mvp.contract.PitchModelContract;
import com.misaza.audiocutter.pitch.mvp.contract.PitchViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 变速变调
 *
 */
public final class PitchPresenterFactory implements Factory<PitchPresenter> {
  private final Provider<PitchModelContract> modelProvider;

  private final Provider<PitchViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PitchPresenterFactory(
      Provider<PitchModelContract> modelProvider,
      Provider<PitchViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PitchPresenterFactory create(
      Provider<PitchModelContract> modelProvider,
      Provider<PitchViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Only stores the three providers; nothing is fetched from them until get is called.
    return new PitchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public PitchPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  /** 变速变调  */
  public static PitchPresenter provideInstance(
      Provider<PitchModelContract> modelProvider,
      Provider<PitchViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    PitchPresenter instance = new PitchPresenter(modelProvider.get(), viewProvider.get());
    // The handler is injected only after the constructor has returned, so code run during
    // construction cannot receive it through this step.
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
