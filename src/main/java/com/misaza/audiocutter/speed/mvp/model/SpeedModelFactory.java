/*
 * Builds a new SpeedModel on every get() by taking the IRepositoryManager from its provider and
 * passing it to the constructor; nothing is cached here.
 */
package com.misaza.audiocutter.speed.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class SpeedModelFactory implements Factory<SpeedModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SpeedModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SpeedModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SpeedModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is queried on each call, so that provider's own scope decides whether models
     * share one repository manager.
     */
    public static SpeedModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SpeedModel(repositoryManagerProvider.get());
    }

    @Override
    public SpeedModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
