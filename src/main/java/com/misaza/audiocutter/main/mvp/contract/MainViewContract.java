/*
 * A BaseView that also exposes the Activity hosting it.
 */
package com.misaza.audiocutter.main.mvp.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

public interface MainViewContract extends BaseView {

    Activity getActivity();
}
