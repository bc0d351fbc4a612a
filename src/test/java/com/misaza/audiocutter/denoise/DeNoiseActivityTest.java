/*
 * Checks the denoise screen. A noisy generated tone must yield exactly one new file beside it, of
 * the same length with less noise. That result is shown with its length and, once saved, heads the
 * history. A file that is not audio makes the screen close with a message. Pressing every control
 * before that must start no screen and save nothing.
 */
package com.misaza.audiocutter.denoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.common.StorageUtils;
import com.misaza.audiocutter.denoise.mvp.view.activity.DeNoiseActivity;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DeNoiseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Inputs are written here, and the denoised result is expected in the same directory.
     */
    private final File downloads = new File(FileUtils.getDownloadPath(app));

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
    }

    private DeNoiseActivity open(File file) {
        Activity picker = Robolectric.setupActivity(Activity.class);
        // The model carries 0 ms, so any shown length has to come from the files themselves.
        DeNoiseActivity.start(picker, AudioFixtures.model("noisy", file, 0));
        return Robolectric.buildActivity(DeNoiseActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    @Test
    public void denoisedCopyHasLessNoiseAndIsSavedToMyProducts() {
        File noisy = AudioFixtures.noisyTone(downloads, "noisy.mp3", 4);
        DeNoiseActivity activity = open(noisy);

        TextView resultLength = activity.findViewById(R.id.tv_target_total_time);
        AudioFixtures.waitUntil(() -> resultLength.getText().length() > 0);
        assertEquals("00:04", resultLength.getText().toString());
        // The result is found as the one file starting with "noisy" other than the input.
        File[] results = downloads.listFiles((dir, name) -> name.startsWith("noisy") && !name.equals("noisy.mp3"));
        assertEquals(1, results.length);
        String denoised = results[0].getAbsolutePath();
        assertEquals(4.0, AudioFixtures.seconds(denoised), 0.15);
        // The noise measure of the result must be more than 3 below that of the input.
        assertTrue(AudioFixtures.noiseLevel(denoised) < AudioFixtures.noiseLevel(noisy.getAbsolutePath()) - 3);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.save_local).performClick();
        // Saving copies the result under its own name into the save directory.
        AudioFixtures.waitUntil(() -> new File(StorageUtils.getSaveDir(app), results[0].getName()).exists());
        assertEquals(results[0].getName(), AudioHistoryStore.loadHistory().get(0).name);
    }

    @Test
    public void aFileThatCannotBeDenoisedClosesTheScreenWithTheMessage() throws IOException {
        File broken = new File(downloads, "broken.mp3");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not audio");
        }

        DeNoiseActivity activity = open(broken);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        for (int id : new int[]{R.id.iv_play_control, R.id.iv_target_play_control, R.id.iv_right, R.id.btn_set_ringtone, R.id.save_local}) {
            activity.findViewById(id).performClick(); // before any result has arrived
        }
        // None of the early presses may start another screen.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        AudioFixtures.waitUntil(activity::isFinishing);
        assertEquals("获取降噪失败，即将关闭请重新加载", AudioFixtures.textOf(ShadowToast.getLatestToast().getView()));
        // The failed input must not be copied into the save directory.
        assertFalse(new File(StorageUtils.getSaveDir(app), "broken.mp3").exists());
    }
}
