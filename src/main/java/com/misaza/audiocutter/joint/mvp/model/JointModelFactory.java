/*
 * Dagger factory that builds a new JointModel on every get(), passing it the IRepositoryManager
 * that the provider returns at that moment.
 */
package com.misaza.audiocutter.joint.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class JointModelFactory implements Factory<JointModel> {
    private final Provider<IRepositoryManager> repositoryProvider;

    public JointModelFactory(Provider<IRepositoryManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static JointModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
        return new JointModelFactory(repositoryProvider);
    }

    /**
     * Static, so a model can be built without a factory instance; the provider is asked for a
     * repository manager once per model built.
     */
    public static JointModel newModel(Provider<IRepositoryManager> repositoryProvider) {
        return new JointModel(repositoryProvider.get());
    }

    @Override
    public JointModel get() {
        // Each get() goes through newModel, so no JointModel instance is cached between calls.
        return newModel(repositoryProvider);
    }
}
