/*
 * Activity that hosts one fragment at a time in the fl_frag container of the activity_frag layout,
 * swapped in by replaceFragment.
 */
package com.misaza.baseproject.mvp.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.degal.baseproject.R;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.di.component.AppComponent;

public abstract class BaseFragmentActivity<P extends BasePresenter> extends BaseExtendableActivity<P> {
    /**
     * Taken when the instance is constructed and set to null in onDestroy, so replaceFragment must
     * run before then.
     */
    protected FragmentManager manager = getSupportFragmentManager();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_frag;
    }

    @Override
    protected void onDestroy() {
        this.manager = null;
        super.onDestroy();
    }

    protected void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction beginTransaction = this.manager.beginTransaction();
        beginTransaction.replace(R.id.fl_frag, fragment, tag);
        // Allows a commit after state is saved without throwing, at the risk of losing this change
        // if the activity is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);
}
