/*
 * Checks the cut screen on an 8-second generated tone. It covers the start and end spinners,
 * dragging the left handle, and playback from the cut start. It also checks that exporting writes
 * an mp3 of the chosen length and opens the result screen. setUp builds a fresh screen for every
 * test. click and field reach a spinner through its container id and the arrow or text field
 * inside it.
 */
package com.misaza.audiocutter.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CutActivity activity;

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
        // 8 seconds of tone and a model of 8000 ms, so one eighth of the track width is one
        // second.
        File mp3 = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "tone.mp3", 8);
        Activity picker = Robolectric.setupActivity(Activity.class);
        CutActivity.start(picker, AudioFixtures.model("tone", mp3, 8000));
        activity = Robolectric.buildActivity(CutActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * Presses one arrow of one spinner the given number of times; each container holds its own
     * iv_up, iv_down and ed views.
     */
    private void click(int spinner, int arrow, int times) {
        View control = activity.findViewById(spinner).findViewById(arrow);
        for (int i = 0; i < times; i++) {
            control.performClick();
        }
    }

    private String field(int spinner) {
        return ((EditText) activity.findViewById(spinner).findViewById(R.id.ed)).getText().toString();
    }

    private String lastToast() {
        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return AudioFixtures.textOf(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void rangeFromTwoToFiveSecondsIsExportedAsAThreeSecondMp3() {
        // Two ups move the start from 0 to 2 s, and three downs move the end from 8 to 5 s, giving
        // a 3 s range.
        click(R.id.in_clude_cl2, R.id.iv_up, 2);
        click(R.id.in_clude_cl4, R.id.iv_down, 3);
        assertEquals("02", field(R.id.in_clude_cl2));
        assertEquals("05", field(R.id.in_clude_cl4));

        activity.findViewById(R.id.iv_cut).performClick();

        Intent result = AudioFixtures.nextStarted(activity);
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        AudioModel cut = AudioFixtures.audioOf(result);
        assertTrue(cut.url.startsWith(FileUtils.getDownloadPath(app)));
        assertEquals("mp3", AudioFixtures.codec(cut.url));
        // 5 minus 2 gives 3 seconds, allowed within 0.1 s.
        assertEquals(3.0, AudioFixtures.seconds(cut.url), 0.1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDraggedHandleStaysWhereItWasLeftAfterALayoutPass() {
        View left = activity.findViewById(R.id.iv_cut_touch_left);
        // The handle's parent width over 8 equals one second of the 8-second tone.
        float eighth = ((View) left.getParent()).getWidth() / 8f;
        // The handle is dragged to 2 s, a layout pass runs, then it is dragged one more eighth.
        // The start reads 03 only if the handle kept its dragged place through the layout. With
        // the end still at 8 the export is 8 − 3 = 5 s.
        AudioFixtures.drag(left, 2 * eighth);
        shadowOf(Looper.getMainLooper()).idle();
        AudioFixtures.drag(left, eighth);
        assertEquals("03", field(R.id.in_clude_cl2));

        activity.findViewById(R.id.iv_cut).performClick();

        assertEquals(5.0, AudioFixtures.seconds(AudioFixtures.audioOf(AudioFixtures.nextStarted(activity)).url), 0.1);
    }

    @Test
    public void playStartsAtTheCutStartSetWhilePaused() {
        // Moves the start to 3 s while nothing is playing.
        click(R.id.in_clude_cl2, R.id.iv_up, 3);

        activity.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The player comes from the activity's private mediaPlayer field; it must be playing at
        // 3000 ms, within 100.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertEquals(3000, player.getCurrentPosition(), 100);
    }

    @Test
    public void spinnersKeepTheRangeInsideTheAudioAndTheEndAfterTheStart() {
        View left = activity.findViewById(R.id.iv_cut_touch_left);
        // A drag a quarter width past the left edge pins the start at 00.
        AudioFixtures.drag(left, -((View) left.getParent()).getWidth() / 4f);
        assertEquals("00", field(R.id.in_clude_cl2));

        // Each out-of-range press shows its own toast and leaves the value unchanged, so the end
        // stays 08.
        click(R.id.in_clude_cl2, R.id.iv_down, 1);
        assertEquals("开始时间不能小于0", lastToast());
        click(R.id.in_clude_cl4, R.id.iv_up, 1);
        assertEquals("结束时间不能大于最大时间", lastToast());
        assertEquals("08", field(R.id.in_clude_cl4));

        click(R.id.in_clude_cl2, R.id.iv_up, 2);
        // Start is 2 s. Five of the six downs take the end from 8 to 3. The sixth would reach the
        // start and is refused with the ordering toast.
        click(R.id.in_clude_cl4, R.id.iv_down, 6);
        assertEquals("结束时间不小于开始时间", lastToast());
        assertEquals("03", field(R.id.in_clude_cl4));
    }
}
