package com.misaza.baseproject.mvp.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.c_2;

public interface BaseView extends c_2
{

    /**
     * Used to inflate views, such as the adapter's empty view.
     */
    Context getContext();

    @Override
    void showMessage(@NonNull String message);

}
