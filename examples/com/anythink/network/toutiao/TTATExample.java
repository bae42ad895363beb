/*
 * Acts as the host for five ad formats. For each entry of a JSON array it builds the matching
 * adapter, calls load with the server and local maps and a Host listener, runs the main looper,
 * and calls show only if the Host was told the ad loaded. Host prints every load and event
 * callback under a name made from the format and slot_id. Banner, native and splash ads are shown
 * in fresh containers added to one root layout in a single activity. A splash also gets six
 * seconds of looper time and then shows its click-eye ad if one was made, and every entry ends
 * with one second of looper time.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import sdk.core.api.AdEventListener;
import sdk.core.api.AdLoadListener;
import sdk.core.nativead.base.model.BaseNativeAd;

/** Plays the host: loads each entry of the input file with its adapter, shows what loaded and prints the answers and events. */
@RunWith(RobolectricTestRunner.class)
public class TTATExample {
    /**
     * Root content view of the one activity; every container() call adds a new child here, so
     * shown views pile up across entries.
     */
    FrameLayout root;

    @Test
    public void run() throws Exception {
        // The input is a JSON array; each entry needs a format and may carry server and local
        // objects.
        JSONArray loads = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("input", "examples/com/anythink/network/toutiao/loads.json")))));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(root = new FrameLayout(activity));
        for (int i = 0; i < loads.length(); i++) {
            JSONObject load = loads.getJSONObject(i);
            // A missing server or local object becomes an empty map.
            Map server = map(load.optJSONObject("server")), local = map(load.optJSONObject("local"));
            // For format banner and slot_id 123 the name is banner '123'; with no slot_id it reads
            // banner 'null'.
            Host host = new Host(load.getString("format") + " '" + server.get("slot_id") + "'");
            switch (load.getString("format")) {
                case "banner":
                    TTATBannerAdapter banner = new TTATBannerAdapter();
                    banner.load(activity, server, local, host);
                    // Shows only after idle has run the load's posted work and Host has recorded a
                    // successful load; a failed load skips show.
                    if (idle(host.loaded)) banner.show(container(), host);
                    break;
                case "interstitial":
                    TTATInterstitialAdapter interstitial = new TTATInterstitialAdapter();
                    interstitial.load(activity, server, local, host);
                    if (idle(host.loaded)) interstitial.show(activity, host);
                    break;
                case "reward":
                    TTATRewardedVideoAdapter reward = new TTATRewardedVideoAdapter();
                    reward.load(activity, server, local, host);
                    if (idle(host.loaded)) reward.show(activity, host);
                    break;
                case "native":
                    new TTATAdapter().load(activity, server, local, host);
                    // Every ad passed to onAdLoaded is shown in its own container.
                    if (idle(host.loaded)) for (BaseNativeAd ad : host.ads) ad.show(container(), host);
                    break;
                case "splash":
                    TTATSplashAdapter splash = new TTATSplashAdapter();
                    splash.load(activity, server, local, host);
                    // A splash that did not load ends the entry here.
                    if (!idle(host.loaded)) break;
                    splash.show(container(), host);
                    // Six seconds of looper time after show let the splash's timed work run before
                    // clickEyeAd is checked.
                    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
                    System.out.println(host.name + ": click-eye ad " + (splash.clickEyeAd != null ? "made" : "none"));
                    if (splash.clickEyeAd != null) splash.clickEyeAd.show((success, message) -> System.out.println(host.name + ": click-eye animation finished " + success));
            }
            // A format that matches no case gets only this one second of looper time.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Returns an empty FrameLayout already attached to root.
     */
    FrameLayout container() {
        FrameLayout container = new FrameLayout(root.getContext());
        root.addView(container);
        return container;
    }

    /**
     * Runs all work due on the main looper, then reads the flag that Host sets in onAdLoaded; the
     * array lets this static method see the Host's change.
     */
    static boolean idle(boolean[] loaded) {
        ShadowLooper.idleMainLooper();
        return loaded[0];
    }

    /**
     * Copies the top-level keys of a JSON object into a raw map, keeping values as org.json
     * returned them; null input gives an empty map.
     */
    static Map map(JSONObject json) throws Exception {
        Map map = new HashMap();
        for (Iterator<String> keys = json == null ? null : json.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }

    /**
     * One Host per entry serves as both load and event listener, so every line printed for an
     * entry carries its name.
     */
    static class Host implements AdLoadListener, AdEventListener {
        final String name;
        /**
         * A one-element array, so idle can read the loaded state by reference.
         */
        final boolean[] loaded = {false};
        /**
         * Null until onAdLoaded runs; only the native case reads it.
         */
        BaseNativeAd[] ads;

        Host(String name) {
            this.name = name;
        }

        @Override
        public void onAdLoaded(BaseNativeAd... ads) {
            loaded[0] = true;
            this.ads = ads;
            StringBuilder s = new StringBuilder();
            for (BaseNativeAd ad : ads) s.append(' ').append(ad.getClass().getSimpleName());
            System.out.println(name + ": loaded" + s);
        }

        @Override
        public void onAdLoadFailed(String code, String message) {
            System.out.println(name + ": load failed, code " + code + ", " + message);
        }

        @Override
        public void onAdShow() {
            System.out.println(name + ": shown");
        }

        @Override
        public void onAdClicked() {
            System.out.println(name + ": clicked");
        }

        @Override
        public void onReward() {
            System.out.println(name + ": reward");
        }

        @Override
        public void onAdClose() {
            System.out.println(name + ": closed");
        }
    }
}
