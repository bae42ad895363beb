/*
 * Robolectric tests for the TTAT adapters of the banner, interstitial, rewarded, native, express
 * and splash formats. Each adapter is loaded with slot and local parameter maps and shown in a
 * real activity. The Host listener appends every load and ad event to one list, which expect
 * compares in full after running the main looper.
 */
package com.anythink.network.toutiao;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import sdk.core.api.AdEventListener;
import sdk.core.api.AdLoadListener;
import sdk.core.nativead.base.model.BaseNativeAd;

@RunWith(RobolectricTestRunner.class)
public class TTATAdaptersTest {
    final List<String> events = new ArrayList<>();
    final Host host = new Host();
    Activity activity;
    FrameLayout root;
    BaseNativeAd[] ads;

    class Host implements AdLoadListener, AdEventListener {
        public void onAdLoaded(BaseNativeAd... loaded) {
            ads = loaded;
            events.add("loaded " + loaded.length);
        }

        public void onAdLoadFailed(String code, String message) {
            events.add("failed " + code + " " + message);
        }

        public void onAdShow() {
            events.add("show");
        }

        public void onAdClicked() {
            events.add("click");
        }

        public void onReward() {
            events.add("reward");
        }

        public void onAdClose() {
            events.add("close");
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(root = new FrameLayout(activity));
    }

    /**
     * Builds a raw map from alternating keys and values; an odd count throws on the missing value.
     */
    static Map params(Object... kv) {
        Map map = new HashMap();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /**
     * The event list is never cleared, so each call lists every event since the test began.
     */
    void expect(String... expected) {
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(expected), events);
    }

    @Test
    public void bannerLoadsShowsAndClosesOnDislike() {
        TTATBannerAdapter adapter = new TTATBannerAdapter();
        adapter.load(activity, params("slot_id", "b"), params("width", 320, "height", 50), host);
        expect("loaded 0");
        adapter.show(root, host);
        // Clicking the close button opens a dialog; picking its item at position 1 must end in a
        // close event.
        adapter.bannerView.findViewById(android.R.id.closeButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        expect("loaded 0", "show", "close");
    }

    @Test
    public void interstitialLoadsAndShowsOrFailsForEmptyCodeId() {
        TTATInterstitialAdapter adapter = new TTATInterstitialAdapter();
        adapter.load(activity, params("slot_id", "i"), params(), host);
        expect("loaded 0");
        adapter.show(activity, host);
        // An empty slot_id makes a fresh adapter fail with code 40006 instead of loading.
        new TTATInterstitialAdapter().load(activity, params("slot_id", ""), params(), host);
        expect("loaded 0", "show", "close", "failed 40006 code id is empty");
    }

    @Test
    public void rewardedVideoRewardsBeforeClose() {
        TTATRewardedVideoAdapter adapter = new TTATRewardedVideoAdapter();
        adapter.load(activity, params("slot_id", "r"), params(), host);
        expect("loaded 0");
        adapter.show(activity, host);
        expect("loaded 0", "show", "reward", "close");
    }

    @Test
    public void nativeExpressRendersShowsAndRegistersItsAdapter() {
        TTATAdapter adapter = new TTATAdapter();
        // Unit type 4 with count 2 loads two ads; showing the second registers this adapter under
        // that ad's show id in TTATInitManager.
        adapter.load(activity, params("slot_id", "n", "unit_type", 4, "count", 2), params("width", 300, "height", 200), host);
        expect("loaded 2");
        ads[1].show(root, host);
        expect("loaded 2", "show");
        assertSame(adapter, TTATInitManager.getInstance().adapterRefs.get(ads[1].getShowId()).get());
    }

    @Test
    public void emptyFeedListFailsOnlyForPatch() {
        // With count 0 the default unit type still reports a load of zero ads, unit type 2 instead
        // fails with an empty code, and unit type 2 without count loads one TTATNativePatchAd.
        new TTATAdapter().load(activity, params("slot_id", "f", "count", 0), params(), host);
        new TTATAdapter().load(activity, params("slot_id", "p", "unit_type", 2, "count", 0), params(), host);
        new TTATAdapter().load(activity, params("slot_id", "p", "unit_type", 2), params(), host);
        expect("loaded 0", "failed  Ad list is empty.", "loaded 1");
        assertTrue(ads[0] instanceof TTATNativePatchAd);
    }

    /**
     * Loads one express ad per width through the SDK and wraps each in a TTATNativeExpressAd; a
     * width of 0 gives no express view size, and load errors are dropped.
     */
    List<TTATNativeExpressAd> express(float... widths) {
        List<TTATNativeExpressAd> list = new ArrayList<>();
        for (float width : widths) {
            TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(new AdSlot.Builder().setCodeId("e").setExpressViewAcceptedSize(width, 100).build(),
                    new TTAdNative.NativeExpressAdListener() {
                        public void onError(int code, String message) {
                        }

                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> loaded) {
                            list.add(new TTATNativeExpressAd(activity, 0, loaded.get(0), false, false));
                        }
                    });
        }
        return list;
    }

    @Test
    public void expressBatchReportsOnceAfterAllRendersAndFailsOnlyIfAllFail() {
        TTATAdapter adapter = new TTATAdapter();
        // The listener is set directly because onExpressAdsLoaded is called without load.
        adapter.loadListener = host;
        List<TTATNativeExpressAd> batch = express(0, 300, 0);
        // Of widths 0, 300 and 0, only the 300 ad renders, and it is reported once as the only
        // loaded ad; a batch where every ad has width 0 fails with code 107.
        adapter.onExpressAdsLoaded(batch);
        assertSame(batch.get(1), ads[0]);
        adapter.onExpressAdsLoaded(express(0, 0));
        expect("loaded 1", "failed 107 express view size is not set");
    }

    /**
     * Loads a splash ad with the given click_eye value, shows it and runs the looper six seconds
     * ahead, enough for the expected show and close.
     */
    TTATSplashAdapter splash(String clickEye) {
        TTATSplashAdapter adapter = new TTATSplashAdapter();
        adapter.load(activity, params("slot_id", "s", "click_eye", clickEye), params(), host);
        ShadowLooper.idleMainLooper();
        adapter.show(root, host);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return adapter;
    }

    @Test
    public void splashShowsClosesAndPlaysClickEyeOnlyWhenBothSidesAllow() {
        TTATSplashAdapter adapter = splash("1");
        expect("loaded 0", "show", "close");
        // With click_eye 1 a click-eye ad remains after close, and its show reports success after
        // one second; with 0 none is kept.
        adapter.clickEyeAd.show((success, message) -> events.add("eye " + success));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("eye true", events.get(3));
        assertNull(splash("0").clickEyeAd);
        SplashClickEyeListener listener = new SplashClickEyeListener(adapter);
        // isSupportSplashClickEye(false) refuses, and the animation start callback leaves a null
        // clickEyeAd null.
        assertFalse(listener.isSupportSplashClickEye(false));
        adapter.clickEyeAd = null;
        listener.onSplashClickEyeAnimationStart();
        assertNull(adapter.clickEyeAd);
    }
}
