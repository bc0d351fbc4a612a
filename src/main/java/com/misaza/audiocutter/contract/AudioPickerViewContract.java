package com.misaza.audiocutter.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for the audio picker screen, which the presenter asks to redraw through refreshView.
 */
public interface AudioPickerViewContract extends BaseView {
    Activity getActivity();
    void refreshView();
}
