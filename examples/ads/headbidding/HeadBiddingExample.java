/*
 * Feeds a BiddingManager the strategy, unit groups and impressions read from a JSON file and
 * prints what happens at each step. The strategy is saved before the manager is made, and one bid
 * request then runs over every unit group in file order. Each listed impression is then recorded
 * at its price, followed by the manager's highest price. After that, the looper clock is moved on
 * by the strategy's waitingTime and the placement's cache is printed. Finally the price and win
 * notices are sent, with the SharedPreferences dumped after each one.
 */
package ads.headbidding;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import ads.api.AdAdapter;
import ads.headbidding.base.Const;
import ads.headbidding.base.SdkManager;
import ads.strategy.PlaceStrategyManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of head bidding: a strategy and unit groups from a file (-Dinput), one bid request,
 * the impressions with their prices, the load timer running out, and the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadBiddingExample {
    @Test
    public void run() throws Exception {
        JSONObject in = new JSONObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("input", "examples/ads/headbidding/bidding.json")))));
        Context context = RuntimeEnvironment.getApplication();
        // Routes android.util.Log output to standard out, so the library's log lines appear
        // between the printed steps.
        ShadowLog.stream = System.out;
        // Initialised with the application context before the strategy is saved and the manager is
        // created.
        SdkManager.getInstance().init(context);
        String placementId = in.getString("placementId"), requestId = in.getString("requestId");
        JSONObject strategy = in.getJSONObject("strategy");
        PlaceStrategyManager.getInstance(context).saveStrategy(placementId, strategy.toString());
        // Keyed by unitId in file order; a repeated unitId replaces the earlier group, and
        // impressions find their group here.
        Map<String, UnitGroupInfo> units = new LinkedHashMap<>();
        JSONArray groups = in.getJSONArray("unitGroups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            // Missing skipped or time fields default to false and 0.
            units.put(group.getString("unitId"), new UnitGroupInfo(group.getString("unitId"), group.optBoolean("skipped"),
                    group.optLong("cacheTime"), group.optLong("headTime"), group.optLong("intervalTime")));
        }

        BiddingManager manager = new BiddingManager(context, placementId);
        manager.startBidRequest(requestId, false, new ArrayList<>(units.values()), null, new BidConfig(),
                new TrackingInfo(placementId, requestId, strategy.getString("format"), 8, 1), new BidHandler() {
                    public void onBidSuccess(List<UnitGroupInfo> unitGroups) { System.out.println("bid results: " + unitGroups); }
                    public void onBidFailed(List<UnitGroupInfo> unitGroups) { System.out.println("bid failed: " + unitGroups); }
                    public void onBidFinished() { System.out.println("bid finished"); }
                });
        // Runs everything the bid request posted to the main looper, so the BidHandler lines print
        // at this point.
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray impressions = in.getJSONArray("impressions");
        for (int i = 0; i < impressions.length(); i++) {
            JSONObject imp = impressions.getJSONObject(i);
            TrackingInfo info = new TrackingInfo(placementId, requestId, strategy.getString("format"), 8, 1);
            // An impression whose unitId is not among unitGroups passes a null group to the
            // adapter.
            manager.recordImpression(new AdAdapter(units.get(imp.getString("unitId")), info), imp.getDouble("price"), requestId);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("impression " + imp.getString("unitId") + " at " + imp.getDouble("price")
                    + ": highest price " + manager.highestPrice + " (" + manager.highestRequestId + ")");
        }

        // Moves the looper clock on by the strategy's waitingTime so tasks delayed up to that long
        // run; getCache then drops entries whose cache time has passed by the new clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(strategy.getLong("waitingTime")));
        System.out.println("timer finished: cached " + AdCacheManager.getInstance().getCache(placementId));

        // Sends the string form of the highest price the impressions left on the manager.
        NoticeSender.sendNotice(context, requestId, String.valueOf(manager.highestPrice));
        // Dumping the preferences after each notice shows what that notice stored or removed.
        System.out.println("price notice: " + context.getSharedPreferences(Const.PREFS_NAME, 0).getAll());
        NoticeSender.sendWinNotice(context, requestId);
        System.out.println("after win notice: " + context.getSharedPreferences(Const.PREFS_NAME, 0).getAll());
    }
}
