/*
 * Presenter injection for BaseRefreshActivity, requiring a BaseRefreshPresenter. The framework
 * base activity's injector sets the provider's presenter as mPresenter.
 */
package com.misaza.baseproject.mvp.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.misaza.baseproject.mvp.presenter.BaseRefreshPresenter;

public final class BaseRefreshActivity_MembersInjector<P extends BaseRefreshPresenter> implements MembersInjector<BaseRefreshActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseRefreshActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BaseRefreshPresenter> MembersInjector<BaseRefreshActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseRefreshActivity_MembersInjector<>(mPresenterProvider);
    }

    /**
     * BaseRefreshActivity methods that call mPresenter, such as getQueryParams, depend on this
     * injection having run.
     */
    public void injectMembers(BaseRefreshActivity<P> baseRefreshActivity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(baseRefreshActivity, this.mPresenterProvider.get());
    }
}
