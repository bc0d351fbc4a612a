/*
 * Asks for external storage permission on behalf of the audio picker activity and reacts to the
 * result. On success it calls the view's refreshView, which builds the tabs; on either kind of
 * denial it shows a tip dialog, casting the view to Context, so the view has to be a Context.
 * rxPermissions and errorHandler must be injected before requestPermissions is called, since both
 * are passed straight to PermissionUtil.
 */
package com.misaza.audiocutter.audiopicker.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.misaza.audiocutter.common.DialogUtils;
import com.misaza.audiocutter.contract.AudioPickerModelContract;
import com.misaza.audiocutter.contract.AudioPickerViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AudioPickerPresenter extends BasePresenter<AudioPickerModelContract, AudioPickerViewContract> {

    RxErrorHandler errorHandler;
    Application application;
    RxPermissions rxPermissions;


    public AudioPickerPresenter(AudioPickerModelContract model, AudioPickerViewContract rootView) {
        super(model, rootView);
    }

    public void requestPermissions() {

        // Permanent and ordinary denial show the same dialog; in this presenter the tabs are built
        // only from the success callback.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                DialogUtils.showTipDialog((Context) mRootView, "缺少必要权限", "应用需要存储权限才能访问音频文件");
            }

            @Override
            public void onRequestPermissionSuccess() {
                mRootView.refreshView();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                DialogUtils.showTipDialog((Context) mRootView, "缺少必要权限", "应用需要存储权限才能访问音频文件");
            }

        }, rxPermissions, errorHandler);

    }

}
