/*
 * Reports a finished bid request to the tracker: placement id, request id, setting id, cached unit
 * group results, elapsed milliseconds, refresh flag and load type.
 */
package ads.headbidding;

import ads.headbidding.stat.AdTracker;
import ads.strategy.PlaceStrategy;

import java.util.List;

/**
 * Carries the finished request's results and timing to the tracker, under the owner's placement.
 */
final class BidNotifyTask implements Runnable {
    final BiddingManager owner;

    final String requestId;

    final PlaceStrategy placement;

    final int refreshFlag;

    final long startTime;

    final int loadType;

    final List unitGroups;

    BidNotifyTask(BiddingManager owner, String requestId, PlaceStrategy placement, int refreshFlag, long startTime, int loadType,
            List unitGroups) {
        this.owner = owner;
        this.requestId = requestId;
        this.placement = placement;
        this.refreshFlag = refreshFlag;
        this.startTime = startTime;
        this.loadType = loadType;
        this.unitGroups = unitGroups;
    }

    @Override
    public final void run() {
        // Elapsed time is taken when the task runs, so time spent waiting in the executor counts
        // too; a start of 1000 and a run at 1350 gives 350.
        AdTracker.trackBidResult(owner.placementId, requestId, placement.getSettingId(), unitGroups,
                System.currentTimeMillis() - startTime, refreshFlag, loadType);
    }

}
