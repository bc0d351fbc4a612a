/*
 * Creates RxPermissions for the completion screen. get asks the view provider for a CompleteView,
 * lets CompleteModule build permissions from its activity, and checks that the result is non-null.
 */
package com.misaza.audiocutter.completion.di.module;

import com.misaza.audiocutter.completion.mvp.contract.CompleteView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RxPermissionsProvider implements dagger.internal.Factory<RxPermissions> {
    /**
     * Nothing is read from this provider until get runs.
     */
    private final javax.inject.Provider<CompleteView> viewProvider;

    public RxPermissionsProvider(javax.inject.Provider<CompleteView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static RxPermissionsProvider create(javax.inject.Provider<CompleteView> viewProvider) {
        return new RxPermissionsProvider(viewProvider);
    }

    public static RxPermissions provideRxPermissionsFromProvider(
            javax.inject.Provider<CompleteView> viewProvider) {
        // The view provider is read on every call, so the view is shared only when that provider
        // is memoized, as the component arranges.
        return provideRxPermissionsChecked(viewProvider.get());
    }

    public static RxPermissions provideRxPermissionsChecked(CompleteView view) {
        RxPermissions permissions = CompleteModule.provideRxPermissions(view);
        dagger.internal.Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
        return permissions;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissionsFromProvider(viewProvider);
    }
}
