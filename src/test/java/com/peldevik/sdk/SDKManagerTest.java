/*
 * Drives the SDK's static entry points inside Robolectric against a local API server, then checks
 * what reached the server and what reached the callbacks. setUp creates a fresh server and
 * activity before each test, and tearDown stops the server. Tests that show ads first call
 * startAds, which resets the shared AdManager singleton and waits for a new ad session.
 * Asynchronous results are awaited by pumping the main looper in await. Server traffic is checked
 * through served, which scans the server's log of status-and-path lines, while the events list
 * records callback names in arrival order so whole sequences can be compared.
 */
package com.peldevik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevik.sdk.ad.AdManager;
import com.peldevik.sdk.ad.SplashActivity;
import com.peldevik.sdk.entity.ApiUrls;
import com.peldevik.sdk.entity.CouponRedEnv;
import com.peldevik.sdk.interfaces.InitRedEnvCallback;
import com.peldevik.sdk.interfaces.InterstitialCallback;
import com.peldevik.sdk.interfaces.MessageCallback;
import com.peldevik.sdk.interfaces.ResponseCallback;
import com.peldevik.sdk.interfaces.RewardVideoCallback;
import com.peldevik.sdk.interfaces.WithdrawCallback;
import com.peldevik.sdk.utils.AdReportUtil;
import com.peldevik.sdk.utils.HttpUtil;
import com.peldevik.sdk.utils.SignUtil;
import com.peldevik.sdk.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    /**
     * One app id is passed to every init call here, so the ad session and the red-envelope
     * sessions are all opened for the same app.
     */
    private static final String APP_ID = "a60d2b8e4f1c7a";
    /**
     * Callback names are appended in arrival order; JUnit builds a new test instance per test
     * method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so served only sees requests made by the current test.
        server = new ApiServer();
        // This is called before any SDK call, so the SDK requests made in this test reach this
        // server.
        server.pointApiUrls();
        // setup() takes the activity through create, start and resume, so it can host views and
        // start other activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition up to 500 times, idling the main looper and sleeping 10 ms between
     * checks, so both main-thread posts and answers from background threads get a chance to land.
     * After about 5 seconds it fails the test instead of hanging. The condition is checked once
     * before the loop, so a condition that already holds costs no sleep.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            // Idling runs any main-thread work queued by SDK code before the condition is checked
            // again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Returns true when any logged line starts with the prefix, so for "200 /rpt/reportAdvInfo"
     * both the status and the path must match. The scan holds the list's monitor so server threads
     * cannot change the list in the middle of it.
     */
    private boolean served(String statusAndPath) {
        synchronized (server.requests) {
            for (String request : server.requests) {
                if (request.startsWith(statusAndPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears adInfo first, because the singleton outlives a single test and a leftover value would
     * let the wait pass before this test's session exists. It then waits until adInfo is set and
     * both the reward video and interstitial holders pass their g() check, before any show call in
     * the test runs.
     */
    private AdManager startAds() throws InterruptedException {
        AdManager adManager = AdManager.getInstance();
        adManager.adInfo = null;
        SDKManager.adInit(activity, APP_ID, "key", "1001");
        await(() -> adManager.adInfo != null && adManager.rewardVideoHolder.rewardVideoAd.g() && adManager.interstitialHolder.interstitialAd.g());
        return adManager;
    }

    /**
     * Opens the red-envelope session and waits for its first answer, success or failure, so the
     * caller can read events.get(0).
     */
    private void initRedEnv(String userId) throws InterruptedException {
        SDKManager.initRedEnv(activity, userId, APP_ID, "1001", new InitRedEnvCallback() {
            public void onSuccess(String res) { events.add("init " + res); }
            public void onFail(String err) { events.add("initFail " + err); }
        });
        await(() -> !events.isEmpty());
    }

    @Test
    public void adSessionThenRewardVideoRewardsReportsAndAsksTheRate() throws Exception {
        startAds();
        // Once the session is up, a splash id is stored in shared preferences under topOnSplashId;
        // the splash test finds the same value in its started intent.
        assertEquals("b60d2b93a5f1c0", SpUtil.get(activity, "topOnSplashId", ""));
        SDKManager.showRewardVideo("video_hall", new RewardVideoCallback() {
            public void onRewardedVideoAdClosed() { events.add("closed"); }
            public void onRewardedVideoAdFailed(String msg) { events.add("failed"); }
            public void onRewardedVideoAdLoaded() { events.add("loaded"); }
            public void onRewardedVideoAdPlayClicked() { events.add("clicked"); }
            public void onRewardedVideoAdPlayEnd() { events.add("end"); }
            public void onRewardedVideoAdPlayFailed(String msg) { events.add("playFailed"); }
            public void onRewardedVideoAdPlayStart() { events.add("start"); }
            public void onReward() { events.add("reward"); }
        });
        // Waits for both the ad report and AdReportUtil.rate, because the rate arrives from its
        // own getRate request after the reward.
        await(() -> served("200 /rpt/reportAdvInfo") && AdReportUtil.rate != null);
        // The exact order start, end, reward, closed is asserted, so a callback that fires twice
        // or out of order fails the test.
        assertEquals("[start, end, reward, closed]", events.toString());
        assertTrue(served("200 /bpenv/getRate"));
        assertTrue(AdReportUtil.rate.contains("\"rate\""));
    }

    @Test
    public void interstitialShowsInOrderAndWaitsWhenNotReady() throws Exception {
        AdManager adManager = startAds();
        InterstitialCallback callback = new InterstitialCallback() {
            public void onInterstitialAdClicked() { events.add("clicked"); }
            public void onInterstitialAdClose() { events.add("close"); }
            public void onInterstitialAdLoadFail(String msg) { events.add("loadFail"); }
            public void onInterstitialAdLoaded() { events.add("loaded"); }
            public void onInterstitialAdShow() { events.add("show"); }
            public void onInterstitialAdVideoEnd() { events.add("videoEnd"); }
            public void onInterstitialAdVideoError(String msg) { events.add("videoError"); }
            public void onInterstitialAdVideoStart() { events.add("videoStart"); }
        };
        SDKManager.showInterstitial("inter_game", callback);
        // The wait includes "loaded" because the next interstitial is loaded after close, and that
        // is the last event expected.
        await(() -> served("200 /rpt/reportAdvInfo") && events.contains("loaded"));
        assertEquals("[show, videoStart, videoEnd, close, loaded]", events.toString());

        // Replaces the holder's interstitial with a newly built instance for the same id, and no
        // load is awaited, so the next show call takes the not-ready branch.
        adManager.interstitialHolder.interstitialAd = new b.b.e.b.a_2(activity, "b60d2b95d7e3b2");
        SDKManager.showInterstitial("inter_game", callback);
        // Only the latest toast is checked for this branch; no callback event is expected from it.
        assertEquals("广告正在加载，请稍等", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsInItsContainerAndHides() throws Exception {
        AdManager adManager = startAds();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SDKManager.showBanner("banner", container);
        // The banner view is attached as the container's first child synchronously, before any
        // looper idling.
        assertEquals(adManager.bannerHolder.bannerAd, container.getChildAt(0));
        await(() -> served("200 /rpt/reportAdvInfo"));
        // Hiding works on the container itself, so its visibility becomes GONE.
        SDKManager.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeMessageShowsAndItsCloseLoadsANewAd() throws Exception {
        AdManager adManager = startAds();
        SDKManager.showMessage("msg_end", new MessageCallback() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdCloseButtonClick() { events.add("close"); }
            public void onAdImpressed() { events.add("impressed"); }
            public void onAdVideoEnd() { events.add("videoEnd"); }
            public void onAdVideoProgress() { events.add("progress"); }
            public void onAdVideoStart() { events.add("videoStart"); }
        });
        await(() -> served("200 /rpt/reportAdvInfo"));
        assertEquals("[impressed, videoStart, progress, videoEnd]", events.toString());
        // the layout shows the material of the ad that the loader handed out
        b.b.f.b.a_2 material = new b.b.f.b.a_2(adManager.adInfo.getTopOnNativeID());
        String[] texts = {material.f(), material.g(), material.h()};
        int[] ids = {com.xtpdk.fsmj1.R.id.native_ad_title, com.xtpdk.fsmj1.R.id.native_ad_desc, com.xtpdk.fsmj1.R.id.native_ad_cta};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((android.widget.TextView) adManager.nativeHolder.adView.findViewById(ids[i])).getText().toString());
        }
        // Keeps a reference to the shown ad so the test can prove that closing it swaps in a new
        // object rather than reusing the old one.
        Object shownAd = adManager.nativeHolder.nativeAd;
        adManager.nativeHolder.closeButton.performClick();
        assertTrue(events.contains("close"));
        // Closing detaches the ad view from its parent.
        assertNull(adManager.nativeHolder.adView.getParent());
        assertNotSame(shownAd, adManager.nativeHolder.nativeAd);
        // The replacement ad loads asynchronously; the wait ends when its a() result is non-null.
        await(() -> adManager.nativeHolder.nativeAd.a() != null);
    }

    @Test
    public void splashStartsItsActivityWhichShowsReportsAndFinishes() throws Exception {
        startAds();
        // The splash is not shown in place: this call starts SplashActivity with the splash id as
        // the topOnSplashID extra, and the test then builds that activity from the same intent.
        SDKManager.showSplash("splash");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b60d2b93a5f1c0", intent.getStringExtra("topOnSplashID"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        await(() -> served("200 /rpt/reportAdvInfo"));
        // Advancing the main looper by the countdown constant lets the splash timer run out, after
        // which the activity finishes itself.
        ShadowLooper.idleMainLooper(b.b.h.b.a_2.COUNTDOWN_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardRequestsReachTheServerAndAnswerTheirCallbacks() throws Exception {
        initRedEnv("u1");
        SDKManager.initPlanBRedEnv(activity, "u1", APP_ID, "1001", new InitRedEnvCallback() {
            public void onSuccess(String res) { events.add("planB " + res); }
            public void onFail(String err) { events.add("planBFail " + err); }
        });
        // The submit calls take no callback. Only the plan B init and withdraw answer here, which
        // together with the earlier init makes the three events awaited below.
        SDKManager.subRedEnvProgress(1, 0.5f);
        SDKManager.subPlanBRedEnvPro(2, 0.25f);
        SDKManager.subRedEnvCoupon(0.75f);
        SDKManager.subPocketMoney("0.3");
        SDKManager.subPiggyBankPro(120);
        SDKManager.withdraw("tx_03", "openid1", new WithdrawCallback() {
            public void onSuccess(String res) { events.add("withdraw " + res); }
            public void onFail(String err) { events.add("withdrawFail " + err); }
        });
        SDKManager.subGameData(activity, APP_ID, "1001", "u1", "{}", "");
        SDKManager.subBIEvent(activity, 3, "login", "u1", "");
        // Ten requests are expected, one per call: two inits, five submits, withdraw, game data
        // and the BI event. Event type 3 goes to /bh/login, and subPiggyBankPro goes to
        // submitCqgAction.
        await(() -> server.requests.size() == 10);
        for (String path : new String[]{"/redenv/initRedEnvSession", "/bpenv/initRedEnv", "/redenv/submitNormalAction",
                "/bpenv/submitBNorAction", "/redenv/submitTicketAction", "/redenv/submitAllowanceAction",
                "/redenv/submitCqgAction", "/pocket/transfer", "/rpt/reportInfo", "/bh/login"}) {
            assertTrue(path, served("200 " + path));
        }
        await(() -> events.size() == 3);
        // the requests run at once, so their answers come in any order
        String answers = events.toString();
        // Checked by substring rather than exact order: the plan B and withdraw answers are JSON
        // bodies, and some answer echoes the fee key tx_03.
        assertTrue(answers, answers.contains("planB {") && answers.contains("withdraw {") && answers.contains("\"feeKey\":\"tx_03\""));
    }

    @Test
    public void serverFailureReachesOnFail() throws Exception {
        String url = ApiUrls.redEnvSessionUrl;
        // ApiUrls fields are static, so the original URL is restored in finally; otherwise later
        // tests in the same JVM would keep using this address. Nothing listens on loopback port 1,
        // so the connection is refused.
        ApiUrls.redEnvSessionUrl = "http://127.0.0.1:1/redenv/initRedEnvSession";
        try {
            initRedEnv("u2");
        } finally {
            ApiUrls.redEnvSessionUrl = url;
        }
        assertTrue(events.get(0), events.get(0).startsWith("initFail java.net.ConnectException"));
        // a failing GET answers too, and the requests share the SDK's threads
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        // Sends eight requests to the refused address, the first a GET and the rest POSTs; each
        // failure records the thread that ran its callback.
        for (int i = 0; i < 8; i++) {
            String method = i == 0 ? "get" : "post";
            HttpUtil.request(method, "http://127.0.0.1:1/", "{}", new ResponseCallback() {
                public void onResponse(String res) { answers.add(method + " response"); }
                public void onFailure(String err) { threads.add(Thread.currentThread()); answers.add(method + " failure"); }
            });
        }
        await(() -> answers.size() == 8);
        assertTrue(answers.toString(), answers.contains("get failure"));
        // Eight failures served by at most four distinct threads shows that the requests run on a
        // bounded shared pool, not on one thread per call.
        assertTrue(threads.toString(), threads.size() <= 4);
    }

    @Test
    public void unconfiguredPositionShowsNothing() throws Exception {
        AdManager adManager = startAds();
        // A position missing from the ad config must neither use up the loaded reward video nor
        // start the splash activity; passing null also shows that this path does not touch the
        // callback.
        SDKManager.showRewardVideo("no_such_position", null);
        assertTrue(adManager.rewardVideoHolder.rewardVideoAd.g());
        SDKManager.showSplash("no_such_position");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signatureCoversEveryFieldSetBeforeIt() {
        CouponRedEnv env = new CouponRedEnv();
        env.setUserId("u3");
        env.setTkCurPro(0.5f);
        env.setSign(SignUtil.sign(env));
        String signed = env.getSign();
        // After the change to 0.6 the signature must differ, so tkCurPro is part of the signed
        // data.
        env.setTkCurPro(0.6f);
        assertNotEquals(signed, SignUtil.sign(env));
        // the sign itself is left out of what is signed
        env.setTkCurPro(0.5f);
        assertEquals(signed, SignUtil.sign(env));
    }
}
