// Stand-in for the SDK's tracker: logs the load failures and bid results it is given.
package ads.headbidding.stat;

import ads.api.AdError;
import ads.headbidding.TrackingInfo;
import ads.headbidding.util.Logger;

import java.util.List;

public final class AdTracker {
    public static void trackLoadFail(TrackingInfo info, int type, AdError error, long costTime) {
        Logger.i("AdTracker", "load fail " + info.getPlacementId() + "/" + info.getRequestId() + " type " + type + " "
                + error.getDescription() + " in " + costTime + "ms");
    }

    public static void trackBidResult(String placementId, String requestId, String settingId, List unitGroups,
            long costTime, int refresh, int rank) {
        Logger.i("AdTracker", "bid result " + placementId + "/" + requestId + " setting " + settingId + " units "
                + unitGroups + " in " + costTime + "ms refresh " + refresh + " rank " + rank);
    }
}
