package com.misaza.audiocutter.completion.di.module;

import com.misaza.audiocutter.completion.mvp.contract.CompleteMvpView;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel;

/**
 * Factory that supplies the completion model as a CompleteMvpView through the module.
 */
public final class CompleteModelViewProvider implements dagger.internal.Factory<CompleteMvpView> {
    private final CompleteModule module;

    private final javax.inject.Provider<CompleteModel> modelProvider;

    public CompleteModelViewProvider(CompleteModule module, javax.inject.Provider<CompleteModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CompleteModelViewProvider create(
            CompleteModule module, javax.inject.Provider<CompleteModel> modelProvider) {
        return new CompleteModelViewProvider(module, modelProvider);
    }

    /**
     * Pulls a model from the provider on every call; caching happens only if the provider handed
     * in does it.
     */
    public static CompleteMvpView provideViewFromProvider(
            CompleteModule instance, javax.inject.Provider<CompleteModel> modelProvider) {
        return provideViewFromModel(instance, modelProvider.get());
    }

    /**
     * The module's return value is ignored and the model passed in is returned after a null check,
     * so a null model throws.
     */
    public static CompleteMvpView provideViewFromModel(
            CompleteModule instance, CompleteModel model) {
        instance.provideView(model);
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public CompleteMvpView get() {
        return provideViewFromProvider(module, modelProvider);
    }
}
