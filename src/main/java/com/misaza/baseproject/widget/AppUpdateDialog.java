/*
 * Full-screen popup that shows a new version's name and notes and, on the update button, downloads
 * and installs its APK. Update checks the install-unknown-apps permission on Android 8.0 and
 * later, then storage permission, then installApk either opens the installer for an existing file
 * or starts requestDownload. The download runs on an IO thread, writes to a temp file, renames it
 * to the final name, and sends throttled percent values to the progress bar on the main thread.
 * The isDownLoad and isExit flags and the disposable coordinate cancel, dismissal and repeat taps
 * between the buttons, the worker thread and the observer.
 */
package com.misaza.baseproject.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.degal.baseproject.R;
import com.misaza.baseproject.Config;
import com.misaza.baseproject.data.entity.Version;
import com.misaza.baseproject.utils.FileUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 升级弹框
 *
 */
public class AppUpdateDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Subscription of the running download; while it is live, downloadApk passes exceptions on to
     * the observer, and cancel refuses to close an optional update.
     */
    private Disposable disposable;
    private FragmentActivity mContext;
    private Version version;
    TextView tvTitle;
    ProgressBar progressBar;
    TextView btCancel;
    TextView btnUpdate;
    TextView tvContent;
    /**
     * True when the version is forced (getIsForce() == 1); cancel then exits the whole app instead
     * of only closing the popup.
     */
    private boolean focuse = false;
    /**
     * Set by cancel; the worker checks it before each buffer write to stop the download, and
     * onError checks it to close the popup.
     */
    private boolean isExit = false;
    /**
     * True from requestDownload until onError or onComplete; while true, both buttons ignore taps.
     */
    private boolean isDownLoad = false;
    private String apkName;
    private String tempApkName;
    /**
     * Time of the last progress emission, used to limit updates to one per 300 ms.
     */
    private long lastModifyTime;

    public AppUpdateDialog(FragmentActivity context, Version version) {
        super(context, null, R.style.baseDialogStyle);
        this.mContext = context;
        this.version = version;
        init();
        initParam();
    }

    /**
     * Match-parent size plus a translucent colour backdrop makes the popup cover the whole screen
     * like a dimmed modal.
     */
    private void initParam() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setAnimationStyle(R.style.baseDialogStyle);
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.color_4D000000));
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setTouchable(true);

    }

    /**
     * 检查存储权限后安装
     */
    private void checkExternalStoragePermission() {
        // On grant installApk runs, which downloads first if the APK is missing; both denial paths
        // only show a snackbar, and the user must tap update again.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // 权限已被授予
                installApk();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // 权限被拒绝
                ArmsUtils.snackbarText("缺少权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // 权限被拒绝且禁止询问
                ArmsUtils.snackbarText("缺少权限");
            }
        }, new RxPermissions(mContext), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler());
    }

    /**
     * Cancels a live download subscription and clears the field, and does nothing when none is
     * running; once disposed, downloadApk only logs later exceptions instead of emitting them.
     */
    private void disDownApk() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Runs on the IO thread. If the final APK already exists it completes at once; otherwise it
     * streams the response body into the temp file and renames it only after the read loop ends,
     * so a cancelled or failed download is never left under the final name.
     */
    private void downloadApk(ObservableEmitter<Integer> emitter) {
        File file = new File(FileUtils.getDownloadPath(mContext), apkName);
        if (!file.exists()) {
            File tempFile = new File(FileUtils.getDownloadPath(mContext), tempApkName);
            OkHttpClient client = new OkHttpClient();
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                Request request = new Request.Builder().url(version.getVersionUrl()).build();
                Response response = client.newCall(request).execute();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    inputStream = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(tempFile);
                    byte[] buffer = new byte[1024];
                    long count = 0;
                    int read;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((read = inputStream.read(buffer)) > 0) {
                        if (isExit) {
                            response.close();
                            emitter.onError(new Exception("取消下载"));
                            return;
                        }
                        fos.write(buffer, 0, read);
                        count += read;
                        long currentTime = System.currentTimeMillis();
                        // Throttles progress. Example: with total 2,000,000 bytes and count
                        // 500,000, the value sent is 500,000 * 100 / 2,000,000 = 25; multiplying
                        // before dividing keeps integer precision, and the long math keeps count *
                        // 100 from overflowing.
                        if (currentTime - lastModifyTime >= 300) {
                            lastModifyTime = currentTime;
                            emitter.onNext((int) (count * 100 / total));
                        }
                    }
                    tempFile.renameTo(file);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new Exception("http code is not 200"));
                }
            } catch (Exception g) {
                timber.log.Timber.w(g);
                // A failure after the subscription was disposed, for example by dismiss, is only
                // logged, because nobody is left to receive it.
                if (disposable != null && !disposable.isDisposed()) {
                    emitter.onError(g);
                }
            } finally {
                // Runs on every path, including the early cancel return, so both streams are
                // closed.
                FileUtils.closeCloseable(inputStream);
                FileUtils.closeCloseable(fos);
            }
        } else {
            emitter.onComplete();
        }
    }

    /**
     * Drops any earlier download subscription before starting a new one; results are observed on
     * the main thread so the callbacks can update the progress bar.
     */
    private void requestDownload() {
        disDownApk();
        progressBar.setVisibility(View.VISIBLE);
        isDownLoad = true;
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                downloadApk(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable is what lets dismiss stop the download and lets
                        // downloadApk tell whether errors still have a receiver.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        progressBar.setProgress(integer);
                    }

                    @Override
                    public void onError(Throwable t) {
                        timber.log.Timber.e(t);
                        isDownLoad = false;
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.INVISIBLE);
                        disposable = null;
                        // Only a failure after cancel closes the popup; other failures leave it
                        // open so update can be tapped again.
                        if (isExit) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isDownLoad = false;
                        disposable = null;
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.GONE);
                        // installApk finds the renamed file and opens the installer; if the file
                        // is absent it starts another download.
                        installApk();
                    }
                });
    }

    /**
     * 安装
     */
    private void installApk() {
        // Entry point after permissions pass: a missing APK triggers requestDownload, whose
        // onComplete calls back into this method.
        File file = new File(FileUtils.getDownloadPath(mContext), apkName);
        if (!file.exists()) {
            requestDownload();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上使用FileProvider兼容共享文件地址
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority is the app's process name plus a fixed suffix, so a FileProvider with
            // exactly that authority has to be declared for getUriForFile to succeed.
            fileUri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().processName + ".provider.StoreFileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * 8.0开启允许安装未知应用弹框
     */
    private void oInstallPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示")
                .setMessage("安装应用需要开启“安装未知来源”权限")
                .setCancelable(true)
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the system screen where the user allows this app to install
                        // unknown apps; nothing resumes the update afterwards, so the user taps
                        // update again.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        mContext.startActivity(intent);
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * From Android 8.0 the app must be allowed to request package installs before the installer
     * can be launched; older versions go straight to the storage check.
     */
    private void updateVersion() {
        //先判断是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mContext.getPackageManager().canRequestPackageInstalls()) { //有安装未知应用的权限
                checkExternalStoragePermission();
            } else { //没有安装未知应用的权限
                oInstallPermissionDialog();
            }
        } else {
            checkExternalStoragePermission();
        }
    }

    /**
     * Overridden so every close path also cancels a running download.
     */
    @Override
    public void dismiss() {
        disDownApk();
        super.dismiss();
    }

    /**
     * Public, but called from the constructor before initParam; it reads version, so version must
     * already be set.
     */
    public void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_update, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        progressBar = view.findViewById(R.id.progressBar);
        btCancel = view.findViewById(R.id.bt_cancel);
        btnUpdate = view.findViewById(R.id.btn_update);
        focuse = version.getIsForce() == 1;
        // Both names are Config.APPNAME followed by the version name, e.g. version 1.2 gives
        // APPNAME1.2.apk and APPNAME1.2.temp.
        apkName = Config.APPNAME + version.getVersionName() + ".apk";
        tempApkName = Config.APPNAME + version.getVersionName() + ".temp";
        setMsg();
        btCancel.setText(focuse ? mContext.getString(R.string.apk_exit) : mContext.getString(R.string.apk_next_time));
        //移除缓存文件
        File file = new File(FileUtils.getDownloadPath(mContext), apkName);
        // Removes an APK of this version left from an earlier run, so each dialog downloads
        // afresh; the temp file is not removed, but the next download overwrites it.
        if (file.exists()) file.delete();
        initClick();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true consumes the back key for the content view; other keys are left
                // unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("KEYCODE_BACK", "KEYCODE_BACK1111111111111111");
                    return true;
                }
                return false;
            }
        });
    }

    private void initClick() {
        btCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    private void setMsg() {
        tvTitle.setText("发现新版本 " + version.getVersionName());
        StringBuffer dialog = new StringBuffer();
        dialog.append(version.getMemo());
        tvContent.setText(dialog.toString());
    }

    /**
     * Both buttons do nothing while a download runs. Cancel on a forced update closes the popup
     * and exits the app; on an optional update it closes only when no download subscription
     * exists.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_cancel) {
            if (!isDownLoad) {
                isExit = true;
                if (focuse) {
                    dismiss();
                    ArmsUtils.exitApp();
                } else {
                    if (disposable == null) dismiss();
                }
            }
        } else if (id == R.id.btn_update) {
            if (!isDownLoad) updateVersion();
        }
    }
}
