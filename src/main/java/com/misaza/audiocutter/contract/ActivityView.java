package com.misaza.audiocutter.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for screens that must expose their hosting Activity.
 */
public interface ActivityView extends BaseView {
    Activity getHostActivity();
}
