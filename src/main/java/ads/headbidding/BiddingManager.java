package ads.headbidding;

import android.content.Context;

import ads.api.AdAdapter;
import ads.headbidding.util.TaskExecutor;
import ads.strategy.PlaceStrategy;
import ads.strategy.PlaceStrategyManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Head bidding of one placement: starts its bid requests, and keeps the highest impression price
 * and the load timer it restarts.
 */
public final class BiddingManager {
    final Context context;

    final String placementId;

    /**
     * Placement id to the BidHandler told the outcome of its requests.
     */
    final Map<String, BidHandler> bidHandlers = new ConcurrentHashMap<>();

    double highestPrice;

    /**
     * Empty until a request id is recorded.
     */
    String highestRequestId = "";

    LoadCountdownTimer countDownTimer;

    public BiddingManager(Context context, String placementId) {
        // The application context is kept, so the manager holds no activity.
        this.context = context.getApplicationContext();
        this.placementId = placementId;
    }

    /**
     * Starts a bid request over the unit groups with the placement's current strategy.
     */
    public final void startBidRequest(String requestId, boolean useCache, List<UnitGroupInfo> unitGroups, List extraItems,
            BidConfig bidConfig, TrackingInfo trackingInfo, BidHandler handler) {
        // Keyed by this manager's own placement id, so a new request replaces the previous
        // handler.
        bidHandlers.put(placementId, handler);
        PlaceStrategy placement = PlaceStrategyManager.getInstance(context).getStrategy(placementId);
        // The strategy is read now, on the caller's thread; the request itself runs later on the
        // task executor.
        TaskExecutor.getInstance().execute(new BidRequestTask(this, context, placementId, requestId, placement, useCache,
                unitGroups, extraItems, bidConfig, trackingInfo));
    }

    /**
     * Records the price of a shown ad of the request.
     */
    public final void recordImpression(AdAdapter adapter, double price, String requestId) {
        // Handled on the executor, so the caller returns before the price is recorded.
        TaskExecutor.getInstance().execute(new ImpressionTask(this, adapter, price, requestId));
    }

    /**
     * Starts the owner's timer over the placement's waiting time; when it runs out the unit group loads.
     */
    static void startLoadTimer(BiddingManager owner, UnitGroupInfo unitGroupInfo, TrackingInfo trackingInfo) {
        PlaceStrategy placement = PlaceStrategyManager.getInstance(owner.context).getStrategy(owner.placementId);
        // Counts down the placement's waiting time with a 1000 ms interval.
        LoadCountdownTimer timer = new LoadCountdownTimer(placement.getWaitingTime(), 1000, unitGroupInfo, trackingInfo);
        timer.placement = placement;
        // The new timer takes the owner's timer field, replacing any earlier one.
        owner.countDownTimer = timer;
        timer.start();
    }
}
