package com.misaza.audiocutter.denoise.di.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.denoise.mvp.contract.PermissionContract;
import com.misaza.audiocutter.denoise.mvp.contract.PermissionView;
import com.misaza.audiocutter.denoise.mvp.model.DeNoiseModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DeNoiseModule {
    private PermissionView view;

    public DeNoiseModule(PermissionView view){
        this.view = view;
    }

    /**
     * The cast fails with ClassCastException if getActivity() does not return a FragmentActivity.
     */
    static RxPermissions provideRxPermissions(PermissionView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    /**
     * Exposes the model under its contract type so the presenter depends only on
     * PermissionContract.
     */
    public PermissionContract provideModelContract(DeNoiseModel model){
        return model;
    }

    public PermissionView provideView(){
        return this.view;
    }
}
