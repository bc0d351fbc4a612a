package com.misaza.audiocutter.h.b.a;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

public interface CutView extends BaseView {

    /**
     * Lets the presenter reach the hosting Activity through the view contract.
     */
    Activity getActivity();
}
