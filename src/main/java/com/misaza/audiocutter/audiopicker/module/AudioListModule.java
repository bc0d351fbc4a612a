/*
 * Holds the list view given at construction and supplies the bindings the list factories call: the
 * view itself, the model under its contract type, and an RxPermissions built from the view's host
 * activity.
 */
package com.misaza.audiocutter.audiopicker.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioListModel;
import com.misaza.audiocutter.contract.AudioListViewContract;
import com.misaza.audiocutter.contract.AudioListModelContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AudioListModule {
    private AudioListViewContract view;

    public AudioListModule(AudioListViewContract view) {
        this.view = view;
    }

    /**
     * Exposes AudioListModel as the AudioListModelContract contract; no conversion happens.
     */
    AudioListModelContract bindModel(AudioListModel model){
        return model;
    }

    AudioListViewContract getView() {
        return this.view;
    }

    static RxPermissions provideRxPermissions(AudioListViewContract view) {
        // Casts the host activity to FragmentActivity; a host of any other type throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getHostActivity());
    }
}
