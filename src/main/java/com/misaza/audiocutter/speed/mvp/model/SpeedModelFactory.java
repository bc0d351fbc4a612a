package com.misaza.audiocutter.speed.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.d.k;

/**
 * Dagger factory that builds a new SpeedModel on every get(), with no caching.
 */
public final class SpeedModelFactory implements Factory<SpeedModel> {
    private final Provider<k> repositoryManagerProvider;

    public SpeedModelFactory(Provider<k> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SpeedModelFactory create(Provider<k> repositoryManagerProvider) {
        return new SpeedModelFactory(repositoryManagerProvider);
    }

    /**
     * The provider is read here on each call, so every instance gets whatever the provider yields
     * at that moment.
     */
    public static SpeedModel newInstance(Provider<k> repositoryManagerProvider) {
        return new SpeedModel(repositoryManagerProvider.get());
    }

    @Override
    public SpeedModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
