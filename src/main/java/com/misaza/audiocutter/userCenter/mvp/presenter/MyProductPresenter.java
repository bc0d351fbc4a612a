/*
 * Presenter for the product list view that adds three package-private fields to the model and view
 * kept by the base presenter. The fields are written by MyProductPresenterMembersInjector's static
 * setters, and the class defines no methods of its own.
 */
package com.misaza.audiocutter.userCenter.mvp.presenter;

import android.app.Application;

import com.misaza.audiocutter.feedback.contract.MyProductView;
import com.misaza.audiocutter.feedback.contract.ProductModel;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyProductPresenter extends BasePresenter<ProductModel, MyProductView> {
    RxPermissions rxPermissions;
    RxErrorHandler errorHandler;
    Application application;

    public MyProductPresenter(ProductModel model, MyProductView rootView) {
        super(model, rootView);
    }
}
