/*
 * Supplies the completion model under its CompleteModelContract type. get pulls a CompleteModel
 * from the wrapped provider and passes it to the module's provideModel. It then verifies the model
 * is non-null and returns that same model object.
 */
package com.misaza.audiocutter.completion.di.module;

import com.misaza.audiocutter.completion.mvp.contract.CompleteModelContract;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel;

/**
 * Factory that supplies the completion model as a CompleteModelContract through the module.
 */
public final class CompleteModelProvider implements dagger.internal.Factory<CompleteModelContract> {
    private final CompleteModule module;

    private final javax.inject.Provider<CompleteModel> modelProvider;

    public CompleteModelProvider(CompleteModule module, javax.inject.Provider<CompleteModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CompleteModelProvider create(
            CompleteModule module, javax.inject.Provider<CompleteModel> modelProvider) {
        return new CompleteModelProvider(module, modelProvider);
    }

    public static CompleteModelContract provideModelFromProvider(
            CompleteModule instance, javax.inject.Provider<CompleteModel> modelProvider) {
        // Reads the provider on every call. A single shared model exists only because the
        // component wraps both this factory and the model provider in DoubleCheck.
        return provideModelFromModel(instance, modelProvider.get());
    }

    public static CompleteModelContract provideModelFromModel(
            CompleteModule instance, CompleteModel model) {
        // The module's return value is not used; the model argument itself is the object that gets
        // checked and returned.
        instance.provideModel(model);
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public CompleteModelContract get() {
        return provideModelFromProvider(module, modelProvider);
    }
}
