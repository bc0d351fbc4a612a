/*
 * Builds a FormatterModel on demand: each get call asks the provider for a repository manager at
 * that moment and wraps it in a new model, so no instance is cached here.
 */
package com.misaza.audiocutter.formatter.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

public final class FormatterModelFactory implements dagger.internal.Factory<FormatterModel> {
    private final javax.inject.Provider<IRepositoryManager> provider;

    public FormatterModelFactory(javax.inject.Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static FormatterModelFactory create(javax.inject.Provider<IRepositoryManager> provider) {
        return new FormatterModelFactory(provider);
    }

    public static FormatterModel newInstance(javax.inject.Provider<IRepositoryManager> provider) {
        return new FormatterModel(provider.get());
    }

    @Override
    public FormatterModel get() {
        return newInstance(provider);
    }
}
