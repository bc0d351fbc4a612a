package com.misaza.audiocutter.pitch.mvp.presenter;

import b.c.b_2;

import c.a.a_2;

import com.misaza.audiocutter.i.b.a.PitchModelContract;
import com.misaza.audiocutter.i.b.a.PitchViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 变速变调
 *
 */
public final class PitchPresenterFactory implements b_2<PitchPresenter> {
  private final a_2<PitchModelContract> modelProvider;

  private final a_2<PitchViewContract> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public PitchPresenterFactory(
      a_2<PitchModelContract> modelProvider,
      a_2<PitchViewContract> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PitchPresenterFactory create(
      a_2<PitchModelContract> modelProvider,
      a_2<PitchViewContract> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new PitchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public PitchPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  /** 变速变调  */
  public static PitchPresenter provideInstance(
      a_2<PitchModelContract> modelProvider,
      a_2<PitchViewContract> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    PitchPresenter instance = new PitchPresenter(modelProvider.get(), viewProvider.get());
    // The field is set by this injector and not by the constructor; skipping this call leaves the
    // handler unset.
    BasePresenter_MembersInjector.injectMRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
