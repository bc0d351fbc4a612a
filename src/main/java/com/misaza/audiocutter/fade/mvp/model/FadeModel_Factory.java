/*
 * Supplies FadeModel instances through Dagger's Factory interface. Each get() pulls an
 * IRepositoryManager from the provider and wraps it in a new FadeModel, so no model instance is
 * cached here.
 */
package com.misaza.audiocutter.fade.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FadeModel_Factory implements Factory<FadeModel> {
    private final Provider<IRepositoryManager> contextProvider;

    public FadeModel_Factory(Provider<IRepositoryManager> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FadeModel_Factory create(
            Provider<IRepositoryManager> contextProvider) {
        return new FadeModel_Factory(contextProvider);
    }

    /**
     * Lets a caller build a model straight from a provider without first creating a factory.
     */
    public static FadeModel provideInstance(
            Provider<IRepositoryManager> contextProvider) {
        return new FadeModel(contextProvider.get());
    }

    @Override
    public FadeModel get() {
        return provideInstance(contextProvider);
    }
}
