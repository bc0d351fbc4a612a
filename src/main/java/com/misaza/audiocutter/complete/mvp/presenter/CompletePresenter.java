/*
 * Presenter for the completion screen that turns two user actions into permission-gated work.
 * saveLocal asks for external storage access, then copies the audio file into the save directory
 * and records the copy in history. setAsRingtone first checks that the app may change system
 * settings, then asks for write storage access before handing the file to RingtoneHelper. Any
 * denial in either flow goes back to the view as a dialog built from string resources. The three
 * fields are filled after construction by CompletePresenter_MembersInjector, so neither flow may
 * run before that injection finishes.
 */
package com.misaza.audiocutter.complete.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.ToastUtils;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.common.RingtoneHelper;
import com.misaza.audiocutter.common.StorageUtils;
import com.misaza.audiocutter.completion.mvp.contract.CompleteModelContract;
import com.misaza.audiocutter.completion.mvp.contract.CompleteView;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CompletePresenter extends BasePresenter<CompleteModelContract, CompleteView> {
    /**
     * Package-private so CompletePresenter_MembersInjector can set it after construction; like the
     * two fields below, it stays null until then.
     */
    RxErrorHandler errorHandler;
    Application application;
    RxPermissions rxPermissions;

    public CompletePresenter(CompleteModelContract model, CompleteView rootView) {
        super(model, rootView);
    }

    private void addToHistory(AudioModel audioModel) {
        AudioHistoryStore.addToHistory(audioModel);
    }


    public void saveLocal(final AudioModel audioModel) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                // Both denial branches of saveLocal show the same default title and message,
                // whether or not the user chose never to be asked again.
                String title = application.getString(R.string.permission_dialog_title_default);
                String message = application.getString(R.string.permission_dialog_content_default);
                mRootView.showNoPermissonDialog(title, message);
            }

            @Override
            public void onRequestPermissionSuccess() {
                // The file name is the text after the last slash: for url "/a/b/x.mp3", idx is 4,
                // 4 < 9 holds, and name becomes "x.mp3".
                int idx = audioModel.url.lastIndexOf("/");
                String name = "";
                // With no slash, a slash at index 0, or a trailing slash, name stays empty:
                // "/x.mp3" gives idx 0 and "a/" gives idx 1 with 1 < 1 false, so an empty name
                // reaches copyFile.
                if (idx > 0 && idx < audioModel.url.length() - 1) {
                    name = audioModel.url.substring(idx + 1);
                }
                // The cast requires the view to be a Context, which CompleteActivity is; any other
                // CompleteView would throw ClassCastException here.
                String outputDir = StorageUtils.getSaveDir((Context) mRootView).getAbsolutePath();
                boolean success = StorageUtils.copyFile(new File(audioModel.url), outputDir, name);
                if (success) {
                    ToastUtils.showLong(name + application.getString(R.string.has_access));
                    AudioModel saved = new AudioModel();
                    saved.artist = audioModel.artist;
                    saved.duration = audioModel.duration;
                    // The history entry points at the new copy, built from the same directory and
                    // name that were passed to copyFile, not at the original url.
                    saved.url = outputDir + "/" + name;
                    saved.name = name;
                    addToHistory(saved);
                } else {
                    ToastUtils.showShort(application.getString(R.string.save_failed));
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                String title = application.getString(R.string.permission_dialog_title_default);
                String message = application.getString(R.string.permission_dialog_content_default);
                mRootView.showNoPermissonDialog(title, message);
            }
        }, rxPermissions, errorHandler);
    }


    public void setAsRingtone(final Context context, final String path, final String title) {
        // On API 23 and above, without the write-settings grant the user is sent to that settings
        // page and the method returns, so no ringtone is set and the user has to trigger the
        // action again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                String title = application.getString(R.string.permission_dialog_title_default);
                String message = application.getString(R.string.permission_dialog_content_write);
                mRootView.showNoPermissonDialog(title, message);
            }

            @Override
            public void onRequestPermissionSuccess() {
                RingtoneHelper.setRingtone(context, path, 0, title);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                // Unlike the never-ask-again branch, this one reads its strings through the view's
                // context instead of the Application; both produce the same title and
                // write-permission message.
                String title = mRootView.getContext().getString(R.string.permission_dialog_title_default);
                String message = mRootView.getContext().getString(R.string.permission_dialog_content_write);
                mRootView.showNoPermissonDialog(title, message);
            }
        }, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
