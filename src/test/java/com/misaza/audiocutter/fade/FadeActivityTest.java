package com.misaza.audiocutter.fade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FadeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
    }

    private FadeActivity open(double seconds) {
        File mp3 = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "tone.mp3", seconds);
        Activity picker = Robolectric.setupActivity(Activity.class);
        FadeActivity.start(picker, AudioFixtures.model("tone", mp3, (long) (seconds * 1000)));
        return Robolectric.buildActivity(FadeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fadedFileKeepsItsLengthAndIsQuieterAtBothEnds() {
        FadeActivity activity = open(6);
        click(activity, R.id.tv_set_in_add, 2);
        click(activity, R.id.tv_set_out_add, 2);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_set_in_time)).getText().toString());

        click(activity, R.id.tv_next, 1);

        String faded = AudioFixtures.audioOf(AudioFixtures.nextStarted(activity)).url;
        assertTrue(new File(faded).getParent().equals(new File(FileUtils.getDownloadPath(app)).getPath()));
        assertEquals(6.0, AudioFixtures.seconds(faded), 0.15);
        double middle = AudioFixtures.meanVolume(faded, 2.5, 1);
        assertTrue(AudioFixtures.meanVolume(faded, 0, 1) < middle - 6);
        assertTrue(AudioFixtures.meanVolume(faded, 5, 1) < middle - 6);
    }

    @Test
    public void fadesTogetherCannotOutlastTheAudio() {
        FadeActivity activity = open(3);
        click(activity, R.id.tv_set_in_add, 2);
        click(activity, R.id.tv_set_out_add, 2);

        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("淡入和淡出时间不能超过音频总长度", AudioFixtures.textOf(ShadowToast.getLatestToast().getView()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_set_out_time)).getText().toString());
    }
}
