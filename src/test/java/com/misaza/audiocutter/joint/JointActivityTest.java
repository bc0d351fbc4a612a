/*
 * Tests the screen that joins several picked files into one, covering the order of parts, trims
 * set by dragging row handles, drag-reordering, and playback through two alternating players.
 * Every test starts from files written into the download folder. setUp opens the screen with a
 * four-second silence followed by a three-second tone, while openSixRows builds six equal tones.
 * Joined output is read from the intent the screen starts next and checked by length and by mean
 * volume over time windows, where below -80 dB marks silence and above -30 dB marks the tone.
 */
package com.misaza.audiocutter.joint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.joint.mvp.view.activity.JointActivity;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JointActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private JointActivity activity;
    private RecyclerView rows;

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
        File dir = new File(FileUtils.getDownloadPath(app));
        List<AudioModel> picked = new ArrayList<>();
        // The durations given with the models, 4000 and 3000 ms, match the generated lengths, so
        // row labels and trim positions work from the same numbers the files hold.
        picked.add(AudioFixtures.model("quiet.mp3", AudioFixtures.silence(dir, "quiet.mp3", 4), 4000));
        picked.add(AudioFixtures.model("tone.mp3", AudioFixtures.tone(dir, "tone.mp3", 3), 3000));
        activity = open(picked);
        rows = activity.findViewById(R.id.global_refresh_view);
        AudioFixtures.waitUntil(() -> rows.getChildCount() == 2);
    }

    /**
     * Opens the screen the way a caller would, through launch with the picked list, then waits
     * until the adapter holds every picked model, so callers can index rows straight away.
     */
    private static JointActivity open(List<AudioModel> picked) {
        Activity picker = Robolectric.setupActivity(Activity.class);
        JointActivity.launch(picker, picked);
        JointActivity joint = Robolectric.buildActivity(JointActivity.class, shadowOf(picker).getNextStartedActivity()).setup().visible().get();
        AudioFixtures.waitUntil(() -> joint.getRecyclerAdapter().getData().size() == picked.size());
        return joint;
    }

    /** Six rows, row0.mp3 to row5.mp3, each a tone of the given length. */
    private JointActivity openSixRows(int seconds) {
        File dir = new File(FileUtils.getDownloadPath(app));
        List<AudioModel> picked = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Model names lack the .mp3 extension while the files have it; the playback test
            // compares file names taken from the players' data sources, so it expects row0.mp3 and
            // so on.
            picked.add(AudioFixtures.model("row" + i, AudioFixtures.tone(dir, "row" + i + ".mp3", seconds), seconds * 1000L));
        }
        return open(picked);
    }

    /**
     * Reads a private MediaPlayer field of the activity by name through reflection, so renaming
     * primaryPlayer or secondaryPlayer breaks these tests at run time, not at compile time.
     */
    private static ShadowMediaPlayer player(JointActivity joint, String field) {
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(joint, field));
    }

    private static String source(JointActivity joint, String field) {
        // Only the file name is returned, so comparisons do not depend on the folder the files
        // were written to.
        return new File((String) ReflectionHelpers.getField(player(joint, field).getDataSource(), "dataSource")).getName();
    }

    /**
     * Taps the join button and checks that the result carries the joint_ prefix and sits directly
     * in the download folder.
     */
    private String join() {
        activity.findViewById(R.id.tv_joint).performClick();
        AudioModel joined = AudioFixtures.audioOf(AudioFixtures.nextStarted(activity));
        assertTrue(joined.name.startsWith("joint_"));
        assertEquals(new File(FileUtils.getDownloadPath(app), joined.name).getAbsolutePath(), new File(joined.url).getAbsolutePath());
        return joined.url;
    }

    @Test
    public void filesAreJoinedInTheShownOrder() {
        assertEquals("quiet.mp3", ((TextView) rows.getChildAt(0).findViewById(R.id.cutEditor)).getText().toString());
        assertEquals("00:04", ((TextView) rows.getChildAt(0).findViewById(R.id.duration)).getText().toString());

        String joined = join();

        // Four seconds of silence plus three of tone give 7 s. The window from 0.5 s lasting 3 s
        // falls in the silence and the one from 4.5 s lasting 2 s falls in the tone, which proves
        // the shown order was kept.
        assertEquals(7.0, AudioFixtures.seconds(joined), 0.15);
        assertTrue(AudioFixtures.meanVolume(joined, 0.5, 3) < -80);
        assertTrue(AudioFixtures.meanVolume(joined, 4.5, 2) > -30);
    }

    @Test
    public void playbackGoesThroughEveryRowInTurnAndThenStartsAgainFromTheFirst() {
        JointActivity six = openSixRows(1);

        six.findViewById(R.id.iv_play).performClick();
        // Pressing play is expected to load the first row into one player and the second row into
        // the other, so two sources are known before any completion.
        List<String> played = new ArrayList<>(Arrays.asList(source(six, "primaryPlayer"), source(six, "secondaryPlayer")));
        // Each completion is expected to reload the finished player with the row two places ahead,
        // so four completions, alternating between the players, cover rows 2 to 5.
        for (String finished : new String[]{"primaryPlayer", "secondaryPlayer", "primaryPlayer", "secondaryPlayer"}) {
            player(six, finished).invokeCompletionListener(); // the device then starts the other player
            played.add(source(six, finished));
        }
        assertEquals(Arrays.asList("row0.mp3", "row1.mp3", "row2.mp3", "row3.mp3", "row4.mp3", "row5.mp3"), played);

        // Once both players finish after the last row, the next press of play must begin again at
        // row 0 in the primary player.
        player(six, "primaryPlayer").invokeCompletionListener();
        player(six, "secondaryPlayer").invokeCompletionListener();
        six.findViewById(R.id.iv_play).performClick();
        assertEquals("row0.mp3", source(six, "primaryPlayer"));
    }

    @Test
    public void aTrimmedRowOfAScrolledListGivesItsOwnPart() {
        JointActivity six = openSixRows(2);
        RecyclerView list = six.findViewById(R.id.global_refresh_view);
        // Scrolling by the top of the second child puts row 1 at the top, so child 0 no longer
        // matches adapter position 0; a trim applied by child index instead of adapter position
        // would hit the wrong row.
        list.scrollBy(0, list.getChildAt(1).getTop());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildAdapterPosition(list.getChildAt(0)));

        AudioFixtures.drag(list.getChildAt(0).findViewById(R.id.left_drag_view), list.getWidth() / 2f);
        six.findViewById(R.id.tv_joint).performClick();

        // Six 2 s rows give 12 s. Dragging row 1's left handle across half the width cuts about 1
        // s, so a result near 11 s shows that only that row lost time.
        assertEquals(11.0, AudioFixtures.seconds(AudioFixtures.audioOf(AudioFixtures.nextStarted(six)).url), 0.3);
    }

    @Test
    public void aFirstRowThatCannotBePlayedStartsNothing() {
        // Registering an IOException for quiet.mp3's data source makes Robolectric's MediaPlayer
        // fail when that path is set, so the first row cannot be prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(FileUtils.getDownloadPath(app), "quiet.mp3").getAbsolutePath()), new IOException("unreadable"));
        ImageView play = activity.findViewById(R.id.iv_play);

        play.performClick();

        // The button still showing the play icon shows that playback never started.
        assertEquals(R.mipmap.icon_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDraggedRowIsJoinedWhereItWasDropped() {
        BaseItemDraggableAdapter adapter = (BaseItemDraggableAdapter) activity.getRecyclerAdapter();
        // Calls the drag callback's onMove directly, moving the tone from position 1 to position 0
        // the way a finished drag would, without simulating touch events.
        new ItemDragAndSwipeCallback(adapter).onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));

        String joined = join();

        // The tone now comes first, so 0.5 to 2.5 s is loud and 3.5 to 6.5 s lies inside the
        // silence that starts at 3 s.
        assertTrue(AudioFixtures.meanVolume(joined, 0.5, 2) > -30);
        assertTrue(AudioFixtures.meanVolume(joined, 3.5, 3) < -80);
    }

    @Test
    public void eachTrimmedRowGivesItsOwnPart() {
        // Dragging by half the list width stands for half of a row's length: the tone's right
        // handle moves left and the silence's left handle moves right.
        float half = rows.getWidth() / 2f;
        AudioFixtures.drag(rows.getChildAt(1).findViewById(R.id.right_drag_view), -half);
        AudioFixtures.drag(rows.getChildAt(0).findViewById(R.id.left_drag_view), half);
        shadowOf(Looper.getMainLooper()).idle(); // the layout pass a device runs before the tap

        String joined = join();

        // 2 s to 4 s of the 4 s silence, then 0 s to 1 s (1.5 s, whole seconds) of the 3 s tone
        assertEquals(2.0 + 1.0, AudioFixtures.seconds(joined), 0.3);
        // 0.5 to 1.5 s lies in the kept half of the silence, and 2.2 to 2.8 s lies inside the one
        // second of tone that begins at 2 s.
        assertTrue(AudioFixtures.meanVolume(joined, 0.5, 1) < -80);
        assertTrue(AudioFixtures.meanVolume(joined, 2.2, 0.6) > -30);
    }
}
