/*
 * Robolectric tests for head bidding. Each test starts from an SDK initialised with placement p1's
 * strategy (setting s1, unit ids u1 and u2, 3000 ms wait) and drives BiddingManager,
 * LoadCountdownTimer, OfferExpiryCache or NoticeSender. It runs the main looper so posted work
 * completes, then checks the BidHandler calls, the shared caches and the lines logged under the
 * AdTracker and EventReporter tags.
 */
package ads.headbidding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import ads.api.AdAdapter;
import ads.headbidding.base.Const;
import ads.headbidding.base.SdkManager;
import ads.strategy.PlaceStrategyManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ads.headbidding")
public class HeadBiddingTest {
    Context context = RuntimeEnvironment.getApplication();
    List<String> told = new ArrayList<>();
    /**
     * Records each callback as a string, so tests can assert the exact order and arguments of
     * success, failure and finish.
     */
    BidHandler handler = new BidHandler() {
        public void onBidSuccess(List<UnitGroupInfo> l) { told.add("success " + l); }
        public void onBidFailed(List<UnitGroupInfo> l) { told.add("failed " + l.size()); }
        public void onBidFinished() { told.add("finished"); }
    };

    @Before public void setUp() {
        SdkManager.getInstance().init(context);
        PlaceStrategyManager.getInstance(context).saveStrategy("p1", "{format:'1',settingId:'s1',waitingTime:3000,unitIds:['u1','u2']}");
    }

    static UnitGroupInfo unit(String id, boolean skipped) { return new UnitGroupInfo(id, skipped, 60000, 0, 0); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Of the three units only u1 is in p1's unit ids. The expected calls are one success with u1,
     * one failure with a single unit, then finish, while the cached results and the tracking log
     * keep u1 and the empty-id unit.
     */
    @Test public void bidRequestKeepsPlacementUnitGroupsAndFinishes() {
        new BiddingManager(context, "p1").startBidRequest("r1", false, Arrays.asList(unit("u1", false), unit("u3", false), unit("", false)),
                null, new BidConfig(), new TrackingInfo("p1", "r1", "1", 8, 0), handler);
        idle();
        assertEquals(Arrays.asList("success [u1]", "failed 1", "finished"), told);
        assertEquals("[u1, ]", BidResultCache.getInstance().getResults("r1").toString());
        assertTrue(ShadowLog.getLogsForTag("AdTracker").get(0).msg.startsWith("bid result p1/r1 setting s1 units [u1, ]"));
    }

    /**
     * Placement none has no saved strategy; the request still ends with a finish call and no
     * success or failure.
     */
    @Test public void failureWhileBuildingStillFinishes() {
        new BiddingManager(context, "none").startBidRequest("r2", false, Arrays.asList(unit("u1", false)), null, new BidConfig(),
                new TrackingInfo("none", "r2", "1", 8, 0), handler);
        idle();
        assertEquals(Arrays.asList("finished"), told);
    }

    @Test public void impressionRaisesHighestPriceAndRestartsTimer() {
        BiddingManager m = new BiddingManager(context, "p1");
        UnitGroupInfo u1 = unit("u1", false);
        TrackingInfo info = new TrackingInfo("p1", "r1", "1", 8, 0);
        m.recordImpression(new AdAdapter(u1, info), 1.0, "r1");
        idle();
        LoadCountdownTimer timer = m.countDownTimer;
        assertEquals(1.0, m.highestPrice, 0);
        assertNotNull(timer);
        // These differ from the first impression in their format value, in their request and
        // fourth value, or in the skipped flag; none of their 5.0 prices may raise the highest
        // price.
        AdAdapter[] ignored = {new AdAdapter(u1, new TrackingInfo("p1", "r1", "2", 8, 0)), new AdAdapter(u1, new TrackingInfo("p1", "r1", "4", 8, 0)),
                new AdAdapter(u1, new TrackingInfo("p1", "r2", "1", 35, 0)), new AdAdapter(unit("u1", true), info)};
        for (AdAdapter a : ignored) {
            m.recordImpression(a, 5.0, a.getTrackingInfo().getRequestId());
        }
        // A lower price for the same request keeps both the price and the running timer.
        m.recordImpression(new AdAdapter(u1, info), 0.5, "r1");
        idle();
        assertEquals(1.0, m.highestPrice, 0);
        assertSame(timer, m.countDownTimer);
        // A new request id replaces the highest price even though 0.8 is below 1.0, and it starts
        // a new timer.
        m.recordImpression(new AdAdapter(u1, info), 0.8, "r3");
        idle();
        assertEquals(0.8, m.highestPrice, 0);
        assertEquals("r3", m.highestRequestId);
        assertNotSame(timer, m.countDownTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("[ad:u1]", AdCacheManager.getInstance().getCache("p1").toString());
    }

    @Test public void firstLoadResultIsReportedOnce() {
        LoadCountdownTimer ok = new LoadCountdownTimer(1000, 1000, unit("u5", false), new TrackingInfo("p5", "r5", "1", 8, 0));
        LoadCountdownTimer bad = new LoadCountdownTimer(1000, 1000, unit("", false), new TrackingInfo("p6", "r6", "1", 8, 0));
        // Each timer finishes twice. The cache of p5 gains an entry each time, but EventReporter
        // logs one result per timer (success for u5, fail for the empty unit id), and AdTracker
        // logs once.
        for (int i = 0; i < 2; i++) {
            ok.onFinish();
            bad.onFinish();
        }
        assertEquals(2, AdCacheManager.getInstance().getCache("p5").size());
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("EventReporter");
        assertEquals(2, events.size());
        assertTrue(events.get(0).msg.startsWith("load success p5/r5"));
        assertTrue(events.get(1).msg.startsWith("load fail p6/r6"));
        assertEquals(1, ShadowLog.getLogsForTag("AdTracker").size());
    }

    @Test public void headAndIntervalValidityAtAndPastBounds() {
        OfferExpiryCache c = OfferExpiryCache.getInstance();
        UnitGroupInfo u = new UnitGroupInfo("v1", false, 0, 1000, 2000);
        // instrumented, the package reads System.currentTimeMillis() from this clock
        long now = SystemClock.uptimeMillis();
        // Head time 1000 and interval time 2000, with entries stored that far back, put both
        // checks exactly at their bound, which still counts as valid; a head time of 0 does not.
        c.expiryByHeadTime.put("v1", now - 1000);
        c.expiryByIntervalTime.put("v1", now - 2000);
        assertTrue(c.isHeadValid(u));
        assertTrue(c.isIntervalValid(u));
        assertFalse(c.isHeadValid(new UnitGroupInfo("v1", false, 0, 0, 0)));
        // One more millisecond puts both past their bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(c.isHeadValid(u));
        assertFalse(c.isIntervalValid(u));
    }

    @Test public void sendWinNoticeClearsBothKeys() {
        // sendWinNotice for n1 removes both the n1 key and the n1_win_notice key, leaving the
        // preference file empty.
        NoticeSender.sendNotice(context, "n1", "1.5");
        NoticeSender.sendNotice(context, "n1_win_notice", "1.5");
        NoticeSender.sendWinNotice(context, "n1");
        assertTrue(context.getSharedPreferences(Const.PREFS_NAME, 0).getAll().isEmpty());
    }
}
