/*
 * Abstract presenter for web-hosting views that asks for runtime permissions through RxPermissions
 * and reports each outcome back to the view. Both requests build an RxPermissions object from the
 * view's activity, cast to FragmentActivity, and pass mErrorHandler, so injection must finish
 * before either method is called. Success, plain denial and denial with never-ask-again each go to
 * a separate view callback.
 */
package com.misaza.baseproject.web;

import androidx.fragment.app.FragmentActivity;

import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.mvp.IModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class WebPresenter<M extends IModel, V extends WebBaseView> extends BasePresenter<M,V> {

    public WebPresenter(M model, V rootView){
        super(model,rootView);
    }


    /**
     * Package-private so the members injector in this package can assign it directly; it stays
     * null until injection runs.
     */
    RxErrorHandler mErrorHandler;


    /**
     * tipTitle and tipContent are not used here; they are handed unchanged to the view's
     * cameraPemission once the camera permission is granted.
     */
    public void cameraPermission(String tipTitle, String tipContent) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.cameraPemission(tipTitle, tipContent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                timber.log.Timber.d("onRequestPermissionFailure");
                mRootView.cameraError("没有相机权限，人脸识别失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showNoPermissonDialog("手机照相权限被禁用", "请在&#160;设置-应用权限管理中打开照相权限");
            }
        }, new RxPermissions((FragmentActivity) mRootView.getActivity()), mErrorHandler);
    }

    /**
     * Asks for coarse location, phone state and external storage in one request; the view's
     * locationPemission runs on success, otherwise locationError or the never-ask-again dialog is
     * shown.
     */
    public void locationPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.d("onRequestPermissionFailure");
                mRootView.locationPemission();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                timber.log.Timber.d("onRequestPermissionFailure");
                mRootView.locationError("定位权限被禁用");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                timber.log.Timber.d("onRequestPermissionFailureWithAskNeverAgain");
                mRootView.showNoPermissonDialog("定位权限被禁用", "请在&#160;设置-应用权限管理中打开定位权限");
            }
        }, new RxPermissions((FragmentActivity) mRootView.getActivity()), mErrorHandler, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
