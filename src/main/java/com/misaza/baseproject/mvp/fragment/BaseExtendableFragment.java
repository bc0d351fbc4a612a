/*
 * Abstract layer over BaseFragment that restates setupFragmentComponent, initData and setData as
 * abstract, so each concrete subclass must supply them; it adds no fields or behaviour.
 */
package com.misaza.baseproject.mvp.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * 说明:兼容抽象对象
 */
public abstract class BaseExtendableFragment<P extends BasePresenter> extends BaseFragment<P> {
	@Override
	public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

	@Override
	public abstract void initData(@Nullable Bundle savedInstanceState);

	@Override
	public abstract void setData(@Nullable Object data);

}
