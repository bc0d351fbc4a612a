/*
 * Launches the app's launcher activity in Robolectric on a 360 by 740 dp screen, with native
 * graphics so views draw into real bitmaps. A temporary folder with a JSON ad config is served by
 * LocalServer, and both Retrofit domains are pointed at it before launch. The run agrees to the
 * policy dialog, waits for the splash ad, then starts the home screen from the intent the splash
 * recorded. After each step, show draws the screen, and any dialog over it, to a PNG and prints
 * its visible text.
 */
package com.misaza.audiocutter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misaza.audiocutter.main.mvp.view.MainActivity;
import com.misaza.audiocutter.splash.mvp.view.SplashActivity;

import localserver.LocalServer;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command (not part of the test run; see the README): starts the app from its launcher
 * activity with the server stand-in on localhost, agrees to the policy, and for each screen it
 * reaches saves target/screens/NAME.png and prints the visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        File served = Files.createTempDirectory("server").toFile();
        // An ad config with positions splash and native_main, each with one unit.
        Files.write(new File(served, "com.misaza.audiocutter.1.0.huawei.json").toPath(),
                ("[{\"position\":\"splash\",\"max\":1,\"units\":[{\"ad_unit_id\":\"splash\"}]},"
                        + "{\"position\":\"native_main\",\"max\":1,\"units\":[{\"ad_unit_id\":\"native\"}]}]").getBytes(StandardCharsets.UTF_8));
        LocalServer server = LocalServer.start(served, 0);
        // Both named domains resolve to this server, so the app's requests for either go to it.
        RetrofitUrlManager.getInstance().putDomain("adDomain", server.url());
        RetrofitUrlManager.getInstance().putDomain("hero_server", server.url());
        // The permission is granted before the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // The package manager's launch intent selects the same activity a real start from the
        // launcher would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        // The latest dialog is the policy dialog that the splash showed while being set up.
        Dialog policy = ShadowDialog.getLatestDialog();
        show("splash", splash, policy);

        ((AlertDialog) policy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After agreeing, wait until the splash container holds the ad view.
        AudioFixtures.waitUntil(() -> ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount() > 0);
        show("splash-ad", splash, null);

        // Six seconds of clock time let the splash finish. Robolectric records the next activity
        // instead of starting it, so it is built here from the recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Waits until the home list has laid out at least one item.
        AudioFixtures.waitUntil(() -> ((ViewGroup) home.findViewById(R.id.rv_main)).getChildCount() > 0);
        show("home", home, null);
        server.stop();
    }

    /**
     * The decor view must already be laid out, because Bitmap.createBitmap rejects a zero width or
     * height.
     */
    private static void show(String name, Activity activity, Dialog dialog) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printText(screen);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen with translucent black, then centers the dialog's window over it: a
            // 1080 px screen and a 900 px dialog give a 90 px left offset.
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("-- dialog");
            printText(window);
        }
        // The relative path resolves against the working directory of the run.
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void printText(View view) {
        // isShown also checks ancestors, so hidden views and everything under them are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed, and children are walked depth-first in their order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
