package com.misaza.audiocutter.audiopicker.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioListModel;
import com.misaza.audiocutter.contract.ActivityView;
import com.misaza.audiocutter.contract.CutterPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Holds the list screen's view; the factories call its methods rather than Dagger doing so.
 */
public class AudioListModule {
    private ActivityView view;

    public AudioListModule(ActivityView view) {
        this.view = view;
    }

    /**
     * Exposes AudioListModel as the CutterPresenter contract; no conversion happens.
     */
    CutterPresenter bindModel(AudioListModel model){
        return model;
    }

    ActivityView getView() {
        return this.view;
    }

    /**
     * Throws ClassCastException if the host activity is not a FragmentActivity.
     */
    static RxPermissions provideRxPermissions(ActivityView view) {
        return new RxPermissions((FragmentActivity) view.getHostActivity());
    }
}
