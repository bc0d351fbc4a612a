/*
 * Checks under Robolectric that application start-up fills the static Config values and the ad
 * channel, and builds an AppComponent with its error handler and repository manager. The first
 * test checks the application Robolectric already started. The second builds a fresh instance
 * whose manifest metadata names a config file that does not exist. It drives start-up by hand: the
 * base context is attached first, then onCreate runs, the same order the platform uses.
 */
package com.misaza.audiocutter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.misaza.adlib.gdt.model.GDTChannelEnum;
import com.misaza.baseproject.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startReadsTheShippedConfigAndBuildsTheAppComponent() {
        // Robolectric creates and starts this application before the test body runs, so the
        // assertions read what its start-up left behind.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertTrue(Config.isOnline);
        assertEquals("http://localhost:8080/web/audiocutter/", Config.WEB_URL);
        assertEquals(GDTChannelEnum.HUA_WEI, app.channel);
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        assertEquals(app, component.application());
        assertNotNull(component.rxErrorHandler());
        assertNotNull(component.repositoryManager());
    }

    @Test
    public void missingConfigFileLeavesTheDefaultsAndTheAppStillStarts() {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        PackageInfo info = shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName());
        // Rewrites the "config_file" metadata in the package info Robolectric serves, so the fresh
        // instance below looks for a missing file.
        info.applicationInfo.metaData.putString("config_file", "no_such_config.json");
        // A sentinel value shows that the missing file leaves the static field as it was rather
        // than resetting it.
        Config.WEB_URL = "unchanged";

        MyApplication app = new MyApplication();
        // attach is not public, hence the reflective call, and it must come before onCreate so the
        // instance has a base context.
        ReflectionHelpers.callInstanceMethod(app, "attach", ClassParameter.from(Context.class, base));
        app.onCreate();

        assertEquals("unchanged", Config.WEB_URL);
        assertEquals(GDTChannelEnum.HUA_WEI, app.channel);
        assertNotNull(app.getAppComponent().rxErrorHandler());
    }
}
