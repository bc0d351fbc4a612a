/*
 * Drives the audio picker under Robolectric against a fake media store seeded with three generated
 * tones. It checks how rows are shown, how many files each task accepts, and which screen is
 * opened next with what data. Each test starts the picker from a plain host activity, builds the
 * real picker from the intent that was recorded, and reads rows from the page fragments. The
 * products page lists what AudioHistoryStore holds. When storage permission is refused, a dialog
 * shows and no page inflates a view.
 */
package com.misaza.audiocutter.audiopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.DeviceMediaStore;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.audiopicker.mvp.view.AudioPickerActivity;
import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.misaza.audiocutter.joint.mvp.view.activity.JointActivity;
import com.misaza.audiocutter.main.mvp.model.MainItemType;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPickerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears files and state left by earlier tests so only the three tones added below are
        // present.
        AppStart.forgetEarlierTestsFiles();
        File dir = new File(FileUtils.getDownloadPath(app));
        DeviceMediaStore mediaStore = DeviceMediaStore.install();
        // The tones are 2, 3 and 0.5 seconds long; the tests expect only two rows, so the
        // half-second blip is not listed.
        mediaStore.addAudio(AudioFixtures.tone(dir, "first.mp3", 2), "<unknown>");
        mediaStore.addAudio(AudioFixtures.tone(dir, "second.mp3", 3), "Singer");
        mediaStore.addAudio(AudioFixtures.tone(dir, "blip.mp3", 0.5), "Singer");
    }

    /**
     * Opens the picker the way the app does, through start on a host activity, then waits until at
     * least the first page fragment is attached before handing it back.
     */
    private AudioPickerActivity open(MainItemType type) {
        Activity home = Robolectric.setupActivity(Activity.class);
        AudioPickerActivity.start(home, type);
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        AudioFixtures.waitUntil(() -> picker.getSupportFragmentManager().getFragments().size() >= 1);
        return picker;
    }

    /**
     * Returns the given page's recycler view once it holds at least one laid-out row; the tests
     * use page 0 for the device files and page 1 for the products tab.
     */
    private static RecyclerView list(AudioPickerActivity picker, int page) {
        Fragment fragment = picker.getSupportFragmentManager().getFragments().get(page);
        RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);
        AudioFixtures.waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    /**
     * Idling the main looper after the click lets the selection change run before the next step
     * reads it.
     */
    private static void tap(android.view.View row) {
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The next-step button is looked up inside the first fragment's view.
     */
    private static void pickNext(AudioPickerActivity picker) {
        picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.next_step).performClick();
    }

    @Test
    public void aCutStartsOnTheOneChosenLocalFile() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioPickerActivity picker = open(MainItemType.AUDIO_CUT);
        RecyclerView rows = list(picker, 0);
        // Three tones were added but only the 2 s and 3 s files appear as rows.
        assertEquals(2, rows.getChildCount());
        // The "<unknown>" artist given to first.mp3 is shown as a localized label rather than the
        // raw value.
        assertEquals("未知歌手", ((TextView) rows.getChildAt(0).findViewById(R.id.singer)).getText().toString());
        assertEquals("00:03", ((TextView) rows.getChildAt(1).findViewById(R.id.duration)).getText().toString());

        // Tapping first then second leaves only second.mp3 in the cut, so for a cut a later tap
        // replaces the earlier choice.
        tap(rows.getChildAt(0));
        tap(rows.getChildAt(1));
        pickNext(picker);

        Intent cut = shadowOf(picker).getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals("second.mp3", AudioFixtures.audioOf(cut).name);
        // The picker closes itself once it hands the file on.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aSpliceNeedsTwoFilesAndJoinsThemInOrder() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioPickerActivity picker = open(MainItemType.AUDIO_SPLICE);
        RecyclerView rows = list(picker, 0);

        // One chosen file is below the splice minimum, so pressing next only shows the
        // minimum-count toast.
        tap(rows.getChildAt(1));
        pickNext(picker);
        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.audio_splice_cnt_limit_min), AudioFixtures.textOf(ShadowToast.getLatestToast().getView()));

        // After the second tap the list passed on is first.mp3 then second.mp3, the reverse of the
        // tap order.
        tap(rows.getChildAt(0));
        pickNext(picker);
        Intent joint = shadowOf(picker).getNextStartedActivity();
        assertEquals(JointActivity.class.getName(), joint.getComponent().getClassName());
        // The chosen files travel as one serializable List under the "audioModel" extra.
        List<AudioModel> chosen = (List<AudioModel>) joint.getSerializableExtra("audioModel");
        assertEquals("first.mp3", chosen.get(0).name);
        assertEquals("second.mp3", chosen.get(1).name);
    }

    @Test
    public void theProductsTabListsTheSavedResults() {
        // One saved result goes into history before the picker opens, so the products tab has
        // exactly one entry to show.
        AudioModel saved = new AudioModel();
        saved.name = "cut_result.mp3";
        saved.url = "/saved/cut_result.mp3";
        saved.duration = 4000;
        AudioHistoryStore.addToHistory(saved);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AudioPickerActivity picker = open(MainItemType.FADE_IN_OUT);
        ((com.google.android.material.tabs.TabLayout) picker.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting the second tab creates the second page fragment, so the test waits for two
        // fragments.
        AudioFixtures.waitUntil(() -> picker.getSupportFragmentManager().getFragments().size() == 2);

        RecyclerView rows = list(picker, 1);

        assertEquals(1, rows.getChildCount());
        assertEquals("cut_result.mp3", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void refusedStorageShowsTheTip() {
        Activity home = Robolectric.setupActivity(Activity.class);
        AudioPickerActivity.start(home, MainItemType.AUDIO_CUT);
        // No permission is granted and the activity is not made visible, so the picker asks for
        // storage and the test answers in place of the user.
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AudioFixtures.waitUntil(() -> shadowOf(picker).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();

        // -1 is PackageManager.PERMISSION_DENIED, handed straight to the callback as a refusal.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});

        AudioFixtures.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Counts fragments that inflated a view; none may have done so after the refusal.
        assertEquals(0, picker.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).count());
    }
}
