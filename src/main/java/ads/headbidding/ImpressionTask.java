package ads.headbidding;

import android.text.TextUtils;

import ads.api.AdAdapter;

/**
 * Given an adapter and a price, decides whether to restart the owner's load countdown. When it
 * does, it records the new highest price and request id, cancels any running timer and starts a
 * new one.
 */
final class ImpressionTask implements Runnable {
    final BiddingManager owner;

    final AdAdapter adapter;

    final double price;

    final String requestId;

    ImpressionTask(BiddingManager owner, AdAdapter adapter, double price, String requestId) {
        this.owner = owner;
        this.adapter = adapter;
        this.price = price;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        TrackingInfo trackingInfo = adapter.getTrackingInfo();
        UnitGroupInfo unitGroupInfo = adapter.getUnitGroupInfo();
        // Skipped unit groups, and adapters without tracking or group info, leave the timer alone.
        if (trackingInfo != null && unitGroupInfo != null &&
                !unitGroupInfo.isSkipped()) {
            if (!TextUtils.equals(trackingInfo.getFormat(), "2") &&
                    !TextUtils.equals(trackingInfo.getFormat(), "4")) {

                // a lower price for the same request keeps the current timer
                if (!(owner.highestPrice > price &&
                        owner.highestRequestId.equals(requestId))) {
                    // Network type 35 returns before the highest price is updated.
                    if (trackingInfo.getNetworkType() == 35) {
                        return;
                    }

                    owner.highestPrice = price;
                    owner.highestRequestId = requestId;

                    // Cancelling first keeps at most one timer on the owner.
                    if (owner.countDownTimer != null) {
                        owner.countDownTimer.cancel();
                        owner.countDownTimer = null;
                    }

                    BiddingManager.startLoadTimer(owner, unitGroupInfo, trackingInfo);
                }
            }
        }
    }

}
