/*
 * Presenter injection for BaseExtendableActivity, working like the BaseActivity injector: the
 * framework base activity's injector writes the provider's presenter into mPresenter.
 */
package com.misaza.baseproject.mvp.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.misaza.baseproject.mvp.presenter.BasePresenter;

public final class BaseExtendableActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseExtendableActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseExtendableActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseExtendableActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseExtendableActivity_MembersInjector<>(mPresenterProvider);
    }

    /**
     * Calls the provider on every injection rather than caching its result.
     */
    public void injectMembers(BaseExtendableActivity<P> baseExtendableActivity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(baseExtendableActivity, this.mPresenterProvider.get());
    }
}
