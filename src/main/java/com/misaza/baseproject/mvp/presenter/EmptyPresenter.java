/*
 * Concrete presenter with no behaviour of its own, typed to the plain BaseModel and BaseView.
 */
package com.misaza.baseproject.mvp.presenter;

import com.misaza.baseproject.mvp.model.BaseModel;
import com.misaza.baseproject.mvp.view.BaseView;

public class EmptyPresenter extends BasePresenter<BaseModel, BaseView> {
    public EmptyPresenter(BaseModel baseModel, BaseView baseView) {
        super(baseModel, baseView);
    }
}
