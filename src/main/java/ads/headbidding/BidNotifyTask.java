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

    final PlaceStrategy adInfo;

    /**
     * 1 when the bid config was a refresh, else 0.
     */
    final int winFlag;

    final long startTime;

    /**
     * Receives the tracking info's load type.
     */
    final int rank;

    final List unitGroups;

    BidNotifyTask(BiddingManager owner, String requestId, PlaceStrategy adInfo, int winFlag, long startTime, int rank,
            List unitGroups) {
        this.owner = owner;
        this.requestId = requestId;
        this.adInfo = adInfo;
        this.winFlag = winFlag;
        this.startTime = startTime;
        this.rank = rank;
        this.unitGroups = unitGroups;
    }

    @Override
    public final void run() {
        AdTracker.trackBidResult(owner.placementId, requestId, adInfo.getSettingId(), unitGroups,
                System.currentTimeMillis() - startTime, winFlag, rank);
    }

}
