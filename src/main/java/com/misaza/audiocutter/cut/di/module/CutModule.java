/*
 * Dagger module for the cut screen that holds the view passed in at construction, hands out that
 * view, and exposes CutModel as the CutModelContract.
 */
package com.misaza.audiocutter.cut.di.module;

import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;
import com.misaza.audiocutter.cut.mvp.model.CutModel;

public class CutModule {
    private CutViewContract view;

    /**
     * 构建CutModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CutModule(CutViewContract view) {
        this.view = view;
    }

    public CutViewContract provideCutView(){
        return this.view;
    }

    public CutModelContract bindModel(CutModel model) {
        return model;
    }
}
