package com.misaza.audiocutter;

import com.misaza.audiocutter.app.AppInitializer;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * Runs the app's start hook (AppInitializer) on the test's Application. The manifest does not
 * register GlobalConfiguration yet, which is what runs it when the app starts.
 */
public final class AppStart {
    private AppStart() {
    }

    public static void run() {
        new AppInitializer().onCreate(RuntimeEnvironment.getApplication());
        forgetEarlierTestsFiles();
    }

    /** FileProvider keeps the folders of the first app it served; each test has its own. */
    public static void forgetEarlierTestsFiles() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }
}
