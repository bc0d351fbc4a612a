/*
 * Supplies the format choices and runs one conversion per call on a new thread. The background job
 * builds a single ffmpeg command string, shows the view's loading state, blocks while ffmpeg runs,
 * then reports the output path through onFormatComplete and hides loading. If an exception is
 * thrown along the way, it hides loading and shows a failure toast instead.
 */
package com.misaza.audiocutter.formatter.mvp.presenter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterModelContract;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterViewContract;
import com.misaza.audiocutter.formatter.mvp.model.FormatEnum;
import com.misaza.audiocutter.formatter.mvp.model.FormatItem;
import com.misaza.audiocutter.utils.Audio.AudioUtils;
import com.misaza.baseproject.mvp.presenter.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A finished conversion is reported through onFormatComplete.
 */
public class FormatterPresenter extends BasePresenter<FormatterModelContract, FormatterViewContract> {

    public FormatterPresenter(FormatterModelContract model, FormatterViewContract rootView) {
        super(model, rootView);
    }

    /**
     * 构造格式选择列表
     */
    public List<FormatItem> buildFormatItems() {
        // There are eight entries with mp3 preselected, so a selection exists before any tap; the
        // order here, not the enum's, sets the grid order.
        List<FormatItem> formats = new ArrayList<>();

        formats.add(new FormatItem(FormatEnum.mp3, true));
        formats.add(new FormatItem(FormatEnum.flac, false));
        formats.add(new FormatItem(FormatEnum.wav, false));
        formats.add(new FormatItem(FormatEnum.aac, false));
        formats.add(new FormatItem(FormatEnum.ogg, false));
        formats.add(new FormatItem(FormatEnum.ac3, false));
        formats.add(new FormatItem(FormatEnum.wma, false));
        formats.add(new FormatItem(FormatEnum.m4a, false));

        return formats;
    }

    public void convertAudio(final Context context, final String inputPath, final String name, final FormatEnum format) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The output file name is built from name and the format constant's name, e.g.
                // mp3, and the file is placed in the app's external Music directory.
                String output = AudioUtils.replaceExtension(name, format.name());
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), output);
                try {
                    String from = "-i " + "\"" + inputPath + "\"" + " ";
                    String args = format.getFfmpegArgs();
                    String overwrite = " -y " + "\"" + file.getCanonicalPath() + "\"";

                    // Example for mp3: -i "/in/a.wav" -acodec libmp3lame -ac 2 -ab 160k -y
                    // "<output path>"; the quotes keep paths with spaces as one argument, and -y
                    // lets ffmpeg overwrite an existing file.
                    String command = from + args + overwrite;
                    Log.d(TAG, command);

                    mRootView.showLoading();

                    // This call blocks the worker thread until ffmpeg ends, which is why the job
                    // runs off the caller's thread.
                    com.arthenica.mobileffmpeg.FFmpeg.execute(command);

                    ToastUtils.showShort("转换完成");
                    mRootView.onFormatComplete(file.getCanonicalPath());
                    mRootView.hideLoading();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                    mRootView.hideLoading();
                    ToastUtils.showShort("转换失败，请稍候重试");
                }
            }
        }).start();
    }
}
