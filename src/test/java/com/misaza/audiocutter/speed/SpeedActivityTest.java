/*
 * Tests the volume control of the speed screen on a four-second tone in the download folder. The
 * sound bar is moved through its listener's touch callbacks, next exports, and the result's
 * loudness is compared with the input. A second case deletes the input before saving and expects
 * nothing to open and the screen to stay.
 */
package com.misaza.audiocutter.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.speed.mvp.view.activity.SpeedActivity;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SpeedActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File input;
    private SpeedActivity activity;

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
        input = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "song.mp3", 4);
        Activity picker = Robolectric.setupActivity(Activity.class);
        SpeedActivity.launch(picker, AudioFixtures.model("song", input, 4000));
        activity = Robolectric.buildActivity(SpeedActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * Wraps setProgress in onStartTrackingTouch and onStopTrackingTouch, so code that reacts only
     * when a drag ends also runs; setProgress alone reports just the progress change.
     */
    private void dragVolumeTo(int percent) {
        SeekBar sound = activity.findViewById(R.id.sb_sound);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(sound).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(sound);
        sound.setProgress(percent);
        listener.onStopTrackingTouch(sound);
    }

    @Test
    public void atHalfVolumeTheFileIsAboutSixDecibelsQuieter() {
        dragVolumeTo(50);
        assertEquals("50%", ((TextView) activity.findViewById(R.id.tv_sound)).getText().toString());

        activity.findViewById(R.id.tv_next).performClick();

        String quieter = AudioFixtures.audioOf(AudioFixtures.nextStarted(activity)).url;
        // The result is expected beside the input in the download folder, not in the music folder.
        assertEquals(new File(FileUtils.getDownloadPath(app)).getPath(), new File(quieter).getParent());
        assertEquals(4.0, AudioFixtures.seconds(quieter), 0.15);
        double drop = AudioFixtures.meanVolume(input.getAbsolutePath(), 0, 4) - AudioFixtures.meanVolume(quieter, 0, 4);
        // Half the amplitude is 20 × log10(0.5), about -6.02 dB, so the mean volume must drop by 6
        // dB within 0.5 dB, while the length stays at 4 s.
        assertEquals(6.0, drop, 0.5);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileGoneBeforeSavingOpensNothing() {
        assertTrue(input.delete());

        activity.findViewById(R.id.tv_next).performClick();

        // Waits for the progress dialog to close, then pauses half a second so that any delayed
        // start would have been made before the check.
        AudioFixtures.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        SystemClock.sleep(500);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // After the failure the screen must remain open.
        assertFalse(activity.isFinishing());
    }
}
