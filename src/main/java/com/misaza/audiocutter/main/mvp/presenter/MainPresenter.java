/*
 * Drives the main screen's logic for a view that is also an Activity and a Context. It builds the
 * section list the grid shows, decides how the back button exits, and turns a video picked from
 * the gallery into an audio file that then opens CutActivity. The video path runs openVideoPicker,
 * then convertVideoToAudio on a worker thread, then startCutActivity once the converter reports
 * completion. The injected application field is shared by all of these and must be set before any
 * of them is called.
 */
package com.misaza.audiocutter.main.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.misaza.adlib.gdt.model.GDTChannelEnum;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.app.MyApplication;
import com.misaza.audiocutter.common.PictureImageLoader;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.misaza.audiocutter.main.mvp.contract.MainModelContract;
import com.misaza.audiocutter.main.mvp.contract.MainViewContract;
import com.misaza.audiocutter.main.mvp.model.MainItem;
import com.misaza.audiocutter.main.mvp.model.MainItemType;
import com.misaza.audiocutter.main.mvp.model.SectionModel;
import com.misaza.audiocutter.main.mvp.view.NativeExitDialog;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.audiocutter.utils.Audio.AudioUtils;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MainPresenter extends BasePresenter<MainModelContract, MainViewContract> {
    RxErrorHandler errorHandler;
    /**
     * Set by MainPresenterMembersInjector.injectApplication; used as the context for strings,
     * colors, the channel check and the conversion.
     */
    Application application;
    RxPermissions rxPermissions;

    public MainPresenter(MainModelContract model, MainViewContract rootView) {
        super(model, rootView);
    }

    /**
     * Packs the extracted audio's name, path and duration into an AudioModel and opens
     * CutActivity; the cast means the root view must itself be a Context, as MainActivity is.
     */
    private void startCutActivity(String audioName, String audioPath, long audioDuration) {
        AudioModel model = new AudioModel();
        model.name = audioName;
        model.url = audioPath;
        model.duration = audioDuration;
        CutActivity.start((Context) mRootView, model);
    }

    public void showExitDialog() {
        // The cast assumes the injected Application is a MyApplication; any other type throws
        // ClassCastException here.
        MyApplication myApplication = (MyApplication) application;
        // For this one channel value the screen closes at once with no dialog; every other channel
        // gets the exit dialog below.
        if(myApplication.channel == GDTChannelEnum.HUA_WEI)
        {
            mRootView.getActivity().finish();
            return;
        }
        NativeExitDialog exitDialog = new NativeExitDialog(mRootView.getContext(),
                new NativeExitDialog.CancelListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        mRootView.getActivity().finish();
                    }
                },
                new NativeExitDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                }
        );
        exitDialog.withTitle("确定退出吗？");
        exitDialog.show();
    }

    /**
     * Runs on a new thread so the extraction does not block the caller; nothing is returned and
     * every exception is printed and dropped, so a failure simply means CutActivity never opens.
     */
    public void convertVideoToAudio(Context context, String videoPath, String videoName, long videoDuration) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String audioName = AudioUtils.toMp3Name(videoName);
                    // The output goes into the app-specific external Music directory, under the
                    // name AudioUtils.toMp3Name derives from the video's name.
                    File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    File audioFile = new File(musicDir, audioName);
                    linc.com.library.AudioTool videoToAudioConverter = linc.com.library.AudioTool.getInstance(context);
                    videoToAudioConverter.withAudio(new File(videoPath));
                    videoToAudioConverter.convertVideoToAudio(new linc.com.library.callback.OnFileComplete() {
                        // The completion callback ignores convertedFile and hands CutActivity the
                        // audioFile path computed above, with the video's duration reused as the
                        // audio's duration.
                        @Override
                        public void onComplete(File convertedFile) {
                            System.out.println("转换完成");
                            try {
                                startCutActivity(audioName, audioFile.getCanonicalPath(), videoDuration);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    videoToAudioConverter.saveCurrentTo(audioFile.getCanonicalPath());
                    videoToAudioConverter.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Returns the entries in grid order: an audio-editing header followed by six tool items, then
     * a "my" header followed by the files and user-center items, ten entries in all. Each item
     * pairs a MainItemType, which MainActivity's click handler routes on, with a label, an icon
     * drawable and a card color resolved from application resources. Types other than MY_AUDIOS
     * and MAIN_USER_CENTER are sent to AudioPickerActivity, so a new tool entry added here goes
     * there unless that handler gets a branch for it.
     */
    public ArrayList<SectionModel> buildSectionList() {
        ArrayList<SectionModel> list = new ArrayList<>();
        list.add(new SectionModel(true, application.getString(R.string.main_label_audio_editing)));
        list.add(new SectionModel(new MainItem(MainItemType.TRANSFORM_FORMAT,
                application.getString(R.string.main_label_change_format),
                R.drawable.ic_drive_file_rename_outline_orange_24px,
                ContextCompat.getColor(application, R.color.main_label_color_orange))));
        list.add(new SectionModel(new MainItem(MainItemType.ADJUST_VOLUMN,
                application.getString(R.string.main_label_volume),
                R.drawable.ic_volume_up_blue_24px,
                ContextCompat.getColor(application, R.color.main_label_color_blue))));
        list.add(new SectionModel(new MainItem(MainItemType.REDUCE_NOISE,
                application.getString(R.string.main_label_reduce_noise),
                R.drawable.ic_do_not_disturb_white_24px,
                ContextCompat.getColor(application, R.color.main_label_color_gray_heavy))));
        list.add(new SectionModel(new MainItem(MainItemType.ADJUST_SPEED,
                application.getString(R.string.main_label_speed),
                R.drawable.ic_rocket_blue_24px,
                ContextCompat.getColor(application, R.color.main_label_color_blue_light))));
        list.add(new SectionModel(new MainItem(MainItemType.FADE_IN_OUT,
                application.getString(R.string.main_label_fade_in_out),
                R.drawable.ic_volume_orange_24px,
                ContextCompat.getColor(application, R.color.main_label_color_orange_light))));
        list.add(new SectionModel(new MainItem(MainItemType.ADJUST_TONE,
                application.getString(R.string.main_label_tone),
                R.drawable.ic_queue_music_purple_24px,
                ContextCompat.getColor(application, R.color.main_label_color_purple))));
        list.add(new SectionModel(true, application.getString(R.string.main_label_my)));
        list.add(new SectionModel(new MainItem(MainItemType.MY_AUDIOS,
                application.getString(R.string.main_label_my_audios),
                R.drawable.ic_unarchive_gray_24px,
                ContextCompat.getColor(application, R.color.main_label_color_gray))));
        list.add(new SectionModel(new MainItem(MainItemType.MAIN_USER_CENTER,
                application.getString(R.string.main_label_user_center),
                R.drawable.ic_portrait_bamboo_24px,
                ContextCompat.getColor(application, R.color.main_label_color_bamboo))));
        return list;
    }

    /**
     * Opens the gallery for a single video with preview enabled; the cast requires the root view
     * to be an Activity.
     */
    public void openVideoPicker() {
        PictureSelector.create((Activity) mRootView)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isPreviewVideo(true)//视频是否可预览
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .imageEngine(PictureImageLoader.getInstance()) // 外部传入图片加载引擎，必传项
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selection is used; a null or empty result does nothing,
                        // as does cancelling.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            System.out.println("视频路径：" + media.getFileName() + ": " + media.getRealPath());
                            // The application, not the activity, is passed as the conversion's
                            // context, and the media's real path is passed as the video source.
                            convertVideoToAudio(application, media.getRealPath(), media.getFileName(), media.getDuration());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
