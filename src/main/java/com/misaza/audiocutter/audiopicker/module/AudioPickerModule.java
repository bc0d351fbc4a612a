package com.misaza.audiocutter.audiopicker.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.audiopicker.mvp.model.AudioPickerModel;
import com.misaza.audiocutter.contract.CutterModel;
import com.misaza.audiocutter.contract.CutterView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Holds the picker screen's view for the factories to read.
 */
public class AudioPickerModule {

    private CutterView view;

    public AudioPickerModule(CutterView iView){
        this.view = iView;
    }

    CutterModel bindModel(AudioPickerModel model) {
        return model;
    }

    CutterView getView() {
        return this.view;
    }

    /**
     * Throws ClassCastException unless getActivity returns a FragmentActivity.
     */
    static RxPermissions provideRxPermissions(CutterView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

}
