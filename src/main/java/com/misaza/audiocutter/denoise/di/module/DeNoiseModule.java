/*
 * Holds the view passed in at construction and gives the generated factories three things: that
 * view, the model under its contract type, and an RxPermissions for the view's activity.
 */
package com.misaza.audiocutter.denoise.di.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseModelContract;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;
import com.misaza.audiocutter.denoise.mvp.model.DeNoiseModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DeNoiseModule {
    private DeNoiseViewContract view;

    public DeNoiseModule(DeNoiseViewContract view){
        this.view = view;
    }

    /**
     * Static, so RxPermissionsFactory calls it without a module instance. The cast fails with
     * ClassCastException if view.getActivity() is not a FragmentActivity.
     */
    static RxPermissions provideRxPermissions(DeNoiseViewContract view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    /**
     * Exposes the model under its contract type so the presenter depends only on
     * DeNoiseModelContract.
     */
    public DeNoiseModelContract provideModelContract(DeNoiseModel model){
        return model;
    }

    public DeNoiseViewContract provideView(){
        return this.view;
    }
}
