/*
 * Runs one bid round for a placement. It fills a BidRequestParams from the placement strategy and
 * the caller's values, starts a DefaultBidRequester, and reacts to its callbacks. Success and
 * failure results are stored in BidResultCache under the request id and passed to the BidHandler
 * that the owner has registered for that placement id. The finish callback marks the request done,
 * tells the handler, then queues a BidNotifyTask with the results cached for that request. If
 * setup throws, the handler is still told the bid finished.
 */
package ads.headbidding;

import android.content.Context;

import ads.api.AdSdk;
import ads.headbidding.util.Logger;
import ads.headbidding.util.TaskExecutor;
import ads.request.DefaultBidRequester;
import ads.strategy.PlaceStrategy;
import ads.strategy.PlaceStrategyManager;

import java.util.ArrayList;
import java.util.List;

final class BidRequestTask implements Runnable {
    final BiddingManager owner;

    final Context context;

    final String placementId;

    final String requestId;

    final PlaceStrategy placement;

    final boolean useCache;

    final List unitGroups;

    final List extraItems;

    final BidConfig bidConfig;
    final TrackingInfo trackingInfo;

    BidRequestTask(BiddingManager owner, Context context, String placementId, String requestId, PlaceStrategy placement,
            boolean useCache, List unitGroups, List extraItems, BidConfig bidConfig, TrackingInfo trackingInfo) {
        this.owner = owner;
        this.context = context;
        this.placementId = placementId;
        this.requestId = requestId;
        this.placement = placement;
        this.useCache = useCache;
        this.unitGroups = unitGroups;
        this.extraItems = extraItems;
        this.bidConfig = bidConfig;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public final void run() {
        try {
            // The start time sits in a one-element array that the listener's finish callback reads
            // to turn it into the round's duration for the tracker.
            final long startTime[] = {System.currentTimeMillis()};
            // 构造竞价请求参数
            final BidRequestParams request = new BidRequestParams();
            request.context = this.context;
            request.placementId = this.placementId;
            request.requestId = this.requestId;
            request.format = this.placement.getFormat();
            request.biddingTimeout = this.placement.getBiddingTimeout();
            request.waitingTime = this.placement.getWaitingTime();
            request.settingId = this.placement.getSettingId();
            request.requestInfo = BidRequestHelper.getInstance().buildRequestInfo(this.placement, useCache);
            request.unitGroups = this.unitGroups;
            request.strategy = this.placement;
            // A new list always holds the extras, so a null extra list becomes an empty one and
            // the caller's own list is not the one sent.
            List requestExtras = new ArrayList();
            if (this.extraItems != null) {
                requestExtras.addAll(this.extraItems);
            }
            request.extraItems = requestExtras;
            request.useCache = useCache;

            // 发起竞价请求
            BidRequester loader = new DefaultBidRequester(request);
            loader.setConfig(AdSdk.getConfig());
            loader.start(new BidListener() {

                @Override
                public final void onFinished(final String placementId) {
                    Logger.i("HeadBidding", "onFinished: ----------------------------------------------");
                    // The request is marked finished before the notify task is built, and that
                    // task then reads the results cached for this request id.
                    BidResultCache.getInstance().markFinished(requestId, placementId);
                    BidHandler handler = owner.bidHandlers.get(placementId);
                    if (handler != null) {
                        handler.onBidFinished();
                    }
                    // Refresh is sent as 1 or 0, and tracking is handed to TaskExecutor instead of
                    // being done inline in this callback.
                    BidNotifyTask notifyTask = new BidNotifyTask(owner, requestId, placement, bidConfig.isRefresh ? 1 : 0,
                            startTime[0], trackingInfo.getLoadType(), BidResultCache.getInstance().getResults(requestId));
                    TaskExecutor.getInstance().execute(notifyTask);
                }

                @Override
                public final void onSuccess(String placementId, List<UnitGroupInfo> unitGroupList) {
                    Logger.i("HeadBidding", "onSuccess: ----------------------------------------------");
                    final BidHandler handler = owner.bidHandlers.get(placementId);
                    // The strategy is looked up by the owner's placement id, not the callback's,
                    // and only unit groups it contains are kept. With groups A, B and C returned
                    // and only A and C configured, A and C are cached and passed on.
                    PlaceStrategy adPlacement = PlaceStrategyManager.getInstance(owner.context).getStrategy(owner.placementId);

                    // 只保留当前 placement 配置中存在的 unit group
                    List<UnitGroupInfo> result = new ArrayList<>();
                    for (UnitGroupInfo unitGroup : unitGroupList) {
                        if (adPlacement.hasUnitGroup(unitGroup.getUnitId())) {
                            result.add(unitGroup);
                        }
                    }
                    BidResultCache.getInstance().putResults(requestId, placementId, result);
                    if (handler != null) {
                        handler.onBidSuccess(result);
                    }
                }

                @Override
                public final void onFailed(String placementId, List<UnitGroupInfo> unitGroupList) {
                    Logger.i("HeadBidding", "onFailed: ----------------------------------------------");
                    // Failed groups are cached unfiltered, unlike the success path.
                    BidResultCache.getInstance().putResults(requestId, placementId, unitGroupList);
                    BidHandler handler = owner.bidHandlers.get(placementId);
                    if (handler != null) {
                        handler.onBidFailed(unitGroupList);
                    }
                }
            });
        } catch (Throwable throwable) {
            // Any throw during setup or start ends the round for the handler, but no result
            // notification is queued.
            BidHandler handler = owner.bidHandlers.get(this.placementId);
            if (null != handler) {
                handler.onBidFinished();
            }
        }
    }
}
