/*
 * Presenter for the denoise screen, with three separate actions that the view triggers.
 * denoiseAudio runs AudioTool noise removal inside an Observable, writes the result to a
 * timestamped file in the download directory and passes its path to the view, with a loading
 * indicator shown during the run. saveAudioFile and setRingtone each ask for storage permission
 * through PermissionUtil. On success the first copies the file into the save directory and records
 * it in AudioHistoryStore, and the second hands the file to RingtoneHelper. The injected fields
 * are set by DeNoisePresenter_Factory only after construction.
 */
package com.misaza.audiocutter.denoise.mvp.presenter;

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
import com.misaza.audiocutter.common.StorageUtils;
import com.misaza.audiocutter.common.RingtoneHelper;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseModelContract;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.misaza.baseproject.mvp.util.RxJavaUtils;
import com.misaza.baseproject.utils.FileUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import linc.com.library.AudioTool;
import linc.com.library.callback.OnFileComplete;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DeNoisePresenter extends BasePresenter<DeNoiseModelContract ,DeNoiseViewContract> {


    /**
     * Package-private so DeNoisePresenter_MembersInjector can assign these fields; they are still
     * null while the constructor runs, so they must not be used there.
     */
    Application application;
    /**
     * Filled from the same provider as the base mRxErrorHandler; this copy is the one passed to
     * the permission requests.
     */
    RxErrorHandler rxErrorHandler;
    RxPermissions rxPermissions;


    public DeNoisePresenter(DeNoiseModelContract model, DeNoiseViewContract rootView){
        super(model,rootView);




    }

    private void publishAudio(AudioModel audio){
        AudioHistoryStore.addToHistory(audio);
    }

    /**
     * name becomes the output file's prefix, and url must be a local file path that AudioTool can
     * open.
     */
    public void denoiseAudio(String name,String url){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The millisecond clock makes each run's file name differ: name "song", download
                // path "/dl" and a clock of 12345 give "/dl/song12345.mp3".
                String outputPath=FileUtils.getDownloadPath(mRootView.getContext())+"/"+name+System.currentTimeMillis()+".mp3";
                AudioTool audioTool = AudioTool.getInstance(mRootView.getContext());
                audioTool.withAudio(new File(url));
                audioTool.removeAudioNoise(new OnFileComplete() {
                    @Override
                    public void onComplete(File audioFile) {

                    }
                });
                // The callback above ignores its file; the result reaches outputPath only through
                // saveCurrentTo. The path is emitted after saveCurrentTo and release return, and
                // an exception thrown in this block goes to onError instead of onNext.
                audioTool.saveCurrentTo(outputPath);
                audioTool.release();
                e.onNext(outputPath);
                e.onComplete();

            }
        }).compose(RxJavaUtils.io2Main(mRootView)).doOnSubscribe(disposable -> mRootView.showLoading()).doFinally(()->{
            mRootView.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<String>(mRxErrorHandler){
            @Override
            public void onNext(String path) {
                mRootView.onDenoiseComplete(path);

            }

            @Override
            public void onComplete() {
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                // The base handler reports the error first; the screen then shows the failure
                // message and closes itself, since there is no output to show.
                super.onError(t);
                mRootView.hideLoading();
                mRootView.showMessage("获取降噪失败，即将关闭请重新加载");
                mRootView.killMyself();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addRequstDisPos(d);
            }
        });
    }

    /**
     * Copies audio.url into the save directory under its own file name and, if the copy succeeds,
     * adds a history entry for the copy; audio.url must not be null.
     */
    public void saveAudioFile(AudioModel audio){

        PermissionUtil.RequestPermission permissionListener=new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                String message=application.getString(R.string.prompt_permission_denoise);
                String title=application.getString(R.string.permission_fialed);
                mRootView.showNoPermissonDialog(title,message);
            }

            @Override
            public void onRequestPermissionSuccess() {
                //申请成功
                int index=audio.url.lastIndexOf("/");
                // Example: "/a/b.mp3" has its last slash at index 2 and gives "b.mp3". A url that
                // ends in a slash, or whose only slash is at index 0, leaves name empty.
                String name="";
                if(index>0&&index<audio.url.length()-1){

                    name=audio.url.substring(index+1);
                }

                // The cast requires the view to be a Context; otherwise it throws
                // ClassCastException.
                String savePath= StorageUtils.getSaveDir((Context) mRootView).getAbsolutePath();

                boolean copySuccess= StorageUtils.copyFile(new File(audio.url),savePath,name);

                if(copySuccess){
                    ToastUtils.showLong(name+application.getString(R.string.prompt_save_success_ext));

                    // The history entry keeps artist and duration, but its url points at the saved
                    // copy rather than the source.
                    AudioModel history=new AudioModel();
                    history.artist=audio.artist;
                    history.duration=audio.duration;
                    history.url=savePath+"/"+name;
                    history.name=name;
                    publishAudio(history);

                }else {
                    ToastUtils.showShort(application.getString(R.string.prompt_save_failed));
                }

            }

            @Override
            public void onRequestPermissionFailure(List<String> foreverDeniedPermission) {
                String message=application.getString(R.string.prompt_permission_denoise);
                String title=application.getString(R.string.permission_fialed);
                mRootView.showNoPermissonDialog(title,message);
            }
        };
        // Both failure callbacks above show the same dialog, so a never-ask-again denial and a
        // one-time denial show the same text.
        PermissionUtil.externalStorage(permissionListener,rxPermissions,rxErrorHandler);

    }

    public void setRingtone(Context context, String url, String title){
        // From API 23, if the app lacks the write-settings grant, the user is sent to the system
        // screen for that grant and nothing else happens; setRingtone has to be called again after
        // granting.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            if(!Settings.System.canWrite(context)){
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK lets the start succeed when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

        }
        PermissionUtil.RequestPermission permissionListener=new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {

                String message=application.getString(R.string.prompt_permission_ringtone);
                String title=application.getString(R.string.permission_fialed);
                mRootView.showNoPermissonDialog(title,message);
            }

            @Override
            public void onRequestPermissionSuccess() {
                RingtoneHelper.setRingtone(context,url,0,title);

            }

            @Override
            public void onRequestPermissionFailure(List<String> foreverDeniedPermission) {

                String message=application.getString(R.string.prompt_permission_ringtone);
                String title=application.getString(R.string.permission_fialed);
                mRootView.showNoPermissonDialog(title,message);
            }
        };
        // Unlike saveAudioFile, this asks for WRITE_EXTERNAL_STORAGE directly, and only after the
        // write-settings check has passed.
        PermissionUtil.requestPermission(permissionListener,
                rxPermissions,  rxErrorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);



    }
}
