/*
 * Field injector for BaseRefreshPresenter. It holds a Provider of RxErrorHandler and, on each
 * injectMembers call, takes one handler from it. It hands that handler to
 * BasePresenter_MembersInjector.injectMRxErrorHandler, because the only injected field is declared
 * in BasePresenter. The static create method wraps the provider in a new injector.
 */
package com.misaza.baseproject.mvp.presenter;

import com.misaza.baseproject.mvp.view.BaseRefreshView;
import com.jess.arms.mvp.IModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaseRefreshPresenter_MembersInjector<M extends IModel, V extends BaseRefreshView>
		implements MembersInjector<BaseRefreshPresenter<M, V>> {
	private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

	public BaseRefreshPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
		this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
	}

	public static <M extends IModel, V extends BaseRefreshView> MembersInjector<BaseRefreshPresenter<M, V>> create(
			Provider<RxErrorHandler> mRxErrorHandlerProvider) {
		return new BaseRefreshPresenter_MembersInjector<M, V>(mRxErrorHandlerProvider);
	}

	@Override
	public void injectMembers(BaseRefreshPresenter<M, V> instance) {
		BasePresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
	}
}
