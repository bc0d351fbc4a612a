/*
 * Supplies the fade screen's contracts: it holds the view given at construction and hands a
 * FadeModel back typed as FadeModelContract.
 */
package com.misaza.audiocutter.fade.di.module;

import com.misaza.audiocutter.fade.mvp.contract.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.contract.FadeViewContract;
import com.misaza.audiocutter.fade.mvp.model.FadeModel;

public class FadeModule {
    private FadeViewContract view;

    public FadeModule(FadeViewContract view) {

        this.view = view;
    }

    public FadeModelContract bindModel(FadeModel model) {
        return model;
    }


    /**
     * Returns whatever the constructor received, so a null view surfaces later in
     * FadeViewFactory's null check.
     */
    public FadeViewContract provideView() {
        return this.view;
    }

}
