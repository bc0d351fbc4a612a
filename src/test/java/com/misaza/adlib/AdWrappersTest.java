/*
 * Robolectric tests of the ad wrappers: the splash loader, the native express loader, the ad
 * config lookup and the interstitial manager. Each callback appends a word to the shared events
 * list, and the tests assert the exact order of those words. setUp stores one ad model, position
 * native_complete with unit native-unit, under the key adModels, and AdConfigUtils answers from
 * it. Time moves only when the tests idle the main looper, with or without a clock advance.
 */
package com.misaza.adlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.reward.RewardItem;
import com.misaza.adlib.core.listener.AdEventListener;
import com.misaza.adlib.express.AdConfigUtils;
import com.misaza.adlib.express.NativeExpressAdCallback;
import com.misaza.adlib.express.NativeExpressAdLoader;
import com.misaza.adlib.gdt.model.ADModel;
import com.misaza.adlib.gdt.model.ADPlatformEnum;
import com.misaza.adlib.gdt.model.ADUnitModel;
import com.misaza.adlib.gmads.GMInterstitialFullAdManager;
import com.misaza.adlib.splash.SplashAdLoader;
import com.misaza.audiocutter.AppStart;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.yuan.storage.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    private Activity activity;
    /**
     * JUnit builds a new test instance for each test method, so the list starts empty; the splash
     * test clears it itself before its second run.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Resets FileProvider's static cache, so no paths remain from an earlier test's app.
        AppStart.forgetEarlierTestsFiles();
        ADUnitModel unit = new ADUnitModel();
        unit.ad_unit_id = "native-unit";
        ADModel model = new ADModel();
        model.position = "native_complete";
        model.units = Collections.singletonList(unit);
        // Only position native_complete is configured, so any other position, such as
        // interstitial_foreground, has no unit.
        StorageUtils.putSerializable("adModels", new ArrayList<>(Collections.singletonList(model)));
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        // Making the container the activity's content attaches the ad views that are added to it,
        // so clicks on them are handled.
        activity.setContentView(container);
        return container;
    }

    private SplashAdLoader splash(FrameLayout container) {
        // Maps each of the four splash callbacks to one event word; the tests never expect
        // "failed".
        return new SplashAdLoader(new AdEventListener() {
            @Override
            public void onAdLoaded(ADPlatformEnum platform, long time) {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(ADPlatformEnum platform, com.qq.e.comm.util.AdError error) {
                events.add("failed");
            }

            @Override
            public void onAdDismissed(ADPlatformEnum platform) {
                events.add("dismissed");
            }

            @Override
            public void onAdSkipped(ADPlatformEnum platform) {
                events.add("skipped");
            }
        }, activity, "app", "splash-code", "banner-code", container);
    }

    @Test
    public void splashAdFillsItsContainerAndIsDismissedAfterItsTimeOrSkipped() {
        FrameLayout container = container();
        splash(container).showAd();
        idle();
        // showAd followed by an idle is enough for the loader to add its single ad view and report
        // loaded.
        assertEquals(1, container.getChildCount());
        assertEquals(Collections.singletonList("loaded"), events);
        // Six seconds of clock time is enough for the shown ad to end by itself, which adds
        // dismissed after loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(java.util.Arrays.asList("loaded", "dismissed"), events);

        events.clear();
        FrameLayout second = container();
        splash(second).showAd();
        idle();
        ((ViewGroup) second.getChildAt(0)).getChildAt(1).performClick();
        // In the second run no time passes; clicking the ad view's second child ends the ad with
        // skipped instead of dismissed.
        assertEquals(java.util.Arrays.asList("loaded", "skipped"), events);
    }

    @Test
    public void nativeExpressAdComesForTheConfiguredUnitAndFailsWithoutNetwork() {
        List<NativeExpressADView> loaded = new ArrayList<>();
        NativeExpressAdCallback callback = new NativeExpressAdCallback() {
            @Override
            public void onAdLoaded(List<NativeExpressADView> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onAdFailed(com.qq.e.comm.util.AdError error) {
                events.add("failed");
            }

            @Override
            public void onAdClosed(NativeExpressADView ad) {
                events.add("closed");
            }
        };
        // The unit id is looked up from the stored config, which yields native-unit, and one ad is
        // requested.
        new NativeExpressAdLoader(activity, AdConfigUtils.getAdUnitId("native_complete"), 1, callback).loadAd();
        idle();
        assertEquals(1, loaded.size());
        // The loaded view's first child is a TextView reading "AD".
        assertEquals("AD", ((TextView) loaded.get(0).getChildAt(0)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next load fails, and it reports the failure during loadAd
        // itself, before any idle.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new NativeExpressAdLoader(activity, "native-unit", 1, callback).loadAd();
        // The first load added views but no events, so the single failed comes from the offline
        // load.
        assertEquals(Collections.singletonList("failed"), events);
    }

    @Test
    public void adConfigAnswersOnlyForConfiguredPositions() {
        assertEquals("native-unit", AdConfigUtils.getAdUnitId("native_complete"));
        assertNull(AdConfigUtils.getAdUnitId("interstitial_foreground"));
        // A position that is not configured and a null position both give null, without throwing.
        assertNull(AdConfigUtils.getAdUnitId(null));
    }

    @Test
    public void interstitialWaitsForTheSdkThenLoadsCachesAndShowsOverTheActivity() {
        container();
        final GMInterstitialFullAdManager[] holder = new GMInterstitialFullAdManager[1];
        holder[0] = new GMInterstitialFullAdManager(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                events.add("load");
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                events.add("fail");
            }

            @Override
            public void onInterstitialFullCached() {
                events.add("cached");
            }
        });
        // The request comes before initAdSdk, and load and cached are asserted only after the init
        // and an idle.
        holder[0].requestAd("interstitial-unit");
        ADApplicationInit.initAdSdk(RuntimeEnvironment.getApplication(), "app", "name", "code", 8);
        idle();
        assertEquals(java.util.Arrays.asList("load", "cached"), events);
        // After cached, the interstitial reports itself ready to show.
        assertTrue(holder[0].getInterstitialAd().isReady());

        holder[0].getInterstitialAd().setAdInterstitialFullListener(new ClosedListener());
        holder[0].getInterstitialAd().showAd(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Showing adds the ad as a second child of the content view, over the test container.
        assertEquals(2, content.getChildCount());
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        // Clicking the overlay's second child removes it, and show and closed follow the earlier
        // load and cached.
        assertEquals(1, content.getChildCount());
        assertEquals(java.util.Arrays.asList("load", "cached", "show", "closed"), events);
    }

    /**
     * An inner class, so it can append to this test's events; it records show, click, closed and
     * showFail and ignores the other callbacks.
     */
    private class ClosedListener implements GMInterstitialFullAdListener {
        public void onInterstitialFullShow() { events.add("show"); }
        public void onInterstitialFullClick() { events.add("click"); }
        public void onInterstitialFullClosed() { events.add("closed"); }
        public void onAdOpened() { }
        public void onAdLeftApplication() { }
        public void onInterstitialFullShowFail(@NonNull AdError adError) { events.add("showFail"); }
        public void onRewardVerify(@NonNull RewardItem rewardItem) { }
        public void onVideoError() { }
        public void onVideoComplete() { }
        public void onSkippedVideo() { }
    }
}
