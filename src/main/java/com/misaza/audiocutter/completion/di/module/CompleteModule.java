/*
 * Holds the completion view and supplies the model contract, the view, and an RxPermissions
 * instance built from the view's activity.
 */
package com.misaza.audiocutter.completion.di.module;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.completion.mvp.contract.CompleteModelContract;
import com.misaza.audiocutter.completion.mvp.contract.CompleteView;
import com.misaza.audiocutter.complete.mvp.model.CompleteModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CompleteModule {
    private CompleteView view;

    public CompleteModule(CompleteView view) {
        this.view = view;
    }

    /**
     * The model itself serves as the model contract, so no wrapper is created.
     */
    CompleteModelContract provideModel(CompleteModel model) {
        return model;
    }

    CompleteView getView() {
        return this.view;
    }


    static RxPermissions provideRxPermissions(CompleteView view) {
        // The view's activity must be a FragmentActivity, or this cast throws ClassCastException.
        // Every call creates a new RxPermissions.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
