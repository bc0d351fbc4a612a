/*
 * Factory that builds an RxPermissions for the my-products view. Each get resolves the view from
 * its provider and hands it to MyProductModule.provideRxPermissions, which wraps the view's
 * activity cast to FragmentActivity, so every call creates a new RxPermissions.
 */
package com.misaza.audiocutter.feedback.di;

import com.misaza.audiocutter.feedback.contract.MyProductView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
    private final Provider<MyProductView> viewProvider;

    public RxPermissionsFactory(Provider<MyProductView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RxPermissions get() {
        return provideInstance(viewProvider);
    }

    public static RxPermissionsFactory create(Provider<MyProductView> viewProvider) {
        return new RxPermissionsFactory(viewProvider);
    }

    public static RxPermissions provideInstance(Provider<MyProductView> viewProvider) {
        return provideRxPermissions(viewProvider.get());
    }

    /**
     * The not-null check throws with the given message if the module returns null.
     */
    public static RxPermissions provideRxPermissions(MyProductView view) {
        return Preconditions.checkNotNull(MyProductModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
