/*
 * Base activity that adds filtered clicks and EventBus handling on top of the framework base
 * activity. Registration in onCreate and removal in onDestroy both depend on isRegisterEvent,
 * which should return the same value at both points. Events reach the presenter first, then the
 * receiveEvent hook.
 */
package com.misaza.baseproject.mvp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.misaza.basefram.eventbus.BaseEvent;
import com.misaza.basefram.eventbus.EventBusUtil;
import com.misaza.basefram.utils.ViewClikUtil;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends BasePresenter> extends com.jess.arms.base.BaseActivity<P> implements View.OnClickListener {
    /**
     * Resolves a color resource id to its int value via the application context.
     */
    protected int gColor(int colorId) {
        return ContextCompat.getColor(getApplicationContext(), colorId);
    }

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public boolean isRegisterEvent() {
        return true;
    }

    /**
     * Final so every click goes through ViewClikUtil.getFirstClick. Subclasses handle clicks in
     * viewClick, which runs only when that check returns true.
     */
    @Override
    public final void onClick(View v) {
        if (ViewClikUtil.getFirstClick(v)) {
            viewClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEvent()) EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        // instanceof is false for a null presenter, so activities without one skip this call.
        if (mPresenter instanceof BasePresenter) {
            mPresenter.onFragmentViewDestroyed();
        }
        if (isRegisterEvent()) EventBusUtil.unRegister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A null event is ignored, and any exception from either handler
     * is caught and printed rather than thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventReceived(BaseEvent baseEvent) {
        try {
            Log.d("Activity", "on event");
            if (baseEvent == null) return;
            if (mPresenter instanceof BasePresenter)
                mPresenter.receiveEvent(baseEvent);
            receiveEvent(baseEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First child of the content frame, normally the root of the layout set as content.
     */
    ViewGroup getContentLayout() {
        return (ViewGroup) getContentParent().getChildAt(0);
    }

    ViewGroup getContentParent() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    protected void receiveEvent(BaseEvent baseEvent) {
    }

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract void viewClick(View view);
}
