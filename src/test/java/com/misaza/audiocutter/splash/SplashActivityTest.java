/*
 * Covers first launch: the policy dialog, ad configuration fetched from a local HTTP server, the
 * phone-state permission, the splash ad, the move to home, and an interstitial on returning from
 * the background. The ad settings are written as a JSON file into a temporary folder. The adDomain
 * key of RetrofitUrlManager is pointed at the server so requests reach it. tearDown stops any
 * server still held in the field, so tests that stop it themselves set it to null.
 */
package com.misaza.audiocutter.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.main.mvp.view.MainActivity;
import com.misaza.audiocutter.splash.mvp.view.SplashActivity;
import com.yuan.storage.StorageUtils;

import localserver.LocalServer;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SplashActivityTest {
    /**
     * Two positions, splash and interstitial_foreground, each allowing one unit; the first test
     * expects both to be stored under adModels.
     */
    private static final String AD_CONFIG = "[{\"position\":\"splash\",\"max\":1,\"units\":[{\"ad_unit_id\":\"splash-unit\"}]},"
            + "{\"position\":\"interstitial_foreground\",\"max\":1,\"units\":[{\"ad_unit_id\":\"interstitial-unit\"}]}]";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the ad configuration, lets the host grant the phone-state permission, starts the app and agrees. */
    private SplashActivity agreeWithServedConfiguration() throws Exception {
        // The server answers from files in the folder, and the configuration must sit under
        // exactly this name for the app's request to find it.
        Files.write(new File(folder.getRoot(), "com.misaza.audiocutter.1.0.huawei.json").toPath(), AD_CONFIG.getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed, and url() then gives the address the server actually listens on.
        server = LocalServer.start(folder.getRoot(), 0);
        RetrofitUrlManager.getInstance().putDomain("adDomain", server.url());
        // Granting the permission beforehand keeps a permission request from interrupting the flow
        // after the policy is accepted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = startApp();
        answerPolicy(DialogInterface.BUTTON_POSITIVE);
        return splash;
    }

    private static SplashActivity startApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.misaza.audiocutter");
        // Uses the launch intent from the package manager, as a tap on the app icon would.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
    }

    private static void answerPolicy(int button) {
        // The latest dialog must be the showing policy AlertDialog; idling the main looper after
        // the click runs the work the answer posts.
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingWithAServedConfigurationShowsTheSplashAdThenHome() throws Exception {
        SplashActivity splash = agreeWithServedConfiguration();

        FrameLayout container = splash.findViewById(R.id.splash_container);
        AudioFixtures.waitUntil(() -> container.getChildCount() == 1);
        assertEquals(2, StorageUtils.get("adModels", java.util.ArrayList.class, null).size());
        // Nothing is started while the splash ad shows. Six seconds of looper time then pass,
        // after which home must have been started and the splash finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Clearing the dialog record and starting again shows that the policy is not asked a
        // second time.
        ShadowDialog.reset();
        startApp();
        assertNull("the agreement is remembered", ShadowDialog.getLatestDialog());
    }

    @Test
    public void withTheServerUnreachableAndThePermissionRefusedHomeStillOpens() throws Exception {
        // Starting the server and stopping it again leaves an address where nothing listens, so
        // the configuration request fails.
        server = LocalServer.start(folder.getRoot(), 0);
        RetrofitUrlManager.getInstance().putDomain("adDomain", server.url());
        server.stop();
        server = null;
        SplashActivity splash = startApp();

        answerPolicy(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; the refusal is delivered by hand, as the system
        // would deliver it.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});

        AudioFixtures.waitUntil(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Besides moving on to home, the refusal is recorded under PERMISSION_REFUSED.
        assertTrue(StorageUtils.getBoolean("PERMISSION_REFUSED", false));
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = startApp();

        answerPolicy(DialogInterface.BUTTON_NEGATIVE);

        // Refusing the policy finishes the splash and starts nothing.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningFromTheBackgroundShowsTheInterstitialOnce() throws Exception {
        agreeWithServedConfiguration();
        // Waits until the ad models are stored, so an interstitial configuration exists before
        // home goes to the background.
        AudioFixtures.waitUntil(() -> StorageUtils.get("adModels", java.util.ArrayList.class, null) != null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().visible();
        ViewGroup content = home.get().findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        // The number of content children before leaving gives the index at which the ad view is
        // expected after returning.
        int screens = content.getChildCount();

        // Pausing and stopping, then starting and resuming the same controller, stands for going
        // to the background and coming back.
        home.pause().stop();
        home.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one view is added on return, and its text is AD.
        assertEquals(screens + 1, content.getChildCount());
        assertEquals("AD", AudioFixtures.textOf(content.getChildAt(screens)));
    }
}
