/*
 * Supplies the CompleteView stored in a CompleteModule. get and both static helpers lead to the
 * same null check, which throws NullPointerException if the module holds no view.
 */
package com.misaza.audiocutter.completion.di.module;

import com.misaza.audiocutter.completion.mvp.contract.CompleteView;

public final class CompleteViewProvider implements dagger.internal.Factory<CompleteView> {
    private final CompleteModule module;

    public CompleteViewProvider(CompleteModule module) {
        this.module = module;
    }

    public static CompleteViewProvider create(CompleteModule module) {
        return new CompleteViewProvider(module);
    }

    public static CompleteView provideViewFromModule(CompleteModule instance) {
        return provideViewChecked(instance);
    }

    public static CompleteView provideViewChecked(CompleteModule module) {
        // A null view is detected here, on the first request, not when the module is constructed.
        CompleteView view = module.getView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }

    @Override
    public CompleteView get() {
        return provideViewFromModule(module);
    }
}
