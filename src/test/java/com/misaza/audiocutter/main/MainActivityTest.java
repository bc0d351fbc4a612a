/*
 * Exercises the home screen: the cards and grid items that open other screens, the flow that turns
 * a picked video into an mp3 for the cut screen, and the back-press exit dialog, which depends on
 * the application's channel. Each test starts MainActivity through its static start method from a
 * plain activity, then waits for the grid to lay out more than ten children. Only children that
 * are laid out can be found and clicked, so the tall screen set on the class keeps the grid items
 * on screen.
 */
package com.misaza.audiocutter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.misaza.adlib.gdt.model.GDTChannelEnum;
import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.app.MyApplication;
import com.misaza.audiocutter.audiopicker.mvp.view.AudioPickerActivity;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.misaza.audiocutter.main.mvp.view.MainActivity;
import com.misaza.audiocutter.main.mvp.view.NativeExitDialog;
import com.misaza.audiocutter.userCenter.mvp.view.MyProductActivity;
import com.misaza.audiocutter.userCenter.mvp.view.UserCenterActivity;
import com.misaza.audiocutter.utils.Audio.AudioModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

/**
 * The height of 2000 dp lets the grid lay out all the items the tests look for without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity home;
    private RecyclerView grid;

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        Activity splash = Robolectric.setupActivity(Activity.class);
        MainActivity.start(splash);
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        grid = home.findViewById(R.id.rv_main);
        AudioFixtures.waitUntil(() -> grid.getChildCount() > 10);
    }

    /**
     * Clicks the first child whose tv_volume text equals the label and returns the intent it
     * started. Children without that view are passed over by the null check, and a label that is
     * not found fails the test with an AssertionError instead of returning null.
     */
    private Intent tapGridItem(String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_volume);
            if (title != null && label.equals(title.getText().toString())) {
                grid.getChildAt(i).performClick();
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no item " + label);
    }

    @Test
    public void cardsAndGridItemsOpenTheirScreens() {
        home.findViewById(R.id.card_combine).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker learns which feature it serves from the ITEM_TYPE extra; the combine card
        // sends AUDIO_SPLICE.
        assertEquals("AUDIO_SPLICE", picker.getStringExtra("ITEM_TYPE"));

        // Labels are read from string resources, so the lookup follows whatever text the app
        // shows.
        assertEquals("ADJUST_TONE", tapGridItem(app.getString(R.string.main_label_tone)).getStringExtra("ITEM_TYPE"));
        assertEquals(MyProductActivity.class.getName(), tapGridItem(app.getString(R.string.main_label_my_audios)).getComponent().getClassName());
        assertEquals(UserCenterActivity.class.getName(), tapGridItem(app.getString(R.string.main_label_user_center)).getComponent().getClassName());
    }

    @Test
    public void theSoundOfAChosenVideoIsOpenedForCutting() {
        File clip = AudioFixtures.video(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4", 2);
        home.findViewById(R.id.card_video_cut).performClick();
        // The picker's intent is taken off the queue so that the next started intent read below is
        // the cut screen's.
        shadowOf(home).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setRealPath(clip.getAbsolutePath());
        media.setFileName("clip.mp4");
        media.setDuration(2000);

        // Calls the picture selector's static result listener directly, as the library would after
        // a pick, with a LocalMedia that points at the two-second clip.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        Intent cut = AudioFixtures.nextStarted(home);
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        AudioModel audio = AudioFixtures.audioOf(cut);
        // The sound is expected in the music folder as clip.mp3, keeping the video's base name,
        // and the 2000 ms duration is carried over from the LocalMedia.
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "clip.mp3").getAbsolutePath(), audio.url);
        assertEquals(2000, audio.duration);
        assertEquals("mp3", AudioFixtures.codec(audio.url));
        assertEquals(2.0, AudioFixtures.seconds(audio.url), 0.15);
    }

    @Test
    public void backAsksBeforeLeavingExceptOnTheHuaweiChannel() {
        ((MyApplication) app).channel = GDTChannelEnum.OPPO;
        home.onBackPressed();
        AudioFixtures.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NativeExitDialog);
        assertEquals("确定退出吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // The test expects a click on tv_cancel in this dialog to finish the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(home.isFinishing());

        ((MyApplication) app).channel = GDTChannelEnum.HUA_WEI;
        Activity splash = Robolectric.setupActivity(Activity.class);
        MainActivity.start(splash);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
