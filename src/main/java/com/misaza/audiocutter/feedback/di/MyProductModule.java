package com.misaza.audiocutter.feedback.di;

import androidx.fragment.app.FragmentActivity;

import com.misaza.audiocutter.feedback.contract.MyProductView;
import com.misaza.audiocutter.feedback.contract.ProductModel;
import com.misaza.audiocutter.userCenter.model.MyProductModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the my-products screen's view, product model and permission helper to the generated
 * factories. The view is fixed once, when the module is built.
 */
public class MyProductModule {
    private MyProductView view;

    /**
     * 构建MyProductModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */

    public MyProductModule(MyProductView view) {
        this.view = view;
    }

    MyProductView provideMyProductView() {
        return this.view;
    }

    ProductModel bindProduct(MyProductModel productModel) {
        return productModel;
    }

    /**
     * Casts the view's activity to FragmentActivity, so the view must be hosted by one or this
     * throws ClassCastException.
     */
    static RxPermissions provideRxPermissions(MyProductView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

}
