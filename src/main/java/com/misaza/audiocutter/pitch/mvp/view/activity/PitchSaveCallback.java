/*
 * Listener for the file writer started by PitchActivity's next button: when writing ends it hides
 * the loading dialog, and on success it opens the completion screen and closes the pitch screen.
 * Writer failures and exceptions show a toast; track-end and progress events are ignored.
 */
package com.misaza.audiocutter.pitch.mvp.view.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.smp.soundtouchandroid.SoundStreamFileWriter;

class PitchSaveCallback implements SoundStreamFileWriter.FileWritingListener {
    final PitchActivity activity;
    final String outputPath;

    PitchSaveCallback(PitchActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onFinishedWriting(boolean success) {
        activity.hideLoading();
        if (success) {

            // The url is replaced before CompleteActivity starts, so the next screen receives the
            // processed file rather than the source.
            activity.audioModel.url = outputPath;

            CompleteActivity.start(activity.getContext(), activity.audioModel);

            activity.killMyself();
        } else {
            ToastUtils.showLong("保存文件失败");
        }
    }

    @Override
    public void onExceptionThrown(String message) {
        ToastUtils.showLong("保存文件失败:" + message);
    }

    @Override
    public void onTrackEnd(int i) {

    }

    @Override
    public void onProgressChanged(int i, double v, long l) {

    }
}
