/*
 * Tests the pitch and speed screen on a six-second tone. The speed and tone seek bars are set
 * directly, and the next button exports an AAC file into the music folder whose length and
 * spectrum are checked. Two more cases cover a source that cannot be opened at start and an input
 * deleted before saving, which must show a failure toast and open nothing.
 */
package com.misaza.audiocutter.pitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.pitch.mvp.view.activity.PitchActivity;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PitchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File input;
    private PitchActivity activity;

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        input = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "song.mp3", 6);
        activity = open(input, 6000);
    }

    private static PitchActivity open(File file, long millis) {
        Activity picker = Robolectric.setupActivity(Activity.class);
        PitchActivity.start(picker, AudioFixtures.model(file.getName(), file, millis));
        return Robolectric.buildActivity(PitchActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * Progress is set in code with no touch callbacks. As these tests use the bars, 100 on the
     * speed bar and 0 on the tone bar leave the sound unchanged, and 12 on the tone bar is one
     * octave.
     */
    private String export(int speedPercent, int semitones) {
        ((SeekBar) activity.findViewById(R.id.sb_speed)).setProgress(speedPercent);
        ((SeekBar) activity.findViewById(R.id.sb_tone)).setProgress(semitones);
        activity.findViewById(R.id.tv_next).performClick();
        String written = AudioFixtures.audioOf(AudioFixtures.nextStarted(activity)).url;
        // The export keeps the base name, song, and takes the .aac extension.
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "song.aac").getAbsolutePath(), written);
        return written;
    }

    @Test
    public void atOneHundredFiftyPercentASixSecondToneLastsAboutFour() {
        assertEquals("00:06", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());

        String faster = export(150, 0);

        assertEquals("150%", ((TextView) activity.findViewById(R.id.tv_speed)).getText().toString());
        // Six seconds played at 150% give 6 / 1.5 = 4 s.
        assertEquals(4.0, AudioFixtures.seconds(faster), 0.2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOctaveUpKeepsTheLengthAndMovesTheToneUp() {
        String higher = export(100, 12);

        assertEquals(6.0, AudioFixtures.seconds(higher), 0.2);
        String octave = "bandpass=f=880:width_type=q:w=5";
        String original = "bandpass=f=440:width_type=q:w=5";
        // Narrow band-pass filters measure the output's energy around 880 Hz and around 440 Hz,
        // the frequency the test treats as the original. One octave up doubles the frequency, so
        // the 880 Hz band must be more than 10 dB louder.
        assertTrue(AudioFixtures.filteredVolume(higher, octave) > AudioFixtures.filteredVolume(higher, original) + 10);
    }

    @Test
    public void aSourceThatCannotBeOpenedClosesTheScreen() {
        // No file exists under gone.mp3 and the duration is 0; the screen is expected to finish
        // itself during setup.
        PitchActivity gone = open(new File(input.getParent(), "gone.mp3"), 0);

        assertTrue(gone.isFinishing());
    }

    @Test
    public void aFileThatIsGoneWhenSavedShowsTheFailure() {
        assertTrue(input.delete());

        activity.findViewById(R.id.tv_next).performClick();

        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null
                && "保存文件失败".equals(AudioFixtures.textOf(ShadowToast.getLatestToast().getView())));
        // peekNextStartedActivity leaves the queue as it is; null means no result screen opened
        // after the failure.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }
}
