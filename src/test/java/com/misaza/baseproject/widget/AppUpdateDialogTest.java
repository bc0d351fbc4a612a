/*
 * Robolectric tests of the update popup. The first clicks update, then checks that the APK served
 * by a local MockWebServer is saved in the download folder and that an install intent with a
 * content URI is started. The second cancels a forced update and checks that the activity
 * finishes. Before each test, setUp starts the server, grants storage writing and package
 * installs, and sets the process name; tearDown shuts the server down. The show helper builds a
 * Version that points at the server and shows the popup centred on the activity's window.
 */
package com.misaza.baseproject.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.degal.baseproject.R;
import com.misaza.audiocutter.AppStart;
import com.misaza.baseproject.data.entity.Version;
import com.misaza.baseproject.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {
    private final MockWebServer server = new MockWebServer();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Both grants are made before the activity exists, so any permission checks the update
        // code makes see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // On a device the process of an app without android:process is named after its package.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        activity = Robolectric.setupActivity(FragmentActivity.class);
        AppStart.forgetEarlierTestsFiles();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * isForce goes straight into the Version: the tests pass 0 for an optional update and 1 for a
     * forced one.
     */
    private AppUpdateDialog show(int isForce) {
        Version version = new Version();
        version.setVersionName("2.0");
        version.setIsForce(isForce);
        version.setMemo("fixes");
        // The download URL points at the mock server, so the update click fetches the body the
        // test enqueued.
        version.setDownloadUrl(server.url("/app.apk").toString());
        AppUpdateDialog dialog = new AppUpdateDialog(activity, version);
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return dialog;
    }

    @Test
    public void updateDownloadsTheApkAndStartsItsInstallThroughTheFileProvider() throws Exception {
        byte[] apk = "apk bytes".getBytes();
        // The server answers the first request with exactly these bytes, which the file assert
        // compares against.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        AppUpdateDialog dialog = show(0);

        dialog.getContentView().findViewById(R.id.btn_update).performClick();

        Intent install = null;
        // Polls up to 200 times, 25 ms apart, for about 5 seconds in all, draining the main looper
        // each round so posted results run. It stops once a started activity is recorded; if none
        // ever comes, install stays null and the getAction assert fails with a
        // NullPointerException.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        // The expected file name ends in the versionName 2.0 set by show, followed by .apk.
        File file = new File(FileUtils.getDownloadPath(activity), "heroCutter2.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer as a content URI under the app's provider authority,
        // not as a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.misaza.audiocutter.provider.StoreFileProvider", install.getData().getAuthority());
    }

    @Test
    public void cancellingAForcedUpdateClosesTheApp() {
        AppUpdateDialog dialog = show(1);

        // With isForce 1, cancel is expected to finish the whole activity, not only close the
        // popup.
        dialog.getContentView().findViewById(R.id.bt_cancel).performClick();

        assertTrue(activity.isFinishing());
    }
}
