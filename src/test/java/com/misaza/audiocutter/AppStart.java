package com.misaza.audiocutter;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

public final class AppStart {
    private AppStart() {
    }

    /** FileProvider keeps the folders of the first app it served; each test has its own. */
    public static void forgetEarlierTestsFiles() {
        // "sCache" must match FileProvider's static field name, or ReflectionHelpers throws.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }
}
