/*
 * Field injector for BasePresenter. It keeps a Provider of RxErrorHandler and, on each
 * injectMembers call, fetches one handler and writes it into the presenter's protected
 * mRxErrorHandler field. The static injectMRxErrorHandler does the assignment itself, so injectors
 * for subclasses such as BaseRefreshPresenter_MembersInjector can reuse it. Direct access works
 * because this class shares the presenter's package.
 */
package com.misaza.baseproject.mvp.presenter;

import com.misaza.baseproject.mvp.view.BaseView;
import com.jess.arms.mvp.IModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BasePresenter_MembersInjector<M extends IModel, V extends BaseView>
		implements MembersInjector<BasePresenter<M, V>> {
	private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

	public BasePresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
		this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
	}

	public static <M extends IModel, V extends BaseView> MembersInjector<BasePresenter<M, V>> create(
			Provider<RxErrorHandler> mRxErrorHandlerProvider) {
		return new BasePresenter_MembersInjector<M, V>(mRxErrorHandlerProvider);
	}

	@Override
	public void injectMembers(BasePresenter<M, V> instance) {
		// get() is called once per injection, so whether presenters share a handler depends on the
		// provider.
		injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
	}

	public static <M extends IModel, V extends BaseView> void injectMRxErrorHandler(
			BasePresenter<M, V> instance, RxErrorHandler mRxErrorHandler) {
		instance.mRxErrorHandler = mRxErrorHandler;
	}
}
