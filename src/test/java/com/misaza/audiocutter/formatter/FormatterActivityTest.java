/*
 * Drives the format-conversion screen end to end under Robolectric. A three-second tone named
 * song.mp3 is written to the download folder and the screen is started through its own start
 * method with that file. One format tile is then clicked and the confirm button pressed. The
 * converted file is expected in the app's music folder under the same base name, with the chosen
 * format as its extension, and its length and codec are checked.
 */
package com.misaza.audiocutter.formatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.formatter.mvp.model.FormatItem;
import com.misaza.audiocutter.formatter.mvp.view.activity.FormatterActivity;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormatterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
    }

    /**
     * Returns the codec reported for the converted file, so the caller can check that the
     * extension and the real encoding agree. The format argument must equal the name() of one
     * item's format; otherwise no tile is clicked and the first tile simply stays selected.
     */
    private String convert(String format) {
        File mp3 = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "song.mp3", 3);
        Activity picker = Robolectric.setupActivity(Activity.class);
        FormatterActivity.start(picker, AudioFixtures.model("song.mp3", mp3, 0));
        // The screen is built from the intent that the start call recorded on the plain picker
        // activity, so the extras under test are the ones the app itself puts in.
        FormatterActivity activity = Robolectric.buildActivity(FormatterActivity.class, shadowOf(picker).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.rv_format);
        // Clicks go to child views by the same index as the adapter data, so all eight tiles must
        // be laid out before the loop runs.
        AudioFixtures.waitUntil(() -> grid.getChildCount() == 8);
        List<FormatItem> items = ((com.chad.library.adapter.base.BaseQuickAdapter) grid.getAdapter()).getData();
        // The first tile starts out selected, so a count of exactly one after clicking another
        // tile shows that choosing a tile replaces the selection rather than adding to it.
        assertEquals(true, items.get(0).selected);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).format.name().equals(format)) {
                grid.getChildAt(i).performClick();
            }
        }
        long chosen = items.stream().filter(item -> item.selected).count();
        assertEquals(1, chosen);

        View confirm = activity.findViewById(R.id.btn_confirm);
        confirm.performClick();

        String converted = AudioFixtures.audioOf(AudioFixtures.nextStarted(activity)).url;
        // For the argument "wav" the expected path is the music folder joined with song.wav.
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "song." + format).getAbsolutePath(), converted);
        assertEquals(3.0, AudioFixtures.seconds(converted), 0.15);
        return AudioFixtures.codec(converted);
    }

    @Test
    public void theChosenFormatIsWrittenIntoTheMusicFolder() {
        // pcm_s16le is the codec name reported for 16-bit little-endian PCM, the usual content of
        // a WAV file.
        assertEquals("pcm_s16le", convert("wav"));
        assertEquals("flac", convert("flac"));
    }
}
