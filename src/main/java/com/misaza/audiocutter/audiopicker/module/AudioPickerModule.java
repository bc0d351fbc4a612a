/*
 * Holds the picker view given at construction and supplies what the picker factories call: the
 * view itself, the model under its contract type, and an RxPermissions built from the view's
 * activity.
 */
package com.misaza.audiocutter.audiopicker.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioPickerModel;
import com.misaza.audiocutter.contract.AudioPickerModelContract;
import com.misaza.audiocutter.contract.AudioPickerViewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AudioPickerModule {

    private AudioPickerViewContract view;

    public AudioPickerModule(AudioPickerViewContract iView){
        this.view = iView;
    }

    AudioPickerModelContract bindModel(AudioPickerModel model) {
        return model;
    }

    AudioPickerViewContract getView() {
        return this.view;
    }

    static RxPermissions provideRxPermissions(AudioPickerViewContract view) {
        // Uses the view's getActivity and casts the result to FragmentActivity; an activity of any
        // other type throws ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

}
