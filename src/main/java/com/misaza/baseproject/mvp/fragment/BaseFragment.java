/*
 * Base fragment for MVP screens that inflates a subclass layout into mRootView and keeps an
 * EventBus subscription for the view's lifetime. Each BaseEvent is relayed to the presenter, then
 * to the fragment. Visibility callbacks come from two sources: setUserVisibleHint, and
 * onResume/onPause after the first resume. Clicks pass ViewClikUtil.getFirstClick before reaching
 * viewClick.
 */
package com.misaza.baseproject.mvp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.misaza.basefram.eventbus.BaseEvent;
import com.misaza.basefram.eventbus.EventBusUtil;
import com.misaza.basefram.utils.ViewClikUtil;
import com.misaza.baseproject.data.entity.ParentDate;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends com.jess.arms.base.BaseFragment<P> implements View.OnClickListener {
	private static final String TAG = BaseFragment.class.getSimpleName();
	protected View mRootView = null;
	/**
	 * Set true after onUserInvisible on pause and false before onUserVisible on resume;
	 * setUserVisibleHint leaves it alone.
	 */
	public boolean isInVisible = false;
	/**
	 * Makes the first onResume, which follows view creation, skip onUserVisible.
	 */
	protected boolean isFirstResume = true;
	private boolean isFirstVisible = true;
	private boolean isFirstInvisible = true;
	private boolean isPrepared;    // fragment已被创建并已经显示出来

	protected abstract int getContentView();

	/**
	 * 设置View Inflater的时候执行该方法
	 * 在 initView 中布局加载后调用
	 *
	 * @param savedInstanceState
	 */
	protected abstract void afterViewInflate(Bundle savedInstanceState);

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Registers before the view is built. onDestroyView unregisters under the same check, so
		// isRegisterEvent must give the same answer both times.
		if (isRegisterEvent()) {
			EventBusUtil.register(this);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without attaching, and stored before afterViewInflate so subclasses can find
		// their views through mRootView.
		mRootView = inflater.inflate(getContentView(), container, false);
		afterViewInflate(savedInstanceState);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// One of the two calls initPrepare needs; the other comes from the first visible hint.
		initPrepare();
	}

	/***********************************************************
	 * 防止暴力点击
	 *
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		// Because onClick is final, subclasses handle clicks in viewClick, which runs only when
		// getFirstClick returns true.
		if (ViewClikUtil.getFirstClick(v)) {
			viewClick(v);
		}
	}

	public abstract void viewClick(View view);

	public abstract void setData(@Nullable Object data);

	/**************************************
	 * 切换显示fragment
	 *****************************************
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isFirstResume) {
			isFirstResume = false;
			return;
		}
		// Later resumes notify only when the visible hint is true, so an off-screen pager page
		// stays silent.
		if (getUserVisibleHint()) {
			isInVisible = false;
			onUserVisible();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The callback runs before the flag flips, so onUserInvisible still sees isInVisible as
		// false.
		if (getUserVisibleHint()) {
			onUserInvisible();
			isInVisible = true;
		}
	}

	/**
	 * ************************
	 * 事件监听
	 */

	public ParentDate getParentDate() {
		return null;
	}

	/**
	 * 是否注册EventBus
	 *
	 * @return
	 */
	public boolean isRegisterEvent() {
		return true;
	}

	/**
	 * 只只用于接收
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEventReceived(@Nullable BaseEvent event) {
		try {
			Log.d("Activity", "on event");
			// A null event stops here. The presenter gets the event before the fragment's
			// receiveEvent, and any exception is printed instead of reaching EventBus.
			if (event == null) return;
			if (mPresenter instanceof BasePresenter) {
				mPresenter.receiveEvent(event);
			}
			receiveEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void receiveEvent(BaseEvent event) {
		//只用来接收
	}

	/**
	 * 子类用于刷新
	 *
	 * @param type
	 * @param data
	 */
	public void updateUI(int type, Object data) {

	}

	/**
	 * fragment 被销毁的时候
	 */
	@Override
	public void onDestroyView() {
		if (isRegisterEvent()) {
			EventBusUtil.unRegister(this);
		}
		//通知Presenter视图已销毁
		if (mPresenter instanceof BasePresenter) {
			mPresenter.onFragmentViewDestroyed();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mRootView = null;
	}

	/**
	 * ***************************************
	 * 懒加载的高级方法
	 *|说明：ViserPager + Fragment
	 * 会存在两次回调
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The first true hint calls initPrepare, and later true hints go straight to
		// onUserVisible. False hints call onFirstUserInvisible once, then onUserInvisible.
		if (isVisibleToUser) {
			if (isFirstVisible) {// 初次可见
				isFirstVisible = false;
				initPrepare();
			} else { //回到Fragment
				onUserVisible();
			}
		} else {
			if (isFirstInvisible) {
				isFirstInvisible = false;
				onFirstUserInvisible();
			} else {
				onUserInvisible();
			}
		}
	}

	public void onFirstUserVisible() {

	}

	public void onFirstUserInvisible() {

	}

	public synchronized void initPrepare() {
		// onFirstUserVisible fires only after both onActivityCreated and the first visible hint
		// have called in, in either order. For example, a pager may set the hint first, which sets
		// isPrepared; onActivityCreated then fires the callback. If only one call ever happens, it
		// never fires.
		if (isPrepared) {
			onFirstUserVisible();
		} else {
			isPrepared = true;
		}
	}

	/********************************************************************************************************************
	 * 工具函数
	 ********************************************************************************************************************/
	protected int gColor(int colorId) {
		return ContextCompat.getColor(getActivity().getApplicationContext(), colorId);
	}

	/**
	 * 用户可见.
	 */
	public void onUserVisible() {
	}

	/**
	 * 用户不可见.
	 */
	public void onUserInvisible() {
	}

	/**
	 * 初始化，加载数据
	 *
	 * @param savedInstanceState
	 */
	@Override
	public abstract void initData(@Nullable Bundle savedInstanceState);

	@Override
	public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);


}
