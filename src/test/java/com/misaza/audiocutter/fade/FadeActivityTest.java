/*
 * Checks the fade screen. Fade-in and fade-out lengths are set by buttons. The exported file must
 * keep its length and be quieter at both ends. The player volume must track the fade at wherever
 * playback resumes or seeks to. Input that cannot be read must be refused, and the two fades
 * together may not exceed the audio. One open overload writes a tone of the given seconds and
 * passes its length in ms; the other takes any file and length.
 */
package com.misaza.audiocutter.fade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.fade.mvp.view.activity.FadeActivity;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FadeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
    }

    /**
     * For example, 6 seconds writes tone.mp3 and passes a model of 6000 ms.
     */
    private FadeActivity open(double seconds) {
        return open(AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "tone.mp3", seconds), (long) (seconds * 1000));
    }

    private FadeActivity open(File file, long millis) {
        Activity picker = Robolectric.setupActivity(Activity.class);
        FadeActivity.start(picker, AudioFixtures.model("tone", file, millis));
        return Robolectric.buildActivity(FadeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * setProgress does not call onStopTrackingTouch, so the listener is fired by hand as a
     * finished drag would; the progress is in ms.
     */
    private static void seek(Activity activity, int millis) {
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        bar.setProgress(millis);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Idling the main looper after each click lets posted work finish before the next click.
     */
    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fadedFileKeepsItsLengthAndIsQuieterAtBothEnds() {
        FadeActivity activity = open(6);
        // Two presses on each button give a 2 s fade-in and a 2 s fade-out on the 6 s tone.
        click(activity, R.id.tv_set_in_add, 2);
        click(activity, R.id.tv_set_out_add, 2);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_set_in_time)).getText().toString());

        click(activity, R.id.tv_next, 1);

        String faded = AudioFixtures.audioOf(AudioFixtures.nextStarted(activity)).url;
        assertTrue(new File(faded).getParent().equals(new File(FileUtils.getDownloadPath(app)).getPath()));
        assertEquals(6.0, AudioFixtures.seconds(faded), 0.15);
        // The means are over 1 s windows. The window from 2.5 s is unfaded, while those from 0 s
        // and 5 s lie inside the fades and must be more than 6 lower.
        double middle = AudioFixtures.meanVolume(faded, 2.5, 1);
        assertTrue(AudioFixtures.meanVolume(faded, 0, 1) < middle - 6);
        assertTrue(AudioFixtures.meanVolume(faded, 5, 1) < middle - 6);
    }

    @Test
    public void playbackVolumeFollowsWhereItResumesOrIsSeekedTo() {
        FadeActivity activity = open(6);
        // Fade-in is 1 s and fade-out 2 s, so full volume runs from 1 s to 4 s of the 6 s tone.
        click(activity, R.id.tv_set_in_add, 1);
        click(activity, R.id.tv_set_out_add, 2);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer"));
        seek(activity, 3000);
        AudioFixtures.waitUntil(() -> player.getLeftVolume() == 1f);

        click(activity, R.id.iv_play, 2); // pause and play again in the middle
        AudioFixtures.waitUntil(() -> player.getLeftVolume() == 1f);

        // 5000 ms is 1 s into the fade-out that starts at 4 s, so the volume is 1 − 1/2 = 0.5.
        seek(activity, 5000); // half way through the 2 s fade-out
        AudioFixtures.waitUntil(() -> player.getLeftVolume() == 0.5f);
        // 2000 ms is past the 1 s fade-in, so volume returns to 1.
        seek(activity, 2000);
        AudioFixtures.waitUntil(() -> player.getLeftVolume() == 1f);
    }

    @Test
    public void audioThatCannotBeReadIsNotPassedOn() throws IOException {
        File text = new File(FileUtils.getDownloadPath(app), "text.mp3");
        Files.write(text.toPath(), "not audio".getBytes());
        FadeActivity activity = open(text, 0);

        click(activity, R.id.tv_next, 1);

        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("淡入处理失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        // Makes the shadow player throw on this path, so a newly built screen finishes at once
        // when the file cannot be loaded.
        ShadowMediaPlayer.addException(DataSource.toDataSource(text.getAbsolutePath()), new IOException("unreadable"));
        assertTrue(open(text, 0).isFinishing());
    }

    @Test
    public void fadesTogetherCannotOutlastTheAudio() {
        // On a 3 s tone, 2 s in plus 2 s out would exceed the length, so the second fade-out press
        // is refused and the value stays 1.
        FadeActivity activity = open(3);
        click(activity, R.id.tv_set_in_add, 2);
        click(activity, R.id.tv_set_out_add, 2);

        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("淡入和淡出时间不能超过音频总长度", AudioFixtures.textOf(ShadowToast.getLatestToast().getView()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_set_out_time)).getText().toString());
    }
}
