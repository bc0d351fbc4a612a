/*
 * Exercises the result screen that follows an edit. It covers playing the file, sharing it,
 * setting it as ringtone, saving a copy and showing a native ad. It also checks that non-mp3 input
 * is converted, that leaving mid-play is clean, and that saves are refused without permission or
 * source. Each test writes a generated tone, starts the screen from a host activity and builds it
 * from the recorded intent. screen hands back the controller so a test can drive later lifecycle
 * steps itself.
 */
package com.misaza.audiocutter.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misaza.adlib.gdt.model.ADModel;
import com.misaza.adlib.gdt.model.ADUnitModel;
import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.DeviceMediaStore;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.common.StorageUtils;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
        AudioFixtures.mediaPlayerReadsRealFiles();
        app.getApplicationInfo().processName = app.getPackageName();
    }

    private CompleteActivity open(File file) {
        return screen(file).get();
    }

    /**
     * Returns the controller after setup rather than the activity, so callers can pause, stop and
     * destroy it. The model passed in carries a duration of 0.
     */
    private ActivityController<CompleteActivity> screen(File file) {
        android.app.Activity tool = Robolectric.setupActivity(android.app.Activity.class);
        CompleteActivity.start(tool, AudioFixtures.model(file.getName(), file, 0));
        Intent intent = shadowOf(tool).getNextStartedActivity();
        return Robolectric.buildActivity(CompleteActivity.class, intent).setup();
    }

    @Test
    public void resultIsPlayedSharedSetAsRingtoneSavedAndShowsTheAd() {
        // Stores one ad model under "adModels" for the "native_complete" position with a single
        // unit, before the screen opens, so the screen has an ad to place in ad_container.
        ADUnitModel unit = new ADUnitModel();
        unit.ad_unit_id = "native-unit";
        ADModel ad = new ADModel();
        ad.position = "native_complete";
        ad.units = Collections.singletonList(unit);
        com.yuan.storage.StorageUtils.putSerializable("adModels", new ArrayList<>(Collections.singletonList(ad)));
        File mp3 = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "cut_1.mp3", 3);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CompleteActivity activity = open(mp3);
        AudioFixtures.waitUntil(() -> ((FrameLayout) activity.findViewById(R.id.ad_container)).getChildCount() == 1);
        // The model said 0 ms, so "00:03" can only come from reading the 3-second file itself.
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.tv_total_time)).getText().toString());
        ImageView play = activity.findViewById(R.id.iv_play_control);
        play.performClick();
        assertEquals(R.mipmap.archloud_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.iv_right).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser, and the actual send intent is wrapped inside its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // The shared stream is a content URI from the app's file provider authority rather than a
        // raw file path.
        assertEquals("com.misaza.audiocutter.provider.StoreFileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        // The fake media store is installed only now, so the ringtone's insert is its first row,
        // id 1.
        DeviceMediaStore mediaStore = DeviceMediaStore.install();
        activity.findViewById(R.id.btnSetRingtone).performClick();
        AudioFixtures.waitUntil(() -> Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE) != null);
        // The system ringtone setting must point at media row 1, and that row must also be flagged
        // as a ringtone.
        assertTrue(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE).endsWith("/audio/media/1"));
        assertTrue(mediaStore.row(1).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));

        activity.findViewById(R.id.btnSaveLocal).performClick();
        AudioFixtures.waitUntil(() -> new File(StorageUtils.getSaveDir(app), "cut_1.mp3").exists());
        // An equal length shows the saved file is a full copy. Its name must also head the history
        // list.
        assertEquals(mp3.length(), new File(StorageUtils.getSaveDir(app), "cut_1.mp3").length());
        assertEquals("cut_1.mp3", AudioHistoryStore.loadHistory().get(0).name);
    }

    @Test
    public void otherFormatsAreConvertedToMp3BeforePlaying() {
        File ogg = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "tone.ogg", 2);

        open(ogg);

        // The ogg input is expected as tone.mp3 in the app's external music directory, keeping its
        // 2 s length within 0.2 s.
        File converted = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "tone.mp3");
        AudioFixtures.waitUntil(converted::exists);
        assertEquals("mp3", AudioFixtures.codec(converted.getAbsolutePath()));
        assertEquals(2.0, AudioFixtures.seconds(converted.getAbsolutePath()), 0.2);
    }

    @Test
    public void leavingWhilePlayingStopsTheProgressTimer() throws InterruptedException {
        // Exceptions thrown on any thread, such as by a progress timer still firing after destroy,
        // are collected here instead of ending the run.
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            File mp3 = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "playing.mp3", 3);
            // Pause, stop and destroy run straight after setup, while the file may still be
            // playing.
            screen(mp3).pause().stop().destroy();
            // Gives any leftover timer a second to fire after the screen is destroyed.
            Thread.sleep(1000);
        } finally {
            // The handler is restored in finally so the collecting handler never outlives this
            // test.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void refusedStorageShowsThePermissionDialogAndAMissingFileIsNotSaved() {
        File mp3 = AudioFixtures.tone(new File(FileUtils.getDownloadPath(app)), "gone.mp3", 1);
        CompleteActivity activity = open(mp3);

        activity.findViewById(R.id.btnSaveLocal).performClick();
        AudioFixtures.waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the storage request with a refusal; the screen must then show an AlertDialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        AudioFixtures.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Deleting the source after granting the permission makes the next save fail with the
        // save_failed toast and leave no copy.
        assertTrue(mp3.delete());
        activity.findViewById(R.id.btnSaveLocal).performClick();
        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.save_failed), AudioFixtures.textOf(ShadowToast.getLatestToast().getView()));
        assertFalse(new File(StorageUtils.getSaveDir(app), "gone.mp3").exists());
    }
}
