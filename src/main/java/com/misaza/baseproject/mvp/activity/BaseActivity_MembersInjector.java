/*
 * Injects a presenter into BaseActivity. Each injectMembers call asks the provider for a presenter
 * and stores it as mPresenter through the framework base activity's injector.
 */
package com.misaza.baseproject.mvp.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.misaza.baseproject.mvp.presenter.BasePresenter;

public final class BaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor, typed as the MembersInjector interface.
     */
    public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseActivity_MembersInjector<>(mPresenterProvider);
    }

    public void injectMembers(BaseActivity<P> baseActivity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(baseActivity, this.mPresenterProvider.get());
    }
}
