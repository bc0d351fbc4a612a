/*
 * Adds access to an Android Context to the framework's view contract, which RefreshHelpUtil uses
 * for inflating the empty view.
 */
package com.misaza.baseproject.mvp.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

public interface BaseView extends IView
{

    Context getContext();

    @Override
    void showMessage(@NonNull String message);

}
