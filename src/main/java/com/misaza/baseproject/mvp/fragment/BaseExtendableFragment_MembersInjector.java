/*
 * Dagger members injector that fills the presenter field of a BaseExtendableFragment from a
 * Provider, handing the actual field write to the library fragment's injector.
 */
package com.misaza.baseproject.mvp.fragment;

import com.misaza.baseproject.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseExtendableFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseExtendableFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseExtendableFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseExtendableFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseExtendableFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseExtendableFragment<P> instance) {
        // Asks the provider on every injection, so whether fragments share a presenter depends on
        // the provider's scope.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
