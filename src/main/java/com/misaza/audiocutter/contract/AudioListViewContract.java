package com.misaza.audiocutter.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for the audio list, which must expose its hosting Activity.
 */
public interface AudioListViewContract extends BaseView {
    Activity getHostActivity();
}
